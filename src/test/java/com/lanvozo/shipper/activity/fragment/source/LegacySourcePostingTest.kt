package com.lanvozo.shipper.activity.fragment.source

import android.os.Looper
import android.text.SpannedString
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lanvozo.shipper.MainActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.fragment.main.SourceFragment
import com.lanvozo.shipper.activity.login.LegacyBackend
import com.lanvozo.shipper.activity.order.ConfigOrderNewActivity
import com.lanvozo.shipper.activity.trivial.TrivialFragment
import com.lanvozo.shipper.activity.trivial.vm.GoodsInfoVM
import com.lanvozo.shipper.customview.InputFilterIntegerMinMax
import com.lanvozo.shipper.base.ApiUrl
import com.lanvozo.shipper.entity.search.SendAddressBean
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.presenter.NewsLengthSourcePresenter
import com.lanvozo.shipper.util.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.Date

/** Posting from the legacy main screen's source tab: less-than-truckload (tab 0) and whole truck (tab 1). */
@RunWith(RobolectricTestRunner::class)
class LegacySourcePostingTest {
    @get:Rule val backend = LegacyBackend()

    @Before
    fun setUp() {
        backend.signIn().apply { authStatus = 1; deliveryNature = 1 }.also {
            SharedPreferencesUtils.saveBean2Sp(backend.app, it, "shipperBean", "shipper")
        }
        backend.answer(ApiUrl.GET_USERINFO, """{"authStatus":1,"deliveryNature":1,"phone":"13800000000"}""")
    }

    private fun sourceTab(): SourceFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        backend.idle()
        return main.supportFragmentManager.fragments.first { it is SourceFragment } as SourceFragment
    }

    private fun SourceFragment.shown() = childFragmentManager.fragments.first { it.isAdded && !it.isHidden }

    private fun TrivialFragment.fillRouteAndGoods() = mTrivialFragVM.apply {
        mAddressInfoLD.value = mutableListOf(
            AddressInfo(contactName = "张三", contactPhone = "13800000000", detailedAddress = "1号", matchCity = "广州市", matchStreetCode = "440106001"),
            AddressInfo(contactName = "李四", contactPhone = "13900000000", detailedAddress = "2号", matchCity = "上海市", matchStreetCode = "310115001")
        )
        mPckInfoLD.value = GoodsInfoVM.GoodsInfo("服装", "纸箱", 100.0, 1.0, 5)
    }

    @Test
    fun lessThanTruckloadOrderIsPosted() {
        val trivial = sourceTab().shown() as TrivialFragment
        trivial.fillRouteAndGoods()
        trivial.mTrivialFragVM.takeCargoMethodLD.value = 3
        backend.answer("eas/fcs/app/order/zeroLoad/create", "\"Z1\"")
        backend.idle()
        trivial.requireView().findViewById<View>(R.id.btn_sure_order).performClick()

        val sent = backend.request("eas/fcs/app/order/zeroLoad/create").body.readUtf8()
        assertTrue(sent, sent.contains("\"cargoName\":\"服装\"") && sent.contains("\"fromContact\":\"张三\"") &&
            sent.contains("\"toContactPhone\":\"13900000000\"") && sent.contains("\"takeCargoMethod\":3"))
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wholeNumberFieldsTakeAFirstDigitOrSignThatCanStillReachTheRange() {
        val typed = { filter: InputFilterIntegerMinMax, text: String -> filter.filter(text, 0, text.length, SpannedString(""), 0, 0) }
        assertNull(typed(InputFilterIntegerMinMax(10, 50), "1"))
        assertEquals("", typed(InputFilterIntegerMinMax(10, 50), "6"))
        assertNull(typed(InputFilterIntegerMinMax(-5, 5), "-"))
    }

    @Test
    fun returnedPickUpTimeShowsWithTheChosenMethod() {
        val trivial = sourceTab().shown() as TrivialFragment
        trivial.fillRouteAndGoods()
        backend.idle()
        trivial.requireView().findViewById<View>(R.id.linear_pkg_take).performClick()
        backend.idle()
        val main = shadowOf(trivial.requireActivity())
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, 1); set(java.util.Calendar.HOUR_OF_DAY, 10) }.time
        main.receiveResult(main.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("takeCargoMethod", 1).putExtra("askTakeCargo", tomorrow))
        assertEquals("上门取货 明天 10:00前", trivial.requireView().findViewById<android.widget.TextView>(R.id.tv_unload_way).text.toString())
    }

    @Test
    fun wholeTruckNeedsALoadingPlaceThenIsPostedFromTheOrderConfirmation() {
        val source = sourceTab()
        source.requireView().findViewById<TabLayout>(R.id.tab_layout).let { it.selectTab(it.getTabAt(1)) }
        backend.idle()
        val whole = source.shown() as LengthSourceFragment
        whole.requireView().findViewById<View>(R.id.btn_next).performClick()
        assertEquals("请选择一个装货地址", ShadowToast.getTextOfLatestToast())

        backend.answer(ApiUrl.GET_WHOLE_CAR, """{"distance":"1200"}""")
        whole.newsLengthSourcePresenter.apply {
            addFromSendAddressBean(SendAddressBean.createSendAddressBean("广东省-广州市-天河区", "440106", "1号", "张三", "13800000000"))
            addToSendAddressBean(SendAddressBean.createSendAddressBean("上海市-上海市-浦东新区", "310115", "2号", "李四", "13900000000"))
            setStartTime(Date(System.currentTimeMillis() + 86_400_000))
            setCityOrderSelectEntity(NewsLengthSourcePresenter.ThingsInfo().apply { thingMsg = "钢材"; weight = "10"; volume = "20" })
            setCarInfo("9.6米", "高栏")
            updatePayInfo(NewsLengthSourcePresenter.PayInfo().apply { isPayByFY = false; payTime = 7 })
        }
        backend.request(ApiUrl.GET_WHOLE_CAR)
        whole.requireView().findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linear_1).performClick()

        // the confirmation asks for the deposit amount as it opens (unanswered, its error toast could come last)
        backend.answer("eas/fos/app/cargo-source/deposit/amount", "0")
        val confirm = backend.next(ConfigOrderNewActivity::class.java)
        backend.answer("eas/fos/app/cargo-source/cargo-source-release", "\"S1\"")
        confirm.findViewById<View>(R.id.btn_submit).performClick()
        val sent = backend.request("eas/fos/app/cargo-source/cargo-source-release").body.readUtf8()
        assertTrue(sent, sent.contains("\"cargoName\":\"钢材\"") && sent.contains("\"vehicleLength\":\"9.6米\"") &&
            sent.contains("\"paymentMethod\":30") && sent.contains("\"paymentPromiseDays\":7"))
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast())
    }
}
