/*
 * Spaces grid cells in a RecyclerView whose layout manager must be a GridLayoutManager, or the
 * cast throws ClassCastException. Each cell gets a top gap of vertical pixels except in the first
 * span group, and a right gap of horizontal pixels except in the last span column.
 */
package com.lanvozo.shipper.page.trivial

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: GridLayoutManager分割线
 */
class NEWSpaceItemDecoration @JvmOverloads constructor(
    private val horizontal: Int = 20, private val vertical: Int = 20
) : SpaceItemDecoration(horizontal, vertical) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val spanGroupIndex = manager.spanSizeLookup.getSpanGroupIndex(childAdapterPosition, spanCount)
        val spanIndex = manager.spanSizeLookup.getSpanIndex(childAdapterPosition, spanCount)
        if (spanGroupIndex > 0) {
            if (spanIndex == spanCount - 1) {
                // The indexed form calls Rect.set(left, top, right, bottom) with the assigned
                // value as bottom. With 3 spans and one-span items, position 4 is group 1 and
                // index 1, so it gets top 20 and right 20.
                outRect[0, vertical, 0] = 0
            } else {
                outRect[0, vertical, horizontal] = 0
            }
        } else {
            if (spanIndex == spanCount - 1) {
                outRect[0, 0, 0] = 0
            } else {
                outRect[0, 0, horizontal] = 0
            }
        }
    }
}
