/*
 * Contract for storing, reading and clearing one pending MethodChannel.Result, which may be null.
 */
package com.lanvozo.shipper.flutterdelegate

import io.flutter.plugin.common.MethodChannel

interface PendingResultAccessor {
    fun set(result: MethodChannel.Result?)
    fun get(): MethodChannel.Result?
    fun clear()
}
