package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet

/** The picker wheel under the name the layouts and pickers use; see [com.lanvozo.shipper.view.FyWheelView]. */
class FyWheelView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    com.lanvozo.shipper.view.FyWheelView(context, attrs)
