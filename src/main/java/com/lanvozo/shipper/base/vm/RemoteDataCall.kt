package com.lanvozo.shipper.base.vm

/**
 * Only success must be handled; loading and failure default to doing nothing. A call for a
 * nullable D (RemoteDataCall<X?>) also serves data of type X.
 */
interface RemoteDataCall<in D : Any?> {
    fun loadingCall() {}
     fun successCall(data: D)
     fun failCall(throwable: Throwable) {}
}
