/*
 * A bottom sheet for typing an order remark of at most 50 characters, with tappable quick phrases
 * that are spliced into the text at the cursor. The fields callBack, hintStr, inputData and
 * quickInputStrs are read only in doAfterCreateView, so callers set them before the view is
 * created. Confirm passes the dialog and the current text to callBack without dismissing, leaving
 * dismissal to the receiver. A text watcher enforces the length limit and keeps the counter label
 * current. On show, the sheet is expanded and the keyboard opened.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack2
import com.lanvozo.shipper.databinding.DialogRemarkBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.trivial.FlexboxSpaceDecoration
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RemarkDialog(
) : BaseBottomView() {
    private val viewBind by viewBinding(DialogRemarkBinding::bind)
    var callBack: CallBack2<BottomSheetDialogFragment, String>? = null
    var hintStr = "请备注其他需要注意的信息。例：请轻拿轻放。"
    /**
     * Initial remark text, put into the field once the watcher is attached; null gives an empty
     * field.
     */
    var inputData: String? = null

    /**
     * Shown as the quick phrase chips when the view is created.
     */
    var quickInputStrs = mutableListOf<String>(
        "十万火急",
        "请轻拿轻放",
        "到了提前打电话联系",
        "请不要挤压",
        "路上注意安全不要着急"
    )

    override fun getLayoutId(): Int {
        return R.layout.dialog_remark
    }

    override fun doAfterCreateView() {
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.btnSure.clickWithTrigger {
            callBack?.call(this@RemarkDialog, viewBind.editText.text.toString())
        }
        viewBind.editText.setHint(hintStr)
        viewBind.editText.filters = arrayOf(EmojiExcludeFilter())
        viewBind.recycleview.layoutManager = FlexboxLayoutManager(requireContext())
        val quickAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_simple_textview,
            null
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                (holder.itemView as TextView).text = item
            }
        }
        // A phrase is inserted at the cursor, preceded by a comma, or becomes the whole text when
        // the field is blank.
        quickAdapter.setOnItemClickListener { adapter, view, i ->
            var editStr = viewBind.editText.text.toString().trim()
            var itemData = adapter.data[i] as String
            // The check uses the trimmed text, so surrounding spaces do not count toward the 50.
            if ((editStr.length + itemData.length) > 50) {
                ToastUtils.showShort("字符数超限制，无法再次选中快捷输入信息")
            } else {
                var cursor: Int
                if (editStr.isNotEmpty()) {
                    // 光标位置可能超出去掉首尾空白后的长度
                    val insertAt = viewBind.editText.selectionStart.coerceIn(0, editStr.length)
                    // With editStr "ab", cursor 1 and phrase "XY", head is "a，XY", so the cursor
                    // lands at 4 and the text becomes "a，XYb".
                    val head = editStr.substring(0, insertAt) + "，" + itemData
                    cursor = head.length
                    itemData = head + editStr.substring(insertAt)
                } else {
                    cursor = itemData.length
                }
                // This replaces the whole field with the trimmed result and runs onTextChanged,
                // which may cut it to 50 characters.
                viewBind.editText.setText(itemData)
                // The clamp keeps the cursor valid if the watcher shortened the text below the
                // computed position.
                viewBind.editText.setSelection(cursor.coerceAtMost(viewBind.editText.length()))
            }
        }
        viewBind.recycleview.adapter = quickAdapter
        viewBind.recycleview.addItemDecoration(
            FlexboxSpaceDecoration(
                ScreenUtils.dip2px(requireContext(), 10f),
                ScreenUtils.dip2px(
                    requireContext(),
                    8f
                )
            )
        )
        viewBind.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The setText call re-enters this watcher with exactly 50 characters, which then
                // takes the else branch and shows 50/50.
                if (s.length > 50) {
                    ToastUtils.showShort("字符数超限制，无法再次输入")
                    viewBind.editText.setText(s.subSequence(0, 50))
                    viewBind.editText.setSelection(viewBind.editText.length())
                } else {
                    viewBind.tvEditHint.text = "${s.length}/50"
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        quickAdapter.setNewInstance(quickInputStrs)
        // This must run after the watcher is added, so the counter reflects the prefilled length.
        viewBind.editText.setText(inputData ?: "")
        viewBind.editText.setSelection(viewBind.editText.length())
        // The dialog must already exist here. Expanding on show keeps the whole sheet visible
        // while the keyboard opens.
        dialog!!.setOnShowListener {
            val bottomSheet =
                it as BottomSheetDialog
            bottomSheet.behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
            viewBind.editText.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.editText)
        }
    }

}
