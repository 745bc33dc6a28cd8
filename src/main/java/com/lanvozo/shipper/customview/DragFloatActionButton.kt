/*
 * Moves the button by setting x and y from raw screen deltas, clamped to the parent's size. Once a
 * move passes the touch slop, the gesture is a drag until the next ACTION_DOWN. A drag ends with
 * the event consumed so no click fires; other touches go to the FloatingActionButton.
 */
package com.lanvozo.shipper.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A floating button the user can drag within its parent; a touch that does not move is a click.
 */
class DragFloatActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FloatingActionButton(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true
                    val parent = parent as? View
                    // Without a View parent, or with one smaller than the button, the limit falls
                    // to 0 through maxOf. Example: a 1080 px parent and a 168 px button give x
                    // from 0 to 912.
                    val maxX = (parent?.width ?: 0) - width.toFloat()
                    val maxY = (parent?.height ?: 0) - height.toFloat()
                    x = (x + dx).coerceIn(0f, maxOf(0f, maxX))
                    y = (y + dy).coerceIn(0f, maxOf(0f, maxY))
                    // Resetting the anchor makes dx and dy the movement since the last event, not
                    // since the press.
                    downX = event.rawX
                    downY = event.rawY
                    return true
                }
            }
            MotionEvent.ACTION_UP -> if (dragging) {
                isPressed = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
