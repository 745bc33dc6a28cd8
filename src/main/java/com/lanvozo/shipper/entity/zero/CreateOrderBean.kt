/*
 * Immutable order-creation record: two permission flags, an order model, an order type, and
 * BigDecimal balance and money totals.
 */
package com.lanvozo.shipper.entity.zero

import java.math.BigDecimal

data class CreateOrderBean(val balancePermission : Boolean , val orderModelList : OrderModelBean , val orderType : String , val parOrderZeroLoadPermission : Boolean , val totalBalance : BigDecimal , val totalMoney : BigDecimal)
