/*
 * Sends Umeng analytics events with a shared set of base parameters. sendEventObj has
 * createBaseParams fill a cached map of device, user and company fields, stamps the current time,
 * merges the map into the caller's parameters and passes them to MobclickAgent. Device fields are
 * collected once, while user id and company code are read again on every event. getBrandCode
 * separately turns the build brand or manufacturer into a numeric code.
 */
package com.lanvozo.shipper.manager

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.utils.DeviceIdUtil
import com.lanvozo.shipper.utils.TrackLogUtils
import com.umeng.analytics.MobclickAgent

/**
 * @Description 埋点统计，调用友盟
 */
class BuriedStatisticsManager private constructor() {

    /**
     * Kept across calls. It is empty only before the first event, and that decides whether
     * createBaseParams does the full fill or only the refresh.
     */
    private val baseParams = mutableMapOf<String, Any>()
    /**
     * The caller's map is changed in place. A new empty map is made for each call that omits it.
     */
    fun sendEventObj(context:Context, eventId:String, eventParam:MutableMap<String, Any> = mutableMapOf<String, Any>()) {
        createBaseParams(context)

        baseParams["time"] = TimeUtils.getNowString()

        // Base values overwrite caller keys with the same name; for example, a caller "time" entry
        // is replaced by the current time.
        eventParam.putAll(baseParams)

        LogUtils.d("sendEventObj eventID $eventId$eventParam")
        MobclickAgent.onEventObject(context,eventId,eventParam)
    }

    private fun createBaseParams(context: Context){
        // The first call gathers device info and everything else. Later calls refresh only the
        // user and company keys, so brand, model, ItemCode and the rest keep their first values.
        if(baseParams.isEmpty()){
            val deviceInfo = TrackLogUtils.getDeviceInfo(context)

        // Missing token or user info gives an empty string rather than null.
        baseParams["UserId"] = UserInfoManage.getInstance().tokenInfo?.uid ?: ""
        baseParams["userId"] = UserInfoManage.getInstance().tokenInfo?.uid ?: ""
        baseParams["deviceId"] = DeviceIdUtil.getDeviceId(context)
        baseParams["port"] = "1"
        baseParams["terminal"] = "1"
        baseParams["device"] = "2"
        baseParams["brand"] = deviceInfo.brand
        baseParams["model"] = deviceInfo.model
        baseParams["companyCode"] =  UserInfoManage.getInstance().userInfo?.companyCode?:""
        baseParams["CompanyId"] =  UserInfoManage.getInstance().userInfo?.companyCode?:""
        baseParams["ItemCode"] =  UserInfoManage.getInstance().userInfo?.itemCode?:""

        baseParams["system"] = deviceInfo.system
        baseParams["edition"] = deviceInfo.edition
        }else{
            // Re-read on every event, so the user and company values stay current.
            baseParams["UserId"] = UserInfoManage.getInstance().tokenInfo?.uid ?: ""
            baseParams["userId"] = UserInfoManage.getInstance().tokenInfo?.uid ?: ""
            baseParams["companyCode"] =  UserInfoManage.getInstance().userInfo?.companyCode?:""
            baseParams["CompanyId"] =  UserInfoManage.getInstance().userInfo?.companyCode?:""
        }
    }

    /**
     * 获取品牌代码
     */
    fun getBrandCode(): Int{

        // Checks run top to bottom and the first match wins. Each is a substring test on the
        // lowercased value; for example, brand "HUAWEI" gives "huawei" and returns 2. Nubia is
        // matched only on brand. Anything unmatched returns 9.
        return when {
            "${Build.BRAND}".lowercase().contains("huawei") || "${Build.MANUFACTURER}".lowercase().contains("huawei") -> {//华为
                2
            }
            "${Build.BRAND}".lowercase().contains("xiaomi") || "${Build.MANUFACTURER}".lowercase().contains("xiaomi") -> {//小米
                3
            }
            "${Build.BRAND}".lowercase().contains("vivo") || "${Build.MANUFACTURER}".lowercase().contains("vivo") -> {//vivo
                4
            }
            "${Build.BRAND}".lowercase().contains("oppo") || "${Build.MANUFACTURER}".lowercase().contains("oppo") -> {//oppo
                5
            }
            "${Build.BRAND}".lowercase().contains("oneplus") || "${Build.MANUFACTURER}".lowercase().contains("oneplus") -> {//一加
                6
            }
            "${Build.BRAND}".lowercase().contains("zte") || "${Build.BRAND}".lowercase().contains("nubia") || "${Build.MANUFACTURER}".lowercase().contains("zte") -> {//中兴
                7
            }
            "${Build.BRAND}".lowercase().contains("microsoft") || "${Build.MANUFACTURER}".lowercase().contains("microsoft") -> {//微软
                8
            }
            else -> 9//其他
        }
    }

    companion object {

        const val QRCODE_CLICK = "qRCode_click"           // 二维码
        const val QRCODESHARED_CLICK = "qRCodeShared_click"           // 二维码分享
        const val QRCODEDOWNLOAD_CLICK = "qRCodeDownload_click"       // 二维码下载
        const val QRCODETOOL_CLICK = "qRCodeTool_click"           // 二维码工具

        private var sInstance: BuriedStatisticsManager? = null

        @JvmStatic
        fun getInstance(): BuriedStatisticsManager {
            if (sInstance == null) {
                sInstance = BuriedStatisticsManager()
            }
            return sInstance!!
        }

        /**
         * Same singleton as getInstance. Java sees this getter as instance().
         */
        val instance: BuriedStatisticsManager
            @JvmName("instance") get() = getInstance()
    }
}
