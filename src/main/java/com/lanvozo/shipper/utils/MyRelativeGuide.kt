/*
 * Extends RelativeGuide so that after the guide layout is inflated, a tap on its tv_next view is
 * logged and passed on to the onClick field.
 */
package com.lanvozo.shipper.utils

import android.view.View
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.LogUtils
import com.lanvozo.shipper.R

class MyRelativeGuide constructor(layout: Int, gravity: Int) : RelativeGuide(layout, gravity) {


    /**
     * Read at click time, so it can be set or replaced at any point before the tap; if it is null,
     * taps are only logged.
     */
    var onClick: View.OnClickListener? = null

    override fun onLayoutInflated(view: View?, controller: Controller?) {
        super.onLayoutInflated(view, controller)
        if (view != null) {
            // Layouts without a tv_next view get no click listener.
            view.findViewById<View>(R.id.tv_next)
                ?.setOnClickListener {
                    LogUtils.d("view.findViewById<View>(R.id.tv_next)  ")
                    onClick?.onClick(it)
                }
        }
        LogUtils.d(
            "onLayoutInflated ${view}"
        )
    }
}
