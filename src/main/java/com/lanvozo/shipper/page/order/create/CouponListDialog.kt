/*
 * Shows a bottom sheet of coupons for lineCode, loaded through a dialog-scoped CreateWholeVM and
 * split by canUse across two tabs. Selection state lives in each CouponDetail's checked flag.
 * Because filterCouponData always re-filters the same response object held in couponList, ticks
 * survive tab switches. Ticking is limited by maxCountUse and maxDeduction from that response, and
 * chooseDataChange recomputes the count and total after every change. Callers must set chooseList,
 * lineCode and the listener before the view is created, because they are read when the view is
 * built and when the response arrives.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogCouponListBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.tabs.TabLayout

class CouponListDialog : BaseBottomView() {
    private val viewBind by viewBinding(DialogCouponListBinding::bind)
    private lateinit var mCreateWholeVM: CreateWholeVM
    private val couponListAdapter = CouponListAdapter()
    /**
     * Coupon codes chosen earlier; when it is non-empty, the response's checked flags are replaced
     * by membership in it.
     */
    var chooseList: List<String> = mutableListOf()
    /**
     * When lineCode is null, no request is sent and the list stays empty.
     */
    var lineCode: String? = null
    var onCouponSelectedListener: OnCouponSelectedListener? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_list
    }

    override fun doAfterCreateView() {
        mCreateWholeVM = ViewModelProvider(this)[CreateWholeVM::class.java]
        // Observation starts before the request is sent.
        observer()
        lineCode?.let {
            mCreateWholeVM.requestSpecialCouponList(it)
        }
        // Every tab switch logs a page event and rebuilds the list for the new tab.
        viewBind.couponStatus.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                BuriedStatisticsManager.getInstance().sendEventObj(requireContext(),
                    if (tab != null && tab.position == 0) "DiscountPop_UseList_pv" else "DiscountPop_UseNotList_pv"
                )
                filterCouponData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        (viewBind.couponContents.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        couponListAdapter.apply {
            setEmptyView(R.layout.view_empty_youhuiquan)
            viewBind.couponContents.adapter = this
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Taps on unusable coupons change nothing.
                if (item.canUse.not()) return@setOnItemClickListener
                val partitionList = data.filter { it.checked }
                val partitionSize = partitionList.size
                // Unticking is always allowed, but a new tick is refused once the count reaches
                // maxCountUse. For example, with a limit of 2 and two coupons ticked, a third is
                // refused; a missing limit counts as 0, which blocks every new tick.
                if (partitionSize >= (mCreateWholeVM.couponList.value?.data?.maxCountUse ?: 0) && !item.checked) {
                    ToastUtils.showShort("暂不可选，超过最大使用张数")
                    return@setOnItemClickListener
                }
                if (!item.checked) {
                    // The sum includes the coupon being added. Ticked amounts of 5.0 and 3.0 plus
                    // a new 4.0 make 12.0, which exceeds a maxDeduction of "10" and is refused. An
                    // unparseable or missing limit becomes 0.0.
                    val deductionAmount = partitionList.sumOf { it.deductionAmount } + item.deductionAmount
                    if (deductionAmount > (mCreateWholeVM.couponList.value?.data?.maxDeduction?.toDoubleOrNull() ?: 0.0)) {
                        ToastUtils.showShort("暂不可选，超过最高抵扣金额")
                        return@setOnItemClickListener
                    }
                }
                // The flag is flipped before the row is redrawn, and the totals are then
                // recomputed.
                item.checked = item.checked.not()
                couponListAdapter.notifyItemChanged(position)
                chooseDataChange()
            }
            // This fires only for ll_tips and toggles just the description's expansion.
            setOnItemChildClickListener { _, _, position ->
                val item = getItem(position)
                item.expand = item.expand.not()
                couponListAdapter.notifyItemChanged(position)
            }
        }
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvSure.clickWithTrigger {
            // Passes the ticked items currently held by the adapter, which belong only to the tab
            // that is showing.
            onCouponSelectedListener?.onSelectedListener(couponListAdapter.data.filter { it.checked })
            dismiss()
        }
    }

    private fun observer() {
        mCreateWholeVM.couponList.observe(this) {
            // Counts usable coupons and publishes the running count to CreateWholeVM.maxCountUse
            // after each coupon, so it ends equal to the number of usable coupons.
            var maxCountUse = 0
            it.hand {
                it?.coupons?.forEach {
                    if (chooseList.isNotEmpty()) {
                        // Unusable coupons are unticked even if their code is in chooseList.
                        it.checked = chooseList.contains(it.couponCode) && it.canUse
                    }
                    if (it.canUse) maxCountUse++
                    CreateWholeVM.maxCountUse.value = maxCountUse
                }

                // The list is rebuilt only after the ticks have been applied, so rows bind with
                // their final state.
                filterCouponData()
            }
        }
    }

    /**
     * The tips bar shows only on the first tab, and only while response data exists.
     */
    fun filterCouponData() {
        val currentTabIndex = viewBind.couponStatus.selectedTabPosition
        val couponData = mCreateWholeVM.couponList.value?.data
        if (currentTabIndex == 0) {
            viewBind.tvTips.visibility = View.VISIBLE
            viewBind.llTips.visibility = View.VISIBLE
            viewBind.tvTips.text = "最多可用${couponData?.maxCountUse}张优惠券，最高可抵扣¥${couponData?.maxDeduction}"
        } else {
            viewBind.tvTips.visibility = View.GONE
            viewBind.llTips.visibility = View.GONE
        }
        // Without data, the tips are hidden even on the first tab.
        if (couponData == null) {
            viewBind.tvTips.visibility = View.GONE
            viewBind.llTips.visibility = View.GONE
        }
        // The first tab lists usable coupons, the other tab the unusable ones
        val filter =
            couponData?.coupons?.filter { if (currentTabIndex == 0) it.canUse else !it.canUse }?.toMutableList()
        // A null list leaves the adapter empty, which shows the empty view.
        couponListAdapter.setNewInstance(filter)
        // The count and total therefore reflect only the tab that is showing.
        chooseDataChange()
    }

    private fun chooseDataChange() {
        val partitionList = couponListAdapter.data.filter { it.checked }
        viewBind.tvNum.text = "${partitionList.size}"
        // The ticked amounts are summed and printed with two decimals; for example, 3.5 and 2.25
        // show as ¥5.75.
        viewBind.tvTotal.text = "¥${partitionList.sumOf { it.deductionAmount }.toBigDecimal().toScale(2).toPlainString()}"
    }
}
