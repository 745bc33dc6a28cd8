/*
 * Route editor list that always shows at least two rows, one for loading and one for unloading,
 * even when data has fewer entries. getDefItemCount pads the row count to two. onBindViewHolder
 * sends padded positions to convertReal with a null item, and real entries reach convertReal
 * through convert. convertReal uses setUI to set row visuals, fills in the text, and forwards
 * clicks on the select and delete views as item child clicks. strStartEnd supplies the badge text
 * and hint words for the first and last rows.
 */
package com.lanvozo.shipper.adapter.source

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.entity.source.CityAddressEntity
import kotlin.math.max

open class OrderRouterListAdapter : BaseQuickAdapter<CityAddressEntity, BaseViewHolder>(R.layout.item_trivial_route) {
    /**
     * Padded positions past the end of data get the same view type as real rows, so they inflate
     * the same item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getDefItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Example: with empty data the count is 2, and positions 0 and 1 are both bound with a
        // null item.
        if (position < data.size) super.onBindViewHolder(holder, position)
        else convertReal(holder, null)
    }

    /** 默认至少两条线路 一条装货 一条卸货**/
    override fun getDefItemCount(): Int {
        // Zero or one entries give 2 rows; three entries give 3.
        return max(super.getDefItemCount(), 2)
    }

    /**
     * Index 0 is read for the first or loading row and index 1 for the last row, so the list needs
     * at least two elements.
     */
    var strStartEnd = listOf("装", "卸")

    override fun convert(holder: BaseViewHolder, item: CityAddressEntity) {
        convertReal(holder, item)
    }

    @SuppressLint("SetTextI18n")
    open fun convertReal(holder: BaseViewHolder, item: CityAddressEntity?) {
        this.setUI(holder, item)
        holder.apply {
            getView<TextView>(R.id.tv_location).run {
                text = "${item?.city ?: ""}${item?.address ?: ""}"
                // The hint compares against the padded count, so with empty data row 1 counts as
                // last and gets the unloading hint.
                hint = if (adapterPosition == 0) "请输入${strStartEnd[0]}货地址" else if (adapterPosition == getDefItemCount() - 1) "请输入${strStartEnd[1]}货地址" else "请输入途经地址"
            }
            setText(R.id.tv_person, item?.contact ?: "")
            setText(R.id.tv_phone, item?.contactPhone ?: "")
            // Listeners are set again on every bind, and they read adapterPosition when clicked,
            // so they report the row's current position.
            getView<View>(R.id.tv_select_from).setOnClickListener {
                setOnItemChildClick(it, adapterPosition)
            }
            getView<View>(R.id.iv_delect).setOnClickListener {
                setOnItemChildClick(it, adapterPosition)
            }
        }
    }

    private fun setUI(holder: BaseViewHolder, item: CityAddressEntity?) {
        val relativeLayout = holder.getView<View>(R.id.relativeLayout)
        val textView = holder.getView<TextView>(R.id.tv_icon)
        val icon = holder.getView<ImageView>(R.id.iv_icon)
        val view_line_1 = holder.getView<View>(R.id.view_line_1)
        val view_line_2 = holder.getView<View>(R.id.view_line_2)
        val view_line_bottom = holder.getView<View>(R.id.view_line_bottom)
        val iv_delect = holder.getView<ImageView>(R.id.iv_delect)
        // The first and last rows show the text badge and hide their outer connector line. Middle
        // rows show the icon, both lines and the delete button.
        when {
            holder.adapterPosition == 0 -> {
                textView.visibility = View.VISIBLE
                icon.visibility = View.GONE
                view_line_1.visibility = View.INVISIBLE
                view_line_2.visibility = View.VISIBLE
                view_line_bottom.visibility = View.VISIBLE
                iv_delect.visibility = View.GONE
            }
            // This check uses data.size, not the padded count. With one or zero entries, row 1
            // fails it and falls to the last-row branch.
            holder.adapterPosition < data.size - 1 -> {
                textView.visibility = View.GONE
                icon.visibility = View.VISIBLE
                view_line_1.visibility = View.VISIBLE
                view_line_2.visibility = View.VISIBLE
                view_line_bottom.visibility = View.VISIBLE
                iv_delect.visibility = View.VISIBLE
            }
            else -> {
                textView.visibility = View.VISIBLE
                icon.visibility = View.GONE
                view_line_1.visibility = View.VISIBLE
                view_line_2.visibility = View.INVISIBLE
                view_line_bottom.visibility = View.INVISIBLE
                iv_delect.visibility = View.GONE
            }
        }
        // The first row always gets the loading look. Padded rows with a null item elsewhere get
        // the unloading look and strStartEnd[1].
        if (item?.type == 1 || holder.adapterPosition == 0) {
            relativeLayout.setBackgroundResource(R.drawable.loding_ground)
            textView.text = strStartEnd[0]
        } else {
            relativeLayout.setBackgroundResource(R.drawable.down_ground)
            textView.text = strStartEnd[1]
        }
    }
}
