/*
 * Takes a place picked on the map and writes its region into the activity's shared wholeAddressVM.
 * The district code becomes selectCode, the three codes are joined as fullCode, and the three
 * names are joined for display.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.zero.PopularCity

/**
 * 地图选点: sets the province-city-district of the picked place; the detail text is set by the
 * activity itself.
 */
class GaodeAddressHandler(private val activity: WholeCarAddressEditActivity) : (PopularCity?) -> Unit {
    override fun invoke(data: PopularCity?) {
        // A missing result or an empty matchAreaCode stops here with a toast and leaves the
        // previous selection in the view model untouched.
        if (data == null || data.matchAreaCode.isEmpty()) {
            ToastUtils.showShort("选择地址不正确")
            return
        }
        val vm = activity.wholeAddressVM
        vm.selectCode = data.matchAreaCode
        // Codes and names are joined with hyphens in province-city-district order, the same form
        // that SmartAddrHandler writes.
        vm.fullCode = "${data.matchProvinceCode}-${data.matchCityCode}-${data.matchAreaCode}"
        vm.selectAddress.value = "${data.matchProvince}-${data.matchCity}-${data.matchArea}"
    }
}
