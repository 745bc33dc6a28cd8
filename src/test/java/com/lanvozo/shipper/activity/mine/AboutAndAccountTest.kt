/*
 * Covers two legacy mine entries. The about screen's version label and agreement link are checked
 * against ClientUtils and BaseStringConstant. AccountActivity hosts one order-list fragment in
 * R.id.content and swaps it when whole_car is tapped. No backend answers are queued here; only
 * labels, intents and fragment state are observed.
 */
package com.lanvozo.shipper.activity.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.tapOnMine
import com.lanvozo.shipper.activity.fragment.orderlist.WholeOrderFragment
import com.lanvozo.shipper.activity.fragment.orderlist.ZeroOrderFragment
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.web.MineWebActivity
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.util.ClientUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Legacy "about" from the mine tab and the account (bills) screen with its whole / less-than-truckload tabs. */
@RunWith(RobolectricTestRunner::class)
class AboutAndAccountTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreement() {
        backend.tapOnMine(R.id.about_mine)
        val about = backend.next(AboutMineActivity::class.java)
        // The expected label is "V" plus the version read at test time, so it follows whatever
        // version the build carries.
        assertEquals("V" + ClientUtils.getAppVersion(about), (about.findViewById<View>(R.id.update) as TextView).text.toString())
        about.findViewById<View>(R.id.about_xy).performClick()
        // The agreement is only recorded as a started intent, so its target class and url extra
        // are read from the shadow application.
        val web = shadowOf(backend.app).nextStartedActivity
        assertEquals(MineWebActivity::class.java.name, web.component!!.className)
        assertEquals(BaseStringConstant.ABOUT_XY_URL, web.getStringExtra("url"))
    }

    @Test
    fun accountSwitchesBetweenWholeAndLessThanTruckloadBills() {
        // as the less-than-truckload order list opens it
        val account = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(backend.app, AccountActivity::class.java).putExtra("mType", 2)).setup().get()
        // Looks up the fragment in R.id.content on each call, so after the tab tap it returns the
        // new fragment.
        fun shown() = account.supportFragmentManager.findFragmentById(R.id.content)
        // Opened with mType 2, the screen starts on ZeroOrderFragment.
        assertTrue(shown() is ZeroOrderFragment)
        account.findViewById<View>(R.id.whole_car).performClick()
        // Idled so the fragment change started by the tap is carried out before the check.
        backend.idle()
        assertTrue(shown() is WholeOrderFragment)
    }
}
