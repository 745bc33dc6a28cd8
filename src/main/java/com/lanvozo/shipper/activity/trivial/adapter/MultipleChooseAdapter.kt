/*
 * Checkbox list over MultipleEntity items that works in multi-select or single-select mode, chosen
 * by isMultiple. The click listener added in init flips the clicked item; in single mode it also
 * unchecks the cached previous selection and refreshes every row between the two positions.
 * convert picks the checkbox drawable for the mode and records any checked item it binds as that
 * cached selection, so preselected data becomes the single-mode selection once its row is bound.
 * After each click the optional listener receives the new state, and getCheckedData returns the
 * checked items.
 */
package com.lanvozo.shipper.activity.trivial.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.zero.MultipleEntity
import kotlin.math.abs
import kotlin.math.min

/**
 * 可多选 可单选
 */
class MultipleChooseAdapter<T : MultipleEntity>(datas: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_checkbox, datas) {
    private var onStatusChangeListener: StatusChangeListener? = null
    /**
     * The init block runs before the property initialisers below, but it only registers a lambda,
     * which reads isMultiple and the cache fields later, on a click.
     */
    init {
        addChooseAction()
    }

    //可多选 可单选
    var isMultiple: Boolean = true
    //当模式切换到单选时，记录最后一次选中的item
    private var catchSelectedPosition: Int = -1
    private var catchSelectedItem: T? = null
    override fun convert(holder: BaseViewHolder, item: T) {
        val cbContent = holder.getView<CheckBox>(R.id.cb_content)
        cbContent.setButtonDrawable(
            if (isMultiple) R.drawable.selector_fuxuan_check else R.drawable.selector_white_check
        )
        cbContent.isChecked = item.isChecked
        if (item.isChecked){
            // Uses the position at bind time, so the cache follows whichever checked row was bound
            // last.
            catchSelectedPosition= holder.layoutPosition
            catchSelectedItem=item
        }
        cbContent.text = item.title
    }

    private fun addChooseAction() {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            item.isChecked = !item.isChecked
            if (!isMultiple) {
                //不可以多选，判断除点击的对象之外有无被选中的对象，取消
                if (catchSelectedPosition != -1 && catchSelectedPosition != position) {
                    catchSelectedItem?.isChecked = false
                    notifyItemRangeChanged(
                        min(
                            catchSelectedPosition,
                            position
                        ), abs(
                            position - catchSelectedPosition
                        )+1
                    )
                }else{
                    notifyItemChanged(position)
                }
                catchSelectedPosition = position
                catchSelectedItem = getItem(position)
            }else{
                notifyItemChanged(position)
            }
            // Receives the clicked item's state after the toggle, whatever the mode.
            onStatusChangeListener?.onStatusChange(item.isChecked, item)
        }
    }

    fun setOnStatusChangeListener(onStatusChangeListener: StatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener
    }

    /**
     * Filters all of data, not only the rows on screen.
     */
    fun getCheckedData(): List<T> {
        return data.filter {
            it.isChecked
        }
    }
}
