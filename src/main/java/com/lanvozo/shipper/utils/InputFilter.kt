/*
 * Appends an input filter to an EditText, keeping its existing filters.
 */
package com.lanvozo.shipper.utils

import android.text.InputFilter
import android.widget.EditText

fun EditText.addFiled(inputFilter: InputFilter) {
    filters = filters.plus(inputFilter)
}
