/*
 * Holds a single packaging method string for one cargo entry.
 */
package com.lanvozo.shipper.entity.zero

data class CargoInfoList(
	val  packageMethod:String
)
