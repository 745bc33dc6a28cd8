/*
 * A LinearLayout that draws its background from shape attributes declared under its own styleable.
 * It creates the drawable once, in init, through DrawableHelp.createDrawable.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jm.shapewidget.R

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * init runs after the LinearLayout constructor has read the standard attributes, so a drawable
     * applied here replaces any background set by android:background.
     */
    init {
        val drawable = DrawableHelp.createDrawable(context, attrs, R.styleable.ShapeLinearLayout,
            AttrConfigs(
                R.styleable.ShapeLinearLayout_bg_color,
                R.styleable.ShapeLinearLayout_bg_radius,
                R.styleable.ShapeLinearLayout_bg_radius_left_top,
                R.styleable.ShapeLinearLayout_bg_radius_left_bottom,
                R.styleable.ShapeLinearLayout_bg_radius_right_top,
                R.styleable.ShapeLinearLayout_bg_radius_right_bottom,
                R.styleable.ShapeLinearLayout_bg_stroke_color,
                R.styleable.ShapeLinearLayout_bg_stroke_width,
                R.styleable.ShapeLinearLayout_bg_stroke_dash_gap,
                R.styleable.ShapeLinearLayout_bg_stroke_dash_width,
                R.styleable.ShapeLinearLayout_bg_shape
            )
        )
        // Without a drawable the call is skipped, and the existing background, if any, is left
        // untouched.
        if (drawable != null) {
            setBackground(drawable)
        }
    }

}
