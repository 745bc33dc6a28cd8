/*
 * Holds one request's state with its data or error. hand dispatches it to callbacks, and
 * handWithToast wraps hand to show failures as a toast.
 */
package com.lanvozo.shipper.base.gs

import com.lanvozo.shipper.base.AppManager
import com.lanvozo.shipper.util.ToastUtils
import java.lang.ref.WeakReference

class RemoteData<T>(
    state: RemoteState,
    var data: T? = null,
    var throwable: Throwable? = null) {
    var remoteState: RemoteState = state

    companion object {
        /**
         * Shared by all instances; each loading-state hand call overwrites it with that instance,
         * held weakly.
         */
        var weakReference: WeakReference<RemoteData<Any>>? = null
    }

    // remoteDataCall 与 successCall 只能传其中一个
    @JvmOverloads
    fun hand(remoteDataCall: RemoteDataCall<T>? = null,
             successCall: ((data: T?) -> Unit)? = null) {
        // Both callbacks together throw; with neither, only the loading record happens.
        if (remoteDataCall!=null &&successCall!=null){
              throw IllegalArgumentException("must ont  is  null ")
        }
        when (remoteState) {
            RemoteState.LODING -> {
                remoteDataCall?.loadingCall()
                weakReference = WeakReference(this as RemoteData<Any>)
            }
            RemoteState.SUCCESS -> {
                // A throw inside either success callback is rerouted to failCall, wrapped with the
                // fallback message.
                runCatching {
                    remoteDataCall?.successCall(data)
                    successCall?.invoke(data)
                }
                    .onFailure {
                        remoteDataCall?.failCall(Exception("未知错误", it))
                    }
            }
            RemoteState.FAIL -> {
                // Unwraps one level: a failure wrapping an IOException with message timeout
                // reaches failCall as a new Throwable with message timeout and that IOException as
                // cause.
                val cuse = (throwable?.cause ?: throwable)
                remoteDataCall?.failCall(Throwable( cuse?.message ?: "未知错误",cuse))
            }
        }
    }

    fun handWithToast(successCall: (data: T?) -> Unit) {
        hand(object : RemoteDataCall<T> {
            override fun successCall(data: T?) {
                successCall.invoke(data)
            }

            override fun failCall(throwable: Throwable) {
                ToastUtils.showToast(AppManager.getInstance().applicationContext, throwable.message)
            }
        })
    }


    /**
     * The cast is unchecked, so a wrong T surfaces only where the value is used.
     */
    fun <T> getSuccessData(): T? {
        return data as T?
    }
}
