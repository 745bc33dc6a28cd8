/*
 * Parses typed fee text into the freightMoney of a single CargoSourceFeeDTO, and treats empty text
 * as 0.0.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.CargoSourceFeeDTO

class SourceFeeCallBack1(private val sourceFee: CargoSourceFeeDTO) :
    ChangeFreightActivity.EditCallBack {

    override fun onBack(data: String) {
        var showData = data
        // A leading or trailing dot removes every dot, so "3." gives 3.0, "1.5." gives 15.0 and
        // "." gives 0.0.
        if (showData.startsWith(".") || showData.endsWith(".")) {
            showData = showData.replace(".", "")
        }
        if (showData.isEmpty()) {
            sourceFee.freightMoney = 0.0
        } else if (showData.isNotEmpty() && showData != ".") {
            sourceFee.freightMoney = showData.toDouble()
        } else {
            sourceFee.freightMoney = 0.0
        }
    }
}
