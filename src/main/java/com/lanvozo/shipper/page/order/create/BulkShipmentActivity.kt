/*
 * Builds and submits a bulk shipment form: the screen reads and writes a shared CreateWholeVM,
 * which holds every form value in LiveData. onCreate wires views, starts all config and default
 * requests, then registers observers, so each LiveData change repaints its row and often re-posts
 * a related LiveData to trigger a recalculation. Pickers and sub-screens only write results back
 * into the view model, and type 3 (checked throughout as bulkType.value?.type == 3) picks between
 * two pricing paths (mPriceBeanLD versus bulkPrice), two insurance dialogs and a different layout.
 * Submitting runs checkAddress, then checkOther's ordered checks, and only then createOrder.
 */
package com.lanvozo.shipper.page.order.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.databinding.ActivityBulkShipmentBinding
import com.lanvozo.shipper.dialog.LoadDialoger
import com.lanvozo.shipper.flutterdelegate.SelectDriverDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.SelectDriverUtils
import com.lanvozo.shipper.utils.ShipmentWaitingDealHelper
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.utils.DataStoreUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState

/**
 * Activity hosting the form; JBaseActivity supplies the page name, viewBinding delegate and
 * status-bar hook that are overridden or called here.
 */
class BulkShipmentActivity : JBaseActivity() {
    /**
     * Binding is inflated lazily through the delegate; onCreate must pass viewBind.root to
     * setContentView before initView touches any child view.
     */
    internal val viewBind by viewBinding(ActivityBulkShipmentBinding::inflate)
    /**
     * Created on first access with this activity as its argument, so it lives as long as the
     * screen.
     */
    internal val mWaitingDealHelper: ShipmentWaitingDealHelper by lazy { ShipmentWaitingDealHelper(this) }
    /**
     * Obtained from ViewModelProvider in onCreate before initView, initData and obser run, because
     * all three read it immediately.
     */
    lateinit var mCreateWholeVM: CreateWholeVM
    lateinit var mLoadingDialoger: LoadDialoger
    /**
     * Built in initView; the startAddressLD and endAddressLD observers push lists into it, so
     * initView has to run before obser registers them.
     */
    lateinit var addressAdapter: AddressAdapter
    /**
     * When set to true by code elsewhere, the next onResume clears it and asks once more for the
     * waiting-deal list.
     */
    var needCheckOnResumee = false
    private var showInfoFee = true
    /**
     * Order matters: view model and binding first, then click wiring, then the initial requests,
     * then observers; LiveData delivers any value already set to a new observer, so values set
     * during initData are still rendered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("货源码发货")
        mCreateWholeVM = ViewModelProvider(this).get(CreateWholeVM::class.java)
        mLoadingDialoger = LoadDialoger(this)
        setContentView(viewBind.root)
        initView()
        initData()
        obser()
    }

    /**
     * Consumes the flag before requesting, so a single return to the screen triggers at most one
     * extra waiting-deal request.
     */
    override fun onResume() {
        super.onResume()
        if (needCheckOnResumee) {
            needCheckOnResumee = false
            mCreateWholeVM.requestWaitingDeal()
        }
    }

    /**
     * Registers every form observer; the pattern throughout is to render the value and, where
     * pricing depends on it, re-post a related LiveData so its own observer recomputes. Remote
     * results are handed to the handler classes through hand or handWithToast.
     */
    private fun obser() {
        mCreateWholeVM.waitingDealValue.observe(this) {
            it.hand(null, WaitingDealListHandler(this))
        }

        mCreateWholeVM.completeTaskResult.observe(this) {
            it.handWithToast(RequestWaitingDealAction(this))
        }
        //配置配置判断
        mCreateWholeVM.setTakePermission.observe(this) {
            // The take-driver-permission result drives the layout, because llCollection visibility
            // in layoutByBulkType depends on it.
            it.hand(null, LayoutByBulkTypeAction(this))
        }
        mCreateWholeVM.configFreightInsurance.observe(this) {
            it.hand(null, InsuranceHintHandler(this))
        }
        mCreateWholeVM.customizeFields.observe(this) {
            it.hand(CustomizeFieldCallback(this), null)
        }
        // 池货类型
        mCreateWholeVM.bulkType.observe(this) {
            // Re-posting bulkPrice to its current value for non-type-3 kinds makes the bulkPrice
            // observer run again, so the price row and bid money are recomputed with the new
            // type's title; layoutByBulkType then swaps the visible sections.
            viewBind.tvModel.text = it.title
            if (it.type != 3) {
                mCreateWholeVM.bulkPrice.value = mCreateWholeVM.bulkPrice.value
            }
            layoutByBulkType()
        }
        mCreateWholeVM.startTimeLD.observe(this) {
            // A null start time clears the row; otherwise only the date and hour are shown, with
            // minutes fixed as "00", e.g. a value at 14:37 renders as the 14:00 slot.
            if (it == null) {
                viewBind.tvSourceTime.text = ""
                return@observe
            }
            viewBind.tvSourceTime.text = DateTimeUtil.getTime(it, "yyyy年MM月dd日 HH:00前")
        }
        mCreateWholeVM.selectCarLengthList.observe(this) { it1 ->
            val length = mCreateWholeVM.filterSelectLength(",")
            val type = mCreateWholeVM.filterSelectCarType(",")
            // Both filters join selections with commas, e.g. types "高栏,平板" and lengths "9.6,13"
            // render as "高栏,平板/9.6,13米"; when both are empty the row is left as it was and keeps
            // its hint.
            if (type.isNotEmpty() || length.isNotEmpty()) {
                viewBind.tvCarinfo.hint = ""
                viewBind.tvCarinfo.text = "$type/${length}米"
            }
        }
        mCreateWholeVM.saveGoodsInfo.observe(this) {
            if (it == null) {
                viewBind.tvThings.text = ""
                return@observe
            }
            // Type 3 labels weight with "趟" and volume with "吨", other types with "吨" and "方";
            // e.g. name sand, weight 30, volume 20 on a non-type-3 order shows "sand,30吨,20方", and
            // an empty volume drops the last part.
            val unit = if (mCreateWholeVM.bulkType.value?.type == 3) "趟" else "吨"
            val unit2 = if (mCreateWholeVM.bulkType.value?.type == 3) "吨" else "方"
            val builder = StringBuilder("${it.name},${it.weight}$unit")
            if (it.volume.isNotEmpty()) {
                builder.append(",")
                builder.append("${it.volume}$unit2")
            }
            viewBind.tvThings.text = builder
            // The goods name is copied into the loss/rise rule and re-posted so the rule row,
            // which starts with that name, stays in step with the goods.
            if (mCreateWholeVM.lossAndUpRule.value != null) {
                val lossAndUpRule = mCreateWholeVM.lossAndUpRule.value
                lossAndUpRule?.name = it.name
                mCreateWholeVM.lossAndUpRule.value = lossAndUpRule
            }
        }
        mCreateWholeVM.startAddressLD.observe(this) {
            addressAdapter.setStartAddress(it)
            // For type 3 the start addresses feed pricing, so an existing price bean is re-posted
            // to rerun getServiceMoney through the mPriceBeanLD observer; nothing happens before a
            // price is entered.
            if (mCreateWholeVM.bulkType.value?.type == 3) {
                val value = mCreateWholeVM.mPriceBeanLD.value
                if (value != null) {
                    mCreateWholeVM.mPriceBeanLD.value = value
                }
            }
        }
        mCreateWholeVM.endAddressLD.observe(this) {
            addressAdapter.setEndAddress(it)
            // Same re-post as for start addresses, so changing unloading points also refreshes the
            // type 3 service money.
            if (mCreateWholeVM.bulkType.value?.type == 3) {
                val value = mCreateWholeVM.mPriceBeanLD.value
                if (value != null) {
                    mCreateWholeVM.mPriceBeanLD.value = value
                }
            }
        }
        mCreateWholeVM.zpPayTime.observe(this) {
            // Reads zpPayTime.value with a non-null assertion rather than the emitted value, so
            // this observer relies on zpPayTime never being posted as null.
            viewBind.tvDays.text = mCreateWholeVM.zpPayTime.value!!.toString().buildPayDay()
        }
        // Every non-null price bean triggers a service money request; its result arrives through
        // mServiceMoneyLD and mCheckServiceMoneyLD below.
        mCreateWholeVM.mPriceBeanLD.observe(this) {
            if (null != it) {
                val daofu = it.daofu?.toDouble()
                val huidanfu = it.huidanfu?.toDouble()
                val youka = it.youka?.toDouble()
                val yufu = it.yufu?.toDouble()
                mCreateWholeVM.getServiceMoney()
            }
        }
        mCreateWholeVM.billingRules.observe(this) {
            viewBind.tvBillingBasis.text = it?.text ?: ""
        }
        mCreateWholeVM.roundingRules.observe(this) {
            viewBind.tvRoundingBasis.text = it?.text ?: ""
        }
        mCreateWholeVM.lossAndUpRule.observe(this) {
            if (it == null) {
                viewBind.tvRule.text = ""
                return@observe
            }
            val str = StringBuilder(it.name)
            // Builds the summary from the name plus the parts whose fields are set, e.g. name
            // "sand" with loss and rise fields filled gives "sand，亏吨、涨吨", with only rise fields
            // gives "sand，涨吨".
            if (!it.lossAllowWeight.isNullOrEmpty() || !it.lossPrice.isNullOrEmpty()) {
                str.append("，亏吨")
            }
            if (!it.upAllowWeight.isNullOrEmpty() || !it.upPrice.isNullOrEmpty()) {
                str.append(if (str.contains("亏吨")) "、" else "，")
                str.append("涨吨")
            }
            viewBind.tvRule.text = str.toString()
        }
        mCreateWholeVM.bulkPrice.observe(this) {
            // With a unit price and an isExtraFreight flag the text is filled later by
            // BidMoneyCallback after getBidMoney returns; without the flag the price and the
            // current type's title are shown directly; an empty or missing price clears the row.
            if (it?.unitPrice != null && it.unitPrice!!.isNotEmpty()) {
                if (it.isExtraFreight != null && it.unitPrice != null) {
                    mCreateWholeVM.getBidMoney(it.isExtraFreight!!, it.unitPrice!!, "")
                } else {
                    viewBind.tvPrace.text = it.unitPrice.toString() + mCreateWholeVM.bulkType.value?.title
                }
            } else {
                viewBind.tvPrace.text = ""
            }
        }

        mCreateWholeVM.mBidMoney.observe(this) {
            it.hand(BidMoneyCallback(this), null)
        }

        mCreateWholeVM.mItemDispatcherBeanLD.observe(this) {
            if (it == null) {
                viewBind.tvDispatcher.text = ""
                return@observe
            }
            viewBind.tvDispatcher.text = it.name
        }
        // A null point info or fixedPoint 2 shows "否"; any other fixedPoint value shows the
        // distance with "km", e.g. "5km".
        mCreateWholeVM.pointInfo.observe(this) {
            if (it == null) {
                viewBind.tvScope.text = "否"
                return@observe
            }
            viewBind.tvScope.text = if (it.fixedPoint == 2) "否" else it.fixedPointDistance + "km"
        }
        // The delete icons only clear the LiveData; the observers below then restore the
        // placeholder text and arrow icon.
        viewBind.imageDelete1.clickWithTrigger {
            mCreateWholeVM.flexibleAgentBean.value = null
        }
        viewBind.imageDelete2.clickWithTrigger {
            mCreateWholeVM.mDriverBean.value = null
        }
        mCreateWholeVM.flexibleAgentBean.observe(this) {
            // Null shows the placeholder with the arrow; a selected agent shows the name, the type
            // icon and the delete icon instead of the arrow.
            if (it == null) {
                viewBind.tvType1.text = "指派经纪人"
                viewBind.imageType1.visibility = View.GONE
                viewBind.imageArrow1.visibility = View.VISIBLE
                viewBind.imageDelete1.visibility = View.GONE
            } else {
                viewBind.imageType1.visibility = View.VISIBLE
                viewBind.imageArrow1.visibility = View.GONE
                viewBind.imageDelete1.visibility = View.VISIBLE
                viewBind.tvType1.text = it.realname.toString()
            }
        }
        mCreateWholeVM.mDriverBean.observe(this) {
            // Mirrors the agent row for the collecting driver: placeholder and arrow when empty,
            // name and delete icon when chosen.
            if (it == null) {
                viewBind.tvSelectInfo.text = "指派代收人"
                viewBind.imageType2.visibility = View.GONE
                viewBind.imageArrow2.visibility = View.VISIBLE
                viewBind.imageDelete2.visibility = View.GONE
            } else {
                viewBind.imageType2.visibility = View.VISIBLE
                viewBind.imageArrow2.visibility = View.GONE
                viewBind.imageDelete2.visibility = View.VISIBLE
                viewBind.tvSelectInfo.text = it.realname.toString()
            }
        }
        //备注
        mCreateWholeVM.cargoSourceRemark.observe(this) {
            // The TextWatcher on etRemark writes every edit into this LiveData, so without the
            // comparison each edit would call setText, fire the watcher again and loop, besides
            // resetting the cursor.
            if (it != viewBind.etRemark.text?.toString()) {
                viewBind.etRemark.setText(it ?: "")
            }
        }
        mCreateWholeVM.needReceipt.observe(this) {
            // The switches, checkboxes and their listeners use 1 for on and 2 for off; setting the
            // same checked state again does not notify the listener, which stops the two from
            // echoing each other.
            viewBind.swHuidan.isChecked = (it == 1)
            // 免佣单需要减去
            if (mCreateWholeVM.bulkType.value?.type == 3) {
                val mPriceBean = mCreateWholeVM.mPriceBeanLD.value
                if (mPriceBean != null) {
                    mPriceBean.huidanfu = null
                    mCreateWholeVM.mPriceBeanLD.value = mPriceBean
                }
            }
        }
        mCreateWholeVM.onlyFamiliarCar.observe(this) {
            viewBind.swShuche.isChecked = (it == 1)
        }
        mCreateWholeVM.needLoadPic.observe(this) {
            viewBind.cbUpPound.isChecked = (it == 1)
        }
        mCreateWholeVM.needUnloadPic.observe(this) {
            viewBind.cbDownPound.isChecked = (it == 1)
        }
        // Only failures are surfaced, as a short toast with the exception message; success and
        // loading do nothing beyond the defaults.
        mCreateWholeVM.mCheckServiceMoneyLD.observe(this) {
            if (it == null) return@observe
            it.hand(object : RemoteDataCall<Any?> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: Any?) {}

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                }
            }, null)
        }
        mCreateWholeVM.mServiceMoneyLD.observe(this) {
            it.hand(ServiceMoneyHand(this), null)
        }

        mCreateWholeVM.mPreDistanceBeanLD.observe(this) {
            it.hand(null, PreDistanceHand(this))
        }

        mCreateWholeVM.mBulkSourceAgainBean.observe(this) {
            it.hand(null, BulkSourceAgainAction(this))
        }
        // pckPrice and insuranceResult both write tvInsurance, so the row shows whichever was
        // posted last; here the text is the premium total from the CalculateBean half of the pair,
        // or empty when absent.
        mCreateWholeVM.pckPrice.observe(this) { info ->
            viewBind.tvInsurance.text = info?.second?.premiumAmountTotal?.let {
                "￥${info.second?.premiumAmountTotal}"
            } ?: ""
        }
        mCreateWholeVM.insuranceResult.observe(this) {
            if (it == null) {
                viewBind.tvInsurance.text = ""
            } else {
                viewBind.tvInsurance.text = if (!it.showMoneyStr.isNullOrEmpty()) {
                    "￥${it.showMoneyStr}"
                } else ""
            }
        }
        //配置项:查询最大控货提示
        mCreateWholeVM.configMaxDayNotice.observe(this) {
            // The notice row is shown only when the config returned a non-empty value, and that
            // value is used as the text.
            if (it?.data == null || it.data?.value.isNullOrEmpty()) {
                viewBind.linearMaxDayNotice.visibility = View.GONE
            } else {
                viewBind.linearMaxDayNotice.visibility = View.VISIBLE
                viewBind.tvMaxDayNotice.text = it.data?.value ?: ""
            }
        }
    }

    /**
     * Appends the day unit, e.g. "7" becomes "7天".
     */
    private fun String.buildPayDay() = this + "天"
    /**
     * Fires all default, config and permission requests first, then applies the reorder numbers
     * and the bulk type from the launch intent; results are rendered by the observers that obser
     * registers afterwards.
     */
    private fun initData() {
        mCreateWholeVM.requestWaitingDeal()
        mCreateWholeVM.bulkDef()
        mCreateWholeVM.getcarInfo()
        mCreateWholeVM.requestMaxPaymentPromiseDays()
        mCreateWholeVM.preOrder()
        mCreateWholeVM.requestSetTakePermission()
        mCreateWholeVM.requestCustomField()
        mCreateWholeVM.requestConfigChargebacks()
        mCreateWholeVM.requestConfigChargebacksReasons()
        mCreateWholeVM.requestConfigFreightInsurance()
        mCreateWholeVM.requestConfigDiscount()
        mCreateWholeVM.requestInsuranceTypeConfig()
        mCreateWholeVM.requestConfigMaxDayNotice()
        mCreateWholeVM.requestMaxPaymentPromiseDays()
        mCreateWholeVM.requestConfigDriverCanBearsPremium()

        // 再来一单传进来的
        val sourceNumber = intent.getStringExtra("sourceNumber")
        // A source number or order number means the form is refilled from an earlier shipment; the
        // results arrive through mBulkSourceAgainBean.
        if (null != sourceNumber) {
            mCreateWholeVM.bulkSourceAgainWithNumber(sourceNumber)
        }
        val orderNumber = intent.getStringExtra("orderNumber")
        if (null != orderNumber) {
            mCreateWholeVM.bulkSourceAgainWithOrder(orderNumber)
        }
        val bulkType = intent.getParcelableExtra<BulkType?>("bulkType")
        // An explicit bulk type from the caller always wins; otherwise, only for a fresh form with
        // neither number, the stored "bulk_default" is used, and when it is absent (-1) type 3 is
        // set and the type picker is opened. With a number but no type, the type is left unset
        // here.
        if (null != bulkType) {
            mCreateWholeVM.bulkType.value = bulkType
        } else {
            if (sourceNumber.isNullOrEmpty() && orderNumber.isNullOrEmpty()) {
                (DataStoreUtils.getInstance().getDataBlocking("bulk_default", -1)).toInt()
                    .let {
                        if (it != -1) {
                            mCreateWholeVM.bulkType.value = BulkType.createPayType(it)
                        } else {
                            mCreateWholeVM.bulkType.value = BulkType.createPayType(3)
                            showBulkTypeDialog()
                        }
                    }
            }
        }
        // Called after the bulk type is chosen because the agreement text and its links depend on
        // whether the type is 3.
        buildAgreementStr()
    }

    /**
     * Makes the agreement sentence clickable: the prefix is 13 characters, so characters 13 to 23
     * are the transport agreement title, and for non-type-3 kinds the remaining title from 23 to
     * the end links to the disclaimer page.
     */
    private fun buildAgreementStr() {
        val string =
            if (mCreateWholeVM.bulkType.value?.type == 3) "确认下单表示您已阅读并同意《货物运输交易协议》"
            else "确认下单表示您已阅读并同意《货物运输交易协议》《免责申明》"
        val clickableSpan = SpannableStringBuilder(string)

        val context = this
        clickableSpan.setSpan(
            MyClickSpan(context, object : MyClickSpan.ClickListener {
                override fun click() {
                    //点击事件
                    val str =
                        if (mCreateWholeVM.bulkType.value?.type == 3) BaseStringConstant.PROTOCOL_YS_URL
                        else BaseStringConstant.BULK_PROTOCOL_YS_URL
                    startActivity(
                        WebViewActivity.getIntent(
                            context,
                            WebViewParam().apply {
                                setUrl(str)
                                setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
                            }
                        )
                    )
                }
            }), 13, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Type 3 text is 23 characters long, so 22 > 23 fails and only one link exists; the longer
        // text is 29 characters, 28 > 23 passes, and the second span covers 23 to 29.
        if (string.length - 1 > 23) {
            clickableSpan.setSpan(
                MyClickSpan(context, object : MyClickSpan.ClickListener {
                    override fun click() {
                        //点击事件
                        startActivity(
                            WebViewActivity.getIntent(
                                context,
                                WebViewParam().apply {
                                    setUrl(BaseStringConstant.PROTOCOL_MZ_URL)
                                    setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
                                }
                            )
                        )
                    }
                }), 23, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBind.tvXY.text = clickableSpan
        // LinkMovementMethod is what routes taps on the spans to MyClickSpan; without it the text
        // renders but the links do nothing.
        viewBind.tvXY.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 根据池货类型调整布局
     */
    internal fun layoutByBulkType() {
        // Type 3 hides the loss/rise rule, billing and rounding rows, the tag and the pound-slip
        // options and reshapes the card corners; both branches keep linearEconomic hidden and show
        // llCollection only when the take-driver permission flag is 1.
        if (mCreateWholeVM.bulkType.value?.type == 3) {
            viewBind.goodsCarInfo.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_all_10)
            viewBind.llRule.visibility = View.GONE
            viewBind.dispatchsDaysInfo.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_top_fff)
            viewBind.basisContentGroup.visibility = View.GONE
            viewBind.viewTag.visibility = View.GONE
            viewBind.orderLimitContent.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_bottom_fff)
            viewBind.poundContent.visibility = View.GONE //'上磅单'、'下磅单'
            viewBind.linearLayout.visibility = View.VISIBLE
            viewBind.linearEconomic.visibility = View.GONE
            viewBind.llCollection.visibility =
                if (mCreateWholeVM.setTakePermission.value?.data?.isSetTakeDriverPermission == 1) View.VISIBLE else View.GONE
        } else {
            viewBind.goodsCarInfo.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_top_fff)
            viewBind.llRule.visibility = View.VISIBLE
            viewBind.dispatchsDaysInfo.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_all_10)
            viewBind.basisContentGroup.visibility = View.VISIBLE
            viewBind.viewTag.visibility = View.VISIBLE
            viewBind.orderLimitContent.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_top_fff)
            viewBind.poundContent.visibility = View.VISIBLE
            viewBind.linearLayout.visibility = View.VISIBLE
            viewBind.linearEconomic.visibility = View.GONE
            viewBind.llCollection.visibility =
                if (mCreateWholeVM.setTakePermission.value?.data?.isSetTakeDriverPermission == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Wires every click to a picker or sub-screen; each picker writes its result into the view
     * model and the matching observer repaints the row.
     */
    private fun initView() {
        viewBind.toolbar.setNavigationOnClickListener { finish() }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.addItemDecoration(AddressItemDecoration(ScreenUtils.dip2px(this, 10f)))
        addressAdapter = AddressAdapter()
        // Set before the adapter is attached, with item spacing of 10dp converted to pixels.
        addressAdapter.needMoreAddress = false
        viewBind.recyclerView.adapter = addressAdapter
        viewBind.tvModel.clickWithTrigger {
            showBulkTypeDialog()
        }
        viewBind.llSourceTime.clickWithTrigger {
            showStartTimeDialog()
        }
        // Sends a tracking event tagged with this page as source, then opens the delivery-strategy
        // web page under the configured base URL.
        viewBind.llCodeRaiders.clickWithTrigger {
            //埋点统计
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "postBanner_Click",
                mutableMapOf("source" to "货源码发货页")
            )
            val intent = WebViewActivity.getIntent(
                this,
                WebViewParam().apply {
                    setUrl(BaseStringConstant.getBaseUrl() + "#/deliveryStrategy")
                    setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
                }
            )
            startActivity(intent)
        }
        viewBind.linearInsurance.clickWithTrigger {
            // The insurance picker needs complete addresses and a chosen pay type first; each
            // check shows its own toast when it fails.
            if (!checkAddress()) return@clickWithTrigger
            if (!checkPayType()) return@clickWithTrigger
            showInsuranceDialog()
        }
        viewBind.linearCustomize.clickWithTrigger { showCustomizeDialog() }
        addressAdapter.mOnItemViewClick = object : AddressAdapter.OnItemViewClick {
            override fun onClick(view: View, position: Int) {
                // Rows before divideIndex are start addresses at the same index; later rows map to
                // end address position - divideIndex - 1, e.g. with divideIndex 2, row 3 edits end
                // address 0, so one row sits between the two groups.
                val divideIndex = addressAdapter.divideIndex()
                if (position < divideIndex) {
                    // Opens the editor with mode 2 for a loading address; on RESULT_OK the
                    // returned "addressBean" replaces or adds the start address at that index.
                    WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@BulkShipmentActivity,
                        2,
                        mCreateWholeVM.startAddressLD.value!!.get(position)
                    )
                        .let {
                            SimpResult.getInstance().startActivityForResult(
                                this@BulkShipmentActivity,
                                it
                            ) { result: Int, data: Intent? ->
                                if (Activity.RESULT_OK == result) {
                                    val addressBean: AddressBean? =
                                        data!!.getParcelableExtra("addressBean")
                                    mCreateWholeVM.setOrAddStartAddress(addressBean!!, position)
                                }
                            }
                        }
                } else {
                    // Mode 3 edits an unloading address using the shifted index; the result goes
                    // back through setOrAddEndAddress with the same index.
                    WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@BulkShipmentActivity,
                        3,
                        mCreateWholeVM.endAddressLD.value!![position - divideIndex - 1]
                    ).let {
                        SimpResult.getInstance().startActivityForResult(
                            this@BulkShipmentActivity,
                            it
                        ) { result: Int, data: Intent? ->
                            if (Activity.RESULT_OK == result) {
                                val addressBean: AddressBean? =
                                    data!!.getParcelableExtra("addressBean")
                                mCreateWholeVM.setOrAddEndAddress(
                                    addressBean!!,
                                    position - divideIndex - 1
                                )
                            }
                        }
                    }
                }
            }

            // Handles buttons inside a row: add opens the address-type dialog, the list button
            // picks from saved addresses, and delete removes an address by the adapter's own index
            // mapping.
            override fun onChildClick(view: View, position: Int) {
                when (view.id) {
                    R.id.iv_add -> {
                        val fragment = AddAddressDialog()
                        fragment.onTypeSelectListener = 
                            TypeSelectAddressListener(
                                this@BulkShipmentActivity
                            )
                        
                        fragment.show(supportFragmentManager, "")
                    }
                    R.id.tv_address_list -> {
                        val intent = Intent(
                            this@BulkShipmentActivity,
                            WholeAddressActivity::class.java
                        )
                        intent.putExtra("select_address_type", true)
                        SimpResult.getInstance().startActivityForResult(
                            this@BulkShipmentActivity,
                            intent
                        ) { resultCode: Int, data1: Intent? ->
                            if (Activity.RESULT_OK == resultCode) {
                                // The divide index is read again when the result arrives, and the
                                // saved WholeAddress is converted to an AddressBean before being
                                // stored with the same start or end index mapping as a row click.
                                val divideIndex = addressAdapter.divideIndex()
                                if (position < divideIndex) {
                                    val wholeAddress: WholeAddress? =
                                        data1!!.getParcelableExtra("select_address")
                                    mCreateWholeVM.setOrAddStartAddress(
                                        wholeAddress!!.toAddressBean(),
                                        position
                                    )
                                } else {
                                    val wholeAddress: WholeAddress? =
                                        data1!!.getParcelableExtra("select_address")
                                    mCreateWholeVM.setOrAddEndAddress(
                                        wholeAddress!!.toAddressBean(),
                                        position - divideIndex - 1
                                    )
                                }
                            }
                        }
                    }
                    R.id.iv_delete -> {
                        // Deletion passes true for a start address and false for an end address
                        // and lets getAddressIndex turn the row into a list index.
                        if (position < addressAdapter.divideIndex()) {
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
                }
            }
        }

        viewBind.tvThings.clickWithTrigger {
            // Goods info needs complete addresses and a start time; a missing time opens the time
            // picker instead of the goods dialog.
            if (!checkAddress()) return@clickWithTrigger
            if (mCreateWholeVM.startTimeLD.value == null) {
                showStartTimeDialog()
                ToastUtils.showShort("请选择货源有效期")
                return@clickWithTrigger
            }
            showWholeGoodsInfoDialog()
        }

        viewBind.tvCarinfo.clickWithTrigger { showCarInfoDialog() }
        viewBind.tvDays.clickWithTrigger { showPayDaysDialog() }
        // Both rule rows share showRulesDialog; the LiveData passed in is the one the choice is
        // written to.
        viewBind.tvBillingBasis.clickWithTrigger {
            showRulesDialog(
                BulkLimitRules.billingBasisRules().toMutableList(),
                mCreateWholeVM.billingRules,
                "结算依据"
            )
        }
        viewBind.tvRoundingBasis.clickWithTrigger {
            showRulesDialog(
                BulkLimitRules.roundingBasisRules().toMutableList(),
                mCreateWholeVM.roundingRules,
                "取整规则"
            )
        }
        viewBind.llRule.clickWithTrigger { showLossAndRiseRuleDialog() }
        viewBind.tvPrace.clickWithTrigger { showPriceDialog() }
        viewBind.tvScope.clickWithTrigger { showDistanceDialog() }
        viewBind.tvDispatcher.clickWithTrigger { showDispatcherDialog() }
        viewBind.swShuche.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.onlyFamiliarCar.value = if (isChecked) 1 else 2
        }
        viewBind.cbUpPound.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.needLoadPic.value = if (isChecked) 1 else 2
        }
        viewBind.cbDownPound.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.needUnloadPic.value = if (isChecked) 1 else 2
        }
        viewBind.swHuidan.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.needReceipt.value = if (isChecked) 1 else 2
        }
        //选择指派经纪人
        viewBind.linearEconomic.clickWithTrigger {
            // Opens the Flutter agent picker; the result replaces flexibleAgentBean.
            startSelectEconomic()
        }
        //选择指派代收人
        viewBind.llCollection.clickWithTrigger {
            // Opens the Flutter driver picker; the result replaces mDriverBean.
            startSelectDrivers()
        }
        //备注
        viewBind.etRemark.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged is used, so the LiveData always holds the full remark text, or
            // null when the Editable is null.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mCreateWholeVM.cargoSourceRemark.value = s?.toString()
            }
        })
        // Address checks run before the rest so the address toasts come first; createOrder runs
        // only when both pass.
        viewBind.btnSubmit.clickWithTrigger { // 提交
            if (!checkAddress()) return@clickWithTrigger
            if (!checkOther()) return@clickWithTrigger

            createOrder()
        }
    }

    /**
     * 提交下单
     */
    private fun createOrder() {
        // Logs the confirm event, then observes the LiveData returned by bulkSubmit and hands each
        // submit result to OrderCreateCallback.
        BuriedStatisticsManager.getInstance().sendEventObj(
            this,
            "deliverConfirm_Click",
            mutableMapOf(
                "source" to "货源码发货页"
            )
        )

        mCreateWholeVM.bulkSubmit().observe(this) {
            it.hand(OrderCreateCallback(this), null)
        }
    }

    /**
     * 选择池货类型
     */
    private fun showBulkTypeDialog() {
        // Preselects the current type; switching into type 3 clears form data with
        // clearBulkInfo(1), switching out of type 3 clears with clearBulkInfo(2), and a change
        // between two non-type-3 kinds clears nothing.
        BulkTypeDialog().apply {
            checkType = mCreateWholeVM.bulkType.value
            onBulkChooseListener = object : BulkChooseListener {
                override fun onBulkChoose(bulkType: BulkType) {
                    if (mCreateWholeVM.bulkType.value?.type != bulkType.type) {
                        if (bulkType.type == 3) {
                            mCreateWholeVM.clearBulkInfo(1)
                        } else {
                            if (mCreateWholeVM.bulkType.value?.type == 3) {
                                mCreateWholeVM.clearBulkInfo(2)
                            }
                        }
                    }
                    // The type is re-posted even when unchanged, and the agreement text is rebuilt
                    // so its links match the type.
                    mCreateWholeVM.bulkType.value = bulkType
                    buildAgreementStr()
                }
            }
        }.show(supportFragmentManager, "bulk")
    }


    /**
     *跳转指派司机
     */
    private fun startSelectDrivers() {
        // The source number is read from the activity's launch intent; this happens before the
        // local val named intent is declared, so it does not refer to the Flutter intent built
        // below.
        val params =
            SelectDriverUtils().dealParma(null, mCreateWholeVM.mDriverBean.value, true, null,
                intent.getStringExtra("sourceNumber"))
        val routeName = "native/module.ui/ui/order/assign_driver/assign_driver_page"
        val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(routeName)
            .addParam(
                Bundle().apply {
                    putString("content", params)
                }
            ).build(this)
        // On RESULT_OK the returned "otherDriverBean" is stored as is, so a result without that
        // extra clears the current driver.
        SimpResult.getInstance().startActivityForResult(this, intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                val otherDriverBean = data?.getParcelableExtra<DriverBean?>("otherDriverBean")
                mCreateWholeVM.mDriverBean.value = otherDriverBean
            }
        }
    }

    /**
     * 指派
     */
    private fun startSelectEconomic() {
        // The current agent is passed under "selectDriver" with "isSelectAgent" true, and the
        // picked agent is read back under the same key.
        val bundle = Bundle()
        mCreateWholeVM.flexibleAgentBean.value?.let {
            bundle.putParcelable("selectDriver", it)
        }
        bundle.putBoolean("isSelectAgent", true)
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/select_agent_page")
            .addAttachParam(bundle)
            .addActivityDelegate(SelectDriverDelegate::class.java)
            .build(this)
        SimpResult.getInstance().startActivityForResult(this, intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                val selectDriverBeans =
                    data?.getParcelableExtra<DriverBean?>("selectDriver")
                mCreateWholeVM.flexibleAgentBean.value = selectDriverBeans
            }
        }
    }

    /**
     * For type 3 it returns only when a max-days value exists and is empty; for other types it
     * returns when the source config is missing. The cap comes from the vehicle or ton config
     * field, or 30 when that field is null.
     */
    @SuppressLint("SetTextI18n")
    private fun showPayDaysDialog() {
        if (mCreateWholeVM.bulkType.value?.type == 3) {
            val value = mCreateWholeVM.maxDays.value?.data?.value
            if (value != null && value.isEmpty()) return
        } else {
            if (mCreateWholeVM.bulkSourceConfig.value?.data == null) return
        }

        val maxDay = if (mCreateWholeVM.bulkType.value?.type == 3) {
            mCreateWholeVM.bulkSourceConfig.value?.data?.vehicleMaxPaymentPromiseDays
        } else {
            mCreateWholeVM.bulkSourceConfig.value?.data?.tonMaxPaymentPromiseDays
        } ?: 30

        // Options run from 1 to maxDay, so the preselected index is day - 1, e.g. a stored 7 days
        // selects index 6; zpPayTime must be non-null here because of the assertion.
        val selectDialog = NormalSelectDialog().apply {
            setTitle("货到付款期限(天)")
            val option = ArrayList<String>()
            var needSelectPos = 0
            (1..maxDay).forEachIndexed { index, day ->
                option.add("${day}")
                if (day == mCreateWholeVM.zpPayTime.value!!) {
                    needSelectPos = index
                    currentItem1 = needSelectPos
                }
            }
            options1 = option
            onSelectListener = object : SelectListener {
                override fun onSelectListener(position1: Int, position2: Int, time: Date?) {
                    mCreateWholeVM.setPayTime(option[position1].toInt()) //默认天
                }
            }
        }
        selectDialog.show(supportFragmentManager, "")
    }

    /**
     * Preselects the entry whose text matches the current rule's text and lets RuleSelectListener
     * write the chosen rule into the given LiveData.
     */
    private fun showRulesDialog(
        ruleList: MutableList<BulkRule>,
        value: MutableLiveData<BulkRule>,
        title: String
    ) {
        val selectDialog = NormalSelectDialog().apply {
            setTitle(title)
            val list = ArrayList<String>()
            ruleList.forEachIndexed { index, bulkRule ->
                list.add(bulkRule.text)
                if (bulkRule.text == value.value?.text) {
                    currentItem1 = index
                }
            }
            options1 = list
            onSelectListener = 
                RuleSelectListener(value, ruleList)
            
        }
        selectDialog.show(supportFragmentManager, "")
    }

    /**
     *  应价
     */
    private fun showPriceDialog() {
        // Pricing needs goods info, complete addresses and both chargeback configs; each missing
        // part opens the related dialog or shows a toast and stops.
        if (mCreateWholeVM.saveGoodsInfo.value == null) {
            showWholeGoodsInfoDialog()
            ToastUtils.showShort("请填写货物信息")
            return
        }
        if (!checkAddress()) return
        if (mCreateWholeVM.configChargeBacksInsurance.value?.data?.value.isNullOrEmpty()) {
            ToastUtils.showShort("后台配置查询失败")
            return
        }
        if (mCreateWholeVM.configChargeBacksReasonsInsurance.value?.data?.value.isNullOrEmpty()) {
            ToastUtils.showShort("后台配置查询失败")
            return
        }
        // Type 3 uses PriceDialog with the goods volume as its count (0.0 when it is not a number)
        // and the chargeback amount as a BigDecimal; the result goes to mPriceBeanLD, whose
        // observer requests the service money.
        if (mCreateWholeVM.bulkType.value?.type == 3) {
            val price = mCreateWholeVM.saveGoodsInfo.value!!.volume.toDoubleOrNull() ?: 0.0
            PriceDialog(
                this,
                computeByDun = true,
                dunNumber = price,
                mcreateWholeVM = mCreateWholeVM
            ).apply {
                setTitle("每趟运费")
                mPriceBean = mCreateWholeVM.mPriceBeanLD.value
                isShowHuidan = mCreateWholeVM.needReceipt.value == 1
                isShowInfoFee = false
                // Extra freight is hidden only when the pay type is 2.
                isShowExtraFreight = !(mCreateWholeVM.payType.value?.type == 2)
                configChargeBacks = 
                    mCreateWholeVM.configChargeBacksInsurance.value!!.data!!.value!!.toBigDecimal()
                
                // The reason config is a comma-separated list, e.g. "a,b" gives two selectable
                // reasons.
                configChargeBacksReasons = 
                    mCreateWholeVM.configChargeBacksReasonsInsurance.value!!.data!!.value!!.split(
                        ","
                    ).toMutableList()
                
                callBack = object :
                    CallBack<PriceDialog.PriceBean> {
                    override fun call(t: PriceDialog.PriceBean) {
                        mCreateWholeVM.mPriceBeanLD.value = t
                    }
                }
            }.show(supportFragmentManager, "price")
        } else {
            // Other types use InfoPriceDialog seeded with the current bulkPrice and type; its
            // result goes to bulkPrice, whose observer requests bid money or shows the price
            // directly.
            InfoPriceDialog().apply {
                isShowHuidan = mCreateWholeVM.needReceipt.value == 1
                mPriceBean = mCreateWholeVM.bulkPrice.value
                bulkType = mCreateWholeVM.bulkType.value
                configChargeBacksReasons = 
                    mCreateWholeVM.configChargeBacksReasonsInsurance.value!!.data!!.value!!.split(
                        ","
                    ).toMutableList()
                
                callBack = object : CallBack<BulkPrice> {
                    override fun call(t: BulkPrice) {
                        mCreateWholeVM.bulkPrice.value = t
                    }
                }
            }.show(supportFragmentManager, "info")
        }
    }

    /**
     * 车型车长
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showCarInfoDialog() {
        // When the car list is not loaded yet it is requested and the dialog opens from
        // carObserver once it arrives; removing before observing keeps at most one registration of
        // the same observer.
        if (mCreateWholeVM.carLengthList.value == null) {
            mCreateWholeVM.getcarInfo()
            mCreateWholeVM.carLengthList.removeObserver(carObserver)
            mCreateWholeVM.carLengthList.observe(this, carObserver)
        } else {
            carObserver.onChanged(mCreateWholeVM.carLengthList.value!!)
        }
    }

    /**
     * Opens the car type and length dialog each time the car list LiveData it observes emits.
     */
    var carObserver = Observer<MutableList<MultipleAndMore>> {
        CarTypeAndLengthDialog().show(supportFragmentManager, "")
    }

    /**
     *货物信息
     */
    private fun showWholeGoodsInfoDialog() {
        WholeGoodsInfo().show(supportFragmentManager, "")
    }

    /**
     * 货源有效期
     */
    private fun showStartTimeDialog() {
        // Selectable range runs from now to two years ahead, preselected with the current start
        // time; the choice is written to startTimeLD.
        val startDate: Calendar = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 2)
        ExpirationDateSelectDialog().apply {
            setTitle("货源有效期")
            isTimeDialog = true
            showYears = true
            selectedDate = mCreateWholeVM.startTimeLD.value
            startTime = startDate.time
            endTime = endDate.time
            onSelectListener = object : ExpirationDateSelectDialog.SelectListener {
                override fun onSelectListener(position1: Int, position2: Int, time: Date?) {
                    mCreateWholeVM.startTimeLD.value = time
                }
            }
        }.show(supportFragmentManager, "")
    }

    /**
     *  亏吨涨吨
     */
    private fun showLossAndRiseRuleDialog() {
        // The rule dialog takes the goods name, so goods info must be filled first.
        if (mCreateWholeVM.saveGoodsInfo.value == null) {
            ToastUtils.showShort("请填写货物信息")
            return
        }
        LossAndRiseRuleInfo(mCreateWholeVM.saveGoodsInfo.value!!.name).show(
            supportFragmentManager,
            "loss"
        )
    }


    /**
     *  定点距离
     */
    private fun showDistanceDialog() {
        FixedPointOrderDialog().show(supportFragmentManager, "distance")
    }

    /**
     *  调度员
     */
    private fun showDispatcherDialog() {
        // Preselects the current dispatcher, if any, and stores the picked one; type is set to 2
        // for this screen.
        DispatcherDialogNew().apply {
            mCreateWholeVM.mItemDispatcherBeanLD.value?.let {
                setItemDispatcherBean(it)
            }
            type = 2
            callBack = object : CallBack<ItemDispatcherBean> {
                override fun call(t: ItemDispatcherBean) {
                    mCreateWholeVM.mItemDispatcherBeanLD.value = t
                }
            }
        }.show(supportFragmentManager, "dispatcher")
    }

    /**
     * Runs ordered checks and stops at the first failure, usually opening the dialog that fixes it
     * plus a toast: start time, goods, car type and length, dispatcher, billing and rounding rules
     * (non-type-3 only), price, insurance, required custom fields, the agreement checkbox and the
     * type 3 premium-payer rule.
     */
    private fun checkOther(): Boolean {
        if (mCreateWholeVM.startTimeLD.value == null) {
            showStartTimeDialog()
            ToastUtils.showShort("请选择货源有效期")
            return false
        }

        if (mCreateWholeVM.saveGoodsInfo.value == null) {
            showWholeGoodsInfoDialog()
            ToastUtils.showShort("请填写货物信息")
            return false
        }
        val selectCarLengthList = mCreateWholeVM.selectCarLengthList.value
        val selectCarTypeList = mCreateWholeVM.selectCarTypeList
        // Fails when no length is chosen or the type list is empty; both must have at least one
        // selection.
        if (selectCarLengthList == null || selectCarLengthList.isEmpty() || selectCarTypeList.isEmpty()) {
            showCarInfoDialog()
            ToastUtils.showShort("请选择车型车长")
            return false
        }

        if (mCreateWholeVM.mItemDispatcherBeanLD.value == null) {
            showDispatcherDialog()
            ToastUtils.showShort("请选择调度员")
            return false
        }
        // === 非免佣 ===
        if (mCreateWholeVM.bulkType.value?.type != 3) {
            if (mCreateWholeVM.billingRules.value == null) {
                showRulesDialog(
                    BulkLimitRules.billingBasisRules().toMutableList(),
                    mCreateWholeVM.billingRules,
                    "结算依据"
                )
                ToastUtils.showShort("请选择结算依据")
                return false
            }
            if (mCreateWholeVM.roundingRules.value == null) {
                showRulesDialog(
                    BulkLimitRules.roundingBasisRules().toMutableList(),
                    mCreateWholeVM.roundingRules,
                    "取整规则"
                )
                ToastUtils.showShort("请选择取整规则")
                return false
            }
        } // === end ===

        // === 是否应价 ===
        if (mCreateWholeVM.bulkType.value?.type == 3) {
            // The price holder checked depends on the type: mPriceBeanLD for type 3, bulkPrice
            // otherwise.
            if (mCreateWholeVM.mPriceBeanLD.value == null) {
                showPriceDialog()
                ToastUtils.showShort("请输入您的出价")
                return false
            }
        } else {
            if (mCreateWholeVM.bulkPrice.value == null) {
                showPriceDialog()
                ToastUtils.showShort("请输入您的出价")
                return false
            }
        }
        // === end ===

        // === 是否购买了保险 ===
        val isInductive = mCreateWholeVM.configFreightInsurance.value?.data?.value?.toIntOrNull() ?: 2
        // Insurance is required only when the config value parses to 1; a missing or non-numeric
        // value counts as 2. Type 3 needs an insuranceResult, other types need a price in the
        // pckPrice pair.
        if (isInductive == 1) {
            if (mCreateWholeVM.bulkType.value?.type == 3) {
                if (mCreateWholeVM.insuranceResult.value == null) {
                    showInsuranceDialog()
                    ToastUtils.showShort("请购买货损保障否则无法发货")
                    return false
                }
            } else {
                if (mCreateWholeVM.pckPrice.value?.first == null) {
                    showInsuranceDialog()
                    ToastUtils.showShort("请购买货损保障否则无法发货")
                    return false
                }
            }
        }
        // === end ===

        // === 自定义字段是否必填 ===
        if (mCreateWholeVM.customizeFields.value?.data != null && mCreateWholeVM.customizeFields.value!!.data!!.isNotEmpty()) {
            // Every field is scanned, so lackStr ends up with the last required field that has no
            // value, e.g. two empty required fields A then B report B.
            var needCheck = false
            var lackStr = ""
            mCreateWholeVM.customizeFields.value!!.data?.forEach { data ->
                // 1必填且未填
                if (data.required == 1 && data.fieldValue.isNullOrEmpty()) {
                    lackStr = data.field ?: ""
                    needCheck = true
                }
            }
            if (needCheck) {
                ToastUtils.showLong("请输入自定义字段：" + lackStr)
                return false
            }
        }
        // === end ===

        if (!viewBind.checkbox.isChecked) {
            // Submission is blocked until the agreement checkbox is ticked.
            ToastUtils.showShort("未同意云帆承运条款")
            return false
        }

        // === 不能保险 ===
        if (mCreateWholeVM.bulkType.value?.type == 3) {
            // Only for type 3 and a comma-separated config: if its first item is "1", an insurance
            // result with payerType 12 blocks submission. A config without a comma skips this
            // check.
            mCreateWholeVM.configDriverCanBearsPremium.value?.data?.value?.let {
                if (it.contains(",")) {
                    if (mCreateWholeVM.configDriverCanBearsPremium.value?.data?.value?.split(",")
                            ?.get(0) == "1"
                    ) {
                        if (mCreateWholeVM.insuranceResult.value?.payerType == 12) {
                            ToastUtils.showShort("当前业务公司不支持司机承担保障费")
                            return false
                        }
                    }
                }
            }
        }
        // === end ===
        return true
    }

    /**
     * Both address lists are asserted non-null; any loading entry with an empty adCode fails
     * first, then any unloading entry, each with its own toast.
     */
    private fun checkAddress(): Boolean {
        val mStartAddressList = mCreateWholeVM.startAddressLD.value!!
        val mEndAddressList = mCreateWholeVM.endAddressLD.value!!

        mStartAddressList.forEach {
            if (it.adCode.isNullOrEmpty()) {
                ToastUtils.showShort("请补全装货信息")
                return false
            }
        }
        mEndAddressList.forEach {
            if (it.adCode.isNullOrEmpty()) {
                ToastUtils.showShort("请补全卸货信息")
                return false
            }
        }
        return true
    }

    /**
     * 是否调保险
     */
    private fun showInsuranceDialog() {
        // 可用险种含20时去掉10
        var availablePolicyType = mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType
        // When the available types contain "20", "10" is removed, e.g. "10,20,30" becomes "20,30";
        // the match is a plain substring check on the whole string.
        if (mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType?.contains("20") == true) {
            val strLists =
                mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType?.split(",")
            val list = strLists?.filter { it != "10" }
            if (list != null) {
                availablePolicyType =
                    list.joinToString(",")
            }
        }
        // 免佣单展示新险种
        if (mCreateWholeVM.bulkType.value?.type == 3) {
            // Type 3 needs a non-empty config containing "10" or "20" and an entered price;
            // otherwise a toast or the price dialog is shown and no insurance dialog opens.
            if (mCreateWholeVM.insuranceTypeConfig.value?.data == null || mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType.isNullOrEmpty()
                || (!mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType!!.contains("10")
                        && !mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType!!.contains(
                    "20"
                ))
            ) {
                ToastUtils.showLong("抱歉，您暂无可用的保险服务，详情可咨询云帆客服400-000-0000")
                return
            }
            if (mCreateWholeVM.mPriceBeanLD.value == null) {
                showPriceDialog()
                ToastUtils.showShort("请输入您的出价")
                return
            }
            // 免佣单投保新逻辑
            InsuranceNewDialog().apply {
                // Address lists are copied with toMutableList, and the policy types passed are the
                // filtered string from above, or empty when the config is missing.
                startAddress = mCreateWholeVM.startAddressLD.value!!.toMutableList()
                endAdress = mCreateWholeVM.endAddressLD.value!!.toMutableList()
                insuranceTypeConfig = 
                    availablePolicyType ?: ""
                
                typeOfPay = 1 // 默认个人预付
                baseOfferAmount = mCreateWholeVM.mServiceMoneyLD.value?.data?.baseOfferAmount
                // Discount comes from the discount config, falling back to 10.0 when missing or
                // not a number.
                discountNumber = 
                    mCreateWholeVM.configDiscount.value?.data?.value?.toDoubleOrNull() ?: 10.0
                

                // A comma-separated config whose first item is "1" turns off the driver-pays
                // option; any other form leaves the dialog's own default.
                if (mCreateWholeVM.configDriverCanBearsPremium.value?.data?.value?.contains(",") == true) {
                    val strList =
                        mCreateWholeVM.configDriverCanBearsPremium.value?.data?.value?.split(",")
                    if (strList?.get(0) == "1") { // 1 "不能“承担”
                        driverCanBearsPremium = false
                    }
                }

                insuranceResult = mCreateWholeVM.insuranceResult.value
                bulkType = mCreateWholeVM.bulkType.value?.type!!
                // The chosen insurance result, possibly null, is stored as is; the insuranceResult
                // observer then repaints the row.
                insuranceResultListener = object : InsuranceResultListener {
                    override fun reslut(insuranceResult: InsuranceResult?) {
                        mCreateWholeVM.insuranceResult.value = insuranceResult
                    }
                }
            }.show(supportFragmentManager, "")
            return
        }
        // Outside type 3 only policy "10" is accepted; the "20" filtering above applies only to
        // the type 3 dialog, so a config containing both passes this check.
        if (mCreateWholeVM.insuranceTypeConfig.value?.data == null || mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType.isNullOrEmpty()
            || !mCreateWholeVM.insuranceTypeConfig.value?.data?.availablePolicyType!!.contains("10")
        ) {
            ToastUtils.showLong("抱歉，您暂无可用的保险服务，详情可咨询云帆客服400-000-0000")
            return
        }
        // The non-type-3 dialog receives the current premium and unit from pckPrice and the
        // required flag (2 when missing or non-numeric); its result replaces pckPrice, whose
        // observer repaints the row.
        InsuranceDialog().apply {
            bulkType = mCreateWholeVM.bulkType.value?.type!!
            startAddress = mCreateWholeVM.startAddressLD.value!!.toMutableList()
            endAdress = mCreateWholeVM.endAddressLD.value!!.toMutableList()
            typeOfPay = 1 //默认个人预付
            insureancePrice = mCreateWholeVM.pckPrice.value?.first
            if (mCreateWholeVM.bulkType.value?.type != 3) {
                bulkPriceUnit = mCreateWholeVM.pckPrice.value?.second?.unit
            }
            freightInsuranceNecessary = 
                mCreateWholeVM.configFreightInsurance.value?.data?.value?.toIntOrNull() ?: 2
            
            callBack = object : CallBack<Pair<Double, CalculateBean>?> {
                override fun call(t: Pair<Double, CalculateBean>?) {
                    mCreateWholeVM.pckPrice.value = t
                }
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * 待确认自定义字段
     */
    private fun showCustomizeDialog() {
        // The edited fields are written into the data of the existing RemoteData without posting a
        // new value, so observers do not fire; checkShowCustomizeAble is called directly to
        // refresh the row.
        CustomizeDialog().apply {
            customizeFields = mCreateWholeVM.customizeFields.value?.data
            customizeResultListener = object : CustomizeResultListener {
                override fun onResult(customizeFields: List<CustomizeField>?) {
                    mCreateWholeVM.customizeFields.value?.data = customizeFields
                    checkShowCustomizeAble(mCreateWholeVM.customizeFields.value?.data)
                }
            }
        }.show(supportFragmentManager, "")
    }

    /**
     * 检查是否展示自定义字段栏
     * @param dataList
     */
    internal fun checkShowCustomizeAble(dataList: List<CustomizeField>?) {
        // Hides the row for a null or empty list. Otherwise it shows "已填写" when required fields
        // exist and all have values, or when no field is required and at least one optional field
        // (required 2) has a value; every other case shows "请输入".
        if (dataList == null || dataList.size <= 0) {
            viewBind.linearCustomize.visibility = View.GONE
            return
        }
        viewBind.linearCustomize.visibility = View.VISIBLE
        var hasRequired = false
        var requiredEmpty = false
        var optionalFilled = false
        dataList.forEach {
            if (it.required == 1) { //必填
                hasRequired = true
                if (it.fieldValue.isNullOrEmpty()) {
                    requiredEmpty = true
                }
            }
            if (it.required == 2) { //选填
                if (!it.fieldValue.isNullOrEmpty()) {
                    optionalFilled = true
                }
            }
        }

        if (hasRequired && !requiredEmpty) {
            viewBind.tvCustomize.text = "已填写"
        } else if (!hasRequired && optionalFilled) {
            viewBind.tvCustomize.text = "已填写"
        } else {
            viewBind.tvCustomize.text = "请输入"
        }
    }

    /**
     * Insurance depends on the payment mode, so a missing pay type stops the dialog with a toast.
     */
    private fun checkPayType(): Boolean {
        if (mCreateWholeVM.payType.value == null) {
            ToastUtils.showShort("请选择支付方式")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK from the result screen resets time, assignees, both price holders, service money
        // and insurance so the next shipment starts from a blank pricing state; the addresses,
        // goods and car info are kept.
        if (resultCode == Activity.RESULT_OK && requestCode == BulkShipmentResultActivity.REQUESTCODE) {
            mCreateWholeVM.startTimeLD.value = null
            mCreateWholeVM.mDriverBean.value = null
            mCreateWholeVM.flexibleAgentBean.value = null
            mCreateWholeVM.mPriceBeanLD.value = null
            mCreateWholeVM.bulkPrice.value = null
            mCreateWholeVM.mServiceMoneyLD.value = RemoteData(RemoteState.SUCCESS)
            mCreateWholeVM.insuranceResult.value = null
        }
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Null arguments still produce extras, which read back as null, so initData treats them as
         * absent.
         */
        fun start(
            mContext: Context,
            bulkType: BulkType? = null,
            sourceNumber: String? = null,
            orderNumber: String? = null
        ) {
            val starter = Intent(mContext, BulkShipmentActivity::class.java)
            starter.putExtra("bulkType", bulkType)
            starter.putExtra("sourceNumber", sourceNumber)
            starter.putExtra("orderNumber", orderNumber)
            mContext.startActivity(starter)
        }
    }

}
