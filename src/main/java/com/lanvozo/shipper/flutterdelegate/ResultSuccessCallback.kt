/*
 * Adapts CallBack<String> to a Flutter result, so each delivered string is returned unchanged as
 * success.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.base.CallBack

import io.flutter.plugin.common.MethodChannel

class ResultSuccessCallback(
    private val result: MethodChannel.Result
): CallBack<String> {
    override fun call(t: String) {
        result.success(t)
    }
}
