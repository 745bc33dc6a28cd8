/*
 * Lets the user set a payment password with an SMS code, or pay orders with an SMS code, depending
 * on the integer type passed to start. initializeUI reads the extras, adjusts the header and
 * requests the matching SMS code. A successful send calls back onSendSmsCode, which restarts the
 * 60-second resend countdown. Submit validates the input and sends either a password update or a
 * payment built from zeroOrderEntivity. After a password update, types 6 and 7 go on to pay the
 * orders in orderNumber with the new password, and dialogConfig routes back to MainActivity with a
 * refresh flag set.
 */
package com.lanvozo.shipper.activity.money;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseLifeActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.VerificationCodeInput;
import com.lanvozo.shipper.entity.ZeroOrderEntivity;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.presenter.money.PasswordSetPresenter;
import com.lanvozo.shipper.util.CountdownUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
import com.lanvozo.shipper.view.money.PasswordSetView;
import com.dorrenor.view.PxLinearLayout;

public class PasswordSetActivity extends BaseLifeActivity<PasswordSetPresenter> implements View.OnClickListener, PasswordSetView {
    @BindView(R.id.pay_money_lay)
    PxLinearLayout pay_money_lay;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.passWord)
    EditText passWord;

    @BindView(R.id.repeatPassWord)
    EditText repeatPassWord;

    @BindView(R.id.txt_retry)
    TextView txt_retry;

    @BindView(R.id.pay_money_title)
    TextView pay_money_title;

    @BindView(R.id.view_msg_code)
    VerificationCodeInput view_msg_code;

    /**
     * Holds the latest content of the verification code input, sent as smsCode in both submit
     * paths; it stays null until the input reports a change.
     */
    private String money;
    private CountdownUtils countdown;
    private String orderNumber;
    /**
     * Selects the flow. Types 1, 2, 6 and 7 set a password, and 6 and 7 also pay afterwards. Type
     * 3 hides pay_money_lay and uses the pay SMS code. Any other type submits a payment.
     */
    private int mType;
    /**
     * Read from the intent; its order list is needed whenever submit takes the payment branch,
     * that is, for any type other than 1, 2, 6 or 7.
     */
    private ZeroOrderEntivity zeroOrderEntivity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_set;
    }


    /**
     * initializeUI reads these extras back under the same keys; zeroOrderEntivity travels as a
     * Serializable extra.
     */
    public static void start(Context context, int type, ZeroOrderEntivity zeroOrderEntivity, String orderNumber) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("zeroOrderEntivity", zeroOrderEntivity);
        intent.setClass(context, PasswordSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PasswordSetPresenter getPresenter() {
        return new PasswordSetPresenter();
    }

    @Override
    public void inisenter() {
        btn_submit.setOnClickListener(this);
        view_msg_code.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // A second completion within 500 ms is ignored, while onChange below updates money
                // on every edit regardless.
                if (Constant.isFastDoubleClick(500)) {
                    return;
                }
                money = content;
            }

            @Override
            public void onChange(String content) {
                money = content;
            }
        });

        // Sixty-second resend timer: while it runs, txt_retry is disabled, greyed and shows the
        // seconds left; when it finishes, txt_retry is enabled again with resend text in the
        // normal button colour.
        countdown = new CountdownUtils(this, 60, new CountdownUtils.OnCountdownChangeListener() {
            @Override
            public void onStart() {
                txt_retry.setEnabled(false);
                txt_retry.setTextColor(ContextCompat.getColor(PasswordSetActivity.this, R.color.text_black_888));
            }

            @Override
            public void onChange(long l) {
                txt_retry.setText(String.valueOf(l) + "秒后可重发");
            }

            @Override
            public void onFinish() {
                txt_retry.setEnabled(true);
                txt_retry.setText("重新发送");
                txt_retry.setTextColor(ContextCompat.getColor(PasswordSetActivity.this, R.color.button_normal));
            }
        });
        // Started at once to match the SMS request made on entry; onSendSmsCode starts it again
        // after each successful send.
        countdown.start();

        txt_retry.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so the timer stops updating txt_retry once the activity is torn
        // down.
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void initializeUI() {
        mType = getIntent().getIntExtra("type", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");
        zeroOrderEntivity = (ZeroOrderEntivity) getIntent().getSerializableExtra("zeroOrderEntivity");
        // Type 3 hides pay_money_lay. Types 1, 6 and 7 get a title that wraps at its embedded
        // newline, and all other types get a single-line title.
        if (mType == 3) {
            pay_money_lay.setVisibility(View.GONE);
        } else {
            if (mType == 1 || mType == 6 || mType == 7) {
                pay_money_title.setText("为了方便您下次支付，请设置支\n付密码（6~12位）");
            } else {
                pay_money_title.setText("设置支付密码（6~12位）");
            }
        }
        // Requests the first SMS code on entry: the pay code for type 3, the password-update code
        // otherwise; txt_retry repeats the same choice.
        if (mType == 3) {
            mPresenter.getPaySmsCode("");
        } else {
            mPresenter.getUpdatePassWordSmsCode("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: {
                // A 500 ms guard so a double tap does not send the request twice.
                if (Constant.isFastDoubleClick(500)) {
                    return;
                }
                getSubmit();
                break;
            }

            case R.id.txt_retry: {
                if (mType == 3) {
                    mPresenter.getPaySmsCode("");
                } else {
                    mPresenter.getUpdatePassWordSmsCode("");
                }
                break;
            }
        }
    }

    private void getSubmit() {
        // Password branch: "12345" fails the 6–12 length check, while "123456" with a matching
        // repeat passes. Both values are MD5-hashed with toMD5 before they go into the request.
        if (mType == 1 || mType == 2 || mType == 6 || mType == 7) {
            // TextUtils checks the Editable and StringUtils checks its string; either one being
            // empty stops with the password-length prompt.
            if (TextUtils.isEmpty(passWord.getText()) || StringUtils.isEmpty(passWord.getText().toString())) {
                ToastUtils.showToast(this, "请输入密码为6-12位支付密码", 2000);
                return;
            }
            if (passWord.getText().toString().length() < 6 || passWord.getText().toString().length() > 12) {
                ToastUtils.showToast(this, "请输入密码为6-12位支付密码", 2000);
                return;
            }
            if (TextUtils.isEmpty(repeatPassWord.getText()) || StringUtils.isEmpty(repeatPassWord.getText().toString())) {
                ToastUtils.showToast(this, "请再次输入密码", 2000);
                return;
            }
            if (!repeatPassWord.getText().toString().equals(passWord.getText().toString())) {
                ToastUtils.showToast(this, "两次输入密码不一致，请重新输入", 2000);
                return;
            }
            JSONObject obj = new JSONObject();
            obj.put("payPassword", UtilsBusinessKt.toMD5(passWord.getText().toString()));
            obj.put("smsCode", money);
            obj.put("payPasswordRepeat", UtilsBusinessKt.toMD5(repeatPassWord.getText().toString()));
            mPresenter.getUpdatePassWord(obj.toJSONString());
        } else {
            // Payment branch: copies zeroLoadOrderNumber and freightCodes from each entry of the
            // order list into orderModelList, next to the SMS code, so zeroOrderEntivity must be
            // present here.
            JSONObject obj = new JSONObject();
            obj.put("smsCode", money);

            JSONArray objectArray = new JSONArray();
            for (int i = 0; i < zeroOrderEntivity.getOrderModelList().size(); i++) {
                JSONObject object = new JSONObject();
                object.put("zeroLoadOrderNumber", ((ZeroOrderCreateEntivity.OrderModelList) zeroOrderEntivity.getOrderModelList().get(i)).getZeroLoadOrderNumber());
                object.put("freightCodes", ((ZeroOrderCreateEntivity.OrderModelList) zeroOrderEntivity.getOrderModelList().get(i)).getFreightCodes());
                objectArray.add(object);
            }

            obj.put("orderModelList", objectArray);
            mPresenter.getPayMoney(obj.toJSONString());
        }
    }

    @Override
    public void dialogConfig() {
        getZeroOrderList();
    }

    /**
     * Uses the same 500 ms guard, then sets the refresh flag for the list MainActivity will show.
     * Whole orders set isWholeRefresh and mType 1. Anything else, including a missing entity, sets
     * isZeroRefresh and mType 2.
     */
    private void getZeroOrderList() {
        if (Constant.isFastDoubleClick(500)) {
            return;
        }
        Intent intent = new Intent();
        if (zeroOrderEntivity != null) {
            if (zeroOrderEntivity.isWhole()) {
                AppManager.isWholeRefresh = true;
                intent.putExtra("mType", 1);
            } else {
                AppManager.isZeroRefresh = true;
                intent.putExtra("mType", 2);
            }
        } else {
            AppManager.isZeroRefresh = true;
            intent.putExtra("mType", 2);
        }
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing, so the screen stays as it was and the user can submit again.
     */
    @Override
    public void onFailed() {
    }

    /**
     * Every payment success callback here, in onPaySuccess and in onMoneyPayPassWord shows the
     * same message with code 1 and ignores any result string.
     */
    @Override
    public void onGetPayList() {
        dialogShowMsg("支付成功", 1);
    }

    @Override
    public void onSendSmsCode() {
        // Re-enables the code input and restarts the resend countdown after a code has been sent.
        view_msg_code.setEnabled(true);
        countdown.start();
    }

    @Override
    public void onUpdatePassWord() {
        // Types 6 and 7 continue to a balance payment with the password just set; an empty
        // orderNumber stops with an error toast and no payment.
        if (mType == 6 || mType == 7) {
            if (StringUtils.isEmpty(orderNumber)) {
                ToastUtils.showToast(this, "数据错误，请退出重试", 2000);
                return;
            }
            try {
                // When orderNumber parses as a JSON array, each element gets the hashed password
                // and type "1" and is paid with its own getPayMoneyYue call, so three elements
                // mean three requests.
                JSONArray jsonArray = JSON.parseArray(orderNumber);
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    jsonObject.put("payPassword", UtilsBusinessKt.toMD5(passWord.getText().toString()));
                    jsonObject.put("type", "1");
                    mPresenter.getPayMoneyYue(jsonObject.toJSONString());
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Not a JSON array: treat orderNumber as a "-"-separated list of order numbers
                JSONObject obj = new JSONObject();
                obj.put("payPassword", UtilsBusinessKt.toMD5(passWord.getText().toString()));
                obj.put("type", "1");
                // orderType follows the entry type: "1" for type 6, "2" for type 7.
                if (mType == 6) {
                    obj.put("orderType", "1");
                } else {
                    obj.put("orderType", "2");
                }
                // Example: orderNumber "A-B" becomes the array ["A","B"], which is sent in one
                // request.
                String orderNumbers[] = orderNumber.split("-");
                JSONArray array = new JSONArray();
                for (int i = 0; i < orderNumbers.length; i++) {
                    array.add(orderNumbers[i]);
                }
                obj.put("orderNumber", array);
                mPresenter.getPayMoneyYue(obj.toJSONString());
            }
        } else {
            // Other types only set the password, so the activity closes after the toast.
            ToastUtils.showToast(this, "密码设置成功", 20000);
            finish();
        }
    }

    @Override
    public void onPaySuccess(String result) {
        dialogShowMsg("支付成功", 1);
    }

    /**
     * 个人钱包支付
     */
    @Override
    public void onMoneyPayPassWord(String result) {
        dialogShowMsg("支付成功", 1);
    }

}
