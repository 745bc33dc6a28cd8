/*
 * Sends the edit dialog's result back to Flutter as a map, publishing unionOrderNumber under the
 * key sourceId.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.page.order.create.EditWholeGoodsInfoDialog

import io.flutter.plugin.common.MethodChannel

/**
 * 接受弹窗的结果处理并转发给Flutter
 */
class EditResultForwarder : EditWholeGoodsInfoDialog.EditResultCallBack {
    private val result: MethodChannel.Result

    override fun editResult(customerName: String, unionOrderNumber: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["customerName"] = customerName
        map["sourceId"] = unionOrderNumber
        // A MethodChannel.Result takes one reply, so editResult should fire once per request.
        result.success(map)
    }

    constructor(result: MethodChannel.Result) {
        this.result = result
    }
}
