/*
 * Immutable value with a name, integer id and integer longDistanceWeight; generated equality
 * compares all three fields.
 */
package com.lanvozo.shipper.entity

data class CarTypeItem(val name: String,
                       val longDistanceWeight: Int,
                       val id: Int)
