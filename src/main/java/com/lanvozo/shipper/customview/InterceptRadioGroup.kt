package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/** The main screen's bottom tab bar. */
class InterceptRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs)
