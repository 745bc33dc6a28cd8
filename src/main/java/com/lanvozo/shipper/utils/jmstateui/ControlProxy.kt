/*
 * Wraps a StateLayout control so callers switch between the original content and the loading, fail
 * and empty views through four plain methods. Construction registers the three state callbacks
 * under their tags, and all three share one IStateCallBackShow listener. The companion builds a
 * proxy from a raw view, which it wraps first, or from an existing StateLayout.
 */
package com.lanvozo.shipper.utils.jmstateui

import android.view.View
import com.jm.shapewidget.widget.stateui.StateLayout

class ControlProxy
constructor(private val control: StateLayout.Control, mIStateCallBackShow: IStateCallBackShow) {

    init {
        control.addCallBack(LoadingCallBack.Loading_TAG, LoadingCallBack(mIStateCallBackShow))
        control.addCallBack(FailCallBack.Fail_TAG, FailCallBack(mIStateCallBackShow))
        control.addCallBack(EmptyCallBack.EmptyCall_TAG, EmptyCallBack(mIStateCallBackShow))
    }

    fun success() {
        control.showOriginal()
    }

    fun loading() {
        control.showTag(LoadingCallBack.Loading_TAG)
    }

    // The throwable, like the empty message below, is passed as attach data to the matching
    // callback's createView.
    fun fail(throwable: Throwable) {
        control.showTag(FailCallBack.Fail_TAG, throwable)
    }

    fun empty(msg: String) {
        control.showTag(EmptyCallBack.EmptyCall_TAG, msg)
    }

    companion object {

        fun bind(view: View, mIStateCallBackShow: IStateCallBackShow): ControlProxy =
            proxy(StateLayout.wrapView(view), mIStateCallBackShow)

        fun proxy(control: StateLayout, mIStateCallBackShow: IStateCallBackShow): ControlProxy = ControlProxy(control.control, mIStateCallBackShow)

    }
}
