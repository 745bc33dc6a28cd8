/*
 * Shows the confirmation screen after an order is placed, filling one shared layout differently
 * per order type and then sending the user on. Callers launch it through one of the two start
 * overloads, which pack the amount, type code and order number into the intent. initializeData
 * reads those extras back, together with the saved shipper profile, to choose which labels and
 * sections appear. The type code and profile stay in fields so that onClick can later pick the
 * matching destination. Back presses, the title bar back arrow and the back-to-main link all call
 * AppExit's exit rather than finish.
 */
package com.lanvozo.shipper.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.mine.AccountActivity;
import com.lanvozo.shipper.base.AppExit;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.dorrenor.view.PxLinearLayout;

import java.math.BigDecimal;
import java.util.Calendar;

public class OrderSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_main)
    TextView back_main;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.th_hint_money)
    TextView th_hint_money;

    @BindView(R.id.orderNumber)
    TextView orderNumberTxt;
    @BindView(R.id.carType)
    TextView carType;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.order_dec)
    TextView order_dec;
    @BindView(R.id.money_desc)
    TextView money_desc;
    @BindView(R.id.pay_account)
    TextView pay_account;
    @BindView(R.id.contact_money)
    TextView contact_money;
    @BindView(R.id.look_order)
    TextView look_order;
    @BindView(R.id.money_lay)
    PxLinearLayout money_lay;
    @BindView(R.id.order_lay)
    PxLinearLayout order_lay;

    /**
     * Order type code from the "type" extra, default 0. A value of 4 selects the flow that reads
     * orderNum and the profile; any other value uses IsWhole and isMoney, and onClick branches on
     * it the same way.
     */
    private int mType;
    /**
     * Only read outside type 4, defaulting to true when the extra is absent, which picks the
     * long-distance service label over the same-city one.
     */
    private boolean isWhole;
    private String moneySum;
    /**
     * Order count from the type-4 launch, default 1. Exactly 1 shows the order number and service
     * type; any other count hides order_lay.
     */
    private int orderNum;
    private String orderNumber;
    /**
     * Amount from the first overload, default 0. Above 0 it is what the money view shows outside
     * type 4, while 0 or less hides money_lay for every non-4 type.
     */
    private double isMoney;

    /**
     * The type-4 branches and btn_submit's type-4 handling call getAuthType and isAccount on this,
     * so that flow needs a stored shipper bean.
     */
    private UserInfoBean userInfo;
    private SharedPreferencesUtils sharedPreferencesUtils;


    /**
     * Sends a numeric amount and a whole-vehicle flag but no orderNum, so a type-4 launch through
     * here reads the default count of 1.
     */
    public static void start(Context context,
                             String money,
                             int mType,
                             boolean isWhole,
                             double isMoney,
                             String orderNumber) {

        Intent intent = new Intent();
        intent.putExtra("money", money);
        intent.putExtra("type", mType);
        intent.putExtra("isMoney", isMoney);
        // The key is "IsWhole" with a capital I, and initializeData must read the same spelling.
        intent.putExtra("IsWhole", isWhole);
        intent.putExtra("orderNumber", orderNumber);
        intent.setClass(context, OrderSuccessActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends orderNum but neither IsWhole nor isMoney, so a non-4 type launched this way falls back
     * to isWhole true and isMoney 0 and lands in the no-amount branch.
     */
    public static void start(Context context,
                             String money, int type,int orderNum,String orderNumber) {

        Intent intent = new Intent();
        intent.putExtra("money", money);
        intent.putExtra("type", type);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderNumber", orderNumber);
        intent.setClass(context, OrderSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initializeData() {
        topTitleView.setTitleTxt("下单成功");

        mType = getIntent().getIntExtra("type", 0);
        // Builds an HH:mm string by hand from the device clock, zero-padding each part: 9:05
        // becomes "09:05" and 14:30 stays "14:30". It is only displayed when isMoney is above 0.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String timeText;
        if (hour < 10) {
            timeText = "0" + hour + ":";
        } else {
            timeText = hour + ":";
        }
        if (minute < 10) {
            timeText += "0" + minute;
        } else {
            timeText += minute;
        }

        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");

        if (mType == 4){
            moneySum = getIntent().getStringExtra("money");
            // The money extra must parse as a decimal, or BigDecimal throws NumberFormatException
            // (NullPointerException when the extra is absent). It is rounded half-up to two
            // places, so "12.345" becomes 12.35, while "10" becomes 10.00, whose double prints as
            // "10.0".
            BigDecimal multiply2Bb = new BigDecimal(moneySum).setScale(2, BigDecimal.ROUND_HALF_UP);
            // This local double shadows the field, so the field keeps the raw string and every
            // setText below shows the rounded value.
            double moneySum = multiply2Bb.doubleValue();

            money_desc.setText("请联系财务30min内支付提货费，否则视为订单无效");
            // The text set above stays hidden, because no branch below makes money_desc visible
            // again.
            money_desc.setVisibility(View.GONE);
            orderNum = getIntent().getIntExtra("orderNum",1);
            orderNumber = getIntent().getStringExtra("orderNumber");
            // Auth type 1 and auth type 2 with an account get the same layout: amount, hint, the
            // re-order link and the view-orders button. Any other auth type changes nothing here
            // beyond hiding money_desc.
            if (userInfo.getAuthType() == 1){
              if (orderNum == 1){
                  order_dec.setVisibility(View.GONE);
                  money.setText(String.valueOf(moneySum));
                  orderNumberTxt.setText("订单号：      " + orderNumber);
                  pay_account.setVisibility(View.VISIBLE);
                  pay_account.setText("再来一单");
                  btn_submit.setText("查看订单");
                  money_desc.setVisibility(View.GONE);
                  th_hint_money.setVisibility(View.VISIBLE);
                  carType.setText("服务类型：   零担直达无忧");
              }else {
                  order_lay.setVisibility(View.GONE);
                  order_dec.setVisibility(View.GONE);
                  money_desc.setVisibility(View.GONE);
                  money.setText(String.valueOf(moneySum));
                  pay_account.setText("再来一单");
                  th_hint_money.setVisibility(View.VISIBLE);
                  btn_submit.setText("查看订单");
              }
            }else if (userInfo.getAuthType() == 2){
                if (userInfo.isAccount()){
                    if (orderNum == 1 ){
                        order_dec.setVisibility(View.GONE);
                        money.setText(String.valueOf(moneySum));
                        orderNumberTxt.setText("订单号：      " + orderNumber);
                        pay_account.setVisibility(View.VISIBLE);
                        pay_account.setText("再来一单");
                        btn_submit.setText("查看订单");
                        th_hint_money.setVisibility(View.VISIBLE);
                        carType.setText("服务类型：   零担直达无忧");
                    }else {
                        order_lay.setVisibility(View.GONE);
                        order_dec.setVisibility(View.GONE);
                        money_desc.setVisibility(View.GONE);
                        money.setText(String.valueOf(moneySum));
                        th_hint_money.setVisibility(View.VISIBLE);
                        pay_account.setText("再来一单");
                        btn_submit.setText("查看订单");
                    }
                }else {
                    if (orderNum==1){
                        orderNumberTxt.setText("订单号：      " + orderNumber);
                        pay_account.setVisibility(View.GONE);
                        pay_account.setText("再来一单");
                        carType.setText("服务类型：   零担直达无忧");
                        money.setText(String.valueOf(moneySum));
                        th_hint_money.setVisibility(View.GONE);
                    }else {
                        order_lay.setVisibility(View.GONE);
                        money.setText(String.valueOf(moneySum));
                        th_hint_money.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            isWhole = getIntent().getBooleanExtra("IsWhole", true);
            moneySum = getIntent().getStringExtra("money");
            orderNumber = getIntent().getStringExtra("orderNumber");
            isMoney = getIntent().getDoubleExtra("isMoney", 0);
            // A positive isMoney shows that amount, the current time and the order number. The
            // money string extra is not displayed in this branch.
            if (isMoney > 0) {
                money.setText(String.valueOf(isMoney));
                time.setText(timeText);
                orderNumberTxt.setText("订单号：      " + orderNumber);
                // Type 1 still sets the service label from isWhole but then hides it, along with
                // the order number and order_lay, leaving the amount and time. Every other type
                // shows the long-distance grab label whatever isWhole is.
                if (mType == 1) {
                    if (isWhole) {
                        carType.setText("服务类型：   长途整车专车");
                    } else {
                        carType.setText("服务类型：   同城货运专车");
                    }
                    carType.setVisibility(View.GONE);
                    order_lay.setVisibility(View.GONE);
                    orderNumberTxt.setVisibility(View.GONE);
                } else {
                    carType.setText("服务类型：   长途整车抢单");
                }
            } else {
                // Without an amount the money section is hidden for every type. Type 1 also hides
                // the order details. Type 2 labels the order as open for drivers to grab, and any
                // other value labels it as an assignment, both with a waiting-for-driver note.
                if (mType == 1) {
                    if (isWhole) {
                        carType.setText("服务类型：   长途整车专车");
                    } else {
                        carType.setText("服务类型：   同城货运专车");
                    }
                    carType.setVisibility(View.GONE);
                    orderNumberTxt.setVisibility(View.GONE);
                    order_lay.setVisibility(View.GONE);
                    money_lay.setVisibility(View.GONE);
                } else if (mType == 2) {
                    if (isWhole) {
                        carType.setText("服务类型：   长途整车抢单");
                    } else {
                        carType.setText("服务类型：   同城货运抢单");
                    }
                    order_dec.setText("请等待司机接单。");
                    orderNumberTxt.setText("订单号：      " + orderNumber);
                    money_lay.setVisibility(View.GONE);
                    money_desc.setVisibility(View.GONE);
                    pay_account.setVisibility(View.GONE);
                    contact_money.setVisibility(View.GONE);
                } else {
                    if (isWhole) {
                        carType.setText("服务类型：   长途整车指派");
                    } else {
                        carType.setText("服务类型：   同城货运指派");
                    }
                    order_dec.setText("请等待司机接单。");
                    orderNumberTxt.setText("订单号：      " + orderNumber);
                    money_lay.setVisibility(View.GONE);
                    money_desc.setVisibility(View.GONE);
                    pay_account.setVisibility(View.GONE);
                    contact_money.setVisibility(View.GONE);
                }

            }
        }


    }

    @Override
    public void inisenter() {
        // All four views share this activity as their listener; onClick tells them apart by view
        // id.
        btn_submit.setOnClickListener(this);
        back_main.setOnClickListener(this);
        look_order.setOnClickListener(this);
        pay_account.setOnClickListener(this);
        // The title bar back arrow exits through AppExit, just as the hardware back key does.
        super.topTitleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppExit.getInstance().exit();
            }
        });

    }

    /**
     * 重写物理返回键的方法
     * 实现系统监听按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key, without calling super, marks all key-down events as
        // handled here; only back triggers the exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出应用信息
            AppExit.getInstance().exit();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 199 with RESULT_OK passes success back to this screen's own caller and
        // closes it.
        if (resultCode == RESULT_OK && requestCode == 199) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_main:
                AppExit.getInstance().exit();
                break;
            case R.id.btn_submit:
                // In type 4, auth type 1 or any profile with an account goes to MainActivity with
                // mType 2 and isZeroRefresh set, and any other profile exits. Non-4 types just
                // finish this screen.
                if (mType == 4){
                    if (userInfo.getAuthType() == 1){
                        AppManager.isZeroRefresh = true;
                        Intent intent = new Intent();
                        intent.putExtra("mType",2);
                        intent.setClass(this,MainActivity.class);
                        startActivity(intent);
                    }else {
                        if (userInfo.isAccount()) {
                        AppManager.isZeroRefresh = true;
                        Intent intent = new Intent();
                        intent.putExtra("mType",2);
                        intent.setClass(this,MainActivity.class);
                        startActivity(intent);

                        }else {
                            AppExit.getInstance().exit();
                        }
                    }
                }else {
                    finish();
                }
                break;
            case R.id.look_order:
                // Type 4 opens MainActivity with mType 2 and sets isZeroRefresh; every other type
                // uses mType 1 and sets isWholeRefresh.
                if (mType == 4) {
                    AppManager.isZeroRefresh = true;
                    Intent intent = new Intent();
                    intent.putExtra("mType",2);
                    intent.setClass(this,MainActivity.class);
                    startActivity(intent);
                } else {
                    AppManager.isWholeRefresh = true;
                    Intent intent = new Intent();
                    intent.putExtra("mType",1);
                    intent.setClass(this,MainActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.pay_account:
                // In type 4 this view carries the re-order label yet calls AppExit's exit; other
                // types open AccountActivity.
                if (mType == 4){
                    AppExit.getInstance().exit();
                }else {
                    goActivity(this, AccountActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_success;
    }
}
