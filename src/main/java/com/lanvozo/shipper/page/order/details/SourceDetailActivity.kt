/*
 * Shows one cargo source and drives the actions on it. onCreate stores the extras in
 * CargoSourceDetailVM and binds ControlProxy, whose onLoading issues getOrderDetail. Every reply,
 * from detail, logs, quotes and sharing to the OrderButtonActionVM actions, arrives on a LiveData
 * that observe() routes to its own handler class. The public set and show methods each fill one
 * included layout from a CargoSourceBean and hide it when its data is missing. Bottom buttons come
 * from SourceButtonConfigGeneratorFactory, and driver assignment keeps its pending state in
 * buttonAction, snatchOrdersTag and modifyDriverParams until the picker returns through
 * snatchOrders.
 */
package com.lanvozo.shipper.page.order.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.UseAbleAgents
import com.lanvozo.shipper.databinding.ActivitySourceDetailBinding
import com.lanvozo.shipper.dialog.PushDriverDialog
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.flutterdelegate.FlutterNormalActionHelper
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.page.order.help.ButtonConfigGenerator
import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper
import com.lanvozo.shipper.page.order.help.OrderButtonActionVM
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper.BottomButtonConfig
import com.lanvozo.shipper.page.vm.UdeskVM
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.jmstateui.ControlProxy
import com.lanvozo.shipper.utils.jmstateui.SimpleStateShow
import com.weldevo.base.utils.ClientUtils
import java.math.BigDecimal
import java.util.Date

/**
 * Detail of a published cargo source (not yet an order): its sections, the driver offers, the
 * platform agents, and the bottom buttons chosen by SourceButtonConfigGeneratorFactory. Opened
 * with the extras "cargoSourceNumber" and "type" (42 = bulk source).
 */
class SourceDetailActivity : JBaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate. The lazy is not
     * synchronized, so it is only to be touched on the main thread. The cast throws if
     * SourceDetailBindingInflater returns any other binding type.
     */
    val viewBind: ActivitySourceDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        SourceDetailBindingInflater(this).invoke() as ActivitySourceDetailBinding
    }
    /**
     * Assigned in onCreate, like the other lateinit fields below; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCargoSourceDetailVM: CargoSourceDetailVM
    lateinit var orderButtonActionVM: OrderButtonActionVM
    private lateinit var userVM: UserVM
    lateinit var controlProxy: ControlProxy
    /**
     * Starts non-null, and every use goes through ?., so setting it to null silently skips the fee
     * and platform agent views it draws.
     */
    var sourceDetailsPlatformHelper: SourceDetailsPlatformHelper? = SourceDetailsPlatformHelper()

    // 指派/改派司机：checkAssignDriver 成功后由 ButtonActionHandler 带着这些参数打开选司机页
    var modifyDriverParams: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Tells which assignment flow is pending. startAssign overwrites it together with
     * snatchOrdersTag and modifyDriverParams.
     */
    var buttonAction: ButtonAction = ButtonAction.ASSIGN_DRIVER
    /**
     * Sent back to requestResetSourceDriver when the picker returns. startAssign sets "1" for a
     * first assignment and "" for a reassignment.
     */
    private var snatchOrdersTag = ""
    /**
     * Stays null until setBottomUI first runs, and each later call replaces it.
     */
    private var mButtonConfigGeneratorFactory: SourceButtonConfigGeneratorFactory? = null

    /**
     * Both getters read the view model on every access, so they follow the latest load. detail
     * stays null until a detail reply carries data, and the callers that need it return early on
     * null.
     */
    private val cargoSourceNumber get() = mCargoSourceDetailVM.cargoSourceNumber
    private val detail get() = mCargoSourceDetailVM.orderDetailLD.value?.data

    /** 选择司机返回：tag 非空走指派（snatchOrdersResult），为空走重新指派（result） */
    val snatchOrders = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A request is sent only for RESULT_OK with a selected driver that has a driverCode; a
        // cancel or a missing code does nothing. Missing extras fall back to "" and 0, so with no
        // otherDriverBean the second code is sent as "".
        if (it.resultCode == RESULT_OK) {
            val intent = it.data
            val selectDriver = intent?.getParcelableExtra<DriverBean>("selectDriver")
            val otherDriverBean = intent?.getParcelableExtra<DriverBean>("otherDriverBean")
            selectDriver?.driverCode?.let { code ->
                orderButtonActionVM.requestResetSourceDriver(
                    code, otherDriverBean?.driverCode ?: "", snatchOrdersTag, selectDriver.phone ?: "",
                    intent.getIntExtra("paymentPromiseDays", 0), intent.getIntExtra("refundPerformanceBond", 0)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        setPageName("货源详情")
        // Scoped to this activity through ViewModelProvider, so each instance survives
        // configuration changes and every lookup returns the same object.
        mCargoSourceDetailVM = ViewModelProvider(this)[CargoSourceDetailVM::class.java]
        orderButtonActionVM = ViewModelProvider(this)[OrderButtonActionVM::class.java]
        userVM = ViewModelProvider(this)[UserVM::class.java]
        // Both values are stored before the proxy is bound and loading() is called, so the detail
        // request sees them. A missing extra becomes "" or 0.
        mCargoSourceDetailVM.initcargoSourceNumber(intent.getStringExtra("cargoSourceNumber") ?: "")
        mCargoSourceDetailVM.initDataType(intent.getIntExtra("type", 0))
        // The detail request is issued from onLoading rather than called directly, which ties it
        // to the proxy's loading state.
        controlProxy = ControlProxy.bind(viewBind.scrollView, object : SimpleStateShow() {
            override fun onLoading() {
                mCargoSourceDetailVM.getOrderDetail()
            }
        })
        viewBind.toolbar.setNavigationOnClickListener { finish() }
        // Sharing takes two steps: this click asks for the share parameters, and the shareEntity
        // observer passes the reply to ShareEntityHandler.
        viewBind.ivShare.clickWithTrigger { mCargoSourceDetailVM.getShareParam() }
        // Both screens open with cargoSourceNumber, which is read from the view model at click
        // time.
        viewBind.tvMore.clickWithTrigger { SourceOrderRecordActivity.start(this, cargoSourceNumber) }
        viewBind.llDriverPrice.clickWithTrigger { DriverPriceRecordActivity.start(this, cargoSourceNumber) }
        // Each click requests parameters tagged with this page name and the source number. A
        // non-null reply is passed to the URL handler built from this activity.
        viewBind.include3.root.clickWithTrigger {
            UdeskVM.getUdeskVM(this).getUdeskParam(mapOf("pageSource" to "货源详情", "cargoSourceNumber" to cargoSourceNumber))
                .observe(this) { it.handWithToast { p -> p?.let(UdeskUrlHandler(this)) } }
        }
        // The observers are attached before loading() starts the first request. requestQueryLog
        // fetches the source log separately from the detail, and its reply goes to
        // SubTitleUpdater.
        observe()
        controlProxy.loading()
        mCargoSourceDetailVM.requestQueryLog()
    }

    private fun observe() {
        // Every observer is bound to this activity's lifecycle, and each reply type has its own
        // handler class built with this activity. Logs, quotes, share data and codes that arrive
        // as null are dropped by let before they reach their handler.
        mCargoSourceDetailVM.orderDetailLD.observe(this) { it.hand(CargoSourceLoadCallback(this)) }
        mCargoSourceDetailVM.sourceLogList.observe(this) { it.hand { logs -> logs?.let(SubTitleUpdater(this)) } }
        mCargoSourceDetailVM.driverPriceList.observe(this) { it.hand { list -> list?.let(QuoteRefreshListener(this)) } }
        mCargoSourceDetailVM.shareEntity.observe(this) { it.handWithToast { e -> e?.let(ShareEntityHandler(this)) } }
        userVM.bulkSourceCode.observe(this) { it.handWithToast { code -> code?.let(BulkSourceCodeListener(this)) } }
        // Driver create and delete results reach ButtonActionHandler even when the payload is
        // null, unlike the let-guarded observers above.
        orderButtonActionVM.createOrDeleteDriverResult.observe(this) { it.handWithToast { v -> ButtonActionHandler(this)(v) } }
        orderButtonActionVM.snatchOrdersResult.observe(this) { it.hand(AssignDriverCall(this)) }
        orderButtonActionVM.result.observe(this) { it.hand(ReassignCallback(this)) }
        orderButtonActionVM.openBulkSourceResult.observe(this) { it.hand(RefreshOrderDetailCall(this)) }
        orderButtonActionVM.closeBulkSourceResult.observe(this) { it.hand(RefreshOrderDetailAltCall(this)) }
    }

    /**
     * Shows lastCargoSourceLog as the subtitle and makes it open the source record list for
     * data.cargoSourceNumber, the same screen tvMore opens.
     */
    fun setToolbarInfo(data: CargoSourceBean) {
        viewBind.tvOrderType.text = data.cargoSourceTypeStr
        viewBind.tvSubTitle.text = data.lastCargoSourceLog
        viewBind.tvSubTitle.clickWithTrigger { SourceOrderRecordActivity.start(this, data.cargoSourceNumber) }
    }

    fun setOrderNumberMsg(data: CargoSourceBean) {
        // The order-number block appears only once the source has an orderInfo.
        viewBind.viewOrderNumber.root.visibility = if (data.orderInfo == null) View.GONE else View.VISIBLE
    }

    fun setOrderInfo(data: CargoSourceBean) {
        val info = viewBind.include6
        info.tvOrdernumber.text = data.cargoSourceNumber
        info.textView28.text = "货源编号"
        info.textView29.text = "发布时间"
        // Uses basicInfo.createTime as epoch milliseconds when it is above zero. A value of zero
        // or less falls back to the preformatted data.createTime string, so 0 shows
        // data.createTime unchanged.
        info.tvTime.text = data.basicInfo.createTime.takeIf { it > 0 }
            ?.let { TimeUtils.date2String(Date(it), "yyyy-MM-dd HH:mm:ss") } ?: data.createTime
        info.groupAccept.visibility = View.GONE
        info.group.visibility = View.GONE
        info.tvCopy.clickWithTrigger {
            ClipBoardUtil.clicpSetData(this, data.cargoSourceNumber)
            ToastUtils.showShort("复制成功")
        }
        info.tvDiaodu.text = data.basicInfo.dispatcherName
        // The dispatcher and shipper rows are shown only for non-empty names, but their text is
        // set either way.
        info.diaoduGroup.visibility = if (data.basicInfo.dispatcherName.isNotEmpty()) View.VISIBLE else View.GONE
        info.tvShipperName.text = data.basicInfo.shipperName
        info.linearShipperMsg.visibility = if (data.basicInfo.shipperName.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setDriverInfo(data: CargoSourceBean) {
        val header = viewBind.include0
        val driverInfo = data.driverInfo
        // Without an assigned driver the whole header is hidden, and nothing else in it is set.
        if (driverInfo == null) {
            header.root.visibility = View.GONE
            return
        }
        header.root.visibility = View.VISIBLE
        Glide.with(this).load(driverInfo.logo).circleCrop().placeholder(R.drawable.ic_persion).into(header.ivDriver)
        header.tvDriverName.text = driverInfo.realName
        header.tvDriverCarInfo.text = "${driverInfo.carNumber} | ${driverInfo.carType} | ${driverInfo.carLength}米"
        // These click lambdas capture driverInfo from this call's bean, so they keep using it
        // until this method runs again.
        header.ivCall.clickWithTrigger { ClientUtils.call(this, driverInfo.phone) }
        header.viewDriverTouch.clickWithTrigger { mCargoSourceDetailVM.actionDriverPage(this, driverInfo.driverCode) }
        val takeDriver = data.takeDriverInfo
        // The second driver row appears only when takeDriverInfo exists. When it is null, the
        // hidden row's image and text keep whatever they held before.
        header.group.visibility = if (takeDriver == null) View.GONE else View.VISIBLE
        if (takeDriver != null) {
            Glide.with(this).load(takeDriver.logo).circleCrop().placeholder(R.drawable.ic_persion).into(header.ivDriver1Logo)
            header.tvDriver1Info.text = "${takeDriver.realName} | ${takeDriver.phone}"
        }
        header.groupEconomic.visibility = View.GONE
    }

    fun setAddress(data: CargoSourceBean) {
        val address = viewBind.include1
        // A new layout manager and adapter are set on every call, so the list is replaced rather
        // than updated.
        address.recyclerView.layoutManager = LinearLayoutManager(this)
        address.recyclerView.adapter = AddressAdapter(data.loadIngInfo.addressList.toMutableList())
        address.tvAddressTitle.text = data.loadIngInfo.loadingType
        // Times are epoch milliseconds shown as month, day and time. An arrivalTime of 0 or less
        // shows "--" instead.
        address.tvZhuang.text = TimeUtils.date2String(Date(data.loadIngInfo.departureTime), "MM月dd日 HH:mm前")
        address.tvXie.text = if (data.loadIngInfo.arrivalTime > 0)
            TimeUtils.date2String(Date(data.loadIngInfo.arrivalTime), "MM月dd日 HH:mm前") else "--"
        address.tvEditAddress.visibility = View.GONE
    }

    fun setCarThingsInfo(data: CargoSourceBean) {
        val car = viewBind.include2
        val basicInfo = data.basicInfo
        // Fields are joined with " | ", so weight 10 and volume 30 give "<name> | 10吨 | 30方".
        car.tvThingsInfo.text = "${basicInfo.cargoSourceName} | ${basicInfo.weight}吨 | ${basicInfo.volume}方"
        car.tvCarInfo.text = "${basicInfo.vehicleType} | ${basicInfo.vehicleLength}米"
        // needReceipt 1 gives 是 and any other value gives 否. The remark is appended after " | "
        // only when present, so 1 with remark R gives "是 | R".
        car.tvBackResult.text = (if (basicInfo.needReceipt == 1) "是" else "否") +
                (if (basicInfo.receiptRemark.isNullOrEmpty()) "" else " | " + basicInfo.receiptRemark)
        car.tvName.text = basicInfo.customerName
        car.nameGroup.visibility = if (basicInfo.customerName.isNullOrEmpty()) View.GONE else View.VISIBLE
        car.tvInnerOrder.text = basicInfo.sourceId
        car.linearOrder.visibility = if (basicInfo.sourceId.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Both flags at 1 give the combined text, a single flag gives its own text, and neither
        // gives 无. Any value other than 1 counts as not needed.
        car.tvTransportRequirement.text = when {
            basicInfo.needLoadPic == 1 && basicInfo.needUnloadPic == 1 -> "装货磅单/卸货磅单"
            basicInfo.needLoadPic == 1 -> "装货磅单"
            basicInfo.needUnloadPic == 1 -> "卸货磅单"
            else -> "无"
        }
        val remark = basicInfo.cargoSourceRemark
        car.groupRemark.visibility = if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        car.tvRemark.text = remark
        // The remark click handler gets the basicInfo of this call, not whatever detail is loaded
        // later.
        car.tvRemark.clickWithTrigger { CarThingsRemarkHandler(basicInfo)(it) }
        car.groupPackageWay.visibility = if (basicInfo.packageType.isNullOrEmpty()) View.GONE else View.VISIBLE
        car.tvPackageWayData.text = basicInfo.packageType
        // Shown only when onlyFamiliarCar is exactly 1.
        car.linearFamiliarMsg.visibility = if (basicInfo.onlyFamiliarCar == 1) View.VISIBLE else View.GONE
        car.tvEdit.visibility = View.GONE
    }

    fun setDepositInfo(data: CargoSourceBean) {
        val deposit = viewBind.includeDeposit
        // Hidden for null, empty, or a value that parses to zero such as "0.00". A non-numeric
        // string parses to null, which is not 0.0, so it is shown as it is.
        if (data.depositAmount.isNullOrEmpty() || data.depositAmount.toDoubleOrNull() == 0.0) {
            deposit.root.visibility = View.GONE
            return
        }
        deposit.root.visibility = View.VISIBLE
        deposit.tvDeposit.text = data.depositAmount
        deposit.tvDepositState.visibility = View.GONE
        deposit.tvTips.text = "确认签收后，押金自动退回给司机"
    }

    fun setDepositMessage(data: CargoSourceBean) {
        val bond = data.performanceBond
        val message = viewBind.includeDepositMessage
        // compareTo ignores scale, so 0.00 counts as zero here, whereas equals(BigDecimal.ZERO)
        // would not match it.
        if (bond?.performanceBondAmount == null || bond.performanceBondAmount.compareTo(BigDecimal.ZERO) == 0) {
            message.root.visibility = View.GONE
            return
        }
        message.root.visibility = View.VISIBLE
        // stripTrailingZeros followed by toPlainString prints 12.500 as "12.5" and 100.00 as "100"
        // rather than "1E+2".
        message.tvDepositMoneyStr.text = "${bond.performanceBondAmount.stripTrailingZeros().toPlainString()} 元"
        message.tvDepositStateStr.text = bond.payStateDesc
    }

    fun setInsureInfo(data: CargoSourceBean) {
        val insure = viewBind.includeInsure
        val insureInfo = data.insureInfo
        if (insureInfo == null) {
            insure.root.visibility = View.GONE
            return
        }
        insure.root.visibility = View.VISIBLE
        // A null claimWorthUnit prints nothing. For example, worth 5 with unit 万 and premium 20
        // gives "5万 | 保费20".
        insure.tvThingsInfo.text = "${insureInfo.claimWorth}${insureInfo.claimWorthUnit ?: ""} | 保费${insureInfo.premiumAmountTotal}"
    }

    fun setMyOffer(data: CargoSourceBean) {
        val myOffer = data.myOffer
        if (myOffer == null) {
            // Without an offer of its own, the price block is hidden and the fee view is not
            // drawn.
            viewBind.layoutPrice.visibility = View.GONE
            return
        }
        viewBind.layoutPrice.visibility = View.VISIBLE
        viewBind.tvPriceTotle.text = myOffer.offerAmountTotal
        viewBind.tvPriceDetail.clickWithTrigger {
            // The dialog's extra fields are filled inside apply, so they are set before show is
            // called.
            PriceDetailDialog(false, data.tonLoss, mCargoSourceDetailVM.dataType, myOffer, data.cargoSourceNumber).apply {
                mFreightDetaillist = myOffer.freightDetailList
                mpaymentMethodStr = myOffer.paymentMethodStr
                paymentPromiseDays = myOffer.paymentPromiseDays
            }.show(supportFragmentManager, "priceDetail")
        }
        sourceDetailsPlatformHelper?.showFeeView(viewBind.linearFee, this, myOffer, data.basicInfo, supportFragmentManager)
    }

    /** 代调度：经纪人已接单(12)或已指派司机(13) */
    fun setAgentInvokeCar(data: CargoSourceBean) {
        // One listener serves every clickable view handed to the platform helper and dispatches on
        // the view id.
        val listener = object : SourceDetailsPlatformHelper.ClickResultListener {
            override fun viewClick(view: View, parmas: Any) {
                // tvPhone saves a call record before anything else, tvTurn picks another agent,
                // and any other view passes parmas to AgentCallHandler, as null when it is not a
                // String.
                when (view.id) {
                    // The record carries the route's first and last cities, and
                    // AgentPhoneCallHandler deals with the reply.
                    R.id.tvPhone -> mCargoSourceDetailVM.requestSaveAgentRecord(
                        phone = parmas as String, fromCity = fromCity(data), toCity = toCity(data)
                    ).observe(this@SourceDetailActivity) { it.handWithToast(AgentPhoneCallHandler(this@SourceDetailActivity, data)) }
                    R.id.tvTurn -> selectOther()
                    else -> AgentCallHandler(this@SourceDetailActivity)(parmas as? String)
                }
            }
        }
        when {
            // Agent states 12 and 13 are checked first. The agent-and-driver view is used only
            // when neither matches, a driver is set and transportCapabilitySource is 10. When
            // neither branch holds, the container is left untouched.
            data.agentState == 12 || data.agentState == 13 ->
                sourceDetailsPlatformHelper?.showSelectAgentView(viewBind.linearPlatformChoice, this, data, listener)
            data.driverInfo != null && data.transportCapabilitySource == 10 ->
                sourceDetailsPlatformHelper?.showAgentAndDriverView(viewBind.linearPlatformChoice, this, data, listener)
        }
    }

    /** 经纪人头部与可选经纪人列表（代调度货源） */
    fun setAgentView(data: CargoSourceBean) {
        val agent = viewBind.include8
        // For any other agent state the header is hidden. When transportCapabilitySource is 10,
        // the agent list is also requested with no agents excluded.
        if (data.agentState != 12 && data.agentState != 13) {
            agent.root.visibility = View.GONE
            if (data.transportCapabilitySource == 10) requestAgentList(data, emptyList())
            return
        }
        agent.root.visibility = View.VISIBLE
        agent.tvAgentName.text = data.agentAndGroupResponse.agentName
        agent.ivCall.clickWithTrigger { AgentCallHandler(this)(data.agentAndGroupResponse.agentPhone) }
    }

    fun showPushDrivers(data: CargoSourceBean) {
        val push = viewBind.includePushDriver
        val drivers = data.bulkPushDriver
        // Hidden for a null or empty list. Otherwise only the first pushed driver appears in the
        // row, while the dialog lists all of them.
        if (drivers.isNullOrEmpty()) {
            push.root.visibility = View.GONE
            return
        }
        push.root.visibility = View.VISIBLE
        push.tvDriverNum.text = "已推送${drivers.size}位司机"
        push.tvDriverName.text = drivers[0].realName
        push.tvDriverMsg.text = "${drivers[0].carNumber} | ${drivers[0].carType} | ${drivers[0].carLength}米"
        push.imageCall.clickWithTrigger { PushDriverCallListener(this).callClick(drivers[0]) }
        push.linearPushDrivers.clickWithTrigger {
            PushDriverDialog(drivers, PushDriverCallListener(this)).show(supportFragmentManager, "pushDriver")
        }
    }

    /** 司机报价：首次请求报价记录，有报价时显示头像与人数 */
    fun quoteLogic() {
        // Reads the quote list cached in the view model. Null means nothing has been fetched yet,
        // so page 1 is requested and the method returns; the driverPriceList observer then hands
        // the list to QuoteRefreshListener.
        val prices = mCargoSourceDetailVM.driverPriceList.value?.data
        if (prices == null) {
            mCargoSourceDetailVM.requestDriverPriceRecord(1, cargoSourceNumber)
            return
        }
        // An empty list hides the block, but the count and adapter are still set, so 0 puts
        // "0位司机已报价" on the hidden view.
        viewBind.llDriverPrice.visibility = if (prices.isEmpty()) View.GONE else View.VISIBLE
        viewBind.tvDriverNum.text = "${prices.size}位司机已报价"
        viewBind.recyclerView2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Only the drivers' logos are passed, in list order.
        viewBind.recyclerView2.adapter = DriverPriceHeadAdapter(prices.map { it.logo })
    }

    fun setBottomUI(cargoSource: CargoSourceBean, buttonPermission: ButtonPermission?) {
        // Old buttons are cleared first, so calling this again does not stack them.
        viewBind.layoutBottom.removeAllViews()
        // The factory is rebuilt with the current permission and bean on every call.
        mButtonConfigGeneratorFactory = SourceButtonConfigGeneratorFactory(buttonPermission, cargoSource)
        val helper = OrderDetailLayoutHelper(viewBind.layoutBottom, SizeUtils.dp2px(10f))
        // Set before start below, so it is already in place when the helper reports buttons. An
        // empty list adds no More entry.
        helper.mUnhandleCall = object : CallBack<List<BottomButtonConfig>> {
            override fun call(t: List<BottomButtonConfig>) {
                if (t.isEmpty()) return
                // 放不下的按钮收进“更多”
                val more = layoutInflater.inflate(R.layout.item_source_bottom_more, viewBind.layoutBottom, false) as TextView
                // Index 0 puts More ahead of the laid-out buttons in layoutBottom's child order.
                viewBind.layoutBottom.addView(more, 0)
                // The menu handler keeps the overflow list it was built with.
                more.clickWithTrigger { BottomMoreMenuHandler(t)(more) }
            }
        }
        // When no generator matches the state and type, factory returns an empty list and that
        // empty list is what the helper receives.
        helper.start(mButtonConfigGeneratorFactory!!.factory(cargoSource))
    }

    fun assigAgentNow(item: QuickAgentInfo) {
        // Loading is shown before sureAgent is sent, and a null userId is sent as "".
        // CommitAgentCallback handles the reply.
        showLoading()
        mCargoSourceDetailVM.sureAgent(item.userId ?: "").observe(this) { it.hand(CommitAgentCallback(this)) }
    }

    fun callPrivatePhone(item: QuickAgentInfo) {
        // Does nothing until a detail has loaded, because the record needs the route's cities. A
        // null phone is sent as "".
        val data = detail ?: return
        mCargoSourceDetailVM.requestSaveAgentRecord(phone = item.phone ?: "", fromCity = fromCity(data), toCity = toCity(data))
            .observe(this) { it.handWithToast(CallPrivatePhoneHandler(this)) }
    }

    /** 可用经纪人列表，useableAgentList 为排除下线经纪人后的剩余名单 */
    fun requestAgentList(cargoSourceBean: CargoSourceBean, useableAgentList: List<UseAbleAgents>) {
        // The previous observer is removed first so that only one handler stays alive, bound to
        // the latest cargoSourceBean. Without this, each call would add another observer and every
        // reply would be handled several times.
        mCargoSourceDetailVM.agentList.removeObservers(this)
        mCargoSourceDetailVM.agentList.observe(this) { it.hand { list -> AgentListHandler(this, cargoSourceBean)(list) } }
        // useableAgentList is sent unchanged under useAbleAgents, and setAgentView passes an empty
        // list.
        mCargoSourceDetailVM.getAgentList(
            mutableMapOf("cargoSourceNumber" to cargoSourceBean.cargoSourceNumber, "useAbleAgents" to useableAgentList)
        )
    }

    fun requestAgentBlack(data: CargoSourceBean, viewId: Int, item: QuickAgentInfo, agents: List<QuickAgentInfo>) {
        // A null userId is sent as "", together with the agent's current isWhite flag.
        // AgentBlackCall receives the clicked view id, the agent, the bean and the full agent
        // list.
        mCargoSourceDetailVM.requestAgentBlackStatus(item.userId ?: "", item.isWhite)
            .observe(this) { it.hand(AgentBlackCall(viewId, this, item, data, agents)) }
    }

    fun selectOther() {
        // Opens agent reassignment keyed by orderNumber, using the source number from the view
        // model and no router name.
        OrderButtonActionHelper.reAssignAgent(this, null, mapOf("orderNumber" to cargoSourceNumber))
    }

    fun selectOther(cargoSourceNumber: String, routerName: String) {
        // Takes the source number and routerName from the caller instead.
        OrderButtonActionHelper.reAssignAgent(this, null, mapOf("orderNumber" to cargoSourceNumber), routerName)
    }

    /**
     * Each call returns a new listener bound to this activity.
     */
    fun createShareActionListener(): ShareTypeDialog.ActionListener = ShareActionListener(this)

    /**
     * The first and last addresses give the route. An empty list gives "" for both cities, and a
     * single address makes both cities the same.
     */
    private fun fromCity(data: CargoSourceBean) = data.loadIngInfo.addressList.firstOrNull()?.areaName ?: ""
    private fun toCity(data: CargoSourceBean) = data.loadIngInfo.addressList.lastOrNull()?.areaName ?: ""

    private fun startAssign(action: ButtonAction, tag: String) {
        // Nothing happens before the detail has loaded.
        val data = detail ?: return
        // driver and takeDriver share one DriverBeanParam, built from driverInfo and holding nulls
        // when no driver is assigned.
        val driver = DriverBeanParam(data.driverInfo?.driverCode, data.driverInfo?.realName)
        // The pending fields are written before checkAssignDriver, so the reply handler finds them
        // already set.
        buttonAction = action
        snatchOrdersTag = tag
        modifyDriverParams = mutableMapOf(
            "orderNumber" to data.cargoSourceNumber, "appOrderState" to 1, "orderType" to orderType(data.cargoSourceType),
            "driver" to driver, "takeDriver" to driver, "type" to 1
        )
        orderButtonActionVM.checkAssignDriver(data.cargoSourceNumber)
    }

    /**
     * Declared inner so its runnables can reach the activity's view models, detail and helpers.
     */
    inner class SourceButtonConfigGeneratorFactory(val buttonPermission: ButtonPermission?, cargoSource: CargoSourceBean) {
        /**
         * Every generator receives this factory, and only the third also gets the bean. factory()
         * checks them in this list order.
         */
        private val generators = listOf(
            ButtonConfigGenerator.SourceButtonConfigGenerator1(this, buttonPermission),
            ButtonConfigGenerator.SourceButtonConfigGenerator2(this, buttonPermission),
            ButtonConfigGenerator.SourceButtonConfigGenerator3(this, buttonPermission, cargoSource),
            ButtonConfigGenerator.SourceButtonConfigGenerator4(this, buttonPermission),
            ButtonConfigGenerator.SourceButtonConfigGenerator5(this, buttonPermission)
        )
        /**
         * A getter, so each action builds a fresh map with the current source number;
         * appOrderState is always 1 here.
         */
        private val params get() = mutableMapOf<String, Any?>("orderNumber" to cargoSourceNumber, "appOrderState" to 1)
        /**
         * Returns a Runnable rather than running it. Keys in extra win on a clash, because Map
         * plus keeps the right-hand value.
         */
        private fun action(action: ButtonAction, extra: Map<String, Any?> = emptyMap()) = Runnable {
            OrderButtonActionHelper.invokeWithButton(this@SourceDetailActivity, null, params + extra, action, orderButtonActionVM)
        }

        val cancelRunnable = Runnable {
            val data = detail ?: return@Runnable
            // A paymentMethod that is missing or not an integer string is passed as null.
            FlutterNormalActionHelper.cancelSourceAction(
                this@SourceDetailActivity, data.cargoSourceNumber, orderType(data.cargoSourceType),
                data.myOffer?.paymentMethod?.toIntOrNull(), null, CancelResultListener(this@SourceDetailActivity)
            )
        }
        /**
         * Skipped until a detail exists. The bid action gets the bean that is current at click
         * time.
         */
        val modifyRunnable = Runnable { detail?.let { SnatchOrderBidAction(this@SourceDetailActivity, it)() } }
        /**
         * Reassignment uses tag "" and a first assignment uses "1", and both go through
         * checkAssignDriver first.
         */
        val modifyDriverRunnable = Runnable { startAssign(ButtonAction.RE_ASSIGN, "") }
        val snatchOrdersResultRunnable = Runnable { startAssign(ButtonAction.ASSIGN_DRIVER, "1") }
        val orderAgainRunnable = action(ButtonAction.ANOTHER_ORDER)
        val orderAgainPlatFromRunnable = action(ButtonAction.ANOTHER_ORDER)
        val sourceAgainRunnable = action(ButtonAction.BULK_ANOTHER_ORDER)
        val modifySourceRunnable = action(ButtonAction.BULK_UPDATE_PRICE)
        val openBulkSourceRunnable = action(ButtonAction.BULK_OPEN_SOURCE)
        /**
         * The inner action is built at run time, so the phone comes from the detail loaded at
         * click time. With no detail or no driver, callPhone is null.
         */
        val orderCallDriverRunnable = Runnable {
            action(ButtonAction.CALL_DRIVER, mapOf("callPhone" to detail?.driverInfo?.phone)).run()
        }
        val pushDriverRunnable = Runnable {
            // driverCodes lists the code of every pushed driver, or is null when there is no
            // detail or no push list.
            action(ButtonAction.BULK_PUSH_DRIVER, mapOf("driverCodes" to detail?.bulkPushDriver?.map { it.driverCode })).run()
        }
        /**
         * Passes orderButtonActionVM, whose closeBulkSourceResult is observed in observe().
         */
        val closeBulkSourceRunnable = Runnable {
            OrderButtonActionHelper.closeBulkSource(this@SourceDetailActivity, null, params, orderButtonActionVM)
        }
        val checkSourceCodeRunnable = Runnable { userVM.requestBulkSourceCodeInfo(cargoSourceNumber) }
        val selectAgent = Runnable { selectOther() }
        /**
         * Sends the same request as the include3 click in onCreate, but a non-null reply is opened
         * through ContactFyWebOpener.
         */
        val contactFyRunnable = Runnable {
            UdeskVM.getUdeskVM(this@SourceDetailActivity)
                .getUdeskParam(mapOf("pageSource" to "货源详情", "cargoSourceNumber" to cargoSourceNumber))
                .observe(this@SourceDetailActivity) { it.handWithToast { p -> p?.let(ContactFyWebOpener(this@SourceDetailActivity)) } }
        }

        /** 后匹配到的生成器覆盖前面的；货源状态取 state，类型取 cargoSourceType */
        fun factory(data: CargoSourceBean): List<BottomButtonConfig> {
            // Every generator whose state list holds data.state and whose type list holds
            // data.cargoSourceType runs its generator(), and each match replaces the previous
            // result. If the second and fourth both match, the fourth's list is returned; with no
            // match the result stays empty.
            var result: List<BottomButtonConfig> = emptyList()
            generators.forEach {
                if (it.state().contains(data.state) && it.type().contains(data.cargoSourceType)) result = it.generator()
            }
            return result
        }
    }

    /**
     * Callable without an instance. Both modifyDriverParams and the cancel action use it to
     * classify cargoSourceType.
     */
    companion object {
        /** 货源类型归类，与订单列表相同 */
        fun orderType(type: Int): Int = OrderListAdapter.orderType(type)
    }
}
