/*
 * Shows the user's saved bank card and reloads it from the presenter on every onResume. Returning
 * from AddBankActivity therefore shows the updated card. Both the button and the card row open
 * AddBankActivity with the card code from the last load.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.money.MyBankEntity;
import com.lanvozo.shipper.presenter.money.MineBankCardPresenter;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.money.MineBankView;

public class MineBankCardActivity extends BaseActivity<MineBankCardPresenter> implements MineBankView, View.OnClickListener {
    @BindView(R.id.image_bank)
    ImageView image_bank;//银行图标
    @BindView(R.id.txt_bank_name)
    TextView txt_bank_name;//银行名称
    @BindView(R.id.txt_bank_card)
    TextView txt_bank_card;//银行卡号
    @BindView(R.id.btn_bank)
    Button btn_bank;
    @BindView(R.id.bank_lay)
    LinearLayout bank_lay;
    /**
     * Stays empty until the first onGetBank with a non-null entity; it is passed to
     * AddBankActivity.
     */
    private String bankCode = "";

    @Override
    public void inisenter() {
        btn_bank.setOnClickListener(this);
        bank_lay.setOnClickListener(this);
    }

    @Override
    protected MineBankCardPresenter getPresenter() {
        return new MineBankCardPresenter();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("我的银行卡");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bank;
    }

    /**
     * Loading here instead of in initializeUI refreshes the card each time the screen comes back
     * to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBank();
    }

    @Override
    public void onGetBank(MyBankEntity bankEntity) {
        if (bankEntity != null) {
            // With an empty code the card row is hidden and the button reads "添加银行卡". Otherwise
            // the row is shown and the button reads "修改银行卡".
            bankCode = bankEntity.getBankCardCode();
            if (StringUtils.isEmpty(bankEntity.getBankCardCode())) {
                bank_lay.setVisibility(View.GONE);
                btn_bank.setText("添加银行卡");
            } else {
                bank_lay.setVisibility(View.VISIBLE);
                btn_bank.setText("修改银行卡");
            }
            GlideUtils.loadCircleImage(this, image_bank, bankEntity.getBankLogo());
            txt_bank_name.setText(StringUtils.isEmpty(bankEntity.getBankName()) ? "" : bankEntity.getBankName());
            // Only the last four characters are shown, so "6222001234" displays as "1234".
            String code = StringUtils.isEmpty(bankEntity.getBankCardCode()) ? "" : bankEntity.getBankCardCode().substring(bankEntity.getBankCardCode().length() - 4);
            txt_bank_card.setText("" + code);
        } else {
            // A null entity hides the card row but leaves bankCode and the button text as they
            // were.
            bank_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bank:
            // Both ids fall through to the same start call.
            case R.id.bank_lay:
                AddBankActivity.start(this, bankCode);
                break;
        }
    }
}
