/*
 * Shows a bottom sheet with a driver's grab-order offer and lets the shipper accept it at the
 * driver's price or at their own price, with a number of payment promise days, or refuse it.
 * Building the dialog starts a config request that sets maxPromiseDays. doAfterCreateView wires
 * the clicks, adds a watcher that keeps the days field in range, fills in the driver, fee and
 * vehicle text, and ends with refreshByType, which draws the price section for offerType. A
 * missing own offer is loaded through changeBid and then modifyMyOfferInfo, which write into
 * grabConfirmInfo in place. Results leave through onConfirm, onRefuse and onModifyPrice.
 */
package com.lanvozo.shipper.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.GrabConfirmInfo
import com.lanvozo.shipper.bean.ModifyPriceDetail
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.databinding.DialogSnatchConfirmBinding
import com.lanvozo.shipper.extension.desensitizePhoneNumber
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.FreightUtils
import com.lanvozo.shipper.utils.MainHandler
import com.lanvozo.shipper.utils.TimeChangeUtil
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal

/**
 * 抢单确认 - 司机信息
 */
class SnatchConfirmDialog(
    val baseActivity: FragmentActivity,
    val grabConfirmInfo: GrabConfirmInfo,
    private val cargoSourceVM: CargoSourceDetailVM,
    private val onRefuse: (() -> Unit)? = null,
    private val onConfirm: ((Int, Int) -> Unit)? = null,
    val onModifyPrice: (() -> Unit)? = null
) : BaseBottomView() {
    /**
     * Scoped to the host activity through ViewModelProvider, so the instance is shared with that
     * activity and anything else scoped to it.
     */
    private val callVM: CallVM by lazy {
        ViewModelProvider(baseActivity)[CallVM::class.java]
    }

    /**
     * Same activity scope as callVM; modifyMyOfferInfo observes its result with the dialog as
     * lifecycle owner.
     */
    private val orderVM: OrderVM by lazy {
        ViewModelProvider(baseActivity)[OrderVM::class.java]
    }

    /**
     * The binding is built from requireView(), so it may only be read once the view exists.
     * Observers registered with this dialog as owner get data only once it is at least started,
     * which comes after that.
     */
    private val viewBind by FragmentViewBindingDelegate<DialogSnatchConfirmBinding>(
        this,
        { f: Fragment -> DialogSnatchConfirmBinding.bind(f.requireView()) },
        null
    )
    //1按司机报价成交，2按我的出价成交
    var offerType = OFFFERTYPE.DRIVER
    /**
     * The lower bound is used by both the hint and the days watcher; maxPromiseDays starts at 7
     * until the config value replaces it.
     */
    private val minPromiseDays = 1
    private var maxPromiseDays = 7

    /**
     * Only a RESULT_OK result reloads the own offer; any other result code leaves grabConfirmInfo
     * and offerType untouched.
     */
    private fun changeBid() {
        cargoSourceVM.actionChangeBidPage(baseActivity) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                modifyMyOfferInfo()
            }
        }
    }

    /**
     * Fetches the own offer for cargoSourceNumber. Loading is shown and hidden only when the host
     * is a JBaseActivity or MainActivity; any other host shows no loading state.
     */
    private fun modifyMyOfferInfo() {
        orderVM.requestCanModifyPrice(
            cargoSourceVM.cargoSourceNumber
        ).observe(this) {
            it.hand(object : RemoteDataCall<ModifyPriceDetail> {
                override fun loadingCall() {
                    super.loadingCall()
                    when (baseActivity) {
                        is JBaseActivity -> {
                            baseActivity.showLoading()
                        }

                        is MainActivity -> {
                            baseActivity.showLoading()
                        }
                    }
                }

                override fun successCall(data: ModifyPriceDetail) {
                    when (baseActivity) {
                        is JBaseActivity -> {
                            baseActivity.dismissLoading()
                        }

                        is MainActivity -> {
                            baseActivity.dismissLoading()
                        }
                    }
                    //当前我的报价
                    grabConfirmInfo.myOfferAmount = data.totalAmount
                    grabConfirmInfo.myOfferDetailList = data.shipperOfferInfo
                    // Only the section for the current offerType is redrawn. In DRIVER mode just
                    // the label changes: an amount of 1200.0 gives 我出价, then the subZeroAndDot
                    // form of "1200.0", then 元.
                    if (offerType == OFFFERTYPE.SHIPPER) {
                        viewBind.currencyView.setAmount(
                            grabConfirmInfo.myOfferAmount.toString().subZeroAndDot()
                        )
                        // A null detail list leaves whatever detail text was shown before.
                        if (grabConfirmInfo.myOfferDetailList != null) {
                            viewBind.tvPriceDetail.text =
                                FreightUtils.convertOfferDetailToString(grabConfirmInfo.myOfferDetailList!!)
                        }
                    } else {
                        if (grabConfirmInfo.myOfferAmount > 0) {
                            viewBind.tvOfferPrice.text =
                                "我出价${grabConfirmInfo.myOfferAmount.toString().subZeroAndDot()}元"
                        } else {
                            viewBind.tvOfferPrice.text = "我出价"
                        }
                    }
                    // After success, focus moves to the days field and the keyboard opens before
                    // onModifyPrice is notified.
                    viewBind.etDays.requestFocus()
                    UtilsKeyBoard.openKeybord(viewBind.etDays)
                    onModifyPrice?.invoke()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    when (baseActivity) {
                        is JBaseActivity -> {
                            baseActivity.dismissLoading()
                        }

                        is MainActivity -> {
                            baseActivity.dismissLoading()
                        }
                    }
                    ToastUtils.showShort(throwable.message.toString())
                }
            }
            )
        }
    }


    /**
     * Runs on construction. A config value that is not an integer falls back to 7. A value of "15"
     * gives the hint 请输入1～15. Only success is handled, so on failure the bound stays 7 and the
     * hint keeps its layout value.
     */
    init {
        cargoSourceVM.requestConfigValue("GRAP_ORDER_MAX_PAYMENT_PROMISE_DAYS", "SHIPPER")
            .observe(this) { bd ->
                bd.hand(
                    successCall = {
                        it.value.toIntOrNull()?.also { v ->
                            maxPromiseDays = v
                        } ?: run {
                            maxPromiseDays = 7
                        }
                        viewBind.etDays.hint =
                            String.format("请输入%d～%d", minPromiseDays, maxPromiseDays)
                    }
                )
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_snatch_confirm
    }

    /**
     * Listeners are set first, then the fixed driver text; refreshByType runs last so the price
     * section matches offerType.
     */
    override fun doAfterCreateView() {
        viewBind.ivClose.clickWithTrigger {
            dismiss()
        }
        // An empty phone string is passed when driverInfo or its phone is absent. The dialog
        // closes right after the call is started.
        viewBind.tvCallPhone.clickWithTrigger {
            callVM.callPhone(
                baseActivity,
                grabConfirmInfo.driverInfo?.driverPhone ?: "",
                BusinessSceneCode.TJYL,
                bizNumber = cargoSourceVM.cargoSourceNumber,
                calledCode = grabConfirmInfo.driverInfo?.driverCode
            )
            dismiss()
        }
        viewBind.ivAvatar.clickWithTrigger {
            cargoSourceVM.actionDriverPage(baseActivity, grabConfirmInfo.driverInfo?.driverCode)
        }
        viewBind.llMore.clickWithTrigger {
            cargoSourceVM.actionDriverPage(baseActivity, grabConfirmInfo.driverInfo?.driverCode)
        }
        // DRIVER switches to SHIPPER only when an own offer above zero exists; SHIPPER always
        // switches back to DRIVER.
        viewBind.llSwitch.clickWithTrigger {
            if (offerType == OFFFERTYPE.DRIVER) {
                if (grabConfirmInfo.myOfferAmount > 0.0) {
                    offerType = OFFFERTYPE.SHIPPER
                    refreshByType()
                } else {
                    // offerType stays DRIVER here. Even after changeBid loads an offer, the user
                    // must tap again to switch.
                    changeBid()
                }
            } else {
                offerType = OFFFERTYPE.DRIVER
                refreshByType()
            }
        }
        // onRefuse runs before the dialog closes.
        viewBind.tvRefuse.clickWithTrigger {
            onRefuse?.invoke()
            dismiss()
        }
        // The days text must parse as an Int. For example, own-price mode with "5" calls
        // onConfirm(2, 5). Empty or non-numeric text shows a toast and keeps the dialog open,
        // because the watcher lets empty text through.
        viewBind.tvAgree.clickWithTrigger {
            viewBind.etDays.text.toString()?.trim()?.toIntOrNull()?.also {
                val t = if (offerType == OFFFERTYPE.DRIVER) 1 else 2
                onConfirm?.invoke(t, it)
                dismiss()
            } ?: run {
                ToastUtils.showShort("请输入承诺付款天数!!!")
            }
        }
        // Keeps the days field between minPromiseDays and maxPromiseDays by rolling back to the
        // last accepted text.
        viewBind.etDays.addTextChangedListener(object : TextWatcher {
            // Starts empty and holds the last accepted content, which rollbacks restore.
            private var lastValidText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val currentText = s.toString()

                // 如果输入为空，不限制
                if (currentText.isEmpty()) {
                    lastValidText = currentText
                    return
                }

                val number = currentText.toIntOrNull()
                // Text that does not parse as an Int, including digit strings beyond Int range, is
                // left as typed.
                if (number == null) {
                    // 输入不是数字，不处理
                    return
                }

                // With max 7 and "1" accepted, typing "12" rolls back to "1". A first "0" is below
                // the minimum of 1 and rolls back to "".
                if (number > maxPromiseDays || number < minPromiseDays) {
                    // 输入超过范围，恢复上一次合法内容
                    viewBind.etDays.removeTextChangedListener(this)
                    viewBind.etDays.setText(lastValidText)
                    viewBind.etDays.setSelection(lastValidText.length)
                    viewBind.etDays.addTextChangedListener(this)
                } else {
                    // 输入合法，记录当前内容
                    lastValidText = currentText
                }
            }
        })
        // This row is visible only in SHIPPER mode, where a reloaded offer redraws the main
        // amount.
        viewBind.llModify.clickWithTrigger {
            changeBid()
        }
        // The time text comes from offerTime, which is 0 when driverOfferInfo is absent.
        viewBind.tvTip.text = String.format(
            "司机%s%s抢单，请您确认是否同意接单。",
            grabConfirmInfo.driverInfo?.driverName ?: "",
            TimeChangeUtil().formatTimeDifference(grabConfirmInfo.driverOfferInfo?.offerTime ?: 0)
        )
        // Both flags are hidden first, then at most one is shown: callState 10 shows tvMissingFlag
        // and 20 shows tvContactFlag.
        viewBind.tvMissingFlag.visibility = View.GONE
        viewBind.tvContactFlag.visibility = View.GONE
        if (grabConfirmInfo.driverInfo?.callState == 10) {
            viewBind.tvMissingFlag.visibility = View.VISIBLE
        } else if (grabConfirmInfo.driverInfo?.callState == 20) {
            viewBind.tvContactFlag.visibility = View.VISIBLE
        }
        // The fee line appears only when some premiumInfo entry has payerType 10.
        val f =
            grabConfirmInfo.premiumInfo?.find { c -> c.payerType == 10 }//司机承担的保费
        if (f != null) {
            // inPlc becomes true if any entry has policyType 30. For plc, a policyType other than
            // 20 adds premiumAmount, or premium if that is null. policyType 20 adds premiumAmount
            // when payerType is 10, otherwise premium. For example, {type 10, payer 10,
            // premiumAmount 3.5} plus {type 20, payer 20, premium 2.125} gives 5.625, shown
            // rounded half-up as 5.63.
            var claim = BigDecimal(0)
            var plc = BigDecimal(0)
            var inPlc = false
            grabConfirmInfo.premiumInfo?.forEach { pre ->
                if (pre.policyType == 30) {
                    inPlc = true
                }
                if (pre.claimWorth != null && pre.policyType != 30) {
                    claim = claim.add(pre.claimWorth)
                }
                if (pre.policyType != 20) {
                    if (pre.premiumAmount != null) {
                        plc = plc.add(pre.premiumAmount)
                    } else if (pre.premium != null) {
                        plc = plc.add(pre.premium)
                    }
                } else {
                    if (pre.payerType == 10) {
                        if (pre.premiumAmount != null) {
                            plc = plc.add(pre.premiumAmount)
                        }
                    } else {
                        if (pre.premium != null) {
                            plc = plc.add(pre.premium)
                        }
                    }
                }
            }
            viewBind.tvPremium.visibility = View.VISIBLE
            viewBind.tvPremium.text =
                String.format(
                    "预估保障费%s %s元，含附加运费",
                    if (inPlc) {
                        "+小额货损"
                    } else {
                        ""
                    },
                    plc.setScale(2, BigDecimal.ROUND_HALF_UP).toString().subZeroAndDot()
                )
        } else {
            viewBind.tvPremium.visibility = View.GONE
        }
        // Glide is tied to the dialog's lifecycle, and the placeholder shows until the logo loads.
        Glide.with(this)
            .load(grabConfirmInfo.driverInfo?.driverLogo)
            .circleCrop()
            .placeholder(R.mipmap.image_driver_default)
            .into(viewBind.ivAvatar)
        // Without a name, the desensitized phone is shown, or the result of desensitizing an empty
        // string when the phone is missing too.
        if (!grabConfirmInfo.driverInfo?.driverName.isNullOrEmpty()) {
            viewBind.tvName.text = grabConfirmInfo.driverInfo?.driverName
        } else {
            viewBind.tvName.text =
                (grabConfirmInfo.driverInfo?.driverPhone ?: "").desensitizePhoneNumber()
        }
        var carNumber: String? = grabConfirmInfo.driverInfo?.carNumber
        // Drivers who are not familiar show only the first two characters of carNumber. The empty
        // check below reads the full number, so 未绑定车辆 appears only when there is no number at all.
        if (grabConfirmInfo.driverInfo?.isFamiliar == true) {
            viewBind.tvFamiliarFlag.visibility = View.VISIBLE
        } else {
            viewBind.tvFamiliarFlag.visibility = View.GONE
            carNumber = grabConfirmInfo.driverInfo?.carNumber?.take(2)
        }
        if (grabConfirmInfo.driverInfo?.carNumber.isNullOrEmpty()) {
            viewBind.tvCarInfo.text = "未绑定车辆"
        } else {
            // carLength shows "0" when absent.
            viewBind.tvCarInfo.text =
                "$carNumber | ${
                    grabConfirmInfo.driverInfo?.carLength?.subZeroAndDot() ?: "0"
                }米 | ${grabConfirmInfo.driverInfo?.carType}"
        }
        // The distance prefix is added only for a distance above 0.
        viewBind.tvDistance.text = String.format(
            "%s更多资料",
            if ((grabConfirmInfo.driverInfo?.distance ?: 0.0) > 0.0) {
                "距离${grabConfirmInfo.driverInfo?.distance?.toString()?.subZeroAndDot()}km，"
            } else {
                ""
            }
        )

        refreshByType()
    }

    /**
     * Draws the main amount, the price detail and the label for the other side's price; DRIVER
     * mode also hides the memo and the modify row. A null detail list keeps the previous detail
     * text.
     */
    private fun refreshByType() {
        if (offerType == OFFFERTYPE.DRIVER) {
            viewBind.tvMyOfferMemo.visibility = View.GONE
            viewBind.llModify.visibility = View.GONE
            viewBind.tvOfferType.text = "按司机报价成交"
            viewBind.currencyView.setAmount(
                grabConfirmInfo.driverOfferInfo?.offerAmount.toString().subZeroAndDot()
            )
            if (grabConfirmInfo.driverOfferInfo?.freightDetailList != null) {
                viewBind.tvPriceDetail.text =
                    FreightUtils.convertOfferDetailToString(grabConfirmInfo.driverOfferInfo?.freightDetailList!!)
            }
            if (grabConfirmInfo.myOfferAmount > 0) {
                viewBind.tvOfferPrice.text =
                    "我出价${grabConfirmInfo.myOfferAmount.toString().subZeroAndDot()}元"
            } else {
                viewBind.tvOfferPrice.text = "我出价"
            }
        } else {
            viewBind.tvOfferType.text = "按我的出价成交"
            viewBind.tvMyOfferMemo.visibility = View.VISIBLE
            viewBind.llModify.visibility = View.VISIBLE
            viewBind.currencyView.setAmount(
                grabConfirmInfo.myOfferAmount.toString().subZeroAndDot()
            )
            if (grabConfirmInfo.myOfferDetailList != null) {
                viewBind.tvPriceDetail.text =
                    FreightUtils.convertOfferDetailToString(grabConfirmInfo.myOfferDetailList!!)
            }
            // Shows the driver's amount when driverOfferInfo exists, otherwise empty text.
            grabConfirmInfo.driverOfferInfo?.also {
                viewBind.tvOfferPrice.text = "司机报${it.offerAmount.toString().subZeroAndDot()}元"
            } ?: run {
                viewBind.tvOfferPrice.text = ""
            }
        }
    }

    /**
     * Needs the base class to create a BottomSheetDialog, or the cast throws. On show, the sheet
     * is fully expanded, and 300 ms later the days field takes focus and the keyboard opens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            MainHandler.postDelayed({
                viewBind.etDays.requestFocus()
                UtilsKeyBoard.openKeybord(viewBind.etDays)
            }, 300)
        }
    }
}
