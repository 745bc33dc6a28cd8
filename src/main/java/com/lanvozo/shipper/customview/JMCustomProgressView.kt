/*
 * Draws a pill-shaped track and fills it from the left in proportion to a fraction between 0 and
 * 1. setProgress clamps the value, then either sets it at once or animates from the current
 * fraction over 500 ms, redrawing on each frame.
 */
package com.lanvozo.shipper.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A rounded bar showing how far an order has come (0 to 1), optionally animated to the new value. */
class JMCustomProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFECEDEE.toInt() }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF9B00.toInt() }
    private val rect = RectF()

    fun setProgress(value: Float, animate: Boolean) {
        // Values outside 0..1, such as 1.3, become the nearest end.
        val target = value.coerceIn(0f, 1f)
        if (!animate) {
            progress = target
            invalidate()
            return
        }
        // Starts from the fraction currently shown.
        ValueAnimator.ofFloat(progress, target).apply {
            duration = 500
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Using half the height as the corner radius gives round ends.
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, track)
        // Reuses the track's rect with only its right edge moved. With width 300 and progress 0.4,
        // the bar ends at x 120.
        rect.right = width * progress
        canvas.drawRoundRect(rect, r, r, bar)
    }
}
