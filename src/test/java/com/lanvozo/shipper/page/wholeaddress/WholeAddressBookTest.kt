package com.lanvozo.shipper.page.wholeaddress

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.WholeCarAddressEditActivity
import com.lanvozo.shipper.page.order.create.latestToast
import com.lanvozo.shipper.page.order.create.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.lanvozo.shipper.page.trivial.SpeechRecognitionDialog
import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.page.order.create.WholeAddressPickDialog

@RunWith(RobolectricTestRunner::class)
class WholeAddressBookTest {
    @get:Rule val backend = PostingBackend()
    private val context get() = RuntimeEnvironment.getApplication()

    private val PARSE = "97d4f2be56be"

    private val smartAddr = """{"telephone":"13800000000","personName":"张三","provinceName":"广东省",
        "provinceCode":"44","cityName":"广州市","cityCode":"4401","districtName":"天河区","districtCode":"440106",
        "streetName":"","streetCode":"","level":"3","longitude":"","latitude":"","levelFourFullPath":"",
        "levelFourFullPathCode":"","detailAddress":"体育西路1号","lineType":0,"pickUpId":"","pickUpCode":""}"""

    private fun editor(addressType: Int = 1) = Robolectric.buildActivity(
        WholeCarAddressEditActivity::class.java,
        Intent(context, WholeCarAddressEditActivity::class.java).putExtra("addressType", addressType)
    ).setup().get()

    @Test
    fun pastedTextFillsTheFormAndSavesANewEntry() {
        val activity = editor()
        backend.ok(PARSE, smartAddr)
        activity.findViewById<EditText>(R.id.et_address).setText("张三 13800000000 广东省广州市天河区体育西路1号")
        activity.findViewById<View>(R.id.tv_identify).performClick()
        backend.request(PARSE)
        waitUntil { activity.findViewById<TextView>(R.id.tv_street).text.isNotEmpty() }
        assertEquals("广东省-广州市-天河区", activity.findViewById<TextView>(R.id.tv_street).text.toString())
        assertEquals("张三", activity.findViewById<EditText>(R.id.et_person).text.toString())

        activity.findViewById<View>(R.id.tv_confirm).performClick()
        val body = backend.request("0dbcf5464455").body
        assertTrue(body, body.contains("\"districtCode\":\"440106\"") && body.contains("\"contactPhone\":\"13800000000\""))
        waitUntil { activity.isFinishing }
    }

    @Test
    fun savingWithoutARegionIsRefused() {
        val activity = editor()
        activity.findViewById<EditText>(R.id.et_address_detail).setText("体育西路1号")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请选择省市区", latestToast())
        assertEquals(0, backend.count("0dbcf5464455") + backend.count("b747edad77b2"))
    }

    @Test
    fun photoTextGoesThroughTheSameParse() {
        val activity = editor()
        backend.ok("7f86fed1b3f6", """{"parsedInfo":"张三 13800000000 广东省广州市天河区体育西路1号"}""")
        backend.ok(PARSE, smartAddr)
        val photo = java.io.File(context.cacheDir, "label.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        activity.wholeAddressVM.requestOCResult(photo.path)
        assertTrue(backend.request("7f86fed1b3f6").body.contains("label.jpg"))
        assertTrue(backend.request(PARSE).body.contains("体育西路1号"))
        waitUntil { activity.findViewById<EditText>(R.id.et_address_detail).text.toString() == "体育西路1号" }
    }

    @Test
    fun spokenAddressGoesThroughTheSameParse() {
        val activity = editor()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        backend.ok("cff6bc8e6edb", """{"accessToken":"tk","appKey":"ak"}""")
        activity.findViewById<View>(R.id.iv_mike).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("speech") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("speech") as SpeechRecognitionDialog

        backend.ok(PARSE, smartAddr)
        dialog.callback!!.call("张三 13800000000 广东省广州市天河区体育西路1号")
        backend.request(PARSE)
        waitUntil { activity.findViewById<EditText>(R.id.et_phone).text.toString() == "13800000000" }
    }

    private fun entryEditor(): WholeCarAddressEditActivity {
        val entry = com.google.gson.Gson().fromJson("""{"addressBookCode":"A1","province":"广东省","city":"广州市",
            "district":"天河区","districtCode":"440106","detailedAddress":"体育西路1号","contactName":"张三",
            "contactPhone":"13800000000","defaultFlag":3}""", com.lanvozo.shipper.bean.WholeAddress::class.java)
        return Robolectric.buildActivity(WholeCarAddressEditActivity::class.java,
            Intent(context, WholeCarAddressEditActivity::class.java).putExtra("addressType", 1)
                .putExtra(WholeCarAddressEditActivity.WholeAddress_INFO, entry)).setup().get()
    }

    @Test
    fun entryIsDeletedAfterConfirm() {
        val activity = entryEditor()
        val delete = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }
        delete.single().performClick()
        waitUntil { BaseDialog.getRunningDialogList().any { it is MessageDialog } }
        backend.ok("0cb443dcd858", "true")
        BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last().dialogImpl.btnSelectPositive.performClick()
        assertTrue(backend.request("0cb443dcd858").url.contains("addressBookCode=A1"))
        waitUntil { activity.isFinishing }
        assertEquals("删除成功", latestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun regionIsPickedOnTheWheelsLevelByLevel() {
        val activity = editor()
        backend.ok("ktXKAz3CUG0v", """[{"id":"44","name":"广东省"},{"id":"45","name":"广西壮族自治区"}]""")
        backend.ok("ktXKAz3CUG0v", """[{"id":"4401","name":"广州市"}]""")
        backend.ok("ktXKAz3CUG0v", """[{"id":"440106","name":"天河区"},{"id":"440111","name":"白云区"}]""")
        activity.findViewById<View>(R.id.tv_street).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("address")?.view != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("address") as WholeAddressPickDialog
        assertTrue(backend.request("ktXKAz3CUG0v", 2).url.contains("id=4401"))
        waitUntil { picker.requireView().findViewById<com.contrarywind.view.WheelView>(R.id.area).itemsCount == 2 }

        picker.requireView().findViewById<View>(R.id.btn_config).performClick()
        assertEquals("广东省-广州市-天河区", activity.findViewById<TextView>(R.id.tv_street).text.toString())
        assertEquals("440106", activity.wholeAddressVM.selectCode)
    }

    @Test
    fun cityWheelTurnedBeforeTheNewProvincesCitiesArriveKeepsEachLevelInItsWheel() {
        com.lanvozo.shipper.base.vm.JBaseDepository.cache.evictAll() // districts are cached across tests
        val activity = editor()
        backend.ok("ktXKAz3CUG0v", """[{"id":"44","name":"广东省"},{"id":"45","name":"广西壮族自治区"}]""")
        backend.okWhen("ktXKAz3CUG0v", "id=4401", """[{"id":"440106","name":"天河区"},{"id":"440111","name":"白云区"}]""")
        backend.okWhen("ktXKAz3CUG0v", "id=4501", """[{"id":"450103","name":"青秀区"}]""")
        backend.okWhen("ktXKAz3CUG0v", "id=44", """[{"id":"4401","name":"广州市"}]""")
        backend.okWhen("ktXKAz3CUG0v", "id=45", """[{"id":"4501","name":"南宁市"}]""")
        activity.findViewById<View>(R.id.tv_street).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("address")?.view != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("address") as WholeAddressPickDialog
        val wheel = { id: Int -> picker.requireView().findViewById<com.contrarywind.view.WheelView>(id) }
        waitUntil { wheel(R.id.area).itemsCount == 2 }

        wheel(R.id.province).currentItem = 1
        wheel(R.id.province).onItemSelected()
        wheel(R.id.city).onItemSelected()
        waitUntil { wheel(R.id.area).adapter?.getItem(0)?.toString() == "青秀区" }
        picker.requireView().findViewById<View>(R.id.btn_config).performClick()
        assertEquals("广西壮族自治区-南宁市-青秀区", activity.findViewById<TextView>(R.id.tv_street).text.toString())
        com.lanvozo.shipper.base.vm.JBaseDepository.cache.evictAll()
    }

    @Test
    fun postingScreenTakesAnEntryFromTheBook() {
        val posting = Robolectric.buildActivity(PlatformFindCarActivity::class.java,
            Intent(context, PlatformFindCarActivity::class.java)
                .putParcelableArrayListExtra("startAddressList", arrayListOf(AddressBean()))
                .putParcelableArrayListExtra("endAddressList", arrayListOf(AddressBean()))).setup().get()
        val rows = posting.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_address_list) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_address_list).performClick()
        waitUntil { shadowOf(posting).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(posting).nextStartedActivityForResult.intent

        backend.ok("047a0ecc256b", """[{"addressBookCode":"A2","province":"北京市","provinceCode":"11","city":"北京市","cityCode":"1101",
            "district":"朝阳区","districtCode":"110105","detailedAddress":"建国路1号","contactName":"赵六",
            "contactPhone":"13500000000","defaultFlag":3}]""")
        val book = Robolectric.buildActivity(WholeAddressActivity::class.java, pick).setup().get()
        val list = book.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_address) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(book.isFinishing)

        shadowOf(posting).receiveResult(pick, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        val start = posting.mCreateWholeVM.startAddressLD.value!![0]
        assertEquals("110105", start.adCode)
        assertEquals("赵六", start.contact)
    }

    @Test
    fun addButtonAndTheNewEntryFormShowTheirWords() {
        backend.ok("047a0ecc256b", "[]")
        val book = Robolectric.buildActivity(WholeAddressActivity::class.java).setup().get()
        val add = ArrayList<View>().also { book.window.decorView.findViewsWithText(it, "添加地址", View.FIND_VIEWS_WITH_TEXT) }
        add.single().performClick()
        val form = Robolectric.buildActivity(WholeCarAddressEditActivity::class.java,
            shadowOf(book).nextStartedActivityForResult.intent).setup().get()
        assertEquals("请选择省市区", form.findViewById<TextView>(R.id.tv_street).hint.toString())
        assertEquals("确定", form.findViewById<TextView>(R.id.tv_confirm).text.toString())
        assertTrue(form.findViewById<android.widget.ImageView>(R.id.iv_position).drawable != null)
    }

    @Test
    fun editedEntryIsSavedUnderItsCode() {
        val activity = entryEditor()
        activity.findViewById<EditText>(R.id.et_person).setText("王五")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        val body = backend.request("b747edad77b2").body
        assertTrue(body, body.contains("\"addressBookCode\":\"A1\"") && body.contains("王五") && body.contains("440106"))
    }

    @Test
    fun failedLoadMoreAsksForTheSamePageAgain() {
        val rows = (1..20).joinToString(",") { """{"addressBookCode":"A$it","province":"广东省","city":"广州市",
            "district":"天河区","detailedAddress":"$it 号","contactName":"张三","contactPhone":"13800000000","defaultFlag":3}""" }
        backend.ok("047a0ecc256b", "[$rows]")
        val book = Robolectric.buildActivity(WholeAddressActivity::class.java).setup().get()
        val list = book.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 20 }
        val layout = book.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)

        backend.fail("047a0ecc256b", "500", "系统繁忙")
        layout.autoLoadMore()
        assertTrue(backend.request("047a0ecc256b", 1).body.contains("\"page\":1"))
        waitUntil { latestToast() == "系统繁忙" && layout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        layout.autoLoadMore()
        val again = backend.request("047a0ecc256b", 2).body
        assertTrue(again, again.contains("\"page\":1"))
    }

    @Test
    fun listSetsTheDefaultLoadingAddress() {
        backend.ok("047a0ecc256b", """[{"addressBookCode":"A1","province":"广东省","provinceCode":"44","city":"广州市","cityCode":"4401",
            "district":"天河区","districtCode":"440106","detailedAddress":"体育西路1号","contactName":"张三",
            "contactPhone":"13800000000","defaultFlag":3}]""")
        val activity = Robolectric.buildActivity(WholeAddressActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_start_address) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_start_address).performClick()
        val flag = backend.request("6cb4203a23aa").url
        assertTrue(flag, flag.contains("addressBookCode=A1") && flag.contains("defaultFlag=1"))
    }
}
