/*
 * Shows ShareTypeDialog on a bare FragmentActivity and checks that tapping the chat option hands
 * the tag "weChat" to the ActionListener. It also checks that the album and moments options are
 * hidden for this configuration.
 */
package com.lanvozo.shipper.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvozo.shipper.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The share-type sheet: the type the user taps reaches the caller's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTypeDialogTest {

    @Test
    fun chosenTypeReachesCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val dialog = ShareTypeDialog(object : ShareTypeDialog.ActionListener {
            override fun onAction(clickTag: String) {
                chosen += clickTag
            }
        }, justUseUI = true, needWechartFrind = false)
        dialog.show(activity.supportFragmentManager, "share")
        // Drains the main looper so the fragment's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        // no picture to save and no moments option asked for: both stay hidden
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_album).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_wechar_frind).visibility)
        view.findViewById<View>(R.id.tv_wechar).performClick()
        // The listener runs synchronously on the click, so no idle is needed before this check.
        assertEquals(listOf("weChat"), chosen)
    }
}
