/*
 * Describes one freight charge: its amount as a string, its name and its numeric type.
 */
package com.lanvozo.shipper.bean.zero

data class OrderFreightDetailModel(
        val freightMoney: String,
        val freightName: String,
        val freightType: Int
)
