/*
 * Binds DialogPremiumTipsBinding to the fragment's existing view; requireView throws if that view
 * has not been created.
 */
package com.lanvozo.shipper.page.order.create

import androidx.fragment.app.Fragment
import com.lanvozo.shipper.databinding.DialogPremiumTipsBinding

class PremiumTipsDialogBinder : (Fragment) -> DialogPremiumTipsBinding {
    override fun invoke(fragment: Fragment): DialogPremiumTipsBinding =
        DialogPremiumTipsBinding.bind(fragment.requireView())
}
