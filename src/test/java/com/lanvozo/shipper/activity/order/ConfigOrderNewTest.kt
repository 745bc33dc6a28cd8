package com.lanvozo.shipper.activity.order

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.order.vm.ConfigOrderVM
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity
import com.lanvozo.shipper.entity.source.CityAddressEntity
import com.lanvozo.shipper.presenter.NewsLengthSourcePresenter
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.util.Date

/** The legacy whole-truck confirm-order screen, handed its route, goods, car and payment as the whole-truck page hands them. */
@RunWith(RobolectricTestRunner::class)
class ConfigOrderNewTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)
    private val release = "eas/fos/app/cargo-source/cargo-source-release"

    private fun confirm(serviceType: Int): ConfigOrderNewActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        backend.idle()
        shadowOf(backend.app).clearNextStartedActivities()
        val route = listOf("310115" to "上海市", "320505" to "苏州市").map { (id, city) ->
            CityAddressEntity().apply { cityId = id; this.city = city; address = "$city 仓库" }
        }
        val goods = NewsLengthSourcePresenter.ThingsInfo().apply { thingMsg = "钢材"; weight = "10"; volume = "3" }
        ConfigOrderNewActivity.start(main, route, goods, ConfigOrderVM.CarInfo("厢式", "9.6"), Date(), null,
            NewsLengthSourcePresenter.PayInfo(), serviceType)
        return backend.next(ConfigOrderNewActivity::class.java)
    }

    @Test
    fun aGrabOrderIsReleasedWithItsRouteAndCar() {
        backend.answer("eas/fos/app/cargo-source/deposit/amount", "200")
        backend.answer(release, "\"S900\"")
        val screen = confirm(serviceType = 1)
        backend.request("eas/fos/app/cargo-source/deposit/amount")
        assertEquals("9.6 厢式", screen.findViewById<TextView>(R.id.tv_car).text.toString())

        screen.findViewById<View>(R.id.btn_submit).performClick()
        val body = backend.request(release).body.readUtf8()
        assertTrue(body, body.contains("\"cargoSourceType\":20") && body.contains("\"areaName\":\"苏州市\"") && body.contains("\"depositAmount\":200.0"))
        backend.idle()
        assertTrue(ShadowToast.showedToast("下单成功"))
    }

    @Test
    fun insurancePremiumIsCalculatedFromTheGoodsWorth() {
        val premium = "eas/fos/app/cargo-source/calculate-premium"
        backend.answer(premium, """{"premiumServiceAmount":0,"premiumAmount":12.5,"premiumAmountTotal":12.5,"billRate":0}""")
        val screen = confirm(serviceType = 1)
        screen.findViewById<View>(R.id.layout_insurance).performClick()
        backend.idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ConfigOrderNewActivity.InsuranceDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.et_claim_worth).setText("50000")
        assertTrue(backend.request(premium).body.readUtf8().contains("\"claimWorth\":50000"))
        assertEquals("12.5 元", dialog.findViewById<TextView>(R.id.tv_insurance_price).text.toString())
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("12.5", screen.findViewById<TextView>(R.id.tv_insurance).text.toString())
    }

    @Test
    fun anAssignedOrderNeedsAPrice() {
        val screen = confirm(serviceType = 2)
        screen.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("指派订单请填写出价信息", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.noRequestTo(release))
    }

    @Test
    fun anAssignedDriverKeepsItsPickupDriverWithoutAReplacement() {
        backend.answer(release, "\"S901\"")
        val screen = confirm(serviceType = 2)
        screen.mConfigOrderVM.driverInfoLD.value = ConfigDriverEntity.Driver().apply { driverCode = "D1"; takeDriverCode = "T1" }
        screen.mConfigOrderVM.priceInfo.value = ConfigOrderVM.PriceInfo(prefreight = BigDecimal("1000"))
        screen.findViewById<View>(R.id.btn_submit).performClick()
        val body = backend.request(release).body.readUtf8()
        assertTrue(body, body.contains("\"takeDriverCode\":\"T1\""))
    }

    @Test
    fun theRouteShowsItsStopsAgainWhenExpandedAfterCollapsing() {
        val screen = confirm(serviceType = 2)
        val toggle = screen.findViewById<View>(R.id.tv_route_toggle)
        toggle.performClick()
        toggle.performClick()
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun cancellingTheNoReceiptPromptKeepsNeedsReceiptChosen() {
        val screen = confirm(serviceType = 2)
        screen.findViewById<View>(R.id.rbtn_0).performClick()
        screen.mConfigOrderVM.priceInfo.value = ConfigOrderVM.PriceInfo(completefreight = BigDecimal("300"))
        screen.findViewById<View>(R.id.rbtn_1).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.rbtn_0, screen.findViewById<RadioGroup>(R.id.rg_receipt).checkedRadioButtonId)
        assertTrue(screen.mConfigOrderVM.needReceipt)
        assertEquals(BigDecimal("300"), screen.mConfigOrderVM.priceInfo.value?.completefreight)
    }
}
