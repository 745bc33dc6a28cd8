/*
 * Draws a row of five rating icons and picks an index when the user taps or drags. Gestures map
 * the touch x to an index, and the selectIndex setter redraws and reports the value to callBack.
 * Icons up to the selected index use the like drawable when the index is 2 or more, otherwise the
 * unlike drawable, and later icons use the unselect drawable. Under wrap sizing, the width is five
 * icon widths plus four 40px gaps.
 */
package com.lanvozo.shipper.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack

open class EvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    var callBack: CallBack<Int>? = null
    private var likeDrawable: Drawable = ContextCompat.getDrawable(context,R.mipmap.ic_like)!!
    private var unlikeDrawable: Drawable = ContextCompat.getDrawable(context,R.mipmap.ic_unlike)!!
    private val unselectDrawable: Drawable = ContextCompat.getDrawable(context,R.mipmap.ic_sb_unselect)!!
    private val num = 5
    private var oneWidth = 0

    // Maps a touch x position to a star index, clamped to the valid range
    private fun transforToSelectIndex(it: Float): Int {
        // With paddingLeft 20 and oneWidth 100, a touch at x 370 gives 350 / 100 = 3.5, which
        // truncates to 3. A touch at x 900 clamps to 4.
        var x = ((it - paddingLeft) / oneWidth).toInt()
        x = Math.min(num - 1, x)
        return Math.max(0, x)
    }

    private val mGestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector go on to see the scroll and tap events of this
        // gesture.
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val x = transforToSelectIndex(e2.x)
            if (selectIndex != x) {
                selectIndex = x
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val x = transforToSelectIndex(e.x)
            if (selectIndex != x) {
                selectIndex = x
            }
            return true
        }
    })
    /**
     * Assigning directly always redraws and calls callBack, even with an unchanged value; the
     * gesture paths assign only when the index changes.
     */
    var selectIndex = 0
        set(value) {
            field = value
            invalidate()
            callBack?.call(field)
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)



        if (widthMode == MeasureSpec.AT_MOST) {
            // With a 60px icon and no padding, this gives 60 * 5 + 4 * 40 = 460.
            widthSize = likeDrawable!!.intrinsicWidth * num + ((num-1)*40) + paddingLeft + paddingRight
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = likeDrawable!!.intrinsicHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every icon is bounded at x 0, and onDraw moves the canvas along for each one.
        likeDrawable!!.setBounds(0, paddingTop, likeDrawable!!.intrinsicWidth, paddingTop + likeDrawable!!.intrinsicHeight)
        unlikeDrawable!!.setBounds(0, paddingTop, unlikeDrawable!!.intrinsicWidth, paddingTop + unlikeDrawable!!.intrinsicHeight)
        unselectDrawable!!.setBounds(0, paddingTop, unselectDrawable.intrinsicWidth, paddingTop + unselectDrawable.intrinsicHeight)
        // The hit areas are equal fifths of the content width, apart from the drawn gaps.
        oneWidth = (getWidth() - paddingLeft - paddingRight) / num
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The gap is the width left over after five icons, split over four spaces: a 460px content
        // width with 60px icons gives (460 - 300) / 4 = 40.
        val split = ((measuredWidth - paddingLeft - paddingRight) - (likeDrawable!!.intrinsicWidth) * (num)) / (num - 1)

        canvas!!.translate(paddingLeft.toFloat(), 0f)
        // With selectIndex 1, icons 0 and 1 are unlike and icons 2 to 4 are unselect. With
        // selectIndex 3, icons 0 to 3 are like and icon 4 is unselect.
        var d = if (selectIndex >= 2) likeDrawable else unlikeDrawable
        var i = 0
        while (i <= num - 1) {
            if (i > selectIndex) {
                d = unselectDrawable
            }
            d!!.draw(canvas)
            canvas.translate((d.intrinsicWidth + split).toFloat(), 0f)
            i++
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the view is disabled the touch is not consumed and the detector never sees it.
        return isEnabled && mGestureDetector.onTouchEvent(event)
    }
}
