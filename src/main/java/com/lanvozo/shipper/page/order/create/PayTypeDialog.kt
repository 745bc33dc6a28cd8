/*
 * Shows a bottom sheet where the user picks how an order is paid and can mark one option as the
 * default. The current choice comes from the activity-scoped CreateWholeVM, and initType builds
 * the PayType list according to showType. In TYPE_ALL mode the list waits for UserVM's pay-type
 * answer, which switches the mode to TYPE_ONLY_COMPANY unless personal pay is allowed. Confirm
 * blocks company pay without authType 2 and personal pay without allowPersonalPay "1", offering
 * authentication instead. Otherwise it writes the checked item back to CreateWholeVM and saves the
 * default item's type in DataStore.
 */
package com.lanvozo.shipper.page.order.create

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.UserPayType
import com.lanvozo.shipper.databinding.DialogPayTypeBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.utils.DataStoreUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import androidx.lifecycle.ViewModelProvider

class PayTypeDialog : BaseBottomView() {

    private val viewBind: DialogPayTypeBinding by FragmentViewBindingDelegate(
        this,
        { f: Fragment -> DialogPayTypeBinding.bind(f.requireView()) },
        null
    )

    private val payTypeAdapter = PayTypeAdapter()
    private val payData = mutableListOf<PayType>()
    private lateinit var createWholeVM: CreateWholeVM
    var checkType: PayType? = null
    /**
     * doAfterCreateView reads this, so a caller sets it before the view is created; the pay-type
     * observer may overwrite it.
     */
    var showType = TYPE_ALL
    private lateinit var userVM: UserVM

    companion object {
        const val TYPE_NONE = -1
        const val TYPE_ALL = 1
        const val TYPE_ONLY_COMPANY = 2
        const val TYPE_ONLY_PERSON = 3
        const val TYPE_ONLY_COMPANY_NO_OTHERS = 4
        const val DATASTORE_KEY = "bulk_default"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_type
    }

    override fun doAfterCreateView() {
        createWholeVM = ViewModelProvider(requireActivity())[CreateWholeVM::class.java]
        // UserVM is scoped to this dialog, while CreateWholeVM is shared with the hosting activity
        // and carries the result out.
        userVM = ViewModelProvider(this)[UserVM::class.java]
        addObserver()
        // ll_type 切换选中项，fl_default 切换默认项
        payTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PayType
            when (view.id) {
                R.id.ll_type -> {
                    (adapter.data as MutableList<PayType>).forEach {
                        // Leaves exactly the tapped type checked, and clears the default flag on
                        // every other row, so a default can only stay on the selected row.
                        it.checked = it.type == item.type
                        if (!it.checked) it.isDefault = false
                    }
                }
                R.id.fl_default -> {
                    (adapter.data as MutableList<PayType>).forEach {
                        if (it.type == item.type) {
                            // Toggles the default on the tapped row only and leaves checked
                            // untouched, so at most one row is default at a time.
                            it.isDefault = !it.isDefault
                        } else {
                            it.isDefault = false
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
        viewBind.payTypeContent.adapter = payTypeAdapter
        payTypeAdapter.setList(payData)
        viewBind.tvCancel.clickWithTrigger {
            dismiss()
        }
        viewBind.tvConfirm.clickWithTrigger {
            val checkItem = payTypeAdapter.filterCheckedItem()
            // With nothing checked, checkItem is null, so both checks pass and returnResult stores
            // null.
            if (checkItem?.type == 1 && UserInfoManage.instance.getUserInfo()?.authType != 2) {
                // 企业未认证
                showAuthTipsDialog(1)
                return@clickWithTrigger
            }
            // Reads the latest pay-type answer; if it has not arrived yet the value is null, and
            // personal pay is refused.
            if (checkItem?.type == 2 && userVM.mUserPayTypeInfo.value?.data?.allowPersonalPay != "1") {
                // 个人未认证
                showAuthTipsDialog(2)
                return@clickWithTrigger
            }
            returnResult()
        }

        // TYPE_ALL first asks the server which options apply. The list is filled only when the
        // observer below receives the answer. Other modes build the list right away;
        // TYPE_ONLY_PERSON asks too, for the personal check at confirm.
        if (showType == 1) {
            // 请求支付类型显示接口
            userVM.requestUserPayTypeInfo()
        } else {
            // TYPE_ONLY_PERSON fetches the pay-type info only so the personal check at confirm has
            // data.
            if (showType == TYPE_ONLY_PERSON) userVM.requestUserPayTypeInfo()
            initType()
        }
    }

    /**
     * 弹窗提示未认证
     */
    private fun showAuthTipsDialog(type: Int) {
        val typeDesc = if (type == 1) "企业" else "个人"
        MessageDialog(
            "请先添加认证资料",
            "您的账户还没有通过${typeDesc}认证，暂时不可选择${typeDesc}支付，请先去认证，认证通过即可使用。",
            "去认证",
            "暂不认证"
        ).setOkButton { baseDialog, v ->
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authenticationsubmit")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .addParam(Bundle().apply {
                        putInt("authType", type)
                        putString("submitType", "submit")
                    }
                    ).build(requireContext())
            )
            false
        }.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT).show()
    }

    private fun addObserver() {
        // The observer is tied to the activity's lifecycle rather than to the dialog's.
        userVM.mUserPayTypeInfo.observe(requireActivity()){
            // TYPE_ONLY_PERSON keeps its options; the answer is only read at confirm.
            if (showType == TYPE_ONLY_PERSON) return@observe
            it.hand(object : RemoteDataCall<UserPayType> {
                override fun successCall(data: UserPayType) {
                    // For example, allowPersonalPay "1" gives types 1, 2 and 3, and any other
                    // value gives types 1 and 3.
                    showType = if (data.allowPersonalPay == "1") TYPE_ALL else TYPE_ONLY_COMPANY
                    initType()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    // A failed request falls back to offering all three types.
                    showType = TYPE_ALL
                    initType()
                }

                override fun loadingCall() {
                    super.loadingCall()
                }
            })
        }
    }

    private fun returnResult() {
        // May be null when no row is checked.
        createWholeVM.payType.value = payTypeAdapter.filterCheckedItem()
        payTypeAdapter.filterDefaultCheckedItem()?.let {
            // Stores the default's type as an Int under "bulk_default"; with no default row, the
            // stored value is left as it was.
            DataStoreUtils.instance.putData(DATASTORE_KEY, it.type)
        }
        dismiss()
    }

    internal fun initType() {
        // Restores the earlier choice so reopening the dialog keeps it checked.
        checkType = createWholeVM.payType.value
        payData.clear()
        when (showType) {
            TYPE_ALL -> {
                payData.add(PayType.createPayType(1))
                payData.add(PayType.createPayType(2))
                payData.add(PayType.createPayType(3))
            }
            TYPE_ONLY_COMPANY_NO_OTHERS -> {
                payData.add(PayType.createPayType(1))
            }
            TYPE_ONLY_COMPANY -> {
                payData.add(PayType.createPayType(1))
                payData.add(PayType.createPayType(3))
            }

            TYPE_ONLY_PERSON -> {
                payData.add(PayType.createPayType(2))
                payData.add(PayType.createPayType(3))
            }
            else -> {

            }
        }
        //当前选中类型 为 空 就选中数组第一个
        checkType?.let { check ->
            payData.forEach {
                it.checked = it.type == check.type
            }
        }

        // A saved type missing from the current list, such as type 2 under TYPE_ONLY_COMPANY,
        // leaves no row checked.
        if (checkType != null) {
            payData.forEach {
                it.checked = it.type == checkType?.type
            }
        } else {
            // With no earlier choice, the first entry is checked: type 1 in the company modes and
            // type 2 in TYPE_ONLY_PERSON.
            payData.first().checked = true
        }
        // The click handler casts adapter.data to MutableList<PayType> and edits these same
        // PayType objects in place.
        payTypeAdapter.setList(payData)

    }
}
