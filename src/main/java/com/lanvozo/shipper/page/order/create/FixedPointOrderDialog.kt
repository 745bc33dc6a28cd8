/*
 * A bottom dialog that toggles fixed-point ordering and picks one distance, writing the choice
 * into the activity-scoped CreateWholeVM.pointInfo so other users of that view model see it. The
 * distances come from the comma-separated bulkReceiveDistanceSet in the view model's
 * bulkSourceConfig. They are shown in a grid through MultipleAndMoreAdapter, with the stored
 * distance pre-checked. On confirm, a checked switch requires a selection, and the result is
 * stored as 1 or 2 together with the selected distance minus its unit.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.PointInfo
import com.lanvozo.shipper.bean.ShowName
import com.lanvozo.shipper.databinding.DialogFixedPointBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding

class FixedPointOrderDialog : BaseBottomView() {

    private val viewBind:DialogFixedPointBinding by viewBinding()
    private lateinit var createWholeVM: CreateWholeVM
    private var adapter: MultipleAndMoreAdapter<ShowName>? = null


    override fun doAfterCreateView() {
        createWholeVM = ViewModelProvider(requireActivity()).get(CreateWholeVM::class.java)
        // addEvent runs before initData so the switch listener is already registered when initData
        // sets the checked state; distanceGroup then follows it whenever that state actually
        // changes.
        addEvent()
        initData()
        // If the value is not a RemoteData, or any part is null, the list is empty and the grid
        // shows only four blank cells.
        val bulkData = createWholeVM.bulkSourceConfig.value as? RemoteData<BulkSourceConfig>
        val bulkList = bulkData?.data?.bulkReceiveDistanceSet?.split(",")?: emptyList()
        setNameListContent(bulkList)
    }

    private fun initData(){
        viewBind.swOrder.isChecked = createWholeVM.pointInfo.value?.fixedPoint==1
    }


    private fun addEvent(){
        viewBind.ivCancel.clickWithTrigger{
            dismiss()
        }
        viewBind.tvConfirm.clickWithTrigger{
            if (viewBind.swOrder.isChecked && adapter?.getSelectedList()?.isEmpty() == true){
                ToastUtils.showShort("请选择距离")
                return@clickWithTrigger
            }
            // For example, switch on with "10km" selected stores PointInfo(1, "10"). Switch off
            // stores 2 with whatever item is selected, or "" if none is.
            createWholeVM.pointInfo.value = PointInfo(if (viewBind.swOrder.isChecked) 1 else 2,adapter?.getSelectedList()?.firstOrNull()?.showText?.replace("km","")?:"")
            dismiss()
        }
        viewBind.swOrder.setOnCheckedChangeListener { _, isChecked ->
            viewBind.distanceGroup.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
    }


    override fun getLayoutId(): Int = R.layout.dialog_fixed_point

    private fun setNameListContent(nameList:List<String>){
        val spaceValue = SizeUtils.dp2px(10f)
        viewBind.distanceContent.addItemDecoration(InfoPriceDialog.GridSpaceItemDecoration(spaceValue,spaceValue))
        // A stored distance wins, otherwise the first configured one. Matching compares as
        // doubles, so a stored "5.0" checks the "5" item, and a non-numeric value on both sides
        // (null == null) also counts as a match.
        val distance = createWholeVM.pointInfo?.value?.fixedPointDistance ?:nameList.firstOrNull() ?: ""
        var list = nameList.map {
            ShowName(it).apply {
                showText = "${it}km"
                checked = distance.toDoubleOrNull()==it.toDoubleOrNull()
            }
        }.toMutableList()
        // Keeps only the first three distances. With three entries one blank goes to index 0, with
        // one entry three blanks, and with none four blanks.
        if (list.size > 3) {
            list = list.subList(0, 3)
        }
        // pad the front with blank items so the grid always has four cells
        if (list.size < 4) {
            val addCount = 4 - list.size
            repeat(addCount) {
                list.add(0, ShowName(""))
            }
        }
        adapter = MultipleAndMoreAdapter()
        adapter!!.calculateData(list)
        adapter!!.onItemSelectedListener = object : ItemSelectedListener {
            override fun onItemSelected(position: Int, isChecked: Boolean) {

            }
        }
        viewBind.distanceContent.adapter = adapter
    }

}
