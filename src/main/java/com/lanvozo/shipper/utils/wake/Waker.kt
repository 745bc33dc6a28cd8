/*
 * Holds the latest message and a single listener for each string key, and delivers the message
 * synchronously whenever both are present, whether the send or the registration comes first.
 * Delivery does not clear the message, so it stays until removeMessage is called and each later
 * registration under the key receives it again.
 */
package com.lanvozo.shipper.utils.wake

/**
 * 消息通知器
 *
 * 功能：消息 发送/拦截处理
 */
object Waker {
    /**
     * There is one message per key, and a new send overwrites the previous one.
     */
    private val messageMap = mutableMapOf<String, Any>()// when what listener is null store
    /**
     * There is one listener per key, and a later registration replaces the earlier one.
     */
    private val messageListennerMap = mutableMapOf<String, MessageListenner>()

    /**
     * 发送 消息
     */
    fun sendMessage(what: String, obj: Any) {
        messageMap[what] = obj
        dispenseMessage(what)
    }

    fun removeMessage(what: String) {
        messageMap.remove(what)
    }

    /**
     * 注册 消息监听
     */
    fun registerListenner(what: String, messageListenner: MessageListenner) {
        // Registering delivers any message already waiting under the key.
        messageListennerMap[what] = messageListenner
        dispenseMessage(what)
    }

    /**
     * 取消 消息监听
     */
    fun unregisterListenner(messageListenner: MessageListenner) {
        // The loop breaks right after removal, so the iterator is never advanced over the changed
        // map. Only the first key bound to this listener is removed.
        for (entry in messageListennerMap) {
            if (entry.value == messageListenner) {
                messageListennerMap.remove(entry.key)
                break
            }
        }
    }

    /**
     * 消息分发
     */
    private fun dispenseMessage(what: String) {
        // Both a stored message and a listener must exist, otherwise the call does nothing.
        val obj = messageMap[what]
        if (null != obj) {
            messageListennerMap[what]?.run {
                this.onMessage(obj)
            }
        }
    }


    /**
     * 消息 拦截监听接口
     */
    interface MessageListenner {
        fun onMessage(any: Any)
    }
}
