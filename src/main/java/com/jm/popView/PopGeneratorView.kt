/*
 * Supplies pop-up content; PopViewManager sets mPopView between create() and dismissal.
 */
package com.jm.popView

import android.view.View
import android.view.ViewGroup

abstract class PopGeneratorView {

    var mPopView: PopView? = null
    abstract fun generator(view: ViewGroup):View
}
