/*
 * Opens the delivery-nature screen as registration does and lets it load its choices from the
 * dictionary. It then checks the second choice, submits it, and expects the certification splash
 * next. The radio buttons follow the dictionary answer in order, so child 1 is the second entry
 * and its value "2" is what gets sent.
 */
package com.lanvozo.shipper.activity.login

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.auth.AuthSplashActivity
import com.lanvozo.shipper.entity.AuthUploadMessageEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Delivery nature after registration: the dictionary's choices, the chosen value sent, then certification. */
@RunWith(RobolectricTestRunner::class)
class DeliveryNatureTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)

    @Test
    fun chosenNatureIsSentThenCertificationOpens() {
        // Two entries, so the group gets two buttons in this order.
        backend.answer("fy/sysDict/listByCode/1024", """[{"text":"生产企业","value":"1"},{"text":"物流公司","value":"2"}]""")
        // as LoginPasswordActivity opens it after registration
        val intent = Intent(backend.app, DeliveryNatureActivity::class.java)
            .putExtra("authUploadMessageEntity", AuthUploadMessageEntity().apply { isNeedTemporary = true })
        val screen = Robolectric.buildActivity(DeliveryNatureActivity::class.java, intent).setup().get()
        // Awaits the dictionary request so the group is filled before its children are read.
        backend.request("fy/sysDict/listByCode/1024")
        val group = screen.findViewById<View>(R.id.delivery_nature_group) as RadioGroup
        assertEquals("物流公司", (group.getChildAt(1) as RadioButton).text.toString())

        (group.getChildAt(1) as RadioButton).isChecked = true
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // The body holds only the chosen value, as a string.
        assertEquals("""{"deliveryNature":"2"}""", backend.request("eas/fy/app/company/update-delivery-nature").body.readUtf8())
        backend.next(AuthSplashActivity::class.java)
    }
}
