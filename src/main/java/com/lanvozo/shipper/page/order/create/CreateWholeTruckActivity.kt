/*
 * Runs the screen for creating a whole-truck cargo order. Addresses, times, goods, vehicle, price,
 * payment, insurance, deposit, driver and agent choices are all written into CreateWholeVM's
 * LiveData fields, and each field is rendered back into the layout by an observer. onCreate builds
 * the view model, wires click handlers in initView, starts remote requests and intent-driven
 * prefills in initData, then registers observers in obser. LiveData hands each observer its latest
 * value once the activity starts, so results that arrive before obser runs are still shown.
 * Dialogs and result-returning screens write their picks straight into the view model. The submit
 * button runs checkAddress and checkOther before createOrder sends the order.
 */
package com.lanvozo.shipper.page.order.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.TemplateDetailBeanWrap
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.databinding.ActivityCreateWholeTruckBinding
import com.lanvozo.shipper.dialog.LoadDialoger
import com.lanvozo.shipper.flutterdelegate.SelectDriverDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.EconomicPermissionCheckUtils
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.SelectDriverUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.google.android.material.tabs.TabLayout
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.utils.DataStoreUtils
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * Keeps almost no form state of its own; the user's choices live in mCreateWholeVM. Several
 * observers assign mPriceBeanLD its own current value so that the price observer runs again and
 * recomputes the service fee after addresses, pay type or the broker switch change.
 */
class CreateWholeTruckActivity : JBaseActivity() {

    internal val viewBind: ActivityCreateWholeTruckBinding by viewBinding()

    /**
     * Assigned in initView, which onCreate runs before obser, so the address observers that call
     * addressAdapter never see it uninitialised.
     */
    lateinit var addressAdapter: AddressAdapter
    lateinit var mCreateWholeVM: CreateWholeVM
    lateinit var mLoadingDialoger: LoadDialoger


    /**
     * Set in initData only when an orderNumber extra arrives together with is_publish true;
     * createOrder then passes oldCargoNumber to submit, and in every other case submit receives
     * null.
     */
    private var isPublish = false
    private var oldCargoNumber: String? = null
    /**
     * Stays false until the economic permission callback in initData answers; it gates the
     * agent-fee checks in checkOther and is handed to PriceDialog as isShowInfoFee.
     */
    private var showInfoFee = false   //是否展示信息费，经济权限控制
    /**
     * Passed unchanged to DepositMoneySelectDialog as the amounts to offer; no method in this
     * class adds to it.
     */
    var depositMoneyList: MutableList<BigDecimal> = mutableListOf()//保证金备选金额


    override fun needTransparentStatusBar() = true

    override
    /**
     * The order matters: the view model and loading dialog must exist before initView wires
     * handlers that read them, and initView creates addressAdapter before obser registers the
     * address observers that use it.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("发整车")
        mCreateWholeVM = ViewModelProvider(this)[CreateWholeVM::class.java]
        mLoadingDialoger = LoadDialoger(this)

        setContentView(viewBind.root)
        initView()
        initData()
        obser()
    }

    private fun obser() {
        // Results of the config and pending-work requests started in initData arrive here; each
        // wrapped result is handed to a helper observer class built around this activity.
        mCreateWholeVM.waitingDealValue.observe(this) {
            it.hand(null, WaitingDealListObserver(this@CreateWholeTruckActivity))
        }
        mCreateWholeVM.configValue.observe(this) {
            it.hand(null, ConfigCodeObserver(this@CreateWholeTruckActivity))
        }
        mCreateWholeVM.configFreightInsurance.observe(this) {
            it.hand(null, InsuranceHintObserver(this@CreateWholeTruckActivity))
        }
        mCreateWholeVM.configDepositInsurance.observe(this) {
            it.hand(null, DepositMoneyObserver(this@CreateWholeTruckActivity))
        }
        //展示车型车长
        mCreateWholeVM.selectCarLengthList.observe(this) {
            // Both filters join the selections with commas. For example, types A and B with
            // lengths 9.6 and 13 render as "A,B/9.6,13米".
            val carLengthStr = mCreateWholeVM.filterSelectLength(",")
            val carTypeStr = mCreateWholeVM.filterSelectCarType(",")
            // When neither types nor lengths are selected, the hint, text and recommendation badge
            // are left as they were.
            if (carTypeStr.isNotEmpty() || carLengthStr.isNotEmpty()) {
                viewBind.tvCarinfo.hint = ""
                viewBind.tvCarinfo.text = "$carTypeStr/${carLengthStr}米"

                //是否显示AI推荐标识
                if (mCreateWholeVM.isFromRecommendCarInfo) {
                    viewBind.tvTuijian.visibility = View.VISIBLE
                } else {
                    viewBind.tvTuijian.visibility = View.GONE
                }
            }
        }
        mCreateWholeVM.payType.observe(this) {
            // The protocol label is switched here only in ORDER_QTYPE mode; in ORDER_ZP mode the
            // orderCanal observer fixes it to the trade-agreement text regardless of pay type.
            viewBind.tvPayInfo.text = it?.title

            val orderCanalValue = mCreateWholeVM.orderCanal.value
            if (orderCanalValue != null && orderCanalValue == CreateWholeVM.ORDER_QTYPE) {
                viewBind.tvXieyi.text =
                    if (it?.type == 1) "《货物运输交易协议》" else "《货物运输协议》"
            }
            // Re-assigning the same value makes the mPriceBeanLD observer run again, so the
            // service fee is recomputed for the new pay type.
            val v = mCreateWholeVM.mPriceBeanLD.value
            mCreateWholeVM.mPriceBeanLD.value = v
        }
        mCreateWholeVM.orderCanal.observe(this) {
            // A null channel is treated the same as ORDER_QTYPE. In that branch the driver block
            // is hidden, the price hint reads optional and the pay-time label shows qdPayTime.
            // Only ORDER_ZP shows zpPayTime and marks the price as required.
            if (it == null || it != CreateWholeVM.ORDER_ZP) {
                viewBind.tvXieyi.text = if (mCreateWholeVM.payType.value?.type == 1) "《货物运输交易协议》" else "《货物运输协议》"
                viewBind.include.ivBgTop.setBackgroundResource(R.mipmap.bg_tab_1)
                // Selecting the tab that is already selected goes to onTabReselected, which does
                // nothing, so this call does not loop back into orderCanal through the tab
                // listener.
                viewBind.include.tabLayout.getTabAt(1)?.select()
                viewBind.include.tvHint.visibility = View.VISIBLE
                viewBind.include.layoutDriver.visibility = View.GONE
                // Reads qdPayTime with !!, so it must already hold a value whenever the channel
                // switches.
                viewBind.tvPayTime.text = buildPayDay(mCreateWholeVM.qdPayTime.value!!.toString())
                viewBind.tvPrace.hint = "选填，请输入运费"
            } else {
                viewBind.tvXieyi.text = "《货物运输交易协议》"
                viewBind.include.ivBgTop.setBackgroundResource(R.mipmap.bg_tab_0)
                viewBind.include.tabLayout.getTabAt(0)?.select()
                // Unlike the other branch, this branch does not set the driver layout's visibility
                // itself; it asks PermissionCheckUtils for button permission and passes a
                // ButtonPermissionObserver built around this activity.
                PermissionCheckUtils.getInstance().getButtonPermission(
                    this,
                    ButtonPermissionObserver(this@CreateWholeTruckActivity)
                )
                viewBind.include.tvHint.visibility = View.INVISIBLE
                viewBind.tvPayTime.text = buildPayDay(mCreateWholeVM.zpPayTime.value!!.toString())
                viewBind.tvPrace.hint = "必填，请输入运费"
            }
        }

        // The label is only refreshed when the current channel is ORDER_ZP, so a change to this
        // value never overwrites the qdPayTime text shown in ORDER_QTYPE mode.
        mCreateWholeVM.zpPayTime.observe(this) {
            val orderCanalValue = mCreateWholeVM.orderCanal.value
            if (orderCanalValue != null && orderCanalValue == CreateWholeVM.ORDER_ZP) {
                viewBind.tvPayTime.text = buildPayDay(mCreateWholeVM.zpPayTime.value!!.toString())
            }
        }

        // The mirror of the observer above: only an ORDER_QTYPE channel lets a qdPayTime change
        // reach the label.
        mCreateWholeVM.qdPayTime.observe(this) {
            val orderCanalValue = mCreateWholeVM.orderCanal.value
            if (orderCanalValue != null && orderCanalValue == CreateWholeVM.ORDER_QTYPE) {
                viewBind.tvPayTime.text = buildPayDay(mCreateWholeVM.qdPayTime.value!!.toString())
            }
        }

        mCreateWholeVM.saveGoodsInfo.observe(this) { saveGoodsInfo ->
            if (saveGoodsInfo == null) {
                viewBind.tvThings.text = ""
            } else {
                // For example, name "Steel", weight "30" and empty volume give "Steel,30吨"; a
                // volume of "40" gives "Steel,30吨,40方".
                val builder = StringBuilder("${saveGoodsInfo.name},${saveGoodsInfo.weight}吨")
                if (saveGoodsInfo.volume.isNotEmpty()) {
                    builder.append(",")
                    builder.append("${saveGoodsInfo.volume}方")
                }
                viewBind.tvThings.text = builder

                // A recommendation is requested when nothing has been chosen yet or the current
                // choice itself came from a recommendation. A vehicle the user picked by hand is
                // never replaced when the goods change.
                if (mCreateWholeVM.selectCarLengthList.value == null || mCreateWholeVM.isFromRecommendCarInfo){
                    //推荐车型车长
                    mCreateWholeVM.getRecommendCarInfo(saveGoodsInfo.weight)
                }
            }
        }


        // Both address observers recompute the transport business type before updating the list,
        // then re-emit the price only when a price already exists, which re-runs the service-fee
        // calculation for the new route.
        mCreateWholeVM.startAddressLD.observe(this) {
            mCreateWholeVM.setTransportBizTypeLD()
            addressAdapter.setStartAddress(it)
            val v = mCreateWholeVM.mPriceBeanLD.value
            if (v != null) {
                mCreateWholeVM.mPriceBeanLD.value = v
            }
        }

        mCreateWholeVM.endAddressLD.observe(this) {
            mCreateWholeVM.setTransportBizTypeLD()
            addressAdapter.setEndAddress(it)
            val v = mCreateWholeVM.mPriceBeanLD.value
            if (v != null) {
                mCreateWholeVM.mPriceBeanLD.value = v
            }
        }

        mCreateWholeVM.depositAmountLD.observe(this) {
            it.hand(null, ServiceFeeHintObserver(this@CreateWholeTruckActivity))
        }
        mCreateWholeVM.startTimeLD.observe(this) {
            if (it == null) {
                viewBind.tvZhuangTime.text = ""
            } else {
                viewBind.tvZhuangTime.text = DateTimeUtil.getTime(it, "MM月dd日 HH:00前")
            }
        }
        //卸货时间
        mCreateWholeVM.xiehuoTime.observe(this) {
            if (it == null) {
                viewBind.tvXieTime.text = ""
            } else {
                viewBind.tvXieTime.text = DateTimeUtil.getTime(it, "MM月dd日 HH:00前")
            }
        }

        mCreateWholeVM.mPriceBeanLD.observe(this) {
            if (it != null) {
                // Null parts count as zero. For example, daofu 100, huidanfu null, youka 200 and
                // yufu 50 give otherMoney 350, which is checked before the platform service fee is
                // requested.
                val otherMoney = (it.daofu ?: 0.0) +
                        (it.huidanfu ?: 0.0) +
                        (it.youka ?: 0.0) +
                        (it.yufu ?: 0.0)
                //触发检查
                mCreateWholeVM.checkServiceMoney(otherMoney)
                //计算平台服务费
                mCreateWholeVM.getServiceMoney()
            }
        }


        //检查服务费
        mCreateWholeVM.mCheckServiceMoneyLD.observe(this) {
            // A null value is skipped before hand is called.
            if (it == null) {
                return@observe
            }
            // A successful check needs no UI change; a failure only shows the exception message as
            // a toast.
            it.hand(object : RemoteDataCall<Any?> {
                override fun successCall(data: Any?) {
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                }
            })
        }

        //获取服务费后处理逻辑
        mCreateWholeVM.mServiceMoneyLD.observe(this) {
            // The fetched fee result goes to ServiceMoneyHandler; showInsuranceDialog later reads
            // baseOfferAmount from the same LiveData.
            it.hand(ServiceMoneyHandler(this))
        }


        mCreateWholeVM.cargoSourceRemark.observe(this) {
            //如果是备注文字，取前四个文字中间...显示
            viewBind.tvRemark.text = if (!it.isNullOrEmpty() && it.length > 4) {
                // Remarks longer than four characters are cut to their first four plus "...", so
                // "abcdefg" shows as "abcd..."; remarks of four or fewer characters, null or empty
                // are shown as they are.
                val substring = it.subSequence(0, 4).toString()
                "$substring..."
            } else it
        }
        mCreateWholeVM.insuranceResult.observe(this) {
            if (it == null) {
                viewBind.tvInsurance.text = ""
            } else {
                // The amount is prefixed with the yuan sign; a null or empty showMoneyStr leaves
                // the field blank.
                viewBind.tvInsurance.text =
                    it.showMoneyStr.let { show ->
                        if (show.isNullOrEmpty()) "" else "￥$show"
                    }
            }
        }

        //经纪人
        viewBind.include.imageDelete1.clickWithTrigger {
            // Clearing the LiveData is enough; the flexibleAgentBean observer below restores the
            // placeholder text and arrow icon.
            mCreateWholeVM.flexibleAgentBean.value = null
        }
        //司机
        viewBind.include.imageDelete2.clickWithTrigger {
            // Removing the driver also removes the other driver, since the second one is only
            // chosen together with the first in startSelectDrivers.
            mCreateWholeVM.mDriverBean.value = null
            mCreateWholeVM.mOtherDriverBean.value = null
        }

        //经纪人
        mCreateWholeVM.flexibleAgentBean.observe(this) {
            // With an agent set, the name, type icon and delete button are shown and the arrow is
            // hidden; clearing the agent reverses all four.
            if (it != null) {
                viewBind.include.tvType1.text = it.realname
                viewBind.include.imageType1.visibility = View.VISIBLE
                viewBind.include.imageArrow1.visibility = View.GONE
                viewBind.include.imageDelete1.visibility = View.VISIBLE
            } else {
                viewBind.include.tvType1.text = "指派经纪人"
                viewBind.include.imageType1.visibility = View.GONE
                viewBind.include.imageArrow1.visibility = View.VISIBLE
                viewBind.include.imageDelete1.visibility = View.GONE
            }
        }

        //司机
        mCreateWholeVM.mDriverBean.observe(this) { driverBean ->
            if (driverBean != null) {
                // Same toggle as the agent row; the placeholder text marks the driver as required,
                // which checkOther enforces only while the driver layout is visible in ORDER_ZP
                // mode.
                viewBind.include.tvDriverName.text = driverBean.realname
                viewBind.include.imageType2.visibility = View.VISIBLE
                viewBind.include.imageArrow2.visibility = View.GONE
                viewBind.include.imageDelete2.visibility = View.VISIBLE
            } else {
                viewBind.include.tvDriverName.text = "指派司机（必填）"
                viewBind.include.imageType2.visibility = View.GONE
                viewBind.include.imageArrow2.visibility = View.VISIBLE
                viewBind.include.imageDelete2.visibility = View.GONE
            }
        }

        //待收货人
        mCreateWholeVM.mOtherDriverBean.observe(this) { otherDriver ->
            if (otherDriver != null) {
                // The extra receiver block is shown only when startSelectDrivers returned an
                // otherDriverBean.
                viewBind.include.linearDaiShouMsg.visibility = View.VISIBLE
                viewBind.include.viewOtherDriverLine.visibility = View.VISIBLE
                viewBind.include.tvOtherDriverName.visibility = View.VISIBLE
                viewBind.include.tvOtherDriverName.text = otherDriver.realname
            } else {
                viewBind.include.linearDaiShouMsg.visibility = View.GONE
                viewBind.include.tvOtherDriverName.visibility = View.GONE
                viewBind.include.tvOtherDriverName.text = ""
            }
        }

        mCreateWholeVM.mPreDistanceBeanLD.observe(this) {
            // The route estimate handled here also supplies the duration that the unload-time
            // picker adds to the load time.
            it.hand(null, PreDistanceObserver(this))
        }

        mCreateWholeVM.mCargoSourceAgainBean.observe(this) {
            // Both prefill results use handWithToast, one for republishing an existing cargo
            // source and one for publishing from an order number started in initData.
            it.handWithToast(CargoSourceAgainObserver(this@CreateWholeTruckActivity))
        }

        mCreateWholeVM.mPublishSourceBean.observe(this) {
            it.handWithToast(CargoSourceAgainSimpleObserver(this@CreateWholeTruckActivity))
        }

        mCreateWholeVM.mItemDispatcherBeanLD.observe(this) {
            viewBind.tvDiaodu.text = it?.name
        }

        mCreateWholeVM.selectDepositMoney.observe(this) {
            // INVISIBLE rather than GONE keeps the deposit row's layout space when no amount is
            // selected.
            if (it != null) {
                viewBind.tvDepositMoney.visibility = View.VISIBLE
                viewBind.tvDepositMoney.text = it.toString()
            } else {
                viewBind.tvDepositMoney.visibility = View.INVISIBLE
                viewBind.tvDepositMoney.text = ""
            }
        }

    }

    /**
     * For example, a pay time of 7 renders as "7天".
     */
    private fun buildPayDay(str: String): String {
        return "$str" + "天"
    }

    private fun initData() {
        // Every remote request for the form starts here. Their results arrive through the LiveData
        // that obser observes.
        mCreateWholeVM.requestWaitingDeal()
        mCreateWholeVM.def()
        mCreateWholeVM.depositAmount()
        mCreateWholeVM.getcarInfo()
        mCreateWholeVM.requestMaxPaymentPromiseDays()
        mCreateWholeVM.requestConfigValue()
        mCreateWholeVM.requestConfigFreightInsurance()
        mCreateWholeVM.requestConfigDiscount()
        mCreateWholeVM.requestConfigDeposit()
        //甩货折扣
        mCreateWholeVM.requestConfigChargebacks()
        mCreateWholeVM.requestConfigChargebacksReasons()
        //经济模式
        EconomicPermissionCheckUtils.instance.requestPermission(this, object : EconomicPermissionCheckUtils.PermissionListener {
            override fun buttonPermission(hasPermission: Boolean) {
                showInfoFee = hasPermission
                viewBind.include.linearEconomic.visibility = if (hasPermission) View.VISIBLE else View.GONE
                viewBind.include.linearBrokerShunting.visibility = if (hasPermission) View.VISIBLE else View.GONE
            }
        })
        //再来一单 获取历史数据/重新发布
        val orderNumber = intent.getStringExtra("orderNumber")
        // An orderNumber extra either republishes that cargo, when is_publish is true, or copies
        // it as a new order. A cargoSourceNumber extra is handled separately below, so both can
        // apply if both extras are present.
        if (orderNumber != null) {
            isPublish = intent.getBooleanExtra("is_publish", false)
            if (isPublish) {
                oldCargoNumber = orderNumber
                mCreateWholeVM.publishSource(orderNumber)
            } else {
                mCreateWholeVM.sourceAgain(orderNumber)
            }
        }
        //已发布货源重新发布
        val cargoSourceNumber = intent.getStringExtra("cargoSourceNumber")
        if (cargoSourceNumber != null) {
            mCreateWholeVM.cargoSourceAgain(cargoSourceNumber)
        }
        //模板数据
        val data = intent.getSerializableExtra("model_detail") as Pair<*, *>?
        if (data != null) {
            // The model_detail extra must be a Serializable Pair whose second element is a
            // TemplateDetailBeanWrap; the first element is not used.
            mCreateWholeVM.modelAgain(data.second as TemplateDetailBeanWrap)
        }
        // initView has already installed the swHuidan listener, so this assignment writes the same
        // isHuidan value back into the view model.
        viewBind.swHuidan.isChecked = mCreateWholeVM.isHuidan
    }

    //车型车长数据就绪后弹出选择框
    var carObserver: Observer<List<MultipleAndMore>> =
        Observer {
            // Shows the vehicle dialog each time it is notified. showCarInfoDialog either calls it
            // directly or registers it to wait until the car list loads.
            CarTypeAndLengthDialog().show(supportFragmentManager, "")
        }

    private fun initView() {
        // Wires every tap on the form; none of these handlers runs before initData and obser have
        // finished in onCreate.
        viewBind.toolbar.setNavigationOnClickListener { finish() }

        viewBind.llBulk.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "qRCodePost_Click",
                mutableMapOf("source" to "指派发货")
            )

            //弹出批量发货
            // -1 means no bulk type remembered yet, so the chooser dialog opens.
            val type = DataStoreUtils.getInstance().getDataBlocking("bulk_default", -1)
            if (type == -1) {
                val dialog = BulkTypeDialog()
                dialog.onBulkChooseListener = BulkChooseHandler(this@CreateWholeTruckActivity)
                dialog.show(supportFragmentManager, "bulk")
            } else {
                // A remembered bulk type skips the chooser and opens BulkShipmentActivity with the
                // pay type built from that stored value.
                BulkShipmentActivity.start(
                    this@CreateWholeTruckActivity,
                    BulkType.createPayType(type)
                )
            }
        }

        viewBind.tvPayTime.clickWithTrigger {

            //没有获取到最大天数，直接return
            if (mCreateWholeVM.maxDays.value?.data?.value?.isEmpty() == true){
                // An empty max-days value stops here, but a null one falls through and the dialog
                // uses a 30-day default.
                return@clickWithTrigger
            }

            val dialog = NormalSelectDialog()
            dialog.title = "货到付款期限(天)"
            // The config value is parsed with toInt, so it must be a whole-number string.
            val maxDaysInt = mCreateWholeVM.maxDays.value?.data?.value?.toInt() ?: 30

            val options1List = mutableListOf<String>()
            // Builds options "1" to maxDaysInt and preselects the channel's current value. For
            // example, with 15 days and zpPayTime 7 in ORDER_ZP mode, the list is "1".."15" and
            // currentItem1 is 6.
            for (index in 1..maxDaysInt) {
                options1List.add("$index")
                val orderCanalValue = mCreateWholeVM.orderCanal.value
                if (orderCanalValue != null && orderCanalValue == CreateWholeVM.ORDER_ZP) {
                    if (index == mCreateWholeVM.zpPayTime.value!!) {
                        dialog.currentItem1 = index-1
                        continue
                    }
                }
                if (orderCanalValue != null && orderCanalValue == CreateWholeVM.ORDER_QTYPE) {
                    if (index == mCreateWholeVM.qdPayTime.value!!) {
                        dialog.currentItem1 = index-1
                        continue
                    }
                }
            }
            dialog.options1 = options1List
            dialog.onSelectListener = PayTimeSelectListener(this, options1List)
            dialog.show(supportFragmentManager, "")

        }

        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)

        viewBind.recyclerView.addItemDecoration(
            AddressItemDecoration(
                ScreenUtils.dip2px(
                    this,
                    10F
                )
            )
        )


        addressAdapter = AddressAdapter()
        viewBind.recyclerView.adapter = addressAdapter


        addressAdapter.mOnItemViewClick = object : AddressAdapter.OnItemViewClick {
            override fun onClick(view: View, position: Int) {
                // Rows before divideIndex map straight to start addresses; later rows are offset
                // by divideIndex plus one. For example, with divideIndex 2, row 3 edits end
                // address 0.
                val divideIndex = addressAdapter.divideIndex()
                if (position < divideIndex) {
                    // Start rows open the editor with 2 and end rows with 3; a confirmed edit
                    // replaces or adds the address at the same list index through the view model.
                    val indent = WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@CreateWholeTruckActivity,
                        2,
                        mCreateWholeVM.startAddressLD.value!![position]
                    )
                    SimpResult.getInstance().startActivityForResult(this@CreateWholeTruckActivity, indent) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            mCreateWholeVM.setOrAddStartAddress(
                                data!!.getParcelableExtra("addressBean")!!,
                                position
                            )
                        }
                    }
                } else {
                    val indent = WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@CreateWholeTruckActivity,
                        3,
                        mCreateWholeVM.endAddressLD.value!![position - divideIndex - 1]
                    )
                    SimpResult.getInstance().startActivityForResult(this@CreateWholeTruckActivity, indent) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            mCreateWholeVM.setOrAddEndAddress(
                                data!!.getParcelableExtra("addressBean")!!,
                                position - divideIndex - 1
                            )
                        }
                    }
                }
            }

            override fun onChildClick(view: View, position: Int) {
                when (view.id) {
                    R.id.iv_add -> {
                        // The address type chosen in AddAddressDialog is handled by
                        // AddressTypeSelectListener, which receives this activity.
                        val addDialog = AddAddressDialog()
                        addDialog.onTypeSelectListener = AddressTypeSelectListener(this@CreateWholeTruckActivity)
                        addDialog.show(supportFragmentManager, "")
                    }
                    R.id.iv_delete -> {
                        // The adapter converts the row position into the index inside the start or
                        // end list, and the same divideIndex boundary decides which list loses an
                        // entry.
                        if (position < addressAdapter.divideIndex()) {
                            mCreateWholeVM.deleteStartOrEndAddress(true, addressAdapter.getAddressIndex(position))
                        } else {
                            mCreateWholeVM.deleteStartOrEndAddress(false, addressAdapter.getAddressIndex(position))
                        }
                    }

                    R.id.tv_address_list -> {
                        val intent = Intent(this@CreateWholeTruckActivity, WholeAddressActivity::class.java)
                        intent.putExtra("select_address_type", true)
                        // The address book returns a WholeAddress, which is converted with
                        // toAddressBean. It is then stored with the same row-to-index mapping that
                        // onClick uses.
                        SimpResult.getInstance().startActivityForResult(this@CreateWholeTruckActivity, intent) { resultCode, data ->
                            if (resultCode == Activity.RESULT_OK) {
                                if (position < addressAdapter.divideIndex()) {
                                    mCreateWholeVM.setOrAddStartAddress(
                                        (data!!.getParcelableExtra<WholeAddress>("select_address")!!).toAddressBean(),
                                        position
                                    )
                                } else {
                                    mCreateWholeVM.setOrAddEndAddress(
                                        (data!!.getParcelableExtra<WholeAddress>("select_address")!!).toAddressBean(),
                                        position - addressAdapter.divideIndex() - 1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        var tabAt0 = viewBind.include.tabLayout.getTabAt(0)
        var tabAt1 = viewBind.include.tabLayout.getTabAt(1)
        tabAt0?.view?.setOnClickListener {

        }
        tabAt1?.view?.setOnClickListener {

        }
        // Tab 0 maps to ORDER_ZP and any other tab to ORDER_QTYPE; the orderCanal observer then
        // redraws the channel-dependent parts of the form.
        viewBind.include.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                mCreateWholeVM.orderCanal.value = if (tabAt0 == tab) CreateWholeVM.ORDER_ZP else CreateWholeVM.ORDER_QTYPE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // When tab 1 is not already selected, this goes through the listener above, so the form
        // starts in ORDER_QTYPE mode.
        viewBind.include.tabLayout.getTabAt(1)?.select()

        //卸货时间
        viewBind.layoutXieTime.clickWithTrigger {
            // Unload time needs valid addresses and a chosen load time, because its earliest
            // allowed value is derived from both.
            if (!checkAddress()) {
                return@clickWithTrigger
            }


            if (mCreateWholeVM.startTimeLD.value == null) {
                ToastUtils.showShort("请先选择装货时间")
                return@clickWithTrigger
            }

            val starlCalendar = Calendar.getInstance()
            mCreateWholeVM.startTimeLD.value?.apply {
                starlCalendar.timeInMillis = this.time
            }

            // The earliest unload time is the load time plus the estimated travel duration in
            // seconds. For example, a 10:00 load with a duration of 7200 gives 12:00, and the
            // latest choice is ten days after that. A missing estimate adds nothing.
            val duration = mCreateWholeVM.mPreDistanceBeanLD.value?.data?.duration ?: 0L
            starlCalendar.add(Calendar.SECOND, duration.toInt())


            // +10天
            val endTimeCalendar = Calendar.getInstance()
            endTimeCalendar.timeInMillis = starlCalendar.timeInMillis
            endTimeCalendar.add(Calendar.DAY_OF_YEAR, 10)

            val dialog = NormalSelectDialog().apply {
                setTitle("卸货时间")
                isTimeDialog = true
                selectedDate = mCreateWholeVM.xiehuoTime.value
                startTime = starlCalendar.time
                endTime = endTimeCalendar.time
            }
            dialog.onSelectListener = UnloadTimeSelectListener(this)
            dialog.show(supportFragmentManager, "")

        }
        //装货时间
        viewBind.layoutZhuangTime.clickWithTrigger {
            // Load time needs no preconditions; showStartTimeDialog offers a window from now to
            // ten days ahead.
            showStartTimeDialog()
        }
        //车型车长
        viewBind.llCarInfo.clickWithTrigger {
            showCarInfoDialog()
        }

        //AI推荐车型车长
        viewBind.tvTuijian.clickWithTrigger {
            showCarInfoDialog()
        }
        //支付方式
        viewBind.tvPayInfo.clickWithTrigger {
            PayTypeDialog().show(supportFragmentManager, "")
        }
        //货物信息
        viewBind.tvThings.clickWithTrigger {
            // Goods entry requires valid addresses and a load time. A missing load time opens its
            // picker instead, because saving goods can request a vehicle recommendation.
            if (!checkAddress()) {
                return@clickWithTrigger
            }
            if (mCreateWholeVM.startTimeLD.value == null) {
                showStartTimeDialog()
                ToastUtils.showShort("请选择装货时间")
                return@clickWithTrigger
            }

            showWholeGoodsInfoDialog()
        }
        //提交
        viewBind.btnSubmit.clickWithTrigger {
            //检测地址, 参数
            if (!checkAddress() || !checkOther()) {
                // checkAddress runs first, and checkOther is skipped when it fails, so at most one
                // set of prompts appears per tap.
                return@clickWithTrigger
            }

            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "deliverConfirm_Click",
                mutableMapOf("source" to "发整车")
            )

            // Only in ORDER_ZP mode with insurance whose payerType is 10 does submission pass
            // through PremiumTipsDialog, whose PremiumConfirmHandler gets this activity. Every
            // other case calls createOrder directly.
            if (mCreateWholeVM.orderCanal.value != null
                && mCreateWholeVM.orderCanal.value == CreateWholeVM.ORDER_ZP
                //需要判断是否有保险，有保险的话需要判断是否免责险
                && mCreateWholeVM.insuranceResult.value != null
                && mCreateWholeVM.insuranceResult.value?.payerType == 10
            ) {
                //如果有保险并且是免责险，需要弹一个提示弹窗提醒
                val dialog = PremiumTipsDialog()
                dialog.premiumConfirmListener = PremiumConfirmHandler(this@CreateWholeTruckActivity)
                dialog.show(supportFragmentManager, "premium")
            } else {
                createOrder()
            }
        }

        viewBind.swHuidan.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.isHuidan = isChecked
        }

        //是否需要指派
        viewBind.include.swBrokerShunting.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.isBrokerShunting = isChecked

            //定义开启后，隐藏司机指派信息，信息费设置为null
            if (isChecked) {
                // Switching broker shunting on hides the driver block and drops the agent fee.
                // Writing the bean back re-runs the price observer, so service fees are recomputed
                // without it.
                viewBind.include.layoutDriver.visibility = View.GONE
                mCreateWholeVM.mPriceBeanLD.value?.let {
                    it.flexibleAgentFee = null
                    mCreateWholeVM.mPriceBeanLD.value = it
                }
            } else {
                viewBind.include.layoutDriver.visibility = View.VISIBLE
            }
        }

        //履约金
        viewBind.swDeposit.setOnCheckedChangeListener { buttonView, isChecked ->
            mCreateWholeVM.isNeedDeposit = isChecked

            //是否需要选择履约金
            if (isChecked) {
                // Turning the switch on asks for an amount right away. If that dialog is cancelled
                // with nothing chosen, its listener turns the switch back off.
                showDepositMoneySelectDialog()
            } else {
                // Turning the switch off clears the chosen amount, so checkOther no longer
                // requires one.
                mCreateWholeVM.selectDepositMoney.value = null
                viewBind.tvDepositMoney.text = ""
                viewBind.tvDepositMoney.visibility = View.INVISIBLE
            }
        }

        // Tapping the deposit row reopens the picker only while the switch is on.
        viewBind.linearDeposit.clickWithTrigger {
            if (viewBind.swDeposit.isChecked) {
                showDepositMoneySelectDialog()
            }
        }

        //运费
        viewBind.tvPrace.clickWithTrigger {
            showPriceDialog()
        }
        //货源备注
        viewBind.tvRemark.clickWithTrigger {
            // The dialog starts with the current remark; CargoSourceRemarkSetter receives this
            // activity for the edited text.
            val dialog = RemarkDialog()
            dialog.inputData = mCreateWholeVM.cargoSourceRemark.value
            dialog.callBack = CargoSourceRemarkSetter(this@CreateWholeTruckActivity)
            dialog.show(supportFragmentManager, "")
        }
        //货损保险
        viewBind.linearInsurance.clickWithTrigger {
            // Insurance needs valid addresses and a pay type, because showInsuranceDialog reads
            // both with !!.
            if (!checkAddress() || !checkPayType()) {
                return@clickWithTrigger
            }

            showInsuranceDialog()
        }

        // Opens the driver picker; the picked drivers come back through startSelectDrivers.
        viewBind.include.layoutDriver.clickWithTrigger { startSelectDrivers() }

        //指派调度员
        viewBind.tvDiaodu.clickWithTrigger {

            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "adjuster_Click",
                mutableMapOf("source" to "调度员点击")
            )

            val ddn = DispatcherDialogNew()
            // The current dispatcher, if any, is preselected; DispatcherBeanCallback gets this
            // activity for the new choice, which the mItemDispatcherBeanLD observer renders.
            mCreateWholeVM.mItemDispatcherBeanLD.value?.let {
                ddn.setItemDispatcherBean(it)
            }

            ddn.callBack = DispatcherBeanCallback(this@CreateWholeTruckActivity)
            ddn.show(supportFragmentManager, "")
        }

        //协议
        viewBind.tvXieyi.clickWithTrigger {
            this@CreateWholeTruckActivity.startActivity(
                WebViewActivity.getIntent(
                    this@CreateWholeTruckActivity,
                    WebViewParam().apply {
                        // Pay type 1 or ORDER_ZP mode opens PROTOCOL_YS_URL. Every other
                        // combination opens PROTOCOL_ZH_URL appended to the base returned by
                        // getXieyiBaseUrl.
                        setUrl(
                            if (mCreateWholeVM.payType.value?.type == 1) BaseStringConstant.PROTOCOL_YS_URL
                            else {
                                if (mCreateWholeVM.orderCanal.value != null && mCreateWholeVM.orderCanal.value == CreateWholeVM.ORDER_ZP)
                                    BaseStringConstant.PROTOCOL_YS_URL
                                else
                                    BaseStringConstant.getXieyiBaseUrl() + BaseStringConstant.PROTOCOL_ZH_URL
                            }
                        )
                        setMDelegateWebViewFragmentClassName(
                            HomeDelegateWebView::class.java.name
                        )
                    }
                )
            )
        }
        //经纪人
        viewBind.include.linearEconomic.clickWithTrigger {
            startSelectEconomic()
        }
    }

    //协议确认后的创建订单
    internal fun createOrder() {
        // submit returns a fresh LiveData on each call, and the result is handled by
        // CreateOrderCall built around this activity. Only a republish from an order number passes
        // the old cargo number.
        mCreateWholeVM.submit(if (isPublish) oldCargoNumber else null).observe(this) {
            it.hand(CreateOrderCall(this@CreateWholeTruckActivity))
        }
    }

    //选择司机挂靠
    private fun startSelectDrivers() {
        // The current driver, other driver and any cargoSourceNumber extra are packed into one
        // string and handed to the page as its content parameter.
        val params = SelectDriverUtils().dealParma(
            mCreateWholeVM.mDriverBean.value, mCreateWholeVM.mOtherDriverBean.value,
            null, null, intent.getStringExtra("cargoSourceNumber"),
        )

        val build = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
            "native/module.ui/ui/order/assign_driver/assign_driver_page"
        ).addParam(Bundle().apply { putString("content", params) }).build(this)
        SimpResult.getInstance().startActivityForResult(this, build) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                // A confirmed result must carry selectDriver; otherDriverBean may be absent, in
                // which case the other driver is cleared.
                val mDriverBean = data!!.getParcelableExtra<DriverBean>("selectDriver")!!
                val otherDriverBean = data.getParcelableExtra<DriverBean>("otherDriverBean")
                mCreateWholeVM.mDriverBean.value = mDriverBean
                mCreateWholeVM.mOtherDriverBean.value = otherDriverBean
            }
        }
    }

    //选择间接经济人
    private fun startSelectEconomic() {

        val bundle = Bundle()
        mCreateWholeVM.flexibleAgentBean.value?.let {
            // The current agent, if any, is passed under the selectDriver key so the page can
            // preselect it, and isSelectAgent puts the page into agent selection.
            bundle.putParcelable("selectDriver", it)
        }
        bundle.putBoolean("isSelectAgent", true)

        //经纪人
        val indent = JMFlutterActivity.JMCachedEngineIntentBuilder(
            "native/mine/select_agent_page"
        ).addAttachParam(bundle)
            .addActivityDelegate(SelectDriverDelegate::class.java)
            .build(this)

        SimpResult.getInstance().startActivityForResult(this, indent) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                val b =
                    data!!.getParcelableExtra<DriverBean>("selectDriver")!!
                // The chosen agent comes back under the same selectDriver key used to send it.
                mCreateWholeVM.flexibleAgentBean.value = b
            }
        }
    }

    //运费计算对话框
    private fun showPriceDialog() {

        // The price dialog needs the goods weight, so missing goods info opens the goods dialog
        // instead.
        val saveGoodsInfo = mCreateWholeVM.saveGoodsInfo.value
        if (saveGoodsInfo == null) {
            showWholeGoodsInfoDialog()
            ToastUtils.showShort("请填写货物信息")
            return
        }

        //检查地址
        var check = true
        // Address and pay type are both checked before returning, so one tap can show both
        // prompts.
        if (!checkAddress()) {
            check = false
        }
        if (mCreateWholeVM.payType.value == null) {
            ToastUtils.showShort("请选择支付方式")
            check = false
        }
        if (!check) {
            return
        }

        //校验后台配置
        if (mCreateWholeVM.configChargeBacksInsurance.value?.data?.value.isNullOrEmpty()) {
            // Both chargeback config values must be non-empty, because they are parsed below with
            // !! and would otherwise fail.
            ToastUtils.showShort("后台配置查询失败")
            return
        }
        //验证货损险原因是否为空
        if (mCreateWholeVM.configChargeBacksReasonsInsurance.value?.data?.value.isNullOrEmpty()) {
            ToastUtils.showShort("后台配置查询失败")
            return
        }


        // A weight that is not a number is passed as 0.0.
        val priceDialog = PriceDialog(this, true, saveGoodsInfo.weight.toDoubleOrNull() ?: 0.0, mCreateWholeVM)
        priceDialog.apply {
            mPriceBean = mCreateWholeVM.mPriceBeanLD.value
            isShowHuidan = mCreateWholeVM.isHuidan
            isShowInfoFee = this@CreateWholeTruckActivity.showInfoFee
            hasBrokerShunting = this@CreateWholeTruckActivity.viewBind.include.swBrokerShunting.isChecked
            isShowExtraFreight = mCreateWholeVM.payType.value?.type != 2
            // The discount config is parsed as a BigDecimal, and the reasons config is split on
            // commas, so "a,b" becomes ["a","b"].
            configChargeBacks = mCreateWholeVM.configChargeBacksInsurance.value?.data?.value!!.toBigDecimal()
            configChargeBacksReasons = mCreateWholeVM.configChargeBacksReasonsInsurance.value?.data?.value!!.split(",").toMutableList()
            callBack = object : CallBack<PriceDialog.PriceBean> {
                override fun call(data: PriceDialog.PriceBean) {
                    mCreateWholeVM.mPriceBeanLD.value = data
                    // A new price discards any chosen insurance. In ORDER_ZP mode
                    // showInsuranceDialog requires a price first, so insurance must be chosen
                    // again after the price changes.
                    mCreateWholeVM.insuranceResult.value = null
                }
            }
        }
        priceDialog.show(supportFragmentManager, "")
    }

    //车型车长
    private fun showCarInfoDialog() {
        // When the car list is not loaded, it is requested and the dialog waits for the data.
        // Removing carObserver before adding it keeps repeated taps from registering it twice.
        if (mCreateWholeVM.carLengthList.value == null) {
            mCreateWholeVM.getcarInfo()
            mCreateWholeVM.carLengthList.removeObserver(carObserver)
            mCreateWholeVM.carLengthList.observe(this, carObserver)
        } else {
            carObserver.onChanged(mCreateWholeVM.carLengthList.value!!)
        }
    }

    //货物信息
    private fun showWholeGoodsInfoDialog() {
        WholeGoodsInfo().show(supportFragmentManager, "")
    }

    //装货时间
    private fun showStartTimeDialog() {

        // The load-time window starts at the current moment and ends ten days later; the dialog
        // preselects any time already chosen.
        val startTime = Calendar.getInstance()

        val endTime = Calendar.getInstance()
        endTime.add(Calendar.DAY_OF_YEAR, 10)

        val dialog = NormalSelectDialog().apply {
            setTitle("装货时间")
            isTimeDialog = true
            selectedDate = mCreateWholeVM.startTimeLD.value
            this.startTime = startTime.time
            this.endTime = endTime.time
        }
        dialog.onSelectListener = object : SelectListener {
            override fun onSelectListener(options1: Int, options2: Int, date: Date?) {
                mCreateWholeVM.startTimeLD.value = date
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    //校验其他参数
    private fun checkOther(): Boolean {
        //检查支付方式
        if (!checkPayType()) {
            // Checks run in a fixed order: pay type, load time, goods, vehicle, price, insurance,
            // agent, driver, agent fee, terms box, deposit, and pay type for insurance. The first
            // failure opens the matching dialog or page, shows a toast and returns false.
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
        //车型车长
        val selectCarLength = mCreateWholeVM.selectCarLengthList.value
        val selectCarType = mCreateWholeVM.selectCarTypeList

        // Both the selected lengths and the selected types must be non-empty.
        if (selectCarLength.isNullOrEmpty() || selectCarType.isEmpty()) {
            showCarInfoDialog()
            ToastUtils.showShort("请选择车型车长")
            return false
        } else {
            val orderCanalValue = mCreateWholeVM.orderCanal.value
            // A price is mandatory only in ORDER_ZP mode; ORDER_QTYPE orders may be submitted
            // without one.
            if (orderCanalValue != null && orderCanalValue == CreateWholeVM.ORDER_ZP
                && mCreateWholeVM.mPriceBeanLD.value == null) {
                showPriceDialog()
                ToastUtils.showShort("请输入您的出价")
                return false
            }

            //货损险
            val show = mCreateWholeVM.configFreightInsurance.value?.data?.value?.toIntOrNull() ?: 2
            // Insurance is mandatory only when the config parses to 1; a missing or non-numeric
            // value falls back to 2, which makes it optional.
            if (show == 1) {
                if (mCreateWholeVM.insuranceResult.value == null) {
                    showInsuranceDialog()
                    ToastUtils.showShort("请购买货损保障否则无法发货")
                    return false
                }
            }

            //指派经纪人
            val agent = mCreateWholeVM.flexibleAgentBean.value

            //必填校验需要判断展示状态
            if (showInfoFee) {
                // An agent fee above zero with no agent chosen opens the agent picker. For
                // example, a fee of 50 with no agent fails, while a null or zero fee passes.
                val doubleValue = mCreateWholeVM.mPriceBeanLD.value?.flexibleAgentFee ?: 0.0
                if (doubleValue > 0 && agent == null) {
                    startSelectEconomic()
                    ToastUtils.showShort("请指派经纪人")
                    return false
                }
            }

            //经纪人调车开关校验
            if (viewBind.include.swBrokerShunting.isChecked && agent == null) {
                startSelectEconomic()
                ToastUtils.showShort("需经纪人调车请设置经纪人")
                return false
            }
            //司机
            val driverBean = mCreateWholeVM.mDriverBean.value
            //如果司机信息可见
            if (viewBind.include.layoutDriver.visibility == View.VISIBLE) {
                // A driver is required only when the driver block is visible and the channel is
                // ORDER_ZP.
                if (driverBean == null && mCreateWholeVM.orderCanal.value != null
                    && mCreateWholeVM.orderCanal.value == CreateWholeVM.ORDER_ZP
                ) {
                    startSelectDrivers()
                    ToastUtils.showShort("请选择司机信息")
                    return false
                }
            }

            //未开启经纪人调车但指派了经纪人，需要输入信息费
            if (!viewBind.include.swBrokerShunting.isChecked && showInfoFee && agent != null) {
                // Without broker shunting, a chosen agent needs a fee above zero, but only while
                // the fee field is shown.
                val doub = mCreateWholeVM.mPriceBeanLD.value?.flexibleAgentFee ?: 0.0
                if (doub <= 0) {
                    showPriceDialog()
                    ToastUtils.showShort("请输入信息费")
                    return false
                }
            }

            // The terms checkbox must be ticked before anything is submitted.
            if (!viewBind.checkbox.isChecked) {
                ToastUtils.showShort("未同意青禾承运条款")
                return false
            }

            //校验是否开启保证金开关以及必填
            if (viewBind.linearDeposit.visibility == View.VISIBLE && viewBind.swDeposit.isChecked && mCreateWholeVM.selectDepositMoney.value == null) {
                // A deposit amount is required only while the deposit row is visible and its
                // switch is on.
                showDepositMoneySelectDialog()
                ToastUtils.showShort("请选择履约金金额")
                return false
            }

            //货损保障仅支持企业支付
            if (mCreateWholeVM.insuranceResult.value != null && mCreateWholeVM.payType.value?.type != 1) {
                // Insurance is accepted only with pay type 1.
                ToastUtils.showShort("货损保障仅支持企业支付")
                return false
            }
        }
        return true
    }

    //检查支付方式
    private fun checkPayType(): Boolean {
        val payType = mCreateWholeVM.payType.value
        if (payType == null) {
            ToastUtils.showShort("请选择支付方式")
            return false
        }
        return true
    }

    //检查地址
    private fun checkAddress(): Boolean {
        //检测地址
        val list = mCreateWholeVM.startAddressLD.value!!
        // Both lists are read with !!, so the view model must already have set them.
        val list1 = mCreateWholeVM.endAddressLD.value!!

        // Every start address must have an adCode. With more than one entry, the toast asks for
        // waypoint details; with a single entry, it asks to complete the loading address.
        for (addressBean in list) {
            if (addressBean.adCode.isNullOrEmpty()) {
                if (list.size > 1) {
                    ToastUtils.showShort("请填写途径地信息")
                } else {
                    ToastUtils.showShort("请补全装货信息")
                }
                return false
            }
        }

        // The same rule applies to end addresses, with the single-entry message asking to complete
        // the unloading address.
        for (addressBean in list1) {
            if (addressBean.adCode.isNullOrEmpty()) {

                if (list1.size > 1) {
                    ToastUtils.showShort("请填写途径地信息")
                } else {
                    ToastUtils.showShort("请补全卸货信息")
                }
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request code 255 clears load time, unload time and insurance
        // together, since unload time and insurance both depend on earlier form values.
        if (resultCode == RESULT_OK && requestCode == 255) {
            mCreateWholeVM.startTimeLD.value = null
            mCreateWholeVM.xiehuoTime.value = null
            mCreateWholeVM.insuranceResult.value = null
        }
    }

    private fun showInsuranceDialog() {
        // The insurance dialog opens in ORDER_QTYPE mode, with a null channel, or in ORDER_ZP mode
        // once a price exists. ORDER_ZP without a price opens the price dialog instead.
        if (mCreateWholeVM.orderCanal.value == null
            || mCreateWholeVM.orderCanal.value != CreateWholeVM.ORDER_ZP
            || mCreateWholeVM.mPriceBeanLD.value != null
        ) {
            //货损险
            val dialog = InsuranceNewDialog().apply {
                // The dialog gets copies of both address lists and the pay type. When the discount
                // config is missing or not a number, 10.0 is used.
                startAddress = mCreateWholeVM.startAddressLD.value!!.toMutableList()
                endAdress = mCreateWholeVM.endAddressLD.value!!.toMutableList()
                typeOfPay = mCreateWholeVM.payType.value!!.type
                baseOfferAmount = mCreateWholeVM.mServiceMoneyLD.value?.data?.baseOfferAmount
                discountNumber = 
                    mCreateWholeVM.configDiscount.value?.data?.value?.toDoubleOrNull() ?: 10.0
                
            }

            // The current insurance choice is preselected, and a result of null from the dialog
            // clears it.
            dialog.insuranceResult = mCreateWholeVM.insuranceResult.value
            dialog.insuranceResultListener = object : InsuranceResultListener {
                override fun reslut(insuranceResult: InsuranceResult?) {
                    mCreateWholeVM.insuranceResult.value = insuranceResult

                }
            }
            dialog.show(supportFragmentManager, "")
        } else {

            showPriceDialog()
            ToastUtils.showShort("请输入您的出价")
        }
    }

    private fun showDepositMoneySelectDialog() {
        // Picking an amount stores it in the view model, and the selectDepositMoney observer shows
        // it.
        val listener: DepositSelectListener = object : DepositSelectListener {
            override fun selectDeposit(select: BigDecimal) {
                mCreateWholeVM.selectDepositMoney.value = select
            }

            //取消的话，如果没有选金额，那么关闭开关
            override fun cancel() {
                // Cancelling with no amount turns the switch off. That runs the switch listener,
                // which clears the selection and hides the amount label.
                if (mCreateWholeVM.selectDepositMoney.value == null) {
                    viewBind.swDeposit.isChecked = false
                }
            }
        }


        // The dialog offers depositMoneyList and preselects any amount already chosen.
        val depositMoneySelectDialog = DepositMoneySelectDialog(
            supportFragmentManager,
            depositMoneyList,
            listener,
            mCreateWholeVM.selectDepositMoney.value
        )
        depositMoneySelectDialog.show(supportFragmentManager, "")
    }
}
