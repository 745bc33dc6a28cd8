/*
 * Collects a 6–12 character payment password, hashes it with UtilsBusinessKt.toMD5 and sends a pay
 * request through the presenter. The request takes one of three shapes: types 6 and 7 use the
 * orderNumber extra, and other types use the ZeroOrderEntivity, split by isZeroOrder(). The extras
 * written by start() are read in initializeUI, which must run before any click handling. Success
 * callbacks show a type-1 message dialog, and confirming it in dialogConfig sets a refresh flag on
 * AppManager and opens MainActivity.
 */
package com.lanvozo.shipper.activity.money;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.ZeroOrderEntivity;
import com.lanvozo.shipper.presenter.money.ConfigPayMoneyPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.UtilsBusinessKt;
import com.lanvozo.shipper.view.money.ConfigPayMoneyView;

/**
 * @ClassName ConfigPayMoneyActicity
 * @Description 支付验证
 */
public class ConfigPayMoneyActicity extends BaseActivity<ConfigPayMoneyPresenter> implements View.OnClickListener, ConfigPayMoneyView {
    /**
     * Read from the "type" extra; the values 6 and 7 switch onClick to the orderNumber-based
     * request and skip the entity paths.
     */
    private int mType;
    private ZeroOrderEntivity zeroOrderEntivity;
    /**
     * Set only for types 6 and 7. It holds either JSON array text of request objects or a "-"
     * separated list of order numbers, and onClick tells the two apart by trying to parse it.
     */
    private String orderNumber;
    @BindView(R.id.config_pay)
    Button config_pay;
    @BindView(R.id.forgot_password)
    TextView forgot_password;
    @BindView(R.id.passWord)
    EditText passWord;

    /**
     * The extra keys written here ("type", "zeroOrderEntivity", "orderNumber") must match the keys
     * read in initializeUI. The entity travels as a Serializable extra.
     */
    public static void start(Context context, ZeroOrderEntivity zeroOrderEntivity, int payType, String orderNumber) {
        Intent intent = new Intent();
        intent.putExtra("type", payType);
        intent.putExtra("zeroOrderEntivity", zeroOrderEntivity);
        intent.putExtra("orderNumber", orderNumber);
        intent.setClass(context, ConfigPayMoneyActicity.class);
        context.startActivity(intent);
    }

    @Override
    protected ConfigPayMoneyPresenter getPresenter() {
        return new ConfigPayMoneyPresenter();
    }

    @Override
    public void initializeUI() {
        // Falls back to 1 when the extra is absent, which sends onClick down the entity-based
        // paths.
        mType = getIntent().getIntExtra("type", 1);
        topTitleView.setTitleTxt("云帆收银台");
        if (mType == 6 || mType == 7) {
            orderNumber = getIntent().getStringExtra("orderNumber");
        }
        // Read for every type, because the forgot-password link and getZeroOrderList use the
        // entity even when types 6 and 7 pay by orderNumber.
        zeroOrderEntivity = (ZeroOrderEntivity) getIntent().getSerializableExtra("zeroOrderEntivity");
    }


    @Override
    public void inisenter() {
        config_pay.setOnClickListener(this);
        forgot_password.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_pay_money;
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the previous one are dropped, so a double tap cannot send the pay
        // request twice.
        if (Constant.isFastDoubleClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.config_pay:
                // Checks the length of the raw text, so "12345" (5 characters) is rejected, while
                // "123456" and a 12-character entry pass.
                if (TextUtils.isEmpty(passWord.getText()) || StringUtils.isEmpty(passWord.getText().toString())
                        || passWord.getText().toString().length() < 6 || passWord.getText().toString().length() > 12) {
                    ToastUtils.showToast(this, "请输入密码为6-12位支付密码", 2000);
                    return;
                }
                if (mType == 6 || mType == 7) {
                    if (StringUtils.isEmpty(orderNumber)) {
                        ToastUtils.showToast(this, "数据错误，请退出重试", 2000);
                        return;
                    }
                    // The progress dialog opened here is closed by onPaySuccess or onErrorMsg.
                    startProgressDialog(this);
                    try {
                        // Each array element is sent as its own request after payPassword and type
                        // "1" are added, so a two-element array produces two getPayMoney calls.
                        JSONArray jsonArray = JSON.parseArray(orderNumber);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject payJsonString = jsonArray.getJSONObject(i);
                            payJsonString.put("payPassword", UtilsBusinessKt.toMD5(passWord.getText().toString()));
                            payJsonString.put("type", "1");
                            mPresenter.getPayMoney(payJsonString.toJSONString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // not a JSON array: treat the order numbers as a "-" separated list
                        JSONObject payJsonString = new JSONObject();
                        payJsonString.put("payPassword", UtilsBusinessKt.toMD5(passWord.getText().toString()));
                        payJsonString.put("type", "1");
                        if (mType == 6) {
                            payJsonString.put("orderType", "1");
                        } else {
                            payJsonString.put("orderType", "2");
                        }
                        // Example: "A-B" becomes orderNumber ["A","B"] with orderType "1" for type
                        // 6, or "2" for type 7.
                        String orderNumberS[] = orderNumber.split("-");
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < orderNumberS.length; i++) {
                            array.add(orderNumberS[i]);
                        }
                        payJsonString.put("orderNumber", array);
                        mPresenter.getPayMoney(payJsonString.toJSONString());
                    }


                    // This return keeps types 6 and 7 out of the zeroOrderEntivity branches below.
                    return;
                }

                // Non-zero orders are paid with getPayMoney using orderType "2". The order numbers
                // are gathered from each entry's getZeroLoadOrderNumber in list order.
                if (!zeroOrderEntivity.isZeroOrder()) {
                    startProgressDialog(this);
                    JSONObject payJsonString = new JSONObject();
                    payJsonString.put("type", "1");
                    payJsonString.put("payPassword", UtilsBusinessKt.toMD5(passWord.getText().toString()));
                    payJsonString.put("orderType", "2");
                    // A money type of 1 selects "ACCOUNT_BANLANCE"; any other value selects
                    // "FY_BANKING". The zero-order path below makes the same choice.
                    if (zeroOrderEntivity.getMoneyType() == 1) {
                        payJsonString.put("payChannel", "ACCOUNT_BANLANCE");
                    } else {
                        payJsonString.put("payChannel", "FY_BANKING");
                    }
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < zeroOrderEntivity.getOrderModelList().size(); i++) {
                        String orderNumber = zeroOrderEntivity.getOrderModelList().get(i).getZeroLoadOrderNumber();
                        array.add(i, orderNumber);
                    }
                    payJsonString.put("orderNumber", array);
                    mPresenter.getPayMoney(payJsonString.toJSONString());
                    return;
                }

                // Zero orders go to getQuickPayOrder instead. Each entry of orderModelList becomes
                // an object that pairs its zeroLoadOrderNumber with its freightCodes.
                JSONObject jsonString = new JSONObject();
                jsonString.put("payPassword", UtilsBusinessKt.toMD5(passWord.getText().toString()));
                JSONArray array = new JSONArray();
                for (int i = 0; i < zeroOrderEntivity.getOrderModelList().size(); i++) {
                    JSONObject freightObject = new JSONObject();
                    freightObject.put("zeroLoadOrderNumber", zeroOrderEntivity.getOrderModelList().get(i).getZeroLoadOrderNumber());
                    freightObject.put("freightCodes", zeroOrderEntivity.getOrderModelList().get(i).getFreightCodes());
                    array.add(freightObject);
                }
                if (zeroOrderEntivity.getMoneyType() == 1) {
                    jsonString.put("payChannel", "ACCOUNT_BANLANCE");
                } else {
                    jsonString.put("payChannel", "FY_BANKING");
                }
                jsonString.put("orderModelList", array);
                mPresenter.getQuickPayOrder(jsonString.toJSONString());
                break;
            case R.id.forgot_password://修改密码
                // Opens PasswordSetActivity with mode 2 and the current entity.
                PasswordSetActivity.start(this, 2, zeroOrderEntivity, "");
                break;
        }
    }

    /**
     * Dialog type 1 is what makes dialogConfig call getZeroOrderList when the user confirms.
     */
    @Override
    public void onPaySuccess(String result) {
        stopProgressDialog();
        dialogShowMsg("支付成功", 1);
    }

    @Override
    public void dialogConfig() {// dialog 确认的显示
        // Only type-1 dialogs lead back to the order list; confirming any other type does nothing
        // here.
        if (getTypeDialog() == 1) {
            getZeroOrderList();
        }
    }

    /**
     * 返回零担列表
     */
    private void getZeroOrderList() {
        if (Constant.isFastDoubleClick(500)) {
            return;
        }
        Intent intent = new Intent();
        // isWhole() decides which MainActivity list is refreshed: isWholeRefresh with mType 1, or
        // isZeroRefresh with mType 2. payTypeResult is always 2.
        if (zeroOrderEntivity.isWhole()) {
            AppManager.isWholeRefresh = true;
            intent.putExtra("mType", 1);
        } else {
            AppManager.isZeroRefresh = true;
            intent.putExtra("mType", 2);
        }
        intent.putExtra("payTypeResult", 2);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the same type-1 success dialog as onPaySuccess, so confirming it also returns to
     * MainActivity.
     */
    @Override
    public void onMoneyPayPassWord(String result) {
        dialogShowMsg("支付成功", 1);
    }

    @Override
    public void onErrorMsg(String errorMsg) {
        // An empty message skips the toast, but the progress dialog is closed either way.
        if (!StringUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(this, errorMsg, 2000);
        }
        stopProgressDialog();
    }
}
