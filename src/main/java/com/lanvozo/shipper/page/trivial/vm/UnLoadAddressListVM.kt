/*
 * Loads address lists and runs address validation, delete and update requests through two
 * repositories, publishing each result as RemoteData in LiveData. AddressParams is usually
 * restored from a JSON string by initParam, and it decides which list query runs: with no
 * fromAddress the origin search fills upAddressListLD, otherwise the destination search fills
 * unloadAddressListLD0 using the stored origin codes and pickup list. targetCusCode and
 * specialLineType are read when each search or validation runs, so set them before calling.
 * Validation, delete and update each return a new LiveData per call.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.UnloadAddress
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.page.trivial.repository.ContactAddressRepository
import com.lanvozo.shipper.page.trivial.repository.UnloadRepository

class UnLoadAddressListVM : JBaseViewModel() {

    /**
     * Destination search results, filled only when AddressParams holds a fromAddress.
     */
    val unloadAddressListLD0 = MutableLiveData<RemoteData<List<UnloadAddress>>>()
    /**
     * Origin search results, filled only when AddressParams has no fromAddress.
     */
    val upAddressListLD = MutableLiveData<RemoteData<List<UnloadAddress>>>()

    private val mContactAddressRepository = ContactAddressRepository()
    private val mUnloadRepository = UnloadRepository()
    val mAddressParams = AddressParams()

    var targetCusCode: String = ""
    var specialLineType: Int = -1

    /**
     * Request parameters serialized with Gson, so the field names become the JSON keys passed
     * between screens.
     */
    class AddressParams {
        var pickUpList: MutableList<MutableMap<String, Any?>>? = null
        var fromAddress: MutableMap<String, Any?>? = null

        fun toJsonString(): String = GsonUtils.toJson(this)
        /**
         * Sets both fields together, so a later destination search finds pickUpList non-null
         * whenever fromAddress is present.
         */
        fun fromAddressInfo(addressInfo: AddressInfo) {
            val pickUp: MutableMap<String, Any?> = mutableMapOf()
            pickUp["pickUpCode"] = addressInfo.distributionAreaCode
            pickUp["pickUpId"] = addressInfo.pickUpId
            pickUp["specialLine"] = ""
            pickUp["lineType"] = addressInfo.lineType
            pickUpList = mutableListOf<MutableMap<String, Any?>>().apply {
                add(pickUp)
            }

            fromAddress = mutableMapOf()
            fromAddress!!["fromProvince"] = addressInfo.matchProvinceCode
            fromAddress!!["fromCity"] = addressInfo.matchCityCode
            fromAddress!!["fromArea"] = addressInfo.matchAreaCode
            fromAddress!!["fromStreet"] = addressInfo.matchStreetCode
        }
        /**
         * Replaces both fields, so a JSON string without fromAddress switches later searches to
         * the origin branch.
         */
        fun fromJsonString(str: String) {
            val params = GsonUtils.fromJson(str, AddressParams::class.java)
            pickUpList = params.pickUpList
            fromAddress = params.fromAddress
        }
        fun isFa(): Boolean = fromAddress == null
    }

    /**
     * A null param keeps both fields null, which makes zeroLoadAddress run the origin search.
     */
    fun initParam(param: String?) {
        param?.let {
            mAddressParams.fromJsonString(it)
        }
    }

    // 地址检验结果
    fun validateResult(map: Map<String, Any?>): MutableLiveData<RemoteData<AddrValidateResult>> {
        var mutableLiveData = MutableLiveData<RemoteData<AddrValidateResult>>()
        fullRemoteByScope(viewModelScope, mutableLiveData) {
            // 指定客户或专线时不请求校验，直接返回默认结果
            if (targetCusCode.isNotEmpty() || specialLineType != -1) {
                // A fixed result built locally without any network call.
                AddrValidateResult("", "", true, 2)
            } else {
                mContactAddressRepository.requestValidateZeroAddress((map as Map<String, Any>))
            }
        }
        return mutableLiveData
    }

    // 查询零担地址列表
    fun zeroLoadAddress(keyWorld: String, deliveryType: Int) {
        if (mAddressParams.isFa()) {
            fullRemoteByScope(viewModelScope, upAddressListLD) {
                mUnloadRepository.zeroLoadFromAddress(
                    keyWorld = keyWorld,
                    targetCusCode = targetCusCode,
                    specialLineType = specialLineType,
                )
            }
        } else {
            // The street code is preferred at level 4. If it is null or empty, the area code is
            // used at level 3. For example, fromStreet "" with fromArea "A1" sends cityId "A1" and
            // cityLevel "3".
            var cityId = mAddressParams.fromAddress!!["fromStreet"] as String?
            var cityLevel = 4
            if (cityId.isNullOrEmpty()) {
                // The cast to a non-null String throws when fromArea is also missing.
                cityId = mAddressParams.fromAddress!!["fromArea"] as String
                cityLevel = 3
            }
            fullRemoteByScope(viewModelScope, unloadAddressListLD0) {
                mUnloadRepository.zeroLoadToAddress(
                    keyWorld = keyWorld,
                    deliveryType = deliveryType,
                    cityId = cityId,
                    cityLevel = cityLevel.toString(),
                    pickUpList = mAddressParams.pickUpList!! as List<Map<String, Any>>,
                    targetCusCode = targetCusCode,
                    specialLineType = specialLineType,
                )
            }
        }

    }

    // 删除常用地址
    fun delect(id: String) : MutableLiveData<RemoteData<Any>> {
        // Each call gets its own LiveData, so observers see only the result of that one delete.
        var mutableLiveData = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, mutableLiveData) {mContactAddressRepository.delect(id)}
        return mutableLiveData
    }
    // 更新常用地址
    fun update(map: MutableMap<String, Any>) : MutableLiveData<RemoteData<Any>> {
        var mutableLiveData = MutableLiveData<RemoteData<Any>>()
        // The same repository call is used for both adding and updating, with the map passed
        // through unchanged.
        fullRemoteByScope(viewModelScope, mutableLiveData) {mContactAddressRepository.addOrUpdateCustomAddress(map)}
        return mutableLiveData
    }
}
