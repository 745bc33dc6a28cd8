/*
 * Acts as a dialog action that chains three steps: the bid page result, then a detail refresh,
 * then the assign-driver check. The check runs on the main looper, either directly or by posting
 * through MainHandler.
 */
package com.lanvozo.shipper.page.order.details.snatch

import android.app.Activity.RESULT_OK
import android.os.Looper
import android.text.TextUtils
import com.lanvozo.shipper.utils.MainHandler

internal class SnatchOrdersDialogAction(private val activity: SnatchDetailActivity) : () -> Unit {
    /**
     * 打开修改出价页，成功后刷新详情，已出价时检查指派司机
     */
    override fun invoke() {
        activity.mCargoSourceDetailVM.actionChangeBidPage(activity) { code, data ->
            if (code == RESULT_OK) {
                activity.autoRefresh {
                    val handle: (() -> Unit) = {
                        if (!TextUtils.isEmpty(it.myOffer?.offerAmountTotal)) {
                            activity.orderButtonActionVM.checkAssignDriver(activity.cargoSourceNumber)
                        }
                    }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        handle()
                    } else {
                        MainHandler.post { handle() }
                    }
                }
            }
        }
    }

}
