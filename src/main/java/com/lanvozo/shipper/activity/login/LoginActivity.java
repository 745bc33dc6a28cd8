/*
 * Runs the login and registration screen. On first launch it shows a privacy consent dialog, and
 * closing that dialog without agreeing exits the app. Once consent is stored, it requests
 * phone-state and location permissions and opens the ShanYan one-key login page. The int field
 * type sets the form mode (1 SMS code, 2 password, 3 register), which controls button text, row
 * visibility, button colour and the request realLogin builds. Requests go through LoginPresenter,
 * which reports back via the LoginView callbacks such as onGetCodeSuccess, onSyPhone and
 * onLoginSuccess.
 */
package com.lanvozo.shipper.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.UpdateHttpActivity;
import com.lanvozo.shipper.activity.company.CompanySelectActivity;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.base.AppExit;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.ClearEditText;
import com.lanvozo.shipper.entity.PhoneEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.presenter.login.LoginPresenter;
import com.lanvozo.shipper.util.AbScreenUtils;
import com.lanvozo.shipper.util.CuMaterialDialogBehavior;
import com.lanvozo.shipper.util.DisplayUtil;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
import com.lanvozo.shipper.view.login.LoginView;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.heytap.mcssdk.utils.LogUtil;
import com.dorrenor.view.PxLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements LoginView so the presenter can call back with results, and handles its own widget
 * clicks in onClick by switching on the view id; the presenter comes from getPresenter and is used
 * as mPresenter.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnClickListener {
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_switch)
    Button btn_switch;
    @BindView(R.id.edit_password)
    ClearEditText edit_password;
    @BindView(R.id.edit_phone)
    ClearEditText edit_phone;

    @BindView(R.id.login_code)
    TextView login_code;
    @BindView(R.id.login_code_lay)
    PxLinearLayout login_code_lay;
    @BindView(R.id.login_register)
    TextView login_register;
    @BindView(R.id.look_desc)
    TextView look_desc;

    @BindView(R.id.password_lay)
    PxLinearLayout password_lay;
    @BindView(R.id.sy_phone_login)
    PxLinearLayout sy_phone_login;

    @BindView(R.id.txt_agreement)
    TextView txt_agreement;
    @BindView(R.id.look_xy)
    PxLinearLayout look_xy;
    /**
     * Reports location fixes to the listener set in inisenter; it is started only after
     * permissions are granted in openShanyanIfCan.
     */
    private LocationManager locationManager;
    /**
     * Whether the agreement box is ticked. Tapping look_desc toggles it, accepting the agreement
     * dialog forces it true, and btn_submit checks it before every submission.
     */
    boolean checkRead = false;
    /**
     * Preference store named isAgreePrivacy; its agreePrivacy key holds "1" once the privacy
     * dialog is accepted.
     */
    private SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * True while the privacy dialog is waiting for consent; the dismiss listener exits the app if
     * it is still true, so the accept handler must clear it before dismissing.
     */
    private boolean isOpenDialog;
    @SuppressLint("CheckResult")
    @Override
    public void initializeData() {
        AppExit.getInstance().exitExcept();
        topTitleView.setVisibility(View.INVISIBLE);
        // setTextSize with COMPLEX_UNIT_PX takes pixels, so 14sp is converted first; the text
        // listeners in inisenter later switch between this size and 16sp.
        edit_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 14));
        edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 14));
        btn_switch.setVisibility(View.GONE);
        locationManager=new LocationManager(this,false);
        sharedPreferencesUtils = new SharedPreferencesUtils(this,"isAgreePrivacy");
        locationManager.setLogin(true);
        // Any stored value other than "1", including the default "0", counts as not agreed, so the
        // consent dialog appears and permissions and one-key login wait until accept.
        if(!sharedPreferencesUtils.getSharedPreference("agreePrivacy","0").equals("1")){
            isOpenDialog = true;
            dialogXy();
        }else{
            openShanyanIfCan();
        }
        // Draws the initial unchecked icon, since checkRead starts false.
        setReadCheck();
        look_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the agreement state, then redraws the icon to match.
                checkRead= !checkRead;
                setReadCheck();
            }
        });

    }

    /**
     * Swaps the left drawable of look_desc to match checkRead; call it after every change to
     * checkRead so the icon and the state stay in step.
     */
    private void setReadCheck() {
        if(checkRead){
            look_desc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gou_check,0,0,0);
        }else{
            look_desc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gou_uncheck,0,0,0);
        }

    }

    /**
     * Shows the privacy consent dialog with clickable links to the privacy policy and the user
     * agreement. Only the accept button closes it without leaving the app, because the close
     * button just shows a toast.
     */
    private void dialogXy(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_xy, null);
        NiftyDialogBuilder dialogBuilder = dialogShow(1,contentView,false);
        TextView close = dialogBuilder.findViewById(R.id.close);
        TextView config = dialogBuilder.findViewById(R.id.config);
        TextView content = dialogBuilder.findViewById(R.id.content);
        String str="感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是：1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权力等条款；2.约定我们的限制责任、免责条款；3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服000-00000000或发邮件至support@service.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议全部内容。如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！";
        SpannableString sp=new SpannableString(str);
        // Span offsets come from prefix strings that must match the start of str exactly. The
        // title 《隐私政策》 is 6 characters, so with prefix length N this link covers [N, N+6). The
        // agreement link after the one-character 和 covers [N+7, N+13). Editing str without
        // updating these prefixes moves the links onto the wrong text.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The first title opens ABOUT_ZC_URL.
                MineWebActivity.start(LoginActivity.this,BaseStringConstant.ABOUT_ZC_URL,"隐私协议","");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            //去掉下划线
            ds.setColor(Color.argb(0x99, 0x10, 0xae, 0xff));
            }
        },"感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length(),("感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读"+"《隐私政策》").length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link opens ABOUT_XY_URL. Its range starts right after the privacy title and
        // the joining character.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MineWebActivity.start(LoginActivity.this,BaseStringConstant.ABOUT_XY_URL,"用户协议","");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setColor(Color.argb(0x99, 0x10, 0xae, 0xff));
            }
        },("感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读"+"《隐私政策》"+"和").length(),("感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读"+"《隐私政策》"+"和"+"《用户协议》").length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the lead-in text black; the next two spans colour both titles orange over the
        // same ranges as the links.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),0,"感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9B00")),"感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length(),("感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读"+"《隐私政策》").length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9B00")),("感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读"+"《隐私政策》"+"和").length(),("感谢您选择蜂羽货主版APP！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读"+"《隐私政策》"+"和"+"《用户协议》").length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the tap highlight that LinkMovementMethod would otherwise
        // draw over a pressed link.
        content.setHighlightColor(getResources().getColor(android.R.color.transparent));
        content.setText(sp);
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal other than through accept, such as back, exits the app, because
                // only accept clears the flag.
                if(isOpenDialog){
                    AppExit.getInstance().exit();
                }
            }
        });
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before dismiss so the dismiss listener does not exit. Consent is saved,
                // so later launches go straight to openShanyanIfCan.
                isOpenDialog = false;
                sharedPreferencesUtils.put("agreePrivacy","1");
                dialogBuilder.dismiss();
                openShanyanIfCan();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open; declining only shows a reminder.
                ToastUtils.showToast(LoginActivity.this,"请同意用户协议与隐私政策哦",2000);
            }
        });
    }

    /*
     * 自定义授权页背景图，UI 布局
     *
     * @param context
     * @return
     */
    private ShanYanUIConfig getCJSConfig(Context context) {
        // 自定义控件
        //授权页背景
        Drawable image = context.getResources().getDrawable(R.drawable.white_image);

        Drawable logoDrawable = context.getResources().getDrawable(R.mipmap.logo);

        Drawable button = context.getResources().getDrawable(R.drawable.orgin_button);

        // Loading overlay handed to the one-key page. Its image is spun by the loading animation
        // with a linear interpolator, so the rotation speed stays constant.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.loading_sy, null);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // 自定义动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ImageView loadingIv = relativeLayout.findViewById(R.id.loading_pic_big);
        loadingIv.startAnimation(animation);
        relativeLayout.setLayoutParams(layoutParams1);

        // Custom row shown on the one-key page, offering SMS-code and password login. Each entry
        // closes the auth page, sets this screen's form to type 1 or 2, and redraws it.
        RelativeLayout mRelativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.relative_item_view, null);
        LinearLayout mll_password_login = mRelativeLayout.findViewById(R.id.password_login);
        LinearLayout mll_sms_code_login = mRelativeLayout.findViewById(R.id.sms_code_login);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // A 410dp top margin combined with bottom alignment places the row below the page's
        // built-in widgets.
        params.setMargins(0, AbScreenUtils.dp2px(context, 410), 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mll_sms_code_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                type = 1;
                getLoginButtonVert();
            }
        });
        mll_password_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                type = 2;
                getLoginButtonVert();
            }
        });
        mRelativeLayout.setLayoutParams(params);

        // The button width is the screen width minus 56. setPrivacyState(false) makes the privacy
        // check start unticked. The auth nav bar's hidden state follows checkRead at the moment
        // the config is built.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#222222"))
                .setNavText("")
                .setNavTextColor(context.getResources().getColor(R.color.black))
                .setAuthNavHidden(checkRead)
                .setAuthBGImgPath(image)
                .setLogoImgPath(logoDrawable)
                .setLogoWidth(160)
                .setLogoHeight(100)
                .setLogoOffsetY(60)
                .setLogoHidden(false)
                .setNavReturnImgHidden(true)
                .setNumberColor(context.getResources().getColor(R.color.app_top_txt))
                .setNumFieldOffsetY(220)
                .setNumFieldWidth(226)
                .setLoadingView(relativeLayout)
                .setNumberSize(24)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(context.getResources().getColor(R.color.white))
                .setLogBtnImgPath(button)
                .setLogBtnOffsetY(320)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(45)
                .setLogBtnWidth(AbScreenUtils.getScreenWidth(context, true) - 56)
                .setAppPrivacyOne("蜂羽用户协议", BaseStringConstant.ABOUT_XY_URL)
                .setPrivacyState(false)
                .setUncheckedImgPath(ContextCompat.getDrawable(this,R.drawable.ic_gou_uncheck))
                .setCheckedImgPath(ContextCompat.getDrawable(this,R.drawable.ic_gou_check))
                .setAppPrivacyColor(Color.parseColor("#909299"), Color.parseColor("#046DFA"))
                .setPrivacyText("我已阅读并同意","和","","","并授权蜂羽货主版获得本机号码")
                .setPrivacyOffsetY(380)
                .setPrivacyGravityHorizontalCenter(false)
                .setShanYanSloganHidden(true)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(270)
                .addCustomView(mRelativeLayout, false, false, null)
                .build();

        return uiConfig;

    }


    /**
     * 销毁页面是关闭授权页
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("LoginActivity", "onDestroy");
        // Closes the one-key page so it does not stay open after this screen is destroyed.
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * 唤起拉起授权页接口
     */
    private void openLoginActivity() {
        // The theme must be set before openLoginAuth for the page to use this layout. It is
        // rebuilt on each call, so the current checkRead is picked up.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getCJSConfig(this));
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Dismisses the progress dialog started in openShanyanIfCan, whatever the outcome.
                stopProgressDialog();
                // Any code other than 1000 means the page failed to open. The result is parsed as
                // JSON and its innerDesc is shown; an empty innerDesc gives a generic message, and
                // a missing key gives no message at all.
                if (1000 != code) {

                    JSONObject object = JSON.parseObject(result);
                    if(object.containsKey("innerDesc")){
                        String innerDesc = object.getString("innerDesc");
                        if(!StringUtils.isEmpty(innerDesc)){
                            ToastUtils.showToast(LoginActivity.this,innerDesc,2000);
                        }else{
                            ToastUtils.showToast(LoginActivity.this,"拉取授权页失败",2000);
                        }
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // The auth page is closed first on every outcome, success included.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                switch (code) {
                    case 1000:
                        //获取token成功
                        PhoneEntity entity = JSON.parseObject(result,PhoneEntity.class);
                        JSONObject object = new JSONObject();
                        object.put("shanYanToken",entity.getToken());
                        object.put("appId","YOUR_APP_ID");
                        object.put("appKey","YOUR_APP_KEY");
                        mPresenter.getSyPhone(object.toJSONString());
                        break;
                    case 1011:
                        //一键登录页面退出
                        break;
                    // Any other code means no token was obtained, and the user is asked to retry.
                    default:
                        ToastUtils.showToast(LoginActivity.this, "获取授权token失败，请重试", 2000);
                        break;
                }

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppExit.getInstance().exitExcept();
    }
    @Override
    public void inisenter() {
        edit_phone.setOnTextClearListener(new ClearEditText.OnTextClearListener() {
            @Override
            public void OnTextClear() {

            }

            @Override
            public void onTextAfter() {
                // Runs after each text change: it rechecks the submit colour, then enlarges the
                // text to 16sp when there is input and returns it to 14sp when the field is empty.
                getLoginVert();
                if (!TextUtils.isEmpty(edit_phone.getText())) {
                    edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LoginActivity.this, 16));

                } else {
                    edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LoginActivity.this, 14));
                }
            }
        });
        edit_password.setOnTextClearListener(new ClearEditText.OnTextClearListener() {
            @Override
            public void OnTextClear() {

            }

            @Override
            public void onTextAfter() {
                // Same rule as the phone field, applied to the password field.
                getLoginVert();
                if (!TextUtils.isEmpty(edit_password.getText())) {
                    edit_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LoginActivity.this, 16));

                } else {
                    edit_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LoginActivity.this, 14));
                }
            }
        });
        // All these views share onClick, which picks the action by view id.
        sy_phone_login.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        txt_agreement.setOnClickListener(this);
        btn_switch.setOnClickListener(this);
        login_register.setOnClickListener(this);
        login_code.setOnClickListener(this);
        login_code_lay.setOnClickListener(this);
        // Each fix is copied into the static AppManager.lat and lng, which realLogin and onSyPhone
        // send with login requests. Until the first fix, those requests carry whatever the fields
        // already hold.
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                AppManager.lat = aMapLocation.getLatitude();
                AppManager.lng = aMapLocation.getLongitude();
            }
        });
    }

    /**
     * @desc 描述:登录或者验证码按钮颜色
     */
    private void getLoginVert() {
        // The button turns orange only when the phone has exactly 11 characters and, in type 2,
        // the password is non-empty. For example, 11 digits with an empty password is grey in type
        // 2 but orange in type 1 or 3. This sets colour only; the button stays clickable and
        // realLogin repeats the checks.
        if (!TextUtils.isEmpty(edit_phone.getText()) && edit_phone.getText().toString().length() == 11) {
            if (type == 2) {
                if (!TextUtils.isEmpty(edit_password.getText())) {
                    btn_submit.setBackgroundResource(R.drawable.orgin_button);
                } else {
                    btn_submit.setBackgroundResource(R.drawable.login_grey);
                }
            } else {
                btn_submit.setBackgroundResource(R.drawable.orgin_button);
            }
        } else {
            btn_submit.setBackgroundResource(R.drawable.login_grey);
        }
    }

    /**
     * @desc 描述:根据当前登录状态切换登录
     */
    private void getLoginButtonVert() {
        // Type 1 hides the password row for code login. Every other value, 3 included, shows
        // password-login text and the password row.
        if (type == 1) {
            login_code.setText("密码登录");
            password_lay.setVisibility(View.GONE);
            btn_submit.setText("获取验证码");
        } else {
            login_code.setText("验证码登录");
            btn_submit.setText("登录");
            password_lay.setVisibility(View.VISIBLE);
        }
        // Recolours the button, because the mode change alters whether a password is required.
        getLoginVert();
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    /**
     * Form mode: 1 is SMS code login, 2 is password login (the default), 3 is registration. It is
     * set by the mode toggle, the one-key custom row, the register link, dialogConfig and
     * onGetCodeSuccess.
     */
    private int type = 2;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reports RESULT_OK to any caller before finishing.
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_switch:
                goActivity(this, UpdateHttpActivity.class);
                break;
            case R.id.txt_agreement:
                MineWebActivity.start(this, BaseStringConstant.PROTOCOL_URL, "蜂羽用户协议", "");
                break;
            case R.id.btn_submit:
                // Submission waits for agreement. If the box is unticked, the agreement dialog
                // opens, and accepting it resumes with realLogin.
                if(!checkRead){
                    showXieYiDialog();
                }else{
                    realLogin();
                }
                break;
            case R.id.sy_phone_login:
                // Guards against rapid repeat taps with isFastDoubleClick(500), so the permission
                // request and the auth page are not started twice.
                if(Constant.isFastDoubleClick(500))return;
                openShanyanIfCan();
                break;
            case R.id.login_code_lay:
                // getLoginButtonVert below replaces this text.
                btn_submit.setText("登录");

                // Toggles the mode: 2 becomes 1, while both 1 and 3 become 2, so the toggle also
                // leaves registration mode.
                if (type == 2) {
                    type = 1;
                } else {
                    type = 2;
                }
                getLoginButtonVert();
                break;
            case R.id.login_register:
                // Registration mode shows the agreement row and hides the password row.
                // getLoginVert is not called here, so the button colour stays as it was.
                look_xy.setVisibility(View.VISIBLE);
                password_lay.setVisibility(View.GONE);
                btn_submit.setText("立即注册");
                type = 3;

                break;
        }
    }

    /**
     * Validates the phone number, then, depending on type, sends a password login or an SMS-code
     * request. Only lengths below 11 are rejected here, so a longer value passes.
     */
    private void realLogin() {
        if (TextUtils.isEmpty(edit_phone.getText())) {
            ToastUtils.showToast(this, "请输入手机号", 2000);
        } else if (edit_phone.getText().toString().length() < 11) {
            ToastUtils.showToast(this, "请输入正确的手机号", 2000);
        } else if (TextUtils.isEmpty(edit_password.getText()) && type == 2) {
            ToastUtils.showToast(this, "请输入密码", 2000);
        } else {
            if (type == 2) {///账号密码登录
                JSONObject object = new JSONObject();
                object.put("userPhone", edit_phone.getText().toString());
                object.put("isSmsLogin", "2");
                object.put("lat", AppManager.lat);
                object.put("lng", AppManager.lng);
                object.put("channel", "2");
                // The password is sent as its toMD5 hash. isSmsLogin "2" marks password login,
                // while onSyPhone uses "3" for one-key login.
                object.put("password", UtilsBusinessKt.toMD5(edit_password.getText().toString()));
                mPresenter.getLogin(object.toJSONString());
            } else if (type == 1) {//验证码登录
                JSONObject object = new JSONObject();
                object.put("userPhone", edit_phone.getText().toString());
                // A login code request uses isLogin "1" and a registration code request uses "2";
                // both answers arrive in onGetCodeSuccess.
                object.put("isLogin", "1");
                mPresenter.getLoginCode(object.toJSONString());
            } else {
                JSONObject object = new JSONObject();
                object.put("userPhone", edit_phone.getText().toString());
                object.put("isLogin", "2");
                mPresenter.getLoginCode(object.toJSONString());
            }

        }
    }

    /**
     * Asks for agreement before submission: accept ticks the box and resubmits, decline just
     * closes the dialog.
     */
    private void showXieYiDialog() {
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF7D07"));
        SpannableString xieyiString = new SpannableString("登录注册需您阅读并同意我们的《蜂羽用户协议》");
        // Colours the last 8 characters, which are the bracketed agreement title at the end of the
        // message; changing the title's length shifts the coloured range.
        xieyiString.setSpan(span, xieyiString.length() - 8, xieyiString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final MaterialDialog dialog = new MaterialDialog(this, CuMaterialDialogBehavior.INSTANCE);
        dialog.title(null, "同意协议");
        dialog.message(null, xieyiString, null);
        dialog.negativeButton(null, "不同意", null);
        dialog.positiveButton(null, "同意", new Function1<MaterialDialog, Unit>() {
            @Override
            public Unit invoke(MaterialDialog materialDialog) {
                checkRead = true;
                setReadCheck();
                realLogin();
                return null;
            }
        });
        dialog.show(new Function1<MaterialDialog, Unit>() {
            @Override
            public Unit invoke(MaterialDialog dialog) {
                // The message view is looked up inside the show callback, once the dialog's view
                // exists; tapping anywhere on it opens the user agreement.
                View view = dialog.getView().findViewById(R.id.md_text_message);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineWebActivity.start(LoginActivity.this, BaseStringConstant.ABOUT_XY_URL, "用户协议", "");
                    }
                });
                return null;
            }
        });
    }

    @SuppressLint("CheckResult")
    private void openShanyanIfCan(){
        // RxPermissions emits one Boolean that is true only when both permissions are granted; if
        // either is denied, a toast is shown and nothing opens.
        new RxPermissions(this).request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Location is started only after permission is granted. The progress
                            // dialog is closed by the open-status listener in openLoginActivity.
                            locationManager.startLocation();
                            startProgressDialog(LoginActivity.this);
                            openLoginActivity();

                        } else {
                            ToastUtils.showToast(getApplicationContext(), "读取手机识别码权限被拒绝，请前去打开获取手机权限", 2000);
                        }
                    }
                });
    }

    @Override
    public void showError(int errorCode, Throwable e) {

    }

    @Override
    public void onGetCodeSuccess(String value) {
        // Returns early for null or "888". Because && binds tighter than ||, the check reads null
        // OR (non-empty AND equal to "888").
        if(value==null||!StringUtils.isEmpty(value)&&value.equals("888")){
            return;
        }
        // For "601" (the shown message says the number is unregistered), password mode offers
        // registration. Code mode instead resends the request at once as a registration code
        // (isLogin "2") with type set to 3, so the next success leads to LoginPasswordActivity.
        if (value.equals("601")) {
            if(type==2){
                dialogShowMsg("您的手机号尚未注册，请先注册", 1, "去注册");
            }else {
                type = 3;
                JSONObject object = new JSONObject();
                object.put("userPhone", edit_phone.getText().toString());
                object.put("isLogin", "2");
                mPresenter.getLoginCode(object.toJSONString());
            }

        } else if (value.equals("602")) {
            // For "602" (the shown message says the number is already registered), the dialog
            // offers to switch to login.
            dialogShowMsg("您的手机号已注册，请直接登录", 2, "去登录");
        } else {
            // Any other value counts as a sent code. Registration moves on to password setup;
            // login moves on to code entry, with the phone passed as "phone".
            ToastUtils.showToast(this, "验证码已经发送，请注意接收！", 2000);
            if (type == 3) {
                LoginPasswordActivity.start(this, edit_phone.getText().toString());
            } else {
                goActivityOneValues(LoginActivity.this, InputCodeActivity.class, "phone", edit_phone.getText().toString());
            }
        }
    }

    @Override
    public void dialogConfig() {
        // Handles the confirm button of dialogShowMsg. A dialog type of 1 puts the form into
        // registration, the same as the register link; any other type returns to password login.
        if (getTypeDialog() == 1) {
            look_xy.setVisibility(View.VISIBLE);
            password_lay.setVisibility(View.GONE);
            btn_submit.setText("立即注册");
            type = 3;
        } else {
            type = 2;
            btn_submit.setText("登录");
            getLoginButtonVert();
        }
    }

    @Override
    public void onLoginSuccess(UserInfoBean shopperHome) {
        // A result whose fromType is "register" sends the user to set a password. Any other result
        // saves the bean, sets the push alias and opens the main screen in a fresh task.
        if (shopperHome!=null) {
            // Replaces the bean's phone with the typed number before it is saved.
            shopperHome.setPhone(edit_phone.getText().toString());
            if(!StringUtils.isEmpty(shopperHome.getFromType())&&shopperHome.getFromType().equals("register")){
                LoginPasswordActivity.start(this, shopperHome.getPhone());
                SharedPreferencesUtils.saveBean2Sp( LoginActivity.this,shopperHome,"shipperBean","shipper");
            }else{
                SharedPreferencesUtils.saveBean2Sp( LoginActivity.this,shopperHome,"shipperBean","shipper");
                JpushUtils.setAliasUid(LoginActivity.this);

                Intent aIntent = new Intent(LoginActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this screen and anything below it from
                // the back stack.
                aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(aIntent);
            }

        }else{
            // A null bean takes the same save-and-enter path as a normal login.
            SharedPreferencesUtils.saveBean2Sp( LoginActivity.this,shopperHome,"shipperBean","shipper");
            JpushUtils.setAliasUid(LoginActivity.this);

            Intent aIntent = new Intent(LoginActivity.this, MainActivity.class);
            aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(aIntent);
        }
    }

    @Override
    public void onCompanySelect() {
        CompanySelectActivity.start(this,1,"888,"+edit_password.getText().toString(),edit_phone.getText().toString());
    }

    @Override
    public void onFailed(String msg) {
        if (!StringUtils.isEmpty(msg)) {

        }else{
            ToastUtils.showToast(LoginActivity.this, "获取用户信息失败，登录失败，请重试", 2000);
        }
    }

    @Override
    public void complete(int type) {

    }

    @Override
    public void onSyPhone(String value) {
        // An empty response only shows a toast. Otherwise mobile and status are read, defaulting
        // to an empty string and 0 when absent.
        if (StringUtils.isEmpty(value)) {
            ToastUtils.showToast(this,"获取手机号失败，请重试",2000);
        } else {
            JSONObject object = JSON.parseObject(value);
            String phone = "";
            if(object.containsKey("mobile")){
                phone = object.getString("mobile");
            }
            int status = 0;
            if(object.containsKey("status")){
                status = object.getInteger("status");
            }
            // Status 601 sends the number to one-key registration. Any other status logs in with
            // isSmsLogin "3" and the current coordinates, with no password.
            if(status==601){
                SYRegisterActivity.start(LoginActivity.this,phone);
            }else{
                JSONObject login = new JSONObject();
                login.put("userPhone",phone);
                login.put("isSmsLogin","3");
                login.put("lat",AppManager.lat);
                login.put("lng",AppManager.lng);
                login.put("channel","2");
                mPresenter.getLogin(login.toJSONString());
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onNewUser(String uid) {

    }

}
