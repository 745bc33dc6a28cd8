/*
 * Turns a dash-joined region code from the address picker into a province, city and area map
 * returned to Flutter.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.page.MainActivity
import io.flutter.plugin.common.MethodChannel

class AddressSelectCallback(val result: MethodChannel.Result) : MainActivity.AddressSelectResult {
    override fun selectResult(fullCode: String) {
        if (fullCode.contains("-")) {
            val list = fullCode.split("-")
            if (list.size == 3) {
                val resultMap = mutableMapOf<String, String>()
                resultMap["provinceCode"] = list[0]
                resultMap["cityCode"] = list[1]
                // For example, "11-1101-000000000001" gives provinceCode "11", cityCode "1101" and
                // an empty areaCode, because that exact area value is reported as empty.
                resultMap["areaCode"] = if (list[2] == "000000000001") "" else list[2]
                result.success(resultMap)
            }
        }
    }
}
