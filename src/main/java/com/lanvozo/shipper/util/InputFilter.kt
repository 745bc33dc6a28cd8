/*
 * Appends one filter to an EditText while keeping the filters already set.
 */
package com.lanvozo.shipper.util

import android.text.InputFilter

fun android.widget.EditText.addFiled(inputFilter: InputFilter) {
    filters = filters.plus(inputFilter)
}
