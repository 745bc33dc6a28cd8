/*
 * Renders one order's detail screen from the orderNumber carried by the launching intent.
 * OrderDetailVM loads the detail and evaluation state, OrderVM loads the trajectory, and the
 * observers pass each result to callback objects that receive this activity. The public set*
 * methods fill each section (driver, address, cargo, freight, insurance, deposit, agreements, risk
 * header, bottom buttons) from an OrderDetailBean. Every onStart, and every WholeOrderRefresh
 * event, puts ControlProxy into loading, which resets the sections and requests the detail again.
 * Bottom actions come from ButtonConfigGeneratorFactory, and many click handlers and runnables
 * read mOrderDetailVM.orderDetailLD with !!, so they assume a detail has already loaded.
 */
package com.lanvozo.shipper.page.order.details

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.FreightListAdapter
import com.lanvozo.shipper.adapter.FromType
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.bean.OrderDetailBean
import com.lanvozo.shipper.bean.UserDriverLocation
import com.lanvozo.shipper.bean.WholeOrderRefresh
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.customview.SimpleSpacingItemDecoration
import com.lanvozo.shipper.databinding.ActivityOrderDetailBinding
import com.lanvozo.shipper.dialog.GuaranteeSteerNoticeDialog
import com.lanvozo.shipper.dialog.LoadDialoger
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.ModuleUIFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.callrecord.CallRecordVM
import com.lanvozo.shipper.page.order.create.BulkShipmentActivity
import com.lanvozo.shipper.page.order.create.CustomizeShowAdapter
import com.lanvozo.shipper.page.order.create.DepositNoticeDialog
import com.lanvozo.shipper.page.order.details.vm.OrderDetailVM
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.order.help.ButtonConfigGenerator
import com.lanvozo.shipper.page.order.help.OrderButtonActionHelper
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper
import com.lanvozo.shipper.page.order.help.OrderDetailLayoutHelper.BottomButtonConfig
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.FlutterRouterPopUtils
import com.lanvozo.shipper.utils.OrderCheckUtils
import com.lanvozo.shipper.utils.UtilsSystemBar
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.jmstateui.ControlProxy
import com.lanvozo.shipper.utils.jmstateui.SimpleStateShow
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jm.popView.PopLocation
import com.jm.popView.PopViewManager
import com.jm.shapewidget.widget.shapewidget.GradientDrawableBuilder
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.net.ApiConfig
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.ClientUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.security.MessageDigest
import kotlin.experimental.and
import java.util.Date
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

/**
 * Activity hosting the order detail page: a map with the route behind a bottom sheet that holds
 * the detail sections and a row of state-dependent action buttons.
 */
class OrderDetailActivity : JBaseActivity() {

    /**
     * The binding is created lazily by the viewBinding delegate; onCreate passes its root to
     * setContentView before any view is touched.
     */
    internal val viewBind: ActivityOrderDetailBinding by viewBinding()
    /**
     * Set once in initView from the MapView; drawLines dereferences it with !!, so drawing needs
     * initView to have run first.
     */
    internal var aMap: AMap? = null
    lateinit var mLoadDialoger: LoadDialoger
    lateinit var callVM: CallVM
    lateinit var mOrderDetailVM: OrderDetailVM
    lateinit var orderVM: OrderVM
    /**
     * Rebuilt on every setBottomUI call. The "more" menus and button configs hold runnables from
     * the instance that was current when they were built.
     */
    private var mButtonConfigGeneratorFactory: ButtonConfigGeneratorFactory? = null
    /**
     * refreshWholeOrder below is an EventBus subscriber, so this hook returns true.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("订单详情")

        UtilsSystemBar.makeStatusBarTransparent(this)
        setContentView(viewBind.root)
        mLoadDialoger = LoadDialoger(this)
        // ViewModelProvider(this) scopes all three view models to this activity, so they survive
        // configuration changes and are shared with the callback objects that receive the
        // activity.
        mOrderDetailVM = ViewModelProvider(this).get(OrderDetailVM::class.java)


        orderVM = ViewModelProvider(this).get(OrderVM::class.java)
        callVM = ViewModelProvider(this).get(CallVM::class.java)

        viewBind.toolbar.clickWithTrigger {
            finish()
        }

        // Assumes the scroll view sits in a CoordinatorLayout and has a BottomSheetBehavior;
        // otherwise either cast throws ClassCastException. The sheet starts fully expanded over
        // the map.
        val layout = viewBind.scrollView.layoutParams as CoordinatorLayout.LayoutParams
        val bottomSheetBehavior = layout.behavior as BottomSheetBehavior<View>
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        (layout.behavior as BottomSheetBehavior<View>).addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }


            // Cross-fades the map button against the map's top background as the sheet moves. At
            // slideOffset 0.75 the button alpha is (1-0.75)*2 = 0.5 and the background is 0.65; at
            // 1.0 they are 0 and 0.9 after clamping; at 0.4 the button is clamped to 1 and the
            // background is 0.3.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                var mTvMapAlpha = (1 - slideOffset) * 2
                var mMapTopAlpha = slideOffset - 0.1f
                mTvMapAlpha = min(mTvMapAlpha, 1f)
                mTvMapAlpha = max(mTvMapAlpha, 0f)

                mMapTopAlpha = min(mMapTopAlpha, 0.9f)
                mMapTopAlpha = max(mMapTopAlpha, 0f)
                viewBind.tvMap.alpha = mTvMapAlpha
                viewBind.mapTopBg.alpha = mMapTopAlpha
                // A view at alpha 0 still takes touches, and INVISIBLE stops that, so the faded
                // map button cannot open the trajectory page.
                if (mTvMapAlpha == 0f) {
                    viewBind.tvMap.visibility = View.INVISIBLE
                } else {
                    viewBind.tvMap.visibility = View.VISIBLE
                }
            }
        })
        // onLoading is the refresh path. It first restores the default section visibility, because
        // earlier binds may have hidden sections, and then requests the detail and evaluation
        // state again.
        controlProxy = ControlProxy.bind(viewBind.layoutContent, object : SimpleStateShow() {
            override fun onLoading() {
                deftUI()
                mOrderDetailVM.getOrderDetail()
                mOrderDetailVM.initEvaluateState()
            }
        })
        // initView must run before observe, because the observers' callbacks draw on aMap.
        // initData only stores the order number and asks for the trajectory; the detail request
        // itself comes later, from onLoading.
        initView(savedInstanceState)
        observe()
        initData()
    }

    /**
     * Assigned in onCreate, which always runs before onStart and before any EventBus delivery, so
     * loading() never finds it uninitialized.
     */
    lateinit var controlProxy: ControlProxy

    /**
     * Fires on first show and on every return from another page, so edits made elsewhere (appeal,
     * address change, receipt) show up without an explicit result.
     */
    override fun onStart() {
        super.onStart()
        controlProxy.loading()
    }

    /**
     * Sets the sections that set* methods may hide back to their default visibility before a
     * reload. The map stays INVISIBLE until something shows it again.
     */
    private fun deftUI() {
        viewBind.mapView.visibility = View.INVISIBLE
        viewBind.include3.root.visibility = View.VISIBLE
        viewBind.include0.group.visibility = View.VISIBLE
        viewBind.include4.root.visibility = View.VISIBLE
    }

    /**
     * The intent must carry orderNumber; a missing extra throws from !!. It is stored in the view
     * model before onStart, so getOrderDetail in onLoading already has it.
     */
    private fun initData() {
        val orderNumber = intent.getStringExtra("orderNumber")!!
        mOrderDetailVM.initOrderNumber(orderNumber)
        // Requests the trajectory with mode 1, the same value tvMap's click passes to
        // OrderTrajectoryActivity.
        orderVM.requestOrderTrajectory(orderNumber, 1)
    }

    /**
     * Wires the map and all static click handlers once. Handlers that dereference
     * orderDetailLD.value!!.data!! throw if tapped before the first detail arrives.
     */
    private fun initView(savedInstanceState: Bundle?) {
        // MapView needs its own lifecycle callbacks, starting with onCreate and the saved state,
        // before its map is read. The overrides below forward resume, pause, destroy and save in
        // the same way.
        viewBind.mapView.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = viewBind.mapView.map
            aMap!!.let {
                it.uiSettings.isZoomControlsEnabled = false
            }
        }
        viewBind.include1.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.include0.ivCall.clickWithTrigger {
            val orderDetailBean = mOrderDetailVM.orderDetailLD.value!!.data!!
            // orderType 2 goes through CallVM with the business scene code and driver code. Other
            // types dial directly and save the contact in CallRecordVM under the order-detail
            // contact key.
            if (orderDetailBean.orderType == 2) {
                callVM.callPhone(
                    this,
                    orderDetailBean.driverInfo.phone,
                    BusinessSceneCode.DDSJ,
                    bizNumber = orderDetailBean.orderNumber,
                    calledCode = orderDetailBean.driverInfo.driverCode
                )
            } else {
                ClientUtils.call(this, orderDetailBean.driverInfo.phone)
                // Falls back to an empty string, unlike initData, so recording never throws here.
                val orderNumber = intent.getStringExtra("orderNumber") ?: ""
                CallRecordVM.recordToSp(
                    CallRecordVM.CONTACT_ORDER_DETAIL, orderNumber,
                    orderDetailBean.driverInfo.phone
                )
            }
        }
        viewBind.include5.layoutService.clickWithTrigger {

            // Fetches service parameters tagged with this order and page. The tap is only counted
            // in statistics once the parameters arrive and handWithToast accepts them.
            UdeskVM.getUdeskVM(this).getUdeskParam(
                mapOf(
                    Pair("orderNumber", mOrderDetailVM.orderDetailLD.value!!.data!!.orderNumber),
                    Pair("pageSource", "订单详情")
                )
            ).observe(this) {
                it.handWithToast {
                    InitViewUdeskOpener(this).invoke(it)
                    BuriedStatisticsManager.instance.sendEventObj(
                        this,
                        "orderDetail_onlineService_Click", mutableMapOf(
                            Pair("orderNumber", mOrderDetailVM.orderNumber)
                        )
                    )
                }
            }
        }
        viewBind.include6.tvCopy.clickWithTrigger {
            ClipBoardUtil.clicpSetData(this, viewBind.include6.tvOrdernumber.text.toString())
            ToastUtils.showShort("复制成功")
        }
        viewBind.include6.tvApply.clickWithTrigger {
            val orderDetailBean = mOrderDetailVM.orderDetailLD.value!!.data!!
            // approveAppeal 20 leaves the tap without effect; any other value opens the appeal
            // page.
            if (orderDetailBean.approveAppeal == 20) { //无操作权限

            } else {
                OrderAppealActivity.start(this, mOrderDetailVM.orderNumber)
            }
        }
        viewBind.btnShengshu.clickWithTrigger {
            OrderAppealActivity.start(this, mOrderDetailVM.orderNumber)
        }

        viewBind.include1.recyclerView.addItemDecoration(SimpleSpacingItemDecoration(SizeUtils.dp2px(16f)))
        // Opens the Flutter check-in record page on a cached engine and passes the order number as
        // a Bundle parameter.
        viewBind.include0.tvSnapshot.clickWithTrigger {

            JMFlutterActivity.JMCachedEngineIntentBuilder("native/order/order_checkin_record")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(Bundle().apply {
                    putString("orderNumber", mOrderDetailVM.orderNumber)
                })
                .build(this).apply {
                    startActivity(this)
                }
        }
        viewBind.tvMap.clickWithTrigger {

            OrderTrajectoryActivity.start(this, 1, mOrderDetailVM.orderNumber)
        }

        // Opens the Flutter driver detail page using the driverCode of the loaded order's driver.
        viewBind.include0.viewDriverTouch.clickWithTrigger {
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/module.ui/ui/whole_deliver/nearby_empty/driver_detail_page")
                .addActivityDelegate(ModuleUIFlutterDelegate::class.java)
                .addParam(Bundle().apply {
                    putString(
                        "driverCode",
                        mOrderDetailVM.orderDetailLD.value!!.data!!.driverInfo.driverCode
                    )
                })
                .build(this).apply {
                    startActivity(this)
                }


        }
    }

    override fun onResume() {
        super.onResume()
        viewBind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBind.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBind.mapView.onDestroy()
    }

    /**
     * Forwards the bundle to the MapView so it can restore its own state in the onCreate call made
     * by initView.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        viewBind.mapView.onSaveInstanceState(outState)
    }

    /**
     * Each LiveData result goes to a dedicated handler object. hand reports success only, while
     * handWithToast also surfaces failures as a toast.
     */
    private fun observe() {

        orderVM.orderLocation.observe(this) {
            it.hand(successCall = TrajectoryDrawer(this))
        }
        mOrderDetailVM.orderDetailLD.observe(this) {
            it.hand(OrderDetailDataCall(this))
        }

        mOrderDetailVM.editOrderNumberInfo.observe(this) {
            it.hand(
                GoodsInfoUpdateCall(this)
            )
        }

        // errDetail is requested from setHeaderLogUI when errorState is 2, so the risk tip updates
        // only for that state.
        mOrderDetailVM.errDetail.observe(this) {
            it.handWithToast(RiskOrderTipUpdater(this))
        }

        mOrderDetailVM.isEvaluateEd.observe(this) {
            it.handWithToast(ReviewButtonTextUpdater(this))
        }
        mOrderDetailVM.bulkOrderRevokeSignResult.observe(this) {
            it.hand(
                CancelReceiptCall(this)
            )
        }
    }

    /**
     * Draws fixed start and end markers, a 5dp polyline through every reported point, and a flat
     * car marker at the latest point facing the destination. The markers are added on every call;
     * nothing here clears the previous ones.
     */
    fun drawLines(
        polyline: List<UserDriverLocation>,
        start: LatLng,
        end: LatLng
    ) {
        val start1 = MarkerOptions()
        start1.position(start)
        start1.draggable(false)
        //设置Marker图标
        start1.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_start_location)))
        start1.isFlat = false
        val end1 = MarkerOptions()
        end1.position(end)
        end1.draggable(false)
        end1.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_end_location)))
        end1.isFlat = false
        aMap!!.addMarker(start1)
        aMap!!.addMarker(end1)
        // Turns each location into a LatLng in list order, so the line follows the order of the
        // reported points.
        val p = ArrayList<LatLng>()
        polyline.forEach {
            p.add(LatLng(it.lat.toDouble(), it.lng.toDouble()))
        }

        //设置路线

        aMap!!.addPolyline(
            PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .addAll(p) //点的集合
                .width(SizeUtils.dp2px(5f).toFloat()) //线的宽度
                .color(Color.parseColor("#b51f21"))
        ) //线的颜色

        // With no reported points the car sits on the start marker; otherwise it sits on the last
        // point in the list.
        val curlatLng: LatLng =
            if (polyline.isNullOrEmpty()) start else LatLng(
                polyline[polyline.size - 1].lat.toDouble(),
                polyline[polyline.size - 1].lng.toDouble()
            )

        val position = MarkerOptions()
        position.position(curlatLng)
        position.draggable(false)
        position.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_jumeng_car
                )
            )
        )

        // A flat marker lies on the map surface, so its rotateAngle turns together with the map
        // instead of staying screen-aligned.
        position.isFlat = true
        position.rotateAngle(getRotateAngle(curlatLng, end))
        aMap!!.addMarker(position)
    }

    /**
     * Treats latitude and longitude as plane y and x. atan2 gives the math angle from east in
     * degrees, and subtracting 90 makes it relative to north. An end due north gives 90-90 = 0; an
     * end due east gives 0-90 = -90.
     */
    private fun getRotateAngle(curLatLng: LatLng, endLatLng: LatLng): Float {
        val rotateAngle: Float = (atan2(
            endLatLng.latitude - curLatLng.latitude,
            endLatLng.longitude - curLatLng.longitude
        )
                * 180
                / Math.PI).toFloat() - 90
        return rotateAngle
    }

    /**
     * Popup above the tapped view with only customer service and cancel. It is used when the
     * normal button row is replaced by a confirmation layout. The runnables come from the current
     * factory, which setBottomUI always creates before wiring this.
     */
    private fun showContactAndCancelMenu(view: View) {
        PopViewManager()
            .setPopLocation(PopLocation.TOP)
            .setTargetView(view)
            .setPopAnyWhereGenerator(
                OrderDetailMoreButton(
                    listOf(
                        BottomButtonConfig("联系客服", false, mButtonConfigGeneratorFactory?.contactFyRunnable),
                        BottomButtonConfig("取消订单", false, mButtonConfigGeneratorFactory?.cancelRunnable)
                    )
                )
            )
            .setIsFloating(false)
            .create()
            .show()
    }

    /**
     * Rebuilds the bottom action area from the detail and the user's button permissions. Orders
     * not cancelled may take one of two early exits: a freight edit awaiting confirmation, or a
     * driver modification awaiting confirmation. Each shows a fixed layout plus the contact/cancel
     * menu instead of generated buttons. Otherwise the factory's buttons are filtered and laid out
     * by OrderDetailLayoutHelper.
     */
    fun setBottomUI(data: OrderDetailBean, mButtonPermission: ButtonPermission?) {
        // inflate(..., true) appends to bottomLayout, so clearing first keeps repeated refreshes
        // from stacking layouts.
        viewBind.bottomLayout.removeAllViews()
        mButtonConfigGeneratorFactory = ButtonConfigGeneratorFactory(mButtonPermission)
        if (data.cancelState != 1) {
            // Checked before the driver-modification case, so a pending freight edit wins when
            // both apply.
            if (checkFreightEditState(data)) {
                // The address-edit entry follows the same rule as the tail of this method,
                // repeated here because the method returns early.
                if (data.type != 13 && data.type != 23 && data.type != 42) {
                    viewBind.include1.tvEditAddress.visibility = View.GONE
                } else if (data.state != 2 && data.state != 3 && data.state != 4) {
                    viewBind.include1.tvEditAddress.visibility = View.GONE
                } else if (mButtonPermission != null
                    && mButtonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")
                ) {
                    viewBind.include1.tvEditAddress.visibility = View.VISIBLE
                } else {
                    viewBind.include1.tvEditAddress.visibility = View.GONE
                }
                if (data.state == 4) {
                    viewBind.include1.tvEditAddress.visibility = View.GONE
                }
                return
            }
            // 司机修改订单待确认
            if (data.state != 6 && data.editState == 5) {
                viewBind.tvBottomMore.visibility = View.VISIBLE
                viewBind.include1.tvEditAddress.visibility = View.GONE
                viewBind.tvBottomMore.clickWithTrigger {
                    showContactAndCancelMenu(it)
                }
                // The confirm button opens the Flutter modify-confirmation page with the order
                // number and order type.
                LayoutInflater.from(this)
                    .inflate(R.layout.view_order_detail_modify_confirm_driver, viewBind.bottomLayout, true)
                    .findViewById<TextView>(R.id.tvConfirmButton)
                    .setOnClickListener {
                        WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/confirm_modify_order_page")
                            .addParam(Bundle().apply {
                                putString("orderNumber", data.orderNumber)
                                putInt("type", data.type)
                            })
                            .build(this)
                            .apply { startActivity(this) }
                    }
                return
            }
        }
        // The factory result is read-only, so the filters below build new lists instead of
        // removing in place.
        var list = mButtonConfigGeneratorFactory!!.factory(data)
        val helper = OrderDetailLayoutHelper(viewBind.bottomLayout, SizeUtils.dp2px(10f))
        // 放不下的按钮收进“更多”菜单
        helper.mUnhandleCall = object : CallBack<List<BottomButtonConfig>> {
            override fun call(t: List<BottomButtonConfig>) {
                if (t.isEmpty()) {
                    viewBind.tvBottomMore.visibility = View.GONE
                } else {
                    viewBind.tvBottomMore.visibility = View.VISIBLE
                    viewBind.tvBottomMore.clickWithTrigger {
                        PopViewManager()
                            .setPopLocation(PopLocation.TOP)
                            .setTargetView(it)
                            .setPopAnyWhereGenerator(OrderDetailMoreButton(t))
                            .setIsFloating(false)
                            .create()
                            .show()
                    }
                }
            }
        }
        // Filtering goes by visible text, so renaming a button in a generator silently stops these
        // filters from matching it.
        if (data.orderType == 1) {
            list = list.filter { it.text != "再来一单" }
        }
        if (data.buttonInfo.editFreightButton != 1) {
            list = list.filter { it.text != "修改运费" }
        }
        // The address-edit entry shows only for type 13, 23 or 42, state 2 or 3, and the
        // editOrderFreight permission. For example, type 23, state 3 with the permission shows it;
        // the same order in state 4 passes the chain but is hidden by the check below.
        if (data.type != 13 && data.type != 23 && data.type != 42) {
            viewBind.include1.tvEditAddress.visibility = View.GONE
        } else if (data.state != 2 && data.state != 3 && data.state != 4) {
            viewBind.include1.tvEditAddress.visibility = View.GONE
        } else if (mButtonPermission != null
            && mButtonPermission.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")
        ) {
            viewBind.include1.tvEditAddress.visibility = View.VISIBLE
        } else {
            viewBind.include1.tvEditAddress.visibility = View.GONE
        }
        if (data.state == 4) {
            viewBind.include1.tvEditAddress.visibility = View.GONE
        }
        helper.start(list)
    }

    /**
     * Has side effects: when freightEditState is 1 or 4 it inflates the matching layout into
     * bottomLayout and returns true, and the caller then stops. State 1 also wires the
     * contact/cancel menu; state 4 hides the more button.
     */
    private fun checkFreightEditState(data: OrderDetailBean): Boolean {
        if (data.buttonInfo.freightEditState == 1) {
            viewBind.tvBottomMore.visibility = View.VISIBLE
            viewBind.tvBottomMore.clickWithTrigger {
                showContactAndCancelMenu(it)
            }
            LayoutInflater.from(this)
                .inflate(R.layout.view_order_detail_modify_confirm, viewBind.bottomLayout, true)
            return true
        }
        if (data.buttonInfo.freightEditState == 4) {
            viewBind.tvBottomMore.visibility = View.GONE
            LayoutInflater.from(this)
                .inflate(R.layout.view_order_detail_modify_confirm_agent, viewBind.bottomLayout, true)
            return true
        }
        return false
    }

    /**
     * Label for the appeal entry keyed by errorState. setOrderInfo reads it only for 2, 11 and 12,
     * so the lookup always hits.
     */
    val errStr = mutableMapOf(
        Pair(2, "申诉"),
        Pair(11, "申诉失败"),
        Pair(12, "申诉中"),
    )

    /**
     * Fills the insurance section from premiumInfo. It hides the whole section when the list is
     * null or empty, sums claim values for the headline amount, shows a group per policy type with
     * tap-to-open and copy actions, and wires the notice dialog.
     */
    fun setInsureInfo(orderDetailBean: OrderDetailBean) {
        if (orderDetailBean.premiumInfo?.isNotEmpty() == true) { //有保险
            var insureBalance = BigDecimal(0)
            var premiumPriceCount = BigDecimal(0)
            var allNo = false
            var payerType: Int? = null
            var claimWorthUnit: Int? = null
            // claimWorthUnit and payerType are overwritten on every pass, so after the loop they
            // hold the last policy's values.
            orderDetailBean.premiumInfo?.forEach { premiumInfo ->
                if (premiumInfo.policyType == 30) {
                    allNo = true
                }
                claimWorthUnit = premiumInfo.claimWorthUnit
                payerType = premiumInfo.payerType

                // Type 30 claim values are left out of the total; their coverage appears only as
                // the fixed suffix added later.
                premiumInfo.claimWorth?.let { claimWorth ->

                    if (premiumInfo.policyType != 30) {
                        insureBalance = insureBalance.add(claimWorth)
                    }
                }
                if (premiumInfo.policyType != 20) {
                    premiumInfo.premiumAmount?.let {
                        premiumPriceCount = premiumPriceCount.add(it)
                    } ?: run {
                        if (premiumInfo.premium != null) {
                            premiumPriceCount = premiumPriceCount.add(premiumInfo.premium)
                        }

                    }
                } else if (premiumInfo.payerType == 10) { //代付
                    if (premiumInfo.premiumAmount != null) {
                        premiumPriceCount = premiumPriceCount.add(premiumInfo.premiumAmount)
                    }

                } else {
                    if (premiumInfo.premium != null) {
                        premiumPriceCount = premiumPriceCount.add(premiumInfo.premium)
                    }
                }
                // Each recognized policy type shows its own group and asks for the notice text.
                // Type 20 and type 30 both ask for the same config key, and with several policies
                // the last request decides the dialog content.
                if (premiumInfo.policyType == 10) { //货物保
                    viewBind.include4.linearGuaranteeSteer.visibility = View.VISIBLE
                    mOrderDetailVM.requestInsuranceNoticeConfigValue("SECURE_GUIDE_HWB_SET")
                    viewBind.include4.groupHuoWuBao.visibility = View.VISIBLE
                    viewBind.include4.tvHuoWuBaoNumber.text = premiumInfo.policyNo ?: ""

                    viewBind.include4.tvHuoWuBaoNumber.clickWithTrigger {
                        HuoWuBaoPremiumFileClick(premiumInfo, this).invoke(it)
                    }
                    viewBind.include4.tvHuoWuBaoCopy.clickWithTrigger {
                        val policyNo = premiumInfo.policyNo ?: ""
                        ClipBoardUtil.clicpSetData(this, policyNo)
                        ToastUtils.showShort("复制成功")
                    }
                } else if (premiumInfo.policyType == 20) {
                    viewBind.include4.linearGuaranteeSteer.visibility = View.VISIBLE
                    mOrderDetailVM.requestInsuranceNoticeConfigValue("SECURE_GUIDE_YWY_SET")
                    viewBind.include4.groupYunWuYou.visibility = View.VISIBLE
                    val number = premiumInfo.policyNo ?: ""
                    viewBind.include4.tvYunWuYouNumber.text =
                        SpannableString(number).apply { setSpan(UnderlineSpan(), 0, number.length, 0) }

                    viewBind.include4.tvYunWuYouNumber.clickWithTrigger {
                        YunWuYouPremiumFileClick(premiumInfo, this).invoke(it)
                    }

                    viewBind.include4.tvYunWuYouCopy.clickWithTrigger {
                        val policyNo = premiumInfo.policyNo ?: ""
                        ClipBoardUtil.clicpSetData(this, policyNo)
                        ToastUtils.showShort("复制成功")
                    }
                } else if (premiumInfo.policyType == 30) { //小额承保
                    viewBind.include4.linearGuaranteeSteer.visibility = View.VISIBLE
                    mOrderDetailVM.requestInsuranceNoticeConfigValue("SECURE_GUIDE_YWY_SET")
                    viewBind.include4.groupSmall.visibility = View.VISIBLE
                    viewBind.include4.tvSmallNumber.text = premiumInfo.policyNo ?: ""

                    viewBind.include4.tvSmallNumber.clickWithTrigger {
                        SmallPremiumFileClick(premiumInfo, this).invoke(it)
                    }
                    viewBind.include4.tvSmallCopy.clickWithTrigger {
                        val policyNo = premiumInfo.policyNo ?: ""
                        ClipBoardUtil.clicpSetData(this, policyNo)
                        ToastUtils.showShort("复制成功")
                    }
                }

            }

            // For bulk orders, claimWorthUnit 3 labels the value per trip and 1 labels it per ton.
            // Other units leave the layout's labels unchanged.
            if (orderDetailBean.orderType == 4) { //集运单
                if (claimWorthUnit != null && 3 == claimWorthUnit) {
                    viewBind.include4.textView28.text = "每趟货物价值"
                    viewBind.include4.textView281.text = "每趟保费金额"
                } else if (claimWorthUnit != null && 1 == claimWorthUnit) {

                    viewBind.include4.textView28.text = "每吨货物价值"
                    viewBind.include4.textView281.text = "每趟保费金额"
                }
            }

            viewBind.include4.groupInsurancePrice.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the row's layout stable when the payer label is
            // absent.
            viewBind.include4.tvPayerType.visibility = if (payerType == 12) View.VISIBLE else View.INVISIBLE
            // The amount is shown in units of ten thousand. 150000 becomes 15.00 after setScale
            // and then goes through subZeroAndDot before the unit is appended. Dividing by 10000
            // always terminates, so the exact divide never throws.
            val insureString =
                insureBalance.divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toString().subZeroAndDot() + "万" + (if (allNo) "+2万小额货损" else "")

            viewBind.include4.tvPrice.text = insureString

            // Does nothing until the notice config has loaded. Content containing <br> is split on
            // it and each piece is trimmed and ended with a newline, so "a<br> b" becomes
            // "a\nb\n".
            viewBind.include4.linearGuaranteeSteer.clickWithTrigger {
                if (mOrderDetailVM.insuranceNoticeConfigValue.value == null || mOrderDetailVM.insuranceNoticeConfigValue.value!!.data == null) {
                    return@clickWithTrigger
                }
                var content = mOrderDetailVM.insuranceNoticeConfigValue.value?.data?.value ?: ""
                if (content.contains("<br>")) {
                    content = content.split("<br>")
                        .fold("") { acc, cur ->
                            acc + cur.trim() + "\n"
                        }
                }
                GuaranteeSteerNoticeDialog(
                    this,
                    content
                ).show()
            }


        } else {
            viewBind.include4.root.visibility = View.GONE
        }
    }

    /**
     * Fills the driver header and the two optional sub-rows. The flexible-agent row depends on
     * flexibleAgentInfo; the taker row uses informationAgentInfo when present, otherwise
     * takeDriverInfo. The whole header is hidden when there is no driver.
     */
    fun setDriverInfo(orderDetailBean: OrderDetailBean) {
        val driverInfo = orderDetailBean.driverInfo
        val flexibleAgentInfo = orderDetailBean.flexibleAgentInfo
        if (flexibleAgentInfo == null) {
            viewBind.include0.groupEconomic.visibility = View.GONE
        } else {
            viewBind.include0.groupEconomic.visibility = View.VISIBLE
            Glide.with(this).load(flexibleAgentInfo.flexibleAgentLogo).circleCrop()
                .placeholder(R.drawable.ic_persion).error(R.drawable.ic_persion).into(viewBind.include0.ivEconomic1Logo)
            viewBind.include0.tvEconomic1Info.text =
                "${flexibleAgentInfo.flexibleAgentName} | ${flexibleAgentInfo.flexibleAgentPhone}"
        }

        // The badge background also tells which source the taker row uses.
        val takeDriverInfo = if (orderDetailBean.informationAgentInfo == null) {
            viewBind.include0.textView25.setBackgroundResource(R.drawable.icon_order_create_daishou)
            orderDetailBean.takeDriverInfo
        } else {
            viewBind.include0.textView25.setBackgroundResource(R.drawable.icon_order_create_jingjiren)
            orderDetailBean.informationAgentInfo
        }
        // Single-type orders (orderType 1) never show the taker row, even when taker data exists.
        if (takeDriverInfo == null || orderDetailBean.orderType == 1) {
            viewBind.include0.group.visibility = View.GONE
        } else {
            viewBind.include0.group.visibility = View.VISIBLE
            Glide.with(this).load(takeDriverInfo.logo).circleCrop()
                .placeholder(R.drawable.ic_persion).into(viewBind.include0.ivDriver1Logo)
            viewBind.include0.tvDriver1Info.text = "${takeDriverInfo.realName} | ${takeDriverInfo.phone}"
        }
        // The divider label hides only when both sub-rows are hidden; this method never shows it
        // again.
        if ((takeDriverInfo == null || orderDetailBean.orderType == 1) && flexibleAgentInfo == null) {
            viewBind.include0.textView123.visibility = View.GONE
        }
        if (driverInfo == null) {
            viewBind.include0.root.visibility = View.GONE
        } else {
            viewBind.include0.root.visibility = View.VISIBLE

            Glide.with(this).load(driverInfo.logo).circleCrop()
                .placeholder(R.drawable.ic_persion).into(viewBind.include0.ivDriver)

            viewBind.include0.tvDriverName.text = driverInfo.realName
            viewBind.include0.tvDriverCarInfo.text =
                driverInfo.carNumber + " | " + driverInfo.carType + " | " + driverInfo.carLength + "米"
            viewBind.include0.tvOrderState.text = orderDetailBean.stateStr
            viewBind.include0.tvOrderType.text = orderDetailBean.typeStr
            // snapshotState 1 hides the snapshot link but keeps its space (INVISIBLE).
            viewBind.include0.tvSnapshot.visibility =
                if (orderDetailBean.buttonInfo.snapshotState == 1) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Binds the address list and time window and wires the address-change page. Times are epoch
     * milliseconds formatted in the device time zone.
     */
    fun setAddress(orderDetailBean: OrderDetailBean) {
        viewBind.include1.recyclerView.adapter = AddressAdapter(orderDetailBean.loadIngInfo.addressList.toMutableList())
        viewBind.include1.tvAddressTitle.text = orderDetailBean.loadIngInfo.loadingType
        orderDetailBean.loadIngInfo.departureTime
        viewBind.include1.tvZhuang.text =
            TimeUtils.date2String(Date(orderDetailBean.loadIngInfo.departureTime), "MM月dd日 HH:mm前")
        // An arrival time of 0 or less means none was set and shows "--".
        viewBind.include1.tvXie.text = if (orderDetailBean.loadIngInfo.arrivalTime > 0) TimeUtils.date2String(
            Date(orderDetailBean.loadIngInfo.arrivalTime), "MM月dd日 HH:mm前"
        ) else "--"

        // Opens the Flutter address-change page. Whether the entry is visible is decided
        // separately in setBottomUI.
        viewBind.include1.tvEditAddress.clickWithTrigger {
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/order/order_change_address")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(Bundle().apply {
                    putString("orderNumber", mOrderDetailVM.orderNumber)
                })
                .build(this).apply {
                    startActivity(this)
                }
        }
    }

    @Suppress("INVISIBLE_SETTER")
    fun setCarThingsInfo(orderDetailBean: OrderDetailBean) {
        val basicInfo = orderDetailBean.basicInfo
        viewBind.include2.tvThingsInfo.text = if (orderDetailBean.orderType == 4) {//集运单
            basicInfo.cargoType + " | " + basicInfo.cargoSourceName
        } else {
            basicInfo.cargoSourceName + " | " + basicInfo.weight + "吨" + " | " + basicInfo.volume + "方"
        }
        viewBind.include2.tvCarInfo.text = "${basicInfo.vehicleType} | ${basicInfo.vehicleLength}米"
        // 0 means the receipt remark is present. With needReceipt 1 and remark "R", the row reads
        // "是 | R"; with no remark it reads just "是" or "否".
        val receiptRemarkLength = if (!basicInfo.receiptRemark.isNullOrEmpty()) 0 else 1
        val tvBackResultRemark = if (receiptRemarkLength == 0) " | " + basicInfo.receiptRemark else ""
        viewBind.include2.tvBackResult.text = (if (basicInfo.needReceipt == 1) "是" else "否") + tvBackResultRemark
        viewBind.include2.tvName.text = basicInfo.customerName
        viewBind.include2.nameGroup.visibility =
            if (basicInfo.customerName.isNotEmpty()) View.VISIBLE else View.GONE
        viewBind.include2.tvInnerOrder.text = basicInfo.sourceId
        if (orderDetailBean.orderType == 4) {
            viewBind.include2.linear64.visibility = View.VISIBLE
        }
        when {
            basicInfo.needLoadPic == 1 && basicInfo.needUnloadPic == 1 -> {
                viewBind.include2.tvTransportRequirement.text = "装货磅单/卸货磅单"
            }
            basicInfo.needLoadPic == 1 -> {
                viewBind.include2.tvTransportRequirement.text = "装货磅单"
            }
            basicInfo.needUnloadPic == 1 -> {
                viewBind.include2.tvTransportRequirement.text = "卸货磅单"
            }
            else -> {
                viewBind.include2.tvTransportRequirement.text = "无"
            }

        }
        // Maps the rounding mode to a label; unknown values give an empty label, which hides the
        // row below.
        val tvQuzhengString = when (basicInfo.freightRound) {
            1 -> "保留两位"
            2 -> "抹除小数"
            3 -> "抹除个位"
            4 -> "抹除十位"
            else -> ""
        }
        viewBind.include2.tvQuzheng.text = tvQuzhengString
        viewBind.include2.linear77.visibility =
            if (tvQuzhengString.isNotEmpty()) View.VISIBLE else View.GONE
        if (!basicInfo.packageType.isNullOrEmpty()) {
            viewBind.include2.groupPackageWay.visibility = View.VISIBLE
            viewBind.include2.tvPackageWayData.text = basicInfo.packageType
        }
        // true when the remark is null or empty, so the remark group and its click handler appear
        // only for real text.
        val isRemarkEd = basicInfo.cargoSourceRemark?.isEmpty() ?: true
        if (!isRemarkEd) {
            viewBind.include2.tvRemark.text = basicInfo.cargoSourceRemark

            if (!basicInfo.cargoSourceRemark.isNullOrEmpty()) {
                viewBind.include2.tvRemark.clickWithTrigger {
                    CarThingsRemarkHandler(basicInfo).invoke(it)
                }
            }
        }
        viewBind.include2.groupRemark.visibility = if (!isRemarkEd) View.VISIBLE else View.GONE

        viewBind.include2.linearOrder.visibility =
            if (basicInfo.sourceId.isNotEmpty()) View.VISIBLE else View.GONE
        // Zero, blank or unparsable amounts are skipped. Weight "30" and volume "0" give "发车30吨".
        // From state 4 on, an unload weight of "29.5" adds ",到车29.5吨". A volume without a weight
        // yields "发车/40方".
        if (orderDetailBean.orderType == 4) {
            val builder = StringBuilder()
            if (orderDetailBean.state < 4) {
                builder.append("发车")
                if ((basicInfo.weight.toDoubleOrNull() ?: 0.0) > 0.0) {
                    builder.append(basicInfo.weight + "吨")
                }
                if ((basicInfo.volume.toDoubleOrNull() ?: 0.0) > 0.0) {
                    builder.append("/" + basicInfo.volume + "方")
                }
                viewBind.include2.weightGroup.visibility = View.VISIBLE
                viewBind.include2.tvWeightInfo.text = builder.toString()
            } else {
                builder.append("发车")
                if ((basicInfo.weight.toDoubleOrNull() ?: 0.0) > 0.0) {
                    builder.append(basicInfo.weight + "吨")
                }
                if ((basicInfo.volume.toDoubleOrNull() ?: 0.0) > 0.0) {
                    builder.append("/" + basicInfo.volume + "方")
                }
                builder.append(",到车")
                if ((basicInfo.unloadWeight.toDoubleOrNull() ?: 0.0) > 0.0) {
                    builder.append(basicInfo.unloadWeight + "吨")
                }
                if ((basicInfo.unloadVolume.toDoubleOrNull() ?: 0.0) > 0.0) {
                    builder.append("/" + basicInfo.unloadVolume + "方")
                }
                viewBind.include2.weightGroup.visibility = View.VISIBLE
                viewBind.include2.tvWeightInfo.text = builder.toString()
            }
        } else {
            viewBind.include2.weightGroup.visibility = View.GONE
        }
        // The edit link is made visible only for billState 0; its click handler is attached
        // whatever the state.
        if (orderDetailBean.billState == 0) {
            viewBind.include2.tvEdit.visibility = View.VISIBLE
        }

        viewBind.include2.tvEdit.clickWithTrigger {
            EditWholeGoodsInfoAction(basicInfo, this, orderDetailBean).invoke(it)
        }

        viewBind.include6.tvDiaodu.text = basicInfo.dispatcherName
        viewBind.include6.diaoduGroup.visibility =
            if (basicInfo.dispatcherName.length > 0) View.VISIBLE else View.GONE
        viewBind.include6.tvShipperName.text = basicInfo.shipperName
        viewBind.include6.linearShipperMsg.visibility =
            if (!basicInfo.shipperName.isNullOrEmpty() && basicInfo.shipperName.isNotEmpty()) View.VISIBLE else View.GONE
        viewBind.include6.recyclerView.layoutManager = LinearLayoutManager(this)
        val mData = mutableListOf<CustomizeField>()
        // Custom fields with a null or empty value are dropped before display.
        orderDetailBean.customField?.forEach {
            if (!it.fieldValue.isNullOrEmpty()) {
                mData.add(it)
            }
        }
        viewBind.include6.recyclerView.adapter = CustomizeShowAdapter().apply {
            data = mData
        }

    }

    /**
     * Joins with " | " and skips empty items after the first. The first item is taken as it is, so
     * ["a", "", "b"] gives "a | b", and ["", "b"] gives "b" because the empty first result is
     * replaced.
     */
    fun jointString(stringArray: List<String>): String {
        var result = ""
        for (item in stringArray) {
            if (result.isEmpty()) {
                result = item
                continue
            }
            if (item.isNotEmpty()) {
                result = "$result | $item"
            }
        }
        return result
    }


    /**
     * Binds order number and times and the appeal entry. createTime and mktime are millisecond
     * values parsed with toLong, so non-numeric text would throw. A missing mktime hides the
     * accept-time row.
     */
    fun setOrderInfo(orderDetailBean: OrderDetailBean) {
        viewBind.include6.tvOrdernumber.text = orderDetailBean.orderNumber
        viewBind.include6.textView28.text = "订单编号"
        viewBind.include6.textView29.text = "接单时间"
        orderDetailBean.createTime?.let {
            viewBind.include6.tvTime.text = TimeUtils.date2String(Date(it.toLong()), "yyyy-MM-dd HH:mm:ss")
        }
        orderDetailBean.mktime?.let {
            viewBind.include6.groupAccept.visibility = View.VISIBLE
            viewBind.include6.tvTimeAccept.text = TimeUtils.date2String(Date(it.toLong()), "yyyy-MM-dd HH:mm:ss")
        } ?: kotlin.run {
            viewBind.include6.groupAccept.visibility = View.GONE
        }
        if (orderDetailBean.errorState == 2 || orderDetailBean.errorState == 11 || orderDetailBean.errorState == 12) {
            viewBind.include6.group.visibility = View.VISIBLE
            viewBind.include6.tvApply.text = errStr[orderDetailBean.errorState]
        } else {
            viewBind.include6.group.visibility = View.GONE
        }

        // approveAppeal 20 overrides the errorState choice: the group is forced visible but shows
        // the no-permission label instead of the appeal button.
        orderDetailBean.approveAppeal?.let {
            if (it == 20) {
                viewBind.include6.group.visibility = View.VISIBLE
                viewBind.include6.tvApply.visibility = View.GONE
                viewBind.include6.tvApplyNo.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Shows agreement links according to which contract ids exist. Each link opens through a click
     * handler object. orderType 2 adds the platform rules link and orderType 4 adds the bulk
     * protocol link.
     */
    fun setXieyi(orderDetailBean: OrderDetailBean) {
        viewBind.include7.xieyiLayout.visibility = View.VISIBLE
        // An empty insurance contract id selects the plain transport agreement title and hides the
        // insurance contract row.
        val isXieyi = orderDetailBean.agreementInfo.insureContractId.isEmpty()
        viewBind.include7.textView28.text = if (isXieyi) "运输协议" else "运输交易协议"
        viewBind.include7.group1.visibility = if (!isXieyi) View.VISIBLE else View.GONE

        viewBind.include7.group2.visibility =
            if (orderDetailBean.agreementInfo.amendmentAgreementForShipperContractId.isNotEmpty()) View.VISIBLE else View.GONE
        viewBind.include7.tvShow.clickWithTrigger {
            XieyiShipperClick(orderDetailBean, this).invoke(it)
        }

        viewBind.include7.tvShow1.clickWithTrigger {
            XieyiInsureClick(orderDetailBean, this).invoke(it)
        }
        viewBind.include7.tvShow2.clickWithTrigger {
            XieyiAmendmentClick(orderDetailBean, this).invoke(it)
        }


        if (orderDetailBean.agreementInfo.transportTerminationAgreementForShipperContractId.isNullOrEmpty()) {
            viewBind.include7.group4.visibility = View.GONE
        } else {
            viewBind.include7.group4.visibility = View.VISIBLE
        }
        viewBind.include7.tvShowCancel.clickWithTrigger {
            XieyiTerminationClick(orderDetailBean, this).invoke(it)
        }

        viewBind.include7.tvShow9.clickWithTrigger {
            startWebViewUrl("https://h5.shipper.example/#/doc/ptjygzhz")
        }

        if (orderDetailBean.orderType == 2) {
            viewBind.include7.group9.visibility = View.VISIBLE
        } else {
            viewBind.include7.group9.visibility = View.GONE
        }
        // Reads the bulk check from the view model's current detail with !!, not from the
        // parameter, so this method needs a loaded detail.
        val orderDetailBean = mOrderDetailVM.orderDetailLD.value!!.data!!
        if (orderDetailBean.orderType == 4) {
            viewBind.include7.group3.visibility = View.VISIBLE
            viewBind.include7.tvShow3.clickWithTrigger {
                startWebViewUrl(BaseStringConstant.PROTOCOL_MZ_URL)
            }
        } else {
            viewBind.include7.group3.visibility = View.GONE
        }
    }

    /**
     * Binds the freight section; it is hidden when finalPriceInfo is null. The list adapter gets
     * the payment and freight figures plus the service-fee masking flag from buttonInfo.
     */
    fun setmyOff(orderDetailBean: OrderDetailBean) {
        if (orderDetailBean.finalPriceInfo == null) {
            viewBind.include3.root.visibility = View.GONE
            return
        }
        viewBind.include3.infoDetails.adapter =
            FreightListAdapter(
                MyOfferBean(
                    orderDetailBean.finalPriceInfo.paymentMethodStr,
                    orderDetailBean.finalPriceInfo.paymentMethod,
                    orderDetailBean.finalPriceInfo.paymentPromiseDays,
                    orderDetailBean.finalPriceInfo.offerAmount,
                    orderDetailBean.finalPriceInfo.offerAmountTotal,
                    orderDetailBean.finalPriceInfo.serviceMoney,
                    orderDetailBean.finalPriceInfo.freightDetailList,
                    "",
                    0,
                    0,
                    "",
                    0,
                    0,
                    orderDetailBean.finalPriceInfo.discountRate
                ),
                orderDetailBean.buttonInfo.desensitizationServiceMoney,
                FromType.ORDER_DETAIL
            )


        viewBind.include3.tvPayChannel.text = orderDetailBean.finalPriceInfo.paymentMethodStr
        viewBind.include3.tvPayDay.text = "承诺货到${orderDetailBean.finalPriceInfo.paymentPromiseDays}天付款"

        viewBind.include3.tvPaySpeed.visibility = View.INVISIBLE
        // The reminder row stays INVISIBLE unless the server sends non-empty text.
        if (orderDetailBean.finalPriceInfo.paymentReminder.length > 0) {
            viewBind.include3.tvPaySpeed.visibility = View.VISIBLE
            viewBind.include3.tvPaySpeed.text = "${orderDetailBean.finalPriceInfo.paymentReminder}"
        }

        // Bulk orders before state 5 show an estimated-freight title; for example state 4 gives
        // "预计运费" and state 5 gives "运费信息".
        viewBind.include3.textView42.text = if (orderDetailBean.orderType == 4 && orderDetailBean.state < 5) {
            "预计运费"
        } else {
            "运费信息"
        }
        // Bulk orders swap the promised-payment-days line for unit price and settlement mode.
        if (orderDetailBean.orderType == 4) {
            viewBind.include3.tvPayDay.visibility = View.GONE
            viewBind.include3.llBulkTips.visibility = View.VISIBLE
            viewBind.include3.tvBulkPrice.text = "运费单价：${orderDetailBean.finalPriceInfo.bulkPrice}${orderDetailBean.finalPriceInfo.bulkPriceUnitStr}"
            viewBind.include3.tvBulkTips.text = orderDetailBean.finalPriceInfo.bulkSettleModeStr
        } else {
            viewBind.include3.tvPayDay.visibility = View.VISIBLE
            viewBind.include3.llBulkTips.visibility = View.GONE
        }


    }

    /**
     * Sets the risk header and appeal button. approveAppeal 20 shows a non-appealable notice.
     * Otherwise errorState 2, 11 and 12 show the risk notice with button texts for open, failed
     * and in-progress appeals, and other states hide the notice.
     */
    fun setHeaderLogUI(orderDetailBean: OrderDetailBean) {

        if (orderDetailBean.approveAppeal == 20) {
            viewBind.btnShengshu.visibility = View.GONE
            viewBind.shenshuLayout.visibility = View.VISIBLE
            viewBind.tvOrderLog.text = "被判定为高风险订单，不可申诉。"
        } else {
            viewBind.btnShengshu.visibility = View.VISIBLE
            viewBind.tvTips.visibility = if (orderDetailBean.state == 2) View.VISIBLE else View.GONE
            viewBind.shenshuLayout.visibility = View.GONE
            setShenshuEnable(true)
            viewBind.btnShengshu.text = "申诉"
            // errorState 2 is the only case that requests errDetail, whose result fills the risk
            // tip through the observer.
            when (orderDetailBean.errorState) {
                2 -> {
                    mOrderDetailVM.errDetail()
                    viewBind.shenshuLayout.visibility = View.VISIBLE
                    viewBind.tvOrderLog.text = "被判定为风险单，请尽快申诉，避免影响结算"
                }
                11 -> {
                    viewBind.btnShengshu.text = "申诉失败"
                    viewBind.shenshuLayout.visibility = View.VISIBLE
                    viewBind.tvOrderLog.text = "被判定为风险单，请尽快申诉，避免影响结算"

                }
                12 -> {
                    viewBind.shenshuLayout.visibility = View.VISIBLE
                    viewBind.btnShengshu.text = "申诉中"
                    viewBind.tvOrderLog.text = "被判定为风险单，请尽快申诉，避免影响结算"
                }
            }
        }
    }

    /**
     * true gives a filled red rounded button with white text; false gives plain red text with no
     * background.
     */
    private fun setShenshuEnable(enable: Boolean) {
        if (enable) {
            viewBind.btnShengshu.background =
                GradientDrawableBuilder().color(Color.parseColor("#F74242"))
                    .corners(GradientDrawableBuilder.CornersConfig(60)).build()
            viewBind.btnShengshu.setTextColor(Color.WHITE)
        } else {
            viewBind.btnShengshu.background = null
            viewBind.btnShengshu.setTextColor(Color.parseColor("#F74242"))
        }
    }

    fun setDepositInfo(orderDetail: OrderDetailBean) {
        if (orderDetail.depositAmount.isNullOrEmpty() || orderDetail.depositAmount.toDouble() == 0.0) {
            viewBind.includeDeposit.root.visibility = View.GONE
            return
        }
        viewBind.includeDeposit.root.visibility = View.VISIBLE
        viewBind.includeDeposit.tvDeposit.text = orderDetail.depositAmount
        // Fallback styling for unlisted states, using the server's depositStateStr with the
        // locked-state colors and tip.
        val scallBgBlock = fun() {
            viewBind.includeDeposit.tvDepositState.setBackgroundResource(R.drawable.ic_deposit_bg)
            viewBind.includeDeposit.tvDepositState.text = orderDetail.depositStateStr
            viewBind.includeDeposit.tvDepositState.setTextColor(Color.parseColor("#EA6464"))
            viewBind.includeDeposit.tvTips.visibility = View.VISIBLE
            viewBind.includeDeposit.tvTips.text = "确认签收后，押金自动退回给司机"
        }
        // 20 locked, 30 returned (green, no tip), 41 pledged (orange, no tip), 31 returning. Each
        // known state sets its text locally instead of using depositStateStr.
        when (orderDetail.depositState) {
            20 -> { // 锁定
                viewBind.includeDeposit.tvDepositState.setBackgroundResource(R.drawable.ic_deposit_bg)
                viewBind.includeDeposit.tvDepositState.text = "锁定中"
                viewBind.includeDeposit.tvDepositState.setTextColor(Color.parseColor("#EA6464"))
                viewBind.includeDeposit.tvTips.text = "确认签收后，押金自动退回给司机"
                viewBind.includeDeposit.tvTips.visibility = View.VISIBLE
            }
            30 -> { // 已退回
                viewBind.includeDeposit.tvDepositState.setBackgroundResource(R.drawable.ic_deposit_bg_green)
                viewBind.includeDeposit.tvDepositState.text = "已退回"
                viewBind.includeDeposit.tvDepositState.setTextColor(Color.parseColor("#53D84E"))
                viewBind.includeDeposit.tvTips.visibility = View.GONE
            }
            41 -> { // 已抵押
                viewBind.includeDeposit.tvDepositState.setBackgroundResource(R.drawable.ic_deposit_bg_orange)
                viewBind.includeDeposit.tvDepositState.text = "已抵押"
                viewBind.includeDeposit.tvDepositState.setTextColor(ContextCompat.getColor(this, R.color.yellow_ff9b00))
                viewBind.includeDeposit.tvTips.visibility = View.GONE
            }
            31 -> { // 退回中
                viewBind.includeDeposit.tvDepositState.setBackgroundResource(R.drawable.ic_deposit_bg)
                viewBind.includeDeposit.tvDepositState.text = "退回中"
                viewBind.includeDeposit.tvDepositState.setTextColor(Color.parseColor("#EA6464"))
                viewBind.includeDeposit.tvTips.visibility = View.VISIBLE
                viewBind.includeDeposit.tvTips.text = "确认签收后，押金自动退回给司机"
            }
            else -> scallBgBlock()
        }

    }

    /**
     * Shows the performance bond block when the bond amount is non-zero, with its payment state
     * description and a link to the rules dialog.
     */
    fun setDepositMessageInfo(orderDetail: OrderDetailBean) {
        val performanceBond = orderDetail.performanceBond
        // compareTo is used because BigDecimal equals also compares scale: "0.00" equals "0" is
        // false, while compareTo returns 0.
        if (performanceBond?.performanceBondAmount == null || performanceBond.performanceBondAmount.compareTo(
                BigDecimal("0")
            ) == 0
        ) {
            viewBind.includeDepositMessage.root.visibility = View.GONE
            return
        }
        viewBind.includeDepositMessage.root.visibility = View.VISIBLE
        viewBind.includeDepositMessage.tvDepositMoneyStr.text =
            "${orderDetail.performanceBond.performanceBondAmount.toString().subZeroAndDot()} 元"
        // 《履约金规则》
        val noticeStr = "司机先支付履约金再接单，详见《履约金规则》"
        val ss = SpannableString(noticeStr)
        // Colors the last 7 characters, which is exactly the bracketed rules title; changing the
        // sentence must keep this offset in step.
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#4DABF2")),
            noticeStr.length - 7,
            noticeStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBind.includeDepositMessage.tvDepositNotice.text = ss
        viewBind.includeDepositMessage.tvDepositNotice.clickWithTrigger {
            val dialog = DepositNoticeDialog()
            dialog.show(supportFragmentManager, "")
        }
        viewBind.includeDepositMessage.tvDepositStateStr.text = orderDetail.performanceBond.payStateDesc
        viewBind.includeDepositMessage.tvDepositStateStr.visibility = View.VISIBLE
    }

    /**
     * Opens a URL in WebViewActivity with the default delegate; startWebViewUrl instead forces the
     * home delegate.
     */
    private fun startWebView(url: String) {
        WebViewActivity.getIntent(this, WebViewParam().apply {
            setUrl(url)
        }).apply {
            startActivity(this)
        }
    }

    /**
     * Opens an agreement or policy document through a signed gateway request in the PDF web view.
     * insure switches both the api code and the query parameter, from contractId to policyNo.
     */
    fun startXieyi(yunshuxieyi: String, insure: Boolean = false) {
        var apiCode = "aa8d37ce724e"
        if (insure) {
            apiCode = "5224458572c2"
        }
        // Timestamp in epoch milliseconds and a 32-character nonce from a UUID without hyphens;
        // both go into the signature and into the URL, so they must match.
        var time = System.currentTimeMillis().toString()
        val uuid = UUID.randomUUID().toString()
        val relace = uuid.replace("-", "")
        // The signature input is client code, api code, timestamp, nonce and the gateway salt for
        // the current base URL, concatenated in that order; the request is rejected if this order
        // differs from the one the server expects.
        val singString = "SHIPPER_APP$apiCode$time$relace" +
                ApiConfig.GatewayClient.getSalt(NetConstant.baseUrl)
        val singStringAfter = singString.md5()

        val param = if (insure) {
            "policyNo=${yunshuxieyi}"
        } else {
            "contractId=${yunshuxieyi}"
        }
        WebViewActivity.getIntent(
            this,
            WebViewParam().apply {
                // The token is appended after the signed headers-as-query values and the document
                // parameter.
                setUrl("${NetConstant.baseUrl}api/gateway.do?X-Api-Code=$apiCode&X-Client-Code=SHIPPER_APP&X-Timestamp=$time&X-Nonce=$relace&X-Sign=$singStringAfter&$param&token=${NetConstant.token}")
                setMDelegateWebViewFragmentClassName(PDFDelegateWebView.pdfClassName)
            }
        ).apply {
            startActivity(this)
        }

    }

    /**
     * MD5 digest as lowercase hex; Formatter prints a Byte in %x as unsigned, so -1 becomes "ff"
     * and 16 bytes give 32 characters.
     */
    private fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        return md.digest(this.toByteArray()).fold("", { str, it -> str + "%02x".format(it and 0xff.toByte()) })
    }

    /**
     * Defaults to the agreement base URL plus the transaction protocol path and opens it with the
     * home web delegate.
     */
    internal fun startWebViewUrl(url: String = BaseStringConstant.getXieyiBaseUrl() + BaseStringConstant.PROTOCOL_ZH_URL) {
        WebViewActivity.getIntent(
            this,
            WebViewParam().apply {
                setUrl(url)
                setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
            }
        ).apply {
            startActivity(this)
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A RESULT_OK from a launched page reloads the detail.
     */
    internal val baseResultContact = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            mOrderDetailVM.getOrderDetail()
        }
    }


    /**
     * Delivered on the main thread, so putting the proxy into loading can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWholeOrder(event: WholeOrderRefresh) {
        controlProxy.loading()
    }


    /**
     * Holds every bottom-button action as a Runnable and the ordered generators that build button
     * lists from them. Generators get this factory, and the filters find buttons by comparing
     * runnable references, so a config matches only runnables of the same factory instance.
     */
    inner class ButtonConfigGeneratorFactory(val buttonPermission: ButtonPermission?) {
        val mButtonConfigGeneratorList = mutableListOf<ButtonConfigGenerator>()
        /**
         * A generator matches when its state set is null or contains the state, and its type set
         * is null or contains the type. With states {2,3}, types null, an order in state 3 of type
         * 13 matches; in state 5 it does not.
         */
        private val checkStateAndType = fun(
            state: Int,
            type: Int,
            generator: ButtonConfigGenerator
        ): Boolean {
            if (generator.state() == null || generator.state()!!.contains(state)) {
            } else {
                return false
            }
            return !(generator.type() != null && !generator.type()!!.contains(type))
        }
        /**
         * Collects what the cancel flow needs. hasDeposit is true only for a non-null, non-zero
         * performance bond, and a missing or non-numeric paymentMethod is sent as 0.
         */
        val cancelRunnable = Runnable {
            val orderDetailBean = mOrderDetailVM.orderDetailLD.value!!.data!!
            val paramsMap = mutableMapOf<String, Any>()
            paramsMap.apply {
                this["orderNumber"] = orderDetailBean.orderNumber
                this["orderType"] = orderDetailBean.orderType
                this["billState"] = orderDetailBean.billState
                this["receivableState"] = orderDetailBean.receivableState
                this["orderState"] = orderDetailBean.state
                this["hasDeposit"] = if (orderDetailBean.performanceBond != null
                    && orderDetailBean.performanceBond.performanceBondAmount != null
                    && orderDetailBean.performanceBond.performanceBondAmount.compareTo(
                        BigDecimal("0")
                    ) != 0
                ) true else false
                this["paymentMethod"] = orderDetailBean.finalPriceInfo?.paymentMethod?.toIntOrNull() ?: 0
                this["payMethod"] = 0
            }
            OrderButtonActionHelper.cancelOrder(this@OrderDetailActivity, null, paramsMap)
        }
        val unCancelRunnable = Runnable {
            val paramsMap = mutableMapOf<String, Any>("orderNumber" to mOrderDetailVM.orderDetailLD.value!!.data!!.orderNumber)
            OrderButtonActionHelper.revoke(this@OrderDetailActivity, null, paramsMap)
        }
        /**
         * confirmFacheRunnable is also the key filterFache looks for, so it must stay a single
         * shared instance.
         */
        val confirmFacheRunnable = Runnable {
            val orderDetailBean = mOrderDetailVM.orderDetailLD.value!!.data!!
            val params =
                mutableMapOf("orderNumber" to orderDetailBean.orderNumber, "isBulk" to (orderDetailBean.orderType == 4))
            OrderButtonActionHelper.confirmDeparture(this@OrderDetailActivity, null, params)
        }
        val confirmDaodaRunnable = Runnable {
            val orderState = mOrderDetailVM.orderDetailLD.value!!.data!!
            val params = mutableMapOf("orderNumber" to orderState.orderNumber, "isBulk" to (orderState.orderType == 4))
            OrderButtonActionHelper.confirmArrival(this@OrderDetailActivity, null, params)

        }

        /**
         * An empty or missing order number skips the pre-check; otherwise the order goes through
         * OrderCheckUtils with check code 102 before receipt confirmation.
         */
        val confirmReceiptRunnalbe = Runnable {
            if (!mOrderDetailVM.orderDetailLD.value?.data?.orderNumber.isNullOrEmpty()) {
                OrderCheckUtils.getInstance().checkOrders(
                    this@OrderDetailActivity, mutableListOf(mOrderDetailVM.orderDetailLD.value!!.data!!.orderNumber),
                    102,
                    ConfirmReceiptCheckListener(this@OrderDetailActivity)
                )
            }
        }

        val payRunnable = Runnable {
            OrderButtonActionHelper.applyToPay(
                this@OrderDetailActivity,
                null,
                mutableMapOf("orderNumber" to mOrderDetailVM.orderDetailLD.value!!.data!!.orderNumber)
            )
        }
        /**
         * Closes this page before starting the next one. orderType 2 and single orders need
         * permission 10101 for the Flutter shipping page, and a toast explains when it is missing.
         * Bulk orders open BulkShipmentActivity without that check. Single orders also log a
         * statistics event first.
         */
        val orderAgainRunnable = Runnable {
            finish()
            val orderDetailBean = mOrderDetailVM.orderDetailLD.value!!.data!!
            if (orderDetailBean.orderType == 2) {
                if (buttonPermission?.buttonPermission?.contains("10101") == true) {
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                        .addParam(Bundle().apply {
                            putString("orderNumber", orderDetailBean.orderNumber)
                        })
                        .build(this@OrderDetailActivity)
                        .apply { startActivity(this) }
                } else {
                    ToastUtils.showLong("抱歉，贵司的云途账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                }
            } else if (orderDetailBean.orderType == 4) {
                BulkShipmentActivity.start(this@OrderDetailActivity, null, orderNumber = orderDetailBean.orderNumber)
            } else {
                BuriedStatisticsManager.instance.sendEventObj(
                    this@OrderDetailActivity, "deliverMore_Click", mutableMapOf(
                        Pair("source", "订单详情"),
                        Pair("orderNumber", orderDetailBean.orderNumber)
                    )
                )
                if (buttonPermission?.buttonPermission?.contains("10101") == true) {
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                        .addParam(Bundle().apply {
                            putString("orderNumber", orderDetailBean.orderNumber)
                        })
                        .build(this@OrderDetailActivity)
                        .apply { startActivity(this) }
                } else {
                    ToastUtils.showLong("抱歉，贵司的云途账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                }
            }
        }

        /**
         * Requests service parameters for this order and opens the service window once they
         * arrive; a failed request shows a toast.
         */
        val contactFyRunnable = Runnable {
            UdeskVM.getUdeskVM(this@OrderDetailActivity).getUdeskParam(
                mapOf(
                    Pair("pageSource", "订单详情"),
                    Pair("orderNumber", mOrderDetailVM.orderNumber)
                )
            ).observe(this@OrderDetailActivity) {
                it.handWithToast(ContactFyUdeskOpener(this@OrderDetailActivity))
            }
        }
        /**
         * Opens the weighbridge-ticket list for the loaded order through FlutterRouterPopUtils.
         */
        val viewScaleListRunnable = Runnable {
            FlutterRouterPopUtils.startViewPoundList(
                this@OrderDetailActivity,
                Bundle().apply {
                    putString("orderNumber", mOrderDetailVM.orderDetailLD.value!!.data!!.orderNumber)
                },
                true
            )

        }
        /**
         * State 5 always sends receiptState 1, otherwise the button's receiptState. Only
         * receiptState 0 in state 4 uploads (type 1); for example state 5 views with receiptState
         * 1 and type 2.
         */
        val showHuidanRunnable = Runnable {
            val orderDetailBean = mOrderDetailVM.orderDetailLD.value!!.data!!
            val buttonReceiptState = orderDetailBean.buttonInfo.receiptState
            val newReceiptState = when {
                orderDetailBean.state == 5 -> { // 已签收
                    1
                }
                else -> {
                    orderDetailBean.buttonInfo.receiptState
                }
            }
            val type = when {
                buttonReceiptState == 0 && orderDetailBean.state == 4 -> 1
                else -> 2
            }
            val params = mutableMapOf(
                "orderNumber" to orderDetailBean.orderNumber,
                "receiptState" to newReceiptState,
                "type" to type
            )
            when {
                buttonReceiptState == 0 && orderDetailBean.state == 4 -> // 未上传回单并且已卸货
                    OrderButtonActionHelper.uploadReceipt(this@OrderDetailActivity, null, params)
                else -> OrderButtonActionHelper.viewReceipt(this@OrderDetailActivity, null, params)
            }
        }
        /**
         * isView is 1 when the order is already evaluated and 2 otherwise, matching the text swap
         * in filterEvaluate.
         */
        val evaluateRunnable = Runnable {
            startActivity(Intent(this@OrderDetailActivity, EvaluateActivity::class.java).apply {
                putExtra("isWhole", true)
                putExtra("orderNumber", mOrderDetailVM.orderNumber)
                putExtra("isView", if (mOrderDetailVM.isEvaluateEd.value?.data == true) 1 else 2)
            })
        }
        /**
         * Passes the view model itself in the params so the revoke flow can post its result; the
         * observer then hands it to CancelReceiptCall.
         */
        val revokeReceipt = Runnable {
            val params = mutableMapOf("orderNumber" to mOrderDetailVM.orderNumber, "OrderDetailsVM" to mOrderDetailVM)
            OrderButtonActionHelper.revokeReceipt(this@OrderDetailActivity, null, params)
        }
        val updatePriceRunnable = Runnable {
            val params = mutableMapOf<String, Any?>("orderNumber" to mOrderDetailVM.orderNumber)
            OrderButtonActionHelper.normalUpdatePrice(this@OrderDetailActivity, null, params)
        }

        /**
         * Order matters: factory keeps the last matching generator, so a generator added later
         * overrides an earlier one with overlapping states and types.
         */
        init {
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator1(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator2(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator3(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator4(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator5(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator6(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator7(this))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator8(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator9(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator10(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator11(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator12(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator13(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator14(this))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator15(this, buttonPermission))
            mButtonConfigGeneratorList.add(ButtonConfigGenerator.ButtonConfigGenerator16(this))
        }

        /**
         * Returns the button list for the order. A cancelled order goes straight to generator 17;
         * otherwise the last generator matching state and type supplies the list, which then goes
         * through the filters, and no match gives an empty list.
         */
        fun factory(data: OrderDetailBean): List<BottomButtonConfig> {
            val state = if (data.cancelState == 1) -1 else data.state
            val type = data.type
            val canceledConfigGen: () -> List<BottomButtonConfig> = {
                ButtonConfigGenerator.ButtonConfigGenerator17(this@ButtonConfigGeneratorFactory)
                    .generator().toMutableList()
            }
            var result: MutableList<BottomButtonConfig>? = null
            if (data.cancelState == 1) {
                return canceledConfigGen()
            }
            // 后面匹配到的生成器覆盖前面的
            for (it in mButtonConfigGeneratorList) {
                // No break here: a later match replaces the earlier result, for example when
                // generators 4 and 9 both accept the state, 9's buttons are used.
                if (checkStateAndType(state, type, it)) {
                    result = it.generator().toMutableList()
                }
            }
            if (result == null) {
                return emptyList()
            }
            // Filters run in place on the copied list but change the config objects the generator
            // returned.
            filter(data, result)
            return result
        }

        /**
         * Runs in this order: remove the pay button if needed, relabel the receipt button, mark
         * departure in progress, relabel evaluation.
         */
        private fun filter(
            data: OrderDetailBean,
            mList: MutableList<BottomButtonConfig>
        ) {
            filterShowApplyPaymentButton(data.buttonInfo.showApplyPaymentButton, mList)
            filterNeedReceipt(1, mList)
            filterFache(data.buttonInfo.loadState, mList)
            // Before the evaluation state has loaded this counts as not evaluated.
            val isEd = mOrderDetailVM.isEvaluateEd.value?.data ?: false
            filterEvaluate(isEd, mList)
        }

        /**
         * Only the first evaluation button is relabelled, and only when the order has been
         * evaluated.
         */
        private fun filterEvaluate(
            isEd: Boolean,
            mList: MutableList<BottomButtonConfig>
        ) {
            for (it in mList) {
                if (it.buttonRunnable == evaluateRunnable && isEd) {
                    it.text = "查看评价"
                    break
                }
            }
        }


        /**
         * loadState 2 relabels the departure button and clears its runnable, so the button stays
         * visible but does nothing.
         */
        private fun filterFache(
            loadState: Int,
            mList: MutableList<BottomButtonConfig>
        ) {
            if (loadState == 2) {
                for (item in mList) {
                    if (item.buttonRunnable == confirmFacheRunnable) {
                        item.text = "发车中"
                        item.buttonRunnable = null
                        break
                    }
                }
            }
        }

        /**
         * Finds the receipt button by its runnable and either removes it (needReceipt 0) or labels
         * it upload or view, using the same state 4 and receiptState 0 rule as showHuidanRunnable.
         */
        private fun filterNeedReceipt(
            needReceipt: Int,
            mList: MutableList<BottomButtonConfig>
        ) {
            var index = -1
            for (i in 0 until mList.size) {
                if (mList[i].buttonRunnable == showHuidanRunnable) {
                    index = i
                    break
                }
            }
            if (index == -1) return
            if (needReceipt == 0) {
                mList.removeAt(index)
            } else {
                // A missing detail leaves the generator's label unchanged.
                if (mOrderDetailVM.orderDetailLD.value?.data != null) {
                    val buttonReceiptState = mOrderDetailVM.orderDetailLD.value!!.data!!.buttonInfo.receiptState

                    val orderState = mOrderDetailVM.orderDetailLD.value!!.data!!.state

                    when {
                        buttonReceiptState == 0 && orderState == 4 -> // 未上传回单并且已卸货
                            mList[index].text = "上传回单"
                        else -> mList[index].text = "查看回单"
                    }
                }
            }
        }


        /**
         * showApplyPaymentButton 2 removes the first pay button; any other value keeps it.
         */
        private fun filterShowApplyPaymentButton(
            showApplyPaymentButton: Int,
            mList: MutableList<BottomButtonConfig>
        ) {
            if (showApplyPaymentButton == 2) {
                var index = -1
                for (i in 0 until mList.size) {
                    if (mList[i].buttonRunnable == payRunnable) {
                        index = i
                        break
                    }
                }
                if (index == -1) return
                mList.removeAt(index)
            }
        }
    }

}
