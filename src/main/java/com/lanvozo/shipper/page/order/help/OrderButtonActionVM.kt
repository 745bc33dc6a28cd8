/*
 * Runs the order-card button actions. Each public method builds a request, hands it to
 * OrderRepository through fullRemoteByScope in viewModelScope, and the outcome is posted to that
 * action's own LiveData. operateNumber carries the cargo source number from one call to the next.
 * checkAssignDriver, requestBindSourceDriver and requestModifyDriver write it, and
 * requestResetSourceDriver reads it. So one of those writers should run before any driver change.
 */
package com.lanvozo.shipper.page.order.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.page.order.details.repository.OrderRepository
import com.lanvozo.shipper.utils.StringUtils

class OrderButtonActionVM : JBaseViewModel() {
    private val mOrderRepository = OrderRepository()

    /**
     * Stays empty until a caller stores a number. requestResetSourceDriver sends whatever this
     * holds as cargoSourceNumber.
     */
    var operateNumber = ""
    val confirmReceiptResult: MutableLiveData<RemoteData<Any>> by lazy { MutableLiveData<RemoteData<Any>>() }
    val createOrDeleteDriverResult: MutableLiveData<RemoteData<String>> by lazy { MutableLiveData<RemoteData<String>>() }
    val result: MutableLiveData<RemoteData<Any>> by lazy { MutableLiveData<RemoteData<Any>>() }
    //抢单
    val snatchOrdersResult: MutableLiveData<RemoteData<Any>> by lazy { MutableLiveData<RemoteData<Any>>() }
    //开通多式联运
    val openBulkSourceResult: MutableLiveData<RemoteData<String>> by lazy { MutableLiveData<RemoteData<String>>() }
    //关闭多式联运
    val closeBulkSourceResult: MutableLiveData<RemoteData<String>> by lazy { MutableLiveData<RemoteData<String>>() }

    /**
     * The order number is sent under the key "number". The outcome lands in confirmReceiptResult.
     */
    fun requestConfirmReceipt(orderNumber: String) {
        val reqBody = mutableMapOf<String, String>()
        reqBody["number"] = orderNumber
        fullRemoteByScope(viewModelScope, confirmReceiptResult) {
            mOrderRepository.requestConfirmReceipt(reqBody)
        }
    }

    fun checkAssignDriver(cargoSourceNumber: String) {
        // Recording the number here makes a later requestResetSourceDriver act on the same cargo
        // source.
        operateNumber = cargoSourceNumber
        fullRemoteByScope(viewModelScope, createOrDeleteDriverResult) {
            mOrderRepository.checkAssignDriver(cargoSourceNumber)
        }
    }


    /**
     * 开通多式联运
     */
    fun openBulkSource(cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, openBulkSourceResult) {
            mOrderRepository.openBulkSource(cargoSourceNumber)
        }
    }


    /**
     * 关闭多式联运
     */
    fun closeBulkSource(cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, closeBulkSourceResult) {
            mOrderRepository.closeBulkSource(cargoSourceNumber)
        }
    }


    /**
     * Optional fields are left out of the body when they are empty strings or null or zero
     * integers. For example, paymentPromiseDays 0 is omitted, while 7 is sent as 7.
     */
    fun requestResetSourceDriver(driverCode: String, takeDriverCode: String, snatchOrders: String, driverPhone: String, paymentPromiseDays: Int?, refundPerformanceBond: Int?) {
        val reqBody = mutableMapOf<String, Any>()
        reqBody["cargoSourceNumber"] = operateNumber
        reqBody["driverCode"] = driverCode

        takeDriverCode.takeIf { it.isNotEmpty() }?.let {
            reqBody["takeDriverCode"] = takeDriverCode
        }

        driverPhone.takeIf { it.isNotEmpty() }?.let {
            reqBody["driverPhone"] = it
        }
        paymentPromiseDays.takeIf { it != null && it != 0 }?.let {
            reqBody["paymentPromiseDays"] = it
        }
        refundPerformanceBond.takeIf { it != null && it != 0 }?.let {
            reqBody["refundPerformanceBond"] = it
        }
        // An empty snatchOrders selects the reassign call, whose outcome goes to result. Any other
        // value selects requestAssignDriver with queryParamSource "1", and the outcome goes to
        // snatchOrdersResult.
        if (StringUtils.isEmpty(snatchOrders)) {
            fullRemoteByScope(viewModelScope, result) {
                mOrderRepository.requestResetSourceDriver(reqBody)
            }
        } else {
            reqBody["queryParamSource"] = "1"
            fullRemoteByScope(viewModelScope, snatchOrdersResult) {
                mOrderRepository.requestAssignDriver(reqBody)
            }
        }
    }

    /**
     * 指派：把选中的司机绑定到货源，结果进 snatchOrdersResult
     */
    fun requestBindSourceDriver(cargoSourceNumber: String, driver: DriverBeanParam) {
        operateNumber = cargoSourceNumber
        // Passing "1" as snatchOrders forces the assign branch. A null driverCode becomes "" and
        // is still sent as driverCode.
        requestResetSourceDriver(driver.driverCode ?: "", "", "1", "", null, null)
    }

    /**
     * 改派：按 driver/takeDriver 重新指派当前货源，结果进 result
     */
    fun requestModifyDriver(params: Map<String, Any?>) {
        (params["orderNumber"] as? String)?.let { operateNumber = it }
        // The empty snatchOrders selects the reassign branch. If orderNumber is absent or not a
        // String, the previous operateNumber is reused. A missing takeDriver gives "", so
        // takeDriverCode is omitted.
        requestResetSourceDriver(
            (params["driver"] as? DriverBeanParam)?.driverCode ?: "",
            (params["takeDriver"] as? DriverBeanParam)?.driverCode ?: "", "", "", null, null
        )
    }
}
