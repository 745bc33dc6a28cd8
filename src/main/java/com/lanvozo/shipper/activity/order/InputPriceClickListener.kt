/*
 * Opens a price-entry dialog seeded with the view model's receipt flag and current prices, and
 * writes the prices it returns back to the view model. The dialog closes only when its callback
 * accepts the result; otherwise a toast shows and the dialog stays open.
 */
package com.lanvozo.shipper.activity.order

import android.view.View
import com.lanvozo.shipper.activity.order.vm.ConfigOrderVM
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.util.ToastUtils

internal class InputPriceClickListener(private val activity: ConfigOrderNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = ConfigOrderNewActivity.InputOrderPriceDialog()
        dialog.showReceipt = activity.mConfigOrderVM.needReceipt
        activity.mConfigOrderVM.priceInfo.value?.let {
            dialog.priceInfo = it.clone() // 传入副本，避免修改原Value 值问题
        }
        dialog.callback =
            object : CallBack<ConfigOrderVM.PriceInfo> {
                override fun call(t: ConfigOrderVM.PriceInfo) {
                    val st = activity.mConfigOrderVM.serviceType.value
                    // At least one of the four amounts must be set only when the service type is
                    // exactly 2; a null or other type is accepted even with all four null.
                    if (null == st || st != 2 || t.arrivefreight != null || t.completefreight != null || t.oilCard != null || t.prefreight != null) {
                        dialog.dismiss()
                        activity.mConfigOrderVM.priceInfo.value = t
                    } else {
                        ToastUtils.showToast(activity, "指派订单请输入有效金额")
                    }
                }
            }
        dialog.show(activity.supportFragmentManager, "")
    }
}
