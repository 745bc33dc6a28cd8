/*
 * Builds a GradientDrawable from optional fill, corner and stroke settings, and applies only the
 * settings that were passed.
 */
package com.lanvozo.shipper.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DrawableHelp {
    @JvmStatic
    @JvmOverloads
    fun createDrawble(
        @ColorInt solid: Int? = null, cornerRadius: Float? = null, corners: FloatArray? = null, @ColorInt strokeColor: Int? = null, strokeWidth: Int? = null
    ): Drawable {
        val drawable = GradientDrawable()
        solid?.let { drawable.setColor(it) }
        cornerRadius?.let { drawable.cornerRadius = it }
        // corners holds four radii in top-left, top-right, bottom-right, bottom-left order, and
        // each is doubled into an x/y pair, so [8,8,0,0] rounds only the top corners. The array
        // needs at least four entries, and it is applied after cornerRadius.
        corners?.let {
            drawable.cornerRadii = floatArrayOf(corners[0], corners[0], corners[1], corners[1], corners[2], corners[2], corners[3], corners[3])
        }
        // A stroke is set only when both its color and its width are given.
        if (strokeColor != null && strokeWidth != null) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }
}
