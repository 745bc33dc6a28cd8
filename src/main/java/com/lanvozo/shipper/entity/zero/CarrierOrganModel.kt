/*
 * Wraps a single organisation code string as its only field.
 */
package com.lanvozo.shipper.entity.zero

data class CarrierOrganModel(
	val organCode: String
)
