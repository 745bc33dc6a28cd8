package com.lanvozo.shipper.flutterdelegate

import io.flutter.plugin.common.MethodChannel

/**
 * Sends a produced string straight back to Flutter as the channel's success reply.
 */
class StringResultCallback(val result: MethodChannel.Result) : (String) -> Unit {
    override fun invoke(it: String) {
        result.success(it)
    }
}
