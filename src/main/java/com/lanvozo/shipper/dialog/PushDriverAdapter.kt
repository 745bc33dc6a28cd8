/*
 * Binds each PushDriverInfo to a push_drivers_item row, showing the name with an order count,
 * vehicle details and a round avatar. The call icon is registered as a child click view, so the
 * adapter's child-click listener receives its taps.
 */
package com.lanvozo.shipper.dialog

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.PushDriverInfo
import com.google.android.material.imageview.ShapeableImageView

class PushDriverAdapter : BaseQuickAdapter<PushDriverInfo, BaseViewHolder>(R.layout.push_drivers_item) {

    init {
        // 设置点击事件，添加子 View 的点击事件
        addChildClickViewIds(R.id.imageCall)
    }

    override fun convert(holder: BaseViewHolder, pushDriverInfo: PushDriverInfo) {
        // A null totalOrder is shown as 0.
        holder.getView<TextView>(R.id.tvDriverName).text = pushDriverInfo.realName +"  接单："+ (pushDriverInfo.totalOrder ?: 0)
        // Joins plate number, vehicle type and length with "|" separators, in that order.
        holder.getView<TextView>(R.id.tvDriverMsg).text  = pushDriverInfo.carNumber+"|"+pushDriverInfo.carType+"|"+pushDriverInfo.carLength
        val image = holder.getView<ShapeableImageView>(R.id.imageHeader)
        // Uses the image view's own context, so each row's load follows the lifecycle of whatever
        // hosts the list.
        Glide.with(image.context)
            .load(pushDriverInfo.logo)
            .circleCrop()
            .placeholder(R.drawable.ic_persion) // 设置默认占位图
            .into(image)
    }
}
