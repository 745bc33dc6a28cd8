/*
 * Runs the arrival and departure checks for an order against the server. Each method shows the
 * loading indicator when the activity is a JBaseActivity, enqueues an asynchronous Retrofit call,
 * and dismisses the indicator first in both onResponse and onFailure. A plain success ends with a
 * toast, while specific responses are passed to ArriveCheckListener.need2Next so the caller
 * decides the next step. Transport failures toast the throwable's message.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.ArrivalsEntity
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//散货部分业务委托类（发车，到达等等）
class BulkDepartArriveCheckUtils {
    /**
     * Counts a response as successful only when HTTP succeeded, a body exists, its code is "200"
     * and its result is non-null; everything else falls through to the error toast.
     */
    fun arrive(
        activity: Activity,
        orderNumber: String,
        arriveCheckListener: ArriveCheckListener
    ) {
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        NetManager.getInstance().getService(Api::class.java)
            .arrivalsCheck(orderNumber, "1")
            .enqueue(object : Callback<BaseEntity<ArrivalsEntity>> {
                override fun onResponse(
                    call: Call<BaseEntity<ArrivalsEntity>>,
                    response: Response<BaseEntity<ArrivalsEntity>>
                ) {
                    // Dismissed before any branching, so the loading view is already closed when
                    // need2Next runs.
                    if (activity is JBaseActivity) {
                        activity.dismissLoading()
                    }
                    if (response.isSuccessful && response.body() != null && response.body()?.code == "200"
                        && response.body()?.result != null
                    ) {
                        // A needSkipUnloadPage of "2" completes the arrival with a toast; any
                        // other value, including null, hands the result to need2Next.
                        if (response.body()!!.result!!.needSkipUnloadPage == "2") {
                            ToastUtils.showShort("到达成功")
                        } else {
                            arriveCheckListener.need2Next(response.body()?.result)
                        }
                    } else {
                        // Business failures with a non-"200" code also land here; the toast shows
                        // the body message when there is one, else the HTTP reason phrase.
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                // Network errors and response-processing failures arrive here, so the indicator
                // must be dismissed here too or it would stay on screen.
                override fun onFailure(call: Call<BaseEntity<ArrivalsEntity>>, t: Throwable) {
                    if (activity is JBaseActivity) {
                        activity.dismissLoading()
                    }
                    ToastUtils.showShort(t.message)
                }
            })
    }

    /**
     * Branches on the body code as soon as a body exists: "200" toasts success, "FCS100420" calls
     * need2Next with null, and any other code toasts the body message. A failed HTTP response
     * toasts its reason phrase.
     */
    fun depart(
        activity: Activity,
        orderNumber: String,
        arriveCheckListener: ArriveCheckListener
    ) {
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        NetManager.getInstance().getService(Api::class.java)
            .departCheck(orderNumber)
            .enqueue(object : Callback<BaseEntity<Any>> {
                override fun onResponse(
                    call: Call<BaseEntity<Any>>,
                    response: Response<BaseEntity<Any>>
                ) {
                    if (activity is JBaseActivity) {
                        activity.dismissLoading()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()!!.code == "200") {
                            ToastUtils.showShort("发车成功")
                        } else if (response.body()!!.code == "FCS100420") {
                            arriveCheckListener.need2Next(null)
                        } else {
                            ToastUtils.showShort(response.body()!!.msg)
                        }
                    } else {
                        ToastUtils.showShort(response.message())
                    }
                }

                override fun onFailure(call: Call<BaseEntity<Any>>, t: Throwable) {
                    if (activity is JBaseActivity) {
                        activity.dismissLoading()
                    }
                    ToastUtils.showShort(t.message)
                }
            })
    }
}
