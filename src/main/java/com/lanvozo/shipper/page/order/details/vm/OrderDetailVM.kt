/*
 * Drives one order's detail screen: most requests read the shared orderNumber set by
 * initOrderNumber, and each request method passes a repository call to fullRemoteByScope in
 * viewModelScope along with the LiveData for that request. Order data, error details, revocation
 * and confirmation go through OrderRepository, evaluation state through EvaluateRepository, and
 * two config lookups through CommonRepository.
 */
package com.lanvozo.shipper.page.order.details.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.ErrItemBean
import com.lanvozo.shipper.bean.OrderDetailBean
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.order.details.repository.EvaluateRepository
import com.lanvozo.shipper.page.order.details.repository.OrderRepository

class OrderDetailVM : JBaseViewModel() {

    /**
     * Reading this before initOrderNumber throws UninitializedPropertyAccessException; the request
     * lambdas read it when they run, but requestConfirmReceipt reads it at once while building
     * params.
     */
    lateinit var orderNumber: String

    val orderDetailLD = MutableLiveData<RemoteData<OrderDetailBean>>()
    val editOrderNumberInfo = MutableLiveData<RemoteData<Any>>()
    val bulkOrderRevokeSignResult = MutableLiveData<RemoteData<Any>>()

    private val orderRepository by lazy { OrderRepository() }
    private val mEvaluateRepository by lazy { EvaluateRepository() }
    val errDetail = MutableLiveData<RemoteData<List<ErrItemBean>>>()

    var isEvaluateEd = MutableLiveData<RemoteData<Boolean>>()

    fun initOrderNumber(orderNumber: String) {
        this.orderNumber = orderNumber
    }

    fun getOrderDetail() {
        fullRemoteByScope(
            viewModelScope,
            orderDetailLD,
            {
                orderRepository.orderDetail(orderNumber)
            }
        )
    }

    /**
     * 批量运单撤销签收
     */
    fun bulkOrderRevokeSign() {
        fullRemoteByScope(
            viewModelScope,
            bulkOrderRevokeSignResult,
            {
                orderRepository.bulkOrderRevokeSign(orderNumber)
            }
        )
    }

    /**
     * Uses its own orderNumber argument rather than the property, so it works without
     * initOrderNumber; the customer name is sent under the key customName.
     */
    fun editOrderNumberInfo(orderNumber: String, customerName: String, unionOrderNumber: String) {
        val map = mutableMapOf<String, Any>(
            "orderNumber" to orderNumber,
            "customName" to customerName,
            "unionOrderNumber" to unionOrderNumber,

            )

        fullRemoteByScope(
            viewModelScope,
            editOrderNumberInfo,
            {
                orderRepository.editOrderNumberInfo(map)
            }
        )
    }

    /**
     * 运单确认收货
     */
    fun requestConfirmReceipt(): MutableLiveData<RemoteData<Any>> {

        // A new LiveData is made on every call, created at its first access in the
        // fullRemoteByScope call, so callers must observe the returned instance and separate calls
        // share no results.
        val confirmReceiptResult by lazy {
            MutableLiveData<RemoteData<Any>>()
        }
        val params = mutableMapOf<String, Any>("number" to orderNumber)

        fullRemoteByScope(
            viewModelScope,
            confirmReceiptResult,
            {
                orderRepository.requestConfirmReceipt(params)
            }
        )
        return confirmReceiptResult
    }

    fun errDetail() {
        fullRemoteByScope(
            viewModelScope,
            errDetail,
            {
                orderRepository.errDetail(orderNumber)
            }
        )
    }

    // Evaluated when the evaluation query succeeds; any failure counts as not evaluated
    fun initEvaluateState() {
        fullRemoteByScope(
            viewModelScope,
            isEvaluateEd,
            {
                // Example: if multiByOrderNum throws, getOrNull gives null and the block yields
                // false; any non-null return yields true, whatever it contains.
                val res = kotlin.runCatching {
                    val map = mapOf(
                        "associatedCode" to orderNumber,
                        "orderType" to "wholeCar",
                        "evaluate" to "shipper",
                        "beEvaluate" to "driver"
                    )
                    mEvaluateRepository.multiByOrderNum(map)
                }.getOrNull()
                res != null
            }
        )
    }

    // 是否显示抢单按钮
    val configValue = MutableLiveData<RemoteData<ConfigCodeValue>>()
    /**
     * With no arguments it asks for the grab-order button config under user type COMMON; the
     * insurance variant below differs only in code, user type and target LiveData.
     */
    fun requestConfigValue(
        code: String = "APP_SHOW_ORDER_GRAP_BUTTON",
        userTypeCode: String = "COMMON"
    ) =
        fullRemoteByScope(
            viewModelScope,
            liveData = configValue,
            block = {
                mCommonRepository.requestConfigValueString(code, userTypeCode)
            }
        )

    // 保险配置
    val insuranceNoticeConfigValue = MutableLiveData<RemoteData<ConfigCodeValue>>()
    fun requestInsuranceNoticeConfigValue(
        code: String = "SECURE_GUIDE_HWB_SET",
        userTypeCode: String = "SHIPPER"
    ) =
        fullRemoteByScope(
            viewModelScope,
            liveData = insuranceNoticeConfigValue,
            block = {
                mCommonRepository.requestConfigValueString(code, userTypeCode)
            }
        )

    /**
     * Declared after the methods that use it; this works because their lambdas read it only when
     * run, after construction, whereas an initializer above this line reading it directly would
     * see null.
     */
    private val mCommonRepository = CommonRepository()
}
