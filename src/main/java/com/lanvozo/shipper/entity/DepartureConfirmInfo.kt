package com.lanvozo.shipper.entity

/**
 * 离厂运输信息
 */
data class DepartureConfirmInfo(
    val orderDepartureBeforeTime: String,//离厂时限-（n）分钟之内
    val orderDepartureAddress: String,//离厂地址
    val isDepartureAddress: String, //0/1 0:不控制离厂地点;1:控制离厂地点
    val recommendDepartureTime: String, //建议离厂时间
    val maxLoadAndFinishTime: Int, //操作限制时间(分钟)
    val receiveTime: String, //实际收货时间
)
