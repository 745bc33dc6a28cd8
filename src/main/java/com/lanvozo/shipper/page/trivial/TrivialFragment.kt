/*
 * Builds the shipment order form. The fragment collects sender and receiver addresses, cargo info,
 * pick-up method, value-added services, ticket choice, pay channel and coupon, and writes each
 * into LiveData held by TrivialFragVM. Its observers react to those LiveData by refreshing labels,
 * clearing the chosen coupon and requesting a new freight quote. Sub-screens are opened through
 * SimpResult callbacks: small values go as intent extras, while address and service objects pass
 * through BitDataManager keys in both directions. The confirm button is enabled only while
 * addresses, cargo info and pick-up method are all set. Nested bottom sheets show a pay-on-arrival
 * help page, a coupon picker that works on temporary LiveData in the same view model, and a cost
 * breakdown.
 */
package com.lanvozo.shipper.page.trivial

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.OrderRouterListAdapter
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseFragment
import androidx.fragment.app.Fragment
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.CityAddressEntity
import com.lanvozo.shipper.bean.UnloadAddress
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.CouponEntity
import com.lanvozo.shipper.bean.zero.ServiceValueResult
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.customview.SimpleSpacingItemDecoration
import com.lanvozo.shipper.databinding.DialogExpenseDetailsBinding
import com.lanvozo.shipper.databinding.FragmentTrivialBinding
import com.lanvozo.shipper.databinding.ItemUseCouponBinding
import com.lanvozo.shipper.dialog.CustomWaitDialog
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.manager.LocationManager
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.trivial.vm.TrivialFragVM
import com.lanvozo.shipper.page.trivial.vm.UnLoadAddressListVM
import com.lanvozo.shipper.utils.BitDataManager
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.DecimalDigitsInputFilter
import com.lanvozo.shipper.utils.DrawableHelp
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.InputFilterMinMax
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.ShipmentWaitingDealHelper
import com.lanvozo.shipper.utils.addFiled
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.result.SimpResult
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX

import java.math.BigDecimal
import java.util.Date
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState

/**
 * The view model is created in onCreate, but views, observers and the route adapter are set up in
 * onViewCreated. Every observer therefore runs against a view that already exists.
 */
class TrivialFragment : JBaseFragment() {

    companion object {
        /**
         * The fragment is built without arguments, so onCreate finds no orderNumber and loads no
         * existing order.
         */
        @JvmStatic
        fun newInstance(): TrivialFragment {
            return TrivialFragment()
        }
    }

    /**
     * Plain background for the arrive-pay input box. It is built in initView, and inspectArrivePay
     * switches between this and err_bg, so that method must not run before initView.
     */
    lateinit var def_bg: Drawable
    /**
     * Background for the same box when the typed amount is below the freight total.
     */
    lateinit var err_bg: Drawable

    /**
     * The bind lambda calls requireView(), so the binding only works while the fragment has a
     * view.
     */
    internal val viewBind by FragmentViewBindingDelegate(
        this,
        { f: Fragment -> FragmentTrivialBinding.bind(f.requireView()) },
        null
    )
    internal lateinit var mTrivialFragVM: TrivialFragVM
    /**
     * Created in onViewCreated with the view lifecycle, so it is null before the first view
     * exists.
     */
    internal var mWaitingDealHelper: ShipmentWaitingDealHelper? = null
    /**
     * When something sets this to true, the next onResume clears it and asks for waiting deals
     * once more.
     */
    internal var needCheckWaitingDealOnResume = false
    private lateinit var progressDialog: CustomWaitDialog
    /**
     * Filled in initView with !!, so the pay-channel layout must contain at least two tabs.
     */
    private lateinit var songhuo_tab0: TabLayout.Tab
    private lateinit var ziti_tab1: TabLayout.Tab

    /**
     * Maps route row 0 to the sender key and row 1 to the receiver key. These keys are used to
     * hand AddressInfo copies to the address and value-service screens.
     */
    private val mBitDataManagerKey = mapOf(
        0 to ContactAddressInfoActivity.SEND_ADDRESS_INFO,
        1 to ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment. CouponDialog gets the same instance by asking
        // its parent fragment.
        mTrivialFragVM = ViewModelProvider(this).get(TrivialFragVM::class.java)
        // When an orderNumber argument is present, the order's detail is loaded. The result
        // arrives through mOrderDetail and is handed to TrivalOrderAgainAction.
        val orderNumber = arguments?.getString("orderNumber")
        orderNumber?.also {
            mTrivialFragVM.orderDetail(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates here. The binding is created later by the viewBind delegate from the
        // inflated view.
        return inflater.inflate(R.layout.fragment_trivial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so a new helper is made each time the view is recreated.
        mWaitingDealHelper = ShipmentWaitingDealHelper(requireActivity(), viewLifecycleOwner)
        // initView must run before initObserver. It installs the OrderRouterListAdapter that the
        // route observer casts to, and it builds progressDialog, def_bg and err_bg, which later
        // callbacks use.
        initView()
        initObserver()
        initObserverOrderAgain()

        // Waiting deals are requested every time the view is created, not only on resume.
        mTrivialFragVM.requestWaitingDeal()

        // Asks for fine location. Whether it is granted decides if the default address is filled
        // with coordinates.
        PermissionX.init(this).permissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            .explainReasonBeforeRequest()
            .setDialogTintColor(
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
            )
            .onExplainRequestReason { scope, deniedList ->
                val deniedListString =
                    resources.getString(R.string.permission_notice_string_find_location_normal)
                // Shows a dialog explaining why location is needed before the system prompt, using
                // agree and deny labels from resources.
                scope.showRequestReasonDialog(
                    deniedList,
                    deniedListString,
                    resources.getString(R.string.permission_notice_agree),
                    resources.getString(R.string.permission_notice_deny)
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // With permission granted, each location fix passes longitude, latitude and
                    // POI name to fullDefaultAddress.
                    LocationManager(requireActivity(), false).apply {
                        setOnLocationLinstener {
                            mTrivialFragVM.fullDefaultAddress(
                                it.longitude,
                                it.latitude,
                                it.poiName
                            )
                        }
                    }.startLocation()
                } else {
                    // When any permission is denied, the default address is filled without
                    // coordinates.
                    mTrivialFragVM.fullDefaultAddress()
                }
            }
    }


    /**
     * Syncs the pay-channel tabs and the ticket switch from _payChannelIndex. A value of 3 selects
     * tab 1; any other value, or null, selects tab 0.
     */
    private fun initObserverOrderAgain() {
        mTrivialFragVM._payChannelIndex.observe(viewLifecycleOwner) {
            // 0送货  1自提
            it?.also {
                if (it == 3) {
                    viewBind.payChannel.selectTab(viewBind.payChannel.getTabAt(1))
                } else {
                    viewBind.payChannel.selectTab(viewBind.payChannel.getTabAt(0))
                }
            } ?: let {
                viewBind.payChannel.selectTab(viewBind.payChannel.getTabAt(0))
            }

            // Posting defers the ticket update until after the current message. The visibility
            // check then sees any change made by the tab selection above. When the ticket row is
            // hidden, the switch is left alone.
            handler.post {
                if (viewBind.linearTicket.visibility != View.VISIBLE) return@post
                // Only 2 and 1 change the switch: 2 unchecks it and 1 checks it. Any other value,
                // for example 3, leaves it as it was.
                it?.let {
                    if (it == 2) {
                        viewBind.switchTicket.isChecked = false
                    } else if (it == 1) {
                        viewBind.switchTicket.isChecked = true
                    }
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // User info is refreshed on every resume, in addition to the call made in initView.
        mTrivialFragVM.refreshUserInfo()
        if (needCheckWaitingDealOnResume) {
            needCheckWaitingDealOnResume = false
            mTrivialFragVM.requestWaitingDeal()
        }
    }

    private fun initObserver() {
        // Each waiting-deal result is passed to a new WaitingDealListAction bound to this
        // fragment.
        mTrivialFragVM.waitingDealValue.observe(viewLifecycleOwner) {
            it.hand {
                WaitingDealListAction(this@TrivialFragment)(it)
            }
        }

        // The ticket row is shown only when authType is 2 and authStatus is 1, and only while
        // payChannelIndex is 0. When the auth check passes but the channel is not 0, the row is
        // left unchanged.
        mTrivialFragVM.shipperBean.observe(viewLifecycleOwner) {
            it?.also {
                if (it.authType == 2 && it.authStatus == 1) {
                    if (mTrivialFragVM.payChannelIndex == 0) {
                        viewBind.linearTicket.visibility = View.VISIBLE
                        viewBind.switchTicket.isChecked = false
                    }
                } else {
                    viewBind.linearTicket.visibility = View.GONE
                    viewBind.switchTicket.isChecked = false
                }
            }
        }

        // Freight quote results are handled by FreightResultCall. That quote is what
        // inspectArrivePay, the coupon dialog and the confirm button read later.
        mTrivialFragVM.mZeroLoadFreightBeanLD.observe(viewLifecycleOwner) {
            it.hand(
                FreightResultCall(this@TrivialFragment)
            )
        }

        // Labels for pick-up method codes 1, 2 and 4. Any other code finds no entry.
        val unloadWayStr = mapOf(
            1 to "上门取货",
            2 to "自送专线",
            4 to "自送分拨"
        )
        // A null method also clears the site code and the pick-up time. Method 1 keeps the time
        // and clears the code. Every other method clears the time and keeps the code.
        mTrivialFragVM.takeCargoMethodLD.observe(viewLifecycleOwner) {
            if (it == null) {
                mTrivialFragVM.takeCargoMethodCODELD.value = null
                mTrivialFragVM.askTakeCargo.value = null
                viewBind.tvTakeWay.text = ""
            } else {
                viewBind.tvTakeWay.text = when (it) {
                    1 -> {
                        mTrivialFragVM.takeCargoMethodCODELD.value = null
                        if (mTrivialFragVM.askTakeCargo.value == null) {
                            ""
                        } else {
                            // For method 1 the label includes the deadline. The code reads a
                            // timeInterval result of -1 as tomorrow and 0 as today. Those replace
                            // the "MM月dd" part with a relative word; any other result keeps the
                            // full "MM月dd HH:00" form. Minutes always show as 00 because the
                            // pattern fixes them.
                            val now = System.currentTimeMillis()
                            val day = DateTimeUtil.timeInterval(
                                Date(now),
                                mTrivialFragVM.askTakeCargo.value!!,
                                6
                            )
                            var time = DateTimeUtil.getTime(
                                mTrivialFragVM.askTakeCargo.value!!,
                                "MM月dd HH:00"
                            )
                            //明天
                            if (day == -1) {
                                time = "明天 ${
                                    DateTimeUtil.getTime(
                                        mTrivialFragVM.askTakeCargo.value!!,
                                        "HH:00"
                                    )
                                }"
                            }
                            //今天
                            if (day == 0) {
                                time = "今天 ${
                                    DateTimeUtil.getTime(
                                        mTrivialFragVM.askTakeCargo.value!!,
                                        "HH:00"
                                    )
                                }"
                            }
                            // Final text is the method label, a space, the formatted time and a
                            // trailing suffix. If no pick-up time is set, the label stays empty.
                            unloadWayStr[it] + " " + time + "前"
                        }
                    }
                    else -> {
                        mTrivialFragVM.askTakeCargo.value = null
                        unloadWayStr[it]
                    }
                }
            }

            // Changing the pick-up method changes the price. The chosen coupon is dropped, a new
            // quote is requested and the confirm button is re-evaluated.
            mTrivialFragVM.mCouponEntityLD.value = null
            mTrivialFragVM.zeroLoadFreight()
            setEnableNextBtn()
        }

        // Only a non-null coupon triggers a new quote here. Observers that reset the coupon to
        // null call zeroLoadFreight themselves, so each change requests one quote.
        mTrivialFragVM.mCouponEntityLD.observe(viewLifecycleOwner) {
            if (it != null) {
                mTrivialFragVM.zeroLoadFreight()
            }
        }

        // Summary reads cargo name, piece count, weight in kg and volume, separated by full-width
        // commas. Null clears it.
        mTrivialFragVM.mPckInfoLD.observe(viewLifecycleOwner) {
            if (it != null)
                viewBind.tvPckInfo.text =
                    "${it.cargoName}，${it.number}件，${it.weight}kg，${it.volume}方"
            else
                viewBind.tvPckInfo.text = ""
            mTrivialFragVM.mCouponEntityLD.value = null
            mTrivialFragVM.zeroLoadFreight()
            setEnableNextBtn()
        }

        // The cast assumes initView has already installed the OrderRouterListAdapter. Null clears
        // the route rows.
        mTrivialFragVM.mCityAddressEntityAdapterLD.observe(viewLifecycleOwner) {
            if (it == null) {
                (viewBind.recyclerViewRoute.adapter as OrderRouterListAdapter).setNewInstance(null)
            } else {
                (viewBind.recyclerViewRoute.adapter as OrderRouterListAdapter).setNewInstance(it.toMutableList())
            }
            setEnableNextBtn()
        }

        // Builds the service summary: the receipt title, then each service whose openIs is 1, each
        // followed by a comma. The last character is cut off. Example: title "A" with services X
        // open and Y closed gives "A，X".
        mTrivialFragVM.mValueServiceLD.observe(viewLifecycleOwner) {
            it?.also {
                val sb = StringBuilder()
                sb.append(it.receiptType?.title ?: "").append("，")
                it.valueAddedRequestList?.forEach {
                    if (it.openIs == 1) {
                        sb.append(it.serviceName).append("，")
                    }
                }
                // The builder always holds at least the comma after the title. coerceAtLeast only
                // stops a negative end index.
                val s = sb.substring(0, (sb.length - 1).coerceAtLeast(0))
                viewBind.tvValueService.text = s
            } ?: let {
                viewBind.tvValueService.text = ""
            }
            mTrivialFragVM.mCouponEntityLD.value = null
            mTrivialFragVM.zeroLoadFreight()
        }

        // Order detail results go to TrivalOrderAgainAction; handWithToast is used for this
        // result.
        mTrivialFragVM.mOrderDetail.observe(viewLifecycleOwner) {
            it.handWithToast(TrivalOrderAgainAction(this@TrivialFragment))
        }

    }

    /**
     * Enabled only when the address list is non-empty, cargo info is set and a pick-up method is
     * chosen. Observers call this after each of those values changes.
     */
    private fun setEnableNextBtn() {

        viewBind.btnSureOrder.isEnabled = !(mTrivialFragVM.mAddressInfoLD.value.isNullOrEmpty()
                || mTrivialFragVM.mPckInfoLD.value == null
                || mTrivialFragVM.takeCargoMethodLD.value == null)

    }

    /**
     * Used by initObserverOrderAgain to defer ticket-switch updates to a later message.
     */
    val handler = Handler()
    private fun initView() {
        // Two filters on the arrive-pay box: values from 0 to 9999 and at most two decimal places.
        viewBind.editArrivePay
            .addFiled(
                InputFilterMinMax(0.0, 9999.0)
            )
        viewBind.editArrivePay
            .addFiled(
                DecimalDigitsInputFilter(2)
            )
        // Also requests user info. That value drives the ticket row through the shipperBean
        // observer.
        mTrivialFragVM.refreshUserInfo()
        progressDialog = CustomWaitDialog(requireContext())
        songhuo_tab0 = viewBind.payChannel.getTabAt(0)!!
        ziti_tab1 = viewBind.payChannel.getTabAt(1)!!
        // Both backgrounds share the same fill and 10dp radius. err_bg also passes Color.RED and a
        // 1dp size to DrawableHelp.
        def_bg = DrawableHelp.createDrawble(
            Color.parseColor("#F8F8F8"),
            ScreenUtils.dip2px(requireContext(), 10f).toFloat()
        )

        err_bg = DrawableHelp.createDrawble(
            Color.parseColor("#F8F8F8"),
            ScreenUtils.dip2px(requireContext(), 10f).toFloat(),
            null,
            Color.RED,
            ScreenUtils.dip2px(requireContext(), 1f)
        )

        viewBind.linearInputPayArrive.background = def_bg

        viewBind.editArrivePay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every keystroke re-checks the amount against the current freight total.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inspectArrivePay(s.toString())
            }
        })

        //添加货物信息
        viewBind.linearPkgInfo.clickWithTrigger {
            // Passes the current cargo info as "GoodsInfo", if any. On RESULT_OK the returned
            // parcel replaces it; a cancel leaves it unchanged.
            Intent().apply {
                mTrivialFragVM.mPckInfoLD.value?.also {
                    putExtra("GoodsInfo", it)
                }
                setClass(requireContext(), TrivialGoodsInfoActivity::class.java)
                SimpResult.getInstance()
                    .startActivityForResult(this@TrivialFragment, this) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            mTrivialFragVM.mPckInfoLD.value =
                                data!!.getParcelableExtra("GoodsInfo")
                        }
                    }
            }
        }

        //取货方式
        viewBind.linearPkgTake.clickWithTrigger {
            // The pick-up method screen needs both addresses and cargo info first. It also needs
            // contact name and phone on both the sender (index 0) and the receiver (index 1).
            if (!checkFullAdress()) {
                ToastUtils.showShort("请先选择收发地址")
                return@clickWithTrigger
            }
            if (!checkPckInfo()) {
                ToastUtils.showShort("请选择货物信息")
                return@clickWithTrigger
            }

            // checkFullAdress has confirmed exactly two entries, so indexes 0 and 1 exist.
            val list = mTrivialFragVM.mAddressInfoLD.value!!
            if (list[0].contactName.isEmpty() || list[0].contactPhone.isEmpty()) {
                ToastUtils.showShort("请补全发货联系人")
                return@clickWithTrigger
            }
            if (list[1].contactName.isEmpty() || list[1].contactPhone.isEmpty()) {
                ToastUtils.showShort("请补全收货联系人")
                return@clickWithTrigger
            }

            val intent = Intent()
            intent.setClass(requireContext(), UnloadWayActivity::class.java)

            mTrivialFragVM.takeCargoMethodLD.value?.also {
                intent.putExtra("takeCargoMethod", it)
            }
            mTrivialFragVM.askTakeCargo.value?.also {
                intent.putExtra("askTakeCargo", it)
            }
            mTrivialFragVM.takeCargoMethodCODELD.value?.also {
                intent.putExtra("dataId", it)
            }

            // Passes the pick-up freight from the door-pickup quote, when that quote has data.
            mTrivialFragVM.mZeroLoadFreightBeanSMQHLD.value?.let {
                it.data?.let {
                    intent.putExtra("takeCargoFreight", it.takeCargoFreight)
                }
            }
            // Form state is saved before leaving for the pick-up screen.
            mTrivialFragVM.saveParams()
            mTrivialFragVM.saveParamOfPickUp()
            SimpResult.getInstance()
                .startActivityForResult(this@TrivialFragment, intent) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        // The code and time are set before the method on purpose. The method
                        // observer reads askTakeCargo to build the label and then clears one of
                        // the two. If no method is returned, it defaults to 1.
                        val askTakeCargo = data!!.getSerializableExtra("askTakeCargo") as Date?
                        val takeCargoMethod = data.getIntExtra("takeCargoMethod", 1)
                        val dataId = data.getStringExtra("dataId")

                        mTrivialFragVM.takeCargoMethodCODELD.value = dataId
                        mTrivialFragVM.askTakeCargo.value = askTakeCargo
                        mTrivialFragVM.takeCargoMethodLD.value = takeCargoMethod
                    }
                }
        }

        //其他服务
        viewBind.linearPkgOtherService.clickWithTrigger {
            // The value-service screen needs both addresses.
            if (!checkFullAdress()) {
                ToastUtils.showShort("请先选择装卸货地址")
                return@clickWithTrigger
            }

            Intent().apply {
                setClass(requireContext(), ValueServiceActivity::class.java)
                // Hands copy() results of the sender and receiver, not the LiveData's own objects,
                // to the service screen through the mapped keys.
                for (i in 0 until 2) {
                    mTrivialFragVM.mAddressInfoLD.value?.getOrNull(i)?.let {
                        BitDataManager.getInstance().putData(mBitDataManagerKey[i]!!, it.copy())
                    }
                }
                mTrivialFragVM.mValueServiceLD.value?.also {
                    BitDataManager.getInstance()
                        .putData(ValueServiceActivity.VALUE_SERVICE_RESULT, it.copy())
                }
                SimpResult.getInstance()
                    .startActivityForResult(this@TrivialFragment, this) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            // On RESULT_OK the service result is removed from BitDataManager and
                            // cast. The cast throws if that key holds something else or nothing.
                            // Its observer then drops the coupon and requotes.
                            mTrivialFragVM.mValueServiceLD.value =
                                BitDataManager.getInstance()
                                    .remove(ValueServiceActivity.VALUE_SERVICE_RESULT) as ServiceValueResult
                        }
                    }
            }
        }

        // Address-type extras for route rows 0 and 1. Any other position would make the !! lookup
        // below throw.
        val addressType = mapOf<Int, Int>(
            0 to 2,
            1 to 3
        )

        viewBind.recyclerViewRoute.adapter = object :
            OrderRouterListAdapter() {

            init {
                // Row labels for the two route points, sender first.
                strStartEnd = 
                    listOf("发", "收")
                
                // A row tap opens the contact/address edit screen for that row. The receiver row
                // needs a complete sender contact first.
                setOnItemClickListener { adapter, view, position ->
                    if (!checkAddressSafe(position)) {
                        ToastUtils.showShort("请先选择发货地址")
                        return@setOnItemClickListener
                    }

                    if (position > 0) {
                        val addrInfo = mTrivialFragVM.mAddressInfoLD.value!![0]
                        if (addrInfo.contactPhone.isEmpty() || addrInfo.contactName.isEmpty()) {
                            ToastUtils.showShort("请补全发货地址")
                            return@setOnItemClickListener
                        }
                    }

                    val intent = Intent().apply {
                        setClass(requireContext(), ContactAddressInfoActivity::class.java)
                        putExtra("addressType", addressType[position]!!)
                        putExtra("mSendCarGoIndex", mTrivialFragVM.mSendCarGoIndex)
                    }

                    // The sender copy is always stashed. The receiver copy is stashed only when
                    // the receiver row is being edited.
                    mTrivialFragVM.mAddressInfoLD.value?.getOrNull(0)?.let {
                        BitDataManager.getInstance().putData(mBitDataManagerKey[0]!!, it.copy())
                    }
                    if (position > 0)
                        mTrivialFragVM.mAddressInfoLD.value?.getOrNull(position)?.let {
                            BitDataManager.getInstance()
                                .putData(mBitDataManagerKey[position]!!, it.copy())
                        }

                    SimpResult.getInstance()
                        .startActivityForResult(requireActivity(), intent) { resultCode, data ->
                            if (resultCode == Activity.RESULT_OK) {
                                // A returned index of -1 means none was sent back, and the current
                                // delivery/self-pickup index is kept.
                                val mSendCarGoIndex =
                                    data!!.getIntExtra("mSendCarGoIndex", -1)
                                if (mSendCarGoIndex > -1)
                                    mTrivialFragVM.mSendCarGoIndex = mSendCarGoIndex
                                // Takes the edited address from the key that matches the tapped
                                // row, then stores it at that position.
                                val mAddressInfo =
                                    BitDataManager.getInstance()
                                        .remove(if (position == 0) ContactAddressInfoActivity.SEND_ADDRESS_INFO else ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO) as AddressInfo
                                mTrivialFragVM.setAddressInfo(mAddressInfo, position)
                            }
                        }

                }
            }

            // Hides both connector lines on every row. The delivery/self-pickup tag appears only
            // on rows after the first, with an item present and an index of 0 or more. Index 0
            // shows the delivery label and any other value the self-pickup label.
            override fun convertReal(
                holder: BaseViewHolder,
                item: CityAddressEntity?
            ) {
                super.convertReal(holder, item)
                holder.getView<View>(R.id.view_line_1).visibility = View.INVISIBLE
                holder.getView<View>(R.id.view_line_2).visibility = View.INVISIBLE
                val unload_way = holder.getView<TextView>(R.id.tv_unload_way)
                if (item != null && holder.adapterPosition > 0 && mTrivialFragVM.mSendCarGoIndex > -1) {
                    unload_way.visibility = View.VISIBLE
                    unload_way.text = if (mTrivialFragVM.mSendCarGoIndex == 0) "送货" else "自提"
                    unloadTipBg(mTrivialFragVM.mSendCarGoIndex, unload_way)
                } else unload_way.visibility = View.INVISIBLE
            }

            // Index 0 gets the orange text and first shape; any other index gets the blue text and
            // second shape.
            private fun unloadTipBg(mSendCarGoIndex: Int, view: TextView) {
                if (mSendCarGoIndex == 0) {
                    view.setTextColor(Color.parseColor("#FFBA4B"))
                    view.setBackgroundResource(R.drawable.shape_radius_unload_way)
                } else {
                    view.setTextColor(Color.parseColor("#678BCD"))
                    view.setBackgroundResource(R.drawable.shape_radius_unload_way1)
                }
            }

        }.apply {
            // A child-view tap opens the saved-address list in selection mode for that row.
            setOnItemChildClickListener { adapter, view, position ->
                if (!checkAddressSafe(position)) {
                    ToastUtils.showShort("请先选择发货地址")
                    return@setOnItemChildClickListener
                }
                val intent = Intent().apply {
                    setClass(requireContext(), UnLoadAddressListActivity::class.java)
                    putExtra("select_address", true)
                    // For the receiver, the sender must have a name and phone. Returning from
                    // inside apply leaves the listener, so no screen opens. The sender is sent as
                    // JSON address params along with the current index.
                    if (position > 0) {
                        val b = mTrivialFragVM.mAddressInfoLD.value!![0]
                        if (b.contactPhone.isEmpty() || b.contactName.isEmpty()) {
                            ToastUtils.showShort("请补全发货地址")
                            return@setOnItemChildClickListener
                        }
                        val addressParam = UnLoadAddressListVM.AddressParams()
                        addressParam.fromAddressInfo(b)
                        putExtra("address_param", addressParam.toJsonString())
                        putExtra("mSendCarGoIndex", mTrivialFragVM.mSendCarGoIndex)
                    }
                }
                SimpResult.getInstance()
                    .startActivityForResult(requireActivity(), intent, { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            // Both extras are required by !!. Line type, pickUpId and pickUpCode
                            // from the validation result are copied onto the chosen address before
                            // it is stored. For the receiver, the tab index defaults to 0 when it
                            // is missing.
                            val selectAddress =
                                data!!.getParcelableExtra<UnloadAddress>("select_address")!!
                            val addrValidateResult =
                                data.getParcelableExtra<AddrValidateResult>("addrValidateResult")!!
                            if (position > 0)
                                mTrivialFragVM.mSendCarGoIndex =
                                    data.getIntExtra("select_tab_index", 0)
                            mTrivialFragVM.setAddressInfo(selectAddress.toAddressInfo().apply {
                                this.lineType = addrValidateResult.lineType
                                this.pickUpId = addrValidateResult.pickUpId
                                this.distributionAreaCode = addrValidateResult.pickUpCode
                            }, position)
                        }
                    })
            }
        }

        // Agreement banner background: the first four radius values are 8dp and the rest are 0.
        viewBind.tvXieyi.background = DrawableHelp.createDrawble(
            Color.parseColor("#FFF3DF"),
            null,
            floatArrayOf(
                ScreenUtils.dip2px(requireContext(), 8f).toFloat()
                , ScreenUtils.dip2px(requireContext(), 8f).toFloat()
                , ScreenUtils.dip2px(requireContext(), 8f).toFloat()
                , ScreenUtils.dip2px(requireContext(), 8f).toFloat(),
                0f,
                0f,
                0f,
                0f,
                0f,
                0f
            )
        )
        val xieyi = SpannableString("确认下单表示您已阅读并同意《云帆承运条款》")
        // Colours from index 13, the opening title bracket, to the end of the text.
        xieyi.setSpan(
            ForegroundColorSpan(Color.parseColor("#4DABF2")),
            13,
            xieyi.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBind.tvXieyi.text = xieyi
        // Opens the carrier terms as a web page built on the configured base URL.
        viewBind.tvXieyi.clickWithTrigger {
            WebViewActivity.getIntent(
                requireActivity(), WebViewParam().apply {
                    url =
                        "${BaseStringConstant.getXieyiBaseUrl()}page/module/pdfh5/cdnPdf.html?name=shippercontract"
                }
            ).apply {
                startActivity(this)
            }
        }

        // The tab listener gets tab 0 and this fragment, and handles channel switches from here
        // on.
        viewBind.payChannel.setCanSwitch(true)
        viewBind.payChannel.getTabAt(0)!!.let {
            viewBind.payChannel.addOnTabSelectedListener(PayChannelTabListener(it, this@TrivialFragment))
        }

        // ticketIndex becomes 1 when checked and 0 otherwise. Either way the coupon is dropped and
        // a new quote is requested.
        viewBind.switchTicket.setOnCheckedChangeListener { buttonView, isChecked ->
            mTrivialFragVM.ticketIndex = if (isChecked) 1 else 0
            mTrivialFragVM.mCouponEntityLD.value = null
            mTrivialFragVM.zeroLoadFreight()
        }

        // Clear resets pick-up method, coupon, cargo, addresses and services. The send-cargo list
        // is set to a SUCCESS result carrying no data. The observers then blank the labels and
        // requote.
        viewBind.tvClean.clickWithTrigger {
            mTrivialFragVM.takeCargoMethodLD.value = null
            mTrivialFragVM.mCouponEntityLD.value = null
            mTrivialFragVM.mPckInfoLD.value = null
            mTrivialFragVM.mAddressInfoLD.value = null
            mTrivialFragVM.sendCargoListLD.value = RemoteData(RemoteState.SUCCESS)
            mTrivialFragVM.mValueServiceLD.value = null
        }

        // Opens the pay-on-arrival help sheet.
        viewBind.tvPayArriveHint.clickWithTrigger {
            PayArriveHelpDialog().show(childFragmentManager, "")
        }

        //选择优惠券
        viewBind.linearCoupon.clickWithTrigger {
            // The coupon picker needs both addresses. It does nothing on pay channel 1 and opens
            // only when a quote with data exists.
            if (!checkFullAdress()) {
                ToastUtils.showShort("请先选择装卸地址")
                return@clickWithTrigger
            }

            if (mTrivialFragVM.payChannelIndex == 1) {
                return@clickWithTrigger
            }

            mTrivialFragVM.mZeroLoadFreightBeanLD.value?.also { res ->
                res.data?.also { bean ->

                    CouponDialog().also { dialog ->
                        Bundle().also { bundle ->

                            val pickUpAddressMap =
                                mTrivialFragVM.mAddressInfoLD.value!![0]
                            // pickUpCode starts as the sender's distribution area code. With
                            // method 4 and receiver lineType 2, it is replaced by the stored site
                            // code. Method 2 also sends that code as specialLineCode. Both !!
                            // reads need the site code to be set.
                            var pickUpCode =
                                pickUpAddressMap.distributionAreaCode

                            //收件地址
                            val deliveryAddressMap =
                                mTrivialFragVM.mAddressInfoLD.value!![1]

                            val lineType = deliveryAddressMap.lineType

                            val takeCargoMethod =
                                mTrivialFragVM.takeCargoMethodLD.value
                            takeCargoMethod?.apply {

                                if (this == 4 && lineType == 2) {
                                    pickUpCode =
                                        mTrivialFragVM.takeCargoMethodCODELD.value!!
                                }

                                if (this == 2) {
                                    bundle.putString(
                                        "specialLineCode",
                                        mTrivialFragVM.takeCargoMethodCODELD.value!!
                                    )
                                }

                            }
                            bundle.putString("pickUpCode", pickUpCode)
                            // The coupon amount is the fee plus its deduction. Example: gxFee 80
                            // and gxFeeDeduction 20 give 100.
                            bundle.putString(
                                "amount",
                                "${bean.gxFee + bean.gxFeeDeduction}"
                            )

                            dialog.arguments = bundle
                            dialog.mCouponEntity = mTrivialFragVM.mCouponEntityLD.value
                            // The coupon already applied in the current quote becomes the dialog's
                            // default code.
                            dialog.defCouponCode =
                                mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data?.couponInfo?.couponCode
                            dialog.callback = CouponSelectCall(this@TrivialFragment, dialog)
                            dialog.show(childFragmentManager, "")
                        }
                    }

                }
            }

        }

        viewBind.btnSureOrder.clickWithTrigger {

            // Ordering needs shipper info to be loaded; without it, the tap is ignored.
            mTrivialFragVM.shipperBean.value ?: return@clickWithTrigger

            // On pay channel 1 the surplus of the arrive-pay amount over freightTotal is sent. An
            // empty box sends 0.0, a negative surplus stops with a toast, and a missing quote
            // shows its error message. Example: 120 typed against 100.5 gives 19.5, scaled to
            // 19.50. Other channels send 0.0.
            val freight = if (mTrivialFragVM.payChannelIndex == 1) {
                mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data?.let { bean ->
                    viewBind.editArrivePay.text.toString().toDoubleOrNull()?.let {
                        val value = it - bean.freightTotal
                        if (value < 0) {
                            ToastUtils.showShort("请输入合理的到付金额")
                            return@clickWithTrigger
                        }
                        value
                    } ?: 0.0

                } ?: let {
                    ToastUtils.showShort(
                        mTrivialFragVM.mZeroLoadFreightBeanLD.value?.throwable?.message
                            ?: "无法取得预估价格"
                    )
                    return@clickWithTrigger
                }
            } else {
                0.0
            }

            // Each tap observes a new LiveData from createZeroLoad, and PayOrderCall handles the
            // result.
            mTrivialFragVM.createZeroLoad(BigDecimal.valueOf(freight).toScale(2))
                .observe(viewLifecycleOwner) {
                    it.hand(
                        PayOrderCall(this@TrivialFragment)
                    )
                }
        }

        // The cost breakdown opens only when a quote with data exists. The bean is set on the
        // dialog before show.
        viewBind.tvDetail.clickWithTrigger {
            mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data?.also {
                ExpenseDetailsDialog().also { dialog ->
                    dialog.zeroLoadFreightBean = it
                }.show(childFragmentManager, "")
            }
        }
    }

    /**
     * True only when exactly two addresses, sender and receiver, are present.
     */
    private fun checkFullAdress(): Boolean {
        return mTrivialFragVM.mAddressInfoLD.value?.size == 2
    }

    private fun checkPckInfo(): Boolean {
        return mTrivialFragVM.mPckInfoLD.value != null
    }

    /**
     * Row 0 is always allowed. Later rows need a non-empty address list; && binds tighter than ||.
     */
    private fun checkAddressSafe(position: Int): Boolean {
        return position > 0 && mTrivialFragVM.mAddressInfoLD.value?.isNotEmpty() ?: false || position <= 0
    }

    /**
     * Input that is not a number resets the hints and the normal background. Without quote data
     * nothing changes. Otherwise the surplus over freightTotal is shown with two decimals, or the
     * error hint and border appear. Example: 150 against 120.25 shows 29.75.
     */
    internal fun inspectArrivePay(arriveMoney: String) {
        val money = arriveMoney.toDoubleOrNull()
        if (money == null) {
            viewBind.tvProxyMoney.visibility = View.INVISIBLE
            viewBind.tvErrHint.visibility = View.INVISIBLE
            viewBind.linearInputPayArrive.background = def_bg
            return
        }
        mTrivialFragVM.mZeroLoadFreightBeanLD.value?.data?.also {
            val profit = money - it.freightTotal
            if (profit >= 0) {//够付
                viewBind.tvProxyMoney.visibility = View.VISIBLE
                viewBind.tvErrHint.visibility = View.INVISIBLE
                viewBind.linearInputPayArrive.background = def_bg
                viewBind.tvProxyMoney.text = "含代理费" + String.format("%.2f", profit)
            } else {
                viewBind.tvProxyMoney.visibility = View.INVISIBLE
                viewBind.tvErrHint.visibility = View.VISIBLE
                viewBind.linearInputPayArrive.background = err_bg
            }
        }
    }

    /**
     * Dismisses first, so a repeated call re-shows the same dialog instead of stacking.
     */
    fun showLoading() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        progressDialog.show()
    }

    fun dimissLoading() {
        progressDialog.dismiss()
    }

    /**
     * Static help sheet whose only action is the close button.
     */
    class PayArriveHelpDialog : TransparentBgBottomSheetDialog() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.dialog_pay_arrive_help, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            view.findViewById<View>(R.id.iv_close).clickWithTrigger {
                dismiss()
            }

        }

    }

    /**
     * Coupon picker sharing the parent's TrivialFragVM. Temporary coupon and quote LiveData are
     * created in onCreate and released in onDestroy. The !! reads in observer and the click
     * listener depend on that order.
     */
    class CouponDialog : TransparentBgBottomSheetDialog() {

        private lateinit var recycler_view: RecyclerView
        internal lateinit var btn_sure: View
        internal lateinit var tv_coupon_money: TextView
        /**
         * Receives the chosen coupon, or null when none is selected. When it is null, confirm just
         * dismisses.
         */
        var callback: CallBack<CouponEntity?>? = null
        var mCouponEntity: CouponEntity? = null
        var defCouponCode: String? = null
        internal lateinit var _mTrivialFragVM: TrivialFragVM
        internal var adapter: BaseQuickAdapter<CouponEntity, BaseViewHolder>? = null
        /**
         * Adapter position of the selected coupon. -1 means none is selected.
         */
        var selectIndex = -1
        private lateinit var pickUpCode: String
        private lateinit var amount: String
        private var specialLineCode: String? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.dialog_coupon, container, false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // parentFragment must be a TrivialFragment; the dialog is shown with its
            // childFragmentManager.
            _mTrivialFragVM =
                ViewModelProvider(parentFragment as TrivialFragment).get(TrivialFragVM::class.java)
            _mTrivialFragVM.createTemp()
        }

        override fun onDestroy() {
            super.onDestroy()
            _mTrivialFragVM.releaseTemp()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // pickUpCode and amount are required, and !! throws without them. specialLineCode is
            // optional.
            requireArguments().also {
                pickUpCode = it.getString("pickUpCode")!!
                amount = it.getString("amount")!!
                specialLineCode = it.getString("specialLineCode")
            }
            initview()
            observer()
        }

        /**
         * The sheet height is two thirds of the visible window, for example 1800px visible gives
         * 1200px. When the frame height is 0, MATCH_PARENT is used.
         */
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            val curSize = Rect()
            dialog!!.window!!.decorView.getWindowVisibleDisplayFrame(curSize)
            val screenHeight = curSize.height()   //当前可见区域实际高度

            val height = if (screenHeight != 0) {
                screenHeight * 2 / 3
            } else ConstraintLayout.LayoutParams.MATCH_PARENT
            val constraintLayout: ConstraintLayout =
                requireView().findViewById(R.id.constraint)
            val layoutParams: ViewGroup.LayoutParams = constraintLayout.layoutParams
            layoutParams.height = height
            constraintLayout.layoutParams = layoutParams
        }

        private fun initview() {
            recycler_view = requireView().findViewById(R.id.recycler_view)
            btn_sure = requireView().findViewById(R.id.btn_sure)
            tv_coupon_money = requireView().findViewById(R.id.tv_coupon_money)
            recycler_view.addItemDecoration(
                SimpleSpacingItemDecoration(
                    ScreenUtils.dip2px(requireContext(), 5f)
                )
            )

            requireView().findViewById<View>(R.id.iv_close)
                .clickWithTrigger {
                    dismiss()
                }

            // Confirm passes the item at selectIndex, which is null at -1. When a callback is set,
            // dismissing is left to it.
            btn_sure.clickWithTrigger {
                if (callback == null) {
                    dismiss()
                    return@clickWithTrigger
                }
                callback!!.call(adapter?.getItemOrNull(selectIndex))
            }

        }

        private fun observer() {
            // Requests coupons for this pick-up code, amount and optional special line. Results go
            // to CouponDialogListCall.
            _mTrivialFragVM.getCoupon(
                pickUpCode,
                amount,
                specialLineCode
            )
                .observe(viewLifecycleOwner) {
                    it.hand(
                        CouponDialogListCall(this)
                    )
                }

            //监听选择优惠券 计算运费
            _mTrivialFragVM.mTempCouponEntityLD!!.observe(viewLifecycleOwner) {
                _mTrivialFragVM.zeroLoadFreightOfDialog()
            }

            // The dialog's own quote results are handled by CouponDialogFreightAction, with a
            // toast on error.
            _mTrivialFragVM.mTempZeroLoadFreightBeanLD!!.observe(viewLifecycleOwner) {
                it.handWithToast(
                    CouponDialogFreightAction(this)
                )
            }
        }

        /**
         * Builds the coupon list adapter, attaches the empty view and sets up single selection.
         */
        internal fun initAdapter() {
            adapter =
                object : BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_use_coupon) {
                    override fun convert(holder: BaseViewHolder, item: CouponEntity) {
                        // Binds each item through data binding, then flushes it right away so the
                        // price text set below is not overwritten later.
                        val b = DataBindingUtil.bind<ItemUseCouponBinding>(holder.itemView)!!
                        b.bean = item
                        b.executePendingBindings()
                        // couponType 1 shows "¥" plus priceDesc with a 12sp symbol. Other types
                        // show priceDesc plus a 12sp "折". For example, "8.5" becomes "8.5折".
                        val text: SpannableString = if (item.couponType == 1) {
                            SpannableString("¥" + item.priceDesc)
                                .apply {
                                    setSpan(
                                        AbsoluteSizeSpan(12, true), 0, 1,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                        } else {
                            SpannableString(item.priceDesc + "折")
                                .apply {
                                    val len = length
                                    setSpan(
                                        AbsoluteSizeSpan(12, true), len - 1, len,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                        }
                        b.tvPrice.text = text

                        // The check mark follows selectIndex, so changed rows must be refreshed
                        // with notifyItemChanged.
                        b.ivSelected.visibility = if (holder.adapterPosition == selectIndex)
                            View.VISIBLE else View.INVISIBLE
                    }
                }
            adapter!!.onAttachedToRecyclerView(recycler_view)
            adapter!!.setEmptyView(R.layout.view_empty_youhuiquan)
            recycler_view.adapter = adapter
            // Tapping the selected row clears the selection and the temporary coupon. Tapping
            // another row moves the selection, refreshes the old row if it is in range and the new
            // row, and stores that coupon. Confirm is enabled after any tap, including a deselect.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                if (selectIndex == position) {
                    selectIndex = -1
                    adapter.notifyItemChanged(position)
                    _mTrivialFragVM.mTempCouponEntityLD!!.value = null
                } else {
                    val lastIndex = selectIndex
                    selectIndex = position
                    if (lastIndex >= 0 && lastIndex < adapter.data.size) {
                        adapter.notifyItemChanged(lastIndex)
                    }
                    adapter.notifyItemChanged(selectIndex)
                    _mTrivialFragVM.mTempCouponEntityLD!!.value = this.adapter!!.getItem(position)
                }
                btn_sure.isEnabled = true
            }
        }

    }

    /**
     * Cost breakdown sheet. The caller must set zeroLoadFreightBean before it is shown.
     */
    class ExpenseDetailsDialog : TransparentBgBottomSheetDialog() {

        lateinit var zeroLoadFreightBean: ZeroLoadFreightBean

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.dialog_expense_details, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The field is unset when the framework recreates the dialog, because it is not
            // restored. The dialog then closes instead of binding.
            if (!::zeroLoadFreightBean.isInitialized) {
                dismiss()
                return
            }

            // The whole breakdown comes from data binding on the bean; the only handler is cancel.
            DataBindingUtil.bind<DialogExpenseDetailsBinding>(view)!!.let {
                it.data = zeroLoadFreightBean

                it.ivCancel.clickWithTrigger {
                    dismiss()
                }

            }
        }

    }

}
