/*
 * Shows the deposit rules sheet that DepositMoneySelectDialog opens from its tip; the layout
 * supplies the content, and the confirm button only dismisses it.
 */
package com.lanvozo.shipper.page.order.create

import androidx.fragment.app.Fragment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogDepositNoticeBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger

class DepositNoticeDialog : BaseBottomView() {

    private val viewBind by FragmentViewBindingDelegate(
        this,
        { f: Fragment -> DialogDepositNoticeBinding.bind(f.requireView()) },
        null
    )

    override fun getLayoutId(): Int {
        return R.layout.dialog_deposit_notice
    }

    /**
     * The click is wired here because the binding needs the fragment's view.
     */
    override fun doAfterCreateView() {
        viewBind.tvConfirm.clickWithTrigger {
            dismiss()
        }
    }
}
