package com.valmelio.captchalib

/**
 * 验证结果（成功时填充）
 */
data class CaptchaResult(
    val ticket: String,
    val randstr: String
)
