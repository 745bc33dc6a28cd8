/*
 * Wraps one existing view as a state callback whose createView hands back that same view, ignoring
 * the container and attachData.
 */
package com.jm.shapewidget.widget.stateui

import android.view.View
import android.view.ViewGroup

class DefCallBack(val curview: View) : StateCallBack() {


    override fun createView(viewGroup: ViewGroup, attachData: Any?): View {
        return curview
    }

}
