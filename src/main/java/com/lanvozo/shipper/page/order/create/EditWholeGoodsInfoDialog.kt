/*
 * A bottom dialog that shows cargoName and widgetString read-only and lets the user edit a
 * customer name and a number, then passes the trimmed pair to an EditResultCallBack on confirm.
 * The constructor values are both the fields' starting text and the baseline for change detection.
 * Every text change reruns checkEditAble, which enables and recolours the confirm button only
 * while either trimmed field differs from that baseline. On each change, the number field is first
 * normalised by stripping spaces and converting full-width characters through full2half.
 */
package com.lanvozo.shipper.page.order.create

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.lanvozo.shipper.R
import com.lanvozo.shipper.databinding.DialogGoodsInfoEditBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.PatternInputFilter
import com.lanvozo.shipper.utils.addFiled
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import java.util.regex.Pattern

class EditWholeGoodsInfoDialog(
    val cargoName:String = "",
    val widgetString:String = "",
    val customerName:String = "",
    val number:String = "",
    val editResultCallBack:EditResultCallBack? = null
) : BaseBottomView() {

    private val viewBind:DialogGoodsInfoEditBinding by viewBinding()
    /**
     * Mirrors the confirm button's look; the confirm click does nothing while this is false, so an
     * unchanged form is never submitted.
     */
    private var editAble = false


    override fun doAfterCreateView() {
        // Recreated by the system (e.g. after rotation) without its values and callback: close.
        if (editResultCallBack == null) {
            dismiss()
            return
        }
        showData()
        addEvent()
    }

    private fun showData(){
        viewBind.tvName.text = cargoName
        viewBind.tvWidget.text = widgetString
        viewBind.editName.setText(customerName)
        viewBind.editNumber.setText(number)
    }

    private fun checkEditAble(){
        val customerName = viewBind.editName.text.toString().trim()
        val number = viewBind.editNumber.text.toString().trim()
        // Compares against the constructor values, so typing a change and then undoing it turns
        // the button back to its disabled look.
        if (customerName==this.customerName && number==this.number){
            editAble = false
            viewBind.tvSure.setTextColor(Color.BLACK)
            viewBind.tvSure.setBackgroundResource(R.drawable.shape_radius_4_fafafa)
        }else{
            editAble = true
            viewBind.tvSure.setTextColor(Color.WHITE)
            viewBind.tvSure.setBackgroundResource(R.drawable.shape_radius_4_ff9d00)
        }
    }

    private fun addEvent(){
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvSure.clickWithTrigger{
            if (editAble){
                val customerName = viewBind.editName.text.toString().trim()
                val number = viewBind.editNumber.text.toString().trim()
                editResultCallBack?.editResult(customerName,number)
                dismiss()
            }
        }
        // Anchored at the start and matching one letter, digit or CJK ideograph in the
        // U+4E00–U+9FA5 range; how input is limited by it depends on PatternInputFilter.
        val pattern = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5]")

        viewBind.editName.addFiled(PatternInputFilter(pattern))
        viewBind.editName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkEditAble()
            }

        })

        viewBind.editNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var str = s?.toString() ?: ""
                //去除编辑框中的空格
                if (str.contains(" ")) {
                    str = str.replace(" ", "")
                }

                //发现输入的数字有全角形式，解决办法使用下面的方法来转半角
                str = full2half(str) ?: ""
                // Rewrites only when normalisation changed something, because setText fires this
                // watcher again; on that second pass the text is already clean, so this check ends
                // the recursion. Moving the selection to the end keeps the caret after the text.
                if (str != (s?.toString() ?: "")) {
                    viewBind.editNumber.setText(Editable.Factory.getInstance().newEditable(str))
                    viewBind.editNumber.setSelection(viewBind.editNumber.text.length)
                }
                checkEditAble()
            }

        })
    }



    interface EditResultCallBack{
        fun editResult(customerName:String,orderNumer:String)
    }

    /**
     * Walks each char. The block U+FF01–U+FF5E maps to ASCII by subtracting CONVERT_STEP, for
     * example '１' U+FF11 − 65248 = '1' U+0031. The ideographic space becomes a plain space, and
     * every other char is copied unchanged. Null input returns null, which the caller turns into
     * an empty string.
     */
    fun full2half(src: String?): String? {
        if (src == null) return src
        val buf = StringBuilder(src.length)
        val ca = src.toCharArray()
        val len = src.length
        var i = 0
        while (i < len) {
            if (ca[i] >= SBC_CHAR_START && ca[i] <= SBC_CHAR_END) {
                buf.append(ca[i] - CONVERT_STEP)
            } else {
                if(ca[i] ==SBC_SPACE){
                    buf.append(DBC_SPACE)
                }else{
                    buf.append(ca[i])
                }
            }
            i++
        }
        return buf.toString()
    }

    /**
     * These bounds cover the full-width forms of the printable ASCII range; CONVERT_STEP is the
     * fixed distance from each to its ASCII counterpart.
     */
    val SBC_CHAR_START = '\uFF01'
    val SBC_CHAR_END = '\uFF5E'
    val CONVERT_STEP = 65248
    val SBC_SPACE = '\u3000'
    val DBC_SPACE = ' '


    override fun getLayoutId(): Int = R.layout.dialog_goods_info_edit

}
