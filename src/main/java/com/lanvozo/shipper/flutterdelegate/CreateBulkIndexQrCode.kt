/*
 * Builds a QR code bitmap for sharing a bulk-cargo order: the encoded text is a share page URL
 * carrying the order number passed in from Flutter.
 */
package com.lanvozo.shipper.flutterdelegate

import android.graphics.Bitmap
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.lanvozo.shipper.base.BaseStringConstant
import io.flutter.plugin.common.MethodCall
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 生成散货首页分享二维码，参数为订单号
 */
fun MainTabFlutterFragment.createBulkIndexQrCode(call: MethodCall): Bitmap {
    // call.arguments is cast straight to String, so a null or non-string argument throws here
    // instead of producing a code.
    val content =
        BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=" + (call.arguments as String)
    // The side length is 90 × 2 = 180 dp, converted to pixels for the activity's screen density.
    val create = QRCodeEncoder.syncEncodeQRCode(
        content,
        AutoSizeUtils.dp2px(requireActivity(), 90.0f * 2f)
    )

    return create
}
