/*
 * Shows a payment application screen for one order and submits the chosen freight items. onCreate
 * reads the order number, wires the submit button and starts the detail request, then attaches the
 * observers. The detail observer fills the header text, passes the order state, type, unit and
 * freight list to ApplyPayAdapter, and shows or hides the tips, refusal reasons and agent row
 * based on the data. Submitting sends the adapter's enabled and checked items; the result observer
 * closes the screen on success or toasts the error. Both observers show loading on their loading
 * callback and dismiss it on success or failure.
 */
package com.lanvozo.shipper.page.order.details

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ApplyPayDetail
import com.lanvozo.shipper.databinding.ActivityApplyToPayBinding
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.clickWithTrigger

class OrderApplyToPayActivity : JBaseActivity() {
    private val viewBind: ActivityApplyToPayBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityApplyToPayBinding.inflate(layoutInflater)
    }
    private lateinit var orderVM: OrderVM

    private var orderNumber = ""
    val applyAdapter = ApplyPayAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated root must become the content view before any view in viewBind is read or
        // changed.
        setContentView(viewBind.root)
        orderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)

        // A missing extra becomes an empty string, which is still passed to both requests.
        orderNumber = intent.getStringExtra("orderNumber") ?: ""
        // initView already starts the detail request, so the observers are attached only after
        // that request has begun.
        initView()
        addObserver()
    }

    private fun initView() {
        setTitle("申请付款")
        viewBind.btnSubmit.clickWithTrigger {
            val list = applyAdapter.getEnableAndCheckedItem()
            // Nothing is sent unless at least one item is both enabled and checked in the adapter.
            if (list.isEmpty()) {
                ToastUtils.showShort("请选择申请支付项目")
                return@clickWithTrigger
            }
            orderVM.requestSubmitApplyPay(orderNumber, list)
        }
        loadData()
    }

    private fun addObserver() {
        orderVM.applyPayDetail.observe(this) {
            it.hand(object : RemoteDataCall<ApplyPayDetail> {
                override fun successCall(data: ApplyPayDetail) {
                    dismissLoading()
                    viewBind.tvOrderNumber.text = data.orderNumber
                    viewBind.tvStartAddress.text = data.beginLine
                    viewBind.tvArriveAddress.text = data.endLine
                    viewBind.tvDriverInfo.text = data.driverInfo
                    viewBind.tvTakeDriverInfo.text = data.takeDriverInfo
                    // The divider and the second driver row share one rule, so they are always
                    // hidden or shown together.
                    if (data.takeDriverInfo.isNullOrEmpty()) {
                        viewBind.viewLine.visibility = View.GONE
                        viewBind.llTakeDriver.visibility = View.GONE
                    } else {
                        viewBind.viewLine.visibility = View.VISIBLE
                        viewBind.llTakeDriver.visibility = View.VISIBLE
                    }
                    // A flag value of 1 masks the surcharge amount as "**"; any other value shows
                    // it with the currency sign.
                    viewBind.tvKaipiao.text = if (data.desensitizationServiceMoney == 1) {
                        "**"
                    } else {
                        "开票附加运费：¥" + data.surchargeFreightAmount
                    }
                    viewBind.priceContent.adapter = applyAdapter
                    // The order state and type must be numeric strings, because toInt throws on
                    // anything else. All adapter fields are set before setNewInstance so the new
                    // rows bind with the current order settings.
                    applyAdapter.orderState = data.state.toInt()
                    applyAdapter.orderType = data.type.toInt()
                    applyAdapter.freightUnit = data.freightUnit
                    applyAdapter.payStateWithDaofu = data.needTogetherPay
                    applyAdapter.setNewInstance(data.freightDetailList.toMutableList())

                    // A buildOrderType() result of 1 hides the tip. Otherwise the tip depends on
                    // the state: "2" and "3" each show their own text, and any other state hides
                    // it.
                    if (applyAdapter.buildOrderType() == 1) {
                        viewBind.tvTips.visibility = View.GONE
                    } else {
                        when (data.state) {
                            "2" -> {
                                viewBind.tvTips.visibility = View.VISIBLE
                                viewBind.tvTips.text = "待发车仅有司机确认发车后，方可支付预付和油卡！"
                            }

                            "3" -> {
                                viewBind.tvTips.visibility = View.VISIBLE
                                viewBind.tvTips.text = "仅有司机确认达到后，方可支付到付、回单付！"
                            }

                            else -> {
                                viewBind.tvTips.visibility = View.GONE
                            }
                        }
                    }
                    val s = buildRefusedReason(data)
                    viewBind.tvReason.text = s
                    // An empty result means no item was refused, so the reason view takes no
                    // space.
                    viewBind.tvReason.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE

                    viewBind.tvEconomic.text = data.agentDriverInfo
                    if (data.agentDriverInfo.isNullOrEmpty()) {
                        viewBind.linearEconomic.visibility = View.GONE
                    } else {
                        viewBind.linearEconomic.visibility = View.VISIBLE
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }

        orderVM.result.observe(this) {
            it.hand(object : RemoteDataCall<Any?> {
                override fun successCall(data: Any?) {
                    dismissLoading()
                    // A successful submit ends this screen, so the user is not left on stale data.
                    finish()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                    dismissLoading()
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }
    }

    /**
     * Joins each refused item as its name plus the label and its reason, with one item per line.
     * For example, items A (reason x), B (no reason) and C (reason y) give "A拒绝原因：x\nC拒绝原因：y". The
     * result is empty when no item has a reason.
     */
    private fun buildRefusedReason(data: ApplyPayDetail): String {
        val builder = StringBuilder()
        data.freightDetailList.forEach {
            if (!it.refusedReason.isNullOrEmpty()) {
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                builder.append(it.freightName)
                builder.append("拒绝原因：")
                builder.append(it.refusedReason)
            }
        }
        return builder.toString()
    }

    private fun loadData() {
        orderVM.requestApplyPayDetail(orderNumber)
    }

}
