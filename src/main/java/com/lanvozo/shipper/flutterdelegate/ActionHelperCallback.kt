/*
 * Forwards an action-helper outcome to a Flutter channel reply, sending true only when a last
 * refresh is requested.
 */
package com.lanvozo.shipper.flutterdelegate

import io.flutter.plugin.common.MethodChannel

class ActionHelperCallback(val result: MethodChannel.Result) : FlutterNormalActionHelper.ActionHelperResult {
    override fun actionResult(needLastRefresh: Boolean, resultData: Any) {
        if (needLastRefresh) {
            result.success(true)
        }
    }
}
