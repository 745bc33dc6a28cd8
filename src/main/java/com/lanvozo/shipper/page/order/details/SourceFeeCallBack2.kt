/*
 * Writes typed fee text into freightMoney of its CargoSourceFeeDTO, with empty text becoming 0.0.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.CargoSourceFeeDTO

class SourceFeeCallBack2(private val sourceFee: CargoSourceFeeDTO) :
    ChangeFreightActivity.EditCallBack {

    override fun onBack(data: String) {
        var showData = data
        // Any leading or trailing dot strips all dots, so ".25" stores 25.0 and a lone "." stores
        // 0.0.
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
