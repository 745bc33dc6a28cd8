/*
 * Reads the front face of an ID card from an image. The request body asks for side "face", the ID
 * card gateway client sends it, and Gson maps a 200 response body onto IdCardResponse. As in the
 * bank card flow, the static block configures the shared client with the app key and secret once,
 * at class initialization, before any request is sent.
 */
package com.lanvozo.shipper.aliyun;

import android.util.Log;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.google.gson.Gson;

public class ReadIdCardManger {

    // 初始化阿里云的 AK AS
    static {
        HttpClientBuilderParams builderParams = new HttpClientBuilderParams();
        builderParams.setAppKey(AliyunConfig.APPKEY);
        builderParams.setAppSecret(AliyunConfig.APPSECRET);
        HttpApiClientIdCardService.getInstance().init(builderParams);
    }

    public static void readIdCardHttp(String image, final ReadCallback callback) {
        HttpApiClientIdCardService.getInstance().readIdCard(AliyunUtils.getIDCardBody(image), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // A failure is logged with its stack trace and a tag, then reported as onError.
                e.printStackTrace();
                Log.e("readIdCardHttp", "readIdCardHttp onFailure");
                callback.onError();
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                // All of the handling sits in one try, so decoding errors, Gson parse errors and
                // exceptions thrown from onSuccess all end in onError.
                try {
                    if (response != null && response.getCode() == 200) {
                        String string = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                        // Gson fills the IdCardResponse fields that match the JSON and leaves the
                        // rest unset.
                        IdCardResponse response1 =  new Gson().fromJson(string, IdCardResponse.class);

                        // Gson returns null for an empty body, and that case is reported as
                        // onError.
                        if(response1 == null) {
                            callback.onError();
                        } else {
                            callback.onSuccess(response1);
                        }

                    } else {
                        callback.onError();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError();
                }
            }
        });
    }

    /**
     * Receives the parsed IdCardResponse on success, or onError with no detail.
     */
    public interface ReadCallback {
        void onSuccess(IdCardResponse idCard);
        void onError();
    }
}
