/*
 * Bottom sheet for editing the receipt details (count, street, address detail, contact name and
 * phone) held in the activity-scoped ValueServiceVM's serviceValueResult. Each time the sheet is
 * shown, its fields are refilled from that shared result and the sheet is expanded. The street can
 * also be picked through MapAddressActivity via SimpResult. Confirm checks every field, copies the
 * values back into serviceValueResult, calls onInfoConfirm and dismisses. Any other dismissal
 * calls onCancelDialog, so a listener set with setInfoConfirmListener gets one of the two
 * callbacks per showing.
 */
package com.lanvozo.shipper.page.trivial

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogReceiptInfoBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.trivial.vm.ValueServiceVM
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReceiptInfoDialog() : BaseBottomView() {

    /**
     * Set only by a valid confirm and cleared on every show; onDismiss reads it to tell a confirm
     * from a cancel.
     */
    private var confirmClick = false
    private var onReceiptInfoConfirmListener: ReceiptInfoConfirmListener? = null

    private val viewBind by FragmentViewBindingDelegate(this, { f: Fragment ->
        DialogReceiptInfoBinding.bind(f.requireView())
    }, null)

    override fun getLayoutId(): Int {
        return R.layout.dialog_receipt_info
    }

    /**
     * Taken from the activity's ViewModelProvider, so serviceValueResult is the same instance that
     * other fragments of that activity read and write.
     */
    lateinit var valueServiceVM: ValueServiceVM

    override fun doAfterCreateView() {
        valueServiceVM = ViewModelProvider(requireActivity()).get(ValueServiceVM::class.java)
        val dialog = dialog
        // The setup runs on show rather than here, so the fields reload from serviceValueResult
        // and confirmClick clears each time the sheet reappears.
        dialog?.setOnShowListener { dialogInterface ->
            confirmClick = false
            initView()
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun initView() {
        valueServiceVM.run {
            // A null receiptTotal gives null text, which leaves the count field empty.
            viewBind.etNum.setText(serviceValueResult.receiptTotal?.toString())
            viewBind.etPersonName.setText(serviceValueResult.receiptContactName)
            viewBind.etPhone.setText(serviceValueResult.receiptContactPhone)

            viewBind.tvStreet.setText(serviceValueResult.firstAddress)
            viewBind.etAddressDetail.setText(serviceValueResult.addressDetail)
        }

        viewBind.tvStreet.clickWithTrigger {
            startPickAddress()
        }

        viewBind.ivClose.clickWithTrigger {
            dismiss()
        }
        viewBind.ivPosition.clickWithTrigger {
            startPickAddress()
        }
        viewBind.btnConfig.clickWithTrigger {
            // Saving needs a count that toIntOrNull accepts and a non-empty street, detail, name
            // and phone. For example, a count of "12" passes, while "12a" or an empty count shows
            // a toast instead.
            if (viewBind.etNum.text.toString().toIntOrNull() != null &&
                viewBind.tvStreet.text.toString().isNotEmpty() &&
                viewBind.etAddressDetail.text.toString().isNotEmpty() &&
                viewBind.etPersonName.text.toString().isNotEmpty() &&
                viewBind.etPhone.text.toString().isNotEmpty()
            ) {
                valueServiceVM.run {
                    with(serviceValueResult) {
                        // Any blank field, or a non-numeric or too-large count, blocks saving,
                        // so the count always parses here.
                        receiptTotal = viewBind.etNum.text.toString().toInt()
                        firstAddress = viewBind.tvStreet.text.toString()
                        addressDetail = viewBind.etAddressDetail.text.toString()
                        // Street and detail are joined with no separator, so street "X" and detail
                        // "Y" give "XY".
                        receiptAddress = viewBind.tvStreet.text.toString() + viewBind.etAddressDetail.text.toString()
                        receiptContactName = viewBind.etPersonName.text.toString()
                        receiptContactPhone = viewBind.etPhone.text.toString()
                    }
                }
                // Set before dismiss so that onDismiss does not also report a cancel; the listener
                // hears the confirm before the sheet closes.
                confirmClick = true
                onReceiptInfoConfirmListener?.onInfoConfirm()
                dismiss()
            } else {
                ToastUtils.showShort("请填写完整信息")
            }
        }
    }

    /**
     * 获取地址
     */
    private fun startPickAddress() {
        val intent = Intent(requireActivity(), MapAddressActivity::class.java)
        SimpResult.getInstance()
            .startActivityForResult(requireActivity(), intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns a PoiItem under the key mRegeocode. The street shows its
                    // provinceName, cityName and adName run together, and the detail shows its
                    // snippet and title joined by a space, or stays empty when no item came back.
                    val mRegeocode = data.getParcelableExtra<PoiItem>("mRegeocode")

                    viewBind.tvStreet.text = "${mRegeocode?.provinceName}${mRegeocode?.cityName}${mRegeocode?.adName}"
                    viewBind.etAddressDetail.setText(
                        if (mRegeocode == null) "" else "${mRegeocode.snippet} ${mRegeocode.title}"
                    )
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers the close icon, back and outside taps: any dismissal without a confirm first is
        // reported as a cancel.
        if (!confirmClick) {
            onReceiptInfoConfirmListener?.onCancelDialog()
        }
    }

    fun setInfoConfirmListener(onReceiptInfoConfirmListener: ReceiptInfoConfirmListener) {
        this.onReceiptInfoConfirmListener = onReceiptInfoConfirmListener
    }
}
