/*
 * Pairs an optional, reassignable custom address with a required matched-district address.
 */
package com.lanvozo.shipper.entity.zero

data class MatchZeroFromBean (var customAddressDTO : AddressInfo? ,  val matchDistrictDTO : ConverFyAddressBean)
