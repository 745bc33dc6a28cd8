/*
 * Displays SelectTitleEntity titles as rounded chips and flips their isChecked state on tap,
 * unchecking the previously selected chip. A tap first asks the listener's onBeforeSelect, then
 * changItemRangeState flips the item, redraws the affected rows and reports through onSelectItem.
 * catchSelectedPosition is learned both from binding checked rows and from each change.
 */
package com.lanvozo.shipper.activity.trivial.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.zero.SelectTitleEntity

class SelectableAdapter(datas: MutableList<SelectTitleEntity>) :
    BaseQuickAdapter<SelectTitleEntity, BaseViewHolder>(R.layout.item_corners_text, datas) {
    /**
     * -1 means no selection is known yet; both convert and changItemRangeState update it.
     */
    private var catchSelectedPosition = -1
    private var catchSelectedItem: SelectTitleEntity? = null

    init {
        addChooseAction()
    }

    private var onSelectItemListener: SelectItemListener? = null

    fun setOnSelectItemListener(onSelectItemListener: SelectItemListener?) {
        this.onSelectItemListener = onSelectItemListener
    }

    override fun convert(holder: BaseViewHolder, item: SelectTitleEntity) {
        val tvContent = holder.setText(R.id.tv_content,item.title).getView<TextView>(R.id.tv_content)
        tvContent.setCompoundDrawables(null,null,null,null)
        if (item.isChecked) {
            // Binding records the checked row's position, so an item already checked in the data
            // is found once it has been displayed.
            catchSelectedPosition = holder.adapterPosition
            holder.setBackgroundResource(R.id.tv_content, R.drawable.shape_radius_20_ff9b00)
                .setTextColorRes(R.id.tv_content, R.color.white)
        } else {
            holder.setBackgroundResource(R.id.tv_content, R.drawable.shape_radius_20_f9f9f9)
                .setTextColorRes(R.id.tv_content, R.color.text_black_666)
        }
    }


    private fun addChooseAction() {
        // With no listener every tap goes through; otherwise onBeforeSelect returning false blocks
        // the toggle.
        setOnItemClickListener { _, _, position ->
            if (onSelectItemListener == null || onSelectItemListener!!.onBeforeSelect(position)) {
                changItemRangeState(position)
            }
        }
    }

    /**
     * Tapping the current selection again unchecks it, because the flip happens before the
     * old-selection check and only the else branch runs.
     */
    fun changItemRangeState(position: Int) {
        val selectableEntity = getItem(position)
        val isChecked = selectableEntity.isChecked
        selectableEntity.isChecked = !isChecked

        if (catchSelectedPosition != -1 && catchSelectedPosition != position) {
            if (catchSelectedPosition > -1 && catchSelectedPosition < this.itemCount) {
                catchSelectedItem = getItem(catchSelectedPosition)
            }
            catchSelectedItem?.isChecked = false
            // Redraws every row from the old to the new position inclusive, e.g. old 2 and new 5
            // give start 2 and count 4.
            notifyItemRangeChanged(
                Math.min(catchSelectedPosition, position),
                Math.abs(position - catchSelectedPosition) + 1
            )
        } else {
            notifyItemChanged(position)
        }
        // The position is stored even when the item was just unchecked, so a later tap on another
        // row clears this item again.
        catchSelectedPosition = position
        catchSelectedItem = getItem(position)
        if (null != onSelectItemListener) onSelectItemListener!!.onSelectItem(
            selectableEntity.isChecked,
            position
        )
    }
}
