/*
 * Adapts FlutterBridgeRegistry to IMethodHandCmd: hand returns the registered method names as a
 * new mutable list, and call routes each invocation to the registry.
 */
package com.lanvozo.shipper.flutterdelegate

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class BridgeMethodHandCmd(
    private val contextProvider: () -> FlutterBridgeContext
) : IMethodHandCmd {
    override fun hand(): MutableList<String> = FlutterBridgeRegistry.methods().toMutableList()

    override fun call(method: String, arguments: Any?, result: MethodChannel.Result) {
        // contextProvider runs on every call, so each dispatch gets the context current at that
        // moment.
        FlutterBridgeRegistry.dispatchMethod(MethodCall(method, arguments), result, contextProvider())
    }
}
