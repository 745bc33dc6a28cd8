/*
 * Builds the home screen: onViewCreated creates the view models, registers with EventBus, wires
 * every entry button and list, and then shows the login prompt from the stored token. Most entry
 * buttons pass the same gate of a tokenInfo null check, sometimes a user-info fetch and an auth
 * dialog, and then open a cached-engine Flutter route, a web view or an activity. loadData sends
 * one batch of requests to HomeVM, CreateXishangVM and UserVM, and the observers set up in
 * addObserver push the results into the banner, news and template adapters. The shared state is
 * tokenInfo, which decides the login gating; page and isLoadData, which pace news paging; and
 * clickModel and clickModelType, which record the tapped template card before its detail is
 * requested. The lifecycle order matters: onViewCreated initialises the lateinit view models
 * before onResume calls loadData, and onDestroyView undoes the EventBus registration.
 */
package com.lanvozo.shipper.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack2
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.bean.MessageEvent
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.databinding.FragmentHomeBinding
import com.lanvozo.shipper.flutterdelegate.AssignTrivialFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.LoginFlutterDelegate
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.ImageAdapter
import com.lanvozo.shipper.page.mine.SelectUdeskDialog
import com.lanvozo.shipper.page.mine.vm.CreateXishangVM
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.page.order.model.WholeModelActivity
import com.lanvozo.shipper.page.other.web.InsuranceWebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.pingan.PingAnWebViewActivity
import com.lanvozo.shipper.page.trivial.TrivialActivity
import com.lanvozo.shipper.page.vm.HomeVM
import com.lanvozo.shipper.utils.AuthDialogUtils
import com.lanvozo.shipper.utils.LinkUtils
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.WXAPIManager
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toMessageString
import com.lanvozo.shipper.utils.viewBinding
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.jm.shipper.JMFlutterActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : JBaseFragment() {
    /**
     * Binding over the view inflated in onCreateView; every click listener, observer and event
     * handler reaches the views through it.
     */
    val viewBind by viewBinding(FragmentHomeBinding::bind)
    /**
     * Assigned in onViewCreated by calling the default factory's create directly, so each view
     * creation produces a new HomeVM rather than one fetched from the fragment's ViewModelStore.
     */
    lateinit var homeVM: HomeVM
    private lateinit var xishangVM: CreateXishangVM
    /**
     * Next news page to request. It is reset to 1 by onResume, pull-to-refresh and a login event,
     * and it is incremented only after a page is delivered, so a load-more right after the first
     * page requests page 2.
     */
    var page = 1
    val newsListAdapter = NewsListAdapter()
    val modelListAdapter = ModelListAdapter()
    private val bannerAdapter = ImageAdapter()
    private var tokenInfo: TokenInfo? = null
    var isLoadData = false
    /**
     * Set by the template card child-click handler: tv_find_car gives 1, and any other child view
     * id gives 2.
     */
    var clickModelType = 1  //1:找车  2：发整车
    /**
     * Template card last tapped, stored just before homeVM.requestModelDetail is called for its
     * template code.
     */
    var clickModel: WholeModelBean? = null

    /**
     * Asked for user info only inside loadData when a token is stored; its observer shows only the
     * toast side of the result.
     */
    private lateinit var mUserVM: UserVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("首页")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container; all wiring waits for onViewCreated, where
        // viewBind can bind the returned view.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so each view lifetime is registered
        // exactly once. Clearing isLoadData lets the next view start a fresh batch even if the
        // last news request never answered.
        EventBus.getDefault().unregister(this)
        isLoadData = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both CreateXishangVM and UserVM below come from ViewModelProvider(this), so they are
        // scoped to the fragment, unlike homeVM.
        homeVM = defaultViewModelProviderFactory.create(HomeVM::class.java)
        xishangVM = ViewModelProvider(this).get(CreateXishangVM::class.java)
        mUserVM = ViewModelProvider(this)[UserVM::class.java]
        // Registration is what delivers TokenEvent to loginStatus and MessageEvent to
        // refreshNoticeMessage, both on the main thread.
        EventBus.getDefault().register(this)
        BuriedStatisticsManager.instance.sendEventObj(
            requireContext(),
            "appHome",
            mutableMapOf("source" to "莞羁APP货主端首页")
        )
        context?.let {
            WXAPIManager.createWXAPI(it)
        }

        viewBind.floatButton.clickWithTrigger {
            val dialog = SelectUdeskDialog()
            dialog.show(childFragmentManager, "ud")
        }
        viewBind.homeLogin.tvLogin.clickWithTrigger {
            BuriedStatisticsManager.instance.sendEventObj(
                requireContext(),
                "appHome_loginNow",
                mutableMapOf("source" to "莞羁APP货主端首页：立即登录按钮")
            )
            startLogin()
        }
        // Logged-out users are sent to login; otherwise the message list Flutter route opens with
        // AssignTrivialFlutterDelegate attached.
        viewBind.flMessage.clickWithTrigger {
            if (tokenInfo == null){
                startLogin()
            }else{
                startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/message/message_list_page")
                    .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                    .build(requireContext()))
            }
        }
        // Order: login check, statistics event, trivial auth dialog, then a route chosen by the
        // ship config version.
        viewBind.llTrivialAssgin.clickWithTrigger {
            if (tokenInfo == null) {
                startLogin()
            } else {
                BuriedStatisticsManager.instance.sendEventObj(
                    requireContext(),
                    "appHome_lessThanCarload",
                    mutableMapOf("source" to "莞羁APP货主端首页：发零担按钮")
                )
                if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true)) {
                    // Only a loaded config with version exactly 2 opens the carrier order route;
                    // version 1, a null version or a config that has not arrived yet all fall
                    // through to trivial_ship_options.
                    if (homeVM.trivialShipConfig.value?.data?.version == 2){
                        startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/lent/specify_carrier_order")
                            .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                            .build(requireContext()))
                    }else{
                        startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/special/trivial_ship_options")
                            .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                            .build(requireContext()))
                    }
                }
            }
        }

        viewBind.llTrivial.clickWithTrigger {
            if (tokenInfo == null) {
                startLogin()
            } else {
                if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true)) {
                    TrivialActivity.start(requireActivity())
                }
            }
        }
        viewBind.llWhole.clickWithTrigger {
            // Runs before the login check, so it is called for logged-out users too.
            PermissionCheckUtils.getInstance().getButtonPermission(requireActivity())
            if (tokenInfo == null) {
                startLogin()
            } else {
                // MainScope runs on the main dispatcher, so the code after withContext is back on
                // the UI thread. runCatching turns a throwing getUserInfo into a null result,
                // which silently skips navigation. isAdded is checked before requireContext
                // because the fragment may have been detached while the fetch ran.
                MainScope().launch {
                    val info = withContext(Dispatchers.IO) {
                        runCatching { UserInfoManage.instance.getUserInfo() }
                    }
                    if (info.getOrNull() != null && isAdded && AuthDialogUtils.showAuthDialog(requireContext())) {
                        startActivity(Intent(requireContext(), WholeModelActivity::class.java))
                    }
                }
            }
        }
        viewBind.tvOilCard.clickWithTrigger {
            BuriedStatisticsManager.instance.sendEventObj(
                requireContext(),
                "appHome_oilCard",
                mutableMapOf("source" to "莞羁APP货主端首页：电子油卡按钮")
            )
            loadH5Page(BaseStringConstant.OIL_URL)
        }
        viewBind.tvCountryLines.clickWithTrigger {
            BuriedStatisticsManager.instance.sendEventObj(
                requireContext(),
                "appHome_insure",
                mutableMapOf("source" to "莞羁APP货主端首页：挂厢租赁按钮")
            )
            // Box rental needs no login; the token query is appended only when tokenInfo is
            // present.
            if (tokenInfo != null) {
                startWebView(BaseStringConstant.getBaseUrl() + "#/activity/boxRental?token=" + tokenInfo?.token)
            } else {
                startWebView(BaseStringConstant.getBaseUrl() + "#/activity/boxRental")
            }

        }
        viewBind.tvOnlineInsured.clickWithTrigger {
            BuriedStatisticsManager.instance.sendEventObj(
                requireContext(),
                "appHome_insure",
                mutableMapOf("source" to "莞羁APP货主端首页：在线投保按钮")
            )
            // loadInsuranceH5Page does the login check and token appending, but it never shows an
            // auth dialog.
            loadInsuranceH5Page(BaseStringConstant.TOU_BAO_URL_YUN)
        }
        viewBind.tvTrivialLines.clickWithTrigger {
            BuriedStatisticsManager.instance.sendEventObj(
                requireContext(),
                "appHome_priceQuery",
                mutableMapOf("source" to "莞羁APP货主端首页：价格查询按钮")
            )
            // The token is already in this URL, so loadH5Page finds "token=" and appends nothing
            // more. When logged out, loadH5Page opens login before the URL is used.
            loadH5Page(BaseStringConstant.HELP_NEW_MONEY_URL + "?token=" + tokenInfo?.token)
        }
        viewBind.tvAssginLine.clickWithTrigger {
            if (tokenInfo == null) {
                startLogin()
            } else {
                // The statistics event is sent only after the auth dialog check returns true,
                // unlike the entries above that send it first.
                if (AuthDialogUtils.showAuthDialog(requireContext(), true)) {
                    BuriedStatisticsManager.instance.sendEventObj(
                        requireContext(),
                        "appHome_shuttleService",
                        mutableMapOf("source" to "莞羁APP货主端首页：专车服务按钮")
                    )
                    startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/assigned_car_list_page")
                        .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                        .build(requireContext()))
                }
            }
        }
        viewBind.llSpecial.clickWithTrigger {
            // Only the exact string "1" in the loaded config opens the special-car H5 page, with
            // auth required. Any other value, including a config not loaded yet, takes the cargo
            // platform path, whose statistics event is sent before the login check.
            if (homeVM.configValue.value?.data?.value == "1") {
                BuriedStatisticsManager.instance.sendEventObj(
                    requireContext(),
                    "appHome_specialVehicle",
                    mutableMapOf("source" to "莞羁APP货主端首页：发专车按钮")
                )
                loadH5Page(BaseStringConstant.ONLY_CAR_URL, true)
            } else {
                BuriedStatisticsManager.instance.sendEventObj(
                    requireContext(),
                    "Homepage_CargoPlatform_index_cargo",
                    mutableMapOf("source" to "货主端首页-点击抢单入口")
                )

                if (tokenInfo == null) {
                    startLogin()
                } else {
                    MainScope().launch {
                        val info = withContext(Dispatchers.IO) {
                            runCatching { UserInfoManage.instance.getUserInfo() }
                        }
                        if (info.getOrNull() != null && isAdded && AuthDialogUtils.showAuthDialog(requireContext())) {
                            startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/cargo/cargo_platform_page")
                                .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                                .build(requireContext()))
                        }
                    }
                }
            }
        }
        // Same gate as llWhole: login check, user info fetched on IO, an isAdded check, then the
        // auth dialog.
        viewBind.llCreateSource.clickWithTrigger {
            if (tokenInfo == null) {
                startLogin()
            } else {
                MainScope().launch {
                    val info = withContext(Dispatchers.IO) {
                        runCatching { UserInfoManage.instance.getUserInfo() }
                    }
                    if (info.getOrNull() != null && isAdded && AuthDialogUtils.showAuthDialog(requireContext())) {
                        startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/source/create_source_page")
                            .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                            .build(requireContext()))
                    }
                }
            }
        }

        // Opens the same WholeModelActivity as llWhole, but after only the login check, with no
        // user-info fetch and no auth dialog.
        viewBind.tvMore.clickWithTrigger {
            if (tokenInfo == null) {
                startLogin()
            } else {
                BuriedStatisticsManager.instance.sendEventObj(
                    requireContext(),
                    "deliverTemplateMore_Click"
                )
                startActivity(Intent(requireContext(), WholeModelActivity::class.java))
            }
        }
        // Refresh resets page to 1 before loading. Load-more reuses the page already advanced by
        // the last delivery. If a batch is still in flight, loadData does nothing, and the
        // indicators stop when the news observer fires.
        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })

        viewBind.newsContent.adapter = newsListAdapter
        newsListAdapter.setEmptyView(R.layout.view_empty_normal)
        // A tap requests the news type for that item's newCode; the answer arrives through the
        // newsType observer and NewsTypeCallback.
        newsListAdapter.setOnItemClickListener { adapter, view, position ->
            val newCode = newsListAdapter.getItem(position).newCode
            homeVM.requestHomeNewsType(newCode)
            BuriedStatisticsManager.instance.sendEventObj(
                requireContext(),
                "news_Exposure",
                mutableMapOf("source" to "莞羁APP货主端首页", "sourceId" to newCode)
            )
        }

        viewBind.templateContent.adapter = modelListAdapter

        // Only child views react. The card and its type are recorded first, then its detail is
        // requested, and a null templateCode is sent as an empty string.
        modelListAdapter.setOnItemChildClickListener { adapter, view, position ->
            clickModel = modelListAdapter.getItem(position)
            val templateCode = modelListAdapter.getItem(position).templateCode ?: ""
            if (view.id == R.id.tv_find_car) {
                clickModelType = 1
                BuriedStatisticsManager.instance.sendEventObj(
                    requireContext(),
                    "FindCar_click",
                    mutableMapOf(
                        "source" to "首页-发货模版卡片-去找车点击",
                        "sourceId" to templateCode
                    )
                )
            } else {
                clickModelType = 2
                BuriedStatisticsManager.instance.sendEventObj(
                    requireContext(),
                    "FindIntegration_click",
                    mutableMapOf(
                        "source" to "首页-发货模版卡片-发整车点击",
                        "sourceId" to templateCode
                    )
                )
            }
            homeVM.requestModelDetail(templateCode)
        }

        // The banner adapter and its click callback are set up before observers are attached, so
        // banner data delivered later has a configured adapter to land in.
        initBannerContent()

        addObserver()
        //获取用户数据
        layoutWithUserInfo(UserInfoManage.instance.getTokenInfo())

    }



    /**
     * Fills xiShangStepBeanLD and xsConfigValue, which the banner callback reads when a finance
     * link is tapped.
     */
    private fun loadXSConfig() {
        xishangVM.getProcess()
        xishangVM.requestXSConfigValue()
    }

    private fun addGuidePage() {
        //获得引导提示语
        homeVM.homeHint.observe(requireActivity()) { result ->
            result.hand {
                // The guide shows only while guidePage is true; a missing or non-numeric hint
                // value falls back to page 1.
                if (guidePage) {
                    showGuidePage(it.value?.toIntOrNull() ?: 1)
                }
            }
        }
        homeVM.requestHomeHintValue()
    }

    /**
     * Read by the homeHint observer to decide whether showGuidePage runs.
     */
    var guidePage = true

    private fun showDialog() {
    }

    /**
     * alwaysShow(true) makes the guide appear on every call, whatever the "klzc" label has
     * recorded. Only currentPage 1 adds a page, which highlights tvOilCard as a rounded rectangle
     * with guide_layout_home_oil laid out below it.
     */
    fun showGuidePage(currentPage: Int) {
        NewbieGuide.with(this)
            .setLabel("klzc")
            .alwaysShow(true)//总是显示
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) {
                }

                override fun onRemoved(controller: Controller?) {
                }
            })
            .apply {
                if (currentPage == 1) {
                    addGuidePage(
                        GuidePage.newInstance()//创建一个普通页
                            .addHighLight(
                                viewBind.tvOilCard,
                                HighLight.Shape.ROUND_RECTANGLE,
                                SizeUtils.dp2px(10f),
                                0,
                                RelativeGuide(R.layout.guide_layout_home_oil, Gravity.BOTTOM)
                            )

                    )
                }
            }

            .show()
    }


    private fun initBannerContent() {
        //点击事件
        bannerAdapter.callBack = (object : CallBack2<Int, View> {
            override fun call(t: Int, t1: View) {
                // t is the tapped banner's position, used to index the banner list currently held
                // in homeVM.
                val bean = homeVM.bannerContents.value?.data?.get(t)

                bean?.bannerCode?.let {
                    // The banner code action runs first, then the statistics event, which sends an
                    // empty sourceId when there is no bean or no code, then the link navigation.
                    BannerClickAction(this@HomeFragment, it)()
                }
                BuriedStatisticsManager.instance.sendEventObj(
                    requireContext(),
                    "banner_Click",
                    mutableMapOf("source" to "莞羁APP货主端首页", "sourceId" to (bean?.bannerCode ?: ""))
                )
                bean?.let {
                    val link = it.link
                    // A banner with no link stops after the action and the statistics event.
                    if (link != null) {
                        //1:内部
                        if (1 == it.openType) {
                            if (link.contains("/finance/xs")) {
                                //授信消息通知
                                val xsConfig = xishangVM.xsConfigValue.value?.data?.value
                                // A null or empty config does nothing at all, not even a toast.
                                // "1,3" passes because one comma-separated entry is exactly "3",
                                // while "13" splits to ["13"] and gets the no-permission toast.
                                if (!xsConfig.isNullOrEmpty()) {
                                    if (xsConfig.split(",").any { "3" == it }) {

                                        BuriedStatisticsManager.instance.sendEventObj(
                                            requireContext(),
                                            "ApplyForCredit_Click",
                                            mutableMapOf("source" to "货主App-授信入口")
                                        )

                                        // The token and the openStage from the step LiveData are
                                        // added to the finance URL, and crop is turned off for
                                        // this page only.
                                        startWebView(
                                            BaseStringConstant.XS_FINANCE + "?token=" + tokenInfo?.token + "&xsAccount=" + (xishangVM.xiShangStepBeanLD.value?.data?.openStage),
                                            false
                                        )
                                    } else {
                                        ToastUtils.showShort("暂无权限，如需要该服务请联系后台人员处理")
                                    }
                                }
                            } else {

                                // Other internal links open only after LinkUtils.validation
                                // accepts them, and the banner's openType is passed along.
                                if (LinkUtils.validation(link)) {
                                    LinkUtils.toLink(
                                        "",
                                        link,
                                        requireContext(),
                                        it.openType
                                    )
                                }
                            }


                        } else {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        }
                    }
                }

            }
        })
        // Scrolls for 500 ms every 3000 ms. The lifecycle is passed to the banner, and create()
        // comes after every setter so all settings are in place when it builds.
        viewBind.bannerView.setScrollDuration(500)
        viewBind.bannerView.adapter = bannerAdapter
        viewBind.bannerView.setInterval(3000)
        viewBind.bannerView
            .setIndicatorSliderRadius(AutoSizeUtils.dp2px(requireContext(), 3f))
            .setIndicatorSliderColor(
                ContextCompat.getColor(requireContext(), R.color.white_66),
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            .setLifecycleRegistry(lifecycle)
            .create()
    }

    /**
     * Opens WebViewActivity with HomeDelegateWebView and no login check; crop is on unless the
     * caller passes false.
     */
    private fun startWebView(url: String, enableCrop: Boolean = true) {
        startActivity(
            WebViewActivity.getIntent(
                requireActivity(),
                WebViewParam().apply {
                    this.url = url
                    mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
                    this.enableCrop = enableCrop
                }
            )
        )
    }

    /**
     * Three outcomes: login when tokenInfo is null, an early return when auth is requested and the
     * dialog refuses, otherwise navigation. A URL without "token=" gets "?token=" plus the token
     * when it has no '?', or "&token=" when it has one, such as "?b=1". The token comes from
     * UserInfoManage, and an empty string is used when none is stored. isPingAnUrl true opens
     * PingAnWebViewActivity; false or null opens WebViewActivity with location enabled.
     */
    private fun loadH5Page(url: String, auth: Boolean = false, isPingAnUrl: Boolean? = false) {
        if (tokenInfo == null) {
            startLogin()
        } else if (auth && !AuthDialogUtils.showAuthDialog(requireContext())) {
            return
        } else {
            var targetUrl = url
            if (!targetUrl.contains("token=")) {
                val isQueryExist = targetUrl.contains("?")
                val token = if (isQueryExist) "&token=" else "?token="
                targetUrl = targetUrl + token + (UserInfoManage.instance.getTokenInfo()?.token ?: "")
            }
            if (isPingAnUrl == true){
                PingAnWebViewActivity.startActivity(requireContext(),targetUrl)
            }else{
                startActivity(
                    WebViewActivity.getIntent(
                        requireActivity(),
                        WebViewParam().apply {
                            mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
                            this.url = targetUrl
                            this.needLocation = true
                        }
                    )
                )
            }
        }

    }

    /**
     * Same token appending as loadH5Page, but with no auth option, and the page opens in
     * InsuranceWebViewActivity.
     */
    private fun loadInsuranceH5Page(url: String) {
        if (tokenInfo == null) {
            startLogin()
        } else {
            var targetUrl = url
            if (!targetUrl.contains("token=")) {
                val isQueryExist = targetUrl.contains("?")
                val token = if (isQueryExist) "&token=" else "?token="
                targetUrl = targetUrl + token + (UserInfoManage.instance.getTokenInfo()?.token ?: "")
            }
            startActivity(
                InsuranceWebViewActivity.getIntent(
                    requireActivity(),
                    WebViewParam().apply {
                        mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
                        this.url = targetUrl
                        this.needLocation = true
                    }
                )
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts news at page 1 and asks for the whole batch again, unless a batch
        // is still in flight.
        page = 1
        loadData()
    }


    private fun loadData() {
        // This flag gates the whole batch of requests so that onResume, pull-to-refresh, load-more
        // and a login event arriving close together issue one round. It is cleared when a news
        // page is delivered or fails and when the view is destroyed, so another batch can start
        // only after the news request has ended or the view is gone.
        if (!isLoadData) {
            isLoadData = true
            loadXSConfig()
            homeVM.requestHomeBanners()
            homeVM.requestHomeNews(page)
            homeVM.requestConfigValue()
            // Login is judged here by UserInfoManage's stored token, not the tokenInfo field. It
            // decides the user-only requests and whether the price query entry and its divider are
            // shown.
            if (UserInfoManage.instance.getTokenInfo() != null) {
                mUserVM.requestUserInfo()
                homeVM.requestModelList()
                homeVM.requestTrivialShipConfig()
                viewBind.tvTrivialLines.visibility = View.VISIBLE
                viewBind.viewTrivialLines.visibility = View.VISIBLE
            }else{
                viewBind.tvTrivialLines.visibility = View.GONE
                viewBind.viewTrivialLines.visibility = View.GONE
            }
        }

    }


    /**
     * The trivialShipConfig, configValue and xiShangStep observers only pass results through hand;
     * their values are read directly from the LiveData by the click handlers and the banner
     * callback.
     */
    private fun addObserver() {
        // 观察主数据
        homeVM.trivialShipConfig.observe(requireActivity(),{result ->
            result.hand {
            }
        })

        homeVM.configValue.observe(requireActivity()) {
            it.hand {
            }
        }
        homeVM.bannerContents.observe(viewLifecycleOwner) {
            it.hand { list ->
                BannerListObserver(this)(list)
            }
        }
        homeVM.newsList.observe(viewLifecycleOwner) {
            // remoteDataCall supplies only a success handler, so a failure clears the flag and
            // stops the refresh and load-more indicators here.
            if (it.remoteState == RemoteState.FAIL) {
                isLoadData = false
                viewBind.refreshLayout.finishRefresh()
                viewBind.refreshLayout.finishLoadMore()
            }
            it.hand(remoteDataCall { list ->
                isLoadData = false
                viewBind.refreshLayout.finishRefresh()
                viewBind.refreshLayout.finishLoadMore()
                // A refresh loads page 1, replaces the list and moves page to 2; a load-more then
                // requests page 2, appends it, and moves page to 3.
                if (page == 1) newsListAdapter.setList(list) else newsListAdapter.addData(list)
                page++
            })
        }
        homeVM.newsType.observe(requireActivity()) {
            it.hand(NewsTypeCallback(this))
        }
        homeVM.modelList.observe(viewLifecycleOwner) {
            it.hand(remoteDataCall { list ->
                modelListAdapter.setList(list)
                // A null or empty list hides the template group. layoutWithUserInfo also hides it
                // on logout, and the list is requested only when logged in.
                viewBind.templateGroup.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
        }
        homeVM.templateDetailBean.observe(requireActivity()) {
            // The detail result is handled by TemplateDetailCallback with this fragment, whose
            // clickModel and clickModelType were set by the card click.
            it.hand(TemplateDetailCallback(this))
        }
        xishangVM.xiShangStepBeanLD.observe(requireActivity()) {
            it.hand {
            }
        }
        //观察用户信息
        mUserVM.mUserInfoLD.observe(viewLifecycleOwner) {
            it.handWithToast {
            }
        }
    }

    // Wraps a success handler as a RemoteDataCall.
    private fun <T> remoteDataCall(onSuccess: (T) -> Unit): RemoteDataCall<T> =
        object : RemoteDataCall<T> {
            override fun successCall(data: T) {
                onSuccess(data)
            }
        }


    /**
     * Runs the block only when tokenInfo is set; otherwise it opens login.
     */
    private fun doWithLogin(block: () -> Unit) {
        if (tokenInfo == null) {
            startLogin()
        } else {
            block()
        }
    }

    /**
     * Fetches user info on IO. A throw or a null result skips the block, and otherwise the block
     * runs only if the auth dialog returns true.
     */
    private fun doWithAuth(block: () -> Unit) {
        MainScope().launch {
            val authResult = withContext(Dispatchers.IO) {
                runCatching { UserInfoManage.instance.getUserInfo() }
            }
            if (authResult.getOrNull() != null) {
                if (AuthDialogUtils.showAuthDialog(requireContext())) {
                    block()
                }
            }
        }
    }

    private fun startLogin(){
        // Opens the login Flutter route through the cached engine with LoginFlutterDelegate
        // attached.
        startActivity(
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/login")
                .addActivityDelegate(LoginFlutterDelegate::class.java).build(requireContext())
        )
    }

    private fun layoutWithUserInfo(tokenInfo: TokenInfo?) {
        // The field keeps the object even when its token is empty, while the click handlers test
        // only the field for null.
        this.tokenInfo = tokenInfo
        // A null object or an empty token shows the login prompt and hides the template group.
        // Otherwise only the prompt is hidden, and the modelList observer decides whether the
        // template group is visible.
        if (null == tokenInfo || tokenInfo.token.isNullOrEmpty()
        ) {
            viewBind.homeLogin.llLoginInfo.visibility = View.VISIBLE
            viewBind.templateGroup.visibility = View.GONE
        } else {
            viewBind.homeLogin.llLoginInfo.visibility = View.GONE

        }
    }

    /**
     * Updates the layout and tokenInfo first, so the reload that follows chooses the logged-in or
     * logged-out requests under the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(tokenEvent: TokenEvent) {
        layoutWithUserInfo(tokenEvent.tokenInfo)
        page = 1
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshNoticeMessage(messageEvent: MessageEvent) {
        // The count is formatted by toMessageString, and the badge is hidden for zero or negative
        // counts.
        viewBind.tvNoticeNum.text = messageEvent.num.toMessageString()
        viewBind.tvNoticeNum.visibility =
            if (messageEvent.num > 0) View.VISIBLE else View.GONE
    }

    companion object {

        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
