/*
 * Shows a confirmation dialog inflated from dialog_modify_send_channel. Confirming passes null to
 * the callBack supplied by the caller and leaves the dialog open, while cancelling only dismisses
 * it. onStart then sets the window width to four fifths of the display and clears the window
 * background.
 */
package com.lanvozo.shipper.page.trivial

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.utils.clickWithTrigger

/** 功  能：变更发货信息提示弹窗
 */
class ModifySendChannelDialog : DialogFragment() {

    /**
     * Must be set before the user confirms, because while it is null the confirm button does
     * nothing.
     */
    var callBack: CallBack<Any?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_modify_send_channel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.tv_sure).clickWithTrigger {
            callBack?.call(null)
        }
        view.findViewById<View>(R.id.tv_cancel).clickWithTrigger {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            val windowManager = window.windowManager
            val size = Point()
            windowManager.defaultDisplay.getSize(size)
            // 这里宽度为屏幕*4/5
            params.width = size.x * 4 / 5
            window.attributes = params
            // 透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
