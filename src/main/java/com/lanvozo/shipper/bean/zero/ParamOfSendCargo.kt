package com.lanvozo.shipper.bean.zero

/**
 * Every field is a non-null String. Both endpoints carry province, city, area and street, but only
 * the destination carries a city code.
 */
data class ParamOfSendCargo(
    val toCityCode: String,//目的城市CODE
    val pickUpCode: String,//取件码
    val lineType: String,//线路类型
    val fromProvince: String,//起始省
    val fromCity: String,//起始城市
    val fromArea: String,//起始区县
    val fromStreet: String,//起始街道
    val toProvince: String,//目的省
    val toCity: String,//目的城市
    val toArea: String,//目的区县
    val toStreet: String//目的街道

)
