package com.lanvozo.shipper.jpush

import cn.jpush.android.service.JCommonService

/**
 * ```
 * @desc 极光推送使用的服务
 * ```
 */
class PushService : JCommonService()
