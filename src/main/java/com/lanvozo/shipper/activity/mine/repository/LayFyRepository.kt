/*
 * Loads user info and the franchise fee through lanvozoExcute, and starts payment of the initial
 * fee. payInitialFee hands the response to excute with a parser that reads the GsBaseEntity
 * envelope and rejects any code other than "200" with ApiException. It then re-serialises only the
 * result payload as a JSON string. Remaining failures are mapped to network, timeout or generic
 * exceptions with fixed messages.
 */
package com.lanvozo.shipper.activity.mine.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.FranchiseFreeEntity
import com.lanvozo.shipper.entity.PayInitFeeWXEntity
import com.lanvozo.shipper.entity.PayInitFeeZFBEntity
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.http.ApiException
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.http.model.GsBaseEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

class LayFyRepository:JBaseDepository() {

     fun getUserInfo():UserInfoBean
    {
        val call = NetManager.getService(ApiService::class.java).userinfo()
        return   lanvozoExcute(call)
    }


     fun franchisefee():FranchiseFreeEntity
     {
         val call = NetManager.getService(ApiService::class.java).franchisefee()
        return lanvozoExcute(call)
    }

    // payType 1 parses the WeChat response, anything else the Alipay one
     fun payInitialFee (amount:Int,payType:Int) :
             String {
        try {


            val call = NetManager.getService(ApiService::class.java).payInitialFee(amount,payType)
            // The lambda's return value becomes jsonData: the result field encoded back to JSON,
            // so the caller receives the payment parameters without the envelope.
            val jsonData  = excute(call,{
                if (payType==1){
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds result as a PayInitFeeWXEntity rather than a map.
                    val wxEntity = Gson().fromJson<GsBaseEntity<PayInitFeeWXEntity>>(it,object : TypeToken<GsBaseEntity<PayInitFeeWXEntity>>(){}.type)
                    // The code is compared as a string; any value other than "200" aborts with the
                    // server's code and msg.
                    if (wxEntity.code != "200")
                    {
                        throw ApiException(wxEntity.code,wxEntity.msg)
                    }
                    return@excute Gson().toJson(wxEntity.result)
                    }else {
                    val zfb = Gson().fromJson<GsBaseEntity<PayInitFeeZFBEntity>>(it,object : TypeToken<GsBaseEntity<PayInitFeeZFBEntity>>(){}.type)
                    if (zfb.code != "200")
                    {
                        throw ApiException(zfb.code,zfb.msg)
                    }
                    return@excute Gson().toJson(zfb.result)
                    }


            } )
            // If excute returns something other than a String, the cast throws ClassCastException,
            // which the catch below turns into the generic exception.
            return jsonData as String
        }catch (t:Throwable)
        {
            // ApiException passes through unchanged, and timeouts keep their type with a new
            // message. Gson parse errors and anything else become a plain Exception that does not
            // carry the original as its cause.
            when (t) {
                is IOException, is HttpException -> throw  IOException("网络错误")
                is TimeoutException -> throw TimeoutException("网络超时")
                is ApiException -> throw  t
                else -> throw Exception("未知异常")
            }
        }
    }
}
