/*
 * Shows a bottom dialog for editing a cargo's loss and rise tonnage rule, which is read from and
 * written back to the activity-scoped CreateWholeVM. doAfterCreateView gets the VM, asks it for
 * the bulk goods name list, fills the fields from the current rule, then wires the buttons. Each
 * weight field gets limit watchers that are replaced whenever its unit radio group changes, while
 * both price fields get fixed ones. On confirm, the values are checked in pairs, the chosen units
 * go to shared preferences, and a new LossAndUpRule replaces the VM value.
 */
package com.lanvozo.shipper.page.order.create

import android.text.TextWatcher
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.LossAndUpRule
import com.lanvozo.shipper.bean.ShowName
import com.lanvozo.shipper.customview.MaxNumberLimitWatcher
import com.lanvozo.shipper.customview.MaxPointLimitWatcher
import com.lanvozo.shipper.databinding.DialogLossRiseRuleBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.SharedPreferencesUtils
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * cagoName decides whether the rule applies: when it is empty, saveInfo skips validation and
 * stores blank weights and prices, keeping only the units.
 */
class LossAndRiseRuleInfo(val cagoName: String) : BaseBottomView() {

    /**
     * Bound to the fragment's root view through requireView, so it may only be read once the view
     * exists, as in doAfterCreateView and later.
     */
    private val viewBind: DialogLossRiseRuleBinding by FragmentViewBindingDelegate(
        this,
        { f: Fragment -> DialogLossRiseRuleBinding.bind(f.requireView()) },
        null
    )

    /**
     * Created in initData; saveInfo uses safe calls, so unit preferences are only written after
     * initData has run.
     */
    private var sharedPreferencesUtils: SharedPreferencesUtils? = null

    private lateinit var createWholeVM: CreateWholeVM

    /**
     * Current watcher pair for the loss weight field, kept so the next unit change can detach it
     * before building a new pair.
     */
    private var kuiTextWatcher1: TextWatcher? = null
    private var kuiTextWatcher2: TextWatcher? = null
    /**
     * Current watcher pair for the rise weight field, handled the same way as the loss pair.
     */
    private var zhangTextWatcher1: TextWatcher? = null
    private var zhangTextWatcher2: TextWatcher? = null

    override fun getLayoutId(): Int = R.layout.dialog_loss_rise_rule

    override fun doAfterCreateView() {
        // Scoped to the activity, so the instance and its rule outlive this dialog; initData reads
        // it, so this must be assigned first.
        createWholeVM = ViewModelProvider(requireActivity())[CreateWholeVM::class.java]
        addObserver()
        // Falls back to an empty name when no goods info is saved yet.
        createWholeVM.requestBulkGoodsNameList(createWholeVM.saveGoodsInfo.value?.name ?: "")
        initData()
        addEvent()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Name from the list that equals the saved rule name, set by setNameListContent; stays empty
     * when nothing matches.
     */
    private var selectedStr: String = ""

    private fun initData() {
        sharedPreferencesUtils = SharedPreferencesUtils(requireContext())

        // Listeners are set before the initial check calls below, so checking the starting unit
        // can run this block and install the first watcher pair. The first unit builds watchers
        // with 3 and 5.0, the other with 1 and 1000.0.
        viewBind.radioGroupKui.setOnCheckedChangeListener { _, _ ->
            if (viewBind.radioGroupKui.checkedRadioButtonId == R.id.radioButtonKui01) {
                // The old pair is detached before it is replaced, so limits from the previous unit
                // are not left on the field.
                kuiTextWatcher1?.let {
                    viewBind.etLossWeight.removeTextChangedListener(it)
                }
                kuiTextWatcher2?.let {
                    viewBind.etLossWeight.removeTextChangedListener(it)
                }
                kuiTextWatcher1 =
                    MaxPointLimitWatcher(3, viewBind.etLossWeight)
                kuiTextWatcher2 =
                    MaxNumberLimitWatcher(5.0, viewBind.etLossWeight, true)
            } else {
                kuiTextWatcher1?.let {
                    viewBind.etLossWeight.removeTextChangedListener(it)
                }
                kuiTextWatcher2?.let {
                    viewBind.etLossWeight.removeTextChangedListener(it)
                }
                kuiTextWatcher1 =
                    MaxPointLimitWatcher(1, viewBind.etLossWeight)
                kuiTextWatcher2 =
                    MaxNumberLimitWatcher(1000.0, viewBind.etLossWeight, true)
            }
        }
        // Price limits do not depend on the unit, so they are built once and not stored.
        MaxPointLimitWatcher(2, viewBind.etLossPrice)
        MaxNumberLimitWatcher(30000.0, viewBind.etLossPrice, true)
        viewBind.radioGroupZhang.setOnCheckedChangeListener { group, checkedId ->
            if (viewBind.radioGroupZhang.checkedRadioButtonId == R.id.radioButtonZhang01) {
                zhangTextWatcher1?.let {
                    viewBind.etUpWeight.removeTextChangedListener(it)
                }
                zhangTextWatcher2?.let {
                    viewBind.etUpWeight.removeTextChangedListener(it)
                }
                zhangTextWatcher1 =
                    MaxPointLimitWatcher(3, viewBind.etUpWeight)
                zhangTextWatcher2 =
                    MaxNumberLimitWatcher(5.0, viewBind.etUpWeight, true)
            } else {
                zhangTextWatcher1?.let {
                    viewBind.etUpWeight.removeTextChangedListener(it)
                }
                zhangTextWatcher2?.let {
                    viewBind.etUpWeight.removeTextChangedListener(it)
                }
                zhangTextWatcher1 =
                    MaxPointLimitWatcher(1, viewBind.etUpWeight)
                zhangTextWatcher2 =
                    MaxNumberLimitWatcher(1000.0, viewBind.etUpWeight, true)
            }
        }
        MaxPointLimitWatcher(2, viewBind.etUpPrice)
        MaxNumberLimitWatcher(30000.0, viewBind.etUpPrice, true)
        // Fields are filled before the units are checked, so the saved text is set ahead of the
        // watcher pair the check installs.
        viewBind.etLossWeight.setText(createWholeVM.lossAndUpRule.value?.lossAllowWeight ?: "")
        viewBind.etLossPrice.setText(createWholeVM.lossAndUpRule.value?.lossPrice ?: "")
        viewBind.etUpWeight.setText(createWholeVM.lossAndUpRule.value?.upAllowWeight ?: "")
        viewBind.etUpPrice.setText(createWholeVM.lossAndUpRule.value?.upPrice ?: "")
        // Units last picked on confirm, 1 or 2, defaulting to 1 when nothing was saved.
        val kuiUnit = sharedPreferencesUtils?.getSharedPreference("kui_unit", 1)
        val zhangUnit = sharedPreferencesUtils?.getSharedPreference("zhang_unit", 1)
        // Saved rule unit wins; without one, fall back to the last unit the user picked
        viewBind.radioGroupKui.checkPointId(
            if (createWholeVM.lossAndUpRule.value?.lossPriceUnit == 2 || (createWholeVM.lossAndUpRule.value?.lossPriceUnit != 1 && kuiUnit == 2)) {
                // Example: a rule unit of null with kuiUnit 2 picks this button, while a rule unit
                // of 1 with kuiUnit 2 picks the first, since the rule wins.
                R.id.radioButtonKui02
            } else {
                R.id.radioButtonKui01
            }
        )
        viewBind.radioGroupZhang.checkPointId(
            if (createWholeVM.lossAndUpRule.value?.upPriceUnit == 2 || (createWholeVM.lossAndUpRule.value?.upPriceUnit != 1 && zhangUnit == 2)) {
                // Same precedence as the loss group, applied to upPriceUnit and zhang_unit.
                R.id.radioButtonZhang02
            } else {
                R.id.radioButtonZhang01
            }
        )
    }

    private fun RadioGroup.checkPointId(checkId: Int) {
        this.check(checkId)
    }

    /**
     * Builds display entries: up to four names are shown directly, then a more entry with an empty
     * name flagged isMore, then the rest. Example: six names give four names, the more entry and
     * two names, seven in all. Any entry equal to the saved rule name is marked checked.
     */
    private fun setNameListContent(nameList: List<String>) {
        // 15dp converted to pixels, passed as both spacing arguments.
        val gridItemDecoration = SizeUtils.dp2px(15f)
        viewBind.nameContent.addItemDecoration(
            CarTypeAndLengthDialog.GridSpaceItemDecoration(
                gridItemDecoration, gridItemDecoration
            )
        )

        val nameMutableList: MutableList<ShowName> = mutableListOf()
        val inputName = createWholeVM.lossAndUpRule.value?.name ?: ""
        if (nameList.size < 5) {
            val showNameList = nameList.map {
                ShowName(it).apply {
                    this.showText = it
                    if (it == inputName) {
                        this.checked = true
                        // If several names equal the rule name, all are checked and the last one
                        // processed is kept here.
                        selectedStr = it
                    }
                }
            }
            nameMutableList.addAll(showNameList)
        } else {
            val showNameTopList = nameList.subList(0, 4).map {
                ShowName(it).apply {
                    this.showText = it
                    if (it == inputName) {
                        this.checked = true
                        selectedStr = it
                    }
                }
            }
            nameMutableList.addAll(showNameTopList)

            nameMutableList.add(ShowName("").apply {
                this.showText = "更多"
                this.isMore = true
            })

            val showNameLastList = nameList.subList(4, nameList.size).map {
                ShowName(it).apply {
                    this.showText = it
                    if (it == inputName) {
                        this.checked = true
                        selectedStr = it
                    }
                }
            }
            nameMutableList.addAll(showNameLastList)
        }
    }

    private fun addObserver() {}

    private fun addEvent() {
        // Cancel closes the dialog without touching the VM rule.
        viewBind.ivCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvConfirm.clickWithTrigger {
            // The dialog stays open when validation fails, so the entered text is kept.
            if (saveInfo()) {
                dismiss()
            }
        }
    }

    /**
     * Returns false after a toast when a rule is half filled; otherwise stores the units, replaces
     * the VM rule and returns true.
     */
    private fun saveInfo(): Boolean {
        val lostWeight = viewBind.etLossWeight.text?.toString() ?: ""
        val lostPrice = viewBind.etLossPrice.text?.toString() ?: ""
        val upWeight = viewBind.etUpWeight.text?.toString() ?: ""
        val upPrice = viewBind.etUpPrice.text?.toString() ?: ""
        // Example: weight 2 with an empty price fails here, while both empty or both filled pass.
        // With an empty cagoName no check is made.
        if (cagoName.isNotEmpty()
            && !bothValueEmptyOrNot(lostWeight, lostPrice)
        ) {
            ToastUtils.showShort("请填写亏吨规则")
            return false
        }
        if (cagoName.isNotEmpty()
            && !bothValueEmptyOrNot(upWeight, upPrice)
        ) {
            ToastUtils.showShort("请填写涨吨规则")
            return false
        }

        // Stored as 1 for the first button and 2 otherwise; initData reads these back as the
        // fallback when the rule has no unit.
        sharedPreferencesUtils?.put(
            "kui_unit",
            if (viewBind.radioGroupKui.checkedRadioButtonId == R.id.radioButtonKui01) {
                1
            } else 2
        )
        sharedPreferencesUtils?.put(
            "zhang_unit",
            if (viewBind.radioGroupZhang.checkedRadioButtonId == R.id.radioButtonZhang01) {
                1
            } else 2
        )
        // Units are kept even when cagoName is empty, while weights and prices are then blanked.
        // The text is read from the views again rather than taken from the values checked above.
        createWholeVM.lossAndUpRule.value = LossAndUpRule(
            name = cagoName,
            lossAllowWeight = if (cagoName.isEmpty()) "" else viewBind.etLossWeight.text?.toString()
                ?: "",
            lossPrice = if (cagoName.isEmpty()) "" else viewBind.etLossPrice.text?.toString() ?: "",
            lossPriceUnit = if (viewBind.radioGroupKui.checkedRadioButtonId == R.id.radioButtonKui01) {
                1
            } else 2,
            upAllowWeight = if (cagoName.isEmpty()) "" else viewBind.etUpWeight.text?.toString()
                ?: "",
            upPrice = if (cagoName.isEmpty()) "" else viewBind.etUpPrice.text?.toString() ?: "",
            upPriceUnit = if (viewBind.radioGroupZhang.checkedRadioButtonId == R.id.radioButtonZhang01) {
                1
            } else 2

        )
        return true
    }

    /**
     * True when both strings are empty or both are non-empty; a spaces-only entry counts as filled
     * because only isEmpty is checked.
     */
    private fun bothValueEmptyOrNot(value1: String, value2: String): Boolean {
        return (value1.isEmpty() && value2.isEmpty()) || (value1.isNotEmpty() && value2.isNotEmpty())
    }

}
