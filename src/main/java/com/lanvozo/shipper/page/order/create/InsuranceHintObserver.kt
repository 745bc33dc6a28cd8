package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.ConfigCodeValue

/**
 * 保障费试算观察者
 *
 * 用于接收保障费试算配置值
 *
 * @property activity CreateWholeTruckActivity 实例，用于访问UI控件
 */
internal class InsuranceHintObserver(private val activity: CreateWholeTruckActivity) : (ConfigCodeValue) -> Unit {
    /**
     * 收到配置值时被调用
     *
     * 根据配置值更新保障费试算提示文字
     * - 配置值为1：必填，显示"必填 保障费试算"
     * - 其他值：选填，显示"选填 保障费试算"
     *
     * @param configCodeValue 配置值对象，包含保障费试算配置值
     */
    override fun invoke(configCodeValue: ConfigCodeValue) {
        // A missing, blank or non-numeric value parses to 0, so anything other than exactly "1"
        // (e.g. "1.0" or " 1") falls into the optional branch.
        val insuranceFeeTrial = configCodeValue.value?.toIntOrNull() ?: 0
        if (insuranceFeeTrial == 1) {
            activity.viewBind.tvInsurance.hint = "必填 保障费试算"
        } else {
            activity.viewBind.tvInsurance.hint = "选填 保障费试算"
        }
    }
}
