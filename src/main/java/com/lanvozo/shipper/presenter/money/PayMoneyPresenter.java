/*
 * Supports the payment screen with four requests: loading the pay list, paying an order, reading
 * the order's amount and checking the payment password. The password check is decided by which
 * callback fires, not by the reply content: a result goes to onGetCheckPayPassWord and any error
 * goes to onGetCheckPayNoPassWord.
 */
package com.lanvozo.shipper.presenter.money;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.ZeroOrderEntivity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.money.PayMoneyView;

public class PayMoneyPresenter extends BasePresenter<PayMoneyView> {

    //获取支付列表
    public void getPayFinance(String message){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // The reply body is dropped, and the view gets only the signal that GET_PAY_ALL
                // answered.
                if(mView!=null){
                    ((PayMoneyView)mView).onGetPayFinance();
                }
            }
        },ApiUrl.GET_PAY_ALL,message,0);
    }

    //支付
    public void getPayMoney(String orderId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((PayMoneyView)mView).onPaySuccess(result);
                }
            }
        },ApiUrl.SHIPPER_PAY_MONEY,orderId,0);
    }

    //获取订单信息
    public void getPayAccountMoney(String orderId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // The reply is parsed without an emptiness check before the view check, so
                // onPayAccountSuccess receives whatever fastjson returns.
                ZeroOrderEntivity entivity= JSON.parseObject(result,ZeroOrderEntivity.class);
                if(mView!=null){
                    ((PayMoneyView)mView).onPayAccountSuccess(entivity);
                }
            }
        },ApiUrl.SHIPPER_ACCOUNT_MONEY,orderId,0);
    }

    //查询支付密码设置
    public void getCheckPayPassWord(String orderId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {

                if(mView!=null){
                    ((PayMoneyView)mView).onGetCheckPayPassWord(result);
                }
            }
        },ApiUrl.GET_CHECK_PASSWORD,orderId,0){
            @Override
            public void onErrorMsg(String code, String msg) {
                // Every error code maps to the no-password callback after the inherited handling,
                // because code is not inspected.
                super.onErrorMsg(code, msg);
                if(mView!=null){
                    ((PayMoneyView)mView).onGetCheckPayNoPassWord();
                }
            }
        };
    }

}
