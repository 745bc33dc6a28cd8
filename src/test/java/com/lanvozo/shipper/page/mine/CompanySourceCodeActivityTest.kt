/*
 * Drives the company and cargo source code screen the way the shipment result screen opens it,
 * under Robolectric, with GatewayStub as the backend and a signed-in user stored before each test.
 * open builds the result screen with or without a source number, clicks the matching button, and
 * builds the code screen from the intent that click started, so the extras are whatever the result
 * screen puts in. Without a number the screen shows the stored user's project and company. With a
 * number it requests the source from the gateway and shows route, expiry and goods name. Each test
 * spins the main looper until the QR image is drawn, then asserts.
 */
package com.lanvozo.shipper.page.mine

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.page.order.create.BulkShipmentResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompanySourceCodeActivityTest {

    @get:Rule val gateway = GatewayStub(token = "t1")

    @Before
    fun setUp() {
        // GatewayStub.user(1, 2) gives authStatus 1 and authType 2. The company-code case reads
        // its project and company names from this stored user, so it must be saved before open
        // runs.
        UserInfoManage.getInstance().saveUserInfo(GsonUtils.fromJson(GatewayStub.user(1, 2), UserInfo::class.java))
    }

    @After
    fun tearDown() {
        // Drops the stored profile so the next test starts without it; the token is cleared
        // separately by the rule's after.
        UserInfoManage.getInstance().clearUserInfo()
    }

    /** Opened as the shipment result screen opens it: its company-code or source-code button. */
    private fun open(cargoSourceNumber: String?): CompanySourceCodeActivity {
        val result = Intent(RuntimeEnvironment.getApplication(), BulkShipmentResultActivity::class.java)
            .putExtra("sourceNumber", cargoSourceNumber)
        val caller = Robolectric.buildActivity(BulkShipmentResultActivity::class.java, result).setup().get()
        // A null number picks the company-code button and any other value the source-code button.
        // The number itself travels on the result screen's intent, not on this click.
        caller.findViewById<View>(if (cargoSourceNumber == null) R.id.tv_view_company_code else R.id.tv_view_source_code).performClick()
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(CompanySourceCodeActivity::class.java, intent).setup().get()
    }

    private fun CompanySourceCodeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun companyCodeShowsTheCompanyAndItsQrCode() {
        val activity = open(null)
        // The QR bitmap appears only after asynchronous work, so waiting for a drawable keeps the
        // width check below from racing it.
        gateway.awaitMain { activity.findViewById<ImageView>(R.id.iv_code).drawable != null }

        assertEquals("企业货源码", activity.text(R.id.tv_title))
        assertEquals("长风项目", activity.text(R.id.tv_item_name))
        assertEquals("长风物流", activity.text(R.id.tv_company_name))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_source_info).visibility)
        assertTrue((activity.findViewById<ImageView>(R.id.iv_code).drawable as BitmapDrawable).bitmap.width > 0)
    }

    @Test
    fun cargoSourceCodeLoadsTheSourceAndShowsItsRouteAndExpiry() {
        // Keyed by X-Api-Code; without this entry the stub would answer with a null result.
        gateway.results[GatewayStub.BULK_SOURCE_CODE] =
            """{"businessCompanyName":"长风物流","deliveryAddress":"广州","unLoadAddress":"长沙","expireDate":"2030-01-01","cargoName":"钢材"}"""
        val activity = open("S1")
        gateway.awaitMain { activity.text(R.id.tv_time).isNotEmpty() && activity.findViewById<ImageView>(R.id.iv_code).drawable != null }

        // single fails on zero or two matching requests, so this also pins exactly one source-code
        // request, and that request carries S1 in its query.
        assertTrue(gateway.requests.single { it.getHeader("X-Api-Code") == GatewayStub.BULK_SOURCE_CODE }.path!!.contains("cargoSourceNumber=S1"))
        assertEquals("货源码", activity.text(R.id.tv_title))
        assertEquals("广州", activity.text(R.id.tv_start_address))
        assertEquals("长沙", activity.text(R.id.tv_end_address))
        assertEquals("有效期截止时间：2030-01-01", activity.text(R.id.tv_time))
        assertEquals("【钢材】", activity.text(R.id.tvCargoName))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linearCompanyMsg).visibility)
    }
}
