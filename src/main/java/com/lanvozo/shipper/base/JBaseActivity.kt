package com.lanvozo.shipper.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lanvozo.shipper.R
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

/**
 * Base activity of the current (Kotlin) screens: status bar, optional EventBus registration,
 * UMeng manual page statistics under [pageName], and a counted loading dialog.
 */
open class JBaseActivity : AppCompatActivity() {

    private var mPageName: String = javaClass.simpleName
    val pageName: String get() = mPageName

    /** Outstanding showLoading calls; the dialog closes when the count returns to zero. */
    private var loadingCount = 0

    fun setPageName(name: String) {
        mPageName = name
    }

    open fun needTransparentStatusBar(): Boolean = false

    open fun needEventBus(): Boolean = false

    open fun needActionBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!needActionBar()) supportActionBar?.hide()
        val bar = ImmersionBar.with(this).statusBarDarkFont(true)
        if (needTransparentStatusBar()) {
            bar.transparentStatusBar()
        } else {
            bar.statusBarColor(R.color.white).fitsSystemWindows(true)
        }
        bar.init()
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(pageName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(pageName)
    }

    fun showLoading() {
        loadingCount++
        if (loadingCount == 1 && !isFinishing) {
            WaitDialog.show(this, "加载中...")
        }
    }

    fun dismissLoading() {
        if (loadingCount == 0) return
        loadingCount--
        if (loadingCount == 0) {
            WaitDialog.dismiss(this)
        }
    }

    override fun onDestroy() {
        if (loadingCount > 0) {
            loadingCount = 0
            WaitDialog.dismiss(this)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
