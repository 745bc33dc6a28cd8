/*
 * Client for the ID card OCR host on the cloud API SDK. init forces HTTPS and the fixed host onto
 * the caller's parameters, and readIdCard posts a body to the OCR path and answers through the
 * callback.
 */
package com.lanvozo.shipper.aliyun;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

/**
 * Singleton client for the ID card OCR host; it is set up once by ReadIdCardManger.
 */
public class HttpApiClientIdCardService extends HttpApiClient {

    /**
     * Built eagerly when the class loads; init must run before readIdCard.
     */
    private static HttpApiClientIdCardService instance = new HttpApiClientIdCardService();

    public static HttpApiClientIdCardService getInstance() {
        return instance;
    }

    private static final String HOST = "dm-51.data.aliyun.com";

    @Override
    public void init(HttpClientBuilderParams params) {
        // These overwrite any scheme or host that params already carry.
        params.setScheme(Scheme.HTTPS);
        params.setHost(HOST);
        super.init(params);
    }

    public void readIdCard(byte[] body, ApiCallback callback) {
        // The body is sent as it is; the response arrives asynchronously on callback.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_idcard.json", body);
        sendAsyncRequest(request, callback);
    }
}
