/*
 * Loads the user's profile and replaces their logo. getUpdataImage uploads a local image as
 * multipart form data to the OSS upload URL, takes the URL from the first item in the response,
 * and hands it to saveLogoImage. saveLogoImage posts it as "logo" to the head-update endpoint and
 * then calls mView.onUploadSuccess. A progress dialog covers only the upload step. Upload errors
 * are reported by toast rather than through the view.
 */
package com.lanvozo.shipper.presenter.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.AuthUploadEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.main.UserInfoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    /**
     * Passes flag 0 and forwards a null bean to the view when the response is empty.
     */
    public void getUserInfo() {
        new HttpUtils(mContext, ApiUrl.GET_USERINFO, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                UserInfoBean userInfoBean = null;
                if (!StringUtils.isEmpty(result)) {
                    userInfoBean = JSON.parseObject(result, UserInfoBean.class);
                }
                if (mView != null) {
                    mView.onGetUserInfoSuccess(userInfoBean);
                }
            }
        }, new HashMap<String, String>(), 0);
    }

    /**
     * filepath must name a readable local file. It is always sent under the field "file" with the
     * fixed name img.jpg, whatever its real name or type.
     */
    public void getUpdataImage(final String filepath) {
        startProgressDialog(mContext);
        OkHttpUtils.post()
                .url(ApiUrl.UPLOAD_OSS_IMAGE + "?dirCode=1010")
                .addFile("file", "img.jpg", new File(filepath))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only closes the dialog; a network failure shows no toast and no view
                        // callback.
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopProgressDialog();
                        // The item list may arrive under "result" or "item", with "result" taking
                        // precedence when both keys exist.
                        JSONObject jsonObject = JSON.parseObject(response);
                        String msg = "";
                        if (jsonObject.containsKey("result")) {
                            msg = jsonObject.getString("result");
                        } else {
                            msg = jsonObject.getString("item");
                        }
                        // Only code 200 leads to saving. For {"code":200,"result":[{"url":"u"}]},
                        // params becomes logo=u, and any further list entries are ignored.
                        if (jsonObject.getInteger("code") == 200) {
                            List<AuthUploadEntity> list = JSON.parseArray(msg, AuthUploadEntity.class);
                            if (list != null && list.size() > 0) {
                                Map<String, String> params = new HashMap<>();
                                params.put("logo", list.get(0).getUrl());
                                saveLogoImage(params);
                            } else {
                                ToastUtils.showToast(mContext, "请求出错", 2000);
                            }
                        } else {
                            // A non-200 response toasts the server's "msg" text if present,
                            // otherwise a generic error, each for 2000 ms.
                            if (jsonObject.containsKey("msg")) {
                                ToastUtils.showToast(mContext, jsonObject.getString("msg"), 2000);
                            } else {
                                ToastUtils.showToast(mContext, "请求出错", 2000);
                            }
                        }
                    }
                });
    }

    /**
     * The response body is not inspected; any successful callback counts as a completed update and
     * triggers onUploadSuccess.
     */
    public void saveLogoImage(Map<String, String> params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                mView.onUploadSuccess();
            }
        }, ApiUrl.UPDATE_USER_HEAD, params, 0);
    }

}
