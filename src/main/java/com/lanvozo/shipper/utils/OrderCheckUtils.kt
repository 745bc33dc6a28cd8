/*
 * Asks the backend whether a set of order numbers passes a page-specific check, and reports the
 * outcome through CheckResultListener. getInstance creates one instance the first time it is
 * called and returns that same one after. checkOrders shows the loading indicator of a
 * JBaseActivity and enqueues the request. Both callback paths hide the indicator again through
 * dismissProgressDialog before anything else.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 校验订单的工具类
 */
class OrderCheckUtils private constructor(){

    companion object{
        private var orderCheckUtils: OrderCheckUtils?= null

        fun getInstance():OrderCheckUtils{
            if (orderCheckUtils == null){
                orderCheckUtils = OrderCheckUtils()
            }
            return orderCheckUtils!!
        }
    }
    
    /**
     * 检测订单的状态是否符合条件
     * @param activity Activity，该页面
     * @param orders List<String>，订单集合
     * @param code Int，后台针对当前页面定义的code
     * @param checkResultListener CheckResultListener，校验结果回调
     */
    fun checkOrders(activity: Activity, orders:List<String>, code:Int, checkResultListener: CheckResultListener){
        if (activity is JBaseActivity){
            activity.showLoading()
        }
        // The request body maps orderNumbers to the list and code to the page code; enqueue runs
        // the call asynchronously, so the listener is called later, not before checkOrders
        // returns.
        NetManager.getInstance().getService(Api::class.java)
            .checkOrderState(mutableMapOf(Pair("orderNumbers", orders),
                Pair("code", code))).enqueue(object : Callback<BaseEntity<Any>>{
                override fun onResponse(
                    call: Call<BaseEntity<Any>>,
                    response: Response<BaseEntity<Any>>
                ) {
                    dismissProgressDialog(activity)
                    // Passing needs an HTTP success, a non-null body and a body code of exactly
                    // "200"; otherwise the body's msg is toasted, or the HTTP status message when
                    // there is no body.
                    if (response.isSuccessful && response.body() != null && response.body()!!.code == "200"){
                        checkResultListener?.checkResult(true)
                    }else{
                        ToastUtils.showLong(if (response.body() != null) response.body()!!.msg else response.message())
                        checkResultListener?.checkResult(false)
                    }
                }

                // A transport failure only toasts the throwable's message; checkResultListener is
                // not called on this path.
                override fun onFailure(call: Call<BaseEntity<Any>>, t: Throwable) {
                    dismissProgressDialog(activity)
                    ToastUtils.showLong(t.message)
                }

            })
    }

    /**
     * Activities that are not JBaseActivity got no loading indicator, so nothing is dismissed for
     * them.
     */
    private fun dismissProgressDialog(activity: Activity){
        if (activity is JBaseActivity){
            activity.dismissLoading()
        }
    }

    interface CheckResultListener{
        fun checkResult(passed:Boolean)
    }
}
