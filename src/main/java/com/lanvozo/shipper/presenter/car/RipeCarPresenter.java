/*
 * Loads a driver's detail and adds a ripe car for a RipeCarView, like the detail presenter but
 * passing the raw result and the error code through to the view.
 */
package com.lanvozo.shipper.presenter.car;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.DriverDetailEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.car.RipeCarView;

/**
 * 熟车
 */
public class RipeCarPresenter extends BasePresenter<RipeCarView> {

  /**
   * 获取司机详情信息
   */
  public void getRipeCarDetail(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        if (!StringUtils.isEmpty(result)) {
          DriverDetailEntity detailEntities = JSON.parseObject(result, DriverDetailEntity.class);
          if (mView != null)
            mView.onGetDriverDetail(detailEntities);
        }
      }
    }, ApiUrl.GET_DRIVER_DETAIL, param, 1) {
      // This override does not call super, so the base error handling is replaced and the view
      // receives both the message and the code.
      @Override
      public void onErrorMsg(String C, String M) {
        if (mView != null)
          mView.onError(M, C);
      }
    };
  }

  /**
   * 添加熟车
   */
  public void getAddRipeCar(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        // The raw result string is passed on unparsed, even when it is empty.
        if (mView != null)
          mView.onGetRipeAddCar(result);
      }
    }, ApiUrl.GET_ADD_RIPE_CAR, param, 0);
  }

}
