/*
 * Gateway client for the bank card OCR endpoint, kept as one eagerly created instance. init forces
 * HTTPS and the service host onto whatever parameters the caller supplies. ReadBankCardManger's
 * static initializer calls init with the app key and secret before any of its requests go out.
 */
package com.lanvozo.shipper.aliyun;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class HttpApiClientBankCardService extends HttpApiClient {


    private static HttpApiClientBankCardService instance =  new HttpApiClientBankCardService();

    public static HttpApiClientBankCardService getInstance() {
        return instance;
    }

    private static final String HOST = "yhk.market.alicloudapi.com";


    @Override
    public void init(HttpClientBuilderParams params) {
        // Scheme and host are set here, on top of the credentials the caller filled in, so callers
        // only need to provide the key and the secret.
        params.setScheme(Scheme.HTTPS);
        params.setHost(HOST);
        super.init(params);
    }



    /**
     * Sends asynchronously; the outcome arrives in the callback's onResponse or onFailure.
     */
    public void readBankCard( byte[] body, ApiCallback callback) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_bank_card.json", body);
        sendAsyncRequest(request, callback);
    }

    /**
     * Sends the same request but blocks until the gateway answers, then returns the response.
     */
    public ApiResponse readBankCardSync(byte[] body) {
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/rest/160601/ocr/ocr_bank_card.json", body);
        return sendSyncRequest(request);
    }



}
