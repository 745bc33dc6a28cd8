/*
 * Adds nothing to AppBarLayout.ScrollingViewBehavior; its overloaded constructors allow creation
 * with or without context and attributes.
 */
package com.lanvozo.shipper.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class GapScrollingViewBehavior @JvmOverloads
constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {



}
