/*
 * Shows the detail screen for one grab-order cargo source and lets the shipper act on driver
 * offers. onCreate reads the launch extras, creates the view models, wires observers and click
 * handlers, and then waits for the first idle moment to apply the requested start tab, publish tip
 * or offer-list popup. Each detail load passes through the grabSourceDetail observer into fillUI.
 * A load is started by onResume, by pull-to-refresh or by autoRefresh after a successful action,
 * and fillUI then picks the containers, tabs and info card from the cargo state. The fields
 * buttonPermission, menuList, buttonAction, modifyDriverParams and snatchOrdersTag carry state
 * from permission checks and menu actions to later click handlers, result observers and the
 * activity-result launcher.
 */
package com.lanvozo.shipper.page.order.details.snatch

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.SnatchDiagnosisAdapter
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.CargoSourceState
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.DiagnosisBean
import com.lanvozo.shipper.bean.DiagnosisCode
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.bean.DriverOfferInfo
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.bean.GrabSourceDetail
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.bean.TabSelectedEvent
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.customview.CurrencyTextView
import com.lanvozo.shipper.customview.JMPublishSuccessTipsView
import com.lanvozo.shipper.databinding.ActivitySnatchDetailBinding
import com.lanvozo.shipper.dialog.AssignDriverDialog
import com.lanvozo.shipper.dialog.LoadDialoger
import com.lanvozo.shipper.dialog.NegotiatePriceDialog
import com.lanvozo.shipper.dialog.NormalNoticeDialog
import com.lanvozo.shipper.dialog.TipDialog
import com.lanvozo.shipper.extension.desensitizePhoneNumber
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.flutterdelegate.FlutterNormalActionHelper
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.page.order.details.OrderDetailMoreButton
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.order.help.OrderButtonActionVM
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.MainHandler
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.SourceRemarkEditUtils
import com.lanvozo.shipper.utils.TimeChangeUtil
import com.lanvozo.shipper.utils.UtilsSystemBar
import com.lanvozo.shipper.utils.WXAPIManager
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.github.belvirel.androidworld.ReflectUtils
import com.google.android.material.tabs.TabLayout
import com.jm.popView.PopLocation
import com.jm.popView.PopViewManager
import org.greenrobot.eventbus.EventBus

class SnatchDetailActivity : JBaseActivity() {

    /**
     * Lazy without synchronization because it is only read on the main thread. The first access,
     * in onCreate's setContentView, inflates the layout.
     */
    internal val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySnatchDetailBinding.inflate(layoutInflater)
    }

    /**
     * Taken from the "type" extra, -1 when absent, and handed to the view model by initData.
     */
    private var type: Int = -1 //流程编号

    /**
     * Index of the tab to open after the first idle pass, 0 by default. Index 0 is always the
     * basic-info page built by fillUI. defaultTabIndex() also exposes it to other code.
     */
    private var defaultTabIndex: Int = 0

    /**
     * When true, onIdle takes the delayed jump path even for tab 0, so the app bar is collapsed
     * after the first load.
     */
    private var toTop: Boolean = false

    /**
     * Set by onIdle when its 500 ms jump runs before fillUI has created any tabs. The next fillUI
     * selects defaultTabIndex, collapses the app bar and clears this flag, so the jump happens at
     * most once.
     */
    private var pendingTabJump: Boolean = false

    /**
     * Holds the listener added by the latest fillUI, so the next fillUI can remove it before
     * adding a new one.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Only used when the screen opens on tab 0 without toTop. onIdle then opens the driver offer
     * list once.
     */
    private var showOfferListDialog: Boolean = false

    //发布成功
    private var showPublishTip: Boolean = false

    /**
     * Source number used by every request, call, share and page launch on this screen. It is an
     * empty string when the extra is missing.
     */
    internal var cargoSourceNumber: String = ""

    /**
     * The lateinit view models are assigned in initData. onCreate calls initData before
     * initObserver and initView, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCargoSourceDetailVM: CargoSourceDetailVM

    lateinit var orderButtonActionVM: OrderButtonActionVM

    private lateinit var userVM: UserVM

    private lateinit var mOrderVM: OrderVM

    private lateinit var callVM: CallVM

    //调度改派
    internal var modifyDriverParams: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Decides what the createOrDeleteDriverResult observer does next. snatchOrdersResultRunnable
     * sets it together with modifyDriverParams before the request that leads to that result.
     */
    internal var buttonAction: ButtonAction = ButtonAction.ASSIGN_DRIVER

    lateinit var mLoadDialoger: LoadDialoger

    //按钮权限
    var buttonPermission: ButtonPermission? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        setPageName("抢单详情")
        UtilsSystemBar.makeStatusBarTransparent(this)
        // The order matters. The observers and click handlers set up next read the view models and
        // cargoSourceNumber that initData assigns.
        initData()
        initObserver()
        initView()

        // The handler returns false, so the MessageQueue removes it after its first run. onIdle
        // therefore runs exactly once, when the queue first goes idle after the initial layout
        // work.
        Looper.myQueue().addIdleHandler {
            onIdle()
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // The LiveData value is cast to a nullable RemoteData and is null before the first
        // response. On the first resume this starts the load. Later resumes refetch only while no
        // detail data is held; once data exists, reloads come from pull-to-refresh or action
        // callbacks.
        val grabSourceDetail = mCargoSourceDetailVM.grabSourceDetail.value as RemoteData<GrabSourceDetail>?
        if (grabSourceDetail?.data == null){
            autoRefresh()
        }
        // The find-car-assistant config is requested on each resume until a response carrying data
        // is held. The service button shows a toast while it is missing.
        val findCarAssistant = mCargoSourceDetailVM.requestFindCarAssistantResult.value as RemoteData<ConfigCodeValue>?
        if (findCarAssistant?.data == null) {
            mCargoSourceDetailVM.requestFindCarAssistant()
        }
    }

    private fun onIdle() {
        try {
            // The tip view is attached to the window's content root, so it overlays the whole
            // layout, including the app bar.
            if (showPublishTip) {
                JMPublishSuccessTipsView(this).showWithAnimation(findViewById<ViewGroup>(android.R.id.content))
            }
            // On the first tab without toTop, the only deferred action is opening the offer list.
            // Otherwise the tab is selected and the app bar collapsed after 500 ms, or when fillUI
            // first attaches the pager tabs if they do not exist yet; getTabAt returns null when
            // fewer tabs exist.
            if (defaultTabIndex == 0 && !toTop) {//只有基础信息的时候
                if (showOfferListDialog) {
                    onClickShowOfferList()
                }
            } else {
                MainHandler.postDelayed({
                    if (viewBind.tabLayout.tabCount == 0) {
                        pendingTabJump = true
                    } else {
                        viewBind.tabLayout.getTabAt(defaultTabIndex)?.select()
                        viewBind.appBar.setExpanded(false, true)
                    }
                }, 500L)
            }
        } catch (e: Exception) {
            // Errors in these deferred startup steps are printed and swallowed, so the screen
            // stays open without the tip or tab jump.
            e.printStackTrace()
        }
    }

    /**
     * @param tabIndex Tab位置
     * @param number 角标
     */
    fun updateBadge(tabIndex: Int, number: Int) {
        // getTabAt returns null for an index past the tab count, which makes the call a no-op. For
        // example, after a load that built only the basic tab, updateBadge(1, 5) changes nothing.
        viewBind.tabLayout.getTabAt(tabIndex)?.apply {
            orCreateBadge?.apply {
                this.number = number
                maxCharacterCount = 3
                // The badge text appearance is set by calling setTextAppearanceResource by name
                // through ReflectUtils, passing the text12 style.
                ReflectUtils.invoke(
                    "com.google.android.material.badge.BadgeDrawable",
                    this,
                    "setTextAppearanceResource",
                    R.style.text12
                ) //设置字体大小
                backgroundColor = Color.parseColor("#ff7a00")
                badgeTextColor = Color.WHITE
                verticalOffset = 20
                horizontalOffset = -15
                // The badge is hidden for zero or negative counts. With maxCharacterCount 3,
                // BadgeDrawable shows counts above 99 as "99+", so 120 appears as "99+".
                this.isVisible = number > 0
            }
        }
    }

    /**
     * Read-only access to the starting tab index that initData loaded from the extras.
     */
    fun defaultTabIndex() = defaultTabIndex

    private fun initData() {
        // Every extra has a default, so a launch without extras gives an empty source number, type
        // -1, tab 0 and all flags false.
        cargoSourceNumber = intent.getStringExtra("cargoSourceNumber") ?: ""
        type = intent.getIntExtra("type", -1)
        defaultTabIndex = intent.getIntExtra("defaultTabIndex", 0)
        toTop = intent.getBooleanExtra("toTop", false)
        showOfferListDialog = intent.getBooleanExtra("showOfferListDialog", false)
        showPublishTip = intent.getBooleanExtra("showPublishTip", false)

        // ViewModelProvider(this) scopes each view model to this activity. Any caller that uses
        // this activity as the owner gets the same instance, and the instances survive
        // configuration changes.
        mCargoSourceDetailVM = ViewModelProvider(this)[CargoSourceDetailVM::class.java]
        orderButtonActionVM = ViewModelProvider(this)[OrderButtonActionVM::class.java]
        userVM = ViewModelProvider(this)[UserVM::class.java]
        mOrderVM = ViewModelProvider(this)[OrderVM::class.java]
        callVM = ViewModelProvider(this)[CallVM::class.java]
        // These are set on the view model before onResume's first autoRefresh asks it for the
        // detail.
        mCargoSourceDetailVM.initcargoSourceNumber(cargoSourceNumber)
        mCargoSourceDetailVM.initDataType(type)
    }

    private fun initView() {

        //返回
        viewBind.includeToolbar.ivBack.setOnClickListener { finish() }

        //下拉刷新
        viewBind.srl.setOnRefreshListener { autoRefresh() }
        //分享、找车助手、底部协议
        viewBind.includeToolbar.llShare.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "qd_SourceDetail_Share_Click",
                mutableMapOf(Pair("source", "抢单货源详情-分享"))
            )
            // The source number is written to the view model again just before getShareParam. The
            // result comes back through the shareEntity observer, which only records an analytics
            // event.
            mCargoSourceDetailVM.cargoSourceNumber = cargoSourceNumber
            mCargoSourceDetailVM.getShareParam()
        }
        viewBind.includeToolbar.llService.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "qd_SourceDetail_FindCarAssistant_Click",
                mutableMapOf(Pair("source", "抢单货源详情-找车助手"))
            )
            // Uses the cached config result from onResume. If no data is held yet, a toast appears
            // instead of the jump2MiniService call, and a null config value is passed as an empty
            // string.
            val findCarAssistant = mCargoSourceDetailVM.requestFindCarAssistantResult.value as RemoteData<ConfigCodeValue>?
            if (findCarAssistant?.data != null) {
                WXAPIManager.createWXAPI(this).jump2MiniService("YOUR_MINI_PROGRAM_ID", findCarAssistant.data?.value ?: "")
            } else {
                ToastUtils.showLong("配置数据暂未获取成功")
            }
        }

        viewBind.includeToolbar.llRules.clickWithTrigger {
            // The list is cleared and rebuilt on every tap from the current myOffer, so the popup
            // matches the latest load. Without a myOffer nothing is shown. For example,
            // paymentMethod "20" gives the standard transport protocol plus trading rules; any
            // other value, including null, gives the matched variant plus trading rules.
            agreementList.clear()
            val grabSourceDetail = mCargoSourceDetailVM.grabSourceDetail.value as RemoteData<GrabSourceDetail>?
            val myOffer = grabSourceDetail?.data?.myOffer
            if (myOffer != null) {
                if (myOffer.paymentMethod == "20") {
                    agreementList.add(
                        OrderDetailLayoutHelper.BottomButtonConfig(
                            "运输协议", false, transportProtocolRunnable
                        )
                    )
                    agreementList.add(
                        OrderDetailLayoutHelper.BottomButtonConfig(
                            "交易规则", false, tradingRulesRunnable
                        )
                    )
                } else {
                    agreementList.add(
                        OrderDetailLayoutHelper.BottomButtonConfig(
                            "运输协议(撮合)", false, transportProtocolRunnable2
                        )
                    )
                    agreementList.add(
                        OrderDetailLayoutHelper.BottomButtonConfig(
                            "交易规则", false, tradingRulesRunnable
                        )
                    )
                }

                //运输规则
                val popView =
                    PopViewManager().setPopLocation(PopLocation.BOTTOM).setTargetView(it).setPopAnyWhereGenerator(
                        OrderDetailMoreButton(agreementList)
                    ).setIsFloating(false).create()
                popView.show()
            }
        }

        //关注公众号
        viewBind.llWechatContainer.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "qd_SourceDetail_Gzgzh_Click",
                mutableMapOf(Pair("source", "抢单货源详情-关注公众号"))
            )
            WXAPIManager.createWXAPI(this).jump2OfficialAccount()
        }

        //更多按钮
        viewBind.tvBottomMore.clickWithTrigger {
            // The generator receives menuList as it is at tap time, that is, the list last built
            // by checkButtonPermission. The button is hidden when that list ends up empty and for
            // cancelled sources.
            val popView = PopViewManager().setPopLocation(PopLocation.TOP).setTargetView(it).setPopAnyWhereGenerator(
                OrderDetailMoreButton(menuList)
            ).setIsFloating(false).create()
            popView.show()
        }

        viewBind.tvOnceAgain.clickWithTrigger {
            // Opens the page only when the permission list contains the code checked here. A null
            // permission object or null list fails the == true test and shows the toast.
            if (buttonPermission?.buttonPermission?.contains("10101") == true) {
                val builder = WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                val params = Bundle()
                params.putString("sourceNumber", cargoSourceNumber)
                val intent = builder.addParam(params)
                    .build(this)
                startActivity(
                    intent
                )
            } else {
                ToastUtils.showLong("抱歉，贵司的示例账号管理员没有给您开通此权限。如需使用，请联系其开通~")
            }
        }

        //底部按钮
        viewBind.llFixedFooter.clickWithTrigger { }

        mLoadDialoger = LoadDialoger(this)

        //处理状态栏高度 和 标题栏高度，尺寸
        val statusHeight = ScreenUtils.getStatusBarHeight(this)//状态栏高度
        val appbarHeight = ScreenUtils.getActionBarHeight(this)//标题栏高度
        val dp8 = ScreenUtils.dip2px(this, 8f)

        // The header is pushed below the status bar plus the enlarged toolbar. For example, a 72
        // px status bar, a 144 px action bar and 8 dp = 24 px at 3x density give a 168 px toolbar
        // and a 240 px header top margin.
        viewBind.viewStatusHeight.layoutParams.height = statusHeight
        (viewBind.fakeToolbar.layoutParams as FrameLayout.LayoutParams).topMargin = statusHeight
        (viewBind.includeToolbar.toolbar.layoutParams as LinearLayout.LayoutParams).height = appbarHeight + dp8
        (viewBind.llHeaderView.layoutParams as FrameLayout.LayoutParams).topMargin =
            statusHeight + appbarHeight + dp8

    }

    private fun initObserver() {

        // Every emission of the detail LiveData is unwrapped by hand, and its data rebuilds the
        // whole UI in fillUI.
        mCargoSourceDetailVM.grabSourceDetail.observe(this) {
            it.hand { grabSourceDetail ->
                fillUI(grabSourceDetail)
            }
        }

        // The share result only triggers an analytics event. Its source label depends on whether
        // the latest myOffer paymentMethod equals "20".
        mCargoSourceDetailVM.shareEntity.observe(this) {
            it.hand { shareParams ->
                shareParams.apply {
                    BuriedStatisticsManager.getInstance().sendEventObj(
                        this@SnatchDetailActivity,
                        ButtonCode.EventShare.action,
                        if (mCargoSourceDetailVM.grabSourceDetail.value?.data?.myOffer?.paymentMethod == "20") {
                            mutableMapOf(Pair("source", "非胜运宝货源详情"))
                        } else {
                            mutableMapOf(Pair("source", "胜运宝货源详情"))
                        }
                    )
                }
            }
        }

        //拒绝出价
        mCargoSourceDetailVM.refuseResult.observe(this) {
            // A successful refusal reloads the detail, so the offer list and state match the
            // server.
            it.hand {
                autoRefresh()
            }
        }


        //协商价格
        mOrderVM.confirmPriceResult.observe(this) {
            // A successful price confirmation also reloads the detail.
            it.hand {
                autoRefresh()
            }
        }

        //创建、删除企业联系人
        orderButtonActionVM.createOrDeleteDriverResult.observe(this) {
            // The branch is chosen by buttonAction as it is when the result arrives. For
            // ASSIGN_DRIVER, modifyDriverParams must hold a DriverBeanParam under "driver" because
            // of the cast; snatchOrdersResultRunnable puts one there.
            it.handWithToast {
                when (buttonAction) {
                    ButtonAction.ASSIGN_DRIVER -> {
                        ToastUtils.showLong("指派成功")
                        //添加紧急联系人信息到订单
                        orderButtonActionVM.requestBindSourceDriver(
                            cargoSourceNumber,
                            modifyDriverParams["driver"] as DriverBeanParam
                        )
                    }
                    ButtonAction.ADJUST_DRIVER -> {
                        // ADJUST_DRIVER forwards the whole parameter map. Every other action
                        // ignores the result.
                        orderButtonActionVM.requestModifyDriver(modifyDriverParams)
                    }
                    else -> {}
                }
            }
        }

        //查看符合条件司机列表
        orderButtonActionVM.snatchOrdersResult.observe(this) {
            it.hand {
            }
        }

        //成功
        orderButtonActionVM.result.observe(this) {
            it.hand {
            }
        }
    }

    /**
     * Rebuilds the screen from one detail response. The cargo state chooses the tab names and
     * which containers are visible, then one fresh fragment is created per tab name and the pager,
     * tab listener and any pending tab jump are set up. If an exception occurs, it is logged and
     * the rest of the build is skipped, so views keep whatever the earlier steps or the previous
     * load set.
     */
    internal fun fillUI(iSourceDetail: GrabSourceDetail) {

        try {
            val fragmentsName = arrayListOf<Fragment>()
            var tabNames = arrayOf<String>()
            val driverOfferInfo = iSourceDetail.driverOfferInfo
            // An offer with offerType 3 counts as a driver already chosen. A WAITING source with
            // such an offer, or with isAssignDriver set, takes the assigned branch below.
            val selectedDriver = driverOfferInfo?.driverOfferList?.firstOrNull { it.offerType == 3 }
            iSourceDetail.basicInfo?.apply {
                // WAITING and CANCELED have their own layouts. Any other state hides all sections
                // and shows a dialog whose button finishes the activity. A null basicInfo skips
                // this whole block, leaving tabNames empty.
                when (CargoSourceState.fromState(cargoSourceState)) {
                    CargoSourceState.WAITING -> { //待接单 完成取消
                        // Example: isAssignDriver false and no offerType 3 offer gives five tabs
                        // plus the waiting, offer and diagnosis sections. Either condition flipped
                        // gives only the basic tab.
                        if ((!isAssignDriver) && selectedDriver == null) { //未指派
                            //装载Tab
                            tabNames = arrayOf("基本信息", "意向司机", "已联系司机", "推荐运力", "司机浏览")
                            viewBind.llTabContainer.visibility = VISIBLE
                            viewBind.llStateWaitingContainer.visibility = VISIBLE
                            viewBind.llStateCancelContainer.visibility = GONE
                            //待接单显示步骤进度
                            MainHandler.postDelayed({
                                viewBind.progressView.setProgress(0.6f, true)
                            }, 100L)
                            //报价信息
                            val diagnosisList = driverOfferInfo
                            // The offer card shows only when the list has entries. A non-empty
                            // driverOfferList implies driverOfferInfo is non-null, which is why
                            // the !! holds.
                            if (!diagnosisList?.driverOfferList.isNullOrEmpty()) {
                                viewBind.llOfferContainer.visibility = VISIBLE
                                fillDriverOfferInfo(diagnosisList!!)
                            } else {
                                viewBind.llOfferContainer.visibility = GONE
                            }
                            //接单信息
                            viewBind.llAssignContainer.visibility = GONE

                            iSourceDetail.diagnosisList.let {
                                if (!it.isNullOrEmpty()) {
                                    viewBind.llDiagnosisContainer.visibility = VISIBLE
                                    fillDiagnosis(it)
                                } else {
                                    viewBind.llDiagnosisContainer.visibility = GONE
                                }
                            }
                            // Permission checks run only in the two WAITING branches, and they
                            // decide whether the more button shows. CANCELED hides it directly,
                            // and other states leave it as the previous load set it.
                            checkButtonPermission()
                        } else { //已指派
                            //装载Tab
                            tabNames = arrayOf("基本信息")
                            viewBind.llTabContainer.visibility = VISIBLE
                            viewBind.llStateWaitingContainer.visibility = GONE
                            viewBind.llStateCancelContainer.visibility = GONE
                            //报价信息
                            viewBind.llOfferContainer.visibility = GONE
                            //接单信息
                            if (isAssignDriver && assignDriverInfo != null) {
                                viewBind.llAssignContainer.visibility = VISIBLE
                                fillAssignInfo(assignDriverInfo!!)
                            } else if (selectedDriver != null) {
                                viewBind.llAssignContainer.visibility = VISIBLE
                                fillSnatchConfirmInfo(selectedDriver)
                            } else {
                                viewBind.llAssignContainer.visibility = GONE
                            }

                            viewBind.llDiagnosisContainer.visibility = GONE

                            checkButtonPermission()
                        }

                    }
                    CargoSourceState.CANCELED -> { //已取消
                        tabNames = arrayOf("基本信息")
                        viewBind.llTabContainer.visibility = VISIBLE
                        viewBind.llStateWaitingContainer.visibility = GONE
                        viewBind.llStateCancelContainer.visibility = VISIBLE
                        //报价信息
                        viewBind.llOfferContainer.visibility = GONE
                        //接单信息
                        viewBind.llAssignContainer.visibility = GONE

                        viewBind.llDiagnosisContainer.visibility = GONE

                        // A cancelled source has no menu actions, so the more button is hidden
                        // without a permission check.
                        viewBind.tvBottomMore.visibility = GONE
                    }
                    else -> { //其他状态，提示数据异常
                        viewBind.llTabContainer.visibility = GONE
                        viewBind.llStateWaitingContainer.visibility = GONE
                        viewBind.llStateCancelContainer.visibility = GONE
                        //报价信息
                        viewBind.llOfferContainer.visibility = GONE
                        //接单信息
                        viewBind.llAssignContainer.visibility = GONE

                        viewBind.llDiagnosisContainer.visibility = GONE
                        showNormalErrorDialog("当前页面数据加载异常，请通过订单列表进行查看")
                    }
                }
            }

            // Index 0 always becomes the basic-info fragment, and every other index is passed to
            // SnatchTabFragment.newInstance. The tab position therefore doubles as that fragment's
            // tab id. Five names give the basic page plus tabs 1 to 4; an empty array creates no
            // fragments.
            tabNames.forEachIndexed { index, _ ->
                if (index == 0) {
                    fragmentsName.add(FragmentSnatchBasicInfo.newInstance())
                } else {
                    fragmentsName.add(SnatchTabFragment.newInstance(index)!!)
                }
            }
            //默认全部加载，确保Tab刷新及时
            val fragmentAdapter = FragmentAdapter(supportFragmentManager, fragmentsName, tabNames)
            // A limit of 4 keeps up to four pages on each side of the current one alive. All five
            // pages therefore stay created and can react to events without being swiped to.
            viewBind.viewPager.offscreenPageLimit = 4
            viewBind.viewPager.adapter = fragmentAdapter
            // setupWithViewPager rebuilds the tabs from the adapter's page titles. This is the
            // point where tabCount becomes nonzero, which onIdle's delayed jump checks.
            viewBind.tabLayout.setupWithViewPager(viewBind.viewPager)

            // fillUI replaces the listener of the previous load on every refresh, so side effects
            // placed here fire once per selection.
            tabSelectedListener?.let { viewBind.tabLayout.removeOnTabSelectedListener(it) }
            val tabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Pull-to-refresh is allowed only on the basic tab.
                    viewBind.srl.setEnableRefresh(tab.position == SnatchTabFragment.TAB_BASIC)

                    // Selecting the intended-driver tab posts a TabSelectedEvent on the default
                    // EventBus and resets that tab's badge to 0, which hides it.
                    if (tab.position == SnatchTabFragment.TAB_INTENT_DRIVER) {
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            this@SnatchDetailActivity,
                            "qd_SourceDetail_InterestedDrivers_Click",
                            mutableMapOf(Pair("source", "抢单货源详情-意向司机"))
                        )
                        EventBus.getDefault().post(TabSelectedEvent(SnatchTabFragment.TAB_INTENT_DRIVER))
                        updateBadge(SnatchTabFragment.TAB_INTENT_DRIVER, 0)
                    } else if (tab.position == SnatchTabFragment.TAB_CONTACT_DRIVER) {
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            this@SnatchDetailActivity,
                            "qd_SourceDetail_ContactedDrivers_Click",
                            mutableMapOf(Pair("source", "抢单货源详情-已联系司机"))
                        )
                    } else if (tab.position == SnatchTabFragment.TAB_RECOMMEND) {
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            this@SnatchDetailActivity,
                            "qd_SourceDetail_RecommendDrivers_Click",
                            mutableMapOf(Pair("source", "抢单货源详情-推荐运力"))
                        )
                    }
                    // Tab text weight follows selection. This listener is added after
                    // setupWithViewPager has already selected the first tab, so tab 0 is bolded
                    // separately below.
                    setTabBold(tab, true)

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabBold(tab, false)
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {
                }

            }
            viewBind.tabLayout.addOnTabSelectedListener(tabListener)
            tabSelectedListener = tabListener

            viewBind.tabLayout.getTabAt(0)?.let {
                setTabBold(it, true)
            }
            // Completes the jump that onIdle could not do because no tabs existed yet. The flag is
            // cleared first so later reloads do not jump again.
            if (pendingTabJump) {
                pendingTabJump = false
                viewBind.tabLayout.getTabAt(defaultTabIndex)?.select()
                viewBind.appBar.setExpanded(false, true)
            }
        } catch (e: Exception) {
            // Logged under TAG; nothing is shown to the user.
            Log.e(TAG, "fillUI() with exception = $e")
        }
    }

    /**
     * 查看账号按钮权限，控制底部更多展示
     */
    private fun checkButtonPermission() {
        // menuList is rebuilt on each callback with both entries, then entries without permission
        // are filtered out. The assign entry stays only when the list contains its code. The
        // cancel entry is dropped only when a non-null list lacks its code, so a null permission
        // object keeps cancel but drops assign. The more button shows when at least one entry
        // remains.
        PermissionCheckUtils.getInstance().getButtonPermission(this, object : PermissionCheckUtils.ButtonPermissionListener {
            override fun buttonPermission(mButtonPermission: ButtonPermission?, isNewData: Boolean) {
                buttonPermission = mButtonPermission
                menuList.clear()
                menuList.add(
                    OrderDetailLayoutHelper.BottomButtonConfig(
                        "指派司机", false, snatchOrdersResultRunnable
                    )
                )
                menuList.add(
                    OrderDetailLayoutHelper.BottomButtonConfig(
                        "取消货源", false, cancelRunnable
                    )
                )
                if (buttonPermission?.buttonPermission?.contains("cargoSourceManage_assignDriver_qd") != true) {
                    menuList = menuList.filter { it.text != "指派司机" }.toMutableList()
                }
                if (buttonPermission?.buttonPermission?.contains("cargoSourceManage_cancelCargoSource") == false) {
                    menuList = menuList.filter { it.text != "取消货源" }.toMutableList()
                }

                if (menuList.size > 0)
                    viewBind.tvBottomMore.visibility = VISIBLE
                else viewBind.tvBottomMore.visibility = GONE
            }
        })
    }

    /**
     * Used for unsupported states. The dialog's button finishes this activity, so the user is sent
     * back instead of viewing partial data.
     */
    fun showNormalErrorDialog(content: String) {
        NormalNoticeDialog(
            this,
            "温馨提示",
            content,
            object : NormalNoticeDialog.ClickListener {
                override fun click() {
                    finish()
                }
            },
            null,
            true
        ).show()
    }

    private fun setTabBold(tab: TabLayout.Tab, isBold: Boolean) {
        (tab.view.children.forEach {
            if (it is TextView) {
                it.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            }
        })
    }

    private fun fillDriverOfferInfo(driverOfferInfo: DriverOfferInfo) {
        viewBind.includeDriverInfo.apply {
            val offerListData = driverOfferInfo.driverOfferList
            // The summary uses driverOfferNumber from the server, not the size of the list, so the
            // two numbers can differ.
            tvSummary.text = "有" + driverOfferInfo.driverOfferNumber + "位司机报价，同意出价成交更快"
            if (!offerListData.isNullOrEmpty()) {
                // The more link and header click exist only when the count exceeds 3. Otherwise
                // the header's listener is cleared, so a handler from an earlier load does not
                // stay attached.
                if (driverOfferInfo.driverOfferNumber > 3) {
                    tvMore.visibility = VISIBLE
                    llOfferHeader.clickWithTrigger { onClickShowOfferList() }
                } else {
                    tvMore.visibility = GONE
                    llOfferHeader.setOnClickListener(null)
                }
                // Item clicks come from the adapter as a view id plus the offer and are routed
                // here. The avatar and more area open the driver page; the call button dials with
                // the source number as business number.
                val itemViewClick = object : QuoteDriversItemViewClick {
                    override fun itemViewClick(viewId: Int, offerInfo: GrabDriverOffer) {
                        when (viewId) {
                            R.id.iv_avatar, R.id.ll_more -> mCargoSourceDetailVM.actionDriverPage(
                                this@SnatchDetailActivity, offerInfo.driverCode
                            )
                            R.id.tv_call_phone -> {
                                callVM.callPhone(
                                    this@SnatchDetailActivity,
                                    offerInfo.driverPhone ?: "",
                                    BusinessSceneCode.TJYL,
                                    bizNumber = cargoSourceNumber,
                                    calledCode = offerInfo.driverCode
                                )
                            }
                            R.id.tv_assign_driver -> onClickAssignDriver(offerInfo)
                            R.id.tv_negotiate_price -> NegotiatePriceDialog(
                                this@SnatchDetailActivity, offerInfo, mCargoSourceDetailVM
                            ).show(supportFragmentManager, "NegotiatePriceDialog")
                            R.id.tv_agree_offer -> {
                                // The offer detail dialog's success callback reloads the detail.
                                mCargoSourceDetailVM.showOfferDetailDialog(offerInfo.id, this@SnatchDetailActivity, {
                                    //成功callback
                                    autoRefresh()
                                })
                            }
                        }
                    }
                }
                // A new adapter is created on every load, sharing the view model so it can compare
                // each offer with the shipper's own offer.
                val adapter1 = QuoteDriversAdapter(
                    this@SnatchDetailActivity, itemViewClick, mCargoSourceDetailVM
                )
                quoteRecyclerView.layoutManager = LinearLayoutManager(this@SnatchDetailActivity)
                quoteRecyclerView.adapter = adapter1
                // Example: 5 offers show and mark read the first 3; 2 offers show and mark both.
                // subList returns a view, so it is copied into its own list.
                if (offerListData.size > 3) {
                    val listBefore = offerListData.subList(0, 3).toMutableList()
                    adapter1.setList(listBefore)

                    mCargoSourceDetailVM.markRead(listBefore.map { it.id })
                } else {
                    adapter1.setList(offerListData)
                    mCargoSourceDetailVM.markRead(offerListData.map { it.id })
                }
            }
        }
    }

    private fun fillAssignInfo(offerInfo: GrabDriverOfferV2) {
        viewBind.includeAssignInfo.apply {
            // fillSnatchConfirmInfo reuses this include with the opposite buttons, so each fill
            // sets both visibilities.
            tvCancelAssign.visibility = VISIBLE
            tvProcess.visibility = GONE
            tvTitle.text = "已指定司机，等待司机接单"
            Glide.with(this@SnatchDetailActivity).load(offerInfo.driverLogo)
                .circleCrop()
                .placeholder(R.mipmap.image_driver_default)
                .into(ivAvatar)

            // An empty or null name falls back to the phone number passed through
            // desensitizePhoneNumber, or an empty string when there is no phone.
            if (!TextUtils.isEmpty(offerInfo.driverName)) {
                tvName.text = offerInfo.driverName
            } else {
                tvName.text = (offerInfo.driverPhone ?: "").desensitizePhoneNumber()
            }
            var carNumbers = offerInfo.carNumber
            // For a driver who is not familiar, only the first two characters of the plate are
            // shown, so a plate "XY1234" is shown as "XY".
            if (offerInfo.isFamiliar) {
                tvFamiliarFlag.visibility = VISIBLE
            } else {
                tvFamiliarFlag.visibility = GONE
                carNumbers = offerInfo.carNumber?.take(2)
            }
            // Both flags are reset before the switch. callState 10 shows the missing flag, 20
            // shows the contact flag, and any other value shows neither.
            tvMissingFlag.visibility = GONE
            tvContactFlag.visibility = GONE
            when (offerInfo.callState) {
                10 -> tvMissingFlag.visibility = VISIBLE
                20 -> tvContactFlag.visibility = VISIBLE
            }

            // The emptiness check uses the full plate, so a shortened plate still produces the car
            // line. A null length prints "0", giving e.g. "XY | 0米 | type".
            if (TextUtils.isEmpty(offerInfo.carNumber)) {
                tvCarInfo.text = "未绑定车辆"
            } else {
                tvCarInfo.text = "$carNumbers | ${(offerInfo.carLength?.subZeroAndDot() ?: "0")}米 | ${offerInfo.carType}"
            }
            // A distance of 0 or less hides the label.
            if (offerInfo.distance > 0) {
                tvDistance.visibility = VISIBLE
                tvDistance.text = "距离${offerInfo.distance.toString().subZeroAndDot()}km"
            } else {
                tvDistance.visibility = GONE
            }

            // This card shows the shipper's own offer amount from the latest load, not the
            // driver's.
            currencyView.setAmount("${(mCargoSourceDetailVM.grabSourceDetail.value as RemoteData<GrabSourceDetail>?)?.data?.myOffer?.offerAmount
                .subZeroAndDot()}")

            ivAvatar.clickWithTrigger { mCargoSourceDetailVM.actionDriverPage(this@SnatchDetailActivity, offerInfo.driverCode) }
            llMore.clickWithTrigger { mCargoSourceDetailVM.actionDriverPage(this@SnatchDetailActivity, offerInfo.driverCode) }
            tvCancelAssign.clickWithTrigger {
                // 取消弹窗
                NormalNoticeDialog(
                    this@SnatchDetailActivity,
                    "提示",
                    "确定要取消指定吗？",
                    object : NormalNoticeDialog.ClickListener {
                        override fun click() {
                            // Confirming calls requestResetSourceDriver with empty codes, tag and
                            // phone and zero values for the last two arguments.
                            orderButtonActionVM.requestResetSourceDriver("", "", "", "", 0, 0)
                        }
                    },
                    null,
                    true
                ).show()
            }
            tvCallPhone.clickWithTrigger {
                callVM.callPhone(
                    this@SnatchDetailActivity,
                    offerInfo.driverPhone ?: "",
                    BusinessSceneCode.TJYL,
                    bizNumber = cargoSourceNumber,
                    calledCode = offerInfo.driverCode
                )
            }
        }
    }

    private fun fillSnatchConfirmInfo(offerInfo: GrabDriverOffer) {

        viewBind.includeAssignInfo.apply {
            tvCancelAssign.visibility = GONE
            tvProcess.visibility = VISIBLE
            tvMissingFlag.visibility = GONE
            tvContactFlag.visibility = GONE
            when (offerInfo.callState) {
                10 -> tvMissingFlag.visibility = VISIBLE
                20 -> tvContactFlag.visibility = VISIBLE
            }
            // offerTime is parsed with the "yyyy-MM-dd HH:mm:ss" pattern. A failed parse yields
            // 0L, and the formatted difference replaces the %s at the start of the title.
            tvTitle.text = String.format(
                "%s司机抢单，等待您处理",
                TimeChangeUtil().formatTimeDifference(
                    DateTimeUtil.getData(
                        offerInfo.offerTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )?.time ?: 0L
                )
            )
            Glide.with(this@SnatchDetailActivity).load(offerInfo.driverLogo)
                .circleCrop()
                .placeholder(R.mipmap.image_driver_default)
                .into(ivAvatar)

            if (!TextUtils.isEmpty(offerInfo.driverName)) {
                tvName.text = offerInfo.driverName
            } else {
                tvName.text = (offerInfo.driverPhone ?: "").desensitizePhoneNumber()
            }
            var carNumber = offerInfo.carNumber
            // Here familiarity is an Int compared with 1, while fillAssignInfo reads a Boolean
            // isFamiliar. The plate is shortened in the same way.
            if (offerInfo.isFamiliarCar == 1) {
                tvFamiliarFlag.visibility = VISIBLE
            } else {
                tvFamiliarFlag.visibility = GONE
                carNumber = offerInfo.carNumber?.take(2)
            }


            if (TextUtils.isEmpty(offerInfo.carNumber)) {
                tvCarInfo.text = "未绑定车辆"
            } else {
                tvCarInfo.text = "$carNumber | ${(offerInfo.carLength?.subZeroAndDot() ?: "0")}米 | ${offerInfo.carType}"
            }
            if (offerInfo.distance > 0) {
                tvDistance.visibility = VISIBLE
                tvDistance.text = "距离${offerInfo.distance.toString().subZeroAndDot()}km"
            } else {
                tvDistance.visibility = GONE
            }

            // The confirm card shows the driver's offerAmount.
            currencyView.setAmount(offerInfo.offerAmount.toString().subZeroAndDot())

            ivAvatar.clickWithTrigger { mCargoSourceDetailVM.actionDriverPage(this@SnatchDetailActivity, offerInfo.driverCode) }
            llMore.clickWithTrigger { mCargoSourceDetailVM.actionDriverPage(this@SnatchDetailActivity, offerInfo.driverCode) }
            tvCallPhone.clickWithTrigger {
                callVM.callPhone(
                    this@SnatchDetailActivity,
                    offerInfo.driverPhone ?: "",
                    BusinessSceneCode.TJYL,
                    bizNumber = cargoSourceNumber,
                    calledCode = offerInfo.driverCode
                )
            }
            // All three callbacks given to showSnatchConfirmDialog reload the detail, so the card
            // is rebuilt whatever the outcome.
            tvProcess.clickWithTrigger {
                //确认抢单
                mCargoSourceDetailVM.showSnatchConfirmDialog(
                    offerInfo.id,
                    this@SnatchDetailActivity,
                    { autoRefresh() },
                    { _ -> autoRefresh() },
                    { autoRefresh() }
                )
            }
        }
    }

    /**
     * 装载货源诊断列表
     */
    private fun fillDiagnosis(diagnosisList: List<DiagnosisBean>) {
        // fillDiagnosis is called on each load with a new adapter.
        val rvDiagnosis = viewBind.rvDiagnosis
        rvDiagnosis.layoutManager = LinearLayoutManager(rvDiagnosis.context, RecyclerView.VERTICAL, false)
        val adapter = SnatchDiagnosisAdapter(diagnosisList.toMutableList())
        // The position indexes the original diagnosisList, of which the adapter holds a copy, so
        // positions line up as long as that copy is not changed.
        adapter.setOnItemClickListener { _, _, position ->
            val diagnosisBean = diagnosisList[position]
            // Codes are matched against enum names. Codes not listed here do nothing on tap.
            when (diagnosisBean.code) {
                DiagnosisCode.checkRemark.name -> {
                    // The != false test allows editing when the list contains the code, and also
                    // when the permission object or list is null. Only a non-null list without the
                    // code is refused.
                    if (buttonPermission?.buttonPermission?.contains("cargoSourceManage_modifyCargoSource") != false) {
                        SourceRemarkEditUtils.editRemark(
                            this@SnatchDetailActivity,
                            cargoSourceNumber,
                            "",
                            object : SourceRemarkEditUtils.ChangeResultListener {
                                override fun changeSuccess() = autoRefresh()
                            }
                        )
                    } else {
                        ToastUtils.showLong("抱歉，贵司账号管理员未给你开通【整车调度-修改货源权限】权限，请联系贵司账号管理员开通!")
                    }
                }
                DiagnosisCode.checkAddressDetail.name, DiagnosisCode.checkApproachingTime.name, DiagnosisCode.checkOverTime.name -> {
                    onEditAddress()
                }
                DiagnosisCode.checkPaymentCycle.name, DiagnosisCode.checkShipperOffer.name, DiagnosisCode.checkLowOffer.name -> {
                    onEditFreight()
                }
            }
        }
        rvDiagnosis.adapter = adapter
    }

    /**
     * 修改发车到达地址
     */
    fun onEditAddress() {
        // Same permission rule as the remark edit. The modify page is opened through SimpResult,
        // and only RESULT_OK reloads the detail.
        if (buttonPermission?.buttonPermission?.contains("cargoSourceManage_modifyCargoSource") != false) {
            val params = Bundle()
            params.putString("sourceNumber", cargoSourceNumber)
            val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                "native/module.ui/whole_deliver/modify_address_information_page"
            ).addParam(params).build(this)
            SimpResult.getInstance().startActivityForResult(this, intent) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    autoRefresh()
                }
            }
        } else {
            ToastUtils.showLong("抱歉，贵司账号管理员未给你开通【整车调度-修改货源权限】权限，请联系贵司账号管理员开通!")
        }
    }

    /**
     * 修改车辆信息
     */
    fun onEditCargo() {
        // Same permission rule and result handling as onEditAddress, for the vehicle page.
        if (buttonPermission?.buttonPermission?.contains("cargoSourceManage_modifyCargoSource") != false) {
            val params = Bundle()
            params.putString("sourceNumber", cargoSourceNumber)
            val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                "native/module.ui/whole_deliver/modify_vehicle_information_page"
            ).addParam(params).build(this)
            SimpResult.getInstance().startActivityForResult(this, intent) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    autoRefresh()
                }
            }
        } else {
            ToastUtils.showLong("抱歉，贵司账号管理员未给你开通【整车调度-修改货源权限】权限，请联系贵司账号管理员开通!")
        }
    }

    /**
     * 修改运费信息
     */
    fun onEditFreight() {
        if (buttonPermission?.buttonPermission?.contains("cargoSourceManage_modifyCargoSource") != false) {
            // Same permission rule. The LiveData returned by requestCanModifyPrice is observed
            // with this activity as owner, and success reloads the detail.
            mOrderVM.requestCanModifyPrice(cargoSourceNumber).observe(this) {
                it.hand {
                    autoRefresh()
                }
            }
        } else {
            ToastUtils.showLong("抱歉，贵司账号管理员未给你开通【整车调度-修改货源权限】权限，请联系贵司账号管理员开通!")
        }
    }

    /**
     * 刷新数据
     */
    fun autoRefresh(successCallback: ((GrabSourceDetail) -> Unit)? = null) {
        // The optional callback is passed to the view model with the request. onClickAssignDriver
        // uses it to continue with the freshly loaded myOffer.
        mCargoSourceDetailVM.getGrabSourceDetail(successCallback)
    }

    /**
     * 点击指派司机的处理方案
     */
    fun onClickAssignDriver(offerInfo: GrabDriverOffer) {
        // The one-argument form reads myOffer from the latest load.
        val myOffer = ((mCargoSourceDetailVM.grabSourceDetail.value as RemoteData<GrabSourceDetail>?)?.data?.myOffer)
        onClickAssignDriver(offerInfo, myOffer)
    }

    /**
     * 点击指派司机的处理方案
     */
    fun onClickAssignDriver(offerInfo: GrabDriverOffer, myOffer: MyOfferBean?) {
        // TextUtils.isEmpty is true for a null myOffer as well as a null or empty amount. The else
        // branch, with its myOffer!!, therefore only runs with a non-null myOffer.
        if (TextUtils.isEmpty(myOffer?.offerAmount)) {
            TipDialog(
                this@SnatchDetailActivity,
                "提示",
                "指定司机前，需要您先填写出价",
                "去填写",
                "取消",
                {
                    // After the bid page returns RESULT_OK, the detail is reloaded and this method
                    // runs again with the new myOffer. If the amount is still empty, the prompt
                    // appears again.
                    mCargoSourceDetailVM.actionChangeBidPage(this) { resultCode, _ ->
                        if (resultCode == RESULT_OK) {
                            autoRefresh {
                                onClickAssignDriver(offerInfo, it.myOffer)
                            }
                        }
                    }
                }
            ).show()
        } else {
            // The assign dialog reloads the detail after it succeeds.
            AssignDriverDialog(
                this@SnatchDetailActivity,
                offerInfo,
                mCargoSourceDetailVM,
                myOffer!!
            ) {
                autoRefresh()
            }.show(supportFragmentManager, "AssignDriverDialog")
        }
    }

    private fun onClickShowOfferList() {
        // The list request is observed with this activity as owner. Each successful emission
        // builds and shows a new dialog whose refresh callback reloads the detail.
        mCargoSourceDetailVM.requestDriverOfferList().observe(this) {
            it.hand { list ->
                val dialog = QuoteDriversListDialog(
                    this,
                    cargoSourceNumber,
                    mCargoSourceDetailVM
                )
                dialog.refreshCallback = {
                    autoRefresh()
                }
                dialog.showWithAnimation()
            }
        }
    }

    private fun startWebView(url: String, defaultTitle: String = "") {
        // Every web page from this screen uses HomeDelegateWebView as its delegate fragment class.
        val param = WebViewParam().apply {
            setDefaultTitle(defaultTitle)
            setUrl(url)
            setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
        }
        startActivity(WebViewActivity.getIntent(this, param))
    }

    /**
     * Rebuilt on every tap of the rules button.
     */
    var agreementList = mutableListOf<OrderDetailLayoutHelper.BottomButtonConfig>()

    /**
     * 交易规则协议
     */
    val tradingRulesRunnable = Runnable {
        startWebView("https://h5.shipper.example/#/doc/ptjygzhz", "交易规则")
    }

    /**
     * 运输协议
     */
    val transportProtocolRunnable = Runnable {
        startWebView("https://h5.shipper.example/#/doc/pthz", "运输协议")
    }

    /**
     * 运输协议
     */
    val transportProtocolRunnable2 = Runnable {
        // Used for the agreement popup when paymentMethod is not "20".
        startWebView("https://h5.shipper.example/#/doc/YSXYCHHZ", "运输协议(撮合)")
    }

    /**
     * Replaced by checkButtonPermission on every permission callback, sometimes with a new
     * filtered list. The more button reads this field at tap time, so it always gets the latest
     * list.
     */
    var menuList = mutableListOf<OrderDetailLayoutHelper.BottomButtonConfig>()

    /**
     * 指派司机
     */
    val snatchOrdersResultRunnable = Runnable {
        // Assumes a detail has been loaded. The cast and !! throw if the LiveData has no data.
        val iSourceDetail: GrabSourceDetail = (mCargoSourceDetailVM.grabSourceDetail.value as RemoteData<GrabSourceDetail>).data!!
        var driverCode: String? = ""
        var driverName: String? = ""
        // The first offer's driver code and name are used when offers exist; otherwise both are
        // empty strings. The same values go into driver and takeDriver.
        if (iSourceDetail.driverOfferInfo != null && iSourceDetail.driverOfferInfo?.driverOfferList?.isNotEmpty() == true) {
            driverCode = iSourceDetail.driverOfferInfo?.driverOfferList?.get(0)?.driverCode
            driverName = iSourceDetail.driverOfferInfo?.driverOfferList?.get(0)?.driverName
        }
        val driver = DriverBeanParam(driverCode, driverName)
        val takeDriver = DriverBeanParam(driverCode, driverName)
        // These fields are read later by the createOrDeleteDriverResult observer and the
        // snatchOrders launcher, so they are set before any request is made.
        buttonAction = ButtonAction.ASSIGN_DRIVER
        snatchOrdersTag = "1"
        modifyDriverParams = mutableMapOf()
        modifyDriverParams["orderNumber"] = iSourceDetail.basicInfo!!.cargoSourceNumber
        modifyDriverParams["appOrderState"] = iSourceDetail.basicInfo!!.cargoSourceState
        modifyDriverParams["orderType"] = 2
        modifyDriverParams["driver"] = driver
        modifyDriverParams["takeDriver"] = takeDriver
        // Example: cargoSourceState 4 gives type 2, and any other state gives type 1.
        modifyDriverParams["type"] = if (iSourceDetail.basicInfo!!.cargoSourceState == 4) 2 else 1

        //增加埋点
        BuriedStatisticsManager.getInstance().sendEventObj(
            this,
            "OrderDetails_Assign_click",
            mutableMapOf(
                "source" to "待接单货源详情-指派司机-点击",
                "cargoSourceNumber" to iSourceDetail.basicInfo!!.cargoSourceNumber
            )
        )
        // This check uses offerAmountTotal, while onClickAssignDriver checks offerAmount. An empty
        // total prompts for the freight first, and a successful fill reloads the detail.
        var offerAmountWay = iSourceDetail.myOffer?.offerAmountTotal
        val tipTitle = "请先填写运费，再指派司机"
        //判断我的出价，是否已经填写，有没有填写整体报价
        if (TextUtils.isEmpty(offerAmountWay)) {
            val tipText = "取消"
            val detText = "去填写"
            val fillPriceAction: () -> Unit = {
                mCargoSourceDetailVM.actionChangeBidPage(this) { resultCode, _ ->
                    if (resultCode == RESULT_OK) {
                        autoRefresh()
                    }
                }
            }
            TipDialog(
                this@SnatchDetailActivity, "提示", tipTitle, detText, tipText, fillPriceAction
            ).show()
        } else {
            orderButtonActionVM.checkAssignDriver(cargoSourceNumber)
        }
    }

    /**
     * Empty until the assign menu action sets "1". It is passed as the third argument when a
     * driver is picked through snatchOrders.
     */
    private var snatchOrdersTag = ""

    /**
     * 选择司机返回结果，重新指派司机
     */
    internal val snatchOrders = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered while the activity is being constructed, before it starts, as the result API
        // requires. Only RESULT_OK with a returned driver code leads to a request.
        if (it.resultCode == RESULT_OK) {
            val intent = it.data
            val selectDriver = intent?.getParcelableExtra<DriverBean>("selectDriver")
            val otherDriverBean = intent?.getParcelableExtra<DriverBean>("otherDriverBean")
            val paymentPromiseDays = intent?.getIntExtra("paymentPromiseDays", 0)
            val refundPerformanceBond = intent?.getIntExtra("refundPerformanceBond", 0)
            // The other driver code defaults to an empty string, and the two integers default to 0
            // when their extras are missing.
            selectDriver?.driverCode?.let {
                orderButtonActionVM.requestResetSourceDriver(
                    it,
                    otherDriverBean?.driverCode ?: "",
                    snatchOrdersTag,
                    selectDriver.phone ?: "",
                    paymentPromiseDays,
                    refundPerformanceBond
                )
            }
        }
    }

    /**
     * 取消货源
     */
    val cancelRunnable = Runnable {
        val grabSourceDetail: GrabSourceDetail = (mCargoSourceDetailVM.grabSourceDetail.value as RemoteData<GrabSourceDetail>).data!!
        // A numeric paymentMethod such as "20" becomes 20, and null or non-numeric text becomes
        // null. Whatever result the helper reports, the detail is reloaded.
        val wxPayFlag = grabSourceDetail.myOffer?.paymentMethod?.toIntOrNull()
        FlutterNormalActionHelper.cancelSourceAction(
            this, grabSourceDetail.basicInfo!!.cargoSourceNumber,
            2,
            wxPayFlag, null, FlutterNormalActionHelper.ActionHelperResult { _, _ -> autoRefresh() }
        )
    }

    companion object {
        private const val TAG = "SnatchDetailActivity"


        /**
         * * 跳转货主单个抢单货源详情
         * @param context 上下文
         * @param cargoSourceNumber 货源编号
         * @param type 流程
         */
        fun start(
            context: Context,
            cargoSourceNumber: String,
            type: Int,
            defaultTabIndex: Int = 0,
            toTop: Boolean = false,
            showOfferListDialog: Boolean = false,
            showPublishTip: Boolean = false
        ) {
            // The intent is built by WholeFlutterEngineIntentBuilder for the route given here. The
            // bundle keys match the extras that initData reads.
            val builder = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                "native/module.ui/ui/order/snatch_detail/snatch_detail_page"
            )
            val params = Bundle()
            params.putString("cargoSourceNumber", cargoSourceNumber)
            params.putInt("type", type)
            params.putInt("defaultTabIndex", defaultTabIndex)
            params.putBoolean("toTop", toTop)
            params.putBoolean("showOfferListDialog", showOfferListDialog)
            params.putBoolean("showPublishTip", showPublishTip)
            context.startActivity(builder.addParam(params).build(context))
        }
    }


    /**
     * 司机列表
     *
     */
    class QuoteDriversAdapter(
        context: Context,
        val itemViewClick: QuoteDriversItemViewClick,
        val mCargoSourceDetailVM: CargoSourceDetailVM
    ) :
        BaseQuickAdapter<GrabDriverOffer, BaseViewHolder>(R.layout.item_quote_driver) {

        override fun convert(holder: BaseViewHolder, offerInfo: GrabDriverOffer) {

            // Every field is set on each bind, because holders are recycled and would otherwise
            // keep values from an earlier offer.
            Glide.with(context).load(offerInfo.driverLogo)
                .circleCrop()
                .placeholder(R.mipmap.image_driver_default)
                .into(holder.getView<ImageView>(R.id.iv_avatar))

            if (!TextUtils.isEmpty(offerInfo.driverName)) {
                holder.getView<TextView>(R.id.tv_name).text = offerInfo.driverName
            } else {
                holder.getView<TextView>(R.id.tv_name).text = (offerInfo.driverPhone ?: "").desensitizePhoneNumber()
            }
            var carNumber = offerInfo.carNumber
            if (offerInfo.isFamiliarCar == 1) {
                holder.getView<TextView>(R.id.tv_familiar_flag).visibility = VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_familiar_flag).visibility = GONE
                // A plate from a driver who is not familiar is cut to its first two characters, as
                // in the info cards above.
                carNumber = offerInfo.carNumber?.take(2)
            }
            // Both flags are reset before the switch. Without this, a recycled holder would keep a
            // flag from the offer it showed before.
            holder.getView<TextView>(R.id.tv_missing_flag).visibility = GONE
            holder.getView<TextView>(R.id.tv_contact_flag).visibility = GONE
            when (offerInfo.callState) {
                10 -> holder.getView<TextView>(R.id.tv_missing_flag).visibility = VISIBLE
                20 -> holder.getView<TextView>(R.id.tv_contact_flag).visibility = VISIBLE
            }

            if (TextUtils.isEmpty(offerInfo.carNumber)) {
                holder.getView<TextView>(R.id.tv_car_info).text = "未绑定车辆"
            } else {
                holder.getView<TextView>(R.id.tv_car_info).text = "$carNumber | ${(offerInfo.carLength?.subZeroAndDot() ?: "0")}米 | ${offerInfo.carType}"
            }
            if (offerInfo.distance > 0) {
                holder.getView<TextView>(R.id.tv_distance).visibility = VISIBLE
                holder.getView<TextView>(R.id.tv_distance).text = "距离${offerInfo.distance.toString().subZeroAndDot()}km"
            } else {
                holder.getView<TextView>(R.id.tv_distance).visibility = GONE
            }

            holder.getView<CurrencyTextView>(R.id.currencyView).setAmount("${offerInfo.offerAmount.toString().subZeroAndDot()}")

            // Click listeners are set again on every bind, so they capture the offer now bound
            // instead of an earlier one.
            holder.getView<View>(R.id.iv_avatar).clickWithTrigger {
                itemViewClick.itemViewClick(R.id.iv_avatar, offerInfo)
            }
            holder.getView<View>(R.id.ll_more).clickWithTrigger {
                itemViewClick.itemViewClick(R.id.ll_more, offerInfo)
            }
            holder.getView<View>(R.id.tv_assign_driver).clickWithTrigger {
                itemViewClick.itemViewClick(R.id.tv_assign_driver, offerInfo)
            }
            holder.getView<View>(R.id.tv_call_phone).clickWithTrigger {
                itemViewClick.itemViewClick(R.id.tv_call_phone, offerInfo)
            }
            holder.getView<View>(R.id.tv_negotiate_price).clickWithTrigger {
                itemViewClick.itemViewClick(R.id.tv_negotiate_price, offerInfo)
            }

            // The agree button shows only when the driver's price differs from the shipper's own
            // offer, parsed to Double with 0.0 when missing or unparseable. For example, an own
            // offer "3000" hides it for a driver offer of 3000.0 and shows it for 2800.0.
            if (offerInfo.offerAmount != (mCargoSourceDetailVM.grabSourceDetail.value as RemoteData<GrabSourceDetail>?)?.data?.myOffer?.offerAmount?.toDoubleOrNull()
                    ?: 0.0
            ) {
                holder.getView<TextView>(R.id.tv_agree_offer).visibility = VISIBLE
                holder.getView<View>(R.id.tv_agree_offer).clickWithTrigger {
                    itemViewClick.itemViewClick(R.id.tv_agree_offer, offerInfo)
                }
            } else {
                holder.getView<TextView>(R.id.tv_agree_offer).visibility = GONE
            }

            //最后一个，隐藏分割线
            if (data.last() == offerInfo) {
                holder.getView<View>(R.id.viewLine).visibility = GONE
            } else {
                holder.getView<View>(R.id.viewLine).visibility = VISIBLE
            }
        }

    }

    /**
     * Lets the adapter report a click as a view id plus the offer, so the activity decides the
     * action.
     */
    interface QuoteDriversItemViewClick {
        fun itemViewClick(viewId: Int, offerInfo: GrabDriverOffer)
    }

}
