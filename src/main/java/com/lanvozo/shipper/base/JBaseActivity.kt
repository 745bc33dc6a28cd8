/*
 * Wraps every screen's content in a vertical frame so an optional title bar can sit on top, and
 * sets up the status bar and EventBus in onCreate. UMeng page start and end are paired in onResume
 * and onPause under pageName. The loading dialog is reference counted, so overlapping requests
 * share one dialog. onDestroy undoes the loading and EventBus state so that neither outlives the
 * activity.
 */
package com.lanvozo.shipper.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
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

    /**
     * Change it with setPageName before the first onResume. A name changed between onResume and
     * onPause makes onPageEnd report a page that was never started.
     */
    private var mPageName: String = javaClass.simpleName
    val pageName: String get() = mPageName

    /** Outstanding showLoading calls; the dialog closes when the count returns to zero. */
    private var loadingCount = 0

    /** Holds the title bar above the screen's own content once [jmToolBar] is used. */
    private var contentFrame: LinearLayout? = null

    /**
     * Lazy and for the main thread only. If jmToolBar is first read before setContentView,
     * contentFrame is still null and setContentView adds the bar itself. If it is read later, the
     * bar goes to index 0 of the existing frame.
     */
    private val toolBarDelegate = lazy(LazyThreadSafetyMode.NONE) {
        JMToolBar(this).also { bar -> contentFrame?.addView(bar, 0) }
    }

    /** Title bar with a back button, a title and an action area; shown once a screen uses it. */
    val jmToolBar: JMToolBar get() = toolBarDelegate.value

    override fun setContentView(view: View?) {
        val frame = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        contentFrame = frame
        if (toolBarDelegate.isInitialized()) frame.addView(jmToolBar)
        // Height 0 with weight 1 lets the content fill whatever space the bar leaves.
        frame.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        super.setContentView(frame)
    }

    override fun setContentView(layoutResID: Int) {
        // Inflated with no parent, so the root's layout params from XML are replaced by the
        // frame's.
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    /** The screen's view binding, inflated on first use. */
    inline fun <reified T : ViewBinding> viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        // Calls the generated binding's static inflate(LayoutInflater) by reflection. The caller
        // still passes the binding's root to setContentView.
        T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    }

    fun <T : ViewBinding> viewBinding(bindingInflater: (LayoutInflater) -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { bindingInflater(layoutInflater) }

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
            // With fitsSystemWindows the content is laid out below the white status bar. The
            // transparent variant lets it draw underneath.
            bar.statusBarColor(R.color.white).fitsSystemWindows(true)
        }
        bar.init()
        // The isRegistered check keeps EventBus from throwing on a second register. EventBus also
        // rejects a subscriber with no @Subscribe methods, so a subclass returning true from
        // needEventBus must declare some.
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
        // Example: two requests call showLoading. The first dismissLoading leaves the count at 1
        // and the dialog open, and the second closes it.
        loadingCount++
        if (loadingCount == 1 && !isFinishing) {
            // When the activity is finishing, the count still rises but no dialog is shown.
            WaitDialog.show(this, "加载中...")
        }
    }

    fun dismissLoading() {
        // Extra dismiss calls at zero are ignored, so the count never goes negative.
        if (loadingCount == 0) return
        loadingCount--
        if (loadingCount == 0) {
            WaitDialog.dismiss(this)
        }
    }

    override fun onDestroy() {
        // Drops counts left by requests that never dismissed, so the dialog does not outlive the
        // activity.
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

/** The title bar of [JBaseActivity]: back button, title, and the actions a screen adds on the right. */
class JMToolBar(private val activity: JBaseActivity) : LinearLayout(activity) {
    private val titleView = TextView(activity).apply {
        gravity = Gravity.CENTER
        textSize = 17f
        setTextColor(Color.parseColor("#333333"))
    }
    private val actions = LinearLayout(activity).apply { gravity = Gravity.CENTER_VERTICAL or Gravity.END }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        // 44 dp tall with 60 dp side slots, which at density 3 is 132 px and 180 px. Equal side
        // slots keep the title centred across the bar.
        val height = (44 * resources.displayMetrics.density).toInt()
        val side = (60 * resources.displayMetrics.density).toInt()
        minimumHeight = height
        addView(ImageView(activity).apply {
            setImageResource(R.drawable.ic_back)
            contentDescription = "返回"
            setOnClickListener { activity.onBackPressed() }
        }, LayoutParams(side, height))
        addView(titleView, LayoutParams(0, height, 1f))
        addView(actions, LayoutParams(side, height))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun addAction(view: View) {
        actions.addView(view)
    }

    fun clearActions() {
        actions.removeAllViews()
    }
}
