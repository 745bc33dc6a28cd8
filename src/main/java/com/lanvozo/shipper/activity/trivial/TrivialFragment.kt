/*
 * Runs an order-entry screen where the user picks route addresses, package details, a pickup
 * method, value-added services, a delivery tab, a payment tab, an invoice switch and a coupon, and
 * sees the freight price. Most inputs live in LiveData on the fragment-scoped TrivialFragVM. Views
 * and listeners write into it, and its observers refresh the labels. Most observers, and the
 * payment and invoice controls, also clear the chosen coupon, call zeroLoadFreight to recompute
 * the price and re-check the submit button. The activity-scoped MainVM triggers a user-info
 * refresh. The nested CouponDialog borrows the same view model through temporary LiveData to
 * preview prices, while ExpenseDetailsDialog shows the price breakdown.
 */
package com.lanvozo.shipper.activity.trivial

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.trivial.vm.TrivialFragVM
import com.lanvozo.shipper.activity.web.MineWebActivity
import com.lanvozo.shipper.adapter.source.OrderRouterListAdapter
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.gs.AutoAdaptStrategyWrap
import com.google.gson.Gson
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteState
import com.lanvozo.shipper.base.gs.obtainSccessData
import com.lanvozo.shipper.customview.FreeTabLayout
import com.lanvozo.shipper.customview.InputFilterMinMax
import com.lanvozo.shipper.customview.SimpleSpacingItemDecoration
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.databinding.DialogExpenseDetailsBinding
import com.lanvozo.shipper.databinding.ItemUseCouponBinding
import com.lanvozo.shipper.dialog.CustomWaitDialog
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.entity.order.CouponEntity
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.util.DateTimeUtil
import com.lanvozo.shipper.utils.DecimalDigitsInputFilter
import com.lanvozo.shipper.util.DrawableHelp
import com.lanvozo.shipper.util.addFiled
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.view.main.MainVM
import com.google.android.material.tabs.TabLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.util.ScreenUtils

import java.util.Date

import kotlin.jvm.JvmStatic
import com.lanvozo.shipper.page.trivial.ContactAddressInfoActivity

/**
 * Lint's SetTextI18n warning is suppressed for the whole class because many labels are built by
 * concatenation before setText, for example the proxy-fee text in inspectArrivePay.
 */
@SuppressLint("SetTextI18n")
class TrivialFragment : Fragment(), AutoAdaptStrategyWrap.AutoAdapt {

    companion object {
        /**
         * Takes no arguments; all screen state comes from the view models obtained in onCreate.
         */
        @JvmStatic
        fun newInstance() = TrivialFragment()
    }

    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity
     * see; only curPageIndex is observed here.
     */
    private lateinit var mMainVM: MainVM
    /**
     * Scoped to this fragment, so it survives configuration changes. CouponDialog fetches this
     * same instance through ViewModelProvider(parentFragment). The helper listener and observer
     * classes that receive this fragment can also reach it because it is internal.
     */
    internal lateinit var mTrivialFragVM: TrivialFragVM

    /**
     * Created in initView, so showLoading and dimissLoading throw
     * UninitializedPropertyAccessException if called before the view exists.
     */
    private lateinit var progressDialog: CustomWaitDialog
    /**
     * Both tab fields are filled in initView from pay_channel tabs 0 and 1; the !! there means the
     * layout must provide at least two payment tabs.
     */
    private var songhuo_tab0: TabLayout.Tab? = null
    private var ziti_tab1: TabLayout.Tab? = null

    /**
     * Keys route position 0 (labelled with the first strStartEnd entry) to the send-address key
     * and position 1 to the unload-address key, so code holding only a list position can pick the
     * matching ContactAddressInfoActivity key.
     */
    internal val mBitDataManagerKey = mapOf(
        0 to ContactAddressInfoActivity.SEND_ADDRESS_INFO,
        1 to ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO
    )

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs this
     * fragment.
     */
    val handler = Handler()

    /**
     * Plain rounded input background; inspectArrivePay swaps it with err_bg depending on whether
     * the entered amount covers the freight.
     */
    lateinit var def_bg: Drawable

    lateinit var err_bg: Drawable

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trivial, container, false)
    }

    /**
     * The view models are obtained here, before any view exists, so every observer and listener
     * registered in onViewCreated can rely on both lateinit fields being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTrivialFragVM = ViewModelProvider(this)[TrivialFragVM::class.java]
        mMainVM = ViewModelProvider(requireActivity())[MainVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the route adapter, backgrounds and tab listeners exist before the
        // observers below receive values; LiveData delivers the current values once the view
        // lifecycle starts.
        initView()
        initObserver()
        initObserverOrderAgain()

        // Location permission is requested each time the view is created. The result is handled by
        // PermissionResultConsumer.
        RxPermissions(requireActivity())
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(PermissionResultConsumer(this))
    }

    private fun initObserverOrderAgain() {
        // A null index falls back to tab 0. Selecting a tab runs the delivery-tab listener from
        // initView, which may reject the tab and flip to the other one if the current line does
        // not support it.
        mTrivialFragVM._orderAgainSendCarGoIndex.observe(viewLifecycleOwner, {
            requireView().findViewById<com.lanvozo.shipper.customview.FreeTabLayout>(R.id.tabLayout)
                .selectTab(
                    requireView().findViewById<com.lanvozo.shipper.customview.FreeTabLayout>(R.id.tabLayout)
                        .getTabAt(it ?: 0)
                )
        })
        mTrivialFragVM._payChannelIndex.observe(viewLifecycleOwner, OrderAgainObserver(this))
    }


    private fun initObserver() {
        mMainVM.curPageIndex.observe(viewLifecycleOwner, Observer {
            //切回首页时刷新用户信息
            if (it != null && it == 0) {
                mTrivialFragVM.refreshUserInfo()
            }
        })
        // The invoice row is shown only for authType 2 with authStatus 1 while the first payment
        // tab is active. Any other auth state hides it and unchecks the switch. setChecked
        // notifies the switch listener only when the state actually changes, and that listener
        // then resets ticketIndex to 0 and recomputes the freight.
        mTrivialFragVM.shipperBean.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.authType == 2 && it.authStatus == 1) {
                    //有效认证
                    if (mTrivialFragVM.payChannelIndex == 0) {
                        requireView().findViewById<LinearLayout>(R.id.linear_ticket)
                            .visibility = View.VISIBLE
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linear_ticket)
                        .visibility = View.GONE
                    requireView().findViewById<Switch>(R.id.switch_ticket)
                        .isChecked = false
                }
            }
        })
        mTrivialFragVM.mZeroLoadFreightBeanLD.observe(viewLifecycleOwner, FreightInfoObserver(this))


        // Maps pickup-method codes to labels. A code outside 1, 2 and 4 (for example 3) takes the
        // else branch below, where the map lookup gives null and the label shows as empty text.
        val unloadWayStr = mapOf(
            1 to "上门取货",
            2 to "自送专线",
            4 to "自送分拨"
        )
        //取货方式
        mTrivialFragVM.takeCargoMethodLD
            .observe(viewLifecycleOwner, {
                // A cleared method also clears its method code and pickup time, so no stale time
                // survives into the next selection.
                if (it == null) {
                    mTrivialFragVM.takeCargoMethodCODELD.value = null
                    mTrivialFragVM.askTakeCargo.value = null
                    requireView().findViewById<TextView>(R.id.tv_unload_way).text = ""
                } else {
                    requireView().findViewById<TextView>(R.id.tv_unload_way).text =
                        if (it == 1) {
                            // Method 1 keeps no method code but needs a pickup time. askTakeCargo
                            // must already hold a value, or the !! reads below throw
                            // NullPointerException.
                            mTrivialFragVM.takeCargoMethodCODELD.value = null
                            val currentDate = Date(System.currentTimeMillis())   //获取当前时间
                            //0为今天，-1为明天，否则显示日期
                            val handlePickTime =
                                when (DateTimeUtil.timeInterval(
                                    currentDate,
                                    mTrivialFragVM.askTakeCargo.value!!,
                                    6
                                )) {
                                    // Today and tomorrow get a prefix plus an hour-only time
                                    // pattern; any other interval falls through to a
                                    // month-day-hour pattern. The result is then wrapped as
                                    // "<label> <time>前".
                                    0 -> {
                                        "今天 ${
                                            DateTimeUtil.getTime(
                                                mTrivialFragVM.askTakeCargo.value!!,
                                                "HH:00"
                                            )
                                        }"
                                    }
                                    -1 -> {
                                        "明天 ${
                                            DateTimeUtil.getTime(
                                                mTrivialFragVM.askTakeCargo.value!!,
                                                "HH:00"
                                            )
                                        }"
                                    }
                                    else -> {
                                        DateTimeUtil.getTime(
                                            mTrivialFragVM.askTakeCargo.value!!,
                                            "MM月dd HH:00"
                                        )
                                    }
                                }
                            "${unloadWayStr[it]} ${handlePickTime}前"
                        } else {
                            // Only method 1 uses a pickup time, so every other method drops it and
                            // keeps whatever method code was set elsewhere.
                            mTrivialFragVM.askTakeCargo.value = null
                            unloadWayStr[it]

                        }
                }
                // The coupon is cleared before recomputing so the new price is not calculated with
                // a coupon chosen for the old one. Setting it to null does not cause a second
                // recompute, because the coupon observer ignores null.
                mTrivialFragVM.mCouponEntityLD.value = null
                mTrivialFragVM.zeroLoadFreight()
                setEnableNextBtn()
            })

        //选择优惠券
        mTrivialFragVM.mCouponEntityLD
            .observe(viewLifecycleOwner, Observer {
                // Reacts only to a real selection. Every place that resets the coupon to null
                // calls zeroLoadFreight itself right after.
                if (it != null) {
                    mTrivialFragVM.zeroLoadFreight()
                }
            })
        //包裹信息
        mTrivialFragVM.mPckInfoLD
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    // For example, name "Box", 3 pieces, 12.5 kg and 0.2 cubic units gives
                    // "Box，3件，12.5kg，0.2方".
                    val text = "${it.cargoName}，${it.number}件，${it.weight}kg，${it.volume}方"
                    requireView().findViewById<TextView>(R.id.tv_pck_info).text = text
                } else {
                    requireView().findViewById<TextView>(R.id.tv_pck_info).text = ""
                }
                mTrivialFragVM.mCouponEntityLD.value = null
                mTrivialFragVM.zeroLoadFreight()
                setEnableNextBtn()
            })

        mTrivialFragVM.sendCargoListLD.observe(viewLifecycleOwner, SendCarTabObserver(this))
        //地址变更
        mTrivialFragVM.mCityAddressEntityAdapterLD
            .observe(viewLifecycleOwner, Observer { list ->
                if (list == null) {
                    (requireView().findViewById<RecyclerView>(R.id.recyclerView_route).adapter as OrderRouterListAdapter).setNewInstance(
                        null
                    )
                } else {
                    (requireView().findViewById<RecyclerView>(R.id.recyclerView_route).adapter as OrderRouterListAdapter).setNewInstance(
                        list.toMutableList()
                    )
                }
                // The button check reads mAddressInfoLD, not this adapter list, so both must be
                // kept in step by whoever updates addresses.
                setEnableNextBtn()
            })
        mTrivialFragVM.mValueServiceLD
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    // The text is the receipt title followed by each enabled service, each part
                    // ending in "，", with the last character then cut. For example, title "A" with
                    // X enabled and Y disabled builds "A，X，" and shows "A，X". A null title with
                    // nothing enabled builds "，" and shows an empty string.
                    val builder = StringBuilder()
                    builder.append(it.receiptType?.title ?: "")
                    builder.append("，")
                    it.valueAddedRequestList?.forEach { valueInfo ->
                        if (valueInfo.openIs != null && valueInfo.openIs == 1) {
                            builder.append(valueInfo.serviceName)
                            builder.append("，")
                        }
                    }
                    requireView().findViewById<TextView>(R.id.tv_value_service).text =
                        builder.substring(
                            0,
                            (builder.length - 1).coerceAtLeast(0)
                        )
                } else {
                    requireView().findViewById<TextView>(R.id.tv_value_service).text = ""
                }
                mTrivialFragVM.mCouponEntityLD.value = null
                mTrivialFragVM.zeroLoadFreight()
            })
    }

    /**
     * Needs a non-empty address list, package info and a pickup method. It does not require
     * exactly two addresses; checkFullAdress is the stricter test.
     */
    private fun setEnableNextBtn() {
        val enable =
            if (!mTrivialFragVM.mAddressInfoLD.value.isNullOrEmpty() && mTrivialFragVM.mPckInfoLD.value != null && mTrivialFragVM.takeCargoMethodLD.value != null) {
                true
            } else {
                false
            }
        requireView().findViewById<SmartButton>(R.id.btn_sure_order).isEnabled = enable
    }

    private fun initView() {
        //限制代付货款
        requireView().findViewById<EditText>(R.id.edit_arrive_pay)
            .addFiled(InputFilterMinMax(0.0, 9999.0))
        requireView().findViewById<EditText>(R.id.edit_arrive_pay)
            .addFiled(DecimalDigitsInputFilter(2))
        // Refreshing here makes the shipperBean observer decide the invoice row every time the
        // view is rebuilt, not only when the home page is reselected.
        mTrivialFragVM.refreshUserInfo()
        progressDialog = CustomWaitDialog(requireContext())
        songhuo_tab0 = requireView().findViewById<FreeTabLayout>(R.id.pay_channel).getTabAt(0)!!
        ziti_tab1 = requireView().findViewById<FreeTabLayout>(R.id.pay_channel).getTabAt(1)!!
        // Both backgrounds share the same fill colour and 10dp radius. err_bg additionally passes
        // Color.RED and a 1dp size to DrawableHelp.
        def_bg = DrawableHelp.createDrawble(
            Color.parseColor("#F8F8F8"),
            (ScreenUtils.dip2px(requireContext(), 10f)).toFloat()
        )
        err_bg = DrawableHelp.createDrawble(
            Color.parseColor("#F8F8F8"),
            (ScreenUtils.dip2px(requireContext(), 10f)).toFloat(),
            null,
            Color.RED,
            ScreenUtils.dip2px(requireContext(), 1f)
        )
        // The field starts in the normal state until inspectArrivePay judges the first input.
        requireView().findViewById<LinearLayout>(R.id.linear_input_pay_arrive).background =
            def_bg


        // The amount is checked on every keystroke, so the hint and border follow the text as it
        // is typed or deleted.
        requireView().findViewById<EditText>(R.id.edit_arrive_pay).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inspectArrivePay(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // These click handlers are separate classes that receive the fragment, so they reach its
        // view models and check methods through this reference.
        requireView().findViewById<LinearLayout>(R.id.linear_pkg_info)
            .setOnClickListener(GoodsInfoClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.linear_pkg_take)
            .setOnClickListener(SubmitClickListener(this))

        requireView().findViewById<LinearLayout>(R.id.linear_pkg_other_service)
            .setOnClickListener(ValueServiceClickListener(this))
        //route
        val lineType2ContactX = mapOf(0 to 2, 1 to 3)
        requireView().findViewById<RecyclerView>(R.id.recyclerView_route).apply {
            adapter = LineHidingRouterListAdapter().apply {
                // Labels the two route rows as the sending end and the receiving end.
                strStartEnd = listOf("发", "收")
                setOnItemClickListener(TrivialFragmentAddressItemClickListener(this@TrivialFragment, lineType2ContactX))
                setOnItemChildClickListener(TrivialFragmentAddressChildClickListener(this@TrivialFragment, lineType2ContactX))
            }
        }
        //下单协议提示
        val corner = ScreenUtils.dip2px(requireContext(), 8f).toFloat()
        val tvXieyi = requireView().findViewById<TextView>(R.id.tv_xieyi)
        tvXieyi.background = DrawableHelp.createDrawble(
            Color.parseColor("#FFF3DF"),
            null,
            floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f, 0f, 0f)
        )
        val msg = "确认下单表示您已阅读并同意《云帆承运条款》"
        val spannableString = SpannableString(msg)
        // The colour starts at index 13, which is the opening title bracket, and runs to the end
        // of the message. If msg changes, this index must be moved with it.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#4DABF2")),
            13,
            msg.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_xieyi).text = spannableString
        // The whole notice is clickable, not only the coloured span, and opens the agreement page
        // in MineWebActivity.
        requireView().findViewById<TextView>(R.id.tv_xieyi).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                MineWebActivity.start(
                    requireContext(),
                    BaseStringConstant.PROTOCOL_YS_URL, "货物运输交易协议", ""
                )
            }
        })

        requireView().findViewById<FreeTabLayout>(R.id.tabLayout).setCanSwitch(true)
        requireView().findViewById<FreeTabLayout>(R.id.pay_channel).setCanSwitch(true)
        requireView().findViewById<FreeTabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // A tab at position p is supported when the line's list has an item with value
                // p+1, so tab 0 needs "1" and tab 1 needs "2". With no list, any tab is accepted.
                // With a list, an unsupported tab shows a toast and selects the other tab, since p
                // xor 1 turns 0 into 1 and 1 into 0; mSendCarGoIndex stays unchanged until that
                // flipped selection is handled. Moving to a different index clears the pickup
                // method.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val pre = mTrivialFragVM.mSendCarGoIndex
                    val sendTabIndex = tab.position
                    val sendCargoList = mTrivialFragVM.sendCargoListLD.value?.data
                    if (sendCargoList.isNullOrEmpty()) {
                        mTrivialFragVM.takeCargoMethodLD.value = null
                        mTrivialFragVM.mSendCarGoIndex = sendTabIndex
                        if (pre != mTrivialFragVM.mSendCarGoIndex) {
                            mTrivialFragVM.takeCargoMethodLD.value = null
                        }
                    } else {
                        ((sendTabIndex + 1).toString()).let { curTabValue ->
                            //当前线路是否支持所选方式
                            val isEnable = sendCargoList.any { it.value == curTabValue }
                            if (isEnable) {
                                mTrivialFragVM.mSendCarGoIndex = sendTabIndex
                                if (pre != mTrivialFragVM.mSendCarGoIndex) {
                                    mTrivialFragVM.takeCargoMethodLD.value = null
                                }
                            } else {
                                ToastUtils.showToast(requireContext(), "该线路不支持${tab.text}")
                                requireView().findViewById<FreeTabLayout>(R.id.tabLayout)
                                    .selectTab(
                                        requireView().findViewById<FreeTabLayout>(R.id.tabLayout)
                                            .getTabAt(sendTabIndex xor 1)
                                    )
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        // The first payment tab is captured once and compared by identity. On it, the
        // collect-on-delivery row hides and the invoice row reappears only for an authorized
        // shipper. Any other tab shows the collect row, hides the invoice row and unchecks the
        // switch. Either way the coupon is cleared and the freight recomputed.
        val pay_channel_tab0 = requireView().findViewById<FreeTabLayout>(R.id.pay_channel).getTabAt(0)!!
        requireView().findViewById<FreeTabLayout>(R.id.pay_channel)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (pay_channel_tab0 == tab) {//是送货
                        requireView().findViewById<LinearLayout>(R.id.liner_pay_arrive).visibility =
                            View.GONE
                        //送货时 判断是否开发票
                        mTrivialFragVM.shipperBean.value?.let {
                            if (it.authType == 2 && it.authStatus == 1) {
                                //有效认证
                                requireView().findViewById<LinearLayout>(R.id.linear_ticket).visibility =
                                    View.VISIBLE
                            }
                        }
                        mTrivialFragVM.payChannelIndex = 0

                    } else {
                        requireView().findViewById<LinearLayout>(R.id.liner_pay_arrive).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.linear_ticket).visibility =
                            View.GONE
                        requireView().findViewById<Switch>(R.id.switch_ticket).isChecked = false
                        mTrivialFragVM.payChannelIndex = 1
                    }
                    mTrivialFragVM.mCouponEntityLD.value = null
                    mTrivialFragVM.zeroLoadFreight()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        requireView().findViewById<Switch>(R.id.switch_ticket)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                // ticketIndex is 1 for an invoice and 0 otherwise. A new coupon choice is forced
                // because the price changes with the invoice option.
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    mTrivialFragVM.ticketIndex = if (isChecked) 1 else 0
                    mTrivialFragVM.mCouponEntityLD.value = null
                    mTrivialFragVM.zeroLoadFreight()
                }
            })
        //清除
        requireView().findViewById<TextView>(R.id.tv_clean).setOnClickListener(object :
            View.OnClickListener {
            // Each reset fires its observer, and the method, package and service observers each
            // recompute the freight, so one tap can trigger several zeroLoadFreight calls. The
            // payment tab, invoice switch and collect-on-delivery amount are not reset here. The
            // cargo list is replaced by a RemoteData built only from RemoteState.SUCCESS instead
            // of null.
            override fun onClick(v: View?) {
                mTrivialFragVM.takeCargoMethodLD.value = null
                mTrivialFragVM.mCouponEntityLD.value = null
                mTrivialFragVM.mPckInfoLD.value = null
                mTrivialFragVM.mAddressInfoLD.value = null
                mTrivialFragVM.sendCargoListLD.value = RemoteData(RemoteState.SUCCESS)
                mTrivialFragVM.mValueServiceLD.value = null
            }
        })

        requireView().findViewById<TextView>(R.id.tv_pay_arrive_hint).setOnClickListener {
            PayArriveHelpDialog().show(childFragmentManager, "")
        }

        //优惠券
        requireView().findViewById<LinearLayout>(R.id.linear_coupon).setOnClickListener(
            TrivialFragmentCouponClickListener(this)
        )
        requireView().findViewById<SmartButton>(R.id.btn_sure_order).setOnClickListener(
            TrivialFragmentSubmitClickListener(this))
        // The bean is handed over through a property, not arguments. A dialog recreated by the
        // fragment manager therefore finds it uninitialized and closes itself.
        requireView().findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            val entity = mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data
            if (entity != null) {
                ExpenseDetailsDialog().apply {
                    this.zeroLoadFreightBean = entity
                }.show(childFragmentManager, "")
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner ties the payment-result observer to the current view, so
     * it is removed when the view is destroyed.
     */
    internal fun getPayInfo(outTradeNo: String) {
        //查询支付结果
        mTrivialFragVM.payInfo(outTradeNo).observe(viewLifecycleOwner, PayInfoObserver(this))
    }

    /**
     * Public entry point so code outside this fragment can ask for a fresh shipper profile.
     */
    fun refreshUserInfo() {
        mTrivialFragVM.refreshUserInfo()
    }

    /**
     * 校验到付金额
     */
    internal fun inspectArrivePay(arriveMoney: String) {
        // Text that is not a number, including an empty field, hides both hints and restores the
        // normal border. A number is compared with the current freight total; with no freight data
        // yet, the views keep their previous state.
        val call = arriveMoney.toDoubleOrNull()
        if (call == null) {
            requireView().findViewById<TextView>(R.id.tv_proxy_money).visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tv_err_hint).visibility =
                View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.linear_input_pay_arrive).background =
                def_bg
        } else {
            mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data?.let {
                // For example, 100 entered against a freight total of 35.5 leaves 64.5, shown as
                // "含代理费64.50". Entering 20 leaves -15.5, which shows the error hint and the
                // red-bordered background.
                val money = call - it.freightTotal
                if (money >= 0) {
                    requireView().findViewById<TextView>(R.id.tv_proxy_money).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_err_hint).visibility =
                        View.INVISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linear_input_pay_arrive).background =
                        def_bg
                    requireView().findViewById<TextView>(R.id.tv_proxy_money).text =
                        "含代理费" + String.format("%.2f", money)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_proxy_money).visibility =
                        View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.tv_err_hint).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linear_input_pay_arrive).background =
                        err_bg
                }
            }
        }
    }

    /**
     * 检查地址是否完整   结果是否是2
     */
    internal fun checkFullAdress(): Boolean {
        // Labelled return exits the function directly, so the ?: false applies only when there is
        // no address list. One entry gives false, exactly two give true and three give false.
        return mTrivialFragVM.mAddressInfoLD.value?.let {
            return@checkFullAdress 2 == it.size
        } ?: false
    }

    internal fun checkPckInfo(): Boolean {
        return mTrivialFragVM.mPckInfoLD.value != null
    }

    /**
     * 检查地址安全
     * 位置大于0时需已有地址
     */
    internal fun checkAddressSafe(currentIndex: Int): Boolean {
        // True when there is no list or it is empty. For index 0 the result is always true; for
        // index 1 it is true only if at least one address exists.
        val addressEmpty = mTrivialFragVM.mAddressInfoLD.value?.let {
            it.isEmpty() || it.size < 1
        } ?: true
        return if (currentIndex <= 0 || !addressEmpty) {
            true
        } else {
            false
        }
    }

    /**
     * Dismissing before showing means repeated calls reuse one dialog instead of stacking windows.
     */
    fun showLoading() {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
        progressDialog.show()
    }

    fun dimissLoading() {
        progressDialog.dismiss()
    }

    /**
     * Bottom sheet for choosing a coupon. It must be shown with TrivialFragment's
     * childFragmentManager, because onCreate casts parentFragment to TrivialFragment to share its
     * view model. createTemp in onCreate and releaseTemp in onDestroy bracket the temporary coupon
     * and freight LiveData, which are used to preview prices without touching the main selection.
     * Its arguments must contain pickUpCode and amount.
     */
    class CouponDialog : TransparentBgBottomSheetDialog() {
        internal lateinit var _mTrivialFragVM: TrivialFragVM
        private var specialLineCode: String? = null
        private lateinit var pickUpCode: String
        private lateinit var amount: String
        var mCouponEntity: CouponEntity? = null
        var defCouponCode: String? = null
        /**
         * When null, the confirm button only closes the dialog. Otherwise the callback receives
         * the selection and must close the dialog itself.
         */
        var callback: CallBack<CouponEntity?>? = null
        /**
         * -1 means no row is selected; it is also the value restored when the selected row is
         * tapped again.
         */
        internal var selectIndex: Int = -1
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(
                R.layout.dialog_coupon,
                container,
                false
            )
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            _mTrivialFragVM =
                ViewModelProvider((parentFragment as TrivialFragment))[TrivialFragVM::class.java]

            // Must run before observer(), which dereferences the temporary LiveData with !! and
            // would throw if they were not created.
            _mTrivialFragVM.createTemp()
        }

        override fun onDestroy() {
            super.onDestroy()
            _mTrivialFragVM.releaseTemp()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Missing arguments, pickUpCode or amount throw NullPointerException; specialLineCode
            // may be absent.
            val args = arguments!!
            pickUpCode = args.getString("pickUpCode")!!
            amount = args.getString("amount")!!
            specialLineCode = args.getString("specialLineCode")
            initview()
            observer()
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            val rect = Rect()
            dialog!!.window!!.decorView.getWindowVisibleDisplayFrame(rect)
            // The sheet takes two thirds of the visible window height, so a 1800px frame gives
            // 1200px. A zero-height frame gives -1, the value of MATCH_PARENT.
            val bottomSheetHeight = if (rect.height() != 0) rect.height() * 2 / 3 else -1
            val layoutParams = requireView().findViewById<ConstraintLayout>(R.id.constraint).layoutParams
            layoutParams.height = bottomSheetHeight
            requireView().findViewById<ConstraintLayout>(R.id.constraint).layoutParams = layoutParams
        }

        private fun initview() {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
                SimpleSpacingItemDecoration(ScreenUtils.dip2px(requireContext(), 5f))
            )
            view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    this@CouponDialog.dismiss();
                }
            })
            requireView().findViewById<SmartButton>(R.id.btn_sure)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        val cb = callback
                        if (cb == null) {
                            this@CouponDialog.dismiss()
                        } else {
                            // getItemOrNull(-1) returns null, so confirming with nothing selected
                            // passes null to the callback. adapter is lateinit and set only by
                            // initAdapter, so confirming before that has run throws.
                            cb.call(adapter.getItemOrNull(selectIndex))
                        }
                    }
                })
        }

        private fun observer() {
            // Loads the coupon list for this pickup code, amount and optional line code;
            // CouponListObserver handles each result.
            _mTrivialFragVM.getCoupon(pickUpCode, amount, specialLineCode)
                .observe(viewLifecycleOwner, CouponListObserver(this))

            //临时优惠券
            _mTrivialFragVM.mTempCouponEntityLD!!
                .observe(viewLifecycleOwner, object : Observer<CouponEntity?> {
                    // Every change of the temporary coupon, including clearing it, recomputes the
                    // dialog's preview price, whose result reaches CouponAmountObserver below.
                    override fun onChanged(t: CouponEntity?) {
                        //临时优惠券改变
                        _mTrivialFragVM.zeroLoadFreightOfDialog()
                    }
                })//临时运费
            _mTrivialFragVM.mTempZeroLoadFreightBeanLD!!
                .observe(viewLifecycleOwner, CouponAmountObserver(this))

        }

        internal lateinit var adapter: BaseQuickAdapter<CouponEntity, BaseViewHolder>
        internal fun initAdapter() {
            adapter = object :
                BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_use_coupon) {
                override fun convert(holder: BaseViewHolder, item: CouponEntity) {
                    val bind = DataBindingUtil.bind<ItemUseCouponBinding>(holder.itemView)!!
                    // The binding expects the other CouponEntity class, so the item is copied by a
                    // Gson round trip that matches fields by their JSON names.
                    bind.bean = Gson().fromJson(Gson().toJson(item), com.lanvozo.shipper.bean.zero.CouponEntity::class.java)
                    bind.executePendingBindings()
                    //类型1显示金额，其余显示折扣
                    val price = if (item.couponType == 1) {
                        SpannableString("\u00A5${item.priceDesc}").apply {
                            setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        SpannableString("${item.priceDesc}折").apply {
                            setSpan(AbsoluteSizeSpan(12, true), length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    bind.tvPrice.text = price
                    // Only the row at selectIndex shows the check mark, which is why both the old
                    // and the new row are refreshed on every selection change.
                    bind.ivSelected.visibility =
                        if (holder.adapterPosition == selectIndex) View.VISIBLE else View.INVISIBLE
                }
            }
            adapter.onAttachedToRecyclerView(requireView().findViewById(R.id.recycler_view))
            adapter.setEmptyView(R.layout.view_empty_youhuiquan)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Tapping the selected row deselects it and clears the temporary coupon.
                    // Tapping another row moves the selection, redraws the previous row only if
                    // its index still lies inside the data, and stores that row as the temporary
                    // coupon, which triggers a price preview. The confirm button is enabled after
                    // any tap, including a deselect.
                    if (selectIndex == position) { //取消
                        selectIndex = -1
                        adapter.notifyItemChanged(position)
                        _mTrivialFragVM.mTempCouponEntityLD!!.value = null
                    } else {
                        val pre: Int = selectIndex
                        selectIndex = position
                        if (pre >= 0 && pre < adapter.data.size)
                            adapter.notifyItemChanged(pre)
                        adapter.notifyItemChanged(selectIndex)
                        _mTrivialFragVM.mTempCouponEntityLD!!.value = this@CouponDialog.adapter.getItem(position)
                    }
                    //保存选择
                    requireView().findViewById<SmartButton>(R.id.btn_sure).isEnabled = true
                }
            })
        }
    }

    /**
     * Shows the freight breakdown for the bean set by the caller before show(); the bean is
     * converted by a Gson round trip into the type the binding expects.
     */
    class ExpenseDetailsDialog : TransparentBgBottomSheetDialog() {
        lateinit var zeroLoadFreightBean: ZeroLoadFreightBean

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(
                R.layout.dialog_expense_details,
                container,
                false
            )
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Without the bean there is nothing to bind, so the dialog closes immediately instead
            // of binding a missing value.
            if (!this::zeroLoadFreightBean.isInitialized) {
                dismiss()
                return
            }
            val bind = DataBindingUtil.bind<DialogExpenseDetailsBinding>(view)!!
            bind.data = Gson().fromJson(Gson().toJson(zeroLoadFreightBean), com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean::class.java)
            bind.ivCancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
        }
    }

    /**
     * Static help sheet for the collect-on-delivery option; its only behaviour is the close
     * button.
     */
    class PayArriveHelpDialog : TransparentBgBottomSheetDialog() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(
                R.layout.dialog_pay_arrive_help,
                container,
                false
            )
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss();
                }
            })
        }
    }

}
