/*
 * Bottom sheet for editing a customer name, prefilled with oldCustomerName. Submit trims the
 * input, passes it to listener and dismisses. Empty input is refused with a toast unless canClean
 * is "1", which lets an empty name through. When shown, the sheet expands fully and the field
 * takes focus with the keyboard open.
 */
package com.lanvozo.shipper.dialog

import android.os.Bundle
import android.text.Editable
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogAddCustomerNameBinding
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddCustomerNameDialog(
    val oldCustomerName: String,
    val canClean: String,
    var listener: (String) -> Unit
) : BaseBottomView() {

    private val viewBind: DialogAddCustomerNameBinding by viewBinding()

    override fun getLayoutId() = R.layout.dialog_add_customer_name

    override fun doAfterCreateView() {

        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvSubmit.clickWithTrigger {
            // Trimming makes an all-space entry count as empty in the check below.
            val customerName = viewBind.editName.text.trim().toString()

            if (canClean != "1" && customerName.isNullOrEmpty()) {
                ToastUtils.showLong("请输入客户名称")
            } else {
                listener(customerName)
                dismiss()
            }


        }

        viewBind.editName.setText(
            Editable.Factory.getInstance().newEditable(oldCustomerName)
        )

        // Places the cursor after the prefilled text, e.g. at 4 for a four-character name.
        viewBind.editName.setSelection(viewBind.editName.text.toString().length)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the dialog is shown, when the sheet and its views exist.
        dialog!!.setOnShowListener {
            //用于设置软键盘弹出时，dialog面部弹起事件
            (dialog as BottomSheetDialog).behavior.state =
                BottomSheetBehavior.STATE_EXPANDED

            // Focus comes first so the keyboard opens for this field.
            viewBind.editName.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.editName)
        }
    }

}
