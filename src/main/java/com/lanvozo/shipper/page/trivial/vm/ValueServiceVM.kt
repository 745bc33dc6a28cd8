/*
 * Holds the value-added-service screen's state and fetches its remote data. Callers read and write
 * the address fields, the result object and the two lookup maps directly. Each request method
 * gives viewModelScope, the matching LiveData and a block calling the repository to
 * fullRemoteByScope. Each LiveData is created lazily on first read and carries RemoteData
 * wrappers.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.PriceConfig
import com.lanvozo.shipper.bean.zero.SelectServiceTypeInfo
import com.lanvozo.shipper.bean.zero.SelectTitleEntity
import com.lanvozo.shipper.bean.zero.ServiceConfig
import com.lanvozo.shipper.bean.zero.ServiceType
import com.lanvozo.shipper.bean.zero.ServiceValueResult
import com.lanvozo.shipper.page.trivial.repository.ValueServiceRepository

class ValueServiceVM : JBaseViewModel() {

	private val valueServiceRepository = ValueServiceRepository()

	/** A LiveData made on first use. */
	private fun <T> value() = lazy { MutableLiveData<T>() }

    var unloaddAddressInfo: AddressInfo? = null

    var serviceValueResult = ServiceValueResult()

    //地址信息
    var sendAddressInfo: AddressInfo? = null

	/**
	 * Starts empty and is filled only by outside callers, since no code here writes to it; a
	 * repeated key replaces the earlier entry.
	 */
	val mapService = mutableMapOf<String, SelectServiceTypeInfo>()

	val mapServiceType = mutableMapOf<String, ServiceType>()

	// 回单服务 - 回单份数
	val receiptTypeList by value<RemoteData<List<SelectTitleEntity>>>()

	// 服务类型列表
	val serviceTypeList by value<RemoteData<List<ServiceType>>>()

	// 服务配置信息
	val serviceConfig by value<RemoteData<ServiceConfig>>()

	// 价格配置信息
	val priceConfig by value<RemoteData<PriceConfig>>()

	fun requestReceiptType(lineType: String) {
		// The block only calls the repository, and fullRemoteByScope receives it together with
		// receiptTypeList, so each call targets that one LiveData.
		viewModelScope.fullRemoteByScope(receiptTypeList) {
			valueServiceRepository.requestReceiptType(lineType)
		}
	}

	// 服务配置信息
	fun requestServiceConfig(pickUpId: String, lineType: String) {
		viewModelScope.fullRemoteByScope(serviceConfig) {
			valueServiceRepository.requestServiceConfig(pickUpId, lineType)
		}
	}

    // 服务类型列表
    fun requestServicetType(lineType: String) {
        viewModelScope.fullRemoteByScope(serviceTypeList) {
            valueServiceRepository.requestServicetType(lineType)
        }
    }

	// 价格配置信息
	fun requestPriceConfig(lineType: String, pickUpId: String) {
		viewModelScope.fullRemoteByScope(priceConfig) {
			valueServiceRepository.requestPriceConfig(lineType, pickUpId)
		}
	}

	// 保价费用信息
	val insuredPrice by value<RemoteData<Double>>()

	// 电话配置
	val phone by value<RemoteData<String>>()

	fun requestInsuredPrice(params: Map<String, Any>) {
		// Same pattern as the methods above, but fullRemoteByScope is called with the scope as its
		// first argument rather than as an extension on viewModelScope.
		fullRemoteByScope(viewModelScope, insuredPrice) {
			valueServiceRepository.requestInsuredPrice(params)
		}
	}

	fun requestPhoneConfig() {
		fullRemoteByScope(viewModelScope, phone) {
			valueServiceRepository.requestPhoneConfig()
		}
	}

	/**
	 * 清除回单相关信息
	 */
	fun clearReceiptInfo() {
		// Clears only the six receipt fields on the existing object and keeps its other fields, so
		// references already held to serviceValueResult still see the change.
		serviceValueResult.apply {
			receiptTotal = null
			receiptAddress = null
			receiptContactName = null
			receiptContactPhone = null
			firstAddress = null
			addressDetail = null
		}
	}
}
