/*
 * Writes the given amount into the hint: the driver pays this deposit to take the order and gets
 * it back when the order is signed.
 */
package com.lanvozo.shipper.page.order.create

class ServiceFeeHintObserver(val activity: CreateWholeTruckActivity) : (String) -> Unit {
    override fun invoke(str: String) {
        activity.viewBind.include.tvHint.text = "司机支付押金 $str 元接单，订单签收押金退回司机"
    }
}
