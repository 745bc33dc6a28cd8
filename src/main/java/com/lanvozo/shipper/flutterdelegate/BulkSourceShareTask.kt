/*
 * Builds and shows the share sheet for a bulk cargo source from the Flutter host activity. share()
 * encodes a QR code for the source's share page off the main thread, renders it with the source's
 * company, addresses, expiry and cargo name into a card bitmap, then builds link parameters and
 * hands both to ShareTypeDialog. The order number comes from the MethodCall arguments, which must
 * be a String. withContext returns to the caller's dispatcher, so share() should be called from a
 * main-thread coroutine for the dialog to show.
 */
package com.lanvozo.shipper.flutterdelegate

import android.graphics.BitmapFactory
import android.view.ViewGroup

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.createCodeBitmap
import com.lanvozo.shipper.utils.share.ShareParam

import io.flutter.plugin.common.MethodCall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.AutoSizeUtils

class BulkSourceShareTask {
    private val bulkSourceCode: BulkSourceCode
    private val call: MethodCall
    private val activity: WholeFlutterActivity

    suspend fun share() {
        val qrBitmap = withContext(Dispatchers.IO) {
            // `as` binds tighter than `+`, so the arguments are cast to String before
            // concatenation; a non-String argument throws ClassCastException. The 180dp size is
            // converted to pixels for the screen's density.
            QRCodeEncoder.syncEncodeQRCode(
                BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=" + call.arguments as String,
                AutoSizeUtils.dp2px(activity, 180f)
            )
        }
        // The cargo name is the only nullable field defaulted, to an empty string; the expiry text
        // is prefixed with a label.
        val shareCodeInfo =
            ShareCodeInfo(
                bulkSourceCode.businessCompanyName,
                bulkSourceCode.businessCompanyName,
                "货源码长期有效-随时随地扫码接单！",
                bulkSourceCode.deliveryAddress,
                bulkSourceCode.unLoadAddress,
                "有效截止时间：" + bulkSourceCode.expireDate,
                qrBitmap,
                bulkSourceCode.cargoName ?: ""
            )
        // The card bitmap is rendered off the main thread and becomes the image the dialog saves.
        val shareCode = withContext(Dispatchers.IO) {
            createCodeBitmap(
                activity,
                true,
                activity.window.decorView as ViewGroup,
                shareCodeInfo
            )
        }
        val shareParam = ShareParam()
        shareParam.text = "货主实名认证，运费结算有保障"
        // Only the first character of the real name is kept, so a two-character name like "张三"
        // yields the title "张老板的真实货源…"; a null name drops the prefix and the title starts with
        // "老板".
        var realName: CharSequence? = UserInfoManage.instance.getUserInfo()?.realname
        // isNullOrEmpty smart-casts realName to non-null here, so length and subSequence need no
        // safe call; an empty name stays empty.
        if (!realName.isNullOrEmpty() && realName.length > 1) {
            realName = realName.subSequence(0, 1)
        }
        shareParam.title = (realName ?: "").toString() + "老板的真实货源，点击立即接单"
        // Same URL as the QR code, so the link and the scanned code open the same page.
        shareParam.url = BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=" + call.arguments as String
        shareParam.thumbBitmap =
            BitmapFactory.decodeResource(
                activity.resources,
                R.mipmap.app_logo
            )
        // The listener only reports an analytics event per clicked share type, each tagged with
        // the share dialog as source; unknown tags are ignored.
        val listener =
            object : ShareTypeDialog.ActionListener { override fun onAction(clickTag: String) {
                when (clickTag) {
                    "weChat" -> {
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            activity, "WeChatFriends_click", mutableMapOf(
                                "source" to "分享弹窗"
                            )
                        )
                    }
                    "weChatFriend" -> {
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            activity, "WeChatMoments_click", mutableMapOf(
                                "source" to "分享弹窗"
                            )
                        )
                    }
                    "saveImage" -> {
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            activity, "download_click", mutableMapOf(
                                "source" to "分享弹窗"
                            )
                        )
                    }
                }
            } }
        val dialog = ShareTypeDialog(listener)
        dialog.saveBitmap = shareCode
        dialog.shareParam = shareParam
        dialog.show(activity.supportFragmentManager, "share")
    }

    constructor(bulkSourceCode: BulkSourceCode, call: MethodCall, activity: WholeFlutterActivity) {
        this.bulkSourceCode = bulkSourceCode
        this.call = call
        this.activity = activity
    }
}
