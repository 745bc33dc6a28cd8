package com.lanvozo.shipper.bean

/** The one-tap sign-in SDK's answer: the token the backend exchanges for the phone number. */
data class ShanYanResult(val token: String? = null)
