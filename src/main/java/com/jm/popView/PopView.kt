/*
 * Shows its single child in a new PopupWindow anchored to the config's target view. setConfig must
 * come first; show does nothing without a config or target, or while a window is open. The
 * window's dismiss listener clears popupWindow before calling onDismiss, so isShowing and the next
 * show see the real state.
 */
package com.jm.popView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * Holds the generated content and shows it in a popup above or below the target view.
 * A non-floating PopView closes on a tap outside it; a floating one stays until dismissed.
 */
class PopView(context: Context) : FrameLayout(context) {

    private var config: PopViewConfig? = null
    private var listener: OnPopListener? = null
    private var popupWindow: PopupWindow? = null

    fun setConfig(config: PopViewConfig) {
        this.config = config
    }

    fun setOnPopListener(listener: OnPopListener) {
        this.listener = listener
    }

    fun setContent(view: View) {
        // Replaces any earlier content, so the popup shows one child.
        removeAllViews()
        addView(view)
    }

    fun isShowing(): Boolean = popupWindow?.isShowing == true

    fun show() {
        val config = config ?: return
        val target = config.targetView ?: return
        if (isShowing()) return
        val window = PopupWindow(
            this,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both flags follow viewIsFloating together; a focusable window also takes key input, such
        // as back, while shown.
        window.isOutsideTouchable = !config.viewIsFloating
        window.isFocusable = !config.viewIsFloating
        window.setOnDismissListener {
            popupWindow = null
            listener?.onDismiss()
        }
        popupWindow = window
        // Measured unbounded before showing, because the TOP offset needs measuredHeight. Example:
        // a 40 px target, a 120 px popup and offsetY 0 give yOff -160, lifting the popup from
        // under the target so it ends at the target's top edge.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val yOff = when (config.popLocation) {
            PopLocation.TOP -> -(target.height + measuredHeight) + config.offsetY
            else -> config.offsetY
        }
        window.showAsDropDown(target, config.offsetX, yOff)
        listener?.onShow()
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
