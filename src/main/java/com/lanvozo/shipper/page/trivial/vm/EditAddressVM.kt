/*
 * Backs an address-editing screen by starting repository calls on viewModelScope through
 * fullRemoteByScope and exposing their outcome as LiveData of RemoteData. Most request methods
 * create and return a fresh LiveData per call, while requestConvertAddr posts into the shared
 * smartAddr field. Both address lookups, from text and from coordinates, make a second validation
 * call with the resolved area and town codes, and they throw an ApiException when the address
 * cannot be used. The id field, set before saving, decides whether the save request carries an
 * "id" key.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.zero.OCResult
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.page.trivial.repository.ContactAddressRepository

class EditAddressVM : JBaseViewModel() {
    private val contactAddressRepository = ContactAddressRepository()
    /**
     * When non-null it is sent as "id" by addOrUpdateCustomAddress; when null that key is left out
     * of the request.
     */
    var id: String? = null
    val speechResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Shared across calls, so every requestConvertAddr result lands in this one stream rather than
     * in a per-call LiveData.
     */
    val smartAddr: MutableLiveData<RemoteData<SmartAddr>> by lazy { MutableLiveData<RemoteData<SmartAddr>>() }

    /**
     * Each call builds a new LiveData, so callers must observe the returned instance; two calls
     * give two independent streams.
     */
    fun requestSpeechConfig(): MutableLiveData<RemoteData<SpeechConfig>> {
        val request = MutableLiveData<RemoteData<SpeechConfig>>()
        viewModelScope.fullRemoteByScope(
            request,
        ) {
            contactAddressRepository.requestSpeechConfig()
        }
        return request
    }

    fun requestOCResult(fileUrl: String): MutableLiveData<RemoteData<OCResult>> {
        val request = MutableLiveData<RemoteData<OCResult>>()
        viewModelScope.fullRemoteByScope(request) {
            contactAddressRepository.requestOCResult(fileUrl)
        }
        return request
    }

    /**
     * The input text is sent under "text"; the converted address is kept only if the validation
     * step that follows accepts it.
     */
    fun requestConvertAddr(addr: String) {
        val params = mutableMapOf<String, Any>()
        params["text"] = addr

        viewModelScope.fullRemoteByScope(
            smartAddr,
            block = {
                contactAddressRepository.requestConvertAddr(params).apply {
                    val areaCode = districtCode
                    // A null or empty district code stops the chain here, before any validation
                    // request is made.
                    if (areaCode.isNullOrEmpty()) throw ApiException("-1", "该地址不可用")
                    // This map shadows the outer params; the town code comes from the converted
                    // address's streetCode, and addressType is always "1".
                    val params = mutableMapOf<String, Any>().apply {
                        put("areaCode", areaCode)
                        put("townCode", streetCode)
                        put("addressType", "1")
                    }
                    val result = contactAddressRepository.requestValidateZeroAddress(params)
                    // apply returns the converted address only when canUse is true; otherwise the
                    // throw ends the block without a value.
                    if (!result.canUse) throw ApiException("-1", "该地址不可用")
                }
            },
        )
    }

    fun requestAddressDetail(lng: String, lat: String): MutableLiveData<RemoteData<PopularCity>> {
        val params = mutableMapOf<String, String>()
        params["lng"] = lng
        params["lat"] = lat
        val request = MutableLiveData<RemoteData<PopularCity>>()
        // Unlike requestConvertAddr, matchAreaCode is not checked for empty before validation, and
        // the result goes to a new LiveData.
        viewModelScope.fullRemoteByScope(request, block = {
            contactAddressRepository.requestAddressDetail(params).apply {
                val params = mutableMapOf<String, Any>().apply {
                    put("areaCode", matchAreaCode)
                    put("townCode", matchTownCode)
                    put("addressType", "1")
                }
                val result = contactAddressRepository.requestValidateZeroAddress(params)
                if (!result.canUse) throw ApiException("-1", "该地址不可用")
            }
        })
        return request
    }

    fun addOrUpdateCustomAddress(
        contactName: String,
        contactPhone: String,
        city: String,
        cityId: String,
        detailedAddress: String,
        defaultFlag: Int,
        notifyConsignee: Int
    ): MutableLiveData<RemoteData<Any>> {
        val params = mutableMapOf<String, Any>()
        params["contactName"] = contactName
        params["contactPhone"] = contactPhone
        params["city"] = city
        params["cityId"] = cityId
        params["detailedAddress"] = detailedAddress
        // defaultFlag and notifyConsignee are passed as the Int values given, with no conversion.
        params["notifyConsignee"] = notifyConsignee
        params["defaultFlag"] = defaultFlag
        id?.let {
            params["id"] = it
        }
        val request = MutableLiveData<RemoteData<Any>>()
        viewModelScope.fullRemoteByScope(
            request,
        ) {
            contactAddressRepository.addOrUpdateCustomAddress(params)
        }
        return request
    }
}
