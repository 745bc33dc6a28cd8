/*
 * Pins the app's text to the standard font scale, gives each non-main process its own WebView data
 * directory on Android 9+, and runs the rest of the start-up only in the main process. There,
 * onCreate stores the singleton in the companion object, starts tracking, the AnchorProject
 * start-up tasks and the OpenInstall pre-init, shares the version name and styles toasts. It also
 * registers callbacks that count started activities to spot foreground and background switches.
 * Every tracking event is sent only when the "show_privacy" flag reads false. The companion's app
 * is lateinit, so instance and getInstance throw until the main process's onCreate has set it.
 */
package com.lanvozo.shipper

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.ActivityLifeCycle
import com.lanvozo.shipper.base.AppManager
import com.lanvozo.shipper.base.JMAnchorTaskFactory
import com.lanvozo.shipper.bean.AppVersionEntity
import com.lanvozo.shipper.utils.TencentSafeUtils
import com.lanvozo.shipper.utils.TrackLogUtils
import com.fm.openinstall.OpenInstall
import com.jm.utilcodelibrary.anchor.AnchorProject
import com.weldevo.base.net.NetConstant
import com.weldevo.base.net.NetManager
import com.weldevo.base.utils.DataStoreUtils

class App : Application() {
    var tempIntent: Intent? = null
    var bluetoothSocket: BluetoothSocket? = null

    var lat = 0.00
    var lng = 0.00
    /**
     * Copies the incoming configuration and forces fontScale to 1.0, so the user's system font
     * size does not scale text; super receives a context built from the copy.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = 1.0f// 设置为标准文字大小
        // Android 9 Pie  API 28
        // Android 10 Q   API 29
        // Android 11 R   API 30
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The guard is needed because Application.getProcessName() exists only from API 28.
            val processName = getProcessName()
            // From Android 9 two processes cannot share one WebView data directory, so each
            // secondary process gets the text after its last ':' as a suffix; a process named
            // "pkg:remote" gets "remote", and the main process keeps the default.
            if (!processName.isNullOrEmpty() && processName != newBase.packageName) {
                val dirSuffix = processName.substringAfterLast(':')
                WebView.setDataDirectorySuffix(dirSuffix)
            }
        }
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    /**
     * Resources can be updated after attachBaseContext, so the font scale is forced back to 1.0
     * here too; setting scaledDensity to density makes sp values match dp values.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration(resources.configuration)
        // Updates only when the scale differs, which avoids reapplying the configuration on every
        // one of the frequent getResources calls.
        if (configuration.fontScale != 1.0f) {// 非默认值
            configuration.fontScale = 1.0f // 强制设为标准字体大小
            resources.updateConfiguration(
                configuration,
                resources.displayMetrics
            )
        }
        // 使 scaledDensity 与 density 保持一致
        resources.displayMetrics.apply {
            scaledDensity = density
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs in every process of the app; the others return here, so app, tracking and
        // the start-up tasks are never set up in them.
        if (packageName != getCurrentProcessName()) {
            return
        }//仅在主进程初始化
        // Set only here, so instance and getInstance throw in any process that has returned above.
        app = this
        TrackLogUtils.getInstance().initTrackCache(this)
        OpenInstall.preInit(this)
        //启动任务初始化
        AnchorProject()
            .factory(JMAnchorTaskFactory())
            .addAnchorTask("ShareContextAnchorTask")
            .addAnchorTask("OtherAnchorTask")
            .addAnchorTask("DialogXAnchorTask")
            .addAnchorTask("AppUpdateAnchorTask")
            .start()


        val versionName = AppUtils.getAppVersionName()
        NetConstant.appVersion = versionName
        AppManager.appVersion = versionName
        // Does nothing until privacy is agreed.
        reportOpenAppLaunch()

        // Changes the shared default toast maker, so every default toast is centred with these
        // colours.
        val maker = ToastUtils.getDefaultMaker()
        maker.setGravity(Gravity.CENTER, 0, 0).setBgColor(ContextCompat.getColor(this, R.color.color_toa))
            .setTextColor(ContextCompat.getColor(this, R.color.white))
        registerActivityLifecycleCallbacks(ActivityLifeCycle.getInstance())
        // activityCount is started minus stopped activities: going from 0 to 1 means the app came
        // to the foreground, and going from 1 to 0 means it went to the background. Example: A
        // starts (1, foreground event), B starts (2), A stops (1, no event), B stops (0,
        // background event).
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            private var activityCount = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                activityCount++

                if (activityCount == 1) {
                    // 应用从后台切换到前台
                    //强制 清空一次网络
                    NetManager.setClearNetInstance(true)
                    // The network instance is cleared on every return to the foreground, but the
                    // event is sent only after privacy is agreed.
                    if (isPrivacyAgreed()) {
                        TrackLogUtils.getInstance().uploadEvent(
                            this@App,
                            mode = TrackLogUtils.UploadMode.BOTH,
                            eventID = "app_enter_usage",
                            eventName = "用户切换到前台",
                            eventType = ""
                        )
                        TrackLogUtils.getInstance().flushNow()
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount == 0) {
                    // 应用从前台切换到后台
                    if (isPrivacyAgreed()) {

                        TrackLogUtils.getInstance().uploadEvent(
                            this@App,
                            mode = TrackLogUtils.UploadMode.BOTH,
                            eventID = "app_enter_background",
                            eventName = "用户切换后台",
                            eventType = ""
                        )
                        TrackLogUtils.getInstance().flushNow()
                    }


                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }


    companion object {
        lateinit var app: App
        /**
         * Kotlin would name the getter of instance getInstance for Java, clashing with the
         * function below, so the JVM getter is renamed.
         */
        @get:JvmName("instanceProperty")
        val instance: App
            get() = app

        /** Same as [instance], in the call form that Kotlin and Java callers use. */
        fun getInstance(): App = app

        var lastAppVersionEntity: AppVersionEntity? = null
    }


    /**
     * Agreement means the stored "show_privacy" flag is false. The default is true, so an install
     * with no stored value counts as not agreed. The read blocks the calling thread, which is the
     * main thread in the lifecycle callbacks.
     */
    private fun isPrivacyAgreed(): Boolean {
        val showPrivacy =
            DataStoreUtils.getInstance().getDataBlocking("show_privacy", true)
        return !showPrivacy
    }

    /**
     * Once privacy is agreed, initialises the tracking cache and the TencentSafeUtils SDK before
     * sending the "open_app" pageview event; before agreement none of these run.
     */
    fun reportOpenAppLaunch() {
        if (!isPrivacyAgreed()) {
            return
        }
        TrackLogUtils.getInstance().initTrackCache(this)
        TencentSafeUtils.getInstance().initSdk(this)
        TrackLogUtils.getInstance().uploadEvent(
            this,
            mode = TrackLogUtils.UploadMode.BOTH,
            eventID = "open_app",
            eventName = "用户打开app",
            eventType = "pageview"
        )

    }



    /**
     * Scans the running processes for this pid; if none matches, the result is "" and onCreate
     * skips all set-up.
     */
    private fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        var processName = ""
        val manager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }
}
