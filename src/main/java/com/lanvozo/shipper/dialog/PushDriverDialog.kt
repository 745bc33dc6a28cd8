package com.lanvozo.shipper.dialog

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.PushDriverInfo
import com.lanvozo.shipper.databinding.DialogPushDriversBinding
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * The drivers a bulk load was pushed to; tapping a driver's phone hands that driver to
 * [ActionListener.callClick].
 */
class PushDriverDialog(
    private val drivers: List<PushDriverInfo> = emptyList(),
    private val actionListener: ActionListener? = null
) : BaseBottomView() {

    interface ActionListener {
        fun callClick(pushDriverInfo: PushDriverInfo)
    }

    private val viewBind: DialogPushDriversBinding by FragmentViewBindingDelegate(
        this,
        { fragment: Fragment -> DialogPushDriversBinding.bind(fragment.requireView()) }
    )

    override fun getLayoutId(): Int = R.layout.dialog_push_drivers

    override fun doAfterCreateView() {
        // Recreated by the system (e.g. after rotation) without its drivers and listener: close.
        if (actionListener == null) {
            dismiss()
            return
        }
        val adapter = PushDriverAdapter()
        adapter.setOnItemChildClickListener { _, _, position ->
            actionListener.callClick(adapter.getItem(position))
        }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBind.recyclerView.adapter = adapter
        adapter.setList(drivers)
        viewBind.linearDelete.clickWithTrigger { dismiss() }
    }
}
