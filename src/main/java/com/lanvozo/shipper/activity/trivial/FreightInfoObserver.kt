/*
 * Keeps the fragment's freight total and coupon deduction labels in step with a freight quote
 * request. While the request loads, both labels show zero. On success they show the quoted total
 * with a ¥ prefix and the deduction. On failure the error message is toasted after the default
 * failure handling.
 */
package com.lanvozo.shipper.activity.trivial

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.util.ToastUtils

class FreightInfoObserver(private val fragment: TrivialFragment) :
    Observer<RemoteData<ZeroLoadFreightBean>> {
    override fun onChanged(data: RemoteData<ZeroLoadFreightBean>?) {
        data?.hand(object : RemoteDataCall<ZeroLoadFreightBean> {
            override fun loadingCall() {
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_freightTotal).text =
                    "¥0"
                fragment.requireView().findViewById<TextView>(R.id.tv_coupon).text = "0"
            }

            override fun successCall(data: ZeroLoadFreightBean?) {
                // A null payload leaves the loading zeros in place.
                if (data == null) return
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_freightTotal).text =
                    "¥${data.freightTotal}"
                fragment.requireView().findViewById<TextView>(R.id.tv_coupon).text =
                    "${data.couponInfo?.deductionAmount ?: run { 0 }}"
                // With pay channel index 1, the current arrive-pay text is passed to
                // inspectArrivePay again each time a new total arrives.
                if (fragment.mTrivialFragVM.payChannelIndex == 1) {
                    fragment.inspectArrivePay(
                        fragment.requireView().findViewById<EditText>(R.id.edit_arrive_pay).text.toString()
                    )
                }
            }

            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                ToastUtils.showToast(fragment.requireContext(), throwable.message)
            }
        })
    }
}
