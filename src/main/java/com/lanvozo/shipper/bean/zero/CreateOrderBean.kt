/*
 * Groups two permission flags, an order type, one OrderModelBean and BigDecimal balance and money
 * totals, which keep exact decimal amounts.
 */
package com.lanvozo.shipper.bean.zero

import java.math.BigDecimal

data class CreateOrderBean (
    val balancePermission:Boolean,
    val orderModelList:OrderModelBean,
    val orderType:String,
    val parOrderZeroLoadPermission:Boolean,
    val totalBalance:BigDecimal,
    val totalMoney:BigDecimal,
)
