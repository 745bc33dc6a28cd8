/*
 * Lets a shipper pick loading and unloading addresses plus truck length and type, then shows
 * matching agents and a platform special-car offer before going on to publish the cargo.
 * CreateWholeVM holds the shared state: address lists, selected lengths and types, and the result
 * LiveData. Edits go into it from the adapters and the result callbacks, and come back through the
 * observers in obser(). Those observers call infoChange(), which starts both lookups only once
 * each end has a province code and a length is chosen, and flips the layout with layoutByInfo().
 * initView() must run before obser(), because the observers use the adapters it creates. A
 * three-page guide overlay is shown depending on the home hint value and a stored count and date.
 */
package com.lanvozo.shipper.page.order.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.TosRemoteDataCall
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.AddressItemBean
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.CallInfoModel
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.UseAbleAgents
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.databinding.ActivityQuickFindCarBinding
import com.lanvozo.shipper.dialog.LoadDialoger
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.MyRelativeGuide
import com.lanvozo.shipper.utils.StringUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.utils.toHourAndM
import com.lanvozo.shipper.utils.toScale
import com.weldevo.base.utils.ClientUtils
import com.weldevo.base.utils.DataStoreUtils
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

//快速找车 包含专车货源
class QuickFindCarActivity:JBaseActivity() {

    /**
     * Inflated once, on first access; setContentView and every later access share this binding.
     * NONE skips locking, so it must only be touched from the main thread.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQuickFindCarBinding.inflate(layoutInflater)
    }
    /**
     * The guide overlay currently built. showGuidePage removes the previous one before replacing
     * this reference, and a click on the third guide page removes it.
     */
    var controller:Controller? = null
    /**
     * Set true when the overlay is shown and false when it is removed, by the guide listener.
     */
    var isNeedShowGuide = false

    /**
     * Assigned in onCreate before initView and obser, which both depend on it.
     */
    lateinit var mCreateWholeVM : CreateWholeVM
    lateinit var mLoadingDialoger : LoadDialoger
    //地址列表
    lateinit var addressAdapter: AddressAdapter
    //经纪人列表
    lateinit var quickAgentInfoAdapter:QuickAgentInfoAdapter
    /**
     * Read from the launching intent in initData and handed unchanged to PlatformFindCarActivity
     * on every startFindCar call.
     */
    var clickModel: WholeModelBean? = null
    /**
     * Ignores the delivered list and only opens the car dialog. It is kept as a single field so
     * that showCarInfoDialog can remove and re-add the same instance instead of stacking observers
     * that would each open a dialog.
     */
    var carObserver : Observer<List<MultipleAndMore>> = Observer {
        CarTypeAndLengthDialog().show(supportFragmentManager,"")
    }


    /**
     * Order matters: the view model exists before initView wires clicks to it, initData seeds it
     * from the intent, and obser attaches observers last, once the adapters they use exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("快速找车查询")
        // Scoped to this activity, so the address and car selections survive a configuration
        // change.
        mCreateWholeVM = ViewModelProvider(this).get(CreateWholeVM::class.java)
        mLoadingDialoger = LoadDialoger(this)
        setContentView(viewBind.root)
        BuriedStatisticsManager.getInstance().sendEventObj(this, "PriceConsult_pv")
        initView()
        initData()
        obser()

    }



    /**
     * Builds the three-page overlay: the first address row, the row at adapter index 2 (the first
     * end row of the seeded list), then the car-info block. currentPage 0 starts from the first
     * page, anything else jumps to that page; this file only passes 0.
     */
    private fun showGuidePage(currentPage: Int) {

        LogUtils.d(" TimeUtils.getNowString()  showGuidePage ")
        // Deferred to after layout so the rows exist and report real window positions. It relies
        // on the recycler holding at least three laid-out children, which matches the three rows
        // seeded in initView.
        viewBind.recyclerView.post(){
            val location = IntArray(2)
            viewBind.recyclerView.getChildAt(0).getLocationInWindow(location)
            val firstHeight = viewBind.recyclerView.getChildAt(0).height
            LogUtils.d("firstHeight $firstHeight")
            LogUtils.d("location[1] ${location[1] }")

            // Highlight spans the screen inset by 10dp on both sides, from the row's top to its
            // bottom. Example: width 1080 and 10dp = 30px give x 30 to 1050; a row at y 400 and
            // 150 tall gives y 400 to 550.
            val firstHightLight = RectF( ConvertUtils.dp2px(10f).toFloat(), location[1].toFloat(),
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10f).toFloat() , location[1] + firstHeight.toFloat())

            val options: HighlightOptions = HighlightOptions.Builder()
                .setOnClickListener { }
                .setRelativeGuide(
                    RelativeGuide(R.layout.guide_layout_quick_find_car1, Gravity.BOTTOM)
                )
                .build()
            val firstPage = GuidePage.newInstance()
                .addHighLightWithOptions(firstHightLight, HighLight.Shape.ROUND_RECTANGLE, SizeUtils.dp2px(10f), options)


            val location2 = IntArray(2)
            viewBind.recyclerView.getChildAt(2).getLocationInWindow(location2)
            val secondeHeight = viewBind.recyclerView.getChildAt(2).height
            val options2: HighlightOptions = HighlightOptions.Builder()
                .setOnClickListener { }
                .setRelativeGuide(
                    RelativeGuide(R.layout.guide_layout_quick_find_car2, Gravity.BOTTOM)
                )
                .build()

            val secondeHightLight = RectF( ConvertUtils.dp2px(10f).toFloat(), location2[1].toFloat(),
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10f).toFloat() , location2[1] + secondeHeight.toFloat())
            val secondPage = GuidePage.newInstance()
                .addHighLightWithOptions(secondeHightLight, HighLight.Shape.ROUND_RECTANGLE, SizeUtils.dp2px(10f), options2)


            val location3 = IntArray(2)
            // Uses the custom relative guide so that the hint view itself can take a click.
            val thirdGuide = MyRelativeGuide(R.layout.guide_layout_quick_find_car3, Gravity.BOTTOM)
            //点击引导提示时直接进入下一步
            thirdGuide.onClick = View.OnClickListener {
                if (viewBind.nextStep.isEnabled) {
                    viewBind.nextStep.performClick()
                }
                controller?.remove()
            }
            viewBind.llytCartInfo.getLocationInWindow(location3)
            val options3: HighlightOptions = HighlightOptions.Builder()
                .setOnClickListener { }
                .setRelativeGuide(thirdGuide)
                .build()
            val thirdHightLight = RectF( ConvertUtils.dp2px(10f).toFloat(), location3[1].toFloat(),
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(10f).toFloat() , location3[1] + viewBind.llytCartInfo.measuredHeight.toFloat())
            val thirdPage = GuidePage.newInstance()
                .addHighLightWithOptions(thirdHightLight, HighLight.Shape.ROUND_RECTANGLE, SizeUtils.dp2px(10f), options3)

            // Removes any overlay still on screen before the reference is overwritten; otherwise
            // the old one would stay with nothing left to remove it.
            controller?.remove()

            // alwaysShow(true) leaves the show-or-skip decision to the homeHint observer, which
            // checks the stored date and count.
            controller = NewbieGuide.with(this)
                .setLabel("klzc")
                .alwaysShow(true)
                .setOnGuideChangedListener(object: OnGuideChangedListener {
                    // Each display raises the persisted count and stamps the current time; the
                    // homeHint observer reads both keys to throttle later displays.
                    override fun onShowed(controller: Controller) {
                        isNeedShowGuide = true
                        val realyCurrentCount = DataStoreUtils.instance.getDataBlocking("QUICK_FIND_GUIDE_PAGE_COUNT", 0)
                        DataStoreUtils.instance.putDataBlock("QUICK_FIND_GUIDE_PAGE_COUNT",realyCurrentCount+1)
                        DataStoreUtils.instance.putDataBlock("QUICK_FIND_GUIDE_PAGE",TimeUtils.getNowString())
                    }

                    override fun onRemoved(controller: Controller) {
                        LogUtils.d("onRemoved ${controller}")
                        isNeedShowGuide = false

                    }
                })
                .addGuidePage(firstPage)
                .addGuidePage(secondPage)
                .addGuidePage(thirdPage)
                .build()

            if (currentPage == 0) {
                controller?.show()
            }else{
                controller?.showPage(currentPage)
            }

        }


    }

    /**
     * Connects view-model results to views. Every address or length change ends in infoChange so
     * the agent and special-car lookups follow the latest input.
     */
    private fun obser() {
        // Text is joined as types, slash, lengths, then "米". For example types "厢式,平板" and lengths
        // "4.2,6.8" give "厢式,平板/4.2,6.8米". If both are empty, nothing changes and no lookup is
        // started.
        mCreateWholeVM.selectCarLengthList.observe(this) {
            val carLengthStr = mCreateWholeVM.filterSelectLength(",")
            val carTypeList = mCreateWholeVM.filterSelectCarType(",")
            if(carTypeList.isEmpty() && carLengthStr.isEmpty()){

            }else{
                viewBind.tvCarinfo.hint = ""
                viewBind.tvCarinfo.text = carTypeList+"/"+carLengthStr+"米"
                infoChange()
            }

        }
        // The adapter takes the whole start list; infoChange then re-checks whether both ends are
        // complete.
        mCreateWholeVM.startAddressLD.observe(this) {
            addressAdapter.setStartAddress(it)
            infoChange()
        }
        mCreateWholeVM.endAddressLD.observe(this) {
            addressAdapter.setEndAddress(it)
            infoChange()
        }
        // A null estimate hides the row. Otherwise distance is divided by 1000 for km, and a null
        // duration is formatted as 0.
        mCreateWholeVM.mPreDistanceBeanLD.observe(this) {
            it.hand {
                if (it == null){
                    viewBind.tvDistance.text = ""
                    viewBind.tvDistance.visibility = View.GONE
                }else{
                    viewBind.tvDistance.text = "预估：总里程"+it.distance/1000+"km，用时" + toHourAndM(it.duration?:0)
                    viewBind.tvDistance.visibility = View.VISIBLE
                }

            }
        }
        // A null or empty list shows the no-agent image and hides the tips. The adapter gets a
        // fresh mutable copy, or null.
        mCreateWholeVM.quickAgentList.observe(this){
            it.hand {
                if(it.isNullOrEmpty()){
                    viewBind.tvTips.visibility = View.GONE
                    viewBind.ivNoAgent.visibility = View.VISIBLE
                }else{
                    viewBind.tvTips.visibility = View.VISIBLE
                    viewBind.ivNoAgent.visibility = View.GONE
                }
                quickAgentInfoAdapter.setNewInstance(it?.toMutableList() )
            }
        }
        // Only the first special-car entry is shown. An empty result hides the card and shows the
        // no-data view with the single fixed tag. A failure hides it the same way but leaves the
        // tag list untouched.
        mCreateWholeVM.specialCarInfoList.observe(this){
            it.hand(object : RemoteDataCall<List<SpecialCarInfo>?> {
                override fun loadingCall() {
                    super.loadingCall()
                }
                @Suppress("INVISIBLE_SETTER", "INVISIBLE_MEMBER")
                override fun successCall(t: List<SpecialCarInfo>?) {
                    if(t.isNullOrEmpty()){
                        viewBind.llZc.visibility = View.GONE
                        viewBind.tvZcTips.visibility = View.GONE
                        viewBind.specialContent.adapter = SpecialTagInfoAdapter().apply { setList(mutableListOf("平台自营")) }
                        viewBind.tvZcNodata.visibility = View.VISIBLE
                        viewBind.rlSpecialTrain.visibility = View.GONE
                    }else{
                        BuriedStatisticsManager.getInstance().sendEventObj(this@QuickFindCarActivity, "PriceConsult_TailoredTruck_Card_pv")
                        val specialCarInfo = t.first()
                        if(specialCarInfo.labelList.isNullOrEmpty()){
                            viewBind.specialContent.visibility =  View.GONE
                        }else{
                            viewBind.specialContent.visibility =  View.VISIBLE
                            viewBind.specialContent.adapter = SpecialTagInfoAdapter().apply { setList(specialCarInfo.labelList.toMutableList()) }
                        }

                        viewBind.llZc.visibility = View.VISIBLE
                        // capacityState 1 hides the tip; 2 and 3 show fixed stock messages; any
                        // other value shows the tip view with empty text.
                        viewBind.tvZcTips.visibility =  if(specialCarInfo.capacityState == 1)View.GONE else View.VISIBLE
                        viewBind.tvZcTips.text = when(specialCarInfo.capacityState){
                            2 -> {
                                "车辆库存紧张，请尽快预定"
                            }
                            3 -> {
                                "抱歉，今日车辆库存已售完"
                            }
                            else -> {
                                ""
                            }
                        }
                        viewBind.tvZcNodata.visibility = View.GONE
                        viewBind.rlSpecialTrain.visibility = View.VISIBLE
                        // Freight goes through its string form into BigDecimal, so rounding works
                        // on the printed digits. toPlainString keeps large values out of exponent
                        // notation.
                        viewBind.tvMoney.text = specialCarInfo.freight.toString().toBigDecimal().toScale(2).toPlainString()
                        // The coupon is hidden when discountAmount is null or not above zero, so
                        // the text built with safe calls below is only visible for a positive
                        // amount.
                        viewBind.tvCoupon.visibility = if((specialCarInfo.discountAmount ?: 0.0) <= 0) View.GONE else View.VISIBLE
                        viewBind.tvCoupon.text = "可用券：¥"+specialCarInfo.discountAmount?.toString()?.toBigDecimal()?.toScale(2)?.toPlainString()

                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    viewBind.llZc.visibility = View.GONE
                    viewBind.tvZcTips.visibility = View.GONE
                    viewBind.tvZcNodata.visibility = View.VISIBLE
                    viewBind.rlSpecialTrain.visibility = View.GONE
                }
            })
        }
        // Dials the returned nowPhone, or an empty string when it is missing.
        mCreateWholeVM.specialPhoneInfo.observe(this){
            it.hand {
                ClientUtils.call(this,it?.nowPhone?:"")
            }
        }

        // State "0" turns the guide off. With no stored date, the guide is shown right away.
        // Otherwise it needs the day gap since the last display to reach the hint value and fewer
        // than two displays so far. Example: value "3", last shown 4 days ago, count 1, so it
        // shows; once count reaches 2 it never shows again.
        mCreateWholeVM.homeHint.observe(this){
            it.hand {
                LogUtils.d(" TimeUtils.getNowString() " + TimeUtils.getNowString())
                if(it.state!="0"){
                    val currentTime = DataStoreUtils.instance.getDataBlocking("QUICK_FIND_GUIDE_PAGE", "")
                    val realyCurrentCount = DataStoreUtils.instance.getDataBlocking("QUICK_FIND_GUIDE_PAGE_COUNT", 0)
                    LogUtils.d(" TimeUtils.getNowString() currentTime $currentTime" )
                    LogUtils.d(" TimeUtils.getNowString() it.data?.value ${it.value}" )
                    if(StringUtils.isEmpty(currentTime)){
                        showGuidePage(0)
                    }else{
                        // The stored string was written with getNowString and is parsed back with
                        // string2Date, both using the library's default pattern. abs makes the
                        // direction of the span irrelevant.
                        val day = abs(TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(currentTime), TimeConstants.DAY))
                        LogUtils.d(" TimeUtils.getNowString() day ${day}${it.value.toDouble()} ${day >= it.value.toDouble()}")
                        try {
                            if( day >= it.value.toDouble()){
                                if( realyCurrentCount <2){
                                    showGuidePage(0)
                                }
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }

                    }

                }
            }

        }


        // After layout, the banner is sized to the screen width minus 20dp, with a 4:1 aspect.
        // Example: 1080px and 20dp = 60px give 1020 x 255. Reassigning layoutParams is what
        // requests the new layout; changing the fields alone would not.
        viewBind.ivRealnameInfo.post {
            viewBind.ivRealnameInfo.layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20f)
            viewBind.ivRealnameInfo.layoutParams.height = (viewBind.ivRealnameInfo.layoutParams.width *0.25f).toInt()
            viewBind.ivRealnameInfo.layoutParams = viewBind.ivRealnameInfo.layoutParams
        }
    }

    /**
     * Uses the first start address and the last end address only. Without both, or with a blank
     * province code on either, the page falls back to the incomplete layout and sends nothing.
     * otherUserIds carries the remaining agents when one has gone offline.
     */
    private fun infoChange(otherUserIds: List<UseAbleAgents>? = null){

        val startAddress = mCreateWholeVM.startAddressLD.value?.firstOrNull()
        val endAddress = mCreateWholeVM.endAddressLD.value?.lastOrNull()
        val carLengthStr = mCreateWholeVM.filterSelectLength(",")
        val carTypeList = mCreateWholeVM.filterSelectCarType(",")

        if(startAddress == null || endAddress == null
            || startAddress.provinceCode.isNullOrEmpty() || endAddress.provinceCode.isNullOrEmpty()){
            layoutByInfo(false)
            return
        }

        // Without a chosen length, the layout is also incomplete; with one, both lookups start and
        // the content layout shows at once, before any result arrives.
        if(carLengthStr.isEmpty()){
            layoutByInfo(false)
        }else{
            //请求经纪人
            mCreateWholeVM.requestQuickAgentList(startAddress.provinceCode?:"",endAddress.provinceCode?:"",carLengthStr.split(","),otherUserIds)
            // Special cars are matched on the most specific region code of each end. An empty type
            // selection splits into a single empty string here.
            mCreateWholeVM.requestQuickSpecialCar(startAddress.getLastLevelCode()?:"",endAddress.getLastLevelCode()?:"", carLengthStr.split(",") ,carTypeList.split(",") )
            layoutByInfo(true)
        }
    }

    /**
     * One flag flips paired views: complete input enables publishing and shows the results, while
     * incomplete input shows the no-data view, the top area and the banner.
     */
    private fun layoutByInfo(isFinishInfo: Boolean) {
        viewBind.nextStep.isEnabled = isFinishInfo
        viewBind.tvNoData.visibility = if(isFinishInfo) View.GONE else View.VISIBLE
        viewBind.llContent.visibility = if(isFinishInfo) View.VISIBLE else View.GONE
        viewBind.clTop.visibility = if(isFinishInfo) View.GONE else View.VISIBLE
        viewBind.ivRealnameInfo.visibility = if(!isFinishInfo) View.VISIBLE else View.GONE
    }

    /**
     * Seeds the view model from the extras that start() writes: address lists and car lengths and
     * types as JSON. The home hint request then drives whether the guide appears.
     */
    private fun initData() {
        mCreateWholeVM.quickCarDef(intent.getParcelableArrayListExtra<AddressBean>("startAddressList")?.toMutableList(),intent.getParcelableArrayListExtra<AddressBean>("endAddressList")?.toMutableList(),intent.getStringExtra("carLengthList"),intent.getStringExtra("carTypeList"))
        clickModel = intent.getParcelableExtra<WholeModelBean>("clickModel")
        mCreateWholeVM.requestHomeHintValue()
    }

    private fun initView() {
        viewBind.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.addItemDecoration(AddressItemDecoration(ConvertUtils.dp2px(10f).toInt()))

        // Three seed rows: an empty start, a divider row, an empty end. Rows above the divider map
        // straight to start indexes; rows below map to end index position - divideIndex - 1. With
        // one start row the divider sits at 1, so row 2 is end index 0.
        addressAdapter = AddressAdapter()
        //添加起 +终地址+描述+赋价
        addressAdapter.addresss.clear()
        addressAdapter.addresss.add(AddressAdapter.AddressBeanWithZXInfo(AddressBean()))
        addressAdapter.addresss.add(AddressAdapter.AddressBeanWithZXInfo(null, isDivide = true, showDialog = true))
        addressAdapter.addresss.add(AddressAdapter.AddressBeanWithZXInfo(AddressBean()))
        viewBind.recyclerView.adapter = addressAdapter
        addressAdapter.mOnItemViewClick = object : AddressAdapter.OnItemViewClick{
            override fun onClick(view: View, position: Int) {
                val divideIndex = addressAdapter.divideIndex()
                if(position < divideIndex){
                    // Opens the editor in mode 2 for a start address; an OK result replaces the
                    // same start index. This requires the start list to already hold that index.
                    SimpResult.getInstance().startActivityForResult(this@QuickFindCarActivity, WholeCarAddressEditActivity.wholeCarAddressEditIndent(this@QuickFindCarActivity,2,mCreateWholeVM.startAddressLD.value!![position])){resultCode, data ->
                        if (resultCode == Activity.RESULT_OK){
                            mCreateWholeVM.setOrAddStartAddress(data!!.getParcelableExtra<AddressBean>("addressBean")!!,position)
                        }
                    }
                } else{
                    // Mode 3 edits an end address, using the divider offset to turn the row into
                    // an end-list index.
                    SimpResult.getInstance().startActivityForResult(this@QuickFindCarActivity, WholeCarAddressEditActivity.wholeCarAddressEditIndent(this@QuickFindCarActivity,3,mCreateWholeVM.endAddressLD.value!![position - divideIndex - 1])){resultCode, data ->
                        if (resultCode == Activity.RESULT_OK){
                            mCreateWholeVM.setOrAddEndAddress(data!!.getParcelableExtra<AddressBean>("addressBean")!!,position - divideIndex - 1)
                        }
                    }
                }
            }

            // The up and down buttons append an empty address to the start or end list. Delete
            // converts the row to a list index through the adapter, and the divider decides which
            // list it is in.
            override fun onChildClick(view: View, position: Int) {
                when(view.id){
                    R.id.tv_address_up ->{
                        mCreateWholeVM.setOrAddStartAddress(AddressBean())
                    }
                    R.id.tv_address_down ->{
                        mCreateWholeVM.setOrAddEndAddress(AddressBean())
                    }
                    R.id.tv_address_list ->{
                        LogUtils.d("tv_address_list $position")
                        loadingAddressList(position)
                    }
                    R.id.iv_delete ->{
                        if (position < addressAdapter.divideIndex()) mCreateWholeVM.deleteStartOrEndAddress(true,addressAdapter.getAddressIndex(position))
                        else mCreateWholeVM.deleteStartOrEndAddress(false,addressAdapter.getAddressIndex(position))
                    }
                }
            }

        }

        quickAgentInfoAdapter = QuickAgentInfoAdapter()
        // Every agent button click first checks the agent's status and acts only when the result
        // arrives. Each click registers a fresh observer on the returned LiveData.
        quickAgentInfoAdapter.setOnItemChildClickListener{adapter, view, position ->

            val quickAgentInfo = quickAgentInfoAdapter.getItem(position)
            /**判断经纪人状态
             * 1指定此经纪人 2拨打手机号
             *
             * */
            mCreateWholeVM.requestAgentBlackStatus(quickAgentInfo.userId?:"",quickAgentInfo.isWhite).observe(this){
                it.hand(object :TosRemoteDataCall<AgentBlackStatus?>(){
                    override fun successCall(t: AgentBlackStatus?) {
                        // Only a passing status allows assigning or calling. Otherwise the user is
                        // told the agent is offline and the list is requested again without that
                        // agent.
                        if(t?.isPass == true){
                            when(view.id){
                                R.id.tv_assign ->{
                                    BuriedStatisticsManager.getInstance().sendEventObj(this@QuickFindCarActivity, "PriceConsult_AppointAgent_click")
                                    startFindCar(quickAgentInfo)
                                }
                                R.id.tv_phone ->{
                                    BuriedStatisticsManager.getInstance().sendEventObj(this@QuickFindCarActivity, "PriceConsult_CallAgent_click")
                                    // Nothing happens when the agent has no phone. The call record
                                    // is saved with the first start city, the last end city, the
                                    // joined types and lengths, and user type 51, and the number
                                    // returned by that save is dialled, not the agent's own
                                    // number.
                                    quickAgentInfo.phone?.let {
                                        val callInfoModel = CallInfoModel().apply {
                                            this.fromCity = mCreateWholeVM.startAddressLD.value?.firstOrNull()?.city
                                            this.toCity = mCreateWholeVM.endAddressLD.value?.lastOrNull()?.city
                                            this.carType = mCreateWholeVM.filterSelectCarType(",")
                                            this.carLength = mCreateWholeVM.filterSelectLength(",")
                                            this.calledUserType =51
                                        }

                                        mCreateWholeVM.requestSaveAgentRecord(it, callInfoModel = callInfoModel).observe(this@QuickFindCarActivity){ rd ->
                                            rd.hand {agentNumber->
                                                agentNumber?.let {
                                                    ClientUtils.call(this@QuickFindCarActivity,it)
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }else{
                            ToastUtils.showShort("经纪人已下线请去指派其他经纪人")
                            //排除已下线的经纪人后重新请求
                            val useAbleAgents = mutableListOf<UseAbleAgents>()
                            quickAgentInfoAdapter.data.forEachIndexed { index, agentInfo ->
                                if(agentInfo.userId == quickAgentInfo.userId){

                                }else{
                                    // Rank is the 1-based position in the current list, and the
                                    // skipped agent leaves a gap. For agents A, B and C with B
                                    // offline, A gets 1 and C gets 3.
                                    useAbleAgents.add(UseAbleAgents(agentInfo.userId?:"",index + 1,agentInfo.currentPrice?:"",agentInfo.isWhite?.toString() ?:""))
                                }
                            }
                            infoChange(useAbleAgents)
                        }
                    }

                })
            }

        }
        viewBind.agentList.adapter = quickAgentInfoAdapter

        viewBind.tvCarinfo.clickWithTrigger {
            showCarInfoDialog()
        }
        //指派专车
        viewBind.tvAssign.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this@QuickFindCarActivity,"PriceConsult_TailoredTruck_AppointPlatform_Click")
            // Hands the first loaded special-car entry to the publishing page.
            startFindCar(specialCarInfo = mCreateWholeVM.specialCarInfoList.value?.data?.first())
        }
        //发布货源
        viewBind.nextStep.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this@QuickFindCarActivity,"PriceConsult_IssueCargo_click")
            // Publishing without a chosen agent or special car passes neither.
            startFindCar()
        }
        viewBind.tvPhone.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this@QuickFindCarActivity,"PriceConsult_TailoredTruck_CallPlatform_Click")
            // The number arrives later through the specialPhoneInfo observer, which dials it.
            requestSpecialPhone()
        }


        val drawable = resources.getDrawable(R.mipmap.icon_explain2)
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon would have zero size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.getMinimumHeight()) //设置边界
        //保存已读
        if (DataStoreUtils.instance.getDataBlocking("tvSpecialVehicleDescription",0) == 1 ) {
            viewBind.tvSpecialVehicleDescription.background = null
            viewBind.tvSpecialVehicleDescription.setCompoundDrawables(drawable, null, null, null)
            viewBind.tvSpecialVehicleDescription.setTextColor(ContextCompat.getColor(this, R.color.color_A7a7a7));
        }
        if (DataStoreUtils.instance.getDataBlocking("tvAgentDescription",0) == 1 ) {
            viewBind.tvAgentDescription.background = null
            viewBind.tvAgentDescription.setCompoundDrawables(drawable, null, null, null)
            viewBind.tvAgentDescription.setTextColor(ContextCompat.getColor(this, R.color.color_A7a7a7));
        }
        if (DataStoreUtils.instance.getDataBlocking("tvDriverDescription",0) == 1){
            viewBind.tvDriverDescription.background = null
            viewBind.tvDriverDescription.setCompoundDrawables(drawable, null, null, null)
            viewBind.tvDriverDescription.setTextColor(ContextCompat.getColor(this, R.color.color_A7a7a7));
        }
        // Opening a description stores its read flag. The three shortcut buttons below reuse the
        // same dialog tags but do not set any flag.
        viewBind.tvSpecialVehicleDescription.clickWithTrigger{
            UserIntroductionDialog().show(supportFragmentManager,"1")
            DataStoreUtils.instance.putDataBlock("tvSpecialVehicleDescription",1)
        }
        viewBind.tvAgentDescription.clickWithTrigger{
            UserIntroductionDialog().show(supportFragmentManager,"2")
            DataStoreUtils.instance.putDataBlock("tvAgentDescription",1)
        }
        viewBind.tvDriverDescription.clickWithTrigger{
            UserIntroductionDialog().show(supportFragmentManager,"3")
            DataStoreUtils.instance.putDataBlock("tvDriverDescription",1)
        }
        viewBind.tvFeatherSpecialCar.clickWithTrigger { UserIntroductionDialog().show(supportFragmentManager,"1") }
        viewBind.tvPreferredDriver.clickWithTrigger { UserIntroductionDialog().show(supportFragmentManager,"3") }
        viewBind.tvPreferredBroker.clickWithTrigger { UserIntroductionDialog().show(supportFragmentManager,"2") }



    }

    /**
     * Opens the saved-address list in select mode. The chosen entry is converted and placed at the
     * start or end index for this row, using the same divider offset as the row clicks.
     */
    private fun loadingAddressList(position: Int) {
        val intent = Intent(this, WholeAddressActivity::class.java)
        intent.putExtra("select_address_type",true)
        SimpResult.getInstance().startActivityForResult(this,intent){resultCode, data ->
            if (resultCode == Activity.RESULT_OK){
                val divideIndex = addressAdapter.divideIndex()
                if(position < divideIndex) mCreateWholeVM.setOrAddStartAddress(data!!.getParcelableExtra<WholeAddress>("select_address")!!.toAddressBean(),position)
            else mCreateWholeVM.setOrAddEndAddress(data!!.getParcelableExtra<WholeAddress>("select_address")!!.toAddressBean(),position - divideIndex - 1)
            }
        }
    }

    /**
     * Both ends need a region code; otherwise the click does nothing.
     */
    private fun requestSpecialPhone(){
        val fCode = mCreateWholeVM.startAddressLD.value?.firstOrNull()?.getLastLevelCode()
        val sCode = mCreateWholeVM.endAddressLD.value?.lastOrNull()?.getLastLevelCode()
        if(fCode != null && sCode != null)
            mCreateWholeVM.requestQuickSpecialPhone(fCode,sCode)
    }

    /**
     * Sends the full address lists and the selected lengths and types as JSON. The callers pass at
     * most one of agent or special car.
     */
    private fun startFindCar(quickAgentInfo: QuickAgentInfo? = null,specialCarInfo: SpecialCarInfo? = null){
        PlatformFindCarActivity.start(this,
            mCreateWholeVM.startAddressLD.value!!,
            mCreateWholeVM.endAddressLD.value!!,
            GsonUtils.toJson(mCreateWholeVM.selectCarLengthList.value!!),
            GsonUtils.toJson(mCreateWholeVM.selectCarTypeList),
            quickAgentInfo,
            specialCarInfo,clickModel)
    }



    /**
     * On the first open the list is fetched and the dialog opens when it arrives. Removing before
     * observing stops a double tap from registering the observer twice and opening two dialogs.
     * Once the list is loaded, the observer is called directly.
     */
    private fun showCarInfoDialog() {
        if(mCreateWholeVM.carLengthList.value == null){
            mCreateWholeVM.getcarInfo()
            mCreateWholeVM.carLengthList.removeObserver(carObserver)
            mCreateWholeVM.carLengthList.observe(this,carObserver)
        }else{
            carObserver.onChanged(mCreateWholeVM.carLengthList.value!!)
        }
    }

    /**
     * Fails on the first address without an adCode, showing the loading or unloading prompt. Empty
     * lists pass.
     */
    private fun checkAddress(): Boolean {
        //起始地 进行判空/完整信息判空
        for (i in mCreateWholeVM.startAddressLD.value!!){
            if (i.adCode.isNullOrEmpty()){
                ToastUtils.showShort("请补全装货信息")
                return false
            }
        }
        //结束地 进行判空
        for (i in mCreateWholeVM.endAddressLD.value!!){
            if (i.adCode.isNullOrEmpty()){
                ToastUtils.showShort("请补全卸货信息")
                return false
            }
        }
        return true
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
         if(resultCode == Activity.RESULT_OK){
             when (requestCode) {
                 // Request 255 clears the chosen start time. Request 238 reseeds addresses and car
                 // choices from the returned extras, the same way initData does.
                 255 -> mCreateWholeVM.startTimeLD.value = null
                 238 -> {//选择地址返回的
                     if (data != null) {
                         mCreateWholeVM.quickCarDef(data.getParcelableArrayListExtra<AddressBean>("startAddressList")?.toMutableList(),
                             data.getParcelableArrayListExtra<AddressBean>("endAddressList")?.toMutableList()
                             ?:null,
                             data.getStringExtra("carLengthList"),
                             data.getStringExtra("carTypeList"))
                     }
                 }
            }
        }

    }

    override fun needTransparentStatusBar(): Boolean = true
    companion object{

        /**
         * addressList must hold at least one item; only its first item becomes the start and its
         * last the end, so a single item serves as both.
         */
        @JvmStatic
        fun start(mContext: Context, addressList:List<AddressItemBean>, vehicleLength: String, vehicleType: String,clickModel:WholeModelBean? = null){
            val intent = Intent(mContext,QuickFindCarActivity::class.java)

            //装货地址 处理
            intent.putParcelableArrayListExtra("startAddressList", ArrayList( listOf(addressList.first().castToAddressBean())) )
            intent.putParcelableArrayListExtra("endAddressList",ArrayList( listOf(addressList.last().castToAddressBean()))  )
            //车辆型号处理
            val carListOfLength = vehicleLength.split(",")
            val carLengthList = arrayListOf<MultipleAndMore>()
            for (i in carListOfLength){

                val item = MultipleAndMore().apply {
                    checked = true
                    showText = i
                }
                carLengthList.add(item)
            }
            intent.putExtra("carLengthList", GsonUtils.toJson(carLengthList))
            //车辆类型 处理
            val carTypeOfLength = vehicleType.split(",")
            val carTypeList = arrayListOf<MultipleAndMore>()
            for (i in carTypeOfLength){
                val item = MultipleAndMore().apply {
                    checked = true
                    showText = i
                }
                carTypeList.add(item)
            }
            intent.putExtra("carTypeList", GsonUtils.toJson(carTypeList))
            intent.putExtra("clickModel", clickModel)
            mContext.startActivity(intent)
        }
    }
}
