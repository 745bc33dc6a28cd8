package com.lanvozo.shipper.bean

/**
 * 亏吨损耗实体类
 *
 * @property cargoName 货物名称
 * @property allowShortfall 允许亏吨值
 * @property pricePerTon 每吨单价
 * @property tonLossType 亏吨类型
 * @property allowShortfallUnit 允许亏吨单位
 */
class BulkTonLoss(
    val cargoName: String,
    val allowShortfall: String,
    val pricePerTon: String,
    val tonLossType: Int,
    val allowShortfallUnit: Int
)
