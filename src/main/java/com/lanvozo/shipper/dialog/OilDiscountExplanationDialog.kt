/*
 * Shows a centred, transparent-backed dialog that explains the oil card rebate of one MyOfferBean
 * by filling a string template with its rebate rate and fixed amounts. onCreate sets the style,
 * onViewCreated fills the text and wires the two close controls, and onStart sizes the window.
 */
package com.lanvozo.shipper.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * 油卡优惠说明弹窗
 */
class OilDiscountExplanationDialog(private var myOfferBean: MyOfferBean? = null) : DialogFragment() {

    /**
     * Runs after the dialog exists; the window wraps its content and drops its background, so only
     * the inflated layout is drawn.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.oil_discount_explanation_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recreated by the system (e.g. after rotation) without its offer: close at once.
        val discountRate = myOfferBean?.oilCardRebateRate ?: return dismiss()
        // For a rate of 0.25 this is 250.0, shown as 250; the raw rate itself is passed below
        // unformatted, for example as 0.25.
        val discountPercent = formatNumber(discountRate * 1000)
        val baseAmount = formatNumber(1000.0)

        // The eight arguments are positional, so the template's placeholders must keep this order.
        val content = getString(
            R.string.oil_discount_explanation_template,
            (1000 * 2).toString(),
            1000.toString(),
            1000.toString(),
            discountRate.toString(),
            discountPercent,
            baseAmount,
            discountPercent
        )

        view.findViewById<AppCompatTextView>(R.id.tv_oil_discount_explanation_dialog_content).text = content

        view.findViewById<AppCompatTextView>(R.id.tv_oil_discount_explanation_dialog_know).clickWithTrigger {
            this.dismiss()
        }

        view.findViewById<AppCompatImageView>(R.id.iv_close).clickWithTrigger {
            this.dismiss()
        }
    }

    /**
     * Whole values drop the trailing .0, so 1000.0 becomes 1000; other values keep
     * Double.toString, so 12.5 stays 12.5.
     */
    private fun formatNumber(number: Double): String {
        return if (number == number.toLong().toDouble()) {
            number.toLong().toString()
        } else {
            number.toString()
        }
    }

}
