/*
 * Displays the result of a withdrawal: start() packs a bank name and an amount into intent extras,
 * and initializeUI() reads them back under the same keys and shows them, while the know button
 * closes the screen. There is no presenter, and the views come from the ButterKnife-bound fields.
 */
package com.lanvozo.shipper.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;

/**
 * 提现结果
 */
public class DrawResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.know)
    TextView know;

    /**
     * These keys are shared by start() and initializeUI(); if the two sides disagree,
     * getStringExtra returns null and the TextView shows no text.
     */
    private static final String MONEY = "money";
    private static final String BANK_NAME = "bankName";
    private String moneyTxt;
    private String bankNameTxt;


    /**
     * Callers must pass text that is already formatted for display, since both values go into the
     * TextViews unchanged.
     */
    public static void start(Context context, String bankNameStr, String moneyStr) {
        Intent intent = new Intent();
        intent.putExtra(BANK_NAME, bankNameStr);
        intent.putExtra(MONEY, moneyStr);
        intent.setClass(context, DrawResultActivity.class);
        context.startActivity(intent);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_money;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void inisenter() {
        know.setOnClickListener(this);
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("结果详情");
        bankNameTxt = getIntent().getStringExtra(BANK_NAME);
        moneyTxt = getIntent().getStringExtra(MONEY);

        bankName.setText(bankNameTxt);
        money.setText(moneyTxt);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.know) {
            finish();
        }
    }
}
