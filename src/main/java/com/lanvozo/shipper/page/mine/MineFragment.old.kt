/*
 * Builds the account tab from one menu list and several view-model streams. initView wires the
 * grid, the banner observers and the finance clicks, then initData fills myData and hands that
 * same list to the adapter. The view models come from the activity, so their values are shared
 * with other screens of that activity and outlive this view. User details come from a coroutine
 * request started on every broadcast. A successful answer also starts the freeze-status chain,
 * which asks for the account state and, only for state 4, for resource info.
 */
package com.lanvozo.shipper.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.BuildConfig
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.TosRemoteDataCall
import com.lanvozo.shipper.bean.ResourceInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.UserState
import com.lanvozo.shipper.bean.XishangStepBean
import com.lanvozo.shipper.databinding.FixItemMenuBinding
import com.lanvozo.shipper.databinding.FragmentMineBinding
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.page.mine.vm.CreateXishangVM
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.utils.toMessageString
import com.gyf.immersionbar.ImmersionBar
import com.jm.shipper.JMFlutterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Account page: a grid of menu entries, the profile header with certification state, a finance
 * entry, a banner driven by two LiveData sources, and a freeze-status area. User data is refetched
 * whenever a broadcast arrives.
 */
class MineFragment : BaseEventFragment<FragmentMineBinding, BasicViewModel>(R.layout.fragment_mine) {

    /**
     * Null until initView runs; later code uses !! and relies on that order.
     */
    private var myAdapter: MyQuickAdapter? = null
    /**
     * The span lookup and the click handler also read it by position.
     */
    private var myData = mutableListOf<MineMenuModel>()
    /**
     * Bound in initView from requireView(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBind: FragmentMineBinding
    /**
     * Activity-scoped, so a value loaded elsewhere in the activity reaches these observers too.
     */
    private lateinit var mUserVM: UserVM
    private lateinit var xishangVM: CreateXishangVM

    private fun checkShowBannerLogic(
        xishangStepBean: XishangStepBean,
        userInfo: UserInfo,
        status: String
    ) {
        // Any switch value other than "1" hides the banner, including the empty string used when
        // the switch has not loaded.
        if (status != "1") {
            viewBind.llXishangArea.visibility = View.GONE
            return
        }
        // The banner shows only while the switch value is "1". Within that, only step status "00"
        // (claim quota) or "10" (awaiting review) shows it, and every other status hides it.
        when (xishangStepBean.finStatus) {
            "00" -> {
                viewBind.llXishangArea.visibility = View.VISIBLE
                viewBind.tvXishangStatus.text = "领取额度"
            }

            "10" -> {
                viewBind.llXishangArea.visibility = View.VISIBLE
                viewBind.tvXishangStatus.text = "等待审核"
            }

            else -> {
                viewBind.llXishangArea.visibility = View.GONE
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // bind() reuses the layout already inflated from R.layout.fragment_mine, so this must run
        // after the view exists.
        viewBind = FragmentMineBinding.bind(requireView())
        mUserVM = ViewModelProvider(requireActivity())[UserVM::class.java]
        xishangVM = ViewModelProvider(requireActivity())[CreateXishangVM::class.java]

        // statusBarView sizes statusView to the status bar height, so the header starts below it.
        ImmersionBar.with(requireActivity())
            .statusBarView(viewBind.statusView)
            .init()

        // The observers attach before initData, which may request the step value they wait for.
        bannerRefresh()
        myAdapter = MyQuickAdapter()
        // 4 columns; each item's spanSize decides how many columns it covers.
        viewBind.rvList.layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The span lookup reads myData by adapter position, so myData must hold
                    // exactly the list handed to the adapter. Any entry added without resetting
                    // the adapter would shift or overrun these indices.
                    return myData!!.get(position).spanSize
                }
            }
        }
        viewBind.rvList.adapter = myAdapter!!
        viewBind.rvList.isNestedScrollingEnabled = false
        // Each entry's onClick receives the tapped item view.
        myAdapter!!.setOnItemClickListener { adapter, view, position ->
            myData.get(position).onClick.invoke(view)
        }
        // Only sets the click handlers; initData decides whether the finance area is visible.
        checkShowNJBank()

        initListener()
        initData()
    }

    private fun initData() {
        // Cleared first so a repeated call rebuilds the nine entries instead of appending more.
        myData.clear()
        // Each entry passes a different type to SimpleListActivity, which picks the page that
        // opens.
        myData.add(MineMenuModel(R.drawable.mine_icon_collection, "我的收藏") {
            startActivity(SimpleListActivity::class.java, type = 1)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_certified, "企业认证") {
            startActivity(SimpleListActivity::class.java, type = 2)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_company_switch, "公司切换") {
            startActivity(SimpleListActivity::class.java, type = 3)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_tracking_record, "追货记录") {
            startActivity(SimpleListActivity::class.java, type = 5)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_publishing, "发布记录") {
            startActivity(SimpleListActivity::class.java, type = 6)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_logistics_performance, "物流绩效") {
            startActivity(SimpleListActivity::class.java, type = 8)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_contact_information, "联系方式") {
            startActivity(SimpleListActivity::class.java, type = 9)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_contact_information, "历史调价") {
            startActivity(SimpleListActivity::class.java, type = 10)
        })
        myData.add(MineMenuModel(R.drawable.mine_icon_setting, "设置") {
            startActivity(SimpleListActivity::class.java, type = 99)
        })
        //中小企业融资平台入口
        val isMidBank = SPUtils.getInstance()?.getBoolean(SPConfig.IS_MID_BANK) ?: false
        // A flag missing from storage reads as false and hides the finance area.
        if (isMidBank) {
            viewBind.linearFinance.visibility = View.VISIBLE
        } else {
            viewBind.linearFinance.visibility = View.GONE
        }

        // The visibility check is requested only when the stored user is marked as logged in.
        if (UserInfoManage.getInstance()?.userInfo?.isLogin == true) {
            // Only starts the request; the banner observers set up in bannerRefresh apply whatever
            // it loads.
            xishangVM.checkIsShowXishang()
        }
        // Every entry takes one of the 4 columns, giving rows of four. The 9 entries fill two full
        // rows plus one cell on a third row.
        myData.forEach { it.spanSize = 1 }
        // The same list object backs the adapter, the span lookup and the click handler, so all
        // three see the same positions.
        myAdapter!!.setNewInstance(myData)
    }

    internal class MyQuickAdapter :
        BaseQuickAdapter<MineMenuModel, QuickDataBindingItemBinder.BinderDataBindingHolder<FixItemMenuBinding>>() {
        override fun onBindViewHolder(
            holder: QuickDataBindingItemBinder.BinderDataBindingHolder<FixItemMenuBinding>,
            position: Int,
            item: MineMenuModel?
        ) {
            holder.dataBinding.apply {
                executePendingBindings()
                // A null item throws here because of the !!.
                ivIcon.setImageResource(item!!.iconId)
                tvTitle.setText(item.title)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickDataBindingItemBinder.BinderDataBindingHolder<FixItemMenuBinding> {
            // attachToParent is false because the RecyclerView adds the row itself.
            return QuickDataBindingItemBinder.BinderDataBindingHolder(
                FixItemMenuBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Every broadcast refetches user info. Sticky broadcasts first reload the shared common data.
     */
    override fun receiveBroadcast(intent: Intent?) {
        info()
    }

    override fun receiveStickyBroadcast(intent: Intent?) {
        mViewModel.initCommonData()
        info()
    }


    private fun bannerRefresh() {
        // The banner depends on both the step bean and the open-account switch, and either can
        // arrive first. Each observer reads the other's latest value, so the banner is rechecked
        // whichever updates last.
        xishangVM.xiShangStepBeanLD.observe(this) { result ->
            result.data?.let { xishangStepBean ->
                val userInfo = UserInfoManage.getInstance()?.userInfo
                // The step bean is saved even when no user info is stored.
                UserInfoManage.getInstance()?.saveXishangStepBean(xishangStepBean)
                val openXishangBankStatus =
                    xishangVM.xsOpenAccountSwitch.value?.data ?: ""
                // Without stored user info the bean is still saved, but the banner is left as it
                // was.
                if (userInfo != null) {
                    checkShowBannerLogic(xishangStepBean, userInfo, openXishangBankStatus)
                }
            }
        }

        // This observer only triggers the recheck. Its payload is ignored, and the switch value is
        // read from xsOpenAccountSwitch.
        xishangVM.openXishangBankStatus.observe(this) {
            val userInfo = UserInfoManage.getInstance()?.userInfo
            val xishangStepBean = xishangVM.xiShangStepBeanLD.value?.data
            val openXishangBankStatus =
                xishangVM.xsOpenAccountSwitch.value?.data ?: ""
            // Before any step bean has loaded, nothing changes here, and the step-bean observer
            // applies the banner once it arrives.
            if(xishangStepBean!=null && userInfo!=null){
                checkShowBannerLogic(xishangStepBean, userInfo, openXishangBankStatus)
            }
        }
    }



    private fun checkShowNJBank() {
        // Clicks are debounced at 1000 ms so a quick double tap opens the Flutter page only once.
        viewBind.tvIntroduce.setDebouncedClick(delay = 1000, onClick = {
            if (activity != null) {
                // The event is sent only while the fragment is attached to an activity; the page
                // opens either way.
                BuriedStatisticsManager.getInstance().sendEventObj(
                    activity!!,
                    "FirstPage_Jr_ViewIntroduction_Click",
                    mutableMapOf("source" to "个人中心")
                )
            }
            val cacheIntentBuilder: JMFlutterActivity.JMCachedEngineIntentBuilder =
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/finance/nj_bank_introduce")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
            startActivity(cacheIntentBuilder.build(requireContext()))
        })

        // Uses the same 1000 ms debounce as the introduce link and opens its own Flutter route on
        // a cached engine.
        viewBind.tvLoans.setDebouncedClick(delay = 1000, onClick = {
            BuriedStatisticsManager.getInstance().sendEventObj(
                activity!!,
                "FirstPage_Jr_ViewILoans_Click",
                mutableMapOf("source" to "个人中心")
            )
            val cacheIntentBuilder: JMFlutterActivity.JMCachedEngineIntentBuilder =
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/finance/financial_list_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
            startActivity(cacheIntentBuilder.build(requireContext()))

        })
    }




    private fun info() {
        // Bound to the fragment's lifecycle, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // The request runs on the IO dispatcher and any exception is caught into a Result.
            // Only the UI updates come back to the main dispatcher.
            val info = withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    return@runCatching UserRepository().requestUserInfo()
                }
            }
            info.onSuccess { requireResult() {
                // The finance flag is read again here, so the label follows the value stored now.
                val isMidBank = SPUtils.getInstance()?.getBoolean(SPConfig.IS_MID_BANK) ?: false

                if (isMidBank){
                    viewBind.tvAmount.text = "收支明细"
                }

                // 非 isRegister 版本隐藏明细入口
                if (!BuildConfig.isRegister){
                    // Only ever hidden here; nothing in this method shows it again.
                    viewBind.linearAmount.visibility = View.GONE
                }

                //设置冻结状态信息入口
                checkXSStatus()

                // certStats covers only the five listed states. Any other confirmStatus keeps the
                // label from the previous bind.
                viewBind.notCertified = it.confirmStatus==UserInfo.CONFIRM_NO
                // The binding gets the whole user object, and the certification label below is
                // chosen from its confirmStatus.
                viewBind.user = it
                when (it.confirmStatus) {
                    UserInfo.CONFIRM_NO,
                    UserInfo.CONFIRM_ING,
                    UserInfo.CONFIRM_IM,
                    UserInfo.CONFIRM_FA -> {
                        viewBind.certStats = "去认证"
                    }
                    UserInfo.CONFIRM_OK -> {
                        viewBind.certStats = "已认证"
                    }
                }
            } }
                .onFailure { requireError(it).let { toast(it) } }
        }
    }

    private fun checkXSStatus() {
        // Each call observes the LiveData returned for this request, tied to the fragment and not
        // to its view.
        mUserVM.checkXSStatus().observe(this) {
            it.hand(object : TosRemoteDataCall<UserState>() {
                override fun successCall(userState: UserState?) {
                    // 仅在状态为 4 时查询冻结信息
                    if (userState != null && userState.state == 4) {
                        mUserVM.checkXSResourceInfo().observe(this@MineFragment){
                            it.hand(object : TosRemoteDataCall<ResourceInfo?>() {
                                override fun successCall(resourceInfo: ResourceInfo?) {
                                    // The freeze view is built only when accountStatus is "2". Any
                                    // other value, or a null result, clears the area.
                                    if (resourceInfo!=null && resourceInfo.accountStatus=="2"){
                                        UserFreezeStatusHelper().showFreezeView(
                                            resourceInfo.status,
                                            requireContext(),
                                            viewBind.linearFreezeStatus,
                                            object : TakeListener{
                                                override fun toTake() {
                                                    // Customers of type 2 get a message instead of the
                                                    // supply-info page.
                                                    if (userState.cusType == 2){
                                                        ToastUtils.showShort("请当前项目管理员登录青禾APP个人账户处理")
                                                    }else{
                                                        // Opens the Flutter page on a cached engine, with
                                                        // BaseFlutterDelegate answering its calls.
                                                        val cacheIntentBuilder: JMFlutterActivity.JMCachedEngineIntentBuilder =
                                                            JMFlutterActivity.JMCachedEngineIntentBuilder("lent/supply_info_page")
                                                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                                        startActivity(cacheIntentBuilder.build(requireContext()))
                                                    }
                                                }
                                            }
                                        )
                                    }else{
                                        viewBind.linearFreezeStatus.removeAllViews()
                                    }
                                }

                                override fun failCall(throwable: Throwable) {
                                    // A failed resource query also clears the area, so no earlier
                                    // freeze view stays visible.
                                    viewBind.linearFreezeStatus.removeAllViews()
                                }
                            })
                        }
                    } else {
                        // Any state other than 4, or a null state, empties the freeze area without
                        // a resource query.
                        viewBind.linearFreezeStatus.removeAllViews()
                    }
                }

                override fun failCall(throwable: Throwable) {
                    // A failed state query clears the area as well.
                    viewBind.linearFreezeStatus.removeAllViews()
                }
            })
        }
    }

    private fun initListener() {
        // A null count hides the badge. A count of 0 or less also hides it while still writing the
        // text.
        mUserVM.wholeNum.observe(this) { integer: Int? ->
            integer?.let {
                viewBind.tvWholeNum.text = integer.toMessageString()
                viewBind.tvWholeNum.visibility =
                    if (integer > 0) View.VISIBLE else View.GONE
            } ?: viewBind.tvWholeNum.apply {
                visibility = View.GONE
            }
        }

        // Same rule as the whole-count badge, applied to the trivial-count badge.
        mUserVM.trivialNum.observe(this) { integer: Int? ->
            integer?.let {
                viewBind.tvTrivialNum.text = integer.toMessageString()
                viewBind.tvTrivialNum.visibility =
                    if (integer > 0) View.VISIBLE else View.GONE
            } ?: viewBind.tvTrivialNum.apply {
                visibility = View.GONE
            }
        }
    }

}
