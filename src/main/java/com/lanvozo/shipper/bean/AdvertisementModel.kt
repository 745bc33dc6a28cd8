/*
 * Gson fills the splash screen, banner list and marketing list here; all three are nullable, so an
 * absent JSON key yields null.
 */
package com.lanvozo.shipper.bean

import com.google.gson.annotations.SerializedName

data class AdvertisementModel(


    @SerializedName("splashScreen")
    val splashScreen: AdvertisingContent?, // 开启页
    @SerializedName("bannerList")
    val bannerList: List<BannerContent>?, // Banner
    @SerializedName("adList")
    val adList: List<MarketingEntity>?, // 营销图
)
