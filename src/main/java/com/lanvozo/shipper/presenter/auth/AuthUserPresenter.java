/*
 * Handles login and a chained face verification for AuthView. getLogin posts credentials and
 * routes the reply by its code. Face verification runs in sequence: getFaceVerification fetches
 * SDK parameters, verifyFace runs the face check through WbCloudFaceHelper, and the captured image
 * is saved as a JPEG and uploaded by getUploadLogo. getSaveUploadAvatar then saves the returned
 * URL with the order number and finally reports onFaceVerificationSuccess. A failure at any stage
 * ends the chain. The code sent to onFaceVerificationFailed shows where it stopped: -1 for the
 * face check, 0 for the upload, or the server's own code for the save.
 */
package com.lanvozo.shipper.presenter.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.FaceSDKEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.facelibrary.WbCloudFaceHelper;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.BitmapUtils;
import com.lanvozo.shipper.utils.FileUtil;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.auth.AuthView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class AuthUserPresenter extends BasePresenter<AuthView> {
    /**
     * Built in the constructor from the context passed there, which is separate from the base
     * presenter's mContext used for requests, dialogs and toasts.
     */
    private WbCloudFaceHelper faceHelper;
    private Handler viewHandler = new Handler(Looper.getMainLooper());


    public AuthUserPresenter(Context context) {
        this.faceHelper = new WbCloudFaceHelper(context);
    }


    /**
     * Code 401 asks the view to choose a company, and 888 reports failure. Any other code,
     * including null, counts as success. An empty result gives a null UserInfoBean to
     * onLoginSuccess, so the view must accept null.
     */
    public void getLogin(String datas,int loginType){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result,String code) {
                UserInfoBean data;
                if(!StringUtils.isEmpty(result)) {
                    data = JSON.parseObject(result, UserInfoBean.class);
                }else{
                    data =null;
                }
                if(code!=null&&code.equals("401")) {
                    if (mView != null) {
                        mView.onCompanySelect();
                    }
                }else  if(code!=null&&code.equals("888")){
                        if(mView!=null){
                            mView.onFailed();
                        }
                    }else {
                        if (mView != null) {
                            mView.onLoginSuccess(data);
                        }

                    }
            }
        },ApiUrl.LOGIN_REGISTER,datas,0) {
            // Request-level errors end in onFailed, the same callback used for code 888.
            @Override
            public void onErrorMsg(String code,String msg) {
                if(mView != null){
                    mView.onFailed();
                }
            }
        };
    }


    /**
     * The request body is an empty string. The entity's real name and ID number are held for the
     * face check that follows.
     */
    public void getFaceVerification(final AuthUploadMessageEntity authUploadMessageEntity){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result,String code) {
                FaceSDKEntity faceSDKEntity = JSON.parseObject(result, FaceSDKEntity.class);
                // A null parse result stops the chain with only a toast, and the view gets no
                // callback.
                if(faceSDKEntity==null){
                    ToastUtils.showToast(mContext,"获取人脸数据失败，请稍后重试",2000);
                    return;
                }
                verifyFace(authUploadMessageEntity.getRealName(),authUploadMessageEntity.getIdCardCode(),faceSDKEntity);
            }
        },ApiUrl.CREATE_FACE_VERIFICATION,"",0) {
            @Override
            public void onErrorMsg(String code,String msg) {
                if(mView != null){
                    mView.onFailed();
                }
            }
        };
    }

    /**
     * Takes the six SDK parameters from the server reply and starts the face check. The listener's
     * onShowLoading and onDismissLoading open and close the progress dialog.
     */
    private void verifyFace(String name, String id, FaceSDKEntity entity){
        String webankUserid=entity.getWebankUserid();//用户唯一编号
        String appid=entity.getAppid();//App ID
        String orderNo=entity.getOrderNo();//订单号
        String faceAuthSign=entity.getFaceAuthSign();//人脸验证签名
        String randomStr=entity.getRandomStr();//随机字符串
        String licence=entity.getLicense();//License
        faceHelper.startVerifyFace( name, id, webankUserid, appid, orderNo, faceAuthSign, randomStr, licence,new WbCloudFaceHelper.FaceVerifyListener() {
            @Override
            public void onShowLoading() {
                startProgressDialog(mContext);
            }

            @Override
            public void onVerifyFaceSuccess(String code,String msg,String sign,String orderNo,String image) {
                // The SDK returns the captured face as base64. It is decoded, saved as name plus
                // .jpg under Constant.getImagePath(), and uploaded with this check's order number.
                // Any exception here is only printed, and the chain stops without a view callback.
                try {
                    Bitmap bitmap= BitmapUtils.base64ToBitmap(image);
                    String filePatn= FileUtil.saveImage(bitmap, Constant.getImagePath(),name+
                            ".jpg");
                    getUploadLogo(filePatn,orderNo);//上传logo
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String code,String msg) {
                // SDK failures show a toast, then report code -1 with the SDK's message.
                ToastUtils.showToast(mContext,"人脸验证失败"+msg,2000);
                if(mView!=null){
                    mView.onFaceVerificationFailed("-1",msg);
                }
                stopProgressDialog();
            }

            @Override
            public void onDismissLoading() {

                stopProgressDialog();

            }
        });
    }

    /**
     * 上传本地logo
     */
    private void getUploadLogo(String localPath,String orderNo){
        // Uploads into the fixed directory code 1010 as field file named img.jpg. Both callbacks
        // close the dialog before doing anything else.
        startProgressDialog(mContext);
        File logoPath=new File(localPath);
        OkHttpUtils.post()
                .url(ApiUrl.UPLOAD_OSS_IMAGE+"?dirCode=1010")
                .addFile("file","img.jpg",logoPath)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopProgressDialog();
                        if(mView!=null){
                            mView.onFaceVerificationFailed("0",e.toString());
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        stopProgressDialog();
                       JSONObject jsonObject= JSON.parseObject(response);
                        // Success needs a code key whose string form is 200. A missing key or any
                        // other value reports code 0, and the server's msg is shown as a toast
                        // when present.
                        if(!jsonObject.containsKey("code")||!jsonObject.getString("code").equals("200")) {
                            if (mView!=null){
                                mView.onFaceVerificationFailed("0","上传图片失败");
                            }
                            if (jsonObject.containsKey("msg")){
                                String error=jsonObject.getString("msg");
                                ToastUtils.showToast(mContext,error,2000);
                            }
                            return ;
                        }

                        // Builds the save request from the first uploaded entry's url, so result
                        // [{url:U}] with order O gives {logo:U, orderNo:O}.
                        JSONObject object=new JSONObject();//更新logo
                        JSONArray array=jsonObject.getJSONArray("result");
                        object.put("logo",array.getJSONObject(0).getString("url"));
                        object.put("orderNo",orderNo);
                        getSaveUploadAvatar(object.toJSONString());
                    }
                });
    }


    /**
     * Final stage of the chain. The raw reply goes to onFaceVerificationSuccess, and server errors
     * pass their own code and msg to onFaceVerificationFailed.
     */
    public void getSaveUploadAvatar(String datas) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result,String code) {
                if(mView!=null){
                    mView.onFaceVerificationSuccess(result);
                }
            }
        },ApiUrl.CREATE_UPLOAD_AVATAR,datas,0) {
            @Override
            public void onErrorMsg(String code,String msg) {
                if(mView != null){
                    mView.onFaceVerificationFailed(code,msg);
                }
            }
        };
    }




}
