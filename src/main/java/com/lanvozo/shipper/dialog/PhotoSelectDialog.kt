/*
 * Bottom dialog offering to take a photo, pick one, or cancel. Each button closes the dialog
 * first; take and select then call the matching method on selectWayListener.
 */
package com.lanvozo.shipper.dialog

import androidx.fragment.app.Fragment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogSelectPhoneWayBinding
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * 选择图片方式弹窗
 */
class PhotoSelectDialog(var selectWayListener: SelectWayListener) : BaseBottomView() {
    /**
     * The binding wraps the fragment view from requireView, so it can be read only after that view
     * exists, as in doAfterCreateView.
     */
    private val viewBind by FragmentViewBindingDelegate(
        this,
        { f: Fragment -> DialogSelectPhoneWayBinding.bind(f.requireView()) },
        null
    )

    override fun doAfterCreateView() {
        viewBind.tvTake.clickWithTrigger {
            dismiss()
            selectWayListener.take()
        }
        viewBind.tvSelect.clickWithTrigger {
            dismiss()
            selectWayListener.select()
        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_phone_way
}
