/*
 * Dials nowPhone from the special phone info, passing an empty string to ClientUtils.call when the
 * info or number is null.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.weldevo.base.utils.ClientUtils

internal class SpecialPhoneHandler (private val activity: PlatformFindCarActivity) :
    (SpecialPhoneInfo?) -> Unit
{
    override fun invoke(specialPhoneInfo: SpecialPhoneInfo?) {
        ClientUtils.call(activity, specialPhoneInfo?.nowPhone ?: "")
    }

}
