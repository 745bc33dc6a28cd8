/*
 * A button whose background is drawn from its shape attributes in XML: color, corner radii, solid
 * or dashed stroke and shape type.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.jm.shapewidget.R

/**
 * 可以设置形状、背景;
 * 单独设置某个角或者四个角的圆角
 */
class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle):
    AppCompatButton(context, attrs, defStyleAttr){

    /**
     * Passes the ShapeButton styleable indices and array to DrawableHelp; the background is
     * replaced only when a drawable comes back, so a button with none of these attributes keeps
     * the background from its default style.
     */
    init { DrawableHelp.createDrawable(context,attrs,config = AttrConfigs(
        bg_color = R.styleable.ShapeButton_bg_color,
        bg_radius = R.styleable.ShapeButton_bg_radius,
        bg_radius_left_top = R.styleable.ShapeButton_bg_radius_left_top,
        bg_radius_left_bottom = R.styleable.ShapeButton_bg_radius_left_bottom,
        bg_radius_right_top = R.styleable.ShapeButton_bg_radius_right_top,
        bg_radius_right_bottom = R.styleable.ShapeButton_bg_radius_right_bottom,
        bg_stroke_color = R.styleable.ShapeButton_bg_stroke_color,
        bg_stroke_width = R.styleable.ShapeButton_bg_stroke_width,
        bg_stroke_dash_gap = R.styleable.ShapeButton_bg_stroke_dash_gap,
        bg_stroke_dash_width = R.styleable.ShapeButton_bg_stroke_dash_width,
        bg_shape = R.styleable.ShapeButton_bg_shape
    ), attrs = R.styleable.ShapeButton)?.let { background = it }
    }

}
