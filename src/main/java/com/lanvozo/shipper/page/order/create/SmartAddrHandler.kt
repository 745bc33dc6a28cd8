/*
 * Applies a parsed SmartAddr result to the address edit screen. The region goes into
 * wholeAddressVM in the same hyphen-joined form the map picker writes, and the detail, contact and
 * phone go straight into their EditTexts. A result without a district code is rejected with a
 * toast before anything changes.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.zero.SmartAddr

/**
 * 智能识别结果: fills region, detail, contact and phone from the parsed text. With orderType 4 the
 * region is fixed, so only the other fields are filled.
 */
class SmartAddrHandler(private val activity: WholeCarAddressEditActivity) : (SmartAddr?) -> Unit {
    override fun invoke(data: SmartAddr?) {
        val districtCode = data?.districtCode
        if (data == null || districtCode.isNullOrEmpty()) {
            ToastUtils.showShort("请输入正确的地址信息")
            return
        }
        if (activity.orderType != 4) {
            val vm = activity.wholeAddressVM
            vm.selectCode = districtCode
            vm.fullCode = "${data.provinceCode}-${data.cityCode}-$districtCode"
            vm.selectAddress.value = "${data.provinceName}-${data.cityName}-${data.districtName}"
        }
        // Each field is written only when it is non-empty, so a parse that found only a phone
        // number keeps the detail and contact the user already typed.
        if (data.detailAddress.isNotEmpty()) activity.viewBind.etAddressDetail.setText(data.detailAddress)
        if (data.personName.isNotEmpty()) activity.viewBind.etPerson.setText(data.personName)
        if (data.telephone.isNotEmpty()) activity.viewBind.etPhone.setText(data.telephone)
    }
}
