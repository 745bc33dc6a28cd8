/*
 * Collects goods details in a full-height bottom sheet: name, weight, volume, customer info, order
 * number and a template flag. It serves whole-vehicle orders or, when the shared CreateWholeVM
 * holds a bulk type, bulk cargo. On create it binds an activity-scoped CreateWholeVM and a
 * dialog-scoped GoodsInfoVM, registers observers, requests a name list if none is cached, restores
 * saved input, then relabels fields and attaches input limits per bulk type. Name suggestions
 * arrive through the observers and fill a selectable adapter kept in step with the name field
 * through selectedStr. Confirm runs local checks, then a remote prohibited-word check, and only on
 * a clean result writes SaveGoodsInfo back to CreateWholeVM and dismisses.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.vm.TosRemoteDataCall
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.ShowName
import com.lanvozo.shipper.bean.zero.ProhibitedBean
import com.lanvozo.shipper.customview.MaxNumberLimitWatcher
import com.lanvozo.shipper.customview.MaxPointLimitWatcher
import com.lanvozo.shipper.databinding.DialogWholeGoodsInfoBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.trivial.vm.GoodsInfoVM
import com.lanvozo.shipper.utils.PatternInputFilter
import com.lanvozo.shipper.utils.addFiled
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.regex.Pattern

//整车 零担 录入货物信息

class WholeGoodsInfo : BaseBottomView() {


    /**
     * Obtained from the activity's ViewModelProvider, so saved goods info and name lists outlive
     * this sheet and are shared with the hosting activity.
     */
    lateinit var createWholeVM: CreateWholeVM
    /**
     * Scoped to this dialog and used here only for the prohibited-word lookup on confirm.
     */
    private lateinit var mGoodsInfoVM: GoodsInfoVM

    private val viewBind: DialogWholeGoodsInfoBinding by viewBinding()

    /** 是否显示保存模板按钮**/
    var showModel: Boolean = true

    /** 1 -整车 2-零担**/
    var type = 1

    /**
     * Null until the first name list arrives, so the name watcher's safe call does nothing before
     * then.
     */
    private var adapter: MultipleAndMoreAdapter<ShowName>? = null

    /**
     * Text of the suggestion last chosen or preselected; the name watcher compares typed text
     * against it to decide whether the chip selection still holds.
     */
    private var selectedStr = ""

    override fun getLayoutId(): Int  = R.layout.dialog_whole_goods_info

    override fun setDialogWithBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setDialogWithBehavior(behavior)
        // With fit-to-contents off, the sheet can take the full height set in onStart instead of
        // sizing to its content.
        behavior.isFitToContents = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            // The Material sheet container is forced to full height so the form is not cut short,
            // and focus then goes to the name field.
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            viewBind.etName.requestFocus()
        }
    }

    override fun doAfterCreateView() {
        createWholeVM = ViewModelProvider(requireActivity()).get(CreateWholeVM::class.java)
        mGoodsInfoVM = ViewModelProvider(this).get(GoodsInfoVM::class.java)
        addObserver()

        // A null bulk type selects the whole-vehicle path, which uses nameList; any bulk type uses
        // the "first" entry of bulkNameMap. Each list is fetched only when nothing usable is
        // cached, meaning empty data or a state other than SUCCESS.
        if (createWholeVM.bulkType.value == null) {
            //整车
            val dataList = createWholeVM.nameList.value
            if (dataList?.data.isNullOrEmpty()){
                createWholeVM.getGoodsNameList()
            }

        }else{
            //散货
            val mutableState = createWholeVM.bulkNameMap["first"]!!.value
            if (mutableState?.remoteState != RemoteState.SUCCESS) {
                createWholeVM.requestBulkGoodsNameList()
            }

        }

        // initData runs before addEvent so the bulk branch in addEvent can hide the views that
        // initData may have just shown for type 1.
        initData()
        addEvent()
    }

    private fun initData() {
        createWholeVM.saveGoodsInfo.value?.let {
            viewBind.etName.setText(it.name)
            viewBind.etWeight.setText(it.weight)
            viewBind.etVolume.setText(it.volume)
            viewBind.etInfo.setText(it.customerInfo)
            viewBind.etNumber.setText(it.orderNumber)
            viewBind.cbSave.isChecked = it.isSaveTemplate
        }

        viewBind.cbSave.visibility = if (type == 1) View.VISIBLE else View.GONE
        viewBind.llBottom.visibility = if (type == 1) View.VISIBLE else View.GONE
        viewBind.line4.visibility = if (type == 1) View.VISIBLE else View.GONE

        viewBind.modelGroup.visibility = if (showModel) View.VISIBLE else View.GONE
    }

    private fun addEvent() {

        // The template box can only be ticked when customer info is filled; together with the
        // etInfo watcher that unticks it when the info is cleared, this keeps a ticked box paired
        // with customer info while the user edits.
        viewBind.flSave.clickWithTrigger {
            if (viewBind.etInfo.text.isNullOrEmpty()) {
                ToastUtils.showShort("请先填写客户信息")
                return@clickWithTrigger
            }
            viewBind.cbSave.isChecked = !viewBind.cbSave.isChecked
        }

        //只能输入字母 汉字 和 数字
        viewBind.etName.addFiled(PatternInputFilter(Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5]")))


        //重量 体积限制
        if (createWholeVM.bulkType.value == null){
            //整车
            MaxPointLimitWatcher(3, viewBind.etWeight)
            // Whole-vehicle weight and volume each get a point-limit watcher built with 3, the
            // same value used for the bulk tonnage and volume fields below.
            MaxPointLimitWatcher(3, viewBind.etVolume)
        }else{
            //散货
            viewBind.modelGroup.visibility = View.GONE
            viewBind.llBottom.visibility = View.GONE
            viewBind.line4.visibility = View.GONE

            // Type 3 repurposes both numeric fields. Weight becomes a maximum trip count capped at
            // a fixed 3000.0, and volume becomes a required per-vehicle weight capped by
            // bulkMaxEstimateWeight. Other types keep weight and volume, capped by bulkMaxWeight
            // and bulkMaxVolume. A config value that is missing or not numeric is replaced by
            // Double.MIN_VALUE.
            when(createWholeVM.bulkType.value!!.type){
                3->{
                    //车货
                    viewBind.tvWeight.text = "最多趟数"
                    viewBind.tvWeightUnit.text = "趟"

                    MaxPointLimitWatcher(-1, viewBind.etWeight)
                    MaxNumberLimitWatcher(3000.0, viewBind.etWeight, true)

                    viewBind.tvVolume.text = "单车重量"
                    viewBind.tvVolumeUnit.text = "吨"
                    viewBind.tvVolumeRed.visibility = View.VISIBLE
                    viewBind.etVolume.hint = "必填"
                    MaxPointLimitWatcher(3, viewBind.etVolume)
                    MaxNumberLimitWatcher(
                        createWholeVM.bulkSourceConfig.value?.data?.bulkMaxEstimateWeight?.toDoubleOrNull() ?: Double.MIN_VALUE,
                        viewBind.etVolume)
                }
                else->{
                    //除车货以外
                    viewBind.etName.hint = "必填 请输入货物种类"

                    viewBind.tvWeight.text = "重量"
                    viewBind.tvWeightUnit.text = "吨"
                    MaxPointLimitWatcher(3, viewBind.etWeight)
                    MaxNumberLimitWatcher(
                        createWholeVM.bulkSourceConfig.value?.data?.bulkMaxWeight?.toDoubleOrNull() ?: Double.MIN_VALUE,
                        viewBind.etWeight)

                    viewBind.tvVolume.text = "体积"
                    viewBind.tvVolumeUnit.text = "方"
                    // The red marker doubles as the required flag that saveInfo reads: type 1
                    // hides it so volume is optional, while every other non-3 type shows it.
                    viewBind.tvVolumeRed.visibility = if (createWholeVM.bulkType.value!!.type == 1) View.GONE else View.VISIBLE
                    viewBind.etVolume.hint = if (createWholeVM.bulkType.value!!.type == 1) "选填" else "必填"
                    MaxPointLimitWatcher(3, viewBind.etVolume)
                    MaxNumberLimitWatcher(
                        createWholeVM.bulkSourceConfig.value?.data?.bulkMaxVolume?.toDoubleOrNull() ?: Double.MIN_VALUE,
                        viewBind.etVolume)
                }
            }
        }

        viewBind.ivCancel.clickWithTrigger {
            dismiss()
        }

        // Submission has two stages: saveInfo validates locally and toasts the first failure, and
        // only after that is the name sent for the prohibited-word check.
        viewBind.tvConfirm.clickWithTrigger {
            if (saveInfo()) {
                val info = SaveGoodsInfo().apply {
                    name = viewBind.etName.text.toString()
                    weight = viewBind.etWeight.text.toString()
                    volume = viewBind.etVolume.text?.toString() ?: ""
                    customerInfo = viewBind.etInfo.text?.toString() ?: ""
                    orderNumber = viewBind.etNumber.text?.toString() ?: ""
                    isSaveTemplate = viewBind.cbSave.isChecked
                }

                // The form values are captured in info at click time, so edits made while the
                // check is pending do not change what gets stored.
                mGoodsInfoVM.prohibited(info.name).observe(requireActivity()){
                    it.hand(object : TosRemoteDataCall<ProhibitedBean>(){
                        override fun successCall(data: ProhibitedBean) {
                            if (data.containState) {
                                ToastUtils.showShort("货物名称不能包含${data.prohibitedWord}")
                            } else {
                                // Writing to the shared VM is how the entered data leaves this
                                // sheet; a name with a prohibited word leaves the previously saved
                                // info untouched and keeps the sheet open.
                                createWholeVM.saveGoodsInfo.value = info
                                dismiss()

                            }
                        }

                    })
                }

            }
        }

        viewBind.tvRule.clickWithTrigger {
            startActivity(WebViewActivity.getIntent(requireActivity(), WebViewParam().apply {
                url = BaseStringConstant.DANGEROUS_URL
                defaultTitle = "禁用物品运输说明"
            }))
        }


        viewBind.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString() ?: ""
                // Any text that differs from the chosen suggestion clears the adapter's selection.
                // Because onItemSelected sets selectedStr before calling setText, the text change
                // it triggers matches and the chosen chip stays selected.
                if (str != selectedStr) adapter?.clearAllItem()
            }

        })

        viewBind.etInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // Clearing customer info unticks the template box, since the save toggle
                    // refuses to tick without customer info.
                    viewBind.cbSave.isChecked = false
                }
            }

        })

        viewBind.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString() ?: ""
                val removeSpace =
                    if (str.contains(" ")) str.replace(" ", "") else str
                // Spaces are stripped and full-width characters folded to half-width, so "Ａ１ ２"
                // becomes "A12".
                val toDbc = full2half(removeSpace) ?: ""

                // The field is rewritten only when normalisation changed something. The rewrite
                // fires this watcher again, but the second pass finds the text already normalised
                // and stops, so there is no loop. The cursor is then moved to the end.
                if (toDbc != str) {
                    viewBind.etNumber.setText(Editable.Factory.getInstance().newEditable(toDbc))
                    viewBind.etNumber.setSelection(viewBind.etNumber.text.length)

                }
            }
        })


    }

    /** 全角字符范围从0xFF01到0xFF5E，减去0xFEE0即为对应的半角字符（0x0021到0x007E）。 */
    val SBC_CHAR_START = 0xFF01.toChar()
    val SBC_CHAR_END = 0xFF5E.toChar()
    /**
     * Subtracting this from a code in the full-width range maps it to ASCII; for example, 0xFF21
     * minus 0xFEE0 is 0x41, the letter A.
     */
    val CONVERT_STEP = 0xFEE0
    val SBC_SPACE = 0x3000.toChar()    //全角空格是0x3000
    val DBC_SPACE = 0x20.toChar()      //半角空格是0x20

    /**
     * 全角转半角
     *
     * @param src 原始输入字符串
     * @return 半角字符串
     */
    fun full2half(src: String?): String? {
        if (src == null) return src
        val strBuilder = StringBuilder(src.length)
        val cs = src.toCharArray()
        for (index in cs.indices) {
            // Characters from 0xFF01 to 0xFF5E are shifted down and the ideographic space 0x3000
            // becomes 0x20. Everything else is copied unchanged, so the output has the same length
            // as the input.
            if (cs[index] >= SBC_CHAR_START && cs[index] <= SBC_CHAR_END) {
                strBuilder.append(cs[index] - CONVERT_STEP)
            } else {
                // 如果是空格
                if (cs[index] == SBC_SPACE) strBuilder.append(DBC_SPACE)
                else strBuilder.append(cs[index])
            }
        }
        return strBuilder.toString()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: name, then weight
     * or trip count, then volume or per-vehicle weight when required, then a positive weight
     * value, then customer name for type 2.
     */
    private fun saveInfo(): Boolean {
        if (viewBind.etName.text.isNullOrEmpty()) {
            ToastUtils.showShort("请填写货物名称")
            return false
        }

        if (viewBind.etWeight.text.isNullOrEmpty()) {
            ToastUtils.showShort(if (createWholeVM.bulkType.value?.type != 3) "请填写重量" else "请填写最多趟数")
            return false
        }

        // Volume is required only when the red marker is visible, as set in addEvent per bulk
        // type; for whole-vehicle orders this depends on the marker's layout visibility.
        if (viewBind.etVolume.text.isNullOrEmpty() && viewBind.tvVolumeRed.visibility == View.VISIBLE ) {
            ToastUtils.showShort(if (createWholeVM.bulkType.value?.type != 3) "请填写体积" else "请填写单车重量")
            return false
        }

        if (viewBind.etWeight.text.toString().toDouble() <= 0.0) {
            ToastUtils.showShort("重量不能小于或等于0")
            return false
        }

        if (viewBind.etInfo.text.isNullOrEmpty() && type == 2) {
            ToastUtils.showShort("请填写客户名称")
            return false
        }

        return true
    }


    /**
     * add Observer
     */
    private fun addObserver() {
        //获取到货物名称列表
        createWholeVM.nameList.observe(viewLifecycleOwner){
            // Whole-vehicle names arrive as NameInfo lists and go straight to setNameListContent.
            it.hand(successCall = ::setNameListContent)
        }

        //货物名称列表
        createWholeVM.bulkNameMap["first"]!!.observe(viewLifecycleOwner){
            // Bulk names arrive as plain strings. Each is wrapped with the same string as both id
            // and name, so both paths share setNameListContent.
            it.hand(successCall = {nameList ->
                val saveNameList = ArrayList<NameInfo>()
                nameList.forEach {str->
                    saveNameList.add(NameInfo(str,str))
                }
                setNameListContent(saveNameList)

            })
        }
    }


    /**
     * 设置货物名称列表
     */
    internal fun setNameListContent(nameList: List<NameInfo>) {

        val spaceHorizontal = SizeUtils.dp2px(15F)
        // A spacing of 15dp, converted to pixels, is used both horizontally and vertically between
        // name items.
        viewBind.nameContent.addItemDecoration(CarTypeAndLengthDialog.GridSpaceItemDecoration(spaceHorizontal, spaceHorizontal))

        val showList = arrayListOf<ShowName>()

        val name = createWholeVM.saveGoodsInfo.value?.name ?: ""
        // With fewer than five names, all are shown. Otherwise the first four come first, then a
        // "more" entry with an empty id, then the rest; for seven names the list has 4 + 1 + 3 = 8
        // entries. Any name equal to the saved name is pre-checked and recorded in selectedStr.
        if (nameList.size < 5) {
            showList.addAll(nameList.map {
                ShowName(it.id).apply {
                    showText = it.name
                    if (it.name == name) {
                        checked = true
                        selectedStr = it.name
                    }
                }
            })
        } else {
            showList.addAll(nameList.subList(0, 4).map {
                ShowName(it.id).apply {
                    showText = it.name
                    if (it.name == name) {
                        checked = true
                        selectedStr = it.name
                    }
                }
            })

            showList.add(ShowName("").apply {
                showText = "更多"
                isMore = true
            })

            showList.addAll(nameList.subList(4, nameList.size).map {
                ShowName(it.id).apply {
                    showText = it.name
                    if (it.name == name) {
                        checked = true
                        selectedStr = it.name
                    }
                }
            })
        }

        adapter = MultipleAndMoreAdapter<ShowName>().apply {
            calculateData(showList)
            onItemSelectedListener = object : ItemSelectedListener {
                override fun onItemSelected(position: Int, isChecked: Boolean) {
                    if (isChecked) {
                        // position indexes showList, including the "more" entry when present, so
                        // the text is read from the same list passed to calculateData.
                        selectedStr = showList[position].showText
                        viewBind.etName.setText(showList[position].showText)
                        viewBind.etName.setSelection(viewBind.etName.text.length)
                    }
                }
            }
        }
        viewBind.nameContent.adapter = adapter
    }

}
