/*
 * Bottom dialog over dialog_premium_tips with cancel and confirm buttons. Both buttons dismiss it,
 * and only confirm first notifies premiumConfirmListener; if that listener is null, confirm just
 * closes the dialog.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogPremiumTipsBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger

class PremiumTipsDialog : BaseBottomView() {

    var premiumConfirmListener: PremiumConfirmListener? = null

    /**
     * PremiumTipsDialogBinder binds with requireView, so this may only be read once the view
     * exists, as in doAfterCreateView.
     */
    private val viewBind: DialogPremiumTipsBinding by FragmentViewBindingDelegate(
        this,
        PremiumTipsDialogBinder(),
        null
    )

    override fun getLayoutId(): Int {
        return R.layout.dialog_premium_tips
    }

    override fun doAfterCreateView() {
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvSure.clickWithTrigger {
            premiumConfirmListener?.onPremiumConfirm();
            dismiss()
        }
    }
}
