/*
 * Adapter for IStateCallBackShow that forwards only loading-callback attaches to onLoading and
 * ignores other states.
 */
package com.lanvozo.shipper.utils.jmstateui

import com.jm.shapewidget.widget.stateui.StateCallBack

abstract class SimpleStateShow:IStateCallBackShow {

    final override fun onShow(stateCallBack: StateCallBack) {

        when (stateCallBack) {
            is LoadingCallBack -> {//正在加载中
                onLoading()
            }
        }

    }

    abstract fun onLoading()

}
