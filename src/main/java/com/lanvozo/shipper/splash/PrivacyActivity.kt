/*
 * Shows the consent text with two agreement links, each opening WebViewActivity. Agree and cancel
 * are each offered by two buttons (btnAgree/agreeOld, btnCancel/cancelOld) that share the same
 * handler. Agreeing runs in a fixed order: the flag is stored, the deferred initialisation runs,
 * the launch is reported, and only then is the next screen chosen and this one finished.
 */
package com.lanvozo.shipper.splash

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvozo.shipper.App
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.JMAnchorTaskFactory
import com.lanvozo.shipper.databinding.ActivityPrivacyBinding
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.weldevo.base.utils.DataStoreUtils

/**
 * Privacy consent, shown by SplashActivity, AdvertisingActivity and GuidActivity while
 * "show_privacy" is still true. Agreeing stores the consent, starts the consent-gated SDKs,
 * reports the app launch and moves on to the guide (first time) or the main screen; refusing
 * closes the app.
 */
class PrivacyActivity : JBaseActivity() {

    /**
     * NONE is enough because the binding is only read in onCreate, on the main thread.
     */
    private val viewBind: ActivityPrivacyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrivacyBinding.inflate(layoutInflater)
    }

    override fun needTransparentStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        setPageName("隐私政策")
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        viewBind.tvPrivacy.text = agreementLinks()
        viewBind.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        viewBind.btnAgree.setOnClickListener { agree() }
        viewBind.agreeOld.setOnClickListener { agree() }
        viewBind.btnCancel.setOnClickListener { finish() }
        viewBind.cancelOld.setOnClickListener { finish() }
    }

    /**
     * Links are found by searching privacy_links for the bracketed titles, so the resource text
     * must contain them verbatim; a title that is not found stays plain text.
     */
    private fun agreementLinks(): CharSequence {
        val text = getString(R.string.privacy_links)
        val builder = SpannableStringBuilder(text)
        val color = ContextCompat.getColor(this, R.color.color_ff9b00)
        linkSpan(builder, text, "《用户服务协议》", BaseStringConstant.USER_SERVICE_URL, color)
        linkSpan(builder, text, "《隐私政策》", BaseStringConstant.ABOUT_ZC_URL, color)
        return builder
    }

    private fun linkSpan(builder: SpannableStringBuilder, text: String, part: String, url: String, color: Int) {
        // Only the first occurrence is linked; the indices fit the builder because it was made
        // from the same string.
        val start = text.indexOf(part)
        if (start < 0) return
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(WebViewActivity.getIntent(this@PrivacyActivity, WebViewParam().apply {
                    this.url = url
                    // Trimming the book-title marks gives the page title, e.g. 《隐私政策》 becomes
                    // 隐私政策.
                    defaultTitle = part.trim('《', '》')
                }))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                // Link text takes color_ff9b00 and drops the default underline.
                ds.isUnderlineText = false
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun agree() {
        // Stored before anything else runs, so the SDK start and the launch report below happen
        // only after consent is on record.
        DataStoreUtils.getInstance().putDataBlock("show_privacy", false)
        JMAnchorTaskFactory.initAfterConsent(App.instance)
        App.instance.reportOpenAppLaunch()
        // GUID_SHOW defaults to true, so when that key was never written the guide is shown.
        if (DataStoreUtils.getInstance().getDataBlocking(GuidActivity.GUID_SHOW, true)) {
            startActivity(Intent(this, GuidActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing keeps the back button from returning to the consent screen.
        finish()
    }

    /**
     * A size span that also forces the text color; the color is set before the parent updates the
     * paint.
     */
    class AbsoluteSizeSpanWithColor(val color: Int, fontSize: Int) :
        AbsoluteSizeSpan(fontSize, true) {
        /**
         * AbsoluteSizeSpan's own update only sets the text size, so the color set first survives;
         * the size is read in dp because the constructor passes true.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            super.updateDrawState(ds)
        }
    }
}
