/*
 * Shows the caller number from a BindPrivacyPhoneResult and lets the user either keep it or switch
 * to an edit box and type another. Tapping the change row hides the display row, then reveals and
 * focuses the EditText and forces the soft keyboard up. Confirm branches on which view is visible.
 * In edit mode the input is validated before the callback receives the typed number; otherwise the
 * callback receives an empty string, which marks the keep-current path.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BindPrivacyPhoneResult
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.StringUtils

class PrivacyPhoneAlert3Dialog(
    private val baseActivity: FragmentActivity,
    private val data: BindPrivacyPhoneResult,
    private val onConfirmOk: ((String) -> Unit)? = null
) : Dialog(baseActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_privacy_phone_3alert)
        setDialogWidth()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)

        val linearShow = findViewById<LinearLayout>(R.id.linearShow)
        val editPhone = findViewById<EditText>(R.id.editPhone)
        val tvPhone = findViewById<TextView>(R.id.tvPhone)

        val linearChange = findViewById<LinearLayout>(R.id.linearChange)
        linearChange.setOnClickListener {
            linearShow.visibility= View.GONE
            editPhone.visibility= View.VISIBLE
            editPhone.requestFocus()

            //弹出键盘
            val inputMethodManager = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editPhone, InputMethodManager.SHOW_FORCED)
        }

        tvPhone.text = data.callerNumber

        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)

        tvCancel.setOnClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // Edit mode is detected from visibility alone. Nothing hides editPhone again, so after
            // the change row is tapped the shown number can only be kept by cancelling.
            if (editPhone.visibility == View.VISIBLE) {
                // Rejects empty input, anything shorter than 11 characters and anything
                // StringUtils.isPhoneNumber refuses. E.g. a 10-digit entry fails the length check,
                // shows a toast and leaves the dialog open.
                if (editPhone.text.isNullOrEmpty()
                    || (editPhone.text.length < 11)
                    || !StringUtils.isPhoneNumber(editPhone.text.toString())
                ) {
                    ToastUtils.showLong("请输入正确的手机号")
                    return@setOnClickListener
                }
                //隐藏键盘
                val inputMethodManager = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard before dismissing so it is not left over the activity once
                // the dialog window goes away.
                inputMethodManager.hideSoftInputFromWindow(editPhone.windowToken, 0)

                onConfirmOk?.invoke(editPhone.text.toString())

                dismiss()
            } else {
                //隐藏键盘
                val inputMethodManager = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editPhone.windowToken, 0)

                onConfirmOk?.invoke("")

                dismiss()
            }
        }
    }



    private fun setDialogWidth() {
        window!!.attributes = (window!!.attributes).apply {
            width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 32f) * 2
        }
    }
}
