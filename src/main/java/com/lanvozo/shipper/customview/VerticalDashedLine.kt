/*
 * Draws one dashed stroke down the horizontal centre of the view, sized from screen density.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A vertical grey dashed line, joining the loading and unloading points of a route. */
class VerticalDashedLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFCCCCCC.toInt()
        style = Paint.Style.STROKE
        // Sizes are scaled by density: with density 2 the stroke is 2px wide, and dashes and gaps
        // are 6px each.
        val d = resources.displayMetrics.density
        strokeWidth = d
        pathEffect = DashPathEffect(floatArrayOf(3 * d, 3 * d), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the width, so the line sits centred whatever width the layout gives.
        val x = width / 2f
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }
}
