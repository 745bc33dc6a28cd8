/*
 * A CoordinatorLayout that never intercepts touches, so gestures always go to its children instead
 * of to itself or its behaviors' interception.
 */
package com.lanvozo.shipper.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class NoIntercepterCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr) {



    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }


}
