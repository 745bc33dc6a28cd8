/*
 * Lets the user choose how cargo is picked up and hands the choice back to the calling screen with
 * setResult(RESULT_OK). The activity loads service types from an activity-scoped UnloadVM, labels
 * up to three radio buttons with them, and shows one fragment per button: SMQHFragmeng when the
 * button's tag is 1, ZSFragmeng otherwise. Both fragments fetch the same UnloadVM through
 * requireActivity(), so they read and write its selection fields directly. SMQHFragmeng returns a
 * requested pickup time, while ZSFragmeng returns the code of a chosen carrier organ (type 2) or
 * pickup center (type 4) as dataId.
 */
package com.lanvozo.shipper.page.trivial

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.zero.CarrierOrganBean
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.PickUpBean
import com.lanvozo.shipper.bean.zero.PickUpCenterBean
import com.lanvozo.shipper.customview.WheelMonthDayTime
import com.lanvozo.shipper.databinding.ActivityUnloadWayBinding
import com.lanvozo.shipper.databinding.FragmentSmqhBinding
import com.lanvozo.shipper.databinding.FragmentZsBinding
import com.lanvozo.shipper.page.trivial.vm.UnloadVM
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.DrawableHelp
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.NavigationUtils
import com.lanvozo.shipper.utils.clickWithTrigger

import java.util.Calendar
import java.util.Date

/**
 * 卸货方式界面
 */
class UnloadWayActivity : JBaseActivity() {

    /**
     * Inflated on first access with no locking, which is fine because only main-thread lifecycle
     * code touches it.
     */
    val viewBind by lazy(LazyThreadSafetyMode.NONE) { ActivityUnloadWayBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        jmToolBar.setTitle("取货方式")
        jmToolBar.setBackgroundColor(Color.WHITE)
        // The ViewModel is scoped to this activity, so the fragments below get this same instance
        // from requireActivity() and see its fields.
        mUnloadVM = ViewModelProvider(this).get(UnloadVM::class.java)
        mUnloadVM.initData()
        // The buttons and the radio listener must exist before the observer runs. The observer
        // indexes radiButtons and calls check(), which only switches fragments once the listener
        // is installed.
        iniview()
        initObserver()
    }

    private fun initObserver() {
        // Both requests are started before the observer is attached; only the service-type result
        // is observed here, and the pickup data is observed by ZSFragmeng.
        mUnloadVM.pickServiceType()
        mUnloadVM.takePickUp()
        mUnloadVM.pickServiceTypeLD.observe(this){
            it.hand(object :RemoteDataCall<List<ListByCodeEntity>>{
                // A new callback object is built for each emission, so filling always starts again
                // at the first button.
                var nextIndex = 0
                override fun successCall(data: List<ListByCodeEntity>) {
                    // Each entry fills the next button in order: its text, an Int tag taken from
                    // the entry's value, and visibility. Buttons past the list's length are not
                    // touched.
                    data.forEach {
                        radiButtons[nextIndex].text = it.text
                        radiButtons[nextIndex].tag = it.value.toInt()
                        radiButtons[nextIndex].visibility = View.VISIBLE
                        nextIndex++
                    }
                    // Defaults to the first button. If a button's tag equals the VM's
                    // takeCargoMethod, that button is used instead, so a previous choice is
                    // preselected.
                    var selectButtonIndex = 0
                    if(mUnloadVM.takeCargoMethod!= null){
                        for (index in radiButtons.indices) {
                            if(radiButtons[index].tag == mUnloadVM.takeCargoMethod){
                                selectButtonIndex = index
                                break
                            }
                        }

                    }
                    // Checking a button fires the listener, which builds the fragment from the
                    // service-type list at that index. Only buttons made visible above are known
                    // to have an entry there.
                    val button = radiButtons[selectButtonIndex]
                    if (button.visibility==View.VISIBLE)
                    viewBind.radioGroup.check(button.id)
                }

                override fun failCall(throwable: Throwable) {
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
    }

    lateinit var mUnloadVM: UnloadVM
    /**
     * Fixed at three buttons; its position matches the index passed to showIndexFragment and
     * factoryFragment.
     */
    lateinit var radiButtons: List<RadioButton>
    private fun iniview() {
        radiButtons = listOf(
            viewBind.check0,
            viewBind.check1,
            viewBind.check2
        )
        // Each button id maps to its position in radiButtons, and that position selects which
        // fragment is shown.
        viewBind.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.check_0 -> {
                    showIndexFragment(0)
                }
                R.id.check_1 ->
                    showIndexFragment(1)
                R.id.check_2 ->
                    showIndexFragment(2)
            }
        }
    }

    /**
     * Each fragment is stored under this prefix plus its button index, for example
     * "fragment_tag_key_header_1". This lets a later switch find the same instance again.
     */
    private val fragment_tag_key_header = "fragment_tag_key_header_"

    /**
     * Holds a fragment whose add transaction was just committed. It is cleared by a Handler
     * message posted right after the commit.
     */
    private var willaddFragment: Fragment? = null
    /**
     * Reuses the tagged fragment when the manager already has one, so its state survives switching
     * buttons. Otherwise a new one is built.
     */
    private fun showIndexFragment(index: Int) {
        val find = supportFragmentManager.findFragmentByTag("$fragment_tag_key_header$index")
            ?: factoryFragment(index)
        val trancation = supportFragmentManager.beginTransaction()
        // Every fragment the manager holds is hidden first, so only the one shown or added below
        // stays visible.
        supportFragmentManager.fragments.forEach {
            trancation.hide(it)
        }
        // A fragment that is already added is only shown. While an earlier add is still pending, a
        // second switch also only shows, so no second add runs in the same main-loop turn.
        if (find.isAdded || willaddFragment != null) {
            trancation.show(find).commit()
        } else {
            willaddFragment = find
            trancation.add(R.id.layout, find, "$fragment_tag_key_header$index").commit()
            // Clears the pending marker on a later main-thread message, after the committed
            // transaction has had a chance to run.
            removewilladdFragmentHander.post {
                willaddFragment = null
            }
        }
    }

    private val removewilladdFragmentHander = Handler()
    /**
     * Tag 1 (set from the service-type value) gets the door-pickup fragment; any other value gets
     * the self-send fragment. The argument is the entry's value, which requires pickServiceTypeLD
     * to already hold data. This holds because buttons are checked only from its success callback.
     */
    private fun factoryFragment(index: Int): Fragment {
        if (radiButtons[index].tag == 1) {
            val fragment = SMQHFragmeng()
            fragment.arguments =
                Bundle().apply {
                    this.putInt("takeCargoMethodValue", mUnloadVM.pickServiceTypeLD.value!!.data!![index].value.toInt())
                }
            return fragment
        } else {
            val fragment = ZSFragmeng()
            fragment.arguments =
                Bundle().apply {
                    this.putInt("takeCargoMethodValue", mUnloadVM.pickServiceTypeLD.value!!.data!![index].value.toInt())
                }
            return fragment
        }
    }
    /**
     * 上门取货 片段
     */
    class SMQHFragmeng: Fragment() {
        /**
         * The binding is built from the fragment's view, so it can only be read between
         * onViewCreated and the view's destruction.
         */
        private val viewBind by FragmentViewBindingDelegate(this, { f: Fragment -> FragmentSmqhBinding.bind(f.requireView()) }, null)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            mUnloadVM = ViewModelProvider(requireActivity()).get(UnloadVM::class.java)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_smqh, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initView()
            observer()
            initData()
        }

        lateinit var mUnloadVM: UnloadVM
        private fun initView() {
            // A null freight shows "--" in place of the amount.
            if(mUnloadVM.takeCargoFreight == null){
                viewBind.smbtnFreightTotal.text = "提货费：¥--"
            }else{
                viewBind.smbtnFreightTotal.text = "提货费：¥${mUnloadVM.takeCargoFreight}"

            }
            // The selectable window starts two hours from now and ends four days after that start.
            // For example, opened at 10:00 it runs from 12:00 today to 12:00 four days later.
            val nowDate = Calendar.getInstance().apply {
                add(Calendar.HOUR_OF_DAY,2)
            }
            val endDate = (nowDate.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR,4)
            }
            // The first column's "MM月dd" strings are replaced with 今天 or 明天 when they match
            // today's or tomorrow's date. Any other date is shown as it is.
            val covers = arrayOf<WheelMonthDayTime.CoverItemString?>(object :WheelMonthDayTime.CoverItemString{
                val todayStr = DateTimeUtil.getTime(Date(),"MM月dd")
                val tomorrowStr = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR,1)
                }.let {
                    DateTimeUtil.getTime(it.time,"MM月dd")
                }

                override fun cover(str: String, index: Int): String {
                    return if (str==todayStr)  "今天"
                    else if(str == tomorrowStr) "明天" else str
                }

            }, object :WheelMonthDayTime.CoverItemString{
                override fun cover(str: String, index: Int): String {
                    // The second column's hour gets a suffix, so "14" is displayed as "14:00 前".
                    return "$str:00 前"
                }
            })
            // mUnloadVM.selectTime is passed as the wheel's initial value, so a previously chosen
            // time can be restored.
            viewBind.viewTimeSelect.setOptions(
                WheelMonthDayTime.Options(nowDate.time, endDate.time, mUnloadVM.selectTime, "MM月dd", covers)
            )
            viewBind.btnSure.clickWithTrigger {
                val intent = Intent()
                // Returns the type value this fragment was created with, plus the wheel's time
                // under askTakeCargo, then closes the activity.
                intent.putExtra("takeCargoMethod",requireArguments().getInt("takeCargoMethodValue"))
                intent.putExtra("askTakeCargo", viewBind.viewTimeSelect.getTime())
                requireActivity().setResult(Activity.RESULT_OK,intent)
                requireActivity().finish()
            }
        }
        private fun initData(){

        }
        private fun observer(){
        }
    }

    /**
     * 自提自送 片段
     */
    class ZSFragmeng: Fragment() {
        /**
         * Set from the arguments in onCreate. The code handles 2 as carrier organs and 4 as pickup
         * centers.
         */
        private var takeCargoMethodValue = -1

        /**
         * Only 0 and 2 are set by the sort controls; 1 and 3 are handled by changeUI and
         * sort but never set here.
         */
        var orderType = 0//0 距离最近，2 为价格最低

        /**
         * Index into the adapter's current list; -1 means nothing is chosen. It is reused across
         * list emissions and re-matched by code in observer().
         */
        var select = -1 //选中的索引
        private lateinit var mUnloadVM: UnloadVM
        private val viewBind by FragmentViewBindingDelegate(this, { f: Fragment -> FragmentZsBinding.bind(f.requireView()) }, null)
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Read in onCreate so it is known before observer() and init() run in onViewCreated.
            takeCargoMethodValue = requireArguments().getInt("takeCargoMethodValue")
            mUnloadVM = ViewModelProvider(requireActivity()).get(UnloadVM::class.java)
        }
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_zs, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            observer()
            init()
        }

        private fun init() {
            // Sorting only applies to pickup centers, so the sort bar is hidden for carrier
            // organs.
            if(takeCargoMethodValue==2){
                viewBind.linearOrder.visibility = View.INVISIBLE
            }
            // Each sort control writes orderType, reorders the data, then recolors the labels.
            viewBind.linerSortDistance.clickWithTrigger {
                orderType = 0
                sort()
                changeUI()
            }

            viewBind.linerSortPrice.clickWithTrigger {
                orderType = 2
                sort()
                changeUI()
            }
            viewBind.tvCopy.clickWithTrigger {
                // Nothing is copied until an item is chosen. The copied text is city plus address
                // for a carrier organ, or the self-send address for a pickup center.
                if(select == -1) return@clickWithTrigger
                if(takeCargoMethodValue == 2) {
                    ClipBoardUtil.clicpSetData(requireContext(),((viewBind.recyclerView.adapter as BaseQuickAdapter<*,*>).data[select] as CarrierOrganBean).let { "${it.organCity}${it.organCityAddress}" })
                }else{
                    ClipBoardUtil.clicpSetData(requireContext(),((viewBind.recyclerView.adapter as BaseQuickAdapter<*,*>).data[select] as PickUpCenterBean).let { it.selfSendAddress })
                }
                ToastUtils.showShort("复制成功")
            }
        }

        private fun changeUI(){
            // Both labels go back to grey and both sort icons are hidden. Then only the label for
            // the current orderType is colored: distance for 0 or 1, price for 2 or 3.
            viewBind.tvDistance.setTextColor(Color.parseColor("#777777"))
            viewBind.tvPrice.setTextColor(Color.parseColor("#777777"))
            viewBind.ivSortDistance.visibility = View.INVISIBLE
            viewBind.ivSortPrice.visibility = View.INVISIBLE
            when(orderType){
                0->viewBind.tvDistance.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_ff9b00))
                1->viewBind.tvDistance.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_ff9b00))
                2->viewBind.tvPrice.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_ff9b00))
                3->viewBind.tvPrice.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_ff9b00))
            }
        }

        private fun sort() {
            // Only pickup-center data is reordered. The comparator returns 1 when o1 should come
            // later, so 0 sorts by ascending distance, 2 by ascending fee, and 1 and 3 in
            // descending order.
            mUnloadVM.pickUpBeanLD.value?.data?.also {un->
                if(takeCargoMethodValue == 4){
                    un.pickUpCenterList.also {
                        val coll =it.toMutableList()
                        coll.sortWith( Comparator { o1, o2 ->
                            val lastFlag = when(orderType){
                                0->{
                                    o1.distanceKM.toDouble()>o2.distanceKM.toDouble()
                                }
                                1-> o1.distanceKM.toDouble() < o2.distanceKM.toDouble()
                                2->{o1.fee> o2.fee}
                                3->{o1.fee<o2.fee}
                                else ->false
                            }
                            return@Comparator if(lastFlag) 1 else {-1}
                        })
                        // The sorted copy replaces the list on the same bean. Posting it back to
                        // the LiveData re-runs observer(), which refreshes the adapter.
                        un.pickUpCenterList = coll.toList()
                    }
                    // Because the observer matches the stored code again, the selection follows
                    // its item. For example, a chosen center at index 2 that moves to 0 after a
                    // fee sort leaves select at 0.
                    mUnloadVM.pickUpBeanLD.value = obtainSccessData(un)
                }
            }
        }

        private fun changeSortType() {
            // Toggles between distance (0) and price (2).
            orderType = if(orderType==0) 2 else 0
        }

        private fun observer() {
            // Observed with the view's lifecycle, so updates stop when the view is destroyed and
            // start again when it is recreated.
            mUnloadVM.pickUpBeanLD.observe(viewLifecycleOwner){
                it.handWithToast { it ->
                    if(takeCargoMethodValue == 2){
                        it.also {
                            // Points select at the item whose code matches the one stored in the
                            // VM. If nothing matches and the list has items, the first item is
                            // chosen and its code is stored.
                            it.carrierOrgan.forEachIndexed { index, carrierOrganBean ->
                                if(carrierOrganBean.organCode ==  mUnloadVM.organCode){
                                    select = index

                                }
                            }
                            if(select == -1&&it.carrierOrgan.isNotEmpty()){
                                select = 0
                                mUnloadVM.organCode = it.carrierOrgan[0].organCode
                            }
                        }
                        // An empty list hides the label and the copy action, since there is no
                        // address to copy.
                        showZSZX(it)
                        if(it.carrierOrgan.isEmpty()) {
                            viewBind.tv1.visibility = View.INVISIBLE
                            viewBind.tvCopy.visibility = View.INVISIBLE
                        }
                    }
                    // Same matching as above, but for pickup centers by pickUpCenterCode. An empty
                    // list also hides the sort bar.
                    if(takeCargoMethodValue == 4){
                        it.also {
                            it.pickUpCenterList.forEachIndexed { index, pickUpCenterBean ->
                                if(pickUpCenterBean.pickUpCenterCode ==  mUnloadVM.pickUpCenterCode){
                                    select = index
                                }
                            }
                            if(select == -1&&it.pickUpCenterList.isNotEmpty()){
                                select = 0
                                mUnloadVM.pickUpCenterCode = it.pickUpCenterList[0].pickUpCenterCode
                            }
                        }
                        showZSFB(it)
                        if(it.pickUpCenterList.isEmpty()) {
                            viewBind.tv1.visibility = View.INVISIBLE
                            viewBind.tvCopy.visibility = View.INVISIBLE
                            viewBind.linearOrder.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
        /**
         * The adapter is created once and then reused. Later calls only replace its list with
         * setList, so listeners and the footer are added just once.
         */
        fun showZSZX(pickUpBean: PickUpBean){
            val carrierOrgan = pickUpBean.carrierOrgan
            if (viewBind.recyclerView.adapter == null) {
                val adapter = object : BaseQuickAdapter<CarrierOrganBean, BaseViewHolder>(
                    R.layout.item_zs_loacation, carrierOrgan.toMutableList()){
                    init {
                        // Registers the distance text as a child click target, which opens the
                        // navigation menu set up in setListenner.
                        addChildClickViewIds(R.id.tv_dis)
                    }
                    override fun convert(holder: BaseViewHolder, item: CarrierOrganBean) {
                        holder.setText(R.id.tv_title,item.organName)
                        holder.setText(R.id.tv_dis,"距离${item.distanceKm}km")
                        holder.setText(R.id.tv_address,"${item.organCity}${item.organCityAddress}")
                        // The check mark is drawn by comparing this row's position with select. A
                        // selection change therefore needs notifyItemChanged on both the old and
                        // new rows.
                        if(select == holder.adapterPosition){
                            holder.setImageResource(R.id.iv_select,R.drawable.ic_gou_check)
                        }else{
                            holder.setImageResource(R.id.iv_select,R.drawable.ic_gou_uncheck)
                        }
                    }
                }
                viewBind.recyclerView.adapter = adapter
                adapter.onAttachedToRecyclerView(viewBind.recyclerView)
                adapter.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.view_fb_empty,viewBind.recyclerView,false))
                setListenner()
            }
            (viewBind.recyclerView.adapter as BaseQuickAdapter<CarrierOrganBean,*>).setList(carrierOrgan)
        }

        /**
         * Same create-once pattern as showZSZX, for pickup centers. The rows also show a fee and
         * tags.
         */
        fun showZSFB(pickUpBean: PickUpBean){
            val pickUpCenterList = pickUpBean.pickUpCenterList
            if (viewBind.recyclerView.adapter == null) {
                viewBind.recyclerView.adapter = object : BaseQuickAdapter<PickUpCenterBean, BaseViewHolder>(
                    R.layout.item_zs_loacation){
                    override fun convert(holder: BaseViewHolder, item: PickUpCenterBean) {
                        holder.setText(R.id.tv_title,item.name)
                        holder.setText(R.id.tv_dis,"距离${item.distanceKM}km")
                        holder.setText(R.id.tv_address,item.selfSendAddress)
                        // A fee is shown as "+fee元" only when it is positive; zero or below leaves
                        // the price text empty.
                        if(item.fee>0){
                            holder.setText(R.id.tv_price,"+${item.fee}元")
                        }else{
                            holder.setText(R.id.tv_price,"")
                        }
                        // The price is orange when sorting by price (orderType 2 or 3) and grey
                        // otherwise.
                        if(orderType>1){
                            holder.setTextColor(R.id.tv_price,Color.parseColor("#FF773C"))
                        }else{
                            holder.setTextColor(R.id.tv_price,Color.parseColor("#D1D1D1"))
                        }
                        if(select == holder.adapterPosition){
                            holder.setImageResource(R.id.iv_select,R.drawable.ic_gou_check)
                        }else{
                            holder.setImageResource(R.id.iv_select,R.drawable.ic_gou_uncheck)
                        }
                        val llTag = holder.getView<LinearLayout>(R.id.LinearLayout)
                        val tvLastSelect = holder.getView<TextView>(R.id.tv_last_tag)
                        val tvDis = holder.getView<TextView>(R.id.tv_distance_tag)
                        // Marks the center whose code equals the VM's lastCodeFbCode with the
                        // "last selected" tag.
                        val centerCode = item.pickUpCenterCode == mUnloadVM.lastCodeFbCode
                        if(centerCode){
                            tvLastSelect.visibility = View.VISIBLE
                        }else{
                            tvLastSelect.visibility = View.GONE
                        }
                        // Only the first row gets a ranking tag: "距离最近" when orderType is 0, and
                        // "价格最低" otherwise.
                        if(holder.adapterPosition == 0){
                            tvDis.visibility = View.VISIBLE
                            tvDis.text = if(orderType<1) "距离最近" else "价格最低"
                        }else{
                            tvDis.visibility = View.GONE
                        }
                        // The tag container is shown when either tag applies. For example, a
                        // last-used center in row 3 shows only its last tag.
                        if(centerCode||holder.adapterPosition==0){
                            llTag.visibility = View.VISIBLE
                        }else{
                            llTag.visibility=View.GONE
                        }
                    }
                };
                (viewBind.recyclerView.adapter as BaseQuickAdapter<*,*>).setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.view_fb_empty,viewBind.recyclerView,false))
                setListenner()
            }
            (viewBind.recyclerView.adapter as BaseQuickAdapter<PickUpCenterBean,*>).setList(pickUpCenterList)
        }
        /**
         * Called once per adapter creation. It wires row selection, the map-navigation menu for
         * carrier organs, and a confirm button added as the list footer.
         */
        private fun setListenner(){
            val adapter = viewBind.recyclerView.adapter as BaseQuickAdapter<*,*>
            adapter.setOnItemClickListener { _, view, position ->
                if(position != select){
                    val oldIndex = select
                    select = position
                    if(oldIndex>-1&&oldIndex<adapter.data.size){
                        adapter.notifyItemChanged(oldIndex)
                    }
                    adapter.notifyItemChanged(select)

                    if(takeCargoMethodValue == 2) {
                        mUnloadVM.organCode = (adapter.getItem(select) as CarrierOrganBean).organCode
                    }else{
                        mUnloadVM.pickUpCenterCode = (adapter.getItem(select) as PickUpCenterBean).pickUpCenterCode
                    }
                }
            }
            if(takeCargoMethodValue == 2){
                // The distance text opens a bottom menu with two map apps. The menu closes only
                // when the app launch succeeds; otherwise a toast appears and the menu stays open.
                adapter.setOnItemChildClickListener { _, view, position ->
                    val bean = adapter.getItem(position) as CarrierOrganBean
                    val dialog = MenuBottomDialog()
                    dialog.title = "选择导航方式"
                    dialog.addItem("百度地图导航"){
                        if (!NavigationUtils.startBaiduMap(context, bean.latitude, bean.longitude)) {
                            ToastUtils.showShort("没有找到百度地图")
                        }else{
                            dialog.dismiss()
                        }

                    }
                    dialog.addItem("高德地图导航"){
                        if (!NavigationUtils.startGaodeMap(context, bean.latitude, bean.longitude)) {
                            ToastUtils.showShort("没有找到高德地图")
                        }else{
                            dialog.dismiss()
                        }
                    }
                    dialog.show(childFragmentManager,"")
                }
            }

            // The confirm button is built in code: white 16sp text on a color_ff9b00 background
            // with 10dp rounded corners, 10dp margins and 15dp padding.
            val textView = TextView(requireContext()).apply {
                text = "确定"
                setTextColor(Color.WHITE)
                textSize = 16f
                gravity = Gravity.CENTER
                background = DrawableHelp.createDrawble(ContextCompat.getColor(requireContext(),R.color.color_ff9b00),SizeUtils.dp2px(10f).toFloat())
                val margin = SizeUtils.dp2px(10f)
                val padder = SizeUtils.dp2px(15f)
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.setMargins(margin,margin,margin,margin)
                }
                setPadding(padder,padder,padder,padder)
            }
            (viewBind.recyclerView.adapter as BaseQuickAdapter<*,*>).addFooterView(textView)
            textView.clickWithTrigger {
                // Confirming requires a chosen item. This is blocked when the list was empty and
                // nothing was tapped.
                if(select == -1) {
                    ToastUtils.showShort("请选择自送地址")
                    return@clickWithTrigger
                }
                val intent = Intent()
                intent.putExtra("takeCargoMethod",takeCargoMethodValue)
                // For carrier organs the stored organCode is returned. For pickup centers the code
                // is first passed to saveLastSelectFBCode, then returned under dataId together
                // with the type value.
                intent.putExtra("dataId", if(takeCargoMethodValue==2){
                    mUnloadVM.organCode
                }else{
                    mUnloadVM.pickUpCenterCode!!.also {
                        mUnloadVM.saveLastSelectFBCode(it)
                    }
                })
                requireActivity().setResult(Activity.RESULT_OK,intent)
                requireActivity().finish()
            }
        }
    }

}
