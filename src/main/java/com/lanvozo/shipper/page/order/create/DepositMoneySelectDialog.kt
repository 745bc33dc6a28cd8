/*
 * Shows a bottom sheet where the user picks one deposit amount from the supplied list, laid out in
 * a three-column grid, and reports the outcome to a DepositSelectListener. The grid adapter starts
 * from the earlier amount and exposes the current pick as selectMoney. Confirm passes that pick to
 * selectDeposit and closes the sheet, while Cancel calls cancel and closes it. Tapping the tip
 * opens DepositNoticeDialog on the same manager, so the setup needs both manager and listener from
 * the constructor.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogDepositMoneySelectBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import java.math.BigDecimal
import com.lanvozo.shipper.page.trivial.SpaceItemDecoration

class DepositMoneySelectDialog(
    val manager: FragmentManager? = null,
    val depositMoneyList: List<BigDecimal> = emptyList(),
    val depositSelectListener: DepositSelectListener? = null,
    var oldSelectDepositMonet: BigDecimal? = null
) : BaseBottomView() {

    private val viewBind by FragmentViewBindingDelegate(
        this,
        { f: Fragment -> DialogDepositMoneySelectBinding.bind(f.requireView()) },
        null
    )

    /**
     * Built in doAfterCreateView; the confirm handler reads it through a safe call.
     */
    private var adapter: GridAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_deposit_money_select
    }

    override fun doAfterCreateView() {
        // Recreated by the system (e.g. after rotation) without its manager and listener: close.
        if (manager == null || depositSelectListener == null) {
            dismiss()
            return
        }
        // The span offsets below are character positions in this literal, so editing the text
        // means recounting them; an end past the string length makes setSpan throw.
        val string = SpannableString("需要司机先支付履约金再接单，签收后自动退回，详见《履约金规则》")
        // Highlight the 《履约金规则》 link at the end of the tip
        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#4DABF2")),
            24,
            31,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBind.tvTips.text = string
        viewBind.tvTips.clickWithTrigger {
            DepositNoticeDialog().show(manager,"")
        }

        viewBind.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = GridAdapter(depositMoneyList, oldSelectDepositMonet)
        viewBind.recyclerView.adapter = adapter
        // Cell spacing is 12dp, converted to pixels for the current screen.
        viewBind.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dip2px(
                    requireContext(), 12f
                )
            )
        )

        viewBind.tvConfirm.clickWithTrigger {
            val selectMoney = adapter?.selectMoney
            // With nothing selected, Confirm is ignored and the sheet stays open.
            if (selectMoney != null) {
                depositSelectListener.selectDeposit(selectMoney)
                dismiss()
            }
        }

        viewBind.tvCancel.clickWithTrigger {
            depositSelectListener.cancel()
            dismiss()
        }
    }
}
