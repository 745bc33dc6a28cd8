package com.lanvozo.shipper.bean

/**
 * 货源发布请求体
 */
data class CargoSourceReleaseRequest(
    var sourceId: String? = null,
    var dispatcherCode: String? = null,
    var customerName: String? = null,                       // 客户名称
    var saveTemplate: Int? = null,                       // 是否保存模板
    var cargoName: String? = null,                       // 货物名称
    var transportBizType: Int? = null,                       // 运输业务类型
    var weight: String? = null,                       // 重量
    var volume: String? = null,                       // 体积
    var vehicleType: String? = null,                       // 车型
    var vehicleLength: String? = null,                       // 车长
    var salesLineId: String? = null,                       // 线路ID
    var addressList: List<Map<String, Any?>>? = null,      // 地址列表
    var needReceipt: Int? = null,                       // 是否需要回单
    var receiptRemark: String? = null,                       // 回执备注
    var cargoSourceRemark: String? = null,                       // 货源备注
    var claimWorth: String? = null,                       // 货物价值
    var paymentMethod: Int? = null,                       // 支付方式
    var offerAmount: String? = null,                       // 运费金额
    var offerDetailList: List<FfferDetail>? = null,                       // 运费明细
    var paymentPromiseDays: Int? = null,                       // 承诺付款天数
    var cargoSourceType: Int? = null,                       // 货源类型
    var arrivalTime: String? = null,                       // 到达时间
    var departureTime: String? = null,                       // 出发时间
    var carCode: String? = null,                       // 车辆编码
    var carNumber: String? = null,                       // 车牌号
    var takeDriverCode: String? = null,
    var driverCode: String? = null,                       // 司机编码
    var driverPhone: String? = null,                       // 司机电话
    var isExtraFreight: Int? = null,                       // 是否额外运费
    var depositAmount: Double? = null,                       // 定金金额
    var pageSource: Int? = null,                       // 页面来源
    var publishFrom: Int? = null,                       // 发布来源
    var transportCapabilitySourceList: List<Int>? = null,  // 运力来源列表
    var agentInfo: AgentInfo? = null,
    var couponCodeList: List<String>? = null,        // 优惠券列表
    var oldCargoSourceNumber: String? = null,        // 原货源编号
    var jhdMark: String? = null,
    var flexibleAgentCode: String? = null,
    var performanceBondAmount: String? = null,                       // 保证金金额
    var needPerformanceBond: Int? = null,                       // 是否需要保证金
    var brokerShunting: Int? = null,
    var policyType: Int? = null,                       // 保单类型
    var payerType: Int? = null,                       // 支付方类型
    var isBuyXehs: Int? = null
)
