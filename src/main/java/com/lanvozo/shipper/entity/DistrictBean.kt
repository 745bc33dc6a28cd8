package com.lanvozo.shipper.entity

/**
 * Holds the id, name and shortName values of a single district.
 */
data class DistrictBean(
        val id: String,
        val name: String,
        val shortName: String
)
