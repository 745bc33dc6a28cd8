/*
 * A bottom sheet whose view comes from dialog_attach_money; once the base view is created, the
 * close icon is wired to dismiss it, and the sheet holds no state.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogAttachMoneyBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding

/**
 * 附加费说明: opened from the goods screen's help mark; closes on its close button.
 */
class AttachMoneyDialog : BaseBottomView() {
    private val viewBind by viewBinding(DialogAttachMoneyBinding::bind)

    override fun getLayoutId(): Int = R.layout.dialog_attach_money

    override fun doAfterCreateView() {
        viewBind.ivClose.clickWithTrigger { dismiss() }
    }
}
