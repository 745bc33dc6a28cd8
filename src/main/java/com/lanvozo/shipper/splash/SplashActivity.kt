/*
 * Entry screen that stores the launching intent on App, sends any deep-link URI to Waker (or a
 * default URI when there is none), and then decides whether to run the launch flow or simply
 * close. The single flag needAD carries that decision through the URI, notification and
 * running-app checks, and later checks can overturn earlier ones. When the flow runs, a cached
 * advertisement is read from DataStore. After a short delay the screen opens AdvertisingActivity,
 * or else the privacy screen or MainActivity. The activity finishes on every path.
 */
package com.lanvozo.shipper.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.App
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.AdvertisingContent
import com.lanvozo.shipper.databinding.ActivitySplashBinding
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.utils.wake.UmWakeListenner
import com.lanvozo.shipper.utils.wake.UriWakeListenner
import com.lanvozo.shipper.utils.wake.Waker
import com.weldevo.base.utils.DataStoreUtils
import com.kongzue.dialogx.DialogX
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

class SplashActivity : JBaseActivity() {
    /**
     * The NONE lazy mode has no locking; the binding is only touched in onCreate on the main
     * thread.
     */
    private val viewBind: ActivitySplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Set in onCreate only when needAD is true, and read by nextStep.
     */
    private var advertisingContent: AdvertisingContent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // onNewIntent overwrites this, so App always holds the most recent intent.
        App.instance.tempIntent = intent
        DialogX.dialogMaxWidth = AutoSizeUtils.dp2px(this, 320f)
        val uri = intent.data
        var needAD = true
        if (uri != null) {
            val scheme = uri.scheme
            // Only these two schemes send a message; any other scheme sends nothing, but the
            // MainActivity check below still runs.
            if (scheme == Jmscheme) {
                Waker.sendMessage(
                    UriWakeListenner.UriWakeListennerWake,
                    uri
                )
            } else if (scheme == Jmschemeum) {
                Waker.sendMessage(
                    UmWakeListenner.UmWakeListenner,
                    uri
                )
            }
            //已存在 MainActivity 实例时无需再次启动
            val isMain = ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
            // A deep link into an app that is already running skips the launch flow and only
            // closes this screen.
            if (isMain) needAD = false

        } else {
            //没uri 时发送默认唤醒
            val uri = Uri.parse(Jmschemeum + "://")
            Waker.sendMessage(
                UmWakeListenner.UmWakeListenner,
                uri
            )
        }
        // This overrides the URI result both ways: a notification launch with no MainActivity sets
        // needAD back to true even after a deep link.
        if ("notice" == intent.getStringExtra(noticeFromNotifacation)) {
            val isMain = ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
            //如果 MainActivity 实例存在，只需关闭本页
            needAD = !isMain
        }  else {

            // This branch can only clear the flag. Any other live activity means the app is
            // already open.
            if (ActivityUtils.getActivityList().any {
                    it != this && !it.isFinishing && !it.isDestroyed
                }) {
                needAD = false
            }

        }
        if (needAD) {
            val adJsonStr = DataStoreUtils.getInstance()
                .getDataBlocking("advertising_key", "")
            // A missing key returns the empty default, so advertisingContent stays null and
            // nextStep goes straight to nextActivity.
            advertisingContent = if (adJsonStr.isNotEmpty())
                GsonUtils.fromJson(adJsonStr, AdvertisingContent::class.java)
            else null
            nextStep()

        } else {
            finish()
        }


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        App.instance.tempIntent = intent
    }



    private fun nextStep() {
        // The coroutine is tied to the lifecycle, so if the activity is destroyed within the 200
        // ms nothing is started.
        lifecycleScope.launch {
            delay(200)
            if (advertisingContent != null) {
                // A null timing falls back to 3.
                AdvertisingActivity.start(
                    this@SplashActivity,
                    advertisingContent!!.originalDrawing,
                    advertisingContent!!.link,
                    advertisingContent!!.splashScreenCode,
                    advertisingContent!!.openType,
                    advertisingContent!!.timing ?: 3,
                    advertisingContent!!.appPage,
                    advertisingContent!!.title
                )
            } else {
                nextActivity()
            }
            finish()
        }

    }

    private fun nextActivity() {
        // The key defaults to true, so the privacy screen is shown until something stores false.
        if (DataStoreUtils.getInstance().getDataBlocking(
                "show_privacy",
                true
            )
        ) {
            startActivity(Intent(this, PrivacyActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun needTransparentStatusBar(): Boolean = true

    companion object {
        /**
         * These values are compared with the intent extra and the URI scheme in onCreate.
         */
        var noticeFromNotifacation = "noticeFromNotifacation"
        var Jmscheme = "jumstchz"
        var Jmschemeum = "jumstchzum"

    }
}
