/*
 * Waits 300 ms without blocking, then asks the delegate to open login auth with the given Flutter
 * result.
 */
package com.lanvozo.shipper.flutterdelegate

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.delay

suspend fun openLoginAuthAfterDelay (delegate: BaseFlutterDelegate, flutterResult: MethodChannel.Result) {
    delay(300L)
    delegate.openLoginAuth(flutterResult)
}
