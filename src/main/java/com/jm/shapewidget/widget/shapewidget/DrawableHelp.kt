/*
 * Reads a widget's background attributes from XML and turns them into a GradientDrawable. Each
 * attribute is read only when present, so its variable stays null otherwise, and the typed array
 * is recycled before the builder is filled. Which builder calls run depends on which values were
 * found, and the result is null when no color, radius or stroke was given.
 */
package com.jm.shapewidget.widget.shapewidget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

internal object DrawableHelp {

    fun createDrawable(
        context: Context,
        set: AttributeSet?,
        attrs: IntArray,
        config: AttrConfigs
    ): Drawable? {
        var color: Int? = null
        var radius: Int? = null

        //lt: leftTop  lb: leftBottom  rt: rightTop  rb: rightBottom
        var radiusLt: Int? = null
        var radiusLb: Int? = null
        var radiusRt: Int? = null
        var radiusRb: Int? = null

        //描边
        var strokeColor: Int? = null
        var strokeWidth: Int? = null

        var dashGap: Int? = null
        var dashWidth: Int? = null

        // The indices in config index into attrs, so config must come from the same styleable
        // array as attrs.
        val typeArray = context.obtainStyledAttributes(
            set, attrs
        )

        if (typeArray.hasValue(config.bg_color)) {
            color = typeArray.getColor(config.bg_color, 0)
        }

        if (typeArray.hasValue(config.bg_radius)) {
            // Dimensions come back in pixels and are truncated, so 10.7px becomes 10.
            radius = typeArray.getDimension(config.bg_radius, 0f).toInt()
        }

        if (typeArray.hasValue(config.bg_radius_left_top)) {
            radiusLt = typeArray.getDimension(config.bg_radius_left_top, 0f).toInt()
        }
        if (typeArray.hasValue(config.bg_radius_left_bottom)) {
            radiusLb = typeArray.getDimension(config.bg_radius_left_bottom, 0f).toInt()
        }
        if (typeArray.hasValue(config.bg_radius_right_top)) {
            radiusRt = typeArray.getDimension(config.bg_radius_right_top, 0f).toInt()
        }
        if (typeArray.hasValue(config.bg_radius_right_bottom)) {
            radiusRb = typeArray.getDimension(config.bg_radius_right_bottom, 0f).toInt()
        }
        //描边
        if (typeArray.hasValue(config.bg_stroke_color)) {
            strokeColor = typeArray.getColor(config.bg_stroke_color, 0)
        }
        if (typeArray.hasValue(config.bg_stroke_width)) {
            strokeWidth = typeArray.getDimension(config.bg_stroke_width, 0f).toInt()
        }
        if (typeArray.hasValue(config.bg_stroke_dash_gap)) {
            dashGap = typeArray.getDimension(config.bg_stroke_dash_gap, 0f).toInt()
        }
        if (typeArray.hasValue(config.bg_stroke_dash_width)) {
            dashWidth = typeArray.getDimension(config.bg_stroke_dash_width, 0f).toInt()
        }

        // Without bg_shape the shape stays 0, the value GradientDrawable uses for a rectangle.
        var shapeType = 0
        if (typeArray.hasValue(config.bg_shape)) {
            shapeType = typeArray.getInt(config.bg_shape, 0)
        }


        // Recycled as soon as all values are read; nothing below touches the typed array.
        typeArray.recycle()

        // Records whether any visible setting was applied; a shape alone does not count.
        var bgColorBuilder = false

        val drawableBuilder = GradientDrawableBuilder()
        //设置shape类型
        drawableBuilder.shape(shapeType)

        if (color != null) {
            drawableBuilder.color(color)
            bgColorBuilder = true
        }
        //设置四个角的圆角
        if (radius != null) {
            val corners = GradientDrawableBuilder.CornersConfig(radius)
            drawableBuilder.corners(corners)
            bgColorBuilder = true
        }
        // Per-corner radii are applied after the uniform one and replace it, with unset corners
        // becoming 0: bg_radius=8 with only bg_radius_left_top=4 gives corners 4,0,0,0.
        if (radiusLt != null || radiusLb != null || radiusRt != null || radiusRb != null) {
            val corners = GradientDrawableBuilder.CornersConfig(
                radiusLt ?: 0,
                radiusRt ?: 0,
                radiusRb ?: 0,
                radiusLb ?: 0
            )
            drawableBuilder.corners(corners)
            bgColorBuilder = true
        }
        //画实线边框
        if (strokeColor != null && strokeWidth != null) {
            val stroke =
                GradientDrawableBuilder.StrokeConfig(strokeWidth, strokeColor)
            drawableBuilder.stroke(stroke)
            bgColorBuilder = true
        }
        //画虚线
        if ((strokeColor != null && strokeWidth != null && dashGap != null && dashWidth != null)) {
            val stroke =
                GradientDrawableBuilder.StrokeConfig(
                    strokeWidth,
                    strokeColor,
                    dashWidth,
                    dashGap
                )
            drawableBuilder.stroke(stroke)
        }
        return if (bgColorBuilder) drawableBuilder.build() else null
    }
}
