/*
 * Takes the place picked on the map and fills EditAddressActivity with it: the codes and names of
 * province, city, area and town, then the address text captured when the callback was built.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.zero.PopularCity

/**
 * 地图选点 (already checked usable by EditAddressVM): sets the region of the picked place and the
 * place's text as the detail address.
 */
class AddressDetailCallback(
    private val activity: EditAddressActivity,
    private val address: String
) : (PopularCity?) -> Unit {
    override fun invoke(data: PopularCity?) {
        // A null result leaves the form untouched.
        data ?: return
        // The two lists are index-aligned, with province first and town last.
        activity.setAddressInfo(
            mutableListOf(data.matchProvinceCode, data.matchCityCode, data.matchAreaCode, data.matchTownCode),
            mutableListOf(data.matchProvince, data.matchCity, data.matchArea, data.matchTown)
        )
        activity.viewBind.etAddressDetail.setText(address)
    }
}
