/*
 * Loads and edits freight for a cargo source or a normal order, and asks for the service fee and
 * bid amounts tied to a price. Each public method passes viewModelScope, one of its own LiveData
 * fields and a block calling OrderRepository to the inherited fullRemoteByScope, so the screen
 * watches these fields for every outcome. The fee quote methods build their parameter maps from
 * ChangeFreightModel or NormalFreightModel, the types that getFreightModel and
 * getNormalFreightModel carry. No state is shared between calls apart from the repository.
 */
package com.lanvozo.shipper.page.order.details.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.ChangeFreightModel
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.NormalFreightModel
import com.lanvozo.shipper.bean.OrderServiceMoneyModel
import com.lanvozo.shipper.bean.ServiceMoney
import com.lanvozo.shipper.page.order.details.repository.OrderRepository

class ChangeFreightVM : JBaseViewModel() {

    /**
     * Created on the first request, then reused by every later call on this ViewModel.
     */
    private val orderRepository by lazy {
        OrderRepository()
    }

    val freightModel = MutableLiveData<RemoteData<ChangeFreightModel>>()

    val result = MutableLiveData<RemoteData<Any>>()

    /**
     * Lazy, so this LiveData exists only once something reads the field; the plain fields are
     * created with the ViewModel.
     */
    val serviceMoney: MutableLiveData<RemoteData<ServiceMoney>> by lazy {
        MutableLiveData()
    }
    val orderServiceMoney: MutableLiveData<RemoteData<OrderServiceMoneyModel>> by lazy {
        MutableLiveData()
    }
    val orderResult = MutableLiveData<RemoteData<Any>>()

    val normalFreightModel: MutableLiveData<RemoteData<NormalFreightModel>> = MutableLiveData()

    val changeResult = MutableLiveData<RemoteData<String>>()

    val configChargeBacksInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val mBidMoney = MutableLiveData<RemoteData<BidMoney>>()
    fun getFreightModel(sourceNumber: String) {
        fullRemoteByScope(
            viewModelScope,
            freightModel
        ) {
            orderRepository.freightDetail(sourceNumber)
        }
    }

    /**
     * Callers may pass another config code, but the second argument is always "SHIPPER".
     */
    fun requestConfigChargebacks(code:String="BULK_FEECUT_SET") {
        fullRemoteByScope(
            viewModelScope,
            configChargeBacksInsurance
        ) {
            orderRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun getNormalFreightModel(sourceNumber: String) {
        fullRemoteByScope(viewModelScope, normalFreightModel) {
            orderRepository.normalFreightDetail(sourceNumber)
        }
    }

    fun update(param: Map<String, Any>) {
        fullRemoteByScope(
            viewModelScope,
            result
        ) {
            orderRepository.updatePrice(param)
        }
    }

    fun editOrderFreight(param: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, changeResult) {
            orderRepository.editOrderFreight(param)
        }
    }

    fun requestServiceMoney(
        toPayForAmount: String,
        prepaidAmount: String,
        prepaidOilCardAmount: String,
        receiptAmount: String,
        infoFee: String,
        chargebacks: String,
        freightModel: ChangeFreightModel
    ) {

        // A null paymentMethod is sent as "20"; isExtraFreight is copied from the model unchanged.
        val map = mutableMapOf<String, Any>(
            "paymentMethod" to (freightModel.paymentMethod ?: "20"),
            "isExtraFreight" to freightModel.isExtraFreight
        ).apply {
            // 费率模板ID
            freightModel.feeRateTemplate?.let {
                put("feeRateTemplate", it.toInt())
            }
            // 标准费率
            freightModel.standardRate?.let {
                put("standardRate", it.toDouble())
            }
            // 油卡返点费率
            freightModel.oilCardRebateRate?.let {
                put("oilCardRebateRate", it.toDouble())
            }
        }

        // Each amount is tagged with a fixed freightType code and sent as the caller's string.
        // Only chargebacks gets a default: "" becomes "0". An empty infoFee is still sent as "".
        map["offerDetailList"] =
            listOf(
                mapOf("freightType" to 2, "freightMoney" to prepaidAmount),
                mapOf("freightType" to 3, "freightMoney" to toPayForAmount),
                mapOf("freightType" to 4, "freightMoney" to receiptAmount),
                mapOf("freightType" to 5, "freightMoney" to prepaidOilCardAmount),
                mapOf("freightType" to 62, "freightMoney" to infoFee),
                mapOf("freightType" to 61, "freightMoney" to chargebacks.ifEmpty { "0" })
            )
        // The map is finished before the request starts, so the block only reads it.
        fullRemoteByScope(viewModelScope, serviceMoney) {
            orderRepository.requestServiceMoney(
                map
            )
        }
    }

    fun getBidMoney(isExtraFreight:Int,price:String,cargoSourceNumber:String){
        fullRemoteByScope(viewModelScope, mBidMoney) {
            // Unlike requestServiceMoney, this map is built inside the block, so it is assembled
            // only when that block runs.
            val map = mapOf(
                "isExtraFreight" to isExtraFreight,
                "price" to price,
                "cargoSourceNumber" to cargoSourceNumber,
            )
            orderRepository.getBidMoney(map)
        }
    }
    /**
     * 修改普通订单价格显示服务费
     */
    fun requestOrderServiceMoney(freightModel: NormalFreightModel) {

        // The detail list is passed as the model holds it, with no per-item conversion.
        val map = mutableMapOf<String, Any>().apply {
            put("orderNumber", freightModel.orderNumber)
            put("freightDetailModelList", freightModel.detailModelList)
            put("hasServiceMoney", freightModel.hasServiceMoney)
        }
        fullRemoteByScope(viewModelScope, orderServiceMoney) {
            orderRepository.requestOrderServiceMoney(map)
        }
    }
}
