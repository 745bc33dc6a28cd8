package com.jm.popView

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopViewManagerTest {

    @Test
    fun popupShowsTheGeneratedContentAndForgetsItOnDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val target = TextView(activity).apply { text = "more" }
        activity.setContentView(target)
        val generator = object : PopGeneratorView() {
            override fun generator(view: ViewGroup): View = TextView(view.context).apply { text = "cancel order" }
        }

        val popView = PopViewManager().setPopLocation(PopLocation.TOP).setTargetView(target)
            .setPopAnyWhereGenerator(generator).setIsFloating(false).create()
        popView.show()

        assertTrue(popView.isShowing())
        assertSame(popView, generator.mPopView)
        popView.dismiss()
        assertFalse(popView.isShowing())
        assertNull(generator.mPopView)
    }
}
