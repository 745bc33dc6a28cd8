/*
 * Presenter for the auth upload screen. Each public method sends one request and passes the parsed
 * reply to the attached AuthUploadView, and skips delivery when mView is null. The image upload
 * posts a multipart file through OkHttpUtils and parses the reply itself. The verification,
 * location-check and profile methods go through HttpUtils with an HttpModel callback, and employee
 * uses an Rx chain from NetManager. The methods share only the base presenter's mContext and
 * mView, so they can be called in any order.
 */
package com.lanvozo.shipper.presenter.auth;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.entity.AuthUploadEntity;
import com.lanvozo.shipper.entity.EmployeeEntity;
import com.lanvozo.shipper.entity.auth.AuthUserEntity;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.T;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.auth.AuthUploadView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AuthUploadPresenter extends BasePresenter<AuthUploadView> {


    /**
     * 图片上传
     * @param url
     */
    public void getUpdataImage(String url,int type){
        // The dialog opened here is closed first in both callbacks, so every finished request
        // dismisses it, whether it succeeds or fails.
        startProgressDialog(mContext);
        // Posts the local file at url as multipart field file, always named img.jpg. type goes
        // into the dirCode query parameter, so type 3 gives ?dirCode=3.
        OkHttpUtils.post()
                .url(ApiUrl.UPLOAD_OSS_IMAGE+"?dirCode="+type)
                .addFile("file","img.jpg",new File(url))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error only closes the dialog and gives the view no callback.
                        stopProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stopProgressDialog();
                        if(mView!=null){
                            JSONObject jsonObject= JSON.parseObject(response);
                            String item="";
                            // The list can arrive under result or under item. When both keys
                            // exist, result is used.
                            if(jsonObject.containsKey("result")) {
                                item = jsonObject.getString("result");
                            }else {
                                item = jsonObject.getString("item");
                            }
                            int code=jsonObject.getInteger("code");
                            // Only code 200 counts as success. A reply like
                            // {code:200,result:"[{...}]"} reaches the view, while
                            // {code:500,msg:"x"} shows x as a toast.
                            if(code==200) {
                                List<AuthUploadEntity> data = JSON.parseArray(item, AuthUploadEntity.class);
                                // A 200 reply with a null or empty list still ends in the generic
                                // error toast, and the view gets no callback.
                                if(data!=null&&data.size()>0) {
                                    mView.onUploadImageSuccess(data,code);
                                }else {
                                    ToastUtils.showToast(mContext,"请求出错",2000);
                                }
                            }else{
                                if(jsonObject.containsKey("msg")) {
                                    String msg=jsonObject.getString("msg");
                                    ToastUtils.showToast(mContext,msg,2000);
                                }else {
                                    ToastUtils.showToast(mContext,"请求出错",2000);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 认证提交
     * @param params
     * @param type 1 时使用 GET_ADD_AUTH，否则使用 AUTH_SHIPPER
     */
    @SuppressLint("CheckResult")
    public void getAuthVert(HashMap<String, String> params, int type){
        String url=ApiUrl.AUTH_SHIPPER;
        if(type==1){
            url= ApiUrl.GET_ADD_AUTH;
        }
        // The raw result string goes to the view unparsed, and the code argument is not examined.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result,String code) {
                if(mView!=null){
                    mView.onAuthVertSuccess(result);
                }
            }
        },url,params,0);
    }

    /**
     * 检测地址
     * @param lat
     * @param lng
     */
    public void getCheckCity(double lat, double lng) {
        // Coordinates go in a JSON body as strings, so 31.23 becomes "31.23". This is the only
        // request in this file that passes 1 as HttpUtils' last argument.
        JSONObject object=new JSONObject();
        object.put("lat",String.valueOf(lat));
        object.put("lng",String.valueOf(lng));
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result,String code) {
                SearchAddressEntity data = JSON.parseObject(result, SearchAddressEntity.class);
                if(mView!=null){
                    mView.onLocationCitySuccess(data);
                }
            }
        },ApiUrl.CHECK_ADDRESS,object.toJSONString(),1);
    }

    /**
     * 货主认证
     */
    public void getAuthVertDay(String datas) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result,String code) {
                if(mView!=null){
                    mView.onAuthVertDaySuccess(result);
                }
            }
        },ApiUrl.GET_AUTH_VERT,datas,0);
    }
    /**
     * 获取当前用户信息
     */
    public void getAuthPersonMsg(String datas) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result,String code) {
                AuthUserEntity data = JSON.parseObject(result, AuthUserEntity.class);
                if(mView!=null){
                    mView.onAuthPersonSuccess(data);
                }
            }
        },ApiUrl.GET_COMPANY_MSG,datas,0);
    }





    @SuppressLint("CheckResult")
    public void employee(String s) {
        // The service call is passed through NetTransformer.handlio and then NetTransformer.handl
        // before subscribing. The success branch receives an EmployeeEntity.
        NetManager.getService(ApiService.class).employee(s)
                .compose(NetTransformer.handlio())
                .compose(NetTransformer.handl())
                .subscribe((EmployeeEntity entity) -> {
                    if (mView != null) {
                        mView.onEmployeeSuccess(entity);
                    }
                }, throwable -> {
                    // Errors are shown only as a toast of the throwable's message, and only while
                    // a view is attached.
                    if (mView != null) {
                        T.show(throwable.getMessage());
                    }
                });
    }
}
