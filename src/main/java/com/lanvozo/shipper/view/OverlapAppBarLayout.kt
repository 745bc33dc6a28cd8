package com.lanvozo.shipper.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar of the map address page, laid over the map in a [NoIntercepterCoordinatorLayout];
 * the page collapses it with setExpanded when a search starts.
 */
class OverlapAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs)
