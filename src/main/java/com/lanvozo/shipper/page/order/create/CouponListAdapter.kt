/*
 * Renders one CouponDetail per row of the coupon dialog's list. Rows for unusable coupons are
 * dimmed and show a status image instead of the checkbox. The checkbox and the description's
 * expanded state come from the item's checked and expand flags, which the dialog flips before
 * calling notifyItemChanged. Only ll_tips is registered as a child click target, so only taps on
 * it reach the child click listener.
 */
package com.lanvozo.shipper.page.order.create

import android.content.res.ColorStateList
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.CouponDetail

class CouponListAdapter : BaseQuickAdapter<CouponDetail, BaseViewHolder>(R.layout.item_coupon_detail) {
    init {
        addChildClickViewIds(R.id.ll_tips)
    }

    override fun convert(holder: BaseViewHolder, item: CouponDetail) {
        // Unusable coupons are drawn at half opacity, but the row stays clickable; the dialog
        // ignores their taps.
        holder.getView<LinearLayout>(R.id.root).alpha = if (item.canUse) 1f else 0.5f
        holder.getView<TextView>(R.id.tv_tag).backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, if (item.businessType == 1) R.color.color_4a7bee else R.color.color_ff9b00))
        // A usable coupon shows cb_choose and hides iv_status, and an unusable one does the
        // reverse. couponType 2 swaps tv_unit for tv_unit_str, and a null or empty useDesc falls
        // back to the fixed no-threshold text.
        holder.setText(R.id.tv_tag, if (item.businessType == 1) "零担" else "专车")
            .setText(R.id.tv_money, item.priceDesc)
            .setGone(R.id.cb_choose, !item.canUse)
            .setGone(R.id.iv_status, item.canUse)
            .setVisible(R.id.tv_unit, item.couponType != 2)
            .setVisible(R.id.tv_unit_str, item.couponType == 2)
            .setText(R.id.tv_useDesc, if (item.useDesc == null || item.useDesc!!.isEmpty())
                "无使用门槛"
            else item.useDesc)
            .setText(R.id.tv_name, item.giftPackageName)
            .setText(R.id.tv_time, "${item.startDateStr}-${item.endDateStr}")
            .setText(R.id.tv_description, item.description)
            .setImageResource(
                R.id.iv_status, when (item.couponStatus) {
                    // Only statuses 15, 40 and 20 get their own image; any other code shows the
                    // expired image. Status 15 is also the only case that shows tv_lock_tips.
                    15 -> R.drawable.img_coupon_locked
                    40 -> R.drawable.img_coupon_timeout
                    20 -> R.drawable.img_coupon_used
                    else -> R.drawable.img_coupon_expired
                }
            )
            .setGone(R.id.tv_lock_tips, item.couponStatus != 15)
            .setText(R.id.tv_lock_tips, "已被货源${item.goodsNumber}锁定")
        // Checked state is rebound on every bind, so a recycled view always mirrors its item's
        // flag.
        holder.getView<CheckBox>(R.id.cb_choose).isChecked = item.checked
        // An expanded description may show up to 100 lines, and the arrow turns 180 degrees to
        // match.
        holder.getView<TextView>(R.id.tv_description).maxLines = if (item.expand) 100 else 1
        holder.getView<ImageView>(R.id.iv_expand).rotation = if (item.expand) 180f else 0f
    }
}
