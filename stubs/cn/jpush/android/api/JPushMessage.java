// Stand-in for the unserved JPush SDK: the result of a tag/alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
