/*
 * Restores the sender and receiver addresses of a previous price inquiry held in a JSON object.
 * Validation and parsing run on the IO dispatcher inside runCatching. The results are applied only
 * on success, so any failure leaves the fragment state untouched.
 */
package com.lanvozo.shipper.activity.trivial.vm

import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * description:
 * 将上次询价的发货和收货地址加载出来
 */
internal suspend fun TrivialFragVM.loadAddressFromLastPrice(obj: JSONObject) {
    val address = withContext(Dispatchers.IO) {
        runCatching {
            val validateResult = mTrivialFragRepository.createAddressFromLastPrice(obj)
            // An unusable address turns the whole load into a failure, so nothing below is
            // applied.
            if (!validateResult.canUse) {//如果此地址已经不可用
                throw ApiException("400", "地址不可用")
            }
            // Sender fields come from the from-prefixed keys. A missing key makes getString throw
            // and fails the load.
            val fromAddress = obj.run {
                AddressInfo(
                    matchProvince = getString("fromCityProvince"),
                    matchProvinceCode = getString("fromCityProvinceCode"),
                    matchCity = getString("fromCityCity"),
                    matchCityCode = getString("fromCityCityCode"),
                    matchArea = getString("fromCityArea"),
                    matchAreaCode = getString("fromCityAreaCode"),
                    areaCode = validateResult.pickUpCode,
                    pickUpId = validateResult.pickUpId
                )
            }
            val toAddress =
                obj.run {
                    AddressInfo(
                        matchProvince = getString("toCityProvince"),
                        matchProvinceCode = getString("toCityProvinceCode"),
                        matchCity = getString("toCityCity"),
                        matchCityCode = getString("toCityCityCode"),
                        matchArea = getString("toCityArea"),
                        matchAreaCode = getString("toCityAreaCode"),
                        lineType = validateResult.lineType
                    )
                }
            // Index 0 is the sender and index 1 the receiver, matching the setAddressInfo calls
            // below.
            mutableListOf(fromAddress, toAddress)
        }
    }

    if (address.isSuccess) {
        address.getOrThrow()[0].run {
            setAddressInfo(this, 0)
        }
        address.getOrThrow()[1].run {
            setAddressInfo(this, 1)
        }
        // Package and value-service data are reset only after both addresses have been set.
        mPckInfoLD.value = null
        mValueServiceLD.value = null
    }
}
