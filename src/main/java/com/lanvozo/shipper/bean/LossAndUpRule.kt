package com.lanvozo.shipper.bean

/**
 *  含升毛扣杂规则
 */
data class LossAndUpRule(
    var name: String = "", // 规则名称
    var lossAllowWeight: String = "", // 杂允许值
    var lossPrice: String = "", // 杂扣减价格
    var lossPriceUnit: Int? = null, // 杂扣减价格单位
    var upAllowWeight: String = "", // 升允许值
    var upPrice: String = "", // 升扣减价格
    var upPriceUnit: Int? = null // 升扣减价格单位
)
