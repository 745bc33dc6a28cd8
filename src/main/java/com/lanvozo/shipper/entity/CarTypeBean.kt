/*
 * Holds two CarTypeItem lists, carTypeList and carLengthList, so vehicle types and vehicle lengths
 * share one item shape.
 */
package com.lanvozo.shipper.entity

data class CarTypeBean(
    val carTypeList: List<CarTypeItem>,
    val carLengthList: List<CarTypeItem>,
)
