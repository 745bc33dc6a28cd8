/*
 * Runs the screen where a shipper publishes a cargo order by quickly finding a vehicle. The two
 * start() overloads pack the start and end addresses, the car length and type lists as JSON, and
 * optional agent, special-car and model data into an Intent. onCreate gets a CreateWholeVM, then
 * initView wires the views, initData seeds the VM from those extras and fires config requests, and
 * obser mirrors VM LiveData back into the views. Nearly all form state lives in the VM; user
 * choices are written back to it, and the observers redraw. Submitting runs checkAddress and
 * checkOther before submitData or a channel-choice dialog.
 */
package com.lanvozo.shipper.page.order.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.AddressItemBean
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.databinding.ActivityPlatformFindCarBinding
import com.lanvozo.shipper.dialog.LoadDialoger
import com.lanvozo.shipper.flutterdelegate.SelectDriverDelegate
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.order.ShuttleDetailsPriceDialog
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.jm.shipper.JMFlutterActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * Keeps only a little state of its own: the coupon total, the remark text and the deposit options.
 * The handler and callback classes built with this activity reach that state through the internal
 * members.
 */
class PlatformFindCarActivity : JBaseActivity() {
    /**
     * Lazy view binding for the layout. onCreate hands its root to setContentView, and every view
     * access in this class goes through it.
     */
    internal val viewBind by viewBinding<ActivityPlatformFindCarBinding>()

    /**
     * Assigned in initView. The start and end address observers call it, so initView has to run
     * before obser subscribes.
     */
    lateinit var addressAdapter: AddressAdapter
    internal var couponNeedRefresh = false
    /**
     * Total coupon deduction behind the displayed freight. The chooseCouponList observer sets it,
     * and it is passed to ShuttleDetailsPriceDialog. It is reset to 0.00 when no coupon is chosen,
     * and it is only updated when the freight is positive.
     */
    internal var coupon = 0.00
    /**
     * Keeps the full remark for RemarkDialog. The tvRemark view may show a shortened form.
     */
    var remarkStr: String? = null //货源备注
    /**
     * Handed as-is to DepositMoneySelectDialog each time it opens, so any change made to this list
     * shows up the next time the dialog appears.
     */
    internal var depositMoneyList: MutableList<BigDecimal> = ArrayList()

    /**
     * Two launchers that write the same extra keys: startAddressList, endAddressList,
     * carLengthList, carTypeList and clickModel. initData reads them back, and addressReturnResult
     * returns them with the same names.
     */
    companion object {
        /**
         * @param startAddressList 开始地址列表
         * @param endAddressList   结束地址列表
         * @param carLengthList    车长列表
         * @param carTypeList      车型列表
         * @param quickAgentInfo   服务商信息
         */
        const val PLATFORM_FIND_REQUEST_CODE = 238
        // Lists are wrapped in ArrayList because putParcelableArrayListExtra only accepts
        // ArrayList. The launch goes through startActivityForResult with requestCode (238 by
        // default), so the caller receives the Intent that addressReturnResult sets as the result.
        @JvmStatic
        fun start(
            mContext: Context,
            startAddressList: List<AddressBean>,
            endAddressList: List<AddressBean>,
            carLengthList: String,
            carTypeList: String,
            quickAgentInfo: QuickAgentInfo? = null,
            specialCarInfo: SpecialCarInfo? = null,
            clickModel: WholeModelBean? = null,
            requestCode: Int = PLATFORM_FIND_REQUEST_CODE
        ) {
            val intent = Intent(mContext, PlatformFindCarActivity::class.java)
            intent.putParcelableArrayListExtra(
                "startAddressList",
                ArrayList(startAddressList)
            ) //开始地址
            intent.putParcelableArrayListExtra(
                "endAddressList",
                ArrayList(endAddressList)
            ) //结束地址
            intent.putExtra("carLengthList", carLengthList) //车长
            intent.putExtra("carTypeList", carTypeList) //车型
            intent.putExtra("quickAgentInfo", quickAgentInfo) //服务商
            intent.putExtra("specialCarInfo", specialCarInfo) //专车
            intent.putExtra("clickModel", clickModel)
            if (mContext is Activity) {
                mContext.startActivityForResult(intent, requestCode)
            }
            if (mContext is Fragment) {
                mContext.startActivityForResult(intent, requestCode)
            }
        }

        // Takes only the first item of addressList as the sole start address and the last item as
        // the sole end address; a one-item list gives the same address for both. An empty list
        // makes first() throw. The comma-separated length and type strings become JSON lists in
        // the same format the other overload receives.
        @JvmStatic
        fun start(
            mContext: Context,
            addressList: List<AddressItemBean>,
            vehicleLength: String,
            vehicleType: String,
            clickModel: WholeModelBean? = null
        ) {
            val intent = Intent(mContext, PlatformFindCarActivity::class.java)
            intent.putParcelableArrayListExtra(
                "startAddressList",
                ArrayList(listOf(addressList.first().castToAddressBean()))
            ) //开始地址
            intent.putParcelableArrayListExtra(
                "endAddressList",
                ArrayList(listOf(addressList.last().castToAddressBean()))
            ) //结束地址

            // Each comma-separated piece becomes one checked MultipleAndMore. For example,
            // "4.2,6.8" gives two entries with showText "4.2" and "6.8". An empty string still
            // gives one entry with empty text, because split returns [""].
            val carLengthName: MutableList<MultipleAndMore> = ArrayList()
            vehicleLength
                .split(",")
                .toList()
                .forEach {
                    MultipleAndMore()
                        .apply {
                            checked = true
                            showText = it
                        }
                        .run { carLengthName.add(this) }
                }

            // GsonUtils serialises the list to a JSON array. initData passes the string unchanged
            // to quickCarDef.
            intent.putExtra("carLengthList", GsonUtils.toJson(carLengthName)) //car info

            val carTypeList: MutableList<MultipleAndMore> = ArrayList()
            vehicleType
                .split(",")
                .toList()
                .forEach {
                    MultipleAndMore()
                        .apply {
                            checked = true
                            showText = it
                        }
                        .run { carTypeList.add(this) }
                }

            intent.putExtra("carTypeList", GsonUtils.toJson(carTypeList)) //car info
            intent.putExtra(
                "clickModel", clickModel
            )
            // Uses plain startActivity, so no result from this screen reaches the caller when it
            // was opened this way.
            mContext.startActivity(intent)
        }
    }


    lateinit var mCreateWholeVM: CreateWholeVM
    lateinit var mLoadingDialoger: LoadDialoger

    /**
     * The order matters here. The VM and the loading dialog must exist before initView and
     * initData use them. setContentView must come before any listener is attached. obser runs
     * last, so each observer sees the values initData has already pushed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("快速找车发货")
        // The ViewModel is scoped to this activity, so dialogs shown on supportFragmentManager can
        // share the same instance and its LiveData.
        mCreateWholeVM = ViewModelProvider(this)[CreateWholeVM::class.java]
        mLoadingDialoger = LoadDialoger(this)
        BuriedStatisticsManager.getInstance().sendEventObj(this, "IssueCargo_pv")
        setContentView(viewBind.root)

        initView()
        initData()
        obser()
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    private fun obser() {
        // maxCountUse is reached through the CreateWholeVM class, not this instance. Only a count
        // of 0 is handled here; other counts are shown by the chooseCouponList observer.
        CreateWholeVM.maxCountUse.observe(this) {
            if (it != null && it == 0) {
                viewBind.tvCouponTips.text = "无可用优惠券"
            }
        }
        //优惠券
        mCreateWholeVM.chooseCouponList.observe(this) {
            val specialPriceInfo = mCreateWholeVM.specialPriceInfo.value?.data
            var freight = specialPriceInfo?.freight ?: 0.0
            if (it.isNullOrEmpty()) {
                viewBind.tvCoupon.visibility = GONE
                viewBind.tvCouponTips.text =
                    "${CreateWholeVM.maxCountUse.value}张优惠券可用"
                viewBind.tvPrace.text =
                    toScale(BigDecimal(freight.toString()), 2)?.toPlainString() ?: ""
                coupon = 0.00

            } else {
                // Deductions are summed as doubles. The total then goes through
                // BigDecimal(toString) and is rounded by toScale to two decimals for display.
                var amount = 0.00
                it.forEach {
                    amount += it.deductionAmount
                }
                val bigDecimal = toScale(BigDecimal(amount.toString()), 2)
                viewBind.tvCoupon.visibility = VISIBLE
                viewBind.tvCoupon.text = "已抵扣 ¥${bigDecimal?.toPlainString()}"
                viewBind.tvCouponTips.text = "优惠明细"
                // Subtracts only when the freight is positive. A zero freight shows 0.00 with the
                // deduction label, and in that case the coupon field keeps its earlier value.
                if (freight > 0) {
                    freight -= amount
                    coupon = amount
                }
                viewBind.tvPrace.text =
                    toScale(BigDecimal(freight.toString()), 2)?.toPlainString() ?: ""
            }

            // The service fee is added only to tvTotalPrice and only when serviceMoneyState is 2.
            // tvPrace keeps showing freight minus coupons.
            val serviceMoney =
                mCreateWholeVM.specialPriceInfo.value?.data?.serviceMoney?.toDoubleOrNull() ?: 0.0
            val serviceMoneyState = mCreateWholeVM.specialPriceInfo.value?.data?.serviceMoneyState
            if (serviceMoneyState == 2)
                freight += serviceMoney

            viewBind.tvTotalPrice.text =
                toScale(BigDecimal(freight.toString()), 2)?.toPlainString()
        }
        // No agent shows the qiang group (the agent/driver preference radios). With an agent set,
        // the agent group and name are shown instead. The special group is hidden in both cases.
        mCreateWholeVM.quickAgentInfo.observe(this) {
            if (it == null) {
                viewBind.agentGroup.visibility = GONE
                viewBind.specialGroup.visibility = GONE
                viewBind.qiangGroup.visibility = VISIBLE
            } else {
                viewBind.agentGroup.visibility = VISIBLE
                viewBind.specialGroup.visibility = GONE
                viewBind.qiangGroup.visibility = GONE
                viewBind.tvAgentName.text = it.name
            }
        }
        mCreateWholeVM.specialCarInfo.observe(this) {
            // The handler receives this activity and updates the special-car views from the
            // result.
            it.hand(null, PlatformFindCarActivityObserInfoHandler(this))
        }
        // Mirrors the preference code onto the two radio buttons: 20 checks only agent, 30 checks
        // only driver, and 40 checks both. These are the same codes the rbAgent and rbDriver
        // listeners in initView write. Any other value leaves the buttons as they are.
        mCreateWholeVM.agentQiangType.observe(this) {
            when (it) {
                20 -> {
                    viewBind.rbAgent.isChecked = true
                    viewBind.rbDriver.isChecked = false
                }

                30 -> {
                    viewBind.rbAgent.isChecked = false
                    viewBind.rbDriver.isChecked = true
                }

                40 -> {
                    viewBind.rbAgent.isChecked = true
                    viewBind.rbDriver.isChecked = true
                }
            }
        }
        // Fires on car length changes, but reads both filtered length and filtered type. For
        // example, type "A,B" and length "6.8" display as "A,B/6.8米". Nothing is shown when both
        // are empty. A change from a non-empty earlier display while special-car data exists sets
        // addressHasChange, which can end the screen through addressReturnResult.
        mCreateWholeVM.selectCarLengthList.observe(this) {
            val selectCarLengthStr = mCreateWholeVM.filterSelectLength(",")
            val selectCarTypeStr = mCreateWholeVM.filterSelectCarType(",")

            if (selectCarTypeStr.isEmpty() && selectCarLengthStr.isEmpty()) {
                return@observe
            }
            val toShowStr = "$selectCarTypeStr/${selectCarLengthStr}米"
            if (!viewBind.tvCarinfo.text.isNullOrEmpty() &&
                toShowStr != viewBind.tvCarinfo.text.toString() &&
                mCreateWholeVM.specialCarInfo.value?.data != null
            ) {
                mCreateWholeVM.addressHasChange.value = true
            }
            viewBind.tvCarinfo.hint = ""
            viewBind.tvCarinfo.text = toShowStr
            if (mCreateWholeVM.isFromRecommendCarInfo) {
                viewBind.tvTuijian.visibility = VISIBLE
            } else {
                viewBind.tvTuijian.visibility = GONE
            }
        }
        // Writing mPriceBeanLD back to itself re-fires its observer, which recalculates the
        // service money under the new pay type. A null value is ignored by that observer.
        mCreateWholeVM.payType.observe(this) {
            viewBind.tvPayInfo.text = it?.title
            viewBind.tvXieyi.text =
                if (it?.type == 1) "《货物运输交易协议》" else "《货物运输协议》"

            //重新计算总价
            val value = mCreateWholeVM.mPriceBeanLD.value
            mCreateWholeVM.mPriceBeanLD.value = value
        }
        mCreateWholeVM.qdPayTime.observe(this) {
            // qdPayTime is read through the LiveData rather than the lambda argument, and is
            // asserted non-null.
            viewBind.tvDays.text = buildPayDay(mCreateWholeVM.qdPayTime.value!!.toString())
        }
        // Builds the goods summary from name, weight in tons and volume. For example, name "X",
        // weight "10" and volume "30" give "X,10吨,30方". A new recommended car is requested when no
        // length is chosen yet, or when the current choice came from an earlier recommendation, so
        // a user's own choice is not replaced.
        mCreateWholeVM.saveGoodsInfo.observe(this) {
            if (it == null) {
                viewBind.tvThings.text = ""
                return@observe
            }
            var txt = ""
            if (!it.name.isNullOrEmpty() || !it.weight.isNullOrEmpty()) {
                txt = if (it.name.isNullOrEmpty()) {
                    it.weight + "吨"
                } else if (it.weight.isNullOrEmpty()) {
                    it.name.toString()
                } else {
                    it.name + "," + it.weight + "吨"
                }
            }
            val stringBuilder = StringBuilder(txt)
            if (!it.volume.isNullOrEmpty()) {
                stringBuilder.append(",")
                stringBuilder.append(it.volume + "方")
            }
            viewBind.tvThings.text = stringBuilder
            if (mCreateWholeVM.selectCarLengthList.value == null || mCreateWholeVM.isFromRecommendCarInfo) {
                mCreateWholeVM.getRecommendCarInfo(it.weight)
            }
        }
        mCreateWholeVM.startAddressLD.observe(this) {
            // The business type depends on the addresses, so it is recomputed before the adapter
            // redraws. Re-emitting a non-null price then refreshes the service money for the new
            // route.
            mCreateWholeVM.setTransportBizTypeLD()
            addressAdapter.setStartAddress(it)
            val value = mCreateWholeVM.mPriceBeanLD.value
            if (value != null) {
                mCreateWholeVM.mPriceBeanLD.value = value
            }
        }
        mCreateWholeVM.endAddressLD.observe(this) {
            mCreateWholeVM.setTransportBizTypeLD()
            addressAdapter.setEndAddress(it)
            val value = mCreateWholeVM.mPriceBeanLD.value
            if (value != null) {
                mCreateWholeVM.mPriceBeanLD.value = value
            }
        }
        // Only a true value acts, and only when an agent or special car is set. In that case the
        // screen returns the changed data to its caller instead of continuing.
        mCreateWholeVM.addressHasChange.observe(this) {
            if (it == true) {
                if (mCreateWholeVM.quickAgentInfo.value != null || mCreateWholeVM.specialCarInfo.value != null) {
                    addressReturnResult()
                }
            }
        }
        //装货时间
        mCreateWholeVM.startTimeLD.observe(this) {
            if (it == null) {
                viewBind.tvZhuangTime.text = ""
                return@observe
            }
            // The pattern keeps only month, day and hour, with the minutes fixed at 00 in the
            // text.
            viewBind.tvZhuangTime.text = DateTimeUtil.getTime(it, "MM月dd日 HH:00前")
        }
        //卸货时间
        mCreateWholeVM.xiehuoTime.observe(this) {
            if (it == null) {
                viewBind.tvXieTime.text = ""
                return@observe
            }
            viewBind.tvXieTime.text = DateTimeUtil.getTime(it, "MM月dd日 HH:00前")
        }
        // The price is the sum of four parts, with null parts counted as 0. For example, 1000 + 0
        // + 200 + 300 = 1500 is checked by checkServiceMoney. The service money is then fetched
        // with the true flag when there is no special-car data.
        mCreateWholeVM.mPriceBeanLD.observe(this) {
            if (null != it) {
                val wholePrice = (it.daofu ?: 0.0) +
                        (it.huidanfu ?: 0.0) +
                        (it.youka ?: 0.0) +
                        (it.yufu ?: 0.0)
                mCreateWholeVM.checkServiceMoney(wholePrice)
                if (mCreateWholeVM.specialCarInfo.value == null) {
                    mCreateWholeVM.getServiceMoney(true)
                } else {
                    mCreateWholeVM.getServiceMoney()
                }
            }
        }
        mCreateWholeVM.mCheckServiceMoneyLD.observe(this) {
            // A null result is skipped. Success does nothing visible, and failure shows the error
            // message as a toast.
            it ?: return@observe
            it.hand(object : RemoteDataCall<Any?> {
                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                }

                override fun successCall(data: Any?) {
                }

            })
        }
        mCreateWholeVM.mServiceMoneyLD.observe(this) {
            it.hand(ServiceMoneyCallback(this))
        }
        mCreateWholeVM.specialPriceInfo.observe(this) {
            it.hand(null, SpecialPriceInfoHandler(this))
        }
        //备注
        mCreateWholeVM.cargoSourceRemark.observe(this) {
            // Texts longer than four characters are shortened for display; "abcdef" shows as
            // "abcd...". Shorter texts are shown unchanged.
            remarkStr = it
            viewBind.tvRemark.text = if (!it.isNullOrEmpty() && it.length > 4) {
                it.subSequence(0, 4).toString() + "..."
            } else {
                it
            }
        }
        mCreateWholeVM.pckPrice.observe(this) {
            // pckPrice is a pair. Its first part goes back into InsuranceDialog, and its second
            // part supplies the total premium shown here. An empty string is shown when no premium
            // is set.
            viewBind.tvInsurance.text =
                if (it?.second?.premiumAmountTotal != null) "￥" + it.second?.premiumAmountTotal else ""
        }
        mCreateWholeVM.mPreDistanceBeanLD.observe(this) {
            it.hand(null, PreDistanceHandler(this))
        }
        //再发一单
        mCreateWholeVM.mCargoSourceAgainBean.observe(this) {
            it.handWithToast(CargoSourceAgainHandler(this))
        }
        mCreateWholeVM.mItemDispatcherBeanLD.observe(this) {
            viewBind.tvDiaodu.text = it?.name
        }
        mCreateWholeVM.specialPhoneInfo.observe(this) {
            it.hand(null, SpecialPhoneHandler(this))
        }
        mCreateWholeVM.configDepositSwitchInsurance.observe(this) {
            it.hand(null, ConfigCodeValueHandler(this))
        }
        mCreateWholeVM.configDepositInsurance.observe(this) {
            it.hand(null, DepositConfigHandler(this))
        }
        //履约金金额
        mCreateWholeVM.selectDepositMoney.observe(this) {
            // INVISIBLE rather than GONE keeps the row layout stable when the amount is cleared.
            if (it != null) {
                viewBind.tvDepositMoney.visibility = VISIBLE
                viewBind.tvDepositMoney.text = it.toString()
            } else {
                viewBind.tvDepositMoney.visibility = INVISIBLE
                viewBind.tvDepositMoney.text = ""
            }
        }
    }

    /**
     * Appends the day unit to the number; for example, "7" becomes "7天".
     */
    private fun buildPayDay(day: String): String {
        return "${day}天"
    }

    /**
     * Seeds the VM from the launch extras, then requests the car list and the deposit, chargeback,
     * payment-days and insurance configs. The results arrive later through the LiveData observed
     * in obser.
     */
    private fun initData() {
        mCreateWholeVM.quickCarDef(
            intent.getParcelableArrayListExtra<AddressBean>("startAddressList")
                ?.toMutableList(),
            intent.getParcelableArrayListExtra<AddressBean>("endAddressList")
                ?.toMutableList(),
            intent.getStringExtra("carLengthList"),
            intent.getStringExtra("carTypeList"),
            intent.getParcelableExtra<QuickAgentInfo>("quickAgentInfo"),
            intent.getParcelableExtra<SpecialCarInfo>("specialCarInfo")
        )
        (intent.getParcelableExtra<WholeModelBean>("clickModel"))?.run {
            // clickModel is only used when the caller supplied one, and it prefills the cargo name
            // through saveCargoName.
            mCreateWholeVM.saveCargoName(this)
        }
        mCreateWholeVM.depositAmount()

        mCreateWholeVM.getcarInfo()
        mCreateWholeVM.requestConfigDeposit()
        mCreateWholeVM.requestConfigChargebacks()
        mCreateWholeVM.requestConfigChargebacksReasons()
        mCreateWholeVM.requestMaxPaymentPromiseDays("GRAP_ORDER_MAX_PAYMENT_PROMISE_DAYS")
        mCreateWholeVM.requestInsuranceTypeConfig()
        // Neither orderNumber nor cargoSourceNumber is written by start(). Each one loads a
        // previous order or cargo source only when the Intent carries it.
        intent.getStringExtra("orderNumber")?.let {
            mCreateWholeVM.sourceAgain(it)
        }
        intent.getStringExtra("cargoSourceNumber")?.let {
            mCreateWholeVM.cargoSourceAgain(it)
        }
        // Restores the switch from the VM. The listener set in initView writes the same value
        // back.
        viewBind.swHuidan.isChecked = mCreateWholeVM.isHuidan
        // The hint is chosen once, from the agent value right after quickCarDef; the freight is
        // only required when an agent is set.
        viewBind.tvPrace.hint =
            if (mCreateWholeVM.quickAgentInfo.value == null) "选填，请输入运费" else "必填，请输入运费"


        // Turning the switch on opens the amount picker. Turning it off clears the stored amount
        // and hides the label.
        viewBind.swDeposit.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.isNeedDeposit = isChecked
            if (isChecked) {
                showDepositMoneySelectDialog()
            } else {
                mCreateWholeVM.selectDepositMoney.value = null
                viewBind.tvDepositMoney.text = ""
                viewBind.tvDepositMoney.visibility = INVISIBLE
            }
        }
        // Tapping the row reopens the picker only while the switch is on.
        viewBind.linearDeposit.clickWithTrigger {
            if (viewBind.swDeposit.isChecked) {
                showDepositMoneySelectDialog()
            }
        }
    }

    /**
     * The earlier amount is passed in so the dialog can preselect it. Cancelling turns the switch
     * off only when no amount was ever chosen; that change fires the switch listener, which clears
     * the amount state again.
     */
    private fun showDepositMoneySelectDialog() {
        DepositMoneySelectDialog(supportFragmentManager,
            depositMoneyList,
            depositSelectListener = object : DepositSelectListener {
                override fun selectDeposit(select: BigDecimal) {
                    mCreateWholeVM.selectDepositMoney.value = select
                }

                override fun cancel() {
                    if (mCreateWholeVM.selectDepositMoney.value == null) {
                        viewBind.swDeposit.isChecked = false
                    }
                }

            },
            oldSelectDepositMonet = mCreateWholeVM.selectDepositMoney.value
        ).show(supportFragmentManager, "")
    }

    private fun initView() {
        viewBind.toolbar.setNavigationOnClickListener { finish() }
        viewBind.ivSpecialPhone.clickWithTrigger {
            requestSpecialPhone()
        }
        // Saves a call record for the agent's phone before CallPhoneFunction handles the result.
        // Each tap observes a new LiveData from requestSaveAgentRecord, and nothing happens when
        // the agent has no phone.
        viewBind.ivAgentCall.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "CallAgent_click")
            mCreateWholeVM.quickAgentInfo.value?.phone?.let {
                mCreateWholeVM.requestSaveAgentRecord(it).observe(this) {
                    it.hand(
                        null,
                        CallPhoneFunction(this)
                    )
                }
            }
        }
        // Together with the rbDriver listener, this keeps at least one box checked. Unchecking
        // agent while driver is unchecked re-checks agent. Otherwise the code becomes 20, 30 or 40
        // depending on which boxes remain checked.
        viewBind.rbAgent.setOnCheckedChangeListener { buttonView, isChecked ->
            BuriedStatisticsManager.getInstance().sendEventObj(this, "Preferred_Agent_click")
            if (isChecked) {
                mCreateWholeVM.agentQiangType.value =
                    if (viewBind.rbDriver.isChecked) 40 else 20
            } else {
                if (viewBind.rbDriver.isChecked.not()) {
                    viewBind.rbAgent.isChecked = true
                } else {
                    mCreateWholeVM.agentQiangType.value = 30
                }
            }
        }
        viewBind.rbDriver.setOnCheckedChangeListener { buttonView, isChecked ->
            BuriedStatisticsManager.getInstance().sendEventObj(this, "Preferred_Driver_click")
            if (isChecked) {
                mCreateWholeVM.agentQiangType.value =
                    if (viewBind.rbAgent.isChecked) 40 else 30
            } else {
                if (viewBind.rbAgent.isChecked.not()) {
                    viewBind.rbDriver.isChecked = true
                } else {
                    mCreateWholeVM.agentQiangType.value = 20
                }
            }
        }

        viewBind.couponGroup.clickWithTrigger {
            BuriedStatisticsManager.getInstance()
                .sendEventObj(this, "ReleaseSource_Discount_click")
            // 未选过优惠券时用默认的优惠券编码，否则用已选优惠券的编码
            val couponList = if (mCreateWholeVM.chooseCouponList.value == null) {
                mCreateWholeVM.specialPriceInfo.value?.data?.defaultCouponCodeList
            } else {
                mCreateWholeVM.chooseCouponList.value?.map { it.couponCode }
            }
            CouponListDialog()
                .apply {
                    lineCode = mCreateWholeVM.specialCarInfo.value?.data?.lineCode
                    onCouponSelectedListener =
                        CouponSelectedCallBack(this@PlatformFindCarActivity)
                    chooseList = couponList?.toMutableList() ?: ArrayList()
                }
                .show(supportFragmentManager, "coupon")
        }

        viewBind.tvDays.clickWithTrigger {
            // An empty maxDays config string disables the picker. A missing config falls back to
            // 30 days.
            if (mCreateWholeVM.maxDays.value?.data?.value?.isEmpty() == true) {
                return@clickWithTrigger
            }
            val maxDay = mCreateWholeVM.maxDays.value?.data?.value?.toInt() ?: 30
            NormalSelectDialog()
                .apply {
                    title = "货到付款期限(天)"
                    val arrayList: MutableList<String> = ArrayList()
                    // Offers the values 1..maxDay and preselects the index of the current
                    // qdPayTime. For example, a maximum of 30 with 7 already chosen preselects
                    // index 6.
                    for ((index, i) in (1..maxDay).withIndex()) {
                        arrayList.add(i.toString())
                        if (i == mCreateWholeVM.qdPayTime.value!!) {
                            currentItem1 = index
                        }
                    }
                    options1 = arrayList
                    onSelectListener = QdPayTimeSelectListener(this@PlatformFindCarActivity, arrayList)
                }
                .show(supportFragmentManager, "")
        }

        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.addItemDecoration(
            AddressItemDecoration(ScreenUtils.dip2px(this, 10f))
        )
        // Rows are seeded as start, divider and end. The divider row has no address and separates
        // the two groups. Rows before divideIndex are start addresses, and rows after it map to
        // end index position - divideIndex - 1; for example, one start at 0 and the divider at 1
        // put the first end at 2, which is index 0.
        addressAdapter = AddressAdapter().apply {
            //地址列表设置两个默认地址
            this.addresss.clear()
            this.addresss.add(AddressAdapter.AddressBeanWithZXInfo(AddressBean()))
            this.addresss.add(AddressAdapter.AddressBeanWithZXInfo(null, isDivide = true, showDialog = true))
            this.addresss.add(AddressAdapter.AddressBeanWithZXInfo(AddressBean()))
        }
        viewBind.recyclerView.adapter = addressAdapter
        addressAdapter.mOnItemViewClick = object : AddressAdapter.OnItemViewClick {
            override fun onChildClick(view: View, position: Int) {
                when (view.id) {
                    R.id.iv_delete -> {
                        // Which list the row belongs to depends on the divider position, while the
                        // index inside that list comes from the adapter.
                        val num: Int = addressAdapter.divideIndex()
                        if (position < num) {
                            mCreateWholeVM.deleteStartOrEndAddress(
                                true,
                                addressAdapter.getAddressIndex(position)
                            )
                        } else {
                            mCreateWholeVM.deleteStartOrEndAddress(
                                false,
                                addressAdapter.getAddressIndex(position)
                            )
                        }
                    }
                    R.id.tv_address_up -> {
                        // A blank AddressBean is added as the new slot. checkAddress rejects it
                        // until it gains an adCode.
                        mCreateWholeVM.setOrAddStartAddress(AddressBean())
                    }

                    R.id.tv_address_down -> {
                        mCreateWholeVM.setOrAddEndAddress(AddressBean())
                    }

                    // Opens the saved-address list in selection mode. The chosen WholeAddress is
                    // converted to an AddressBean and stored at the slot that matches the tapped
                    // row, using the same position mapping as edits.
                    R.id.tv_address_list -> {
                        val intent = Intent(
                            this@PlatformFindCarActivity,
                            WholeAddressActivity::class.java
                        )
                        intent.putExtra("select_address_type", true)
                        SimpResult
                            .getInstance()
                            .startActivityForResult(
                                this@PlatformFindCarActivity,
                                intent
                            ) { code, data ->
                                if (code == Activity.RESULT_OK) {
                                    val num: Int = addressAdapter.divideIndex()
                                    if (position < num) {
                                        mCreateWholeVM.setOrAddStartAddress(
                                            data!!.getParcelableExtra<WholeAddress>("select_address")!!
                                                .toAddressBean(),
                                            position
                                        )
                                    } else {
                                        mCreateWholeVM.setOrAddEndAddress(
                                            data!!.getParcelableExtra<WholeAddress>("select_address")!!
                                                .toAddressBean(), position - num - 1
                                        )
                                    }
                                }
                            }
                    }
                }
            }

            // The edit screen gets mode 2 for a start row and 3 for an end row, plus the current
            // address at that slot. A confirmed result replaces the address at the same index.
            override fun onClick(view: View, position: Int) {
                //修改编辑
                val divideIndex = addressAdapter.divideIndex()
                if (position < divideIndex) {
                    val wholeCarAddressEditIndent = WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@PlatformFindCarActivity,
                        2,
                        mCreateWholeVM.startAddressLD.value!![position])
                    SimpResult
                        .getInstance()
                        .startActivityForResult(
                            this@PlatformFindCarActivity,
                            wholeCarAddressEditIndent
                        ) { code, data ->
                            if (code == Activity.RESULT_OK) {
                                val addressBean = data!!.getParcelableExtra<AddressBean>("addressBean")!!
                                mCreateWholeVM.setOrAddStartAddress(addressBean, position)
                            }
                        }
                } else {
                    val wholeCarAddressEditIndent = WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@PlatformFindCarActivity,
                        3,
                        mCreateWholeVM.endAddressLD.value!![position - divideIndex - 1])
                    SimpResult
                        .getInstance()
                        .startActivityForResult(
                            this@PlatformFindCarActivity,
                            wholeCarAddressEditIndent
                        ) { code, data ->
                            if (code == Activity.RESULT_OK) {
                                val addressBean = data!!.getParcelableExtra<AddressBean>("addressBean")!!
                                mCreateWholeVM.setOrAddEndAddress(addressBean, position - divideIndex - 1)
                            }
                        }
                }
            }
        }


        // The unloading time needs complete addresses and a loading time. The earliest choice is
        // the loading time plus the estimated trip duration in seconds; for example, loading at
        // 08:00 with a duration of 18000 gives 13:00. The latest choice is ten days after that.
        viewBind.layoutXieTime.clickWithTrigger {
            if (!checkAddress()) return@clickWithTrigger
            if (mCreateWholeVM.startTimeLD.value == null) {
                ToastUtils.showShort("请先选择装货时间")
                return@clickWithTrigger
            }
            val calendar = Calendar.getInstance()

            calendar.timeInMillis =
                mCreateWholeVM.startTimeLD.value?.time ?: calendar.timeInMillis

            val duration = mCreateWholeVM.mPreDistanceBeanLD.value?.data?.duration ?: 0L
            calendar.add(Calendar.SECOND, duration.toInt())

            val mDateTo = Calendar.getInstance()
            mDateTo.timeInMillis = calendar.timeInMillis
            mDateTo.add(Calendar.DAY_OF_YEAR, 10) //最大限制
            NormalSelectDialog().apply {
                this.title = "卸货时间"
                this.isTimeDialog = true
                selectedDate = mCreateWholeVM.xiehuoTime.value
                this.startTime = calendar.time
                this.endTime = mDateTo.time
                this.onSelectListener = XiehuoTimeSelectListener(this@PlatformFindCarActivity)
            }
                .show(supportFragmentManager, "")
        }
        //装货时间
        viewBind.layoutZhuangTime.clickWithTrigger {
            showStartTimeDialog()
        }
        //车型车长
        viewBind.llCarInfo.clickWithTrigger {
            showCarInfoDialog()
        }
        viewBind.tvTuijian.clickWithTrigger {
            showCarInfoDialog()
        }
        //支付方式
        viewBind.tvPayInfo.clickWithTrigger {
            // showType is 4 when special-car data exists and 2 otherwise.
            val payTypeDialog = PayTypeDialog().apply {
                showType = if (mCreateWholeVM.specialCarInfo.value?.data != null) 4 else 2
            }
            payTypeDialog.show(supportFragmentManager, "")
        }
        //货物名称
        viewBind.tvThings.clickWithTrigger {
            // Goods info can only be edited once the addresses are complete and a loading time is
            // set, because its changes can trigger a car recommendation.
            if (checkAddress()) {
                if (mCreateWholeVM.startTimeLD.value == null) {
                    ToastUtils.showShort("请选择装货时间")
                    return@clickWithTrigger
                }
                showWholeGoodsInfoDialog()
            }
        }
        //发货
        viewBind.btnSubmit.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "IssueCargo_click")
            // Submits directly when an agent is set, when special-car data exists, or when both
            // driver and agent are preferred (code 40). Otherwise it first shows the channel
            // dialog, which offers to publish to the other channel as well.
            if (checkAddress() && checkOther()) {
                if (mCreateWholeVM.quickAgentInfo.value != null
                    || mCreateWholeVM.specialCarInfo.value?.data != null
                    || mCreateWholeVM.agentQiangType.value == 40 // 司机和经纪人都优选
                ) {
                    submitData()
                } else {
                    showChannelDialog()
                }
            }

        }
        //回单
        viewBind.swHuidan.setOnCheckedChangeListener { compoundButton, b -> mCreateWholeVM.isHuidan = b }

        //设置价格
        viewBind.tvPrace.clickWithTrigger { showPriceDialog() }

        //备注
        viewBind.tvRemark.clickWithTrigger {
            RemarkDialog().apply {
                this.inputData = remarkStr
                callBack = CargoRemarkCallBack(this@PlatformFindCarActivity)
            }
                .show(supportFragmentManager, "")
        }

        //保险
        viewBind.linearInsurance.clickWithTrigger {
            // checkPayType has already run, so payType is set when its type is read below. The
            // insurance dialog opens only when the config lists policy type "10"; any other config
            // shows a toast.
            if (checkAddress() && checkPayType()) {
                //先判断是否支持保险, 然后判断保障类型中是否包含"10"
                if (mCreateWholeVM.insuranceTypeConfig.value?.data != null &&
                    mCreateWholeVM.insuranceTypeConfig.value?.data!!.availablePolicyType.isNullOrEmpty().not() &&
                    mCreateWholeVM.insuranceTypeConfig.value!!.data!!.availablePolicyType!!.contains("10")
                ) {
                    InsuranceDialog()
                        .apply {
                            startAddress = mCreateWholeVM.startAddressLD.value!!.toMutableList()
                            endAdress = mCreateWholeVM.endAddressLD.value!!.toMutableList()
                            typeOfPay = mCreateWholeVM.payType.value!!.type
                            insureancePrice = mCreateWholeVM.pckPrice.value?.first
                            callBack = PckPriceCallBack(this@PlatformFindCarActivity)
                        }
                        .show(supportFragmentManager, "")
                } else {
                    ToastUtils.showLong("抱歉，您暂无可用的保险服务，详情可咨询示例客服400-000-0000")
                }
            }
        }

        //换经纪人
        viewBind.tvChangeAgent.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "ChangeAgent_click")
            // The result of the agent picker replaces quickAgentInfo, which switches the agent
            // group on through its observer.
            startSelectDrivers()
        }

        viewBind.tvDiaodu.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "adjuster_Click",
                mutableMapOf<String, Any>().apply {
                    put("source", "调度员点击")
                })
            DispatcherDialogNew().apply {
                callBack = ItemDispatcherCallBack(this@PlatformFindCarActivity)
            }.show(supportFragmentManager, "")
        }

        // Pay type 1 opens PROTOCOL_YS_URL; every other type, including none, opens the base URL
        // joined with PROTOCOL_ZH_URL.
        viewBind.tvXieyi.clickWithTrigger {
            WebViewActivity.getIntent(this, WebViewParam().apply {
                this.url =
                    if (mCreateWholeVM.payType.value?.type == 1) {
                        BaseStringConstant.PROTOCOL_YS_URL
                    } else {
                        BaseStringConstant.getXieyiBaseUrl() + BaseStringConstant.PROTOCOL_ZH_URL
                    }
                this.mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
            }).run { startActivity(this) }
        }
    }

    /**
     * With code 20 (agent only) the dialog offers to also publish to drivers; any other code
     * offers agents. Each click builds a separate handler class that receives this activity and
     * the dialog, then invokes it with the clicked view.
     */
    private fun showChannelDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_double_channel) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {
                BuriedStatisticsManager.getInstance().sendEventObj(
                    this@PlatformFindCarActivity,
                    "ChannelPop"
                )
                val value = mCreateWholeVM.agentQiangType.value
                val tvTitle = v.findViewById<TextView>(R.id.tv_tips)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                val dismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                val mCheckBox = v.findViewById<CheckBox>(R.id.cb_choose)
                tvCancel.clickWithTrigger {
                    ChannelCancelClick(
                        this@PlatformFindCarActivity, dialog
                    )(it)
                }
                dismiss.clickWithTrigger {
                    ChannelNotSelectedClick(
                        this@PlatformFindCarActivity, dialog
                    )(it)
                }
                tvSubmit.clickWithTrigger {
                    ChannelDetermineClick(
                        this@PlatformFindCarActivity, dialog
                    )(it)
                }

                tvTitle.text =
                    if (value == 20) "再发布一单到平台优选司机" else "再发布一单到平台优选经纪人"
                if (value == 20) {
                    mCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.platform_driver,
                        0,
                        R.drawable.selector_gou_check,
                        0
                    )
                    mCheckBox.text = "100万+认证司机"
                } else {
                    mCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.platform_agent,
                        0,
                        R.drawable.selector_gou_check,
                        0
                    )
                    mCheckBox.text = "找车速度快服务有保障"
                }
            }
        })
            .setMaskColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_8c0000
                )
            )
    }

    /**
     * Each call observes a new LiveData from submit(), tied to this activity's lifecycle, and
     * SubmitDataCallback handles the outcome.
     */
    internal fun submitData() {
        mCreateWholeVM.submit().observe(this) {
            it.hand(
                SubmitDataCallback(this)
            )
        }
    }

    /**
     * Uses the last-level codes of the first start and first end address, and makes no request
     * unless both are present.
     */
    private fun requestSpecialPhone() {// 专车电话
        val sourceCityCode = mCreateWholeVM.startAddressLD.value?.firstOrNull()?.getLastLevelCode()
        val destCityCode = mCreateWholeVM.endAddressLD.value?.firstOrNull()?.getLastLevelCode()
        if (sourceCityCode != null && destCityCode != null) {
            mCreateWholeVM.requestQuickSpecialPhone(sourceCityCode, destCityCode)
        }
    }

    /**
     * The agent list receives the city of the first start address and the city of the last end
     * address, plus the filtered type and length strings. A RESULT_OK reply replaces
     * quickAgentInfo, which may be null if the extra is missing.
     */
    private fun startSelectDrivers() {
        val fromCityName = mCreateWholeVM.startAddressLD.value?.firstOrNull()?.city
        val toCityName = mCreateWholeVM.endAddressLD.value?.lastOrNull()?.city
        val typeStr = mCreateWholeVM.filterSelectCarType(",")
        val lengthStr = mCreateWholeVM.filterSelectLength(",")
        val cachedEngineIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/agents/agent_list_page")
            .addActivityDelegate(SelectDriverDelegate::class.java)
            .addParam(Bundle().apply {
                putString("fromCity", fromCityName)
                putString("toCity", toCityName)
                putString("carType", typeStr)
                putString("carLength", lengthStr)
            })
            .build(this)
        SimpResult.getInstance().startActivityForResult(this, cachedEngineIntent) { code, data ->
            if (code == RESULT_OK) {
                val quickAgentInfo = data!!.getParcelableExtra<QuickAgentInfo>("quickAgentInfo")
                mCreateWholeVM.quickAgentInfo.value = quickAgentInfo
            }
        }
    }

    /**
     * Opens only when there is no special-car data, because special cars use a quoted price. Both
     * checks run before returning, so both toasts can appear. Extra freight is hidden for pay type
     * 2. The confirmed price is written to mPriceBeanLD, which recomputes the service money.
     */
    private fun showPriceDialog() {
        mCreateWholeVM.specialCarInfo.value?.data ?: run {
            //获得起始地址
            val chec1 = checkAddress()
            var chec2: Boolean = true
            if (mCreateWholeVM.payType.value == null) {
                ToastUtils.showShort("请选择支付方式")
                chec2 = false
            }
            if (!chec1 || !chec2) {
                return
            }
            PriceDialog()
                .apply {
                    mPriceBean = mCreateWholeVM.mPriceBeanLD.value
                    isShowHuidan = mCreateWholeVM.isHuidan
                    isShowExtraFreight = mCreateWholeVM.payType.value?.type != 2
                    callBack = object : CallBack<PriceDialog.PriceBean> {
                        override fun call(t: PriceDialog.PriceBean) {
                            mCreateWholeVM.mPriceBeanLD.value = t
                        }
                    }
                }
                .show(supportFragmentManager, "")
        }
    }

    //车型车长
    private fun showCarInfoDialog() {
        // When the car list is not loaded yet, it is requested and carObserver shows the dialog
        // once data arrives. Removing the observer first avoids a duplicate registration on
        // repeated taps. A loaded list opens the dialog at once.
        if (mCreateWholeVM.carLengthList.value == null) {
            mCreateWholeVM.getcarInfo()
            mCreateWholeVM.carLengthList.removeObserver(carObserver)
            mCreateWholeVM.carLengthList.observe(this, carObserver)
        } else {
            carObserver.onChanged(mCreateWholeVM.carLengthList.value!!)
        }
    }

    /**
     * Ignores the emitted list; CarTypeAndLengthDialog reads its data itself.
     */
    var carObserver: Observer<List<MultipleAndMore>> = Observer { CarTypeAndLengthDialog().show(supportFragmentManager, "") }

    private fun showWholeGoodsInfoDialog() {
        WholeGoodsInfo().apply {
            this.showModel = false
        }
            .show(supportFragmentManager, "")
    }

    /**
     * Loading time can be picked from now up to ten days ahead, with the current choice
     * preselected.
     */
    private fun showStartTimeDialog() {
        val mDateFrom = Calendar.getInstance()
        val mDateTo = Calendar.getInstance()
        mDateTo.add(Calendar.DAY_OF_YEAR, 10) //最大限制

        NormalSelectDialog().apply {
            title = "装货时间"
            isTimeDialog = true
            selectedDate = mCreateWholeVM.startTimeLD.value
            startTime = mDateFrom.time
            endTime = mDateTo.time
            onSelectListener = object : SelectListener {
                override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
                    mCreateWholeVM.startTimeLD.value = date
                }
            }
        }
            .show(supportFragmentManager, "")
    }


    /**
     * Runs in order: pay type, loading time, goods info, car type and length, a price when an
     * agent is set, the agreement checkbox, and then the deposit. The first missing item opens its
     * dialog where there is one, shows a toast and stops. The deposit amount is required only when
     * that row is visible and switched on.
     */
    private fun checkOther(): Boolean {
        if (!checkPayType()) {
            return false
        }
        if (mCreateWholeVM.startTimeLD.value == null) {
            showStartTimeDialog()
            ToastUtils.showShort("请选择装货时间")
            return false
        }
        if (mCreateWholeVM.saveGoodsInfo.value == null) {
            showWholeGoodsInfoDialog()
            ToastUtils.showShort("请填写货物信息")
            return false
        }
        val selectCarLengthList = mCreateWholeVM.selectCarLengthList.value
        val selectCarTypeList = mCreateWholeVM.selectCarTypeList
        if (selectCarLengthList.isNullOrEmpty() || selectCarTypeList.isNullOrEmpty()) {
            showCarInfoDialog()
            ToastUtils.showShort("请选择车型车长")
            return false
        }
        if (mCreateWholeVM.quickAgentInfo.value != null) { //只有是经纪人的时候 才需要判断价格
            if (mCreateWholeVM.mPriceBeanLD.value == null) {
                showPriceDialog()
                ToastUtils.showShort("请输入您的出价")
                return false
            }
        }

        if (!viewBind.checkbox.isChecked) {
            ToastUtils.showShort("未同意f承运条款")
            return false
        }
        if (viewBind.linearDeposit.isVisible && viewBind.swDeposit.isChecked && mCreateWholeVM.selectDepositMoney.value == null) {
            showDepositMoneySelectDialog()
            ToastUtils.showShort("请选择履约金金额")
            return false
        }

        return true
    }

    private fun checkPayType(): Boolean {
        if (mCreateWholeVM.payType.value == null) {
            ToastUtils.showShort("请选择支付方式")
            return false
        }
        return true
    }

    /**
     * Every start and end address needs a non-empty adCode, so the blank placeholder rows fail
     * until they are filled. Both LiveData values are asserted non-null.
     */
    private fun checkAddress(): Boolean {
        for (addressBean in mCreateWholeVM.startAddressLD.value!!) {
            if (addressBean.adCode.isNullOrEmpty()) {
                ToastUtils.showShort("请补全装货信息")
                return false
            }
        }
        for (addressBean in mCreateWholeVM.endAddressLD.value!!) {
            if (addressBean.adCode.isNullOrEmpty()) {
                ToastUtils.showShort("请补全卸货信息")
                return false
            }
        }

        return true
    }

    /**
     * Sends back the current addresses and selections under the same extra keys start() uses, so
     * the caller can restart with them. Finishing after a 1000 ms delay leaves time for the toast.
     * lifecycleScope drops the pending finish if the activity is destroyed first.
     */
    private fun addressReturnResult() {
        BuriedStatisticsManager.getInstance()
            .sendEventObj(this, "BacktoLastpage_ByChangeAdress")
        ToastUtils.showShort("装卸货信息已变更，已重新计算")
        val returnIntent = Intent()
        mCreateWholeVM.startAddressLD.value?.let {
            returnIntent.putParcelableArrayListExtra(
                "startAddressList",
                ArrayList(it)
            )
        }
        mCreateWholeVM.endAddressLD.value?.let {
            returnIntent.putParcelableArrayListExtra(
                "endAddressList",
                ArrayList(it)
            )
        }
        mCreateWholeVM.selectCarLengthList.value?.let {
            returnIntent.putExtra("carLengthList", GsonUtils.toJson(it))
        }
        mCreateWholeVM.selectCarTypeList?.let {
            returnIntent.putExtra("carTypeList", GsonUtils.toJson(it))
        }
        setResult(Activity.RESULT_OK, returnIntent)
        lifecycleScope.launch {
            delay(1000)
            finish()
        }
    }

    /**
     * An OK result for request code 255 clears both times. When special-car data exists, it also
     * drops the chosen coupons and asks for a new special price for the line code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 255) {
            mCreateWholeVM.startTimeLD.value = null
            mCreateWholeVM.xiehuoTime.value = null
            if (mCreateWholeVM.specialCarInfo.value?.data != null) {
                mCreateWholeVM.chooseCouponList.value = null
                // 走特运重新询价
                mCreateWholeVM.requestQuickSpecialPrice(mCreateWholeVM.specialCarInfo.value!!.data!!.lineCode)
            }
        }
    }

    /**
     * Switches the price row to the detailed special-car form. All three views open the same
     * dialog through the listener below.
     */
    @SuppressLint("SetTextI18n")
    internal fun showDetailsPrice() {
        viewBind.groupShuttlePrice.visibility = VISIBLE
        viewBind.textView19.visibility = INVISIBLE
        viewBind.tvPrace.visibility = INVISIBLE
        viewBind.groupShuttlePrice.clickWithTrigger {
            DetailsPriceGroupClick(listener, this)(it)
        }
        viewBind.tvShuttle.clickWithTrigger {
            DetailsPriceLabelClick(listener, this)(it)
        }
        viewBind.tvTotalPrice.clickWithTrigger {
            DetailsPriceValueClick(listener, this)(it)
        }
    }

    /**
     * Opens the price breakdown with the current special price and coupon total. It then logs an
     * event built from the launch extras, not from the VM's current state.
     */
    private val listener = View.OnClickListener {
        ShuttleDetailsPriceDialog().apply {
            this.specialPriceInfo = mCreateWholeVM.specialPriceInfo.value?.data
            this.coupon = this@PlatformFindCarActivity.coupon
        }.show(supportFragmentManager, "ShuttleDetailsPriceDialog")
        val startAddressList = intent.getParcelableArrayListExtra<AddressBean>("startAddressList")
            ?.toMutableList()
        val endAddressList = intent.getParcelableArrayListExtra<AddressBean>("endAddressList")
            ?.toMutableList()
        val carLengthList = intent.getStringExtra("carLengthList")
        val carTypeList = intent.getStringExtra("carTypeList")
        val quickAgentInfo = intent.getParcelableExtra<QuickAgentInfo>("quickAgentInfo")
        val specialCarInfo = intent.getParcelableExtra<SpecialCarInfo>("specialCarInfo")
        val eventData = mutableMapOf<String, Any>().apply {
            put("source", "发布货源-专车价格-点击")
            put("startAddressList", GsonUtils.toJson(startAddressList))
            put("endAddressList", GsonUtils.toJson(endAddressList))
            put("carLengthList", GsonUtils.toJson(carLengthList))
            put("carTypeList", GsonUtils.toJson(carTypeList))
            put("quickAgentInfo", GsonUtils.toJson(quickAgentInfo))
            put("specialCarInfo", GsonUtils.toJson(specialCarInfo))
        }
        BuriedStatisticsManager.getInstance()
            .sendEventObj(this, "Train_Price_click", eventData)
    }

}
