/*
 * Builds a square QR code bitmap, 180dp converted to pixels, that encodes the share page URL for
 * the cargo source number taken from the activity's launching intent.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.Bitmap
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.lanvozo.shipper.base.BaseStringConstant
import me.jessyan.autosize.utils.AutoSizeUtils

class QrCodeBitmapBuilder(private val activity: SourceDetailActivity) {
    fun build(): Bitmap {
       // If the cargoSourceNumber extra is missing, Kotlin concatenation puts the text "null" into
       // the URL.
       return QRCodeEncoder.syncEncodeQRCode(
                BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=" + activity.intent.getStringExtra("cargoSourceNumber"),
                AutoSizeUtils.dp2px(activity, 180f)
        )
    }
}
