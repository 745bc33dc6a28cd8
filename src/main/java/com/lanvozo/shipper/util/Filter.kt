/*
 * Joins two InputFilter arrays into a new array, with the original filters first.
 */
package com.lanvozo.shipper.util

import android.text.InputFilter

/**
 * Describe ：扩展过滤器
 */
fun plusInputFilter(orginInputFilter: Array<InputFilter>, newInputFilter: Array<InputFilter>): Array<InputFilter> {
    return orginInputFilter.plus(newInputFilter)
}
