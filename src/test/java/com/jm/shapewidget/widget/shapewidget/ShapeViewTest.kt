package com.jm.shapewidget.widget.shapewidget

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.jm.shapewidget.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShapeViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun backgroundTakesColourCornersAndShapeFromAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bg_color, "#FF0000")
            .addAttribute(R.attr.bg_radius, "8px")
            .addAttribute(R.attr.bg_shape, "oval")
            .build()

        val bg = ShapeTextView(context, attrs).background as GradientDrawable

        assertEquals(Color.RED, bg.color!!.defaultColor)
        assertArrayEquals(FloatArray(8) { 8f }, bg.cornerRadii, 0f)
        assertEquals(GradientDrawable.OVAL, bg.shape)
    }

    @Test
    fun perCornerRadiiReplaceTheUniformRadius() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bg_radius, "8px")
            .addAttribute(R.attr.bg_radius_left_top, "4px")
            .addAttribute(R.attr.bg_radius_right_bottom, "6px")
            .build()

        val bg = ShapeLinearLayout(context, attrs).background as GradientDrawable

        // top-left, top-right, bottom-right, bottom-left (x and y each); unset corners are 0
        assertArrayEquals(floatArrayOf(4f, 4f, 0f, 0f, 6f, 6f, 0f, 0f), bg.cornerRadii, 0f)
    }

    @Test
    fun withoutShapeAttributesTheBackgroundIsLeftAlone() {
        val attrs = Robolectric.buildAttributeSet().build()
        assertFalse(ShapeFrameLayout(context, attrs).background is GradientDrawable)
    }
}
