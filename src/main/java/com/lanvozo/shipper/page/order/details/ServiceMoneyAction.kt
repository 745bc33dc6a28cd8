/*
 * Passes the offer and service amounts of a ServiceMoney result to dealTotalMoney, the same step
 * ServiceMoneyCallback takes on success.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.ServiceMoney

class ServiceMoneyAction(private val activity: ChangeFreightActivity) : (ServiceMoney)-> Unit{
    override fun invoke(serviceMoney: ServiceMoney) {
        activity.dealTotalMoney(serviceMoney.offerAmount,serviceMoney.serviceAmount)
    }
}
