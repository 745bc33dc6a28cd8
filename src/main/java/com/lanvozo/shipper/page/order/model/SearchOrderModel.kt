/*
 * Holds optional order-search filters: numbers, code lists, names, addresses, apply state, a
 * start/end date pair, search type and states; every field may be null.
 */
package com.lanvozo.shipper.page.order.model

data class SearchOrderModel(
    val number: String?,
    val unionNumber: String?,
    val carCodeList: List<String>?,
    val carNumberList: List<String>?,
    val driverCodeList: List<String>?,
    val customerName:String?,
    val cargoName:String?,
    val takeDriver:String?,
    val agentCodeList: List<String>?,
    val fromAddress: String?,
    val toAddress: String?,
    val applyState:Int?,
    val startDate: String?,
    val endDate: String?,
    val searchType: Int?,
    val stateList: List<Int>?,
)
