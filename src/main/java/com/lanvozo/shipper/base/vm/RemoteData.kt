/*
 * Holds one remote result as a state plus optional data and error, and sends it to callbacks. hand
 * picks the path by state. Loading calls loadingCall and records the instance in a shared weak
 * reference. Success passes the data to whichever callback was given, and failure reports a
 * wrapped error. handWithToast runs hand with a call that shows failures as a short toast.
 */
package com.lanvozo.shipper.base.vm

import com.blankj.utilcode.util.ToastUtils
import java.lang.ref.WeakReference

class RemoteData<T : Any?>(
    var remoteState: RemoteState,
    var data: T? = null,
    var throwable: Throwable? = null
) {
    fun <T> getSuccessData(): T? {
        return data as T
    }

    @JvmOverloads
    fun hand(
        remoteDataCall: RemoteDataCall<T>? = null,
        successCall: ((data: T) -> Unit)?=null
    ) {
        // At most one callback may be given; passing both throws IllegalArgumentException.
        require(!(remoteDataCall!=null && successCall!=null)){
            "must ont  is  null "
        }
        if (remoteState == RemoteState.LODING) {
            remoteDataCall?.loadingCall()
             weakReference= WeakReference(this as RemoteData<Any>)
        } else if (remoteState == RemoteState.SUCCESS) {
            //成功
            runCatching {

                @Suppress("UNCHECKED_CAST")
                remoteDataCall?.successCall(data as T)
                @Suppress("UNCHECKED_CAST")
                successCall?.invoke(data as T)

            }.onFailure {
                // An exception thrown by a success callback is turned into a failCall with the
                // same message and cause.
                remoteDataCall?.failCall(Exception(it.message,it.cause))
            }
        } else if (remoteState == RemoteState.FAIL) {
            //出错
            val throwable = throwable?.cause?:throwable
            remoteDataCall?.failCall(Throwable(throwable?.message?:"未知错误",throwable))
        }
    }
    fun handWithToast(
        successCall: (data: T) -> Unit
    ){
        hand(object : RemoteDataCall<T> {
            override fun successCall(data: T) {
                successCall.invoke(data)
            }

            override fun failCall(throwable: Throwable) {
                ToastUtils.showShort(throwable.message)
            }
        })
    }

    companion object {
        var weakReference: WeakReference<RemoteData<Any>>?=null
    }

}
