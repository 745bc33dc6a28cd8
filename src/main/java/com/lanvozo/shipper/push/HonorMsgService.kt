/*
 * Receives Honor push callbacks and relays each one to the JPush Honor service held in the field.
 * A new token is first registered as a JPush alias and then passed on. A data message is forwarded
 * first and only then logged with its data and msgId.
 */
package com.lanvozo.shipper.push

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JHonorService
import com.blankj.utilcode.util.LogUtils
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg

class HonorMsgService : HonorMessageService() {
    val service = JHonorService()
    override fun onNewToken(token: String?) { // 成功拿到 token
        super.onNewToken(token)
        LogUtils.dTag("HonorMsgService", "onNewToken: $token")
        if (!token.isNullOrEmpty()) {
            // The alias call uses sequence number 1 and the token itself as the alias. It is
            // skipped for a null or empty token, but that token still reaches the JPush service
            // below.
            JPushInterface.setAlias(this, 1, token)
        }
        service.onNewToken(token)
    }

    override fun onMessageReceived(message: HonorPushDataMsg?) { // Honor 透传消息
        super.onMessageReceived(message)
        // Forwarded before the null check, so a null message is still passed on.
        service.onMessageReceived(message)
        
        LogUtils.dTag("HonorMsgService", "onMessageReceived: $message")
        
        if (message == null) {
            LogUtils.eTag("HonorMsgService", "onMessageReceived: message is null")
            return
        }
        
        try {
            // 获取消息内容
            val messageData = message.data
            val messageId = message.msgId
            val messageStr = message.toString()
            
            LogUtils.dTag("HonorMsgService", "荣耀推送消息详情 - data: $messageData, msgId: $messageId, packageName: $packageName")
            LogUtils.dTag("HonorMsgService", "message.toString(): $messageStr")
            
            if (!messageData.isNullOrEmpty()) {
                LogUtils.dTag("HonorMsgService", "消息已转发给PushReceiver")
            } else {
                LogUtils.eTag("HonorMsgService", "消息数据为空")
            }
        } catch (e: Exception) {
            LogUtils.eTag("HonorMsgService", "处理荣耀推送消息异常", e)
        }
    }
}
