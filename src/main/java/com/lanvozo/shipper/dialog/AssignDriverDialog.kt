/*
 * Shows a bottom-sheet dialog that asks for a number of payment-promise days, then assigns the
 * offered driver to the cargo source with that count. On creation it loads a configured maximum
 * from CargoSourceDetailVM and puts it in the hint. The confirm button checks the typed value
 * against minPromiseDays..maxPromiseDays and sends the assignment request. The modify row opens
 * the bid-change page and, on RESULT_OK, reloads the price through OrderVM. Both network paths
 * show and hide the host activity's loading indicator and call onRefreshCalllback on success.
 */
package com.lanvozo.shipper.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.ModifyPriceDetail
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.databinding.DialogAssignDriverBinding
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.FreightUtils
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.fm.openinstall.OpenInstall
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AssignDriverDialog(
    private val baseActivity: JBaseActivity,
    private val offerInfo: GrabDriverOffer,
    private val cargoSourceVM: CargoSourceDetailVM,
    private val myOffer: MyOfferBean,
    private val onRefreshCalllback: (() -> Unit)? = null
) :BaseBottomView() {

    private val viewBind by viewBinding<DialogAssignDriverBinding>()
    private val minPromiseDays = 1
    /**
     * Starts at 7 and is replaced once the config value arrives. The confirm check and the text
     * watcher both read it at the time they run, so they follow the updated limit.
     */
    private var maxPromiseDays = 7
    /**
     * Activity-scoped, so the dialog gets the same OrderVM instance as other users of
     * baseActivity.
     */
    private var orderVM = ViewModelProvider(baseActivity).get(OrderVM::class.java)

    init {
        cargoSourceVM.requestConfigValue("GRAP_ORDER_MAX_PAYMENT_PROMISE_DAYS", "SHIPPER").observe(this){
            it.hand { config->
                maxPromiseDays = config.value.toIntOrNull() ?: 7
                viewBind.etDays.hint = String.format("请输入%d～%d", minPromiseDays, maxPromiseDays)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fully expands the sheet when it shows, so the days field and the keyboard opened next
        // are not hidden by a half-collapsed sheet.
        dialog!!.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewBind.etDays.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.etDays)
        }
    }
    override fun getLayoutId() = R.layout.dialog_assign_driver

    override fun doAfterCreateView() {
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvConfirm.clickWithTrigger {
            // Empty or non-numeric text becomes null and is caught by the first check.
            val days = viewBind.etDays.text.toString().trim().toIntOrNull()
            if (null == days){
                ToastUtils.showShort("请输入承诺付款天数!!!")
                return@clickWithTrigger
            }
            // For example, with a maximum of 7, an entry of 9 shows the range toast and sends no
            // request.
            if (days !in minPromiseDays..maxPromiseDays){
                ToastUtils.showShort("承诺付款天数必须大于等于${minPromiseDays}小于等于${maxPromiseDays}")
                return@clickWithTrigger
            }
            OpenInstall.reportEffectPoint("assign_a_driver",1L)
                    // A missing driver code is sent as an empty string.
                    val driverCode = offerInfo.driverCode ?: ""
                    cargoSourceVM.requestAssignDriver(driverCode, days)
                        .observe(this@AssignDriverDialog) {
                            it.hand(object : RemoteDataCall<Any?> {
                                override fun loadingCall() {
                                    super.loadingCall()
                                    baseActivity.showLoading()
                                }

                                // Hides the loader, notifies the caller, then closes the dialog.
                                override fun successCall(data: Any?) {
                                    baseActivity.dismissLoading()
                                    ToastUtils.showShort("指定成功，等待司机接单！")
                                    onRefreshCalllback?.invoke()
                                    dismiss()
                                }

                                override fun failCall(throwable: Throwable) {
                                    super.failCall(throwable)
                                    baseActivity.dismissLoading()
                                    ToastUtils.showShort(throwable.message.toString())
                                }
                            })
                    }
        }
        viewBind.llModify.clickWithTrigger {
            // The callback's second argument is ignored; only RESULT_OK triggers a price reload.
            cargoSourceVM.actionChangeBidPage(baseActivity as FragmentActivity){ result, _ ->
                if (result == Activity.RESULT_OK){
                    refreshMyOfferInfo()
                }
            }
        }

        viewBind.etDays.addTextChangedListener(object : TextWatcher {
            // Holds the last in-range text so an out-of-range edit can be rolled back to it.
            private var lastValidText = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // Clearing the field is always allowed, so the user can delete every digit and
                // start over.
                if (input.isEmpty()) {
                    lastValidText = ""
                    return
                }
                // Text that does not parse as an Int is left unchanged here.
                val num = input.toIntOrNull()
                if (num != null) {
                    // With a maximum of 7, turning "5" into "56" gives 56, which is out of range,
                    // so the field reverts to "5". A first digit of 0 is rejected the same way
                    // because the minimum is 1.
                    if (num !in minPromiseDays..maxPromiseDays){
                        // The watcher is detached while the text is rewritten, so setText does not
                        // call afterTextChanged again for its own change. It is reattached
                        // afterwards.
                        viewBind.etDays.removeTextChangedListener(this)
                        viewBind.etDays.setText(lastValidText)
                        // Puts the cursor at the end of the restored text.
                        viewBind.etDays.setSelection(lastValidText.length)
                        viewBind.etDays.addTextChangedListener(this)
                    }else{
                        lastValidText = input
                    }
                }
            }
        })
        val driverName = offerInfo.driverName
        val driverNameText = if (!TextUtils.isEmpty(driverName)) {
            // Uses only the first character of the name followed by a fixed suffix. An empty or
            // null name leaves the tip without a name.
            driverName!!.substring(0, 1) + "师傅"
        } else {
            ""
        }
        viewBind.tvTip.text = "确定要指定司机${driverNameText}接单吗？"
        viewBind.currencyView.setAmount(myOffer.offerAmount.subZeroAndDot().toString())
        viewBind.tvPriceDetail.text = FreightUtils.convertFreightListToString(myOffer.freightDetailList)
    }

    /**
     * Fetches the current price for cargoSourceNumber after a bid change and replaces the amount
     * and the breakdown that were first drawn from myOffer. It then refocuses the days field and
     * reopens the keyboard.
     */
    private fun refreshMyOfferInfo(){
        orderVM.requestCanModifyPrice(cargoSourceVM.cargoSourceNumber)
            .observe(this){
                it.hand(object :RemoteDataCall<ModifyPriceDetail>{
                    override fun loadingCall() {
                        super.loadingCall()
                        baseActivity.showLoading()
                    }
                    override fun successCall(data: ModifyPriceDetail) {
                        baseActivity.dismissLoading()
                        viewBind.currencyView.setAmount(data.totalAmount.toString().subZeroAndDot())
                        viewBind.tvPriceDetail.text = FreightUtils.convertShipperOfferDetailToString(data.shipperOfferInfo)
                        viewBind.etDays.requestFocus()
                        UtilsKeyBoard.openKeybord(viewBind.etDays)
                        // Lets the caller refresh with the new price while the dialog stays open.
                        onRefreshCalllback?.invoke()
                    }
                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        baseActivity.dismissLoading()
                        ToastUtils.showShort(throwable.message.toString())
                    }
                })
            }
    }
}
