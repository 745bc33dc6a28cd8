/*
 * Copies a smart-parse result into the edit screen. The four region codes and names go to
 * setAddressInfo as parallel lists, from province to street, and then the text fields are filled.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.zero.SmartAddr

/**
 * 智能识别结果 (already checked usable by EditAddressVM): fills region, detail, contact and phone.
 */
class SmartAddrCallback(private val activity: EditAddressActivity) : (SmartAddr?) -> Unit {
    override fun invoke(data: SmartAddr?) {
        data ?: return
        // A null districtCode is passed as "", so the code list keeps four entries that line up
        // with the names.
        activity.setAddressInfo(
            mutableListOf(data.provinceCode, data.cityCode, data.districtCode.orEmpty(), data.streetCode),
            mutableListOf(data.provinceName, data.cityName, data.districtName, data.streetName)
        )
        // An empty parsed part leaves its field as the user typed it instead of clearing it.
        if (data.detailAddress.isNotEmpty()) activity.viewBind.etAddressDetail.setText(data.detailAddress)
        if (data.personName.isNotEmpty()) activity.viewBind.etPerson.setText(data.personName)
        if (data.telephone.isNotEmpty()) activity.viewBind.etPhone.setText(data.telephone)
    }
}
