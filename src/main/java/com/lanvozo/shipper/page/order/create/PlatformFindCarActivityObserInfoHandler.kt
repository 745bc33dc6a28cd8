/*
 * Switches the order page between two layouts whenever the special line info changes. Null shows
 * the price and qiang groups, while non-null shows the coupon and special groups. The agent group
 * is hidden in both cases.
 */
package com.lanvozo.shipper.page.order.create

import androidx.core.view.isVisible
import com.lanvozo.shipper.bean.SpecialCarInfo

/**
 * 专线信息发生变化
 */
class PlatformFindCarActivityObserInfoHandler(private val activity: PlatformFindCarActivity) :
    (SpecialCarInfo?) -> Unit {

    override fun invoke(info: SpecialCarInfo?) {
        if (info == null) {
            activity.viewBind.priceGroup.isVisible = true
            activity.viewBind.couponGroup.isVisible = false
            activity.viewBind.agentGroup.isVisible = false

            // 规格专线
            activity.viewBind.specialGroup.isVisible = false
            activity.viewBind.qiangGroup.isVisible = true
        } else {
            activity.viewBind.priceGroup.isVisible = false
            activity.viewBind.couponGroup.isVisible = true
            activity.viewBind.agentGroup.isVisible = false

            // 规格专线
            activity.viewBind.specialGroup.isVisible = true
            activity.viewBind.qiangGroup.isVisible = false
            // Only the non-null branch calls showDetailsPrice, after the coupon and special groups
            // have been made visible.
            activity.showDetailsPrice()
        }
    }
}
