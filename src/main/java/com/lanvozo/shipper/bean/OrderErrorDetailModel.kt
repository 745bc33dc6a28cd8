/*
 * One error record for an order: its text and a time string.
 */
package com.lanvozo.shipper.bean

data class OrderErrorDetailModel(
    val orderNumber: String,
    val errorText: String,
    val mktime: String
)
