/*
 * Lets the user pick a province, city, area and street in a bottom sheet, either by scrolling four
 * linked wheels, tapping a popular-city chip or choosing a keyword search result. Requests go
 * through a fragment-scoped ContactAddressVM whose LiveData responses are observed here, while the
 * chosen levels are written to an activity-scoped ContactAddressVM so the host screen can read
 * them after dismissal. Each wheel change asks for the next level's children, and requestViewIndex
 * records which level the pending response belongs to, so buildAddressData can fill the matching
 * list and redraw the wheels. Setup order matters: initView has to run before addObserver and
 * initNetData, because buildAddressData reads loadStatusList and the picker, which initView
 * creates.
 */
package com.lanvozo.shipper.activity.trivial

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.view.FourWheelOptions
import com.contrarywind.view.WheelView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.trivial.adapter.PopularCityAdapter
import com.lanvozo.shipper.activity.trivial.adapter.SearchResultAdapter
import com.lanvozo.shipper.activity.trivial.adapter.StatusChangeListener
import com.lanvozo.shipper.activity.trivial.vm.ContactAddressVM
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.page.trivial.SpaceItemDecoration
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.entity.zero.LanvoZoAddress
import com.lanvozo.shipper.entity.zero.PopularCity
import com.lanvozo.shipper.bean.zero.PopularCity as SearchCity
import com.lanvozo.shipper.util.textChangeFlow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddressPickDialog : BottomSheetDialogFragment() {

    /**
     * Read by initView and initNetData during onViewCreated, so it must be set before the dialog's
     * view is created. The value 2 also hides the keyword input, shows the second close icon and
     * makes a search pick fill the street level as well.
     */
    var addressType: Int = 2// 是否展示所有的省市区数据，0：展示全部，2只展示始发省市区数据,3:根据寄件地址展示目的地址的省市区数据

    //判断加载的是省、市、区、街道哪一层级的数据
    private var requestViewIndex = -1//-1 代表加载省 1-市 2-区 3-街道

    /**
     * One flag per level, in province, city, area, street order. A true flag makes the next
     * response for that level restore an earlier choice through findCurrentItem, and the flag is
     * then cleared, so later reloads of that level pass -1 instead of a restored position.
     */
    private lateinit var loadStatusList: MutableList<Boolean>

    lateinit var infoVM: ContactAddressVM//持有的是dialog外的VM

    lateinit var contactAddressVM: ContactAddressVM//持有的是当前Dialog的VM
    /**
     * Null until initView builds it; the confirm button, requestAddressData and loadToPopularCity
     * dereference it with !!.
     */
    private var fourWheelOptions : FourWheelOptions<LanvoZoAddress>? = null
    /**
     * buildAddressData clears and refills these four lists in place and hands them to setNPicker
     * after each response; the indexes in currentItems point into them in the same order.
     */
    private var provinceList = mutableListOf<LanvoZoAddress>()// 省
    private var cityList = mutableListOf<LanvoZoAddress>()// 市
    private var areaList = mutableListOf<LanvoZoAddress>()// 区
    private var streetList = mutableListOf<LanvoZoAddress>()// 街道
    private var sendAddressInfo: AddressInfo? = null//传递过来的寄件地址信息，寄件选择有
    private var popularCity: PopularCity? = null// 常用城市信息 ,根据是否有值来判定加载的是省还是市
    private var searchResultAdapter: SearchResultAdapter? = null// 搜索结果的适配器
    /**
     * Backing list of popularCityAdapter, emptied and refilled by the popularCityList observer.
     */
    private val typeData = mutableListOf<PopularCity>()

    private var popularCityAdapter : PopularCityAdapter<PopularCity>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_address_pick, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment-scoped model issues this dialog's requests, while the activity-scoped one
        // outlives the dialog and carries both the sender address read here and the selection
        // written back.
        contactAddressVM = ViewModelProvider(this).get(ContactAddressVM::class.java)
        infoVM = ViewModelProvider(requireActivity()).get(ContactAddressVM::class.java)
        sendAddressInfo = infoVM.sendAddressInfo
        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            if (this is BottomSheetDialog) {
                // Dragging is turned off and the sheet is forced to the expanded state once shown,
                // so it does not open at the collapsed peek height.
                behavior.isDraggable = false
            }
            setOnShowListener {
                if (this is BottomSheetDialog) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        // initView creates loadStatusList and the picker that buildAddressData uses, so it must
        // run before any observed response can be delivered.
        initView()
        addObserver()
        initNetData()
    }

    override fun onStart() {
        super.onStart()
        //让背景变透明
        val view = view?.parent as? ViewGroup
        // The parent container of the inflated layout gets a transparent background so only the
        // layout's own drawing shows; this is done in onStart because that parent exists only once
        // the dialog is attached.
        view?.setBackgroundResource(android.R.color.transparent)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    //请求数据，有常用地址、地址数据
    private fun initNetData() {
        // For destination addresses the sender's matched codes and lineType are sent along. If
        // sendAddressInfo is null, the apply block is skipped and no address request is made at
        // all.
        if (addressType == 3) {//拉取的是目的地址信息，需要将lineType、distributionAreaCode 、匹配的寄件地址信息带上
            sendAddressInfo?.apply {
                // A lineType of -1 is sent as 3; any other value passes through unchanged.
                val lineType = if (lineType == -1) 3 else lineType
                contactAddressVM.requestAddressDataByType(
                    addressType,
                    lineType = lineType,
                    fromProvince = matchProvinceCode,
                    fromCity = matchCityCode,
                    fromArea = matchAreaCode,
                    fromStreet = matchStreetCode,
                    pickUpCode = distributionAreaCode
                )
            }
        } else {
            contactAddressVM.requestAddressDataByType(addressType)
        }
        // pickUpId falls back to an empty string when no sender info exists.
        val pickUpId = sendAddressInfo?.pickUpId.orEmpty()
        contactAddressVM.requestPopularCityByType(addressType,pickUpId)
    }

    //初始化View，泽界面显示效果
    private fun initView() {
        // Resetting here makes a recreated view start again from the province level with all four
        // restore flags armed.
        requestViewIndex = -1
        loadStatusList = mutableListOf(true, true, true,true)
        requireView().findViewById<SmartButton>(R.id.btn_config).setOnClickListener {
            // Each wheel index is checked against its list because a wheel can point past a list
            // that was shortened or emptied. For example, with items[1] = 3 and only two cities
            // loaded, cityInfo becomes null instead of throwing.
            val items = fourWheelOptions!!.currentItems
            infoVM.provinceInfo = if (items[0] < provinceList.size) provinceList[items[0]] else null
            infoVM.cityInfo = if (items[1] < cityList.size) cityList[items[1]] else null
            infoVM.areaInfo = if (items[2] < areaList.size) areaList[items[2]] else null
            infoVM.streetInfo = if (items[3] < streetList.size) streetList[items[3]] else null
            // Tells the host through the shared model that the picker is closed, before
            // dismissing.
            infoVM.addressDialogShow.value = false
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close1).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rl_popular_city).addItemDecoration(SpaceItemDecoration())
        //常用地址的适配器
        popularCityAdapter = PopularCityAdapter(typeData).apply {
            setOnStatusChangeListener(object : StatusChangeListener {
                override fun onStatusChange(isChecked: Boolean, item: Any) {
                    // Checking a chip stores it and unchecking clears it; loadToPopularCity then
                    // moves the wheels only when a chip is checked.
                    popularCity = if (isChecked) {
                        item as PopularCity
                    } else {
                        null
                    }
                    loadToPopularCity()
                }
            })
        }
        // Keyword search is offered only when addressType is not 2, and the alternate close icon
        // only when it is.
        requireView().findViewById<Group>(R.id.input_group).isVisible = addressType != 2
        requireView().findViewById<ImageView>(R.id.iv_close1).isVisible = addressType == 2
        // Input is debounced by 300 ms, so only a pause in typing sends a search. An empty field
        // hides the result panel without making a request.
        requireView().findViewById<EditText>(R.id.et_keyword).textChangeFlow()
            .debounce(300)
            .onEach {
                if (it.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_search).isVisible = false
                } else {
                    searchResultAdapter?.searchWord = it.toString()
                    // The sender's distribution area code and lineType, or -1 when there is no
                    // sender, scope the search.
                    contactAddressVM.requestSearchCityTo(it.toString(), sendAddressInfo?.distributionAreaCode.orEmpty(), sendAddressInfo?.lineType ?: -1)
                }
            }.launchIn(MainScope())
        searchResultAdapter = SearchResultAdapter().apply {
            //搜索结果点击事件
            setOnItemClickListener { adapter, _, position ->
                if (addressType == 2) {
                    val data = (adapter as SearchResultAdapter).getItem(position)
                    infoVM.provinceInfo = LanvoZoAddress(
                        cityCode = data.matchProvinceCode,
                        cityName = data.matchProvince
                    )
                    infoVM.cityInfo = LanvoZoAddress(
                        cityCode = data.matchCityCode,
                        cityName = data.matchCity
                    )
                    infoVM.areaInfo =  LanvoZoAddress(
                        cityCode = data.matchAreaCode,
                        cityName = data.matchArea
                    )

                    infoVM.streetInfo = LanvoZoAddress(
                        cityCode = data.matchTownCode,
                        cityName = data.matchTown
                    )
                    dismiss()
                } else {
                    val data = (adapter as SearchResultAdapter).getItem(position)
                    infoVM.provinceInfo =LanvoZoAddress(
                        cityCode = data.matchProvinceCode,
                        cityName = data.matchProvince
                    )
                    infoVM.cityInfo =LanvoZoAddress(
                        cityCode = data.matchCityCode,
                        cityName = data.matchCity
                    )
                    infoVM.areaInfo = LanvoZoAddress(
                        cityCode = data.matchAreaCode,
                        cityName = data.matchArea
                    )
                    infoVM.streetInfo = null
                    dismiss()
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.search_content).adapter = searchResultAdapter
        requireView().findViewById<RecyclerView>(R.id.rl_popular_city).adapter = popularCityAdapter
        // The wheels are passed in province, city, area, street order, which matches both the
        // order of currentItems and the order of the lists given to setNPicker.
        fourWheelOptions =
            FourWheelOptions(listOf(requireView().findViewById<WheelView>(R.id.province), requireView().findViewById<WheelView>(R.id.city), requireView().findViewById<WheelView>(R.id.area), requireView().findViewById<WheelView>(R.id.street)), false)
        fourWheelOptions?.apply {
            setWheelDraw2D(true)
            setCyclic(false)
            setLineSpacingMultiplier(3f)
            setDividerColor(Color.parseColor("#FF773C"))
            setTextColorCenter(Color.parseColor("#FF773C"))
            setTextColorOut(Color.parseColor("#333333"))
            setTextContentSize(16)
            setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                override fun onOptionsSelectChanged(options: IntArray?) {
                    // The fifth entry of the callback array is used as the view index.
                    // requestAddressData sends a request only for 1, 2 or 3.
                    requestAddressData(options!![4])
                }
            })
            // The wheels are bound to the still-empty lists before any data arrives.
            setNPicker(provinceList, cityList, areaList,streetList, -1)
        }
    }

    //添加livedata回调事件
    private fun addObserver() {
        // 获取地址信息数据
        contactAddressVM.lanvozoAddressList.observe(viewLifecycleOwner, Observer {
            // Only a success callback is supplied, and it hands the payload to buildAddressData.
            it.hand(successCall = ::buildAddressData)
        })
        //获取常用地址数据
        contactAddressVM.popularCityList.observe(viewLifecycleOwner, Observer {
            // A null response or null data leaves the chip list empty instead of keeping the old
            // chips.
            typeData.clear()
            it?.data?.let { list ->
                typeData.addAll(list)
            }
            popularCityAdapter?.notifyDataSetChanged()
        })
        //获取搜索结果数据
        contactAddressVM.searchResult.observe(viewLifecycleOwner, Observer {
            // A null result list is treated as empty, which hides the result panel.
            it.hand { data -> layoutSearchView(data.orEmpty()) }
        })
    }

    // 搜索关键词后，展示对应的搜索结果信息
    internal fun layoutSearchView(data: List<PopularCity>) {
        // isInvisible hides the panel but keeps its layout space, unlike the isVisible toggles
        // used elsewhere in this dialog.
        requireView().findViewById<LinearLayout>(R.id.ll_search).isInvisible = data.isEmpty()
        // The shared search adapter lists the bean.zero form of PopularCity (the same fields).
        searchResultAdapter?.setNewInstance(data.mapTo(mutableListOf()) { it.run {
            SearchCity(allCityCodeStr, allCityStr, code, name, distributionAreaCode, matchArea, matchAreaCode, matchCity,
                matchCityCode, matchProvince, matchProvinceCode, matchTown, matchTownCode, cityLevel, isDeliverCargoDoor, isShow, pickUpId)
        } })
    }

    // 进行网络请求，获取省市区的数据
    private fun requestAddressData(viewIndex: Int) {
        // Each branch takes the selected item of the level named by viewIndex (1 province, 2 city,
        // 3 area) and asks for its children. It passes the item's code under a level-specific
        // parameter and again as cityCode. The index guard skips the request when the wheel points
        // past the list, for example when the list is empty. Missing sender fields are sent as
        // empty strings. Any other viewIndex still updates requestViewIndex but sends nothing.
        val items = fourWheelOptions!!.currentItems
        // Stored before the request so that buildAddressData files the response under the child
        // level.
        requestViewIndex = viewIndex
        when (requestViewIndex) {
            // 省
            1 -> {
                if (items[0] < provinceList.size) {
                    val cityCode = provinceList[items[0]].cityCode
                    val lineType = provinceList[items[0]].lineType
                    val addressCode = provinceList[items[0]].cityCode
                    val distributionAreaCode = sendAddressInfo?.distributionAreaCode.orEmpty()
                    val matchProvinceCode = sendAddressInfo?.matchProvinceCode.orEmpty()
                    val matchCityCode = sendAddressInfo?.matchCityCode.orEmpty()
                    val matchAreaCode = sendAddressInfo?.matchAreaCode.orEmpty()
                    val matchStreetCode = sendAddressInfo?.matchStreetCode.orEmpty()
                    contactAddressVM.requestAddressDataByType(
                            addressType,
                            fromCityProvinceCode = cityCode,
                            lineType = lineType,
                            pickUpCode = distributionAreaCode,
                            fromProvince = matchProvinceCode,
                            fromCity = matchCityCode,
                            fromArea = matchAreaCode,
                            fromStreet = matchStreetCode,
                            cityCode = addressCode
                    )
                }
            }
            // 市
            2 -> {
                if (items[1] < cityList.size) {
                    val cityCode = cityList[items[1]].cityCode
                    val lineType = cityList[items[1]].lineType
                    val addressCode = cityList[items[1]].cityCode
                    val distributionAreaCode = sendAddressInfo?.distributionAreaCode.orEmpty()
                    val matchProvinceCode = sendAddressInfo?.matchProvinceCode.orEmpty()
                    val matchCityCode = sendAddressInfo?.matchCityCode.orEmpty()
                    val matchAreaCode = sendAddressInfo?.matchAreaCode.orEmpty()
                    val matchStreetCode = sendAddressInfo?.matchStreetCode.orEmpty()
                    contactAddressVM.requestAddressDataByType(
                            addressType,
                            fromCityCityCode = cityCode,
                            lineType = lineType,
                            pickUpCode = distributionAreaCode,
                            fromProvince = matchProvinceCode,
                            fromCity = matchCityCode,
                            fromArea = matchAreaCode,
                            fromStreet = matchStreetCode,
                            cityCode = addressCode
                    )
                }
            }
            // 区
            3 -> {
                if (items[2] < areaList.size) {
                    val areaCode = areaList[items[2]].cityCode
                    val lineType = areaList[items[2]].lineType
                    val addressCode = areaList[items[2]].cityCode
                    val distributionAreaCode = sendAddressInfo?.distributionAreaCode.orEmpty()
                    val matchProvinceCode = sendAddressInfo?.matchProvinceCode.orEmpty()
                    val matchCityCode = sendAddressInfo?.matchCityCode.orEmpty()
                    val matchAreaCode = sendAddressInfo?.matchAreaCode.orEmpty()
                    val matchStreetCode = sendAddressInfo?.matchStreetCode.orEmpty()
                    contactAddressVM.requestAddressDataByType(
                            addressType,
                            fromCityAreaCode = areaCode,
                            lineType = lineType,
                            pickUpCode = distributionAreaCode,
                            fromProvince = matchProvinceCode,
                            fromCity = matchCityCode,
                            fromArea = matchAreaCode,
                            fromStreet = matchStreetCode,
                            cityCode = addressCode
                    )
                }
            }
        }
    }

    //构建地址数据，并且显示一次用户之前选项的地址
    internal fun buildAddressData(data: List<LanvoZoAddress>?) {
        // 设置滚轮初始card，初始化滚轮位置
        var indexProvince = -1
        // Every index stays -1 except the one for the level just loaded, and only on that level's
        // first load. type tells setNPicker which level, 1 to 4, has just been filled.
        var indexCity = -1
        var indexArea = -1
        var indexStreet = -1
        var type = -1
        when (requestViewIndex) {
            -1 -> {
                provinceList.clear()
                data?.let {
                    provinceList.addAll(it)
                }
                // An empty level also empties every deeper list, so the wheels below it show
                // nothing instead of the children of an earlier selection.
                if (provinceList.isEmpty()) {
                    cityList.clear()
                    areaList.clear()
                    streetList.clear()
                }
                // On the first province load the flag is cleared and the earlier choice is
                // restored. For example, with provinces [A, B, C] and earlier choice B,
                // indexProvince becomes 1.
                if (loadStatusList[0]) {
                    loadStatusList[0] = false
                    indexProvince = findCurrentItem(1)
                }
                type = 1
            }
            1 -> {
                cityList.clear()
                data?.let {
                    cityList.addAll(it)
                }
                if (cityList.isEmpty()) {
                    areaList.clear()
                    streetList.clear()
                }
                if (loadStatusList[1]) {
                    loadStatusList[1] = false
                    indexCity = findCurrentItem(2)
                }
                type = 2
            }
            2 -> {
                areaList.clear()
                data?.let {
                    areaList.addAll(it)
                }
                if (areaList.isEmpty()){
                    streetList.clear()
                }
                if (loadStatusList[2]) {
                    loadStatusList[2] = false
                    indexArea = findCurrentItem(3)
                }
                type = 3
            }
            3 -> {
                // Street is the last level, so there is no deeper list to clear.
                streetList.clear()
                data?.let {
                    streetList.addAll(it)
                }
                if (loadStatusList[3]) {
                    loadStatusList[3] = false
                    indexStreet = findCurrentItem(4)
                }
                type = 4
            }
        }
        fourWheelOptions?.setNPicker(provinceList, indexProvince, cityList, indexCity, areaList, indexArea,streetList,indexStreet, type)
    }

    // 找到上次选中项
    private fun findCurrentItem(viewIndex: Int): Int {
        // index tracks the position in the list being scanned. The first item whose code equals
        // the target returns that position, and no match returns -1. The target is the checked
        // chip's matching code, or otherwise the earlier selection held in infoVM.
        var index = 0
        when (viewIndex) {
            1 -> {
                provinceList.forEach {
                    if (popularCity != null) {
                        if (it.cityCode == popularCity!!.matchProvinceCode) {
                            return index
                        }
                    } else {
                        if (it.cityCode == infoVM.provinceInfo?.cityCode) {
                            return index
                        }
                    }
                    index++
                }
            }
            2 -> {
                cityList.forEach {
                    if (popularCity != null) {
                        if (it.cityCode == popularCity!!.matchCityCode) {
                            return index
                        }
                    } else {
                        if (it.cityCode == infoVM.cityInfo?.cityCode) {
                            return index
                        }

                    }
                    index++
                }
            }
            3 -> {
                areaList.forEach {
                    if (popularCity != null) {
                        if (it.cityCode == popularCity!!.matchAreaCode) {
                            return index
                        }
                    } else {
                        if (it.cityCode == infoVM.areaInfo?.cityCode) {
                            return index
                        }
                    }
                    index++
                }
            }
            // The street level restores only from infoVM. While a chip is checked, nothing matches
            // and the result is -1.
            4 -> {
                streetList.forEach{
                    if (popularCity == null) {
                        if (it.cityCode == infoVM.streetInfo?.cityCode) {
                            return index
                        }
                    }
                    index++
                }
            }
        }
        return -1
    }

    // 跳转到选中的常用城市
    internal fun loadToPopularCity() {
        // Unchecking a chip leaves the wheels where they are.
        if (popularCity == null) {
            return
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search).isVisible = false
        // Flags 1 to 3 are rearmed so that the next city, area and street responses restore the
        // chip's codes. The province flag is left alone because the province wheel is positioned
        // directly below.
        for (i in 1..3) {
            loadStatusList[i] = true
        }
        val option = fourWheelOptions!!.currentItems
        // Only the province wheel is moved; the other three keep their current indexes, and
        // findCurrentItem(1) gives -1 when the chip's province is not in the list.
        fourWheelOptions!!.setCurrentItems(findCurrentItem(1), option[1], option[2], option[3])
        // Requests the cities of the newly positioned province; the rearmed flags then apply as
        // each deeper level's response arrives.
        requestAddressData(1)
    }

    // 展开底部弹窗
    internal fun refreshLayout() {
        // Forces the sheet back to the expanded state. The dialog is cast directly to
        // BottomSheetDialog here, with no type check.
        dialog?.apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
