package com.lanvozo.shipper.bean

/**
 * @desc :分享模板的bean  需要传递的实体很多，所以在这里统一封装起来
 * @name : ShareEntity
 */
data class ShareEntity(
    val fromCityAbbr: String,   //起始城市简称
    val toCityAbbr: String,     //到达城市简称
    val departureMonth: String, //发车日期-月
    val departureDay: String,   //发车日期-日
    val carType: String,        //车辆类型
    val content: String,        //分享内容
    val carLength: String,      //车长
    val iconPath: String,       //图标路径
    var h5PageUrl: String       //分享H5页面的地址
)
