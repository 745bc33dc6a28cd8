package com.lanvozo.shipper.bean

/**
 * loadingType is a two-digit code string, not an enum; times and distance are Long values.
 */
class LoadIngInfoBean(
        val loadingType: String,  //01:信任装货 02:锁定货量 03:逐车确认
        val departureTime: Long,  //出发时间
        val arrivalTime: Long,   //预计送达时间
        val addressList: List<OrderAddressBean>,
        val distance:Long //配送里程
)
