/*
 * Provides a base for bottom sheet dialog fragments that inflate a layout chosen by the subclass,
 * ignore the system font size, and open fully expanded with dragging turned off. onCreateView
 * resets font scaling before it inflates, and onViewCreated sets up the sheet's behavior, passes
 * it to the setDialogWithBehavior hook, then calls doAfterCreateView. onStart clears the
 * background of the sheet's container. Subclasses supply the layout id and their own view setup,
 * and getTheme picks the dialog style.
 */
package com.lanvozo.shipper.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanvozo.shipper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomView : BottomSheetDialogFragment() {

    abstract fun getLayoutId(): Int

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    abstract fun doAfterCreateView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflate, so text in the new layout is sized with a font scale of 1.
        fixFontScale()
        val view = inflater.inflate(getLayoutId(), container, false)
        return view
    }

    private fun fixFontScale() {
        context?.let { ctx ->
            val res = ctx.resources
            val config = Configuration(res.configuration)
            if (config.fontScale != 1f) {
                config.fontScale = 1f
                res.updateConfiguration(config, res.displayMetrics)
            }
            // Setting scaledDensity equal to density makes one sp equal one dp, so a density of 3
            // gives 3 pixels for each. This runs even when fontScale was already 1.
            res.displayMetrics.scaledDensity = res.displayMetrics.density
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { dialog ->
            if (dialog is BottomSheetDialog) {
                dialog.behavior.isDraggable = false
                setDialogWithBehavior(dialog.behavior)
            }
            // This listener casts without the check above, so it relies on the dialog being a
            // BottomSheetDialog. Expanding on show opens the sheet at full height instead of its
            // peek height.
            dialog.setOnShowListener {
                (dialog as BottomSheetDialog).behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Called last, so subclasses see the inflated view and the configured behavior.
        doAfterCreateView()
    }

    open fun setDialogWithBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
    }

    override fun onStart() {
        super.onStart()
        view?.let {
            (it.parent as ViewGroup?)?.run {
                setBackgroundResource(android.R.color.transparent)
            }
        }
    }

}
