/*
 * Renders each BulkTonLoss rule as a list row. The constructor's isKui flag applies to every row,
 * choosing green or red backgrounds and which pair of label texts shows, so one adapter instance
 * shows only one kind of rule.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BulkTonLoss

class RuleAdapter(ruleList: MutableList<BulkTonLoss>, val isKui: Boolean) :
    BaseQuickAdapter<BulkTonLoss, BaseViewHolder>(R.layout.layout_rule_item, ruleList) {

    /**
     * Every view is set on each bind, so a reused holder keeps nothing from an earlier row. The
     * tag number is getItemPosition(item)+1, so the first row shows 1.
     */
    override fun convert(holder: BaseViewHolder, item: BulkTonLoss) {
        holder.getView<TextView>(R.id.tvTag).run {
            setBackgroundResource(if (isKui) R.drawable.shape_rule_green else R.drawable.shape_rule_red)
        }
        holder.getView<LinearLayout>(R.id.body).run {
            setBackgroundResource(if (isKui) R.drawable.shape_rule_30green else R.drawable.shape_rule_30red)
        }
        if (isKui) {
            holder.getView<TextView>(R.id.tvAllowName).text = "亏吨容许值"
            holder.getView<TextView>(R.id.tvPriceName).text = "亏吨单价"
        } else {
            holder.getView<TextView>(R.id.tvAllowName).text = "涨吨容许值"
            holder.getView<TextView>(R.id.tvPriceName).text = "涨吨单价"
        }
        (holder.getView<TextView>(R.id.tvTag)).text =
            (getItemPosition(item)+1).toString()
        (holder.getView<TextView>(R.id.tvName)).text = item.cargoName
        // An allowShortfallUnit of 1 shows tonnes, for example 2 gives "2吨". Any other unit value
        // uses the per-mille form "千分之2".
        holder.getView<TextView>(R.id.tvAllow).text =
            if (item.allowShortfallUnit == 1) "${item.allowShortfall}吨" else "千分之${item.allowShortfall}"
        holder.getView<TextView>(R.id.tvPricePer).text =
            "${item.pricePerTon}元/吨"
    }
}
