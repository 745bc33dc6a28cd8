/*
 * Shows a bottom-sheet dialog for entering a free-text remark, prefilled from oldRemark, with
 * tappable tag chips and, when historyRemark is non-empty, a second chip list of past remarks.
 * doAfterCreateView wires it all: cancel dismisses, and submit trims the text and hands it to the
 * AddRemarkDialogFinishListener before dismissing. Tapping any chip rewrites the input field,
 * which fires the text watcher so the counter and cursor stay in step. tagData has to be assigned
 * before the view is built, because it is read only once there. When shown, the sheet is fully
 * expanded and the keyboard opens on the input.
 */
package com.lanvozo.shipper.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.customview.SpaceItemDecoration
import com.lanvozo.shipper.databinding.DialogAddSourceRemarkBinding
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.flow.FlowLayoutManager
import com.lanvozo.shipper.utils.flow.TagAdapter
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddRemarkDialog(
    val oldRemark: String, var addRemarkDialogFinishListener: AddRemarkDialogFinishListener,
    var historyRemark: List<String>? = null
) : BaseBottomView() {
    /**
     * 使用ViewBinding
     */
    private val viewBind: DialogAddSourceRemarkBinding by viewBinding()
    /**
     * Read once in doAfterCreateView, where null gives an empty chip list; reassigning it
     * afterwards does not replace the list the adapter was given.
     */
    var tagData: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_source_remark, container, false)
        return view
    }

    override fun doAfterCreateView() {

        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        // Submit sends the trimmed text, so "  hi " reaches remark() as "hi"; whitespace-only
        // input counts as empty, so it only shows a long toast and leaves the dialog open.
        viewBind.tvSubmit.clickWithTrigger {
            val msg =
                viewBind.editPrice.text.trim().toString()
            if (msg.isEmpty()) {
                ToastUtils.showLong("请输入备注信息")
                return@clickWithTrigger
            }

            addRemarkDialogFinishListener.remark( msg)
            dismiss()
        }

        viewBind.editPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter uses the trimmed length, so "  ab " shows 2/50, and the cursor goes to
            // the end of the text. Spaces typed at either end are not counted.
            override fun afterTextChanged(s: Editable?) {
                val msg = viewBind.editPrice.text.trim().toString()
                viewBind.tvEditNum.text = "${msg.length}/50"
                viewBind.editPrice.setSelection(viewBind.editPrice.text.length)
            }

        })
        // Prefilling after the watcher is attached makes the counter show the old remark's trimmed
        // length from the start; an empty oldRemark leaves the field as the layout defines it.
        if (oldRemark.isNotEmpty()) {
            viewBind.editPrice.setText(Editable.Factory.getInstance().newEditable(oldRemark))
        }

        //TAG展示
        viewBind.recyclerView.layoutManager = FlowLayoutManager()
        //间距
        viewBind.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dip2px(context,10f),
                ScreenUtils.dip2px(context,8f)
            )
        )

        // A chip tap appends its tag after a comma to the trimmed input, so " ab " plus tag "x"
        // becomes "ab,x"; on empty input the tag alone is set. Each setText fires
        // afterTextChanged, which updates the counter and moves the cursor to the end.
        viewBind.recyclerView.adapter = TagAdapter(tagData?: ArrayList(), object : TagAdapter.OnTagItemClickListener {
            override fun onItemClick(tag: String) {
                val inputText = viewBind.editPrice.text.trim().toString()
                if (inputText.isNotEmpty()) {
                    viewBind.editPrice.setText(Editable.Factory.getInstance().newEditable("$inputText,${tag}"))
                } else {
                    viewBind.editPrice.setText(Editable.Factory.getInstance().newEditable(tag))
                }
            }

        })

        //历史记录
        if (!historyRemark.isNullOrEmpty()) {
            // The history label and list are made visible only when there is at least one past
            // remark; their chips append to the input in the same way as the tag chips.
            viewBind.tvHistory.visibility = View.VISIBLE
            viewBind.recyclerViewHistory.visibility = View.VISIBLE
            //TAG展示
            viewBind.recyclerViewHistory.layoutManager = FlowLayoutManager()
            //间距
            viewBind.recyclerViewHistory.addItemDecoration(
                SpaceItemDecoration(
                    ScreenUtils.dip2px(context,10f),
                    ScreenUtils.dip2px(context,8f)
                )
            )
            viewBind.recyclerViewHistory.adapter = TagAdapter(historyRemark?: ArrayList(), object : TagAdapter.OnTagItemClickListener {
                override fun onItemClick(tag: String) {
                    val inputText = viewBind.editPrice.text.trim().toString()
                    if (inputText.isNotEmpty()) {
                        viewBind.editPrice.setText(Editable.Factory.getInstance().newEditable("$inputText,${tag}"))
                    } else {
                        viewBind.editPrice.setText(Editable.Factory.getInstance().newEditable(tag))
                    }
                }
            })
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewBind.editPrice.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.editPrice)
        }
        // Once the dialog is shown, the bottom sheet is forced to fully expanded and the input
        // gets focus with the keyboard open, so typing can start at once.
        dialog!!.setOnShowListener {
            (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewBind.editPrice.requestFocus()
            UtilsKeyBoard.openKeybord(viewBind.editPrice)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_source_remark
    }

    /**
     * Receives the trimmed, non-empty remark on submit; it is called before dismiss().
     */
    interface AddRemarkDialogFinishListener {

        fun remark(remark: String)

    }
}
