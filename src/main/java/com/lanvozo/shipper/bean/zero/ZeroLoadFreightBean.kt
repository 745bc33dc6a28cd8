/*
 * Holds one immutable set of freight charges, each a non-null Double, with an optional coupon
 * record.
 */
package com.lanvozo.shipper.bean.zero

/**
 * Nothing here is checked or derived: freightTotal is stored as given rather than summed from the
 * other fees, and couponInfo is the only field that callers must null-check.
 */
data class ZeroLoadFreightBean(
    val couponInfo: CouponInfoBean?,
    val hdFee: Double,
    val hdFeeService: Double,
    val freightDifference: Double,
    val bjFee: Double,
    val laoQin: Double,
    val xhFeeService: Double,
    val slFee: Double,
    val bjFeeService: Double,
    val takeCargoFreight: Double,
    val takeCargoServiceFreight: Double,
    val psFeeService: Double,
    val qtFee: Double,
    val jcFee: Double,
    val jcFeeService: Double,
    val freightTotal: Double,
    val gxFeeService: Double,
    val gxFeeDeduction: Double,
    val gxFee: Double,
    val slFeeService: Double,
    val psFee: Double,
    val khFeeService: Double,
    val xhFee: Double,
    val khFee: Double,
    val serviceMoney: Double,
    val fjFee: Double
)
