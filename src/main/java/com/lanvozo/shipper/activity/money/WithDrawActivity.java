/*
 * Runs the balance withdrawal screen. On every resume it asks the presenter for the bank card and
 * the balance, and the onGetBank and onGetMoney callbacks fill in the views. Pressing submit
 * validates the card and the amount, then either requests an SMS code or goes straight to the code
 * dialog. The onGetSmsCode callback uses the isSubmitSmsCode flag to decide between opening the
 * dialog and only restarting the countdown. Confirming the dialog posts the typed code and amount,
 * and onGetDraw opens the result page and closes this screen.
 */
package com.lanvozo.shipper.activity.money;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.order.DrawResultActivity;
import com.lanvozo.shipper.activity.web.OpenPDFActivity;
import com.lanvozo.shipper.base.BaseLifeActivity;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.ClearEditText;
import com.lanvozo.shipper.customview.InputFilterMinMax;
import com.lanvozo.shipper.customview.VerificationCodeInput;
import com.lanvozo.shipper.entity.money.MyBankEntity;
import com.lanvozo.shipper.entity.money.PersonMoneyEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.presenter.money.WithDrawPresenter;
import com.lanvozo.shipper.util.CountdownUtils;
import com.lanvozo.shipper.util.DisplayUtil;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.money.WithDrawView;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

/**
 * 申请提现
 */

public class WithDrawActivity extends BaseLifeActivity<WithDrawPresenter> implements WithDrawView, View.OnClickListener{

    @BindView(R.id.txt_bank_name)
    TextView txt_bank_name;//银行

    @BindView(R.id.txt_get_all)
    TextView txt_get_all;//全部提现

    @BindView(R.id.txt_available_money)
    TextView txt_available_money;//可用余额

    @BindView(R.id.btn_submit)
    TextView btn_submit;//提交

    @BindView(R.id.edit_money)//提现金额
    ClearEditText edit_money;

    @BindView(R.id.image_bank)
    ImageView image_bank;

    @BindView(R.id.ly_bank)
    LinearLayout ly_bank;

    @BindView(R.id.ly_no_bank)
    RelativeLayout ly_no_bank;

    /**
     * Belongs to the currently shown code dialog; it is assigned only in dialogDrawMsg, and the
     * countdown callbacks write to it.
     */
    private TextView txt_retry;

    private VerificationCodeInput view_msg_code;

    private MyBankEntity myBankEntity;

    private PersonMoneyEntity personMoneyEntity;

    /**
     * Set by check() before requesting a code, so that the next onGetSmsCode opens the dialog
     * instead of just restarting the countdown.
     */
    private boolean isSubmitSmsCode;//是否是点击提交发起的短信

    //控制数字小数输入位数，整数可以一直输
    private InputFilter inputFilterDouble = new InputFilter() {
        // Caps the fractional part at two digits by trimming the inserted text; the integer part
        // is left to the other filter.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source means characters are being removed, which is always allowed.
            if (TextUtils.isEmpty(source)) {
                //允许删除
                return null;
            }
            String dValue = dest.toString();
            // split drops trailing empty strings, so "12." yields one element and a digit may
            // still be typed after the dot.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // With dest "12.3" this is 1+1-2 = 0 and the input is kept; with dest "12.34" it
                // is 1, so one inserted character is cut, leaving nothing.
                int diff = dotValue.length() + 1 - 2;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }

            return null;
        }
    };

    private CountdownUtils countdown;

    /**
     * False while the countdown runs, so a second submit reuses the code already sent instead of
     * requesting another.
     */
    private boolean canSendSmsCode = true;

    /**
     * Filled by the code input listeners and read by getSubmit; stays empty if the user confirms
     * without typing.
     */
    private String smsCode = "";

    /**
     * Card number from the last bank response; it is empty when there is no card, and it is passed
     * to AddBankActivity.
     */
    private String bankCode = "";

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.source_ground);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithDrawPresenter getPresenter() {
        return new WithDrawPresenter();
    }

    private UserInfoBean userInfoBean;

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("余额提现");
        topTitleView.setRightTxt("提现说明");
        userInfoBean = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");
        topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.draw_desc));
        topTitleView.setTopTitleGround(R.color.source_ground);
        edit_money.getPaint().setFakeBoldText(false);
        // Starts at the 15sp empty-field style; onTextAfter switches to 26sp bold once text is
        // present.
        edit_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 15));
        //控制小数点位数
        edit_money.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100000000.0), inputFilterDouble});

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are repeated on each resume, so returning from AddBankActivity shows the
        // updated card and balance.
        mPresenter.getBank();
        mPresenter.getMoney();
    }

    @Override
    public void inisenter() {
        txt_get_all.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        ly_bank.setOnClickListener(this);
        ly_no_bank.setOnClickListener(this);
        // The countdown listeners write to txt_retry, so they must only fire after dialogDrawMsg
        // has inflated the dialog.
        countdown = new CountdownUtils(this, 60, new CountdownUtils.OnCountdownChangeListener() {
            @Override
            public void onStart() {
                txt_retry.setEnabled(false);
                canSendSmsCode = false;
                txt_retry.setTextColor(getResources().getColor(R.color.order_txt_AAA));
            }

            @Override
            public void onChange(long second) {
                txt_retry.setText(second + "秒后可重新发送");
            }

            @Override
            public void onFinish() {
                txt_retry.setEnabled(true);
                canSendSmsCode = true;
                // The tag is reset to "0" when the countdown ends; nothing in this file reads it.
                txt_retry.setTag("0");
                txt_retry.setText("重新发送");
                txt_retry.setTextColor(getResources().getColor(R.color.button_normal));
            }
        });

        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPDFActivity.start(WithDrawActivity.this, "提现说明", BaseStringConstant.DRAW_DESC_PRODUCE, 1);
            }
        });

        edit_money.setOnTextClearListener(new ClearEditText.OnTextClearListener() {
            @Override
            public void OnTextClear() {

            }
            @Override
            public void onTextAfter() {
                // Updates only the button background; the click still goes through check(), which
                // does the real validation.
                getBankVert();
                if(TextUtils.isEmpty(edit_money.getText())||StringUtils.isEmpty(edit_money.getText().toString())){
                    edit_money.getPaint().setFakeBoldText(false);
                    edit_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(WithDrawActivity.this, 15));
                }else{
                    edit_money.getPaint().setFakeBoldText(true);
                    edit_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(WithDrawActivity.this, 26));
                }
            }
        });
    }

    /**
     * 获取银行信息
     */
    @Override
    public void onGetBank(MyBankEntity mybankEntity) {

        this.myBankEntity  = mybankEntity;
        if(mybankEntity != null){
            // The card code decides below which layout is shown, so an empty code switches to the
            // add-card view.
            bankCode = myBankEntity.getBankCardCode();
            txt_bank_name.setText(StringUtils.isEmpty(mybankEntity.getBankName()) ?
                    "" : mybankEntity.getBankName());

            String bankName = "";
            bankName = StringUtils.isEmpty(mybankEntity.getBankName()) ?
                    "" : mybankEntity.getBankName();
            if (!StringUtils.isEmpty(mybankEntity.getBankCardCode())) {
                // Appends the last four digits: "6222020200112233" has length 16, substring(12)
                // gives "2233", and the label becomes "Bank(2233)".
                if (myBankEntity.getBankCardCode().length() > 4) {
                    bankName += "(" + mybankEntity.getBankCardCode().substring(
                            mybankEntity.getBankCardCode().length() - 4) + ")";
                }
            }

            // The placeholder appears only when both the bank name and the suffix are empty.
            if(StringUtils.isEmpty(bankName)){
                bankName = "添加银行卡";
            }

            if(StringUtils.isEmpty(bankCode)){
                ly_no_bank.setVisibility(View.VISIBLE);
                ly_bank.setVisibility(View.GONE);
            }else{
                ly_no_bank.setVisibility(View.GONE);
                ly_bank.setVisibility(View.VISIBLE);
            }

            GlideUtils.loadCircleImage(this, image_bank, mybankEntity.getBankLogo());
            txt_bank_name.setText(bankName);
        }
    }

    private void getBankVert(){
        if(TextUtils.isEmpty(edit_money.getText())||StringUtils.isEmpty(edit_money.getText().toString())){
            btn_submit.setBackgroundResource(R.drawable.login_grey);
        }else{
            btn_submit.setBackgroundResource(R.drawable.orgin_button);
        }
    }

    @Override
    public void onGetMoney(PersonMoneyEntity personMoneyEntity) {
        this.personMoneyEntity = personMoneyEntity;
        if(personMoneyEntity != null)
            txt_available_money.setText("当前余额" + personMoneyEntity.getPersonalAcctBanlance() + "，可提现金额" +
                    personMoneyEntity.getCanCrashMoney());
    }

    /**
     * 提现申请 成功
     */
    @Override
    public void onGetDraw(String msg) {
        // Reads the amount before finish(). myBankEntity is non-null here because check() refused
        // to continue without it.
        DrawResultActivity.start(this, myBankEntity.getBankName(), edit_money.getText().toString());
        finish();
    }

    @Override
    public void onGetSmsCode(String msg) {
        // A code requested from submit opens the dialog, which starts the countdown itself; a
        // resend from the dialog only restarts the countdown.
        if(isSubmitSmsCode){
            dialogDrawMsg();
            isSubmitSmsCode = false;
        }else{
            if(countdown != null)
                countdown.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_get_all:
                //全部提现 点击
                if(personMoneyEntity != null && !StringUtils.isEmpty(personMoneyEntity.getCanCrashMoney()) &&
                        Double.parseDouble(personMoneyEntity.getCanCrashMoney()) > 0){
                    edit_money.setText(String.valueOf(personMoneyEntity.getCanCrashMoney()));
                }
                break;
            case R.id.btn_submit:
                //提现
                check();
                break;
            case R.id.ly_bank:
            case R.id.ly_no_bank:
                AddBankActivity.start(WithDrawActivity.this,
                        bankCode);
                break;
        }
    }

    private void check(){
        // The order of checks is card present, card number present, balance known, amount entered,
        // and amount within the limit; the first failure shows a toast and stops.
        if(myBankEntity == null){
            ToastUtils.showToast(WithDrawActivity.this, "请选择银行卡", 2000);
            return;
        }
        if(StringUtils.isEmpty(myBankEntity.getBankCardCode())){
            ToastUtils.showToast(WithDrawActivity.this, "请选择银行卡", 2000);
            return;
        }
        if(personMoneyEntity != null && !StringUtils.isEmpty(personMoneyEntity.getCanCrashMoney())){
            if(TextUtils.isEmpty(edit_money.getText())||StringUtils.isEmpty(edit_money.getText().toString())){
                ToastUtils.showToast(WithDrawActivity.this, "请输入提现金额", 2000);
                return;
            }
            // Compares as doubles: with "100.50" available and "120" typed, 100.5 < 120 and the
            // request is refused.
            if(Double.parseDouble(personMoneyEntity.getCanCrashMoney()) < Double.parseDouble(edit_money.getText().toString())){
                ToastUtils.showToast(WithDrawActivity.this, "可提现金额不足，请重新输入", 2000);
                return;
            }

            //短信
            isSubmitSmsCode = true;
            // Submit passes 0 to getSmsCode, and the resend link passes 1.
            if(canSendSmsCode){
                mPresenter.getSmsCode(0);
            }else{
                // While the countdown is still running, the dialog opens immediately without a new
                // code request.
                dialogDrawMsg();
            }
        }else{
            ToastUtils.showToast(WithDrawActivity.this, "暂无可提现金额", 2000);
        }

    }

    public void dialogDrawMsg() {
        final NiftyDialogBuilder dialogBuilder = dialogShow(1, LayoutInflater.from(this).inflate(R.layout.item_draw_dialog, null),
                true);
        TextView close = (TextView) dialogBuilder.findViewById(R.id.close);
        TextView config = (TextView) dialogBuilder.findViewById(R.id.config);
        TextView content = (TextView) dialogBuilder.findViewById(R.id.content);
        view_msg_code = (VerificationCodeInput) dialogBuilder.findViewById(R.id.view_msg_code);

        // Masks the phone number, so "13812345678" is shown as "138****5678", built from the first
        // three and last four digits.
        if(userInfoBean != null && !StringUtils.isEmpty(userInfoBean.getPhone()) &&
                userInfoBean.getPhone().length() >= 4){
            content.setText("验证码已发送至您的手机" + userInfoBean.getPhone().substring(0, 3) +
                "****" + userInfoBean.getPhone().substring(userInfoBean.getPhone().length() - 4));
        }
        txt_retry = (TextView) dialogBuilder.findViewById(R.id.txt_retry);
        // Starts the countdown only when no countdown is already in progress, so reopening the
        // dialog keeps the remaining time.
        if (canSendSmsCode) {
            countdown.start();
        }
        view_msg_code.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {

                // Skips the assignment when isFastDoubleClick reports a repeat; onChange has
                // already kept smsCode current as each digit is typed.
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                smsCode = content;
            }

            @Override
            public void onChange(String content) {
                smsCode = content;
            }
        });

        txt_retry.setOnClickListener(new  View.OnClickListener(){

            @Override
            public void onClick(View v) {
                mPresenter.getSmsCode(1);
            }});
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                dialogBuilder.dismiss();
                getSubmit();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

    }

    /**
     * Sends the amount as the raw text in the field, along with whatever code was last captured,
     * even a partial one.
     */
    private void getSubmit(){
        JSONObject json = new JSONObject();
        json.put("smsCode", smsCode);
        json.put("crashMoney", edit_money.getText().toString());
        mPresenter.getSubmitDraw(json.toJSONString());
    }
}
