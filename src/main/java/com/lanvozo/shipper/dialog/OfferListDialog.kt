/*
 * Shows a bottom sheet that lists the driver offers from one GrabOfferListInfo and routes taps on
 * each row's child views to the matching action. doAfterCreateView builds the title and the list
 * once the view exists, and onStart then sizes and expands the sheet. onItemChildClick reads the
 * tapped GrabDriverOfferV2 back from the adapter. Actions go through the passed
 * CargoSourceDetailVM, an activity-scoped CallVM or the host activity, and every handled tap
 * closes this sheet afterwards.
 */
package com.lanvozo.shipper.dialog

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.OfferListAdapter
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.bean.GrabOfferListInfo
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.customview.SimpleSpacingItemDecoration
import com.lanvozo.shipper.databinding.DialogOfferListBinding
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.extension.toGrabDriverOffer
import com.lanvozo.shipper.page.order.details.snatch.SnatchDetailActivity
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 订单详情：报价列表弹窗
 **/
class OfferListDialog(
    private val baseActivity: JBaseActivity,
    private val offerListInfo: GrabOfferListInfo,
    private val cargoSourceVM: CargoSourceDetailVM
) : BaseBottomView(), OnItemChildClickListener {
    /**
     * Binds from requireView(), so it may only be read after the fragment's view exists, as in
     * doAfterCreateView and the click callbacks.
     */
    private val viewBind: DialogOfferListBinding by FragmentViewBindingDelegate(
        this,
        { fragment: Fragment -> DialogOfferListBinding.bind(fragment.requireView()) },
        null
    )
    /**
     * Scoped to baseActivity rather than to this dialog, so the same CallVM instance is shared
     * with anything else in that activity that asks for it, and it outlives the dismissed sheet.
     */
    private val callVM: CallVM by lazy {
        ViewModelProvider(baseActivity).get(CallVM::class.java)
    }

    override fun getLayoutId(): Int = R.layout.dialog_offer_list

    override fun onStart() {
        super.onStart()
        dialog.let {
            // Only a BottomSheetDialog is searched for the design_bottom_sheet container; any
            // other dialog keeps its default size.
            if (it is BottomSheetDialog) {
                //获取设计部分
                val bottomSheet =
                    it.findViewById<View>(R.id.design_bottom_sheet)

                // Height and peek height both use 65% of the screen height, so the
                // sheet opens fully expanded at one fixed size and cannot be dragged taller; on a
                // 2000 px screen that is 1300 px.
                bottomSheet?.let { sheet ->
                    sheet.layoutParams.height =
                        (resources.displayMetrics.heightPixels * 0.65).toInt()
                    val dialogBehavior = BottomSheetBehavior.from(sheet)
                    dialogBehavior.peekHeight =
                        (resources.displayMetrics.heightPixels * 0.65).toInt()
                    // Material 1.4.0's BottomSheetBehavior has no maxHeight; the fixed layout
                    // height above already caps the sheet at the same 65%.
                    dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * The title is rewritten only when the user's own offer amount is positive; for zero or a
     * negative amount the layout's own title text stays.
     */
    override fun doAfterCreateView() {
        viewBind.ivClose.clickWithTrigger { dismiss() }

        //拼接字符串
        if (offerListInfo.myOfferAmount > 0) {
            val offerPrice = "（我出价".plus(offerListInfo.myOfferAmount.toString().subZeroAndDot())
                .plus("元）")
            //拼接字符串
            val spannableString = SpannableString("收到的报价${offerPrice}")
            // Indices 0 to 5 cover exactly the five characters of 收到的报价, which get bold text18
            // styling, while the bracketed own offer from index 5 to the end gets normal text15
            // styling; changing the prefix means changing these indices too.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                TextAppearanceSpan(
                    context, R.style.text18
                ), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.NORMAL),
                5,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                TextAppearanceSpan(
                    context, R.style.text15
                ),
                5,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBind.tvTitle.text = spannableString
        }

        viewBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            // The adapter receives a mutable copy of driverOfferList, so edits made through the
            // adapter do not touch offerListInfo; myOfferAmount is passed along as well.
            val adapter =
                OfferListAdapter(offerListInfo.myOfferAmount, offerListInfo.driverOfferList.toMutableList())
            adapter.setOnItemChildClickListener(this@OfferListDialog)
            this.adapter = adapter
            addItemDecoration(
                SimpleSpacingItemDecoration(
                    ScreenUtils.dip2px(
                        context, 4f
                    )
                )
            )
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast holds because the adapter was built from driverOfferList; a view whose id is
        // not listed below falls through and leaves the sheet open.
        val driver = adapter.getItem(position) as GrabDriverOfferV2
        //点击事件
        when (view.id) {
            //点击头像、更多
            R.id.iv_avatar, R.id.ll_more -> {
                cargoSourceVM.actionDriverPage(
                    baseActivity, driver.driverCode
                )
                dismiss()
            }
            //电话沟通
            R.id.tv_call_phone -> {
                // A missing phone number is sent as an empty string; the cargo source number and
                // the driver code go along as bizNumber and calledCode.
                callVM.callPhone(
                    baseActivity,
                    driver.driverPhone ?: "",
                    sceneCode = BusinessSceneCode.TJYL,
                    bizNumber = cargoSourceVM.cargoSourceNumber,
                    calledCode = driver.driverCode
                )
                dismiss()
            }
            //指派司机
            R.id.tv_assign_driver -> {
                (activity as SnatchDetailActivity).onClickAssignDriver(driver.toGrabDriverOffer())
                // The cast above needs the host activity to be a SnatchDetailActivity; the sheet
                // closes after handing it the converted offer.
                dismiss()
            }
            //查看报价
            R.id.tv_agree_offer -> {
                cargoSourceVM.showOfferDetailDialog(
                    driver.offerId, baseActivity
                )
                dismiss()
            }
            //与司机协商价格
            R.id.tv_negotiate_price -> {
                // The negotiation dialog is shown on the activity's fragment manager, not this
                // sheet's, so it stays up after dismiss() below closes this one.
                NegotiatePriceDialog(
                    baseActivity, driver.toGrabDriverOffer(), cargoSourceVM
                ).show(
                    baseActivity.supportFragmentManager,
                    "NegotiatePriceDialog"
                )
                dismiss()
            }
        }
    }
}
