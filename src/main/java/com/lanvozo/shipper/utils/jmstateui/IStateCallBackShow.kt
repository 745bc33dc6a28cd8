/*
 * Listener told when a state callback is attached to its control.
 */
package com.lanvozo.shipper.utils.jmstateui

import com.jm.shapewidget.widget.stateui.StateCallBack

interface IStateCallBackShow {

    fun onShow(stateCallBack: StateCallBack)
}
