/*
 * Holds one service record for an order, with an integer freight type and a list of tag names.
 */
package com.lanvozo.shipper.bean.zero

data class OrderValueAddedServiceDTOList(
    val freightType: Int,
    val orderNumber: String,
    val serviceCode: String,
    val serviceName: String,
    val tagNameList: List<String>
)
