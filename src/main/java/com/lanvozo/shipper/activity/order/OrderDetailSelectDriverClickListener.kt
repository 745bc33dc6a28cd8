/*
 * Handles the assign-driver button. It reads depositState from the detail already in orderDetailLD
 * and refuses only the states 10 and 11. Otherwise it opens SelectDriverActivity through
 * SimpResult. When the picker returns RESULT_OK, it sends pointDriver with the VM's cargo source
 * number and the chosen driver's codes, then reloads the detail on success.
 */
package com.lanvozo.shipper.activity.order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.lanvozo.shipper.activity.driver.SelectDriverActivity
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.util.result.SimpResult

/**
 * 选择司机
 */
internal class OrderDetailSelectDriverClickListener(private val activity: OrderDetailActivity) : View.OnClickListener {
  /**
   * The lock check uses whatever detail is cached at click time; no fresh request is made first.
   */
  override fun onClick(v: View?) {
    // 判断交易状态
    val statusRemoteData = activity.mOrderDetailVM.orderDetailLD.value
    val depositState: Int? = statusRemoteData?.data?.sourceInfo?.depositState
    // A null depositState also passes, so an order whose detail has not loaded yet is not treated
    // as locked; only 10 and 11 block.
    if (depositState != 10 && depositState != 11) {
      // 打开司机选择界面
      val intent = Intent(activity, SelectDriverActivity::class.java)
      // The picker's result arrives in this callback, not in the activity's onActivityResult.
      SimpResult.getInstance().startActivityForResult(activity, intent, object : SimOnActivityResultListener {
        override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
          // A cancelled or other result code does nothing and sends no request.
          if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the picker must put a ConfigDriverEntity.Driver under "driver"; a
            // missing extra or missing data throws here.
            val driver: ConfigDriverEntity.Driver =
              data!!.getSerializableExtra("driver") as ConfigDriverEntity.Driver
            // 指派司机
            activity.mOrderDetailVM.pointDriver(
              activity.mOrderDetailVM.cargoSourceNumber,
              driver.driverCode,
              driver.takeDriverCode
            )
                .observe(activity, Observer {
                  // This observes the LiveData that pointDriver returns for this one assignment,
                  // tied to the activity's lifecycle.
                  it.hand(object : RemoteDataCall<Any> {
                    // The success payload is ignored; only the reload matters.
                    override fun successCall(data: Any?) {
                      ToastUtils.showToast(activity, "指派成功")
                      // Reloads the order detail so the screen and the lock check show the newly
                      // assigned driver.
                      activity.mOrderDetailVM.requestOrderDetail()
                    }

                    // On failure the error text is shown and the detail is not reloaded, so the
                    // screen keeps its old driver.
                    override fun failCall(throwable: Throwable) {
                      ToastUtils.showToast(activity, throwable.message)
                    }
                  })
                })
          }
        }
      })
    } else {
      // States 10 and 11 only show this toast; the picker never opens.
      ToastUtils.showToast(activity, "当前订单锁定中")
    }
  }
}
