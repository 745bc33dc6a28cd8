package com.lanvozo.shipper.customview

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** A one-pixel grey line under every item of a vertical list but the last. */
class HorizontalDividerItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val y = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), y, (parent.width - parent.paddingRight).toFloat(), y + 1, paint)
        }
    }
}
