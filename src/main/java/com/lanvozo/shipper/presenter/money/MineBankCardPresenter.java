/*
 * Loads the shipper's bank card: getBank sends an empty parameter map to SHIPPER_MY_BANK, parses
 * the reply into MyBankEntity with fastjson and gives it to onGetBank while a view is attached.
 */
package com.lanvozo.shipper.presenter.money;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.money.MyBankEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.money.MineBankView;

import java.util.HashMap;

public class MineBankCardPresenter extends BasePresenter<MineBankView> {
    public void  getBank(){
        new HttpUtils(mContext, ApiUrl.SHIPPER_MY_BANK, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // Parsing happens before the view check, so it runs even if the view has gone.
                MyBankEntity bankEntity=JSON.parseObject(result,MyBankEntity.class);
                if(mView!=null){
                    ((MineBankView)mView).onGetBank(bankEntity);
                }
            }
        },new HashMap(),0);
    }
}
