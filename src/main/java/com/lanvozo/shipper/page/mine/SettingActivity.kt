/*
 * Builds the settings screen, wiring every row of the inflated layout to an action in initView,
 * which onCreate calls once after setting the content view and creating the UdeskVM. Logout and
 * account cancellation each confirm through a dialog, clear stored credentials, post a TokenEvent
 * on EventBus, stop JPush and close the screen. Other rows open a Flutter password page, run an
 * XUpdate version check, clear the Glide cache, show a share dialog, or open web pages through
 * startWebView. The customer-service row first fetches parameters from UdeskVM and only then opens
 * its page.
 */
package com.lanvozo.shipper.page.mine

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.databinding.ActivitySettingBinding
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.flutterdelegate.LoginFlutterDelegate
import com.lanvozo.shipper.page.mine.vm.UdeskVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.GlideCacheUtil
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.share.ShareParam
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.net.NetConstant
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.proxy.IUpdateChecker
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class SettingActivity : JBaseActivity() {
    /**
     * Inflated on first access, which happens in onCreate through setContentView; NONE skips
     * locking, so every use must stay on the UI thread.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    private lateinit var udeskVM: UdeskVM

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // Created straight from the default factory, so each onCreate gets a new instance; it must
        // exist before initView, whose service row uses it.
        udeskVM = defaultViewModelProviderFactory.create(UdeskVM::class.java)
        initView()
    }

    private fun initView() {
        setTitle("设置")
        viewBind.tvLoginOut.clickWithTrigger {
            MessageDialog("提醒", "是否退出登录", "确定", "取消")
                .setOkButton { _, _ ->
                    UserInfoManage.getInstance().clearTokenInfo()
                    UserInfoManage.getInstance().clearUserInfo()
                    // Subscribers elsewhere learn of the logout from this event; the tab index is
                    // passed exactly as given.
                    EventBus.getDefault().post(TokenEvent(tabIndex = 3))
                    JPushInterface.stopPush(this)
                    finish()

                    // Returning false lets DialogX close the dialog as usual after the ok action.
                    return@setOkButton false
                }.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT).show()
        }
        viewBind.tvDestroy.clickWithTrigger {
            // Runs the same steps as logout, except that only the token is cleared and the stored
            // user info stays.
            MessageDialog("提醒", "确认要注销账号吗？因涉及到合同、资金，提交后一般需要1~3个工作日处理！", "确认", "取消")
                .setOkButton { _, _ ->
                    UserInfoManage.getInstance().clearTokenInfo()
                    EventBus.getDefault().post(TokenEvent(tabIndex = 3))
                    JPushInterface.stopPush(this)
                    finish()

                    return@setOkButton false
                }.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT).show()
        }
        viewBind.llChangePwd.clickWithTrigger {
            startActivity(
                JMFlutterActivity
                    .JMCachedEngineIntentBuilder("password/change/page")
                    .addActivityDelegate(LoginFlutterDelegate::class.java)
                    .addParam(
                        Bundle().apply {
                            // The phone is read at click time; if no user info is stored, the safe
                            // call puts null into the bundle.
                            putString("phone", UserInfoManage.getInstance().userInfo?.phone)
                        }
                    )
                    .build(this)
            )
        }
        //检查更新
        viewBind.llUpdate.clickWithTrigger {
            // The check request carries the device brand; the anonymous checker keeps default
            // handling through super and adds a toast only when no newer version exists.
            XUpdate.newBuild(this)
                .updateUrl(NetConstant.baseUrl + BaseStringConstant.APP_UPDATE_URL)
                .param("brandName", Build.BRAND)
                .updateChecker(object : DefaultUpdateChecker(), IUpdateChecker {
                    override fun noNewVersion(throwable: Throwable?) {
                        super.noNewVersion(throwable)
                        ToastUtils.showShort("当前已是最新版本啦!")
                    }
                })
                .update()
        }
        // Computed once on creation, so the label is not refreshed if the cache changes while the
        // screen is open.
        viewBind.tvCacheSize.text = GlideCacheUtil.getInstance().getCacheSize(this)
        viewBind.llClearCache.clickWithTrigger {
            MessageDialog("提醒", "是否需要清除缓存", "确定", "取消")
                .setOkButton { _, _ ->
                    GlideCacheUtil.getInstance().clearImageAllCache(this)
                    // Set directly instead of measuring the cache again after clearing.
                    viewBind.tvCacheSize.text = "0.0Byte"
                    return@setOkButton false
                }.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT).show()
        }

        viewBind.llShare.clickWithTrigger {
            shareWeiXin()
        }
        viewBind.llAbout.clickWithTrigger {
            startWebView(BaseStringConstant.getBaseUrl() + "#/aboutUs")
        }

        viewBind.llService.clickWithTrigger {
            // Each tap starts a new request and observes its result with this activity as the
            // lifecycle owner; the returned parameters are converted and joined to the service URL
            // after an ampersand.
            udeskVM.getUdeskParam(mutableMapOf("pageSource" to "个人中心"))
                .observe(this) { data ->
                    data.hand {
                        val schemeUrl = BaseStringConstant.ONLINE_SERVICE +"&"+ UdeskVM.map2UdeskParam(it)
                        startWebView(schemeUrl)
                    }
                }
        }

        viewBind.tvVersionName.text = AppUtils.getAppVersionName()
        viewBind.llAgreement.clickWithTrigger {
            // If no token is stored, Kotlin string concatenation writes the text null into the
            // query.
            startWebView(BaseStringConstant.USER_SERVICE_URL + "?token=" + UserInfoManage.getInstance().tokenInfo?.token)
        }
        viewBind.llUseAgreement.clickWithTrigger {
            startWebView(BaseStringConstant.ABOUT_ZC_URL,"隐私政策")
        }

        viewBind.tvIcpNumber.clickWithTrigger {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://beian.miit.gov.cn/?app_lang=zh-cn#/home")
            startActivity(intent)
        }
    }

    /**
     * Every web page opened here uses HomeDelegateWebView as its delegate fragment; defaultTitle
     * is passed through unchanged.
     */
    private fun startWebView(url: String,defaultTitle:String = "") {
        val param = WebViewParam().apply {
            this.defaultTitle = defaultTitle
            this.url = url
            mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
        }
        startActivity(WebViewActivity.getIntent(this, param))
    }

    private fun shareWeiXin() {
        val param = ShareParam().apply {
            text = "50万实名司机在线报价，1000条甩挂线路有求必应，9800+专线零担线路在线…"
            title = "发货找车上云途APP"
            url = "https://www.shipper-app.example/dp.php"
            // The app logo is decoded to a bitmap on each share, before the dialog is shown.
            thumbBitmap = BitmapFactory.decodeResource(resources, R.mipmap.app_logo)
        }
        val shareTypeDialog = ShareTypeDialog().apply {
            shareParam = param
        }
        shareTypeDialog.show(supportFragmentManager, "share")
    }

}
