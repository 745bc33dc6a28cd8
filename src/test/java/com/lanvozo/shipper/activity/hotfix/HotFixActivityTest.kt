/*
 * Builds the hot-fix screen and checks that the first text in its root layout reads 热修复.
 */
package com.lanvozo.shipper.activity.hotfix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotFixActivityTest {
    @Test
    fun hotFixScreenShowsItsTitle() {
        val activity = Robolectric.buildActivity(HotFixActivity::class.java).setup().get()
        // The title is found by position: the first child of the layout set as content.
        val content = (activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("热修复", (content.getChildAt(0) as TextView).text.toString())
    }
}
