/*
 * Holds three remote results as LiveData, each request started by fullRemoteByScope on
 * viewModelScope so it is cancelled when the ViewModel is cleared; step derives the open stage
 * from the process result.
 */
package com.lanvozo.shipper.page.mine.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.XishangStepBean
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.mine.repository.XishangRepository

class CreateXishangVM : JBaseViewModel() {

    private val mXishangRepository = XishangRepository()

    val xiShangStepBeanLD = MutableLiveData<RemoteData<XishangStepBean>>()

    val xsOpenAccountSwitch = MutableLiveData<RemoteData<String>>()

    /**
     * Built lazily, so the source is attached on first access; while step has an active observer,
     * each new process result sets it to openStage, or to null when the result or its data is
     * null.
     */
    val step: MediatorLiveData<Int?> by lazy {
        MediatorLiveData<Int?>().also {
            it.addSource(xiShangStepBeanLD) { data ->
                it.value = data?.data?.openStage
            }
        }
    }

    fun getProcess() {
        fullRemoteByScope(viewModelScope, xiShangStepBeanLD) {
            mXishangRepository.getProcess()
        }
    }

    /**
     * 获取是否线上开户启动配置项
     */
    fun getOpenAccountSwitch() {
        fullRemoteByScope(viewModelScope, xsOpenAccountSwitch) {
            mXishangRepository.getOpenAccountSwitch()
        }
    }

    val xsConfigValue = MutableLiveData<RemoteData<ConfigCodeValue>>()

    private val mCommonRepository = CommonRepository()

    /**
     * Callers may pass another code, but the second argument is always SHIPPER.
     */
    fun requestXSConfigValue(code: String = "FINANCE_CHANNEL") {
        fullRemoteByScope(viewModelScope, xsConfigValue) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }
}
