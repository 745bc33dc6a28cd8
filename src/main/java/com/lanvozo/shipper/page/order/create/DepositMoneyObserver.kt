/*
 * Parses a configured deposit amount, one number or a comma-separated list, into the activity's
 * depositMoneyList and shows the deposit option only when at least one amount parsed and none
 * equals zero. The list is cleared first, so each call replaces the previous amounts; any
 * exception reaching the outer catch hides the option.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.ConfigCodeValue
import java.math.BigDecimal

/**
 * 定金金额观察者
 *
 * 用于接收定金金额配置值
 *
 * 功能说明：
 * 1. 解析定金金额配置值（支持单个值或多个值，多个值用逗号分隔）
 * 2. 根据解析结果控制定金支付选项的显示/隐藏
 * 3. 如果金额列表不为空且所有金额都不为0，则显示定金支付选项
 *
 * @property activity CreateWholeTruckActivity 实例，用于访问UI控件和数据列表
 */
internal class DepositMoneyObserver(private val activity: CreateWholeTruckActivity) : (ConfigCodeValue) -> Unit {
    /**
     * 收到配置值时被调用
     *
     * @param configCodeValue 配置值对象，包含定金金额配置值
     */
    override fun invoke(configCodeValue: ConfigCodeValue) {
        activity.depositMoneyList.clear()
        try {
            var flag = true
            if (configCodeValue.value.isNullOrEmpty()) {
                activity.viewBind.linearDeposit.visibility = View.GONE
            } else {
                val money = configCodeValue.value.toString()
                if (money.contains(",")) {
                    //多个
                    val moneyList = money.split(",")
                    moneyList.forEach {
                        if (it.isNotEmpty()) {
                            try {
                                // Empty or non-numeric segments are skipped, so "abc,50" leaves
                                // [50] and shows the option.
                                activity.depositMoneyList.add(BigDecimal(it))
                            } catch (e: Exception) {
                            }
                        }
                        // Runs over the whole list after each item, so any zero amount, as in
                        // "100,0", clears flag.
                        activity.depositMoneyList.forEach {
                            if (it.compareTo(BigDecimal.ZERO) == 0) {
                                flag = false
                            }
                        }
                    }
                } else {
                    // A single value of zero hides the option, while a non-numeric value throws
                    // and is caught below.
                    activity.depositMoneyList.add(BigDecimal(money))
                    if (BigDecimal(money).compareTo(BigDecimal.ZERO) == 0) {
                        flag = false
                    }
                }

                // A value like "x,y" parses nothing, leaving the list empty and the option hidden.
                if (flag&&activity.depositMoneyList.size>0){
                    activity.viewBind.linearDeposit.visibility = View.VISIBLE
                }else{
                    activity.viewBind.linearDeposit.visibility = View.GONE
                }

            }
        } catch (e: Exception) {
            activity.viewBind.linearDeposit.visibility = View.GONE
        }
    }
}
