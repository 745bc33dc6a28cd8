package com.lanvozo.shipper.bean

/**
 *运输配置参数
 *
 * @property bulkDistanceSet 发车距离设置
 * @property bulkLossRuleSet 亏吨规则
 * @property bulkOilFeeSet 油费设置
 * @property bulkInformFeeSet 信息费设置
 * @property bulkReceiptSet 回单设置
 * @property bulkAdvanceSet 预付设置
 * @property bulkMaxWeight 载重上限
 * @property bulkMaxVolume 体积上限
 * @property bulkMaxEstimateWeight 预估载重上限
 * @property bulkReceiveDistanceSet 收货距离设置
 * @property bulkNeedLoadPic 装货是否需要图片
 * @property bulkNeedUnloadPic 卸货是否需要图片
 * @property vehicleMaxPaymentPromiseDays 按车计价的最长承诺付款天数
 * @property tonMaxPaymentPromiseDays 按吨计价的最长承诺付款天数
 */
data class BulkSourceConfig(
    val bulkDistanceSet: String,
    val bulkLossRuleSet: String,
    val bulkOilFeeSet: String,
    val bulkInformFeeSet: String,
    val bulkReceiptSet: String,
    val bulkAdvanceSet: String,
    val bulkMaxWeight: String,
    val bulkMaxVolume: String,
    val bulkMaxEstimateWeight: String,
    val bulkReceiveDistanceSet: String,
    val bulkNeedLoadPic: Int,
    val bulkNeedUnloadPic: Int,
    val vehicleMaxPaymentPromiseDays: Int,
    val tonMaxPaymentPromiseDays: Int
)
