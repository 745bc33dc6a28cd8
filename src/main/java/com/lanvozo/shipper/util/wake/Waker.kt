/*
 * Keeps at most one pending message and one listener per string key. Both sendMessage and
 * registerListenner try delivery, so a message sent before its listener exists is delivered when
 * that listener registers. A message stays stored until removeMessage is called for its key.
 */
package com.lanvozo.shipper.util.wake

object Waker {

    private val messageMap = mutableMapOf<String, Any>()


    private val messageListennerMap = mutableMapOf<String, MessageListenner>()


    fun sendMessage(what: String, obj: Any) {
        messageMap.put(what, obj)
        dispenseMessage(what)
    }

    fun removeMessage(what: String) {
        messageMap.remove(what)
    }

    fun registerListenner(what: String, messageListenner: MessageListenner) {
        messageListennerMap.put(what, messageListenner)
        dispenseMessage(what)
    }

    fun unregisterListenner(messageListenner: MessageListenner) {
        for (entry in messageListennerMap.entries) {
            if (entry.value == messageListenner) {
                messageListennerMap.remove(entry.key)
                // Stopping right after the removal avoids iterating a map that was just changed,
                // and removes only the first key bound to this listener.
                break
            }
        }
    }


    private fun dispenseMessage(what: String) {
        var obj = messageMap.get(what)
        if (obj != null) {
            messageListennerMap.get(what)?.onMessage(any = obj)
        }

    }


    interface MessageListenner {

        fun onMessage(any: Any)


    }


}
