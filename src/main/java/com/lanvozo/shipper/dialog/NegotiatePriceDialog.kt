/*
 * Shows a bottom-sheet dialog where the shipper types an amount that is subtracted from a driver's
 * offer, and sends the resulting counter-price through CargoSourceDetailVM. On creation the dialog
 * asks the view model for quick amounts based on the offer and shows them in a three-column grid;
 * tapping one writes it into the price field. A text watcher checks each edit with isValidInput,
 * rolls back illegal text and redraws the highlighted tip through refreshTip. Confirm re-checks
 * the text with the stricter validateInput, blocks counter-prices under 50 and shows the host
 * activity's loading state while the request runs.
 */
package com.lanvozo.shipper.dialog

import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.databinding.DialogNegotiatePriceBinding
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal

class NegotiatePriceDialog(
    val baseActivity: FragmentActivity,
    private val offerInfo: GrabDriverOffer,
    private val cargoSourceVM: CargoSourceDetailVM
) :
    BaseBottomView(), OnItemClickListener {

    private val viewBind: DialogNegotiatePriceBinding by
    FragmentViewBindingDelegate(
        this,
        { DialogNegotiatePriceBinding.bind(it.requireView()) },
        null
    )

    /**
     * Shared by reference with ShortCutAdapter, so getConfig refills this same list in place
     * instead of replacing it.
     */
    private val quickList = mutableListOf<Double>()
    private var adapter: ShortCutAdapter? = null

    init {
        adapter = ShortCutAdapter(quickList)
        adapter?.setOnItemClickListener(this)
        // The quick-amount request starts here, in the constructor, before the view exists; the
        // adapter is attached to the RecyclerView later, in doAfterCreateView.
        getConfig()

    }

    private fun getConfig() {
        cargoSourceVM.requestOfferBargainingList(offerInfo.offerAmount).observe(this) {
            // A response whose data is not a List<Double> is ignored, so the current quick amounts
            // stay as they are.
            val data = it.data as? List<Double> ?: return@observe
            quickList.clear()
            quickList.addAll(data)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val value = quickList[position].toString().subZeroAndDot()
        // setText fires the text watcher, so a tapped amount goes through isValidInput too and is
        // rolled back if it breaks those rules, for example more than 2 decimals or above 10000.
        viewBind.etPrice.setText(value)
        viewBind.etPrice.setSelection(value.length)
    }

    private fun refreshTip() {
        // Uses only the first character of the driver's name plus 师傅; when the name is null or
        // empty, the name part of the tip is left blank.
        val userName =
            if (!TextUtils.isEmpty(offerInfo.driverName)) offerInfo.driverName!!.substring(0, 1) + "师傅" else ""

        // 获取输入值，负数按0处理
        val priceText = viewBind.etPrice.text.toString().trim()
        // Text that does not parse, such as an empty field or "12.", counts as 0, so the tip then
        // shows the full offer as the counter-price.
        var offerPrice = priceText.toDoubleOrNull() ?: 0.0

        if (offerPrice < 0) {
            offerPrice = 0.0
        }

        // 司机报价
        val driverPriceString = offerInfo.offerAmount.toString().subZeroAndDot() + "元"
        // 还价
        val priceString = BigDecimal(offerInfo.offerAmount.toString()).subtract(BigDecimal(offerPrice.toString()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString().subZeroAndDot() + "元"

        val originalText = "司机%s报价%s，还价到%s".format(userName, driverPriceString, priceString)

        val spannableString = SpannableString(originalText)
        // The optional minus sign lets a negative result, such as an input larger than the offer,
        // be highlighted as well.
        val regex = Regex("-?\\d+(\\.\\d+)?元")
        val matches = regex.findAll(originalText)

        // 将每个匹配到的金额设置为橙色字体
        for (match in matches) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF7A00")),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置提示文本
        viewBind.tvTip.text = spannableString
    }

    // 输入合法性检查
    private fun isValidInput(input: String): Boolean {
        // An empty field is allowed so the user can clear it; the watcher handles that case before
        // calling this.
        if (input.isEmpty()) return true

        // 基础格式校验
        if (input.startsWith(".")) return false
        if (input.count { it == '.' } > 1) return false
        // Allows digits with up to 2 decimals and a trailing dot such as "12.", which is why the
        // parse below can still fail softly.
        if (!input.matches(Regex("^\\d+(\\.\\d{0,2})?$"))) return false

        return try {
            val value = input.toBigDecimal()
            // Zero is accepted while typing, so the user can enter values like 0.5; validateInput
            // rejects it at confirm.
            value >= BigDecimal.ZERO && value <= BigDecimal(10000)
        } catch (e: NumberFormatException) {
            false
        }
    }


    // 提交校验
    private fun validateInput(): Double {
        val input = viewBind.etPrice.text.toString().trim()
        return when {
            input.isBlank() -> 0.0
            // Stricter than isValidInput: at most 5 integer digits, no leading zero before another
            // digit, so "012" passes while typing but returns 0.0 here.
            !input.matches(Regex("^(?!0\\d)([1-9]\\d{0,4}|0?)(\\.\\d{0,2})?$")) -> 0.0
            (input.toDoubleOrNull() ?: 0.0) <= 0 -> 0.0
            (input.toDoubleOrNull() ?: 0.0) > 10000.0 -> 0.0
            else -> input.toDoubleOrNull() ?: 0.0
        }
    }

    private fun onConfirm() {
        // 0.0 is the marker for any invalid input, so every rejection ends in the toast below.
        val price = validateInput()
        if (price <= 0) {
            ToastUtils.showShort("输入不合法，请输入大0小于等于10000的数字,最多2个小数位")
            return
        }
        val bargainingPrice = BigDecimal(offerInfo.offerAmount.toString())
            .subtract(BigDecimal(price.toString()))
            .setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

        // Example: offer 100 and input 60 give 40, which is under 50 and is refused before any
        // request is sent.
        if (bargainingPrice < 50) {
            ToastUtils.showShort("还价太多了，请检查是否输入错误！")
            return
        }

        cargoSourceVM.requestNegotiatePrice(offerInfo.id, bargainingPrice, price)
            .observe(this) {
                it.hand(object : RemoteDataCall<Any?> {
                    override fun loadingCall() {
                        super.loadingCall()
                        // The loading indicator is shown only for these two activity types; any
                        // other host gets no indicator.
                        if (baseActivity is JBaseActivity) {
                            baseActivity.showLoading()
                        } else if (baseActivity is MainActivity) {
                            baseActivity.showLoading()
                        }
                    }

                    override fun successCall(data: Any?) {
                        if (baseActivity is JBaseActivity) {
                            baseActivity.dismissLoading()
                        } else if (baseActivity is MainActivity) {
                            baseActivity.dismissLoading()
                        }
                        ToastUtils.showLong("还价成功！")
                        // The dialog closes only on success; on failure it stays open with the
                        // typed value so the user can retry.
                        dismiss()
                    }

                    override fun failCall(throwable: Throwable) {
                        super.failCall(throwable)
                        if (baseActivity is JBaseActivity) {
                            baseActivity.dismissLoading()
                        } else if (baseActivity is MainActivity) {
                            baseActivity.dismissLoading()
                        }
                        ToastUtils.showLong(throwable.message.toString())
                    }
                })
            }
    }

    override fun doAfterCreateView() {
        // The sheet is forced to fully expanded on show, so the keyboard opened here does not
        // cover the field.
        dialog!!.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewBind.etPrice.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.etPrice)
        }

        viewBind.tvCancel.clickWithTrigger { dismiss() }
        viewBind.tvConfirm.clickWithTrigger { onConfirm() }
        viewBind.etPrice.addTextChangedListener(object : TextWatcher {
            // The last text that passed validation, used to roll the field back after an illegal
            // edit.
            private var lastValidText: String = ""
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val current = s.toString()
                when {
                    current.isEmpty() -> {
                        lastValidText = ""
                        refreshTip()
                    }

                    !isValidInput(current) -> {
                        // 拦截非法输入
                        viewBind.etPrice.removeTextChangedListener(this)
                        viewBind.etPrice.setText(lastValidText)
                        // Puts the cursor at the end of the restored text rather than where the
                        // illegal edit happened.
                        viewBind.etPrice.setSelection(lastValidText.length)
                        viewBind.etPrice.addTextChangedListener(this)
                    }

                    else -> {
                        lastValidText = current
                        refreshTip()
                    }
                }
            }
        })


        viewBind.recyclerView.layoutManager = GridLayoutManager(viewBind.recyclerView.context, 3)
        viewBind.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dip2px(
                    viewBind.recyclerView.context,
                    9f
                )
            )
        )
        viewBind.recyclerView.adapter = adapter
        // Assigning this array replaces any filters set on the field before; the 8-character cap
        // works alongside the regex checks in the watcher.
        viewBind.etPrice.filters = arrayOf(InputFilter.LengthFilter(8)) // 限制最多输入8个字符
        // Draws the first tip with an empty field, which shows the full offer as the
        // counter-price.
        refreshTip()

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_negotiate_price
    }

    class ShortCutAdapter(items: MutableList<Double>) :
        BaseQuickAdapter<Double, BaseViewHolder>(R.layout.item_quick_money, items) {
        override fun convert(holder: BaseViewHolder, item: Double) {
            val value = item.toString().subZeroAndDot() + "元"
            holder.setText(R.id.tv_money, value)
        }
    }

    class SpaceItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Column is taken as position mod 3, which matches the span count of 3 set on the
            // GridLayoutManager; the left column gets space only on its right side.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.right = space
            }
            // The middle column gets space on both sides, so its gap to each neighbor is twice the
            // space value.
            if (parent.getChildLayoutPosition(view) % 3 == 1) {
                outRect.right = space
                outRect.left = space
            }
            if (parent.getChildLayoutPosition(view) % 3 == 2) {
                outRect.left = space
            }
            // Each item gets bottom space, including the items in the last row.
            outRect.bottom = space
        }
    }
}
