/*
 * Click handler for the shipper agreement button, which opens the agreement by the shipper
 * contract id from the order's agreement info.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.OrderDetailBean
import com.jm.shapewidget.widget.shapewidget.ShapeTextView

/**
 * 协议 货主协议 按钮
 */

class XieyiShipperClick(
    private val data: OrderDetailBean,
    private val activity: OrderDetailActivity
) : (ShapeTextView) -> Unit {
    override fun invoke(view: ShapeTextView) {
        val shipperContractId = data.agreementInfo.shipperContractId
        // An empty contract id opens the activity's web page through startWebViewUrl instead of
        // startXieyi.
        if (shipperContractId.isEmpty()) {
            activity.startWebViewUrl()
        } else {
            activity.startXieyi(shipperContractId)
        }
    }
}
