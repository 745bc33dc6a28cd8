/*
 * Runs a checkout screen for one or more freight orders. On start it sends the order numbers to
 * PayMoneyPresenter, and the returned ZeroOrderEntivity drives init(), which chooses the visible
 * payment options and the default moneyType. The submit button then branches. WeChat and Alipay
 * ask the presenter for payment parameters and hand them to each SDK. Balance and credit check
 * funds, then ask the presenter about a payment password. Without payment permission the orders go
 * to finance instead. Every finishing path ends in getZeroOrderList, which opens MainActivity
 * carrying payTypeResult.
 */
package com.lanvozo.shipper.activity.money;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.PayEntity;
import com.lanvozo.shipper.entity.ZeroOrderEntivity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.pay.PayResult;
import com.lanvozo.shipper.presenter.money.PayMoneyPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.money.PayMoneyView;
import com.dorrenor.view.PxLinearLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Receives presenter results through PayMoneyView callbacks, WeChat results as EventBus PayEntity
 * events, and Alipay results as Handler messages. zeroOrderEntivity stays null until
 * onPayAccountSuccess, so several handlers return early before then.
 */
public class PayMoneyCompanyActivity extends BaseActivity<PayMoneyPresenter> implements View.OnClickListener, PayMoneyView {
    @BindView(R.id.pay_money_lay)
    PxLinearLayout pay_money_lay;
    @BindView(R.id.pay_money_circle)
    View pay_money_circle;
    @BindView(R.id.wx_pay_lay)
    PxLinearLayout wx_pay_lay;
    @BindView(R.id.pay_money_wx)
    View pay_money_wx;
    @BindView(R.id.pay_money_alipay)
    View pay_money_alipay;
    @BindView(R.id.alipay_pay_lay)
    PxLinearLayout alipay_pay_lay;
    @BindView(R.id.pay_submit)
    Button pay_submit;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.pay_title)
    TextView pay_title;
    @BindView(R.id.pay_title_content)
    TextView pay_title_content;
    @BindView(R.id.pay_desc)
    TextView pay_desc;
    /**
     * Order and account data from the server, merged with zeroOrderCreateEntivity in init(); its
     * orderType decides the screen layout and which pay paths are offered.
     */
    private ZeroOrderEntivity zeroOrderEntivity;
    @BindView(R.id.pay_residue)
    TextView pay_residue;
    @BindView(R.id.pay_money)
    TextView pay_money;
    //1 余额 2 微信 3 到付 4 支付宝 5 白条
    private int moneyType = 1;
    /**
     * Optional data passed in by start(); when present, its total, order list and zero-order flag
     * replace the server values in init().
     */
    private ZeroOrderCreateEntivity zeroOrderCreateEntivity;
    /**
     * One order number or several joined by commas, exactly as the caller passed it.
     */
    private String orderNumber;
    @BindView(R.id.pay_bt_money_lay)
    PxLinearLayout pay_bt_money_lay;
    @BindView(R.id.pay_bt_money_circle)
    View pay_bt_money_circle;
    @BindView(R.id.pay_bt_money)
    TextView pay_bt_money;
    //1 未支付 2 支付成功
    private int payTypeResult = 2;
    /**
     * Logged-in user read from shared preferences; its token and authType feed the balance page
     * URL and the recharge hint text.
     */
    private UserInfoBean userInfo;
    /**
     * WeChat API handle created and registered in initializeUI, then reused by getWXPay.
     */
    private IWXAPI api;
    /**
     * Message code for Alipay results; any other code reaching the handler just triggers
     * navigation.
     */
    private static final int SDK_PAY_FLAG = 888;
    @BindView(R.id.pay_arrive_desc)
    TextView pay_arrive_desc;
    /**
     * 启动收银台页面
     *
     * @param context
     */
    public static void start(Context context, String orderNumber, ZeroOrderCreateEntivity zeroOrderCreateEntivity, int type) {
        // The type extra becomes the initial moneyType, which init() later overwrites once server
        // data arrives.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("zeroOrderCreateEntivity", zeroOrderCreateEntivity);
        intent.setClass(context, PayMoneyCompanyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PayMoneyPresenter getPresenter() {
        return new PayMoneyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money_company;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("云途收银台");
        topTitleView.setRightTxt("稍后再说");
        topTitleView.setGoneLeft();
        // Registers with WeChat before any PayReq can be sent from getWXPay.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID);
        api.registerApp(Constant.WX_APPID);
        zeroOrderCreateEntivity = (ZeroOrderCreateEntivity) getIntent().getSerializableExtra("zeroOrderCreateEntivity");
        orderNumber = getIntent().getStringExtra("orderNumber");
        topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.color_69));
        moneyType = getIntent().getIntExtra("type", 1);
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");
        // Builds the request body, for example orderNumber "A1,A2" gives
        // {"orderType":"2","orderNumber":["A1","A2"]}, while "A1" alone gives ["A1"]. The answer
        // comes back through onPayAccountSuccess.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderType", "2");
        JSONArray jsonArray = new JSONArray();
        if (orderNumber.contains(",")) {
            String[] str = orderNumber.split(",");
            for (int i = 0; i < str.length; i++) {
                jsonArray.add(i, str[i]);
            }
        } else {
            jsonArray.add(0, orderNumber);
        }
        jsonObject.put("orderNumber", jsonArray);
        mPresenter.getPayAccountMoney(jsonObject.toJSONString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //物理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (zeroOrderEntivity == null) {
                return false;
            }
            if (zeroOrderEntivity.getOrderType() != 3) {
                dialogShowMsg("您已下单成功，确认要稍后再支付？", 1, "确认");
            } else {
                getZeroOrderList();
            }
        }
        return true;
    }

    @Override
    public void inisenter() {
        pay_money_lay.setOnClickListener(this);
        wx_pay_lay.setOnClickListener(this);
        pay_bt_money_lay.setOnClickListener(this);
        alipay_pay_lay.setOnClickListener(this);
        pay_submit.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        // "Later" in the title bar leaves with payTypeResult 1, so MainActivity is told the order
        // is unpaid.
        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTypeResult = 1;
                getZeroOrderList();
            }
        });
    }

    /**
     * Common exit for every payment path. It returns early when Constant.isFastDoubleClick(500)
     * reports a repeat tap, so a double tap starts only one MainActivity.
     */
    private void getZeroOrderList() {
        if (Constant.isFastDoubleClick(500)) {
            return;
        }
        Intent intent = new Intent();
        if (zeroOrderEntivity != null) {
            // Sets the matching AppManager refresh flag and mType, 1 for whole and 2 otherwise, so
            // the right order list reloads. Without loaded order data it only shows a toast.
            if (zeroOrderEntivity.isWhole()) {
                AppManager.isWholeRefresh = true;
                intent.putExtra("mType", 1);
            } else {
                AppManager.isZeroRefresh = true;
                intent.putExtra("mType", 2);
            }
            intent.putExtra("payTypeResult", payTypeResult);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.showToast(this, "未获取到订单");
        }
    }

    @Override
    public void onClick(View view) {
        // The four option rows work like a radio group: each sets moneyType and marks its own
        // circle solid while resetting the other three.
        switch (view.getId()) {
            case R.id.pay_money_lay:
                moneyType = 1;
                pay_money_circle.setBackgroundResource(R.mipmap.pay_money_soild);
                pay_money_alipay.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_money_wx.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_bt_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
                break;
            case R.id.wx_pay_lay:
                moneyType = 2;
                pay_money_wx.setBackgroundResource(R.mipmap.pay_money_soild);
                pay_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_money_alipay.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_bt_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
                break;
            case R.id.pay_bt_money_lay:
                moneyType = 5;
                pay_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_money_alipay.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_money_wx.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_bt_money_circle.setBackgroundResource(R.mipmap.pay_money_soild);
                break;
            case R.id.alipay_pay_lay:
                moneyType = 4;
                pay_money_wx.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
                pay_money_alipay.setBackgroundResource(R.mipmap.pay_money_soild);
                pay_bt_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
                break;
            // Submit dispatches on moneyType. 2 and 4 go through the presenter and then an SDK, 3
            // simply leaves, and 1 and 5 go to getSubmit.
            case R.id.pay_submit:
                if (zeroOrderEntivity == null) {
                    return;
                }
                if (moneyType == 2 || moneyType == 4) {
                    JSONObject jsonObject = new JSONObject();
                    // The amount is computed by Constant.mul from the order total and 100.
                    jsonObject.put("amount", Constant.mul(zeroOrderEntivity.getTotalMoney(), 100));
                    JSONArray jsonArray = new JSONArray();
                    // Collects every order's number from the merged order list, so all orders are
                    // paid in one request.
                    for (int i = 0; i < zeroOrderEntivity.getOrderModelList().size(); i++) {
                        jsonArray.add(zeroOrderEntivity.getOrderModelList().get(i).getZeroLoadOrderNumber());
                    }
                    jsonObject.put("orderNumber", jsonArray);
                    jsonObject.put("orderType", "2");
                    // payType "1" marks WeChat and "2" marks Alipay; onPaySuccess later reads
                    // moneyType again to parse the reply.
                    if (moneyType == 2) {
                        jsonObject.put("payType", "1");
                    } else {
                        jsonObject.put("payType", "2");
                    }
                    mPresenter.getPayMoney(jsonObject.toJSONString());
                } else if (moneyType == 3) {
                    getZeroOrderList();
                } else {
                    getSubmit();
                }
                break;
            case R.id.btn_submit:
                if (Constant.isFastDoubleClick(500)) {
                    return;
                }
                // Opens the balance page in a web view, passing the user's token and authType as
                // query parameters.
                MineWebActivity.start(this, BaseStringConstant.MINE_MONEY_URL + "?token=" + userInfo.getToken() + "&authType=" + userInfo.getAuthType(), "我的余额", "");
                break;
        }
    }

    /**
     * Delivered on the main thread after a WeChat payment. Only mType 1 counts as paid. The
     * delayed message 2 reaches the handler's default branch, which navigates away half a second
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayResult(PayEntity payEntity) {
        if (payEntity.getmType() == 1) {
            payTypeResult = 2;
        } else {
            payTypeResult = 1;
        }
        handler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * Copies the seven signed fields prepared by onPaySuccess into a PayReq and sends it. A
     * missing key throws JSONException, which is printed, and nothing is sent.
     */
    public void getWXPay(org.json.JSONObject jsonObject, IWXAPI msgApi) {
        PayReq request = new PayReq();
        try {
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.packageValue = jsonObject.getString("package");
            request.sign = jsonObject.getString("sign");
            request.extData = "app data"; // optional
            ToastUtils.showToast(this, "支付中", 2000);
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for balance (1) and credit (5). Users without payment permission cannot pay themselves,
     * so their orders are submitted for finance approval.
     */
    private void getSubmit() {
        if (zeroOrderEntivity.getPayOrderPermission() == 1) {
            if (moneyType == 5) {
                // Funds are compared with the total. For example, with a total of 100 and 80
                // available, an error dialog appears and no password check is made.
                if (zeroOrderEntivity.getAvailableQuota() < zeroOrderEntivity.getTotalMoney()) {
                    dialogShowMsg("抱歉白条余额不足", 2);
                    return;
                }
            } else {
                if (zeroOrderEntivity.getAvailableBanlance() < zeroOrderEntivity.getTotalMoney()) {
                    dialogShowMsg("抱歉余额不足，请您联系贵司财务对企业账户余额进行充值！", 2);
                    return;
                }
            }
            // The presenter replies with onGetCheckPayPassWord or onGetCheckPayNoPassWord, which
            // lead to confirmation or to password setup.
            mPresenter.getCheckPayPassWord("");
        } else {
            // The finance request names its key orderNumbers, plural, unlike the orderNumber key
            // in the other requests.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < zeroOrderEntivity.getOrderModelList().size(); i++) {
                jsonArray.add(zeroOrderEntivity.getOrderModelList().get(i).getZeroLoadOrderNumber());
            }
            jsonObject.put("orderNumbers", jsonArray);
            mPresenter.getPayFinance(jsonObject.toJSONString());
        }
    }

    /**
     * Runs on the main thread, so the Alipay result, posted from a worker thread, can update state
     * and start an activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Alipay result only sets payTypeResult: status "9000" gives 2, anything else
            // gives 1. Both cases then leave the screen.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        payTypeResult = 2;
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        payTypeResult = 1;
                    }
                    getZeroOrderList();
                    break;
                }
                default:
                    getZeroOrderList();
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted back to the handler under SDK_PAY_FLAG.
     */
    private void getAlipayPay(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMoneyCompanyActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only dialogs of type 1 navigate on confirm: the back-key prompt and the finance-submitted
     * notice. The type-2 insufficient-funds dialog does nothing on confirm.
     */
    @Override
    public void dialogConfig() {
        if (getTypeDialog() == 1) {
            payTypeResult = 1;
            getZeroOrderList();
        }
    }

    @Override
    public void onGetPayFinance() {
        // Shown as dialog type 1, so confirming it leaves through dialogConfig with payTypeResult
        // 1.
        dialogShowMsg("申请提交成功！请联系财务通过云途货主APP-我的-零担账单，进行支付。", 1);
    }

    /**
     * data is the server's payment reply as JSON text. For Alipay only its "body" string is needed
     * as the order info for payV2.
     */
    @Override
    public void onPaySuccess(String data) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        if (moneyType == 4) {
            try {
                org.json.JSONObject jsonObject1 = new org.json.JSONObject(data);
                getAlipayPay(jsonObject1.getString("body"));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Renames the server's WeChat fields to the keys getWXPay reads, for example mch_id
            // becomes partnerid and prepay_id becomes prepayid.
            org.json.JSONObject jsonObject1;
            try {
                jsonObject1 = new org.json.JSONObject(data);
                jsonObject.put("appid", jsonObject1.get("appid"));
                jsonObject.put("partnerid", jsonObject1.get("mch_id"));
                jsonObject.put("prepayid", jsonObject1.get("prepay_id"));
                jsonObject.put("noncestr", jsonObject1.get("nonce_str"));
                jsonObject.put("timestamp", jsonObject1.getString("timestamp"));
                jsonObject.put("package", jsonObject1.getString("package"));
                jsonObject.put("sign", jsonObject1.get("sign"));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            getWXPay(jsonObject, api);
        }
    }

    /**
     * Response to the request made in initializeUI; a null result leaves the screen unconfigured
     * and most buttons inactive.
     */
    @Override
    public void onPayAccountSuccess(ZeroOrderEntivity zeroOrderEntivity) {
        this.zeroOrderEntivity = zeroOrderEntivity;
        if (zeroOrderEntivity != null) {
            init();
        }
    }

    private void init() {
        // Values from the order-creation screen take precedence over the server's total and order
        // list.
        if (zeroOrderCreateEntivity != null) {
            zeroOrderEntivity.setTotalMoney(zeroOrderCreateEntivity.getTotalMoney());
            zeroOrderEntivity.setOrderModelList(zeroOrderCreateEntivity.getOrderModelList());
            zeroOrderEntivity.setZeroOrder(zeroOrderCreateEntivity.isZeroOrder());
        }
        // From here on, orderType 1 means company payment and 3 means pay on arrival. Any other
        // value is shown as personal payment.
        zeroOrderEntivity.setOrderType(zeroOrderEntivity.getPayType());
        // When credit is allowed its row is shown with the remaining quota and preselected.
        // Otherwise balance is preselected and the credit row hidden.
        if (zeroOrderEntivity.getBankingPayPermission() == 1) {
            moneyType = 5;
            pay_bt_money_lay.setVisibility(View.VISIBLE);
            pay_bt_money.setText("剩余额度：" + zeroOrderEntivity.getAvailableQuota());
            pay_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
            pay_money_alipay.setBackgroundResource(R.mipmap.pay_money_circle);
            pay_money_wx.setBackgroundResource(R.mipmap.pay_money_circle);
            pay_bt_money_circle.setBackgroundResource(R.mipmap.pay_money_soild);
        } else {
            pay_money_circle.setBackgroundResource(R.mipmap.pay_money_soild);
            pay_money_alipay.setBackgroundResource(R.mipmap.pay_money_circle);
            pay_money_wx.setBackgroundResource(R.mipmap.pay_money_circle);
            pay_bt_money_circle.setBackgroundResource(R.mipmap.pay_money_circle);
            pay_bt_money_lay.setVisibility(View.GONE);
        }
        // Pay on arrival hides the balance option and description, shows 0.00 due, and turns
        // submit into "view order". moneyType 3 makes submit just navigate, and the early return
        // skips the title step below.
        if (zeroOrderEntivity.getOrderType() == 3) {
            pay_title.setText("支付金额");
            pay_title_content.setVisibility(View.GONE);
            pay_money_lay.setVisibility(View.GONE);
            pay_desc.setVisibility(View.GONE);
            pay_residue.setText("0.00");
            pay_arrive_desc.setVisibility(View.VISIBLE);
            pay_arrive_desc.setText("下单成功，因您选择了到付，故无需付款。");
            pay_submit.setText("查看订单");
            moneyType = 3;
            return;
        } else {
            // Sets the default again, because the constructor and intent value of moneyType may
            // differ from the selection shown.
            if (zeroOrderEntivity.getBankingPayPermission() == 1) {
                moneyType = 5;
            } else {
                moneyType = 1;
            }
            pay_money.setVisibility(View.VISIBLE);
            // The balance is formatted with at most two decimals and locale grouping, for example
            // 1234.567 shows as 1,234.57 and 1234.5 as 1,234.5. A zero or negative balance shows
            // 0.00.
            if (zeroOrderEntivity.getAvailableBanlance() > 0) {
                //保留两位小数
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMaximumFractionDigits(2);
                Double d = new Double(String.valueOf(zeroOrderEntivity.getAvailableBanlance()));
                pay_money.setText("可用余额：" + decimalFormat.format(d) + "元");
            } else {
                pay_money.setText("可用余额：0.00元");
            }
            pay_residue.setText(String.valueOf(zeroOrderEntivity.getTotalMoney()));
            // When payment permission is 1, submit says pay now, and recharge visibility follows
            // the recharge permission. Otherwise these views and the hint keep their layout
            // defaults.
            if (zeroOrderEntivity.getPayOrderPermission() == 1) {
                pay_submit.setText("立即支付");
                if (zeroOrderEntivity.getRechargePermission() == 1) {
                    btn_submit.setVisibility(View.VISIBLE);
                } else {
                    btn_submit.setVisibility(View.GONE);
                }
                // Company orders can be paid only from the account balance or by credit. Other
                // orders show WeChat and Alipay rows according to their own permission flags.
                if (zeroOrderEntivity.getOrderType() == 1) {
                    wx_pay_lay.setVisibility(View.GONE);
                    alipay_pay_lay.setVisibility(View.GONE);
                } else {
                    if (zeroOrderEntivity.getAliPayPermission() == 1) {
                        alipay_pay_lay.setVisibility(View.VISIBLE);
                    } else {
                        alipay_pay_lay.setVisibility(View.GONE);
                    }
                    if (zeroOrderEntivity.getWechatPayPermission() == 1) {
                        wx_pay_lay.setVisibility(View.VISIBLE);
                    } else {
                        wx_pay_lay.setVisibility(View.GONE);
                    }
                }
                // For authType 2 the recharge hint tells the user to ask their finance staff, with
                // separate wording for company and personal accounts.
                if (userInfo.getAuthType() == 2) {
                    if (zeroOrderEntivity.getOrderType() == 1) {
                        pay_desc.setText("注：如余额不足，请联系贵司财务通过【云途货主APP-我的-余额】根据指引对企业账户余额进行充值。公对公充值一般有10钟到2小时延迟，最好提前充值。");
                    } else {
                        pay_desc.setText("如余额不足，请联系贵司财务通过【云途货主APP-我的-余额】根据指引对个人账户余额进行充值。");
                    }
                } else {
                    pay_desc.setText("如余额不足，请前往【云途货主APP-我的-余额】根据指引进行充值。");
                }
            }
        }
        // Titles the screen as company or personal payment for every order type except pay on
        // arrival.
        if (zeroOrderEntivity.getOrderType() == 1) {
            pay_title.setText("企业支付");
        } else {
            pay_title.setText("个人支付");
        }
    }

    @Override
    public void onGetCheckPayPassWord(String password) {
        // Stores the chosen method in the order data so the confirmation screen knows whether to
        // debit balance or credit.
        zeroOrderEntivity.setMoneyType(moneyType);
        ConfigPayMoneyActicity.start(this, zeroOrderEntivity, 1, "");
    }

    @Override
    public void onGetCheckPayNoPassWord() {
        // No payment password is set yet, so the user is sent to set one, carrying the order data
        // along.
        PasswordSetActivity.start(this, 1, zeroOrderEntivity, "");
    }
}
