/*
 * Observer that turns each AddressInfo list into CityAddressEntity rows and writes them into the
 * given MediatorLiveData. The city text joins the non-empty match parts, and the row's position
 * decides its type.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.lanvozo.shipper.entity.source.CityAddressEntity
import com.lanvozo.shipper.entity.zero.AddressInfo

/**
 * Maps address infos to city entities; a null list posts null to the mediator.
 */
internal class CityAddressEntityMapper(private val result: MediatorLiveData<List<CityAddressEntity>>) : Observer<List<AddressInfo>?> {

    override fun onChanged(t: List<AddressInfo>?) {
        // A null list gives a null mList, so the mediator is set to null rather than to an empty
        // list.
        val mList = t?.mapIndexed { index, addressInfo ->
            CityAddressEntity().apply {
                val sb = StringBuilder()
                // With an empty province the text starts with a dash, e.g. city "C" and area "A"
                // give "-C-A".
                if (addressInfo.matchProvince.isNotEmpty())
                    sb.append(addressInfo.matchProvince)
                if (addressInfo.matchCity.isNotEmpty())
                    sb.append("-").append(addressInfo.matchCity)
                if (addressInfo.matchArea.isNotEmpty())
                    sb.append("-").append(addressInfo.matchArea)
                if (addressInfo.matchStreet.isNotEmpty())
                    // No dash is added before the street, e.g. "P-C-AS".
                    sb.append(addressInfo.matchStreet)
                city = sb.toString()
                address = addressInfo.detailedAddress
                contact = addressInfo.contactName
                contactPhone = addressInfo.contactPhone
                // Only the first entry gets type 1, all later ones type 2.
                type = if (index == 0) 1 else 2
            }
        }

        // setValue is used, so this must run on the main thread, which is where LiveData delivers
        // onChanged.
        result.value = mList
    }
}
