/*
 * Builds the bulk cargo source share bitmaps on demand: each call constructs a fresh
 * QrCodeBitmapBuilder or ShareCodeBitmapBuilder from the given activity and returns its build()
 * result, caching nothing between calls.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.Bitmap
import com.lanvozo.shipper.bean.ShareCodeInfo

/**
 * Images for sharing a bulk cargo source: the QR code of its share page and the share card drawn
 * around that code.
 */
object GoodsSourceManager {
    fun createWeChatBulkCode(activity: SourceDetailActivity): Bitmap = QrCodeBitmapBuilder(activity).build()

    fun createCargoShareImage(activity: SourceDetailActivity, info: ShareCodeInfo): Bitmap =
        ShareCodeBitmapBuilder(activity, info).build()
}
