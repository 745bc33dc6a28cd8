/*
 * Loads the withdrawal history: getDrawRecordList sends drawId to GET_DRAW_LIST with final
 * argument 1 and gives WithDrawRecordView a list parsed with fastjson.
 */
package com.lanvozo.shipper.presenter.money;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.money.DrawListEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.money.WithDrawRecordView;

import java.util.List;

public class WithDrawRecordPresenter extends BasePresenter<WithDrawRecordView> {
    public void getDrawRecordList(String drawId){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {

                // An empty reply leaves the list null instead of empty, so onGetDrawList must
                // accept null. Otherwise each element of the JSON array becomes one
                // DrawListEntity.
                List<DrawListEntity> drawListEntities=null;
                if(!StringUtils.isEmpty(result)){
                    drawListEntities= JSON.parseArray(result,DrawListEntity.class);
                }
                if(mView!=null){
                    ((WithDrawRecordView)mView).onGetDrawList(drawListEntities);
                }
            }
        },ApiUrl.GET_DRAW_LIST,drawId,1);
    }
}
