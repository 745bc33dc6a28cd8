/*
 * Puts the risk-order appeal prompt in tvOrderLog unless the loaded order's approveAppeal is 20.
 * When no detail is loaded, the null value differs from 20, so the prompt is shown.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.ErrItemBean

class RiskOrderTipUpdater(
    private val activity: OrderDetailActivity
) : Function1<List<ErrItemBean>, Unit> {
    override fun invoke(it: List<ErrItemBean>) {
        if (activity.mOrderDetailVM.orderDetailLD.value?.data?.approveAppeal != 20)
            activity.viewBind.tvOrderLog.text =
                "被判定为风险单，请尽快申诉，避免影响结算"
    }
}
