/*
 * Handles the modify-freight button. When the loaded detail's depositState is neither 10 nor 11,
 * it opens a Flutter page on a new engine with the order number. The order detail is reloaded only
 * if that page returns RESULT_OK; a blocked state shows a locked-order toast instead.
 */
package com.lanvozo.shipper.activity.order

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lanvozo.shipper.flutter.JMFlutterActivity
import com.lanvozo.shipper.flutter.action.ModifyFreightAction
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.util.result.SimpResult

/**
 * 修改运费
 */
internal class ModifyFreightClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    val statusRemoteData = activity.mOrderDetailVM.orderDetailLD.value
    val depositState: Int? = statusRemoteData?.data?.sourceInfo?.depositState
    // A null depositState, as before the detail loads, is let through.
    if (depositState != 10 && depositState != 11) {
      // jm flutter
      val params = mutableMapOf<String, Any>(
          "orderNumber" to activity.mOrderDetailVM.cargoSourceNumber
      )
      val intent = JMFlutterActivity.withNewJMEngine()
          .addAction(ModifyFreightAction::class.java)
          .initialRoute("/NATIVE/order/modify_freight_page/")
          .addparam(params).build(activity)
      // Any result other than RESULT_OK, including a cancelled page, leaves the shown detail as it
      // is.
      SimpResult.getInstance().startActivityForResult(activity, intent, object : SimOnActivityResultListener {
        override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
          if (resultCode == Activity.RESULT_OK) {
            activity.mOrderDetailVM.requestOrderDetail()
          }
        }
      })
    } else {
      ToastUtils.showToast(activity, "当前订单锁定中")
    }
  }
}
