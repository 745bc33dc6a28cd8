/*
 * Handles a permission request result: when granted, starts a LocationManager whose fix reaches
 * the view model through LocationResultListener; otherwise the default address is filled without
 * coordinates.
 */
package com.lanvozo.shipper.activity.trivial

import io.reactivex.functions.Consumer

import com.lanvozo.shipper.manager.LocationManager

class PermissionResultConsumer(val fragment: TrivialFragment) : Consumer<Boolean>{
    override fun accept(t: Boolean) {
        if (t) {  //已经获取所有权限，定位模式
            val locationManager = LocationManager(fragment.requireActivity(), false)
            locationManager.setOnLocationLinstener(LocationResultListener(this))
            locationManager.startLocation()
        } else {
            // The no-argument overload is the fallback used when permission is denied.
            fragment.mTrivialFragVM.fullDefaultAddress()
        }
    }
}
