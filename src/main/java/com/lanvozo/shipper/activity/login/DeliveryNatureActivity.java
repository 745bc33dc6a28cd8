package com.lanvozo.shipper.activity.login;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.auth.AuthSplashActivity;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.ListByCodeEntity;
import com.lanvozo.shipper.presenter.vm.DeliveryNatureVM;
import com.lanvozo.shipper.util.ToastUtils;

/**
 * Choice of the delivery nature (发货性质) among the dictionary entries the server lists. After
 * registration (an authUploadMessageEntity extra) it goes on to certification; otherwise it
 * just closes.
 */
public class DeliveryNatureActivity extends BaseActivity {

    private DeliveryNatureVM vm;
    private RadioGroup group;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_nature;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initializeData() {
        topTitleView.setTitleTxt("发货性质");
        group = findViewById(R.id.delivery_nature_group);
        vm = new ViewModelProvider(this).get(DeliveryNatureVM.class);
        vm.getDeliveryNature().observe(this, data -> data.handWithToast(list -> {
            group.removeAllViews();
            for (ListByCodeEntity entity : list) {
                RadioButton button = new RadioButton(this);
                button.setId(group.getChildCount() + 1);
                button.setText(entity.getText());
                group.addView(button);
            }
            return null;
        }));
        Button submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        int checked = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        if (checked < 0) {
            ToastUtils.showToast(this, "请选择发货性质", 2000);
            return;
        }
        vm.updateDeliveryNature(checked).observe(this, data -> data.handWithToast(result -> {
            AuthUploadMessageEntity entity =
                    (AuthUploadMessageEntity) getIntent().getSerializableExtra("authUploadMessageEntity");
            if (entity != null) {
                AuthSplashActivity.start(this, entity);
            }
            finish();
            return null;
        }));
    }
}
