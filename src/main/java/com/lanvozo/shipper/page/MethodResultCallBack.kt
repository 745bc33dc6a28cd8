/*
 * Sends each string from a CallBack straight back to Flutter as a successful method-channel reply.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.base.CallBack

import io.flutter.plugin.common.MethodChannel

class MethodResultCallBack(private val result: MethodChannel.Result) : CallBack<String> {
    override fun call(t: String) = result.success(t)
}
