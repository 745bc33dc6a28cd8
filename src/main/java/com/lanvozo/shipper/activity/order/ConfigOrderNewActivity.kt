package com.lanvozo.shipper.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.driver.SelectDriverActivity
import com.lanvozo.shipper.activity.order.vm.ConfigOrderVM
import com.lanvozo.shipper.adapter.order.ConfigOrderNewAdapter
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteState
import com.lanvozo.shipper.entity.CalculateBean
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity
import com.lanvozo.shipper.entity.source.CityAddressEntity
import com.lanvozo.shipper.presenter.NewsLengthSourcePresenter
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.DateTimeUtil
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.util.result.SimpResult
import java.math.BigDecimal
import java.util.Date

/**
 * 整车确认下单：线路、货物、车辆、时间与结算方式由整车发货页经 [start] 带入，
 * 在此填写运费、保险、回单、司机与备注后发布货源
 */
class ConfigOrderNewActivity : JBaseActivity() {

    lateinit var mConfigOrderVM: ConfigOrderVM
    private val mRouteAdapter = ConfigOrderNewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mConfigOrderVM = ViewModelProvider(this).get(ConfigOrderVM::class.java)
        if (mConfigOrderVM.addressListLD.value == null) mConfigOrderVM.initData()
        setContentView(R.layout.activity_config_order_new)
        jmToolBar.setTitle("确认订单")
        val vm = mConfigOrderVM

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ConfigOrderNewActivity)
            adapter = mRouteAdapter
        }
        mRouteAdapter.hide = false
        mRouteAdapter.setNewInstance(vm.addressListLD.value?.toMutableList())
        findViewById<TextView>(R.id.tv_route_toggle).setOnClickListener {
            mRouteAdapter.hide = !mRouteAdapter.hide
            (it as TextView).text = if (mRouteAdapter.hide) "展开路线" else "收起路线"
        }
        vm.mThingsInfoLD.value?.let {
            findViewById<TextView>(R.id.tv_things).text = "${it.thingMsg ?: ""} ${it.weight ?: "--"}吨 ${it.volume ?: "--"}方"
        }
        vm.carInfoLD.value?.let {
            findViewById<TextView>(R.id.tv_car).text = "${it.carLength} ${it.carType}"
        }
        vm.startTimeLD.value?.let {
            findViewById<TextView>(R.id.tv_time).text = DateTimeUtil.getTime(it, "yyyy-MM-dd HH:mm")
        }

        // 抢单（serviceType 1）需司机缴纳押金；指派订单需选择司机
        if (vm.serviceType.value == 1) {
            vm.depositAmount().observe(this, DepositObserver(this))
            findViewById<View>(R.id.layout_driver).visibility = View.GONE
        } else {
            findViewById<View>(R.id.layout_deposit).visibility = View.GONE
            findViewById<View>(R.id.layout_driver).setOnClickListener {
                SimpResult.getInstance().startActivityForResult(this, Intent(this, SelectDriverActivity::class.java),
                    object : SimOnActivityResultListener {
                        override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                            if (resultCode == Activity.RESULT_OK) {
                                vm.driverInfoLD.value = data?.getSerializableExtra("driver") as ConfigDriverEntity.Driver?
                            }
                        }
                    })
            }
        }
        vm.driverInfoLD.observe(this) {
            findViewById<TextView>(R.id.tv_driver).text = it?.let { d -> "${d.driverName ?: ""} ${d.carNumber ?: ""}" } ?: ""
        }
        vm.replaceDriverInfoLD.observe(this) {
            findViewById<TextView>(R.id.tv_replace_driver).text = it?.let { d -> "${d.driverName ?: ""} ${d.carNumber ?: ""}" } ?: ""
        }
        findViewById<View>(R.id.layout_replace_driver).setOnClickListener(SelectDriverClickListener(this))
        vm.orderTake.observe(this, DriverPermissionObserver(this))
        vm.getTake()

        findViewById<View>(R.id.layout_price).setOnClickListener(InputPriceClickListener(this))
        vm.priceInfo.observe(this) {
            findViewById<TextView>(R.id.tv_price_info).text = priceText(it)
            val total = listOfNotNull(it?.prefreight, it?.oilCard, it?.arrivefreight, it?.completefreight)
                .fold(BigDecimal.ZERO, BigDecimal::add)
            if (total.signum() > 0) vm.checkServiceMoney(total.toPlainString())
            vm.getServiceMoney()
        }
        vm.mServiceMoneyLD.observe(this, ServiceMoneyObserver(this))
        vm.mCheckServiceMoneyLD.observe(this, ErrorToastObserver(this))

        findViewById<View>(R.id.layout_insurance).setOnClickListener(InsuranceDialogClickListener(this))
        findViewById<RadioGroup>(R.id.rg_receipt).setOnCheckedChangeListener(ReceiptCheckedChangeListener(this))
        findViewById<View>(R.id.btn_submit).setOnClickListener(SubmitClickListener(this))
    }

    private fun priceText(p: ConfigOrderVM.PriceInfo?): String {
        p ?: return ""
        val parts = mutableListOf<String>()
        p.prefreight?.let { parts.add("预付 $it") }
        p.oilCard?.let { parts.add("油卡 $it") }
        p.arrivefreight?.let { parts.add("到付 $it") }
        p.completefreight?.let { parts.add("回单付 $it") }
        return parts.joinToString("，")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 199：下单成功页返回
        if (requestCode == 199) finish()
    }

    /**
     * 填写运费：预付、油卡、到付、回单付（需回单时）与是否附加运费
     */
    class InputOrderPriceDialog : DialogFragment() {
        var showReceipt = false
        var priceInfo: ConfigOrderVM.PriceInfo? = null
        var callback: CallBack<ConfigOrderVM.PriceInfo>? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_input_order_price, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val pre = view.findViewById<EditText>(R.id.et_prefreight)
            val oil = view.findViewById<EditText>(R.id.et_oil_card)
            val arrive = view.findViewById<EditText>(R.id.et_arrivefreight)
            val complete = view.findViewById<EditText>(R.id.et_completefreight)
            val extra = view.findViewById<CheckBox>(R.id.cb_extra_freight)
            complete.visibility = if (showReceipt) View.VISIBLE else View.GONE
            priceInfo?.let {
                pre.setText(it.prefreight?.toPlainString())
                oil.setText(it.oilCard?.toPlainString())
                arrive.setText(it.arrivefreight?.toPlainString())
                complete.setText(it.completefreight?.toPlainString())
                extra.isChecked = it.isExtraFreight
            }
            view.findViewById<View>(R.id.btn_submit).setOnClickListener {
                callback?.call(ConfigOrderVM.PriceInfo(
                    oilCard = amount(oil),
                    prefreight = amount(pre),
                    arrivefreight = amount(arrive),
                    completefreight = if (showReceipt) amount(complete) else null,
                    isExtraFreight = extra.isChecked
                ))
            }
        }

        private fun amount(e: EditText): BigDecimal? =
            e.text.toString().trim().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
    }

    /**
     * 货物保险：填写保额后按结算方式与线路试算保费
     */
    class InsuranceDialog : DialogFragment() {
        var pckPrice: Pair<Double, CalculateBean>? = null
        var callBack: CallBack<Pair<Double, CalculateBean>?>? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_config_insurance, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val vm = (requireActivity() as ConfigOrderNewActivity).mConfigOrderVM
            vm.mCalculateBeanLD.value = RemoteData(RemoteState.SUCCESS)
            vm.mCalculateBeanLD.observe(viewLifecycleOwner, InsuranceDialogPriceObserver(this))
            val worth = view.findViewById<EditText>(R.id.et_claim_worth)
            worth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    s.toString().toDoubleOrNull()?.takeIf { it > 0 }?.let { vm.calculatePremium(it) }
                }
            })
            pckPrice?.let { worth.setText(it.first.toString()) }
            view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                callBack?.call(null)
                dismiss()
            }
            view.findViewById<View>(R.id.btn_submit).setOnClickListener {
                val input = worth.text.toString().toDoubleOrNull()
                val bean = vm.mCalculateBeanLD.value?.data
                if (input == null || bean == null) {
                    ToastUtils.showToast(requireContext(), "请输入货物价值")
                } else {
                    callBack?.call(Pair(input, bean))
                    dismiss()
                }
            }
        }
    }

    companion object {
        /** 整车发货页带入下单信息，由 [ConfigOrderVM.initData] 取出 */
        @JvmStatic
        fun start(
            activity: Activity?, addressList: List<CityAddressEntity>, thingsInfo: NewsLengthSourcePresenter.ThingsInfo,
            carInfo: ConfigOrderVM.CarInfo, startTime: Date?, endTime: Date?,
            payInfo: NewsLengthSourcePresenter.PayInfo, serviceType: Int
        ) {
            activity ?: return
            BitDataManager.getInstance().apply {
                putData("addressList", addressList)
                putData("mThingsInfo", thingsInfo)
                putData("startTime", startTime)
                putData("endTime", endTime)
                putData("payInfo", payInfo)
                putData("carInfo", carInfo)
                putData("serviceType", serviceType)
            }
            activity.startActivity(Intent(activity, ConfigOrderNewActivity::class.java))
        }
    }
}
