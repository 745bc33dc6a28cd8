package com.lanvozo.shipper.bean

/**
 * 发布运费散货自定义吨损规则实体
 * @property cargoName  吨损规则-货源名
 * @property ruleCode  吨损规则-code
 * @property allowShortfall   吨损规则-允许亏吨/吨
 * @property pricePerTon    吨损规则-赔偿价格/元/吨
 *
 */
data class CargoSourceBulkTonLossRuleDTO(
    var ruleCode: String,
    var cargoName: String,
    var allowShortfall: Double,
    var pricePerTon: Double
)
