/*
 * Edit callback that writes the typed freight text into the shared CargoSourceFeeDTO as a Double,
 * storing 0.0 and showing a short toast when the text ends up empty.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.CargoSourceFeeDTO
import com.lanvozo.shipper.page.order.details.ChangeFreightActivity.EditCallBack

/**
 * 运费输入回调：输入为空时置0并提示
 */
class FreightFormatCallBack(private val sourceFee: CargoSourceFeeDTO) : EditCallBack {
    override fun onBack(data: String) {
        var data = data
        // A leading or trailing dot removes every dot, so "12." becomes "12" and "." becomes
        // empty.
        if (data.startsWith(".") || data.endsWith(".")) {
            data = data.replace(".", "")
        }
        if (data.isNotEmpty()) {
            if (data == ".") {
                sourceFee.freightMoney = 0.0
                ToastUtils.showShort("信息费不支持修改为0")
            } else
                sourceFee.freightMoney = data.toDouble()

        } else {
            sourceFee.freightMoney = 0.0
            ToastUtils.showShort("信息费不支持修改为0")
        }
    }
}
