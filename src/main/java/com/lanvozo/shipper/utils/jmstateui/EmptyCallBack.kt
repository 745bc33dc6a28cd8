/*
 * State callback for the empty state: it inflates the empty layout and reports its attach to the
 * shared listener.
 */
package com.lanvozo.shipper.utils.jmstateui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvozo.shipper.R
import com.jm.shapewidget.widget.stateui.StateCallBack
import com.jm.shapewidget.widget.stateui.StateLayout

class EmptyCallBack constructor(val mIStateCallBackShow:IStateCallBackShow) : StateCallBack() {

    companion object {
        val EmptyCall_TAG: String = "EmptyCallBack"
    }

    override fun attach(control: StateLayout.Control) {
        super.attach(control)
        // The listener is notified only after the base attach has run.
        mIStateCallBackShow.onShow(this)
    }

    override fun createView(viewGroup: ViewGroup, attachData: Any?): View {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_empty, viewGroup, false)
        // Only String attach data sets the text; null or any other type leaves the layout's
        // default text.
        if (attachData is String) {
            view.findViewById<TextView>(R.id.tv).text = attachData
        }
        return view
    }

}
