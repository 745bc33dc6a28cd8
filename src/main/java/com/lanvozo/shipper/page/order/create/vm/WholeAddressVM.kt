/*
 * Holds the state of an address-entry screen and starts its remote calls: district lookup by id
 * and by keyword, speech configuration, parsing free text into an address, a lookup by file URL,
 * an address detail lookup from coordinates, address-book deletion and address update. Each
 * request passes a repository call to fullRemoteByScope in viewModelScope, together with the
 * LiveData meant to receive its result. Only updateAddress creates that LiveData per call. The
 * rest share one field per request type, and only the district lookup cancels an earlier request.
 */
package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.DistrictBean
import com.lanvozo.shipper.bean.DistrictSearchBean
import com.lanvozo.shipper.bean.zero.OCResult
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.lanvozo.shipper.page.wholeaddress.repository.AddressRepository
import kotlinx.coroutines.Job

class WholeAddressVM : JBaseViewModel() {

    var addressBean: AddressBean? = null

    private val mCreateWholeRepository = CreateWholeRepository()

    /**
     * Lazy like the other result fields, so each LiveData is created only on its first access.
     */
    val districtBeanList by lazy { MutableLiveData<RemoteData<List<DistrictBean>>>() }

    val districtSearchBeanList by lazy { MutableLiveData<RemoteData<List<DistrictSearchBean>>>() }

    /**获取语音配置*/
    val speechConfig by lazy { MutableLiveData<RemoteData<SpeechConfig>>() }

    /**解析文本得到的地址*/
    val smartAddr by lazy { MutableLiveData<RemoteData<SmartAddr>>() }

    val ocResult by lazy { MutableLiveData<RemoteData<OCResult>>() }

    /**删除地址簿*/
    val deleteResult by lazy { MutableLiveData<RemoteData<Any>>() }

    /**获取详细地址*/
    val gaodeAddress by lazy { MutableLiveData<RemoteData<PopularCity>>() }

    val speechResult by lazy { MutableLiveData<String>() }

    /**记住地址*/
    var saveAddress = true

    /**选择的地址*/
    var selectAddress: MutableLiveData<String> = MutableLiveData()

    /**选择的地址编码*/
    var selectCode: String = ""

    /**拼接的地址编码*/
    var fullCode: String = ""

    private val mAddressRepository by lazy { AddressRepository() }

    fun deleteAddressBook(code: String) {
        fullRemoteByScope(viewModelScope, deleteResult) {
            mCreateWholeRepository.deleteAddressBook(code)
        }
    }

    /**
     * This holds the Job that fullRemoteByScope returned for the previous district request, so
     * getDistrictById can cancel it. It stays null until the first call.
     */
    private var districtJob: Job? = null

    /**
     * A newer request cancels one still in flight, so districtBeanList only ever receives the
     * answer to the latest request.
     */
    fun getDistrictById(id: String?) {
        districtJob?.cancel()
        districtJob = fullRemoteByScope(viewModelScope, districtBeanList) {
            mCreateWholeRepository.getDistrictById(id)
        }
    }

    /**
     * Every keyword search sends the fixed level "3" alongside the keywords. An empty keywords
     * string is still sent as it is.
     */
    fun highlightSearch(keywords: String) {
        val map = mutableMapOf<String, String>()
        map["keywords"] = keywords
        map["level"] = "3"
        fullRemoteByScope(viewModelScope, districtSearchBeanList) {
            mCreateWholeRepository.highlightSearch(map)
        }
    }

    fun requestSpeechConfig() {
        fullRemoteByScope(viewModelScope, speechConfig) {
            mCreateWholeRepository.requestSpeechConfig()
        }
    }

    fun requestConvertAddr(addr: String) {
        val map = mutableMapOf<String, Any>()
        map["text"] = addr
        fullRemoteByScope(viewModelScope, smartAddr) {
            mCreateWholeRepository.requestConvertAddr(map)
        }
    }

    fun requestOCResult(fileUrl: String) {
        fullRemoteByScope(viewModelScope, ocResult) {
            mCreateWholeRepository.requestOCResult(fileUrl)
        }
    }

    fun requestAddressDetail(lng: String, lat: String) {
        val map = mutableMapOf<String, String>()
        map["lng"] = lng
        map["lat"] = lat
        fullRemoteByScope(viewModelScope, gaodeAddress) {
            mCreateWholeRepository.requestAddressDetail(map)
        }
    }

    /**
     * This resets only addressBean. Selection state such as selectAddress, selectCode and fullCode
     * keeps its values.
     */
    fun clearInfo() {
        this.addressBean = null
    }

    /**
     * Unlike the other requests, each call returns its own new LiveData. A caller must observe the
     * returned object rather than a field, and two updates in a row never share a result holder.
     */
    fun updateAddress(
        detailedAddress: String,
        contactName: String,
        contactPhone: String,
        districtCode: String,
        addressBookCode: String?
    ): MutableLiveData<RemoteData<Any>> {
        val map =
            mutableMapOf<String, String>(
                "detailedAddress" to detailedAddress,
                "contactName" to contactName,
                "contactPhone" to contactPhone,
                "districtCode" to districtCode
            )
        // When there is no address book code, the key is left out of the request entirely rather
        // than sent empty.
        if (addressBookCode != null) {
            map["addressBookCode"] = addressBookCode
        }
        val addressData = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, addressData) {
            mAddressRepository.updateAddress(map)
        }
        return addressData
    }
}
