/*
 * Draws the activity's whole root view, together with the given share code info, into a bitmap
 * through createCodeBitmap.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.Bitmap
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.page.mine.createCodeBitmap

class ShareCodeBitmapBuilder(private val activity: SourceDetailActivity, private val shareCodeInfo: ShareCodeInfo) {
    fun build(): Bitmap {
        val codeView = activity.viewBind.root
        return createCodeBitmap(activity, true, codeView, shareCodeInfo)
    }
}
