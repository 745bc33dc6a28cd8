/*
 * Pairs a district's full name path with its full ID path.
 */
package com.lanvozo.shipper.entity

data class DistrictSearchBean(
    val fullPath: String,
    val fullPathId: String
)
