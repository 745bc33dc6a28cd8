/*
 * Pairs a matched district with a nullable custom address that stays reassignable.
 */
package com.lanvozo.shipper.bean.zero

data class MatchZeroFromBean(
        var customAddressDTO: AddressInfo?,
        val matchDistrictDTO: ConverFyAddressBean
)
