/*
 * Groups four non-null strings (carCode, carColor, carNumber, serialNumber), compared by value as
 * a data class.
 */
package com.lanvozo.shipper.bean

data class SearchPlateBean(
        val carCode: String,
        val carColor: String,
        val carNumber: String,
        val serialNumber: String)
