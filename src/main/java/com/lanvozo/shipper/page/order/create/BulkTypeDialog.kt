/*
 * A bottom dialog that shows three BulkType rows, where the user checks one row and may also mark
 * at most one row as default. On confirm, the default row's type, or -1 if none, is saved under
 * DATASTORE_KEY, the dialog closes, and then the checked row is passed to onBulkChooseListener.
 * The list is rebuilt in initType on each view creation, so checkType must be set before the
 * dialog is shown.
 */
@file:Suppress("INVISIBLE_SETTER")

package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.databinding.DialogPayTypeBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.weldevo.base.utils.DataStoreUtils

class BulkTypeDialog : BaseBottomView() {

    companion object {
        const val DATASTORE_KEY = "bulk_default"
    }

    private val viewBind by viewBinding(DialogPayTypeBinding::bind)

    private val bulkTypeAdapter = BulkTypeAdapter()

    private val bulkData = mutableListOf<BulkType>()

    /**
     * Matched by type in initType, not by identity; when null, no row starts checked.
     */
    var checkType: BulkType? = null

    var onBulkChooseListener: BulkChooseListener? = null

    override fun getLayoutId() = R.layout.dialog_pay_type

    override fun doAfterCreateView() {
        viewBind.tvTitle.setText("选择运费计算方式")
        bulkTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bulkType = adapter.getItem(position) as BulkType
            when (view.id) {
                R.id.fl_default -> {
                    (adapter.data as MutableList<BulkType>).forEach {
                        if (it.type == bulkType.type) {
                            it.isDefault = !it.isDefault
                        } else {
                            it.isDefault = false
                        }
                    }
                }
                R.id.ll_type -> {
                    (adapter.data as MutableList<BulkType>).forEach {
                        it.checked = it.type == bulkType.type
                    }
                }
            }
            // A full refresh is needed because one tap can change several rows.
            adapter.notifyDataSetChanged()
        }
        viewBind.payTypeContent.setAdapter(bulkTypeAdapter)
        bulkTypeAdapter.data = bulkData
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvConfirm.clickWithTrigger {
            // The checked row is read first; the listener only fires if some row is checked, and
            // it runs after dismiss.
            val checkedBulkType = bulkTypeAdapter.filterCheckedItem()
            returnResult()
            checkedBulkType?.let {
                onBulkChooseListener?.onBulkChoose(it)
            }
        }
        initType()
    }

    private fun returnResult() {
        val defaultBulkType = bulkTypeAdapter.filterDefaultCheckedItem()
        DataStoreUtils.getInstance().putData(DATASTORE_KEY, defaultBulkType?.type ?: -1)
        dismiss()
    }

    private fun initType() {
        bulkData.clear()
        bulkData.add(BulkType.createPayType(3))
        bulkData.add(BulkType.createPayType(1))
        bulkData.add(BulkType.createPayType(2))
        checkType?.let { bulkType ->
            bulkData.forEach {
                it.checked = it.type == bulkType.type
            }
        }
        bulkTypeAdapter.setList(bulkData)
    }
}
