/*
 * Screen for binding a bank card to the user. It pre-fills the card-number field from the launch
 * extra and asks the presenter for the user's name, phone and ID number, which come back through
 * onGetUserInfoSuccess. The camera icon requests permissions and opens BankCameraActivity in
 * bank-card mode; a recognised number returns as an OnReadCardEvent and is written into the field.
 * Submit strips spaces from the number, wraps it in JSON under "bankCardCode" and hands it to the
 * presenter; getAddBank then shows a success toast and closes the screen.
 */
package com.lanvozo.shipper.activity.money;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.BankCardEditText;
import com.lanvozo.shipper.entity.money.OnReadCardEvent;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.presenter.money.AddBankPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.money.AddBankView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBankActivity extends BaseActivity<AddBankPresenter> implements View.OnClickListener, AddBankView {

    /**
     * Intent extra key that start() fills and initializeUI reads to pre-fill the card number.
     */
    public static final String BANK_CODE = "bankCode";

    @BindView(R.id.img_read_bank)
    ImageView img_read_bank;
    @BindView(R.id.edit_bank_number)
    BankCardEditText edit_bank_number;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.id_card)
    TextView id_card;
    
    
    /**
     * Card number passed in at launch; it may be null when the caller passed none.
     */
    private String bankCode;

    @Override
    protected AddBankPresenter getPresenter() {
        return new AddBankPresenter();
    }

    @Override
    public void inisenter() {
        img_read_bank.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    /**
     * Stores the optional card number under BANK_CODE and opens this screen from the given
     * context.
     */
    public static void start(Context context, String bankCode) {
        Intent i = new Intent();
        i.putExtra(BANK_CODE, bankCode);
        i.setClass(context, AddBankActivity.class);
        context.startActivity(i);
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("绑定银行卡");
        bankCode = getIntent().getStringExtra(BANK_CODE);
        // When StringUtils.isEmpty judges the extra empty, the field is set to an empty string
        // rather than to null.
        edit_bank_number.setText(StringUtils.isEmpty(bankCode) ? "" : bankCode);
        // The result arrives asynchronously through onGetUserInfoSuccess, which fills the name,
        // phone and ID fields.
        mPresenter.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_read_bank:
                RxPermissions rxPermissions = new RxPermissions(AddBankActivity.this);
                // RxPermissions emits one Boolean for the whole request, and it is true only when
                // both storage and camera are granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // TYPE_BANK_CARD goes in as the request code, which
                                    // BankCameraActivity stores and reads back as its mode. The
                                    // number comes back over EventBus, not through an activity
                                    // result.
                                    BankCameraActivity.start(AddBankActivity.this, BankCameraActivity.TYPE_BANK_CARD);
                                } else {
                                    Toast.makeText(AddBankActivity.this, "相机权限被拒绝，请打开相应权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.btn_submit:
                // A repeat tap within 500 ms, as judged by Constant.isFastDoubleClick, is dropped
                // so the bind request is not sent twice.
                if (Constant.isFastDoubleClick(500)) {
                    return;
                }
                // The text is checked for null or empty first, so toString() is only reached on
                // non-null text.
                if (TextUtils.isEmpty(edit_bank_number.getText()) ||
                        StringUtils.isEmpty(edit_bank_number.getText().toString())) {
                    ToastUtils.showToast(this, "请输入银行卡号", 2000);
                    return;
                }
                JSONObject jb = new JSONObject();
                // The field may show the number in spaced groups; all spaces are removed, so "1234
                // 5678" is sent as "12345678".
                jb.put("bankCardCode", edit_bank_number.getText().toString().replace(" ", ""));
                mPresenter.getAddBank(jb.toJSONString());
                break;
        }
    }


    /**
     * MAIN thread mode lets setText run safely even when the event is posted from a background
     * callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankReadEvent(OnReadCardEvent event) {
        if (event == null) {
            return;
        }
        // An event without a number leaves whatever the user already typed untouched.
        if (!StringUtils.isEmpty(event.getBankCardNum())) {
            edit_bank_number.setText(event.getBankCardNum());
        }
    }

    @Override
    public void getAddBank(String msg) {
        ToastUtils.showToast(this, "添加银行卡成功", 2000);
        finish();
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {
        // A null bean leaves the fields unchanged. Each missing value is shown as empty text
        // instead of null.
        if (userInfoBean != null) {
            txt_name.setText(StringUtils.isEmpty(userInfoBean.getRealname()) ? "" : userInfoBean.getRealname());
            phone.setText(StringUtils.isEmpty(userInfoBean.getPhone()) ? "" : userInfoBean.getPhone());
            id_card.setText(StringUtils.isEmpty(userInfoBean.getIdCode()) ? "" : userInfoBean.getIdCode());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_add;
    }
}
