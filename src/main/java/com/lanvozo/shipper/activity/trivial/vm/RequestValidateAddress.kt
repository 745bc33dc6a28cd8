/*
 * Asks the repository to validate a less-than-truckload address by area and town code, with
 * address type 1. Any exception yields null.
 */
package com.lanvozo.shipper.activity.trivial.vm

import com.lanvozo.shipper.entity.zero.AddressInfo

/**
 * description:
 * 校验零担地址，失败时返回null
 */
internal suspend fun TrivialFragVM.requestValidateAddress(info: AddressInfo) = runCatching {
    contactAddressRepository.requestValidateZeroAddress(
        mapOf(
            "areaCode" to info.matchAreaCode,
            "townCode" to info.matchStreetCode,
            "addressType" to 1
        )
    )
}.getOrNull()
