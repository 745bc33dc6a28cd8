/*
 * Turns a hyphen-joined address code from the address picker into a province, city and area map,
 * which is sent back to Flutter.
 */
package com.lanvozo.shipper.page

import io.flutter.plugin.common.MethodChannel

class AddressSelectResultHandler(private val result: MethodChannel.Result) : MainActivity.AddressSelectResult {
    override fun selectResult(fullCode: String) {
        if (fullCode.contains("-")) {
            val codes = fullCode.split("-")
            // Only exactly three parts give a reply, so two or four parts send nothing; one fixed
            // area code is replaced by an empty string.
            if (codes.size == 3) {
                mutableMapOf(
                    "provinceCode" to codes[0],
                    "cityCode" to codes[1],
                    "areaCode" to if (codes[2] == "000000000001") "" else codes[2]
                ).apply { result.success(this) }
            }
        }
    }
}
