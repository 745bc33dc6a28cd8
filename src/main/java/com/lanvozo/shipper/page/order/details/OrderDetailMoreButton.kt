/*
 * Builds the content view for the order detail's "more" pop-up, which lists extra bottom buttons.
 * generator inflates the pop-up layout and fills its RecyclerView with one text row per button
 * config. Clicking a row runs that config's runnable and then dismisses mPopView, which comes from
 * the PopGeneratorView base.
 */
package com.lanvozo.shipper.page.order.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogOrderMoreBinding
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper
import com.lanvozo.shipper.utils.clickWithTrigger
import com.jm.popView.PopGeneratorView

/**
 * 订单详情页  更多操作  popview
 */
class OrderDetailMoreButton(val data: List<OrderDetailLayoutHelper.BottomButtonConfig>) :
    PopGeneratorView() {
    override fun generator(view: ViewGroup): View {
        // Passing false uses the container only for layout params, so the returned root is not
        // added to it here.
        val bind = DialogOrderMoreBinding.inflate(LayoutInflater.from(view.context), view, false).apply {
            // The adapter gets a copy of data made by toMutableList, so later changes to the
            // original list do not show.
            recyclerView.adapter = object :
                BaseQuickAdapter<OrderDetailLayoutHelper.BottomButtonConfig, BaseViewHolder>(
                    R.layout.item_order_more_textview,
                    data.toMutableList()
                ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: OrderDetailLayoutHelper.BottomButtonConfig
                ) {
                    (holder.itemView as TextView).text = item.text
                    holder.itemView.clickWithTrigger {
                        // A null runnable does nothing, but the pop-up is still dismissed.
                        item.buttonRunnable?.run()
                        mPopView?.dismiss()
                    }
                }
            }
            recyclerView.apply {
                // Rows are stacked vertically, with the list divider drawable between them.
                layoutManager =  LinearLayoutManager(view.context)
                addItemDecoration(MyDividerItemDecoration(view.context, R.drawable.list_item_diliver))
            }
        }
        return bind.root
    }

}
