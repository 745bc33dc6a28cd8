/*
 * Fills its bounds with a five-point path: a straight left side and an arrow point on the right.
 * Alpha and colour filter are passed to the paint.
 */
package com.lanvozo.shipper.customview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The background of the step header: an orange banner whose end is cut into an arrow point.
 */
class SpeDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF9B00.toInt() }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The point starts half the height in from the right, so both slanted edges run at 45
        // degrees. For example, bounds 200 × 40 at the origin start the slant at x 180 and meet at
        // (200, 20).
        val tip = b.height() / 2f
        path.reset()
        path.moveTo(b.left.toFloat(), b.top.toFloat())
        path.lineTo(b.right - tip, b.top.toFloat())
        path.lineTo(b.right.toFloat(), b.exactCenterY())
        path.lineTo(b.right - tip, b.bottom.toFloat())
        path.lineTo(b.left.toFloat(), b.bottom.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as TRANSLUCENT because the corners beside the point stay unpainted.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
