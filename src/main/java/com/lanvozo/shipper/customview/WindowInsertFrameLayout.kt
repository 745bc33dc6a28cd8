/*
 * Passes window insets to all child pages and sends them again whenever a page is added.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * The main screen's page container: it hands the window insets to every page it holds, not only
 * to the first one, so each tab can pad itself below the status bar.
 */
class WindowInsertFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // A page added after the first inset pass would otherwise get none, so a new pass
                // is requested.
                requestApplyInsets()
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Each child gets its own copy, so a child that consumes insets leaves its siblings'
        // copies unchanged; the original is returned as received.
        for (i in 0 until childCount) getChildAt(i).dispatchApplyWindowInsets(WindowInsets(insets))
        return insets
    }
}
