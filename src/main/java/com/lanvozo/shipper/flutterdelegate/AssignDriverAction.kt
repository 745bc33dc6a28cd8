/*
 * Opens the Flutter assign-driver page from the main tab fragment and, when it returns OK with a
 * chosen driver, asks the order view model to reset the cargo source's driver. A preselected
 * driver stored on the fragment seeds the page's content once and is then cleared; otherwise only
 * the operate number is sent. The result arrives through SimpResult's callback, so the reset
 * request happens asynchronously after the page closes.
 */
package com.lanvozo.shipper.flutterdelegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.utils.SelectDriverUtils
import com.lanvozo.shipper.utils.result.SimpResult

internal class AssignDriverAction(private val fragment: MainTabFlutterFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        // A driver chosen beforehand is passed along once, then cleared
        val content =
            if (fragment.selectDriver != null && fragment.selectDriver!!["driverCode"] != null && fragment.selectDriver!!["realname"] != null) {
                val driverBeanParam =
                    DriverBeanParam(
                        fragment.selectDriver!!["driverCode"] as String,
                        fragment.selectDriver!!["realname"] as String
                    )
                val dealBeanParma = SelectDriverUtils().dealBeanParma(
                    driverBeanParam,
                    sourceNumber = fragment.orderButtonActionVM.operateNumber
                )
                // Clearing here makes the preselection one-shot: the next invocation falls back to
                // dealParma with only the operate number.
                fragment.selectDriver = null
                dealBeanParma
            } else {
                SelectDriverUtils().dealParma(
                    sourceNumber = fragment.orderButtonActionVM.operateNumber
                )

            }
        val intent =
            WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/assign_driver/assign_driver_page")
                .addParam(Bundle().apply {
                    putString("content", content)
                })
                .build(fragment.requireActivity())
        SimpResult.getInstance().startActivityForResult(
            fragment,
            intent
        ) resultCall@{ resultCode: Int, data: Intent? ->
            if (resultCode != Activity.RESULT_OK) return@resultCall
            val selectDriver = data?.getParcelableExtra<DriverBean>("selectDriver")
            val otherDriverBean: DriverBean? =
                data?.getParcelableExtra<DriverBean>("otherDriverBean")
            // These two values are null only when data is null; a missing extra yields 0.
            val paymentPromiseDays = data?.getIntExtra("paymentPromiseDays", 0)
            val refundPerformanceBond = data?.getIntExtra("refundPerformanceBond", 0)
            // The reset is sent only if both the selected bean and its driverCode are present; an
            // absent other-driver code, snatch tag or phone goes out as an empty string.
            selectDriver?.let { bean ->
                bean.driverCode?.let {
                    fragment.orderButtonActionVM.requestResetSourceDriver(
                        it,
                        otherDriverBean?.driverCode ?: "",
                        fragment.snatchOrdersTag ?: "",
                        bean.phone
                            ?: "",
                        paymentPromiseDays,
                        refundPerformanceBond
                    )
                }
            }
        }

    }
}
