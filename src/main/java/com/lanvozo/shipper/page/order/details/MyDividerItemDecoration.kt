/*
 * Reserves and paints a divider under list rows. getItemOffsets adds bottom space equal to the
 * drawable's intrinsic height, at least 1px. onDraw paints the drawable from each child's bottom
 * edge, across the parent's width minus its left and right padding. Both skip the row at adapter
 * position itemCount - 1, and when the drawable cannot be loaded only a 1px gap is reserved and
 * nothing is drawn.
 */
package com.lanvozo.shipper.page.order.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a divider below every row of a vertical list except the last.
 */
class MyDividerItemDecoration(context: Context, drawableRes: Int) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, drawableRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.bottom = divider?.intrinsicHeight?.coerceAtLeast(1) ?: 1
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            val top = child.bottom
            d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight.coerceAtLeast(1))
            d.draw(c)
        }
    }
}
