package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.CouponList
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SetTakePermission
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository

class CreateWholeVM : JBaseViewModel() {

    private val limitAddressNum: Int

    private val _transportBizTypeLD = MediatorLiveData<Int?>()

    private val depositAmountLD = MutableLiveData<RemoteData<String>>()

    private val setTakePermission = MutableLiveData<RemoteData<SetTakePermission>>()

    private val customizeFields = MutableLiveData<RemoteData<List<CustomizeField>>>()

    private val addressHasChange = MutableLiveData<Boolean>()

    private val couponList = MutableLiveData<RemoteData<CouponList>>()

    private val mCreateWholeRepository = CreateWholeRepository()

    private val mCommonRepository = CommonRepository()

    val nameList = MutableLiveData<RemoteData<List<NameInfo>>>()

    val bulkNameMap = mutableMapOf<String, MutableLiveData<RemoteData<List<String>>>>()

    val maxDays = MutableLiveData<RemoteData<SysConfigInfo>>()

    val quickAgentList = MutableLiveData<RemoteData<List<QuickAgentInfo>>>()

    val specialCarInfo = MutableLiveData<RemoteData<SpecialCarInfo>>()

    val specialCarInfoList = MutableLiveData<RemoteData<List<SpecialCarInfo>>>()

    val specialPhoneInfo = MutableLiveData<RemoteData<SpecialPhoneInfo>>()

    val specialPriceInfo = MutableLiveData<RemoteData<SpecialPriceInfo>>()

    val bulkSourceConfig = MutableLiveData<RemoteData<BulkSourceConfig>>()

    val configValue = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configFreightInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configDepositInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configDepositSwitchInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configMaxDayNotice = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configChargeBacksInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configChargeBacksReasonsInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val waitingDealValue = MutableLiveData<RemoteData<List<WaitingDeal>>>()

    /**
     * Returns the same LiveData it fills, so a caller can observe the result of the request it
     * just started.
     */
    fun depositAmount() = depositAmountLD.apply {
        viewModelScope.fullRemoteByScope(this) {
            mCreateWholeRepository.depositAmount()
        }
    }

    fun requestSpecialCouponList(lineCode: String) {
        viewModelScope.fullRemoteByScope(couponList) {
            mCreateWholeRepository.requestSpecialCouponList(lineCode)
        }
    }

    fun requestSetTakePermission() {
        viewModelScope.fullRemoteByScope(setTakePermission) {
            mCreateWholeRepository.requestSetTakePermission()
        }
    }

    fun requestCustomField() {
        viewModelScope.fullRemoteByScope(customizeFields) {
            mCreateWholeRepository.requestCustomField()
        }
    }

    val qdPayTime by lazy { MutableLiveData<Int>() }

    val orderCanal by lazy { MutableLiveData<Int>() }

    fun requestConfigValue(code: String = "APP_SHOW_ORDER_GRAP_BUTTON") {
        viewModelScope.fullRemoteByScope(configValue) {
            mCommonRepository.requestConfigValue(code)
        }
    }


    var carTypeList: List<MultipleAndMore> = emptyList()

    /**
     * pos of -1 appends a new start address; any other pos replaces that entry in place.
     */
    fun setOrAddStartAddress(addressBean: AddressBean, pos: Int = -1) {
        // Throws if startAddressLD holds no list, so it must be set before any address is added.
        val list: MutableList<AddressBean> = startAddressLD.value!!
        if (pos == -1) {
            // Adding is refused once the list already holds limitAddressNum entries; the toast
            // counts one fewer, the remaining slots being stops along the way.
            if (!canAddStartOrEndAddress(true)) {
                ToastUtils.showShort("最多只能添加${limitAddressNum - 1}个途经地")
                return
            }
            list.add(addressBean)
        } else {
            // With a special car selected, a change of province, city or district counts; otherwise only the province
            addressHasChange.value = if (specialCarInfo.value?.data == null) {
                // The change is measured against the first start address even when pos points at a
                // later entry.
                list.first().provinceCode != addressBean.provinceCode
            } else {
                list.first().let {
                    it.provinceCode != addressBean.provinceCode
                            || it.cityCode != addressBean.cityCode
                            || it.adCode != addressBean.adCode
                }
            }
            list[pos] = addressBean
        }
        // Reassigning the same list object is what notifies observers; mutating it alone would
        // not.
        startAddressLD.value = list
        // Only a change to the first start address, or an append, triggers a new pre-order.
        if (pos <= 0) {
            preOrder()
        }
    }


    /**
     * A missing list counts as size 0, so adding is allowed.
     */
    private fun canAddStartOrEndAddress(start: Boolean): Boolean {
        val list = if (start) startAddressLD.value else endAddressLD.value
        return (list?.size ?: 0) < limitAddressNum
    }

    fun setTransportBizTypeLD() {
        val startList = startAddressLD.value
        val endList = endAddressLD.value

        // A null type means the route is incomplete: either end list is empty, or the first start
        // or last end has no district code.
        if (startList.isNullOrEmpty() || endList.isNullOrEmpty() || startList.first().adCode == null || endList.last().adCode == null) {
            _transportBizTypeLD.value = null
        } else {
            // Same district at both ends gives type 20, otherwise 10
            _transportBizTypeLD.value = if (startList.first().adCode == endList.last().adCode) {
                20
            } else {
                10
            }
        }
    }

    /**
     * New end addresses go in at index 0, so the final destination stays at the end of the list.
     */
    fun setOrAddEndAddress(addressBean: AddressBean, pos: Int = -1) {
        val list: MutableList<AddressBean> = endAddressLD.value!!
        if (pos == -1) {
            if (!canAddStartOrEndAddress(false)) {
                ToastUtils.showShort("最多只能添加${limitAddressNum - 1}个途经地")
                return
            }
            list.add(0, addressBean)
        } else {
            addressHasChange.value = if (specialCarInfo.value?.data == null) {
                // Compared against the last end address, the final destination, whatever pos is
                // replaced.
                list.last().provinceCode != addressBean.provinceCode
            } else {
                list.last().let {
                    it.provinceCode != addressBean.provinceCode
                            || it.cityCode != addressBean.cityCode
                            || it.adCode != addressBean.adCode
                }
            }
            list[pos] = addressBean
        }

        endAddressLD.value = list

        // Pre-order reruns on an insert, or when the final destination itself is replaced.
        if (pos == -1 || pos == list.size - 1) {
            preOrder()
        }
    }

    /**
     * Throws if pos is outside the list; the transport type is recomputed because the first start
     * or last end may have changed.
     */
    fun deleteStartOrEndAddress(start: Boolean, pos: Int) {
        val list: MutableList<AddressBean> = (if (start) startAddressLD else endAddressLD).value!!
        list.removeAt(pos)
        (if (start) startAddressLD else endAddressLD).value = list
        setTransportBizTypeLD()
    }

}
