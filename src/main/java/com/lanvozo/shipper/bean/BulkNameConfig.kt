package com.lanvozo.shipper.bean

/**
 * @Description:    散装选项数据模型 cargoType：货物性质 cargoName：货物名称
 */
data class BulkNameConfig(
    val cargoType: List<String>?,
    val cargoName: List<String>?
)
