// Stand-in for HttpApiClient, missing from the served Alibaba API gateway sdk-core-java 1.1.7: the OCR market host is not reached from here, so every request fails.
package com.alibaba.cloudapi.sdk.client;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.io.IOException;

public abstract class HttpApiClient {
    public static final int CODE_UNREACHABLE = 503;
    protected HttpClientBuilderParams params;

    public void init(HttpClientBuilderParams params) {
        this.params = params;
    }

    private IOException unreachable(ApiRequest request) {
        return new IOException("API gateway is not reachable: " + request.getPath());
    }

    /**
     * Fails every request without sending it, while the Alibaba gateway client sends the request
     * over HTTP.
     */
    public void sendAsyncRequest(ApiRequest request, ApiCallback callback) {
        if (params == null) throw new IllegalStateException("init() must be called first");
        if (callback != null) callback.onFailure(request, unreachable(request));
    }

    public ApiResponse sendSyncRequest(ApiRequest request) {
        if (params == null) throw new IllegalStateException("init() must be called first");
        IOException e = unreachable(request);
        ApiResponse response = new ApiResponse(CODE_UNREACHABLE, e.getMessage(), e);
        response.addHeader("X-Ca-Error-Message", e.getMessage());
        return response;
    }
}
