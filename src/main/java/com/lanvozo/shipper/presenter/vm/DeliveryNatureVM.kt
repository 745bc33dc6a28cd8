/*
 * Loads the delivery nature options and submits the user's choice, publishing each request's
 * outcome as RemoteData in LiveData. getDeliveryNature fills the shared result field via
 * listByCode(1024), and updateDeliveryNature reads that same field to turn a list index into the
 * code it sends. The list must therefore have loaded before an update is made.
 */
package com.lanvozo.shipper.presenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.presenter.depository.CommomRepository
import com.lanvozo.shipper.presenter.depository.login.DeliveryNatureDepositorty

class DeliveryNatureVM : JBaseViewModel() {

    val mCommomRepository by lazy {
        CommomRepository()
    }

    val result = MutableLiveData<RemoteData<List<ListByCodeEntity>>>()

    val mDeliveryNatureDepositorty by lazy {
        DeliveryNatureDepositorty()
    }

    fun getDeliveryNature(): MutableLiveData<RemoteData<List<ListByCodeEntity>>> {
        viewModelScope.fullRemoteByScope(result) {
            mCommomRepository.listByCode(1024)
        }
        return result
    }

    fun updateDeliveryNature(select: Int): MutableLiveData<RemoteData<Any?>> {
        val liveData = MutableLiveData<RemoteData<Any?>>()
        viewModelScope.fullRemoteByScope(liveData) {
            // the selected index refers to the list loaded by getDeliveryNature()
            val data = result.value!!.data
            // The chosen entry's value string is parsed as an integer before it is sent.
            mDeliveryNatureDepositorty.updateDeliveryNature(Integer.parseInt(data!![select].value))
        }
        return liveData
    }

}
