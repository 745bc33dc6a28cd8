/*
 * Groups one address record: recipient contact, province, city, district and street as name-code
 * pairs, coordinates, precision level and pickup-point details.
 */
package com.lanvozo.shipper.entity.zero

/**
 * Every property is a var, so instances can be edited after creation; only districtCode is
 * nullable, lineType is the only Int, and longitude, latitude and level are held as strings.
 */
data class SmartAddr(var telephone:String,   //手机号
                     var personName:String,  //收件人
                     var provinceName:String,
                     var provinceCode:String,
                     var cityName:String,
                     var cityCode:String,
                     var districtName:String,
                     var districtCode:String?,
                     var streetName:String,
                     var streetCode:String,
                     var level:String,      //精确度
                     var longitude:String,  //经度
                     var latitude:String,    //纬度
                     var levelFourFullPath:String, //省市区街道详细信息
                     var levelFourFullPathCode:String,
                     var detailAddress:String,    //四级之外的详细地址
                     var lineType:Int,   //取件点线路类型
                     var pickUpId:String,    //取件点Id
                     var pickUpCode:String) //取件码
