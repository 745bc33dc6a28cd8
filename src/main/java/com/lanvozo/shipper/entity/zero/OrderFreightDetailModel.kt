/*
 * One freight entry: money kept as a String, a name, and an Int type.
 */
package com.lanvozo.shipper.entity.zero

data class OrderFreightDetailModel(
    val freightMoney: String,
    val freightName: String,
    val freightType: Int
)
