/*
 * Records analytics events for the share dialog: each recognised click tag sends a named event,
 * tagged with the dialog as its source, through the fragment's activity.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.manager.BuriedStatisticsManager

/**
 * The fragment is kept only so its activity can be passed to the statistics call.
 */
class ShareActionListener(private val fragment: MainTabFlutterFragment) :
    ShareTypeDialog.ActionListener {

    override fun onAction(clickTag: String) {


        // Only the three tags listed here send events; any other tag is silently ignored.
        when (clickTag) {
            "weChat" -> {
                // Every branch sends the same source attribute; only the event name changes.
                BuriedStatisticsManager.instance.sendEventObj(
                    fragment.requireActivity(),
                    "WeChatFriends_click",
                    mutableMapOf("source" to "分享弹窗")
                )
            }

            "saveImage" -> {
                // The "saveImage" tag is logged as a download click.
                BuriedStatisticsManager.instance.sendEventObj(
                    fragment.requireActivity(),
                    "download_click",
                    mutableMapOf("source" to "分享弹窗")
                )
            }

            "weChatFriend" -> {
                // The "weChatFriend" tag sends the moments event, not the friends event.
                BuriedStatisticsManager.instance.sendEventObj(
                    fragment.requireActivity(),
                    "WeChatMoments_click",
                    mutableMapOf("source" to "分享弹窗")
                )
            }

        }
    }
}
