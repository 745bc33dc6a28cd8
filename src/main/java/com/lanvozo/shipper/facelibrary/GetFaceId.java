/*
 * Defines the request and response shapes for obtaining a faceId, plus one static call that posts
 * the request and hands the parsed answer to a callback.
 */
package com.lanvozo.shipper.facelibrary;

import com.webank.mbank.wehttp.WeOkHttp;
import com.webank.mbank.wehttp.WeReq;

import java.io.Serializable;

/**
 * The faceId request of a face check: the order, app and user ids with the holder's name and ID
 * number, posted as JSON to the face service; its answer carries code "0" and the faceId.
 */
public class GetFaceId {

    public static class GetFaceIdParam implements Serializable {
        public String orderNo;
        public String webankAppId;
        public String version;
        public String userId;
        public String sign;
        public String name;
        public String idNo;
    }

    public static class GetFaceIdResponse implements Serializable {
        public String code;
        public String msg;
        /**
         * result can be null when the answer has no result object, so check code before reading
         * result.faceId.
         */
        public Result result;
    }

    public static class Result implements Serializable {
        public String faceId;
    }

    public static void requestExec(WeOkHttp myOkHttp, String url, GetFaceIdParam param,
                                   WeReq.WeCallback<GetFaceIdResponse> callback) {
        // Returns nothing; the outcome reaches the caller only through the callback, parsed as
        // GetFaceIdResponse.
        myOkHttp.post(url).bodyJson(param).execute(GetFaceIdResponse.class, callback);
    }
}
