/*
 * Reports each fragment to UMeng as a page: onResume starts it and onPause ends it under pageName.
 * The name defaults to the class's simple name and should be set before the first onResume so that
 * both calls match.
 */
package com.lanvozo.shipper.base

import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent

/**
 * Base fragment of the current screens: UMeng manual page statistics under [pageName].
 */
open class JBaseFragment : Fragment() {

    private var mPageName: String = javaClass.simpleName
    val pageName: String get() = mPageName

    fun setPageName(name: String) {
        mPageName = name
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(pageName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(pageName)
    }
}
