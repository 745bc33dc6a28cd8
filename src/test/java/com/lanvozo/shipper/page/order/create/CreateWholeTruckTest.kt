/*
 * Drives the whole-truck publish screen from a filled order to its result screen under
 * Robolectric. fill writes a complete order straight into the screen's view model, so no pickers
 * or dialogs are opened. The test then ticks the agreement box, queues the gateway's answer and
 * taps submit. The PostingBackend rule records every call, so the test checks the sent body after
 * the click and then waits for the result screen.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import android.widget.CheckBox
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The native whole-truck publish page (发整车). */
@RunWith(RobolectricTestRunner::class)
class CreateWholeTruckTest {
    @get:Rule val backend = PostingBackend()

    /**
     * An anonymous subclass of MultipleAndMore with checked set and showText filled gives a chosen
     * car length or type without going through its picker.
     */
    private fun choice(text: String) = object : MultipleAndMore() {}.apply { checked = true; showText = text }

    private fun fill(activity: CreateWholeTruckActivity) = activity.mCreateWholeVM.apply {
        startAddressLD.value = listOf(AddressBean("广东省-广州市-天河区", "体育西路1号", "张三", "13800000000", "440106", "44", "4401"))
        endAddressLD.value = listOf(AddressBean("上海市-上海市-浦东新区", "世纪大道1号", "李四", "13900000000", "310115", "31", "3101"))
        payType.value = PayType.createPayType(1)
        orderCanal.value = CreateWholeVM.ORDER_QTYPE
        // 3,600,000 ms puts the loading time one hour after now, so the chosen start lies ahead of
        // the clock.
        startTimeLD.value = Date(System.currentTimeMillis() + 3_600_000)
        saveGoodsInfo.value = SaveGoodsInfo().apply { name = "家电"; weight = "8"; volume = "20" }
        selectCarLengthList.value = listOf(choice("6.8"))
        selectCarTypeList = mutableListOf(choice("厢式"))
    }

    @Test
    fun wholeTruckSourceIsPublished() {
        val activity = Robolectric.buildActivity(CreateWholeTruckActivity::class.java).setup().get()
        fill(activity)
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // Queued before the click, because the submit sends this call and each queued answer is
        // served once in order.
        backend.ok("8186de3c49f0", "\"S20240102\"")

        activity.findViewById<View>(R.id.btn_submit).performClick()
        val sent = backend.request("8186de3c49f0").body
        // The body must hold the goods name, the chosen length and the destination's 310115 code.
        // The whole body is the failure message.
        assertTrue(sent, sent.contains("家电") && sent.contains("6.8") && sent.contains("310115"))
        // The result screen starts only after the answer comes back from an IO thread, so the main
        // looper is pumped until a start is logged.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(OrderCreateResultActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
