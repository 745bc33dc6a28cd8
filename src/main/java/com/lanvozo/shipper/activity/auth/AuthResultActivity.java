/*
 * Shows the outcome of an identity verification step and sends the user on from it. start launches
 * it for a result with request code 199, passing a success flag and an AuthUploadMessageEntity.
 * initializeUI uses those two values to choose the title, description, button text and image, and
 * starts location updates; the listener registered in inisenter keeps AppManager.lat and lng
 * current. On success, the submit button and the back key either open MainActivity or send a
 * password login through the LoginPresenter, whose reply is handled in onLoginSuccess and ends in
 * goMainActivity or the password screen. On failure, both return RESULT_OK and close the screen.
 */
package com.lanvozo.shipper.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.activity.login.LoginPasswordActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.login.LoginPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.login.LoginView;

import java.util.HashMap;

/**
 * @explain: 认证结果处理
 */
public class AuthResultActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginView {
    @BindView(R.id.contact_service)
    Button contact_service;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content_desc)
    TextView content_desc;
    @BindView(R.id.auth_image)
    ImageView auth_image;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Read once from the intent; it decides both the screen text and what the submit button and
     * back key do.
     */
    private boolean isSuccess;//是否认证成功
    /**
     * Carries the phone, password, login state and type values from the previous screen; every
     * success path dereferences it, so start must receive a non-null entity.
     */
    private AuthUploadMessageEntity authUploadMessageEntity;
    /**
     * Created in initializeUI and given its listener in inisenter, so initializeUI has to run
     * first or the listener call hits null.
     */
    private LocationManager locationManager;

    /**
     * Both extras are read back in initializeUI under these same keys; the caller receives request
     * code 199 in onActivityResult when this screen closes.
     */
    public static void start(Activity context, boolean isSuccess, AuthUploadMessageEntity authUploadMessageEntity) {
        Intent intent = new Intent();
        intent.putExtra("successResult", isSuccess);
        intent.putExtra("authUploadMessageEntity", authUploadMessageEntity);
        intent.setClass(context, AuthResultActivity.class);
        context.startActivityForResult(intent, 199);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_result;
    }

    @Override
    public void initializeUI() {
        // A missing extra defaults to false, which selects the failure layout.
        isSuccess = getIntent().getBooleanExtra("successResult", false);
        authUploadMessageEntity = (AuthUploadMessageEntity) getIntent().getSerializableExtra("authUploadMessageEntity");
        topTitleView.setTitleTxt("验证结果");
        if (isSuccess) {
                contact_service.setVisibility(View.GONE);
                // A temporary success takes priority over getmType; for example, a temporary
                // entity with getmType 1 still gets the temporary text.
                if (authUploadMessageEntity.isTemporary()) {
                    content.setText("临时认证成功");
                    btn_submit.setText("知道了");
                    content_desc.setText("恭喜您临时认证成功，请尽快到个人信息补全身份信息并完成刷脸认证！");
                } else {
                    content.setText("认证成功");
                    // Applies only to a non-temporary success: getmType 1 shows a review-pending
                    // message with a plain acknowledge button, and any other value shows the
                    // ready-to-ship text and button.
                    if (authUploadMessageEntity.getmType() == 1) {
                        btn_submit.setText("知道了");
                        content_desc.setText("工作日上班时间（09:00~18:00），最快2小时内完成审核。\n认证结果将第一时间短信通知到您。");
                    } else {
                        btn_submit.setText("立刻发货找车");
                        content_desc.setText("恭喜您认证成功，欢迎您使用蜂羽货主版发货找车！\n页面将在5s后自动关闭");
                    }
                }

        } else {
            // Only the failure branch swaps the image and shows the contact button, which onClick
            // uses to open customer service.
            contact_service.setVisibility(View.VISIBLE);
            btn_submit.setText("再试一次");
            auth_image.setImageResource(R.mipmap.auth_failed);
            content.setText("认证失败");
            content_desc.setText("抱歉，人脸认证失败\n您可再试一次，或者联系客服协助处理。");
        }
        // Location starts here so that coordinates may already be stored by the time a login
        // request reads AppManager.lat and lng.
        locationManager = new LocationManager(this, false);
        locationManager.setLogin(true);
        locationManager.startLocation();
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void inisenter() {
        btn_submit.setOnClickListener(this);
        contact_service.setOnClickListener(this);
        // Writes each fix into shared AppManager fields that the login parameters read; until the
        // first fix arrives, those fields keep whatever AppManager already held.
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                AppManager.lat = aMapLocation.getLatitude();
                AppManager.lng = aMapLocation.getLongitude();
            }
        });
    }

    @Override
    public void complete(int requestType) {

    }

    @Override
    public void showError(int requestType, Throwable throwable) {

    }

    @Override
    public void onFailed(String failInfo) {

    }

    @Override
    public void onNewUser(String phone) {

    }

    @Override
    public void onSyPhone(String phone) {

    }

    @Override
    public void onGetCodeSuccess(String code) {

    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        // The entity's phone replaces the server's value before the bean is stored under the
        // "shipperBean" key.
        if (userInfoBean != null) {
            userInfoBean.setPhone(authUploadMessageEntity.getUserPhone());
            // A fromType of "register" sends the user to set a password for the entity's phone
            // instead of entering the main screen; every other value, including an empty one,
            // saves the bean, sets the push alias and goes through goMainActivity.
            if (!StringUtils.isEmpty(userInfoBean.getFromType()) && userInfoBean.getFromType().equals("register")) {
                LoginPasswordActivity.start(this, authUploadMessageEntity.getUserPhone());
                SharedPreferencesUtils.saveBean2Sp(this, userInfoBean, "shipperBean", "shipper");
            } else {
                SharedPreferencesUtils.saveBean2Sp(this, userInfoBean, "shipperBean", "shipper");
                JpushUtils.setAliasUid(this);
                goMainActivity();
            }
        } else {
            // With no bean, the null value is still passed to the save call and the flow continues
            // to the main screen.
            SharedPreferencesUtils.saveBean2Sp(this, userInfoBean, "shipperBean", "shipper");
            JpushUtils.setAliasUid(this);
            goMainActivity();
        }
    }

    private void goMainActivity() {
        // When getAuthTypeVert is 2, this sets the three AppManager refresh flags, closes this
        // screen and opens MainActivity with mType 3; any other value opens MainActivity without
        // setting those flags or calling finish.
        if (authUploadMessageEntity.getAuthTypeVert() == 2) {
            JpushUtils.setAliasUid(this);
            AppManager.isRefresh = true;
            AppManager.isWholeRefresh = true;
            AppManager.isZeroRefresh = true;
            finish();
            goActivityOneValues(this, MainActivity.class, "mType", 3);
        } else {
            goActivity(this, MainActivity.class);
        }

    }

    @Override
    public void onCompanySelect() {

    }

    /**
     * Returns true for every key, so no key reaches the default handling; this is why the volume
     * keys are adjusted by hand on the music stream, with the system volume UI shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back follows the same routes as the submit button in onClick, so a change to one
                // path should be mirrored in the other.
                if (isSuccess) {
                    if (authUploadMessageEntity.isLogin()) {//去显示页面
                        //去显示首页
                        goActivity(this, MainActivity.class);
                    } else {//去登陆之后跳转页面
                        // Builds the login request from the entity's phone and password plus the
                        // last coordinates in AppManager, serialised with fastjson; channel and
                        // isSmsLogin are sent as fixed strings.
                        JSONObject params = new JSONObject();
                        params.put("userPhone", authUploadMessageEntity.getUserPhone());
                        params.put("password", authUploadMessageEntity.getPassWord());
                        params.put("lat", AppManager.lat);
                        params.put("lng", AppManager.lng);
                        params.put("channel", "2");
                        params.put("isSmsLogin", "2");
                        // The reply is handled in onLoginSuccess, the LoginView callback this
                        // class implements.
                        mPresenter.getLogin(params.toJSONString());
                    }
                } else {
                    // RESULT_OK with no data tells the caller, which started this screen with
                    // request code 199, that the user left the failure screen.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            default:
        }
        return true;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (isSuccess) {
                    if (authUploadMessageEntity.isLogin()) {//去显示页面
                        //去显示首页
                        goActivity(this, MainActivity.class);
                    } else {//去登陆之后跳转页面
                        JSONObject params = new JSONObject();
                        params.put("userPhone", authUploadMessageEntity.getUserPhone());
                        params.put("password", authUploadMessageEntity.getPassWord());
                        params.put("lat", AppManager.lat);
                        params.put("lng", AppManager.lng);
                        params.put("channel", "2");
                        params.put("isSmsLogin", "2");
                        mPresenter.getLogin(params.toJSONString());
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.contact_service:
                // Asks UdeskVM for parameters tagged with this page source and observes them for
                // this activity's lifecycle; a delivered map opens the customer service web page.
                HashMap udeskParam = new HashMap<>();
                udeskParam.put("pageSource","认证");
                UdeskVM.getUdeskVM(this).getUdeskParam(udeskParam).observe(this,data->
                        data.handWithToast(map -> {
                            MineWebActivity.startCustomerService(this, map);
                            return null;
                        })
                );
                break;
        }
    }
}
