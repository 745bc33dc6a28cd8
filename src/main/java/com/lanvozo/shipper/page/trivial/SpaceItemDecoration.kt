/*
 * Gives every item the same trailing gap on its right and bottom, in raw pixels; with the defaults
 * each item, the last one included, gets 20 px to the right and 20 px below.
 */
package com.lanvozo.shipper.page.trivial

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap after each item: horizontal on its right, vertical below it. The grid and flex lists
 * subclass it for their own layouts.
 */
open class SpaceItemDecoration @JvmOverloads constructor(
    private val horizontal: Int = 20, private val vertical: Int = 20
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Left and top stay 0, so the first row and column sit flush with the list's edge.
        outRect.set(0, 0, horizontal, vertical)
    }
}
