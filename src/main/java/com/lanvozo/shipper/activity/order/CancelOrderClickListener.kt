/*
 * Handles the cancel-order button on the order detail screen. Unless the loaded detail's
 * depositState is 10 or 11, it asks for confirmation, then observes the view model's cancel
 * request. On success it closes the activity, and on failure it toasts the error. All order state
 * is read from the activity's view model.
 */
package com.lanvozo.shipper.activity.order

import android.view.View
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.util.CuMaterialDialogBehavior
import com.lanvozo.shipper.util.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 取消订单
 */
internal class CancelOrderClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    val statusRemoteData = activity.mOrderDetailVM.orderDetailLD.value
    val depositState: Int? = statusRemoteData?.data?.sourceInfo?.depositState
    // A detail that has not loaded yet gives null here, which passes this check, so the dialog
    // still opens.
    if (depositState != 10 && depositState != 11) {
      MaterialDialog(activity, CuMaterialDialogBehavior)
          .title(text = "温馨提示")
          .message(text = "确认取消订单吗")
          .positiveButton(text = "确定") {
            activity.mOrderDetailVM.cancelOrder().observe(activity, Observer {
              it.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any?) {
                  ToastUtils.showToast(activity, "您已取消该订单")
                  // Finishing waits one second after the success toast is shown.
                  MainScope().launch {
                    delay(1000)
                    activity.finish()
                  }
                }

                override fun failCall(throwable: Throwable) {
                  super.failCall(throwable)
                  ToastUtils.showToast(activity, throwable.message)
                }
              })
            })
          }
          .negativeButton(text = "取消")
          .show()
    } else {
      ToastUtils.showToast(activity, "当前订单锁定中")
    }
  }
}
