/*
 * Builds a price breakdown from a MyOfferBean at construction and renders each line with a title,
 * an amount and a unit. The init block appends rows after the offer's freightDetailList: extra
 * freight, information fee, promised payment days for SOURCE_DETAIL only, and the total, using
 * freightType codes 1, 10001, -2 and -1 that convert branches on. Double.MIN_VALUE marks a masked
 * amount, shown as "**", when desensitizationServiceMoney is 1. The last row is styled as the
 * total.
 */
package com.lanvozo.shipper.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.FreightDetailBean
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale

class FreightListAdapter(
    val myOffer: MyOfferBean,
    val desensitizationServiceMoney: Int?,
    val type: FromType,
    private val gasStationClickListener: OnGasStationClickListener? = null
) : BaseQuickAdapter<FreightDetailBean, BaseViewHolder>(R.layout.item_price_detail, ArrayList()) {

    init {
        val freightDetailList = myOffer.freightDetailList.toMutableList()
        //加上附加运费
        val serviceMoney = if (desensitizationServiceMoney == 1) Double.MIN_VALUE else
            if (TextUtils.isEmpty(myOffer.serviceMoney)) 0.0 else myOffer.serviceMoney.toDouble()
        // Double.MIN_VALUE is positive, so a masked extra-freight row is still added and later
        // shown as "**"; an empty serviceMoney gives 0.0 and no row.
        if (serviceMoney > 0) {
            freightDetailList.add(FreightDetailBean(1, serviceMoney, "附加运费"))
        }

        //信息费
        if (!myOffer.msgFee.isNullOrEmpty()) {
            freightDetailList.add(
                FreightDetailBean(
                    10001,
                    myOffer.msgFee.toDouble(),
                    "信息费",
                    myOffer.msgFeeComputeMode,
                    myOffer.msgFeeUnit
                )
            )
        }
        //加上承诺付款天数
        if (type == FromType.SOURCE_DETAIL
            && !myOffer.paymentPromiseDays.isNullOrEmpty() && "0" != myOffer.paymentPromiseDays
        ) {
            // Stored as a money value but rendered as days: convert's -2 branch hides the unit and
            // appends 天.
            freightDetailList.add(FreightDetailBean(-2, myOffer.paymentPromiseDays.toDouble(), "承诺付款天数"))
        }
        //加上总价
        val offerAmountTotal = FreightDetailBean(-1,
            if (desensitizationServiceMoney == 1) Double.MIN_VALUE else myOffer.offerAmountTotal
                .toDouble(), "总运费")
        // The total is added last so convert can style it by position as the final row.
        freightDetailList.add(offerAmountTotal)
        setList(freightDetailList)
    }

    override fun convert(holder: BaseViewHolder, item: FreightDetailBean) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvData = holder.getView<TextView>(R.id.tv_data)
        val tvUnit = holder.getView<TextView>(R.id.tv_unit)
        val llFuelCost = holder.getView<LinearLayoutCompat>(R.id.ll_fuel_cost)
        // Only the type 2 row of an offer with prepaymentToOilCard 1 gets the gas-station link and
        // the title 预付.
        if (item.freightType == 2 && myOffer.prepaymentToOilCard == 1) {
            //预付+油卡
            llFuelCost.visibility = View.VISIBLE
            llFuelCost.clickWithTrigger {
                gasStationClickListener?.onGasStationClick()
            }
            tvTitle.text = "预付"
        } else {
            llFuelCost.visibility = View.GONE
            tvTitle.text = item.freightTypeStr
        }
        // Unit text, style and visibility are reset on every bind because a recycled holder may
        // carry the days row's hidden unit or the total's bold orange style.
        tvUnit.visibility = View.VISIBLE
        tvUnit.text = "元"
        tvUnit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvUnit.setTextSize(14F)
        tvUnit.setTextColor(Color.parseColor("#333333"))

        //金额
        val dateStr: String
        // The days row is checked before the masked test; any other row holding Double.MIN_VALUE
        // prints "**" instead of a number.
        if (item.freightType == -2) {
            tvUnit.visibility = View.GONE
            dateStr = item.freightMoney.toString().subZeroAndDot() + "天"
        } else if (item.freightMoney != Double.MIN_VALUE) {
            // Amounts go through BigDecimal and toScale(2) before trimming; in ORDER_DETAIL the
            // total gets a ¥ prefix and every amount a trailing space.
            dateStr = "${if (type == FromType.ORDER_DETAIL && item.freightType == -1) "¥" else ""}${item.freightMoney.toString()
                .toBigDecimal().toScale(2).toPlainString().subZeroAndDot()}${
                if (type == FromType.ORDER_DETAIL) " " else ""
            }"
        } else dateStr = "**"
        tvData.text = dateStr
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvTitle.setTextSize(14.toFloat())
        if (type == FromType.SOURCE_DETAIL) tvTitle.setTextColor(Color.parseColor("#666666"))
        else
            tvTitle.setTextColor(Color.parseColor("#000000"))

        tvData.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvData.setTextSize(14.toFloat())
        tvData.setTextColor(Color.parseColor("#333333"))


        // The last data row is the total added in init, so it gets bold, larger orange text, and
        // its unit is styled the same way only for SOURCE_DETAIL.
        if (holder.layoutPosition == getDefItemCount() - 1) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvData.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.setTextSize(15.toFloat())
            tvData.setTextSize(19.toFloat())
            tvTitle.setTextColor(Color.parseColor("#333333"))
            tvData.setTextColor(Color.parseColor("#FE5900"))
            if (type == FromType.SOURCE_DETAIL) {
                tvUnit.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvUnit.setTextSize(19F)
                tvUnit.setTextColor(Color.parseColor("#FE5900"))
            }
        } else if (item.freightType == 10001 && item.msgFeeComputeMode != null) {
            //信息费
            val tvPayType = holder.getView<TextView>(R.id.tvPayType)
            tvPayType.visibility = View.VISIBLE
            // Mode 1 is labeled as deducted from the freight, and any other non-null mode as paid
            // extra.
            when (item.msgFeeComputeMode) {
                1 -> tvPayType.text = "运费里扣除"
                else -> tvPayType.text = "额外支付"
            }

        } else if (item.freightType == 1) {
            //显示优惠折扣
            val tvDiscount = holder.getView<TextView>(R.id.tvDiscount)
            // The discount label appears only on the extra-freight row and only when discountRate
            // is set.
            if (!myOffer.discountRate.isNullOrEmpty()) {
                tvDiscount.visibility = View.VISIBLE
                tvDiscount.text = "已享${myOffer.discountRate}折"
            } else tvDiscount.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to react to taps on the fuel-cost area of the prepayment row.
     */
    interface OnGasStationClickListener {
        fun onGasStationClick()
    }

}
