/*
 * On RESULT_OK, takes the service selection out of BitDataManager under VALUE_SERVICE_RESULT, the
 * key ValueServiceClickListener filled, and stores it in the fragment's view model; the intent
 * data is not read.
 */
package com.lanvozo.shipper.activity.trivial

import android.app.Activity.RESULT_OK
import android.content.Intent

import com.lanvozo.shipper.entity.zero.ServiceValueResult
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.page.trivial.ValueServiceActivity

class ValueServiceResultListener(val listener: ValueServiceClickListener) : SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
        if (RESULT_OK == resultCode) {
            // The cast to ServiceValueResult throws if the removed value is null or of another
            // type.
            listener.fragment.mTrivialFragVM.mValueServiceLD.value =
                    BitDataManager.getInstance().remove(ValueServiceActivity.VALUE_SERVICE_RESULT) as ServiceValueResult
        }
    }
}
