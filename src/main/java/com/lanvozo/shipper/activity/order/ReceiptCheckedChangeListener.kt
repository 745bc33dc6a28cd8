package com.lanvozo.shipper.activity.order

import android.widget.RadioButton
import android.widget.RadioGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.lanvozo.shipper.R
import com.lanvozo.shipper.util.CuMaterialDialogBehavior

internal class ReceiptCheckedChangeListener(private val activity: ConfigOrderNewActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Only leaving the "needs receipt" option while a receipt-payment amount exists asks for
        // confirmation. Otherwise the flag is set at once.
        if (checkedId != activity.findViewById<RadioButton>(R.id.rbtn_0).id
            && activity.mConfigOrderVM.priceInfo.value?.completefreight != null
        ) {
            MaterialDialog(activity, CuMaterialDialogBehavior)
                .message(text = "选择不需要回单则回单付金额自动删除，确定不需要回单？")
                .positiveButton(text = "确定") {
                    // On cancel the flag is left unchanged, and the radio group goes back to the
                    // "needs receipt" option when the dialog closes.
                    activity.mConfigOrderVM.needReceipt =
                        checkedId == activity.findViewById<RadioButton>(R.id.rbtn_0).id
                }
                .negativeButton(text = "取消")
                .onDismiss {
                    // Checked without this listener, so the receipt amount is not cleared again.
                    if (activity.mConfigOrderVM.needReceipt) {
                        group.setOnCheckedChangeListener(null)
                        group.check(activity.findViewById<RadioButton>(R.id.rbtn_0).id)
                        group.setOnCheckedChangeListener(this)
                    }
                }
                .show()
        } else activity.mConfigOrderVM.needReceipt =
            checkedId == activity.findViewById<RadioButton>(R.id.rbtn_0).id
    }
}
