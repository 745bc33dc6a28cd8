/*
 * Turns a last-price JSON object into a pickup and a consignee AddressInfo, but only after the
 * repository confirms the route can be used. The repository call runs inside runCatching, so a
 * thrown error or a null response becomes a failed Result instead of an exception. The mapping
 * step takes the province, city and area names and codes for both ends straight from obj. It takes
 * the pickup code, pickup id and line type from the repository response.
 */
package com.lanvozo.shipper.page.trivial.vm

import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.zero.AddressInfo

import org.json.JSONObject

internal suspend fun buildAddressesFromLastPrice(
    vm: TrivialFragVM,
    obj: JSONObject
): Result<List<AddressInfo>> {
    return runCatching {
        // A null response makes !! throw NullPointerException, which runCatching records as a
        // failure.
        vm.mTrivialFragRepository.createAddressFromLastPrice(obj)!!
    }.mapCatching {
        // When canUse is false, the Result fails with an ApiException carrying code 400, and no
        // addresses are built.
        if (!it.canUse) {
            throw ApiException("400", "\u5730\u5740\u4e0d\u53ef\u7528")
        }
        // getString throws JSONException for a missing key, and mapCatching turns that into a
        // failed Result as well.
        val pickUpProvice = obj.getString("fromCityProvince")
        val pickUpProviceCode = obj.getString("fromCityProvinceCode")
        val pickupCity = obj.getString("fromCityCity")
        val pickupCityCode = obj.getString("fromCityCityCode")
        val pickupCounty = obj.getString("fromCityArea")
        val pickupCountyCode = obj.getString("fromCityAreaCode")
        val pickUpCode = it.pickUpCode
        val pickUpId = it.pickUpId
        val from = AddressInfo(
            distributionAreaCode = pickUpCode,
            matchArea = pickupCounty,
            matchAreaCode = pickupCountyCode,
            matchCity = pickupCity,
            matchCityCode = pickupCityCode,
            matchProvince = pickUpProvice,
            matchProvinceCode = pickUpProviceCode,
            pickUpId = pickUpId
        )
        val consigneeProvice = obj.getString("toCityProvince")
        val consigneeProviceCode = obj.getString("toCityProvinceCode")
        val consigneeCity = obj.getString("toCityCity")
        val consigneeCityCode = obj.getString("toCityCityCode")
        val consigneeCounty = obj.getString("toCityArea")
        val consigneeCountyCode = obj.getString("toCityAreaCode")
        // Only the consignee end gets the line type, while the pickup end carries the distribution
        // area code and pickup id.
        val lineType = it.lineType
        val to = AddressInfo(
            matchArea = consigneeCounty,
            matchAreaCode = consigneeCountyCode,
            matchCity = consigneeCity,
            matchCityCode = consigneeCityCode,
            matchProvince = consigneeProvice,
            matchProvinceCode = consigneeProviceCode,
            lineType = lineType
        )
        // The pickup address is always first and the consignee second.
        mutableListOf(from, to)
    }
}
