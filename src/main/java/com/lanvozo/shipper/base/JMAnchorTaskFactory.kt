/*
 * Builds the app's start-up tasks by name for an anchor task scheduler and holds the SDK start-up
 * that must wait for privacy consent. The scheduler passes one of the companion's name constants
 * to create(), gets back a task object and calls its action(). Every task here returns true from
 * isRunOnMainThread(), and most read App.app with !!, so App.app must be set before any task runs.
 * OtherAnchorTask reads the stored "show_privacy" flag and calls initAfterConsent only when that
 * flag is false; otherwise the consent-gated SDKs stay idle until initAfterConsent is called
 * directly.
 */
package com.lanvozo.shipper.base

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.lanvozo.shipper.App
import com.lanvozo.shipper.customview.CustomIOSStyle
import com.lanvozo.shipper.update.CustomUpdateParser
import com.lanvozo.shipper.update.CustomUpdatePrompter
import com.lanvozo.shipper.update.JMUpdateHttpService
import com.lanvozo.shipper.utils.DynamicTimeFormat
import com.lanvozo.shipper.utils.JMByteArrayAdapter
import com.lanvozo.shipper.utils.share.ShareContext
import com.fm.openinstall.OpenInstall
import com.jm.shipper.EngineManage
import com.jm.utilcodelibrary.anchor.AnchorTask
import com.jm.utilcodelibrary.anchor.AnchorTaskFactory
import com.weldevo.base.utils.DataStoreUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate

class JMAnchorTaskFactory : AnchorTaskFactory {

    companion object {
        /**
         * These strings are the only names create() accepts, so the scheduler's task graph must
         * use exactly these values.
         */
        const val JPushAnchorTask = "JPushAnchorTask"
        const val AppUpdateAnchorTask = "AppUpdateAnchorTask"
        const val OtherAnchorTask = "OtherAnchorTask"
        const val ShareContextAnchorTask = "ShareContextAnchorTask"
        const val DialogXAnchorTask = "DialogXAnchorTask"

        /**
         * SDK start-up that waits for privacy consent: run at launch once consent is stored,
         * and by PrivacyActivity right after the user agrees.
         */
        fun initAfterConsent(app: App) {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(app)
            OpenInstall.clipBoardEnabled(true)
            OpenInstall.init(app.applicationContext)
            // Consent is reported to the analytics SDK before its full init, and the location SDK
            // is told the notice was shown and accepted; every call here assumes the user has
            // already agreed.
            UMConfigure.submitPolicyGrantResult(app, true)
            UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "lanvozo", UMConfigure.DEVICE_TYPE_PHONE, null)
            // The AMap location SDK expects both privacy calls before any location client is
            // created.
            AMapLocationClient.updatePrivacyShow(app, true, true)
            AMapLocationClient.updatePrivacyAgree(app, true)
            //初始化bugly
            initBugly(app)
        }

        /**
         * Starts crash reporting with the default strategy; the false argument is the SDK's debug
         * flag.
         */
        private fun initBugly(application: Application) {
            val context: Context = application
            val strategy = CrashReport.UserStrategy(context) //获取默认策略

            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        }
    }

    /**
     * Any unknown name throws IllegalArgumentException, so a misspelled task name fails at
     * start-up instead of being skipped.
     */
    override fun create(name: String): AnchorTask {
        return when (name) {
            JPushAnchorTask -> JPushTask()
            AppUpdateAnchorTask -> AppUpdateTask()
            // This has the same identifier as the string constant, but with parentheses it
            // resolves to the nested class's constructor, because a String cannot be invoked; the
            // same holds for the next two branches.
            ShareContextAnchorTask -> ShareContextAnchorTask()
            DialogXAnchorTask -> DialogXAnchorTask()
            OtherAnchorTask -> OtherAnchorTask()
            else -> {
                throw IllegalArgumentException("name 参数错误")
            }
        }
    }

    class AppUpdateTask : AnchorTask {
        override fun action() {
            // Update checks use POST on any network, send the current version name as
            // "appVersion", and use the project's own parser, HTTP service and prompter.
            XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(false)
                .param("appVersion", AppUtils.getAppVersionName())
                .supportSilentInstall(false)
                .setIUpdateParser(CustomUpdateParser())
                .setIUpdateHttpService(JMUpdateHttpService())
                .setIUpdatePrompter(CustomUpdatePrompter())
                .init(App.app!!)
        }

        /**
         * Returns true, as every task in this factory does.
         */
        override fun isRunOnMainThread(): Boolean {
            return true
        }
    }


    class JPushTask : AnchorTask {
        override fun action() {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(App.app!!)
        }

        override fun isRunOnMainThread(): Boolean {
            return true
        }

    }

    class ShareContextAnchorTask : AnchorTask {
        override fun action() {
            ShareContext.ShareContextBuidler(App.app!!)
                .qqAppId("YOUR_QQ_APP_ID")
                .wexinAppId("YOUR_WECHAT_APP_ID")
                .mByteArrayAdapter(JMByteArrayAdapter())
                .init()
        }

        override fun isRunOnMainThread(): Boolean {
            return true
        }
    }

    class DialogXAnchorTask : AnchorTask {
        override fun action() {
            DialogX.init(App.app)

            // The global style is set after init. The OK button gets 14 size text in the
            // color_ff9b00 resource.
            DialogX.globalStyle = CustomIOSStyle.style()
            val okInfo = TextInfo()
            okInfo.fontSize = 14
            okInfo.fontColor =
                ContextCompat.getColor(App.app!!, com.lanvozo.shipper.R.color.color_ff9b00)
            DialogX.okButtonTextInfo = okInfo


            val cancelInfo = TextInfo()
            cancelInfo.fontSize = 14
            cancelInfo.fontColor =
                ContextCompat.getColor(App.app!!, com.lanvozo.shipper.R.color.black)
            // buttonTextInfo is the default for the dialog's other buttons, so they show 14 size
            // black text while okButtonTextInfo above sets the OK button.
            DialogX.buttonTextInfo = cancelInfo
        }

        override fun isRunOnMainThread(): Boolean {
            return true
        }
    }

    class OtherAnchorTask : AnchorTask {
        override fun action() {
            EngineManage.init(App.app!!)
            // DataStoreUtils must be initialised before the getDataBlocking call below.
            DataStoreUtils.getInstance().init(App.app!!)

            // 手动统计页面
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            // preInit is only a pre-initialisation; the full UMConfigure.init happens in
            // initAfterConsent.
            UMConfigure.preInit(App.app, "YOUR_UMENG_APP_KEY", "lanvozo")
            UMConfigure.setLogEnabled(false)
            //隐私政策中选择同意之后，才进行sdk初始化
            val showPrivacy: Boolean = DataStoreUtils.getInstance().getDataBlocking("show_privacy", true)
            if (!showPrivacy) {
                initAfterConsent(App.app!!)
            }
            //设置全局默认配置（优先级最低，会被其他设置覆盖）
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout -> //全局设置（优先级最低）
                ClassicsHeader(context).setTimeFormat(DynamicTimeFormat("更新于 %s"))
            }
            //设置全局默认配置（优先级最低，会被其他设置覆盖）
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                layout.setEnableLoadMoreWhenContentNotFull(true)
                val footer = ClassicsFooter(context)
                footer.setSpinnerStyle(SpinnerStyle.Translate) //设置 Footer 为 平移
                // As the lambda's last expression, the footer is the value handed back to
                // SmartRefreshLayout.
                footer //指定为经典Footer
            }
            ///工具类初始化
            Utils.init(App.app!!)
        }

        override fun isRunOnMainThread(): Boolean {
            return true
        }
    }


}
