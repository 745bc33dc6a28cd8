package com.lanvozo.shipper.page.trivial

import android.app.Activity
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.latestToast
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.trivial.vm.GoodsInfoVM
import com.lanvozo.shipper.utils.BitDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The steps of the less-than-truckload order: goods, value services. */
@RunWith(RobolectricTestRunner::class)
class TrivialStepsTest {
    @get:Rule val backend = PostingBackend()
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun goodsAreCheckedForProhibitedWordsAndReturned() {
        backend.ok("485da7efffaa", """[{"text":"木架","value":"1"},{"text":"纸箱","value":"2"}]""")
        val goods = GoodsInfoVM.GoodsInfo("服装", "纸箱", 100.0, 1.0, 5)
        val intent = Intent(context, TrivialGoodsInfoActivity::class.java).putExtra("GoodsInfo", goods)
        val controller = Robolectric.buildActivity(TrivialGoodsInfoActivity::class.java, intent).setup()
        val activity = controller.get()
        backend.request("485da7efffaa")
        waitUntil { activity.findViewById<View>(R.id.btn_config).isEnabled }

        backend.ok("26455cdf7b0b", """{"containState":false,"prohibitedWord":""}""")
        activity.findViewById<View>(R.id.btn_config).performClick()
        assertTrue(backend.request("26455cdf7b0b").url.contains("text="))
        waitUntil { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val back = result.resultIntent.getParcelableExtra<GoodsInfoVM.GoodsInfo>("GoodsInfo")!!
        assertEquals("服装", back.cargoName)
        assertEquals("纸箱", back.packageMethod)
    }

    @Test
    fun volumeIsWorkedOutFromTheSizesInCentimetres() {
        val goods = GoodsInfoVM.GoodsInfo("服装", "纸箱", 100.0, 1.0, 5)
        val intent = Intent(context, TrivialGoodsInfoActivity::class.java).putExtra("GoodsInfo", goods)
        val activity = Robolectric.buildActivity(TrivialGoodsInfoActivity::class.java, intent).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.et_length).setText("120")
        activity.findViewById<android.widget.EditText>(R.id.et_width).setText("80")
        activity.findViewById<android.widget.EditText>(R.id.et_height).setText("50")
        assertEquals("0.48", activity.findViewById<android.widget.EditText>(R.id.et_volume).text.toString())
    }

    @Test
    fun valueServicesLoadForTheSenderLineAndAreHandedBack() {
        BitDataManager.getInstance().putData(
            ContactAddressInfoActivity.SEND_ADDRESS_INFO,
            AddressInfo(contactName = "张三", contactPhone = "13800000000", matchCityCode = "4401", lineType = 1, pickUpId = "P1")
        )
        backend.ok("6604ae574122", """[{"isChecked":false,"title":"无需回单","number":"1"},{"isChecked":false,"title":"纸质回单","number":"2"}]""")
        val activity = Robolectric.buildActivity(ValueServiceActivity::class.java).setup().get()
        assertTrue(backend.request("6604ae574122").url.contains("1"))
        backend.request("393f221a3de3")

        val types = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.type_list)
        waitUntil { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("receipt")?.view?.findViewById<View>(R.id.et_num) != null }
        activity.findViewById<View>(R.id.btn_config).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(BitDataManager.getInstance().hasKey(ValueServiceActivity.VALUE_SERVICE_RESULT))
    }

    @Test
    fun newUnloadAddressWithoutARegionIsRefused() {
        val activity = Robolectric.buildActivity(EditAddressActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.et_person).setText("李四")
        activity.findViewById<android.widget.EditText>(R.id.et_phone).setText("13900000000")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择省市区", latestToast())
        assertEquals(0, backend.count("c18ad4a4e94f"))
    }

    @Test
    fun mapPickReturnsTheChosenPlace() {
        val activity = Robolectric.buildActivity(MapAddressActivity::class.java,
            Intent(context, MapAddressActivity::class.java).putExtra("keywords", "")).setup().get()
        val place = com.amap.api.services.core.PoiItem("P1", com.amap.api.services.core.LatLonPoint(23.13, 113.32), "天河城", "体育西路")
        activity.mAddressAdapter.setNewInstance(mutableListOf(place))
        activity.mAddressAdapter.select_pos = 0
        activity.findViewById<View>(R.id.btn_sure).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val back = shadowOf(activity).resultIntent.getParcelableExtra<com.amap.api.services.core.PoiItem>("mRegeocode")!!
        assertEquals("天河城", back.title)
    }

    /** The order's address and pick-up parameters that the LTL form hands the unload-way screen. */
    private fun unloadWayParams() {
        val gson = com.google.gson.Gson()
        BitDataManager.getInstance().putData("TrivialFragVM_ParamOfAddress",
            gson.fromJson("{}", com.lanvozo.shipper.bean.zero.ParamOfAddress::class.java))
        BitDataManager.getInstance().putData("TrivialFragVM_ParamOfPickUp",
            gson.fromJson("{}", com.lanvozo.shipper.bean.zero.ParamOfPickUp::class.java))
    }

    @Test
    fun unloadWayOffersTheLineServicesAndReturnsTheChosenOne() {
        unloadWayParams()
        backend.ok("5b3821b864cf", """[{"text":"上门取货","value":"1"}]""")
        val activity = Robolectric.buildActivity(UnloadWayActivity::class.java).setup().get()
        backend.request("5b3821b864cf")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("fragment_tag_key_header_0")?.view != null }
        val pickUp = activity.supportFragmentManager.findFragmentByTag("fragment_tag_key_header_0")!!
        assertEquals("上门取货", activity.findViewById<android.widget.TextView>(R.id.check_0).text.toString())

        pickUp.requireView().findViewById<View>(R.id.btn_sure).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("takeCargoMethod", -1))
    }

    @Test
    fun unloadWayListsCarrierOutletsWithAFractionalDistance() {
        unloadWayParams()
        backend.ok("5b3821b864cf", """[{"text":"自送承运点","value":"2"}]""")
        backend.ok("872cd976d4b4", """{"pickUpCenterList":[],"carrierOrganDTOList":[{"distanceKm":3.6,"organCode":"O1",
            "organName":"天河承运点","organCity":"广州市","organCityAddress":"体育西路1号","organCityCode":"4401",
            "latitude":23.13,"longitude":113.32}]}""")
        val activity = Robolectric.buildActivity(UnloadWayActivity::class.java).setup().get()
        backend.request("872cd976d4b4")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("fragment_tag_key_header_0")?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag("fragment_tag_key_header_0")!!
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_title) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("天河承运点", row.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals("距离3km", row.findViewById<android.widget.TextView>(R.id.tv_dis).text.toString())
    }

    @Test
    fun senderAddressIsParsedCheckedAgainstTheLinesAndHandedBack() {
        val intent = Intent(context, ContactAddressInfoActivity::class.java).putExtra("addressType", 2)
        val activity = Robolectric.buildActivity(ContactAddressInfoActivity::class.java, intent).setup().get()
        backend.ok("97d4f2be56be", """{"telephone":"13800000000","personName":"张三","provinceName":"广东省",
            "provinceCode":"44","cityName":"广州市","cityCode":"4401","districtName":"天河区","districtCode":"440106",
            "streetName":"","streetCode":"","level":"3","detailAddress":"体育西路1号","lineType":0}""")
        backend.ok("efcd8d2cb57b", """{"pickUpId":"P1","pickUpCode":"C1","canUse":true,"lineType":1}""")
        activity.findViewById<android.widget.EditText>(R.id.et_address).setText("张三 13800000000 广东省广州市天河区体育西路1号")
        activity.findViewById<View>(R.id.tv_identify).performClick()
        backend.request("97d4f2be56be")
        assertTrue(backend.request("efcd8d2cb57b").body.contains("440106"))
        waitUntil { activity.findViewById<android.widget.TextView>(R.id.tv_street).text.isNotEmpty() }

        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(activity.isFinishing)
        val info = BitDataManager.getInstance().getData(ContactAddressInfoActivity.SEND_ADDRESS_INFO) as AddressInfo
        assertEquals("张三", info.contactName)
        assertEquals("P1", info.pickUpId)
    }

    @Test
    fun popularCitiesWithATextPickUpIdAreListed() {
        backend.ok("fccdf64e6af5", """[{"code":"4401","name":"广州市","cityLevel":2,"pickUpId":"5f3a9c"}]""")
        val intent = Intent(context, ContactAddressInfoActivity::class.java).putExtra("addressType", 2)
        val activity = Robolectric.buildActivity(ContactAddressInfoActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.tv_street).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("address")?.view != null }
        val cities = activity.supportFragmentManager.findFragmentByTag("address")!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rl_popular_city)
        waitUntil { cities.adapter?.itemCount == 1 }
    }
}
