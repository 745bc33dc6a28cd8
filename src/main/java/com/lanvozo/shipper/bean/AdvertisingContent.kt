package com.lanvozo.shipper.bean

import com.google.gson.annotations.SerializedName

//开启页/广告碎片广告内容
data class AdvertisingContent(

    @SerializedName("splashScreenCode")
    val splashScreenCode: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("originalDrawing")
    val originalDrawing: String,
    @SerializedName("openType")
    val openType: Int,
    @SerializedName("timing")
    val timing: Int?,
    @SerializedName("appPage")
    val appPage: String?,
)
