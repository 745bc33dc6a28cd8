/*
 * Describes one shipper address for cargo pickup or delivery as a mutable, Gson-mapped record. It
 * carries contact details, region names and codes from province down to street and town, and flags
 * for notifying and saving the address as default.
 */
package com.lanvozo.shipper.entity.zero

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor; Gson can use it,
 * and any JSON key that is missing keeps its default. On read, contactName and contactPhone also
 * accept createUserName and createUserPhone, but they are always written under their own names.
 * areaCode is read and written only as pickUpCode.
 */
data class AddressInfo(
    var city: String= "",                   // 接货提货市名称：接货提货城市
    var cityId: String= "",                 // 接货提货市id：接货提货城市
    var cityLevel: Int= 4,                  // 城市等级
    var id: Int= -1,                        // 货主地址id
    var isDeliverCargoDoor: Int= 0,         // 接货提货类型
    var isShow: Int= 1,                     // 是否展示
    var companyId: Long= -1,                // 货主公司id
    @SerializedName(value = "contactName", alternate = ["createUserName"]) var contactName: String= "",                                     // 联系人
    @SerializedName(value = "contactPhone", alternate = ["createUserPhone"]) var contactPhone: String= "", // 联系方式

    var detailedAddress: String= "",        // 地址信息
    var distributionAreaCode: String= "",
    var itemCode: String= "",
    var matchArea: String= "",              // 接货提货区域：接货提货县区
    var matchAreaCode: String= "",          // 接货提货县区id：接货提货县区
    var matchCity: String= "",              // 接货提货城市
    var matchCityCode: String= "",          // 接货提货城市code
    var matchCode: String= "",
    var matchProvince: String= "",          // 接货提货省份
    var matchProvinceCode: String= "",      // 接货提货省份code
    var matchStreet: String= "",            // 接货提货街道/镇：接货提货街道或镇
    var matchStreetCode: String= "",        // 接货提货街道/镇id：接货提货街道或镇
    var matchTown: String= "",              // 匹配城镇名称
    var matchTownCode: String= "",          // 匹配城镇编码
    var notifyConsignee: Int= 1,            // 是否通知货主
    var pickUpId: String= "",
    var lineType: Int= -1,                  // 线路类型
    var defaultFlag: Int= 1,                // 是否设置为默认联系地址
    @SerializedName(value = "pickUpCode") var areaCode: String= "",          // 街道code
    var pickUpModel: String= "",            // 取货方式
    var remark: String= "",                 // 备注
    var notice: Boolean= true,              // 通知货主
    var saveAddress: Boolean= true          // 保存为默认联系地址
)
