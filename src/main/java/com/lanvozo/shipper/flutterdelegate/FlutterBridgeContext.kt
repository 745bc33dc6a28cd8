/*
 * Bundles what a bridge handler needs into one object; the secondary constructor serves hosts
 * without a pending result by passing null for it.
 */
package com.lanvozo.shipper.flutterdelegate

import android.app.Activity

/**
 * What a FlutterBridgeRegistry handler may use: the host activity, the delegate's pending result
 * (when it has one) and invokeMethod, which sends a method to Flutter on the host's channels.
 */
class FlutterBridgeContext(
    val activity: Activity,
    val bridgeHost: FlutterBridgeHost,
    val pendingResultAccessor: PendingResultAccessor?,
    moduleChannelInvoker: (String, Any?) -> Unit
) {
    /**
     * invokeMethod exposes the constructor's invoker function unchanged.
     */
    val invokeMethod: (String, Any?) -> Unit = moduleChannelInvoker

    constructor(
        activity: Activity,
        host: FlutterBridgeHost,
        moduleChannelInvoker: (String, Any?) -> Unit
    ) : this(activity, host, null, moduleChannelInvoker)
}
