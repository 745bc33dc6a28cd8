/*
 * Binds one driver offer per row for the grab-order screen, with rows styled and filled
 * differently depending on the tab they belong to. Each bind resets the row background, flag
 * badges and info lines from the offer data. This matters because the holders are recycled. Clicks
 * on the avatar, more, assign, view-offer and call views are registered once in init. Those clicks
 * are then delivered through the base adapter's child click listener, which the hosting screen
 * sets up.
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
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.extension.desensitizePhoneNumber
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.page.order.details.snatch.SnatchTabFragment

class SnatchDriverAdapter(items: List<GrabDriverOffer>, val tabIndex: Int) :
    BaseQuickAdapter<GrabDriverOffer, BaseViewHolder>(R.layout.item_snatch_driver, items.toMutableList()) {

    /**
     * Registered once per adapter so the host's child-click listener receives taps on these five
     * views.
     */
    init {
        addChildClickViewIds(
            R.id.iv_avatar,
            R.id.ll_more,
            R.id.tv_assign_driver,
            R.id.tv_view_offer,
            R.id.tv_call_phone
        )
    }

    override fun convert(holder: BaseViewHolder, offerInfo: GrabDriverOffer) {
        // Only the row whose position equals the last data index gets the rounded bottom-corner
        // background. Every other row gets the plain one, so a recycled former last row is reset.
        if (holder.adapterPosition == getDefItemCount() - 1) {
            holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_snatch_bottom_corner)
        } else {
            holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_snatch_bottom)
        }
        val ivAvatar: ImageView = holder.getView(R.id.iv_avatar)
        val tvName: TextView = holder.getView(R.id.tv_name)
        val tvFamiliarCar: TextView = holder.getView(R.id.tv_familiar_flag)
        val tvOffer: TextView = holder.getView(R.id.tv_offer_flag)
        val tvContact: TextView = holder.getView(R.id.tv_contact_flag)
        val tvMissing: TextView = holder.getView(R.id.tv_missing_flag)
        val tvCarInfo: TextView = holder.getView(R.id.tv_car_info)
        val tvInfo1: TextView = holder.getView(R.id.tv_info_1)
        val tvInfo2: TextView = holder.getView(R.id.tv_info_2)
        val tvViewOffer: TextView = holder.getView(R.id.tv_view_offer)
        if (offerInfo.driverOffer) {
            // 显示查看报价
            tvViewOffer.visibility = View.VISIBLE
        } else {
            tvViewOffer.visibility = View.GONE
        }
        Glide.with(context)
            .load(offerInfo.driverLogo)
            .circleCrop()
            .placeholder(R.mipmap.image_driver_default)
            .into(ivAvatar)
        if (!TextUtils.isEmpty(offerInfo.driverName)) {
            tvName.text = offerInfo.driverName
        } else {
            // Falls back to the masked phone number when the name is null or empty. A null phone
            // becomes an empty string before masking.
            tvName.text = (offerInfo.driverPhone ?: "").desensitizePhoneNumber()
        }
        var carNumber = offerInfo.carNumber
        // A driver counts as a familiar car if either flag is set. Otherwise only the first two
        // characters of the plate are shown, so a seven-character plate is cut to two.
        if (offerInfo.familiarCar || offerInfo.isShipperFamiliarCar == 1) {
            // 常用车
            tvFamiliarCar.visibility = View.VISIBLE
        } else {
            // 车牌只显示前两位
            tvFamiliarCar.visibility = View.GONE
            carNumber = offerInfo.carNumber?.take(2)
        }
        if (offerInfo.driverOffer) {
            // 报价了
            tvOffer.visibility = View.VISIBLE
        } else {
            tvOffer.visibility = View.GONE
        }
        // Both call-state badges are hidden first so a recycled row never keeps a badge from its
        // previous offer.
        tvMissing.visibility = View.GONE
        tvContact.visibility = View.GONE
        // 10 未接通
        if (offerInfo.callState != null && offerInfo.callState == 10) {
            tvMissing.visibility = View.VISIBLE
        } else if (offerInfo.callState != null && offerInfo.callState == 20) {
            tvContact.visibility = View.VISIBLE
        }
        // The empty check uses the full plate, not the possibly truncated one. A null car length
        // is shown as "0" before subZeroAndDot is applied.
        if (TextUtils.isEmpty(offerInfo.carNumber)) {
            tvCarInfo.text = "未绑定车辆"
        } else {
            tvCarInfo.text = "${carNumber} | ${(offerInfo.carLength ?: "0").subZeroAndDot()}米 | ${offerInfo.carType}"
        }

        // Intent and contact tabs show the time and location. The recommend tab shows only the
        // location. For any other tab value, both info views are left as they are.
        if (tabIndex == SnatchTabFragment.TAB_INTENT_DRIVER || tabIndex == SnatchTabFragment.TAB_CONTACT_DRIVER) {
            tvInfo1.visibility = View.VISIBLE
            tvInfo2.visibility = View.VISIBLE
            tvInfo1.text = offerInfo.createTime.toString()
            tvInfo2.text = offerInfo.driverLocation.toString()
        } else if (tabIndex == SnatchTabFragment.TAB_RECOMMEND) {
            tvInfo1.visibility = View.VISIBLE
            tvInfo2.visibility = View.GONE
            tvInfo1.text = offerInfo.driverLocation.toString()
        }
    }
}
