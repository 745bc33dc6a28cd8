/*
 * A RelativeLayout that turns its background attributes into a drawable through
 * DrawableHelp.createDrawable. It applies that drawable once, when the view is constructed, and
 * keeps the superclass background if nothing is returned.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.jm.shapewidget.R

class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    init {
        // Each widget passes its own styleable array and index constants, because indices belong
        // to one declare-styleable and cannot be assumed equal across widgets.
        val drawable = DrawableHelp.createDrawable(context, attrs, R.styleable.ShapeRelativeLayout,
            AttrConfigs(
                R.styleable.ShapeRelativeLayout_bg_color,
                R.styleable.ShapeRelativeLayout_bg_radius,
                R.styleable.ShapeRelativeLayout_bg_radius_left_top,
                R.styleable.ShapeRelativeLayout_bg_radius_left_bottom,
                R.styleable.ShapeRelativeLayout_bg_radius_right_top,
                R.styleable.ShapeRelativeLayout_bg_radius_right_bottom,
                R.styleable.ShapeRelativeLayout_bg_stroke_color,
                R.styleable.ShapeRelativeLayout_bg_stroke_width,
                R.styleable.ShapeRelativeLayout_bg_stroke_dash_gap,
                R.styleable.ShapeRelativeLayout_bg_stroke_dash_width,
                R.styleable.ShapeRelativeLayout_bg_shape
            )
        )
        // A null result means no replacement, so the view keeps whatever background the
        // RelativeLayout constructor applied.
        if (drawable != null) {
            setBackground(drawable)
        }
    }

}
