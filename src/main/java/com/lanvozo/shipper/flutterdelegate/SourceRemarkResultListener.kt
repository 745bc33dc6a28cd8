/*
 * Turns the result of the source remark edit flow into a share dialog. For a BulkSourceCode, it
 * encodes the share URL as a QR bitmap and puts it with the code's details into a ShareCodeInfo.
 * It then renders that info into a saveable image, builds the share text, title, link and
 * thumbnail, and shows ShareTypeDialog. The steps must run in this order because each image feeds
 * the next one.
 */
package com.lanvozo.shipper.flutterdelegate

import android.graphics.BitmapFactory
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.createCodeBitmap
import com.lanvozo.shipper.utils.SourceRemarkEditUtils
import com.lanvozo.shipper.utils.share.ShareParam

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.AutoSizeUtils

class SourceRemarkResultListener(
    private val delegate: BaseFlutterDelegate,
    private val arguments: Any?
): SourceRemarkEditUtils.ResultListener {

    override fun result(bulkSourceCode: Any?) {
        // Any other result, including null, is ignored. delegate.activity must be a
        // LifecycleOwner, and the launched work is cancelled if that lifecycle is destroyed first.
        if (bulkSourceCode is BulkSourceCode) {
            (delegate.activity as LifecycleOwner).lifecycleScope.launch {
                // Encoding runs on the IO dispatcher. arguments must be a String order number, or
                // the cast throws. The code is sized at 180 dp, converted to pixels for this
                // screen.
                val bitmap = withContext(Dispatchers.IO) {
                    QRCodeEncoder.syncEncodeQRCode(
                        BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=${arguments as String}",
                        AutoSizeUtils.dp2px(delegate.activity,180f)
                    )
                }
                // The company name fills both of the first two fields. A null cargoName becomes an
                // empty string.
                val codeInfo = ShareCodeInfo(
                    bulkSourceCode.businessCompanyName,
                    bulkSourceCode.businessCompanyName ,
                    "货源码长期有效-随时随地扫码接单！",
                    bulkSourceCode.deliveryAddress,
                    bulkSourceCode.unLoadAddress,
                    "有效截止时间：${bulkSourceCode.expireDate}",
                    bitmap,
                    bulkSourceCode.cargoName ?: ""
                )
                // This needs codeInfo, which holds the QR bitmap, so it must run after encoding.
                // The window's decor view is passed as the parent ViewGroup.
                val saveImage = withContext(Dispatchers.IO) {
                    createCodeBitmap(delegate.activity,
                        true,
                        delegate.activity.window.decorView as ViewGroup,
                        codeInfo
                    )
                }
                val shareParam = ShareParam()
                shareParam.text = "货主实名认证，运费结算有保障"
                // Keeps only the first character of the real name, so a three-character name gives
                // just its first character. A missing user or name leaves nameStr null, and the
                // title then has no prefix.
                val nameStr = UserInfoManage.instance.getUserInfo()?.realname?.let { if (it.length > 1) it.subSequence(0,1) else it}
                shareParam.title = "${nameStr?:""}老板的真实货源，点击立即接单"
                // This is the same URL that was encoded in the QR code, so the link and the
                // scanned code lead to the same page.
                shareParam.url = BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=${arguments as String}"
                shareParam.thumbBitmap = BitmapFactory.decodeResource(delegate.activity.resources, R.mipmap.app_logo)
                val dialog =
                    ShareTypeDialog(object : ShareTypeDialog.ActionListener {
                        // Each known tag only sends an analytics event marked with the share
                        // dialog as its source. Unknown tags do nothing.
                        override fun onAction(clickTag: String) {
                            when (clickTag) {
                                "weChat" -> {
                                    BuriedStatisticsManager.instance.sendEventObj(delegate.activity,"WeChatFriends_click", mutableMapOf("source" to  "分享弹窗"))
                                }
                                "saveImage" -> {
                                    BuriedStatisticsManager.instance.sendEventObj(delegate.activity,"download_click", mutableMapOf("source" to  "分享弹窗"))
                                }
                                "weChatFriend" -> {
                                    BuriedStatisticsManager.instance.sendEventObj(delegate.activity,"WeChatMoments_click",mutableMapOf("source" to  "分享弹窗"))
                                }
                            }
                        }
                    })
                // The image and share parameters must be set before show.
                dialog.saveBitmap = saveImage
                dialog.shareParam = shareParam
                // This resumes on the main thread, because lifecycleScope dispatches there after
                // the IO blocks. The dialog is added under the tag "share".
                dialog.show(
                    delegate.activity.supportFragmentManager,
                    "share"
                )
            }
        }
    }
}
