/*
 * Holds the state of a value-added service screen. Each request method hands fullRemoteByScope the
 * viewModelScope, its own LiveData and a block that calls ValueServiceRepository, so the screen
 * observes one stream per request. The addresses, serviceValueResult and the two maps are plain
 * fields that keep the screen's choices between calls, and clearReceiptInfo resets only the
 * receipt part of that result.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.activity.trivial.repository.ValueServiceRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.entity.zero.PriceConfig
import com.lanvozo.shipper.entity.zero.SelectServiceTypeInfo
import com.lanvozo.shipper.entity.zero.SelectTitleEntity
import com.lanvozo.shipper.entity.zero.ServiceConfig
import com.lanvozo.shipper.entity.zero.ServiceType
import com.lanvozo.shipper.entity.zero.ServiceValueResult

class ValueServiceVM : JBaseViewModel() {
    var sendAddressInfo: AddressInfo? = null
    var unloaddAddressInfo: AddressInfo? = null
    private val valueServiceRepository = ValueServiceRepository()
    /**
     * A var, so the instance can be replaced; clearReceiptInfo changes whichever instance is
     * current when it is called.
     */
    var serviceValueResult = ServiceValueResult()
    val mapService = mutableMapOf<String, SelectServiceTypeInfo>()  //服务列表所有类型
    /**
     * This class only declares it; entries are added and read by callers.
     */
    val mapServiceType = mutableMapOf<String, ServiceType>()

    /**
     * Each LiveData here is lazy, so it is created on first access and the observer and the
     * request method share that one instance.
     */
    val receiptTypeList: MutableLiveData<RemoteData<List<SelectTitleEntity>>> by lazy {
        MutableLiveData<RemoteData<List<SelectTitleEntity>>>()
    }

    val serviceTypeList: MutableLiveData<RemoteData<List<ServiceType>>> by lazy {
        MutableLiveData<RemoteData<List<ServiceType>>>()
    }

    val serviceConfig: MutableLiveData<RemoteData<ServiceConfig?>> by lazy {
        MutableLiveData<RemoteData<ServiceConfig?>>()
    }

    val priceConfig: MutableLiveData<RemoteData<PriceConfig?>> by lazy {
        MutableLiveData<RemoteData<PriceConfig?>>()
    }

    val insuredPrice: MutableLiveData<RemoteData<Double>> by lazy {
        MutableLiveData<RemoteData<Double>>()
    }
    val phone: MutableLiveData<RemoteData<String>> by lazy {
        MutableLiveData<RemoteData<String>>()
    }

    fun requestReceiptType(lineType: String) {
        this.fullRemoteByScope(viewModelScope, receiptTypeList) {
            valueServiceRepository.requestReceiptType(lineType)
        }
    }

    /**
     * Takes pickUpId before lineType, while requestPriceConfig takes them the other way round;
     * each passes them to the repository in its own order.
     */
    fun requestServiceConfig(pickUpId: String, lineType: String) {
        this.fullRemoteByScope(viewModelScope, serviceConfig) {
            valueServiceRepository.requestServiceConfig(pickUpId, lineType)
        }
    }

    fun requestServicetType(lineType: String) {
        this.fullRemoteByScope(viewModelScope, serviceTypeList) {
            valueServiceRepository.requestServicetType(lineType)
        }
    }

    fun requestPriceConfig(lineType: String, pickUpId: String) {
        this.fullRemoteByScope(viewModelScope, priceConfig) {
            valueServiceRepository.requestPriceConfig(lineType, pickUpId)
        }
    }

    /**
     * The params map goes to the repository unchanged.
     */
    fun requestInsuredPrice(params: Map<String, Any>) {
        this.fullRemoteByScope(viewModelScope, insuredPrice) {
            valueServiceRepository.requestInsuredPrice(params)
        }
    }

    fun requestPhoneConfig(){
        this.fullRemoteByScope(viewModelScope, phone) {
            valueServiceRepository.requestPhoneConfig()
        }
    }

    /**
     * Sets six receipt fields to null and leaves the other fields of serviceValueResult and every
     * LiveData untouched.
     */
    fun clearReceiptInfo() {
        serviceValueResult.receiptTotal = null
        serviceValueResult.receiptAddress = null
        serviceValueResult.receiptContactName = null
        serviceValueResult.receiptContactPhone = null
        serviceValueResult.firstAddress = null
        serviceValueResult.addressDetail = null
    }
}
