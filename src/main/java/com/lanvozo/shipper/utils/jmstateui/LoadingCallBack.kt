/*
 * State callback for the loading state: it reports its attach to the shared listener and inflates
 * the loading layout, ignoring any attach data.
 */
package com.lanvozo.shipper.utils.jmstateui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvozo.shipper.R
import com.jm.shapewidget.widget.stateui.StateCallBack
import com.jm.shapewidget.widget.stateui.StateLayout

class LoadingCallBack constructor(val mIStateCallBackShow: IStateCallBackShow) : StateCallBack() {

    companion object {
        val Loading_TAG: String = "LoadingCallBack"
    }

    override fun attach(control: StateLayout.Control) {
        super.attach(control)
        mIStateCallBackShow.onShow(this)
    }

    override fun createView(viewGroup: ViewGroup, attachData: Any?): View {
        // With attachToRoot false, inflate returns the view unattached and leaves placing it to
        // the caller.
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.view_loading, viewGroup, false)
    }


}
