/*
 * Sets fitsSystemWindows at construction, so padding for the system bars applies without a layout
 * attribute.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A linear layout that keeps clear of the status and navigation bars (fitsSystemWindows). */
class FitLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        fitsSystemWindows = true
    }
}
