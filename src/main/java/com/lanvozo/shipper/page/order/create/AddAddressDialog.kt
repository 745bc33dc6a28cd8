/*
 * A bottom dialog where the user picks a packing or unloading address type, which is passed to
 * onTypeSelectListener before the dialog closes. With hideLoadAddress set, the load-address views
 * are greyed out and packing taps do nothing.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogAddAddressBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding

/**
 *    desc   : 添加地址的Dialog
 */

class AddAddressDialog(private var hideLoadAddress: Boolean = false) : BaseBottomView() {

    private val viewBind by viewBinding(DialogAddAddressBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_address
    }

    /**
     * Set this before the user taps a row; if it is null, a tap still closes the dialog but
     * reports no type.
     */
    var onTypeSelectListener: TypeSelectListener? = null

    companion object {
        const val TYPE_PACK = 1
        const val TYPE_UNLOAD = 2
    }

    override fun doAfterCreateView() {
        // This only changes how the views look; the check in the packing click handler is what
        // blocks the choice.
        if (hideLoadAddress) {
            viewBind.ivLoadAddress.setImageResource(R.mipmap.hide_load_address)
            viewBind.tvLoadAddress.setTextColor(Color.parseColor("#CCCCCC"))
        }

        viewBind.ivClose.clickWithTrigger {
            dismiss()
        }

        viewBind.llPack.clickWithTrigger {
            // A blocked tap neither reports a type nor dismisses, so the dialog stays open.
            if (!hideLoadAddress) {
                onTypeSelectListener?.onTypeSelectListener(TYPE_PACK)
                dismiss()
            }
        }

        viewBind.llUnload.clickWithTrigger {
            onTypeSelectListener?.onTypeSelectListener(TYPE_UNLOAD)
            dismiss()
        }
    }

}
