/*
 * Switches bottom tabs by adding each tab fragment once under a fixed tag and afterwards only
 * hiding or showing it, so every tab keeps its state while the activity lives. The radio group is
 * the single path to a switch: changeCheckTab, EventBus TabIndex events and intent extras all
 * check a button, and its listener calls showTab. onCreate registers EventBus and the wake
 * listeners, and onDestroy removes them along with any open loading dialog. State for the Flutter
 * capacity tab is either reached through the fragment found by tag or kept in fields here.
 */
package com.lanvozo.shipper.page

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.fm.openinstall.OpenInstall
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.bean.AdvertisingContent
import com.lanvozo.shipper.bean.ChangeOrderTab
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.databinding.ActivityMainBinding
import com.lanvozo.shipper.manager.AppProhibitOpenManager
import com.lanvozo.shipper.splash.SplashActivity
import com.lanvozo.shipper.flutterdelegate.MainTabFlutterFragment
import com.lanvozo.shipper.page.market_ad.MarketingDialog
import com.lanvozo.shipper.page.mine.MineFragment
import com.lanvozo.shipper.page.order.help.OrderButtonActionVM
import com.lanvozo.shipper.page.order.model.repository.WholeModelRepository
import com.lanvozo.shipper.page.vm.HomeVM
import com.lanvozo.shipper.utils.LinkUtils
import com.lanvozo.shipper.utils.wake.JpushListenner
import com.lanvozo.shipper.utils.wake.UmWakeListenner
import com.lanvozo.shipper.utils.wake.UriWakeListenner
import com.lanvozo.shipper.utils.wake.Waker
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils
import com.xuexiang.xupdate.XUpdate
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer

/**
 * Main screen: five bottom tabs (0 home, 1 capacity (Flutter), 2 orders, 3 call records, 4 mine)
 * over one content frame. It also owns the start-up duties that need a live screen: deep-link,
 * UMeng-link and push listeners, OpenInstall wake-up, the multi-instance check, marketing
 * pop-ups and the update check.
 */
class MainActivity : AppCompatActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, since the binding is only touched from main-thread
     * lifecycle and UI callbacks.
     */
    private val viewBind: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    val homeVM: HomeVM by lazy { ViewModelProvider(this)[HomeVM::class.java] }
    val orderButtonActionVM: OrderButtonActionVM by lazy { ViewModelProvider(this)[OrderButtonActionVM::class.java] }
    val mWholeModelRepository: WholeModelRepository by lazy { WholeModelRepository() }

    var marketingDialog: MarketingDialog? = null
    /** The module-UI channel of the capacity (Flutter) tab, once that tab exists. */
    val moduleUIMethodChannel: MethodChannel?
        get() = flutterTab()?.moudleUIMethodChannel
    /**
     * Driver-assign state kept at activity level; MainTabFlutterFragment has its own fields with
     * the same names.
     */
    var backResult: MethodChannel.Result? = null
    var selectDriver: Map<String, Any?>? = null
    var snatchOrdersTag: String? = null

    private val tabButtons by lazy {
        // The order matches indexes 0 to 4 in createTab and tabTag, and indexOfFirst maps a
        // checked id back to that index.
        listOf(viewBind.rbHome, viewBind.rbYunli, viewBind.rbOrders, viewBind.rbPhone, viewBind.rbMine)
    }

    /** How often each tab has been shown since start; marketing pop-ups use it. */
    private val tabShowTimes = IntArray(TAB_COUNT)
    /**
     * -1 means no tab has been shown yet, so the first showTab is never skipped as a repeat.
     */
    private var currentTab = -1
    /**
     * Counts open showLoading calls so that nested callers share one dialog.
     */
    private var loadingCount = 0

    private val uriWakeListenner by lazy { UriWakeListenner(this) }
    private val umWakeListenner by lazy { UmWakeListenner(this) }
    private val jpushListenner by lazy { JpushListenner(this) }
    private val openInstallWakeUp = OpenInstallWakeUpAdapter()

    /** Result of the whole-address pick dialog: the full "province-city-area" code. */
    interface AddressSelectResult {
        fun selectResult(code: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        EventBus.getDefault().register(this)

        homeVM.advertisementRequestEntity.observe(this) { it.hand(AdvertisementCallback(it, this)) }
        // An id that is not in tabButtons gives -1, which showTab rejects.
        viewBind.rgBottom.setOnCheckedChangeListener { _, checkedId ->
            showTab(tabButtons.indexOfFirst { it.id == checkedId })
        }
        // Restores the tab saved by onSaveInstanceState, or the home tab on a fresh start.
        val startTab = savedInstanceState?.getInt(KEY_TAB, 0) ?: 0
        tabButtons[startTab].isChecked = true
        // Checking a button fires the listener, which sets currentTab. This direct call covers a
        // button that was already checked after restore, where no change event fires.
        if (currentTab != startTab) showTab(startTab)

        Waker.registerListenner(UriWakeListenner.UriWakeListennerWake, uriWakeListenner)
        Waker.registerListenner(UmWakeListenner.UmWakeListenner, umWakeListenner)
        Waker.registerListenner(JpushListenner.PushMessageReceiverWake, jpushListenner)
        // Called from both onCreate and onNewIntent, so wake-up data in either intent is seen.
        OpenInstall.getWakeUp(intent, openInstallWakeUp)
        AppProhibitOpenManager.getInstance().appCheck(VirtualAppCheckCallback())
        checkUpdate()
        // Runs last so the tabs and listeners already exist when the extras switch tabs or send a
        // link.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent() calls return this newer intent.
        setIntent(intent)
        OpenInstall.getWakeUp(intent, openInstallWakeUp)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clamped so that -1 (no tab yet) is saved as 0, a valid index on restore.
        outState.putInt(KEY_TAB, currentTab.coerceAtLeast(0))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        Waker.unregisterListenner(uriWakeListenner)
        Waker.unregisterListenner(umWakeListenner)
        Waker.unregisterListenner(jpushListenner)
        marketingDialog?.dismiss()
        // Closes a dialog left open by showLoading calls that were never matched by
        // dismissLoading.
        if (loadingCount > 0) {
            loadingCount = 0
            WaitDialog.dismiss(this)
        }
        super.onDestroy()
    }

    /**
     * Extras: linkUrl/openType/referrer (splash ad tap: an app deep link goes to the link waker,
     * any other link opens as LinkUtils does), need_re_guide/new_re_guide (deep link to a tab),
     * needFlutter2Home (back from a bulk-shipment result to the home tab).
     */
    private fun handleIntent(intent: Intent) {
        val linkUrl = intent.getStringExtra("linkUrl")
        if (!linkUrl.isNullOrEmpty()) {
            // Each extra is removed once handled, so seeing the same intent again does not repeat
            // the action.
            intent.removeExtra("linkUrl")
            // Links in the app's own scheme go to the URI waker. Any other link goes to LinkUtils,
            // with openType defaulting to 1.
            if (linkUrl.startsWith(SplashActivity.Jmscheme + "://")) {
                Waker.sendMessage(UriWakeListenner.UriWakeListennerWake, Uri.parse(linkUrl))
            } else {
                LinkUtils.toLink("", linkUrl, this, intent.getIntExtra("openType", 1), intent.getStringExtra("referrer") ?: "")
            }
        }
        if (intent.getBooleanExtra("need_re_guide", false)) {
            intent.removeExtra("need_re_guide")
            // The switch is scheduled TAB_DELAY (500 ms) later on a one-off Timer, handed to
            // CheckTabTask together with the index.
            val timer = Timer()
            timer.schedule(CheckTabTask(timer, this, intent.getIntExtra("new_re_guide", 0)), TAB_DELAY)
        }
        if (intent.getBooleanExtra("needFlutter2Home", false)) {
            intent.removeExtra("needFlutter2Home")
            changeCheckTab(0)
        }
    }

    /** Selects the bottom tab at [index]; the radio group's listener shows its fragment. */
    fun changeCheckTab(index: Int) {
        // Out-of-range indexes are ignored, and checking an already checked button fires no
        // change.
        tabButtons.getOrNull(index)?.isChecked = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabIndex(tabIndex: TabIndex) {
        changeCheckTab(tabIndex.index)
        // ChangeOrderTab is posted after the switch, TAB_DELAY (500 ms) later when needDelay is
        // set and otherwise on the next pass of the main loop.
        tabIndex.wholeIndex?.let { wholeIndex ->
            viewBind.root.postDelayed(
                { EventBus.getDefault().post(ChangeOrderTab(wholeIndex)) },
                if (tabIndex.needDelay) TAB_DELAY else 0L
            )
        }
    }

    private fun showTab(index: Int) {
        // Rejects invalid indexes, such as -1 from an unknown button, and reselection of the tab
        // already shown.
        if (index !in 0 until TAB_COUNT || index == currentTab) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (i in 0 until TAB_COUNT) {
            // Hides every other tab by tag; tabs not yet created have no fragment and are skipped.
            if (i != index) fm.findFragmentByTag(tabTag(i))?.let { transaction.hide(it) }
        }
        val fragment = fm.findFragmentByTag(tabTag(index))
        if (fragment == null) {
            // The first visit creates the fragment and later visits reuse it, so createTab runs
            // once per tag while the fragment manager keeps that fragment.
            transaction.add(R.id.fl_content, createTab(index), tabTag(index))
        } else {
            transaction.show(fragment)
        }
        // commitAllowingStateLoss lets a switch after onSaveInstanceState go through instead of
        // throwing, though that switch may not survive a restore.
        transaction.commitAllowingStateLoss()
        currentTab = index
        // Also counts the automatic show during onCreate.
        tabShowTimes[index]++
        homeVM.curFragmentPostion.value = index
        // Re-delivers the loaded advertisement (or loads it once), so the pop-up of this tab is
        // considered on every switch.
        homeVM.advertisementRequest(cachedSplashCode())
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment.newInstance()
        1 -> MainTabFlutterFragment()
        2 -> OrderFragment.newInstance()
        3 -> CallRecordFragment.newInstance()
        else -> MineFragment.newInstance()
    }

    private fun tabTag(index: Int) = "main_tab_$index"

    private fun cachedSplashCode(): String? {
        // A blocking read of the stored advertising JSON on every tab switch.
        val json = DataStoreUtils.getInstance().getDataBlocking("advertising_key", "")
        if (json.isEmpty()) return null
        // A parse failure or null content yields null instead of throwing.
        return runCatching { GsonUtils.fromJson(json, AdvertisingContent::class.java)?.splashScreenCode }.getOrNull()
    }

    /**
     * Unknown tab indexes report 0 instead of throwing.
     */
    fun getCurrentTabShowTime(tab: Int): Int = tabShowTimes.getOrElse(tab) { 0 }

    /**
     * Tag 1 is the capacity tab, so this is null until that tab is first shown.
     */
    private fun flutterTab() = supportFragmentManager.findFragmentByTag(tabTag(1)) as? MainTabFlutterFragment

    /** New advertisement data arrived: the capacity (Flutter) tab reloads its module UI. */
    fun uploadBannerData2Flutter() {
        flutterTab()?.notifyModuleUIRefresh()
    }

    private fun checkUpdate() {
        XUpdate.newBuild(this)
            .updateUrl(NetConstant.baseUrl + BaseStringConstant.APP_UPDATE_URL)
            .param("brandName", Build.BRAND)
            .update()
    }

    fun showLoading() {
        loadingCount++
        if (loadingCount == 1 && !isFinishing) {
            WaitDialog.show(this, "加载中...")
        }
    }

    fun dismissLoading() {
        // Extra dismissLoading calls are ignored, so the count never goes negative.
        if (loadingCount == 0) return
        loadingCount--
        if (loadingCount == 0) {
            WaitDialog.dismiss(this)
        }
    }

    companion object {
        const val TAB_COUNT = 5
        private const val KEY_TAB = "main_tab"
        private const val TAB_DELAY = 500L
    }
}
