/*
 * Holds the matched province, city, area and town names, each paired with its code.
 */
package com.lanvozo.shipper.entity.zero

data class ConverFyAddressBean(
	/**
	区名字
	 */
	val matchArea: String,
	/**
     区code
	 */
	val matchAreaCode: String,
	val matchCity: String,
	val matchCityCode: String,
	val matchProvince: String,
	val matchProvinceCode: String,
	/**
	街道名字
	 */
	val matchTown: String,
	/**
	街道code
	 */
	val matchTownCode: String
)
