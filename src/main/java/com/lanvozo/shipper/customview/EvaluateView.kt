package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet

/** The like/unlike rating row under the name the evaluation layouts use; see [com.lanvozo.shipper.view.EvaluateView]. */
class EvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.lanvozo.shipper.view.EvaluateView(context, attrs, defStyleAttr)
