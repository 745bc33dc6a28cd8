/*
 * On RESULT_OK, copies the returned pickup time, pickup method and method code into the fragment's
 * view model, where SubmitClickListener reads them when it next opens that screen.
 */
package com.lanvozo.shipper.activity.trivial

import android.app.Activity.RESULT_OK
import android.content.Intent

import com.lanvozo.shipper.util.result.SimOnActivityResultListener

import java.util.Date

class UnloadWayResultListener(val listener: SubmitClickListener) : SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
        if (RESULT_OK == resultCode) {
            val time = data!!.getSerializableExtra("askTakeCargo") as Date?
            val type = data.getIntExtra("takeCargoMethod", 1)
            val dataId = data.getStringExtra("dataId")
            listener.fragment.mTrivialFragVM.takeCargoMethodCODELD.value = dataId
            listener.fragment.mTrivialFragVM.askTakeCargo.value = time
            listener.fragment.mTrivialFragVM.takeCargoMethodLD.value = type
        }
    }
}
