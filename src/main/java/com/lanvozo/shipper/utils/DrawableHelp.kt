/*
 * Builds a GradientDrawable from an optional fill, uniform radius, per-corner radii and stroke,
 * applying only what is passed.
 */
package com.lanvozo.shipper.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

@Deprecated("")
object DrawableHelp {

    @JvmStatic
    @JvmOverloads
    fun createDrawble(
        solid: Int? = null,
        cornerRadius: Float? = null,
        corners: FloatArray? = null,
        strokeColor: Int? = null,
        strokeWidth: Int? = null
    ): Drawable {
        val drawable = GradientDrawable()
        solid?.apply { drawable.setColor(this) }
        cornerRadius?.apply { drawable.cornerRadius = this }
        // Needs at least four values, each used as both the x and y radius of one corner in
        // top-left, top-right, bottom-right, bottom-left order; set after cornerRadius, it takes
        // over when both are given.
        corners?.apply {
            drawable.cornerRadii =
                floatArrayOf(this[0], this[0], this[1], this[1], this[2], this[2], this[3], this[3])
        }
        // The stroke is applied only when both colour and width are given.
        strokeColor?.let {
            strokeWidth?.let {
                drawable.setStroke(it, strokeColor)
            }
        }
        return drawable
    }


}
