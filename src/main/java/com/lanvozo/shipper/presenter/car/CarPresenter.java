/*
 * Sends car-related requests for a CarView: a driver location push, the nearby car list, and the
 * province, car length and car type lists. Each method builds an HttpUtils with an HttpModel
 * callback, an ApiUrl endpoint and a parameter. The callback parses the JSON result with fastjson
 * and hands the typed list to the matching view method. Every view call first checks mView for
 * null, so a response that arrives when no view is set is dropped.
 */
package com.lanvozo.shipper.presenter.car;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.CarLengthEntity;
import com.lanvozo.shipper.entity.NearCarEntity;
import com.lanvozo.shipper.entity.car.CitySelectEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.car.CarView;

import java.util.List;
import java.util.Map;

public class CarPresenter extends BasePresenter<CarView> {

  /**
   * 实时定位一下司机手机
   */
  public void getLocation(Map<String, String> map) {
    // The result of the location push is ignored; only the request is sent.
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String C) {
      }
    }, ApiUrl.SEND_LOCAL, map, 1);
  }


  /**
   * 获取附近车辆信息
   */
  public void getNearCarList(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        // An empty result is reported through onError with the message instead of as an empty
        // list.
        if (!StringUtils.isEmpty(result)) {
          List<NearCarEntity> nearCarEntities = JSON.parseArray(result, NearCarEntity.class);
          if (mView != null)
            mView.onCarSourceList(nearCarEntities);
        } else {
          if (mView != null)
            mView.onError(M);
        }
      }
    }, ApiUrl.GET_NEAR_CAR, param, 1) {
      // Error replies run the base handling in super first and then reach the view, so the view
      // sees both empty results and request errors through onError.
      @Override
      public void onErrorMsg(String C, String M) {
        super.onErrorMsg(C, M);
        if (mView != null)
          mView.onError(M);
      }
    };
  }

  /**
   * 获取省市
   */
  public void getAllProvince(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        if (!StringUtils.isEmpty(result)) {
          List<CitySelectEntity> citySelectEntities = JSON.parseArray(result, CitySelectEntity.class);
          if (mView != null)
            mView.onAllProvince(citySelectEntities);
        }
      }
    }, ApiUrl.GET_ALL_PROVINCE, param, 0);
  }

  /**
   * 获取车长
   */
  public void getCarLength(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        if (!StringUtils.isEmpty(result)) {
          List<CarLengthEntity> citySelectEntities = JSON.parseArray(result, CarLengthEntity.class);
          if (mView != null)
            mView.onCarLength(citySelectEntities);
        }
      }
    }, ApiUrl.GET_CAR_LENGTH, param, 0);
  }

  /**
   * 获取车型
   */
  public void getCarType(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        if (!StringUtils.isEmpty(result)) {
          List<CarLengthEntity> carLengthEntities = JSON.parseArray(result, CarLengthEntity.class);
          if (mView != null)
            mView.onCarType(carLengthEntities);
        }
      }
    }, ApiUrl.GET_CAR_TYPE, param, 0);
  }
}
