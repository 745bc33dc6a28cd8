/*
 * Holds one driver's price offer: the driver and vehicle, the quoted amount with its prepaid, oil
 * card, pay-on-delivery, service and receipt parts, and the offer's timing, tag and status.
 */
package com.lanvozo.shipper.bean

import java.math.BigDecimal

/**
 * As a data class, equals, hashCode and copy use every field. Most amounts are BigDecimal, but
 * totalAmount is a String. The Int flags are codes whose values are not defined here.
 */
data class DriverPriceItem(
    /**
     * 司机code
     */
    val driverCode: String,
    /**
     * 司机电话
     */
    val driverPhone: String,
    /**
     * 司机姓名
     */
    val driverRealName: String,
    /**
     * 头像
     */
    val logo: String,
    /**
     * 车型
     */
    val carType: String,
    /**
     * 车长
     */
    val carLength: String,
    /**
     * 载重
     */
    val carLoad: String,
    /**
     * 金额
     */
    val offerAmount: BigDecimal,
    /**
     * 到手金额
     */
    val totalAmount: String,
    /**
     * 报价时间
     */
    val offerDate: String,
    /**
     * 预付
     */
    val prepaidAmount: BigDecimal,
    /**
     * 预付油卡金额
     */
    val prepaidOilCardAmount: BigDecimal,
    /**
     * 到付金额
     */
    val toPayForAmount: BigDecimal,
    /**
     * 服务费
     */
    val serviceAmount: BigDecimal,
    /**
     * 回单款
     */
    val receiptPayAmount: BigDecimal,
    /**
     * 是否需要回单
     */
    val needReceipt: Int,

    /**
     * 报价id
     */
    val offerId: String,

    /**
     * 车辆位置
     */
    val driverCurrentPosition: String,

    /**
     * 报价间隔
     */
    val offerInterval: String,
    /**
     * 报价标签
     */
    val offerTag: Int,

    /**
     * 是否脱敏
     */
    val desensitizationServiceMoney: Int,
    //货源状态
    val cargoSourceState: Int,
    //车牌号
    val carNumber: String,
)
