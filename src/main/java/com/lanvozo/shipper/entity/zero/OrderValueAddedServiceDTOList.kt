/*
 * Holds one order's value-added service as an immutable value: its code, name, freight type and
 * tag names.
 */
package com.lanvozo.shipper.entity.zero

data class OrderValueAddedServiceDTOList(
    val freightType: Int,
    val orderNumber: String,
    val serviceCode: String,
    val serviceName: String,
    val tagNameList: List<String>
)
