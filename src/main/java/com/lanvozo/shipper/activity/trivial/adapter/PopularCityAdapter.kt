/*
 * Shows cities as text pills, with an orange background and white text when checked and a light
 * background with grey text when not. Clicks use the same toggle logic as MultipleChooseAdapter,
 * except that single selection is the default. Unlike that adapter, convert does not record
 * checked items, so the cached selection starts at -1 and is set only by clicks. An item checked
 * in the initial data therefore stays checked when another item is clicked first.
 */
package com.lanvozo.shipper.activity.trivial.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.zero.MultipleEntity
import kotlin.math.abs
import kotlin.math.min

class PopularCityAdapter<T : MultipleEntity>(datas: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_wrap_text, datas) {
    private var onStatusChangeListener: StatusChangeListener? = null
    init {
        addChooseAction()
    }

    //可多选 可单选
    var isMultiple: Boolean = false
    //当模式切换到单选时，记录最后一次选中的item
    private var catchSelectedPosition: Int = -1
    private var catchSelectedItem: T? = null
    /**
     * Styles the pill from isChecked alone; the selection cache is not touched here.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
   holder.setText(R.id.tv_content,item.title)
        if (item.isChecked){
            holder.setBackgroundResource(R.id.tv_content,R.drawable.shape_radius_20_ff9b00).setTextColorRes(R.id.tv_content,R.color.white)
        }else{
            holder.setBackgroundResource(R.id.tv_content,R.drawable.shape_radius_20_f9f9f9).setTextColorRes(R.id.tv_content,R.color.text_black_666)
        }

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
            // Receives the clicked item and its new checked state.
            onStatusChangeListener?.onStatusChange(item.isChecked, item)
        }
    }

    fun setOnStatusChangeListener(onStatusChangeListener: StatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener
    }

}
