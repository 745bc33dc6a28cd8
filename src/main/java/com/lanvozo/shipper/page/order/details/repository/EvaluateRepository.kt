/*
 * Wraps the evaluation endpoints of Api for the shipper side as suspend functions. Each one
 * fetches the Api service from NetManager and runs the request inside apiCall, which it inherits
 * from JBaseDepository. Tag queries pass their filters as a parameter map, and multi-tag results
 * are flattened into one EvaluateStrBean list. Saving a single evaluation sends a JSON body, while
 * the multi-star calls forward a map built by the caller. No state is kept between calls.
 */
package com.lanvozo.shipper.page.order.details.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.EvaluateStrBean
import com.lanvozo.shipper.bean.EvaluateedInfo
import com.lanvozo.shipper.bean.WholeEvalate
import com.lanvozo.shipper.bean.WholeEvaluateedInfo
import com.lanvozo.shipper.net.Api
import com.google.gson.Gson
import com.weldevo.base.net.NetManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 评价模块
 */
class EvaluateRepository: JBaseDepository() {

    /**
     * 查询标签
     */
    suspend fun getmEvaluateStrs(evaluate:String,
                                 orderType:String):List<EvaluateStrBean> {
        return apiCall {
            val api = NetManager.getInstance().getService(Api::class.java)

            //请求参数
            val params = HashMap<String, Any>()
            params["evaluate"] = evaluate
            params["orderType"] = orderType

            api.getmEvaluateStrs(params)
        }
    }

    /**
     * 给承运方添加评价信息
     */
    suspend fun save(beEvaluate:String,
                     orderType:String,
                     orderNumber:String,
                     content:String,
                     starContent:List<Any>,
                     showName:Int): Any? {
        //请求参数
        val params = mutableMapOf<String, Any>()
        // The evaluator role is fixed to "shipper". Only the party being evaluated comes from the
        // caller.
        params["evaluate"] = "shipper"
        params["beEvaluate"] = beEvaluate
        params["orderType"] = orderType
        params["orderNumber"] = orderNumber
        params["content"] = content
        params["starContent"] = starContent
        params["showName"] = showName

        return apiCall {
            // The map is wrapped in a list, so the body is a JSON array holding one object, such
            // as [{"evaluate":"shipper",...}]. Gson serializes the elements of starContent as
            // nested JSON.
            val json = Gson().toJson(listOf(params))
            val jsonRequestBody: RequestBody =
                json.toRequestBody("application/json".toMediaType())
            val api = NetManager.getInstance().getService(Api::class.java)
            api.save(jsonRequestBody)
        }
    }

    /**
     * 查看给承运方评价
     */
    suspend fun getByOrderNumber(orderNumber:String):List<EvaluateedInfo> {
        return apiCall {
            val api = NetManager.getInstance().getService(Api::class.java)

            //请求参数
            val params = HashMap<String, Any>()
            params["orderNumber"] = orderNumber
            api.getByOrderNumber(params)
        }
    }

    /**
     * 多选查询评价标签
     */
    suspend fun selectMulti(evaluate: String,
                            orderType: String):List<EvaluateStrBean>{
        val temp: List<WholeEvalate> = apiCall {
            val api = NetManager.getInstance().getService(Api::class.java)

            //请求参数
            val params = HashMap<String, Any>()
            params["evaluate"] = evaluate
            params["orderType"] = orderType

            api.selectMulti(params)
        }
        val temp1 = ArrayList<EvaluateStrBean>()
        // Each group's templateContent is appended in response order, so groups with two and three
        // tags give one list of five. Duplicates across groups are kept, and an empty response
        // gives an empty list.
        temp.forEach {
            temp1.addAll(it.templateContent)
        }
        return temp1
    }

    /**
     * 根据订单编号查询给承运方的多星评价
     */
    suspend fun multiByOrderNum(map:Map<String, Any>):List<EvaluateedInfo>{
        val temp: WholeEvaluateedInfo = apiCall {
            val api = NetManager.getInstance().getService(Api::class.java)
            // The caller's map is handed over unchanged, so the caller must supply every key the
            // endpoint expects.
            api.multiByOrderNum(map)
        }
        return temp.toListEvaluateedInfo()
    }

    /**
     * 多星评价
     */
    suspend fun multiSave(map:Map<String,Any>):Boolean{
        return apiCall {
            val api = NetManager.getInstance().getService(Api::class.java)
            // Unlike save, this adds no fixed evaluate role and no list wrapping. The caller's map
            // goes straight to Api.multiSave.
            api.multiSave(map)
        }
    }
}
