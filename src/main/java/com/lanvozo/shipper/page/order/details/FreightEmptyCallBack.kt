package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.CargoSourceFeeDTO
import com.lanvozo.shipper.page.order.details.ChangeFreightActivity.EditCallBack

/**
 * 运费输入回调：输入为空时置0
 */
class FreightEmptyCallBack(private val sourceFee: CargoSourceFeeDTO) : EditCallBack {
    /**
     * Uses the same dot stripping as the other freight callbacks. For example, ".8" becomes "8".
     */
    override fun onBack(data: String) {
        var data = data
        if (data.startsWith(".") || data.endsWith(".")) {
            data = data.replace(".", "")
        }
        // Empty input stores 0. There is no toast or range check.
        if (data.isEmpty()) {
            sourceFee.freightMoney = 0.0
        } else if (data == ".") {
        } else {
            sourceFee.freightMoney = data.toDouble()
        }
    }
}
