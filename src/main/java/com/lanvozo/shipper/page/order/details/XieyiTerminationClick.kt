/*
 * Click handler that opens the transport termination agreement. It passes the termination contract
 * id from the order's agreement info to the activity's startXieyi.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.OrderDetailBean
import com.jm.shapewidget.widget.shapewidget.ShapeTextView

/**
 * 运输终止协议
 */
class XieyiTerminationClick(
    private val data: OrderDetailBean,
    private val activity: OrderDetailActivity
) : (ShapeTextView) -> Unit {
    override fun invoke(view: ShapeTextView) {
        val transportTerminationAgreementForShipperContractId =
            data.agreementInfo.transportTerminationAgreementForShipperContractId
        activity.startXieyi(transportTerminationAgreementForShipperContractId)
    }
}
