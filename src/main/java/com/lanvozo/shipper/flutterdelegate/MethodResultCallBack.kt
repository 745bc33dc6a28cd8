/*
 * Replies to a Flutter call with a String and, when that call is the one held in the activity's
 * backResult, clears it so it is not answered again.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.base.CallBack

import io.flutter.plugin.common.MethodChannel

class MethodResultCallBack : CallBack<String> {

    private val result: MethodChannel.Result
    private val activity: WholeFlutterActivity

    override fun call(t: String) {
        result.success(t)
        if (activity.backResult == result) {
            activity.backResult = null
        }
    }

    constructor(result: MethodChannel.Result, activity: WholeFlutterActivity) {
        this.result = result
        this.activity = activity
    }
}
