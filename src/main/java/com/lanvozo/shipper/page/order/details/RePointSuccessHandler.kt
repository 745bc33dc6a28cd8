/*
 * After a driver reassignment succeeds, shows a confirmation toast and reloads the order detail.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils

internal class RePointSuccessHandler(private val activity: SourceDetailActivity) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        ToastUtils.showShort("重新指派司机成功！")
        activity.mCargoSourceDetailVM.getOrderDetail()
    }
}
