/*
 * Asks the contact address repository to validate an address by its area and town codes, with
 * addressType fixed at 1.
 */
package com.lanvozo.shipper.page.trivial.vm

import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo

internal suspend fun requestZeroAddressValidation(
    info: AddressInfo,
    vm: TrivialFragVM
): AddrValidateResult? {
    return runCatching {
        val map = mapOf(
            "areaCode" to info.matchAreaCode,
            "townCode" to info.matchStreetCode,
            "addressType" to 1
        )
        vm.contactAddressRepository.requestValidateZeroAddress(map)
    }.getOrNull()
}
