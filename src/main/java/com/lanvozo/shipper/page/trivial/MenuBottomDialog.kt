/*
 * Builds a bottom sheet menu entirely in code. Callers set title and register labelled click
 * listeners with addItem, and onCreateView later turns them into a vertical LinearLayout of
 * centred TextViews. An optional title row comes first, then one row per item in the order added.
 * Items must be added before the view is created, because the list is read only in onCreateView.
 */
package com.lanvozo.shipper.page.trivial

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanvozo.shipper.R
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.utils.ScreenUtils

class MenuBottomDialog :
    TransparentBgBottomSheetDialog() {
    /**
     * Keeps rows in insertion order, and adding the same label twice gives two rows.
     */
    private val itemArray = ArrayList<Item>()
    var title = ""
    fun addItem(str: String, listener: View.OnClickListener) {
        itemArray.add(Item(str, listener))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LinearLayout(requireContext())
        view.orientation = LinearLayout.VERTICAL
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_top_radius_ffffff)
        val space = ScreenUtils.dip2px(requireContext(), 15f)
        // Top padding is 1.2 times space, truncated, so a space of 30 px gives 36.
        view.setPadding(space, (space * 1.2).toInt(), space, space)
        // An empty title adds no title row.
        if (title.length > 0) {
            val tvTitle = TextView(requireContext())
            tvTitle.setTextColor(Color.BLACK)
            tvTitle.textSize = 16f
            tvTitle.gravity = Gravity.CENTER
            tvTitle.text = title
            tvTitle.setPadding(0, 0, 0, space)
            view.addView(tvTitle)
        }
        for (item in itemArray) {
            val tv = TextView(requireContext())
            tv.gravity = Gravity.CENTER
            tv.text = item.str
            tv.setPadding(0, space, 0, space)
            // Tapping a row only runs its listener, so the sheet stays open unless the listener
            // dismisses it.
            tv.setOnClickListener(item.listener)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the width and is as
            // tall as its text.
            view.addView(tv, LinearLayout.LayoutParams(-1, -2))
        }
        return view
    }

    data class Item(val str: String, val listener: View.OnClickListener)
}
