/*
 * Shows a non-cancelable deposit notice whose confirm button stays disabled during a three-second
 * countdown started by show(). Inflating and wiring happen once in the constructor. show() starts
 * the shared CountDownTimer only when the dialog was not already visible, and detaching from the
 * window cancels and drops the timer so the next show builds a new one. Confirming dismisses the
 * dialog and records a flag in shared preferences.
 */
package com.lanvozo.shipper.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.util.SpUtil;

/**
 * 押金提示弹框
 */
public class DepositTipsDialog extends Dialog implements View.OnClickListener {
    //    确认按钮倒计时3s
    private long times = 3000;
    private View view;
    private Button  smartButton;
    private CountDownTimer timer;

    public DepositTipsDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        initView();
    }



    private int showTimes = 5;
    private TextView tvTimes;

    private void initView() {
        // With back-key and outside-touch cancel turned off, the confirm button is the only path
        // in this class that closes the dialog; the more link opens a page but leaves the dialog
        // open.
        setCancelable(false);
        view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_dialog_deposit_tips, null, false);

        smartButton = view.findViewById(R.id.confirm);
        tvTimes = view.findViewById(R.id.tv_times);
        tvTimes.setText("1:司机接单时需在"+showTimes+"分钟内支付押金，才算接单成功，以确保司机履约订单！");
        smartButton.setOnClickListener(view -> {
            dismiss();
            SpUtil.getSpData().edit()
                    .putBoolean("DepositTipsDialog_show", true).apply();
        });
        view.findViewById(R.id.TvMore)
                .setOnClickListener(view -> MineWebActivity.start(getContext(), BaseStringConstant.RDeposit_URL, "", ""));

        setContentView(view);
    }

    private void startTimeDown(long times) {
        if (timer == null) {
            timer = new CountDownTimer(times, 1000) {
                @Override
                public void onTick(long l) {
                    smartButton.setEnabled(false);
                    // Integer division truncates, so with l = 2999 the label reads "2S" rather
                    // than "3S".
                    int second = (int) (l / 1000);
                    smartButton.setText(second + "S");
                }

                @Override
                public void onFinish() {
                    smartButton.setEnabled(true);
                    smartButton.setText("确定");
                }
            };
        }
        timer.start();
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
            startTimeDown(times);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops later ticks from touching the button after the dialog has left the
        // window.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
