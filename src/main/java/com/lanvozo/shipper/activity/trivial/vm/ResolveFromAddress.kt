/*
 * Finds the sender address by trying the repository's default first. Only if that fails does it
 * match one from the coordinates and detailed address.
 */
package com.lanvozo.shipper.activity.trivial.vm

import com.lanvozo.shipper.entity.zero.AddressInfo

/**
 * 获取默认发货地址，没有时按定位匹配发货地址
 */
internal suspend fun TrivialFragVM.resolveFromAddress(
    lng: Double, lat: Double,
    detailedAddress: String
): Result<AddressInfo> {
    var result = runCatching {
        // A missing default is turned into an exception so the fallback branch below runs.
        mTrivialFragRepository.getDefaultFromAddress() ?: throw NullPointerException()
    }
    if (result.isFailure) {
        val ex = result.exceptionOrNull()
        if (ex != null) {
            result = runCatching {
                // A longitude of -1.0 skips matching and rethrows the first failure.
                if (lng == -1.0) throw ex//定位有异常，并且不能使用默认地址的时候到这里
                val bean = mTrivialFragRepository.matchZeroFrom(lng, lat, detailedAddress)
                // A custom address from the match is used as is. Otherwise one is built from the
                // matched district plus the given detailed address.
                bean.customAddressDTO ?: bean.matchDistrictDTO.run {
                    AddressInfo(
                        detailedAddress = detailedAddress,
                        matchArea = matchArea,
                        matchCity = matchCity,
                        matchProvince = matchProvince,
                        matchStreetCode = matchTownCode,
                        matchTown = matchTown,
                        notifyConsignee = if (bean.customAddressDTO?.notifyConsignee == 1) 1 else 2,
                        matchAreaCode = matchAreaCode,
                        matchCityCode = matchCityCode,
                        matchProvinceCode = matchProvinceCode
                    )
                }
            }
        }
    }
    return result
}
