package com.lanvozo.shipper.entity.zero

/**
 * Pickup outlet check result; canUse decides availability, lineType carries the route type as a
 * raw integer.
 */
data class AddrValidateResult(
	/**
	提货网点id
	 */
	val pickUpId:String,
	/**
	提货网点code
	 */
	val pickUpCode:String,

	/**
	 *  true - 可用 ，false - 不可用
	 */
	val canUse:Boolean,
	/**
	线路类型
	 */
	val lineType: Int
)
