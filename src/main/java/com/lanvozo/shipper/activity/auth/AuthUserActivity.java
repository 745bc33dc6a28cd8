/*
 * Runs the face-recognition step of user authentication, driven by an AuthUploadMessageEntity
 * passed in the start intent. When its auth type is 2, the activity goes straight to camera and
 * storage permissions and face verification. Otherwise it first logs in with the entity's phone
 * and password, sending coordinates that the location listener writes into AppManager. The
 * presenter calls back into onLoginSuccess and the face-verification callbacks. The isLoadMain
 * flag, set on a successful face check, decides whether the next login leads to the result screen
 * or to verification.
 */
package com.lanvozo.shipper.activity.auth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.activity.login.LoginPasswordActivity;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.auth.AuthUserPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.auth.AuthView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class AuthUserActivity extends BaseActivity<AuthUserPresenter> implements AuthView {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read from the "authUploadMessageEntity" extra. It supplies the auth type, phone and password
     * for every login and verification call.
     */
    private AuthUploadMessageEntity authUploadMessageEntity;
    /**
     * Stays false until face verification succeeds on the login path. After that, the next login
     * success opens the success result instead of verifying again.
     */
    private boolean isLoadMain = false;
    private LocationManager locationManager;

    @Override
    protected AuthUserPresenter getPresenter() {
        return new AuthUserPresenter(this);
    }

    /**
     * The entity goes in as a Serializable extra under the same key that initializeData and
     * onNewIntent read back.
     */
    public static void start(Context context, AuthUploadMessageEntity authUploadMessageEntity) {
        Intent intent = new Intent();
        intent.setClass(context, AuthUserActivity.class);
        intent.putExtra("authUploadMessageEntity", authUploadMessageEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the entity from the new intent, then repeats the branch of initializeData but
        // tags the login request with 1 instead of 2.
        authUploadMessageEntity = (AuthUploadMessageEntity) intent.getSerializableExtra("authUploadMessageEntity");
        if (authUploadMessageEntity.getAuthTypeVert() == 2) {
            getAuth();
        } else {
            // The body carries phone, password, the current AppManager coordinates and the fixed
            // flags isSmsLogin "2" and channel "2". The same body is built in initializeData and
            // onFaceVerificationSuccess, differing only in the type number passed to getLogin.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userPhone", authUploadMessageEntity.getUserPhone());
            jsonObject.put("password", authUploadMessageEntity.getPassWord());
            jsonObject.put("isSmsLogin", "2");
            jsonObject.put("lat", AppManager.lat);
            jsonObject.put("lng", AppManager.lng);
            jsonObject.put("channel", "2");
            mPresenter.getLogin(jsonObject.toJSONString(), 1);
        }
    }

    @Override
    public void initializeData() {
        // Location starts before the login request is built, so a fix can update the AppManager
        // coordinates. The listener that stores each fix is attached in inisenter.
        locationManager = new LocationManager(this, false);
        locationManager.setLogin(true);
        locationManager.startLocation();

        topTitleView.setTitleTxt("人脸识别");
        authUploadMessageEntity = (AuthUploadMessageEntity) getIntent().getSerializableExtra("authUploadMessageEntity");
        // Type 2 skips login and goes directly to permissions and face verification.
        if (authUploadMessageEntity.getAuthTypeVert() == 2) {
            getAuth();
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userPhone", authUploadMessageEntity.getUserPhone());
            jsonObject.put("password", authUploadMessageEntity.getPassWord());
            jsonObject.put("isSmsLogin", "2");
            jsonObject.put("lat", AppManager.lat);
            jsonObject.put("lng", AppManager.lng);
            jsonObject.put("channel", "2");
            mPresenter.getLogin(jsonObject.toJSONString(), 2);
        }
    }

    @Override
    public void inisenter() {
        // Each fix overwrites the shared coordinates in AppManager that every login body reads.
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                AppManager.lat = aMapLocation.getLatitude();
                AppManager.lng = aMapLocation.getLongitude();
            }
        });
    }

    @Override
    public void complete(int type) {
    }

    @Override
    public void showError(int type, Throwable throwable) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 199 returning RESULT_OK closes this screen; any other result leaves it
        // open.
        if (resultCode == RESULT_OK && requestCode == 199) {
            finish();
        }
    }

    @Override
    public void onLoginSuccess(UserInfoBean data) {
        // The entity's phone is copied into the user data first, so the saved bean carries it.
        if (data != null) {
            data.setPhone(authUploadMessageEntity.getUserPhone());
            // A fromType of "register" opens LoginPasswordActivity with the phone and saves the
            // bean, without setting the push alias or continuing the auth flow.
            if (!StringUtils.isEmpty(data.getFromType()) && data.getFromType().equals("register")) {
                LoginPasswordActivity.start(this, authUploadMessageEntity.getUserPhone());
                SharedPreferencesUtils.saveBean2Sp(AuthUserActivity.this, data, "shipperBean", "shipper");
            } else {
                // The bean is saved under "shipperBean" in the "shipper" preferences and the push
                // alias is set. isLoadMain then chooses: true opens the success result, false
                // starts permissions and face verification.
                SharedPreferencesUtils.saveBean2Sp(AuthUserActivity.this, data, "shipperBean", "shipper");
                JpushUtils.setAliasUid(AuthUserActivity.this);
                if (isLoadMain) {
                    AuthResultActivity.start(this, true, authUploadMessageEntity);
                } else {
                    getAuth();
                }
            }
        } else {
            // Follows the same save, alias and isLoadMain choice as the non-register branch above.
            SharedPreferencesUtils.saveBean2Sp(AuthUserActivity.this, data, "shipperBean", "shipper");
            JpushUtils.setAliasUid(AuthUserActivity.this);
            if (isLoadMain) {
                AuthResultActivity.start(this, true, authUploadMessageEntity);
            } else {
                getAuth();
            }
        }
    }


    private void getAuth() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted. Otherwise
        // a dialog is shown and no verification request is made.
        rxPermissions.
                request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mPresenter.getFaceVerification(authUploadMessageEntity);
                        } else {
                            dialogShowMsg("获取相机或存储权限失败，请您在系统设置打开云帆APP的相机和存储权限", 1);
                        }
                    }
                });
    }


    @Override
    public void onCompanySelect() {

    }

    @Override
    public void onFailed() {
        // A failure reported through the view closes this screen.
        finish();
    }

    @Override
    public void onFaceVerificationSuccess(String data) {
        // Type 2 never logged in here, so a successful check goes straight to the success result.
        if (authUploadMessageEntity.getAuthTypeVert() == 2) {
            AuthResultActivity.start(this, true, authUploadMessageEntity);
        } else {
            // Set before logging in, so that onLoginSuccess opens the result instead of starting a
            // second verification.
            isLoadMain = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userPhone", authUploadMessageEntity.getUserPhone());
            jsonObject.put("password", authUploadMessageEntity.getPassWord());
            jsonObject.put("isSmsLogin", "2");
            jsonObject.put("lat", AppManager.lat);
            jsonObject.put("lng", AppManager.lng);
            jsonObject.put("channel", "2");
            mPresenter.getLogin(jsonObject.toJSONString(), 3);
        }
    }

    @Override
    public void onFaceVerificationFailed(String title, String msg) {
        // A failed verification opens the result screen with the failure flag, whatever the auth
        // type.
        AuthResultActivity.start(this, false, authUploadMessageEntity);
    }

    private void goCheckFace() {
    }
}
