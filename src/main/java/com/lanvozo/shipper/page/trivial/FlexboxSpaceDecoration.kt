/*
 * Sets gaps between RecyclerView children laid out by a FlexboxLayoutManager. getItemOffsets reads
 * the manager's flex lines and the child's adapter position, then asks the two helpers which of
 * four offset pairs to use. A child gets a left gap of horizontal pixels unless it starts a line,
 * and a top gap of vertical pixels unless it is judged to be in the first line. Right and bottom
 * stay zero in every case.
 */
package com.lanvozo.shipper.page.trivial

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 功能描述：FlexboxLayoutManager分割线
 */
class FlexboxSpaceDecoration @JvmOverloads constructor(
    private val horizontal: Int = 60, private val vertical: Int = 40
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // With any other layout manager, outRect is left as it was passed in.
        if (layoutManager is FlexboxLayoutManager) {
            val flexLines = layoutManager.flexLinesInternal

            val childAdapterPosition = parent.getChildAdapterPosition(view)

            if (isFirstLine(flexLines, childAdapterPosition)) {
                if (isFirstItemInLine(flexLines, childAdapterPosition)) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(horizontal, 0, 0, 0)
                }
            } else {
                if (isFirstItemInLine(flexLines, childAdapterPosition)) {
                    outRect.set(0, vertical, 0, 0)
                } else {
                    // With the defaults, a child in the middle of a later line gets left 60 and
                    // top 40.
                    outRect.set(horizontal, vertical, 0, 0)
                }
            }
        }
    }

    //判断是否为一排里的第一个
    private fun isFirstItemInLine(flexLines: List<FlexLine>, position: Int): Boolean {

        if (position == 0) {
            return true
        }
        for (flexLine in flexLines) {
            // A position counts as a line start if it equals a line's firstIndex or the index just
            // past that line's last item. For example, a line with firstIndex 0 and itemCount 3
            // marks both 0 and 3.
            if (flexLine.firstIndex == position || flexLine.firstIndex + flexLine.itemCount == position) {
                return true
            }
        }
        return false
    }

    private fun isFirstLine(flexLines: List<FlexLine>, position: Int): Boolean {
        // The result depends only on whether any flex lines are known yet.
        if (flexLines.isEmpty()) {
            return true
        }
        return false
    }
}
