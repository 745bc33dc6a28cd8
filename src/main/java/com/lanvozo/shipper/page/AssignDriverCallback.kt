/*
 * Opens the Flutter driver-assignment page for the activity's current operate number and, when
 * that page returns RESULT_OK, asks the order view model to reset the source's driver. A driver
 * preselected on the activity is passed into the page once and then cleared, so a later call
 * starts without it. The page's result extras supply the new driver, the previous driver, and two
 * integer settings that go into the reset request.
 */
package com.lanvozo.shipper.page

import android.app.Activity
import android.os.Bundle
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.utils.SelectDriverUtils
import com.lanvozo.shipper.utils.result.SimpResult

class AssignDriverCallback(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(deliverId: String?) {
        // Both driverCode and realname must be present, and are cast to String, to prefill the
        // page; otherwise only the source number is encoded.
        val paramStr = if (activity.selectDriver?.get("driverCode") != null && activity.selectDriver!!["realname"] != null) {
            SelectDriverUtils().dealBeanParma(
                DriverBeanParam(
                    activity.selectDriver!!["driverCode"] as String,
                    activity.selectDriver!!["realname"] as String,
                ),
                sourceNumber = activity.orderButtonActionVM.operateNumber,
            ).also { activity.selectDriver = null }
        } else SelectDriverUtils().dealParma(sourceNumber = activity.orderButtonActionVM.operateNumber)
        // The encoded parameter string reaches the Flutter page under the content key.
        val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/assign_driver/assign_driver_page").addParam(Bundle().apply { putString("content", paramStr) }).build(activity)
        SimpResult.getInstance().startActivityForResult(activity, intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                val selectDriver = data?.getParcelableExtra<DriverBean>("selectDriver")
                val oldDriverBean = data?.getParcelableExtra<DriverBean>("otherDriverBean")
                // Missing extras default to 0, but if data itself is null both values stay null
                // and are passed on as null.
                val paymentPromiseDays = data?.getIntExtra("paymentPromiseDays", 0)
                val refundPerformanceBond = data?.getIntExtra("refundPerformanceBond", 0)
                // The reset request goes out only when a driver with a non-null code came back;
                // the old driver code, snatch tag and phone fall back to empty strings.
                selectDriver?.let {
                    it.driverCode?.let {
                        activity.orderButtonActionVM.requestResetSourceDriver(
                            it, oldDriverBean?.driverCode ?: "",
                            activity.snatchOrdersTag ?: "",
                            selectDriver.phone ?: "",
                            paymentPromiseDays,
                            refundPerformanceBond,
                        )
                    }
                }
            }
        }
    }
}
