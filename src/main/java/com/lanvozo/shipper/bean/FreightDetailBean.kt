package com.lanvozo.shipper.bean

/**
 * 具体的运费金额
 */
class FreightDetailBean(val freightType: Int, val freightMoney: Double, val freightTypeStr: String, val msgFeeComputeMode: Int? = null,
                        val priceUnit: Int = 0, val prepaymentToOilCard: Int = 0)
