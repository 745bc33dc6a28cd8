/*
 * Passes a string code straight through as a Flutter method-channel success reply.
 */
package com.lanvozo.shipper.page

import io.flutter.plugin.common.MethodChannel

class MethodResultForwarder(private val result: MethodChannel.Result) : (String) -> Unit {
    override fun invoke(code: String) {
        result.success(code)
    }
}
