/*
 * Acts as a no-argument function that returns a new, valueless MutableLiveData for a CouponEntity.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

import com.lanvozo.shipper.bean.zero.CouponEntity

internal object CouponEntityLiveDataFactory : () -> MutableLiveData<CouponEntity> {
    override fun invoke() = MutableLiveData<CouponEntity>()
}
