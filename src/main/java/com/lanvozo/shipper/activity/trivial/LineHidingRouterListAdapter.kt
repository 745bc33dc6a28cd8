/*
 * Reuses the order route list rows but hides both connector line views in every row after the
 * parent adapter has bound it.
 */
package com.lanvozo.shipper.activity.trivial

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.source.OrderRouterListAdapter
import com.lanvozo.shipper.entity.source.CityAddressEntity

class LineHidingRouterListAdapter : OrderRouterListAdapter() {
    override fun convertReal(helper: BaseViewHolder, item: CityAddressEntity?) {
        // The parent binding runs first, so whatever visibility it leaves on these two lines is
        // overridden here.
        super.convertReal(helper, item)
        val line_1 = helper.getView<View>(R.id.view_line_1)
        val line_2 = helper.getView<View>(R.id.view_line_2)
        line_1.visibility = View.INVISIBLE
        line_2.visibility = View.INVISIBLE
    }
}
