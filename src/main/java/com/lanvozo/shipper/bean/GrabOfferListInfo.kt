package com.lanvozo.shipper.bean

// 抢单报价汇总
data class GrabOfferListInfo(
    val myOfferAmount: Double,
    val driverOfferList: MutableList<GrabDriverOfferV2>
)
