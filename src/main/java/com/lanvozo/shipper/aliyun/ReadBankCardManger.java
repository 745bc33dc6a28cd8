/*
 * Reads a bank card number from an image through the bank card gateway client and reports it
 * through ReadCallback. The static block configures the shared client once, when the class is
 * initialized, and that happens before readBankCardHttp can run. A missing response, a non-200
 * code, an unparsable body or an empty or absent card_num all end in onError.
 */
package com.lanvozo.shipper.aliyun;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.lanvozo.shipper.util.StringUtils;

import org.json.JSONObject;

public class ReadBankCardManger {

    // 初始化阿里云的 AK AS
    static {
        HttpClientBuilderParams builderParams = new HttpClientBuilderParams();
        builderParams.setAppKey(AliyunConfig.APPKEY);
        builderParams.setAppSecret(AliyunConfig.APPSECRET);
        HttpApiClientBankCardService.getInstance().init(builderParams);
    }

    public static void readBankCardHttp(String image, final ReadCallback callback) {
        // The image goes in as the "image" field of the JSON body built by
        // AliyunUtils.getBankBody.
        HttpApiClientBankCardService.getInstance().readBankCard(AliyunUtils.getBankBody(image), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // The transport exception is dropped, so callers learn only that the read failed.
                callback.onError();
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                if (response != null && response.getCode() == 200) {
                    try {
                        String string = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                        JSONObject jsonObject = new JSONObject(string);
                        // getString throws when card_num is absent, and the catch below turns that
                        // into onError.
                        String cardNum = jsonObject.getString("card_num");

                        // An empty card number counts as a failed read.
                        if(StringUtils.isEmpty(cardNum)) {
                            callback.onError();
                        } else {
                            // onSuccess runs inside the try, so an exception thrown from it is
                            // also caught and followed by onError.
                            callback.onSuccess(cardNum);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError();
                    }
                } else {
                    callback.onError();
                }



            }
        });
    }

    /**
     * Receives the card number on success, or a bare onError that gives no reason.
     */
    public interface ReadCallback {
        void onSuccess(String cardNum);
        void onError();
    }
}
