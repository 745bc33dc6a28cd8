/*
 * Holds a car type's name, long-distance weight and id as immutable values.
 */
package com.lanvozo.shipper.bean

data class CarTypeItem(val name: String, val longDistanceWeight: Int, val id: Int)
