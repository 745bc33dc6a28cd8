/*
 * Holds a single packaging method string as an immutable value.
 */
package com.lanvozo.shipper.bean.zero

data class CargoInfoList(
    val packageMethod: String
)
