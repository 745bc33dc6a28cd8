/*
 * When a picker started for an address row returns RESULT_OK, this takes the chosen AddressInfo
 * out of BitDataManager and writes it into the fragment's view model at the row that was tapped.
 */
package com.lanvozo.shipper.activity.trivial

import android.app.Activity
import android.content.Intent
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.page.trivial.ContactAddressInfoActivity

class TrivialFragmentAddressChildResultListener(private val listener: TrivialFragmentAddressChildClickListener, private val position: Int) :
    SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Row 0 reads SEND_ADDRESS_INFO and every other row reads UNLOAD_ADDRESS_INFO, so
            // position 3 also uses the unload key. A null or non-AddressInfo value makes the cast
            // throw. Other result codes change nothing.
            listener.fragment.mTrivialFragVM.setAddressInfo(
                BitDataManager.getInstance().remove(
                    if (position == 0) ContactAddressInfoActivity.SEND_ADDRESS_INFO
                    else ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO
                ) as AddressInfo, position
            )
        }
    }
}
