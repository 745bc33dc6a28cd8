/*
 * Dials the given private number through ClientUtils. It uses requireContext, so the fragment must
 * be attached.
 */
package com.lanvozo.shipper.page.order.details

import com.weldevo.base.utils.ClientUtils

class PrivatePhoneCallAction(private val fragment: WholeOrderFragment) : (String) -> Unit {

    override fun invoke(privatePhone: String) {

        ClientUtils.call(fragment.requireContext(), privatePhone)
    }
}
