/*
 * Shows the driver counts passed to the constructor as a list in a bottom sheet and reports which
 * trend row was tapped. doAfterCreateView builds one SourceTrendItem for each positive count, in
 * the fixed order offer, intend, view, transport. It binds these items to SourceTrendAdapter. On a
 * row tap it passes that item's type to onItemClickListener and dismisses.
 */
package com.lanvozo.shipper.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.SourceTrendAdapter
import com.lanvozo.shipper.bean.SourceTrendItem
import com.lanvozo.shipper.databinding.DialogSourceTrendBinding
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.clickWithTrigger

class SourceTrendDialog(
    val transportNum: Int, val viewDriverNum: Int,
    val intendDriverNum: Int, val offerDriverNum: Int, val onItemClickListener: ItemTrendClick?
) :
    BaseBottomView() {
    private val viewBind: DialogSourceTrendBinding by FragmentViewBindingDelegate(this, {
        DialogSourceTrendBinding.bind(
            requireView()
        )
    })


    var tagData: List<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_source_trend
    }


    override fun doAfterCreateView() {

        viewBind.ivClose.clickWithTrigger {
            dismiss()
        }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBind.tvNotice.visibility = View.GONE
        // trend types: 1 offer, 2 intend, 3 view, 4 transport
        val resultList = arrayListOf<SourceTrendItem>()
        // A count of zero or less gets no row, so list positions do not map to fixed types. With
        // offer 0, intend 3, view 0 and transport 2, the list is [(2,3),(4,2)] and tapping
        // position 1 reports type 4.
        if (offerDriverNum > 0) {
            resultList.add(SourceTrendItem(1, offerDriverNum))
        }
        if (intendDriverNum > 0) {
            resultList.add(SourceTrendItem(2, intendDriverNum))
        }
        if (viewDriverNum > 0) {
            resultList.add(SourceTrendItem(3, viewDriverNum))
            // The notice is shown only when a view row exists.
            viewBind.tvNotice.visibility = View.VISIBLE
        }
        if (transportNum > 0) {
            resultList.add(SourceTrendItem(4, transportNum))

        }
        viewBind.recyclerView.adapter =
            SourceTrendAdapter(resultList).apply {
                setOnItemClickListener { adapter, view, position ->

                    onItemClickListener?.onItem(resultList[position].type)
                    dismiss()
                }
            }
    }

    interface ItemTrendClick {
        fun onItem(trendType: Int)
    }
}
