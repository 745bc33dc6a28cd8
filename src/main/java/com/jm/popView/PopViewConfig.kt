/*
 * Plain holder that PopView.show reads; targetView must be set, or show does nothing.
 */
package com.jm.popView

import android.view.View

/**
 * Settings of a PopView, filled by PopViewManager.
 */
class PopViewConfig {
    var popLocation: PopLocation? = null
    var targetView: View? = null
    var offsetX: Int = 0
    var offsetY: Int = 0
    var viewIsFloating: Boolean = false
}
