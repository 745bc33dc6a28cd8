/*
 * Edits a bulk-order price in a bottom dialog. It fills six amount inputs, an agent label, a
 * chargeback field and three choice grids from mPriceBean. When the user confirms, it packs their
 * edits into a new BulkPrice and passes it to callBack. Callers must set mPriceBean, bulkType,
 * isShowHuidan and configChargeBacksReasons before the view is created, because doAfterCreateView
 * and initGrid read them only once. A Flutter picker page can replace the agent and returns its
 * choice through onActivityResult, and GridSpaceItemDecoration spaces the cells of all three
 * grids.
 */
package com.lanvozo.shipper.page.order.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.ShowName
import com.lanvozo.shipper.databinding.DialogInfoPriceBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.flutterdelegate.SelectDriverDelegate
import com.lanvozo.shipper.page.trivial.SpaceItemDecoration
import com.lanvozo.shipper.utils.DecimalDigitsInputFilter
import com.lanvozo.shipper.utils.InputFilterMinMax
import com.lanvozo.shipper.utils.addFiled
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.jm.shipper.JMFlutterActivity

class InfoPriceDialog: BaseBottomView() {

    /**
     * initGrid builds these adapters and backResult reads them; from each, backResult keeps only
     * the first selected entry.
     */
    private var wayAdapter: MultipleAndMoreAdapter<ShowName>? = null
    private var unitAdapter: MultipleAndMoreAdapter<ShowName>? = null
    private var reasonAdapter: MultipleAndMoreAdapter<ShowName>? = null

    var mPriceBean: BulkPrice? = null
    /**
     * Starts as mPriceBean's agent and is replaced by the picker result, so the submitted agent
     * can differ from mPriceBean.agent.
     */
    var agent: DriverBean? = null

    private val viewBind: DialogInfoPriceBinding by viewBinding()

    var callBack  : CallBack<BulkPrice>? = null
    var bulkType: BulkType? = null
    var isShowHuidan = true
    /**
     * Each string becomes one single-check reason entry; with an empty list the reason grid stays
     * empty and backResult sends "" as the reason.
     */
    var configChargeBacksReasons: List<String> = ArrayList()

    override fun doAfterCreateView() {
        agent = mPriceBean?.agent
        // All six amount inputs get the same pair of filters, DecimalDigitsInputFilter(2) and
        // InputFilterMinMax(0.0, 100000.0).
        viewBind.input1.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input1.addFiled(InputFilterMinMax(0.0,100000.0))
        viewBind.input2.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input2.addFiled(InputFilterMinMax(0.0,100000.0))

        viewBind.input3.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input3.addFiled(InputFilterMinMax(0.0,100000.0))
        viewBind.input4.addFiled(DecimalDigitsInputFilter(2))
        viewBind.input4.addFiled(InputFilterMinMax(0.0,100000.0))
        viewBind.inputSurePay.addFiled(DecimalDigitsInputFilter(2))
        viewBind.inputSurePay.addFiled(InputFilterMinMax(0.0,100000.0))
        viewBind.inputInfoPrice.addFiled(DecimalDigitsInputFilter(2))
        viewBind.inputInfoPrice.addFiled(InputFilterMinMax(0.0,100000.0))
        // Uses the unit text from bulkType's title, or the default unit text when bulkType or its
        // title is null.
        viewBind.tvUnit.text = bulkType?.title ?: "元/吨"
        // One flag controls both groupHuidan and linear01, so they always show or hide together.
        viewBind.groupHuidan.visibility = if (isShowHuidan) View.VISIBLE else View.GONE
        viewBind.linear01.visibility = if (isShowHuidan) View.VISIBLE else View.GONE
        mPriceBean?.apply {
            // 初始输入值
            unitPrice?.let {
                viewBind.input1.setText(it)
            }
            prepaidPrice?.let {
                viewBind.input2.setText(it)
            }
            oilPrice?.let {
                viewBind.input4.setText(it)
            }
            receiptPrice?.let {
                viewBind.input3.setText(it)
            }
            infoPrice?.let {
                viewBind.inputInfoPrice.setText(it)
            }
            agent?.let {
                viewBind.tvSelectP.text = it.realname + "/" + it.phone
            }
            surePay?.let {
                viewBind.inputSurePay.setText(it)
            }
            chargebacksMoney?.let {
                viewBind.editChargebacks.setText(it)
            }
        }
        viewBind.tvSelectP.clickWithTrigger {
            startSelectDrivers()
        }
        viewBind.btnSure.clickWithTrigger {
            if (backResult())dismiss() }
        viewBind.tvCancel.clickWithTrigger { dismiss() }
        // The dialog always opens with option 0 selected, so input4 (oil price) starts out
        // editable.
        viewBind.tvAdditionalFreight1.isSelected = false
        viewBind.tvAdditionalFreight0.isSelected = true
        // Choosing option 1 clears input4, dims its label to 0.3 alpha, makes it unfocusable and
        // hides the keyboard. backResult then sends an empty oil price with flag 1.
        viewBind.tvAdditionalFreight1.clickWithTrigger {
            if (!viewBind.tvAdditionalFreight1.isSelected) {
                viewBind.tvAdditionalFreight1.isSelected = true
                viewBind.tvAdditionalFreight0.isSelected = false
                viewBind.textView47.alpha = 0.3f
                viewBind.input4.setText("")
                viewBind.input4.isFocusable = false
                viewBind.input4.isFocusableInTouchMode = false
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(viewBind.input4.windowToken, 0)
            }
        }
        // Choosing option 0 makes input4 focusable again and restores full alpha, but the text
        // cleared earlier does not come back.
        viewBind.tvAdditionalFreight0.clickWithTrigger {
            if (!viewBind.tvAdditionalFreight0.isSelected) {
                viewBind.tvAdditionalFreight1.isSelected = false
                viewBind.tvAdditionalFreight0.isSelected = true
                viewBind.textView47.alpha = 1f
                viewBind.input4.isFocusable = true
                viewBind.input4.isFocusableInTouchMode = true
            }
        }
        initGrid()
        // Focuses the unit price input and puts the cursor after any prefilled text.
        viewBind.input1.apply{
            requestFocus()
            setSelection(text?.toString()?.length ?:0)
        }
    }

    private fun initGrid() {
        // Each entry's id is the rule type as a string, which backResult turns back into an Int
        // with toInt. An entry starts checked when its type equals mPriceBean's calculateWay type.
        val wayDatas = BulkLimitRules.payRules().map {
            ShowName(it.type.toString()).apply {
                showText=it.text
                checked = mPriceBean?.calculateWay?.type == it.type
            }
        }
        wayAdapter = MultipleAndMoreAdapter<ShowName>(R.layout.item_bulk_rule_choose).apply {
            // A blank entry goes in front of the pay rules; for example, two rules become three
            // cells with the first one empty.
            calculateData(wayDatas.toMutableList().apply {
                add(0, ShowName(""))
            })
        }
        // bulkType 1 drops unit rule type 2, bulkType 2 drops type 1, and any other or null
        // bulkType keeps every unit rule.
        val unitDatas = BulkLimitRules.unitRules().filter {
            when (bulkType?.type) {
                1 -> it.type != 2
                2 -> it.type != 1
                else -> true
            }
        }
            .map {
                ShowName(it.type.toString()).apply {
                    showText = it.text
                    checked = mPriceBean?.infoUnit?.type == it.type
                }
            }.toMutableList()
        // Adds blank entries at the front until there are three. For example, two units get one
        // leading blank, so the real units fill the later positions.
        if (unitDatas.size < 3) {
            val diff = 3 - unitDatas.size
            repeat(diff) {
                unitDatas.add(0, ShowName(""))
            }
        }
        unitAdapter = MultipleAndMoreAdapter<ShowName>(R.layout.item_bulk_rule_choose).apply {
            calculateData(unitDatas.toMutableList())
        }
        val spacing = SizeUtils.dp2px(10f)
        viewBind.wayContent.addItemDecoration(
            GridSpaceItemDecoration(
                spacing,
                spacing
            )
        )
        viewBind.priceContent.addItemDecoration(
            GridSpaceItemDecoration(
                spacing,
                spacing
            )
        )
        viewBind.wayContent.adapter = wayAdapter
        viewBind.priceContent.adapter = unitAdapter
        // Reason entries are single-check and all start unchecked; the block below picks which one
        // is checked.
        val reasonDatas = configChargeBacksReasons.map {
            ShowName(it).apply {
                showText = it
                checked = false
                isSingleCheck = true
            }
        }

        // With no stored reason, the first configured reason is preselected. Otherwise only an
        // entry whose text equals the stored reason is checked, so a stored reason missing from
        // the list leaves nothing checked.
        if (mPriceBean?.chargebacksReason.isNullOrEmpty()) {
            reasonDatas.firstOrNull()?.checked = true
        } else {
            reasonDatas.forEach {
                it.checked = it.showText == mPriceBean?.chargebacksReason
            }
        }
        reasonAdapter = MultipleAndMoreAdapter<ShowName>(R.layout.item_bulk_rule_choose).apply {
            calculateData(reasonDatas.toMutableList())
        }
        // Passing hasLeftBorder as false gives the first reason cell zero offsets.
        viewBind.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                spacing,
                spacing,
                false
            )
        )
        viewBind.recyclerView.adapter = reasonAdapter
    }

    /**
     * Returns false only when the unit price is empty, and the confirm handler then keeps the
     * dialog open. Otherwise it calls callBack if one is set and returns true, and the handler
     * dismisses the dialog. The other fields may go out as empty strings.
     */
    private fun backResult():Boolean {
        if (viewBind.input1.text.toString().isEmpty()){
            ToastUtils.showShort("请输入运费单价")
            return false
        }
        // The reason is the text of the first selected entry, or "" when nothing is selected or
        // the adapter is null.
        val infoReason = reasonAdapter?.let {
            if (it.getSelectedList().isEmpty()){
                ""
            }else{
                it.getSelectedList()[0].showText
            }
        }?: ""
        // The fixed argument order maps input4 to the oil price and input3 to the receipt price,
        // matching how they were filled at start. The chosen pay rule and unit are rebuilt from
        // the checked grid entries, whose id holds the rule type.
        callBack?.call(
            BulkPrice(
                viewBind.input1.text?.toString(),
                viewBind.input2.text?.toString(),
                viewBind.input4.text?.toString(),
                viewBind.input3.text?.toString(),
                wayAdapter?.getSelectedList()?.firstOrNull()?.let { BulkRule(it.showText, it.id.toInt()) },
                unitAdapter?.getSelectedList()?.firstOrNull()?.let { BulkRule(it.showText, it.id.toInt()) },
                viewBind.inputInfoPrice.text?.toString(),
                agent,
                viewBind.inputSurePay.text?.toString(),
                if (viewBind.tvAdditionalFreight1.isSelected) 1 else 0,
                viewBind.editChargebacks.text.toString(),
                infoReason
            )
        )
        return true
    }

    /**
     * Passes the current agent, if any, under "selectDriver" and sets isSelectAgent to true, then
     * starts the picker route with request code 1.
     */
    private fun startSelectDrivers() {
        val paramMap = Bundle()
        agent?.let {
            paramMap.putParcelable("selectDriver", it)
        }
        paramMap.putBoolean("isSelectAgent", true)
        val builder = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/select_agent_page")  //name: 自定义路由
            .addAttachParam(paramMap)
            .addActivityDelegate(SelectDriverDelegate::class.java)
        startActivityForResult(builder.build(requireContext()), 1)
    }

    /**
     * Any RESULT_OK result is handled as the picker's, whatever the requestCode. It reads the
     * DriverBean under "selectDriver" and updates the agent label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            agent = data!!.getParcelableExtra<DriverBean>("selectDriver")!!
            viewBind.tvSelectP.text = "${agent?.realname}/${agent?.phone}"
        }
    }

    /**
     * @param horizontal 宫格之间的间隔
     * @param hasLeftBorder 第一个item是否有border
     */
    class GridSpaceItemDecoration(
        private val horizontal: Int = 20,
        private val vertical: Int = 20,
        val hasLeftBorder: Boolean = true
    ) :
        SpaceItemDecoration(horizontal, vertical) {
        /**
         * Gives each cell a left gap of horizontal and, from the second grid row onward, a top gap
         * of vertical. For example, with both set to 10dp in px, a second-row cell gets 10 on the
         * left and top, and a first-row cell gets only the left 10.
         */
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // The cast requires every RecyclerView that uses this decoration to have a
            // GridLayoutManager.
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            val pos = parent.getChildLayoutPosition(view)
            // The span group index is the cell's row, counted from 0.
            val spanGroupIndex: Int =
                layoutManager.spanSizeLookup.getSpanGroupIndex(pos, spanCount)
            val rightSpan: Int =
                (layoutManager.spanSizeLookup.getSpanIndex(pos, spanCount) + 1) % spanCount
            // With hasLeftBorder false, position 0 gets no offset at all, whatever its row.
            if (!hasLeftBorder && pos == 0) {
                outRect.set(0, 0, 0, 0)
            } else if (spanGroupIndex > 0) {
                outRect.set(horizontal, vertical, 0, 0)
            } else {
                // The index-set operator here has the same effect as set(horizontal, 0, 0, 0), so
                // first-row cells get no top gap.
                outRect[horizontal, 0, 0] = 0
            }
        }
    }

    /**
     * Layout inflated for this dialog, from which viewBind's fields come.
     */
    override fun getLayoutId(): Int = R.layout.dialog_info_price
}
