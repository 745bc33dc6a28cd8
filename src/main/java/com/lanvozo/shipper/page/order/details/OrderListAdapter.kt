/*
 * Binds OrderItem rows for a BaseQuickAdapter list: convert uses the full-order layout when
 * zeroLoadOrderNumber is null or empty and the reduced layout otherwise, then layoutBottomButton
 * builds and places up to three action buttons. Button lists come from buildWholeOrderButton,
 * which branches on state, on the category from orderType and on mButtonPermission; the list is
 * then relabelled, reordered and styled by buttonStyle, and the tip and confirmation rows decide
 * whether the action bar shows. The adapter also keeps a multi-selection in selectData, capped at
 * 100 items, and reports its size to itemSelectListener after each change. setButtonPermission,
 * setAgentHeadLogoMap and the selection methods all call notifyDataSetChanged, since rows read
 * that shared state while binding.
 */
package com.lanvozo.shipper.page.order.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.SourceAgentHead
import com.lanvozo.shipper.customview.BaoJiaLayoutManager
import com.lanvozo.shipper.customview.SubSpanType
import com.lanvozo.shipper.customview.SuperSubSpan
import com.lanvozo.shipper.utils.toScale
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * itemSelectListener is optional. When it is null, fillWholeOrderInfo never shows the selection
 * indicator. When it is set, it receives the new selection size after each change made by the
 * selection methods, but not when addSelectData turns away an item because the cap is reached.
 */
class OrderListAdapter(val itemSelectListener: DataItemSelectListener? = null) : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_order_list) {

    /**
     * When this is non-null, permission codes are looked up in its buttonPermission. While it is
     * null, some gated buttons are still added (UPDATE_PRICE, BULK_UPDATE_PRICE,
     * NORMAL_UPDATE_PRICE and the state-1 CANCEL_ORDER). Others, such as ASSIGN_DRIVER, RE_ASSIGN,
     * BULK_PUSH_DRIVER, CONFIRM_DEPARTURE and APPLY_TO_PAY, appear only with a non-null object
     * that contains their code.
     */
    private var mButtonPermission: ButtonPermission? = null
    fun setButtonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
        mButtonPermission = buttonPermission
        // Buttons are computed at bind time from this field, so every row is rebound to pick up
        // the new permissions.
        notifyDataSetChanged()
    }


    init {
        // Taps on these views go to the adapter's child-click listener. For the three action
        // slots, layoutBottomButton stores the ButtonAction shown in each view's tag.
        // tvSelectedItemState is the selection indicator whose selected flag fillWholeOrderInfo
        // sets from selectData.
        addChildClickViewIds(
            R.id.tv_action1,
            R.id.tv_action2,
            R.id.tv_action3,
            R.id.ll_bottom_agent,
            R.id.ll_order_agent_info,
            R.id.tvAppealButton,
            R.id.tvSelectedItemState,
            R.id.tvConfirmButton
        )
    }

    /**
     * 选中的数据源
     */
    val selectData = mutableListOf<OrderItem>()

    /**
     * showTimerStr parses end times with this pattern, in the default locale and time zone; a
     * string in any other shape raises ParseException there, and the exception is caught.
     */
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Runs on each bind. A row with a non-empty zeroLoadOrderNumber takes the reduced path and any
     * other row takes the full one; both then go through the same button layout.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        if (item.zeroLoadOrderNumber.isNullOrEmpty()) {
            fillWholeOrderInfo(holder, item)
        } else {
            fillTrivialOrderInfo(holder, item)
        }
        layoutBottomButton(holder, item)
    }

    /**
     * Builds the action list for the row and adjusts it for the order category and the
     * pending-state rules. It then fills the right-aligned slots tv_action1 to tv_action3. Finally
     * the cancel, freight-edit and shipper-confirm flags decide which of tv_tips, llShipperConfirm
     * and ll_actions is visible.
     */
    private fun layoutBottomButton(holder: BaseViewHolder, item: OrderItem) {
        var buttons = if (item.zeroLoadOrderNumber.isNullOrEmpty()) {
            buildWholeOrderButton(item)
        } else {
            buildTrivialOrderButton(item)
        }
        // Purchase orders (orderType 1, raw types 11 and 21) never show ANOTHER_ORDER. filterNot
        // builds a new list, and toMutableList keeps it mutable for the clear and addAll calls
        // further down.
        if (orderType(item.type) == 1) {
            buttons = buttons.filterNot {
                it.type == ButtonAction.ANOTHER_ORDER.type
            }.toMutableList()
        }

        // For bulk orders, the push button's label depends on whether drivers have already been
        // pushed. The label is written onto the ButtonAction value itself rather than the view, so
        // both branches assign it.
        if (orderType(item.type) == 4){
            buttons.forEach {
                if (it.type == ButtonAction.BULK_PUSH_DRIVER.type){
                    if (!item.bulkPushDriver.isNullOrEmpty()){
                        it.text = "修改推送"
                    }else{
                        it.text = "推送司机"
                    }
                }
            }
        }


        // A pending goods-source order (orderType 2, state 1) whose performance bond has a
        // non-empty deadTime replaces every built button with exactly CALL_DRIVER and
        // ANOTHER_ORDER. buttonStyle highlights CALL_DRIVER under the same condition.
        if (orderType(item.type) == 2 && item.state == 1 && item.performanceBond != null && !item.performanceBond?.deadTime.isNullOrEmpty()) {
            val tempButtons = mutableListOf<ButtonAction>();
            tempButtons.add(ButtonAction.CALL_DRIVER)
            tempButtons.add(ButtonAction.ANOTHER_ORDER)
            buttons.clear()
            buttons.addAll(tempButtons)
        } else if (orderType(item.type) == 2 && item.state == 1) {
            buttons.forEach {
                if (it.type == ButtonAction.UPDATE_PRICE.type) {
                    if (item.freightTotal.isNullOrEmpty()) {
                        it.text = "填写出价"
                    } else {
                        it.text = "修改出价"
                    }
                }
            }
            val updatePriceBtn = buttons.firstOrNull {
                it.type == ButtonAction.UPDATE_PRICE.type
            }
            // The reordered sequence is built in a copy and then written back into the same list
            // object, so the slot layout below reads the updated order from buttons.
            val temBtnList = mutableListOf<ButtonAction>()
            temBtnList.addAll(buttons)
            updatePriceBtn?.let {
                temBtnList.remove(it)
                temBtnList.add(0, it)
            }
            buttons.clear()
            buttons.addAll(temBtnList)
        } else {
           // Every remaining case uses the quote-editing label for UPDATE_PRICE. It is written on
           // each bind, just as the pending goods-source branch writes its own labels.
           buttons.forEach {
                if (it.type == ButtonAction.UPDATE_PRICE.type) {
                    it.text = "修改报价"
                }
            }

        }

        // An empty list hides both the divider and the action container. The flag checks at the
        // end of this method may still change ll_actions.
        if (buttons.isEmpty()) {
            holder.setGone(R.id.line_actions, true)
                .setGone(R.id.ll_actions, true)
        } else {
            holder.setGone(R.id.line_actions, false)
                .setGone(R.id.ll_actions, false)
            // Slots fill from the right: one button uses tv_action3, two use tv_action2 and
            // tv_action3, and three use every slot in list order. No case exists above three,
            // because buildWholeOrderButton caps its list at three and the steps above only filter
            // it, reorder it or replace it with two entries.
            when (buttons.size) {
                1 -> {
                    holder.setGone(R.id.tv_action1, true)
                        .setGone(R.id.tv_action2, true)
                        .setGone(R.id.tv_action3, false)
                    val action1 = holder.getView<TextView>(R.id.tv_action3)
                    action1.text = buttons[0].text
                    // The tag carries the ButtonAction itself, which a child-click handler can
                    // read back from the tapped slot.
                    action1.tag = buttons[0]
                    // The style depends on both the action and the row state, so it is applied per
                    // slot after the text is set.
                    buttonStyle(item, buttons[0], action1)
                }
                2 -> {
                    holder.setGone(R.id.tv_action1, true)
                        .setGone(R.id.tv_action2, false)
                        .setGone(R.id.tv_action3, false)

                    val action1 = holder.getView<TextView>(R.id.tv_action2)
                    action1.text = buttons[0].text
                    action1.tag = buttons[0]
                    buttonStyle(item, buttons[0], action1)
                    val action2 = holder.getView<TextView>(R.id.tv_action3)
                    action2.text = buttons[1].text
                    action2.tag = buttons[1]
                    buttonStyle(item, buttons[1], action2)
                }
                3 -> {
                    holder.setGone(R.id.tv_action1, false)
                        .setGone(R.id.tv_action2, false)
                        .setGone(R.id.tv_action3, false)

                    val action1 = holder.getView<TextView>(R.id.tv_action1)
                    action1.text = buttons[0].text
                    action1.tag = buttons[0]
                    buttonStyle(item, buttons[0], action1)
                    val action2 = holder.getView<TextView>(R.id.tv_action2)
                    action2.text = buttons[1].text
                    action2.tag = buttons[1]
                    buttonStyle(item, buttons[1], action2)
                    val action3 = holder.getView<TextView>(R.id.tv_action3)
                    action3.text = buttons[2].text
                    action3.tag = buttons[2]
                    buttonStyle(item, buttons[2], action3)
                }
            }
        }
        // Row flags are checked in a fixed order and the first match wins. A pending cancellation
        // keeps the action bar visible. A freight edit waiting on the driver (1) or on the broker
        // (4) shows a tip instead of the actions. editState 5 outside state 6 shows the
        // shipper-confirm block. Example: cancelState 1 together with freightEditState 1 still
        // shows the actions, because the cancellation test comes first.
        if (item.cancelState == 1) {
            holder.setGone(R.id.tv_tips, true)
                .setGone(R.id.llShipperConfirm, true)
                .setGone(R.id.ll_actions, false)
        } else if (item.freightEditState == 1) {
            holder
                .setGone(R.id.tv_tips, false)
                .setText(R.id.tv_tips, "您修改了信息，待司机确认")
                .setGone(R.id.llShipperConfirm, true)
                .setGone(R.id.ll_actions, true)
        } else if (item.freightEditState == 4) {
            holder
                .setGone(R.id.tv_tips, false)
                .setText(R.id.tv_tips, "待经纪人确认修改运费")
                .setGone(R.id.llShipperConfirm, true)
                .setGone(R.id.ll_actions, true)
        } else if (item.state != 6 && item.editState == 5) {
            holder.setGone(R.id.tv_tips, true)
                .setGone(R.id.llShipperConfirm, false)
                .setGone(R.id.ll_actions, true)
        } else {
            // With no flag set, only the button count matters: ll_actions is hidden exactly when
            // the list is empty, which matches the earlier setGone.
            holder.setGone(R.id.tv_tips, true)
                .setGone(R.id.llShipperConfirm, true)
                .setGone(R.id.ll_actions, buttons.isEmpty())

        }

    }

    /**
     * Membership uses OrderItem's equals, the same test fillWholeOrderInfo uses when it marks the
     * selection indicator.
     */
    fun hasCurrentData(orderItem: OrderItem): Boolean {
        return selectData.contains(orderItem)
    }

    fun addSelectData(orderItem: OrderItem) {
        // The cap allows exactly 100 entries. Adding the 101st shows a toast and returns before
        // the listener call and the rebind, so the selection and the UI stay unchanged.
        if (selectData.size == 100) {
            ToastUtils.showLong("批量申请最多仅可申请100条")
            return
        }
        selectData.add(orderItem)
        itemSelectListener?.itemSelect(selectData.size)
        notifyDataSetChanged()
    }

    fun removeSelectData(orderItem: OrderItem) {
        // Removes the first equal entry. If nothing matches, the list stays as it was, but the
        // listener call and the rebind still run.
        selectData.remove(orderItem)
        itemSelectListener?.itemSelect(selectData.size)
        notifyDataSetChanged()
    }

    /**
     * Replaces the selection rather than merging into it. Beyond 100 items, only the first 100 in
     * list order are kept; for example, 150 items leave positions 0 to 99 selected and show the
     * limit toast.
     */
    fun addAllList(orderItems: List<OrderItem>) {
        selectData.clear()
        if (orderItems.size > 100) {
            ToastUtils.showLong("批量申请最多仅可申请100条")
            selectData.addAll(orderItems.subList(0, 100))
        } else {
            selectData.addAll(orderItems)
        }
        itemSelectListener?.itemSelect(selectData.size)
        notifyDataSetChanged()
    }

    /**
     * Keeps only the selected items whose number appears in keepOrderNumbers. Example: selected
     * numbers A, B and C with keepOrderNumbers [B] removes A and C. The items to drop are
     * collected first, so selectData is not modified while it is being iterated.
     */
    fun removeByOtherNumber(keepOrderNumbers: List<String>) {
        val itemsToRemove = selectData.filterNot {
            keepOrderNumbers.contains(it.number)
        }
        itemsToRemove.forEach {
            selectData.remove(it)
        }
        itemSelectListener?.itemSelect(selectData.size)
        notifyDataSetChanged()
    }

    /**
     * Clears the selection and still reports the new size, 0, to the listener before rebinding.
     */
    fun removeAll() {
        selectData.clear()
        itemSelectListener?.itemSelect(selectData.size)
        notifyDataSetChanged()
    }

    /**
     * Fills every section of a full-order row: selection indicator, agent avatars, header, route
     * with times, price, price status, cargo and vehicle line, driver, broker and collection rows,
     * pushed drivers, risk appeal and cargo type. Some views are written more than once and the
     * later write wins; for example, tv_car_info is filled and then hidden by the bulk state-1
     * block at the end.
     */
    private fun fillWholeOrderInfo(holder: BaseViewHolder, item: OrderItem) {
        val tvSelectedItemState = holder.getView<TextView>(R.id.tvSelectedItemState)
        tvSelectedItemState.isSelected = selectData.contains(item)

        // The indicator is shown only for states 3, 4 and 5, and only when a listener was passed
        // in; its selected flag is set in every case.
        if ((item.state == 3 || item.state == 4 || item.state == 5) && itemSelectListener != null) {
            tvSelectedItemState.visibility = View.VISIBLE
        } else {
            tvSelectedItemState.visibility = View.GONE
        }
        //已接单逻辑
        var sourceAgentHead: SourceAgentHead? = null
        // Avatars come from agentHeadMap, keyed by order number. A null map or a missing number
        // leaves sourceAgentHead null and hides the strip.
        if (agentHeadMap != null && agentHeadMap!!.containsKey(item.number)) {
            sourceAgentHead = agentHeadMap!![item.number]
        }
        val headUrlList = sourceAgentHead?.agentUrlList
        // The strip shows when there are avatar URLs, except for assigned orders
        // (transportCapabilitySource 10) whose agentState is 12. sourceAgentHead is non-null
        // whenever headUrlList is, because the list was read from it.
        if (!headUrlList.isNullOrEmpty() && !(item.transportCapabilitySource == 10 && item.agentState == 12)) {
            holder.setGone(R.id.ll_bottom_agent, false)
                .setText(R.id.tv_agent_num,  "已收到" + sourceAgentHead!!.count+ "个经纪人电话")
            val rcHead = holder.getView<RecyclerView>(R.id.agent_heads)
            // Each bind that shows the strip sets a new layout manager and a new
            // DriverPriceHeadAdapter on the nested list, so the avatars always come from this
            // row's headUrlList.
            val baoJiaLayoutManager = BaoJiaLayoutManager()
            rcHead.layoutManager = baoJiaLayoutManager
            rcHead.adapter = DriverPriceHeadAdapter(headUrlList)
        } else {
            holder.setGone(R.id.ll_bottom_agent, true)
        }
        // Header prefix precedence: assigned orders (source 10) come first, then raw type 42 in
        // state 1, otherwise typeDesc; the number is appended in every case. Status precedence: a
        // closed type-42 source (openState 2) comes first, then agentStateDesc for assigned
        // orders, then the in-progress text for pending type 42, otherwise stateDesc.
        holder.setGone(R.id.tv_start_tag, true)
            .setGone(R.id.tv_end_tag, true)
            .setText(
                R.id.tv_number,
                // 货源
                (if (item.transportCapabilitySource == 10) {
                    "指派:"
                } else if (item.type == 42 && item.state == 1) {
                    "货源码"
                } else {
                    item.typeDesc
                }) + item.number
            )
            .setText(
                R.id.tv_status,
                if (item.type == 42 && item.openState == 2) {
                    "已关闭"
                } else if (item.transportCapabilitySource == 10) {
                    item.agentStateDesc
                } else if (item.type == 42 && item.state == 1) {
                    "进行中"
                } else {
                    item.stateDesc
                }
            )
        // The address is bold, 16sp and black. When departureTime is positive, the time follows
        // after two spaces and SuperSubSpan CENTER covers exactly its characters. Example: a
        // 5-character address and a 12-character time give a length of 19, with spans 0..5 on the
        // address and 7..19 on the time. With departureTime 0, the time span is empty at 7..7.
        val startString = SpannableStringBuilder()
            .append(item.departureAddress)
        val star = if (item.departureTime > 0) TimeUtils.millis2String(item.departureTime, "MM月dd日 HH:mm") else ""
        startString.append("  ")
            .append(star)
        startString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            item.departureAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        startString.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(16f)),
            0,
            item.departureAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        startString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
            0,
            item.departureAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        startString.setSpan(
            SuperSubSpan(SubSpanType.CENTER),
            startString.length - star.length,
            startString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_start_address, startString)
        val endString = SpannableStringBuilder()
            .append(item.arrivalAddress)
        // The arrival text is built the same way as the departure text, with its own date pattern.
        // An arrivalTime of 0 or less leaves only the address followed by two spaces.
        val end = if (item.arrivalTime > 0) TimeUtils.millis2String(item.arrivalTime, "MM月dd号 HH:mm") else ""
        endString.append("  ")
            .append(end)
        endString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            item.arrivalAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        endString.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(16f)),
            0,
            item.arrivalAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        endString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
            0,
            item.arrivalAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        endString.setSpan(
            SuperSubSpan(SubSpanType.CENTER),
            endString.length - end.length,
            endString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_arrive_address, endString)
        //报价逻辑
        if (item.state == 1 && item.type == 42) {
            holder.setGone(
                R.id.tv_price,
                item.bulkPrice.isEmpty()
            )
                .setText(R.id.tv_price, item.bulkPrice)
                .setText(
                    R.id.tv_price_unit, if (item.bulkPrice.isEmpty()) {
                        "暂无报价"
                    } else {
                        item.bulkPriceUnitStr
                    }
                )
                .setGone(R.id.tv_price_unit, false)
        } else if (item.freightTotal.isNotEmpty()) {
            holder.setGone(R.id.tv_price, false)
                .setText(R.id.tv_price, toScale(BigDecimal(item.freightTotal), 2).toPlainString())
                .setText(R.id.tv_price_unit, "元")
                .setGone(R.id.tv_price_unit, false)
            // When desensitizationServiceMoney is 1, the amount is masked and the unit hidden,
            // overriding the values set just above.
            if (item.desensitizationServiceMoney == 1) {
                holder.setText(R.id.tv_price, "**")
                    .setGone(R.id.tv_price_unit, true)
            } else {
                holder.setGone(R.id.tv_price_unit, false)
            }
        } else {
            holder.setGone(R.id.tv_price, true)
                .setText(R.id.tv_price_unit, "暂无报价")
                .setGone(R.id.tv_price_unit, false)
        }
        //运费提醒/运费报价方式
        if (orderType(item.type) == 2 && item.state == 1) {
            if (item.bargainingMethod != null && item.bargainingMethod == 10) {
                // 抢单一口价
                holder.getView<TextView>(R.id.tv_price_status).let {
                    it.text = "抢单一口价"
                    it.visibility = View.VISIBLE
                    it.textSize = 13f
                    it.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                    it.background = null
                }
            } else if (item.bargainingMethod != null && item.bargainingMethod == 11) {
                // 线上议价
                holder.getView<TextView>(R.id.tv_price_status).let {
                    it.text = "线上议价"
                    it.visibility = View.VISIBLE
                    it.textSize = 13f
                    it.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                    it.background = null
                }
            }
        } else {
            holder.setText(
                R.id.tv_price_status,
                item.paymentReminder
            )
                .setGone(R.id.tv_price_status, item.paymentReminder.isNullOrEmpty())
        }

        //与车有关货物详情
        val cargoInfo = StringBuilder()
        if(orderType(item.type) == 2  && item.state == 1){
            // 车货匹配说明
            if (!item.cargoName.isNullOrEmpty()){
                cargoInfo.append(item.cargoName)
            }
            if (compareNumberNullOrEmptyOrZero(item.weight) && compareNumberNullOrEmptyOrZero(item.volume)){
                // 装载量
            }else if(compareNumberNullOrEmptyOrZero(item.volume)){
                cargoInfo.append(if (cargoInfo.isEmpty()) "" else " | ").append(
                    "${item.weight}吨"
                )
            }else if(compareNumberNullOrEmptyOrZero(item.weight)){
                cargoInfo.append(if (cargoInfo.isEmpty()) "" else " | ").append(
                    "${item.volume}方"
                )
            }else{
                cargoInfo.append(if (cargoInfo.isEmpty()) "" else " | ").append(
                    "${item.weight}吨"
                ).append("${item.volume}方")
            }
            //车型车长
            if (!item.vehicleType.isNullOrEmpty()){
                cargoInfo.append(if (cargoInfo.isEmpty()) "" else " | ")
                cargoInfo.append(item.vehicleType)
            }
            // The length follows the type with no separator; it gets its own " | " only when there
            // is no type.
            if (!item.vehicleLength.isNullOrEmpty()){
                if(item.vehicleType.isNullOrEmpty()){
                    cargoInfo.append(if (cargoInfo.isEmpty()) "" else " | ")
                    cargoInfo.append(item.vehicleLength)
                }else{
                    cargoInfo.append(item.vehicleLength)
                }
            }

        }else {
            // Other rows start with vehicleType or the unrestricted-vehicle text, so this line is
            // never empty here, and add the length after two spaces. The line is then hidden for
            // empty-vehicle orders (orderType 3) and for any state other than 1.
            if (!item.vehicleType.isNullOrEmpty()){
                cargoInfo.append(item.vehicleType)
            }else{
                cargoInfo.append("不限车型")
            }
            if (!item.vehicleLength.isNullOrEmpty()){
                cargoInfo.append(if (cargoInfo.isEmpty()) "" else "  ").append(
                    "${item.vehicleLength}"
                )
            }

        }
        //显示车辆信息
        holder.setText(R.id.tv_car_info, cargoInfo.toString())
            .setGone(R.id.tv_car_info, cargoInfo.isEmpty() || orderType(item.type) == 3 || item.state != 1)
        //司机信息
        val carInfo = StringBuilder()
        // The driver line joins name and car number with " | ". When both are empty, both this
        // line and the whole ll_person_info block are hidden.
        if (!item.driverName.isNullOrEmpty()) {
            carInfo.append(item.driverName)
        }
        if (!item.carNumber.isNullOrEmpty()) {
            carInfo.append(if (carInfo.isEmpty()) "" else " | ")
                .append(item.carNumber)
        }
        holder.setText(
            R.id.tv_driver_info,
            carInfo.toString()
        )
            .setGone(R.id.tv_driver_info, carInfo.isEmpty())
        //显示信息费/柔性经纪人名称
        //有柔性经纪人的优先展示柔性经纪人信息，都没有不展示整行
        var economicName: String? = if (!item.informationAgentName.isNullOrEmpty())"${item.informationAgentName}"else ""
        // A flexible agent name takes priority over the information agent name. With neither,
        // economicName is empty and linearEconomic is hidden.
        if (item.flexibleAgentName != null &&!item.flexibleAgentName.isNullOrEmpty()) {
            economicName ="${item.flexibleAgentName}"
        }

        // The collection row shows takeDriverName, or an empty string when that is null or empty,
        // which hides ll_collection.
        var collectionName = if (item.takeDriverName.isNullOrEmpty()){ "" }else{
            "${item.takeDriverName}"
        }
        // For pending type-42 rows with takeType 2, takeDriverName moves to the broker row and the
        // collection row is hidden.
        if (item.state == 1 && item.type == 42 && item.takeType == 2){
            // 如果是竞卖，则显示转单人位置
            economicName = item.takeDriverName
             collectionName = ""
        }
        holder
            .setText(R.id.tv_economic_name, economicName)
            .setGone(R.id.linearEconomic, economicName.isNullOrEmpty())
        //显示装卸货人名称
        holder
            .setText(R.id.tv_collection_name, collectionName)
            .setGone(R.id.ll_collection,collectionName.isNullOrEmpty() )
        // 未接单时，不显示司机名称
        holder.setGone(R.id.ll_person_info, carInfo.isEmpty())
            //经纪人描述
            .setGone(R.id.ll_order_agent_info, item.agentInfo == null)
            .setText(R.id.tv_agent_name, "经纪人 ${item.agentInfo?.agentName}")
        //显示推送司机
        if (item.type ==42 && !item.bulkPushDriver.isNullOrEmpty()){
            // The push-driver row shows only for type 42 with at least one pushed driver. One
            // driver gives realName/carNumber; more drivers give a count with the unit character,
            // where the digits and the unit get separate ForegroundColorSpans.
            holder.getView<LinearLayout>(R.id.linearPushDriver).visibility = View.VISIBLE
            if (item.bulkPushDriver.size ==1){
                holder.getView<TextView>(R.id.tvDriverMsg).text = "${item.bulkPushDriver[0].realName}/${item.bulkPushDriver[0].carNumber}"
            }else{
                val driverNum = "${item.bulkPushDriver.size}位"
                val spannableString= SpannableStringBuilder(driverNum)
                // driverNum.length - 1 splits off the final unit character. For example, 12
                // drivers give a 3-character string, so 0..2 gets the first span and 2..3 the
                // second.
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#4A7BEE")),0,driverNum.length-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),driverNum.length-1,driverNum.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.getView<TextView>(R.id.tvDriverMsg).text = spannableString
            }
        }else{
            holder.getView<LinearLayout>(R.id.linearPushDriver).visibility = View.GONE
        }
        //显示订单风险申诉流程
        if (item.approveAppeal != null && item.approveAppeal ==20){
            holder.getView<TextView>(R.id.tvAppealButton).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.linearAppeal).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvAppealContent).text = "被判定为高风险订单，不可申诉。"
        }else{
            holder.getView<TextView>(R.id.tvAppealButton).visibility = View.VISIBLE
            when(item.errorState){
                2->{
                    holder.getView<TextView>(R.id.tvAppealButton).text = "申诉"
                    holder.getView<LinearLayout>(R.id.linearAppeal).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tvAppealContent).text = "被判定为风险单，请尽快申诉，点击“申诉”查看原因"
                }
                12->{
                    holder.getView<LinearLayout>(R.id.linearAppeal).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tvAppealButton).text = "申诉中"
                    holder.getView<TextView>(R.id.tvAppealContent).text = "被判定为风险单，请尽快申诉，点击“申诉”查看原因"
                }
                11->{
                    holder.getView<TextView>(R.id.tvAppealButton).text = "申诉失败"
                    holder.getView<LinearLayout>(R.id.linearAppeal).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tvAppealContent).text = "被判定为风险单，请尽快申诉，点击“申诉失败”查看原因"
                }
                else ->{
                    holder.getView<LinearLayout>(R.id.linearAppeal).visibility = View.GONE
                }

            }
        }
        //显示货源的货物类型
        if (item.state == 1 && orderType(item.type) == 4){
            //隐藏货物说明
            holder.getView<TextView>(R.id.tv_car_info).visibility = View.GONE
            //显示货物类型
            if (!item.cargoName.isNullOrEmpty()){
                // In state-1 bulk rows, tv_car_info has just been hidden even though it was filled
                // above, and the cargo name moves to linear_type_name. Rows without a cargo name,
                // and every other row, hide that block.
                holder.getView<LinearLayout>(R.id.linear_type_name).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_car_type_name).text = "货物种类: ${item.cargoName}"
            }else{
                holder.getView<LinearLayout>(R.id.linear_type_name).visibility = View.GONE
            }
        }else{
            holder.getView<LinearLayout>(R.id.linear_type_name).visibility = View.GONE
        }
    }

    /**
     * Writes the time left until timerStr as minutes and seconds, padded to two digits below 10,
     * but only into a view whose tag equals timerStr; a view tagged with anything else is left
     * alone. Example: 125 seconds left gives "02" and "05"; 3605 seconds gives "60" and "05".
     */
    private fun showTimerStr(tvMinute: TextView, tvMillis: TextView, timerStr: String) {
        try {
            val endDate = simpleDateFormat.parse(timerStr)
            val currentTime = System.currentTimeMillis()
            val serverTime = endDate.time
            // Integer division truncates to whole seconds. Minutes are not capped at 59, so values
            // above 99 print in full.
            val time = (serverTime - currentTime) / 1000
            if (timerStr == tvMinute.tag) {
                tvMinute.text = if (time / 60 > 9) "${time / 60}" else "0${time / 60}"
            }

            if (timerStr == tvMillis.tag) {
                tvMillis.text = if (time % 60 > 9) "${time % 60}" else "0${time % 60}"
            }
        } catch (e: ParseException) {

        }

    }

    // 为空、无法解析或等于0时返回true
    private fun compareNumberNullOrEmptyOrZero(orderNumber: String?): Boolean {
        // Examples: "0.00" parses to 0.0 and "abc" falls back to 0.0, so both give true; "1.5"
        // gives false. The weight and volume branches in fillWholeOrderInfo depend on this, so "0"
        // counts as absent there.
        return orderNumber.isNullOrEmpty() || (orderNumber?.toDoubleOrNull() ?: 0.0) == 0.0
    }

    /**
     * Reduced row for orders that carry a zeroLoadOrderNumber. It hides the person and bottom
     * blocks, shows that number as the header, and maps state to a status label: 4 collecting, 6
     * in transit, 7 completed, 8 to 10 cancelled, and every other value pending payment.
     */
    private fun fillTrivialOrderInfo(holder: BaseViewHolder, item: OrderItem) {
        holder.setGone(R.id.ll_person_info, true)
            .setGone(R.id.ll_bottom, true)
            .setText(
                R.id.tv_number,
                item.zeroLoadOrderNumber
            )
            .setText(
                R.id.tv_status, when (item.state) {
                    //待付款0
                    0 -> "待付款"
                    //待确认1
                    1 -> "待付款"
                    //待发车2
                    2 -> "待付款"
                    //待到达3
                    3 -> "待付款"
                    //待接收4
                    4 -> "揽收中"
                    //待仓库确认5
                    5 -> "待付款"
                    //待出库6
                    6 -> "运输中"
                    //已完成采购单7
                    7 -> "已完成"
                    //未开票取消 已开票取消 已取消
                    8, 9, 10 -> "已取消"
                    else -> "待付款"
                }
            )

        // firstOrNull() gives null when orderLineModels is null or an empty list.
        holder.setText(R.id.tv_start_address, item.orderLineModels?.firstOrNull()?.fromCity)
            .setText(R.id.tv_arrive_address, item.orderLineModels?.firstOrNull()?.toCity)

        // Same two-decimal freight display as the full row, but without masking.
        if (item.freightTotal.isNotEmpty()) {
            holder.setGone(R.id.tv_price, false)
                .setText(R.id.tv_price, toScale(BigDecimal(item.freightTotal), 2).toPlainString())
                .setText(R.id.tv_price_unit, "元")
        } else {
            holder.setGone(R.id.tv_price, true)
                .setText(R.id.tv_price_unit, "暂无报价")
        }
        //运费提醒
        holder.setText(
            R.id.tv_price_status, item.receivableStateDesc
        )
            .setGone(R.id.tv_price_status, item.receivableStateDesc.isNullOrEmpty())

        // Joins cargo name, weight with kg, volume with 方 and item.number with 件 using "/",
        // skipping empty parts. For example, name N, weight 20 and no volume give "N/20kg/"
        // followed by the number and 件.
        val cargoInfo = StringBuilder()
        if (!item.cargoName.isNullOrEmpty()) {
            cargoInfo.append(item.cargoName)
        }
        if (!item.weight.isNullOrEmpty()) {
            cargoInfo.append(if (cargoInfo.isEmpty()) "" else "/")
                .append(item.weight)
                .append("kg")
        }
        if (!item.volume.isNullOrEmpty()) {
            cargoInfo.append(if (cargoInfo.isEmpty()) "" else "/")
                .append(item.volume)
                .append("方")
        }
        if (!item.number.isNullOrEmpty()) {
            cargoInfo.append(if (cargoInfo.isEmpty()) "" else "/")
                .append(item.number)
                .append("件")
        }
        holder.setText(R.id.tv_car_info, cargoInfo.toString())
            .setGone(R.id.tv_car_info, cargoInfo.isEmpty())
    }


    /**
     * Builds the raw action list for a full order. It switches on state (1 to 6; any other state
     * adds nothing) and then on orderType, with most entries gated by permission codes. Afterwards
     * it drops APPLY_TO_PAY when showApplyPaymentButton is 2, inserts NORMAL_UPDATE_PRICE when
     * editFreightButton is 1, replaces everything with REVOKE and CONTACT_SERVICE on a pending
     * cancellation, and caps the result at three.
     */
    private fun buildWholeOrderButton(item: OrderItem): MutableList<ButtonAction> {
        val buttons = mutableListOf<ButtonAction>()
        when (item.state) {
            //待接单
            1 -> {
                // Pending purchase orders get no buttons from this switch.
                when (orderType(item.type)) {
                    // 采购单
                    1 -> {
                    }
                    // 货源
                    2 -> {
                        // Assigned goods sources (transportCapabilitySource 10) branch on
                        // agentState 11, 12 or 13; any other agentState adds nothing here.
                        if (item.transportCapabilitySource == 10) {
                            when (item.agentState) {
                                //待转单 11
                                11 -> {
                                    buttons.add(ButtonAction.ASSIGN_AGENT)
                                    if (mButtonPermission!=null){
                                        if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                                            buttons.add(ButtonAction.UPDATE_PRICE)
                                        }
                                    }else{
                                        buttons.add(ButtonAction.UPDATE_PRICE)
                                    }

                                    buttons.add(ButtonAction.ANOTHER_ORDER)
                                }
                                //待接单 12
                                12 -> {
                                    if (mButtonPermission!=null){
                                        if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                                            buttons.add(ButtonAction.UPDATE_PRICE)
                                        }
                                    }else{
                                        buttons.add(ButtonAction.UPDATE_PRICE)
                                    }
                                    buttons.add(ButtonAction.RE_ASSIGN_AGENT)
                                    buttons.add(ButtonAction.ANOTHER_ORDER)
                                }
                                //已接单 13
                                13 -> {
                                    if (mButtonPermission!=null){
                                        if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                                            buttons.add(ButtonAction.UPDATE_PRICE)
                                        }
                                    }else{
                                        buttons.add(ButtonAction.UPDATE_PRICE)
                                    }
                                    buttons.add(ButtonAction.ANOTHER_ORDER)
                                }
                            }
                            //次卖关闭转单后，不显示重新指派的按钮
                            if (item.type == 13 || item.type == 23) {
                                buttons.remove(ButtonAction.RE_ASSIGN)
                            }
                        } else {
                            // Unassigned goods sources: ASSIGN_DRIVER needs a permission object
                            // that contains its code, while CANCEL_ORDER and UPDATE_PRICE are also
                            // added when no permission object is set.
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_assignDriver_qd")){
                                    buttons.add(ButtonAction.ASSIGN_DRIVER)
                                }
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_cancelCargoSource")){
                                    buttons.add(ButtonAction.CANCEL_ORDER)
                                }
                            }else{
                                buttons.add(ButtonAction.CANCEL_ORDER)
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                                    buttons.add(ButtonAction.UPDATE_PRICE)
                                }
                            }else{
                                buttons.add(ButtonAction.UPDATE_PRICE)
                            }
                            buttons.add(
                                ButtonAction.ANOTHER_ORDER
                            )
                        }
                    }
                    // 空车单
                    3 -> {
                        // Empty-vehicle orders use the same defaults: UPDATE_PRICE and
                        // CANCEL_ORDER appear without a permission object, while RE_ASSIGN appears
                        // only with one that contains its code.
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                                buttons.add(ButtonAction.UPDATE_PRICE)
                            }
                        }else{
                            buttons.add(ButtonAction.UPDATE_PRICE)
                        }
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_assignDriver_qd")){
                                buttons.add(ButtonAction.RE_ASSIGN)
                            }
                        }
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("cargoSourceManage_cancelCargoSource")){
                                buttons.add(ButtonAction.CANCEL_ORDER)
                            }
                        }else{
                            buttons.add(ButtonAction.CANCEL_ORDER)
                        }
                        buttons.add(ButtonAction.ANOTHER_ORDER)
                        if (item.transportCapabilitySource == 10 && (item.type == 13 || item.type == 23)) {
                            buttons.remove(ButtonAction.RE_ASSIGN)
                        }
                    }
                    // 大宗采购
                    4 -> {
                        // Bulk orders: BULK_ANOTHER_ORDER is always added and BULK_UPDATE_PRICE is
                        // also added without a permission object. The push and source-code buttons
                        // need their codes.
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("sourceCodeDispatch_modifyCargoSource")){
                                buttons.add(ButtonAction.BULK_UPDATE_PRICE)
                            }
                        }else{
                            buttons.add(ButtonAction.BULK_UPDATE_PRICE)
                        }
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("sourceCodeDispatch_assignDriver")){
                                buttons.add(ButtonAction.BULK_PUSH_DRIVER)
                            }
                        }
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("sourceCodeDispatch_sourceCode")){
                                buttons.add(ButtonAction.BULK_VIEW_SOURCE_CODE)
                            }
                        }
                        buttons.add(ButtonAction.BULK_ANOTHER_ORDER)
                        // A closed source (openState 2) discards that list and offers at most
                        // BULK_OPEN_SOURCE, gated on the cancel-source code. Without a permission
                        // object, the list ends up empty.
                        if (item.state == 1 && item.openState == 2){
                            buttons.clear()
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("sourceCodeDispatch_cancelCargoSource")){
                                    buttons.add(ButtonAction.BULK_OPEN_SOURCE)
                                }
                            }
                        }
                    }
                }
            }

            //待确认
            2 -> {
                // While a cancellation is pending, goods sources and empty-vehicle orders list
                // REVOKE, ANOTHER_ORDER and CONTACT_SERVICE. The cancelState override near the end
                // reduces every such list to REVOKE and CONTACT_SERVICE.
                if (item.cancelState == 1) {
                    if (orderType(item.type) == 2 ||orderType(item.type) == 3) {
                        buttons.add(ButtonAction.REVOKE)
                        buttons.add(ButtonAction.ANOTHER_ORDER)
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }
                } else {
                    when (orderType(item.type)) {
                        // 采购单
                        1 -> {
                            // loadState 2 gives DEPARTURE_LOADING, which buttonStyle disables and
                            // tints with text_black_999. Otherwise CONFIRM_DEPARTURE appears when
                            // the confirm-loading code is present.
                            if (item.loadState == 2) {
                                buttons.add(ButtonAction.DEPARTURE_LOADING)
                            } else {
                                if (mButtonPermission!=null){
                                    if (mButtonPermission!!.buttonPermission.contains("orderManage_confirmLoading")){
                                        buttons.add(ButtonAction.CONFIRM_DEPARTURE)
                                    }
                                }
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                    buttons.add(ButtonAction.APPLY_TO_PAY)
                                }
                            }
                            buttons.add(ButtonAction.CONTACT_SERVICE)
                        }
                        // 货源、空车单
                        2, 3 -> {
                            if (item.loadState == 2) {
                                buttons.add(ButtonAction.DEPARTURE_LOADING)
                            } else {
                                if (mButtonPermission!=null){
                                    if (mButtonPermission!!.buttonPermission.contains("orderManage_confirmLoading")){
                                        buttons.add(ButtonAction.CONFIRM_DEPARTURE)
                                    }
                                }
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_cancelOrder")){
                                    buttons.add(ButtonAction.CANCEL_ORDER)
                                }
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                    buttons.add(ButtonAction.APPLY_TO_PAY)
                                }
                            }

                            buttons.add(ButtonAction.ANOTHER_ORDER)
                            buttons.add(ButtonAction.CONTACT_SERVICE)
                        }
                        // 大宗采购
                        4 -> {
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_confirmLoading")){
                                    buttons.add(ButtonAction.CONFIRM_DEPARTURE)
                                }
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_cancelOrder")){
                                    buttons.add(ButtonAction.CANCEL_ORDER)
                                }
                            }
                            buttons.add(ButtonAction.BULK_ANOTHER_ORDER)
                            buttons.add(ButtonAction.CONTACT_SERVICE)
                        }
                    }
                }
            }

            //待到达
            3 -> {
                // Pending cancellations in this state are handled the same way as in state 2.
                if (item.cancelState == 1) {
                    if (orderType(item.type) == 2 || orderType(item.type) == 3) {
                        buttons.add(ButtonAction.REVOKE)
                        buttons.add(ButtonAction.ANOTHER_ORDER)
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }
                } else {
                    when (orderType(item.type)) {
                        // 采购单
                        1 -> {
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_confirmUnloading")){
                                    buttons.add(ButtonAction.CONFIRM_ARRIVAL)
                                }
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                    buttons.add(ButtonAction.APPLY_TO_PAY)
                                }
                            }
                            buttons.add(ButtonAction.CONTACT_SERVICE)
                        }
                        // 货源、空车单
                        2, 3 -> {
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_confirmUnloading")){
                                    buttons.add(ButtonAction.CONFIRM_ARRIVAL)
                                }
                            }
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                    buttons.add(ButtonAction.APPLY_TO_PAY)
                                }
                            }
                            buttons.add(ButtonAction.ANOTHER_ORDER)
                            buttons.add(ButtonAction.CONTACT_SERVICE)
                        }
                        // 大宗采购
                        4 -> {
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_confirmUnloading")){
                                    buttons.add(ButtonAction.CONFIRM_ARRIVAL)
                                }
                            }
                            // VIEW_SCALE_LIST is added without a permission check, and in state 3
                            // buttonStyle highlights it alongside CONFIRM_ARRIVAL.
                            buttons.add(ButtonAction.VIEW_SCALE_LIST)
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                    buttons.add(ButtonAction.APPLY_TO_PAY)
                                }
                            }
                            buttons.add(ButtonAction.BULK_ANOTHER_ORDER)
                            buttons.add(ButtonAction.CONTACT_SERVICE)
                        }
                    }
                }

            }

            //待接收
            4 -> {
                when (orderType(item.type)) {
                    // 采购单
                    1 -> {
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_auditReceipt")){
                                buttons.add(ButtonAction.CONFIRM_RECEIPT)
                            }
                        }
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                buttons.add(ButtonAction.APPLY_TO_PAY)
                            }
                        }
                        // receiptState 0 offers the upload action; any other value offers the view
                        // action.
                        buttons.add(
                            if (item.receiptState == 0) {
                                ButtonAction.UPLOAD_RECEIPT
                            } else {
                                ButtonAction.VIEW_RECEIPT
                            }
                        )
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }
                    // 货源、空车单
                    2, 3 -> {
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_auditReceipt")){
                                buttons.add(ButtonAction.CONFIRM_RECEIPT)
                            }
                        }
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                buttons.add(ButtonAction.APPLY_TO_PAY)
                            }
                        }
                        buttons.add(ButtonAction.ANOTHER_ORDER)
                        if (orderType(item.type) == 3) {
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_cancelOrder")){
                                    buttons.add(ButtonAction.CANCEL_ORDER)
                                }
                            }
                        }
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }
                    // 大宗采购
                    4 -> {
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_auditReceipt")){
                                buttons.add(ButtonAction.CONFIRM_RECEIPT)
                            }
                        }
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                buttons.add(ButtonAction.APPLY_TO_PAY)
                            }
                        }
                        buttons.add(ButtonAction.BULK_ANOTHER_ORDER)
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_cancelOrder")){
                                buttons.add(ButtonAction.CANCEL_ORDER)
                            }
                        }
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }

                }
            }

            //待仓库确认
            5 -> {
                when (orderType(item.type)) {
                    // 采购单
                    1 -> {
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                buttons.add(ButtonAction.APPLY_TO_PAY)
                            }
                        }
                        // evaluateButton 1 picks VIEW_EVALUATION; any other value picks
                        // EVALUATION.
                        if (item.evaluateButton == 1) {
                            buttons.add(
                                ButtonAction.VIEW_EVALUATION
                            )
                        } else {
                            buttons.add(ButtonAction.EVALUATION)
                        }
                        buttons.add(ButtonAction.VIEW_RECEIPT)
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }
                    // 货源、空车单
                    2, 3 -> {
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                buttons.add(ButtonAction.APPLY_TO_PAY)
                            }
                        }
                        buttons.add(ButtonAction.VIEW_RECEIPT)
                        if (item.evaluateButton == 1) {
                            buttons.add(
                                ButtonAction.VIEW_EVALUATION
                            )
                        } else {
                            buttons.add(ButtonAction.EVALUATION)
                        }
                        buttons.add(ButtonAction.ANOTHER_ORDER)
                        if (orderType(item.type) == 3) {
                            if (mButtonPermission!=null){
                                if (mButtonPermission!!.buttonPermission.contains("orderManage_cancelOrder")){
                                    buttons.add(ButtonAction.CANCEL_ORDER)
                                }
                            }
                        }
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }
                    // 大宗采购
                    4 -> {
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_applyPayFreight")){
                                buttons.add(ButtonAction.APPLY_TO_PAY)
                            }
                        }
                        buttons.add(ButtonAction.VIEW_SCALE_LIST)
                        buttons.add(ButtonAction.VIEW_RECEIPT)
                        if (item.evaluateButton == 1) {
                            buttons.add(
                                ButtonAction.VIEW_EVALUATION
                            )
                        } else {
                            buttons.add(ButtonAction.EVALUATION)
                        }
                        buttons.add(ButtonAction.BULK_ANOTHER_ORDER)
                        if (mButtonPermission!=null){
                            if (mButtonPermission!!.buttonPermission.contains("orderManage_cancelOrder")){
                                buttons.add(ButtonAction.CANCEL_ORDER)
                            }
                        }
                        buttons.add(ButtonAction.CONTACT_SERVICE)
                    }
                }

            }

            //待出库
            6 -> {
                when (orderType(item.type)) {
                    // 采购单
                    1 -> {
                    }
                    // 货源、空车单
                    2, 3 -> {
                        buttons.add(ButtonAction.ANOTHER_ORDER)
                    }
                    // 大宗采购
                    4 -> {
                        buttons.add(ButtonAction.BULK_ANOTHER_ORDER)
                    }
                }
                // State 6 adds CONTACT_SERVICE for every category, after the category-specific
                // re-order button.
                buttons.add(
                    ButtonAction.CONTACT_SERVICE
                )
            }

        }
        // showApplyPaymentButton 2 removes APPLY_TO_PAY, whichever branch added it.
        if (item.showApplyPaymentButton == 2) {
            buttons.remove(ButtonAction.APPLY_TO_PAY)
        }
        if (item.editFreightButton == 1) {
            // NORMAL_UPDATE_PRICE uses the modify-source code in state 1 and the
            // edit-order-freight code in other states; with no permission object it is always
            // inserted. With three or more buttons it goes to index 2: for example, A, B, C, D
            // becomes A, B, NORMAL_UPDATE_PRICE, C, D, which the cap trims to A, B,
            // NORMAL_UPDATE_PRICE when none of them is CANCEL_ORDER.
            if (item.state == 1) {
                // 待接单 货源、空车单有“修改运费”的按钮
                if (mButtonPermission == null || mButtonPermission!!.buttonPermission.contains("cargoSourceManage_modifyCargoSource")){
                    if (buttons.size >= 3) {
                        buttons.add(2, ButtonAction.NORMAL_UPDATE_PRICE)
                    } else {
                        // With fewer than three buttons the new one goes just before the last, so
                        // a trailing CONTACT_SERVICE stays last. On an empty list it goes at index 0.
                        buttons.add((buttons.size - 1).coerceAtLeast(0), ButtonAction.NORMAL_UPDATE_PRICE)
                    }
                }

            } else {
                if (mButtonPermission == null || mButtonPermission!!.buttonPermission.contains("orderManage_orderInfo_editOrderFreight")){
                    if (buttons.size >= 3) {
                        buttons.add(2, ButtonAction.NORMAL_UPDATE_PRICE)
                    } else {
                        buttons.add((buttons.size - 1).coerceAtLeast(0), ButtonAction.NORMAL_UPDATE_PRICE)
                    }
                }

            }
        }
        // A pending cancellation overrides everything above, including NORMAL_UPDATE_PRICE, in
        // every category and state.
        if (item.cancelState == 1 ) {
            buttons.clear()
            buttons.add(ButtonAction.REVOKE)
            buttons.add(ButtonAction.CONTACT_SERVICE)
        }
        // Once there are three or more buttons, CANCEL_ORDER is the first one dropped, and then
        // anything past index 2 is cut. Example: CONFIRM_DEPARTURE, CANCEL_ORDER, APPLY_TO_PAY,
        // ANOTHER_ORDER, CONTACT_SERVICE becomes CONFIRM_DEPARTURE, APPLY_TO_PAY, ANOTHER_ORDER.
        // Exactly three buttons without CANCEL_ORDER are returned unchanged.
        if (buttons.size >= 3) {
            buttons.remove(ButtonAction.CANCEL_ORDER)
            if (buttons.size > 3) {
                // subList returns a view backed by buttons, so the clear and addAll calls in
                // layoutBottomButton act on this three-element window.
                return buttons.subList(0, 3)
            }
        }
        return buttons
    }


    /**
     * Reduced orders never get buttons, so layoutBottomButton hides their action bar unless a row
     * flag shows it.
     */
    private fun buildTrivialOrderButton(item: OrderItem): MutableList<ButtonAction> {
        val buttons = mutableListOf<ButtonAction>()
        return buttons
    }

    /**
     * Chooses per button between a highlighted look (white text, filled and tinted background) and
     * a plain look (text_black_666 on a stroked background), based on the row state, and disables
     * DEPARTURE_LOADING.
     */
    private fun buttonStyle(item: OrderItem, buttonAction: ButtonAction, button: TextView) {

        val dataIsMockOrUnAuth = buttonAction == ButtonAction.DEPARTURE_LOADING

        // In state 1, goods sources highlight CALL_DRIVER when a bond deadline exists and
        // UPDATE_PRICE otherwise. Other categories highlight ASSIGN_AGENT when agentState is 11,
        // else UPDATE_PRICE or BULK_UPDATE_PRICE. States 2 to 5 each highlight their confirm-style
        // actions, and any other state highlights nothing.
        val buttonDark = when (item.state) {
            //待接单1
            1 -> {
                if (orderType(item.type) == 2) {
                    if (item.performanceBond != null && (!item.performanceBond?.deadTime.isNullOrEmpty())) {
                        buttonAction == ButtonAction.CALL_DRIVER
                    } else {
                        buttonAction == ButtonAction.UPDATE_PRICE
                    }
                } else if (orderType(item.type) == 2 && item.transportCapabilitySource != 10) {
                    buttonAction == ButtonAction.ASSIGN_DRIVER
                } else if (item.agentState == 11) {
                    buttonAction == ButtonAction.ASSIGN_AGENT
                } else {
                    buttonAction == ButtonAction.UPDATE_PRICE || buttonAction == ButtonAction.BULK_UPDATE_PRICE
                }
            }
            2 -> {
                buttonAction == ButtonAction.DEPARTURE_LOADING || buttonAction == ButtonAction.CONFIRM_DEPARTURE
            }

            3 -> {
                buttonAction == ButtonAction.CONFIRM_ARRIVAL || buttonAction == ButtonAction.VIEW_SCALE_LIST
            }

            4 -> {
                buttonAction == ButtonAction.CONFIRM_RECEIPT
            }

            5 -> {
                buttonAction == ButtonAction.APPLY_TO_PAY
            }

            else -> {
                false
            }
        }
        var buttonDarkFinal = buttonDark
        // REVOKE on a pending cancellation is always highlighted, whatever the state.
        if (item.cancelState == 1 && buttonAction == ButtonAction.REVOKE) {
            buttonDarkFinal = true
        }

        // Only DEPARTURE_LOADING is disabled. In state 2 it is also highlighted, so the tint below
        // uses text_black_999 instead of color_ff9b00.
        button.isEnabled = !dataIsMockOrUnAuth
        //setTextColor
        button.setTextColor(ContextCompat.getColor(context, if (buttonDarkFinal) R.color.white else R.color.text_black_666))
        button.setBackgroundResource(if (buttonDarkFinal) R.drawable.shape_radius_all_10 else R.drawable.shape_radius_stroke_979797)
        // A null tint for plain buttons clears any tint left on this view by an earlier bind, so
        // the stroked drawable shows its own colors.
        button.backgroundTintList = if (buttonDarkFinal) {
            //setBackgroundTintList
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, if (dataIsMockOrUnAuth) R.color.text_black_999
                    else R.color.color_ff9b00
                )
            )
        } else null
    }

    private var headMap: Map<String, List<String>>? = null
    fun setHeadLogoMap(headMap: Map<String, List<String>>) {
        this.headMap = headMap
        notifyDataSetChanged()
    }

    private var agentHeadMap: Map<String, SourceAgentHead>? = null
    /**
     * Keyed by order number and read by fillWholeOrderInfo. Replacing the map rebinds every row so
     * the avatar strips update.
     */
    fun setAgentHeadLogoMap(headMap: Map<String, SourceAgentHead>) {
        agentHeadMap = headMap
        notifyDataSetChanged()
    }

    companion object {
        // 订单类型归类：1 采购单，2 货源，3 空车单，4 大宗采购
        fun orderType(type: Int): Int {
            // Examples: 22 maps to 2 and 13 to 3, while 42 and any other unlisted code fall into
            // 4. The checks on raw type 42 elsewhere therefore only match rows in the bulk
            // category.
            return when (type) {
                11, 21 -> 1
                12, 22 -> 2
                13, 23 -> 3
                else -> 4
            }
        }
    }

}
