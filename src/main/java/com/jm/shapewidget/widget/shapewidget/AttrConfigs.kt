/*
 * Bundles the styleable index of each background attribute so DrawableHelp can read them from any
 * widget's attribute array.
 */
package com.jm.shapewidget.widget.shapewidget

internal data class AttrConfigs(
    val bg_color: Int,
    val bg_radius: Int,
    val bg_radius_left_top: Int,
    val bg_radius_left_bottom: Int,
    val bg_radius_right_top: Int,
    val bg_radius_right_bottom: Int,
    val bg_stroke_color: Int,
    val bg_stroke_width: Int,
    val bg_stroke_dash_gap: Int,
    val bg_stroke_dash_width: Int,
    val bg_shape: Int,
)
