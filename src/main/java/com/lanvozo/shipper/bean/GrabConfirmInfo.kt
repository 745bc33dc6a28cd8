/*
 * Pairs a required offer amount with optional cost details, driver records and premium entries,
 * each defaulting to null.
 */
package com.lanvozo.shipper.bean

data class GrabConfirmInfo(
    var myOfferAmount: Double,//司机的当前报价,用于整车的时候展示竞价的价格
    var myOfferDetailList: List<ShipperOfferDetailModel>? = null,//司机的费用明细，用于整车
    val driverOfferInfo: GrabDriverOfferV2?=null,//有司机，展示车辆保险等信息,用于整车
    val driverInfo: GrabDriverOfferV2?=null,//司机信息
    val premiumInfo: List<PermuinInfo>? = null//保障服务信息
)
