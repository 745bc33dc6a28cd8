/*
 * Shows a bottom sheet of freight charges. onViewCreated copies the charge list set by the caller,
 * adds a total row unless dataType is 42, and binds the list to a RecyclerView whose adapter
 * formats amounts, units and row styles. It also fills two payment tags and, when showDetails is
 * set, splits bulkTonLoss by tonLossType into two horizontal lists. The lateinit fields must be
 * assigned after construction and before the dialog's view is created.
 */
package com.lanvozo.shipper.page.order.details

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BulkTonLoss
import com.lanvozo.shipper.bean.FreightDetailBean
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.databinding.DialogPriceDetailBinding
import com.lanvozo.shipper.dialog.GasStationOperationDialog
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * 价格明细弹窗
 */
class PriceDetailDialog(
    var showDetails: Boolean = false,
    var bulkTonLoss: List<BulkTonLoss>?,
    val dataType: Int,
    val myOfferBean: MyOfferBean?,
    val cargoSourceNumber: String
) : TransparentBgBottomSheetDialog() {

    /**
     * If this is still unset when the view is created, the dialog dismisses itself and shows
     * nothing.
     */
    lateinit var mFreightDetaillist: List<FreightDetailBean>
    /**
     * This field and paymentPromiseDays are read in onViewCreated without a check, so Kotlin
     * throws UninitializedPropertyAccessException if either is unset.
     */
    lateinit var mpaymentMethodStr: String
    lateinit var paymentPromiseDays: String
    /**
     * Binds lazily to the view returned by onCreateView, so it can be used only from onViewCreated
     * onward.
     */
    private val viewBind by FragmentViewBindingDelegate<DialogPriceDetailBinding>(
        this,
        { fragment: Fragment -> DialogPriceDetailBinding.bind(fragment.requireView()) },
        null
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_price_detail, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mutableList = mutableListOf<FreightDetailBean>()
        if (!::mFreightDetaillist.isInitialized) {
            dismiss()
            return
        }
        mutableList.addAll(mFreightDetaillist)
        // An amount equal to Double.MIN_VALUE marks a hidden value, and one hidden amount hides
        // the whole total. Amounts of 100.0 and 50.5 give 150.5; 100.0 plus a hidden amount gives
        // Double.MIN_VALUE, which is later shown as **.
        var dispatchPrice = 0.0
        var hasData = false
        mFreightDetaillist.map {
            if (it.freightMoney == Double.MIN_VALUE) {
                hasData = true
            } else {
                dispatchPrice += it.freightMoney
            }
        }
        if (hasData) {
            dispatchPrice = Double.MIN_VALUE
        }
        // The total row has freightType -1 and is added last, which the last-position styling in
        // convert relies on.
        if (dataType != 42) {
            mutableList.add(FreightDetailBean(-1, dispatchPrice, "合计"))
        }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBind.recyclerView.adapter = object : BaseQuickAdapter<FreightDetailBean, BaseViewHolder>(
            R.layout.item_price_detail, mutableList
        ) {
            override fun convert(holder: BaseViewHolder, item: FreightDetailBean) {
                // A unit suffix is added only for dataType 42 with freightType 10001, chosen by
                // priceUnit. For example, 12.0 with priceUnit 1 shows as 12.00元/吨.
                val price = if (dataType == 42 && item.freightType == 10001) {
                    when (item.priceUnit) {
                        3 -> "元/趟"
                        2 -> "元/方"
                        1 -> "元/吨"
                        else -> ""
                    }
                } else {
                    ""
                }

                val view = holder.getView<LinearLayoutCompat>(R.id.ll_fuel_cost)
                // A freightType 2 row becomes a prepayment row with a visible fuel-cost link only
                // when the offer has prepaymentToOilCard 1; otherwise the link is hidden.
                if (item.freightType == 2) {
                    if (myOfferBean != null && myOfferBean.prepaymentToOilCard == 1) {
                        view.visibility = View.VISIBLE
                        holder.getView<TextView>(R.id.tv_title).text = "预付"
                    } else {
                        view.visibility = View.GONE
                        holder.getView<TextView>(R.id.tv_title).text = item.freightTypeStr
                    }
                } else {
                    view.visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_title).text = item.freightTypeStr
                }
                // The listener is set on every row, but it can be reached only where the link is
                // visible. It opens the gas-station dialog as a child of this dialog.
                view.clickWithTrigger {
                    if (myOfferBean != null) {
                        val gasStationOperationDialog =
                            GasStationOperationDialog(cargoSourceNumber, myOfferBean)
                        gasStationOperationDialog.show(childFragmentManager, "gasStationOperationDialog")
                    }
                }
                // Hidden amounts print as ** with no suffix; other amounts use two decimals in the
                // default locale.
                holder.getView<TextView>(R.id.tv_data).text = if(item.freightMoney == Double.MIN_VALUE) "**" else String.format("%.2f", item.freightMoney) + price

                // For the total row, the ￥ prefix and highlight are applied, and the early return
                // skips the reset below.
                if (holder.layoutPosition == mutableList.size - 1) {
                    if (dataType != 42) {
                        holder.getView<TextView>(R.id.tv_title).typeface =
                            Typeface.defaultFromStyle(Typeface.BOLD)
                        holder.getView<TextView>(R.id.tv_data).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_ff9b00
                            )
                        )
                        holder.getView<TextView>(R.id.tv_data).text =
                            if(item.freightMoney == Double.MIN_VALUE) "**" else "￥" + String.format("%.2f", item.freightMoney)
                        return
                    }
                }
                // A mode of 1 labels the fee as deducted from the freight; any other non-null mode
                // labels it as paid extra.
                if (item.freightType == 10001 && item.msgFeeComputeMode != null) {
                    val textView = holder.getView<TextView>(R.id.tvPayType)
                    textView.visibility = View.VISIBLE
                    textView.text = if (item.msgFeeComputeMode == 1) {
                        "运费里扣除"
                    } else {
                        "额外支付"
                    }
                }
                // Row views are recycled, so a row that once showed the bold orange total must be
                // reset here.
                holder.getView<TextView>(R.id.tv_title).typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                holder.getView<TextView>(R.id.tv_data).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorBlack
                    )
                )
            }
        }
        viewBind.ivExit.clickWithTrigger {
            dismiss()
        }
        viewBind.tvTag1.text = mpaymentMethodStr
        // The first tag is hidden when the payment method is empty; the second tag is always
        // shown.
        viewBind.tvTag1.visibility = if (mpaymentMethodStr.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        viewBind.tvTag2.text = "货到${paymentPromiseDays}天付款"

        // The assignment takes the if expression's last value, and that value is applied after the
        // block body has run.
        viewBind.linearDetails.visibility = if (showDetails) {
            val listKui = mutableListOf<BulkTonLoss>()
            val listZhang = mutableListOf<BulkTonLoss>()
            bulkTonLoss?.let {
                if (it.isEmpty()) {
                    viewBind.linearDetails.visibility = View.GONE
                }
                // Entries with tonLossType 1 go to listKui and all others go to listZhang; a null
                // bulkTonLoss leaves both lists empty.
                it.map { bulkLoss ->
                    if (bulkLoss.tonLossType == 1) {
                        listKui.add(bulkLoss)
                    } else {
                        listZhang.add(bulkLoss)
                    }
                }
            }

            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            val linearLayoutManager1 = LinearLayoutManager(requireContext())
            linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
            viewBind.recyclerViewKui.layoutManager = linearLayoutManager
            viewBind.recyclerViewKui.adapter = RuleAdapter(listKui, true)
            viewBind.recyclerViewZhang.layoutManager = linearLayoutManager1
            viewBind.recyclerViewZhang.adapter = RuleAdapter(listZhang, false)
            View.VISIBLE
        } else {
            View.GONE
        }

    }

}
