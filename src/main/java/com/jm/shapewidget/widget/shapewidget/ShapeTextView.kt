/*
 * A text view whose background is built from its own shape attributes via
 * DrawableHelp.createDrawable. It is set in init only when a drawable is returned.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jm.shapewidget.R

class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        val drawable = DrawableHelp.createDrawable(context, attrs, R.styleable.ShapeTextView,
            AttrConfigs(
                R.styleable.ShapeTextView_bg_color,
                R.styleable.ShapeTextView_bg_radius,
                R.styleable.ShapeTextView_bg_radius_left_top,
                R.styleable.ShapeTextView_bg_radius_left_bottom,
                R.styleable.ShapeTextView_bg_radius_right_top,
                R.styleable.ShapeTextView_bg_radius_right_bottom,
                R.styleable.ShapeTextView_bg_stroke_color,
                R.styleable.ShapeTextView_bg_stroke_width,
                R.styleable.ShapeTextView_bg_stroke_dash_gap,
                R.styleable.ShapeTextView_bg_stroke_dash_width,
                R.styleable.ShapeTextView_bg_shape
            )
        )
        // When the helper returns null, the text view keeps the background the AppCompatTextView
        // constructor gave it.
        if (drawable != null) {
            setBackground(drawable)
        }
    }
}
