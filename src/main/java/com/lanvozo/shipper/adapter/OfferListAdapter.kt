/*
 * Binds each driver offer into one row of a driver-offer list, comparing each offer's amount with
 * the shipper's own amount passed in at construction. The init block registers six child views as
 * clickable. convert then fills the row from a GrabDriverOfferV2: avatar, name, flag views,
 * vehicle summary, relative offer time, amount and distance. Visibility is set again on every
 * bind, because rows are reused for different offers.
 */
package com.lanvozo.shipper.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.customview.CurrencyTextView
import com.lanvozo.shipper.extension.desensitizePhoneNumber
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.utils.TimeChangeUtil

class OfferListAdapter(
    val myOfferAmount: Double,
    val items: MutableList<GrabDriverOfferV2>
) :
    BaseQuickAdapter<GrabDriverOfferV2, BaseViewHolder>(R.layout.item_driver_offer, items) {

    /**
     * Registering these ids sends taps on them to the adapter's item-child click listener with the
     * row position, instead of leaving them to the row itself.
     */
    init {
        addChildClickViewIds(
            R.id.iv_avatar,
            R.id.ll_more,
            R.id.tv_assign_driver,
            R.id.tv_call_phone,
            R.id.tv_negotiate_price,
            R.id.tv_agree_offer
        )
    }

    override fun convert(holder: BaseViewHolder, offerInfoV2: GrabDriverOfferV2) {
        val logo = holder.getView<ImageView>(R.id.iv_avatar)
        val name = holder.getView<TextView>(R.id.tv_name)
        val carNumber = holder.getView<TextView>(R.id.tv_familiar_flag)
        val notConnectHint = holder.getView<TextView>(R.id.tv_contact_flag)
        val noCallHint = holder.getView<TextView>(R.id.tv_missing_flag)
        val currencyView = holder.getView<CurrencyTextView>(R.id.currencyView)
        val time = holder.getView<TextView>(R.id.tv_time)
        val carInfo = holder.getView<TextView>(R.id.tv_car_info)
        val distance = holder.getView<TextView>(R.id.tv_distance)
        val changeAmountHint = holder.getView<TextView>(R.id.tv_agree_offer)

        // Starts as the full plate and is cut to its first two characters when the offer is not
        // flagged familiar; it is only used in the vehicle summary.
        var carNumberHint: String? = offerInfoV2.carNumber

        Glide.with(context)
            .load(offerInfoV2.driverLogo)
            .circleCrop()
            .placeholder(R.mipmap.image_driver_default)
            .into(logo)
        if (!TextUtils.isEmpty(offerInfoV2.driverName)) {
            name.text = offerInfoV2.driverName
        } else {
            // Without a driver name, the phone number (or an empty string when it is null) is
            // passed through desensitizePhoneNumber and shown instead.
            name.text = (offerInfoV2.driverPhone ?: "").desensitizePhoneNumber()
        }
        if (offerInfoV2.isFamiliar) {
            // 是熟车
            carNumber.setVisibility(View.VISIBLE)
        } else {
            // 非熟车只展示车牌前两位
            carNumber.setVisibility(View.GONE)
            carNumberHint = offerInfoV2.carNumber?.take(2)
        }
        // Both call hints are hidden first, so a reused row never keeps a hint from an earlier
        // offer. At most one is then shown, for callState 10 or 20, and any other value leaves
        // both hidden.
        noCallHint.setVisibility(View.GONE)
        notConnectHint.setVisibility(View.GONE)
        if (offerInfoV2.callState != null) {
            if (offerInfoV2.callState == 10) {
                // 没有回复
                noCallHint.setVisibility(View.VISIBLE)
            } else if (offerInfoV2.callState == 20) {
                // 未接通
                notConnectHint.setVisibility(View.VISIBLE)
            }
        }
        // The tv_agree_offer view is shown only while the driver's amount differs from
        // myOfferAmount. With myOfferAmount 500.0, an offer of 480.0 shows it and an offer of
        // 500.0 hides it.
        if (offerInfoV2.offerAmount != myOfferAmount) {
            //未达成一致
            changeAmountHint.setVisibility(View.VISIBLE)
        } else {
            // 达成一致
            changeAmountHint.setVisibility(View.GONE)
        }
        // The emptiness check uses the full plate, not carNumberHint, so a non-familiar plate such
        // as AB123 still yields AB | <length>米 | <type>. A null car length shows as 0米.
        if (TextUtils.isEmpty(offerInfoV2.carNumber)) {
            carInfo.text = "未绑定车辆"
        } else {
            carInfo.text = String.format(
                "%s | %s | %s",
                carNumberHint,
                "${offerInfoV2.carLength?.subZeroAndDot() ?: "0"}米",
                offerInfoV2.carType
            )
        }
        time.text = TimeChangeUtil().formatTimeDifference(offerInfoV2.offerTime)
        currencyView.amount = offerInfoV2.offerAmount.toString().subZeroAndDot()
        // The distance prefix is added only when distance is above zero, so zero or negative
        // distances leave just 更多资料.
        distance.text = String.format(
            "%s更多资料",
            if (offerInfoV2.distance > 0.0) "距离" + offerInfoV2.distance.toString()
                .subZeroAndDot() + "km，" else ""
        )
    }
}
