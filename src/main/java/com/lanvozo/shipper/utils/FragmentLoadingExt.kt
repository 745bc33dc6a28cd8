/*
 * Lets a fragment call showLoading() and dismissLoading() on itself.
 */
package com.lanvozo.shipper.utils

import androidx.fragment.app.Fragment

/** Receiver forms of showLoading(fragment) and dismissLoading(fragment). */
fun Fragment.showLoading() = showLoading(this)

fun Fragment.dismissLoading() = dismissLoading(this)
