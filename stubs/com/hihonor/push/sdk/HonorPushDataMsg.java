// Stand-in for the unserved Honor push SDK: a data message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;
    private long msgId;

    public HonorPushDataMsg() { }

    public HonorPushDataMsg(long msgId, String data) {
        this.msgId = msgId;
        this.data = data;
    }

    public String getData() { return data; }
    public long getMsgId() { return msgId; }

    @Override
    public String toString() {
        return "HonorPushDataMsg{msgId=" + msgId + ", data='" + data + "'}";
    }
}
