/*
 * Draws thin dividers beneath the visible rows of a RecyclerView. Colour, thickness, side margins
 * and the last divider are set through chained setters before the decoration is added.
 */
package com.lanvozo.shipper.customview

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * A grey line under every item of a vertical list but the last (one pixel unless set otherwise);
 * the setters chain.
 */
class HorizontalDividerItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }
    private var dividerHeight = 1
    private var leftMargin = 0
    private var rightMargin = 0
    private var showLastDivider = false

    fun setDividerHeight(height: Int) = apply { dividerHeight = height }
    fun setDividerColor(color: Int) = apply { paint.color = color }
    fun setLeftMargin(margin: Int) = apply { leftMargin = margin }
    fun setRightMargin(margin: Int) = apply { rightMargin = margin }
    fun setShowLastDivider(show: Boolean) = apply { showLastDivider = show }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Counts only the children on screen, so the row left without a line is the last visible
        // one. With no children the count is -1 and nothing is drawn.
        val count = if (showLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val y = child.bottom.toFloat()
            // The line starts at the row's bottom edge and is dividerHeight pixels tall, inset by
            // padding plus margins. For example, width 360, no padding and margins of 16 on each
            // side give x from 16 to 344.
            c.drawRect((parent.paddingLeft + leftMargin).toFloat(), y,
                (parent.width - parent.paddingRight - rightMargin).toFloat(), y + dividerHeight, paint)
        }
    }
}
