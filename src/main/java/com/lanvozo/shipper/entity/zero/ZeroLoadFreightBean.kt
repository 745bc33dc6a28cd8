/*
 * Holds one freight breakdown as plain Double amounts plus an optional coupon, with no logic of
 * its own.
 */
package com.lanvozo.shipper.entity.zero

/**
 * No property has a default, so every amount must be given and only couponInfo may be null;
 * nothing here derives freightTotal or serviceMoney from the other fees.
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
	val serviceMoney: Double
)
