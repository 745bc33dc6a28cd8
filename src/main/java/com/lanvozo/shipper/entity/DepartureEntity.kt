package com.lanvozo.shipper.entity

/**
 * 离厂信息
 */
data class DepartureEntity(
    val orderDepartureBeforeTime: String,//离厂时限-（n）分钟之内
    val orderDepartureAddress: String,//离厂地址
    val isDepartureAddress: Boolean, //是否控制离厂地点
    val recommendDepartureTime: String?, //建议离厂时间
    val maxLoadAndFinishTime: Int, //操作限制时间(分钟)
    val receiveTime: String, //实际收货时间
)
