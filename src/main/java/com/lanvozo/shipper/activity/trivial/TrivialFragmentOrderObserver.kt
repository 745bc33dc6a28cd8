/*
 * Turns order-creation results into UI steps. While the request is pending, loading is shown. On
 * success with an order string, loading is hidden, a success toast appears and the fragment
 * fetches payment info for that string. On failure, loading is hidden and the error message is
 * toasted.
 */
package com.lanvozo.shipper.activity.trivial

import androidx.lifecycle.Observer
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.util.ToastUtils

class TrivialFragmentOrderObserver(private val listener: TrivialFragmentSubmitClickListener) : Observer<RemoteData<String>> {
    override fun onChanged(data: RemoteData<String>) {
        data.hand(object : RemoteDataCall<String> {
            override fun loadingCall() {
                super.loadingCall()
                listener.fragment.showLoading()
            }

            override fun successCall(t: String?) {
                // A null success value returns before dimissLoading, so none of the success steps
                // run.
                t ?: return
                listener.fragment.dimissLoading()
                ToastUtils.showToast(listener.fragment.requireContext(), "下单成功")
                listener.fragment.getPayInfo(t)
            }

            // The base failCall runs first, and the fragment's own loading and toast handling
            // follow.
            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                listener.fragment.dimissLoading()
                ToastUtils.showToast(listener.fragment.requireContext(), throwable.message)
            }
        })
    }
}
