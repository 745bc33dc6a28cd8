/*
 * Shows the price offers drivers made for one cargo source as a paged, refreshable list, and lets
 * the shipper accept an offer, call the driver or open the driver's detail screen. requestList
 * asks OrderVM for the page held in page, and the driverPriceList observer merges each result into
 * driverPriceList. That observer also decides whether accepting is allowed and which empty or
 * expired message applies, and showNoDataPage turns that into visibility. Pull-to-refresh resets
 * page to 0, while load-more reuses the counter that each successful load advances. Accepting an
 * offer goes through confirmDrivePrice, whose observer shows loading and then triggers a refresh
 * from page 0.
 */
package com.lanvozo.shipper.page.order.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.PhoneUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.TosRemoteDataCall
import com.lanvozo.shipper.bean.DriverPriceItem
import com.lanvozo.shipper.databinding.ActivityDriverPriceRecordBinding
import com.lanvozo.shipper.flutterdelegate.ModuleUIFlutterDelegate
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.callrecord.CallRecordVM
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.autoLoadFinish
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.utils.ClientUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DriverPriceRecordActivity : JBaseActivity() {
    companion object {

        /**
         * The cargo source number travels as the "cargoSourceNumber" extra; onCreate falls back to
         * the same default literal when the extra is missing.
         */
        fun start(context: Context, cargoSourceNumber: String = "HY210716301404555") {
            val intent = Intent(context, DriverPriceRecordActivity::class.java)
            intent.putExtra("cargoSourceNumber", cargoSourceNumber)
            context.startActivity(intent)
        }

    }

    private lateinit var mOrderVM: OrderVM
    lateinit var mCreateWholeVM: CreateWholeVM

    var page = 0

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread.
     */
    private val viewBind: ActivityDriverPriceRecordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDriverPriceRecordBinding.inflate(layoutInflater)
    }

    private var cargoSourceNumber = ""


    //-1代表正常显示  1代表暂无数据
    var noDataShowType = -1


    override fun needTransparentStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // factory.create builds a fresh OrderVM that is not kept in the activity's ViewModelStore,
        // unlike mCreateWholeVM from ViewModelProvider, so a recreated activity starts with a new
        // one.
        mOrderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
        mCreateWholeVM = ViewModelProvider(this).get(CreateWholeVM::class.java)
        cargoSourceNumber = intent.getStringExtra("cargoSourceNumber") ?: "HY210716301404555"
        // Listeners and observers are attached before the first request so the first response has
        // a handler.
        initEvent()
        addObserver()
        requestList()
    }


    private fun addObserver() {
        mOrderVM.driverPriceList.observe(this) { response ->
            response.hand(object : RemoteDataCall<List<DriverPriceItem>> {
                override fun successCall(data: List<DriverPriceItem>) {
                    noDataShowType = -1
                    // Only a first-page load replaces the list; later pages are appended.
                    if (page == 0) {
                        driverPriceList.clear()
                    }
                    driverPriceList.addAll(data)
                    priceAdapter.enableAgreePrice = true
                    // Example: [state 20, state 10 with offerTag 20] gives type 3, disables
                    // agreeing and stops the loop. The break only happens in the else branch, so a
                    // later state 20 or 30 item still overrides an earlier type.
                    for (item in driverPriceList) {
                        if (item.cargoSourceState == 20) {
                            //报价记录失效   货源已生成订单
                            noDataShowType = 3
                        } else if (item.cargoSourceState == 30) {
                            //报价记录失效   货源已取消或失效
                            noDataShowType = 2
                        } else {
                            if (item.offerTag == 20 || item.offerTag == 30) {
                                priceAdapter.enableAgreePrice = false
                                break
                            }
                        }
                    }
                    // An empty list always wins over the expired-source types, even if earlier
                    // pages set them.
                    if (driverPriceList.isEmpty()) {
                        noDataShowType = 1
                    }

                    priceAdapter.setList(driverPriceList)
                    // The flags are whether this was the first page and whether fewer than 15
                    // items came back, so a page of 14 passes true.
                    viewBind.refreshLayout.autoLoadFinish(true, page == 0, data.size < 15)
                    // Advanced only on success, so the next load-more asks for the following page.
                    page++
                    showNoDataPage()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    // page is not advanced here, so the next load-more retries the same page.
                    viewBind.refreshLayout.autoLoadFinish(true, page == 0, false)
                }
            })
        }



        mOrderVM.confirmPriceResult.observe(this) { response ->
            response.hand(object : TosRemoteDataCall<Any>() {
                override fun successCall(data: Any) {
                    dismissLoading()
                    // Triggers onRefresh, which resets page to 0 and reloads so accepted offers
                    // show their new state.
                    viewBind.refreshLayout.autoRefresh()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            }
            )
        }

    }


    fun showNoDataPage() {
        if (noDataShowType != -1) {
            viewBind.refreshLayout.visibility = View.GONE
            viewBind.llTips1.visibility = View.INVISIBLE
            viewBind.llTips2.visibility = View.INVISIBLE
            viewBind.llNoResult.visibility = View.VISIBLE

            // Any type other than 1, 2 or 3 leaves the previous message text in place.
            when (noDataShowType) {
                1 -> {
                    viewBind.tvNodataMsg.text = "暂无数据"
                }
                2 -> {
                    viewBind.tvNodataMsg.text = "报价记录失效\n货源已取消或失效"
                }
                3 -> {
                    viewBind.tvNodataMsg.text = "报价记录失效\n货源已生成订单"
                }
            }

        } else {
            viewBind.refreshLayout.visibility = View.VISIBLE
            viewBind.llTips1.visibility = View.VISIBLE
            viewBind.llTips2.visibility = View.VISIBLE
            viewBind.llNoResult.visibility = View.GONE
        }

    }

    private fun initEvent() {
        viewBind.ivBack.clickWithTrigger {
            finish()
        }


        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                requestList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestList()
            }
        })


        // position indexes driverPriceList directly, so that list must stay in step with what the
        // adapter shows.
        priceAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = driverPriceList[position]
            when (view.id) {
                R.id.button_action -> {
                    mOrderVM.confirmDrivePrice(
                        item.driverCode,
                        cargoSourceNumber,
                        item.offerId,
                        item.offerAmount.toScale(2).toPlainString()
                    )
                    BuriedStatisticsManager.getInstance().sendEventObj(
                        this,
                        "AgreePrice_click",
                        mutableMapOf(
                            "source" to "首页-发货模版卡片-去找车点击",
                            "cargoSourceNumber" to cargoSourceNumber,
                        )
                    )
                }
                R.id.tv_call -> {

                    // Records the call first; the dialer below opens whatever that request answers.
                    mCreateWholeVM.requestSaveAgentRecord(item.driverPhone, CallRecordVM.SHIPPER_OFFER_DRIVER, bizNumber = cargoSourceNumber).observe(this) {
                        it.hand()
                    }

                    // Dials item.driverPhone directly, right after starting the save request,
                    // without waiting for its result.
                    PhoneUtils.dial(item.driverPhone)
                }
                R.id.ll_info -> {
                    // Opens a Flutter page with the item's driverCode as its only parameter.
                    val scheme = JMFlutterActivity.JMCachedEngineIntentBuilder("native/module.ui/ui/whole_deliver/nearby_empty/driver_detail_page")
                        .addActivityDelegate(ModuleUIFlutterDelegate::class.java)
                    val parameters = Bundle()
                    parameters.putString("driverCode", item.driverCode)
                    val intent = scheme.addParam(parameters).build(this)
                    startActivity(intent)

                }
            }
        }
        viewBind.driverPriceList.adapter = priceAdapter
    }

    private fun requestList() {
        mOrderVM.requestDriverPriceRecord(page, cargoSourceNumber)
    }


    /**
     * Initialized during construction, so both are ready before onCreate uses them.
     */
    val priceAdapter = DriverPriceAdapter()
    val driverPriceList = mutableListOf<DriverPriceItem>()

}
