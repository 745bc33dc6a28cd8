/*
 * Runs the SMS-code login step for the phone number passed in the "phone" extra. It starts a
 * location fix and a 60-second resend countdown, and sends a login request as soon as the code
 * input reports a complete code. Location callbacks write AppManager.lat/lng, and the login
 * request reads those shared fields at send time. Presenter callbacks then route the user: a bean
 * whose fromType is "register" goes to password setup, any other result is stored and opens
 * MainActivity, and onCompanySelect hands the last entered code to company selection.
 */
package com.lanvozo.shipper.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.company.CompanySelectActivity;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseLifeActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.VerificationCodeInput;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.login.InputCodePresenter;
import com.lanvozo.shipper.util.CountdownUtils;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.login.InputCodeView;

/**
 * 验证码输入界面
 */
public class InputCodeActivity extends BaseLifeActivity<InputCodePresenter> implements InputCodeView, View.OnClickListener {
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.txt_retry)
    TextView txt_retry;
    @BindView(R.id.view_msg_code)
    VerificationCodeInput view_msg_code;

    /**
     * Read from the launching intent; if the extra is missing this is null and the tip text ends
     * in "null" by string concatenation.
     */
    private String phone;
    /**
     * Latest digits from the input, updated on every change as well as on completion, so
     * onCompanySelect always passes whatever was typed last; starts empty rather than null.
     */
    private String smsCode = "";
    /**
     * Created in inisenter and disposed in onDestroy, so onDestroy relies on inisenter having run.
     */
    private CountdownUtils countdown;
    private LocationManager locationManager;
    boolean isRegister = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    protected InputCodePresenter getPresenter() {
        return new InputCodePresenter();
    }

    @Override
    public void initializeData() {
        phone = getIntent().getStringExtra("phone");
        txt_tips.setText(getResources().getString(R.string.get_code_phone) + phone);
        // Only starts locating here; the listener that copies fixes into AppManager is attached in
        // inisenter.
        locationManager = new LocationManager(this, false);
        locationManager.setLogin(true);
        locationManager.startLocation();

    }


    @Override
    public void inisenter() {
        txt_retry.setOnClickListener(this);
        view_msg_code.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                // A true result drops this completion entirely, with neither a request sent nor
                // smsCode updated, so a code completed twice in quick succession yields one login
                // request.
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                smsCode = code;
                JSONObject params = new JSONObject();
                params.put("userPhone", phone);
                params.put("smsCode", code);
                // "1" pairs with smsCode here; the password screen sends "2" with a password
                // instead.
                params.put("isSmsLogin", "1");
                // Whatever AppManager holds at this moment is sent, which may predate the first
                // fix delivered to this screen.
                params.put("lat", AppManager.lat);
                params.put("lng", AppManager.lng);
                params.put("channel", "2");
                mPresenter.getLogin(params.toJSONString());
            }

            @Override
            public void onChange(String code) {
                smsCode = code;
            }
        });
        // Counts from 60. onStart greys out and disables the resend link, onChange shows the
        // seconds left (for example "42秒后可重发"), and onFinish restores the link's text and colour.
        countdown = new CountdownUtils(this, 60, new CountdownUtils.OnCountdownChangeListener() {
            @Override
            public void onStart() {
                txt_retry.setEnabled(false);
                txt_retry.setTextColor(ContextCompat.getColor(InputCodeActivity.this, R.color.text_black_888));
            }

            @Override
            public void onChange(long s) {
                txt_retry.setText(s + "秒后可重发");
            }

            @Override
            public void onFinish() {
                txt_retry.setEnabled(true);
                txt_retry.setText("重新发送");
                txt_retry.setTextColor(ContextCompat.getColor(InputCodeActivity.this, R.color.button_normal));
            }
        });
        // Started immediately so the resend link is disabled from the moment the screen opens;
        // onGetCodeSuccess starts it again after each successful resend.
        countdown.start();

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
    public void onLoginSuccess(UserInfoBean userBean) {
        // Both success and onFailed re-enable the code input, so either outcome leaves it usable.
        view_msg_code.setEnabled(true);
        // The screen finishes before navigating, so it leaves the back stack; the next activity is
        // still started from this context.
        finish();
        if (userBean != null) {
            userBean.setPhone(phone);
            // A registering user is sent to password setup with the same phone. The bean is saved,
            // but the JPush alias and MainActivity are skipped; the return keeps the normal path
            // below from running.
            if (!StringUtils.isEmpty(userBean.getFromType()) && userBean.getFromType().equals("register")) {
                LoginPasswordActivity.start(this, phone);
                SharedPreferencesUtils.saveBean2Sp(this, userBean, "shipperBean", "shipper");
                return;

            }
            SharedPreferencesUtils.saveBean2Sp(this, userBean, "shipperBean", "shipper");
            JpushUtils.setAliasUid(this);
            goActivity(this, MainActivity.class);
        } else {
            SharedPreferencesUtils.saveBean2Sp(this, userBean, "shipperBean", "shipper");
            JpushUtils.setAliasUid(this);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onGetCodeSuccess(String code) {
        countdown.start();
    }

    @Override
    public void onCompanySelect() {
        // Mode 1 plus the code and phone let company selection continue the login without asking
        // for the code again.
        CompanySelectActivity.start(this, 1, smsCode, phone);
    }

    @Override
    public void showError(int errorCode, Throwable throwable) {

    }

    @Override
    public void onFailed() {
        view_msg_code.setEnabled(true);
    }

    /**
     * The countdown is not restarted here; only onGetCodeSuccess restarts it, so a failed request
     * leaves the link enabled for another try.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_retry:
                JSONObject params = new JSONObject();
                params.put("userPhone", phone);
                // "1" here, whereas the password screen's resend sends "2".
                params.put("isLogin", "1");
                mPresenter.getLoginCode(params.toJSONString());
                break;
        }
    }
}
