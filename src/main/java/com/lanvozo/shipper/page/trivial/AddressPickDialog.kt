/*
 * Shows a bottom sheet where the user picks a four-level address (province, city, area, street) on
 * linked wheels, with optional popular-city shortcuts and keyword search. A fragment-scoped
 * ContactAddressVM sends requests, and an activity-scoped one shares data with the host: it
 * provides the send and unload address info and receives the confirmed selection. Data moves in a
 * loop. initNetData asks for provinces, and each response goes to buildAddressData, which fills
 * the list for the level named by requestViewIndex and pushes all four lists to the picker. A
 * wheel change then calls requestAddressData, which records its level and requests the level
 * below. onViewCreated must run initView before addObserver and initNetData, because responses
 * rely on fourWheelOptions and loadStatusList.
 */
package com.lanvozo.shipper.page.trivial

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.view.FourWheelOptions
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.trivial.adapter.PopularCityAdapter
import com.lanvozo.shipper.activity.trivial.adapter.SearchResultAdapter
import com.lanvozo.shipper.activity.trivial.adapter.StatusChangeListener
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.LanvoZoAddress
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.databinding.DialogAddressPickBinding
import com.lanvozo.shipper.page.trivial.vm.ContactAddressVM
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.textChangeFlow
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddressPickDialog : BottomSheetDialogFragment() {
    /**
     * Holds one flag per level (index 0 is province, 3 is street). True means the next load of
     * that level should preselect a row through findCurrentItem. buildAddressData clears each flag
     * after one use, and loadToPopularCity sets the city, area and street flags again.
     */
    private lateinit var loadStatusList:MutableList<Boolean>
    private val viewBind: DialogAddressPickBinding by viewBinding(DialogAddressPickBinding::bind)
    /**
     * Drives the four wheels, with currentItems indices 0..3 matching province..street. It is null
     * until initView runs, and the confirm button and requestAddressData dereference it with !!.
     */
    private var fourWheelOptions: FourWheelOptions<LanvoZoAddress>? = null
    private var popularCityAdapter:PopularCityAdapter<PopularCity>? = null
    private var searchResultAdapter:SearchResultAdapter? = null
    /**
     * Activity scope shared with the host: it supplies sendAddressInfo and unloaddAddressInfo and
     * receives provinceInfo, cityInfo, areaInfo, streetInfo and addressDialogShow.
     * contactAddressVM below is scoped to this fragment and owns the request LiveData.
     */
    lateinit var infoVM: ContactAddressVM
    lateinit var contactAddressVM: ContactAddressVM
    /**
     * Read in onViewCreated, so it must be set before the dialog is shown. A value of 2 picks
     * sendAddressInfo as chooseAddressInfo and anything else picks unloaddAddressInfo. A value of
     * 3 makes initNetData and requestAddressData cast the host to ContactAddressInfoActivity.
     */
    var addressType = 2
    /**
     * Copied into contactAddressVM on creation; a non-empty value hides both the popular-city
     * group and the keyword input.
     */
    var targetCusCode = ""
    //特殊路线编码（用于特殊路线）
    var specialLineCode = ""
    //特殊路线类型：小批量
    var specialLineType = -1
    /**
     * The popular city or search hit the user chose. While it is non-null, findCurrentItem matches
     * its match codes instead of the selection already saved in infoVM.
     */
    private var popularCity:PopularCity? = null
    private var sendAddressInfo: AddressInfo? = null//通过发货地址获得的信息
    private var chooseAddressInfo: AddressInfo? = null//地址为当前选中地址类型所属地址
    /**
     * Records which wheel's change caused the pending request, so buildAddressData knows which
     * list the response fills. For example, 1 means a province changed and the response holds
     * cities, and -1 means the first province load.
     */
    private var requestViewIndex = -1//默认为-1

    /**
     * These same list instances are handed to setNPicker, so buildAddressData clears and refills
     * them in place rather than replacing them.
     */
    private val provinceList = mutableListOf<LanvoZoAddress>()
    private val cityList = mutableListOf<LanvoZoAddress>()
    private val areaList = mutableListOf<LanvoZoAddress>()
    private val streetList = mutableListOf<LanvoZoAddress>()

    /**
     * Only the adapter's starting list; responses replace it through setNewInstance.
     */
    private val typeData = mutableListOf<PopularCity>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_address_pick, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contactAddressVM = ViewModelProvider(this)[ContactAddressVM::class.java]
        contactAddressVM.targetCusCode = targetCusCode
        infoVM = ViewModelProvider(requireActivity())[ContactAddressVM::class.java]
        sendAddressInfo = infoVM.sendAddressInfo

        // chooseAddressInfo is read only when specialLineCode is non-empty, to cut the province
        // and city responses down to the single matching entry.
        chooseAddressInfo = if (addressType==2){
            infoVM.sendAddressInfo
        }else{
            infoVM.unloaddAddressInfo
        }
        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            if (this is BottomSheetDialog) {
                // With dragging off, vertical scrolls inside the sheet are not taken as dragging
                // it; it is still expanded on show, and again by refreshLayout.
                behavior.isDraggable = false
            }
            setOnShowListener {
                with(this as BottomSheetDialog) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // Order matters: the picker and flags must exist before an observed response reaches
        // buildAddressData.
        initView()
        addObserver()
        initNetData()
    }

    override fun onStart() {
        super.onStart()
        // The parent is the sheet container, which exists once the dialog is started; clearing its
        // background leaves only the layout's own background visible.
        view?.parent?.let {
            (it as ViewGroup).setBackgroundResource(android.R.color.transparent)
        }
    }

    private fun initNetData(){
        // For type 3, provinces are requested only when sendAddressInfo is non-null; otherwise the
        // province wheel stays empty. A lineType of -1 is sent as 3, and specialIndex is the
        // host's mSendCarGoIndex plus one (for example 0 becomes 1).
        if (addressType==3){
            sendAddressInfo?.let { chooseAddress ->
                contactAddressVM.requestAddressDataByType(
                    addressType,
                    lineType = if (chooseAddress.lineType!=-1) chooseAddress.lineType else 3,
                    sendAddressProvinceId = chooseAddress.matchProvinceCode,
                    sendAddressCityId = chooseAddress.matchCityCode,
                    sendAddressAreaId = chooseAddress.matchAreaCode,
                    sendAddressStreetId = chooseAddress.matchStreetCode,
                    distributionAreaCode = chooseAddress.distributionAreaCode,
                    specialIndex = (requireActivity() as ContactAddressInfoActivity).mSendCarGoIndex + 1,
                    specialType = specialLineType
                )
            }
        }else{
            contactAddressVM.requestAddressDataByType(
                addressType,
                specialType = specialLineType
            )
        }
        // The popular-city request keeps 2 as its index unless the host cast succeeds, and the
        // catch stops a ClassCastException from another host escaping.
        var specialIndex = 2
        try {
            specialIndex = (requireActivity() as ContactAddressInfoActivity).mSendCarGoIndex + 1
        }catch (e:Exception){
            // host is not ContactAddressInfoActivity: keep the default index
        }
        contactAddressVM.requestPopularCityByType(addressType,sendAddressInfo,specialIndex)
    }

    private fun initView(){
        requestViewIndex = -1
        loadStatusList = mutableListOf(true, true, true, true)

        viewBind.btnConfig.clickWithTrigger {
            // Each wheel position is checked against its list size, so a level with an empty list
            // is saved as null. For example, an empty streetList with position 0 gives 0<0, which
            // is false, so streetInfo becomes null. addressDialogShow is set to false before
            // dismiss so the host's observer sees the close.
            val list = fourWheelOptions!!.currentItems
            infoVM.provinceInfo = if (list[0]<provinceList.size) provinceList[list[0]] else null
            infoVM.cityInfo = if (list[1]<cityList.size) cityList[list[1]] else null
            infoVM.areaInfo = if (list[2]<areaList.size) areaList[list[2]] else null
            infoVM.streetInfo = if (list[3]<streetList.size) streetList[list[3]] else null
            infoVM.addressDialogShow.value = false
            dismiss()
        }
        // Popular shortcuts appear only when there is no targetCusCode and specialLineType is
        // still -1.
        viewBind.popularGroup.isVisible = contactAddressVM.targetCusCode.isEmpty() && specialLineType == -1
        viewBind.ivClose.clickWithTrigger {
            this.dismiss()
        }
        viewBind.ivClose1.clickWithTrigger {
            this.dismiss()
        }
        viewBind.rlPopularCity.addItemDecoration(SpaceItemDecoration())
        popularCityAdapter = PopularCityAdapter(typeData).apply {
            setOnStatusChangeListener(object : StatusChangeListener{
                override fun onStatusChange(isChecked: Boolean, item: Any) {
                    // Checking an item stores it and unchecking clears it. loadToPopularCity
                    // returns early on null, so unchecking leaves the wheels where they are.
                    popularCity = if (isChecked){
                        item as PopularCity
                    }else{
                        null
                    }
                    loadToPopularCity()
                }
            })
        }

        //输入框仅当选择卸货地址 且非特殊路线 且；非小批量预约用车时显示
        viewBind.inputGroup.isVisible = addressType != 2 && contactAddressVM.targetCusCode.isEmpty() && specialLineType == -1
        // The second close icon appears only for addressType 2.
        viewBind.ivClose1.isVisible = addressType == 2

        // Keyword changes wait 300 ms of quiet. Empty text hides the result panel (GONE), and
        // fewer than 2 characters shows a short toast and sends no request. Otherwise the word
        // goes to the adapter and a search is sent; without sendAddressInfo the codes are sent as
        // empty strings and lineType as -1.
        viewBind.etKeyword.textChangeFlow()
            .debounce(300)
            .onEach {
                if (it==null || it.isEmpty()){
                    viewBind.llSearch.isVisible = false
                    return@onEach
                }
                if (it.toString().length<2){
                    ToastUtils.showShort("至少输入2个汉字")
                    return@onEach
                }
                searchResultAdapter?.searchWord = it.toString()
                contactAddressVM.requestSearchCityTo(
                    searchKey = it.toString(),
                    /**小批量相关*/
                    distributionAreaCode = sendAddressInfo?.distributionAreaCode?:"",
                    lineType = sendAddressInfo?.lineType?:-1,
                    /**联动地址相关*/
                    sendAddressProvinceId = sendAddressInfo?.matchProvinceCode?:"",
                    sendAddressCityId = sendAddressInfo?.matchCityCode?:"",
                    sendAddressAreaId = sendAddressInfo?.matchAreaCode?:"",
                    sendAddressStreetId = sendAddressInfo?.matchStreetCode?:""
                )
            }
            .launchIn(MainScope())

        searchResultAdapter = SearchResultAdapter()
            .apply {
                // A search hit takes the same path as a popular-city tap, then the keyboard is
                // closed.
                setOnItemClickListener { adapter, view, position ->
                    popularCity = getItem(position)
                    loadToPopularCity()
                    UtilsKeyBoard.closeKeybord(viewBind.etKeyword)
                }
            }
        viewBind.searchContent.adapter = searchResultAdapter
        viewBind.rlPopularCity.adapter = popularCityAdapter



        // The wheel list order sets the level order: province, city, area, street. The listener
        // passes element 4 of the received array to requestAddressData as the level that changed.
        // The picker starts with the four empty lists and -1.
        fourWheelOptions = FourWheelOptions<LanvoZoAddress>(
            arrayOf(
                viewBind.province,
                viewBind.city,
                viewBind.area,
                viewBind.street
            ).toList(),
            false
        ).apply {
            setWheelDraw2D(true)
            setCyclic(false)
            setLineSpacingMultiplier(3.0f)
            setDividerColor(Color.parseColor("#FF773C"))
            setTextColorCenter(Color.parseColor("#FF773C"))
            setTextColorOut(Color.parseColor("#333333"))
            setTextContentSize(16)
            setOptionsSelectChangeListener { index->
                requestAddressData(index[4])
            }
            setNPicker(provinceList,cityList,areaList,streetList,-1)
        }
    }

    private fun addObserver(){
        // Success and failure both reach buildAddressData; failure passes null, which leaves the
        // pending level's list empty.
        contactAddressVM.lanvozoAddressList.observe(viewLifecycleOwner){
            it.hand(object : RemoteDataCall<List<LanvoZoAddress>>{
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: List<LanvoZoAddress>) {
                    buildAddressData(data)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    buildAddressData(null)
                }
            })
        }
        contactAddressVM.popularCityList.observe(viewLifecycleOwner){
            it.hand(object : RemoteDataCall<List<PopularCity>>{
                override fun loadingCall() {
                    super.loadingCall()
                }

                // At most 12 popular cities are kept; for example, 20 results show the first 12.
                // The sheet is expanded again because the content height changed.
                override fun successCall(data: List<PopularCity>) {
                    popularCityAdapter?.setNewInstance(
                        if (data.size>12){
                            data.subList(0,12)
                        }else{
                            data
                        }.toMutableList()
                    )
                    refreshLayout()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    popularCityAdapter?.setNewInstance(mutableListOf())
                    refreshLayout()
                }
            })
        }
        contactAddressVM.searchResult.observe(viewLifecycleOwner){
            it.hand(object : RemoteDataCall<List<PopularCity>>{
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: List<PopularCity>) {
                    layoutSearchView(data)
                }

                override fun failCall(throwable: Throwable) {
                    // A failed search is shown the same way as an empty one.
                    layoutSearchView(mutableListOf())
                }
            })
        }
    }

    fun layoutSearchView(data: List<PopularCity>){
        // INVISIBLE keeps the panel's space when there are no hits, unlike the GONE set when the
        // keyword is cleared.
        viewBind.llSearch.visibility = if (data.isEmpty()) View.INVISIBLE else View.VISIBLE
        searchResultAdapter?.setNewInstance(data.toMutableList())
    }

    /**
     * Takes a level 1..3, whose selected row is the parent, and requests the level below it with
     * level = viewIndex + 1. requestViewIndex is set before the request so the response goes into
     * the next list. If the parent list is too short, nothing is sent. Any other viewIndex only
     * updates requestViewIndex, which buildAddressData then maps to requestIndex -1. Exceptions,
     * such as the host cast for type 3 or a null picker, are caught and printed.
     */
    private fun requestAddressData(viewIndex: Int) {
        try {
            val index = fourWheelOptions!!.currentItems
            requestViewIndex = viewIndex
            when(viewIndex){
                1->{
                    // Province rows send their cityCode as upCityCode and ask for level 2
                    // (cities).
                    if (index[0]<provinceList.size){
                        val province = provinceList[index[0]]
                        contactAddressVM.requestAddressDataByType(
                            addressType,
                            upCityCode = province.cityCode,
                            lineType = province.lineType,
                            /**联动地址相关*/
                            sendAddressProvinceId = sendAddressInfo?.matchProvinceCode?:"",
                            sendAddressCityId = sendAddressInfo?.matchCityCode?:"",
                            sendAddressAreaId = sendAddressInfo?.matchAreaCode?:"",
                            sendAddressStreetId = sendAddressInfo?.matchStreetCode?:"",
                            provinceCode = province.cityCode,
                            /**小批量相关*/
                            distributionAreaCode = sendAddressInfo?.distributionAreaCode?:"",
                            /**特殊路线*/
                            specialType = specialLineType,
                            /**顶点路线*/
                            specialIndex = if (addressType==3) (requireActivity() as ContactAddressInfoActivity).mSendCarGoIndex+1 else null,
                            level = 2
                        )
                    }
                }
                2->{
                    // City rows send cityCode and ask for level 3 (areas).
                    if (index[1]<cityList.size){
                        val city = cityList[index[1]]
                        contactAddressVM.requestAddressDataByType(
                            addressType,
                            cityCode = city.cityCode,
                            lineType = city.lineType,
                            /**联动地址相关*/
                            sendAddressProvinceId = sendAddressInfo?.matchProvinceCode?:"",
                            sendAddressCityId = sendAddressInfo?.matchCityCode?:"",
                            sendAddressAreaId = sendAddressInfo?.matchAreaCode?:"",
                            sendAddressStreetId = sendAddressInfo?.matchStreetCode?:"",
                            provinceCode = city.cityCode,
                            /**小批量相关*/
                            distributionAreaCode = sendAddressInfo?.distributionAreaCode?:"",
                            /**特殊路线*/
                            specialType = specialLineType,
                            /**顶点路线*/
                            specialIndex = if (addressType==3) (requireActivity() as ContactAddressInfoActivity).mSendCarGoIndex+1 else null,
                            level = 3
                        )
                    }
                }
                3->{
                    // Area rows send areaCode and ask for level 4 (streets).
                    if (index[2]<areaList.size){
                        val area = areaList[index[2]]
                        contactAddressVM.requestAddressDataByType(
                            addressType,
                            areaCode = area.cityCode,
                            lineType = area.lineType,
                            /**联动地址相关*/
                            sendAddressProvinceId = sendAddressInfo?.matchProvinceCode?:"",
                            sendAddressCityId = sendAddressInfo?.matchCityCode?:"",
                            sendAddressAreaId = sendAddressInfo?.matchAreaCode?:"",
                            sendAddressStreetId = sendAddressInfo?.matchStreetCode?:"",
                            provinceCode = area.cityCode,
                            /**小批量相关*/
                            distributionAreaCode = sendAddressInfo?.distributionAreaCode?:"",
                            /**特殊路线*/
                            specialType = specialLineType,
                            /**顶点路线*/
                            specialIndex = if (addressType==3) (requireActivity() as ContactAddressInfoActivity).mSendCarGoIndex+1 else null,
                            level = 4
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the list for the level after requestViewIndex and clears deeper lists when the new
     * list is empty, then pushes all four lists to the picker. Each level gets a preselected index
     * only on its first load after its flag was set, and -1 otherwise. requestIndex passes on the
     * one-based level just filled. For example, with requestViewIndex 1 and 5 cities, cityList
     * holds those 5 and requestIndex is 2.
     */
    fun buildAddressData(data: List<LanvoZoAddress>?){
        var provinceIndex=-1
        var cityIndex=-1
        var areaIndex=-1
        var streetIndex=-1
        val requestIndex:Int
        when(requestViewIndex){
            -1->{
                requestIndex = 1
                provinceList.clear()
                // On a special line only the province equal to chooseAddressInfo's match code is
                // kept, so the wheel holds at most one row; area and street responses are not
                // filtered.
                if (specialLineCode.isEmpty()){
                    if (!data.isNullOrEmpty()) provinceList.addAll(data)
                }else{
                    data?.firstOrNull { it.cityCode==chooseAddressInfo?.matchProvinceCode }?.let { provinceList.add(it) }
                }
                // With no province, every lower level is cleared as well, and the user is told no
                // address matched.
                if (provinceList.isEmpty()) {
                    cityList.clear()
                    areaList.clear()
                    streetList.clear()
                    ToastUtils.showShort("暂无匹配地址")
                }
                if (loadStatusList[0]){
                    loadStatusList[0] = false
                    provinceIndex = findCurrentItem(requestIndex)
                }
            }
            1->{
                requestIndex = 2
                cityList.clear()
                when(specialLineCode.isEmpty()){
                    true-> if (!data.isNullOrEmpty()) cityList.addAll(data)
                    false-> data?.firstOrNull { it.cityCode==chooseAddressInfo?.matchCityCode }?.let { cityList.add(it) }
                }
                if (cityList.isEmpty()) {
                    areaList.clear()
                    streetList.clear()
                }
                if (loadStatusList[1]){
                    loadStatusList[1] = false
                    cityIndex = findCurrentItem(requestIndex)
                }
            }
            2->{
                requestIndex = 3
                areaList.clear()
                if (!data.isNullOrEmpty()){
                    areaList.addAll(data)
                }
                if (areaList.isEmpty()) {
                    streetList.clear()
                }
                if (loadStatusList[2]){
                    loadStatusList[2] = false
                    areaIndex = findCurrentItem(requestIndex)
                }
            }
            3->{
                requestIndex = 4
                streetList.clear()
                if (!data.isNullOrEmpty()){
                    streetList.addAll(data)
                }
                if (loadStatusList[3]){
                    loadStatusList[3] = false
                    streetIndex = findCurrentItem(requestIndex)

                }
            }
            else->{
                requestIndex = -1
            }
        }
        // All four lists and indices are passed together, so levels not touched by this response
        // keep their current contents.
        fourWheelOptions?.setNPicker(provinceList,provinceIndex,cityList,cityIndex,areaList,areaIndex,streetList,streetIndex,requestIndex)
    }

    /**
     * Searches the list for the given one-based level in order and returns the first matching
     * position, or -1 if none matches or the level is unknown. popularCity takes priority over the
     * saved infoVM selection. For example, with popularCity set, a province list whose third
     * entry's cityCode equals matchProvinceCode returns 2.
     */
    private fun findCurrentItem(viewIndex: Int):Int{
        var index = 0
        when(viewIndex){
            1->{
                for (response in provinceList) {
                    if (popularCity!=null){
                        if (response.cityCode==popularCity?.matchProvinceCode) return index
                    }else if (response.cityCode==infoVM.provinceInfo?.cityCode){
                        return index
                    }
                    index++
                }
            }
            2->{
                for (response in cityList) {
                    if (popularCity!=null){
                        if (response.cityCode==popularCity?.matchCityCode) return index
                    }else if (response.cityCode==infoVM.cityInfo?.cityCode){
                        return index
                    }
                    index++
                }
            }
            3->{
                for (response in areaList) {
                    if (popularCity!=null){
                        if (response.cityCode==popularCity?.matchAreaCode) return index
                    }else if (response.cityCode==infoVM.areaInfo?.cityCode) {
                        return index
                    }
                    index++
                }
            }
            4->{
                for (response in streetList) {
                    // Streets match only against the saved streetInfo; with a popular city chosen
                    // no street is preselected.
                    if (popularCity==null && response.cityCode==infoVM.streetInfo?.cityCode) return index
                    index++
                }
            }
        }
        return -1
    }

    /**
     * Hides search results and re-arms preselection for city, area and street. It then moves the
     * province wheel to the popular city's province, which can be -1 if it is not listed, and
     * requests that province's cities. The city response is preselected because its flag was just
     * reset.
     */
    private fun loadToPopularCity(){
        if (popularCity==null) return

        viewBind.llSearch.isVisible = false

        repeat(3) { loadStatusList[it+1] = true }
        val currentIndex = fourWheelOptions!!.currentItems
        fourWheelOptions!!.setCurrentItems(findCurrentItem(1),currentIndex[1],currentIndex[2],currentIndex[3])
        requestAddressData(1)
    }

    fun refreshLayout(){
        dialog?.apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Supplies the theme the bottom sheet dialog is built with.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme
}
