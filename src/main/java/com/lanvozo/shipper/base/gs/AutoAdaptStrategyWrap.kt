/*
 * Applies the library's default density adaptation only to activities that implement the marker
 * interface AutoAdapt; every other activity is left unadapted.
 */
package com.lanvozo.shipper.base.gs

import android.app.Activity

import me.jessyan.autosize.AutoAdaptStrategy
import me.jessyan.autosize.DefaultAutoAdaptStrategy

class AutoAdaptStrategyWrap : AutoAdaptStrategy {
    interface AutoAdapt
    val autoAdaptStrategy = DefaultAutoAdaptStrategy()
    override fun applyAdapt(target: Any, activity: Activity) {
        if (activity is AutoAdapt) {
            autoAdaptStrategy.applyAdapt(target, activity)
        }
    }
}
