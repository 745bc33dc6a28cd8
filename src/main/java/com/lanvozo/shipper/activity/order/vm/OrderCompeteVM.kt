/*
 * Gets the driver offers for a cargo source through OrderRepository and hands the request lambda
 * and listDataLD to the base helper fullRemoteByScope on the view model scope. The cargo source
 * number is read lazily from the saved state.
 */
package com.lanvozo.shipper.activity.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.order.repository.OrderRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.DriverOffer
import com.lanvozo.shipper.entity.DriverOfferRequest

class OrderCompeteVM(ordersavedStateHandle: SavedStateHandle) : JBaseViewModel(ordersavedStateHandle) {

    private val mOrderCompeteRepository: OrderRepository by lazy {
        OrderRepository()
    }

    val listDataLD = MutableLiveData<RemoteData<List<DriverOffer>>>()

    val cargoSourceNumber by lazy {
        // The !! throws on first access if the saved state holds no cargoSourceNumber string, so
        // it must be set before this is read.
        ordersavedStateHandle.get<String>("cargoSourceNumber")!!
    }

     fun driverOffer(mDriverOfferRequest: DriverOfferRequest) {
        fullRemoteByScope<List<DriverOffer>>(viewModelScope, listDataLD) {
            mOrderCompeteRepository.driverOffer(mDriverOfferRequest)
        }
    }


}
