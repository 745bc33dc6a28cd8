/*
 * Holds one contact-address form: a four-level region selection (province, city, area, street),
 * detail text, contact name and phone, and sends ContactAddressRepository requests for region
 * lists, popular cities, search, speech config, OCR, address parsing, reverse lookup, validation
 * and saving, each through fullRemoteByScope into its own LiveData. The addressInfo getter
 * rebuilds an AddressInfo from the selection on every read. initContactInfo and coverAddrInfo fill
 * the selection from a saved AddressInfo or from the smartAddr or gaodeAddress result.
 * validateType, set by both validate requests, decides which of those two results
 * isContactInfoSame and coverAddrInfo read, so that result must be loaded before coverAddrInfo
 * runs.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.LanvoZoAddress
import com.lanvozo.shipper.bean.zero.OCResult
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.bean.zero.SmartAddr
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.page.trivial.repository.ContactAddressRepository

class ContactAddressVM : JBaseViewModel() {

    /**
     * One repository per view model; every request method below goes through it.
     */
    private val contactAddressRepository = ContactAddressRepository()

    val speechResult by lazy { MutableLiveData<String>() }

    /**
     * Receives the outcome of requestAddZeroAddress.
     */
    val commonResult by lazy { MutableLiveData<RemoteData<Any>>() }//结果赋值

    val addressDialogShow by lazy { MutableLiveData<Boolean>() }//展示地址弹窗

    /**
     * Sender-side address; its match*Code fields become the from-side codes in
     * requestCheckDelivery, and in requestValidateAssignAddress when addressType is 2.
     */
    var sendAddressInfo: AddressInfo? = null

    /**
     * Returned by getAddressInfoByType for any type other than 1 or 2 when no province is
     * selected.
     */
    var unloaddAddressInfo: AddressInfo? = null

    /**
     * Province level of the selection; when non-null, getAddressInfoByType returns addressInfo for
     * every type.
     */
    var provinceInfo: LanvoZoAddress? = null

    var cityInfo: LanvoZoAddress? = null

    var areaInfo: LanvoZoAddress? = null

    var streetInfo: LanvoZoAddress? = null

    /**
     * Customer code sent by requestLanvozoToAddress and by the type-2 branch of
     * requestAddressDataByType, which read this field rather than a parameter.
     */
    var targetCusCode: String = ""

    /**
     * The backing object is created on first read and then reused, and every read overwrites its
     * fields from the current selection and contact fields, so a value assigned here is kept as
     * the object but rewritten on the next read.
     */
    var addressInfo: AddressInfo? = null
        get() {
            if (field == null) {
                field = AddressInfo()
            }
            // The info label lets the nested run below write to this AddressInfo while its
            // receiver is a LanvoZoAddress.
            field?.run info@{
                this.detailedAddress =
                    if (detailInfo.isEmpty()) "" else detailInfo
                this.contactName =
                    if (this@ContactAddressVM.contactName.isEmpty()) "" else this@ContactAddressVM.contactName
                this.contactPhone =
                    if (this@ContactAddressVM.contactPhone.isEmpty()) "" else this@ContactAddressVM.contactPhone
                // Same rule for all four levels: cityCode "not-sure" gives an empty name and code;
                // otherwise cityName or cityCode is used when non-empty, else name or id; a null
                // level gives "". Example: cityInfo with cityName "" and name "X", cityCode "" and
                // id "12", gives matchCity "X" and matchCityCode "12".
                this.matchProvince =
                    if (provinceInfo?.cityCode == "not-sure") "" else (if (provinceInfo?.cityName?.isNotEmpty() == true) provinceInfo?.cityName else provinceInfo?.name)
                        ?: ""
                this.matchProvinceCode =
                    if (provinceInfo?.cityCode == "not-sure") "" else (if (provinceInfo?.cityCode?.isNotEmpty() == true) provinceInfo?.cityCode else provinceInfo?.id)
                        ?: ""
                this.matchCity =
                    if (cityInfo?.cityCode == "not-sure") "" else (if (cityInfo?.cityName?.isNotEmpty() == true) cityInfo?.cityName else cityInfo?.name)
                        ?: ""
                this.matchCityCode =
                    if (cityInfo?.cityCode == "not-sure") "" else (if (cityInfo?.cityCode?.isNotEmpty() == true) cityInfo?.cityCode else cityInfo?.id)
                        ?: ""
                this.matchArea =
                    if (areaInfo?.cityCode == "not-sure") "" else (if (areaInfo?.cityName?.isNotEmpty() == true) areaInfo?.cityName else areaInfo?.name)
                        ?: ""
                this.matchAreaCode =
                    if (areaInfo?.cityCode == "not-sure") "" else (if (areaInfo?.cityCode?.isNotEmpty() == true) areaInfo?.cityCode else areaInfo?.id)
                        ?: ""
                this.matchStreet =
                    if (streetInfo?.cityCode == "not-sure") "" else (if (streetInfo?.cityName?.isNotEmpty() == true) streetInfo?.cityName else streetInfo?.name)
                        ?: ""
                this.matchStreetCode =
                    if (streetInfo?.cityCode == "not-sure") "" else (if (streetInfo?.cityCode?.isNotEmpty() == true) streetInfo?.cityCode else streetInfo?.id)
                        ?: ""
                // The deepest non-null level supplies the pickup fields. Example: streetInfo null
                // and areaInfo set means areaInfo's values are used. If all four are null, these
                // three fields keep their earlier values.
                val lastCityData: LanvoZoAddress? =
                    streetInfo ?: (areaInfo ?: (cityInfo ?: provinceInfo))
                lastCityData?.run {
                    this@info.distributionAreaCode = this.distributionAreaCode ?: ""
                    this@info.pickUpId = this.pickUpId ?: ""
                    this@info.lineType = this.lineType
                }
                // notice and saveAddress flags are copied so the built address carries the form's
                // current choices.
                this.notice = this@ContactAddressVM.notice
                this.saveAddress = this@ContactAddressVM.saveAddress
            }
            return field
        }

    /**
     * Copied into addressInfo and set by initContactInfo; requestAddZeroAddress takes its own
     * notice argument instead.
     */
    var notice = true

    /**
     * Copied into addressInfo and restored by initContactInfo.
     */
    var saveAddress = false

    fun requestLanvozoFromAddress(
        fromCityProvinceCode: String = "",
        fromCityCityCode: String = "",
        fromCityAreaCode: String = "",
        lineType: Int = -1,
        targetCusCode: String = "",
        specialLineType: Int = -1//是否为专线
    ) {
        // Converted to a mutable list to match the element type of lanvozoAddressList, which the
        // to-side and nationwide lists also use.
        fullRemoteByScope(viewModelScope, lanvozoAddressList, block = {
            contactAddressRepository.requestLanvozoFromAddress(
                fromCityProvinceCode,
                fromCityCityCode,
                fromCityAreaCode,
                lineType,
                targetCusCode,
                specialLineType
            ).toMutableList()
        })
    }

    /**
     * Returns a new LiveData for each call, so each caller observes only its own check.
     */
    fun requestCheckDelivery(
        deliveryType: Int,
        targetCusCode: String = "",
        specialLineCode: String = ""
    ): MutableLiveData<RemoteData<Boolean>> {
        val result = MutableLiveData<RemoteData<Boolean>>()
        // Reading addressInfo rebuilds it first. The check is skipped and true returned at once
        // when the destination has no area code, or when a customer or special-line code is given.
        // Example: targetCusCode "A1" yields true with no request.
        if (addressInfo?.matchAreaCode.isNullOrEmpty() || targetCusCode.isNotEmpty() || specialLineCode.isNotEmpty()) {
            result.value = obtainSccessData(true)
            return result
        }
        // From-side codes come from sendAddressInfo and to-side codes from the rebuilt
        // addressInfo, with "" for anything missing; mmsLineType is always 1.
        val requestAddress = mutableMapOf<String, Any>(
            "fromProvinceCode" to (sendAddressInfo?.matchProvinceCode ?: ""),
            "fromCityCode" to (sendAddressInfo?.matchCityCode ?: ""),
            "fromAreaCode" to (sendAddressInfo?.matchAreaCode ?: ""),
            "fromStreetCode" to (sendAddressInfo?.matchStreetCode ?: ""),
            "toProvinceCode" to (addressInfo?.matchProvinceCode ?: ""),
            "toCityCode" to (addressInfo?.matchCityCode ?: ""),
            "toAreaCode" to (addressInfo?.matchAreaCode ?: ""),
            "toStreetCode" to (addressInfo?.matchStreetCode ?: ""),
            "mmsLineType" to 1,
            "deliveryType" to deliveryType,
            "targetCusCode" to targetCusCode,

            "specialLineCode" to specialLineCode
        )
        // The LiveData is returned before the request finishes; its value arrives later.
        fullRemoteByScope(viewModelScope, result, block = {
            contactAddressRepository.requestCheckDelivery(requestAddress)
        })
        return result
    }

    /**
     * 根据城市code获取对应寄件的城市集合
     */
    fun requestLanvozoToAddress(
        cityCode: String = "",
        pickUpCode: String = "",
        fromProvince: String = "",
        fromCity: String = "",
        fromArea: String = "",
        fromStreet: String = "",
        lineType: Int = 3,
        deliveryType: Int,
        type: Int = 1,
        specialLineType: Int = -1//是否为专线
    ) {
        // targetCusCode comes from the view model field, not from a parameter.
        fullRemoteByScope(viewModelScope, lanvozoAddressList, block = {
            contactAddressRepository.requestLanvozoToAddress(
                cityCode,
                pickUpCode,
                fromProvince,
                fromCity,
                fromArea,
                fromStreet,
                lineType,
                deliveryType,
                this@ContactAddressVM.targetCusCode,
                type,
                specialLineType
            ).toMutableList()
        })
    }

    /**
     * 全国地区信息
     */
    fun requestGlobalAddress(id: String) {
        // id is passed straight through as the parent region whose children are listed.
        fullRemoteByScope(viewModelScope, lanvozoAddressList, block = {
            contactAddressRepository.requestGlobalAddress(id).toMutableList()
        })
    }

    /**
     * Speech-recognition configuration, filled by requestSpeechConfig.
     */
    val speechConfig by lazy { MutableLiveData<RemoteData<SpeechConfig>>() }

    /**
     * 获取语音识别配置信息
     */
    fun requestSpeechConfig() {
        fullRemoteByScope(viewModelScope, speechConfig, block = {
            contactAddressRepository.requestSpeechConfig()
        })
    }

    /**
     * Result of requestOCResult for an uploaded file URL.
     */
    val ocResult by lazy { MutableLiveData<RemoteData<OCResult>>() }

    fun requestOCResult(fileUrl: String) {
        // fileUrl is forwarded unchanged.
        fullRemoteByScope(viewModelScope, ocResult, block = {
            contactAddressRepository.requestOCResult(fileUrl)
        })
    }

    /**
     * Parsed address from requestConvertAddr; isContactInfoSame and coverAddrInfo read it when
     * validateType is 1.
     */
    val smartAddr by lazy { MutableLiveData<RemoteData<SmartAddr>>() }

    /**
     * The raw text is sent under the single key "text".
     */
    fun requestConvertAddr(addr: String) {
        val map = mutableMapOf<String, Any>()
        map["text"] = addr
        fullRemoteByScope(viewModelScope, smartAddr, block = {
            contactAddressRepository.requestConvertAddr(map)
        })
    }

    /**
     * 返回结果
     */
    val addrValidateResult by lazy { MutableLiveData<RemoteData<AddrValidateResult>>() }

    /**
     * 返回结果
     */
    val addrAssginValidateResult by lazy { MutableLiveData<RemoteData<Boolean>>() }

    /**
     * Set from isIntelligent by both validate requests; 1 selects smartAddr as the comparison
     * source, and any other value selects gaodeAddress.
     */
    var validateType = -1//1：智能识别，2：手动编辑

    /**
     * 二级地址 校验
     */
    fun requestValidateZeroAddress(
        areaCode: String,
        townCode: String? = "",//国内二级地址
        addressType: Int,
        lineType: Int = -1,//线路
        isIntelligent: Int = -1,
        fromProvince: String = "",//from 省
        fromCity: String = "",//from 市
        fromArea: String = "",//from 区
        fromStreet: String = "",//from 国内详细地址
        pickUpCode: String = ""//from对应的寄件网点code
    ) {

        // Stored before the request so later calls to isContactInfoSame and coverAddrInfo pick the
        // matching source.
        this.validateType = isIntelligent
        val params1 = mutableMapOf<String, Any>()
        params1["areaCode"] = areaCode
        // The request type is one lower than the list type. Example: addressType 3 is sent as 2.
        params1["addressType"] = addressType - 1//请求接口类型和地址列表类型区分
        params1["townCode"] = townCode ?: ""
        // Only addressType 3 adds the line type and the from-side region and pickup code; other
        // types send just area, type and town.
        if (addressType == 3) {
            params1["lineType"] = lineType
            params1["fromProvince"] = fromProvince
            params1["fromCity"] = fromCity
            params1["fromArea"] = fromArea
            params1["fromStreet"] = fromStreet
            params1["pickUpCode"] = pickUpCode
        }
        fullRemoteByScope(viewModelScope, addrValidateResult, block = {
            contactAddressRepository.requestValidateZeroAddress(params1)
        })
    }

    /**
     * 二级地址 校验
     */
    fun requestValidateAssignAddress(
        provinceCode: String = "",
        cityCode: String = "",
        areaCode: String = "",
        streetCode: String = "",
        customerCode: String = "",
        matchAreaCode: String = "",
        mSendCarGoIndex: Int = -1,
        addressType: Int = 1,
        isIntelligent: Int = -1
    ) {
        // Stores the source kind the same way as requestValidateZeroAddress.
        this.validateType = isIntelligent
        val params1 = mutableMapOf<String, Any>()
        params1["fromProvinceCode"] = provinceCode
        params1["fromCityCode"] = cityCode
        params1["fromAreaCode"] = areaCode
        params1["fromStreetCode"] = streetCode
        params1["targetCusCode"] = customerCode
        // addressType is sent as given, without the shift used in requestValidateZeroAddress.
        params1["type"] = addressType//2 选网点校验时传值

        // For addressType 2, the from*Code arguments are replaced by sendAddressInfo's codes, and
        // matchAreaCode is added only in this case.
        if (addressType == 2) {
            params1["fromProvinceCode"] = sendAddressInfo?.matchProvinceCode ?: ""
            params1["fromCityCode"] = sendAddressInfo?.matchCityCode ?: ""
            params1["fromAreaCode"] = sendAddressInfo?.matchAreaCode ?: ""
            params1["fromStreetCode"] = sendAddressInfo?.matchStreetCode ?: ""
            params1["lastCityCode"] = matchAreaCode
        }
        if (mSendCarGoIndex != -1) {
            // The request value is one higher than mSendCarGoIndex. For example, 0 is sent as 1,
            // and -1 means the field is left out.
            params1["deliveryMethod"] = mSendCarGoIndex + 1
        }
        // Result lands in addrAssginValidateResult, separate from addrValidateResult.
        fullRemoteByScope(viewModelScope, addrAssginValidateResult, block = {
            contactAddressRepository.requestValidateAssignAddress(params1)
        })
    }

    /**
     * Shared target of the from-side, to-side and nationwide region lists.
     */
    val lanvozoAddressList by lazy { MutableLiveData<RemoteData<MutableList<LanvoZoAddress>>>() }

    /**
     * 根据addressType 类型确认请求参数
     */
    fun requestAddressDataByType(
        addressType: Int, //收货、发货、派送
        upCityCode: String = "",//发货地：所选省
        cityCode: String = "",//发货地：所选市
        areaCode: String = "",//发货地：所选区
        lineType: Int = 3,
        sendAddressProvinceId: String = "",//联动的发货地址
        sendAddressCityId: String = "",
        sendAddressAreaId: String = "",
        sendAddressStreetId: String = "",
        provinceCode: String = "",//派送：上一级地区code
        distributionAreaCode: String = "",//发货地对应的寄件网点code
        parentId: String = "",
        specialIndex: Int? = null,//送货方式
        specialType: Int = -1,//是否为专线
        level: Int = 1//所请求的地区级别
    ) {
        // Types 1, 2 and 3 pick the nationwide, from-side and delivery list. Type 1 uses only
        // parentId; type 2 uses the three region codes, lineType and specialType.
        when (addressType) {
            1 -> {//接口目的地址列表
                requestGlobalAddress(parentId)
            }
            2 -> {
                requestLanvozoFromAddress(
                    upCityCode,
                    cityCode,
                    areaCode,
                    lineType,
                    targetCusCode,
                    specialType
                )
            }
            3 -> {//派送
                // Delivery lists need a delivery way, so calling with type 3 and no specialIndex
                // throws before any request is made. An addressType other than 1, 2 or 3 sends no
                // request at all.
                if (specialIndex == null) {
                    throw Exception("没有送货方式")
                }
                // provinceCode goes in as cityCode, distributionAreaCode as pickUpCode,
                // specialIndex as deliveryType, and the list type is fixed at 1.
                requestLanvozoToAddress(
                    provinceCode,
                    distributionAreaCode,
                    sendAddressProvinceId,
                    sendAddressCityId,
                    sendAddressAreaId,
                    sendAddressStreetId,
                    lineType,
                    specialIndex,
                    1,
                    specialType
                )
            }
        }
    }

    val popularCityList by lazy { MutableLiveData<RemoteData<MutableList<PopularCity>>>() }

    /**
     * 获取热门地址
     * addressType 2 ：from  3：to
     */
    fun requestPopularCityByType(addressType: Int = 2, addressInfo: AddressInfo?, serviceType: Int) {
        // Type 2 loads the from-side popular list with no parameters. Type 3 loads the to-side
        // list keyed by the given address's pickup and region codes. Any other type sends nothing.
        when (addressType) {
            2 -> {
                fullRemoteByScope(viewModelScope, popularCityList, block = {
                    contactAddressRepository.requestPopularCityFrom()
                })
            }
            3 -> {
                // The map is built inside the block, so it reflects addressInfo when the request
                // runs.
                fullRemoteByScope(viewModelScope, popularCityList, block = {
                    val params2: Map<String, Any?> = mapOf(
                        "pickUpId" to addressInfo?.pickUpId,
                        "fromProvince" to addressInfo?.matchProvinceCode,
                        "fromCity" to addressInfo?.matchCityCode,
                        "fromArea" to addressInfo?.matchAreaCode,
                        "fromStreet" to addressInfo?.matchStreetCode,
                        "serviceType" to serviceType
                    )
                    contactAddressRepository.requestPopularCityTo((params2 as Map<String, Any>))
                })
            }
            else -> {

            }
        }
    }

    val searchResult by lazy { MutableLiveData<RemoteData<MutableList<PopularCity>>>() }

    /**
     * 搜索城市网点
     */
    fun requestSearchCityTo(
        searchKey: String,
        distributionAreaCode: String,
        lineType: Int,
        sendAddressProvinceId: String,
        sendAddressCityId: String,
        sendAddressAreaId: String,
        sendAddressStreetId: String
    ) {
        // The search key is sent as cityName alongside the pickup code, line type and from-side
        // region ids.
        val params3 = mutableMapOf<String, Any>()
        params3["cityName"] = searchKey
        params3["pickUpCode"] = distributionAreaCode
        params3["lineType"] = lineType
        params3["fromProvince"] = sendAddressProvinceId
        params3["fromCity"] = sendAddressCityId
        params3["fromArea"] = sendAddressAreaId
        params3["fromStreet"] = sendAddressStreetId
        fullRemoteByScope(viewModelScope, searchResult, block = {
            contactAddressRepository.requestSearchCityTo(params3)
        })
    }

    fun requestAddZeroAddress(notice: Boolean) {
        // Builds a label from each non-null level's cityName, with "-" before every level after
        // the province. Example: all four set gives "P-C-A-S". With provinceInfo null but cityInfo
        // set, the label starts with "-".
        val cityStrBuf =
            StringBuffer().apply {
                provinceInfo?.run {
                    this@apply.append(this.cityName)
                }
                cityInfo?.run {
                    this@apply.append("-").append(this.cityName)
                }
                areaInfo?.run {
                    this@apply.append("-").append(this.cityName)
                }
                streetInfo?.run {
                    this@apply.append("-").append(this.cityName)
                }
            }
        val mutableMap = mutableMapOf<String, Any>()
        mutableMap["contactName"] = contactName
        mutableMap["contactPhone"] = contactPhone
        mutableMap["remark"] = ""
        mutableMap["city"] = cityStrBuf.toString()
        // Street code is used unless the street is null or "not-sure", then the area code, else
        // "".
        mutableMap["cityId"] =
            if (streetInfo == null || streetInfo?.cityCode == "not-sure") {
                areaInfo?.cityCode ?: ""
            } else {
                streetInfo?.cityCode ?: ""
            }
        mutableMap["detailedAddress"] = detailInfo
        // notice maps to 1 for true and 2 for false; isSave and defaultFlag are fixed values.
        mutableMap["notifyConsignee"] = if (notice) 1 else 2
        mutableMap["isSave"] = true
        mutableMap["defaultFlag"] = 2
        fullRemoteByScope(viewModelScope, commonResult, block = {
            contactAddressRepository.requestAddZeroAddress(mutableMap)
        })
    }

    /**
     * Reverse-lookup result for coordinates; used when validateType is not 1 and by
     * buildGaodeAddressString.
     */
    val gaodeAddress by lazy { MutableLiveData<RemoteData<PopularCity>>() }

    /**
     * Coordinates are sent as the strings given, under keys lng and lat.
     */
    fun requestAddressDetail(lng: String, lat: String) {
        val map = mutableMapOf<String, String>()
        map["lng"] = lng
        map["lat"] = lat
        fullRemoteByScope(viewModelScope, gaodeAddress, block = {
            contactAddressRepository.requestAddressDetail(map)
        })
    }

    fun getAddressInfoByType(addressType: Int): AddressInfo? {
        // Type 1, or any type once a province is selected, returns the rebuilt addressInfo.
        if (provinceInfo != null || addressType == 1) {
            return addressInfo
        }
        return when (addressType) {
            2 -> {
                // Returns null when nothing is stored; otherwise the stored object itself is
                // changed in place to the current detail and contact values and returned.
                if (sendAddressInfo == null) return null
                sendAddressInfo?.run {
                    this.detailedAddress = detailInfo
                    this.contactName = this@ContactAddressVM.contactName
                    this.contactPhone = this@ContactAddressVM.contactPhone
                    this
                }
            }
            else -> {
                if (unloaddAddressInfo == null) return null
                unloaddAddressInfo?.run {
                    this.detailedAddress = detailInfo
                    this.contactName = this@ContactAddressVM.contactName
                    this.contactPhone = this@ContactAddressVM.contactPhone
                    this
                }
            }
        }
    }

    fun isContactInfoSame(): Boolean {
        // An empty form, with no province, detail, phone or name, never counts as the same.
        if (provinceInfo == null && detailInfo.isEmpty() && contactPhone.isEmpty() && contactName.isEmpty()) return false
        if (validateType == 1) {
            val data = smartAddr.value?.data
            // For parsed text, all four level codes plus detail, name and phone must equal the
            // smartAddr data. If that data is null, only null values compare equal.
            return provinceInfo?.cityCode == data?.provinceCode &&
                    cityInfo?.cityCode == data?.cityCode &&
                    areaInfo?.cityCode == data?.districtCode &&
                    streetInfo?.cityCode == data?.streetCode &&
                    detailInfo == data?.detailAddress &&
                    contactName == data?.personName &&
                    contactPhone == data?.telephone
        } else {
            val data = gaodeAddress.value?.data
            // For reverse lookup, only the four region codes are compared; detail and contact
            // fields are ignored.
            return provinceInfo?.cityCode == data?.matchProvinceCode
                    && cityInfo?.cityCode == data?.matchCityCode
                    && areaInfo?.cityCode == data?.matchAreaCode
                    && streetInfo?.cityCode == data?.matchTownCode
        }
    }

    fun coverAddrInfo(validateResult: AddrValidateResult) {
        // The chosen source must already hold data, as the !! reads throw otherwise. Every level
        // gets the same pickUpId, pickUpCode and lineType from validateResult.
        if (validateType == 1) {
            val addr = smartAddr.value!!.data!!
            provinceInfo = LanvoZoAddress().copy(
                cityCode = addr.provinceCode,
                cityName = addr.provinceName,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            cityInfo = LanvoZoAddress().copy(
                cityCode = addr.cityCode,
                cityName = addr.cityName,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            areaInfo = LanvoZoAddress().copy(
                cityCode = addr.districtCode ?: "",
                cityName = addr.districtName,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            streetInfo = LanvoZoAddress().copy(
                cityCode = addr.streetCode ?: "",
                cityName = addr.streetName,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            // Only the parsed-text branch replaces detail, name and phone; the reverse-lookup
            // branch leaves them unchanged.
            detailInfo = addr.detailAddress
            contactName = addr.personName
            contactPhone = addr.telephone
        } else {
            val address = gaodeAddress.value!!.data!!
            provinceInfo = LanvoZoAddress().copy(
                cityCode = address.matchProvinceCode,
                cityName = address.matchProvince,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            cityInfo = LanvoZoAddress().copy(
                cityCode = address.matchCityCode,
                cityName = address.matchCity,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            areaInfo = LanvoZoAddress().copy(
                cityCode = address.matchAreaCode,
                cityName = address.matchArea,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            streetInfo = LanvoZoAddress().copy(
                cityCode = address.matchTownCode,
                cityName = address.matchTown,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
        }
    }

    fun initContactInfo(addressInfo: AddressInfo? = null) {
        // A null argument leaves everything unchanged. Otherwise all four levels are created even
        // when their codes are empty, so provinceInfo becomes non-null.
        addressInfo?.run {
            provinceInfo = LanvoZoAddress().copy(
                cityCode = this.matchProvinceCode,
                cityName = this.matchProvince,
                pickUpId = this.pickUpId,
                distributionAreaCode = this.distributionAreaCode,
                lineType = this.lineType
            )
            cityInfo = LanvoZoAddress().copy(
                cityCode = this.matchCityCode,
                cityName = this.matchCity,
                pickUpId = this.pickUpId,
                distributionAreaCode = this.distributionAreaCode,
                lineType = this.lineType
            )
            areaInfo = LanvoZoAddress().copy(
                cityCode = this.matchAreaCode,
                cityName = this.matchArea,
                pickUpId = this.pickUpId,
                distributionAreaCode = this.distributionAreaCode,
                lineType = this.lineType
            )
            streetInfo = LanvoZoAddress().copy(
                cityCode = this.matchStreetCode,
                cityName = this.matchStreet,
                pickUpId = this.pickUpId,
                distributionAreaCode = this.distributionAreaCode,
                lineType = this.lineType
            )

            detailInfo = this.detailedAddress
            this@ContactAddressVM.contactName = this.contactName
            this@ContactAddressVM.contactPhone = this.contactPhone
            this@ContactAddressVM.notice = this.notice
            this@ContactAddressVM.saveAddress = this.saveAddress
        }
    }

    /**
     * Detail text read into addressInfo and the save, validate and comparison paths.
     */
    var detailInfo: String = ""

    var contactName: String = ""

    var contactPhone: String = ""

    /**
     * 上门地址用回
     */
    var buildInfo: String = ""
        get() {
            // Every read rebuilds the text from the selection by joining cityName values with no
            // separator, unlike the dashed label in requestAddZeroAddress.
            val data = StringBuilder()
            if (this.provinceInfo != null) {
                this.provinceInfo?.run {
                    data.append(this.cityName)
                }
            }
            if (this.cityInfo != null) {
                this.cityInfo?.run {
                    data.append(this.cityName)
                }
            }
            if (this.areaInfo != null) {
                this.areaInfo?.run {
                    data.append(this.cityName)
                }
            }
            if (this.streetInfo != null) {
                this.streetInfo?.run {
                    data.append(this.cityName)
                }
            }
            return data.toString()
        }

    /**
     * Resets only the selection and contact fields; notice, saveAddress, validateType and the
     * stored sender and receiver addresses stay unchanged.
     */
    fun clearInfo() {
        provinceInfo = null
        cityInfo = null
        areaInfo = null
        streetInfo = null
        detailInfo = ""
        contactName = ""
        contactPhone = ""
    }

    fun getLastLevelCode(): String {
        // Checks levels from deepest up and returns the first six characters of the first code
        // longer than six. Example: street "12345" is skipped, and area "1234567" gives "123456".
        // Returns "" if none qualify.
        if (streetInfo != null && streetInfo?.cityCode?.length ?: 0 > 6) {
            return streetInfo?.cityCode?.substring(0, 6) ?: ""
        }
        if (areaInfo != null && areaInfo?.cityCode?.length ?: 0 > 6) {
            return areaInfo?.cityCode?.substring(0, 6) ?: ""
        }
        if (cityInfo != null && cityInfo?.cityCode?.length ?: 0 > 6) {
            return cityInfo?.cityCode?.substring(0, 6) ?: ""
        }
        if (provinceInfo != null && provinceInfo?.cityCode?.length ?: 0 > 6) {
            return provinceInfo?.cityCode?.substring(0, 6) ?: ""
        }
        return ""
    }

    fun buildGaodeAddressString():String {
        // Joins the non-empty reverse-lookup names with "-". Example: province "" and city "C"
        // gives "-C". No data gives "".
        val data = gaodeAddress.value?.data
        val stringBuilder = StringBuilder()
        data?.matchProvince?.takeIf { it.isNotEmpty() }?.let {
            stringBuilder.append(it)
        }
        data?.matchCity?.takeIf { it.isNotEmpty() }?.let {
            stringBuilder.append("-$it")
        }
        data?.matchArea?.takeIf { it.isNotEmpty() }?.let {
            stringBuilder.append("-$it")
        }
        data?.matchTown?.takeIf { it.isNotEmpty() }?.let {
            stringBuilder.append("-$it")
        }

        if (stringBuilder.isNotEmpty()) {
            return stringBuilder.toString()
        } else {
            return ""
        }
    }
}
