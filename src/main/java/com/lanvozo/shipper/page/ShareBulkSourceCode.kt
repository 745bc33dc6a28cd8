/*
 * Builds and shows a share sheet for a long-term bulk cargo source code. The QR encoding and
 * share-image drawing run on the IO dispatcher. The resulting bitmap and a link ShareParam are
 * then handed to ShareTypeDialog.
 */
package com.lanvozo.shipper.page

import android.graphics.BitmapFactory

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.share.ShareParam

import io.flutter.plugin.common.MethodCall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 分享散货源长期码.
 */
suspend fun MainActivity.shareBulkSourceCode(
    mContext: MainActivity,
    call: MethodCall,
    it: BulkSourceCode
) {
    // The Flutter call's arguments must be the order number string; any other type makes this cast
    // throw.
    val orderNumber = call.arguments as String
    val qrBitmap = withContext(Dispatchers.IO) {
        // The QR side is 180 dp converted to pixels, and it encodes the same URL that is shared as
        // the link below.
        QRCodeEncoder.syncEncodeQRCode(
            "${BaseStringConstant.getBaseUrl()}share/source/bulkIndex.html?orderNumber=$orderNumber",
            AutoSizeUtils.dp2px(mContext, 180F)
        )
    }
    val shareCodeInfo = ShareCodeInfo(
        it.businessCompanyName,
        it.businessCompanyName,
        "货源码长期有效-随时随地扫码接单！",
        it.deliveryAddress,
        it.unLoadAddress,
        "有效截止时间：${it.expireDate}",
        qrBitmap,
        it.cargoName ?: ""
    )
    val shareCodeImageBitmap = withContext(Dispatchers.IO) {
        createShareCodeBitmap(mContext, shareCodeInfo)
    }
    val shareParam = ShareParam()
    shareParam.text = "货主实名认证，运费结算有保障"
    shareParam.title =
        (UserInfoManage.instance.getUserInfo()?.realname?.let {
            // Inside let, it is the real name: "AB" becomes "A", a one-character name stays whole,
            // and a missing user or name gives an empty prefix.
            if (it.length > 1) it.subSequence(0, 1)
            else it
        } ?: "").toString() + "老板的真实货源，点击立即接单"
    shareParam.url =
        BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=$orderNumber"
    shareParam.thumbBitmap =
        BitmapFactory.decodeResource(mContext.resources, R.mipmap.app_logo)

    ShareTypeDialog(ShareActionListener(mContext)).apply {
        this.saveBitmap = shareCodeImageBitmap
        this.shareParam = shareParam
        show(mContext.supportFragmentManager, "share")
    }
}
