/*
 * Picker callbacks: selectDeposit receives the confirmed amount; cancel means dismissed.
 */
package com.lanvozo.shipper.page.order.create

import java.math.BigDecimal

interface DepositSelectListener {
    fun selectDeposit(select: BigDecimal)

    fun cancel()
}
