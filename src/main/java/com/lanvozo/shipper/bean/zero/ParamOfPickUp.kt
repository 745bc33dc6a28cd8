package com.lanvozo.shipper.bean.zero

/**
 * Every field is a non-null String, weight and volume included, so numbers must be formatted as
 * text and an absent value has to be passed as a string, never null. Road fields and warehouse
 * fields sit together here.
 */
data class ParamOfPickUp(
    val pickUpId: String,//归属网点主键id
    val deliverCargoMethod: String,//提货方式
    val fromCity: String,//揽货范围：公路：起始城市
    val fromCityCode: String,//揽货范围：公路：起始城市CODE
    val fromAddress: String,//揽货范围：到仓：揽货地址
    val toCityCode: String,//揽货范围：公路：目的城市CODE
    val toProvince: String,//揽货范围：到仓：省
    val toCity: String,//揽货范围：到仓：市
    val toArea: String,//揽货范围：到仓：区县
    val toStreet: String,//揽货范围：到仓：街道
    val weight: String,//重量
    val volume: String,//体积
    val packageMethod: String,
    val lineType: String//线路类型
)
