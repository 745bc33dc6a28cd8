package com.lanvozo.shipper.activity.fragment.source;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog;
import com.lanvozo.shipper.presenter.NewsLengthSourcePresenter;
import com.lanvozo.shipper.util.ToastUtils;

/**
 * Goods of a whole-truck source: name and weight (both needed), volume, customer name and the
 * shipper's own order number. Confirm hands a new ThingsInfo to the callback.
 */
public class ThingsInfoSelectDialog extends TransparentBgBottomSheetDialog {

    public interface CallBack {
        void select(NewsLengthSourcePresenter.ThingsInfo thingsInfo);
    }

    private CallBack callBack;
    private NewsLengthSourcePresenter.ThingsInfo thingsInfo;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setThingsInfo(NewsLengthSourcePresenter.ThingsInfo thingsInfo) {
        this.thingsInfo = thingsInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_things_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText thingMsg = view.findViewById(R.id.et_thing_msg);
        EditText weight = view.findViewById(R.id.et_weight);
        EditText volume = view.findViewById(R.id.et_volume);
        EditText name = view.findViewById(R.id.et_customer_name);
        EditText innerOrderNumber = view.findViewById(R.id.et_inner_order_number);
        if (thingsInfo != null) {
            thingMsg.setText(thingsInfo.thingMsg);
            weight.setText(thingsInfo.weight);
            volume.setText(thingsInfo.volume);
            name.setText(thingsInfo.name);
            innerOrderNumber.setText(thingsInfo.innerOrderNumber);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (TextUtils.isEmpty(thingMsg.getText())) {
                ToastUtils.showToast(requireContext(), "请输入货物名称");
                return;
            }
            if (TextUtils.isEmpty(weight.getText())) {
                ToastUtils.showToast(requireContext(), "请输入货物重量");
                return;
            }
            NewsLengthSourcePresenter.ThingsInfo info = new NewsLengthSourcePresenter.ThingsInfo();
            info.thingMsg = thingMsg.getText().toString();
            info.weight = weight.getText().toString();
            info.volume = TextUtils.isEmpty(volume.getText()) ? null : volume.getText().toString();
            info.name = TextUtils.isEmpty(name.getText()) ? null : name.getText().toString();
            info.innerOrderNumber = TextUtils.isEmpty(innerOrderNumber.getText()) ? null : innerOrderNumber.getText().toString();
            dismiss();
            callBack.select(info);
        });
    }
}
