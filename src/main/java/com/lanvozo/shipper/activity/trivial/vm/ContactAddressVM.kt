/*
 * Holds the state of a contact-and-address editing screen and sends its remote requests. Each
 * request method builds its parameters, then passes a ContactAddressRepository call and a target
 * LiveData to the base class's fullRemoteByScope on viewModelScope, so results reach the screen
 * only through those LiveData fields. The four selected levels (province, city, area, street) and
 * the detail, name and phone strings are shared mutable state. initContactInfo and coverAddrInfo
 * fill that state, clearInfo empties it, and addressInfo, requestAddZeroAddress and
 * getLastLevelCode read it. requestValidateZeroAddress records validateType, which later decides
 * whether isContactInfoSame and coverAddrInfo read smartAddr or gaodeAddress.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.trivial.repository.ContactAddressRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.zero.AddrValidateResult
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.entity.zero.LanvoZoAddress
import com.lanvozo.shipper.entity.zero.OCResult
import com.lanvozo.shipper.entity.zero.PopularCity
import com.lanvozo.shipper.entity.zero.SmartAddr
import com.lanvozo.shipper.entity.zero.SpeechConfig

/**
 * Selection and contact data live in plain var fields rather than LiveData, so nothing is notified
 * when they change; readers such as addressInfo see whatever was last assigned.
 */
class ContactAddressVM : JBaseViewModel() {
    private val contactAddressRepository = ContactAddressRepository()
    val speechResult by lazy { MutableLiveData<String>() }

    val commonResult by lazy { MutableLiveData<RemoteData<Any>>() }

    val addressDialogShow by lazy { MutableLiveData<Boolean>() }

    //语音接口特殊配置
    val speechConfig by lazy { MutableLiveData<RemoteData<SpeechConfig>>() }

    /**
     * Assigned only by requestValidateZeroAddress. A value of 1 makes isContactInfoSame and
     * coverAddrInfo use the smartAddr result, and any other value makes them use gaodeAddress. It
     * starts at -1, so before any validation both take the gaodeAddress branch.
     */
    var validateType = -1

    val smartAddr by lazy { MutableLiveData<RemoteData<SmartAddr>>() }

    val ocResult by lazy { MutableLiveData<RemoteData<OCResult>>() }

    val addrValidateResult by lazy { MutableLiveData<RemoteData<AddrValidateResult>>() }

    // 地址区域列表
    val lanvozoAddressList by lazy { MutableLiveData<RemoteData<List<LanvoZoAddress>>>() }

    /**
     * These levels are public and assigned from outside as well as by initContactInfo and
     * coverAddrInfo, and clearInfo nulls them. A cityCode of "not-sure" makes the addressInfo
     * getter and the cityId rule treat a level as unchosen.
     */
    var areaInfo: LanvoZoAddress? = null
    var cityInfo: LanvoZoAddress? = null
    var provinceInfo: LanvoZoAddress? = null
    var streetInfo: LanvoZoAddress? = null

    /**
     * The custom getter never reads the backing field, so assigning buildInfo does not change what
     * is read. Names are joined with no separator: province "A" and area "C" with city and street
     * unset give "AC".
     */
    var buildInfo = ""
        get() {
            val stringBuilder = StringBuilder()
            provinceInfo?.let { stringBuilder.append(it.cityName) }
            cityInfo?.let { stringBuilder.append(it.cityName) }
            areaInfo?.let { stringBuilder.append(it.cityName) }
            streetInfo?.let { stringBuilder.append(it.cityName) }

            return stringBuilder.toString()
        }

    var detailInfo = ""
    var contactName = ""
    var contactPhone = ""
    /**
     * notice and saveAddress are copied into addressInfo on every read and restored by
     * initContactInfo; requestAddZeroAddress uses neither of them.
     */
    var notice = true
    var saveAddress = true

    //fengyu寄件地址地址列表
    fun requestLanvozoFromAddress(
        fromCityProvinceCode: String = "",
        fromCityCityCode: String = "",
        fromCityAreaCode: String = "",
        lineType: Int = -1
    ) {
        // Blank codes and lineType -1 are the defaults and reach the repository unchanged when the
        // caller has no origin to pass.
        fullRemoteByScope(viewModelScope, lanvozoAddressList) {
            contactAddressRepository.requestLanvozoFromAddress(
                fromCityProvinceCode,
                fromCityCityCode,
                fromCityAreaCode,
                lineType
            )
        }
    }

    //fengyu收件地址列表
    fun requestLanvozoToAddress(
        cityCode: String = "",
        pickUpCode: String = "",
        fromProvince: String = "",
        fromCity: String = "",
        fromArea: String = "",
        fromStreet: String = "",
        lineType: Int = 3
    ) {
        // lineType defaults to 3 here, while the sender list defaults to -1.
        // requestAddressDataByType always passes its own lineType, whose default is also 3.
        fullRemoteByScope(viewModelScope, lanvozoAddressList) {
            contactAddressRepository.requestLanvozoToAddress(
                cityCode,
                pickUpCode,
                fromProvince,
                fromCity,
                fromArea,
                fromStreet,
                lineType
            )
        }
    }

    //获取全球化地址
    fun requestGlobalAddress(id: String) {
        // The id is forwarded unchanged; requestAddressDataByType supplies it from parentId, which
        // defaults to an empty string.
        fullRemoteByScope(viewModelScope, lanvozoAddressList) {
            contactAddressRepository.requestGlobalAddress(
                id
            )
        }
    }

    //请求语音特殊配置
    fun requestSpeechConfig() {
        fullRemoteByScope(viewModelScope, speechConfig) {
            contactAddressRepository.requestSpeechConfig()
        }
    }

    fun requestOCResult(fileUrl: String) {
        fullRemoteByScope(viewModelScope, ocResult) {
            contactAddressRepository.requestOCResult(
                fileUrl
            )
        }
    }

    fun requestConvertAddr(addr: String) {
        // The free text is sent under the single key "text". The parsed result in smartAddr is
        // what coverAddrInfo and isContactInfoSame read when validateType is 1.
        val params = mutableMapOf<String, Any>().apply {
            put("text", addr)
        }
        fullRemoteByScope(viewModelScope, smartAddr) {
            contactAddressRepository.requestConvertAddr(
                params
            )
        }
    }

    fun requestValidateZeroAddress(
        areaCode: String,
        townCode: String? = "",
        addressType: Int,
        lineType: Int = -1,
        validateType: Int = -1,
        fromProvince: String = "",
        fromCity: String = "",
        fromArea: String = "",
        fromStreet: String = "",
        pickUpCode: String = ""
    ) {
        // Stored before the request goes out, so the value is already in place when coverAddrInfo
        // or isContactInfoSame later choose their source.
        this.validateType = validateType
        val params = mutableMapOf<String, Any>().apply {
            // Example: addressType 3 is sent as 2 and also carries lineType, the four from* names
            // and pickUpCode. addressType 2 is sent as 1 with only areaCode and townCode.
            put("areaCode", areaCode)
            // 本页面的地址类型减一后传给接口
            put("addressType", addressType - 1)
            // A null townCode is sent as an empty string, so the key is always present.
            put("townCode", townCode ?: "")
            if (addressType == 3) {
                // 如果是收件地址 就要传送货模式
                put("lineType", lineType)
                put("fromProvince", fromProvince)
                put("fromCity", fromCity)
                put("fromArea", fromArea)
                put("fromStreet", fromStreet)
                put("pickUpCode", pickUpCode)
            }
        }
        fullRemoteByScope(viewModelScope, addrValidateResult) {
            contactAddressRepository.requestValidateZeroAddress(
                params
            )
        }
    }

    //地址接口分类调用
    fun requestAddressDataByType(
        addressType: Int,
        fromCityProvinceCode: String = "",
        fromCityCityCode: String = "",
        fromCityAreaCode: String = "",
        lineType: Int = 3,
        fromProvince: String = "",
        fromCity: String = "",
        fromArea: String = "",
        fromStreet: String = "",
        cityCode: String = "",
        pickUpCode: String = "",
        parentId: String = ""
    ) {
        // The three list requests all publish to lanvozoAddressList, so observers cannot tell which
        // type produced a result. Values other than 1, 2 or 3 send nothing.
        when (addressType) {
            // 1：全球化，2: 寄件地址，3：收件地址
            1 -> {
                // Only parentId is used for the global type; every other parameter is ignored.
                requestGlobalAddress(parentId)
            }
            2 -> {
                // Only the three fromCity* codes and lineType are used here.
                requestLanvozoFromAddress(
                    fromCityProvinceCode,
                    fromCityCityCode,
                    fromCityAreaCode,
                    lineType
                )
            }
            3 -> {
                // Uses cityCode, pickUpCode, the four from* names and lineType; the fromCity*
                // codes are ignored.
                requestLanvozoToAddress(
                    cityCode,
                    pickUpCode,
                    fromProvince,
                    fromCity,
                    fromArea,
                    fromStreet,
                    lineType
                )
            }
        }
    }

    val popularCityList by lazy { MutableLiveData<RemoteData<List<PopularCity>>>() }

    //热门城市列表
    fun requestPopularCityByType(addressType: Int = 2, pickUpId: String = "") {
        // Type 2 calls the From endpoint with no parameters, and type 3 calls the To endpoint with
        // pickUpId. Any other type sends nothing. Both cases publish to popularCityList.
        when (addressType) {
            2 -> {
                fullRemoteByScope(viewModelScope, popularCityList) {
                    contactAddressRepository.requestPopularCityFrom()
                }
            }
            3 -> {
                fullRemoteByScope(viewModelScope, popularCityList) {
                    contactAddressRepository.requestPopularCityTo(
                        mapOf(
                            "pickUpId" to pickUpId
                        )
                    )
                }
            }
        }
    }

    val searchResult by lazy { MutableLiveData<RemoteData<List<PopularCity>>>() }

    //收件搜索查询城市
    fun requestSearchCityTo(cityName: String, pickUpCode: String, lineType: Int) {
        // All three values are sent even when empty. Results go to searchResult rather than
        // popularCityList, so a search does not replace the popular list.
        val params = mutableMapOf<String, Any>().apply {
            put("cityName", cityName)
            put("pickUpCode", pickUpCode)
            put("lineType", lineType)
        }
        fullRemoteByScope(viewModelScope, searchResult) {
            contactAddressRepository.requestSearchCityTo(
                params
            )
        }
    }

    fun requestAddZeroAddress(isNotice: Boolean) {
        // Joins the selected level names with "-": province P, city C, area A and no street give
        // "P-C-A". If provinceInfo is null but cityInfo is set, the string starts with "-". A
        // level marked "not-sure" still contributes its name here, unlike in the addressInfo
        // getter.
        val buffer = StringBuffer()
        provinceInfo?.let { buffer.append(it.cityName) }
        cityInfo?.let { buffer.append("-").append(it.cityName) }
        areaInfo?.let { buffer.append("-").append(it.cityName) }
        streetInfo?.let { buffer.append("-").append(it.cityName) }

        // cityId falls back to areaInfo's code when streetInfo is null or marked "not-sure", and
        // to an empty string when areaInfo is also null; the city and province codes are never
        // used.
        val params = mutableMapOf<String, Any>().apply {
            put("contactName", contactName)
            put("contactPhone", contactPhone)
            put("remark", "")
            put("city", buffer.toString())
            // 有已选的街道用街道编码，否则用区编码
            put(
                "cityId",
                if (streetInfo != null && streetInfo?.cityCode != "not-sure")
                    streetInfo?.cityCode ?: ""
                else
                    areaInfo?.cityCode ?: ""
            )
            put("detailedAddress", detailInfo)
            // The isNotice argument is used, not the notice field: true maps to 1 and false to 2.
            // isSave is always true and defaultFlag always 2, whatever saveAddress holds.
            put("notifyConsignee", if (isNotice) 1 else 2)
            put("isSave", true)
            put("defaultFlag", 2)
        }
        fullRemoteByScope(viewModelScope, commonResult) {
            contactAddressRepository.requestAddZeroAddress(
                params
            )
        }
    }

    val gaodeAddress by lazy { MutableLiveData<RemoteData<PopularCity>>() }

    fun requestAddressDetail(
        lng: String,
        lat: String
    ) {
        // Coordinates are sent as the strings given. The result in gaodeAddress feeds
        // isContactInfoSame, coverAddrInfo and buildGaodeAddressString.
        val params = mutableMapOf<String, Any>().apply {
            put("lng", lng)
            put("lat", lat)
        }
        fullRemoteByScope(viewModelScope, gaodeAddress) {
            contactAddressRepository.requestAddressDetail(
                params
            )
        }
    }

    // 每次读取都用当前选择的地址和联系人信息刷新；cityCode 为 "not-sure" 的级别视为未选择
    var addressInfo: AddressInfo? = null
        get() = (field ?: AddressInfo().also { field = it }).also {
            // The same cached object is mutated on every read, so a reference obtained earlier
            // changes when the property is read again. Setting null only makes the next read
            // create a fresh AddressInfo.
            it.apply {
                detailedAddress = detailInfo.let { if (it.isEmpty()) "" else detailInfo }
                contactName = this@ContactAddressVM.contactName.let { if (it.isEmpty()) "" else it }
                contactPhone = this@ContactAddressVM.contactPhone.let { if (it.isEmpty()) "" else it }
                // For each level, null or "not-sure" yields "". Otherwise the name comes from
                // cityName, falling back to name when cityName is null or empty. Example: cityName
                // "" with name "X" gives matchProvince "X".
                matchProvince = provinceInfo?.let {
                    if (provinceInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (provinceInfo?.cityName.isNullOrEmpty())
                            provinceInfo?.name ?: ""
                        else
                            provinceInfo?.cityName ?: ""
                } ?: ""
                // Codes fall back the same way, from cityCode to id. A level that initContactInfo
                // built with an empty code therefore reports its id, or "" when id is null.
                matchProvinceCode = provinceInfo?.let {
                    if (provinceInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (provinceInfo?.cityCode.isNullOrEmpty())
                            provinceInfo?.id ?: ""
                        else
                            provinceInfo?.cityCode ?: ""
                } ?: ""
                matchCity = cityInfo?.let {
                    if (cityInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (cityInfo?.cityName.isNullOrEmpty())
                            cityInfo?.name ?: ""
                        else
                            cityInfo?.cityName ?: ""
                } ?: ""
                matchCityCode = cityInfo?.let {
                    if (cityInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (cityInfo?.cityCode.isNullOrEmpty())
                            cityInfo?.id ?: ""
                        else
                            cityInfo?.cityCode ?: ""
                } ?: ""
                matchArea = areaInfo?.let {
                    if (areaInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (areaInfo?.cityName.isNullOrEmpty())
                            areaInfo?.name ?: ""
                        else
                            areaInfo?.cityName ?: ""
                } ?: ""
                matchAreaCode = areaInfo?.let {
                    if (areaInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (areaInfo?.cityCode.isNullOrEmpty())
                            areaInfo?.id ?: ""
                        else
                            areaInfo?.cityCode ?: ""
                } ?: ""
                matchStreet = streetInfo?.let {
                    if (streetInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (streetInfo?.cityName.isNullOrEmpty())
                            streetInfo?.name ?: ""
                        else
                            streetInfo?.cityName ?: ""
                } ?: ""
                matchStreetCode = streetInfo?.let {
                    if (streetInfo?.cityCode == "not-sure")
                        ""
                    else
                        if (streetInfo?.cityCode.isNullOrEmpty())
                            streetInfo?.id ?: ""
                        else
                            streetInfo?.cityCode ?: ""
                } ?: ""
                // The deepest non-null level supplies the routing fields, so street wins over
                // area, even when that level is marked "not-sure". With every level null, these
                // three fields keep whatever the cached object already held. A null lineType
                // becomes -1.
                val item = (streetInfo ?: areaInfo ?: cityInfo ?: provinceInfo)
                item?.let {
                    distributionAreaCode = it.distributionAreaCode ?: ""
                    pickUpId = it.pickUpId ?: ""
                    lineType = it.lineType ?: -1
                }

                this@apply.notice = this@ContactAddressVM.notice
                saveAddress = this@ContactAddressVM.saveAddress

            }
        }
        set(value) {
            field = value
        }

    /**
     * Never assigned in this class; getAddressInfoByType reads these two only when no province is
     * selected.
     */
    var unloaddAddressInfo: AddressInfo? = null
    var sendAddressInfo: AddressInfo? = null
    /**
     * With a province selected, every type returns addressInfo. Without one, type 1 still returns
     * addressInfo. Type 2 returns sendAddressInfo and any other type returns unloaddAddressInfo,
     * after their detail, name and phone are overwritten with the current strings. Either snapshot
     * may be null, giving null.
     */
    fun getAddressInfoByType(addressType: Int): AddressInfo? {
        if (provinceInfo == null) {
            return when (addressType) {
                // 全球化
                1 -> addressInfo
                // 寄件
                2 -> sendAddressInfo?.apply {
                    detailedAddress = detailInfo
                    contactName = this@ContactAddressVM.contactName
                    contactPhone = this@ContactAddressVM.contactPhone
                }
                // 收件
                else -> unloaddAddressInfo?.apply {
                    detailedAddress = detailInfo
                    contactName = this@ContactAddressVM.contactName
                    contactPhone = this@ContactAddressVM.contactPhone
                }
            }
        }
        return addressInfo
    }

    fun isContactInfoSame(): Boolean {
        // With nothing entered at all, the answer is false before any stored result is examined.
        if (provinceInfo == null && detailInfo.isEmpty() && contactPhone.isEmpty() && contactName.isEmpty()) {
            return false
        } else {
            // The smart branch compares the four level codes plus detail, name and phone. These
            // strings are non-null, so it returns false whenever smartAddr holds no data.
            if (validateType == 1) {
                //地址智能匹配相关
                var data = smartAddr.value?.data
                return (provinceInfo?.cityCode == data?.provinceCode) && (cityInfo?.cityCode == data?.cityCode) && (areaInfo?.cityCode == data?.districtCode) && (streetInfo?.cityCode == data?.streetCode) && (detailInfo == data?.detailAddress) && (contactName == data?.personName) && (contactPhone == data?.telephone)
            } else {
                //地址高德相关
                var data = gaodeAddress.value?.data
                // Only the four level codes are compared, with the street against matchTownCode.
                // With gaodeAddress empty and no level selected, both sides are null, so a name
                // typed without an address returns true.
                return (provinceInfo?.cityCode == data?.matchProvinceCode) && (cityInfo?.cityCode == data?.matchCityCode) && (areaInfo?.cityCode == data?.matchAreaCode) && (streetInfo?.cityCode == data?.matchTownCode)
            }
        }
    }

    /**
     * The LiveData matching validateType must already hold data, or the !! dereferences throw.
     * Every level receives the same pickUpId, pickUpCode (stored as distributionAreaCode) and
     * lineType from validateResult. The smart branch also replaces detail, name and phone; the
     * gaode branch leaves them as they were.
     */
    fun coverAddrInfo(validateResult: AddrValidateResult) {
        if (validateType == 1) {
            var addr = smartAddr.value!!.data!!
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
            // District and street codes can be null in the smart result. orEmpty turns them into
            // "", which getLastLevelCode skips and the addressInfo getter replaces with id.
            areaInfo = LanvoZoAddress().copy(
                cityCode = addr.districtCode.orEmpty(),
                cityName = addr.districtName,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            streetInfo = LanvoZoAddress().copy(
                cityCode = addr.streetCode.orEmpty(),
                cityName = addr.streetName,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            detailInfo = addr.detailAddress
            contactName = addr.personName
            contactPhone = addr.telephone
        } else {
            //高德
            var city = gaodeAddress.value!!.data!!
            provinceInfo = LanvoZoAddress().copy(
                cityCode = city.matchProvinceCode,
                cityName = city.matchProvince,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            cityInfo = LanvoZoAddress().copy(
                cityCode = city.matchCityCode,
                cityName = city.matchCity,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            areaInfo = LanvoZoAddress().copy(
                cityCode = city.matchAreaCode,
                cityName = city.matchArea,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
            // The gaode town fields fill the street level.
            streetInfo = LanvoZoAddress().copy(
                cityCode = city.matchTownCode,
                cityName = city.matchTown,
                pickUpId = validateResult.pickUpId,
                distributionAreaCode = validateResult.pickUpCode,
                lineType = validateResult.lineType
            )
        }
    }

    /**
     * A null argument leaves all state untouched. Otherwise all four levels are created even when
     * the stored codes are empty. Each level shares the argument's pickUpId, distributionAreaCode
     * and lineType, and matchStreet and matchStreetCode go to streetInfo.
     */
    fun initContactInfo(addressInfo: AddressInfo? = null) {
        addressInfo?.let {
            provinceInfo = LanvoZoAddress().copy(
                cityCode = it.matchProvinceCode,
                cityName = it.matchProvince,
                pickUpId = it.pickUpId,
                distributionAreaCode = it.distributionAreaCode,
                lineType = it.lineType
            )
            cityInfo = LanvoZoAddress().copy(
                cityCode = it.matchCityCode,
                cityName = it.matchCity,
                pickUpId = it.pickUpId,
                distributionAreaCode = it.distributionAreaCode,
                lineType = it.lineType
            )
            areaInfo = LanvoZoAddress().copy(
                cityCode = it.matchAreaCode,
                cityName = it.matchArea,
                pickUpId = it.pickUpId,
                distributionAreaCode = it.distributionAreaCode,
                lineType = it.lineType
            )
            streetInfo = LanvoZoAddress().copy(
                cityCode = it.matchStreetCode,
                cityName = it.matchStreet,
                pickUpId = it.pickUpId,
                distributionAreaCode = it.distributionAreaCode,
                lineType = it.lineType
            )
            detailInfo = it.detailedAddress
            contactName = it.contactName
            contactPhone = it.contactPhone
            notice = it.notice
            saveAddress = it.saveAddress
        }
    }

    /**
     * notice, saveAddress, validateType, the cached addressInfo and the send and unload snapshots
     * are left as they are. The cached addressInfo picks up the cleared fields on its next read.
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

    /**
     * Walks from street up to province and returns the first six characters of the deepest code
     * longer than six. Example: street "123456789" gives "123456". A street code of exactly six
     * characters is skipped and the area checked instead. If no level qualifies, "" is returned.
     */
    fun getLastLevelCode(): String {
        return if (streetInfo != null && streetInfo!!.cityCode.length > 6) {
            streetInfo!!.cityCode.substring(0, 6)
        } else {
            if (areaInfo != null && areaInfo!!.cityCode.length > 6) {
                areaInfo!!.cityCode.substring(0, 6)
            } else {
                if (cityInfo != null && cityInfo!!.cityCode.length > 6) {
                    cityInfo!!.cityCode.substring(0, 6)
                } else {
                    if (provinceInfo != null && provinceInfo!!.cityCode.length > 6) {
                        provinceInfo!!.cityCode.substring(0, 6)
                    } else ""
                }
            }
        }
    }

    /**
     * Joins the non-empty gaode level names with "-", using the town as the last part. A missing
     * province with a present city gives a leading "-". The result is "" when gaodeAddress holds
     * no data.
     */
    fun buildGaodeAddressString(): String {
        val gaodeData = gaodeAddress.value?.data
        val builder = StringBuilder()
        if (gaodeData?.matchProvince?.isNotEmpty() == true)
            builder.append(gaodeData.matchProvince)
        if (gaodeData?.matchCity?.isNotEmpty() == true)
            builder.append("-${gaodeData.matchCity}")
        if (gaodeData?.matchArea?.isNotEmpty() == true)
            builder.append("-${gaodeData.matchArea}")
        if (gaodeData?.matchTown?.isNotEmpty() == true)
            builder.append("-${gaodeData.matchTown}")
        return if (builder.isNotEmpty()) {
            builder.toString()
        } else ""
    }

}
