/*
 * Shows a bottom sheet for editing the receipt details kept in the `serviceValueResult` of the
 * activity-scoped `ValueServiceVM`. Each time the sheet is shown, the fields are reloaded from
 * that shared object. The street can be replaced by a place picked in `MapAddressActivity`, which
 * is launched through `SimpResult`. Confirming checks that every field is filled, writes the
 * values back, raises `confirmClick` and notifies the listener. Any other way of dismissing
 * reports a cancel instead. The listener must be set with `setInfoConfirmListener` before the
 * sheet is shown, or neither event is delivered.
 */
package com.lanvozo.shipper.activity.trivial

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.amap.api.services.core.PoiItem
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.search.MapAddressActivity
import com.lanvozo.shipper.activity.trivial.vm.ValueServiceVM
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.entity.zero.ServiceValueResult
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.util.result.SimpResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvozo.shipper.page.trivial.ReceiptInfoConfirmListener

class ReceiptInfoDialog : BottomSheetDialogFragment() {
    private var onReceiptInfoConfirmListener: ReceiptInfoConfirmListener? = null

    lateinit var valueServiceVM: ValueServiceVM

    /**
     * Set true only by a successful confirm and reset each time the sheet is shown; `onDismiss`
     * reads it to tell a confirm from a cancel.
     */
    internal var confirmClick: Boolean = false

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_receipt_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity shares one instance with the host, so values written here remain
        // readable after the fragment is dismissed.
        valueServiceVM = ViewModelProvider(requireActivity()).get(ValueServiceVM::class.java)
        dialog?.run {
            // Filling the fields and resetting the flag here, rather than once, makes every
            // showing start from the current shared values; forcing `STATE_EXPANDED` opens the
            // sheet fully instead of at its peek height.
            setOnShowListener {
                confirmClick = false
                initView()
                (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Clearing the container's background leaves only the inflated layout's own background
     * visible.
     */
    override fun onStart() {
        super.onStart()
        ((view?.parent) as? ViewGroup)?.setBackgroundResource(android.R.color.transparent)
    }

    internal fun initView() {
        val serviceValueResult = valueServiceVM.serviceValueResult

        // `receiptTotal` is nullable, so a missing total reaches `setText` as null and the field
        // stays empty.
        requireView().findViewById<EditText>(R.id.et_num).setText(serviceValueResult.receiptTotal?.toString())
        requireView().findViewById<EditText>(R.id.et_person_name).setText(serviceValueResult.receiptContactName)
        requireView().findViewById<EditText>(R.id.et_phone).setText(serviceValueResult.receiptContactPhone)

        requireView().findViewById<TextView>(R.id.tv_street).text = serviceValueResult.firstAddress
        requireView().findViewById<EditText>(R.id.et_address_detail).setText(serviceValueResult.addressDetail)

        requireView().findViewById<TextView>(R.id.tv_street).setOnClickListener {
            startPickAddress()
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.iv_position).setOnClickListener {
            startPickAddress()
        }

        // The confirm handler rejects the tap with a toast if any of the five fields is empty, and
        // then nothing is saved or reported.
        requireView().findViewById<SmartButton>(R.id.btn_config).setOnClickListener {

            //非空验证
            if (requireView().findViewById<EditText>(R.id.et_num).text.isNullOrEmpty()
                    || requireView().findViewById<TextView>(R.id.tv_street).text.isNullOrEmpty()
                    || requireView().findViewById<EditText>(R.id.et_address_detail).text.isNullOrEmpty()
                    || requireView().findViewById<EditText>(R.id.et_person_name).text.isNullOrEmpty()
                    || requireView().findViewById<EditText>(R.id.et_phone).text.isNullOrEmpty()) {
                ToastUtils.showToast(requireActivity(), "请填写完整信息")
                return@setOnClickListener
            }

            val serviceValueResult = valueServiceVM.serviceValueResult
            // The total is stored as an `Int` parsed from the number field's text.
            serviceValueResult.receiptTotal = requireView().findViewById<EditText>(R.id.et_num).text.toString().toInt()
            serviceValueResult.firstAddress = requireView().findViewById<TextView>(R.id.tv_street).text.toString()
            serviceValueResult.addressDetail = requireView().findViewById<EditText>(R.id.et_address_detail).text.toString()
            // `receiptAddress` joins street and detail with no separator, e.g. "AB" and "12" give
            // "AB12"; the two parts are also kept separately in `firstAddress` and
            // `addressDetail`.
            serviceValueResult.receiptAddress = requireView().findViewById<TextView>(R.id.tv_street).text.toString() + requireView().findViewById<EditText>(R.id.et_address_detail).text.toString()
            serviceValueResult.receiptContactName = requireView().findViewById<EditText>(R.id.et_person_name).text.toString()
            serviceValueResult.receiptContactPhone = requireView().findViewById<EditText>(R.id.et_phone).text.toString()

            confirmClick = true
            // The flag is set before `dismiss()`, so the following `onDismiss` does not also
            // report a cancel.
            onReceiptInfoConfirmListener?.onInfoConfirm()
            dismiss()
        }
    }

    private fun startPickAddress() {
        val intent = Intent(requireActivity(), MapAddressActivity::class.java)
        // Results are ignored unless `resultCode` is `RESULT_OK`; otherwise the picked `PoiItem`
        // is read from the "mRegeocode" extra.
        SimpResult.getInstance().startActivityForResult(requireActivity(), intent, SimOnActivityResultListener { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val regeocodeResult = it.getParcelableExtra<PoiItem>("mRegeocode")
                    requireView().findViewById<TextView>(R.id.tv_street).text =
                            "${regeocodeResult?.provinceName}${regeocodeResult?.cityName}${regeocodeResult?.adName}"
                    requireView().findViewById<EditText>(R.id.et_address_detail).setText(regeocodeResult?.title)
                }
            }
        })
    }

    /**
     * This runs for the close icon, back, outside taps and the confirm path alike, so
     * `confirmClick` is the only thing that tells them apart.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //用户没有点击确认的情况
        if (!confirmClick) onReceiptInfoConfirmListener?.onCancelDialog()
    }

    /**
     * This only stores the listener; both `onInfoConfirm` and `onCancelDialog` go to it.
     */
    fun setInfoConfirmListener(onReceiptInfoConfirmListener: ReceiptInfoConfirmListener) {
        this.onReceiptInfoConfirmListener = onReceiptInfoConfirmListener
    }

}
