/*
 * Detaches every child on each layout pass and lays all items again in one row from the left
 * padding. There is no scrolling and no recycling beyond that.
 */
package com.lanvozo.shipper.customview

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the quoting drivers' avatars in one row, each overlapping the one before by a third of its
 * width; later avatars are drawn on top.
 */
class BaoJiaLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var left = paddingLeft
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            layoutDecorated(child, left, paddingTop, left + w, paddingTop + h)
            // Each step is two thirds of the width with integer division, so 30 px avatars start
            // at 0, 20 and 40.
            left += w * 2 / 3
        }
    }
}
