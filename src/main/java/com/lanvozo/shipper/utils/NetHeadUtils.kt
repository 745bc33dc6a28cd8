/*
 * Builds a JSON string of request header values from the shared NetConstant settings, ClientUtils
 * device details, an optional device id and the logged-in user's uid.
 */
package com.lanvozo.shipper.utils

import android.content.Context
import com.lanvozo.shipper.base.UserInfoManage
import com.google.gson.Gson
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.ClientUtils

object NetHeadUtils {
    fun getNetHead(context: Context? = null):String{
        val map = HashMap<String, String>()
        map["appVersion"] = NetConstant.appVersion
        map["fromType"] = "2"
        map["operatorSystem"] = ClientUtils.getOs() + ClientUtils.getOsVersion()
        map["phoneModels"] = ClientUtils.getModel()
        map["token"] = NetConstant.token
        map["base_net_url"] = NetConstant.baseUrl
        // The device number is added only when a context is passed, so the default call with null
        // leaves out that key.
        context?.let{
            map["deviceNumber"] = DeviceIdUtil.getDeviceId(it)
        }
        // userId is present only while token info exists, and is an empty string if its uid is
        // null.
        if (UserInfoManage.getInstance().getTokenInfo() != null){
            map["userId"] = UserInfoManage.getInstance().getTokenInfo()?.uid?:""
        }
        return Gson().toJson(map)
    }
}
