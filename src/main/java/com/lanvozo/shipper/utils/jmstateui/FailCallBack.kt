/*
 * State callback for the failure state: it inflates the fail layout, shows the error message and
 * offers a retry button that switches the control to loading.
 */
package com.lanvozo.shipper.utils.jmstateui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger
import com.jm.shapewidget.widget.stateui.StateCallBack
import com.jm.shapewidget.widget.stateui.StateLayout

class FailCallBack constructor(val mIStateCallBackShow: IStateCallBackShow) : StateCallBack() {

    companion object {
        val Fail_TAG: String = "FailCallBack"
    }

    override fun attach(control: StateLayout.Control) {
        super.attach(control)
        mIStateCallBackShow.onShow(this)
    }

    override fun createView(viewGroup: ViewGroup, attachData: Any?): View {

        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_fail, viewGroup, false)

        // Only a Throwable sets the text, and its message may be null.
        if (attachData is Throwable) {
            view.findViewById<TextView>(R.id.tv).text = attachData.message
        }

        // Retry only changes the shown state to the loading tag registered by ControlProxy; it
        // starts no request itself.
        view.findViewById<Button>(R.id.button).clickWithTrigger {
            control.showTag(LoadingCallBack.Loading_TAG)
        }

        return view
    }


}
