/*
 * When the contact-address editor returns RESULT_OK, this removes the edited AddressInfo from
 * BitDataManager and writes it into the view model at the row that opened the editor.
 */
package com.lanvozo.shipper.activity.trivial

import android.app.Activity
import android.content.Intent
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.page.trivial.ContactAddressInfoActivity

class TrivialFragmentAddressItemResultListener(
    private val listener: TrivialFragmentAddressItemClickListener,
    private val position: Int
) : SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Position 0 reads the send key and any other position reads the unload key. If
            // nothing of type AddressInfo is stored there, the cast throws. Other result codes
            // leave the list untouched.
            listener.fragment.mTrivialFragVM.setAddressInfo(
                BitDataManager.getInstance().remove(
                    if (position == 0) ContactAddressInfoActivity.SEND_ADDRESS_INFO
                    else ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO
                ) as AddressInfo, position
            )
        }
    }
}
