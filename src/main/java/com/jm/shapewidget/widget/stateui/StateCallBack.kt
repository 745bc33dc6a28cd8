/*
 * Base class for one state a StateLayout can show. The layout calls attach with its Control, then
 * uses the view cached in the view field, or calls createView only while that field is null.
 * detach runs on the previous callback when another one takes its place.
 */
package com.jm.shapewidget.widget.stateui

import android.view.View
import android.view.ViewGroup

abstract class StateCallBack() {


    internal var view: View? = null

    protected lateinit var control: StateLayout.Control
        private set

    open fun attach(control: StateLayout.Control) {
        this.control = control
    }


    abstract fun createView(viewGroup: ViewGroup, attachData: Any?): View

    open fun detach() {}

}
