/*
 * Shows a bottom sheet where the user picks a province, city and area on linked wheels or by
 * search, and writes the choice into an activity-scoped view model before closing. Levels load one
 * at a time: the top list is requested on creation, and a wheel change asks the dialog-scoped view
 * model for the children of the chosen entry. requestViewIndex ties each answer to the level it
 * fills, and buildAddressData refills that list and the wheels. On the first load of each level
 * the wheel is preset from the earlier selection, and typed search results replace the wheels
 * until the text is cleared.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.view.FourWheelOptions
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.bean.DistrictBean
import com.lanvozo.shipper.bean.DistrictSearchBean
import com.lanvozo.shipper.databinding.DialogWholeAddressPickBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.order.create.vm.WholeAddressVM
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.textChangeFlow
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WholeAddressPickDialog : BaseBottomView() {
    private val viewBind: DialogWholeAddressPickBinding by viewBinding()
    /**
     * Scoped to this dialog and used for loading and searching, while infoVm is the same class
     * scoped to the activity and holds the chosen result for the host.
     */
    lateinit var wholeAddressVM: WholeAddressVM
    private var fourWheelOptions: FourWheelOptions<DistrictBean>? = null
    /**
     * One flag per level: it is true until that level's first load, so the earlier selection is
     * preset only once.
     */
    private lateinit var loadStatusList: MutableList<Boolean>
    /**
     * Level the next district answer fills: -1 for provinces, 1 for cities, 2 for areas; any other
     * value fills nothing.
     */
    private var requestViewIndex = -1
    private var searchJob: Job? = null

    /**
     * These lists are given to the wheels and then cleared and refilled in place, so the wheels
     * and the index checks read the same data.
     */
    private var provinceList: MutableList<DistrictBean> = mutableListOf()
    private var cityList: MutableList<DistrictBean> = mutableListOf()
    private var areaList: MutableList<DistrictBean> = mutableListOf()
    private var searchResultAdapter: WholeSearchResultAdapter? = null
    lateinit var infoVm: WholeAddressVM

    override fun getLayoutId(): Int {
        return R.layout.dialog_whole_address_pick
    }

    override fun doAfterCreateView() {
        // ViewModelProvider(this) keeps loading state per dialog, while requireActivity() shares
        // infoVm with the screen that opened it.
        wholeAddressVM = ViewModelProvider(this).get(WholeAddressVM::class.java)
        infoVm = ViewModelProvider(requireActivity()).get(WholeAddressVM::class.java)
        dialog?.let {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            if (it is BottomSheetDialog) {
                it.behavior.isDraggable = false
            }
            // The sheet is expanded and switched to resize mode once shown, so the search field
            // and results stay visible when the keyboard opens.
            it.setOnShowListener { _ ->
                //监听弹出键盘
                it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED//全屏
            }
        }
        // initView must run first because the observers and the first answer use fourWheelOptions
        // and searchResultAdapter, which it creates.
        initView()
        addObserver()
        initNetData()
    }

    private fun initNetData() {
        wholeAddressVM.getDistrictById(null)
    }

    override fun onDestroyView() {
        // The search flow runs in a MainScope not bound to the view, so it has to be cancelled
        // here or it outlives the dialog.
        searchJob?.cancel()
        searchJob = null
        super.onDestroyView()
    }

    private fun initView() {
        requestViewIndex = -1
        // All flags start true so every level presets its wheel from the earlier selection on its
        // first load.
        loadStatusList = mutableListOf(true, true, true, true)
        viewBind.btnConfig.clickWithTrigger {
            // A wheel index is used only if it is below its list's size, so an emptied list gives
            // a null level.
            val currentItems = fourWheelOptions!!.currentItems
            val provinceIndex = currentItems[0]
            val cityIndex = currentItems[1]
            val areaIndex = currentItems[2]
            var province: DistrictBean? = null
            if (provinceIndex < provinceList.size) {
                province = provinceList[currentItems[0]]
            }
            var city: DistrictBean? = null
            if (cityIndex < cityList.size) {
                city = cityList[currentItems[1]]
            }
            var area: DistrictBean? = null
            if (areaIndex < areaList.size) {
                area = areaList[currentItems[2]]
            }
            // With names P, C, A and ids 11, 22, 33 this builds "P-C-A" and "11-22-33", and 33
            // becomes the code.
            var address = StringBuilder()
            var addressCode = StringBuilder()
            province?.let {
                address.append(province.name)
                address.append("-")
                addressCode.append(province.id)
                addressCode.append("-")
            }
            city?.let {
                address.append(city.name)
                address.append("-")
                addressCode.append(city.id)
                addressCode.append("-")
            }
            // Nothing is selected unless an area exists, so confirming with an empty area wheel
            // leaves the dialog open.
            area?.let {
                address.append(area.name)
                addressCode.append(area.id)
                selectAddress(address.toString(), area.id, addressCode.toString())
            }
        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        searchJob?.cancel()
        // Typing is debounced by 300 ms; empty text brings the wheels back, and other text starts
        // a search whose results arrive through districtSearchBeanList.
        searchJob = viewBind.etSearch.textChangeFlow()
            .debounce(300)
            .onEach {
                if (it.isNullOrEmpty()) {
                    showSearchResult(false)
                } else {
                    searchResultAdapter?.searchWord = it.toString()
                    wholeAddressVM.highlightSearch(it.toString())
                }
            }.launchIn(MainScope())
        searchResultAdapter = WholeSearchResultAdapter()
        searchResultAdapter?.setOnItemClickListener { adapter, view, position ->
            var item = searchResultAdapter?.getItem(position)
            item?.let {
                // The path id needs at least three dash-separated parts; for "11-22-33" the code
                // is "33" and the whole string is the full code.
                if (it.fullPathId.split("-").size >= 3) {
                    selectAddress(it.fullPath, it.fullPathId.split("-")[2], it.fullPathId)
                }
            }
        }
        viewBind.searchContent.adapter = searchResultAdapter
        fourWheelOptions = FourWheelOptions(
            listOf(
                viewBind.province,
                viewBind.city, viewBind.area, viewBind.street
            ), false
        )

        fourWheelOptions?.let {
            it.setWheelDraw2D(true)
            it.setCyclic(false)
            it.setLineSpacingMultiplier(3f)
            it.setDividerColor(Color.parseColor("#FF773C"))
            it.setTextColorCenter(Color.parseColor("#FF773C"))
            it.setTextColorOut(Color.parseColor("#333333"))
            it.setTextContentSize(16)
            // The fifth value of the array passed to this listener is taken as the level that
            // changed and sent to requestAddressData.
            it.setOptionsSelectChangeListener { options1 ->
                requestAddressData(options1[4])
            }
            // The wheels start with the three empty lists, which are filled as answers arrive.
            it.setNPicker(provinceList, cityList, areaList, null, -1)
        }
    }

    private fun addObserver() {
        wholeAddressVM.districtBeanList.observe(viewLifecycleOwner, Observer {
            it.hand(object : RemoteDataCall<List<DistrictBean>> {
                override fun successCall(data: List<DistrictBean>) {
                    buildAddressData(data.toMutableList())
                }

                override fun loadingCall() {
                    super.loadingCall()
                }

                // On failure the answer is treated as an empty list, so the level being loaded is
                // cleared, not left stale.
                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    buildAddressData(null)
                }
            })
        })
        wholeAddressVM.districtSearchBeanList.observe(viewLifecycleOwner, Observer {
            it.hand(object : RemoteDataCall<List<DistrictSearchBean>> {
                override fun successCall(data: List<DistrictSearchBean>) {
                    searchResultAdapter?.setList(data)
                    // An empty result keeps the wheels visible; the sheet is re-expanded after the
                    // list changes.
                    showSearchResult(data.isNotEmpty())
                    refreshLayout()
                }

                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                }
            })
        })
    }

    /**
     * Sets requestViewIndex before asking, because buildAddressData uses it to decide which list
     * the answer fills; indexes past a list's end send no request.
     */
    private fun requestAddressData(viewIndex: Int) {
        // A lower wheel turned while a higher level is still loading is left alone: that answer
        // refills it and asks for its children.
        if (viewIndex > requestViewIndex && wholeAddressVM.districtBeanList.value?.remoteState == RemoteState.LODING) return
        val currentItems = fourWheelOptions!!.currentItems
        requestViewIndex = viewIndex
        when (viewIndex) {
            1 -> {
                if (currentItems[0] < provinceList.size) {
                    var item = provinceList[currentItems[0]]
                    wholeAddressVM.getDistrictById(item.id)
                }
            }
            2 -> {
                if (currentItems[1] < cityList.size) {
                    var item = cityList[currentItems[1]]
                    wholeAddressVM.getDistrictById(item.id)
                }
            }
        }
    }

    /**
     * Fills the list chosen by requestViewIndex, passes all three lists to the wheels with any
     * preset index, and names the next level in next.
     */
    private fun buildAddressData(districtBeanList: MutableList<DistrictBean>?) {
        val next: Int
        var provinceIndex = -1
        var cityIndex = -1
        var areaIndex = -1
        when (requestViewIndex) {
            -1 -> {
                next = 1
                provinceList.clear()
                districtBeanList?.let { provinceList.addAll(it) }
                // With no provinces the lower levels are cleared as well, so no cities or areas
                // are left from an earlier province.
                if (provinceList.isEmpty()) {
                    cityList.clear()
                    areaList.clear()
                }
                // The preset index is looked up only on a level's first load; later loads pass -1.
                if (loadStatusList[0]) {
                    loadStatusList[0] = false
                    provinceIndex = findCurrentItem(1)
                }
            }
            1 -> {
                next = 2
                cityList.clear()
                districtBeanList?.let { cityList.addAll(it) }
                if (cityList.isEmpty()) {
                    areaList.clear()
                }
                if (loadStatusList[1]) {
                    loadStatusList[1] = false
                    cityIndex = findCurrentItem(2)
                }
            }
            2 -> {
                next = 3
                areaList.clear()
                districtBeanList?.let { areaList.addAll(it) }
                if (loadStatusList[2]) {
                    loadStatusList[2] = false
                    areaIndex = findCurrentItem(3)
                }

            }
            else -> {
                // Answers for any other level change no list, and next is -1.
                next = -1
            }
        }
        fourWheelOptions?.setNPicker(
            provinceList,
            provinceIndex,
            cityList,
            cityIndex,
            areaList,
            areaIndex,
            null,
            -1,
            next
        )


    }

    /**
     * Returns the index of the first entry in the chosen level whose name occurs in infoVm's
     * earlier address text, or -1 when nothing matches, the text is empty, or the level is not 1
     * to 3.
     */
    private fun findCurrentItem(viewIndex: Int): Int {
        val value = infoVm.selectAddress.value
        val list = when (viewIndex) {
            1 -> {
                provinceList
            }
            2 -> {
                cityList
            }
            3 -> {
                areaList
            }
            else -> {
                null
            }
        }
        // With text "Alpha-Beta-Gamma" and a city list ["Delta", "Beta"], this returns 1.
        list?.forEachIndexed { index, districtBean ->
            if (!value.isNullOrEmpty() && value?.contains(districtBean.name) == true) {
                return index
            }
        }
        return -1
    }

    /**
     * The search results and the wheel group swap places; only one is visible at a time.
     */
    private fun showSearchResult(show: Boolean) {
        viewBind.searchContent.visibility = if (show) View.VISIBLE else View.GONE
        viewBind.addressGroup.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Writes the chosen text and codes into the activity-scoped infoVm before dismissing, so the
     * host reads them after the dialog closes.
     */
    private fun selectAddress(address: String, code: String, fullCode: String = "") {
        infoVm.selectAddress.value = address
        infoVm.selectCode = code
        infoVm.fullCode = fullCode
        dismiss()
    }

    /**
     * Casts the dialog to BottomSheetDialog and expands it fully so the new results fit.
     */
    private fun refreshLayout() {
        dialog?.let {
            (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
