/*
 * Collects a 4-character SMS code and a new password for the phone number passed in the "phone"
 * extra, then makes two presenter calls in a fixed order. Submit sends getPassWordCreate.
 * onLoginPasswordCreate then fills authUploadMessageEntity and logs in with the MD5 of the trimmed
 * password. onLoginSuccess reads the phone back from that entity and carries the whole entity into
 * DeliveryNatureActivity. As on the code-login screen, location fixes feed AppManager.lat/lng for
 * the login request, and a 60-second countdown gates the resend link.
 */
package com.lanvozo.shipper.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseLifeActivity;
import com.lanvozo.shipper.customview.EditTextBold;
import com.lanvozo.shipper.customview.VerificationCodeInput;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.login.LoginPasswordPresenter;
import com.lanvozo.shipper.util.CountdownUtils;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
import com.lanvozo.shipper.view.login.LoginPasswordView;

/**
 * 登录密码设置页面
 */
public class LoginPasswordActivity extends BaseLifeActivity<LoginPasswordPresenter> implements View.OnClickListener, LoginPasswordView {
    @BindView(R.id.txt_retry)
    TextView txt_retry;
    @BindView(R.id.smsCodeDesc)
    TextView smsCodeDesc;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.passWord)
    EditTextBold passWordEdt;
    @BindView(R.id.view_msg_code)
    VerificationCodeInput view_msg_code;
    /**
     * The "" default is overwritten in initializeData by the intent extra, which may be null.
     */
    private String phone = "";
    /**
     * Stays null until the input reports digits; the submit check treats null like empty.
     */
    private String smsCode;
    private CountdownUtils countdown;
    /**
     * One instance for the life of the screen. onLoginPasswordCreate fills it, onLoginSuccess
     * reads its phone, and it then travels to DeliveryNatureActivity as the
     * "authUploadMessageEntity" extra.
     */
    private AuthUploadMessageEntity authUploadMessageEntity = new AuthUploadMessageEntity();

    private LocationManager locationManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password;
    }

    @Override
    protected LoginPasswordPresenter getPresenter() {
        return new LoginPasswordPresenter();
    }

    /**
     * Also used by InputCodeActivity for registering users and by this screen's own register
     * branch. No flags are set, so the new screen stacks on the caller's task.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.setClass(context, LoginPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initializeData() {
        topTitleView.setGoneLine();
        phone = getIntent().getStringExtra("phone");
        smsCodeDesc.setText("验证码已发送至" + phone);

        locationManager = new LocationManager(this, false);
        locationManager.setLogin(true);
        locationManager.startLocation();
    }

    @Override
    public void inisenter() {
        view_msg_code.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                // Unlike the code-login screen, completion only records the code; nothing is sent
                // until the submit button is pressed.
                smsCode = code;
            }

            @Override
            public void onChange(String code) {
                smsCode = code;
            }
        });
        // Same 60-second gate as the code-login screen, but the remaining time shows as a bare
        // count, for example "42s".
        countdown = new CountdownUtils(this, 60, new CountdownUtils.OnCountdownChangeListener() {
            @Override
            public void onStart() {
                txt_retry.setEnabled(false);
                txt_retry.setTextColor(ContextCompat.getColor(LoginPasswordActivity.this, R.color.text_black_888));

            }

            @Override
            public void onChange(long s) {
                txt_retry.setText(s + "s");
            }

            @Override
            public void onFinish() {
                txt_retry.setEnabled(true);
                txt_retry.setText("重新发送");
                txt_retry.setTextColor(ContextCompat.getColor(LoginPasswordActivity.this, R.color.button_normal));
            }
        });
        // Starts right away, so the resend link is disabled when the screen opens.
        countdown.start();
        txt_retry.setOnClickListener(this);
        btn_submit.setOnClickListener(this);


        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation location) {
                AppManager.lat = location.getLatitude();
                AppManager.lng = location.getLongitude();
            }
        });
    }

    @Override
    protected void onDestroy() {
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void complete(int type) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Rejects a null code, an empty code or one shorter than four characters, such as
                // "123". Longer codes pass this check.
                if (StringUtils.isEmpty(smsCode) || smsCode.length() < 4) {
                    ToastUtils.showToast(this, "请输入4位验证码", 2000);
                    return;
                }
                // On a false result this returns without a toast of its own; any message has to
                // come from check.
                if (!UtilsBusinessKt.check(passWordEdt.getText().toString())) {
                    return;
                }
                String passWord = UtilsBusinessKt.toMD5(passWordEdt.getText().toString().trim());
                // Limits are 8 to 20 characters inclusive, counted on the untrimmed text: 7
                // characters is refused and 20 is accepted.
                if (passWordEdt.getText().toString().length() < 8 || passWordEdt.getText().toString().length() > 20) {
                    ToastUtils.showToast(this, "请输入8到20位密码", 2000);
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("userPhone", phone);
                params.put("password", passWord);
                params.put("smsCode", smsCode);
                // No login happens here; the login request is sent from onLoginPasswordCreate.
                mPresenter.getPassWordCreate(params.toJSONString());
                break;
            case R.id.txt_retry:
                JSONObject params1 = new JSONObject();
                params1.put("userPhone", phone);
                // "2" here, whereas the code-login screen sends "1" for the same request.
                params1.put("isLogin", "2");
                mPresenter.getLoginCode(params1.toJSONString());
                break;
        }
    }

    @Override
    public void onGetCodeSuccess(String code) {
        // Enabling just before start has no lasting effect, because onStart disables the link
        // again; the countdown governs it until onFinish.
        txt_retry.setEnabled(true);
        countdown.start();
    }

    @Override
    public void onLoginSuccess(UserInfoBean userBean) {
        if (userBean != null) {
            // The phone comes from authUploadMessageEntity, which onLoginPasswordCreate filled
            // just before sending the login, not from the phone field.
            userBean.setPhone(authUploadMessageEntity.getUserPhone());
            // A bean marked "register" reopens this same screen and returns before the
            // DeliveryNatureActivity step below.
            if (!StringUtils.isEmpty(userBean.getFromType()) && userBean.getFromType().equals("register")) {
                LoginPasswordActivity.start(this, authUploadMessageEntity.getUserPhone());
                SharedPreferencesUtils.saveBean2Sp(this, userBean, "shipperBean", "shipper");
                return;
            }
            SharedPreferencesUtils.saveBean2Sp(this, userBean, "shipperBean", "shipper");
            JpushUtils.setAliasUid(this);
        } else {
            SharedPreferencesUtils.saveBean2Sp(this, userBean, "shipperBean", "shipper");
            JpushUtils.setAliasUid(this);
        }

        // Every non-register outcome reaches this point, including a null bean. This screen is not
        // finished, so it stays on the back stack beneath DeliveryNatureActivity.
        authUploadMessageEntity.setNeedTemporary(true);
        Intent intent = new Intent(this, DeliveryNatureActivity.class);
        intent.putExtra("authUploadMessageEntity", authUploadMessageEntity);
        startActivity(intent);
    }

    @Override
    public void onCompanySelect() {

    }

    @Override
    public void showError(int errorCode, Throwable throwable) {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onLoginPasswordCreate(String s) {
        // The values stored here (actionType 2, authTypeVert 1, the code and the hashed password)
        // are carried unchanged to DeliveryNatureActivity.
        authUploadMessageEntity.setUserPhone(phone);
        authUploadMessageEntity.setActionType(2);
        authUploadMessageEntity.setSmsCode(smsCode);
        // The password is hashed again from the current field text, so an edit made after submit
        // would change what gets sent.
        authUploadMessageEntity.setPassWord(UtilsBusinessKt.toMD5(passWordEdt.getText().toString().trim()));
        authUploadMessageEntity.setAuthTypeVert(1);
        JSONObject params = new JSONObject();
        params.put("userPhone", authUploadMessageEntity.getUserPhone());
        params.put("password", authUploadMessageEntity.getPassWord());
        // "2" pairs with a password instead of smsCode; lat/lng are whatever AppManager holds at
        // send time.
        params.put("isSmsLogin", "2");
        params.put("lat", AppManager.lat);
        params.put("lng", AppManager.lng);
        params.put("channel", "2");
        mPresenter.getLogin(params.toJSONString());
    }
}
