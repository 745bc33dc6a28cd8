/*
 * Bottom dialog for editing a short text: it prefills the field from defaultText, keeps a live
 * length counter and hands the text to onResultListener when confirmed. defaultText is read only
 * once, in doAfterCreateView, so it has to be set before the view is created to appear in the
 * field.
 */
package com.lanvozo.shipper.page.mine

import android.text.Editable
import android.text.TextWatcher
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogSourceTipsInputBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding

class TipsInputDialog: BaseBottomView() {

    private val viewBind by viewBinding<DialogSourceTipsInputBinding>()
    var onResultListener : OnResultListener? = null
    var defaultText = ""

    override fun getLayoutId(): Int = R.layout.dialog_source_tips_input


    override fun doAfterCreateView() {
        viewBind.buttonConfirm.clickWithTrigger {
            // A null editable text becomes an empty string, so the listener always receives a
            // non-null value, and the dialog closes right after.
            onResultListener?.onResult(viewBind.etTips.text?.toString() ?: "")
            dismiss()
        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.etTips.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length over 30, e.g. 12 typed characters show
                // "12/30".
                viewBind.tvNumber.text = "${s?.length ?: 0}/30"
            }
        })

        // The text is set after the watcher is attached, so the counter already reflects the
        // prefilled text; the cursor then goes to its end.
        viewBind.etTips.setText(defaultText)
        viewBind.etTips.requestFocus()
        viewBind.etTips.setSelection(defaultText.length)

    }

    interface OnResultListener {
        fun onResult(result:String)
    }
}
