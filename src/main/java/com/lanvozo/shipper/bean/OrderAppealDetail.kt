/*
 * Groups an order's appeal data: order, car, driver, route cities, service phone and error
 * records.
 */
package com.lanvozo.shipper.bean

/**
 * Only orderErrorApplyModel may be null; the error list cannot be.
 */
data class OrderAppealDetail(
    val orderNumber: String,
    val carNumber: String,
    val driverName: String,
    val driverPhone: String,
    val fromCity: String,
    val toCity: String,
    val customerServicePhone: String,
    val errorType: Int,
    val orderErrorDetailModelList: List<OrderErrorDetailModel>,
    val orderErrorApplyModel: OrderErrorApplyModel?
)
