/*
 * Sends each non-null live-data result to a new ErrorToastCall.
 */
package com.lanvozo.shipper.activity.order

import androidx.lifecycle.Observer
import com.lanvozo.shipper.base.gs.RemoteData

class ErrorToastObserver(val activity: ConfigOrderNewActivity) : Observer<RemoteData<Any>> {
    override fun onChanged(data: RemoteData<Any>?) {
        // A null update is skipped.
        data ?: return
        data.hand(ErrorToastCall(this))
    }
}
