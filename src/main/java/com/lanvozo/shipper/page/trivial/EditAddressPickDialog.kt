/*
 * Shows a non-draggable bottom sheet where the user picks an address one level at a time on a
 * four-level wheel, with a list of popular cities as shortcuts. Loading starts with request(-1),
 * which fills level 0. Each wheel selection below level 3 requests the next level from the
 * repository. The shared _temp array holds codes that findCurrentItem uses to reselect items as
 * each level arrives, and it is cleared once loading ends. Confirming passes the selected items,
 * top level first, to mCallBack.
 */
package com.lanvozo.shipper.page.trivial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.trivial.adapter.PopularCityAdapter
import com.lanvozo.shipper.activity.trivial.adapter.StatusChangeListener
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.zero.LanvoZoAddress
import com.lanvozo.shipper.bean.zero.PopularCity
import com.lanvozo.shipper.customview.WheelViewWrap
import com.lanvozo.shipper.databinding.DialogEditAddressBinding
import com.lanvozo.shipper.page.trivial.repository.ContactAddressRepository
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditAddressPickDialog : BottomSheetDialogFragment(), WheelViewWrap.OnItemWrapSelectedListener {
    private val viewBind: DialogEditAddressBinding by viewBinding({
        view -> DialogEditAddressBinding.bind(view)
    })

    /**
     * Receives the confirmed list, which holds one address per level, stopping at the first level
     * with no data.
     */
    var mCallBack: CallBack<MutableList<LanvoZoAddress>>? = null
    val mMainScope = MainScope()
    val mContactAddressRepository = ContactAddressRepository()
    /**
     * Backing list of the popular-city adapter, appended to when requestPopularCityFrom succeeds.
     */
    private val typeData = mutableListOf<PopularCity>()
    private lateinit var popularCityAdapter: PopularCityAdapter<PopularCity>
    /**
     * Pending codes indexed by wheel level 0 to 3; a null slot makes findCurrentItem fall back to
     * index 0.
     */
    private val _temp = arrayOfNulls<String>(4)

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_edit_address, container, false)
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? ViewGroup)?.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Copies at most the first four codes and leaves the other slots as they are; they are only
     * used when later levels load.
     */
    fun setAddressCodes(mutableList: MutableList<String>) {
        for ((i, str) in mutableList.withIndex()) {
            if (i > 3) {
                break
            }
            _temp[i] = str
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // The sheet cannot be dragged, and it opens fully expanded rather than at the peek
            // height.
            if (this is BottomSheetDialog) {
                behavior.isDraggable = false
            }
            setOnShowListener {
                (this as BottomSheetDialog).behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }

        viewBind.rlPopularCity.addItemDecoration(
            SpaceItemDecoration()
        )

        popularCityAdapter = PopularCityAdapter(typeData).apply {
            setOnStatusChangeListener(object : StatusChangeListener {
                // Unchecking a popular city does nothing; only checking one loads its codes.
                override fun onStatusChange(isChecked: Boolean, item: Any) {
                    if (isChecked) {
                        loadToPopularCity(item as PopularCity)
                    }
                }
            })
        }
        viewBind.rlPopularCity.adapter = popularCityAdapter

        viewBind.ivClose.clickWithTrigger {
            dismiss()  //关闭
        }
        viewBind.btnConfig.clickWithTrigger {
            val wv = viewBind.wheelviewwrap
            val data = (wv.getData() as Array<MutableList<LanvoZoAddress>?>)
            val select = wv.getSelect()
            val addresses = mutableListOf<LanvoZoAddress>()
            // With lists loaded at levels 0 to 2 and null at level 3, this yields three addresses.
            for ((i, city) in data.withIndex()) {
                // Stops at the first empty or unselected level, so the result is always an
                // unbroken chain of parent-to-child levels.
                if (city == null || city.isEmpty() || select[i] == null) {
                    break
                }
                addresses.add(city[select[i]!!])
            }
            // Dismisses only when the elvis sees null, which includes the case where no callback
            // is set.
            mCallBack?.call(addresses) ?: dismiss()
        }
        viewBind.wheelviewwrap.mOnItemSelectedListener = this
        // Level -1 matches no trimming branch, and with no wheel data yet every code falls back to
        // empty, so this loads level 0.
        request(-1)
        requestPopularCityFrom()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending loads so their results never reach views after the fragment is
        // destroyed.
        mMainScope.cancel()
    }

    private fun loadToPopularCity(popularCity: PopularCity) {
        // Replaces all four pending codes, so stale codes from setAddressCodes cannot mix with
        // this city's codes.
        _temp[0] = popularCity.matchProvinceCode
        _temp[1] = popularCity.matchCityCode
        _temp[2] = popularCity.matchAreaCode
        _temp[3] = popularCity.matchTownCode

        val wv = viewBind.wheelviewwrap
        val info = (wv.getData() as Array<Collection<LanvoZoAddress>?>)[0]
        // If level 0 is not loaded yet, the pending first request restores these codes when its
        // result arrives.
        if (!info.isNullOrEmpty()) {  //数据已来
            wv.setSelect(0, findCurrentItem(0))
        }
    }

    override fun onItemWrapSelected(level: Int, index: Int) {
        // Level 3 is the deepest level, so selecting at it only clears the pending codes.
        if (level < 3) {
            request(level)
        } else {
            notifyFinishLoad()
        }
    }

    fun requestPopularCityFrom() {
        mMainScope.launch {
            val result = withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    mContactAddressRepository.requestPopularCityFrom()
                }
            }
            result.onSuccess {
                typeData.addAll(it)
                popularCityAdapter.notifyDataSetChanged()
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Builds the parent codes from the current selections, then trims them to the selected level
     * so the result fills level + 1.
     */
    @Suppress("IfThenToElvis")
    fun request(level: Int) {
        mMainScope.launch {
            val result = withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    val wv = viewBind.wheelviewwrap
                    val data = (wv.getData() as Array<MutableList<LanvoZoAddress>?>)
                    val select = wv.getSelect()
                    // The safe call skips select[0]!! when level 0 has no data, so an empty wheel
                    // gives empty codes without failing.
                    val provinceCode = data[0]?.get(select[0]!!)?.cityCode ?: ""
                    val cityCode = data[1]?.get(select[1]!!)?.cityCode ?: ""
                    val areaCode = data[2]?.get(select[2]!!)?.cityCode ?: ""

                    //修剪参数
                    var realCityCode = cityCode
                    var realAreaCode = areaCode
                    // For level 0, only the province code is sent, and the result fills level 1.
                    // Level 2 and -1 keep all three codes.
                    when (level) {
                        0 -> {  //省级
                            realCityCode = ""
                            realAreaCode = ""
                        }
                        1 -> {  //市级
                            realAreaCode = ""
                        }
                        2 -> {
                            //不用修剪
                        }
                    }

                    mContactAddressRepository.requestLanvozoFromAddress(
                        provinceCode, realCityCode, realAreaCode,
                        3
                    )
                }
            }
            result.onSuccess {
                viewBind.wheelviewwrap.apply {
                    // An empty result is passed as null for the next level.
                    setItemAndCleanLater(level + 1, it.ifEmpty { null })
                    if (it.isNotEmpty()) {  //恢复原数据
                        // Reselects the pending code for the new level, or index 0 when there is
                        // none.
                        setSelect(level + 1, findCurrentItem(level + 1))
                    } else {  //加载结束
                        // No deeper level exists for this selection, so the pending codes are
                        // cleared.
                        notifyFinishLoad()
                    }
                }
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * 数据加载结束
     */
    private fun notifyFinishLoad() {
        // Clearing these codes stops later user scrolling from being forced back to a previously
        // restored item.
        _temp.forEachIndexed { index, _ ->
            _temp[index] = null
        }
    }

    /**
     * Returns the index of the item whose cityCode equals the pending code at this level, or 0 if
     * there is no pending code or no match. For example, with codes [A, B, C] and a pending code
     * of B, the result is 1.
     */
    private fun findCurrentItem(level: Int): Int {
        val select = _temp[level] ?: return 0
        val data = (viewBind.wheelviewwrap.getData() as Array<MutableList<LanvoZoAddress>>)[level]
        for ((i, address) in data.withIndex()) {
            if (address.cityCode == select) {  //找到原来选中的
                return i
            }
        }
        return 0
    }
}
