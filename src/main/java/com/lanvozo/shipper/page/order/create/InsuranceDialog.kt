/*
 * A bottom-sheet dialog where the user enters a cargo value in 万 (ten thousand yuan), checks it
 * against a minimum and maximum, and asks InsuranceVM for the insurance premium. Callers must set
 * startAddress and endAdress before the dialog is created. Each text change starts a calculation.
 * The result comes back through mCalculateBeanLD, whose observer shows it. On submit, the latest
 * value in that LiveData is sent to callBack along with the cargo value converted back to yuan.
 * The bulk-type settings choose between a tons range and a 方 range, and that choice changes both
 * the limits and the unit code sent with the request.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.databinding.DialogInsuranceBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.extension.subZeroAndDot
import com.lanvozo.shipper.page.order.create.vm.InsuranceVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.math.BigDecimal
import kotlin.Pair
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState

/**
 * 货物保价弹窗：输入货物价值（万元）并计算保障费
 */
class InsuranceDialog : BaseBottomView() {
    /**
     * Binds to the root view that onCreateView inflates, so it can only be read after
     * onViewCreated has started.
     */
    private val viewBind: DialogInsuranceBinding by FragmentViewBindingDelegate(
        this,
        { fragment -> DialogInsuranceBinding.bind(fragment.requireView()) },
        null
    )
    private lateinit var mInsuranceVM: InsuranceVM

    /**
     * Must be assigned before onCreate runs. If startAddress is still uninitialized there, the
     * dialog dismisses itself at once.
     */
    lateinit var startAddress: MutableList<AddressBean>  // 提货地址
    lateinit var endAdress: MutableList<AddressBean>    // 送货地址

    /**
     * Value in yuan. onViewCreated divides it by 10000 for display, and it replaces any text
     * filled in from pckPrice.
     */
    var insureancePrice: Double? = null  // 默认显示的保价金额
    var callBack: CallBack<Pair<Double, CalculateBean>?>? = null
    /**
     * The first value is in yuan and pre-fills the input field as 万.
     */
    var pckPrice: Pair<Double, CalculateBean?>? = null
    var typeOfPay = -1 // 支付方式

    /**
     * In the shown code this only switches the hint between 必填 and 选填. The range checks run either
     * way.
     */
    var freightInsuranceNecessary = 2   // 是否必须保价：1是，2否

    /**
     * Limits in 万. They are 5–300 for the 方 unit and 0.16–9 for tons, and the unit toggles rewrite
     * them.
     */
    var minInput: Double = 5.0
    var maxInput: Double = 300.0

    var bulkType: Int? = null// 订单类型
    var bulkPriceUnit: Int? = null// 计价单位

    override fun getLayoutId() = R.layout.dialog_insurance
    override fun doAfterCreateView() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this dialog, so its LiveData ends when the dialog ends.
        mInsuranceVM = ViewModelProvider(this)[InsuranceVM::class.java]
        if (!this::startAddress.isInitialized) {
            dismiss()
            return
        }
        mInsuranceVM.startAddressLD = startAddress
        mInsuranceVM.endAddressLD = endAdress

        // typeOfPay 1 maps to 20 and 2 maps to 10. Any other value, including the default -1, maps
        // to 30.
        mInsuranceVM.typeOfPayInfo = 
            if (typeOfPay == 1) {
                20
            } else if (typeOfPay == 2) {
                10
            } else {
                30
            }
        
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_insurance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the sheet is shown, it opens fully expanded with the input focused and the keyboard
        // raised.
        dialog!!.setOnShowListener {
            val dialog = dialog as BottomSheetDialog
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewBind.editPrice.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.editPrice)
        }
        // The unit toggle appears only when bulkType is set and is not 3. If bulkPriceUnit is 1,
        // the dialog starts in tons with the 0.16–9 range; otherwise it starts in 方 with the
        // default 5–300 range.
        if (bulkType != null && bulkType != 3) {
            viewBind.tvFang.visibility = View.VISIBLE
            viewBind.tvTang.visibility = View.GONE
            viewBind.linearCheckBox.visibility = View.VISIBLE
            if (bulkPriceUnit == 1) {
                minInput = 0.16
                maxInput = 9.0
                viewBind.tvUnitDun.isSelected = true

            } else {
                viewBind.tvUnitTang.isSelected = true
            }
            // Does nothing if 方 is already selected. Otherwise it restores the 5–300 range,
            // rewrites the hint, and recalculates with the current text, using 0.0 when the text
            // does not parse.
            viewBind.tvUnitTang.clickWithTrigger {
                if (!viewBind.tvUnitTang.isSelected) {
                    viewBind.tvUnitTang.isSelected = true
                    viewBind.tvUnitDun.isSelected = false
                    viewBind.tvNoticeDun.visibility = View.GONE

                    minInput = 5.0
                    maxInput = 300.0
                    if (1 == freightInsuranceNecessary) {
                        viewBind.editPrice.hint = "必填，请输入${minInput}W-${maxInput}W"
                    } else {
                        viewBind.editPrice.hint = "选填，请输入${minInput}W-${maxInput}W"
                    }
                    var input = viewBind.editPrice.text.toString().toDoubleOrNull() ?: 0.0
                    toCalculatePremium(input)
                }

            }

            // Mirror of the 方 handler. It switches to the 0.16–9 range, shows the tons notice, and
            // recalculates with the current text.
            viewBind.tvUnitDun.clickWithTrigger {
                if (!viewBind.tvUnitDun.isSelected) {
                    viewBind.tvUnitDun.isSelected = true
                    viewBind.tvUnitTang.isSelected = false
                    viewBind.tvNoticeDun.visibility = View.VISIBLE
                    minInput = 0.16
                    maxInput = 9.0
                    if (1 == freightInsuranceNecessary) {
                        viewBind.editPrice.hint = "必填，请输入${minInput}W-${maxInput}W"
                    } else {
                        viewBind.editPrice.hint = "选填，请输入${minInput}W-${maxInput}W"
                    }
                    var input = viewBind.editPrice.text.toString().toDoubleOrNull() ?: 0.0
                    toCalculatePremium(input)
                }

            }
        }
        // The hint reads the limits as they stand now, so a dialog that starts in tons shows
        // "0.16W-9.0W".
        if (1 == freightInsuranceNecessary) {
            viewBind.editPrice.hint = "必填，请输入${minInput}W-${maxInput}W"
        } else {
            viewBind.editPrice.hint = "选填，请输入${minInput}W-${maxInput}W"
        }

        // On IME Done with a value out of range, a toast is shown and false is returned, so the
        // keyboard's default handling still runs. An in-range value is calculated and the event is
        // consumed.
        viewBind.editPrice.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val input = v.text.toString().toDoubleOrNull() ?: 0.0
                if (input < minInput || input > maxInput) {
                    ToastUtils.showShort("请输入${minInput}-${maxInput}万的货物价值进行计算")
                } else {
                    toCalculatePremium(input)
                    return@setOnEditorActionListener true
                }
            }
            false
        }


        viewBind.editPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Above the maximum, a toast is shown and the result is replaced with a bare SUCCESS
            // state. Between the limits, a calculation starts. Below the minimum, including empty
            // or unparsable text read as 0.0, the result is cleared silently. For example, with
            // limits 5–300, "350" clears the result and "12.5" requests a premium for 125000.0.
            override fun afterTextChanged(s: Editable) {
                val input = s.toString().toDoubleOrNull() ?: 0.0
                if (input > maxInput) {
                    ToastUtils.showShort("请输入${minInput}-${maxInput}万的货物价值进行计算")
                    mInsuranceVM.mCalculateBeanLD.value = RemoteData(RemoteState.SUCCESS)
                } else if (input >= minInput) {
                    toCalculatePremium(input)
                } else {
                    mInsuranceVM.mCalculateBeanLD.value = RemoteData(RemoteState.SUCCESS)
                }
            }

        })

        pckPrice?.let {
            // The stored price is in yuan; the field shows 万 with two decimals, e.g. 123400.0
            // becomes 12.34; toScale(2) drops any further decimal places.
            val priceStr = BigDecimal(it.first)
                .divide(BigDecimal("10000"))
                .toScale(2)
                .toString()
            viewBind.editPrice.setText(priceStr)
            // Moves the cursor to the end. The setText above has already fired the TextWatcher, so
            // a pre-filled value within range starts a calculation.
            Selection.setSelection(viewBind.editPrice.text as Spannable, viewBind.editPrice.text.toString().length)
        }

        // 保价结果
        mInsuranceVM.mCalculateBeanLD.observe(viewLifecycleOwner) {
            // The loading state blanks the premium text. Success shows premiumAmountTotal followed
            // by 元, or blanks it if the data is null. Failure shows the throwable's message as a
            // toast.
            it.hand(object : RemoteDataCall<CalculateBean?> {
                override fun loadingCall() {
                    super.loadingCall()
                    viewBind.tvInsurancePrice.text = ""
                }

                override fun successCall(data: CalculateBean?) {
                    if (data != null) {
                        viewBind.tvInsurancePrice.text = "${data.premiumAmountTotal} 元"
                    } else {
                        viewBind.tvInsurancePrice.text = ""
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                }
            })
        }

        // Submitting needs a value within range and a non-null result in mCalculateBeanLD. That
        // result is whatever the last calculation or reset left there.
        view.findViewById<Button>(R.id.tv_submit).clickWithTrigger {
            val input = viewBind.editPrice.text.toString().toDoubleOrNull() ?: 0.0
            if (input < minInput || input > maxInput) {
                ToastUtils.showShort("请输入${minInput}-${maxInput}万的货物价值进行计算")
            } else {
                val premiumCall = mInsuranceVM.mCalculateBeanLD.value?.data
                if (premiumCall == null) {
                    ToastUtils.showShort("请计算保障费价格后再确定")
                } else {
                    // Stays null when bulkType is null. Otherwise it follows the same tons/方
                    // mapping as toCalculatePremium, so the unit sent back matches the one used
                    // for the calculation.
                    var unitStatus: Int? = null
                    bulkType?.let {
                        unitStatus = if (it != 3 && !viewBind.tvUnitTang.isSelected) {
                            1 // 重量吨
                        } else {
                            3  // 体积方
                        }
                    }
                    premiumCall.unit = unitStatus
                    // Converts 万 back to yuan: 12.5 becomes 125000.0.
                    val priceData = BigDecimal(input).multiply(BigDecimal("10000")).toDouble()
                    callBack?.call(Pair(priceData, premiumCall))
                    dismiss()
                }
            }
        }

        // Clearing the text fires the TextWatcher. The result is also reset explicitly, and
        // callBack receives null before the dialog closes.
        view.findViewById<View>(R.id.tv_cancel).clickWithTrigger {
            viewBind.editPrice.setText("")
            mInsuranceVM.mCalculateBeanLD.value = RemoteData(RemoteState.SUCCESS)
            callBack?.call(null)
            dismiss()
        }

        // Opens the insurance notice page in WebViewActivity, using the HomeDelegateWebView
        // fragment class.
        viewBind.tvToubao.clickWithTrigger {
            val intent = WebViewActivity.getIntent(requireActivity(), WebViewParam().also {
                it.url = BaseStringConstant.INSURE_WHOLE_PRODUCE
                it.defaultTitle = "保价告知"
                it.mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
            })
            startActivity(intent)
        }

        // 将《保价告知》设为蓝色
        viewBind.tvToubao.run {
            val s = this.text
            val htmlText = SpannableStringBuilder(s)
            val index = s.indexOf("注意事项：")
            val index2 = s.indexOf("《保价告知》")
            // Both markers must appear in the text. index2 + 6 covers exactly the six characters
            // of "《保价告知》", which are colored blue.
            if (index >= 0 && index2 >= 0) {
                val color = ContextCompat.getColor(requireContext(), R.color.yellow_ff9d00)
                val sz = AbsoluteSizeSpanWithColor(
                    color,
                    16
                )
                htmlText.setSpan(ForegroundColorSpan(Color.BLUE), index2, index2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(htmlText)
            }
        }
        // A set insureancePrice wins over the pckPrice text: 50000.0 becomes 5.00 before
        // subZeroAndDot is applied. Without it, the field's current text is written back. Either
        // way, this setText fires the TextWatcher again.
        val str = insureancePrice?.let {
            BigDecimal(it).divide(BigDecimal("10000")).toScale(2).toString()
        } ?: insureancePrice?.toString() ?: viewBind.editPrice.text.toString()
        viewBind.editPrice.setText(str.subZeroAndDot())
        viewBind.editPrice.setSelection(viewBind.editPrice.length())
        // Registers the same expand-and-focus behavior as the listener set earlier in this method.
        dialog!!.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewBind.editPrice.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.editPrice)
        }
    }
    /**
     * Applies the given color to the paint before the size span sets a text size of fontSize in dp
     * (the true flag).
     */
    class AbsoluteSizeSpanWithColor(val color: Int, fontSize: Int) :
        AbsoluteSizeSpan(fontSize, true) {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            super.updateDrawState(ds)
        }
    }
    /**
     * Converts the entered 万 value to yuan, so 0.16 becomes 1600.0. The query type is 30 whenever
     * bulkType is set and null otherwise, and the unit code is added before
     * InsuranceVM.calculatePremium is called.
     */
    private fun toCalculatePremium(input: Double) {
        val reverse = BigDecimal(input).multiply(BigDecimal("10000")).toDouble()
        var queryType: Int? = null
        if (bulkType != null) {
            queryType = 30
        }
        var unitStatus: Int? = null
        bulkType?.let {
            // The unit depends on which toggle is selected: any state other than 方 (tvUnitTang)
            // counts as tons, and bulkType 3 always counts as 方. The submit handler uses the
            // same mapping, so the two codes agree.
            unitStatus = if (it != 3 && !viewBind.tvUnitTang.isSelected) {
                1 // 重量吨
            } else {
                3  // 体积方
            }
        }
        mInsuranceVM.calculatePremium(reverse, unitStatus, queryType)
    }
}
