/*
 * Shows a splash advertisement image with a countdown, then leaves for the privacy screen or the
 * main screen. The caller passes image URL, link, ad code, open type, countdown seconds, page name
 * and title as extras through start. onCreate copies them into fields, reports an exposure event,
 * wires three click targets and loads the image. onStart begins the countdown, and every exit
 * (timer end, skip area, image tap, find-car button) goes through nextStep, which finishes the
 * activity.
 */
package com.lanvozo.shipper.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.bumptech.glide.Glide
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.databinding.ActivityAdvertisingBinding
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.HomeVM
import com.lanvozo.shipper.utils.LinkUtils
import com.lanvozo.shipper.utils.TrackLogUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.weldevo.base.utils.DataStoreUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AdvertisingActivity : JBaseActivity() {
    //埋点
    private lateinit var homeVM: HomeVM
    /**
     * When non-empty on an image tap, this takes priority over link and becomes the redirectCode
     * of the deep link.
     */
    private var jumpPageName: String? = null  //跳转页面名称
    private var imgUrl = ""
    private var link = ""
    private var code = ""
    /**
     * Passed both to LinkUtils and to MainActivity along with a link; 1 is the default on both the
     * sending and the reading side.
     */
    private var openType = 1
    private var timer : CountDownTimer? = null
    /**
     * Countdown length in seconds; onStart multiplies it by 1000, so 3 gives a 3000 ms timer.
     */
    private var timerNumber = 3
    private var adTitle = ""  // 闪屏标题
    private val viewBind: ActivityAdvertisingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAdvertisingBinding.inflate(layoutInflater)
    }

    companion object {
        const val ADVERTISING_KEY: String = "advertising_key"
        fun start(
            mContext: Context,
            imgUrl: String,
            link: String = "",
            code: String = "",
            openType: Int = 1,
            timerNumber: Int = 3,
            pageName: String?,  // 跳转页面名称
            title: String?  // 闪屏标题
        ) {
            // These keys must match the getXxxExtra calls in onCreate, whose defaults mirror the
            // parameter defaults here.
            val intent = Intent(mContext, AdvertisingActivity::class.java)
            intent.putExtra("imgUrl", imgUrl)
            intent.putExtra("link", link)
            intent.putExtra("code", code)
            intent.putExtra("openType", openType)
            intent.putExtra("timerNumber", timerNumber)
            intent.putExtra("pageName", pageName)
            intent.putExtra("title", title)
            mContext.startActivity(intent)
        }
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)

        // Created directly from the default factory rather than through a ViewModelProvider, so
        // this instance is not kept in the activity's ViewModelStore.
        homeVM = defaultViewModelProviderFactory.create(HomeVM::class.java)
        imgUrl = intent.getStringExtra("imgUrl") ?: ""
        link = intent.getStringExtra("link") ?: ""
        code = intent.getStringExtra("code") ?: ""
        openType = intent.getIntExtra("openType", 1)
        timerNumber = intent.getIntExtra("timerNumber", 3)
        jumpPageName = intent.getStringExtra("pageName")
        adTitle = intent.getStringExtra("title") ?: ""

        // The skip area leaves without passing any link.
        viewBind.llTime.clickWithTrigger {
            nextStep()
        }
        // 闪屏曝光埋点
        TrackLogUtils.getInstance().uploadEvent(
            context = this@AdvertisingActivity,
            mode = TrackLogUtils.UploadMode.BOTH,
            eventID = "Shipper_screen_vew",
            eventName = "货主闪屏曝光",
            eventType = "view",
            adCode = code,
            adName = adTitle,
            adLink = link
        )

        viewBind.iv.clickWithTrigger {
            // Stops the countdown so onFinish cannot call nextStep a second time after this tap.
            timer?.cancel()
            var jumpPageUrl = ""
            
            // 闪屏点击埋点
            if (code.isNotEmpty()) {  // 只有code不为空时才上报
                TrackLogUtils.getInstance().uploadEvent(
                    context = this@AdvertisingActivity,
                    mode = TrackLogUtils.UploadMode.BOTH,
                    eventID = "Splash_screen_click",
                    eventName = "闪屏页面",
                    eventType = "click",
                    adCode = code,
                    adName = adTitle,
                    adLink = link
                )
                
                BuriedStatisticsManager.instance.sendEventObj(
                    this@AdvertisingActivity,
                    "flashPage_click",
                    mutableMapOf("code" to code)
                )
            }
            
            // Reported on every tap, including when code is empty.
            homeVM.requestBannerClick(code)
            // Picks the target. With pageName "a", the URL is the deep link ending in
            // redirectCode=a; otherwise it is the raw link. With neither, jumpPageUrl stays empty
            // and nextStep opens MainActivity without extras.
            when {
                !jumpPageName.isNullOrEmpty() -> {
                    // 优先使用 pageName
                    jumpPageUrl = "jumstchz://wake/common?redirectCode=${jumpPageName}"
                }
                link.isNotEmpty() -> {
                    jumpPageUrl = link
                }
            }
            nextStep(jumpPageUrl)
        }
        viewBind.tvFindCar.clickWithTrigger {
            BuriedStatisticsManager.instance.sendEventObj(
                this@AdvertisingActivity, "FindCarQuickly_click"
            )
            // LinkUtils opens the link here, so nextStep gets no URL. With an empty link, only the
            // navigation happens.
            if (link.isNotEmpty()) {
                LinkUtils.toLink("" , link, this@AdvertisingActivity, openType, "闪屏")
            }
            nextStep()
        }

        Glide.with(this).load(imgUrl).centerCrop().into(viewBind.iv)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so a new timer is created each time the activity becomes visible.
        startTimeDown((timerNumber * 1000).toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps a pending onFinish from calling nextStep after the activity is
        // destroyed.
        timer?.cancel()
        timer = null
    }

    private fun startTimeDown(times: Long) {
        timer = object : CountDownTimer(times, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2600 ms remaining shows "2S".
                viewBind.tvTime.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                nextStep()
            }

        }.apply { start() }
    }

    private fun nextStep(linkUrl: String = "") {
        // Read synchronously before launching. It defaults to true, so with nothing stored the
        // privacy screen is shown.
        val showPrivacy = DataStoreUtils.getInstance().getDataBlocking("show_privacy", true)
        lifecycleScope.launch {
            // This branch drops linkUrl; the link is not passed on to PrivacyActivity.
            if (showPrivacy) {
                startActivity(Intent(this@AdvertisingActivity, PrivacyActivity::class.java))
            } else {

                if (linkUrl.isNotEmpty()) {
                    startActivity(Intent(this@AdvertisingActivity, MainActivity::class.java).apply {
                        putExtra("linkUrl", linkUrl)
                        putExtra("openType", openType)
                        putExtra("referrer", "闪屏")
                    })

                } else {
                    startActivity(Intent(this@AdvertisingActivity, MainActivity::class.java))
                }

            }
            // Called after either branch so the splash screen does not stay in the back stack.
            finish()
        }
    }


    /**
     * 以 Web 页打开链接
     */
    private fun loadH5Page(url: String) {
        val param = WebViewParam().apply {
            mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
            this.url = url
        }
        startActivity(WebViewActivity.getIntent(this, param))
    }
}
