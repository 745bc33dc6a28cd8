/*
 * Asks the server whether the user may create an order and reports the answer through a listener.
 * A loading indicator is shown on the host activity before the asynchronous Retrofit call. Both
 * the response and failure callbacks dismiss it first, so it does not outlive the request. Server
 * messages and error texts appear as long toasts.
 */
package com.lanvozo.shipper.utils

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.net.Api
import com.lanvozo.shipper.page.MainActivity
import com.weldevo.base.net.NetManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Description: 全局接口请求
 */
object GlobalNetRequestUtils {

    fun requestCanCreateOrder(activity: FragmentActivity?, requestResultListener: RequestResultListener) {

        // Loading is shown only for these two activity types, and any other FragmentActivity or
        // null gets no indicator. The matching dismiss checks in both callbacks keep show and
        // dismiss paired.
        if (activity is JBaseActivity)
            activity.showLoading()

        if (activity is MainActivity)
            activity.showLoading()

        NetManager.getInstance().getService(Api::class.java)
            .globalRequestCanCreateOrder()
            .enqueue(object : Callback<BaseEntity<Boolean>> {
                override fun onResponse(call: Call<BaseEntity<Boolean>>, response: Response<BaseEntity<Boolean>>) {
                    if (activity is JBaseActivity)
                        activity.dismissLoading()

                    if (activity is MainActivity)
                        activity.dismissLoading()

                    if (response.isSuccessful && response.body() != null) {
                        // Only a body with code "200" and a result of exactly true counts as
                        // permission. A null result or any other code takes the else branch, which
                        // toasts the body's msg and reports false.
                        if (response.body()!!.code == "200" && response.body()!!.result != null && response.body()!!.result == true) {
                            requestResultListener.requestResult(true)
                        } else {

                            response.body()?.apply {
                                ToastUtils.showLong(this@apply.msg)
                            }
                            requestResultListener.requestResult(false)
                        }

                    } else {
                        ToastUtils.showLong(response.message())
                    }

                }

                override fun onFailure(call: Call<BaseEntity<Boolean>>, t: Throwable) {
                    if (activity is JBaseActivity)
                        activity.dismissLoading()

                    if (activity is MainActivity)
                        activity.dismissLoading()

                    ToastUtils.showLong(t.message)
                }

            })
    }

    interface RequestResultListener {
        /**
         * Receives true or false from requestCanCreateOrder, typed as Any.
         */
        fun requestResult(data: Any)
    }
}
