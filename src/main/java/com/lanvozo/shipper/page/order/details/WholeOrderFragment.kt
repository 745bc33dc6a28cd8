/*
 * Displays a paged order list filtered by one of six status tabs, with drop-down filter popups,
 * per-row action buttons and multi-select bulk payment and sign-off. Selecting a tab maps its
 * position to appOrderState, clears the rows and calls refreshData, which resets pageId and asks
 * OrderVM for the first page; load-more sends the last row's pageId as the cursor. Responses
 * arrive through LiveData observers registered in addObserver and are handed to callback objects
 * constructed with this. Row buttons build a parameter map and either run an assignment pre-check
 * or pass it to OrderButtonActionHelper with a result launcher chosen by getContact. EventBus
 * events switch tabs, force a reload or refresh after a token change.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.ChangeOrderTab
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.QuoteInformation
import com.lanvozo.shipper.bean.SourceAgentHead
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.bean.WholeListRefresh
import com.lanvozo.shipper.customview.AddressSearchPopupWindow
import com.lanvozo.shipper.customview.DriverSearchPopupWindow
import com.lanvozo.shipper.customview.PlateSearchPopupWindow
import com.lanvozo.shipper.databinding.FragmentWholeOrderBinding
import com.lanvozo.shipper.dialog.NormalNoticeDialog
import com.lanvozo.shipper.dialog.TipDialog
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.SelectDriverDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity.WholeFlutterEngineIntentBuilder
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.details.snatch.SnatchDetailActivity
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper
import com.lanvozo.shipper.page.order.help.OrderButtonActionVM
import com.lanvozo.shipper.page.order.unpublish.UnPublishListActivity
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.StringUtils
import com.lanvozo.shipper.utils.TabLayoutHelper
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jm.shipper.JMFlutterActivity.JMCachedEngineIntentBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 * Acts as the button-permission listener and as the adapter's selection listener, so permissions
 * arrive through buttonPermission and selection counts through itemSelect.
 */
class WholeOrderFragment : JBaseFragment(), PermissionCheckUtils.ButtonPermissionListener, DataItemSelectListener {
    /**
     * The binding comes from the delegate using WholeOrderBindingFactory; the layout itself is
     * inflated in onCreateView, so viewBind is read only from onViewCreated on.
     */
    internal val viewBind: FragmentWholeOrderBinding by FragmentViewBindingDelegate(this, { WholeOrderBindingFactory()(it) as FragmentWholeOrderBinding }, null)

    /**
     * Tab labels in display order; onTabSelected turns positions 0 to 5 into appOrderState 1, 8,
     * 7, 3, 4 and 5.
     */
    private val orderTextArr =
        arrayOf("待接单", "待发车", "运输中", "待签收", "已完成", "已取消")

    /**
     * The adapter gets this as its DataItemSelectListener, which is how selection changes reach
     * itemSelect.
     */
    internal val orderListAdapter = OrderListAdapter(this)
    /**
     * Handed to the adapter once in initView; its last element supplies the paging cursor for
     * load-more.
     */
    internal val orderList: MutableList<OrderItem> = ArrayList()
    internal val headMap: MutableMap<String, List<String>> = LinkedHashMap()
    internal val agentHeadMap: MutableMap<String, SourceAgentHead> = LinkedHashMap()
    /**
     * A value of -1 asks for the first page; refreshData resets it to -1 and onLoadMore replaces
     * it with the last row's pageId.
     */
    internal var pageId: Long = -1
    internal var appOrderState = 1 //app订单状态 1待接单 8待发车 7运输中 3待签收 4已完成 5已取消
    /**
     * Either empty or "1"; set by getContact and sent with requestResetSourceDriver when the
     * assign page returns a driver.
     */
    private var snatchOrders = ""
    /**
     * Number of the row whose action button was tapped last; it is reported as cargoSourceNumber
     * in the assign statistics events.
     */
    private var orderNumber = ""
    /**
     * Parameter map of the last tapped action row, stored before the asynchronous assign check so
     * the check's result can still refer to that row.
     */
    internal var assignDriverParams: Map<String, Any?> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun newInstance(): WholeOrderFragment {
            return WholeOrderFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate and unregistration in onDestroy. Events can therefore
        // arrive while there is no view, so handlers touching viewBind check for the view first.
        EventBus.getDefault().register(this)
        setPageName("整车订单")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whole_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both VMs are scoped to the fragment. The LiveData below is observed with the view
        // lifecycle as owner, so observers are removed when the view is destroyed.
        mOrderVM = ViewModelProvider(this)[OrderVM::class.java]
        orderButtonActionVM =
            ViewModelProvider(this).get(OrderButtonActionVM::class.java)
        // The permission result comes back through buttonPermission and is forwarded to the
        // adapter.
        PermissionCheckUtils.getInstance().getButtonPermission(requireActivity(), this, false)
        // Observers are registered before initTabLayout, which may select a tab and start a list
        // request whose response needs a receiver.
        addObserver()
        initTabLayout()
        initView()
    }

    //设置emptyView文字
    fun setEmptyViewText(content: String) {
        // The safe calls make this a no-op while the adapter has no empty layout or that layout
        // lacks the text view.
        orderListAdapter.emptyLayout?.findViewById<TextView>(R.id.textView31)?.text = content
    }

    private fun initView() {
        // The first tap adds every current row to the selection with addAllList and relabels the
        // toggle; the second tap undoes it with removeAll. itemSelect also resets the toggle when
        // the count reaches zero.
        viewBind.tvSelectState.clickWithTrigger {
            viewBind.tvSelectState.isSelected=!viewBind.tvSelectState.isSelected
            if (viewBind.tvSelectState.isSelected){
                viewBind.tvSelectState.text = "取消"
                orderListAdapter.addAllList(orderListAdapter.data)
            }else{
                viewBind.tvSelectState.text = "全选"
                orderListAdapter.removeAll()
            }
        }

        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With an empty list the previous pageId is sent again, which is -1 right after a
                // refresh.
                if (orderList.isNotEmpty()) {
                    pageId = orderList.last().pageId
                }
                requestOrderList()
            }
        })
        // The adapter receives orderList here; later changes go through the adapter's data.
        orderListAdapter.setList(orderList)
        viewBind.orderContent.adapter = orderListAdapter
        setItemButtonAction()

        // Opens the search page by route on a cached Flutter engine.
        viewBind.lineFilterClick.clickWithTrigger {
            startActivity(
                JMCachedEngineIntentBuilder("native/order/order_search_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(requireContext())
            )
        }
        viewBind.lineDriverClick.clickWithTrigger {
            // Each of the four filter headers colours its own title orange with an up arrow and
            // resets the other three to dark with down arrows before its popup opens.
            viewBind.tvDriverTitle.setTextColor("#F97B24".toColorInt())
            viewBind.tvCarNumberTitle.setTextColor("#121212".toColorInt())
            viewBind.tvStartAddressTitle.setTextColor("#121212".toColorInt())
            viewBind.tvEndAddressTitle.setTextColor("#121212".toColorInt())
            viewBind.ivDriverTitle.setImageResource(R.mipmap.search_up_icon)
            viewBind.ivCarNumberTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivStartAddressTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivEndAddressTitle.setImageResource(R.mipmap.search_down_icon)
            // The popup height is the screen height minus the filter row's window y, so it fills
            // the screen below that row; for example a 2000 px screen with the row at y 300 gives
            // 1700 px. It drops down under linSearch.
            DriverSearchPopupWindow(
                requireActivity() as MainActivity,
                ScreenUtils.getScreenHeight(requireActivity()) - getViewYPosition(),
                mOrderVM,
                DriverSearchResultCall(this),
                WholeOrderPopWindowCallback(this),
                DriverTitleDismissListener(this),
                getViewYPosition(),
                viewBind.linSearch.height
            ).apply {
                animationStyle = R.style.PopupAnimation
                showAsDropDown(viewBind.linSearch)
            }
        }
        viewBind.lineCarNumberClick.clickWithTrigger {
            viewBind.tvCarNumberTitle.setTextColor("#F97B24".toColorInt())
            viewBind.tvDriverTitle.setTextColor("#121212".toColorInt())
            viewBind.tvStartAddressTitle.setTextColor("#121212".toColorInt())
            viewBind.tvEndAddressTitle.setTextColor("#121212".toColorInt())
            viewBind.ivCarNumberTitle.setImageResource(R.mipmap.search_up_icon)
            viewBind.ivDriverTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivStartAddressTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivEndAddressTitle.setImageResource(R.mipmap.search_down_icon)
            PlateSearchPopupWindow(
                requireActivity(),
                ScreenUtils.getScreenHeight(requireActivity()) - getViewYPosition(),
                mOrderVM,
                CarNumberSearchCallBack(this),
                CarNumberPopupSelectCallBack(this),
                CarNumberTitleDismissListener(this),
                getViewYPosition(),
                viewBind.linSearch.height
            ).apply {
                animationStyle = R.style.PopupAnimation
                showAsDropDown(viewBind.linSearch)
            }
        }
        viewBind.lineStartAddressClick.clickWithTrigger {
            viewBind.tvStartAddressTitle.setTextColor("#F97B24".toColorInt())
            viewBind.tvDriverTitle.setTextColor("#121212".toColorInt())
            viewBind.tvCarNumberTitle.setTextColor("#121212".toColorInt())
            viewBind.tvEndAddressTitle.setTextColor("#121212".toColorInt())
            viewBind.ivStartAddressTitle.setImageResource(R.mipmap.search_up_icon)
            viewBind.ivCarNumberTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivDriverTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivEndAddressTitle.setImageResource(R.mipmap.search_down_icon)
            // The start- and end-address filters share AddressSearchPopupWindow and differ only in
            // the callback objects passed to it.
            AddressSearchPopupWindow(requireActivity(),
                ScreenUtils.getScreenHeight(requireActivity()) - getViewYPosition(),
                StartAddressSearchCallBack(this),
                StartAddressPopupSelectCallBack(this),
                StartAddressTitleDismissListener(this),
                getViewYPosition(),
                viewBind.linSearch.height
            ).apply {
                animationStyle = R.style.PopupAnimation
                showAsDropDown(viewBind.linSearch)
            }
        }
        viewBind.lineEndAddressClick.clickWithTrigger {
            viewBind.tvEndAddressTitle.setTextColor("#F97B24".toColorInt())
            viewBind.tvDriverTitle.setTextColor("#121212".toColorInt())
            viewBind.tvCarNumberTitle.setTextColor("#121212".toColorInt())
            viewBind.tvStartAddressTitle.setTextColor("#121212".toColorInt())
            viewBind.ivEndAddressTitle.setImageResource(R.mipmap.search_up_icon)
            viewBind.ivCarNumberTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivDriverTitle.setImageResource(R.mipmap.search_down_icon)
            viewBind.ivStartAddressTitle.setImageResource(R.mipmap.search_down_icon)
            AddressSearchPopupWindow(requireActivity(),
                ScreenUtils.getScreenHeight(requireActivity()) - getViewYPosition(),
                EndAddressSearchCallBack(this),
                EndAddressPopupSelectCallBack(this),
                EndAddressTitleDismissListener(this),
                getViewYPosition(),
                viewBind.linSearch.height
            ).apply {
                animationStyle = R.style.PopupAnimation
                showAsDropDown(viewBind.linSearch)
            }
        }
        // A row tap opens a detail page chosen by the current tab.
        orderListAdapter.setOnItemClickListener { _, _, position ->
            startOrderOrSourceDetailActivity(position)
        }
    }

    /**
     * Cached window y of the filter row; 0 means it has not been measured yet.
     */
    private var yNumber = 0
    /**
     * Measures once and caches the result; if the view still reports y 0, for example before
     * layout, nothing is cached and the next call measures again.
     */
    fun getViewYPosition(): Int {
        if (yNumber == 0) {
            yNumber = intArrayOf(0, 0).let {
                viewBind.lineDriverClick.getLocationInWindow(it)
                it[1]
            }
        }
        return yNumber
    }

    fun refreshData() {
        // Resetting to -1 restarts paging; the loading text stays in the empty view until the list
        // response is handled.
        pageId = -1
        setEmptyViewText("加载中...")
        requestOrderList()
        // Only the first tab shows the unpublished header, so only it asks for the count.
        if (tabPosition == 0) {
            mOrderVM.requestUnpublishedNumber()
        }
        PermissionCheckUtils.getInstance().getButtonPermission(requireActivity())
    }

    private fun startOrderOrSourceDetailActivity(position: Int) {
        // Taps on positions past the current data are ignored.
        if (position >= orderListAdapter.data.size) return
        PermissionCheckUtils.getInstance().getButtonPermission(requireActivity())
        // On the first tab, rows the adapter's orderType classifies as 2 open the native snatch
        // detail and others open the Flutter source detail with number and type; every other tab
        // opens the order details page by orderNumber.
        if (viewBind.orderTab.selectedTabPosition == 0) {
            if (OrderListAdapter.orderType(orderListAdapter.data[position].type) == 2) {
                //抢单详情
                SnatchDetailActivity.start(
                    requireActivity(),
                    orderListAdapter.data[position].number,
                    orderListAdapter.data[position].type
                )
            } else {
                startActivity(
                    WholeFlutterEngineIntentBuilder("native/module.ui/ui/source/source_detail_page")
                        .addParam(Bundle().apply {
                            putString(
                                "sourceNumber",
                                orderListAdapter.data[position].number
                            )
                            putInt("type", orderListAdapter.data[position].type)
                        }).build(requireContext())
                )
            }
        } else {
            startActivity(
                WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/order_details/order_details_page")
                    .addParam(Bundle().apply {
                        putString(
                            "orderNumber",
                            orderListAdapter.data[position].number
                        )
                    }).build(requireActivity())
            )
        }
    }
    private fun setItemButtonAction() {
        // The same position guard applies; each branch below reads its row through
        // getItem(position).
        orderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position >= orderListAdapter.data.size) return@setOnItemChildClickListener
            when (view.id) {
                // getContact(ASSIGN_AGENT) falls through to baseResultContact, so an OK result
                // from the agent page auto-refreshes the list.
                R.id.ll_bottom_agent -> {
                    BuriedStatisticsManager.getInstance().sendEventObj(
                        requireContext(),
                        "OrderReceived_Phone_click",
                        mutableMapOf<String, Any>(
                            "source" to "已收到X个经纪人电话-点击",
                            "pageName" to "订单列表-待接单"
                        )
                    )
                    OrderButtonActionHelper.reAssignAgent(
                        requireActivity(),
                        getContact(ButtonAction.ASSIGN_AGENT),
                        mutableMapOf<String, Any>(
                            "orderNumber" to orderListAdapter.getItem(position).number
                        ),
                        "native/call_record/agent_inquery_list_page"
                    )
                }
                R.id.ll_order_agent_info -> {
                    // Runs only when the row has an agent phone; the VM's answer is observed with
                    // the activity as owner and a success goes to PrivatePhoneCallAction.
                    orderListAdapter.getItem(position).agentInfo?.agentPhone?.let {
                        mOrderVM.requestShipperPrivatePhone(it).observe(requireActivity()) { data ->
                            data.hand(successCall = PrivatePhoneCallAction(this))
                        }
                    }
                }
                R.id.tvAppealButton -> {
                    //申诉
                    val approveAppeal = orderListAdapter.getItem(position).approveAppeal
                    // An approveAppeal of 20 blocks the appeal page; null or any other value opens
                    // it.
                    if (approveAppeal != null && approveAppeal == 20) return@setOnItemChildClickListener
                    OrderAppealActivity.start(
                        requireContext(),
                        orderListAdapter.getItem(position).number
                    )
                }
                // The list reloads only when the confirm page returns RESULT_OK.
                R.id.tvConfirmButton -> {
                    //改单确认
                    SimpResult.getInstance().startActivityForResult(
                        requireActivity(),
                        WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/confirm_modify_order_page")
                            .addParam(Bundle().apply {
                                putString("orderNumber", orderListAdapter.getItem(position).number)
                                putInt("type", orderListAdapter.getItem(position).type)
                            }).build(requireContext())
                    ) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            refreshData()
                        }
                    }

                }

                R.id.tvSelectedItemState->{

                    // Toggles this one row: it is removed when already selected and added
                    // otherwise; the adapter then reports the new count through itemSelect.
                    if (orderListAdapter.hasCurrentData(orderListAdapter.getItem(position))){
                        orderListAdapter.removeSelectData(orderListAdapter.getItem(position))
                    }else{
                        orderListAdapter.addSelectData(orderListAdapter.getItem(position))
                    }
                }

                else -> {
                    // Any child view not matched above is treated as an action button. The driver
                    // id falls back to unregisterDriverPhone when driverCode is null or empty, so
                    // an unregistered driver still carries an identifier.
                    val driver = DriverBeanParam(
                        if (orderListAdapter.getItem(position).driverCode.isNullOrEmpty())
                            orderListAdapter.getItem(position).unregisterDriverPhone
                        else orderListAdapter.getItem(position).driverCode,
                        orderListAdapter.getItem(position).driverName
                    )

                    val takeDriver = DriverBeanParam(
                        orderListAdapter.getItem(position).takeDriverCode,
                        orderListAdapter.getItem(position).takeDriverName
                    )
                    // receiptState is forced to 1 when the row state is 5; type is 2 on the
                    // appOrderState 4 tab and 1 otherwise. hasDeposit is true only for a bond with
                    // a non-null amount other than zero; compareTo ignores scale, so 0.00 also
                    // counts as no deposit.
                    val param = mutableMapOf<String, Any?>(
                        "orderNumber" to orderListAdapter.getItem(position).number,
                        "callPhone" to (orderListAdapter.getItem(position).driverPhone ?: ""),
                        "appOrderState" to appOrderState,
                        "orderType" to orderType(orderListAdapter.getItem(position)),
                        "driver" to driver,
                        "receiptState" to if (orderListAdapter.getItem(position).state == 5) 1 else orderListAdapter.getItem(
                            position
                        ).receiptState,
                        "takeDriver" to takeDriver,
                        "type" to if (appOrderState == 4) 2 else 1,
                        "isBulk" to (OrderListAdapter.orderType(orderListAdapter.getItem(position).type) == 4),//是否是大宗的运输单
                        "billState" to orderListAdapter.getItem(position).billState,
                        "receivableState" to orderListAdapter.getItem(position).receivableState,
                        "orderState" to orderListAdapter.getItem(position).state,
                        "hasDeposit" to (orderListAdapter.getItem(position).performanceBond != null
                                && orderListAdapter.getItem(position).performanceBond!!.performanceBondAmount != null
                                && orderListAdapter.getItem(position).performanceBond!!.performanceBondAmount!!
                            .compareTo(BigDecimal("0")) != 0)
                    )
                    orderNumber = param["orderNumber"].toString()
                    // For rows the adapter classifies as 4 that carry bulkPushDriver, that value
                    // is added as driverCodes.
                    if (OrderListAdapter.orderType(orderListAdapter.getItem(position).type) == 4
                        && orderListAdapter.getItem(position).bulkPushDriver != null
                    ) {
                        //大宗指派司机，需要多传一个字段 driverCodes
                        orderListAdapter.getItem(position).bulkPushDriver?.let {
                            param.put("driverCodes", it)
                        }
                    }
                    // The cast fails unless the tapped view's tag holds a ButtonAction, so every
                    // such button must be tagged by the adapter.
                    val buttonAction = view.tag as ButtonAction
                    // Both values are kept on the fragment because checkAssignDriver answers later
                    // through createOrDeleteDriverResult.
                    assignDriverParams = param
                    assignDriverButtonAction = buttonAction
                    when (buttonAction) {
                        // Assignment needs a freight total: when freightTotal is empty a tip
                        // dialog offers the quote page with type "11", otherwise the assign check
                        // starts. The statistics event is sent either way and the method returns
                        // before invokeWithButton.
                        ButtonAction.ASSIGN_DRIVER -> { //指派司机特殊处理
                            val orderItem = orderListAdapter.getItem(position)
                            if (StringUtils.isEmpty(orderItem.freightTotal)) {
                                val dialog = TipDialog(
                                    requireContext(), "提示", "请先填写运费，再指派司机",
                                    "去填写", "取消", {
                                        doQuoteCapacityLogic(orderItem, "11")
                                    }
                                )
                                dialog.show()
                            } else {
                                orderButtonActionVM.checkAssignDriver(orderItem.number)
                            }
                            BuriedStatisticsManager.getInstance().sendEventObj(
                                requireContext(),
                                "OrderReceived_Assign_click",
                                mutableMapOf<String, Any>(
                                    "source" to "订单列表-待接单-指派司机-点击",
                                    "cargoSourceNumber" to orderNumber
                                )
                            )
                            return@setOnItemChildClickListener
                        }
                        // Reassignment skips the freight check and goes straight to the assign
                        // check.
                        ButtonAction.RE_ASSIGN->{
                            val orderItem = orderListAdapter.getItem(position)
                            orderButtonActionVM.checkAssignDriver(orderItem.number)
                            BuriedStatisticsManager.getInstance().sendEventObj(
                                requireContext(),
                                "OrderReceived_NewAssign_click",
                                mutableMapOf<String,Any>(
                                    "source" to "订单列表-待接单-重新指派-点击",
                                    "cargoSourceNumber" to orderNumber
                                )
                            )
                            return@setOnItemChildClickListener
                        }
                        else -> {}
                    }
                    // All other actions go to the helper with the launcher from getContact, which
                    // also resets snatchOrders to empty for these actions.
                    OrderButtonActionHelper.invokeWithButton(
                        requireActivity(),
                        getContact(buttonAction),
                        param, buttonAction, orderButtonActionVM
                    )
                }
            }
        }
    }

    //运价逻辑
    private fun doQuoteCapacityLogic(orderItem: OrderItem, type: String) {
        // The quote details are serialised with Gson and passed to the Flutter page as the JSON
        // string transRecInfo.
        val information = QuoteInformation(
            orderItem.number,
            type,
            orderItem.vehicleType,
            orderItem.vehicleLength
        )
        // Unlike the confirm-order path, the list reloads whatever result code the quote page
        // returns.
        SimpResult.getInstance().startActivityForResult(this,
            WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/receive_price_page")
                .addParam(Bundle().apply {
                    putString("transRecInfo", Gson().toJson(information))
                })
                .build(requireContext())) { resultCode, data ->
            refreshData()
        }
    }

    /**
     * Type codes map as 11 and 21 to 1, 12 and 22 to 2, 13 and 23 to 3, and anything else to 4;
     * for example type 22 sends orderType 2 and type 31 sends 4.
     */
    private fun orderType(orderItem: OrderItem): Int {
        return when (orderItem.type) {
            11 -> 1
            12 -> 2
            13 -> 3
            21 -> 1
            22 -> 2
            23 -> 3
            else -> 4
        }
    }

    /**
     * Both launchers are registered in property initialisers, which run while the fragment is
     * constructed, before it is created, as the Activity Result API requires. An OK result
     * triggers autoRefresh, which reaches refreshData through onRefresh.
     */
    private val baseResultContact = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewBind.refreshLayout.autoRefresh()
        }
    }

    //重新指派
    private val reAssignContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The reset request is sent only when a selected driver with a driverCode comes back;
            // a missing other driver becomes "", and both ints are null only when the result
            // carries no intent.
            if (it.resultCode == Activity.RESULT_OK) {
                val selectDriver = it.data?.getParcelableExtra<DriverBean>("selectDriver")
                val takeDriver = it.data?.getParcelableExtra<DriverBean>("otherDriverBean")
                val paymentPromiseDays = it.data?.getIntExtra("paymentPromiseDays", 0)
                val refundPerformanceBond = it.data?.getIntExtra("refundPerformanceBond", 0)
                if (selectDriver != null)
                    selectDriver.driverCode?.let { driverCode ->
                        orderButtonActionVM.requestResetSourceDriver(
                            driverCode,
                            takeDriver?.driverCode ?: "",
                            snatchOrders,
                            selectDriver.phone.orEmpty(),
                            paymentPromiseDays, refundPerformanceBond
                        )
                    }
            }
        }

    /**
     * Set on the first action-button tap; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var assignDriverButtonAction: ButtonAction

    private var headerView: View? = null

    /**
     * Both VMs are assigned in onViewCreated and must not be read before it.
     */
    internal lateinit var mOrderVM: OrderVM
    internal lateinit var orderButtonActionVM: OrderButtonActionVM

    /**
     * Call this right before launching, since it rewrites snatchOrders: ASSIGN_DRIVER sets "1" and
     * uses reAssignContact, RE_ASSIGN leaves "" and uses reAssignContact, and every other action
     * leaves "" and uses baseResultContact.
     */
    internal fun getContact(buttonAction: ButtonAction): ActivityResultLauncher<Intent> {
        snatchOrders = ""
        return when (buttonAction) {
            ButtonAction.ASSIGN_DRIVER -> {
                //指派司机
                snatchOrders = "1"
                reAssignContact
            }

            ButtonAction.RE_ASSIGN -> reAssignContact
            else -> baseResultContact
        }
    }

    /**
     * Runs in lifecycleScope, so the job is cancelled with the fragment; after delay milliseconds
     * each tab view's clickability is set to canClick.
     */
    internal fun setTabEnable(delay: Long, canClick: Boolean) {
        lifecycleScope.launch {
            kotlinx.coroutines.delay(delay)
            for (i in 0 until viewBind.orderTab.tabCount) {
                viewBind.orderTab.getTabAt(i)?.view?.isClickable = canClick
            }
        }
    }

    private fun addObserver() {
        // List responses for every tab and page are handled by WholeOrderListCall.
        mOrderVM.wholeOrderList.observe(viewLifecycleOwner) {
            //订单列表
            it.hand(WholeOrderListCall(this))
        }
        mOrderVM.sourceHeadList.observe(viewLifecycleOwner) {
            it.hand(successCall = DriverHeadMapUpdater(this))
        }
        mOrderVM.sourceAgentHead.observe(viewLifecycleOwner) {
            it.hand(successCall = AgentHeadMapUpdater(this))
        }
        orderButtonActionVM.confirmReceiptResult.observe(viewLifecycleOwner) {
            // A successful receipt confirmation shows a toast and auto-refreshes through the
            // refresh layout.
            it.hand(successCall = {
                Toast.makeText(requireContext(), "提交成功", Toast.LENGTH_SHORT).show()
                viewBind.refreshLayout.autoRefresh()
            })
        }
        // Generic action results show a toast and call refreshData directly.
        orderButtonActionVM.result.observe(viewLifecycleOwner) {
            it.hand(successCall = {
                Toast.makeText(requireContext(), "提交成功", Toast.LENGTH_SHORT).show()
                refreshData()
            })
        }
        orderButtonActionVM.snatchOrdersResult.observe(viewLifecycleOwner) {
            it.hand(WholeOrderRefreshAnyCall(this))
        }
        mOrderVM.unpublishedNumber.observe(viewLifecycleOwner) {
            it.hand(UnpublishedCountCall(this))
        }
        // A passed assignment check opens the assign page for the row that was tapped.
        orderButtonActionVM.createOrDeleteDriverResult.observe(viewLifecycleOwner) {
            it.handWithToast(AssignDriverActionInvoker(this))
        }
        mOrderVM.batchSignResult.observe(viewLifecycleOwner) {
            it.hand(BatchSignResultCall(this))
        }

        orderButtonActionVM.openBulkSourceResult.observe(viewLifecycleOwner) {
            it.hand(WholeOrderRefreshStringCall(this))
        }
        // After a bulk close the selection is cleared, the unpublished count is requested and the
        // list reloads.
        orderButtonActionVM.closeBulkSourceResult.observe(viewLifecycleOwner) {
            it.hand(successCall = {
                Toast.makeText(requireContext(), "批量关闭成功", Toast.LENGTH_SHORT).show()
                orderListAdapter.removeAll()
                mOrderVM.requestUnpublishedNumber()
                refreshData()
            })
        }

    }

    /**
     * Sends the current pageId and appOrderState, so callers set both before calling.
     */
    private fun requestOrderList() {
        mOrderVM.requestWholeOrderList(pageId, appOrderState)
    }

    private fun initTabLayout() {
        viewBind.orderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // tabPosition is set first because refreshData and the header logic below read it;
                // clearing the data keeps the old tab's rows from showing during the load.
                tabPosition = tab?.position ?: 0
                // Tabs stay unclickable until setTabEnable is called with canClick true.
                setTabEnable(0, false)
                orderListAdapter.data.clear()
                orderListAdapter.notifyDataSetChanged()
                // Position plus one picks the case; the third tab, position 2, reaches case 3 and
                // sets appOrderState 7. A null tab matches no case and keeps the previous state.
                when (tab?.position?.plus(1)) {
                    1 -> {
                        //待接单
                        appOrderState = 1
                    }
                    2 -> {
                        //待发车
                        appOrderState = 8
                    }
                    3 -> {
                        //运输中
                        appOrderState = 7
                    }
                    4 -> {
                        //待签收
                        appOrderState = 3
                    }
                    5 -> {
                        //已完成
                        appOrderState = 4
                    }
                    6 -> {
                        //已取消
                        appOrderState = 5
                    }

                }
                dealBulkLogic()
                // SmartRefreshLayout's autoRefresh starts only from the idle state, so while a
                // refresh or load is running refreshData is called directly to load the new tab.
                if (viewBind.refreshLayout.state != RefreshState.None) {
                    refreshData()
                } else {
                    viewBind.refreshLayout.autoRefresh()
                }
                if (tabPosition == 0) {
                    mOrderVM.requestUnpublishedNumber()
                } else {
                    // Outside the first tab the header is only hidden; it stays attached to the
                    // adapter.
                    headerView?.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        //设置TAB对象 style
        TabLayoutHelper.layoutTab(
            viewBind.orderTab,
            orderTextArr,
            16f,
            14f
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(changeTab: ChangeOrderTab) {
        // ChangeOrderTab events that arrive with no view are dropped.
        if (view == null) return
        setOrderTabIndex(changeTab.tabNumber)
    }

    fun setOrderTabIndex(index: Int) {
        // select() fires onTabSelected only for a different tab; selecting the current one goes to
        // the empty onTabReselected, so nothing reloads.
        viewBind.orderTab.getTabAt(index)?.select()
    }

    /**
     * Being sticky, the last WholeListRefresh is also delivered at registration in onCreate,
     * before a view exists; the selection is cleared then too, but the refresh needs the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun wholeRefresh(wholeListRefresh: WholeListRefresh) {
        LogUtils.d("wholeRefresh $wholeListRefresh")
        orderListAdapter.removeAll()
        if (view == null) return
        viewBind.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(tokenEvent: TokenEvent) {
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    private var tabPosition = 0

    fun getHeaderView(): View? {
        return headerView
    }

    fun setHeaderView(headerView: View?) {
        this.headerView = headerView
    }


    /**
     * Count label inside the header, assigned when the header is inflated.
     */
    private var tvUnPublishedNumber: TextView? = null

    fun getTvUnPublishedNumber(): TextView? {
        return tvUnPublishedNumber
    }

    fun setTvUnPublishedNumber(tvUnPublishedNumber: TextView?) {
        this.tvUnPublishedNumber = tvUnPublishedNumber
    }

    /**
     * Only on the first tab: the header is inflated and added to the adapter once, and later calls
     * only update text and visibility; a count of 3 shows "3" with the header visible, while 0
     * hides it.
     */
    internal fun checkAndUnpublished(unpublishedNumber: Int) {
        if (tabPosition == 0) {
            if (headerView == null) {
                headerView =
                    (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)?.inflate(
                        R.layout.unpublished_layout, null
                    )
                val layoutMain = headerView?.findViewById<LinearLayout>(R.id.linearMain)
                tvUnPublishedNumber = headerView?.findViewById<TextView>(
                    R.id.tvUnPublishedNumber
                )
                layoutMain?.clickWithTrigger {
                    SimpResult.getInstance().startActivityForResult(
                        this,
                        Intent(requireContext(), UnPublishListActivity::class.java)
                    ) { resultCode, data ->
                        //刷新头部数量并刷新列表
                        mOrderVM.requestUnpublishedNumber()
                        // Count and list reload after the unpublished list closes, whatever its
                        // result code.
                        refreshData()
                    }
                }
                headerView?.let { orderListAdapter.addHeaderView(it) }
            }
            tvUnPublishedNumber?.text = unpublishedNumber.toString()
            headerView?.visibility = if (unpublishedNumber > 0) View.VISIBLE else View.GONE
            checkEmptyShow()
        }
    }

    /**
     * After 500 ms: with no rows, a visible first-tab header replaces the empty view so the header
     * shows alone, otherwise the empty layout shows with its text; with rows the empty view is
     * removed.
     */
    fun checkEmptyShow() {
        MainScope().launch {
            delay(500L)
            if (orderListAdapter.data.size <= 0) {
                if (tabPosition == 0 && headerView != null) {
                    if (headerView?.visibility == View.VISIBLE) {
                        orderListAdapter.removeEmptyView()
                    } else {
                        orderListAdapter.setEmptyView(R.layout.view_empty_normal)
                        setEmptyViewText("暂无数据")
                    }
                } else {
                    orderListAdapter.setEmptyView(R.layout.view_empty_normal)
                    setEmptyViewText("暂无数据")
                }
            } else {
                orderListAdapter.removeEmptyView()
            }
        }

    }

    /**
     * isNewData is passed through unchanged to the adapter.
     */
    override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
        orderListAdapter.setButtonPermission(buttonPermission, isNewData)
    }
    /**
     * Runs on every tab change and first clears the selection. On appOrderState 3 both bulk
     * buttons show, for payment and sign-off; on other tabs the payment button is made INVISIBLE,
     * keeping its space, and the sign-off button is relabelled and wired to bulk payment.
     */
    fun dealBulkLogic(){
        orderListAdapter.removeAll()
        if (appOrderState == 3){
            viewBind.tvBulkPayments.visibility=View.VISIBLE
            viewBind.tvBulkPayments.text="批量付款"
            viewBind.tvBulkPayments.clickWithTrigger {
                funBulkPayments()
            }
            viewBind.tvBulkSignOffs.text="批量签收"
            viewBind.tvBulkSignOffs.clickWithTrigger {
                funBulkSignOffs()
            }
        }else{
            viewBind.tvBulkPayments.visibility=View.INVISIBLE
            viewBind.tvBulkSignOffs.text="批量付款"
            viewBind.tvBulkSignOffs.clickWithTrigger {
                funBulkPayments()
            }

        }
    }
    /**
     * A positive count shows the selection bar with the number; zero hides it and resets the
     * select-all toggle so the next tap selects all again.
     */
    override fun itemSelect(currentSelectSize: Int) {
        if (currentSelectSize>0){
            viewBind.linearSelectState.visibility=View.VISIBLE
            viewBind.tvSelectNum.text="已选择${currentSelectSize}"
        }else{
            viewBind.linearSelectState.visibility=View.GONE
            viewBind.tvSelectState.text="全选"
            viewBind.tvSelectState.isSelected=false
        }
    }
    /**
     * Selected order numbers are joined with commas, e.g. "A1,B2", and passed to the batch payment
     * page.
     */
    private fun funBulkPayments(){
        var listNum= mutableListOf<String?>()
        for (datum in orderListAdapter.selectData) {
            listNum.add(datum.number)
        }
        val intent =
            JMCachedEngineIntentBuilder("native/module.ui/ui/order/batch_apply/batch_apply_pay_page")
                .addActivityDelegate(SelectDriverDelegate::class.java)
                .addParam(Bundle().apply {
                    putString("orderNumbers", listNum.joinToString(","))
                }).build(requireContext())
        startActivity(intent)
    }
    private fun funBulkSignOffs(){
        // The dialog shows the selected count and batchSign runs only after confirmation; its
        // result is handled by BatchSignResultCall.
        NormalNoticeDialog(
            requireContext(),
            "批量签收", "您已选择 ${orderListAdapter.selectData.size} 单，确认要批量签收吗？",
            object : NormalNoticeDialog.ClickListener {
                override fun click() {
                    val listNum = mutableListOf<String>()
                    for (datum in orderListAdapter.selectData) {
                        listNum.add(datum.number)
                    }
                    mOrderVM.batchSign(listNum)
                }
            }
        ).show()
    }


}
