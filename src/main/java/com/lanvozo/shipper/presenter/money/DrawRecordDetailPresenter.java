/*
 * Fetches one withdrawal record's details from SHIPPERDRAW_DETAIL in two ways: with a caller-built
 * parameter map and final argument 0, or with a single withdrawal id string and final argument 1.
 * Both parse the reply with fastjson into DrawDetailEntity and pass it to onDrawDetail.
 */
package com.lanvozo.shipper.presenter.money;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.money.DrawDetailEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.money.DrawRecordDetailView;

import java.util.HashMap;

public class DrawRecordDetailPresenter extends BasePresenter<DrawRecordDetailView> {
    public void geDrawDetail(HashMap<String,String> map){
        new HttpUtils(mContext, ApiUrl.SHIPPERDRAW_DETAIL, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // The reply is parsed without an emptiness check, so the view gets whatever
                // fastjson returns for it.
                DrawDetailEntity detailEntity= JSON.parseObject(result,DrawDetailEntity.class);
                if(mView!=null){
                    ((DrawRecordDetailView)mView).onDrawDetail(detailEntity);
                }
            }
        },map,0);
    }

    public void geDrawDetail(String withDrawId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                DrawDetailEntity detailEntity= JSON.parseObject(result,DrawDetailEntity.class);
                if(mView!=null){
                    ((DrawRecordDetailView)mView).onDrawDetail(detailEntity);
                }
            }
        },ApiUrl.SHIPPERDRAW_DETAIL,withDrawId,1);
    }
}
