/*
 * Drives the payment-password screen through five independent requests: setting the password,
 * paying from balance, sending a setup SMS code, sending a change-password SMS code and changing
 * the password. Each one builds an HttpUtils with an endpoint, the caller's message string and a
 * final argument of 0. It then reports to PasswordSetView only while mView is set, and most
 * callbacks ignore the reply body.
 */
package com.lanvozo.shipper.presenter.money;

import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.money.PasswordSetView;

/**
 * 密码设置
 */
public class PasswordSetPresenter extends BasePresenter<PasswordSetView> {
    //设置密码
    public void getPayMoney(String messge){
        // This posts to SHIPPER_PAY_LIST and answers with onGetPayList.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((PasswordSetView)mView).onGetPayList();
                }
            }
        },ApiUrl.SHIPPER_PAY_LIST,messge,0);
    }

    //余额支付
    public void getPayMoneyYue(String message){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {

                if(mView!=null){
                    ((PasswordSetView)mView).onPaySuccess(result);
                }
            }
        },ApiUrl.GET_YUE_PAY,message,0){
            @Override
            public void onErrorMsg(String code, String msg) {
                // The inherited error handling runs first. Then msg is shown with ToastUtils and
                // the view is told through onFailed, so a failed payment reaches the user by two
                // paths.
                super.onErrorMsg(code, msg);
                ToastUtils.showToast(PasswordSetPresenter.this.mContext,msg,2000);
               if(mView!=null){
                   ((PasswordSetView)mView).onFailed();
               }
            }
        };
    }

    //发送验证码
    public void getPaySmsCode(String message){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // This shares onSendSmsCode with getUpdatePassWordSmsCode, so the view cannot tell
                // from the callback which code was sent.
                if(mView!=null){
                    ((PasswordSetView)mView).onSendSmsCode();
                }
            }
        },ApiUrl.SHIPPER_SEND_SMSCODE,message,0);
    }

    //修改密码验证码
    public void getUpdatePassWordSmsCode(String message){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((PasswordSetView)mView).onSendSmsCode();
                }
            }
        },ApiUrl.SHIPPER_UPDATE_PASSWORD_SMS_CODE,message,0);
    }

    //修改密码
    public void getUpdatePassWord(String message){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((PasswordSetView)mView).onUpdatePassWord();
                }
            }
        },ApiUrl.SHIPPER_UPDATE_PASSWORD,message,0);
    }
}
