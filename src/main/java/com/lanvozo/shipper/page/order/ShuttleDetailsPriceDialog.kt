/*
 * Bottom dialog that, once its view is created, fills price labels from specialPriceInfo and
 * coupon, so both must be set before it is shown. Per-fee amounts drive the advance and
 * collect-payment rows, while freight plus optional service money drives the total; when
 * specialPriceInfo is null no label is filled and the close button gets no listener.
 */
package com.lanvozo.shipper.page.order

import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.databinding.DialogShuttleDetailsPriceBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.viewBinding

class ShuttleDetailsPriceDialog : BaseBottomView(){

    private val viewBind by viewBinding(DialogShuttleDetailsPriceBinding::bind)


    var specialPriceInfo: SpecialPriceInfo? = null
    var coupon = 0.0
    override fun doAfterCreateView() {
        specialPriceInfo?.run {
            LogUtils.d("GsonUtils.toJson(specialPriceInfo) ${GsonUtils.toJson(this)}")
            var freightVal = freight
            val serviceMonVal = serviceMoney?.toDoubleOrNull() ?: 0.0


            // Unparsable amounts count as 0; with serviceMoneyState 1 the entry's service money is
            // taken off, e.g. freightMoney 100 and serviceMoney 10 give 90.
            feeDetailList.forEach {
                val fee = it.freightMoney?.toDoubleOrNull() ?: 0.0
                var money = fee
                if (serviceMoneyState == 1) {
                    val monVal = it.serviceMoney?.toDoubleOrNull() ?: 0.0
                    monVal?.apply {
                        money = fee - this
                    }
                }
                // Type 2 shows the advance row only when its amount is positive, type 3 subtracts
                // the coupon, and other types change nothing.
                when (it.freightType) {
                    2 -> {
                        if (money <= 0) {
                            viewBind.tvTitleVal.visibility = View.GONE
                            viewBind.tvPayAdvance.visibility = View.GONE
                        } else {
                            viewBind.tvTitleVal.visibility = View.VISIBLE
                            viewBind.tvPayAdvance.visibility = View.VISIBLE
                            viewBind.tvTitleVal.text = "¥${toScale(money.toBigDecimal(),2).toPlainString()}"
                        }
                    }
                    3 -> {
                        viewBind.tvCollectPaymentVal.text = "¥${toScale((money - coupon).toBigDecimal(),2).toPlainString()}"
                    }
                }
            }

            // State 2 adds service money to the total, e.g. freight 200, service 15 and coupon 20
            // show ¥195.00.
            freightVal = if (serviceMoneyState == 2){
                freightVal + serviceMonVal
            }else {
                freightVal
            }
            viewBind.tvAdditionalFreightVal.text = "¥"+ toScale(serviceMonVal.toBigDecimal(),2).toPlainString()
            viewBind.tvTotalPriceVal.text = "¥"+ toScale((freightVal - coupon).toBigDecimal(),2).toPlainString()

            viewBind.ivClose.setOnClickListener { dismiss() }

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_shuttle_details_price
    }

}
