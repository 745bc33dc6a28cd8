/*
 * Bottom sheet that cannot be cancelled and makes the user pick one of two send channels. Tapping
 * iv_1 dismisses the sheet and reports 0 through callback; tapping iv_2 reports 1.
 */
package com.lanvozo.shipper.page.trivial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.utils.clickWithTrigger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectSendChannelDialog : TransparentBgBottomSheetDialog() {
    var callback: CallBack<Int>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_select_send_channel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Touching the area outside the sheet only shows a toast, because cancelling is turned
            // off below.
            d.window!!.findViewById<View>(R.id.touch_outside)!!.clickWithTrigger {
                ToastUtils.showShort("必须选择一种送货方式")
            }
        }
        // Blocks back and outside dismissal, so the sheet closes only through one of the two
        // icons.
        isCancelable = false
        view.findViewById<View>(R.id.iv_1).clickWithTrigger {
            // Dismisses before calling back; if no callback is set, the choice is simply dropped.
            dismiss()
            callback?.call(0)
        }
        view.findViewById<View>(R.id.iv_2).clickWithTrigger {
            dismiss()
            callback?.call(1)
        }
    }
}
