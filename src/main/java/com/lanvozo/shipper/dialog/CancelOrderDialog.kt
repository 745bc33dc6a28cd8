/*
 * Shows a dialog for cancelling an order. It offers a list of reasons to pick from, a free-text
 * reason, an agreement checkbox and, when hasDeposit is true, a choice of where the deposit goes.
 * Confirming passes the selected reasons, the trimmed text and a backTo code to SureClickListener,
 * then dismisses the dialog. onCreate looks up the views and caches them in nullable fields.
 * checkCanClickAble recomputes the confirm button's look whenever the reason selection, the text
 * or the agreement changes.
 */
package com.lanvozo.shipper.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.CancelOrderReasonAdapter
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView

class CancelOrderDialog(
    context: Context,
    val reasons: List<String>,
    val hasDeposit: Boolean,
    val sureClickListener: SureClickListener
) : Dialog(context) {

    /**
     * These fields stay null until onCreate runs. The handlers use !! on them, so those handlers
     * must only run after onCreate.
     */
    var editReason: EditText? = null
    var tvSure: TextView? = null
    var imageSelect: ImageView? = null

    var linearDepositMain: LinearLayout? = null
    var linear2Driver: LinearLayout? = null
    var linear2Me: LinearLayout? = null
    var image2Driver: ImageView? = null
    var image2Me: ImageView? = null

    interface SureClickListener {
        /**
         * @param backTo 20 退给司机、30退给货主，无履约金时为 0
         */
        fun click(selectReasons: List<String>, inputReason: String, backTo: Int)
    }

    /**
     * Created in onCreate. Both the confirm handler and checkCanClickAble read its current
     * selection through getSelectStrings.
     */
    var cancelOrderReasonAdapter: CancelOrderReasonAdapter? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_order)
        // Runs after setContentView, once the window exists, so the width set here sticks.
        setDialogWidth()
        // A transparent window background lets the layout's own drawable shapes show as the
        // visible edges.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Tapping outside does not close the dialog. Only tvCancel or a confirm closes it.
        this.setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvCancel).clickWithTrigger {
            dismiss()
        }
        linearDepositMain = findViewById<LinearLayout>(R.id.linearDepositMain)
        linear2Driver = findViewById<LinearLayout>(R.id.linear2Driver)
        linear2Me = findViewById<LinearLayout>(R.id.linear2Me)
        image2Driver = findViewById<ImageView>(R.id.image2Driver)
        image2Me = findViewById<ImageView>(R.id.image2Me)
        tvSure = findViewById<TextView>(R.id.tvSure)
        editReason = findViewById<EditText>(R.id.editReason)
        tvSure?.clickWithTrigger {
            // This is the only check done on confirm. The reasons and the agreement affect only
            // the button's look through checkCanClickAble.
            if (hasDeposit && !image2Driver!!.isSelected && !image2Me!!.isSelected) {
                ToastUtils.showLong("请选择履约金处理方式")
                return@clickWithTrigger
            }
            sureClickListener.click(
                cancelOrderReasonAdapter!!.getSelectStrings(),
                editReason!!.text.trim().toString(),
                if (hasDeposit) {
                    if (image2Driver != null && image2Driver!!.isSelected) {
                        20
                    } else {
                        30
                    }
                } else {
                    0
                }
            )
            // Dismisses only after the callback has received the values.
            dismiss()
        }
        val reasonList = findViewById<RecyclerView>(R.id.reasonList)
        cancelOrderReasonAdapter = CancelOrderReasonAdapter(object :
            CancelOrderReasonAdapter.SelectChangeListener {
            override fun selectChange() {
                checkCanClickAble()
            }

        })
        reasonList.layoutManager = LinearLayoutManager(context)
        reasonList.adapter = cancelOrderReasonAdapter
        // Copies reasons into a mutable list for the adapter.
        cancelOrderReasonAdapter?.setNewInstance(reasons.toMutableList())
        val tip = findViewById<TextView>(R.id.tvEditCounter)
        editReason?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 120, for example three characters gives
                // "3/120".
                tip.text = editReason!!.text.length.toString() + "/" + "120"
                checkCanClickAble()
            }

        })
        imageSelect = findViewById<ImageView>(R.id.imageSelect)
        // Toggles the agreement checkbox and keeps isSelected and the icon in step, then refreshes
        // the button.
        findViewById<LinearLayout>(R.id.linearAgree).clickWithTrigger {
            if (imageSelect!!.isSelected) {
                imageSelect?.apply {
                    isSelected = false
                }
                imageSelect?.apply {
                    setBackgroundResource(R.mipmap.icon_check_unselect)
                }
            } else {
                imageSelect?.apply {
                    isSelected = true
                }
                imageSelect?.apply {
                    setBackgroundResource(R.mipmap.icon_check_select)
                }
            }
            checkCanClickAble()
        }
        // The agreement starts checked. The button style is not recomputed here, so it keeps the
        // layout's style until the first change.
        imageSelect?.let { it.isSelected = true }
        imageSelect?.setBackgroundResource(R.mipmap.icon_check_select)
        // Opens the agreement PDF in WebViewActivity through the PDF delegate.
        findViewById<TextView>(R.id.tvAgree).clickWithTrigger {
            context.startActivity(
                WebViewActivity.getIntent(
                    context,
                    WebViewParam().apply {
                        url =
                            "https://cdn.example/files/shipper/rescission.agreement.shipper.pdf"
                        mDelegateWebViewFragmentClassName = PDFDelegateWebView.pdfClassName
                    }
                ))
        }

        // Defaults the deposit to the driver. Picking either option clears the other, so exactly
        // one stays selected.
        if (hasDeposit) {
            linearDepositMain?.visibility = View.VISIBLE
            image2Driver?.isSelected = true
            image2Me?.isSelected = false
            linear2Driver?.clickWithTrigger {
                image2Driver?.isSelected = true
                image2Me?.isSelected = false
            }
            linear2Me?.clickWithTrigger {
                image2Driver?.isSelected = false
                image2Me?.isSelected = true
            }
        } else {
            linearDepositMain?.visibility = View.GONE
        }
    }

    /**
     * Sets the dialog to 80% of the screen width, so a 1080-pixel screen gives 864 pixels.
     */
    private fun setDialogWidth() {
        val metrics: DisplayMetrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(metrics)
        val params: WindowManager.LayoutParams = window!!.attributes
        params.width = (metrics.widthPixels * .8).toInt()
        window!!.attributes = params
    }

    @SuppressLint("ResourceType")
    fun checkCanClickAble() {
        val selectReasons = cancelOrderReasonAdapter?.getSelectStrings() ?: mutableListOf()
        // With a deposit, one of the two handling options must be chosen
        val depositChosen = if (hasDeposit) {
            image2Driver!!.isSelected || image2Me!!.isSelected
        } else {
            true
        }
        // && binds tighter than ||, so this is true when there are no reasons and no text, or when
        // the agreement is unchecked. For example, one reason selected with the agreement checked
        // gives false, which leads to the orange style.
        val canSubmit =
            selectReasons.isEmpty() && editReason!!.text.length <= 0 || !imageSelect!!.isSelected
        if (canSubmit || !depositChosen) {
            tvSure?.setTextColor(Color.parseColor("#AAAAAA"))
            tvSure?.setBackgroundResource(R.drawable.shape_radius_10_dddddd)
        } else {
            tvSure?.setTextColor(Color.WHITE)
            tvSure?.setBackgroundResource(R.drawable.shape_radius_10_ff9b00)
        }
    }
}
