/*
 * Shows a bottom-sheet dialog where the user picks a province, city and area on a multi-wheel
 * picker or through text search, then passes the chosen dash-joined id path to a SelectResult
 * callback and dismisses. Setup asks a fragment-scoped WholeAddressVM for provinces. Each answer
 * goes to buildAddressData, which fills the level named by requestViewIndex and redraws the
 * wheels. Turning the province or city wheel requests that entry's children. An activity-scoped
 * WholeAddressVM holds the earlier path so the first load of each level can preselect the matching
 * entry, and debounced search text swaps the wheels for a result list until the text is cleared.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.WindowManager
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

/**
 * oldSelectCode is a dash-joined id path such as "p-c-a" and is used only for preselection;
 * selectResult receives the final path.
 */
class WholeAddressPickDialogNew(
    val oldSelectCode: String,
    val selectResult: SelectResult
): BaseBottomView() {

    private val viewBind: DialogWholeAddressPickBinding by viewBinding(DialogWholeAddressPickBinding::bind)
    lateinit var wholeAddressVM: WholeAddressVM
    private var fourWheelOptions: FourWheelOptions<DistrictBean>? = null
    private var searchJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_whole_address_pick
    }

    override fun doAfterCreateView() {
        // Two instances are kept: this fragment-scoped one sends the district and search requests,
        // while the activity-scoped infoVm carries fullCode, which findCurrentItem reads. Both
        // branches store oldSelectCode, so an empty one is stored as an empty string.
        wholeAddressVM = ViewModelProvider(this)[WholeAddressVM::class.java]
        infoVm = ViewModelProvider(requireActivity())[WholeAddressVM::class.java]
        if(oldSelectCode.isNotEmpty()) {
            infoVm.fullCode = oldSelectCode
        } else {
            infoVm.fullCode = ""
        }

        dialog?.let {
            // The dialog pans while it is being built, then switches to resize and the expanded
            // state once shown; dragging is turned off for the whole sheet.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            if (it is BottomSheetDialog) {
                it.behavior.isDraggable = false
            }
            it.setOnShowListener { _ ->
                it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Order matters: initView creates fourWheelOptions and resets requestViewIndex to -1
        // before the observers attach and initNetData sends the first request, and
        // buildAddressData reads both.
        initView()
        addObserver()
        initNetData()
    }

    private fun initNetData() {
        // A null id asks for the top level; with requestViewIndex still at -1 the answer fills
        // provinceList.
        wholeAddressVM.getDistrictById(null)
    }

    override fun onDestroyView() {
        // The text collector runs in a MainScope that is not tied to this view, so it must be
        // stopped here by hand.
        searchJob?.cancel()
        super.onDestroyView()
    }


    lateinit var infoVm: WholeAddressVM

    //省
    private val provinceList = mutableListOf<DistrictBean>()
    //市
    private val cityList = mutableListOf<DistrictBean>()
    //区县
    private val areaList = mutableListOf<DistrictBean>()
    /**
     * Always placed first in areaList, so area wheel position 0 is this entry and choosing it
     * gives a path ending in its id.
     */
    val noXian = DistrictBean("000000000001", "不限", "不限")
    private var requestViewIndex = -1 //1：省，2：市，3：区县 ，4：街道

    private var searchResultAdapter: WholeSearchResultAdapter? = null
    /**
     * One flag per level, cleared after that level's first load, so fullCode preselection happens
     * once and later reloads pass -1.
     */
    private lateinit var loadStatusList: MutableList<Boolean>


    private fun initView() {
        requestViewIndex = -1
        loadStatusList = mutableListOf(true, true, true, true)
        viewBind.btnConfig.clickWithTrigger {
            dealResult()
        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }

        // Waits 300 ms after the last keystroke. Empty text hides the result list and shows the
        // wheels again; any other text sets the adapter's highlight word and starts a search whose
        // answer arrives through districtSearchBeanList.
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

        // Returning true consumes every IME action, so the keyboard's action key does nothing
        // here.
        viewBind.etSearch.setOnEditorActionListener { v, actionId, event ->
            true
        }

        val searchResultAdapter = WholeSearchResultAdapter()
        searchResultAdapter.setOnItemClickListener { adapter, view, position ->
            val districtSearchBean = this.searchResultAdapter?.getItem(position)
            districtSearchBean?.let {
                // fullPathId must have at least three dash parts; shorter paths are ignored. The
                // whole fullPathId, not only the area id, goes to the caller.
                val codeList = it.fullPathId.split("-")
                if (codeList.size >= 3){
                    selectAddress(it.fullPath, codeList[2], it.fullPathId)
                }
            }
        }
        this.searchResultAdapter = searchResultAdapter
        viewBind.searchContent.adapter = searchResultAdapter

        // The wheels are province, city, area and street; the street wheel only ever gets a null
        // list here.
        fourWheelOptions = FourWheelOptions(
            listOf(viewBind.province, viewBind.city, viewBind.area, viewBind.street),
            false
        )
        fourWheelOptions!!.setWheelDraw2D(true)
        fourWheelOptions!!.setCyclic(false)
        fourWheelOptions!!.setLineSpacingMultiplier(3f)
        fourWheelOptions!!.setDividerColor(Color.parseColor("#FF773C"))
        fourWheelOptions!!.setTextColorCenter(Color.parseColor("#FF773C"))
        fourWheelOptions!!.setTextColorOut(Color.parseColor("#333333"))
        fourWheelOptions!!.setTextContentSize(16)
        // Element 4 of the callback array is read as the level of the wheel that changed, and
        // requestAddressData uses it.
        fourWheelOptions!!.setOptionsSelectChangeListener { options1: IntArray ->
            requestAddressData(options1[4])
        }
        // Draws the still-empty lists so the wheels exist before the first answer arrives.
        fourWheelOptions!!.setNPicker(provinceList, cityList, areaList, null, -1)
    }

    private fun dealResult() {
        // Each position is bounds-checked because a failed or empty load can leave a list shorter
        // than the wheel position. Example: with ids 11 and 1101 and noXian on the area wheel, the
        // code becomes "11-1101-000000000001". If there is no area entry nothing happens and the
        // dialog stays open.
        val items = fourWheelOptions!!.currentItems
        val province = if (items[0] < provinceList.size) provinceList[items[0]] else null
        val city = if (items[1] < cityList.size) cityList[items[1]] else null
        val area = if (items[2] < areaList.size) areaList[items[2]] else null
        val stringBuilder = StringBuilder()
        val codeStringBuilder = StringBuilder()
        province?.let {
            stringBuilder.append(it.name).append("-")
            codeStringBuilder.append(it.id).append("-")
        }
        city?.apply {
            stringBuilder.append(name).append("-")
            codeStringBuilder.append(id).append("-")
        }
        area?.apply {
            selectAddress(stringBuilder.append(name).toString(), id, codeStringBuilder.append(id).toString())
        }
    }


    private fun addObserver() {
        // A failure is handled as an empty answer, so the level being loaded is cleared instead of
        // keeping old entries.
        wholeAddressVM.districtBeanList.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<List<DistrictBean>> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: List<DistrictBean>) {
                    buildAddressData(data)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    buildAddressData(null)
                }
            })
        }

        wholeAddressVM.districtSearchBeanList.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<List<DistrictSearchBean>> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: List<DistrictSearchBean>) {
                    // An empty result keeps the wheels visible; the sheet is expanded again after
                    // the list changes.
                    searchResultAdapter?.setList(data)
                    showSearchResult(data.isNotEmpty())
                    refreshLayout()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                }
            })
        }
    }

    private fun requestAddressData(selectPickerViewIndex: Int) {
        // A lower wheel turned while a higher level is still loading is left alone: that answer
        // refills it and asks for its children.
        if (selectPickerViewIndex > requestViewIndex && wholeAddressVM.districtBeanList.value?.remoteState == RemoteState.LODING) return
        val items = fourWheelOptions!!.currentItems
        // requestViewIndex is saved before the request, so buildAddressData knows which list the
        // answer fills; a newer request cancels an older one still in flight.
        requestViewIndex = selectPickerViewIndex
        // Only province and city changes fetch children; an area or street change updates
        // requestViewIndex but sends no request.
        when (selectPickerViewIndex) {
            1 -> {
                if (items[0] < provinceList.size) {
                    val proItem = provinceList[items[0]]
                    wholeAddressVM.getDistrictById(proItem.id)
                }
            }
            2 -> {
                if (items[1] < cityList.size) {
                    val cityItem = cityList[items[1]]
                    wholeAddressVM.getDistrictById(cityItem.id)
                }
            }
        }
    }

    private fun buildAddressData(list:List<DistrictBean>?) {
        var findCurrentItem1 = -1
        var findCurrentItem2 = -1
        var findCurrentItem3 = -1
        // requestViewIndex -1 loads provinces, 1 loads cities, 2 loads areas
        val currentSelectedIndex =
            when (requestViewIndex) {
            -1 -> {
                // An empty province answer also empties the lower levels, because their entries
                // belonged to provinces no longer listed.
                provinceList.clear()
                list?.let {
                    provinceList.addAll(it)
                }
                if (provinceList.isEmpty()) {
                    cityList.clear()
                    areaList.clear()
                }
                if(loadStatusList[0]) {
                    loadStatusList[0] = false
                    findCurrentItem1 = findCurrentItem(1)
                }
                1
            }
            1 -> {
                cityList.clear()
                list?.let {
                    cityList.addAll(list)
                }
                // No cities means the old areas no longer belong to any listed city, so they are
                // dropped.
                if (cityList.isEmpty()) {
                    areaList.clear()
                }

                if(loadStatusList[1]) {
                    loadStatusList[1] = false
                    findCurrentItem2 = findCurrentItem(2)
                }
                2
            }
            2 -> {
                // noXian is added first even when the load fails, so the area wheel is never
                // empty.
                areaList.clear()
                areaList.add(noXian)
                list?.let {
                    areaList.addAll(list)
                }
                if(loadStatusList[2]) {
                    loadStatusList[2] = false
                    findCurrentItem3 = findCurrentItem(3)
                }
                3
            }
            else -> {
                -1
            }
        }

        // Positions not computed in this pass stay -1; the last argument is the level just filled
        // (1 to 3, or -1).
        fourWheelOptions?.apply {
            setNPicker(
                provinceList, findCurrentItem1,
                cityList, findCurrentItem2,
                areaList, findCurrentItem3, null, -1, currentSelectedIndex
            )
        }
    }

    private fun findCurrentItem(index: Int): Int {
        val choseCode = infoVm.fullCode ?: ""
        val sourceList = when(index) {
            1 -> {
                provinceList
            }
            2 -> {
                cityList
            }
            3 -> {
                areaList
            }
            else -> null
        }
        // Part index-1 is compared with each id. Example: fullCode "11-1101-110101" with index 2
        // looks for "1101" in cityList and returns its position. An empty code, a shorter path or
        // no match returns -1.
        val codeParts = choseCode.split("-")
        sourceList?.forEachIndexed { selectIndex, item ->
            if(choseCode.isNotEmpty() && codeParts.size >= index && codeParts[index - 1] == item.id){
                return selectIndex
            }
        }
        return -1
    }

    private fun showSearchResult(isShow: Boolean) {
        // The result list and the wheel group are shown one at a time, never together.
        viewBind.searchContent.visibility = if (isShow) View.VISIBLE else View.GONE
        viewBind.addressGroup.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    interface SelectResult {
        fun selectResult(selectCode: String)
    }

    private fun selectAddress(address: String, code: String, fullCode:String = "") {
        Log.i("==============", "====address=$address===code=$code===fullCode=$fullCode=")
        // Only fullCode reaches the caller; address and code are only logged.
        selectResult.selectResult(fullCode)
        dismiss()
    }

    private fun refreshLayout() {
        // Keeps the sheet fully expanded after new search results are listed.
        dialog?.let {
            (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
