package com.lanvozo.shipper.page.order.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jm.shipper.JMFlutterActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.FlutterPagesTest.Reply
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.PostingBackend
import com.lanvozo.shipper.page.order.create.handLocationFix
import com.lanvozo.shipper.page.order.create.latestToast
import com.lanvozo.shipper.page.order.create.toasted
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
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
import org.robolectric.shadows.ShadowDialog

/** The orders tab's filters and row buttons, and the screens those buttons open, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderListActionsTest {
    @get:Rule val backend = PostingBackend(token = "token-1")

    @Before
    fun setUp() {
        // a fresh permission cache: an earlier test's fetch may have ended with its looper
        PermissionCheckUtils::class.java.getDeclaredField("permissionCheckUtils").apply { isAccessible = true }.set(null, null)
    }

    private fun order(number: String, state: Int, type: Int) = """{"number":"$number","pageId":9,"departureAddress":"广州市",
        "arrivalAddress":"上海市","freightMoney":"3000","freightTotal":"3000","state":$state,"stateDesc":"","type":$type,
        "typeDesc":"整车","carNumber":"粤A12345","driverName":"赵六","driverCode":"D1","takeDriverCode":"","takeDriverName":"",
        "receiptState":0,"cancelState":0,"freightEditState":0,"editState":0,"loadState":0,"billState":0,"transportCapabilitySource":0}"""

    /** Opens the orders tab on [tab] with [rows] listed; returns the main screen and the list. */
    private fun openTab(tab: Int, vararg rows: String): Pair<MainActivity, RecyclerView> {
        repeat(3) { backend.ok(PERMISSION, """{"buttonPermission":["orderManage_confirmLoading","orderManage_confirmUnloading","orderManage_auditReceipt","cargoSourceManage_assignDriver_qd"],"time":"1"}""") }
        val answer = rows.joinToString(",", "[", "]")
        if (tab == 0) backend.ok(LIST, answer)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_orders).performClick()
        backend.request(LIST)
        if (tab != 0) {
            repeat(3) { backend.ok(LIST, answer) }
            main.findViewById<TabLayout>(R.id.order_tab).getTabAt(tab)!!.select()
        }
        return main to main.findViewById(R.id.order_content)
    }

    /** The first order row once its buttons are laid out with [action] on [slot]. */
    private fun button(list: RecyclerView, slot: Int, action: ButtonAction): TextView {
        var found: TextView? = null
        waitUntil {
            layOut(list)
            found = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(slot) }
                .firstOrNull { it.tag == action }
            found != null
        }
        return found!!
    }

    /** Lays the list out at a phone's size (the popup and the tab's pager are not measured by the looper alone). */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1800)
    }

    private fun okDialog() {
        waitUntil { BaseDialog.getRunningDialogList().any { it is MessageDialog } }
        BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last().dialogImpl.btnSelectPositive.performClick()
    }

    /** The screen that the row button [action] of order [number] opens, as the main screen starts it. */
    private fun opened(action: ButtonAction, number: String, screen: Class<*>): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        OrderButtonActionHelper.invokeWithButton(main, null, mapOf("orderNumber" to number), action, null)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    @Test
    fun plateFilterOpensTheSearchResultForTheChosenPlate() {
        val (main, _) = openTab(0)
        backend.ok(PLATES, """[{"carCode":"C1","carColor":"黄","carNumber":"粤A12345","serialNumber":"1"}]""")
        main.findViewById<View>(R.id.line_car_number_click).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val plates = popup.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { plates.adapter!!.itemCount == 1 }
        layOut(plates)
        plates.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        popup.findViewById<View>(R.id.tvSure).performClick()

        val result = shadowOf(main).nextStartedActivity
        assertEquals(OrderSearchResultActivity::class.java.name, result.component!!.className)
        assertEquals("""{"carNumberList":["粤A12345"],"searchType":2}""", result.getStringExtra("jsonModel"))
    }

    @Test
    fun aClosedPlateSearchTakesNoLaterResults() {
        val (main, _) = openTab(0)
        val plates = { popup: PopupWindow -> popup.contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount }
        backend.ok(PLATES, "[]")
        main.findViewById<View>(R.id.line_car_number_click).performClick()
        val first = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        backend.request(PLATES)
        shadowOf(Looper.getMainLooper()).idle()
        first.dismiss()
        Thread.sleep(600) // the bar ignores a second tap within 500 ms
        backend.ok(PLATES, """[{"carCode":"C1","carColor":"黄","carNumber":"粤A12345","serialNumber":"1"}]""")
        main.findViewById<View>(R.id.line_car_number_click).performClick()
        val second = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        waitUntil { plates(second) == 1 }
        assertEquals(0, plates(first))
    }

    @Test
    fun driverIsAssignedThroughTheAssignPage() {
        val (main, list) = openTab(0, order("S5", 1, 12))
        backend.ok("0ddb71d2e96a", "\"13800000000\"")
        button(list, R.id.tv_action2, ButtonAction.ASSIGN_DRIVER).performClick()
        assertTrue(backend.request("0ddb71d2e96a").url.contains("S5"))
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val assign = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("native/module.ui/ui/order/assign_driver/assign_driver_page", assign.getStringExtra("router_name_key"))

        shadowOf(main).receiveResult(assign, Activity.RESULT_OK, Intent().putExtra("selectDriver",
            DriverBean("D9", "钱七", "13900000000", "粤B1", "C9", "9.6", "高栏", "30", "", 9L, 1, 1)))
        val sent = backend.request("d42b282ce10d").body
        assertTrue(sent.contains("\"cargoSourceNumber\":\"S5\"") && sent.contains("\"driverCode\":\"D9\""))
    }

    @Test
    fun cancelledSourceReloadsTheList() {
        val (main, list) = openTab(0)
        // the list's cancel button, which shows when a row has room for it
        OrderButtonActionHelper.invokeWithButton(main, null, mapOf("orderNumber" to "S6", "orderType" to 2, "appOrderState" to 1),
            ButtonAction.CANCEL_ORDER, null)
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val reason = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("native/module.ui/ui/whole_deliver/cancel_source_reason_page", reason.getStringExtra("router_name_key"))
        assertEquals("S6", reason.getBundleExtra("param_key")!!.getString("cargoSourceNumber"))

        // the reload pulls the list's refresh layout, which takes the pull only once the first load has settled
        val refresh = list.parent as SmartRefreshLayout
        waitUntil { refresh.state == RefreshState.None }
        val before = backend.count(LIST)
        shadowOf(main).receiveResult(reason, Activity.RESULT_OK, Intent())
        waitUntil { backend.count(LIST) > before }
    }

    /** The confirm screen that the row's [action] button opens once the order check [checkCode] passes. */
    private fun confirmScreen(tab: Int, row: String, action: ButtonAction, checkCode: String): Intent {
        val (main, list) = openTab(tab, row)
        button(list, R.id.tv_action2, action).performClick()
        assertTrue(backend.request(CHECK).body.contains(checkCode))
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OrderCarChangeActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun departureIsConfirmedFromTheRowButton() {
        val intent = confirmScreen(1, order("O1", 2, 11), ButtonAction.CONFIRM_DEPARTURE, "100")

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        backend.ok("6829c6b2bc15", """{"orderDepartureBeforeTime":"2026-12-01 08:00","orderDepartureAddress":"广州市天河区",
            "isDepartureAddress":true,"needLoadingPic":0}""")
        val page = Robolectric.buildActivity(OrderCarChangeActivity::class.java, intent).setup().get()
        waitUntil { page.findViewById<TextView>(R.id.tv_serloacation).text.toString() == "广州市天河区" }
        page.findViewById<View>(R.id.btn_submit).performClick()
        okDialog()
        assertTrue(backend.request("e675debfe7d2").body.contains("O1"))
        waitUntil { toasted("已确认发车") }
    }

    @Test
    fun receiptIsConfirmedAfterTheWarning() {
        val (_, list) = openTab(3, order("O2", 4, 11))
        button(list, R.id.tv_action1, ButtonAction.CONFIRM_RECEIPT).performClick()
        assertTrue(backend.request(CHECK).body.contains("102"))
        okDialog()
        assertTrue(backend.request("7ffee8db0e8b").body.contains("O2"))
    }

    @Test
    fun receiptOfAnotherTypeIsConfirmedInTheSignDialog() {
        val (_, list) = openTab(3, order("O4", 4, 12))
        button(list, R.id.tv_action1, ButtonAction.CONFIRM_RECEIPT).performClick()
        assertTrue(backend.request(CHECK).body.contains("102"))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvSure) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        assertTrue(backend.request("7ffee8db0e8b").body.contains("O4"))
    }

    @Test
    fun selectedOrdersAreSignedTogether() {
        val (main, list) = openTab(3, order("O3", 4, 11))
        list.findContainingItemView(button(list, R.id.tv_action1, ButtonAction.CONFIRM_RECEIPT))!!
            .findViewById<View>(R.id.tvSelectedItemState).performClick()
        assertEquals("已选择1", main.findViewById<TextView>(R.id.tvSelectNum).text.toString())
        main.findViewById<View>(R.id.tvBulkSignOffs).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        assertTrue(backend.request("f8e7f131b547").body.contains("O3"))
    }

    @Test
    fun receiptIsUploadedFromTheRowButton() {
        val (main, list) = openTab(3, order("O4", 4, 11))
        button(list, R.id.tv_action2, ButtonAction.UPLOAD_RECEIPT).performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(UploadReceiptActivity::class.java.name, intent.component!!.className)

        backend.ok("b75584849213", """{"webUrl":"","list":[{"pic":"http://127.0.0.1:1/r1.jpg"}]}""")
        val page = Robolectric.buildActivity(UploadReceiptActivity::class.java, intent).setup().get()
        assertTrue(backend.request("b75584849213").body.contains("O4"))
        val pics = page.findViewById<RecyclerView>(R.id.img_content)
        waitUntil { pics.adapter!!.itemCount == 2 }
        layOut(pics)
        pics.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_album) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_album).performClick()
        handPhoto(page)
        waitUntil { pics.adapter!!.itemCount == 3 }
        backend.ok("41c05a25eb64", "true")
        page.findViewById<View>(R.id.btn_save).performClick()
        val sent = backend.request("41c05a25eb64").body
        assertTrue(sent, sent.contains("r1.jpg") && sent.contains("/oss/a/"))
        waitUntil { toasted("回单提交成功") }
    }

    @Test
    fun applyToPaySubmitsTheCheckedFreight() {
        val intent = opened(ButtonAction.APPLY_TO_PAY, "O5", OrderApplyToPayActivity::class.java)

        backend.ok("2570d96adb3f", """{"orderNumber":"O5","beginLine":"广州市","endLine":"上海市","driverInfo":"赵六",
            "takeDriverInfo":"","surchargeFreightAmount":"0","state":"3","type":"12","desensitizationServiceMoney":0,
            "needTogetherPay":[],"freightUnit":1,"agentDriverInfo":null,"freightDetailList":[{"id":7,"orderNumber":"O5",
            "freightName":"到付","freightCode":"F7","payStateName":"未支付","refusedReason":"","freightType":2,
            "freightMoney":1000.0,"serviceMoney":0.0,"payState":0,"payerType":1}]}""")
        val page = Robolectric.buildActivity(OrderApplyToPayActivity::class.java, intent).setup().get()
        assertTrue(backend.request("2570d96adb3f").url.contains("O5"))
        val items = page.findViewById<RecyclerView>(R.id.price_content)
        waitUntil { items.findViewHolderForAdapterPosition(0) != null }
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cb_apply).performClick()
        page.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(backend.request("f967fd7a167f").body.contains("7"))
        waitUntil { page.isFinishing }
    }

    @Test
    fun freightIsChangedFromTheRowButton() {
        val intent = opened(ButtonAction.BULK_UPDATE_PRICE, "S8", ChangeFreightActivity::class.java)

        backend.ok("0205d70596a0", """{"sourceNo":"S8","price":500.0,"freightRound":1,"goodsSourceLogList":[],
            "cargoSourceBulkTonLoss":[],"cargoSourceBulkTonUp":[],"cargoSourceFee":[],"freightUnit":1,"freightUnitStr":"",
            "priceUnit":3,"priceUnitStr":"元/趟","freightComputeMode":1,"freightComputeModeStr":"","realName":"","realPhone":"",
            "paymentPromiseDays":7,"needReceipt":0,"isExtraFreight":0,"sumLoad":1.0}""")
        backend.okWhen("e10e1dac85b1", "", """{"serviceAmount":0.0,"offerAmount":500.0,"desensitizationServiceMoney":0,"baseOfferAmount":500.0}""")
        val page = Robolectric.buildActivity(ChangeFreightActivity::class.java, intent).setup().get()
        assertTrue(backend.request("0205d70596a0").url.contains("S8"))
        waitUntil { page.mFreightModel != null }
        backend.ok("2dd69a532baa", "true")
        page.viewBind.tvSubmit.performClick()
        assertTrue(backend.request("2dd69a532baa").body.contains("\"sourceNo\":\"S8\""))
        waitUntil { page.isFinishing }
        assertEquals("费用调整成功", latestToast())
    }

    @Test
    fun evaluationIsSubmittedWithTheDefaultStars() {
        val intent = opened(ButtonAction.EVALUATION, "O7", EvaluateActivity::class.java)

        backend.ok("3c23d6b61d8e", """[{"templateContent":[{"evaluatePoint":"服务","oneStarList":["差"],"twoStarList":["慢"],
            "threeStarList":["一般"],"fourStarList":["好"],"fiveStarList":["准时","热情"]}]}]""")
        val page = Robolectric.buildActivity(EvaluateActivity::class.java, intent).setup().get()
        waitUntil { page.viewBind.layoutEvalute.childCount == 1 }
        backend.ok("50773bd55216", "true")
        clickable(page.jmToolBar).last().performClick()
        val sent = backend.request("50773bd55216").body
        assertTrue(sent.contains("\"associatedCode\":\"O7\"") && sent.contains("\"starCount\":5") && sent.contains("准时"))
        waitUntil { page.isFinishing }
    }

    private fun clickable(view: View): List<View> = (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { clickable(group.getChildAt(it)) } } ?: emptyList())

    /** Hands [count] fresh photos back from the picker that [page] started, with the upload policy that points at the backend. */
    private fun handPhoto(page: Activity, count: Int = 1) {
        // the picker's start, passing over the screen's own start that the instrumentation logged before it
        var picker: Intent? = null
        waitUntil {
            picker = shadowOf(page).nextStartedActivityForResult?.intent?.takeIf { it.component!!.className.startsWith("com.luck.picture") }
            picker != null
        }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        backend.ok("jz6mLMuGP8AI", """{"accessKeyId":"AK","policy":"PO","signature":"SG","dir":"a/","host":"${backend.server.url("/oss")}"}""")
        shadowOf(page).receiveResult(picker!!, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(List(count) {
            LocalMedia.generateLocalMedia(photo.path, "image/png").apply { realPath = photo.path; dateAddedTime = System.currentTimeMillis() / 1000 } })))
    }

    /** The arrival confirmation opened from a row's button, with the permissions granted and its arrival info answered. */
    private fun arrivalScreen(orderNumber: String): OrderCarChangeActivity {
        val intent = confirmScreen(2, order(orderNumber, 3, 11), ButtonAction.CONFIRM_ARRIVAL, "101")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        backend.ok("b936bda15e2a", """{"orderArrivalsBeforeTime":"2026-12-02 08:00","orderArrivalsAddress":"上海市浦东新区","currentAddress":"",
            "isArrivalsAddress":true,"isLate":false,"isMustSnapshot":false,"departureTime":"2026-12-01 08:00:00","unloadCargoPic":"1",
            "needSkipUnloadPage":"0","allowAlbum":"0"}""")
        return Robolectric.buildActivity(OrderCarChangeActivity::class.java, intent).setup().get()
    }

    @Test
    fun arrivalIsConfirmedWithAPhotoWhereTheLocationFixPutsIt() {
        val page = arrivalScreen("O10")
        handLocationFix(page, 31.22, 121.54, "上海市浦东新区")
        waitUntil { page.findViewById<TextView>(R.id.tv_serloacation).text.toString() == "上海市浦东新区" }
        val photos = page.findViewById<RecyclerView>(R.id.rv)
        layOut(photos)
        (photos.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        handPhoto(page)
        waitUntil { photos.adapter!!.itemCount == 2 }
        page.findViewById<View>(R.id.btn_submit).performClick()
        okDialog()
        val sent = backend.request("9f733522510e").body
        assertTrue(sent, sent.contains("O10") && sent.contains("/oss/a/") && sent.contains("31.22"))
        waitUntil { toasted("已确认到达") }
    }

    @Test
    fun threePhotosTakeTheAddButtonAway() {
        val page = arrivalScreen("O11")
        val photos = page.findViewById<RecyclerView>(R.id.rv)
        layOut(photos)
        (photos.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        handPhoto(page, 3)
        waitUntil { page.adapter.data.size == 3 }
        assertEquals(3, photos.adapter!!.itemCount)
    }

    @Test
    fun pendingPurchaseOrderShowsTheFreightChange() {
        repeat(3) { backend.ok(PERMISSION, """{"buttonPermission":["cargoSourceManage_modifyCargoSource"],"time":"1"}""") }
        val (_, list) = openTab(0, order("O20", 1, 11).dropLast(1) + ",\"editFreightButton\":1}")
        button(list, R.id.tv_action3, ButtonAction.NORMAL_UPDATE_PRICE)
    }

    @Test
    fun reassignedDriverReplacesTheSourcesDriver() {
        val (main, list) = openTab(0, order("S12", 1, 13))
        backend.ok("0ddb71d2e96a", "\"13800000000\"")
        button(list, R.id.tv_action2, ButtonAction.RE_ASSIGN).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val assign = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("native/module.ui/ui/order/assign_driver/assign_driver_page", assign.getStringExtra("router_name_key"))

        backend.ok("ce4e712da664", "true")
        shadowOf(main).receiveResult(assign, Activity.RESULT_OK, Intent().putExtra("selectDriver",
            DriverBean("D9", "钱七", "13900000000", "粤B1", "C9", "9.6", "高栏", "30", "", 9L, 1, 1)))
        val sent = backend.request("ce4e712da664").body
        assertTrue(sent.contains("\"cargoSourceNumber\":\"S12\"") && sent.contains("\"driverCode\":\"D9\""))
        waitUntil { toasted("提交成功") }
    }

    @Test
    fun agentIsReassignedOnTheAgentPageAndTheListReloads() {
        val (main, list) = openTab(0, order("S13", 1, 12).replace("\"transportCapabilitySource\":0", "\"transportCapabilitySource\":10,\"agentState\":12"))
        button(list, R.id.tv_action2, ButtonAction.RE_ASSIGN_AGENT).performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("S13", intent.getBundleExtra("param_key")!!.getString("cargoSourceNumber"))

        val agents = Robolectric.buildActivity(JMFlutterActivity::class.java, intent).setup().get()
        assertEquals("native/agents/agent_list_page", agents.flutterEngine!!.initialRoute)
        agents.flutterEngine!!.dartExecutor.callFromDart(JMFlutterActivity.SINGLE_CHANNEL, "native_assign_agent_result", true, Reply())
        assertTrue(agents.isFinishing)
        // the first load's refresh must have settled, or the layout ignores a new refresh
        val refresh = generateSequence(list.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().first()
        waitUntil { refresh.state == RefreshState.None }
        val before = backend.count(LIST)
        shadowOf(main).receiveResult(intent, shadowOf(agents).resultCode, null)
        waitUntil { backend.count(LIST) > before }
    }

    @Test
    fun cancellationIsRevokedFromTheRowButton() {
        val (_, list) = openTab(1, order("O11", 2, 12).replace("\"cancelState\":0", "\"cancelState\":1"))
        button(list, R.id.tv_action2, ButtonAction.REVOKE).performClick()
        backend.ok("3a88c7f06aec", "true")
        backend.okWhen(LIST, "", "[]")  // the list reloads after the undo
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        assertTrue(backend.request("3a88c7f06aec").url.contains("O11"))
        waitUntil { toasted("撤销成功") }
    }

    @Test
    fun bidChangeOpensOnceTheServerAllowsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        backend.ok("92aced3cd6f9", """{"cargoSourceNumber":"S14"}""")
        OrderButtonActionHelper.invokeWithButton(main, null, mapOf("orderNumber" to "S14"), ButtonAction.UPDATE_PRICE, null)
        assertTrue(backend.request("92aced3cd6f9").url.contains("S14"))
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val bid = shadowOf(main).nextStartedActivity
        assertEquals("native/module.ui/ui/whole_deliver/change_bid/change_bid_page", bid.getStringExtra("router_name_key"))
        assertEquals("S14", bid.getBundleExtra("param_key")!!.getString("cargoSourceNumber"))
    }

    @Test
    fun appealIsSubmittedWithAnUploadedPhoto() {
        val (main, list) = openTab(1, order("O9", 2, 11).dropLast(1) + ",\"errorState\":2}")
        list.findContainingItemView(button(list, R.id.tv_action2, ButtonAction.CONFIRM_DEPARTURE))!!
            .findViewById<View>(R.id.tvAppealButton).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OrderAppealActivity::class.java.name, intent.component!!.className)

        backend.ok("46f8dd7b4fb3", """[{"desc":"轨迹正常","type":1}]""")
        backend.ok("054ade7be0af", """{"orderNumber":"O9","carNumber":"粤A12345","driverName":"赵六","driverPhone":"","fromCity":"广州市",
            "toCity":"上海市","customerServicePhone":"","errorType":1,"orderErrorDetailModelList":[],"orderErrorApplyModel":null}""")
        val page = Robolectric.buildActivity(OrderAppealActivity::class.java, intent).setup().get()
        assertTrue(backend.request("054ade7be0af").url.contains("O9"))
        val pics = page.findViewById<RecyclerView>(R.id.pic_content)
        waitUntil { layOut(pics); pics.findViewHolderForAdapterPosition(0) != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        pics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        handPhoto(page)
        waitUntil { page.picContentAdapter.data.any { it.itemType == 2 } }
        page.findViewById<ViewGroup>(R.id.flexLayout).getChildAt(0).findViewById<View>(R.id.tvReason).performClick()
        backend.ok("d1a5269d5472", "true")
        page.findViewById<View>(R.id.confirm).performClick()
        val sent = backend.request("d1a5269d5472").body
        assertTrue(sent.contains("\"orderNumber\":\"O9\"") && sent.contains("/oss/a/") && sent.contains("\"appealType\":[1]"))
        waitUntil { page.isFinishing }
    }

    companion object {
        const val LIST = "26d1da8b2f8c"
        const val PERMISSION = "302ec7ecec5a"
        const val CHECK = "ba0c1b15c030"
        const val PLATES = "6b179b441bb1"
    }
}
