/*
 * Submits the order after client-side checks and, on success, opens the order-success Flutter
 * page. Assignment orders (service type 2) need price info first, and an ApiException held by the
 * service-money check blocks submission with its message. The submit call returns live data
 * observed on the activity, and its callbacks show or hide the loading indicator and toast the
 * outcome.
 */
package com.lanvozo.shipper.activity.order

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.flutter.JMFlutterActivity
import com.lanvozo.shipper.flutter.action.OrderSuccessAction
import com.lanvozo.shipper.http.ApiException
import com.lanvozo.shipper.util.ToastUtils
import kotlin.collections.mutableMapOf

internal class SubmitClickListener(private val activity: ConfigOrderNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Price info is required only for service type 2; a null or other type passes.
        if (activity.mConfigOrderVM.serviceType.value != 2 || activity.mConfigOrderVM.priceInfo.value != null) {
            val thr =
                activity.mConfigOrderVM.mCheckServiceMoneyLD.value?.throwable
            // Any other throwable type, or none at all, lets submission go ahead.
            if (thr is ApiException) {
                ToastUtils.showToast(activity, thr.msg)
            } else activity.mConfigOrderVM.submit(activity.findViewById<EditText>(R.id.tv_remark).text.toString())
                .observe(activity, Observer {
                it.hand(object : RemoteDataCall<String> {
                    override fun successCall(data: String?) {
                        activity.dismissLoading()
                        ToastUtils.showToast(activity, "下单成功")
                        val orderType: Int
                        // With no chosen driver the order is typed 101, and with a driver it is
                        // typed 102.
                        if (activity.mConfigOrderVM.driverInfoLD.value == null) {
                            orderType = 101// 待抢单
                        } else {
                            orderType = 102// 指派
                        }
                        // The page is started with request code 199, and iswholeCar is true only
                        // when the transport business type is 10.
                        activity.startActivityForResult(
                            JMFlutterActivity.withNewJMEngine()
                                .initialRoute("/NATIVE/order/order_success_page/")
                                .addparam(
                                    mutableMapOf(
                                        "orderType" to orderType,
                                        "orderNumber" to data,
                                        "iswholeCar" to (activity.mConfigOrderVM._transportBizTypeLD.value == 10)
                                    )
                                )
                                .addAction(OrderSuccessAction::class.java)
                                .build(activity), 199
                        )
                    }

                    override fun loadingCall() {
                        super.loadingCall()
                        activity.showLoading()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        activity.dismissLoading()
                        ToastUtils.showToast(activity, throwable.message)
                    }
                })
            })
        } else ToastUtils.showToast(activity, "指派订单请填写出价信息")
    }
}
