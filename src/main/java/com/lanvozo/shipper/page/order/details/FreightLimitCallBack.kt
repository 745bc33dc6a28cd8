/*
 * Edit callback that stores the typed freight in the shared CargoSourceFeeDTO and warns, without
 * rejecting the value, when it exceeds the activity's configChargeBacks limit, or 500 when that is
 * null.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.CargoSourceFeeDTO
import com.lanvozo.shipper.page.order.details.ChangeFreightActivity.EditCallBack

/**
 * 运费输入回调：超过上限（未配置时为500）时提示
 */
class FreightLimitCallBack(private val sourceFee: CargoSourceFeeDTO, private val activity:ChangeFreightActivity) :
    EditCallBack {
    override fun onBack(data: String) {
        var data = data
        if (data.startsWith(".") || data.endsWith(".")) {
            data = data.replace(".", "")
        }
        // Empty input silently stores 0.0 here, with no toast.
        if (data.isEmpty()) {
            sourceFee.freightMoney = 0.0
        } else if (data == ".") {
        } else {
            sourceFee.freightMoney = data.toDouble()
            // For example, with no config, "600" is stored as 600.0, which is above 500.0, so a
            // long toast shows while the value is kept.
            if (sourceFee.freightMoney?:0.0> (activity.configChargeBacks?.toDouble()?:500.0)){
                ToastUtils.showLong("金额不能输入超过${activity.configChargeBacks?.toDouble()?:500.0}")
            }
        }
    }
}
