/*
 * Builds a shareable poster and link for a bulk source code produced by a remark edit, then opens
 * the share dialog. The work runs in the fragment's lifecycle scope. First a QR bitmap is built
 * from the Flutter call on the IO dispatcher. It is then packed with the source's company,
 * addresses, expiry and cargo name into ShareCodeInfo, which is rendered to the poster bitmap,
 * also on IO. The dialog is shown back on the main thread.
 */
package com.lanvozo.shipper.flutterdelegate

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.SourceRemarkEditUtils
import com.lanvozo.shipper.utils.share.ShareParam
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BulkSourceResultCallback(val fragment: MainTabFlutterFragment, val call: MethodCall) : SourceRemarkEditUtils.ResultListener {
    override fun result(bulkSourceCode: Any?) {
        // A result of any other type is ignored, so no dialog appears.
        if (bulkSourceCode is BulkSourceCode) {
            fragment.lifecycleScope.launch {
                val codeBitmap = withContext(Dispatchers.IO) {
                    fragment.createBulkIndexQrCode(call)
                }
                // The company name fills both of the first two fields, and a null cargo name
                // becomes an empty string.
                val shareCodeInfo = ShareCodeInfo(
                    bulkSourceCode.businessCompanyName,
                    bulkSourceCode.businessCompanyName,
                    "货源码长期有效-随时随地扫码接单！",
                    bulkSourceCode.deliveryAddress,
                    bulkSourceCode.unLoadAddress,
                    "有效截止时间：" + bulkSourceCode.expireDate,
                    codeBitmap,
                    bulkSourceCode.cargoName ?: ""
                )
                val shareBitmap = withContext(Dispatchers.IO) {
                    fragment.createShareBitmap(shareCodeInfo)
                }
                val shareParam = ShareParam()
                shareParam.text = "货主实名认证，运费结算有保障"
                // The title keeps only the first character of the user's real name, so a
                // two-character name contributes one character; a missing name leaves an empty
                // prefix.
                shareParam.title = (UserInfoManage.instance.getUserInfo()?.realname?.let {
                    if (it.length > 1) {
                        it.subSequence(0, 1)
                    } else {
                        it
                    }
                } ?: "").toString() + "老板的真实货源，点击立即接单"
                // call.arguments must be the order number as a String, or the cast throws.
                shareParam.url = BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=" +  (call.arguments as String)
                shareParam.thumbBitmap = BitmapFactory.decodeResource(fragment.resources, R.mipmap.app_logo)
                val dialog = ShareTypeDialog(ShareTypeActionListener(fragment))

                dialog.saveBitmap = shareBitmap
                dialog.shareParam = shareParam
                dialog.show(fragment.requireActivity().supportFragmentManager, "share")
            }
        }
    }
}
