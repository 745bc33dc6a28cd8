/*
 * Loads a list of cars for a given time, removes a car and adds drivers, reporting each outcome to
 * the SelectDriverView. The only state, isFirst, changes the last HttpUtils argument of
 * getPreOrder between its first call and later calls on the same presenter. Removal and addition
 * report through the same view callback, onDeleteOrAddRipeCar.
 */
package com.lanvozo.shipper.presenter.driver;

import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.driver.SelectDriverEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.driver.SelectDriverView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectDriverPresenter extends BasePresenter<SelectDriverView> {
    /**
     * Starts false and is never reset, so it only separates the first getPreOrder call on this
     * instance from all later ones.
     */
    private boolean isFirst;
    public void getPreOrder(String time){
        // The flag is read before it is set, so the first call sends 0 and every later call sends
        // 1.
        int first = isFirst ? 1 : 0;
        isFirst = true;
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                List<SelectDriverEntity> list = null;
                if (!StringUtils.isEmpty(model)){
                    // The TypeToken keeps the element type SelectDriverEntity for Gson; an empty
                    // body leaves list null and the view gets null.
                    list = new Gson().fromJson(model, new TypeToken<List<SelectDriverEntity>>() {}.getType());
                }
                if (mView != null){
                    mView.onGetCarListSuccess(list);
                }
            }
        },ApiUrl.GET_CAR_LIST,time,first);
    }

    public void getDeleteRipeCar(String car){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                if (mView != null){
                    // The view gets the status code, not the response body.
                    mView.onDeleteOrAddRipeCar(code);
                }
            }
        },ApiUrl.GET_DELETE_RIPE_CAR,car,0);
    }
    public void add(String driverIds){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                if (mView != null){
                    // A fixed success text goes to the view whatever code or body comes back.
                    mView.onDeleteOrAddRipeCar("添加成功");
                }
            }
        },ApiUrl.GET_ADD_DRIVER_CAR,driverIds,0);
    }
}
