/*
 * Fetches the customer-service parameters. getUdeskVM gives Java callers the instance scoped to
 * their owner, and getUdeskParam sends the page's keys through CommomRepository.udeskServer into a
 * new LiveData.
 */
package com.lanvozo.shipper.activity.web.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.presenter.depository.CommomRepository

/**
 * Customer-service parameters of the legacy screens; the answer is handed to
 * MineWebActivity.startCustomerService.
 */
class UdeskVM : JBaseViewModel() {

    private val mCommomRepository by lazy { generaterRepository(CommomRepository()) }

    companion object {
        @JvmStatic
        fun getUdeskVM(owner: ViewModelStoreOwner): UdeskVM =
            ViewModelProvider(owner).get(UdeskVM::class.java)
    }

    /** param: the page's keys (e.g. pageSource); the legacy screens hand a raw HashMap. */
    @Suppress("UNCHECKED_CAST")
    fun getUdeskParam(param: Map<*, *>): MutableLiveData<RemoteData<Map<String, Any>>> =
        MutableLiveData<RemoteData<Map<String, Any>>>().apply {
            // A new LiveData per call, filled on viewModelScope.
            viewModelScope.fullRemoteByScope(this) {
                // The cast is unchecked under erasure, so the map is handed on as it is.
                mCommomRepository.udeskServer(param as Map<String, Any>)
            }
        }
}
