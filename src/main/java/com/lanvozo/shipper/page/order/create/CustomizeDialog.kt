/*
 * Bottom-sheet dialog that lists custom fields for input, checks on submit that every required
 * field has a value, then hands the fields to customizeResultListener and dismisses. Callers set
 * customizeFields and the listener on the instance; the field list is read once when the view is
 * built, and the sheet is expanded fully whenever it is shown.
 */
package com.lanvozo.shipper.page.order.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.databinding.DialogCustomizeBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 自定义输入弹窗
 */
class CustomizeDialog : BaseBottomView() {
    /**
     * 自定义输入的结果监听器
     */
    var customizeResultListener: CustomizeResultListener? = null

    /**
     * 自定义输入的字段列表
     *
     */
    var customizeFields: List<CustomizeField>? = null

    /**
     * 获取自定义弹窗的布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_customize
    }

    private val viewBind: DialogCustomizeBinding by viewBinding(DialogCustomizeBinding::bind)

    /**
     * 适配器
     *
     */
    private var customizeAdapter: CustomizeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_customize, container, false)
    }

    override fun doAfterCreateView() {
        viewBind.recyclerView.layoutManager = LinearLayoutManager(context)
        customizeAdapter = CustomizeAdapter().apply {
            // The adapter gets a new list holding the same field objects, and a null field list
            // gives an empty list.
            setList(customizeFields?.toMutableList()?:arrayListOf())
        }
        viewBind.recyclerView.adapter = customizeAdapter

        viewBind.tvSubmit.clickWithTrigger {
            val list=customizeFields
            // flag marks any required field with a null or empty value; name ends as the last such
            // field, so with two empty required fields A then B the toast names B.
            var flag = false
            var name = ""
            list?.forEach {
                if (it.required==1){
                    if (it.fieldValue.isNullOrEmpty()){
                        flag = true
                        name = it.field?:""
                    }
                }
            }
            if (flag){
                ToastUtils.showLong("请输入自定义字段："+name)
                return@clickWithTrigger
            }
            // Only reached when no required field is empty; the listener, if set, receives the
            // same list object.
            customizeResultListener?.onResult(customizeFields)
            dismiss()
        }

        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog!! throws if no dialog exists; the listener forces the sheet to the expanded state
        // on each show.
        dialog!!.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
