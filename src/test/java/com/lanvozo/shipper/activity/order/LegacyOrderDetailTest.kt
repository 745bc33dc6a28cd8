/*
 * Opens the legacy order detail screen with a source number in its Intent and checks what it shows
 * and what it sends. source() builds the get-detail reply, varying only the state, type, deposit
 * state and driver. open() creates and resumes the screen, which asks for the detail at once, so
 * each test primes the reply first and then reads the request. Cancelling goes through a
 * MaterialDialog to the cancel path. Confirming a driver's offer goes to the confirmation path and
 * then through ConfirmationDialog.
 */
package com.lanvozo.shipper.activity.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.login.LegacyBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The legacy whole-truck source detail, opened as the legacy order list (H5 goOrderDetail) opens it. */
@RunWith(RobolectricTestRunner::class)
class LegacyOrderDetailTest {
    @get:Rule val backend = LegacyBackend(signedIn = true)
    private val detail = "eas/fos/app/driver-offer/get-detail"
    private val cancel = "eas/fos/app/cargo-source/cargo-source-cancel"

    /**
     * Defaults leave the source unlocked (deposit 1) with no driver offer ({}). Tests raise
     * deposit to 10 to lock the source, or pass a driver object to offer one.
     */
    private fun source(state: Int, type: Int, deposit: Int = 1, driver: String = "{}") = """{"driverInfo":$driver,"sourceInfo":{
        "totalAmount":"1200","beginAddress":{"city":"上海市"},"endAddress":{"city":"苏州市"},"cargoSourceName":"钢材",
        "cargoSourceNumber":"S100","cargoSourceType":$type,"cargoSourceVolume":"3","cargoSourceWeight":"10",
        "departureTime":"2026-12-15 08:00","arrivalTime":"2026-12-16 08:00","loadingType":"一装一卸",
        "paymentMethod":10,"paymentPromiseDays":15,"claimWorth":"","premiumAmountTotal":"","prepaidAmount":"200",
        "prepaidOilCardAmount":"0","serviceAmount":"20","toPayForAmount":"1000","cargoSourceState":$state,
        "needReceipt":0,"receiptPayAmount":"0","addressList":[],"depositAmount":0,"depositState":$deposit}}"""

    /**
     * The source number is the only extra the screen is given, and it is the whole of the detail
     * request body.
     */
    private fun open(): OrderDetailActivity = Robolectric.buildActivity(
        OrderDetailActivity::class.java,
        Intent(backend.app, OrderDetailActivity::class.java).putExtra("cargoSourceNumber", "S100")
    ).setup().get()

    @Test
    fun detailShowsTheSourceAndCancelsIt() {
        backend.answer(detail, source(state = 10, type = 20))
        val activity = open()
        // the form is sent as JSON (GsInterceptor)
        assertEquals("""{"cargoSourceNumber":"S100"}""", backend.request(detail).body.readUtf8())
        assertEquals("S100", activity.findViewById<TextView>(R.id.tv_order_num).text.toString())
        // State 10 reads 待接单, and type 20 labels the second step 司机报价.
        assertEquals("待接单", activity.findViewById<TextView>(R.id.tv_order_state_str).text.toString())
        assertEquals("上海市", activity.findViewById<TextView>(R.id.tv_start_location).text.toString())
        assertEquals("司机报价", activity.findViewById<TextView>(R.id.tv_step_2).text.toString())

        // The cancel button opens a confirm dialog first; only its positive button sends the
        // cancel.
        activity.findViewById<View>(R.id.btn_cancel).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The cancel body must carry the source number S100.
        assertTrue(backend.request(cancel).body.readUtf8().contains("S100"))
        backend.idle()
        // idle delivers the cancel reply, and its toast confirms the cancellation.
        assertEquals("您已取消该订单", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLockedSourceCannotBeCancelled() {
        // depositState 10 locks the source. The cancel tap then shows a toast and sends nothing.
        backend.answer(detail, source(state = 10, type = 20, deposit = 10))
        val activity = open()
        // Reads off the detail request so the reply is applied before the cancel tap.
        backend.request(detail)
        activity.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals("当前订单锁定中", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.noRequestTo(cancel))
    }

    @Test
    fun aCancelledSourceHidesItsActions() {
        backend.answer(detail, source(state = 30, type = 20))
        val activity = open()
        backend.request(detail)
        assertEquals("已取消", activity.findViewById<TextView>(R.id.tv_order_state_str).text.toString())
        // State 30 makes cancel INVISIBLE, which keeps its space, while the bottom bar goes GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btn_cancel).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_linearlayout).visibility)
    }

    @Test
    fun confirmingADriversOfferShowsTheDriverThenCloses() {
        // This driver object makes the source carry an offer. Its driverCode D7 and offerId 88
        // must both reach the confirmation body along with S100.
        backend.answer(detail, source(state = 10, type = 20, driver = """{"driverCode":"D7","offerAmount":"1500","offerId":88,"logo":"",
            "driverRealName":"王师傅","carNumber":"沪A12345"}"""))
        backend.answer("eas/fos/app/cargo-source/driver-offer/confirmation", "{}")
        val activity = open()
        backend.request(detail)
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        val sent = backend.request("eas/fos/app/cargo-source/driver-offer/confirmation").body.readUtf8()
        assertTrue(sent, sent.contains("D7") && sent.contains("88") && sent.contains("S100"))
        backend.idle()
        // If no ConfirmationDialog was shown, the latest toast becomes the failure message, so the
        // failure shows what the screen reported instead.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OrderDetailActivity.ConfirmationDialog>()
            .singleOrNull() ?: throw AssertionError(ShadowToast.getTextOfLatestToast())
        assertEquals("王师傅", dialog.requireView().findViewById<TextView>(R.id.tv_driver_name).text.toString())
        dialog.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        backend.idle()
        // Confirming inside the dialog closes the detail screen.
        assertTrue(activity.isFinishing)
    }
}
