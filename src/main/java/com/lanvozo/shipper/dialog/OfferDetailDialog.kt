/*
 * Shows one driver's offer for a cargo source, marks it as read when shown, and lets the shipper
 * call the driver, accept the offer or switch to a negotiation dialog. The host activity provides
 * the lifecycle and fragment manager. CargoSourceDetailVM supplies the cargo source number and the
 * read and accept requests, and CallVM places the call. The offer's values are formatted into the
 * tip, amount and freight text views once, in onCreate.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.customview.CurrencyTextView
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.extension.toGrabDriverOffer
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.utils.FreightUtils
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.TimeChangeUtil
import com.lanvozo.shipper.utils.clickWithTrigger

//报价弹窗
class OfferDetailDialog(
    private val baseActivity: FragmentActivity,
    private val offerInfoV2: GrabDriverOfferV2,
    private val cargoSourceVM: CargoSourceDetailVM,
    private val onConfirmOk: (() -> Unit)? = null
) : Dialog(baseActivity), DialogInterface.OnShowListener {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same CallVM instance the activity
     * itself gets; it is created only when the call button is first tapped.
     */
    private val callVM by lazy { ViewModelProvider(baseActivity).get(CallVM::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_offer_detail)
        setDialogWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        // Registering here means onShow runs every time the dialog is shown, so the read request
        // is sent again on each show.
        setOnShowListener(this)
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        val tv_tip = findViewById<TextView>(R.id.tv_tip)
        val currencyView = findViewById<CurrencyTextView>(R.id.currencyView)
        val tv_price_detail = findViewById<TextView>(R.id.tv_price_detail)
        val tv_extra_detail = findViewById<TextView>(R.id.tv_extra_detail)
        val tv_total_detail = findViewById<TextView>(R.id.tv_total_detail)
        val ll_negotiate = findViewById<LinearLayout>(R.id.ll_negotiate)
        val tv_call_phone = findViewById<TextView>(R.id.tv_call_phone)
        val tv_agree_offer = findViewById<TextView>(R.id.tv_agree_offer)
        iv_close.clickWithTrigger {
            dismiss()
        }
        tv_call_phone.clickWithTrigger {
            // A null driver phone is passed as an empty string; the dialog closes right after the
            // call request is made.
            callVM.callPhone(baseActivity, offerInfoV2.driverPhone ?: "", BusinessSceneCode.TJYL,
                bizNumber = cargoSourceVM.cargoSourceNumber, calledCode = offerInfoV2.driverCode)
            dismiss()
        }
        tv_agree_offer.clickWithTrigger {
            // The LiveData result is observed with the activity as lifecycle owner, so updates
            // stop once the activity is destroyed.
            cargoSourceVM.requestAgreeOffer(offerInfoV2.offerId).observe(baseActivity) {
                it.hand(object : RemoteDataCall<Any?> {
                    override fun loadingCall() {
                        super.loadingCall()
                        // Only JBaseActivity and MainActivity hosts get a loading indicator; with
                        // any other activity the request runs without one.
                        if (baseActivity is JBaseActivity) {
                            baseActivity.showLoading()

                        } else if (baseActivity is MainActivity) {
                            baseActivity.showLoading()
                        }
                    }

                    // On success the toast confirms the freight was updated, then onConfirmOk lets
                    // the caller refresh before the dialog closes.
                    override fun successCall(data: Any?) {
                        if (baseActivity is JBaseActivity) {
                            baseActivity.dismissLoading()

                        } else if (baseActivity is MainActivity) {
                            baseActivity.dismissLoading()
                        }
                        ToastUtils.showLong("已为您修改运费，并通知相似报价司机")
                        onConfirmOk?.invoke()
                        dismiss()
                    }

                    // On failure the dialog stays open with the error message shown, so the
                    // shipper can try again.
                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        if (baseActivity is JBaseActivity) {
                            baseActivity.dismissLoading()

                        } else if (baseActivity is MainActivity) {
                            baseActivity.dismissLoading()
                        }
                        ToastUtils.showLong(throwable.message.toString())
                    }
                })
            }
        }
        ll_negotiate.clickWithTrigger {
           // The V2 offer is converted with toGrabDriverOffer for NegotiatePriceDialog. That
           // dialog is shown through the activity's fragment manager, so it stays open after this
           // one is dismissed.
           val dialog = NegotiatePriceDialog(baseActivity,offerInfoV2.toGrabDriverOffer(),cargoSourceVM)
            dialog.show(baseActivity.supportFragmentManager, "NegotiatePriceDialog")
            dismiss()
        }
        // The time since the offer was made is inserted between the driver name and the closing
        // colon.
        tv_tip.text = "司机${offerInfoV2.driverName}${TimeChangeUtil().formatTimeDifference(offerInfoV2.offerTime)}的报价:"
        currencyView.setAmount(offerInfoV2.offerAmount.toString().subZeroAndDot())
        // A null freight detail list is treated as empty, so the converter always gets a list.
        tv_price_detail.text = FreightUtils.convertOfferDetailToString(offerInfoV2.freightDetailList?: emptyList())
        tv_extra_detail.text = "附加运费：¥${offerInfoV2.serviceAmount.toString().subZeroAndDot()}"
        tv_total_detail.text = "总运费：¥${offerInfoV2.totalAmount.toString().subZeroAndDot()}"
    }

    //动态改变dialog的宽度，但是高度根据内容自适应
    private fun setDialogWidth() {
        val layoutParams = window!!.attributes
        // The margin is 35dp on each side. For example, on a 1080 px screen where 35dp is 105 px,
        // the width is 1080 − 210 = 870 px.
        layoutParams.width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context,35f) * 2
        window!!.attributes = layoutParams
    }

    override fun onShow(dialog: DialogInterface?) {
         // Tells the view model this offer has been seen, using the same offerId that the accept
         // request uses.
         cargoSourceVM.readAgreeOffer(offerInfoV2.offerId)
    }

}
