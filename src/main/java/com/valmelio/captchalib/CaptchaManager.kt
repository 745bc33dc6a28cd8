package com.valmelio.captchalib

import android.app.Activity
import android.content.Intent
import com.valmelio.captchalib.internal.TencentCaptchaActivity
import java.lang.ref.WeakReference

/**
 * 对外 API 入口
 */
object CaptchaManager {

    /** 当前正在使用的验证码 Activity，用于 [cancel] 时强制关闭 */
    @Volatile internal var activeActivity: WeakReference<TencentCaptchaActivity>? = null

    /**
     * 暂存回调引用，结果分发后清空。
     */
    @Volatile internal var pendingCallback: CaptchaCallback? = null

    /**
     * 启动验证码（使用 Activity.startActivity）
     *
     * @param activity 当前宿主 Activity
     * @param appId     业务后台配置的验证码 appId
     * @param callback 结果回调
     */
    fun show(
        activity: Activity,
        appId: String,
        callback: CaptchaCallback
    ) {
        // Only one callback is held; a second show before delivery replaces the first, which then
        // never hears a result.
        pendingCallback = callback
        activity.startActivity(buildIntent(activity, appId))
    }

    /**
     * 启动验证码（使用 Activity.startActivityForResult，适用于 startActivityForResult 调用链）
     *
     * @param activity    当前宿主 Activity
     * @param appId       业务后台配置的验证码 appId
     * @param requestCode startActivityForResult 的 requestCode
     */
    fun startForResult(activity: Activity, appId: String, requestCode: Int) {
        // This path never sets pendingCallback, so results arrive only through onActivityResult
        // and parseResult.
        activity.startActivityForResult(buildIntent(activity, appId), requestCode)
    }

    /**
     * 从 onActivityResult 的 Intent 中解析 ticket/randstr
     * @return [CaptchaResult] 若用户完成验证，null 若用户关闭或异常
     */
    fun parseResult(data: Intent?): CaptchaResult? {
        return data?.let {
            // A missing ticket or randstr yields null, so a cancel or load-error result parses the
            // same as no data.
            val ticket = it.getStringExtra(TencentCaptchaActivity.KEY_TICKET) ?: return null
            val randstr = it.getStringExtra(TencentCaptchaActivity.KEY_RANDSTR) ?: return null
            CaptchaResult(ticket, randstr)
        }
    }

    /**
     * The callback is cleared after firing, so a second delivery for the same launch is a no-op.
     */
    internal fun deliverSuccess(captchaAppId: String, ticket: String, randstr: String) {
        pendingCallback?.onSuccess(captchaAppId, ticket, randstr)
        pendingCallback = null
    }

    internal fun deliverCanceled() {
        pendingCallback?.onCanceled()
        pendingCallback = null
    }

    /**
     * Unlike the other deliver methods this is public, so callers outside the module can also
     * clear the pending callback.
     */
    fun deliverLoadError() {
        pendingCallback?.onLoadError()
        pendingCallback = null
    }

    /** 外部强制关闭当前活动的验证码 Activity */
    fun cancel() {
        // Delivery happens even if the activity was already collected, so a pending callback still
        // gets onCanceled.
        activeActivity?.get()?.finish()
        activeActivity = null
        deliverCanceled()
    }

    private fun buildIntent(activity: Activity, appId: String): Intent =
        Intent(activity, TencentCaptchaActivity::class.java).apply {
            putExtra(TencentCaptchaActivity.KEY_APP_ID, appId)
        }
}
