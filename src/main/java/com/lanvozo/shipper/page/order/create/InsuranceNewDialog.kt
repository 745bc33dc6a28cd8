/*
 * Shows a bottom sheet where the shipper picks a goods-value tier under one of two policy kinds,
 * has InsuranceVM price the premium, and returns the choice through insuranceResultListener. The
 * caller must set the public fields (addresses, limits, config string, any earlier
 * InsuranceResult) before the dialog is created. onCreate passes the addresses and pay type to the
 * view model, and doAfterCreateView builds the grid, restores an earlier result and hides the tabs
 * the config string lacks. Picking a tier or toggling driver payment goes through toCounter to
 * toCalculatePremium. The observed mCalculateBeanLD stores the CalculateBean in counterResult, and
 * showCounterMoney renders it. Submit passes a result only when no request is loading, a
 * calculation has succeeded and any typed amount is in range.
 */
package com.lanvozo.shipper.page.order.create

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.databinding.DialogInsuranceNewBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.dialog.InsuranceNoticeDialog
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.page.order.create.vm.InsuranceVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.viewBinding
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weldevo.base.utils.DataStoreUtils
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lanvozo.shipper.page.trivial.SpaceItemDecoration

/**
 * 保险弹窗
 */
class InsuranceNewDialog : BaseBottomView() {

    private val viewBind by viewBinding(DialogInsuranceNewBinding::bind)
    private var insuranceGridAdapter: InsuranceGridAdapter? = null
    private lateinit var mInsuranceVM: InsuranceVM
    var insuranceResult: InsuranceResult? = null
    var insuranceResultListener: InsuranceResultListener? = null
    /**
     * minInput and maxInput are in units of ten thousand, because submit multiplies them by 10000
     * before comparing. With the defaults 5.0 and 300.0, a typed value is accepted from 50000 to
     * 3000000.
     */
    var minInput: Double = 5.0
    var maxInput: Double = 300.0
    /**
     * Checked only with contains. "20" enables the first tab and the discount badge, "10" enables
     * the second tab, and "30" allows the small-goods row. With neither "20" nor "10", both tab
     * rows are hidden and tab one's data ends up loaded, because selectTabOne runs last.
     */
    var insuranceTypeConfig: String = ""
    var driverCanBearsPremium: Boolean = true  //司机是否承担保费
    /**
     * Must be assigned before onCreate, or the dialog dismisses itself. endAdress must be set at
     * the same time, because it is read right after with no initialization check.
     */
    lateinit var startAddress: List<AddressBean>
    lateinit var endAdress: List<AddressBean>
    /**
     * Holds the latest successful calculation. It is cleared on failure and on every tab switch,
     * and submit refuses while it is null.
     */
    private var counterResult: CalculateBean? = null
    /**
     * 1，运无忧保险
     *  2，普通货物保险
     */
    var typeOfPay: Int = -1
    /**
     * A value of 3 sends claimWorthUnit 3, and any non-null value sends businessType 30 in
     * toCalculatePremium. It is also handed to the grid adapter.
     */
    var bulkType: Int? = null
    /**
     * Fixed tier lists for the two tabs. The adapter's dataList is refilled from them, so it holds
     * the same model objects, and selection or typed amounts written through the adapter persist
     * in these lists across tab switches.
     */
    private val tabData1 = mutableListOf<InsuranceModel>()
    private val tabData2 = mutableListOf<InsuranceModel>()
    /**
     * The discount badge shows when this is not exactly 10.0 and the config has "20". A null value
     * counts as not 10.0.
     */
    var discountNumber: Double? = null
    var baseOfferAmount: BigDecimal? = null
    /**
     * True from loadingCall until successCall or failCall, so submit can reject a press made while
     * a price is still being calculated.
     */
    private var isLoading: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInsuranceVM = ViewModelProvider(this).get(InsuranceVM::class.java)
        // Fields set by the caller are not saved with the fragment, so an instance whose
        // startAddress was never assigned closes at once instead of crashing below.
        if (!this::startAddress.isInitialized) {
            dismiss()
            return
        }
        mInsuranceVM.startAddressLD = startAddress
        mInsuranceVM.endAddressLD = endAdress
        // Maps typeOfPay 1 to 20 and 2 to 10. Anything else, including the default -1, maps to 30.
        mInsuranceVM.typeOfPayInfo = 
            if (typeOfPay == 1) 20
            else if (typeOfPay == 2) 10
            else 30
        
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_insurance_new
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_insurance_new, container, false)
        return view
    }

    override fun doAfterCreateView() {
        // Assigning the flag replaces all other paint flags with strike-through alone, rather than
        // adding to them.
        viewBind. tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        viewBind.tvSmallOldMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        if (discountNumber != 10.0 && insuranceTypeConfig.contains("20")){
            viewBind.tvDiscount.visibility = View.VISIBLE
        }else {
            viewBind.tvDiscount.visibility = View.INVISIBLE
        }
        // The text is set even when the badge is invisible.
        viewBind.tvDiscount.text = "限时${discountNumber.toString().subZeroAndDot()}折"
        // Tab one has three fixed values with modelId 1 to 3 and insuranceType 1. Tab two starts
        // with an editable tier whose amount is empty, followed by two fixed ones. Since modelIds
        // 1 to 6 are unique across both tabs, restoring by modelId can match only inside the
        // matching tab.
        tabData1.add(InsuranceModel(false, "货值", "1000000", 1, modelId = 1))
        tabData1.add(InsuranceModel(false, "货值", "2000000", 1, modelId = 2))
        tabData1.add(InsuranceModel(false, "货值", "3000000", 1, modelId = 3))
        tabData2.add(InsuranceModel(false, "货值(万)", "", 2, true, 4))
        tabData2.add(InsuranceModel(false, "货值", "200000", 2, modelId = 5))
        tabData2.add(InsuranceModel(false, "货值", "300000", 2, modelId = 6))

        viewBind.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        insuranceGridAdapter = InsuranceGridAdapter(tabData1,
            minInput,
            maxInput,
            requireContext(),
            bulkType,
            object : SelectTextChangeListener {
                override fun textChange(insuranceModel: InsuranceModel?) {
                    if (insuranceModel != null) {
                        // The tier value shows here only until the calculation's loadingCall
                        // clears the field and successCall replaces it with the premium.
                        viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable(insuranceModel.defaultMoney)
                        toCounter(insuranceModel)
                        // The small-goods row appears only for tab-one tiers (insuranceType 1) and
                        // only when the config contains "30".
                        if (insuranceModel.insuranceType == 1 && insuranceTypeConfig.contains("30")) {
                            viewBind.relativeSmall.visibility = View.VISIBLE
                            viewBind.viewEmpty.visibility = View.GONE
                        }
                    } else {
                        // A null model means the tier was deselected, so the amount, the
                        // small-goods row and the strike-through price are cleared.
                        viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable("")
                        viewBind.relativeSmall.visibility = View.GONE
                        viewBind.viewEmpty.visibility = View.VISIBLE
                        viewBind.tvOldPrice.visibility = View.GONE
                    }
                }
            })
        viewBind.recyclerView.adapter = insuranceGridAdapter
        viewBind.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dip2px(
                    requireContext(),
                    5f
                )
            )
        )
        // Restores an earlier choice using the same codes that submit writes: payerType 12,
        // isBuyXehs 1, and policyType 20 or 10.
        val result = insuranceResult
        if (result != null) {
            result.payerType?.let {
                // 12: 司机承担
                if (it == 12) {
                    // This runs before the checked-change listener is registered further down, so
                    // restoring does not start a calculation. counterResult stays null until the
                    // user picks a tier again.
                    viewBind.isDriver.isChecked = true
                }
            }
            result.isBuyXehs?.let {
                //运无忧
                if (it == 1) {
                    viewBind.imageSmall.isSelected = true
                }
            }
            result.policyType?.let {
                if (it == 20) {
                    selectTabOne()
                    insuranceGridAdapter?.dataList?.forEach { model ->
                        if (result.checkedInsuranceModel != null && result.checkedInsuranceModel!!.editAble && model.editAble) {
                            model.defaultMoney = result.checkedInsuranceModel!!.defaultMoney
                        }
                        model.isSelect = model.modelId == result.checkedInsuranceModel?.modelId
                    }
                } else if (it == 10) {
                    selectTabTwo()
                    insuranceGridAdapter?.dataList?.forEach { model ->
                        if (result.checkedInsuranceModel != null && result.checkedInsuranceModel!!.editAble && model.editAble) {
                            model.defaultMoney = result.checkedInsuranceModel!!.defaultMoney
                        }
                        model.isSelect = model.modelId == result.checkedInsuranceModel?.modelId
                    }
                }
            }
        } else {
            // With no earlier result, tab one is marked. The adapter already holds tabData1 from
            // its constructor.
            changeTypeSelect(1)
        }

        // These checks run after the restore, so they can override it. A saved policyType 20 with
        // a config lacking "20" switches to tab two and clears its amount and counter.
        if (!insuranceTypeConfig.contains("20")){
            viewBind. linearType1.visibility = View.GONE
            viewBind.tvAgreement3.visibility = View.INVISIBLE
            selectTabTwo()
        }
        if (!insuranceTypeConfig.contains("10")){
            viewBind. linearType2.visibility = View.GONE
            selectTabOne()
        }
        // The divider is shown only when both tabs are visible.
        if (insuranceTypeConfig.contains("10") && insuranceTypeConfig.contains("20")){
            viewBind. viewBetween.visibility = View.VISIBLE
        }else{
            viewBind. viewBetween.visibility = View.GONE
        }

        // Placeholder struck-through price shown until a calculation arrives.
        viewBind.tvOldPrice.text = "原价0.00"

        viewBind.linearType1.clickWithTrigger(){
            selectTabOne()
        }
        viewBind.linearType2.clickWithTrigger(){
            selectTabTwo()
        }
        // Hides only the row. The checkbox state is still read when building requests and the
        // result.
        if(!driverCanBearsPremium) {
            viewBind.linearDriverPay.visibility = View.GONE
        }
        // The premium depends on the payer, so toggling it recalculates for the selected tier.
        // With no tier selected, nothing is sent. If more than one model were selected, the last
        // one would win.
        viewBind.isDriver.setOnCheckedChangeListener { buttonView, isChecked ->
            var insuranceModel: InsuranceModel? = null
            insuranceGridAdapter?.dataList?.forEach { model ->
                if (model.isSelect) {
                    insuranceModel = model
                }
            }
            insuranceModel?.let {
                toCounter(it)
            }
        }
        // Toggling only redraws from counterResult without a new request, since the CalculateBean
        // already carries the small-goods amounts.
        viewBind.linearSmall.clickWithTrigger { // 小额货物效验
            viewBind.imageSmall.isSelected = !viewBind.imageSmall.isSelected
            showCounterMoney()
        }
        viewBind.tvAgreement1.clickWithTrigger(){
            // The guide page and its title follow whichever tab is selected.
            startActivity(WebViewActivity.getIntent(requireContext(), WebViewParam().apply {
                url = if (viewBind.linearType1.isSelected) BaseStringConstant.INSURANCE_NEED_KNOW
                else "https://apph5.shipper.example/#/doc/BZXZ1"
                defaultTitle = if (viewBind.linearType1.isSelected) "运无忧保障须知" else "保障须知"
                mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
            }))
        }
        viewBind.tvAgreement2.clickWithTrigger(){
            // Opened from the link without the countdown, unlike the automatic first showing.
            showInsuranceDialog(false)
        }
        viewBind.tvAgreement3.clickWithTrigger(){
            startActivity(WebViewActivity.getIntent(requireContext(), WebViewParam().apply {
                url = BaseStringConstant.NO_RESPONSIBILITY
                defaultTitle = "责任免除"
                mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
            }))
        }
        // The observer is tied to the view lifecycle. hand routes each state to one of the three
        // callbacks.
        mInsuranceVM.mCalculateBeanLD.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<CalculateBean?> {
                override fun loadingCall() {
                    super.loadingCall()
                    isLoading = true
                    // Clears the shown price while loading, so a stale figure cannot be submitted
                    // as showMoneyStr.
                    viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable("")
                }
                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    isLoading = false
                    // A failure leaves submit blocked with the "cannot calculate" toast until a
                    // later calculation succeeds.
                    counterResult = null
                    ToastUtils.showShort(throwable.message)
                }

                override fun successCall(data: CalculateBean?) {
                    isLoading = false
                    counterResult = data
                    showCounterMoney()
                }
            })
        }


        if (!DataStoreUtils.getInstance().getDataBlocking("insurance_notice_showed",false)){
            // This coroutine is not tied to the view lifecycle; it runs 800 ms after launch
            // and skips the notice if the dialog has closed by then.
            MainScope().launch {
                delay(800)
                if (isAdded && view != null) {
                    showInsuranceDialog(true)
                }
            }
            // The flag is written right after launching, before the delay ends. The notice
            // therefore never shows again, even if the dialog closed before 800 ms.
            DataStoreUtils.getInstance().putDataBlock("insurance_notice_showed",true)
        }
    }

    private fun showInsuranceDialog(needTimeCounter:Boolean){
        // The notice text follows the selected tab: tab one gets the longer terms, and tab two
        // gets the short list.
        val text = if (viewBind.linearType1.isSelected){
            "1、本保障仅限在中华人民共和国境内（香港、澳门、台湾除外）运输的订单。 \n" +
                    "2、本保障的生效条件：货物启运前。此为本保障承担赔偿责任的前提条件。\n" +
                    "3、200万与300万货值保障不包括大宗与冷藏。\n" +
                    "4、针对易碎品、冷藏货物、大宗货物，承运时必须符合物流行业标准的安全包装和运输标准，仅承保因火 灾、爆炸、交通事故造成保障标的的损失。\n" +
                    "5、运无忧-小额货损仅保障货物因发生火灾、爆炸、运输工具发生碰撞、倾覆事故所造成的损失。每运输航 次赔偿限额为 RMB2万元。\n" +
                    "6、针对普通货物每次事故绝对免赔为RMB5000元或损失金额10%，两者以高者为准； 针对火灾、爆炸，盗窃、抢劫的绝对免赔为RMB10000元或损失金额15%，两者以高者为准； 易碎品、冷藏货物、大宗商品：每次事故绝对免赔额为 RMB10000元或损失金额的15%，两者以高者为 准； 针对高栏车和平板车运输, 每次事故免赔额为RMB10000元或损失金额的15%，两者以高者为准。\n" +
                    "7、本保障约定以被保障人申报的运费作为计算保障费用的基础，如果申报运费低于实际市场运费（可提供 运费结算单、转账证明等相关材料或网货平台报价单），会按照“所申报运费与实际运费之比例”做比例赔付 在出险案件最终定损金额的基础上赔付。\n" +
                    "8、订单出现货损后，需在24小时内联系云舟客服电话4000000000进行报案。"
        }else{
            "1、请在实际发车前购买平台保价服务，若发车后购买可能拒赔风险，司机接单后不可退保。\n" +
            "2、港澳台、西藏不在保价范围内，其余条款请仔细阅读《保障须知》。\n" +
            "3、购买保价服务后请至货主PC端【我的保单】查看投保是否成功。\n" +
            "4、未购买平台保价服务若出现货损详见《货物运输交易协议》第3.10条。"
        }
        // needTimeCounter is true only for the automatic first showing. The click callback does
        // nothing.
        InsuranceNoticeDialog(requireContext(),
            "注意事项",
            text,
            needTimeCounter,
            object:InsuranceNoticeDialog.ClickListener{
                override fun click() {}
            },
            null,
            true
        ).show()
    }

    /**
     * Every tab switch drops the counter and the shown price, so a new calculation is needed
     * before submit succeeds. Models keep their isSelect, so a tier chosen earlier stays marked
     * when the tab is shown again.
     */
    private fun selectTabOne() {
        counterResult = null
        viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable("")
        changeTypeSelect(1)
        insuranceGridAdapter?.dataList?.clear()
        insuranceGridAdapter?.dataList?.addAll(tabData1)
        insuranceGridAdapter?.notifyDataSetChanged()
        val imm: InputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBind.editCountMoney.windowToken, 0)
    }

    private fun selectTabTwo() {
        counterResult = null
        viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable("")
        changeTypeSelect(2)
        // Tab two never offers the small-goods option. Unlike tab one, it does not hide the
        // keyboard.
        viewBind.relativeSmall.visibility = View.GONE
        insuranceGridAdapter?.dataList?.clear()
        insuranceGridAdapter?.dataList?.addAll(tabData2)
        insuranceGridAdapter?.notifyDataSetChanged()
    }

    private fun toCounter(model: InsuranceModel) {
        // 保险类型 20: 运无忧, 10: 普货；承担方 12: 司机, 10: 货主
        val type = if (viewBind.linearType1.isSelected) 20 else 10
        val payerType = if (viewBind.isDriver.isChecked) 12 else 10
        model.defaultMoney?.let {
            // An empty amount, which is how the editable tier starts, sends no request.
            if (it.isNotEmpty()){
                toCalculatePremium(it.toDouble(),type,baseOfferAmount?.toString(),payerType)
            }

        }
    }
    /**
     * On tab one, a checked driver box uses the driver-share fields (premiumAmount) and an
     * unchecked one uses the *Total fields. The small-goods premium is added only when that option
     * is selected. For example, driver checked with small goods on gives premiumAmount plus
     * xehsPremiumAmount, while unchecked with it off gives premiumAmountTotal alone.
     */
    private fun showCounterMoney(){
        counterResult?.let {
            if (viewBind.linearType1.isSelected){
                // 运无忧
                val isDriver = viewBind.isDriver.isChecked //司机是否承担
                val isSmall = viewBind.imageSmall.isSelected //运无忧 小额货物损失 保险
                val totalMOney = if (isDriver) {
                    if (isSmall) toScale(
                        BigDecimal(it.premiumAmount),
                        2
                    ).add(it.xehsPremiumAmount)
                    else toScale(
                        BigDecimal(it.premiumAmount),
                        2
                    )
                } else {
                    if (isSmall) toScale(
                        BigDecimal(it.premiumAmountTotal),
                        2
                    ).add(it.xehsPremiumAmountTotal)
                    else toScale(
                        BigDecimal(it.premiumAmountTotal ),
                        2
                    )
                }
                val oldTotalMoney = if (isDriver) {
                    // The strike-through total uses the underlined amounts with the same driver
                    // and small-goods choice. The safe call makes it null when the base amount is
                    // null.
                    if (isSmall) it.premiumUnderlinedAmount?.add(it.xehsPremiumUnderlinedAmount) else it.premiumUnderlinedAmount
                } else {
                    if (isSmall) it.premiumUnderlinedAmountTotal?.add(it.xehsPremiumUnderlinedAmountTotal) else it.premiumUnderlinedAmountTotal
                }

                viewBind.tvSmallNewMoney.text = (it.xehsPremiumAmount?.let { amount-> toScale(amount,2)}).toString()
                viewBind.tvSmallOldMoney.text = "¥${it.xehsPremiumUnderlinedAmount}"

                viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable(totalMOney.toString())
                viewBind.tvOldPrice.text = "原价$oldTotalMoney"
                viewBind.tvOldPrice.visibility = View.VISIBLE
                // Compares only the small-goods premiums. compareTo ignores scale, so 3.0 and 3.00
                // count as equal and the discount row is hidden. A null xehsPremiumAmount makes
                // this false, which shows the discount row.
                val samePrice : Boolean = it.xehsPremiumAmount?.compareTo(it.xehsPremiumUnderlinedAmount) == 0
                if (samePrice){
                    viewBind.relativeDiscount.visibility = View.GONE
                    viewBind.viewEmpty.visibility = View.VISIBLE
                    viewBind.tvSmallOldMoney.visibility = View.GONE
                }else {
                    viewBind.relativeDiscount.visibility = View.VISIBLE
                    viewBind.viewEmpty.visibility = View.GONE
                    viewBind.tvSmallOldMoney.visibility = View.VISIBLE
                }
            }else {
                val isDriver = viewBind.isDriver.isChecked //司机是否承担
                // Tab two shows only the premium, chosen by payer, with no small-goods amount or
                // strike-through price.
                val totalMOney = if (isDriver) toScale(BigDecimal(it.premiumAmount ),2) else (toScale(BigDecimal(it.premiumAmountTotal),2))
                viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable(totalMOney.toString())
            }
        }?:let {
            // With no result, the amount field is left empty.
            viewBind.editCountMoney.text = Editable.Factory.getInstance().newEditable("")
        }

    }
    /**
     * 保险类型选择 1,投保运无忧 2,投保普货
     */
    private fun changeTypeSelect(selectPosition: Int) {
        // Tab one shows the exclusion link. Tab two also shows the spacer and hides the
        // strike-through price.
        if (selectPosition == 1) {
            viewBind.linearType1.isSelected = true
            viewBind.tvType1.isSelected = true
            viewBind.linearType2.isSelected = false
            viewBind.tvType2.isSelected = false
            viewBind.tvAgreement3.visibility = View.VISIBLE
        } else {
            viewBind.linearType1.isSelected = false
            viewBind.tvType1.isSelected = false
            viewBind.linearType2.isSelected = true
            viewBind.tvType2.isSelected = true
            viewBind.viewEmpty.visibility = View.VISIBLE
            viewBind.tvOldPrice.visibility = View.GONE
            viewBind.tvAgreement3.visibility = View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is forced fully expanded each time it is shown. dialog is non-null here
        // because onViewCreated runs after the dialog is created.
        dialog!!.setOnShowListener {
            //expand bottomSheetDialog
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Checks run in order: still loading, no calculation, then the amount range for the
        // editable tier only. For example, with minInput 5, a typed 40000 is below 50000 and is
        // rejected, while fixed tiers skip the range check.
        view.findViewById<Button>(R.id.tv_submit).clickWithTrigger(){
            if (isLoading){
                ToastUtils.showShort("请计算保障费价格后再确定")
                return@clickWithTrigger
            }
            if (counterResult == null) {
                ToastUtils.showShort("无法计算保费，请确认后重算")
                return@clickWithTrigger
            }
            val selectedModel = insuranceGridAdapter?.getSelectedModel()
            if (selectedModel != null && selectedModel.editAble){ // 输入时效验
                val amount  = selectedModel.defaultMoney?.toDoubleOrNull()?:0.0
                if (amount < minInput *10000 || amount>maxInput*10000){
                    ToastUtils.showShort("请输入${minInput}W-${maxInput}W的货物价值进行计算")
                    return@clickWithTrigger
                }
            }
            // showMoneyStr is the field's current text, which is the calculated premium by now.
            // The other codes are the ones doAfterCreateView reads back when the dialog is
            // reopened with this result.
            insuranceResultListener?.reslut(
                InsuranceResult(
                    payerType = if (viewBind.isDriver.isChecked) 12 else 10,
                    policyType = if (viewBind.linearType1.isSelected) 20 else 10,
                    checkedInsuranceModel = insuranceGridAdapter?.getSelectedModel(),
                    isBuyXehs = if (viewBind.imageSmall.isSelected) 1 else 2,
                    showMoneyStr = viewBind.editCountMoney.text.toString()
                )
            )
            dismiss()
        }
        view.findViewById<View>(R.id.tv_cancel).clickWithTrigger(){
            // Cancel reports null so the caller can tell it apart from a confirmed choice.
            insuranceResultListener?.reslut(null)
            dismiss()
        }
    }

    /**
     * marketPrice is the tier's goods value. A null bulkType sends null for both claimWorthUnit
     * and businessType.
     */
    private fun toCalculatePremium(marketPrice:Double, policyType:Int?,totalMoney:String?,payerType:Int?){
        mInsuranceVM.calculatePremium(
            input = marketPrice,
            claimWorthUnit = if (bulkType==3) 3 else null,
            businessType = if (bulkType==null) null else 30,
            policyType = policyType,
            totalMoney = totalMoney,
            payerType = payerType)
    }
}
