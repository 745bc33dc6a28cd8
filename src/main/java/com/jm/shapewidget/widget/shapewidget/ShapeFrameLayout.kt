/*
 * A FrameLayout that builds its background from its own XML attributes, reading them through the
 * ShapeFrameLayout styleable and DrawableHelp.createDrawable and applying the result during
 * construction.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jm.shapewidget.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors for Java callers,
 * including the two-argument one used when the view is inflated from XML.
 */
class ShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        val drawable = DrawableHelp.createDrawable(context, attrs, R.styleable.ShapeFrameLayout,
            AttrConfigs(
                R.styleable.ShapeFrameLayout_bg_color,
                R.styleable.ShapeFrameLayout_bg_radius,
                R.styleable.ShapeFrameLayout_bg_radius_left_top,
                R.styleable.ShapeFrameLayout_bg_radius_left_bottom,
                R.styleable.ShapeFrameLayout_bg_radius_right_top,
                R.styleable.ShapeFrameLayout_bg_radius_right_bottom,
                R.styleable.ShapeFrameLayout_bg_stroke_color,
                R.styleable.ShapeFrameLayout_bg_stroke_width,
                R.styleable.ShapeFrameLayout_bg_stroke_dash_gap,
                R.styleable.ShapeFrameLayout_bg_stroke_dash_width,
                R.styleable.ShapeFrameLayout_bg_shape
            )
        )
        if (drawable != null) {
            setBackground(drawable)
        }
    }

}
