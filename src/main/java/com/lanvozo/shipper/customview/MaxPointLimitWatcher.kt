/*
 * Limits decimal EditText input to maxLimit digits after the point and tidies a leading zero or
 * point, attaching itself on construction.
 */
package com.lanvozo.shipper.customview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaxPointLimitWatcher(private val maxLimit: Int = 2, private val editText: EditText) : TextWatcher {
    init {
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            //第一位是0，数字大于1 (0无法输入点问题)
            if (s.toString().startsWith("0")
                    && s.toString().trim().length > 1) {
                // The second character decides: "05" is cut back to "0", while "0.5" is kept.
                val substring = s.toString().substring(1, 2)
                if (substring != ".") {
                    editText.setText(s.subSequence(0, 1))
                    editText.setSelection(1)
                    return
                }
            }

            //第一位是 “.”
            if (s.toString().startsWith(".")) {
                // With a positive limit "." becomes "0." with the cursor after the point; with a
                // limit of 0 the field is cleared.
                if (maxLimit > 0) {
                    editText.setText("0.")
                    editText.setSelection(2)
                } else {
                    editText.setText("")
                }
                return
            }

            if (s.toString().contains(".")) {
                // Counts digits after the first point, e.g. limit 2 and "3.145" gives 3, so the
                // text is cut to "3.14".
                if (s.length - 1 - s.toString().indexOf(".") > maxLimit) {
                    val temp = s.toString().subSequence(0, s.toString().indexOf(".") + maxLimit + 1)
                    editText.setText(temp)
                    editText.setSelection(temp.length)
                }
            }
        }
    }
}
