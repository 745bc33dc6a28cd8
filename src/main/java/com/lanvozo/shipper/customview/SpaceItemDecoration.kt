/*
 * Gives every cell the same offsets, whatever its position.
 */
package com.lanvozo.shipper.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps around the cells of a grid: [horizontal] pixels on each side, [vertical] pixels below. */
class SpaceItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring cells each add their own side, so the gap between them is twice horizontal;
        // no top offset is added.
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.bottom = vertical
    }
}
