/*
 * When a bulk source code arrives, builds a share image and share parameters, then opens the share
 * dialog with both. The WeChat code is created first on the IO dispatcher because the share info
 * embeds it. The image is then drawn from that info, also on IO. The dialog is shown back on the
 * scope's main context.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.share.ShareParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BulkSourceCodeListener(private val activity: SourceDetailActivity) :
    (BulkSourceCode) -> Unit {

    override fun invoke(bulkSourceCode: BulkSourceCode) {
        // lifecycleScope cancels this work when the activity is destroyed, so no dialog opens
        // after that.
        activity.lifecycleScope.launch {
            val code =
                withContext(Dispatchers.IO) {
                    GoodsSourceManager.createWeChatBulkCode(activity)
                }
            val info =
                ShareCodeInfo(
                    bulkSourceCode.businessCompanyName,
                    bulkSourceCode.businessCompanyName,
                    "货源码长期有效-随时随地扫码接单！",
                    bulkSourceCode.deliveryAddress,
                    bulkSourceCode.unLoadAddress,
                    "有效截止时间：${bulkSourceCode.expireDate}",
                    code,
                    bulkSourceCode.cargoName ?: ""
                )
            val bitmap =
                withContext(Dispatchers.IO) {
                    GoodsSourceManager.createCargoShareImage(activity, info)
                }
            val param =
                ShareParam().apply {
                    text = "货主实名认证，运费结算有保障"
                    // Only the first character of the user's real name is kept. A three-character
                    // name yields one character, a one-character or empty name is used whole, and
                    // a missing user or name gives an empty prefix.
                    title = "${UserInfoManage.instance.getUserInfo()?.realname?.let {
                        if (it.length > 1) it.subSequence(0, 1) else it
                    } ?: ""}老板的真实货源，点击立即接单"
                    // The order number comes from the activity's launch intent extra, not from the
                    // bulk code.
                    url =
                        "${BaseStringConstant.getBaseUrl()}share/source/bulkIndex.html?orderNumber=${activity.intent
                            .getStringExtra("cargoSourceNumber")}"
                    thumbBitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.app_logo)
                }
            ShareTypeDialog(activity.createShareActionListener())
                .apply {
                    saveBitmap = bitmap
                    shareParam = param
                }
                .show(activity.supportFragmentManager, "share")
        }
    }
}
