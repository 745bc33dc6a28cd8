/*
 * Fetches a driver's detail for a RipeCarDetailView and sends an add-or-delete car request,
 * passing a parsed object or the server message back to the view.
 */
package com.lanvozo.shipper.presenter.car;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.DriverDetailEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.car.RipeCarDetailView;

/**
 * 获取司机详情
 */
public class RipeCarDetailPresenter extends BasePresenter<RipeCarDetailView> {

  public void getRipeCarDetail(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        if (!StringUtils.isEmpty(result)) {
          // parseObject is used because this endpoint's result is parsed as one driver object, not
          // an array.
          DriverDetailEntity detailEntities = JSON.parseObject(result, DriverDetailEntity.class);
          if (mView != null)
            mView.onGetDriverDetail(detailEntities);
        }
      }
    }, ApiUrl.GET_DRIVER_DETAIL, param, 1) {
      // Errors run the base handling first and then reach the view's onError.
      @Override
      public void onErrorMsg(String C, String M) {
        super.onErrorMsg(C, M);
        if (mView != null)
          mView.onError(M);
      }
    };
  }


  public void getAddOrDeleteCar(String param) {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String M) {
        // Only the message argument reaches the view; the result body is not read.
        if (mView != null)
          mView.onAddOrDeleteCar(M);
      }
    }, ApiUrl.GET_ADD_DRIVER_CAR, param, 0);
  }
}
