/*
 * Opens the bank's enterprise app through a custom-scheme deep link, and asks the backend for the
 * user's state in the NJ_FINANCIAL channel's BASIC product.
 */
package com.lanvozo.shipper.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.bean.NJBankState
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NJBankUtils {


    fun jump2NJBank(context : Context){
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        // The URI asks for login and the freightLoan business type, and if no installed app
        // handles the launchapp scheme, startActivity throws ActivityNotFoundException, which is
        // caught below.
        intent.data = Uri.parse("launchapp://xeb?needlogin=true&biztype=freightLoan")
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context such as the
        // application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        }catch (e : ActivityNotFoundException){
            ToastUtils.showShort("检测到您尚未安装南京银行企业银行APP，您可在应用商店搜索并下载")
        }
    }

    fun checkNJBankState(njBankStateResult: NJBankStateResult){
        // If getService returns null, no request is sent and the callback is never invoked.
        NetManager.getInstance().getService(Api::class.java)
            ?.checkNJBankState(mutableMapOf<String,String>(Pair("financeChannel","NJ_FINANCIAL"),Pair("channelProduct","BASIC")))
            ?.enqueue(object : Callback<BaseEntity<NJBankState>>{
                override fun onResponse(
                    call: Call<BaseEntity<NJBankState>>,
                    response: Response<BaseEntity<NJBankState>>
                ) {
                    // The callback fires only for an HTTP success with a non-null body, code "200"
                    // and a non-null result, and every other response ends without notifying the
                    // caller.
                    if (response.isSuccessful && response.body() != null && response.body()!!.code == "200" && response.body()!!.result != null && response.body()!!.result != null){
                        njBankStateResult.result(response.body()!!.result!!)
                    }
                }

                // Network failures are dropped, so callers get no signal that the check failed.
                override fun onFailure(call: Call<BaseEntity<NJBankState>>, t: Throwable) {
                }

            })
    }
}
