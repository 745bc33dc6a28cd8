/*
 * Searches either source listings (tab 0) or orders (tab 1) by keyword and shows the matching
 * pages in a pull-to-refresh list. A search can start from the search button, the keyboard's
 * search key, the quick-search chip, a tab switch or a pull or load-more gesture. Each of these
 * ends in requestSearchList, which works out a page cursor and asks OrderVM for results. The
 * wholeOrderList observer merges each page into orderList. For sources it also requests driver
 * avatars, which come back through two other observers into headMap and agentHeadMap. Item taps
 * open Flutter detail pages, and item buttons go through OrderButtonActionHelper with one of two
 * result launchers. Any successful action re-runs the search from the first page through
 * autoRefresh.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.QuoteInformation
import com.lanvozo.shipper.bean.SourceAgentHead
import com.lanvozo.shipper.databinding.ActivityOrderSearchBinding
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity.WholeFlutterEngineIntentBuilder
import com.lanvozo.shipper.page.order.details.snatch.SnatchDetailActivity
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper
import com.lanvozo.shipper.page.order.help.OrderButtonActionVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM
import com.lanvozo.shipper.utils.TabLayoutHelper
import com.lanvozo.shipper.utils.autoLoadFinish
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.weldevo.base.utils.ClientUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated(message = "废弃")
class OrderSearchActivity : JBaseActivity() {

    /**
     * Lazy without synchronization, because it is only touched on the main thread; the single
     * inflated binding is passed to setContentView and reused everywhere after that.
     */
    private val viewBind: ActivityOrderSearchBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderSearchBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before any listener or observer is registered, so every callback below
     * can rely on it being set.
     */
    lateinit var mOrderVM: OrderVM
    private lateinit var orderButtonActionVM: OrderButtonActionVM
    /**
     * Tab labels by index: position 0 is the source tab and position 1 is the order tab, which the
     * position checks elsewhere rely on.
     */
    private val orderTextArr = arrayOf("货源", "订单")
    /**
     * True only while tab 0 is selected. It starts false to match tab 1 being preselected, and it
     * chooses the list-type argument sent to OrderVM and whether avatars are requested.
     */
    private var isSource = false
    private val orderListAdapter = OrderListAdapter()
    /**
     * Holds every page loaded so far for the current search; it is cleared only when a first-page
     * response (pageId -1) arrives.
     */
    private val orderList: MutableList<OrderItem> = ArrayList()
    /**
     * Both maps are keyed by item number and hold avatar data for source items; each is handed
     * whole to the adapter after every update.
     */
    private val headMap = LinkedHashMap<String, List<String>>()
    private val agentHeadMap = LinkedHashMap<String, SourceAgentHead>()
    /**
     * A value of -1 means "first page"; otherwise it holds the pageId of the last loaded item. It
     * is written before each request and read again when that request's response arrives.
     */
    private var pageId: Long = -1L

    /**
     * Launcher for every button action except driver assignment. A RESULT_OK return triggers
     * autoRefresh, which reaches onRefresh and reloads from the first page.
     */
    private val baseResultContact = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewBind.orderRefresh.autoRefresh()
        }
    }

    /**
     * Written by getContact just before reAssignContact is launched ("1" for ASSIGN_DRIVER, empty
     * for RE_ASSIGN) and read back when that launcher returns.
     */
    private var snatchOrdersTag = ""

    private val reAssignContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectDriver = result.data?.getParcelableExtra<DriverBean>("selectDriver")
                val otherDriver = result.data?.getParcelableExtra<DriverBean>("otherDriverBean")
                // getIntExtra falls back to 0 when the extra is absent; the values are null only
                // if the result carries no data Intent at all.
                val onePaymentDays = result.data?.getIntExtra("paymentPromiseDays", 0)
                val paymentFreeDeposit = result.data?.getIntExtra("refundPerformanceBond", 0)
                // The reassignment is sent only when a selected driver with a non-null code came
                // back. A missing other driver or phone is sent as an empty string.
                selectDriver?.driverCode?.let { createCode ->
                    orderButtonActionVM.requestResetSourceDriver(
                        createCode,
                        otherDriver?.driverCode ?: "",
                        snatchOrdersTag, selectDriver.phone ?: "", onePaymentDays,
                        paymentFreeDeposit
                    )
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // Both view models are scoped to this activity, so their LiveData survives configuration
        // changes together with the observers added below.
        mOrderVM = ViewModelProvider(this)[OrderVM::class.java]
        orderButtonActionVM = ViewModelProvider(this)[OrderButtonActionVM::class.java]
        // Order matters here: initEvent installs the adapter and refresh listener before
        // initTabLayout. Tab 1 is selected before the tab listener exists, so opening the screen
        // does not fire a search, and the list stays empty until the user searches.
        initEvent()
        initTabLayout()
        addObserver()
    }

    private fun initEvent() {
        viewBind.ivBack.clickWithTrigger { finish() }
        viewBind.ivDelete.clickWithTrigger { viewBind.etSearch.setText("") }
        // The search button is given one colour while the field has focus and the other when it
        // loses focus.
        viewBind.etSearch.setOnFocusChangeListener { _, hasFocus ->
            setSearchTextColor(!hasFocus)
        }
        // Asks UdeskVM for parameters tagged with this page's source and observes the answer with
        // this activity as owner; on success it opens the built url in WebViewActivity.
        viewBind.tvPhone.clickWithTrigger {
            val params =
                HashMap<String, Any>().apply { this["pageSource"] = "订单搜索" }
                    .let { UdeskVM.getUdeskVM(this).getUdeskParam(it) }

            params.observe(this) { remoteData ->
                remoteData.handWithToast {
                    WebViewParam().apply { url = UdeskVM.url(it) }
                        .run { startActivity(WebViewActivity.getIntent(this@OrderSearchActivity, this)) }
                }
            }
        }
        viewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The delete icon shows only when there is text, and the quick-search panel shows only
            // when the field is empty.
            override fun afterTextChanged(s: Editable?) {
                viewBind.ivDelete.visibility =
                    if (s?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
                setSearchTextColor(s?.toString().isNullOrEmpty())
                viewBind.fastSearch.visibility =
                    if (viewBind.etSearch.text.isNotEmpty()) View.GONE else View.VISIBLE
            }
        })
        viewBind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // IME_NULL is what an Enter key press reports, so both Enter and the soft
                // keyboard's search action run the search; returning true consumes the event.
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH -> {
                    searchContent()
                    true
                }
                else -> false
            }
        }
        viewBind.tvSearch.clickWithTrigger { searchContent() }
        // A pull refresh restarts at the first page; load more continues from the last loaded
        // item's pageId.
        viewBind.orderRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestSearchList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestSearchList(false)
            }
        })
        // Fills in the one keyword that requestSearchList recognises and sends the extra filter
        // value 1 for, then searches.
        viewBind.tvFast1.clickWithTrigger {
            viewBind.etSearch.setText("未申请付款")
            searchContent()
        }
        orderListAdapter.setOnItemClickListener { _, _, position ->
            startOrderOrSourceDetailActivity(position)
        }
        setItemButtonAction()
        viewBind.orderContent.adapter = orderListAdapter
    }

    private fun searchContent() {
        // Only an empty field is rejected here. Whitespace-only text passes and reaches
        // requestSearchList, where trimming turns it into an empty keyword.
        if (viewBind.etSearch.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
        } else {
            KeyboardUtils.hideSoftInput(viewBind.etSearch)
            viewBind.flTips.visibility = View.GONE
            requestSearchList(true)
        }
    }

    /**
     * True selects R.color.order_money and false selects R.color.color_ff9b00; callers pass true
     * when the field is empty or not focused.
     */
    private fun setSearchTextColor(orange: Boolean) {
        viewBind.tvSearch.setTextColor(
            ContextCompat.getColor(
                this,
                if (orange) R.color.order_money else R.color.color_ff9b00
            )
        )
    }

    private fun initTabLayout() {
        TabLayoutHelper.layoutTab(viewBind.orderTab, orderTextArr, 16F, 14F)
        // Selected before the listener is attached, so this initial selection does not trigger
        // autoRefresh.
        viewBind.orderTab.getTabAt(1)?.select()
        viewBind.orderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab clicks are disabled at once, and both response callbacks re-enable them
                // after 1000 ms, so quick tab switching cannot start overlapping searches.
                setTabEnable(0, false)
                isSource = tab != null && tab.position == 0
                viewBind.fastSearch.visibility =
                    if (tab != null && tab.position == 0) View.GONE else View.VISIBLE
                // autoRefresh leads to onRefresh and then requestSearchList(true), which now
                // carries the updated isSource.
                viewBind.orderRefresh.autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun addObserver() {
        mOrderVM.wholeOrderList.observe(this) {
            it.hand(object : RemoteDataCall<List<OrderItem>> {
                override fun successCall(data: List<OrderItem>) {
                    // The third argument is true when a page holds fewer than 15 items; for
                    // example, a page of 9 passes true and a page of 15 passes false.
                    viewBind.orderRefresh.autoLoadFinish(true, pageId == -1L, data.size < 15)
                    // A first-page response replaces everything, including the avatar maps, so
                    // results from the previous search or tab do not mix in.
                    if (pageId == -1L) {
                        headMap.clear()
                        agentHeadMap.clear()
                        orderList.clear()
                    }
                    orderList.addAll(data)
                    // Avatars are requested only for the numbers in this page; replies are merged
                    // by number into the maps the adapter already holds.
                    if (isSource) {
                        mOrderVM.requestSourceDriverPriceHead(
                            data.map { orderItem -> orderItem.number })
                    }
                    viewBind.etSearch.clearFocus()
                    // The quick-search panel hides once there is any result and returns when the
                    // merged list is empty.
                    viewBind.fastSearch.visibility = if (orderList.size > 0) View.GONE else View.VISIBLE
                    orderListAdapter.setList(orderList)
                    if (orderList.isEmpty()) {
                        viewBind.orderRefresh.visibility = View.GONE
                        viewBind.llNoResult.visibility = View.VISIBLE
                    } else {
                        viewBind.orderRefresh.visibility = View.VISIBLE
                        viewBind.llNoResult.visibility = View.GONE
                    }
                    //防双击
                    setTabEnable(1000, true)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    // On failure the list keeps what it had, unless this was a first-page request;
                    // then headMap and orderList are cleared but agentHeadMap is left as is.
                    viewBind.orderRefresh.autoLoadFinish(true, pageId == -1L, false)
                    if (pageId == -1L) {
                        headMap.clear()
                        orderList.clear()
                    }
                    viewBind.etSearch.clearFocus()
                    orderListAdapter.setList(orderList)
                    //失败了也设置一下
                    setTabEnable(1000, true)
                }

            })
        }
        // 货源添加头像
        mOrderVM.sourceHeadList.observe(this) {
            // A later reply for the same number overwrites the earlier logo list.
            it.hand { response ->
                response.forEach { head -> headMap[head.number] = head.driverLogoUrlList }
                orderListAdapter.setHeadLogoMap(headMap)
            }
        }
        mOrderVM.sourceAgentHead.observe(this) {
            it.hand { response ->
                response.forEach { head -> agentHeadMap[head.number] = head }
                orderListAdapter.setAgentHeadLogoMap(agentHeadMap)
            }
        }
        // The action observers below all follow one pattern: show loading while pending, and
        // dismiss it on success or failure. On success the list reloads from the first page; the
        // three after this one also toast the failure message.
        orderButtonActionVM.confirmReceiptResult.observe(this) {
            it.hand(object : RemoteDataCall<Any?>{
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun successCall(data: Any?) {
                    dismissLoading()
                    viewBind.orderRefresh.autoRefresh()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }
            })
        }
        orderButtonActionVM.result.observe(this) {
            it.hand(object : RemoteDataCall<Any?>{
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun successCall(data: Any?) {
                    // This observer serves the driver reassignment sent from reAssignContact's
                    // callback, so its success toast speaks of reassigning a driver.
                    ToastUtils.showShort("重新指派司机成功！")
                    dismissLoading()
                    viewBind.orderRefresh.autoRefresh()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)


                }
            })
        }
        orderButtonActionVM.openBulkSourceResult.observe(this) {
            it.hand(object : RemoteDataCall<String?> {
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun successCall(data: String?) {
                    dismissLoading()
                    viewBind.orderRefresh.autoRefresh()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
        orderButtonActionVM.closeBulkSourceResult.observe(this) {
            it.hand(object : RemoteDataCall<String?> {
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun successCall(data: String?) {
                    dismissLoading()
                    viewBind.orderRefresh.autoRefresh()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
    }

    /**
     * The target is chosen by the selected tab position rather than isSource. On tab 0, items
     * whose OrderListAdapter.orderType is 2 open SnatchDetailActivity natively, and all other
     * source items open the Flutter source-detail route.
     */
    private fun startOrderOrSourceDetailActivity(position: Int) {
        if (viewBind.orderTab.selectedTabPosition == 0) {
            // 货源
            if (OrderListAdapter.orderType(orderListAdapter.data[position].type) == 2) {
                SnatchDetailActivity.start(
                    this,
                    orderListAdapter.data[position].number,
                    orderListAdapter.data[position].type
                )
            }else{
                // 货源详情
                val engineIntentBuilder = WholeFlutterEngineIntentBuilder("native/module.ui/ui/source/source_detail_page")
                val params = Bundle().apply {
                    putString("sourceNumber", orderListAdapter.data[position].number)
                    putInt("type", orderListAdapter.data[position].type)
                }
                startActivity(engineIntentBuilder.addParam(params).build(this))
            }

        } else {
            // 订单
            val engineIntentBuilder = WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/order_details/order_details_page")
            val params = Bundle().apply {
                putString("orderNumber", orderListAdapter.data[position].number)
            }
            startActivity(engineIntentBuilder.addParam(params).build(this))
        }
    }

    /**
     * Wraps the item in a QuoteInformation, passes it to the Flutter quote page as JSON, and
     * reloads the first page on any return, whatever the result code.
     */
    private fun doQuoteCapacityLogic(item: OrderItem,accessSource: String) {
        val quoteInformation =
            QuoteInformation(item.number, accessSource, item.vehicleType, item.vehicleLength)
        val engineIntentBuilder = WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/receive_price_page")
        val params = Bundle().apply {
            putString("transRecInfo", Gson().toJson(quoteInformation))
        }
        val intent = engineIntentBuilder.addParam(params).build(this)
        SimpResult.getInstance().startActivityForResult(this, intent) { _, _ ->
            requestSearchList(true)
        }

    }

    /**
     * 面板上的按钮点击事件
     */
    private fun setItemButtonAction() {
        // Child clicks are dispatched by view id; every id not matched below falls through to the
        // generic tagged-button handling.
        orderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_bottom -> {
                    // The quote page opened here starts without a result callback, so the list is
                    // not refreshed when it closes.
                    val quoteInformation =
                        QuoteInformation(
                            orderListAdapter.getItem(position).number,
                            "1",
                            orderListAdapter.getItem(position).vehicleType,
                            orderListAdapter.getItem(position).vehicleLength
                        )
                    val engineIntentBuilder = WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/receive_price_page")
                    val params = Bundle().apply {
                        putString("transRecInfo", Gson().toJson(quoteInformation))
                    }
                    startActivity(engineIntentBuilder.addParam(params).build(this))
                }
                // ASSIGN_AGENT is not matched in getContact, so the agent page returns through
                // baseResultContact and refreshes the list on RESULT_OK.
                R.id.ll_bottom_agent -> {
                    OrderButtonActionHelper.reAssignAgent(
                        this, getContact(ButtonAction.ASSIGN_AGENT),
                        mutableMapOf("orderNumber" to (orderListAdapter.getItem(position).number)),
                        "native/call_record/agent_inquery_list_page"
                    )
                }
                R.id.ll_order_agent_info -> {
                    orderListAdapter.getItem(position).agentInfo?.agentPhone?.let {
                        // Fetches a phone number for the agent's phone through the view model and
                        // dials it once it arrives; nothing happens when the item has no agent
                        // phone.
                        mOrderVM.requestShipperPrivatePhone(it).observe(this){
                            it.hand { phone ->
                                ClientUtils.call(this, phone)
                            }
                        }
                    }
                }
                else -> {
                    // When driverCode is null or empty, the unregistered driver's phone is sent in
                    // its place.
                    val makeDriverParams = DriverBeanParam(
                        if (orderListAdapter.getItem(position).driverCode.isNullOrEmpty())
                            orderListAdapter.getItem(position).unregisterDriverPhone
                        else orderListAdapter.getItem(position).driverCode,
                        orderListAdapter.getItem(position).driverName
                    )
                    val makeTakeDriverParams = DriverBeanParam(
                        orderListAdapter.getItem(position).takeDriverCode,
                        orderListAdapter.getItem(position).takeDriverName)
                    // 此处状态有两种情况：一种是全部订单的订单状态，第二种是货源的申请付款状态
                    val map = mutableMapOf<String, Any?>(
                        "orderNumber" to orderListAdapter.getItem(position).number,
                        "appOrderState" to if (isSource) 1 else 0,
                        "orderType" to orderType(orderListAdapter.getItem(position)),
                        "driver" to makeDriverParams,
                        "takeDriver" to makeTakeDriverParams,
                        "receiptState" to (if (orderListAdapter.getItem(position).state == 5) 1 else orderListAdapter.getItem(
                            position
                        ).receiptState),
                        "type" to (if (orderListAdapter.getItem(position).state != 5) 1 else 2),
                        "isBulk" to if (OrderListAdapter.orderType(orderListAdapter.getItem(position).type) == 4) true else false,
                        "billState" to orderListAdapter.getItem(position).billState,
                        "receivableState" to orderListAdapter.getItem(position).receivableState,
                        "orderState" to orderListAdapter.getItem(position).state,
                    )
                    // driverCodes is added only for items whose adapter type maps to 4 and that
                    // have a non-null bulkPushDriver list.
                    if (OrderListAdapter.orderType(orderListAdapter.getItem(position).type) == 4
                        && orderListAdapter.getItem(position).bulkPushDriver != null
                    ) {
                        map["driverCodes"] = orderListAdapter.getItem(position).bulkPushDriver!!
                    }
                    // Only views tagged with a ButtonAction do anything. getContact runs before
                    // the helper, so snatchOrdersTag is already set when a reassignment launcher
                    // returns.
                    if (view.tag != null && view.tag is ButtonAction) {
                        OrderButtonActionHelper.invokeWithButton(this,
                            getContact(view.tag as ButtonAction),
                            map,
                            view.tag as ButtonAction,
                            orderButtonActionVM)
                    }
                }
            }
        }
    }

    //1-订单类型，1-整车、2-卡班、3-多点 4-拉直
    private fun orderType(item: OrderItem): Int {
        // This local mapping feeds the orderType entry of the action map; for example, 21 gives 1,
        // 23 gives 3, and any unlisted code such as 99 gives 4. It is separate from
        // OrderListAdapter.orderType, which the other checks use.
        return when (item.type) {
            11, 21 -> 1 // 整车
            12, 22 -> 2 // 卡班
            13, 23 -> 3 // 多点
            else -> 4 // 拉直
        }
    }

    /**
     * Has a side effect: it records snatchOrdersTag for the two driver actions, so it must be
     * called only right before the returned launcher is used.
     */
    private fun getContact(buttonAction: ButtonAction): ActivityResultLauncher<Intent> {
        return when (buttonAction) {
            ButtonAction.ASSIGN_DRIVER -> {
                snatchOrdersTag = "1"
                reAssignContact
            }
            ButtonAction.RE_ASSIGN -> {
                snatchOrdersTag = ""
                reAssignContact
            }
            else -> baseResultContact
        }
    }

    private fun requestSearchList(refresh: Boolean) {
        // For example, load more with 20 items loaded sends the 20th item's pageId, while load
        // more on an empty list falls back to -1 and is treated as a first page.
        pageId = if (refresh || orderList.isEmpty()) -1 else orderList.last().pageId
        // The third argument is 1 for the order tab and 0 for sources; the last is 1 only for the
        // quick-search keyword and null otherwise.
        val keyword = viewBind.etSearch.text?.trim().toString()
        mOrderVM.requestSearchSourceOrOrderList(
            pageId,
            keyword,
            if (!isSource) 1 else 0,
            if (keyword == "未申请付款") 1 else null
        )
    }

    /**
     * 防止双击
     */
    private fun setTabEnable(time: Long, enable: Boolean) {
        // The coroutine runs in lifecycleScope, so it is cancelled with the activity and never
        // touches the tab after destruction.
        lifecycleScope.launch {
            delay(time)
            TabLayoutHelper.setTabCanClick(viewBind.orderTab, enable)
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; the first search waits for user input.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OrderSearchActivity::class.java))
        }

    }
}
