/*
 * Clamps numeric EditText input to maxNumber, attaching itself on construction; text that does not
 * parse as a Double is left as is.
 */
package com.lanvozo.shipper.customview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaxNumberLimitWatcher(private val maxNumber: Double = Double.MIN_VALUE, private val editText: EditText, private val noPoint: Boolean = false) : TextWatcher {
    init {
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            val oriNumber = it.toString().toDoubleOrNull()
            // The default Double.MIN_VALUE means no limit, so nothing is clamped unless a maximum
            // is passed.
            if (oriNumber != null && maxNumber != Double.MIN_VALUE) {
                if (oriNumber > maxNumber) {
                    // With a maximum of 100.0, typing 150 gives "100.0", or "100" when noPoint is
                    // set.
                    val number = if (noPoint) {
                        "${maxNumber.toInt()}"
                    } else {
                        "$maxNumber"
                    }
                    editText.setText(number)
                    editText.setSelection(editText.text.length)
                }
            }
        }
    }
}
