/*
 * Passes the unpublished count to the fragment's checkAndUnpublished, using 0 when the count is
 * null or the request fails; no loading indicator is shown.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.base.vm.RemoteDataCall

class UnpublishedCountCall(private val fragment: WholeOrderFragment) :
    RemoteDataCall<Int?> {
    override fun successCall(data: Int?) {
        fragment.checkAndUnpublished(data ?: 0)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.checkAndUnpublished(0)
    }

    override fun loadingCall() {
        super.loadingCall()
    }
}
