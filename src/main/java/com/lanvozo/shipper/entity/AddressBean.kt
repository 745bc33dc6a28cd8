/*
 * Holds one address entry in mutable nullable fields; each defaults to null, so a no-argument call
 * builds an empty instance.
 */
package com.lanvozo.shipper.entity

data class AddressBean(
    var serialVersionUID: String? =null,
    var addressType: Int? = null,
    var addressAttribute: Int? = null,
    var areaCode: String? = null,
    var areaName: String? = null,
    var address: String? = null,
    var concatName: String? = null,
    var concatPhone: String? = null,
    var sortNo: String? = null
)
