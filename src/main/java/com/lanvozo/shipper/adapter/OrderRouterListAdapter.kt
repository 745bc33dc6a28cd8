/*
 * Shows an editable route as a vertical list of address rows, and always renders at least two rows
 * even with fewer addresses. getDefItemCount pads the count to two, and onBindViewHolder sends the
 * padded positions to convertReal with a null item. convertReal styles the connector graphics
 * through setUI and fills the texts and hints. Clicks on the address area and the delete icon are
 * forwarded to the adapter's item-child click handling with the current position. Subclasses can
 * override convertReal or replace strStartEnd to relabel the endpoints.
 */
package com.lanvozo.shipper.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.CityAddressEntity
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * 地址的正向展示
 */
open class OrderRouterListAdapter :
    BaseQuickAdapter<CityAddressEntity, BaseViewHolder>(R.layout.item_trivial_route, null) {
    /**
     * Labels for the endpoints: index 0 is used for the first row and for type-1 items, and index
     * 1 for the others, so the list needs at least two entries.
     */
    var strStartEnd: List<String> = listOf("装", "卸")
    open fun convertReal(helper: BaseViewHolder, item: CityAddressEntity?) {
        setUI(helper, item)
        val contactPhone = item?.contactPhone
        val detailInfo = helper.getView<TextView>(R.id.tv_location)
        // Null city or address parts become empty strings, so a padded row has empty text and
        // shows only the position-based hint.
        detailInfo.text = "${item?.city?:""}${item?.address?:""}"
        // The hint compares against the padded count, so with no data the rows at positions 0 and
        // 1 get the loading and unloading hints.
        detailInfo.hint = if (helper.adapterPosition == 0) {
            "请输入${strStartEnd[0]}货地址"
        } else if (helper.adapterPosition == getDefItemCount() - 1) {
            "请输入${strStartEnd[1]}货地址"
        } else {
            "请输入途经地址"
        }

        helper.setText(R.id.tv_name, item?.contact ?: "")
        helper.setText(R.id.tv_phone, contactPhone ?: "")
        // Both listeners read adapterPosition when the click happens, not at bind time, so the
        // forwarded position follows rows that have moved since binding.
        helper.getView<View>(R.id.ll_address).clickWithTrigger {
            setOnItemChildClick(it, helper.adapterPosition)
        }
        helper.getView<View>(R.id.iv_delect).clickWithTrigger {
            setOnItemChildClick(it, helper.adapterPosition)
        }
    }

    /**
     * Returns the plain data-item type for every position, so padded positions past the data are
     * laid out as ordinary route rows.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getDefItemViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Positions past the data exist only because getDefItemCount pads the count. Binding them
        // through super would look up a missing item, so they are bound with a null item instead.
        if (position < data.size) {
            super.onBindViewHolder(holder, position)
        } else {
            convertReal(holder, null)
        }
    }

    override fun getDefItemCount(): Int {
        // Pads to two rows so the route always shows a start slot and an end slot; with three
        // addresses the count stays three.
        return Math.max(super.getDefItemCount(), 2)
    }

    private fun setUI(helper: BaseViewHolder, item: CityAddressEntity?) {
        //虚线layout背景
        val mLayoutBackgroundIcon = helper.getView<View>(R.id.relativeLayout)

        //左边TextView
        val mTvIcon = helper.getView<TextView>(R.id.tv_icon)
        //左边ImageView
        val mIvIcon = helper.getView<ImageView>(R.id.iv_icon)

        //上面的竖线
        val mDottedLine1 = helper.getView<View>(R.id.view_line_1)
        //中间的点
        val mVLine2 = helper.getView<View>(R.id.view_line_2)
        //下面的虚线
        val mDottedLine2 = helper.getView<View>(R.id.view_line_bottom)

        //删除图标
        val mIvDelete = helper.getView<ImageView>(R.id.iv_delect)

        // Row role is decided by position. With one address plus one padded row, position 0 takes
        // the first branch, and position 1 fails the test against data.size - 1 = 0 and takes the
        // last-row branch.
        when {
            helper.adapterPosition == 0 -> {
                // 判断是否为第一个
                mTvIcon.setVisibility(View.VISIBLE)
                mIvIcon.setVisibility(View.GONE)
                mDottedLine1.setVisibility(View.INVISIBLE)
                mVLine2.setVisibility(View.VISIBLE)
                mDottedLine2.setVisibility(View.VISIBLE)
                mIvDelete.setVisibility(View.GONE)
            }
            helper.adapterPosition < data.size - 1 -> {
                // 中间的途经地址
                mTvIcon.setVisibility(View.GONE)
                mIvIcon.setVisibility(View.VISIBLE)
                mDottedLine1.setVisibility(View.VISIBLE)
                mVLine2.setVisibility(View.VISIBLE)
                mDottedLine2.setVisibility(View.VISIBLE)
                mIvDelete.setVisibility(View.VISIBLE)
            }
            else -> {
                // 判断是否为最后一个
                mTvIcon.setVisibility(View.VISIBLE)
                mIvIcon.setVisibility(View.GONE)
                mDottedLine1.setVisibility(View.VISIBLE)
                mVLine2.setVisibility(View.INVISIBLE)
                mDottedLine2.setVisibility(View.INVISIBLE)
                mIvDelete.setVisibility(View.GONE)
            }

        }
        when {
            // Position 0 always gets the loading background and label. Other rows use them only
            // when item.type is 1, so a null item on a padded row gets the unloading style.
            item?.type == 1 || helper.adapterPosition == 0 -> {
                mLayoutBackgroundIcon.setBackgroundResource(R.drawable.loding_ground)
                mTvIcon.text = strStartEnd[0]
            }
            else -> {
                mLayoutBackgroundIcon.setBackgroundResource(R.drawable.down_ground)
                mTvIcon.text = strStartEnd[1]
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: CityAddressEntity) {
        convertReal(helper, item)
    }

}
