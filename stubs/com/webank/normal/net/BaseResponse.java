// Stand-in for the unserved WeBank HTTP library: the face service's answer envelope.
package com.webank.normal.net;

public class BaseResponse<T> {
    public String code;
    public String msg;
    public String bizSeqNo;
    public String transactionTime;
    public T result;
}
