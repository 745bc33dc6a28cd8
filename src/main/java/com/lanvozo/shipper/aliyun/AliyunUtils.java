/*
 * Helpers for the card OCR calls. Two of them build JSON request bodies as bytes in the SDK's
 * encoding, and one turns an ApiResponse into a readable multi-line report.
 */
package com.lanvozo.shipper.aliyun;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunUtils {

    public static String getResultString(ApiResponse response) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("【服务器返回结果为】").append("\n");
        sb.append("\n");
        sb.append("ResultCode:").append("\n");
        sb.append(response.getCode()).append("\n");

        sb.append("\n");
        // For any code other than 200, the gateway's X-Ca-Error-Message header is added as the
        // error reason; a 200 response skips this block.
        if (response.getCode() != 200) {
            sb.append("错误原因：").append(response.getHeaders().get("X-Ca-Error-Message")).append("\n");
            sb.append("\n");
        }
        sb.append("ResultBody:").append("\n");
        // The body bytes are decoded with the same encoding the request builders use to encode.
        sb.append(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));

        return sb.toString();
    }

    public static byte[] getIDCardBody(String image) {
        String body = "";
        try {
            JSONObject side = new JSONObject();
            side.put("side", "face");
            body = side.toString();

            JSONObject json = new JSONObject();
            json.put("image", image);
            // configure holds the side object as a serialized string, not as a nested object. For
            // example, image "abc" gives {"image":"abc","configure":"{\"side\":\"face\"}"}.
            json.put("configure", body);
            body = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON fails, the method returns an empty byte array instead of
            // throwing.
            body = "";
        }

        return body.getBytes(SdkConstant.CLOUDAPI_ENCODING);
    }

    public static byte[] getBankBody(String image) {
        String body = "";
        try {
            JSONObject json = new JSONObject();
            json.put("image", image);
            body = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // As in getIDCardBody, a JSON failure leaves body empty, so zero bytes are returned.
        return body.getBytes(SdkConstant.CLOUDAPI_ENCODING);
    }
}
