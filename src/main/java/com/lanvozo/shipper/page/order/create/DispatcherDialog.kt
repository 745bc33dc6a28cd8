/*
 * Shows a bottom-sheet picker of dispatchers loaded from CreateWholeRepository and returns the
 * chosen one through callBack. onViewCreated starts the load on mMainScope, and on success builds
 * an adapter that marks the entry equal to _mItemDispatcherBean and updates that field on tap.
 * Confirming needs a selection before dismissing and calling back.
 */
package com.lanvozo.shipper.page.order.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.databinding.DialogDispatcherBinding
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DispatcherDialog : TransparentBgBottomSheetDialog() {
    private val viewBind by viewBinding<DialogDispatcherBinding>()

    private val mCreateWholeRepository: CreateWholeRepository by lazy {
        CreateWholeRepository()
    }
    private val mMainScope = MainScope()

    /**
     * Current selection; null means nothing chosen yet, and confirming is refused while it is
     * null.
     */
    private var _mItemDispatcherBean: ItemDispatcherBean? = null

    fun setItemDispatcherBean(mItemDispatcherBean: ItemDispatcherBean) {
        this._mItemDispatcherBean = mItemDispatcherBean
    }

    var callBack: CallBack<ItemDispatcherBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_dispatcher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }

        // The adapter is set only once the list arrives, so after a failed load the recycler view
        // stays empty.
        request { data ->
            val list = data.toMutableList()
            object : BaseQuickAdapter<ItemDispatcherBean, BaseViewHolder>(
                R.layout.item_dispatcher,
                list
            ) {
                // Rows match the selection with ==, so a preset bean is checked only if it equals
                // a loaded one; resource 0 clears the icon on other rows.
                override fun convert(holder: BaseViewHolder, item: ItemDispatcherBean) {
                    holder.setText(R.id.tv_item, item.name)
                        .setImageResource(
                            R.id.iv_select,
                            if (item == _mItemDispatcherBean) R.drawable.ic_gou_check else 0
                        )
                }
            }.apply {
                // Tapping the selected row does nothing; otherwise every row is rebound so the old
                // check clears and the new one shows.
                setOnItemClickListener { adapter, view, i ->
                    if (data[i] != _mItemDispatcherBean) {
                        _mItemDispatcherBean = data[i]
                        notifyDataSetChanged()
                    }
                }
            }.also {
                viewBind.recyclerView.adapter = it
            }
        }

        viewBind.tvSure.clickWithTrigger {
            if (_mItemDispatcherBean == null) {
                ToastUtils.showShort("请选择调度员")
                return@clickWithTrigger
            }
            dismiss()
            callBack?.call(_mItemDispatcherBean!!)
        }
    }

    override fun onDestroy() {
        // Cancelling stops an unfinished load from calling back into a destroyed view.
        mMainScope.cancel()
        super.onDestroy()
    }

    private fun request(call: (List<ItemDispatcherBean>) -> Unit) {
        mMainScope.launch {
            // The repository call runs on the IO dispatcher inside runCatching, so its exceptions
            // become a failed Result handled back on the main thread.
            withContext(Dispatchers.IO) {
                runCatching {
                    mCreateWholeRepository.dispatcherList()
                }
            }.onSuccess {
                call.invoke(it)
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }
}
