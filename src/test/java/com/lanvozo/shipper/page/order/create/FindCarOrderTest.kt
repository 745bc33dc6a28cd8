/*
 * Covers the two screens reached from a chosen route: quick find-car, which queries the line's
 * agents while it starts, and platform find-car, which releases an order. Both open with the
 * intent from route. It carries the start and end addresses as parcelable lists and the car length
 * and type as JSON strings, so neither screen needs its pickers. Answers are queued on the
 * PostingBackend rule before the setup or click that sends the call. backend.request then waits
 * until that call is recorded and returns its URL and body.
 */
package com.lanvozo.shipper.page.order.create

import android.content.Intent
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.SaveGoodsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FindCarOrderTest {
    @get:Rule val backend = PostingBackend()

    private val from = AddressBean("广东省-广州市-天河区", "体育西路1号", "张三", "13800000000", "440106", "44", "4401")
    private val to = AddressBean("上海市-上海市-浦东新区", "世纪大道1号", "李四", "13900000000", "310115", "31", "3101")

    /**
     * The car lists use the same checked and showText fields that a picked choice carries, each
     * holding a single checked entry.
     */
    private fun route(target: Class<*>) = Intent(RuntimeEnvironment.getApplication(), target)
        .putParcelableArrayListExtra("startAddressList", arrayListOf(from))
        .putParcelableArrayListExtra("endAddressList", arrayListOf(to))
        .putExtra("carLengthList", """[{"checked":true,"showText":"9.6"}]""")
        .putExtra("carTypeList", """[{"checked":true,"showText":"高栏"}]""")

    @Test
    fun quickFindCarListsTheLineAgents() {
        // Queued before buildActivity because the agent query goes out during setup.
        backend.ok("37efddddc0c6", """[{"userId":"U1","name":"顺达物流","phone":"13700000000","currentPrice":"3200"}]""")
        val activity = Robolectric.buildActivity(QuickFindCarActivity::class.java, route(QuickFindCarActivity::class.java))
            .setup().get()
        val query = backend.request("37efddddc0c6").body
        // The query carries "44", the sixth AddressBean value of the start address, as
        // fromAddressId, and the chosen length 9.6.
        assertTrue(query, query.contains("\"fromAddressId\":\"44\"") && query.contains("\"9.6\""))
        val agents = activity.findViewById<RecyclerView>(R.id.agent_list)
        // Rows bind only after the answer is parsed and posted to the main thread, so the looper
        // is pumped until the first view holder exists.
        waitUntil { agents.findViewHolderForAdapterPosition(0) != null }
        assertEquals("顺达物流", agents.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun platformOrderIsReleasedAndShowsTheResult() {
        val controller = Robolectric.buildActivity(PlatformFindCarActivity::class.java, route(PlatformFindCarActivity::class.java)).setup()
        val activity = controller.get()
        // The payment type, start time and goods are written straight into the view model. Only
        // the route comes from the intent.
        activity.mCreateWholeVM.payType.value = PayType.createPayType(1)
        activity.mCreateWholeVM.startTimeLD.value = Date(System.currentTimeMillis() + 3_600_000)
        activity.mCreateWholeVM.saveGoodsInfo.value = SaveGoodsInfo().apply { name = "钢材"; weight = "20"; volume = "30" }
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        activity.findViewById<CompoundButton>(R.id.rb_agent).isChecked = true
        activity.findViewById<CompoundButton>(R.id.rb_driver).isChecked = true
        // The release answer is queued before the submit that sends it.
        backend.ok("8186de3c49f0", "\"S20240101\"")

        activity.findViewById<TextView>(R.id.btn_submit).performClick()
        val release = backend.request("8186de3c49f0").body
        // Both address codes in the body, 440106 and 310115, are the fifth AddressBean values from
        // the route intent.
        assertTrue(release, release.contains("钢材") && release.contains("440106") && release.contains("310115"))
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val result = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(OrderCreateResultActivity::class.java.name, result.component!!.className)
    }
}
