/*
 * Requests the company list for a CompanyView and delivers it as parsed CompanyEntity objects.
 */
package com.lanvozo.shipper.presenter.company;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.company.CompanyEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.company.CompanyView;

import java.util.ArrayList;
import java.util.List;

public class CompanyPresenter extends BasePresenter<CompanyView> {

  /**
   * 获取公司List
   */
  public void getCompanyList(String param) {
    // Only onResult is overridden, so error replies follow the HttpUtils handling.
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String C) {
        // Starting from an empty list means an empty result still reaches the view as an empty
        // list, not as null or as no callback.
        List<CompanyEntity> companyEntities = new ArrayList<>();

        if (!StringUtils.isEmpty(result)) {
          companyEntities = JSON.parseArray(result, CompanyEntity.class);
        }
        if (mView != null)
          mView.onGetCompanySuccess(companyEntities);

      }
    }, ApiUrl.GET_COMPANY_LIST, param, 0);
  }

}
