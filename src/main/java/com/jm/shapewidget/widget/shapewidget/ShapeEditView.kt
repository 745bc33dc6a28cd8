/*
 * An edit text whose background comes from its own XML attributes; the init block passes them to
 * DrawableHelp.createDrawable and applies the result only when it is non-null.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.jm.shapewidget.R

/**
 * JvmOverloads adds the two-argument constructor that layout inflation calls, plus the one- and
 * three-argument forms.
 */
class ShapeEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    init {
        val drawable = DrawableHelp.createDrawable(context, attrs, R.styleable.ShapeEditView,
            AttrConfigs(
                R.styleable.ShapeEditView_bg_color,
                R.styleable.ShapeEditView_bg_radius,
                R.styleable.ShapeEditView_bg_radius_left_top,
                R.styleable.ShapeEditView_bg_radius_left_bottom,
                R.styleable.ShapeEditView_bg_radius_right_top,
                R.styleable.ShapeEditView_bg_radius_right_bottom,
                R.styleable.ShapeEditView_bg_stroke_color,
                R.styleable.ShapeEditView_bg_stroke_width,
                R.styleable.ShapeEditView_bg_stroke_dash_gap,
                R.styleable.ShapeEditView_bg_stroke_dash_width,
                R.styleable.ShapeEditView_bg_shape
            )
        )
        if (drawable != null) {
            setBackground(drawable)
        }
    }

}
