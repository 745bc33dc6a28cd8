/*
 * Shows the results of an order or source search described by a JSON model passed in the launch
 * intent, with pull-to-refresh and cursor-style paging. Each refresh or load-more parses the
 * model, sets pageId from the last loaded row, and asks OrderVM for a page. The wholeOrderList
 * observer then either replaces or appends to orderList, depending on whether pageId was -1, and
 * pushes the list to OrderListAdapter. Row taps open a Flutter detail page or
 * SnatchDetailActivity, while row button taps build a parameter map and hand it to
 * OrderButtonActionHelper. Launched screens report back through one launcher that simply reloads
 * and another that reassigns the picked driver through OrderButtonActionVM.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.QuoteInformation
import com.lanvozo.shipper.bean.SourceAgentHead
import com.lanvozo.shipper.databinding.ActivityOrderSearchResultBinding
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.details.snatch.SnatchDetailActivity
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper
import com.lanvozo.shipper.page.order.help.OrderButtonActionVM
import com.lanvozo.shipper.page.order.model.SearchOrderModel
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.autoLoadFinish
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.google.gson.Gson
import com.weldevo.base.utils.ClientUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OrderSearchResultActivity : JBaseActivity() {

    /**
     * Assigned in onCreate before any observer or request touches it; it is a public lateinit, so
     * reading it before onCreate throws.
     */
    lateinit var mOrderVM: OrderVM
    private lateinit var orderButtonActionVM: OrderButtonActionVM
    private val viewBind: ActivityOrderSearchResultBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderSearchResultBinding.inflate(layoutInflater)
    }
    val orderListAdapter = OrderListAdapter()

    /**
     * Page accumulator: first-page results clear it and load-more results append to it, and the
     * adapter is handed this same list reference after every result.
     */
    val orderList = mutableListOf<OrderItem>()

    /**
     * Driver avatar URL lists keyed by order number, filled from sourceHeadList results and given
     * whole to the adapter; a first-page success clears it.
     */
    val headMap = mutableMapOf<String, List<String>>()
    /**
     * Agent head data keyed by order number, merged from sourceAgentHead results; a first-page
     * success clears it together with headMap.
     */
    val agentHeadMap = mutableMapOf<String, SourceAgentHead>()

    /**
     * Cursor of the request in flight, where -1 means the first page. requestSearchList sets it
     * before calling the view model, and the result callbacks read it again to choose between
     * replacing and appending.
     */
    var pageId: Long = -1
    private var jsonModel = ""

    /**
     * Stays 1 until the first request parses the model; a value of 2 makes row taps open source
     * detail screens, any other value the order detail screen.
     */
    private var searchType = 1

    /**
     * Launcher for actions whose outcome only needs a reload: RESULT_OK triggers autoRefresh,
     * which reaches onRefresh and requests page one, while other result codes leave the list
     * untouched.
     */
    private val baseResultContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewBind.orderRefresh.autoRefresh()
            }
        }

    /**
     * Written by getContact just before the reassign launcher is handed out and read back when
     * that launcher returns: "" for RE_ASSIGN, "1" for ASSIGN_DRIVER.
     */
    private var snatchOrdersTag: String = ""
    private val reAssignContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The two int extras default to 0 when missing from the returned intent, but
                // become null when the result carries no intent at all.
                val selectDriver =
                    result.data?.getParcelableExtra<DriverBean>("selectDriver")
                val owner =
                    result.data?.getParcelableExtra<DriverBean>("otherDriverBean")
                val deadline =
                    result.data?.getIntExtra("paymentPromiseDays", 0)
                val refundType =
                    result.data?.getIntExtra("refundPerformanceBond", 0)
                // Nothing is sent unless a driver with a non-null code came back; a missing owner
                // code or phone is sent as an empty string, and the outcome arrives on
                // orderButtonActionVM.result.
                if (selectDriver != null) {
                    selectDriver.driverCode?.let {
                        orderButtonActionVM.requestResetSourceDriver(
                            it,
                            owner?.driverCode ?: "",
                            snatchOrdersTag,
                            selectDriver.phone ?: "",
                            deadline,
                            refundType
                        )
                    }
                }
            }
        }
    /**
     * Switches on source behaviour: avatar lookups after each loaded page, and appOrderState 1
     * instead of 0 in button action parameters.
     */
    var isSource = false

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * The JSON string is stored unchanged and parsed again on every list request, so it must
         * deserialize to SearchOrderModel with a non-null searchType.
         */
        fun start(context: Context, jsonModel: String) {
            val intent = Intent(context, OrderSearchResultActivity::class.java)
            intent.putExtra("jsonModel", jsonModel)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // Both view models are scoped to this activity, so their LiveData outlives configuration
        // changes of the screen.
        mOrderVM = ViewModelProvider(this).get(OrderVM::class.java)
        orderButtonActionVM = ViewModelProvider(this)[OrderButtonActionVM::class.java]

        jsonModel = intent.getStringExtra("jsonModel") ?: ""

        // Listeners and observers are attached before autoRefresh, so the refresh callback exists
        // when the first load fires and the first page's result has a receiver.
        initEvent()
        addObserver()

        viewBind.orderRefresh.autoRefresh()
    }

    private fun initEvent() {
        viewBind.ivBack.clickWithTrigger {
            finish()
        }
        // A refresh always restarts from page one; a load-more continues from the pageId of the
        // last loaded row.
        viewBind.orderRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestSearchList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestSearchList(false)
            }
        })
        orderListAdapter.setOnItemClickListener { _, _, position ->
            startOrderOrSourceDetailActivity(position)
        }
        setItemButtonAction()
        viewBind.orderContent.adapter = orderListAdapter
        // Row buttons depend on permissions delivered asynchronously; each delivery is passed to
        // the adapter with the flag fixed at true, whatever isNewData says.
        PermissionCheckUtils.getInstance()
            .getButtonPermission(this, object : PermissionCheckUtils.ButtonPermissionListener {
                override fun buttonPermission(
                    buttonPermission: ButtonPermission?,
                    isNewData: Boolean
                ) {
                    orderListAdapter.setButtonPermission(buttonPermission, true)
                }
            })
    }

    private fun addObserver() {
        mOrderVM.wholeOrderList.observe(this) {
            it.hand(object : RemoteDataCall<List<OrderItem>> {
                override fun successCall(data: List<OrderItem>) {
                    //上拉加载数据不足15条时，界面显示加载完成
                    viewBind.orderRefresh
                        .autoLoadFinish(true, pageId == -1L, data.size < 15)
                    // pageId still holds the cursor of the request that produced this data, so -1
                    // marks a fresh first page whose old rows and avatar maps are dropped before
                    // appending.
                    if (pageId == -1L) {
                        headMap.clear()
                        agentHeadMap.clear()
                        orderList.clear()
                    }
                    orderList.addAll(data)

                    // Avatar lookups are requested only for this page's order numbers; their
                    // answers merge into the maps through the observers below.
                    if (isSource) {
                        //数量头像请求
                        mOrderVM.requestSourceDriverPriceHead(data.map { orderItem -> orderItem.number })
                    }

                    orderListAdapter.setList(orderList)

                    // An empty result after a first page hides the list and shows the no-result
                    // view; the early return keeps the visibility reset below from undoing that.
                    if (orderList.isEmpty()) {
                        viewBind.orderRefresh.visibility = View.GONE
                        viewBind.llNoResult.visibility = View.VISIBLE
                        return
                    }
                    viewBind.orderRefresh.visibility = View.VISIBLE
                    viewBind.llNoResult.visibility = View.GONE
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    // The API error is taken from the throwable's cause, so only a wrapped
                    // ApiException produces a toast here.
                    val ex = throwable.cause
                    if (ex is ApiException) {
                        ToastUtils.showShort(ex.msg)
                    }
                    viewBind.orderRefresh
                        .autoLoadFinish(true, pageId == -1L, false)
                    // A failed first page drops the earlier rows so results of a previous load are
                    // not left on screen; a failed later page keeps the rows already loaded.
                    if (pageId == -1L) {
                        headMap.clear()
                        orderList.clear()
                    }
                    orderListAdapter.setList(orderList)

                    // A failure shows the empty view only when no rows remain in orderList.
                    if (orderList.isEmpty()) {
                        viewBind.orderRefresh.visibility = View.GONE
                        viewBind.llNoResult.visibility = View.VISIBLE
                    }
                }
            })
        }
        // Each answer merges into headMap by order number, so entries from earlier pages remain,
        // and the adapter receives the whole map again.
        mOrderVM.sourceHeadList.observe(this) {
            it.hand {
                for (item in it) {
                    headMap[item.number] = item.driverLogoUrlList
                }
                orderListAdapter.setHeadLogoMap(headMap)
            }
        }
        // Same merge as for driver avatars, but storing the whole SourceAgentHead per order
        // number.
        mOrderVM.sourceAgentHead.observe(this) {
            it.hand {
                for (item in it) {
                    agentHeadMap[item.number] = item
                }
                orderListAdapter.setAgentHeadLogoMap(agentHeadMap)
            }
        }


        // A loading view covers the call; success hides it and reloads from page one, failure only
        // hides it.
        orderButtonActionVM.confirmReceiptResult.observe(this) {
            it.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any) {
                    dismissLoading()
                    viewBind.orderRefresh.autoRefresh()

                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }
        // Outcome of requestResetSourceDriver sent from the reassign launcher: success toasts and
        // reloads page one, failure toasts the throwable's message.
        orderButtonActionVM.result.observe(this) {
            it.hand(object : RemoteDataCall<Any> {
                override fun successCall(data: Any) {
                    ToastUtils.showShort("重新指派司机成功！")
                    dismissLoading()
                    viewBind.orderRefresh.autoRefresh()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }
    }

    /**
     * With searchType 2, rows whose type OrderListAdapter.orderType maps to 2 go to
     * SnatchDetailActivity, and other rows go to the Flutter source detail route with number and
     * type. Any other searchType opens the Flutter order detail route with the order number only.
     */
    private fun startOrderOrSourceDetailActivity(position: Int) {
        if (searchType == 2) {
            val source = orderListAdapter.data[position]
            if (OrderListAdapter.orderType(source.type) == 2) {
                //竞价抢单页面
                SnatchDetailActivity.start(
                    this,
                    orderListAdapter.data[position].number,
                    orderListAdapter.data[position].type
                )
            } else {
                val builder =
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/source/source_detail_page")
                val bundle = Bundle()
                bundle.putString("sourceNumber", orderListAdapter.data[position].number)
                bundle.putInt("type", orderListAdapter.data[position].type)
                val intent = builder.addParam(bundle)
                    .build(this)
                startActivity(intent)
            }
        } else {
            val builder =
                WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/order_details/order_details_page")
            val bundle = Bundle()
            bundle.putString("orderNumber", orderListAdapter.data[position].number)
            val intent = builder.addParam(bundle)
                .build(this)
            startActivity(intent)
        }
    }

    /**
     * 去指派报价
     */
    private fun doQuoteCapacityLogic(orderItem: OrderItem, type: String) {
        // The order number, caller-given type and vehicle fields are packed into QuoteInformation
        // and sent as JSON under transRecInfo to the Flutter receive-price route.
        val information =
            QuoteInformation(
                orderItem.number,
                type,
                orderItem.vehicleType,
                orderItem.vehicleLength
            )

        val builder =
            WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/receive_price_page")
        val bundle = Bundle()
        bundle.putString("transRecInfo", Gson().toJson(information))
        val intent = builder.addParam(bundle)
            .build(this)
        // The callback ignores the returned code and data and reloads page one whenever the
        // launched screen comes back.
        SimpResult.getInstance().startActivityForResult(
            this, intent
        ) { _, _ ->
            //刷新数据
            viewBind.orderRefresh.autoRefresh()
        }
    }

    private fun setItemButtonAction() {
        // Only these ids raise child clicks; those not matched by a branch below, the three action
        // views and tvSelectedItemState, fall to the generic branch, which acts only when the
        // view's tag is a ButtonAction.
        orderListAdapter.addChildClickViewIds(
            R.id.tv_action1,
            R.id.tv_action2,
            R.id.tv_action3,
            R.id.ll_bottom,
            R.id.ll_bottom_agent,
            R.id.ll_order_agent_info,
            R.id.tvAppealButton,
            R.id.tvSelectedItemState
        )
        orderListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // getContact maps ASSIGN_AGENT to the base launcher, so a confirmed agent choice
                // just reloads the list.
                R.id.ll_bottom_agent -> {
                    OrderButtonActionHelper.reAssignAgent(
                        this,
                        getContact(ButtonAction.ASSIGN_AGENT),
                        mutableMapOf(
                            "orderNumber" to orderListAdapter.getItem(position).number
                        ),
                        "native/call_record/agent_inquery_list_page"
                    )
                }
                R.id.ll_order_agent_info -> {
                    // Rows without an agent phone do nothing. Otherwise the phone is exchanged for
                    // a private number through a new LiveData observed with this activity, and
                    // dialing happens in its callback.
                    orderListAdapter.getItem(position).agentInfo?.agentPhone?.let {
                        mOrderVM.requestShipperPrivatePhone(it).observe(this) {
                            it.hand {
                                ClientUtils.call(this, it)
                            }
                        }
                    }
                }
                // An approveAppeal value of 20 leads to no action; any other value opens
                // OrderAppealActivity for the row's order.
                R.id.tvAppealButton -> {
                    when (orderListAdapter.getItem(position).approveAppeal) {
                        20 -> {

                        }
                        else -> {
                            OrderAppealActivity.start(
                                this, orderListAdapter.getItem(position).number
                            )
                        }
                    }
                }
                // Same receive-price route as doQuoteCapacityLogic with type "1", but launched
                // without a result callback, so coming back does not reload the list.
                R.id.ll_bottom -> {
                    val information =
                        QuoteInformation(
                            orderListAdapter.getItem(position).number,
                            "1",
                            orderListAdapter.getItem(position).vehicleType,
                            orderListAdapter.getItem(position).vehicleLength
                        )

                    val builder =
                        WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/receive_price_page")
                    val bundle = Bundle()
                    bundle.putString("transRecInfo", Gson().toJson(information))
                    val intent = builder.addParam(bundle)
                        .build(this)
                    startActivity(intent)
                }
                else -> {
                    // The driver identifier falls back to the unregistered driver's phone when
                    // driverCode is null or empty.
                    val driver = DriverBeanParam(
                        orderListAdapter.getItem(position).driverCode?.takeIf { it.isNotEmpty() }
                            ?: orderListAdapter.getItem(position).unregisterDriverPhone,
                        orderListAdapter.getItem(position).driverName
                    )
                    val takeDriver = DriverBeanParam(
                        orderListAdapter.getItem(position).takeDriverCode,
                        orderListAdapter.getItem(position).takeDriverName
                    )
                    // State 5 sends receiptState 1 and type 2; any other state sends the row's own
                    // receiptState and type 1. isBulk is true only when OrderListAdapter.orderType
                    // maps the row type to 4.
                    val params = mutableMapOf(
                        "orderNumber" to orderListAdapter.getItem(position).number,
                        "appOrderState" to if (isSource) 1 else 0,
                        "orderType" to orderType(orderListAdapter.getItem(position)),
                        "driver" to driver,
                        "takeDriver" to takeDriver,
                        "receiptState" to if (orderListAdapter.getItem(position).state == 5) 1
                        else orderListAdapter.getItem(position).receiptState,
                        "type" to if (orderListAdapter.getItem(position).state == 5) 2
                        else 1,
                        //是否是走货（零担）订单
                        "isBulk" to if (OrderListAdapter.orderType(
                                orderListAdapter.getItem(position).type
                            ) == 4
                        ) {
                            true
                        } else {
                            false
                        },
                        "billState" to orderListAdapter.getItem(position).billState,
                        "receivableState" to orderListAdapter.getItem(position).receivableState,
                        "orderState" to orderListAdapter.getItem(position).state,
                    )
                    //如果是走货，批量指派司机，传批量的driver
                    if (OrderListAdapter.orderType(orderListAdapter.getItem(position).type) == 4 && orderListAdapter.getItem(
                            position
                        ).bulkPushDriver != null
                    ) {
                        // The non-null assertion rests on the check just above, which reads
                        // bulkPushDriver from the same adapter item.
                        params["driverCodes"] =
                            orderListAdapter.getItem(position).bulkPushDriver!!
                    }
                    // getContact runs before invokeWithButton, so snatchOrdersTag is already set
                    // by the time a reassign screen can return.
                    val action = view.tag
                    if (action != null && action is ButtonAction) {
                        val contact = getContact(action)
                        OrderButtonActionHelper.invokeWithButton(
                            this,
                            contact,
                            params,
                            action,
                            orderButtonActionVM
                        )
                    }
                }
            }
        }
    }

    /**
     * Collapses raw row types into four groups for the orderType parameter: 11 and 21 give 1, 12
     * and 22 give 2, 13 and 23 give 3, and any other value, say 14, gives 4.
     */
    private fun orderType(item: OrderItem): Int {
        when (item.type) {
            21 -> {
                return 1
            }
            22 -> {
                return 2
            }
            11 -> {
                return 1
            }
            12 -> {
                return 2
            }
            13 -> {
                return 3
            }
            23 -> {
                return 3
            }
            else -> {
                return 4
            }
        }
    }

    /**
     * Besides choosing the launcher, the two driver actions set snatchOrdersTag as a side effect;
     * the value stays until the next such call, so RE_ASSIGN must reset it to empty.
     */
    private fun getContact(buttonAction: ButtonAction): ActivityResultLauncher<Intent> {
        val contact: ActivityResultLauncher<Intent>
        when (buttonAction) {
            ButtonAction.RE_ASSIGN -> {
                snatchOrdersTag = ""
                contact = reAssignContact
            }
            ButtonAction.ASSIGN_DRIVER -> {
                snatchOrdersTag = "1"
                contact = reAssignContact
            }
            else -> {
                contact = baseResultContact
            }
        }
        return contact
    }

    private fun requestSearchList(isRefresh: Boolean) {
        // Example: a refresh, or a load-more with no rows loaded yet, sends -1; a load-more whose
        // last row has pageId 812 sends 812.
        pageId = if (isRefresh || orderList.isEmpty()) {
            -1
        } else {
            orderList.last().pageId
        }
        // The model is parsed again on every request; a null searchType makes the assertion on the
        // next line throw before anything is sent.
        val param = Gson().fromJson(jsonModel, SearchOrderModel::class.java)
        searchType = param.searchType!!
        // Each filter field of the model goes out under its own key, together with the cursor and
        // a fixed page size of 50.
        val map = mapOf(
            "pageId" to pageId,
            "pageSize" to 50,
            "number" to param.number,
            "unionNumber" to param.unionNumber,
            "carCodeList" to param.carCodeList,
            "carNumberList" to param.carNumberList,
            "driverCodeList" to param.driverCodeList,
            "customerName" to param.customerName,
            "cargoName" to param.cargoName,
            "takeDriver" to param.takeDriver,
            "agentCodeList" to param.agentCodeList,
            "fromAddress" to param.fromAddress,
            "toAddress" to param.toAddress,
            "applyState" to param.applyState,
            "startDate" to param.startDate,
            "endDate" to param.endDate,
            "searchType" to param.searchType,
            "stateList" to param.stateList,
        )
        @Suppress("UNCHECKED_CAST")
        mOrderVM.requestNewSearchSourceOrOrderList(map as Map<String, Any>)
    }
}
