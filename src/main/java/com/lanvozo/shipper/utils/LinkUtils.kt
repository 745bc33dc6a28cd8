/*
 * Decides how a link handed over from a web page is opened: inside the app, in an external
 * browser, in a WeChat mini program, or as a wake URI. toLink is the entry point. It saves the
 * current token, HTML-decodes the link and, after a 200 ms delay, picks a route by openType. The
 * default route goes through doWithLogin, which reads the token saved by toLink, so that save must
 * happen first. validation and toLegacyUri are standalone string helpers, and toLegacyUri also
 * feeds the wake route.
 */
package com.lanvozo.shipper.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.LoginFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.wake.UriWakeListenner
import com.lanvozo.shipper.utils.wake.Waker
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.jm.shipper.JMFlutterActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LinkUtils {
    companion object {
        /**
         * Shared across calls. Each toLink call overwrites it, and doWithLogin reads it later, so
         * it reflects the login state at the moment toLink ran.
         */
        private var tokenInfo: TokenInfo? = null //token 信息
        fun validation(link: String): Boolean {
            LogUtils.a("*** $link")
            // Accepts a link only if it is non-empty and contains "http", "jumstchz" or "shipper"
            // anywhere. These are plain substring checks, not scheme checks.
            return if (StringUtils.isEmpty(link) || (!link.contains("http") && !link.contains("jumstchz") && !link.contains("shipper"))) {
                false
            } else {
                true
            }
        }

        fun toLegacyUri(link: String): String {
            LogUtils.a("*** $link")
            return if (link.contains("shipper://")) {
                link.replace("?", "&")
                    .replace("shipper://", "jumstchz://wake/common?redirectCode=")
            } else
                link
        }

        /**
         * h5跳转 原生工具类
         */
        fun toLink(
            title: String, link: String, context: Context, openType: Int = 1,
            referrer: String = ""
        ) {
            LogUtils.a("toLink $link  $title")

            tokenInfo = UserInfoManage.getInstance().getTokenInfo()

            // The decoded form only drives the "http" checks and the wake route. The token,
            // Flutter, WebView, browser and mini program paths all use the raw link.
            val decodeLink = EncodeUtils.htmlDecode(link).toString()
            // Handler() binds to the calling thread's Looper, so toLink needs a thread that has
            // one. The body runs 200 ms later against whichever activity is on top at that time.
            Handler().postDelayed({

                LogUtils.a("////title" + title + "  link " + decodeLink)
                LogUtils.a("////title" + title + "  link " + decodeLink)
                // Shadows the parameter so the token can be appended inside the lambda.
                var link = link

                /**
                 * openType 各个值的含义
                 * 1 默认打开方式
                 * 2 外部浏览器打开
                 * 3 微信小程序打开
                 *
                 */
                when (openType) {
                    1 -> {
                        if (decodeLink.contains("http")) {
                            // With no saved token the login screen opens and this block is
                            // dropped, not run after login.
                            doWithLogin {
                                // Continues only when showAuthDialog returns true.
                                if (AuthDialogUtils.showAuthDialog(ActivityUtils.getTopActivity())) {
                                    var jointLink = "&"
                                    // The token is appended at most once, and only for the app's
                                    // own hosts.
                                    if (!link.contains("token=") && isOwnHost(link)) {

                                        val urls = link.substringAfter("#", "")

                                        // The query is appended at the very end, so for a link
                                        // whose part after "#" starts with "/", the "?" check
                                        // looks only at that route. A link ending in "#/order"
                                        // gets "?token=" even if the part before "#" already has a
                                        // query. Otherwise the whole link is checked.
                                        var url = if (urls.startsWith("/")) {
                                            urls
                                        } else {
                                            link
                                        }

                                        if (!url.contains("?")) {
                                            jointLink = "?"
                                        }
                                        // A missing token still appends "token=" with an empty
                                        // value.
                                        link = link + jointLink + "token=" + (UserInfoManage.getInstance().getTokenInfo()?.token
                                            ?: "")
                                    }

                                    // "flweb=1" anywhere in the link selects the Flutter web view,
                                    // which also receives referrer. Every other link opens
                                    // WebViewActivity with HomeDelegateWebView and title as its
                                    // default title.
                                    if (link.contains("flweb=1")) {
                                        ActivityUtils.getTopActivity().startActivity(
                                            WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/webview/webview_js_interaction")
                                                .addParam(
                                                    Bundle().apply {
                                                        putString(
                                                            "url",
                                                            link
                                                        )
                                                        putString(
                                                            "referrer",
                                                            referrer
                                                        )
                                                    }
                                                )
                                                .build(ActivityUtils.getTopActivity())
                                        )
                                    } else {
                                        ActivityUtils.getTopActivity().startActivity(
                                            WebViewActivity.getIntent(
                                                ActivityUtils.getTopActivity(),
                                                WebViewParam().apply {
                                                    mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
                                                    url = link
                                                    defaultTitle = title
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    2 -> {
                        if (decodeLink.contains("http")) {
                            // Starts the viewer from the passed context, not from the top
                            // activity.
                            val uri = Uri.parse(link)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        }
                    }

                    3 -> {
                        // This route skips both the login check and the "http" check.
                        val miniProgramId =
                            WXAPIManager.createWXAPI(ActivityUtils.getTopActivity())
                        miniProgramId.jump2MiniWechat(ActivityUtils.getTopActivity(), link)
                    }
                    else -> {
                        // Any other openType value, including 0 and negatives, becomes a legacy
                        // wake URI delivered through Waker instead of starting an activity here.
                        link = toLegacyUri(decodeLink)
                        val uri = Uri.parse(link)
                        LogUtils.a(uri)
                        Waker.sendMessage(UriWakeListenner.UriWakeListennerWake, uri)
                    }
                }
            }, 200)
        }

        /** Whether [link] points at one of the app's own web hosts, the only ones given the session token. */
        private fun isOwnHost(link: String): Boolean {
            // A link that okhttp cannot parse as an http or https URL gives null here and counts
            // as foreign.
            val host = link.toHttpUrlOrNull()?.host ?: return false
            return host == BaseStringConstant.getBaseUrl().toHttpUrlOrNull()?.host || host == BaseStringConstant.getH5Url().toHttpUrlOrNull()?.host
        }

        private fun startLogin() {
            ActivityUtils.getTopActivity().startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/login")
                    .addActivityDelegate(LoginFlutterDelegate::class.java).build(ActivityUtils.getTopActivity())
            )
        }

        private fun doWithLogin(block: () -> Unit) {
            // Reads the cached tokenInfo from the last toLink call rather than asking
            // UserInfoManage again.
            if (tokenInfo == null) {
                startLogin()
            } else {
                block()
            }
        }
    }
}
