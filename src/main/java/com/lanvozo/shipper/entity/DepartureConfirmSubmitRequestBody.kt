package com.lanvozo.shipper.entity

import com.lanvozo.shipper.base.UploadBean

/**
 * 离厂确认提交body bean
 */
data class DepartureConfirmSubmitRequestBody(
    val lng: Double,
    val lat: Double,

    val arrivalsTime: String,   //到厂时间
    val orderNumber: String,

    //图片列表
    val imgList: List<UploadBean>,

    //备注
    val remark: String,
    val currentAddress: String,
)
