/*
 * Stores typed fee text as freightMoney on the held CargoSourceFeeDTO, and empty input sets it to
 * 0.0.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.CargoSourceFeeDTO

class SourceFeeCallBack4(private val sourceFee: CargoSourceFeeDTO) :
    ChangeFreightActivity.EditCallBack {

    override fun onBack(data: String) {
        var showData = data
        // When a dot starts or ends the text, all dots are dropped, so "2.0." stores 20.0.
        if (showData.startsWith(".") || showData.endsWith(".")) {
            showData = showData.replace(".", "")
        }
        if (showData.isEmpty()) {
            sourceFee.freightMoney = 0.0
        } else if (showData.isNotEmpty() && showData != ".") {
            sourceFee.freightMoney = showData.toDouble()
        }
    }

}
