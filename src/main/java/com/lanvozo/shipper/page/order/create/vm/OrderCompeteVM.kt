/*
 * Loads the driver offers for one cargo source and publishes them through listDataLD.
 * cargoSourceNumber is read lazily from the saved state on first access, and the !! throws if that
 * key was never saved.
 */
package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.DriverOffer
import com.lanvozo.shipper.bean.DriverOfferRequest
import com.lanvozo.shipper.page.order.details.repository.OrderRepository

class OrderCompeteVM(ordersavedStateHandle: SavedStateHandle) : JBaseViewModel(ordersavedStateHandle) {

    private val mOrderCompeteRepository by lazy {
        OrderRepository()
    }

    val cargoSourceNumber: String by lazy {
        ordersavedStateHandle.get<String>("cargoSourceNumber")!!
    }

    val listDataLD = MutableLiveData<RemoteData<List<DriverOffer>>>()
    fun driverOffer(
        mDriverOfferRequest: DriverOfferRequest
    ) {
        // No job key is used here, so this method does not cancel an earlier request before
        // starting a new one.
        viewModelScope.fullRemoteByScope(listDataLD) {
            mOrderCompeteRepository.driverOffer(mDriverOfferRequest)
        }
    }
}
