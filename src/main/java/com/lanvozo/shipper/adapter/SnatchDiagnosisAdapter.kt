/*
 * Shows a list of diagnosis hints, each row getting an icon, title, body text and an action label
 * chosen from the item's string code. The code is matched against DiagnosisCode constant names:
 * once to pick an icon from a lazily built map, and once to pick the action label.
 */
package com.lanvozo.shipper.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.DiagnosisBean
import com.lanvozo.shipper.bean.DiagnosisCode

class SnatchDiagnosisAdapter(items: List<DiagnosisBean>) :
    BaseQuickAdapter<DiagnosisBean, BaseViewHolder>(R.layout.item_snatch_diagnosis, items.toMutableList()) {

    /**
     * Built only on first access. Approaching-time and over-time share the same time icon.
     */
    private val iconMap by lazy {
        mapOf(
            DiagnosisCode.checkAddressDetail to R.mipmap.icon_snatch_address,
            DiagnosisCode.checkRemark to R.mipmap.icon_snatch_remark,
            DiagnosisCode.checkShipperOffer to R.mipmap.icon_snatch_freight,
            DiagnosisCode.checkLowOffer to R.mipmap.icon_snatch_price,
            DiagnosisCode.checkApproachingTime to R.mipmap.icon_snatch_time,
            DiagnosisCode.checkOverTime to R.mipmap.icon_snatch_time,
            DiagnosisCode.checkPaymentCycle to R.mipmap.icon_snatch_pay,
        )
    }

    override fun convert(holder: BaseViewHolder, item: DiagnosisBean) {
        // Finds the enum constant whose name equals the string code. An unknown code gives a null
        // key, the map lookup gives null, and the remark icon is used.
        holder.setImageResource(R.id.iv_icon, iconMap[DiagnosisCode.values().find { it.name == item.code }] ?: R.mipmap.icon_snatch_remark)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        // Time and payment-cycle codes get "go adjust", the low-offer code gets "go raise price",
        // and every other or unknown code falls through to "go fill in".
        holder.setText(R.id.tv_action, when (item.code) {
            DiagnosisCode.checkApproachingTime.name,
            DiagnosisCode.checkOverTime.name,
            DiagnosisCode.checkPaymentCycle.name -> "去调整"
            DiagnosisCode.checkLowOffer.name -> "去加价"
            else -> "去填写"
        })
    }
}
