package com.valmelio.captchalib

/**
 * 验证码结果回调（对外接口）
 */
interface CaptchaCallback {
    /** 验证成功 */
    fun onSuccess(captchaAppId: String, ticket: String, randstr: String)
    /** 用户关闭验证码 */
    fun onCanceled()
    /** 验证码加载失败（SDK 加载异常） */
    fun onLoadError()
}
