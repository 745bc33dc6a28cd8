/*
 * Gives a ConstraintLayout a background built from its own XML attributes. At construction, the
 * view hands its attribute set, its declare-styleable array and eleven matching attribute indices
 * to DrawableHelp.createDrawable. It uses the returned drawable as its background only when one
 * comes back.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jm.shapewidget.R

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The indices are passed by position, so their order decides which AttrConfigs parameter
        // each one fills.
        val drawable = DrawableHelp.createDrawable(context, attrs, R.styleable.ShapeConstraintLayout,
            AttrConfigs(
                R.styleable.ShapeConstraintLayout_bg_color,
                R.styleable.ShapeConstraintLayout_bg_radius,
                R.styleable.ShapeConstraintLayout_bg_radius_left_top,
                R.styleable.ShapeConstraintLayout_bg_radius_left_bottom,
                R.styleable.ShapeConstraintLayout_bg_radius_right_top,
                R.styleable.ShapeConstraintLayout_bg_radius_right_bottom,
                R.styleable.ShapeConstraintLayout_bg_stroke_color,
                R.styleable.ShapeConstraintLayout_bg_stroke_width,
                R.styleable.ShapeConstraintLayout_bg_stroke_dash_gap,
                R.styleable.ShapeConstraintLayout_bg_stroke_dash_width,
                R.styleable.ShapeConstraintLayout_bg_shape
            )
        )
        // On null, the background the superclass constructor set up stays in place.
        if (drawable != null) {
            setBackground(drawable)
        }
    }

}
