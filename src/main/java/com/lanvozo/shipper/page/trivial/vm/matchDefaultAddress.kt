/*
 * Resolves a default sender address. It first asks the repository for the stored default and, only
 * if that throws or returns null, matches one from the coordinates and the detailed address text.
 * Failures in the fallback also end up as a failed Result.
 */
package com.lanvozo.shipper.page.trivial.vm

import com.lanvozo.shipper.bean.zero.AddressInfo

internal suspend fun matchDefaultAddress(
    vm: TrivialFragVM,
    lng: Double,
    lat: Double,
    detailedAddress: String
): Result<AddressInfo> {
    return runCatching {
        vm.mTrivialFragRepository.getDefaultFromAddress() ?: throw NullPointerException()
    }.recoverCatching {
        // With lng equal to -1.0 the fallback is skipped and the first failure is rethrown
        // unchanged.
        if (lng == -1.0) {
            throw it
        } else {
            val bean = vm.mTrivialFragRepository.matchZeroFrom(
                lng,
                lat,
                detailedAddress
            )
            // A matched custom address is returned as is; otherwise an AddressInfo is assembled
            // from the matched district, with its town fields mapped to the street fields.
            bean.customAddressDTO ?: run {
                val info = bean.matchDistrictDTO
                val notifyConsignee = bean.customAddressDTO?.notifyConsignee == 1
                AddressInfo(
                    detailedAddress = detailedAddress,
                    matchArea = info.matchArea,
                    matchAreaCode = info.matchAreaCode,
                    matchCity = info.matchCity,
                    matchCityCode = info.matchCityCode,
                    matchProvince = info.matchProvince,
                    matchProvinceCode = info.matchProvinceCode,
                    matchStreet = info.matchTown,
                    matchStreetCode = info.matchTownCode,
                    notice = notifyConsignee
                )
            }
        }
    }
}
