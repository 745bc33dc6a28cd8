/*
 * Click handler that opens the insurance contract, using the insure contract id from the order's
 * agreement info.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.OrderDetailBean
import com.jm.shapewidget.widget.shapewidget.ShapeTextView

/**
 * 保险合同
 */
class XieyiInsureClick(
    private val data: OrderDetailBean,
    private val activity: OrderDetailActivity
) : (ShapeTextView) -> Unit {
    override fun invoke(view: ShapeTextView) {
        val insureContractId = data.agreementInfo.insureContractId
        // The extra true argument is passed only by this handler among these agreement clicks.
        activity.startXieyi(insureContractId, true)
    }
}
