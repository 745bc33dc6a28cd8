/*
 * Shows a bottom sheet that explains either the insured-value terms or the service fees, chosen by
 * tipsType. The shared ValueServiceVM is fetched from the activity, then initView builds the
 * content once. Type 1 shows styled text with a tappable hotline and a link to a web page. Any
 * other type loads a picture from the view model's service config and wires a phone button.
 * tipsType must be set before the view is created, because it is read only then.
 */
package com.lanvozo.shipper.page.trivial

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.databinding.DialogValueTipsBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.trivial.vm.ValueServiceVM
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.weldevo.base.utils.ClientUtils

class ValueBottomTipsDialog : BaseBottomView() {

    lateinit var valueServiceVM: ValueServiceVM
    /**
     * 1 selects the insured-value text; any other value selects the fee image and phone button.
     */
    var tipsType=1
    private val viewBind by viewBinding(DialogValueTipsBinding::bind)
    override fun getLayoutId(): Int = R.layout.dialog_value_tips
    override fun doAfterCreateView() {
        // Scoped to the activity, so this reads the serviceConfig and phone state the host already
        // holds. The values are read once during initView and are not observed.
        valueServiceVM =
            ViewModelProvider(requireActivity()).get(ValueServiceVM::class.java)
        dialog?.run {
            // Forces the sheet fully open on show, so long content is not cut off at the collapsed
            // peek height.
            setOnShowListener { (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }

        initView()
    }

    /**
     * Only assigned in the type 1 branch, where the span offsets below are measured against it.
     */
    private var contentText: String = ""
    private fun initView() {
        viewBind.ivClose.clickWithTrigger {
            dismiss()
        }
        if (tipsType==1){
            viewBind.tvTag1.text = "保价说明"
            contentText="注意\n" +
                    "①一旦发生约定的货损事故，应立即向 95500 报案告知保单号。\n" +
                    "②投保时保障费最低收费2元，最高赔付金额为300万元。\n" +
                    "③保险标的:普通货物、易碎品。\n" +
                    "④申明价值如超出约定的实际价值，超额部分不予赔付。" +
                    "反之将依照二者比例予以承担赔偿责任。\n\n" +
                    "免赔额 \n" +
                    "本保险针对投保在3万以内(含3万)的订单：\n" +
                    "1） 免赔一般事故:500或者10%，两者以高者为准。\n" +
                    "2）针对火灾交通事故：1000或者20%，两者以高者为准。\n" +
                    "针对投保在3万以上的订单：\n" +
                    "1） 本保险对每次事故绝对免赔为人民币3000元或损失金额的10%，以高者为准。\n" +
                    "2） 本保险对火灾、翻车事故的每次事故绝对免赔为人民币5000元或损失金额的20%，以高者为准。\n" +
                    "具体内容：请仔细阅读《投保告知》\n"
            val string = SpannableString(contentText)
            // Span length 7 is the padded " 95500 ": one space, five digits, one space. Tapping it
            // passes that same padded string to ClientUtils.call.
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ClientUtils.call(requireActivity(), " 95500 ")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Replaces the default link look with blue_radio and no underline; the second
                    // span below does the same.
                    ds.color = ContextCompat.getColor(requireContext(), R.color.blue_radio)
                    ds.isUnderlineText = false
                }
            }, contentText.indexOf(" 95500 "), contentText.indexOf(" 95500 ") + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Covers the six characters of 《投保告知》 and opens WebViewActivity on the
            // INSURE_WHOLE_PRODUCE url, using HomeDelegateWebView as the delegate.
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val param = WebViewParam()
                    param.url = BaseStringConstant.INSURE_WHOLE_PRODUCE
                    param.defaultTitle="投保告知"
                    param.mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
                    startActivity(WebViewActivity.getIntent(requireActivity(), param))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.blue_radio)
                    ds.isUnderlineText = false
                }
            }, contentText.indexOf("《投保告知》"), contentText.indexOf("《投保告知》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


            viewBind.tvContent.visibility = View.VISIBLE
            viewBind.imgGroup.visibility=View.GONE
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
            viewBind.tvContent.movementMethod = LinkMovementMethod.getInstance()
            viewBind.tvContent.text = string
        }else{
            viewBind.tvTag1.text = "费用说明"
            viewBind.tvContent.visibility = View.GONE
            viewBind.imgGroup.visibility=View.VISIBLE
            // Glide.with(this) ties the request to this fragment's lifecycle. The url comes from
            // serviceConfig as it stands at this moment.
            Glide.with(this).asBitmap()
                .load(valueServiceVM.serviceConfig.value?.data?.serviceDescPic)
                .into(object:ImageViewTarget<Bitmap>(viewBind.netImg){
                    // The bitmap arrives after the sheet is shown, so the sheet is expanded again
                    // to fit the new height. A null resource leaves the image empty.
                    override fun setResource(resource: Bitmap?) {
                        resource?.let {
                            viewBind.netImg.setImageBitmap(it)
                                val behavior: BottomSheetBehavior<FrameLayout>? =
                                (dialog as? BottomSheetDialog)?.behavior
                                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                })
            // A missing phone value becomes an empty string through orEmpty before
            // ClientUtils.call.
            viewBind.tvPhone.clickWithTrigger {
                ClientUtils.call(
                requireActivity(),
                valueServiceVM.phone.value?.data.orEmpty()
            )
            }

        }


    }


}
