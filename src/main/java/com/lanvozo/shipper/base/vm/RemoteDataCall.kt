package com.lanvozo.shipper.base.vm

/**
 * Only success must be handled; loading and failure default to doing nothing.
 */
interface RemoteDataCall<D : Any?> {
    fun loadingCall() {}
     fun successCall(data: D?)
     fun failCall(throwable: Throwable) {}
}
