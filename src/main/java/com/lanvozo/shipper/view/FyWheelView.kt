/*
 * Extends WheelView so that an exact parent height is honored while the wheel stays centered.
 * Measuring records how far the natural height exceeds the exact one, and drawing shifts up by
 * half of that. An optional drawable is painted behind the selection band before the wheel draws.
 */
package com.lanvozo.shipper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.contrarywind.view.WheelView

open class FyWheelView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : WheelView(context, attrs) {

    private var disHight = 0
    private var centerDrawable: Drawable? = null
    private var exactly_hight = false


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            exactly_hight = true
            // If the natural height is 300 and the exact height is 240, disHight is 60, and onDraw
            // shifts up 30.
            disHight = measuredHeight - MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setCenterDrawable(drawable: Drawable) {
        centerDrawable = drawable
    }

    override fun onDraw(canvas: Canvas) {
        canvas.translate(0f, -disHight.toFloat() / 2)
        if (centerDrawable != null){
            // The bounds reach one pixel past each divider line.
            centerDrawable?.setBounds(0,firstLineY.toInt() - 1,measuredWidth,secondLineY.toInt() + 1)
            centerDrawable?.draw(canvas)
        }
        super.onDraw(canvas)
    }
}
