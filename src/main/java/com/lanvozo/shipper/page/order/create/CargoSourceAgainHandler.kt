/*
 * Refills the order form from an earlier cargo source, then passes the bean to the view model's
 * orderAgain with false.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.CargoSourceAgainBean

internal class CargoSourceAgainHandler(
    private val activity: PlatformFindCarActivity,
// 再来一单。
) : (CargoSourceAgainBean) -> Unit
{
    override fun invoke(bean: CargoSourceAgainBean) {

        val cargoSourceRemark = bean.cargoSourceRemark

        activity.remarkStr = cargoSourceRemark
        activity.viewBind.tvRemark.text =
            if (cargoSourceRemark != null && cargoSourceRemark.length > 4) {
                // Only the first four characters are shown, so "ABCDEF" becomes "ABCD..."; the
                // full text stays in remarkStr.
                cargoSourceRemark.subSequence(0, 4).toString() + "..."
            } else cargoSourceRemark

        //是否需要回单
        activity.viewBind.swHuidan.isChecked = (bean.needReceipt == 1)
        activity.mCreateWholeVM.orderAgain(bean, false)


    }

}
