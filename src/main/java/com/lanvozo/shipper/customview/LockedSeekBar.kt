/*
 * A seek bar whose thumb the user cannot drag; progress is set from code.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class LockedSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Returning false drops every gesture, including ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
