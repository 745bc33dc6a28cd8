/*
 * Submits bank card details and loads the user's profile for the add-card screen. getAddBank
 * forwards the raw reply string to the view, while getUserInfo sends an empty parameter map and
 * hands the view a parsed UserInfoBean.
 */
package com.lanvozo.shipper.presenter.money;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.money.AddBankView;

import java.util.HashMap;

/**
 * 提交数据
 */
public class AddBankPresenter extends BasePresenter<AddBankView> {

    //银行卡
    public void getAddBank(String bankMessage){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if(mView!=null){
                    ((AddBankView)mView).getAddBank(result);
                }
            }
        }, ApiUrl.BIND_BANK_CARD,bankMessage,0);
    }
    //获取个人信息
    public void getUserInfo(){
        // No entries are added; the map is only the parameter argument this HttpUtils constructor
        // takes.
        HashMap<String,String> map=new HashMap<>();
         new HttpUtils(mContext, ApiUrl.GET_USERINFO, new HttpModel() {
             @Override
             public void onResult(String result, String msg) {

                 // This stays null when the reply is empty, so onGetUserInfoSuccess can receive
                 // null; otherwise fastjson maps the JSON object onto UserInfoBean.
                 UserInfoBean userInfoBean=null;
                 if(!StringUtils.isEmpty(result)){
                     userInfoBean= JSON.parseObject(result,UserInfoBean.class);
                 }
                 if(mView!=null){
                     ((AddBankView)mView).onGetUserInfoSuccess(userInfoBean);
                 }
             }
         },map,1);
    }
}
