/*
 * Address with contact details; only departureTime and addressType can be reassigned, and
 * departureTime may be null.
 */
package com.lanvozo.shipper.entity

data class AddressListBean(
    val addressDetail: String,
    val concatName: String,
    val concatPhone: String,
    var departureTime: String?,
    var addressType: Int
)
