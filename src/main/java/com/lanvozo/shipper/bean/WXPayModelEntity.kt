package com.lanvozo.shipper.bean

/** EventBus message: a payment made in the WeChat mini program finished. */
class WXPayModelEntity
