/*
 * Notice record with string fields plus a reassignable Int state.
 */
package com.lanvozo.shipper.entity

data class Notice(
    val cargoSourceNumber: String,
    val content: String,
    val id: String,
    val mktime: String,
    val orderNumber: String,
    var state: Int,
    val title: String,
    val type: String,
    val driverCode: String
)
