/*
 * Shows a bottom sheet where the user picks one dispatcher from a wheel, narrows the list with a
 * search box and confirms the pick through a callback. On creation it sets up the wheel, then
 * loads the list in the background. The full list is kept and each filtered subset is fed back
 * into the same wheel-refresh routine. The picked bean lives in one field that is read by the
 * confirm button, the wheel listener and the refresh routine.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.databinding.DialogDispatcherNewBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DispatcherDialogNew : BaseBottomView() {

    private val viewBind by viewBinding<DialogDispatcherNewBinding>()

    /**
     * Holds the current pick; it is also read on each refresh to decide which row the wheel starts
     * on.
     */
    private var _mItemDispatcherBean: ItemDispatcherBean? = null

    /**
     * Set this before the list loads so the wheel opens on the entry with the same userCode.
     */
    fun setItemDispatcherBean(mItemDispatcherBean: ItemDispatcherBean) {
        this._mItemDispatcherBean = mItemDispatcherBean
    }

    var callBack: CallBack<ItemDispatcherBean>? = null

    /**
     * Chooses the source list in request: 1 loads dispatcherList, and any other value loads
     * dispatcherBulkList. It is read when the load starts, so set it before the view is created.
     */
    var type = 1

    override fun doAfterCreateView() {
        initWheelViews()
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        // The full result is kept for searching before the wheel is filled with it.
        request {
            totalData = it
            setCurrentData(it)
        }
        viewBind.tvSure.clickWithTrigger {
            if (_mItemDispatcherBean == null) {
                ToastUtils.showShort("请选择调度员")
            } else {
                // The sheet closes before the callback gets the non-null pick.
                dismiss()
                callBack?.call(_mItemDispatcherBean!!)
            }
        }
        viewBind.imageDelete.clickWithTrigger {
            // Clearing the text fires afterTextChanged, which restores the full list because every
            // name contains an empty string.
            viewBind.editTextSearch.setText(Editable.Factory.getInstance().newEditable(""))
        }
    }
    /**
     * Stays null until the load succeeds, so typing before that filters nothing.
     */
    private var totalData: List<ItemDispatcherBean>? = null
    /**
     * Used for the first fill and after each search. An empty list swaps the wheel for the no-data
     * view and keeps the old pick.
     */
    private fun setCurrentData(data: List<ItemDispatcherBean>) {
        if (data.isEmpty()) {
            viewBind.linearNoData.isVisible = true
            viewBind.wheelOptions1.isVisible = false
            return
        } else {
            viewBind.linearNoData.isVisible = false
            viewBind.wheelOptions1.isVisible = true
        }
        // The listener captures this call's list, so a wheel index maps into the filtered rows,
        // not the full list.
        viewBind.wheelOptions1.setOnItemSelectedListener {
            _mItemDispatcherBean = data[it]
        }
        viewBind.wheelOptions1.adapter = WheelAdapterWithList(data.map {
            "${it.name}/${it.phone}"
        })
        viewBind.wheelOptions1.currentItem = data.indexOfFirst {
            it.userCode == _mItemDispatcherBean?.userCode
        }
        // Syncs the pick with the row now shown, so a search that drops the old pick replaces it.
        _mItemDispatcherBean = data[viewBind.wheelOptions1.currentItem]
    }

    private fun initWheelViews() {
        viewBind.wheelOptions1.setCyclic(false)
        viewBind.wheelOptions1.setHeightScale(1.0f)
        viewBind.wheelOptions1.setItemsVisible(7)
        viewBind.wheelOptions1.setTextSize(14F)
        viewBind.wheelOptions1.setDraw2DView(true)
        viewBind.wheelOptions1.setLineSpacingMultiplier(3F)
        viewBind.wheelOptions1.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.color_ff9b00))
        viewBind.wheelOptions1.setTextColorOut(ContextCompat.getColor(requireContext(), R.color.text_black_333))
        viewBind.wheelOptions1.setCenterDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_radius_fff8ee)!!)
        viewBind.wheelOptions1.setDividerColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        viewBind.wheelOptions1.adapter = WheelAdapterWithList(listOf())
        viewBind.editTextSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                totalData?.let {
                    if (it.isNotEmpty()) {
                        val edString = viewBind.editTextSearch.text.trim()
                        // The trimmed text is matched as a substring of name or phone. For
                        // example, "138" keeps every dispatcher whose phone contains 138.
                        val data = totalData!!.filter {
                                item -> item.name.contains(edString) || item.phone.contains(edString)
                        }
                        setCurrentData(data)
                    }
                }
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_dispatcher_new
    }

    internal val mCreateWholeRepository by lazy {
        CreateWholeRepository()
    }
    /**
     * Cancelled in onDestroy, so a load still running when the sheet is destroyed never calls
     * back.
     */
    private val mMainScope = MainScope()

    override fun onDestroy() {
        mMainScope.cancel()
        super.onDestroy()
    }

    private fun request(call: (List<ItemDispatcherBean>) -> Unit) {
        mMainScope.launch {
            withContext(Dispatchers.IO) {
                // The repository call runs on the IO dispatcher and its failures are caught there.
                // The result is handled back on the main scope, so success updates the views and
                // failure shows the exception message as a toast.
                runCatching {
                    when (type) {
                        1 -> mCreateWholeRepository.dispatcherList()
                        else -> mCreateWholeRepository.dispatcherBulkList()
                    }
                }
            }.onSuccess {
                call(it)
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }
}
