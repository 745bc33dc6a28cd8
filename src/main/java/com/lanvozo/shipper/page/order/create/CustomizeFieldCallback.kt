/*
 * Passes the custom field query result to the activity's checkShowCustomizeAble; a failure passes
 * an empty list, so it takes the same path as a query that found no fields.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.CustomizeField

/**
 * 查询客户自定义字段
 */
class CustomizeFieldCallback(
    private val activity: BulkShipmentActivity,
) : RemoteDataCall<List<CustomizeField>?> {
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(data: List<CustomizeField>?) {
        activity.checkShowCustomizeAble(data)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.checkShowCustomizeAble(ArrayList())
    }
}
