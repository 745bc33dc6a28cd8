/*
 * Feeds the withdrawal screen: it loads the bank card and the balance with empty parameter maps,
 * submits a withdrawal message and requests an SMS code. Parsed entities or raw reply strings go
 * to WithDrawView only while mView is non-null.
 */
package com.lanvozo.shipper.presenter.money;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.money.MyBankEntity;
import com.lanvozo.shipper.entity.money.PersonMoneyEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.money.WithDrawView;

import java.util.HashMap;

public class WithDrawPresenter extends BasePresenter<WithDrawView> {

    //获取银行卡
    public void getBank(){
        // This uses the same request and parsing as MineBankCardPresenter.getBank, reported
        // through this screen's onGetBank.
        new HttpUtils(mContext, ApiUrl.SHIPPER_MY_BANK, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                MyBankEntity bankEntity=JSON.parseObject(result,MyBankEntity.class);
                if(mView!=null){
                    ((WithDrawView)mView).onGetBank(bankEntity);
                }
            }
        },new HashMap<String, String>(),0);
    }

    //获取金额
    public void getMoney(){
        new HttpUtils(mContext, ApiUrl.SHIPPER_MY_MONEY, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                PersonMoneyEntity entity=JSON.parseObject(result,PersonMoneyEntity.class);
                if(mView!=null){
                    ((WithDrawView)mView).onGetMoney(entity);
                }
            }
        },new HashMap<String, String>(),0);
    }

    //提交数据
    public void getSubmitDraw(String message){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // The raw reply string is handed over unparsed, leaving its meaning to the view.
                if(mView!=null){
                    ((WithDrawView)mView).onGetDraw(result);
                }
            }
        },ApiUrl.SHIPPER_MY_DRAW,message,0);
    }

    //验证码
    public void getSmsCode(int type){
        // Unlike the other methods, the final HttpUtils argument comes from the caller's type
        // instead of a fixed 0 or 1, so the caller chooses it; the map stays empty.
        HashMap<String,String> map=new HashMap();
        new  HttpUtils(mContext, ApiUrl.SHIPPER_SEND_CODE, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {

                if(mView!=null){
                    ((WithDrawView)mView).onGetSmsCode(result);
                }
            }
        },map,type);
    }






}
