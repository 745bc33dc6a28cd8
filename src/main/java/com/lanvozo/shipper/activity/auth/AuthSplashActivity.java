/*
 * Lets a user choose personal or company verification, skip verification, or reach help and
 * customer service. initializeUI reads the AuthUploadMessageEntity from the intent and starts
 * location updates, whose listener feeds AppManager.lat and lng. It also asks AuthSplashPresenter
 * for the account's verification record and, when getAddAuth is 1, for the shipper accounts tied
 * to the phone. The replies arrive in onShipperAuthMsgSuccess, which shows a failure reason under
 * the matching option, and onShipperPhoneSuccess, which can hide the personal option. Clicks set
 * mType on the shared entity before handing it to the next screen, and skipping either finishes or
 * logs in directly through getLogin.
 */
package com.lanvozo.shipper.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.activity.login.LoginPasswordActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.ShipperUserEntity;
import com.lanvozo.shipper.entity.auth.AuthMsgEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.splash.AuthSplashPresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.splash.AuthSplashView;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.dorrenor.view.PxLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AuthSplashActivity extends BaseActivity<AuthSplashPresenter> implements View.OnClickListener, AuthSplashView {
    @BindView(R.id.person_auth)//个人认证
    PxLinearLayout person_auth;
    @BindView(R.id.company_auth)//企业认证
    PxLinearLayout company_auth;
    @BindView(R.id.skip)//跳过
    TextView skip;
    @BindView(R.id.servicePhone)//客服协助
    TextView servicePhone;
    @BindView(R.id.help)//帮助
    TextView help;
    @BindView(R.id.person_auth_reason)//个人认证理由
    PxLinearLayout person_auth_reason;
    @BindView(R.id.company_auth_reason)//企业认证理由
    PxLinearLayout company_auth_reason;
    @BindView(R.id.person_auth_txt)//个人认证失败理由
    TextView person_auth_txt;
    @BindView(R.id.company_auth_reason_txt)//企业认证失败理由
    TextView company_auth_reason_txt;

    /**
     * Shared by every screen started from here; clicks set its mType before passing it on, so the
     * next screen sees the last value set.
     */
    private AuthUploadMessageEntity authUploadMessageEntity;
    /**
     * Created in initializeUI before inisenter attaches the listener, so that order of calls is
     * required.
     */
    private LocationManager locationManager;


    /**
     * Unlike the result screen, this one is started without a request code, so nothing is returned
     * to the caller.
     */
    public static void start(Context context, AuthUploadMessageEntity authUploadMessageEntity) {
        Intent intent = new Intent();
        intent.putExtra("authUploadMessageEntity", authUploadMessageEntity);
        intent.setClass(context, AuthSplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_splash;
    }


    @Override
    public void initializeUI() {
        authUploadMessageEntity = (AuthUploadMessageEntity) getIntent().getSerializableExtra("authUploadMessageEntity");
        locationManager = new LocationManager(this, false);
        locationManager.setLogin(true);
        locationManager.startLocation();
        // The phone-based account query runs only when getAddAuth is 1, while the verification
        // record request below is sent every time.
        if (authUploadMessageEntity.getAddAuth() == 1) {//查询该手机号的货主认证情况
            JSONObject params = new JSONObject();
            params.put("phone", authUploadMessageEntity.getUserPhone());
            mPresenter.getShipperPhoneSuccess(params.toJSONString());
        }
        mPresenter.getShipperAuthMsgSuccess();
    }

    @Override
    protected AuthSplashPresenter getPresenter() {
        return new AuthSplashPresenter();
    }

    @Override
    public void inisenter() {
        company_auth.setOnClickListener(this);
        person_auth.setOnClickListener(this);
        skip.setOnClickListener(this);
        servicePhone.setOnClickListener(this);
        help.setOnClickListener(this);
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
    public void onClick(View v) {
        // Returns early when Constant.isFastDoubleClick(1000) reports a repeat, so a quick double
        // tap does not open two screens or send two logins.
        if (Constant.isFastDoubleClick(1000)) return;
        switch (v.getId()) {
            case R.id.company_auth://企业认证
                // Company verification also opens PersonAuthActivity; the two flows differ only by
                // mType, 1 here versus 2 for personal.
                authUploadMessageEntity.setmType(1);
                PersonAuthActivity.start(this, authUploadMessageEntity);
                break;
            case R.id.person_auth://个人认证
                // When isNeedTemporary is true, the personal option opens a choice dialog instead
                // of going straight to face verification.
                if (authUploadMessageEntity.isNeedTemporary()) {//如果是临时认证
                    authDialog();
                } else {
                    authUploadMessageEntity.setmType(2);
                    PersonAuthActivity.start(this, authUploadMessageEntity);
                }
                break;
            case R.id.skip://跳过
                // A logged-in user just closes this screen; otherwise getLogin signs in with the
                // entity's phone and password and the last coordinates.
                if (authUploadMessageEntity.isLogin()) {
                    finish();
                } else {
                    JSONObject params = new JSONObject();
                    params.put("userPhone", authUploadMessageEntity.getUserPhone());
                    params.put("password", authUploadMessageEntity.getPassWord());
                    params.put("lat", AppManager.lat);
                    params.put("lng", AppManager.lng);
                    params.put("channel", "2");
                    params.put("isSmsLogin", "2");
                    getLogin(params.toJSONString());
                }
                break;
            case R.id.servicePhone://客服协助
                HashMap udeskParam = new HashMap<>();
                udeskParam.put("pageSource", "认证");
                // Observes the customer service parameters for this activity's lifecycle and opens
                // the customer service web page with the delivered map.
                UdeskVM.getUdeskVM(this).getUdeskParam(udeskParam).observe(this, new Observer<RemoteData<Map<String, Object>>>() {
                    @Override
                    public void onChanged(RemoteData<Map<String, Object>> data) {
                        data.handWithToast(new Function1<Map<String, Object>, Unit>() {
                            @Override
                            public Unit invoke(Map<String, Object> stringObjectMap) {
                                MineWebActivity.startCustomerService(AuthSplashActivity.this, stringObjectMap);
                                return null;
                            }
                        });

                    }
                });
                break;
            case R.id.help://帮助
                // Opens the fixed help page in the in-app web screen with a help title.
                MineWebActivity.start(this, BaseStringConstant.HELP_URL, "使用帮助", "");
                break;
        }
    }

    //弹框
    private void authDialog() {
        // dialogShow comes from BaseActivity; the dialog's three views are looked up in the built
        // dialog, not in this activity's layout.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.item_auth_dialog, null);
        NiftyDialogBuilder dialogBuilder = dialogShow(1, dialogView, true);
        PxLinearLayout quick_lay = dialogBuilder.findViewById(R.id.quick_lay);
        PxLinearLayout person_lay = dialogBuilder.findViewById(R.id.person_lay);
        ImageView exit_image = dialogBuilder.findViewById(R.id.exit_image);
        quick_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks this screen to close and the lines below still run, so the
                // temporary verification screen opens with mType 2 in both cases.
                if (authUploadMessageEntity.isLogin()) {
                    finish();
                }
                authUploadMessageEntity.setmType(2);
                TemporaryAuthActivity.start(AuthSplashActivity.this, authUploadMessageEntity);
                dialogBuilder.dismiss();
            }
        });
        //去人脸识别认证
        person_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authUploadMessageEntity.setmType(2);
                PersonAuthActivity.start(AuthSplashActivity.this, authUploadMessageEntity);
                dialogBuilder.dismiss();
            }
        });
        exit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
    }

    /**
     * Posts the login to ApiUrl.LOGIN_REGISTER directly instead of going through the presenter.
     * Empty data does nothing and leaves the user on this screen. Otherwise the parsed
     * UserInfoBean is given the entity's phone and saved; a "register" fromType then leads to the
     * password screen, and any other value sets the push alias and opens MainActivity without the
     * refresh flags used on the result screen.
     */
    public void getLogin(String params) {
        new HttpUtils(this, new HttpModel() {
            @Override
            public void onResult(String data, String info) {
                if (!StringUtils.isEmpty(data)) {
                    UserInfoBean userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                    if (userInfoBean != null) {
                        userInfoBean.setPhone(authUploadMessageEntity.getUserPhone());
                        if (!StringUtils.isEmpty(userInfoBean.getFromType()) && userInfoBean.getFromType().equals("register")) {
                            LoginPasswordActivity.start(AuthSplashActivity.this, authUploadMessageEntity.getUserPhone());
                            SharedPreferencesUtils.saveBean2Sp(AuthSplashActivity.this, userInfoBean, "shipperBean", "shipper");
                        } else {
                            SharedPreferencesUtils.saveBean2Sp(AuthSplashActivity.this, userInfoBean, "shipperBean", "shipper");
                            JpushUtils.setAliasUid(AuthSplashActivity.this);
                            goActivity(AuthSplashActivity.this, MainActivity.class);
                        }
                    } else {
                        SharedPreferencesUtils.saveBean2Sp(AuthSplashActivity.this, userInfoBean, "shipperBean", "shipper");
                        JpushUtils.setAliasUid(AuthSplashActivity.this);
                        goActivity(AuthSplashActivity.this, MainActivity.class);
                    }
                }
            }
        }, ApiUrl.LOGIN_REGISTER, params, 0);
    }

    @Override
    public void onShipperPhoneSuccess(List<ShipperUserEntity> shipperUserEntities) {
        // Stops at the first account with type 2 and state 1 and hides the personal option; a null
        // or empty list, or no match, leaves it visible.
        if (shipperUserEntities != null && shipperUserEntities.size() > 0) {
            for (int i = 0; i < shipperUserEntities.size(); i++) {
                if (shipperUserEntities.get(i).getType() == 2 && shipperUserEntities.get(i).getState() == 1) {//已经认证成功了就不管了
                    person_auth.setVisibility(View.GONE);
                    return;
                }
            }
        }

    }

    /**
     * authType picks which reason row to update, and state 2 shows that row with the server's
     * reason, an empty reason becoming "". For example, authType 2 with state 2 shows the company
     * row and leaves the person row untouched. Any authType other than 1 or 2, or a null entity,
     * hides both rows.
     */
    @Override
    public void onShipperAuthMsgSuccess(AuthMsgEntity authMsgEntity) {
        if (authMsgEntity != null) {
            if (authMsgEntity.getAuthType() == 1) {
                if (authMsgEntity.getState() == 2) {
                    person_auth_reason.setVisibility(View.VISIBLE);
                    person_auth_txt.setText(StringUtils.isEmpty(authMsgEntity.getAuditFailReason()) ? "" : authMsgEntity.getAuditFailReason());
                } else {
                    person_auth_reason.setVisibility(View.GONE);
                }
            } else if (authMsgEntity.getAuthType() == 2) {

                if (authMsgEntity.getState() == 2) {
                    company_auth_reason.setVisibility(View.VISIBLE);
                    company_auth_reason_txt.setText(StringUtils.isEmpty(authMsgEntity.getAuditFailReason()) ? "" : authMsgEntity.getAuditFailReason());
                } else {
                    company_auth_reason.setVisibility(View.GONE);
                }
            } else {//其他状态都不显示
                company_auth_reason.setVisibility(View.GONE);
                person_auth_reason.setVisibility(View.GONE);
            }
        } else {
            company_auth_reason.setVisibility(View.GONE);
            person_auth_reason.setVisibility(View.GONE);
        }

    }
}
