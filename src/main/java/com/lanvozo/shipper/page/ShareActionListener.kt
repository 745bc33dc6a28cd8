/*
 * Records an analytics event for each share-dialog choice and tags every event with the same
 * source value, which names the share popup.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.manager.BuriedStatisticsManager

class ShareActionListener(private val activity: MainActivity) : ShareTypeDialog.ActionListener {
    override fun onAction(clickTag: String) {
        // Tags and events do not pair by name: "weChat" logs the friends event and "weChatFriend"
        // logs the moments event; any other tag logs nothing.
        when (clickTag) {
            "weChat" -> BuriedStatisticsManager.instance.sendEventObj(
                activity,
                "WeChatFriends_click",
                mutableMapOf("source" to "分享弹窗")
            )
            "saveImage" -> BuriedStatisticsManager.instance.sendEventObj(
                activity,
                "download_click",
                mutableMapOf("source" to "分享弹窗")
            )
            "weChatFriend" -> BuriedStatisticsManager.instance.sendEventObj(
                activity,
                "WeChatMoments_click",
                mutableMapOf("source" to "分享弹窗")
            )
        }
    }
}
