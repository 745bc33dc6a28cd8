/*
 * Binds WaitingDeal items into waiting_deal_list_item rows, showing businessName as the title and
 * prompt as the content.
 */
package com.lanvozo.shipper.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.WaitingDeal

class WaitingDealAdapter : BaseQuickAdapter<WaitingDeal, BaseViewHolder>(R.layout.waiting_deal_list_item) {
    /**
     * Registering linearMain lets the adapter's child-click listener receive taps on the whole
     * row.
     */
    init {
        //  这里添加子控件的id
        addChildClickViewIds(R.id.linearMain)
    }
    override fun convert(holder: BaseViewHolder, waitingDeal: WaitingDeal) {
        holder.getView<TextView>(R.id.tvTitle).text = waitingDeal.businessName
        holder.getView<TextView>(R.id.tvContent).text = waitingDeal.prompt
    }


}
