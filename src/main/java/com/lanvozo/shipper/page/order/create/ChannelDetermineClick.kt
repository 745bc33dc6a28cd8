/*
 * Handles the confirm button of the channel popup: it sends its statistics event, sets
 * agentQiangType to 40, submits the order and closes the dialog.
 */
package com.lanvozo.shipper.page.order.create

import android.widget.TextView
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 发车渠道弹窗确认
 */
class ChannelDetermineClick(
    private val activity: PlatformFindCarActivity,
    private val dialog: CustomDialog
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        BuriedStatisticsManager.getInstance().sendEventObj(activity, "ChannelPop_Determine_click")

        // Set before submitData runs; in SubmitDataCallback, 40 matches neither 20 nor 30, so
        // fromFlag becomes 3 unless quickAgentInfo is set.
        activity.mCreateWholeVM.agentQiangType.value = 40
        activity.submitData()
        dialog.dismiss()
    }
}
