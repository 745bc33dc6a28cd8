package com.lanvozo.shipper.bean

/**
 * 发布运费实体
 *
 * @property freightType  费用类型
 * @property freightMoney   金额
 * @property freightName    名称
 * @property freightUnit    单位
 * @property freightComputeMode 包干0 按吨1 按方2 按件3 按公里数4 每扛100公斤5 按次数6 按百公斤7  按公里/百公斤8
 *
 */
data class CargoSourceFeeDTO(
    var freightType: Int,
    var freightMoney: Double?,
    var freightName: String,
    var freightUnit: Int,
    var freightComputeMode: Int
)
