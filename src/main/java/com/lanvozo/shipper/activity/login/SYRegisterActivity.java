/*
 * Lets a user who arrived with a phone number create a password, then signs straight in with it
 * and routes on the result. initializeUI reads the phone from the launch Intent, and inisenter
 * wires the password field and the submit button. On submit, onClick checks the password, hashes
 * it and hands a JSON body to SYRegisterPresenter.getPassWordCreate. When onLoginPasswordCreate is
 * called, it sends a password login through getLogin, and onLoginSuccess then stores the returned
 * user bean and opens the next screen. The phone field and the current text of edit_password are
 * the state read across these callbacks, so the field must still hold the typed password when they
 * run.
 */
package com.lanvozo.shipper.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.auth.AuthSplashActivity;
import com.lanvozo.shipper.activity.company.CompanySelectActivity;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.customview.ClearEditText;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.presenter.login.SYRegisterPresenter;
import com.lanvozo.shipper.util.DisplayUtil;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
import com.lanvozo.shipper.view.login.SYRegisterView;

/**
 * 密码注册
 */
public class SYRegisterActivity extends BaseActivity<SYRegisterPresenter> implements View.OnClickListener,SYRegisterView {



    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.edit_password)
    ClearEditText edit_password;

    //上传的信息bean
    private AuthUploadMessageEntity authUploadMessageEntity = new AuthUploadMessageEntity();
    /**
     * Taken from the "phone" extra in initializeUI, then used as userPhone in both requests and
     * copied into the bean and the auth entity after login.
     */
    private String phone;

    /**
     * Stores the phone under the "phone" extra, the key initializeUI reads back, and starts the
     * screen from the caller's Context.
     */
    public static void start(Context activity, String phone) {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.setClass(activity, SYRegisterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected SYRegisterPresenter getPresenter() {
        return new SYRegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sy_register;
    }

    @Override
    public void initializeUI() {
        topTitleView.setGoneLine();
        // Starts the field at 14sp converted to pixels; the listener set in inisenter switches to
        // 16sp while the field has text and back to 14sp when it is empty.
        edit_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 14));
        // This is null if the launching Intent carries no "phone" extra; nothing checks it before
        // it goes into requests.
        phone = getIntent().getStringExtra("phone");
    }

    private void setEditTextInputSpace() {
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string drops an inserted chunk that is exactly one space or
                // one newline, and returning null keeps the input as typed. A pasted chunk such as
                // "a b" is not equal to " ", so it passes through unchanged.
                if (source.equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                else
                    return null;
            }
        };
        edit_password.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void inisenter() {
        edit_password.setOnTextClearListener(new ClearEditText.OnTextClearListener() {
            @Override
            public void onTextAfter() {
                if (!TextUtils.isEmpty(edit_password.getText())) {
                    edit_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(SYRegisterActivity.this, 16));
                } else {
                    edit_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(SYRegisterActivity.this, 14));
                }
            }

            @Override
            public void OnTextClear() {
            }
        });
        btn_submit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_submit://下一步
                // Stops with a toast when the field is empty, before any length check or request.
                if (TextUtils.isEmpty(edit_password.getText()) || StringUtils.isEmpty(edit_password
                        .getText().toString())) {
                    ToastUtils.showToast(this, "请输入密码", 2000);
                    return;
                }
                // Accepts 6 to 20 characters inclusive: 5 or 21 characters are rejected here,
                // while 6 or 20 pass on to the request.
                if (edit_password.getText().toString().length() < 6 || edit_password
                        .getText().toString().length() > 20) {
                    ToastUtils.showToast(this, "密码长度为6到12位", 2000);
                    return;
                }

                // The password leaves the screen only as the digest from UtilsBusinessKt.toMD5,
                // sent with the phone and createType "3". The screen then waits for a callback.
                JSONObject object = new JSONObject();
                object.put("userPhone", phone);
                object.put("password", UtilsBusinessKt.toMD5(edit_password.getText().toString()));
                object.put("createType", "3");
                mPresenter.getPassWordCreate(object.toJSONString());

                break;
        }
    }

    @Override
    public void onLoginPasswordCreate(String phone) {
        // The phone parameter is not read; userPhone comes from the field set in initializeUI. The
        // coordinates come from AppManager, and the password is read again from edit_password,
        // this time as the raw text.
        JSONObject object = new JSONObject();
        object.put("userPhone", this.phone);
        object.put("isSmsLogin", "2");//2登录为密码登录
        object.put("lat", AppManager.lat);
        object.put("lng", AppManager.lng);
        object.put("channel", "2");
        object.put("password", edit_password.getText().toString());
        mPresenter.getLogin(object.toJSONString());
    }


    @Override
    public void complete(int code) {
    }

    @Override
    public void showError(int code, Throwable e) {
    }

    @Override
    public void onGetCodeSuccess(String s) {

    }

    @Override
    public void onLoginSuccess(UserInfoBean bean) {
        // Shadows the field of the same name, so the field stays untouched. This local carries
        // auth type 2, an empty SMS code and the typed password to AuthSplashActivity.
        AuthUploadMessageEntity authUploadMessageEntity = new AuthUploadMessageEntity();
        authUploadMessageEntity.setUserPhone(phone);
        authUploadMessageEntity.setAuthTypeVert(2);
        authUploadMessageEntity.setSmsCode("");
        authUploadMessageEntity.setPassWord(edit_password.getText().toString());
        if (bean != null) {
            bean.setPhone(phone);//设置用户手机号
            // A bean whose fromType is "register" goes to LoginPasswordActivity. It is saved under
            // "shipperBean"/"shipper" after that screen starts, and it skips both the alias call
            // and the auth splash.
            if (!StringUtils.isEmpty(bean.getFromType()) && bean.getFromType().equals("register")) {//判断是否是新用户，如果是新用户就跳转至设置密码

                LoginPasswordActivity.start(this, bean.getPhone());

                SharedPreferencesUtils.saveBean2Sp(this, bean, "shipperBean", "shipper");
                return;
            }
            // Any other non-null bean is saved first; only then are the alias set and the auth
            // splash opened.
            SharedPreferencesUtils.saveBean2Sp(this, bean, "shipperBean", "shipper");
            //注册成功调用别名接口
            JpushUtils.setAliasUid(this);
            AuthSplashActivity.start(this, authUploadMessageEntity);
        } else {
            SharedPreferencesUtils.saveBean2Sp(this, bean, "shipperBean", "shipper");
            //注册成功调用别名接口
            JpushUtils.setAliasUid(this);
            AuthSplashActivity.start(this, authUploadMessageEntity);
        }
    }

    @Override
    public void onCompanySelect() {
        // Passes type 1, the string "888," followed by the typed password, and the phone.
        CompanySelectActivity.start(this, 1, "888," + edit_password.getText().toString(), phone);
    }

    @Override
    public void onFailed(String msg) {
        if (StringUtils.isEmpty(msg))
            ToastUtils.showToast(this, "获取用户信息失败，登录失败，请重试", 2000);
    }

}
