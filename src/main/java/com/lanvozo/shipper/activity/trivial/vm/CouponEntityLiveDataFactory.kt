package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.entity.order.CouponEntity

//优惠券实体
val CouponEntityLiveDataFactory: () -> MutableLiveData<CouponEntity?> = { MutableLiveData() }
