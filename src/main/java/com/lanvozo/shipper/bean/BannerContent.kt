/*
 * Banner entry built by Gson, each property bound to its JSON key through @SerializedName;
 * openType drives click dispatch and appPage names a client page.
 */
package com.lanvozo.shipper.bean

import com.google.gson.annotations.SerializedName

/**
 * acceptanceRangeType, openTypeDesc and appPage are nullable; Gson fills fields by reflection, so
 * a missing key can leave even a non-null property null.
 */
data class BannerContent(
    @SerializedName("bannerCode")
    val bannerCode: String,
    // 标题
    @SerializedName("title")
    val title: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("order")
    val order: Int,


    // 图片地址
    @SerializedName("picture")
    val picture: String,

    // 打开类型, 用于点击事件分发
    @SerializedName("openType")
    val openType: Int,

    @SerializedName("acceptanceRangeType")
    val acceptanceRangeType: Int?,

    @SerializedName("openTypeDesc")
    val openTypeDesc: String?,

    // 客户端页面名称
    @SerializedName("appPage")
    val appPage: String?)
