/*
 * Forwards a location fix to the fragment's view model, which fills the default address from its
 * longitude, latitude and POI name; a null location throws.
 */
package com.lanvozo.shipper.activity.trivial

import com.amap.api.location.AMapLocation
import com.lanvozo.shipper.manager.LocationManager

class LocationResultListener(val consumer: PermissionResultConsumer):LocationManager.OnLocationLinstener{
    override fun onLocation(aMapLocation: AMapLocation?) {
        consumer.fragment.mTrivialFragVM.fullDefaultAddress(aMapLocation!!.longitude,
                aMapLocation.latitude,
                aMapLocation.poiName)
    }
}
