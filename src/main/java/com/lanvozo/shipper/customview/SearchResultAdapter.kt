/*
 * Shows items of any type as full-width centred text cells and tracks the selected ones in
 * selectDataList, matched by equals. Each bind sets the text according to the item's kind, paints
 * the cell as selected or not, and sets a tap that toggles the item and rebinds only that row.
 * setDataList replaces the items and drops any selections that are no longer among them.
 */
package com.lanvozo.shipper.customview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.bean.SearchDriverBean
import com.lanvozo.shipper.bean.SearchPlateBean

/**
 * The results of a search window as tappable chips (a plate number, or a driver's name and
 * phone); each tap adds the item to [selectDataList] or takes it out again.
 */
class SearchResultAdapter<T> : RecyclerView.Adapter<SearchResultAdapter.Holder>() {

    /**
     * The holder's view is the TextView itself, built in onCreateViewHolder.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var dataList: MutableList<T> = mutableListOf()
    val selectDataList: MutableList<T> = mutableListOf()

    fun setDataList(list: MutableList<T>) {
        dataList = list
        /**
         * For example, selections [A, B] with a new list [B, C] leave only [B] selected.
         */
        selectDataList.retainAll(list)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val density = parent.resources.displayMetrics.density
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(0, (8 * density).toInt(), 0, (8 * density).toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        // Plates show their number and drivers show name and phone on two lines; any other type
        // shows its toString.
        holder.text.text = when (item) {
            is SearchPlateBean -> item.carNumber
            is SearchDriverBean -> item.driverName + "\n" + item.driverPhone
            else -> item.toString()
        }
        paint(holder.text, item in selectDataList)
        holder.text.setOnClickListener {
            // Toggling matches by equals, so equal items in the list are selected and deselected
            // together.
            if (item in selectDataList) selectDataList.remove(item) else selectDataList.add(item)
            // Reads the holder's current position at tap time, since the bound position may have
            // shifted.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private fun paint(text: TextView, selected: Boolean) {
        text.background = GradientDrawable().apply {
            cornerRadius = 4 * text.resources.displayMetrics.density
            setColor(if (selected) 0xFFFFF1E6.toInt() else 0xFFF5F5F5.toInt())
            // The 1 px outline only shows when the cell is selected.
            setStroke(1, if (selected) 0xFFF97B24.toInt() else Color.TRANSPARENT)
        }
        text.setTextColor(if (selected) 0xFFF97B24.toInt() else 0xFF333333.toInt())
    }
}
