/*
 * Checks the new-address form, which is started with a region string and its code. A filled form
 * finishes with RESULT_OK, handing the region back unchanged along with the typed address, contact
 * and phone. An empty detail address is refused with a toast and the screen stays open. open()
 * builds a fresh instance for each test without resuming it.
 */
package com.lanvozo.shipper.activity.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.lanvozo.shipper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * This test uses the plain platform Application instead of the app's own and sets up no backend
 * rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddAddressNewActivityTest {

    // as the whole-truck source page starts it after a region is picked; created, not resumed:
    // JBaseActivity.onResume reports the page to UMeng, whose served classes fail bytecode
    // verification on this JVM
    private fun open() = Robolectric.buildActivity(
        AddAddressNewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AddAddressNewActivity::class.java)
            .putExtra("districts", "广东省-广州市-天河区")
            .putExtra("Id", "440106")
    ).create().start().postCreate(null).get()

    @Test
    fun filledAddressGoesBackWithTheRegion() {
        // Each field is typed directly into its EditText before submit.
        val activity = open()
        activity.findViewById<EditText>(R.id.et_address).setText("体育西路1号")
        activity.findViewById<EditText>(R.id.et_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        activity.findViewById<View>(R.id.btn_submit).performClick()

        // Submit finishes the screen. Nothing receives the result, so it is read from the shadow.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val data = result.resultIntent
        // districts and Id come back exactly as they were put into the starting Intent.
        assertEquals("广东省-广州市-天河区", data.getStringExtra("districts"))
        assertEquals("440106", data.getStringExtra("Id"))
        assertEquals("体育西路1号", data.getStringExtra("address"))
        assertEquals("张三", data.getStringExtra("contact"))
        assertEquals("13800000000", data.getStringExtra("phone"))
    }

    @Test
    fun emptyDetailIsRefused() {
        val activity = open()
        // Submit with every field empty. The toast names only the detail address, though name and
        // phone are empty too.
        activity.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast())
        // A refused submit leaves the screen open.
        assertFalse(activity.isFinishing)
    }
}
