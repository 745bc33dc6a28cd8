/*
 * Adds a bottom offset below each address row through RecyclerView's item-offset callback. It
 * reads the adapter's item count so that the final row gets no gap.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of space pixels below every address row but the last.
 */
class AddressItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 3 items, rows 0 and 1 get the gap and row 2 gets 0. A missing adapter gives a count
        // of 0.
        outRect.set(0, 0, 0, if (position < count - 1) space else 0)
    }
}
