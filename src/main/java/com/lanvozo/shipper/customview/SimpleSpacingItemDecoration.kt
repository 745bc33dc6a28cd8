/*
 * Adds the gap below each item of a vertical list, or to the right of each item of a horizontal
 * one.
 */
package com.lanvozo.shipper.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [space] pixels between the items of a list (after every item but the last). */
class SimpleSpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A missing or non-linear layout manager counts as vertical.
        val vertical = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        // Skips the last item and -1, which marks a view no longer in the adapter. With 5 items,
        // positions 0 to 3 get the gap.
        if (position in 0 until count - 1) {
            if (vertical) outRect.bottom = space else outRect.right = space
        }
    }
}
