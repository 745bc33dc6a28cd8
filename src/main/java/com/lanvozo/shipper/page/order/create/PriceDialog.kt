/*
 * A bottom-sheet dialog for entering an order's freight price. It shows editable fee fields, a
 * fixed or percentage deduction, and in per-ton mode a ton price and a deduction reason. The
 * caller sets the public flags, config values, mPriceBean and callBack before the view is created,
 * because doAfterCreateView reads them to fill and show the fields. Pressing confirm validates the
 * inputs, packs them into a PriceBean, dismisses the dialog and hands the bean to callBack once.
 * In the percentage mode, text watchers keep the deduction amount equal to the driver freight
 * times the percentage.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.ShowName
import com.lanvozo.shipper.databinding.DialogPriceBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.trivial.SpaceItemDecoration
import com.lanvozo.shipper.utils.DecimalDigitsInputFilter
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.InputFilterMinMax
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.addFiled
import com.lanvozo.shipper.utils.clickWithTrigger
import com.jm.utilcodelibrary.NumberUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The constructor arguments are fixed for the dialog's life. computeByDun turns on the ton-price
 * row, the reason list and the extra confirm checks, and dunNumber is the weight that the ton
 * price is multiplied by.
 */
class PriceDialog(
    val jBaseActivity: JBaseActivity? = null,
    val computeByDun: Boolean = false,
    val dunNumber: Double = 0.0,
    val mcreateWholeVM: CreateWholeVM? = null
) : BaseBottomView() {

    /**
     * The binding is built from requireView(), so it can only be used once the view exists, that
     * is, from doAfterCreateView onward.
     */
    private val viewBind: DialogPriceBinding by FragmentViewBindingDelegate(
        this,
        { fragment: Fragment -> DialogPriceBinding.bind(fragment.requireView()) },
        null
    )

    /**
     * Stays null unless computeByDun is set, since only dunLogicDeal creates it; the confirm
     * handler checks for null before reading the selected reason.
     */
    private var reasonAdapter: MultipleAndMoreAdapter<ShowName>? = null

    /**
     * Called at most once: dealResult clears it after the first delivery.
     */
    var callBack: CallBack<PriceBean>? = null

    /**
     * A previous result used to prefill the fields; when it is null, the fields start blank and
     * the fixed deduction mode is chosen.
     */
    var mPriceBean: PriceBean? = null
    /**
     * When true, the information-fee group is hidden and input5 is cleared, whatever isShowInfoFee
     * says.
     */
    var hasBrokerShunting = false

    override fun doAfterCreateView() {
        viewBind.input1.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input1.addFiled(InputFilterMinMax(0.0, 100000.0))
        viewBind.input2.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input2.addFiled(InputFilterMinMax(0.0, 100000.0))
        viewBind.input3.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input3.addFiled(InputFilterMinMax(0.0, 100000.0))
        viewBind.input4.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input4.addFiled(InputFilterMinMax(0.0, 100000.0))
        viewBind.input5.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input5.addFiled(InputFilterMinMax(0.0, 100000.0))
        // The listener is registered before rgroup.check below, so a change of selection there
        // also sets the hint text.
        viewBind.rgroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbtn_0) {
                viewBind.tvHint.text = "出价包含司机运费和附加运费"
            } else {
                viewBind.tvHint.text = "出价仅是司机运费"
            }
        }
        if (title.isNotEmpty()) {
            viewBind.textView39.text = title
        }
        mPriceBean?.let {
            it.daofu?.let {
                // A saved amount of zero is shown as a blank field rather than "0"; the same rule
                // applies to the other fee fields below.
                viewBind.input1.setText(if (it.compareTo(0) == 0) "" else NumberUtils.stripTrailingZeros(it))
            }
            it.yufu?.let {
                viewBind.input2.setText(if (it.compareTo(0) == 0) "" else NumberUtils.stripTrailingZeros(it))
            }
            it.huidanfu?.let {
                viewBind.input3.setText(if (it.compareTo(0) == 0) "" else NumberUtils.stripTrailingZeros(it))
            }
            it.youka?.let {
                viewBind.input4.setText(if (it.compareTo(0) == 0) "" else NumberUtils.stripTrailingZeros(it))
            }

            it.flexibleAgentFee?.let {
                viewBind.input5.setText(if (it.compareTo(0) == 0) "" else NumberUtils.stripTrailingZeros(it))
            }
            it.chargebacksMoney?.let {
                viewBind.editChargebacks.setText(if (it.compareTo(0) == 0) "" else NumberUtils.stripTrailingZeros(it))

            }
            it.chargebacksProportion?.let {
                viewBind.editProportionChargebacks.setText(NumberUtils.stripTrailingZeros(it))
            }
            // Any saved position other than 0 restores the percentage mode, and the amount is then
            // recomputed from the restored fee fields and percentage rather than taken from the
            // saved amount.
            if (it.chargeBacksSelectPosition == 0) {
                checkFixationChargebacksOne()
            } else {
                checkFixationChargebacksTwo()
                computeChargebacksMoney()
            }
        } ?: {
            checkFixationChargebacksOne()
        }()

        viewBind.rgroup.check(if (mPriceBean != null && mPriceBean!!.isExtraFreight) R.id.rbtn_0 else R.id.rbtn_1)
        if (hasBrokerShunting) {
            viewBind.groupInformationFee.visibility = View.GONE
            viewBind.input5.setText("")
        } else {
            viewBind.groupInformationFee.visibility =
                if (isShowInfoFee) View.VISIBLE else View.GONE
        }
        // A hidden information fee is blanked so that confirm reads it as 0.0 and sends no stale
        // value.
        if (!(isShowInfoFee)) {
            viewBind.input5.setText("")
        }



        viewBind.btnSure.clickWithTrigger {
            //校验扣款

            val chargebTotal = viewBind.editChargebacks.text.toString().toDoubleOrNull() ?: 0.0
            // These two checks apply only in per-ton mode. With configChargeBacks null, the cap is
            // 500.0, so an amount of 600 is rejected here even though the input filter accepts up
            // to 500000.
            if (computeByDun) {
                if (chargebTotal > (configChargeBacks?.toDouble() ?: 500.0)) {
                    ToastUtils.showShort("扣款金额不可超${(configChargeBacks?.toDouble() ?: 500.0)}，请合理控制")
                    return@clickWithTrigger
                }

                if (getShippingPayable() <= 0) {
                    ToastUtils.showShort("司机运费必须大于0")
                    return@clickWithTrigger
                }
            }


            var agreeTotal = viewBind.input5.text.toString().toDoubleOrNull() ?: 0.0
            // huidanfu is null when the receipt fee is hidden. The position is 0 when the fixed
            // tab is selected and 1 otherwise, and the reason is the first selected item or "".
            val result = PriceBean(
                viewBind.input1.text.toString().toDoubleOrNull() ?: 0.0,
                viewBind.input2.text.toString().toDoubleOrNull() ?: 0.0,
                if (!(isShowHuidan)) null else (viewBind.input3.text.toString().toDoubleOrNull()
                    ?: 0.0),
                viewBind.input4.text.toString().toDoubleOrNull() ?: 0.0,
                viewBind.rbtn0.isChecked,
                agreeTotal,
                chargebTotal,
                if (viewBind.tvFixationChargebacks.isSelected) 0 else 1,
                null,
                viewBind.editDunPrice.text.toString().toDoubleOrNull() ?: 0.0,
                if (reasonAdapter != null && reasonAdapter!!.getSelectedList().isNotEmpty()) reasonAdapter!!.getSelectedList()[0].showText else ""
            )
            // chargebacksProportion is left null when the percentage field is blank.
            val str = viewBind.editProportionChargebacks.text.toString()
            if (str.isNotEmpty()) {
                result.chargebacksProportion = str.toDoubleOrNull() ?: 0.0
            }


            // The fees plus the information fee, minus the deduction, must equal dunTotalMoney.
            // For example, a ton price of 120.5 and a weight of 10 give 1205.0, and fees of 1000,
            // 200, 0, 55 and 0 with a deduction of 50 also sum to 1205. compareTo ignores scale,
            // so 1205.00 matches 1205.0.
            if (computeByDun && viewBind.editDunPrice.text.toString().isNotEmpty()) {
                // 费用项之和减去扣款须等于单价×重量
                val sum = BigDecimal.valueOf(result.daofu!!).add(BigDecimal.valueOf(result.yufu!!))
                    .add(BigDecimal.valueOf(result.huidanfu ?: 0.0))
                    .add(BigDecimal.valueOf(result.youka!!)).add(BigDecimal.valueOf(agreeTotal))
                    .subtract(BigDecimal.valueOf(chargebTotal))
                if (sum.compareTo(dunTotalMoney) == 0) {
                    dealResult(result)
                } else {
                    ToastUtils.showShort("费用项之和不等于单价X重量")
                }
            } else {
                dealResult(result)
            }


        }
        if (!(isShowHuidan)) {
            viewBind.input3.visibility = View.GONE
            viewBind.tv3Hint.visibility = View.GONE
        }
        if (!(isShowExtraFreight)) {
            viewBind.groupExtraFreight.visibility = View.GONE
        }
        viewBind.tvCancel.clickWithTrigger { dismiss() }
        viewBind.input1.requestFocus()
        viewBind.input1.setSelection(viewBind.input1.text?.length ?: 0)

        if (computeByDun) {
            viewBind.linearPriceByDun.visibility = View.VISIBLE
            viewBind.linearReason.visibility = View.VISIBLE
            dunLogicDeal()
        } else {
            viewBind.linearPriceByDun.visibility = View.GONE
            viewBind.linearReason.visibility = View.GONE
        }
    }

    /**
     * The dialog is dismissed before the callback runs, and the callback is cleared afterward so
     * later calls deliver nothing.
     */
    private fun dealResult(result: PriceBean) {

        dismiss()
        if (callBack != null) callBack!!.call(result)
        callBack = null
    }

    /**
     * isShowHuidan is also read on every fee total and on confirm; isShowInfoFee,
     * isShowExtraFreight and title are read only when the view is created.
     */
    var isShowHuidan = true
    var isShowInfoFee = false
    var isShowExtraFreight = true
    var title = ""
    /**
     * Runs only in per-ton mode. It expects a non-empty configChargeBacksReasons whenever
     * mPriceBean has no saved reason, because dataList[0] is preselected in that case.
     */
    private fun dunLogicDeal() {
        // Only input1 to input4 get the watcher, matching the fields that getShippingPayable adds
        // up; the information fee does not change the percentage deduction.
        bindEditTextTextWatcher(viewBind.input1)
        bindEditTextTextWatcher(viewBind.input2)
        bindEditTextTextWatcher(viewBind.input3)
        bindEditTextTextWatcher(viewBind.input4)


        var dataList = arrayListOf<ShowName>()
        configChargeBacksReasons.forEach {
            var showName = ShowName(it)
            showName.showText = it
            showName.checked = false
            showName.isSingleCheck = true
            dataList.add(showName)
        }

        // If the saved reason matches no configured text, no item is checked.
        if (mPriceBean != null && !mPriceBean!!.chargebacksReason.isNullOrEmpty()) {
            dataList.forEach {
                if (it.showText == mPriceBean!!.chargebacksReason) {
                    it.checked = true
                }
            }

        } else {
            dataList[0].checked = true
        }
        reasonAdapter =
            MultipleAndMoreAdapter<ShowName>(R.layout.item_bulk_rule_choose)


        reasonAdapter!!.calculateData(dataList.toMutableList())
        val dp10 = SizeUtils.dp2px(10f)
        viewBind.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                dp10,
                dp10
            )
        )
        viewBind.recyclerView.adapter = reasonAdapter

        viewBind.editDunPrice.addFiled(DecimalDigitsInputFilter(2))
        viewBind.editDunPrice.addFiled(InputFilterMinMax(0.0, 1000.0))
        // The watcher is attached before the saved ton price is restored below, so restoring also
        // fills dunTotalMoney and the total label.
        viewBind.editDunPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var str = viewBind.editDunPrice.text.toString()
                if (str.isEmpty()) {
                    viewBind.tvMoneyInfo.visibility = View.GONE
                    dunTotalMoney = BigDecimal("0")
                } else {
                    viewBind.tvMoneyInfo.visibility = View.VISIBLE
                    // The stored total stays unrounded, and only the label rounds it up to 2
                    // decimals. For example, 33.33 times 1.5 is 49.995, which the label shows as
                    // ¥50.00.
                    dunTotalMoney = str.toBigDecimal().multiply(BigDecimal.valueOf(dunNumber))
                    viewBind.tvMoneyInfo.text =
                        "重量：${dunNumber}吨，预估总运费：¥${
                            dunTotalMoney?.setScale(
                                2,
                                RoundingMode.UP
                            )
                        }"
                }
            }

        })

        if (mPriceBean != null && mPriceBean!!.priceByDunNum != null) {
            viewBind.editDunPrice.text = Editable.Factory.getInstance()
                .newEditable(
                    if (mPriceBean!!.priceByDunNum!!.compareTo(0) == 0) {
                        ""
                    } else {
                        NumberUtils.stripTrailingZeros(mPriceBean!!.priceByDunNum!!)
                    }
                )

        }

        viewBind.editChargebacks.addFiled(DecimalDigitsInputFilter(2))
        // The input filter allows up to 1000 times the configured cap; the real limit is enforced
        // on confirm.
        viewBind.editChargebacks.addFiled(InputFilterMinMax(0.0, (configChargeBacks?.toDouble() ?: 500.0) * 1000))
        viewBind.editProportionChargebacks.addFiled(DecimalDigitsInputFilter(2))

        // The percentage is limited to the range 0 to 100.
        viewBind.editProportionChargebacks.addFiled(
            InputFilterMinMax(
                0.0,
                100.0
            )
        )
        viewBind.tvFixationChargebacks.clickWithTrigger {
            checkFixationChargebacksOne()
        }
        // Switching to the percentage mode recomputes the amount from the existing percentage and
        // moves the cursor to the end; with no percentage, the amount is cleared.
        viewBind.linearProportionChargebacks.clickWithTrigger {
            checkFixationChargebacksTwo()
            val str = viewBind.editProportionChargebacks.text.toString()
            if (str.isNotEmpty()) {
                computeChargebacksMoney()
                //光标处理后移
                viewBind.editProportionChargebacks.setSelection(viewBind.editProportionChargebacks.text.toString().length)
            } else {
                viewBind.editChargebacks.setText(
                    Editable.Factory.getInstance()
                        .newEditable("")
                )
            }
        }

        // Recomputes on every edit. The field is hidden in fixed mode, so in practice edits come
        // only in percentage mode.
        viewBind.editProportionChargebacks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                computeChargebacksMoney()
            }

        })

    }

    /**
     * Stays null until the ton-price watcher first runs; an empty ton price sets it to zero.
     */
    private var dunTotalMoney: BigDecimal? = null // 运费
    /**
     * This is the upper limit for the deduction amount. When it is null, 500 is used.
     */
    var configChargeBacks: BigDecimal? = null // 扣款配置
    var configChargeBacksReasons: List<String> = arrayListOf()
    /**
     * The watcher recomputes only while the percentage tab is selected, so an amount typed by hand
     * in fixed mode is never overwritten.
     */
    private fun bindEditTextTextWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (viewBind.linearProportionChargebacks.isSelected) {
                    computeChargebacksMoney()
                }

            }

        })
    }


    /**
     * 计算并显示扣款金额
     */
    private fun computeChargebacksMoney() {
        // The amount is filled in only when the percentage is non-empty and non-zero and the
        // driver freight is not zero; otherwise the amount field is blanked.
        if (!viewBind.editProportionChargebacks.text.isNullOrEmpty() && viewBind.editProportionChargebacks.text.toString()
                .toBigDecimal().compareTo(BigDecimal.ZERO) != 0 && getShippingPayable() != 0.0
        ) {
            viewBind.editChargebacks.setText(
                Editable.Factory.getInstance()
                    .newEditable(computeChargebacks().toString())
            )
        } else {
            viewBind.editChargebacks.setText(
                Editable.Factory.getInstance()
                    .newEditable("")
            )
        }

    }


    /**
     * Fixed mode lets the user type the amount and hides the percentage input.
     * tvFixationChargebacks.isSelected decides the position sent on confirm. Switching modes
     * leaves any amount already shown in place.
     */
    private fun checkFixationChargebacksOne() {
        viewBind.tvFixationChargebacks.isSelected = true
        viewBind.editChargebacks.isFocusable = true
        viewBind.editChargebacks.isFocusableInTouchMode = true
        viewBind.linearProportionChargebacks.isSelected = false
        viewBind.linearProportionChargebacks.setBackgroundResource(R.drawable.shape_line_stroke_radius_5)
        viewBind.tvProportionChargebacks.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_black_333
            )
        )
        viewBind.tvFixationChargebacks.setBackgroundResource(R.drawable.shape_stroke_radius_5_ff9b00)
        viewBind.tvFixationChargebacks.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_ff9b00
            )
        )
        viewBind.editProportionChargebacks.visibility = View.GONE
        viewBind.tvUnitProportionChargebacks.visibility = View.GONE
    }


    /**
     * Percentage mode makes the amount field non-focusable, so it only shows computed values. The
     * watchers read the linearProportionChargebacks selection flag set here. The keyboard is also
     * opened on the percentage field.
     */
    private fun checkFixationChargebacksTwo() {
        viewBind.tvFixationChargebacks.isSelected = false
        viewBind.editChargebacks.isFocusable = false
        viewBind.editChargebacks.isFocusableInTouchMode = false
        viewBind.linearProportionChargebacks.isSelected = true
        viewBind.tvFixationChargebacks.setBackgroundResource(R.drawable.shape_line_stroke_radius_5)
        viewBind.tvFixationChargebacks.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_black_333
            )
        )
        viewBind.linearProportionChargebacks.setBackgroundResource(R.drawable.shape_stroke_radius_5_ff9b00)
        viewBind.tvProportionChargebacks.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_ff9b00
            )
        )
        viewBind.editProportionChargebacks.visibility = View.VISIBLE
        viewBind.tvUnitProportionChargebacks.visibility = View.VISIBLE

        viewBind.editProportionChargebacks.requestFocus()
        UtilsKeyBoard.openKeybord(viewBind.editProportionChargebacks)
    }

    /**
     *  司机运费=提货费+预付运费+回单费+油卡金额
     */
    private fun getShippingPayable() = (viewBind.input1.text.toString().toDoubleOrNull() ?: 0.0) +
            (viewBind.input2.text.toString().toDoubleOrNull() ?: 0.0) +
            (viewBind.input4.text.toString().toDoubleOrNull() ?: 0.0) +
            (if (!(isShowHuidan)) 0.0 else (viewBind.input3.text.toString().toDoubleOrNull() ?: 0.0))

    /**
     * 计算的比例百分比的扣款
     */
    private fun computeChargebacks(): BigDecimal {
        // BigDecimal(double) keeps the exact binary value of the sum; the final rounding to 2
        // places absorbs the tiny error.
        val bigDecimal1 = BigDecimal(getShippingPayable())
        val bigDecimal2 = viewBind.editProportionChargebacks.text.toString().toBigDecimal()
        val bigDecimal3 = BigDecimal("100")
        // Dividing by 100 always ends, so divide needs no rounding mode. Scale mode 4 is
        // ROUND_HALF_UP: with freight 1255 and 4 percent, 1255 × 4 / 100 gives 50.20.
        val bigDecimal4 = bigDecimal1.multiply(bigDecimal2).divide(bigDecimal3).setScale(2, 4)
        return bigDecimal4
    }

    override fun getLayoutId() = R.layout.dialog_price

    /**
     * The grid must use a GridLayoutManager, because getItemOffsets casts to it.
     */
    class GridSpaceItemDecoration(private val horizontal: Int = 20, private val vertical: Int = 20) :
        SpaceItemDecoration(horizontal, vertical) {


        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val layoutManager = parent.layoutManager
            val gridLayoutManager = layoutManager as GridLayoutManager
            val spanCount = gridLayoutManager.spanCount
            val itemPosition = parent.getChildLayoutPosition(view)
            // 表示是第几行(第几组)
            val childGroupPosition =
                gridLayoutManager.spanSizeLookup
                    .getSpanGroupIndex(itemPosition, spanCount)
            // 表示在组的位置
            val childPositionInGroup =
                (gridLayoutManager.spanSizeLookup
                    .getSpanIndex(itemPosition, spanCount)+1)%spanCount

            // The first item gets no offsets, items after the first row get a left and a top gap,
            // and the other first-row items get only a left gap. With 3 spans, item 3 opens row 1
            // and still gets both gaps. The outRect[a, b, c] = d form calls Rect.set(left, top,
            // right, bottom).
            if (itemPosition == 0) {
                // 表示是第一个(表示左上元素上方不需要设置)
                outRect[0, 0, 0] = 0
            } else if (childGroupPosition>0) {
                // 表示是第一行, 之外的位置
                outRect[horizontal, vertical, 0] = 0
            } else {
                outRect[horizontal, 0, 0] = 0
            }
        }


    }

    /**
     * A blank field is sent as 0.0 and shown blank again when the bean is used to reopen the
     * dialog.
     */
    data class PriceBean(
        var daofu: Double?,//提货费
        var yufu: Double?,//预付运费
        var huidanfu: Double?,//回单费
        var youka: Double?,//油卡
        var isExtraFreight: Boolean, //true 出价包含司机运费和附加运费 false 出价仅是司机运费
        var flexibleAgentFee: Double?,//信息费
        var chargebacksMoney: Double?,//扣款
        var chargeBacksSelectPosition: Int = 0, //扣款选择，0是固定扣款，1是比例计算扣款
        var chargebacksProportion: Double? = null,//比例百分比的扣款
        var priceByDunNum: Double? = null, //吨单价
        var chargebacksReason: String? = null //扣款原因
    )
}
