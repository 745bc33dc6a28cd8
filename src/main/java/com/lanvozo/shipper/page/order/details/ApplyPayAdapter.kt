/*
 * Lists payable freight items, each with a check box, and collects the ids of the rows the user
 * selected. The caller sets orderType, orderState, freightUnit and payStateWithDaofu.
 * buildOrderType maps orderType to one of four categories, and isItemEnable uses that category and
 * the order state to decide which rows can be picked. needChangeOtherStatus marks the rows that
 * share one state in allChecked; every other row keeps its own state in checkedStatusMap. convert
 * and getEnableAndCheckedItem read the same two stores, so the returned ids match what the check
 * boxes show.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ApplyPayItem
import com.lanvozo.shipper.utils.toScale
import java.math.BigDecimal

/**
 * 付款申请
 */
class ApplyPayAdapter : BaseQuickAdapter<ApplyPayItem, BaseViewHolder>(R.layout.item_apply_price) {

    var allChecked: Boolean = false // 全选按钮的选中状态
    /**
     * These are the freightType values that follow allChecked instead of their own entry, and only
     * in category 4.
     */
    var payStateWithDaofu: List<Int>? = null
    var orderState = -1 // 代表没有数据
    var orderType = -1
    var freightUnit = -1
    /**
     * The map is keyed by freightType, so rows with the same freightType share one checked state.
     */
    val checkedStatusMap: MutableMap<Int, Boolean> = mutableMapOf()

    override fun convert(holder: BaseViewHolder, item: ApplyPayItem) {
        holder.setText(R.id.tv_name, item.freightName)
                .setText(R.id.tv_price, BigDecimal.valueOf(item.freightMoney).toScale(2).toPlainString())
        val checkBox = holder.getView<CheckBox>(R.id.cb_apply)
        checkBox.text = item.payStateName

        if (isItemEnable(item)) { // 表示可以选择, 选中状态再处理
            checkBox.isEnabled = true
            checkBox.isClickable = true
            checkBox.setButtonDrawable(R.drawable.selector_white_check)
            //防止监听后回环调用
            checkBox.setOnCheckedChangeListener(null)
            //默认设置选择状态
            checkBox.isChecked = if (needChangeOtherStatus(item)) {
                allChecked
            } else { // 且支持状态保留
                checkedStatusMap[item.freightType] ?: false
            }
            //状态改变回调方法
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                // 记录最新的状态
                if (needChangeOtherStatus(item)) { // 需要改变其他按钮的选中状态, 即都会变成统一
                    // Toggling any shared row flips allChecked and rebinds every row, so all
                    // shared rows show the new state. The equality check skips the refresh when
                    // the value is unchanged.
                    if (allChecked != isChecked) {
                        allChecked = isChecked
                        notifyDataSetChanged()
                    }
                } else { // 独立状态
                    checkedStatusMap[item.freightType] = isChecked
                }
            }
        } else { // 不可以选
            // The box stays enabled but not clickable, so it shows the no_select drawable instead
            // of a disabled look.
            checkBox.isEnabled = true //设置不可点击,就需要显示 noSelect 的图片
            checkBox.isClickable = false
            checkBox.setOnCheckedChangeListener(null)
            checkBox.setButtonDrawable(R.mipmap.no_select)
            checkBox.isChecked = false // 恢复初始状态
        }
    }

    private fun needChangeOtherStatus(item: ApplyPayItem): Boolean {
        return buildOrderType() == 4 && (payStateWithDaofu?.contains(item.freightType) ?: false) // 代表需要影响所有的 item 状态
    }

    /**
     * 将订单类型转化为对应的分类
     */
    fun buildOrderType(): Int {
        // For example, 21 maps to 1, 22 to 2, and 23 to 3. A value of -1, or any unlisted value,
        // maps to 4.
        return when (orderType) {
            11, 21, 24 -> 1
            12, 22 -> 2
            13, 23 -> 3
            else -> 4
        }
    }

    /**
     *  依据每个类型的订单状态显示不同的可点击的支付状态
     */
    private fun isItemEnable(item: ApplyPayItem): Boolean {
        // Only payer type 1 rows in pay state 0, 2 or 7 can ever be picked. The category checks
        // below can then block some of them.
        if (item.payerType == 1 && (item.payState == 0 || item.payState == 2 || item.payState == 7)) {
            when (buildOrderType()) {
                // In category 1 with state 2, only freightType 2 stays selectable.
                1 -> if (orderState == 2 && item.freightType != 2) return false
                4 -> {
                    val orderingStatus = 0..2
                    val waitUnloadStatus = 3..4
                    // Category 4 blocks every row in states 0 to 2. In states 3 and 4, freightType
                    // 42 needs freightUnit 3, and other rows need freightType 2 or 5. For example,
                    // state 3 with freightType 5 stays selectable.
                    if (orderState in orderingStatus
                            || (orderState in waitUnloadStatus
                            && if (item.freightType == 42) freightUnit != 3 else item.freightType != 2 && item.freightType != 5)
                    ) return false
                }
                else -> if (orderState == 2 // 现状其他运输中不可支付信息费
                    || orderState == 3 && (item.freightType == 3 || item.freightType == 4)
                ) return false
            }
            return (true)
        } else {
            return false
        }
    }

    /**
     * 获取全部可用且被选择的 item 的 id
     */
    fun getEnableAndCheckedItem(): List<String> {
        val selectedFreightIds = ArrayList<String>()
        // Reads the stored check state rather than the bound views, so rows not currently laid out
        // are still included in the result.
        data.forEach { item ->
            val checked = if (needChangeOtherStatus(item)) allChecked else (checkedStatusMap[item.freightType] ?: false)
            if (isItemEnable(item) && checked) {
                selectedFreightIds.add(item.id.toString())
            }
        }
        return selectedFreightIds
    }

}
