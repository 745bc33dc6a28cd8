/*
 * Click handler that opens the amendment agreement. It passes the amendment contract id from the
 * order's agreement info to the activity's startXieyi.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.OrderDetailBean
import com.jm.shapewidget.widget.shapewidget.ShapeTextView

/**
 * 补充协议
 */

class XieyiAmendmentClick(
    private val data: OrderDetailBean,
    private val activity: OrderDetailActivity
) : (ShapeTextView) -> Unit {
    override fun invoke(view: ShapeTextView) {
        val amendmentAgreementForShipperContractId =
            data.agreementInfo.amendmentAgreementForShipperContractId
        activity.startXieyi(amendmentAgreementForShipperContractId)
    }
}
