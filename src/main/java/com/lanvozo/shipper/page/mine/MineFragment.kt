/*
 * Builds the "mine" screen for a shipper account: a profile header with certification state,
 * invite earnings, bill badges, a grid of tool shortcuts, a one-page banner, and optional finance
 * and freeze panels. onViewCreated fills the master tool list and attaches view-lifecycle
 * observers to two view models. onResume takes a fresh token snapshot and, when one exists, fires
 * the requests whose LiveData those observers render. Many taps are gated first on that snapshot,
 * which opens the login page when null, and then on an auth dialog. The visible tool list is
 * rebuilt from filtered copies of the master list, and EventBus delivers login changes and the
 * notice count while the view exists.
 */
package com.lanvozo.shipper.page.mine

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack2
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.MessageEvent
import com.lanvozo.shipper.bean.NJBankState
import com.lanvozo.shipper.bean.ResourceInfo
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.UserState
import com.lanvozo.shipper.bean.XishangStepBean
import com.lanvozo.shipper.customview.SpaceItemDecoration
import com.lanvozo.shipper.databinding.FragmentMineBinding
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.flutterdelegate.AssignTrivialFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.LoginFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.vm.CreateXishangVM
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.page.order.model.WholeModelActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.trivial.UnLoadAddressListActivity
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.AuthDialogUtils
import com.lanvozo.shipper.utils.NJBankStateResult
import com.lanvozo.shipper.utils.NJBankUtils
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.WXAPIManager
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.share.ShareParam
import com.lanvozo.shipper.utils.toMessageString
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView
import com.jm.shipper.JMFlutterActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Instances come from newInstance; all view work goes through viewBind, so members that touch it
 * are only valid between onCreateView and onDestroyView.
 */
class MineFragment : JBaseFragment() {
    /**
     * Fragment-scoped view model holding user info, configs, invite income, customer service and
     * bill counts; it is assigned in onCreate, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mUserVM: UserVM
    private lateinit var xishangVM: CreateXishangVM
    private var showGuide: Boolean = true
    internal lateinit var viewBind: FragmentMineBinding
    /**
     * Assigned in initView and fed to the banner there; its callback reads the current step data
     * rather than the clicked position.
     */
    lateinit var imageAdapter: CustomBannerAdapter

    /**
     * Null until initView runs, which is why every filter step reaches it through a safe call.
     */
    var toolsAdapter: ToolsAdapter<ToolModel>? = null

    /**
     * Master list of every tool shown to a logged-in user; filters always copy it and never remove
     * from it directly.
     */
    var toolsMedols: MutableList<ToolModel> = mutableListOf()

    /**
     * Latest permission set from PermissionCheckUtils; checkShowNJBank and the balance tap read
     * it, and null counts as having no permission.
     */
    private var buttonPermission: ButtonPermission? = null

    /**
     * Snapshot taken in each onResume; null is treated everywhere in this class as logged out.
     */
    private var tokenInfo: TokenInfo? = null

    /**
     * Kept so checkXSStatus can detach the previous status LiveData before subscribing to the new
     * one it gets on each call.
     */
    private var xsStatusLD: LiveData<*>? = null

    /**
     * Same role as xsStatusLD, for the nested resource-info request started when the status is 4.
     */
    private var xsResourceLD: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("个人中心")
        // ViewModelProvider(this) scopes both view models to the fragment, so their cached
        // LiveData values survive a view rebuild and are replayed to the new observers.
        mUserVM = ViewModelProvider(this).get(UserVM::class.java)
        xishangVM = ViewModelProvider(this).get(CreateXishangVM::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in onViewCreated, so events are only received while viewBind
        // points at a live view.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBind = FragmentMineBinding.inflate(inflater, container, false)
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The notice subscriber is sticky, so registering delivers the last MessageEvent at once;
        // this has to happen after viewBind exists because that handler writes to it.
        EventBus.getDefault().register(this)
        // onViewCreated can run again on the same instance after the view is rebuilt, and clearing
        // first keeps the 11 entries below from being appended twice.
        toolsMedols.clear()
        toolsMedols.add(
            ToolModel("在线客服", R.drawable.customer, false, "")
        )
        toolsMedols.add(
            ToolModel("平台规则", R.drawable.ic_rule, false, "")
        )
        toolsMedols.add(
            ToolModel("发货模版", R.drawable.ic_tools_send_modle, false, "")
        )
        toolsMedols.add(
            ToolModel("整车地址簿", R.drawable.ic_tools_dizhibu, false, "")
        )
        toolsMedols.add(
            ToolModel("零担地址簿", R.drawable.ic_tools_dizhibu, false, "")
        )
        toolsMedols.add(
            ToolModel("公众号", R.mipmap.weixin_business_icon, false, "")
        )
        toolsMedols.add(
            ToolModel("司机打卡", R.drawable.ic_tools_sijidaka, false, "")
        )
        toolsMedols.add(
            ToolModel("黑名单", R.drawable.ic_tools_blacklist, false, "")
        )
        toolsMedols.add(
            ToolModel("企业货源码", R.drawable.ic_mine_source_code, true, "扫码接单")
        )
        toolsMedols.add(
            ToolModel("活动任务", R.drawable.icon_tools_hongbao, false, "")
        )
        toolsMedols.add(
            ToolModel("设置", R.drawable.ic_tools_setting, false, "")
        )

        // This observer is bound to the view lifecycle, so it is dropped together with the view.
        mUserVM.mUserInfoLD.observe(this@MineFragment.viewLifecycleOwner) {
            // handWithToast runs this block only with a successful payload; failures go to its
            // toast handling instead.
            it.handWithToast { t ->

                if (t.authStatus == 0) {
                    t.score = 0f
                }

                // Name, head, partner badge, then the certification state
                UserInfoViewUpdater(this).invoke(t)

            }
        }

        initListener()
        initView()
        obser()
    }

    /**
     * 复制列表并去掉指定名称的工具
     */
    fun getNewToolsList(source: List<ToolModel>, removeName: String?): MutableList<ToolModel> {
        // Always returns a new list, so the adapter never shares the caller's list; a null or
        // empty removeName gives a plain copy, and every entry whose name equals removeName is
        // dropped, not only the first.
        val list = mutableListOf<ToolModel>()
        list.addAll(source)
        if (!removeName.isNullOrEmpty()) {
            list.removeAll(list.filter { it.name == removeName })
        }
        return list
    }

    /**
     * Internal visibility lets other classes in the module call this; it resets the QR code icon
     * first, so only the branches below or showRedBagLogic can show it again.
     */
    internal fun setAuthStatus(it: UserInfo) {
        viewBind.ivCode.visibility = View.GONE
        //0-审核中 1-审核成功 2-审核失败
        when (it.authStatus) {
            0 -> {
                viewBind.tvAuth.visibility = View.VISIBLE
                viewBind.tvAuth.text = "审核中"
                viewBind.tvCompany.text =
                    if (it.authType == 1) "个人认证" else "企业实名：${it.companyName}"
            }
            1 -> {
                viewBind.tvAuth.visibility = View.INVISIBLE
                // For an approved account, authType 2 shows the item name and the QR icon, while
                // any other type reads as personal; tvAuth stays invisible unless shipperStatus is
                // 4.
                if (it.authType == 2) {
                    viewBind.ivCode.visibility = View.VISIBLE
                    viewBind.tvCompany.text = it.itemName
                } else {
                    viewBind.tvAuth.text = "完善资料"


                    // The if-expression both picks the company text and, for shipperStatus 4,
                    // makes tvAuth visible again so its "完善资料" text shows.
                    viewBind.tvCompany.text = if (it.shipperStatus == 4) {
                        viewBind.tvAuth.visibility = View.VISIBLE
                        "个人认证（快速认证）"
                    } else {
                        "个人认证"
                    }
                }
            }
            2 -> {
                viewBind.tvAuth.visibility = View.VISIBLE
                viewBind.tvAuth.text = "审核失败"
                viewBind.tvCompany.text =
                    if (it.authType == 1) "个人认证" else "企业实名：${it.companyName}"
            }
            4 -> {
                viewBind.tvAuth.visibility = View.VISIBLE
                viewBind.tvAuth.text = "去认证"
                viewBind.tvCompany.text = "完善资料 享受更多服务"
            }
        }

        //显示红包入口
        showRedBagLogic()

        // The rating-bar entry depends on authStatus as well as on config, so it is rechecked on
        // every user-info update.
        checkLinearRatingBarShow()

        val starScore = it.score

        // A null or zero score, including the 0 forced for accounts under review, shows tvNo
        // instead of the stars; for example, a score of 4.5 shows 4.5 stars.
        if (starScore != null && starScore > 0) {
            viewBind.ratingBar.rating = starScore
            viewBind.ratingBar.visibility = View.VISIBLE
            viewBind.tvNo.visibility = View.GONE
        } else {
            viewBind.ratingBar.visibility = View.GONE
            viewBind.tvNo.visibility = View.VISIBLE
        }

        //根据开户进度刷新banner
        val stepInfo = xishangVM.xiShangStepBeanLD.value?.data
        // A missing open-account switch value becomes an empty string, which checkShowBannerLogic
        // treats as not "1" and so hides the banner.
        val openState = xishangVM.xsOpenAccountSwitch.value?.data ?: ""
        if (stepInfo != null) {
            checkShowBannerLogic(stepInfo, it, openState)
        }
    }

    /**
     * Derives the visible tools and the QR icon from the latest user info and red-bag config; it
     * is called from both of those observers because either can arrive first.
     */
    private fun showRedBagLogic() {
        // Starts from a full copy of the master list so that removals from an earlier call are
        // undone.
        toolsAdapter?.dataList = getNewToolsList(toolsMedols, "")

        // Personal accounts (authType 1) lose the "发货模版" tool.
        if (mUserVM.mUserInfoLD.value?.data?.authType == 1) {
            toolsAdapter?.dataList = getNewToolsList(toolsAdapter?.dataList ?: ArrayList(), "发货模版")
        }

        val userInfo = mUserVM.mUserInfoLD.value?.data
        val resp = mUserVM.redBagConfigValue.value?.data
        // Only an approved enterprise account (authStatus 1, authType 2) with cargo-source
        // permission keeps the "企业货源码" tool; everyone else loses it in the else branch.
        if (userInfo != null && userInfo.authStatus == 1 && userInfo.authType == 2 && userInfo.hasCargoSourcePerm) {
            // With no config yet, or a value of "1", "活动任务" is removed; the QR icon is shown in
            // both branches here.
            if (resp == null || (resp?.value == "1")) {
                toolsAdapter?.dataList = getNewToolsList(toolsAdapter?.dataList ?: ArrayList(), "活动任务")
                viewBind.ivCode.visibility = View.VISIBLE
            } else {
                viewBind.ivCode.visibility = View.VISIBLE
            }
        } else {
            // Trace for an approved personal user with config value "0": "发货模版" is removed above,
            // then "企业货源码" here; the value is not "1", so ivCode is hidden and "活动任务" stays, which
            // leaves 9 of the 11 tools.
            toolsAdapter?.dataList = getNewToolsList(toolsAdapter?.dataList ?: ArrayList(), "企业货源码")
            // When resp is null or its value is "1", the icon is left as it was and "活动任务" is
            // removed instead.
            if (resp != null && resp.value != "1") {
                viewBind.ivCode.visibility = View.GONE
            } else {
                toolsAdapter?.dataList = getNewToolsList(toolsAdapter?.dataList ?: ArrayList(), "活动任务")
            }
        }
        // The list is replaced wholesale at each step, so a single full refresh at the end is
        // needed.
        toolsAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        imageAdapter = CustomBannerAdapter()
        imageAdapter.callBack = object : CallBack2<Int, View> {
            override fun call(t: Int, t1: View) {
                // Both callback arguments are ignored; taps do nothing until step data exists, and
                // nothing happens at openStage 3.
                val data = xishangVM.xiShangStepBeanLD.value?.data ?: return
                if (data.openStage != 3) {
                    // Stage 1 with sub-stage "1" opens a web page whose URL has the current token
                    // appended; a missing token is written as the text null.
                    if (data.openStage == 1 && data.subOpenStage == "1") {
                        startActivity(
                            WebViewActivity.getIntent(
                                requireActivity(),
                                WebViewParam().apply {
                                    url =
                                        BaseStringConstant.XISHANG_ZHUCHE_URL + UserInfoManage.getInstance().tokenInfo?.token

                                    mDelegateWebViewFragmentClassName =
                                        HomeDelegateWebView::class.java.name
                                }
                            )
                        )
                    } else {
                        // Every other stage before 3 opens the application page on a cached
                        // Flutter engine.
                        startActivity(
                            JMFlutterActivity.JMCachedEngineIntentBuilder("native/xishang/apply_xs_page")
                                .addActivityDelegate(BaseFlutterDelegate::class.java).build(
                                    requireContext()
                                )
                        )
                    }
                }
            }
        }

        // Scrolls in 500 ms and advances every 3000 ms; binding to the fragment lifecycle lets the
        // banner follow the host lifecycle on top of the start and stop calls in onStart and
        // onStop.
        viewBind.banner.setScrollDuration(500)
            .setAdapter(imageAdapter)
            .setInterval(3000)
            .setIndicatorVisibility(View.INVISIBLE)
            .setLifecycleRegistry(lifecycle)

        // Four tools per row.
        viewBind.toolsRecyclerView.layoutManager = GridLayoutManager(context, 4)

        // Clicks are dispatched on the display name, so renaming an entry in toolsMedols without
        // changing the matching branch here makes that tool do nothing.
        toolsAdapter = ToolsAdapter(object : ToolsAdapter.OnItemToolClick {
            override fun onItemClick(tool: ToolModel) {

                when (tool.name) {
                    "企业货源码" -> {
                        BuriedStatisticsManager.getInstance()
                            .sendEventObj(requireContext(), "qRCodeTool_click")

                        // This tool and the QR icon in the header open the same screen with
                        // different event ids.
                        CompanySourceCodeActivity.start(requireContext())
                    }
                    "在线客服" -> {
                        BuriedStatisticsManager.getInstance()
                            .sendEventObj(
                                context = requireContext(),
                                eventId = "tool_aiCustomerService_Click",
                                eventParam = mutableMapOf("source" to "莞羲APP货主端我的")
                            )

                        // No login check here, so the dialog also opens for users who are logged
                        // out.
                        SelectUdeskDialog().show(childFragmentManager, "ud")
                    }

                    "发货模版" -> doWithLogin {
                        BuriedStatisticsManager.getInstance()
                            .sendEventObj(
                                context = requireContext(),
                                eventId = "tool_deliverTemplate_Click",
                                eventParam = mutableMapOf("source" to "莞羲APP货主端我的")
                            )
                        startActivity(
                            Intent(
                                requireContext(),
                                WholeModelActivity::class.java
                            )
                        )
                    }

                    "公众号" -> {
                        // Inside doWithLogin the block only runs with a token; showAuthDialog
                        // returning true is the signal to go on.
                        doWithLogin {
                            if (AuthDialogUtils.showAuthDialog(requireContext(), true)) {
                                WXAPIManager.createWXAPI(requireActivity()).jump2OfficialAccount()
                            }
                        }
                    }

                    "平台规则" -> startActivity(
                        WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                            "native/module.ui/ui/mine/platform_rule/platform_rule_page"
                        ).build(requireContext())
                    )

                    "司机打卡" -> {
                        doWithLogin {
                            // Event tracking is sent only after the auth dialog lets the user
                            // through, so cancelled attempts are not counted.
                            if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true)) {


                                BuriedStatisticsManager.getInstance()
                                    .sendEventObj(
                                        context = requireContext(),
                                        eventId = "tool_driverSite_Click",
                                        eventParam = mutableMapOf("source" to "莞羲APP货主端我的")
                                    )
                                startActivity(
                                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                                        "native/module.ui/ui/order/order_checkin_record"
                                    ).build(requireContext())
                                )
                            }
                        }
                    }

                    "活动任务" -> {
                        doWithLogin {
                            if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true)) {
                                startActivity(
                                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                                        "native/module.ui/ui/webview/webview_js_interaction"
                                    ).addParam(
                                        Bundle().apply {
                                            // The red-packet URL carries the token, a fixed source
                                            // tag and the status bar height converted from px to
                                            // dp, so the web page can lay out below it.
                                            putString(
                                                "url",
                                                BaseStringConstant.getBaseUrl() + "#/redPacket?token=${tokenInfo?.token}&source=fy_shipper&topHeight=" + ScreenUtils.px2dp(
                                                    requireContext(),
                                                    ScreenUtils.getStatusBarHeight(requireContext())
                                                )
                                            )
                                            // Passed as an extra to the Flutter page along with
                                            // the URL; its meaning is decided by that page.
                                            putInt("need", 1)
                                        }
                                    ).build(requireContext())
                                )
                            }
                        }
                    }

                    "设置" -> SettingActivity.start(requireActivity())

                    "整车地址簿" -> {
                        doWithLogin {
                            // Unlike the other tools this uses doWithAuth, which calls
                            // showAuthDialog with only the context.
                            doWithAuth {


                                BuriedStatisticsManager.getInstance()
                                    .sendEventObj(
                                        context = requireContext(),
                                        eventId = "tool_vehicleAddress_Click",
                                        eventParam = mutableMapOf("source" to "莞羲APP货主端我的")
                                    )
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        WholeAddressActivity::class.java
                                    )
                                )
                            }
                        }
                    }

                    "黑名单" -> {
                        doWithLogin {
                            if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true)) {
                                startActivity(
                                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/black_list_page")
                                        .addActivityDelegate(BaseFlutterDelegate::class.java).build(
                                            requireContext()
                                        )
                                )
                            }
                        }
                    }

                    "零担地址簿" -> {

                        doWithLogin {
                            if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true)) {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        UnLoadAddressListActivity::class.java
                                    ).apply {
                                        // Passed as an int extra that UnLoadAddressListActivity
                                        // reads.
                                        putExtra("specialLineType", 1)
                                    })
                            }
                        }
                    }
                    "零担供应商" -> {

                        doWithLogin {
                            if (AuthDialogUtils.showAuthDialog(requireContext(), true)) {
                                startActivity(
                                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/supplier/supplier_list_page")
                                        .addActivityDelegate(BaseFlutterDelegate::class.java).build(
                                            requireContext()
                                        )
                                )
                            }
                        }
                    }
                    "零担熟线" -> {
                        doWithLogin {
                            if (AuthDialogUtils.showAuthDialog(requireContext(), true)) {
                                startActivity(
                                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/assigned_car_list_page")
                                        .addActivityDelegate(AssignTrivialFlutterDelegate::class.java).build(
                                            requireContext()
                                        )
                                )
                            }
                        }
                    }
                    "熟车管理" -> {
                        doWithLogin {
                            doWithAuth {
                                BuriedStatisticsManager.getInstance()
                                    .sendEventObj(
                                        context = requireContext(),
                                        eventId = "ool_carManage_Click",
                                        eventParam = mutableMapOf("source" to "莞羲APP货主端我的")
                                    )
                                startActivity(
                                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/vehicleManagement/familiar_line_list_page")
                                        .addActivityDelegate(BaseFlutterDelegate::class.java).build(
                                            requireContext()
                                        )
                                )
                            }
                        }
                    }
                }

            }
        })

        // The first assignment shares the master list itself; every later assignment goes through
        // getNewToolsList and so gets a copy.
        toolsAdapter!!.dataList = toolsMedols

        viewBind.toolsRecyclerView.adapter = toolsAdapter

        // Spacing is given in dp (3 and 8) and converted to px for this device.
        viewBind.toolsRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dip2px(context, 3f),
                ScreenUtils.dip2px(context, 8f)
            )
        )
    }

    /**
     * Because the function is inline, the block is inlined at each call site, so it can use
     * requireContext and startActivity directly and never needs a lambda object.
     */
    private inline fun doWithAuth(block: () -> Unit) {
        if (AuthDialogUtils.showAuthDialog(requireContext()))
            block.invoke()
    }

    /**
     * Reads the tokenInfo snapshot from the last onResume, not the live login manager, so a login
     * done elsewhere is only seen after the fragment resumes.
     */
    private inline fun doWithLogin(block: () -> Unit) {
        if (tokenInfo == null) {
            startLogin()
        } else block.invoke()
    }

    /**
     * Opens the Flutter login route on a cached engine; after login, onResume refreshes tokenInfo
     * and the TokenEvent subscriber refreshes permissions.
     */
    private fun startLogin() {
        startActivity(
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/login")
                .addActivityDelegate(LoginFlutterDelegate::class.java).build(
                    requireContext()
                )
        )
    }

    override fun onStart() {
        super.onStart()
        // Auto-scroll runs only while the fragment is started, which stops timer ticks on a hidden
        // screen.
        viewBind.banner.startLoop()
    }

    override fun onStop() {
        super.onStop()
        viewBind.banner.stopLoop()
    }

    /**
     * Attaches the remaining view-lifecycle observers; it is called last in onViewCreated, after
     * initView has built the adapter that showRedBagLogic updates.
     */
    private fun obser() {
        mUserVM.mmyInviteIncome.observe(this@MineFragment.viewLifecycleOwner) {
            it.hand { t ->

                val totalNumValue = t.inviteUserTotal
                // Each of the three invite figures falls back to "0" when its field is null,
                // matching what setUnLoginStatus shows.
                if (totalNumValue != null) {
                    viewBind.tvInviteUserTotal.text = "$totalNumValue"
                } else {
                    viewBind.tvInviteUserTotal.text = "0"

                }

                val totalIncomeValue = t.incomeMoneyTotal
                if (totalIncomeValue != null) {
                    viewBind.tvIncomeMoney.text = "${totalIncomeValue}"
                } else {
                    viewBind.tvIncomeMoney.text = "0"
                }

                //获取可用余额
                val balanceMoney = t.canUseBanlance
                if (balanceMoney != null) {
                    viewBind.tvCanUseBanlance.text = "${balanceMoney}"
                } else {
                    viewBind.tvCanUseBanlance.text = "0"
                }
            }
        }

        mUserVM.mCustomerServiceInfoLD.observe(this@MineFragment.viewLifecycleOwner) {
            // Rendering is handed to CustomerServiceInfoObserver, created with this fragment.
            it.handWithToast { info ->
                CustomerServiceInfoObserver(this).invoke(info)
            }
        }

        // This observer is bound to the view lifecycle, so it is dropped together with the view.
        mUserVM.userConfigValue.observe(this@MineFragment.viewLifecycleOwner) {
            // Config changes only re-run the rating-bar check; the payload itself is read back
            // from the LiveData inside that check.
            it.hand {
                checkLinearRatingBarShow()
            }
        }

        mUserVM.redBagConfigValue.observe(this@MineFragment.viewLifecycleOwner) {
            it.hand {
                // Either the red-bag config or user info can arrive last, so both observers
                // recompute the tool list.
                showRedBagLogic()
            }
        }

        // Must run after the observers above because it attaches the banner and open-switch
        // observers from the xishang view model.
        bannerRefresh()
    }

    /**
     * The exclusive customer-service entry appears only for enterprise accounts (authType 2) whose
     * service info has a non-empty name; missing user or service data hides it.
     */
    internal fun setCustomerServiceState() {
        if (mUserVM.mUserInfoLD.value?.data?.authType == 2 &&
            !mUserVM.mCustomerServiceInfoLD.value?.data?.customerServiceName.isNullOrEmpty()
        ) {
            viewBind.linearCustomerService.visibility = View.VISIBLE
        } else {
            viewBind.linearCustomerService.visibility = View.GONE
        }
    }

    private fun initListener() {

        //按钮权限检测
        PermissionCheckUtils.getInstance().getButtonPermission(
            requireActivity(),
            object : PermissionCheckUtils.ButtonPermissionListener {
                override fun buttonPermission(
                    mButtonPermission: ButtonPermission?,
                    isNewData: Boolean
                ) {
                    // The callback stores the result and re-evaluates the finance panel, since
                    // that panel depends on this permission set; the last argument false is the
                    // non-forced request, unlike loginStatus which passes forceRequest = true.
                    buttonPermission = mButtonPermission
                    checkShowNJBank()
                }
            },
            false
        )

        //客服
        viewBind.linearCustomerService.clickWithTrigger {
            // No service info yet means the tap is ignored; with info present, the jump also needs
            // a non-empty QR code value.
            val customerServiceInfo = mUserVM.mCustomerServiceInfoLD.value?.data ?: return@clickWithTrigger
            if (!customerServiceInfo.customerServiceQrCode.isNullOrEmpty()) {
                BuriedStatisticsManager.getInstance()
                    .sendEventObj(
                        context = this@MineFragment.requireContext(),
                        eventId = "Mine_Exclusivecustomerservice_click",
                        eventParam = mutableMapOf("source" to "我的专属客服企微入口点击")
                    )
                WXAPIManager.createWXAPI(requireActivity()).jump2CustomerService(
                    customerServiceInfo.customerServiceName ?: "",
                    customerServiceInfo.customerServiceQrCode ?: ""
                )
            }
        }

        //大管家
        viewBind.ivBossHelp.clickWithTrigger {
            // Header entries share one pattern: no token opens login, then showAuthDialog must
            // return true before the target opens.
            if (tokenInfo == null)
                startLogin()
            else if (AuthDialogUtils.showAuthDialog(requireContext()))
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://boss-help.example/k7LB4C")
                    )
                )
        }

        //消息
        viewBind.flMessage.clickWithTrigger {
            // The message list needs login only, with no auth dialog.
            if (tokenInfo == null)
                startLogin()
            else
                startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/message/message_list_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java).build(
                            requireContext()
                        )
                )
        }

        viewBind.tvAuth.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else {

                // An account under review (status 0) ignores the tap, since tvAuth then shows the
                // under-review text.
                val userInfo = mUserVM.mUserInfoLD.value?.data
                if (userInfo?.authStatus == 0)
                    return@clickWithTrigger

                // Approved accounts go to the personal home page, and any other status, such as
                // failed or not yet certified, goes to openAuthPage.
                MainScope().launch {
                    val authed = mUserVM.mUserInfoLD.value?.data?.authStatus == 1
                    if (authed) {
                        startActivity(
                            JMFlutterActivity.JMCachedEngineIntentBuilder("native/home/personal_home_mine_page")
                                .addActivityDelegate(BaseFlutterDelegate::class.java).build(
                                    requireContext()
                                )
                        )
                    } else {
                        openAuthPage()
                    }
                }
            }
        }

        // Shares the invite link only for users who pass the auth dialog.
        viewBind.textView11.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else if (AuthDialogUtils.showAuthDialog(requireContext()))
                shareWeiXin()
        }

        viewBind.moneyContent.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else if (AuthDialogUtils.showAuthDialog(requireContext()))
                // The token is appended as a query parameter to the fixed base address.
                startWebView(BaseStringConstant.ACTIVITY_DRAW + "?token=${tokenInfo?.token}")
        }

        viewBind.llRight.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else if (AuthDialogUtils.showAuthDialog(requireContext()))
                startWebView(BaseStringConstant.ACTIVITY_LIST + "?token=${tokenInfo?.token}")
        }

        viewBind.ivHead.clickWithTrigger {
            if (tokenInfo == null) startLogin()
            else startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/user_info_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java).build(
                        requireContext()
                    )
            )
        }

        //查看余额
        viewBind.tvBalance.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else {
                // The balance page opens only when the permission list contains the code 13101; a
                // null permission object fails this check and shows the toast.
                if (buttonPermission?.buttonPermission?.contains("13101") == true) {
                    if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true)) {
                        startActivity(
                            WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/balance/balance_page")
                                .build(requireContext())
                        )
                    }
                } else ToastUtils.showLong("抱歉，您没有余额权限！如需开通，请联系贵司账号管理员!")
            }
        }

        //单号查询
        viewBind.flTrivialBill.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else
                startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/bill/single_bill_page")
                        .build(requireContext())
                )
        }
        //账单查询
        viewBind.flWholeBill.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else if (AuthDialogUtils.showAuthDialog(requireContext()))
                startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/bill/bill_page")
                        .build(requireContext())
                )
        }

        //票据管理
        viewBind.clTicketManagement.clickWithTrigger {
            if (tokenInfo == null)
                startLogin()
            else if (AuthDialogUtils.showTrivialAuthDialog(requireContext(), true))
                startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/mine/invoice_manage_page")
                        .build(requireActivity())
                )
        }

        // Not gated on login here; showRedBagLogic and setAuthStatus decide whether this icon is
        // visible at all.
        viewBind.ivCode.clickWithTrigger {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(requireContext(), "qRCode_click")

            CompanySourceCodeActivity.start(requireContext())
        }

        // Opens the rating rules document through the PDF web delegate, with no login check.
        viewBind.linearRatingBar.clickWithTrigger {
            startActivity(
                WebViewActivity.getIntent(
                    requireContext(),
                    WebViewParam().apply {
                        url = BaseStringConstant.RATING_STAR_PDF
                        mDelegateWebViewFragmentClassName = PDFDelegateWebView::class.java.name
                    }
                )
            )
        }

        // The whole-vehicle bill badge is shown only for counts above 0, and toMessageString
        // formats the number.
        mUserVM.zcBillCountResult.observe(this@MineFragment.viewLifecycleOwner) {
            it.hand { t ->


                if (t > 0) {
                    viewBind.tvWholeNum.visibility = View.VISIBLE
                    viewBind.tvWholeNum.text = t.toMessageString()
                } else {
                    viewBind.tvWholeNum.visibility = View.GONE
                }
            }
        }

        // Same rule for the trivial-bill badge.
        mUserVM.ldBillCountResult.observe(this@MineFragment.viewLifecycleOwner) {
            it.hand { t ->

                if (t > 0) {
                    viewBind.tvTrivialNum.visibility = View.VISIBLE
                    viewBind.tvTrivialNum.text = t.toMessageString()
                } else {
                    viewBind.tvTrivialNum.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Builds the invite share content and lets ShareTypeDialog pick the channel; the link carries
     * the invite code and phone from the cached LiveData values.
     */
    private fun shareWeiXin() {
        val shareParam = ShareParam()
        shareParam.text = "接受邀请，下载APP注册认证，解锁5种赚钱玩法。"
        shareParam.title = "我在莞羲发货找车，还能额外赚佣金，速来！"
        // A missing invite code or phone is written into the query as the text null by Kotlin
        // string templates.
        shareParam.url =
            BaseStringConstant.ACTIVITY_INVITE + "?inviteCode=${mUserVM.mmyInviteIncome.value?.data?.inviteCode}&userPhone=${mUserVM.mUserInfoLD.value?.data?.phone}"
        // The app logo is decoded on every share as the thumbnail.
        shareParam.thumbBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.app_logo)

        val shareTypeDialog = ShareTypeDialog()
        shareTypeDialog.shareParam = shareParam
        shareTypeDialog.show(childFragmentManager, "share")
    }

    /**
     * 跳转到webview
     */
    private fun startWebView(url: String, enableCrop: Boolean = true) {
        // Every page opened here uses the home web delegate, and enableCrop defaults to true for
        // both callers in this class.
        val intent = WebViewActivity.getIntent(
            requireActivity(),
            WebViewParam()
                .apply {
                    this.url = url
                    mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
                    this.enableCrop = enableCrop
                }
        )
        startActivity(intent)
    }

    /**
     * Re-reads the token each time because login or logout may have happened on another screen
     * while this one was paused.
     */
    override fun onResume() {
        super.onResume()
        tokenInfo = UserInfoManage.getInstance().tokenInfo
        // All eleven requests are skipped when logged out; their observers then keep the values
        // last delivered while setUnLoginStatus overwrites the visible fields.
        if (tokenInfo != null) {
            mUserVM.requestUserInfo()
            xishangVM.getOpenAccountSwitch()
            xishangVM.getProcess()
            mUserVM.myInviteIncome()
            xishangVM.requestXSConfigValue()
            mUserVM.requestRedBagConfigValue()
            mUserVM.requestConfigValue()
            mUserVM.requestCustomService()
            mUserVM.zcBillCount()
            mUserVM.ldBillCount()
            mUserVM.couponCount()
        } else {
            setUnLoginStatus()
        }
        // These two run whether or not a token exists; each handles its own empty state.
        checkXSStatus()
        checkShowNJBank()
    }

    /**
     * Runs on the main thread because the callback touches views; it fires only while registered,
     * that is while the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(tokenEvent: TokenEvent) {
        // forceRequest = true skips any cached permissions, so a new login gets its own permission
        // set before the finance panel is rechecked.
        PermissionCheckUtils.getInstance().getButtonPermission(
            activity as Activity?,
            object : PermissionCheckUtils.ButtonPermissionListener {
                override fun buttonPermission(
                    mButtonPermission: ButtonPermission?,
                    isNewData: Boolean
                ) {
                    buttonPermission = mButtonPermission
                    checkShowNJBank()

                }
            },
            forceRequest = true
        )
    }

    /**
     * Shows the finance panel only when the permission list contains "financeManage_whiteStripPay"
     * and the bank state is 1 or 20; every other case hides it.
     */
    private fun checkShowNJBank() {
        NJBankUtils.checkNJBankState(object : NJBankStateResult {
            override fun result(njBankState: NJBankState) {
                if (buttonPermission != null && buttonPermission!!.buttonPermission.contains("financeManage_whiteStripPay")
                    && (njBankState.status == 1 || njBankState.status == 20)
                ) {
                    // Status 1 is the apply state: a fixed promotional text with a link to the
                    // apply page.
                    if (njBankState.status == 1) {
                        viewBind.linearNJBank.visibility = View.VISIBLE

                        val s = "年利率低至 5.5%，了解更多"
                        val spannableString = SpannableString(s)
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        // Characters 6 up to 10 of the text are the rate "5.5%" (index 5 is the
                        // space after "至"), so only the rate turns red and bold.
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF0000")),
                            6,
                            10,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            styleSpan,
                            6,
                            10,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBind.tvNJBankContent.text = spannableString
                        // Setting the listener on each check replaces the earlier one, so the
                        // target follows the latest status.
                        viewBind.tvNJBankContent.clickWithTrigger {
                            startActivity(
                                JMFlutterActivity.JMCachedEngineIntentBuilder("native/njbank/nj_bank_apply_page")
                                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                                    .build(requireContext())
                            )
                        }
                    } else {
                        // Status 20 links to the detail page and shows either a pending-loan count
                        // or the credit balance.
                        if (njBankState.status == 20) {
                            viewBind.linearNJBank.visibility = View.VISIBLE

                            val count = njBankState.count
                            // A null or zero count falls through to the balance text; for a count
                            // of 2 the whole message, including the number, is red and bold.
                            if (count != null && count > 0) {
                                val s = "你有${count}笔" + "备用金待银行放款"

                                val spannableString = SpannableString(s)
                                val styleSpan = StyleSpan(Typeface.BOLD)
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FF0000")),
                                    0,
                                    s.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableString.setSpan(
                                    styleSpan,
                                    0,
                                    s.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                viewBind.tvNJBankContent.text = spannableString
                            } else {
                                // Index 5 is the "¥" sign, so from there to the end, currency sign
                                // plus balance is highlighted; a null balance is written as the
                                // text null.
                                val s = "授信余额 ¥" + njBankState.creditBalance

                                val spannableString = SpannableString(s)
                                val styleSpan = StyleSpan(Typeface.BOLD)
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FF0000")),
                                    5,
                                    s.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableString.setSpan(
                                    styleSpan,
                                    5,
                                    s.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                viewBind.tvNJBankContent.text = spannableString
                            }

                            viewBind.tvNJBankContent.clickWithTrigger {
                                startActivity(
                                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/njbank/nj_bank_detail_page")
                                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                                        .build(requireContext())
                                )
                            }
                        }
                    }
                } else {
                    // Also covers a missing permission set, so the panel stays hidden until
                    // permissions arrive.
                    viewBind.linearNJBank.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Freeze state: an account in state 4 has its resource info checked, and an accountStatus of "2"
     * shows the freeze area for its status; anything else clears the area.
     */
    private fun checkXSStatus() {
        // Each call returns a new LiveData; detaching the previous one stops an older response
        // from redrawing the freeze area after a newer one.
        xsStatusLD?.removeObservers(viewLifecycleOwner)
        mUserVM.checkXSStatus().also { xsStatusLD = it }.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<UserState?> {
                override fun successCall(userState: UserState?) {
                    // Any state other than 4, a null state or a failed request clears the freeze
                    // area.
                    if (userState != null && userState.state == 4) {
                        xsResourceLD?.removeObservers(viewLifecycleOwner)
                        // The resource check is nested so it only runs for state 4, and its
                        // previous LiveData is detached first for the same reason as above.
                        mUserVM.checkXSResourceInfo().also { xsResourceLD = it }.observe(viewLifecycleOwner) { info ->
                            info.hand(object : RemoteDataCall<ResourceInfo?> {
                                override fun successCall(resourceInfo: ResourceInfo?) {
                                    if (resourceInfo != null && resourceInfo.accountStatus == "2") {
                                        UserFreezeStatusHelper().showFreezeView(
                                            resourceInfo.status,
                                            requireContext(),
                                            viewBind.linearFreezeStatus,
                                            object : TakeListener {
                                                override fun toTake() {
                                                    // cusType 2 accounts get a toast instead of the
                                                    // supply-info page; userState is captured from the
                                                    // outer response.
                                                    if (userState.cusType == 2) {
                                                        ToastUtils.showShort("请当前项目管理员登录青禾APP个人账户处理")
                                                    } else {
                                                        startActivity(
                                                            JMFlutterActivity.JMCachedEngineIntentBuilder("lent/supply_info_page")
                                                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                                                .build(requireContext())
                                                        )
                                                    }
                                                }
                                            }
                                        )
                                    } else {
                                        viewBind.linearFreezeStatus.removeAllViews()
                                    }
                                }

                                override fun failCall(throwable: Throwable) {
                                    viewBind.linearFreezeStatus.removeAllViews()
                                }
                            })
                        }
                    } else {
                        viewBind.linearFreezeStatus.removeAllViews()
                    }
                }

                override fun failCall(throwable: Throwable) {
                    viewBind.linearFreezeStatus.removeAllViews()
                }
            })
        }
    }

    /**
     * This method only ever makes the rating entry visible, when the config value is "1" and the
     * account is approved; it has no branch that hides it again.
     */
    internal fun checkLinearRatingBarShow() {
        val configValue = mUserVM.userConfigValue.value?.data
        val userInfo = mUserVM.mUserInfoLD.value?.data
        if (configValue != null && configValue!!.value == "1" && userInfo != null && userInfo!!.authStatus == 1) {
            viewBind.linearRatingBar.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the header and badges to logged-out defaults; observers attached earlier may still
     * redraw parts of it if their LiveData delivers again.
     */
    private fun setUnLoginStatus() {
        Glide.with(this)
            .load(R.mipmap.icon_home_checked)
            .circleCrop()
            .into(viewBind.ivHead)
        viewBind.tvName.text = "未登录"
        viewBind.tvCompany.text = "完善资料 享受更多服务"
        viewBind.tvAuth.text = "去登录"
        viewBind.tvIncomeMoney.text = "0"
        viewBind.tvInviteUserTotal.text = "0"
        viewBind.tvCanUseBanlance.text = "0"
        viewBind.tvAuth.visibility = View.VISIBLE
        viewBind.ivHehuoren.visibility = View.GONE
        // The banner is hidden here, and checkShowBannerLogic is the only place that shows it
        // again.
        viewBind.banner.visibility = View.GONE
        viewBind.tvNoticeNum.visibility = View.GONE
        viewBind.tvWholeNum.visibility = View.GONE
        viewBind.tvTrivialNum.visibility = View.GONE
        viewBind.ivCode.visibility = View.GONE
        viewBind.toolsRecyclerView.let {
            // Starting again from the master list, the three removals leave 8 of the 11 tools,
            // with "企业货源码", "活动任务" and "设置" gone.
            toolsAdapter?.dataList = getNewToolsList(toolsMedols, "企业货源码")
        }
        viewBind.toolsRecyclerView.let {
            toolsAdapter?.dataList = getNewToolsList(toolsAdapter?.dataList ?: ArrayList(), "活动任务")
        }
        viewBind.toolsRecyclerView.let {
            toolsAdapter?.dataList = getNewToolsList(toolsAdapter?.dataList ?: ArrayList(), "设置")
        }
        // One refresh after all three replacements.
        toolsAdapter?.notifyDataSetChanged()
    }

    /**
     * 刷新banner
     */
    private fun bannerRefresh() {
        // The banner always holds exactly one page built from the latest step data; its visibility
        // is decided in checkShowBannerLogic.
        xishangVM.xiShangStepBeanLD.observe(this@MineFragment.viewLifecycleOwner) {
            it.hand { t ->
                val list: MutableList<XishangStepBean> = ArrayList()
                list.add(t)
                viewBind.banner.create(list)
            }
        }
        // The config value is read once from xsConfigValue at the time the switch arrives, so a
        // config change with no new switch value does not re-evaluate this.
        xishangVM.xsOpenAccountSwitch.observe(this@MineFragment.viewLifecycleOwner) {
            it.hand { t ->

                val xiShangConfigValueDataBean =
                    xishangVM.xsConfigValue.value?.data

                // The create entry is hidden only when the switch is "1" and the config value is
                // "close".
                if (t == "1" && xiShangConfigValueDataBean?.value == "close") {
                    viewBind.tvCreateXishang.visibility = View.GONE
                } else {
                    viewBind.tvCreateXishang.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * 处理banner是否展示
     */
    internal fun checkShowBannerLogic(
        stepInfo: XishangStepBean,
        userInfo: UserInfo,
        openState: String
    ) {
        // Needs every input: openState "1", an openStage other than 3, an enterprise account
        // (authType 2) and itemLevel 1.
        val openStage = stepInfo.openStage

        // For example, openState "1", stage 2, authType 2 and itemLevel 1 show the banner, while
        // the same inputs with stage 3, or openState "", hide it.
        var showBanner = openState == "1"
        showBanner =
            showBanner && openStage != 3
        showBanner =
            showBanner && userInfo.authType == 2
        showBanner =
            showBanner && userInfo.itemLevel != null && userInfo.itemLevel == 1

        if (showBanner) {
            viewBind.banner.visibility = View.VISIBLE
        } else {
            viewBind.banner.visibility = View.GONE
        }
        
        // The one page is rebuilt even when the banner is hidden, so it is current if a later call
        // shows it.
        val list = mutableListOf<XishangStepBean>()
        list.add(stepInfo)
        viewBind.banner.create(list)
    }

    /**
     * Sticky, so the last posted count is delivered as soon as the view registers; counts of 0 or
     * below hide the badge but still set its text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshNoticeMessage(messageEvent: MessageEvent) {
        viewBind.tvNoticeNum.text = messageEvent.num.toMessageString()
        if (messageEvent.num > 0) {
            viewBind.tvNoticeNum.visibility = View.VISIBLE
        } else {
            viewBind.tvNoticeNum.visibility = View.GONE
        }
    }

    /**
     * No arguments are passed; all state is loaded on demand from the view models and the login
     * manager.
     */
    companion object {
        /**
         * 获取我的 实例
         */
        @JvmStatic
        fun newInstance() = MineFragment()
    }
}
