/*
 * Caps an EditText at maxLimit characters, registering itself on the field as soon as it is
 * constructed.
 */
package com.lanvozo.shipper.customview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils

class MaxLengthLimitWatcher(private val maxLimit: Int = 30, private val editText: EditText, private val showToast: Boolean = true) : TextWatcher {
    init {
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            if (it.length > maxLimit) {
                // Keeps the first maxLimit characters, e.g. 35 pasted into a 30 limit leaves 30;
                // the nested callback this causes sees 30 and stops.
                editText.setText(it.subSequence(0, maxLimit))
                editText.setSelection(maxLimit)
                if (showToast) {
                    ToastUtils.showShort("最多输入${maxLimit}个字符")
                }
            }
        }
    }
}
