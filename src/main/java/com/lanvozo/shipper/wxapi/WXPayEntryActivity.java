/*
 * Receives WeChat Pay results for the app. initializeUI builds the SDK API object from the app ID
 * and hands it the launching Intent, and onNewIntent does the same for Intents sent to a running
 * instance. The SDK answers through onResp, which shows a toast, finishes the activity and posts a
 * PayEntity on the default EventBus: type 1 when errCode is 0, type 0 otherwise.
 */
package com.lanvozo.shipper.wxapi;

import android.content.Intent;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.PayEntity;
import com.lanvozo.shipper.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "SEMAIl_WXPAY";

    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return -1;
    }


    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initializeUI() {
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new Intent so that later getIntent() calls see it; this relies on api having
        // been created in initializeUI.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        PayEntity payEntity=new PayEntity();
        // Only 0 counts as paid; cancellations and errors both take the else branch and post type
        // 0.
        if (resp.errCode == 0) {
            ToastUtils.showToast(WXPayEntryActivity.this, "支付成功", 2000);

            finish();
            payEntity.setmType(1);
            EventBus.getDefault().post(payEntity);
        } else {
            payEntity.setmType(0);
            finish();
            EventBus.getDefault().post(payEntity);
            ToastUtils.showToast(WXPayEntryActivity.this, "支付失败", 2000);
        }
    }

}
