/*
 * Replies to a Flutter method call with the edited goods info from EditWholeGoodsInfoDialog. The
 * union order number is sent under the key "sourceId".
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.order.create.EditWholeGoodsInfoDialog

import io.flutter.plugin.common.MethodChannel

class WholeGoodsInfoEditCallBack(private val result: MethodChannel.Result) :
    EditWholeGoodsInfoDialog.EditResultCallBack {
    /**
     * A Flutter result may be answered only once, so this callback should fire at most once per
     * call.
     */
    override fun editResult(customerName: String, unionOrderNumber: String) {
        result.success(
            mutableMapOf(
                "customerName" to customerName, "sourceId" to unionOrderNumber
            )
        )
    }
}
