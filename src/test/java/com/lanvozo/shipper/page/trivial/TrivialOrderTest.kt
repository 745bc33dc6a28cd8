package com.lanvozo.shipper.page.trivial

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.latestToast
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.trivial.vm.GoodsInfoVM
import com.lanvozo.shipper.page.trivial.vm.TrivialFragVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrivialOrderTest {
    @get:Rule val backend = PostingBackend()

    private fun place(city: String, province: String, code: String, contact: String, phone: String) = AddressInfo(
        contactName = contact, contactPhone = phone, detailedAddress = "1号", matchProvince = province,
        matchProvinceCode = code.take(2), matchCity = city, matchCityCode = code.take(4), matchArea = "区",
        matchAreaCode = code, lineType = 1
    )

    /** Guangzhou to Shanghai, the route the posting cases use. */
    private fun TrivialFragVM.fillRoute() {
        mAddressInfoLD.value = mutableListOf(
            place("广州市", "广东省", "440106", "张三", "13800000000"),
            place("上海市", "上海市", "310115", "李四", "13900000000")
        )
    }

    private fun openForm(): Pair<TrivialActivity, TrivialFragment> {
        // Location was granted before; the sender address is then filled from the current position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(TrivialActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is TrivialFragment } }
        return activity to activity.supportFragmentManager.fragments.first { it is TrivialFragment } as TrivialFragment
    }

    @Test
    fun lessThanTruckloadOrderIsSubmittedAndOpensPayment() {
        val (activity, fragment) = openForm()
        // 到付说明 opens its help sheet; the close view (关闭) dismisses it.
        fragment.requireView().findViewById<View>(R.id.tv_pay_arrive_hint).performClick()
        fragment.childFragmentManager.executePendingTransactions()
        val help = fragment.childFragmentManager.fragments.single { it is TrivialFragment.PayArriveHelpDialog } as TrivialFragment.PayArriveHelpDialog
        assertEquals("到付说明", help.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // a tap on the word 关闭 reaches the close view under it
        val close = help.requireView().findViewById<View>(R.id.iv_close)
        waitUntil { close.width > 0 }
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            help.dialog!!.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + close.width / 2f, at[1] + close.height / 2f, 0))
        waitUntil { fragment.childFragmentManager.fragments.none { it is TrivialFragment.PayArriveHelpDialog } }
        fragment.mTrivialFragVM.apply {
            shipperBean.value = Gson().fromJson("{}", UserInfo::class.java)
            fillRoute()
            mPckInfoLD.value = GoodsInfoVM.GoodsInfo("服装", "纸箱", 100.0, 1.0, 5)
            takeCargoMethodLD.value = 3
        }
        backend.ok("813951a92930", "\"Z1,Z2\"")
        fragment.requireView().findViewById<View>(R.id.btn_sure_order).performClick()

        val sent = backend.request("813951a92930").body
        assertTrue(sent, sent.contains("\"cargoName\":\"服装\"") && sent.contains("\"fromContact\":\"张三\"") &&
            sent.contains("\"toContactPhone\":\"13900000000\"") && sent.contains("\"takeCargoMethod\":3"))
        waitUntil { latestToast() == "下单成功" }
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun couponListShowsTheCouponsOfferedForTheOrder() {
        val (_, fragment) = openForm()
        fragment.mTrivialFragVM.apply {
            fillRoute()
            mZeroLoadFreightBeanLD.value = RemoteData(RemoteState.SUCCESS, Gson().fromJson("{}", ZeroLoadFreightBean::class.java))
        }
        backend.ok("c068290cd692", """[{"couponCode":"C1","priceDesc":"10","couponType":1}]""")
        fragment.requireView().findViewById<View>(R.id.linear_coupon).performClick()
        fragment.childFragmentManager.executePendingTransactions()
        val dialog = fragment.childFragmentManager.fragments.single { it is TrivialFragment.CouponDialog } as TrivialFragment.CouponDialog
        waitUntil { dialog.adapter?.data?.size == 1 }
        assertEquals("C1", dialog.adapter!!.getItem(0).couponCode)
    }

    @Test
    fun returnedPickUpTimeShowsWithTheChosenMethod() {
        val (activity, fragment) = openForm()
        fragment.mTrivialFragVM.apply {
            fillRoute()
            mPckInfoLD.value = GoodsInfoVM.GoodsInfo("服装", "纸箱", 100.0, 1.0, 5)
        }
        fragment.requireView().findViewById<View>(R.id.linear_pkg_take).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, 1); set(java.util.Calendar.HOUR_OF_DAY, 10) }.time
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("takeCargoMethod", 1).putExtra("askTakeCargo", tomorrow))
        assertEquals("上门取货 明天 10:00前", fragment.requireView().findViewById<TextView>(R.id.tv_take_way).text.toString())
    }
}
