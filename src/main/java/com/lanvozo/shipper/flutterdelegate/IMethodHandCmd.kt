/*
 * Contract for one handler group: hand() names the channel methods it takes, and call answers one
 * of them through the given result.
 */
package com.lanvozo.shipper.flutterdelegate

import io.flutter.plugin.common.MethodChannel

/**
 * One group of Flutter channel methods: hand() lists the method names it answers, call answers
 * one of them.
 */
interface IMethodHandCmd {
    fun hand(): MutableList<String>

    fun call(method: String, arguments: Any?, result: MethodChannel.Result)
}
