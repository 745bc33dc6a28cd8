package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.CarTypeBean
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import kotlinx.coroutines.Job

class CreateWholeVM : JBaseViewModel() {
    private val mCreateWholeRepository = CreateWholeRepository()
    private val mCommonRepository = CommonRepository()
    //车长
    var selectCarLengthList = MutableLiveData<List<MultipleAndMore>>()
    //车型
    var selectCarTypeList: List<MultipleAndMore> = ArrayList()
    //车辆信息
    private val carInfoLD = MutableLiveData<RemoteData<CarTypeBean>>()
    //货物品名
    private val nameList = MutableLiveData<RemoteData<List<NameInfo>>>()

    //散货品名
    private val bulkNameMap: Map<String, MutableLiveData<RemoteData<List<String>>>> =
        mapOf("first" to MutableLiveData(), "second" to MutableLiveData())

    private val maxDays = MutableLiveData<RemoteData<SysConfigInfo>>()

    //散货配置
    private val bulkSourceConfig = MutableLiveData<RemoteData<BulkSourceConfig>>()
    private val waitingDealValue = MutableLiveData<RemoteData<List<WaitingDeal>>>()
    private val configElectronicSign = MutableLiveData<RemoteData<String>>()
    private val completeTaskResult = MutableLiveData<RemoteData<String>>()
    //待办事项，含电子签署待办时先拉取电子签配置
    fun requestWaitingDeal() {
        fullRemoteByScope(viewModelScope, waitingDealValue) {
            mCommonRepository.requestWaitingDeal().apply {
                // The result list is only published after join(), so when a "DZQSQS" item is
                // present, observers of the waiting-deal list can already read the electronic-sign
                // config.
                if (any { it.businessCode == "DZQSQS" }) {
                    requestConfigElectronicSign().join()
                }
            }
        }
    }

    /**
     * Returns the Job so callers such as requestWaitingDeal can wait for the config to arrive.
     */
    fun requestConfigElectronicSign(code: String = "DZQHG_SET"): Job {
        return fullRemoteByScope(viewModelScope, configElectronicSign) {
            mCommonRepository.requestConfigValue(code, "SHIPPER").value
        }
    }

    /**
     * Returns null while loading, after a failure, or before any request, not just when the server
     * sends no value.
     */
    fun getElectronicSignConfigValue(): String? {
        return configElectronicSign.value?.takeIf { it.remoteState == RemoteState.SUCCESS }?.data
    }

    fun completeTask(taskCode: String) {
        fullRemoteByScope(viewModelScope, completeTaskResult) {
            mCommonRepository.completeTask(taskCode)
        }
    }

    /**
     * All names share the one maxDays holder, so concurrent requests with different names
     * overwrite each other's result; unknown names fall through to requestConfigMore.
     */
    fun requestMaxPaymentPromiseDays(name: String = "maxPaymentPromiseDays") {
        fullRemoteByScope(viewModelScope, maxDays) {
            when (name) {
                "maxPaymentPromiseDays" -> mCommonRepository.getMaxPayment()
                "duration" -> mCommonRepository.getDetentionPayment()
                "allowArriveUnloaded" -> mCommonRepository.getAllowArriveUnload()
                "babyMedia" -> mCommonRepository.getBabyMediaTime()
                "allowChangePrice" -> mCommonRepository.getAndAllowChangePrice()
                "managePayAmountLimit" -> mCommonRepository.getManagePayAmountLimit()
                else -> mCommonRepository.requestConfigMore(name)
            }
        }
    }

    fun requestBulkSourceConfig() {
        fullRemoteByScope(viewModelScope, bulkSourceConfig) {
            mCreateWholeRepository.requestBulkSourceConfig()
        }
    }

    fun getcarInfo() {
        fullRemoteByScope(viewModelScope, carInfoLD) {
            mCreateWholeRepository.getcarInfo()
        }
    }

    fun getGoodsNameList() {
        fullRemoteByScope(viewModelScope, nameList) {
            mCreateWholeRepository.getGoodsNameList()
        }
    }

    fun requestBulkGoodsNameList(cargoType: String = "") {
        // An empty cargoType fills the "first" entry and any other value the "second", so the two
        // lists never overwrite each other; the !! holds because both keys are fixed in the map.
        fullRemoteByScope(viewModelScope,if (cargoType.isEmpty()) bulkNameMap["first"]!! else bulkNameMap["second"]!!) {
                mCreateWholeRepository.requestBulkGoodsNameList(cargoType)
            }
    }

    /**
     * Joins the carlength of checked entries, e.g. checked "4.2" and "6.8" give "4.2/6.8"; with
     * nothing checked the result is empty, same as an unset list.
     */
    fun filterSelectLength(separator: String = "/"): String {
        val value = selectCarLengthList.value ?: ArrayList()
        return if (value.isEmpty()) {
            ""
        } else {
            value.filter {
                it.checked
            }.joinToString(separator) {
                it.carlength
            }
        }
    }

    /**
     * Same rule as filterSelectLength but over cartype.
     */
    fun filterSelectCarType(separator: String = "/"): String {
        return if (selectCarTypeList.isEmpty()) {
            ""
        } else {
            selectCarTypeList.filter {
                it.checked
            }.joinToString(separator) {
                it.cartype
            }
        }
    }

    fun setPayTime(i: Int) {
        // Any channel other than ORDER_ZP, including none yet chosen, writes qdPayTime; only
        // ORDER_ZP writes zpPayTime.
        if (orderCanal.value == null || orderCanal.value != ORDER_ZP) {
            qdPayTime.value = i
        } else {
            zpPayTime.value = i
        }
    }

    companion object {
        //渠道(正配)
        private val ORDER_ZP = 0
    }
}
