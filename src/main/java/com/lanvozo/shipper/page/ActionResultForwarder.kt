/*
 * Bridges a native action-helper callback to a Flutter method-channel reply, answering true only
 * when a last refresh is needed; resultData is not read.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.flutterdelegate.FlutterNormalActionHelper
import io.flutter.plugin.common.MethodChannel

class ActionResultForwarder(private val result: MethodChannel.Result) : FlutterNormalActionHelper.ActionHelperResult {
    override fun actionResult(needLastRefresh: Boolean, resultData: Any) {
        if (needLastRefresh) result.success(true)
    }
}
