/*
 * Loads the province and city list for a SelectCityView and offers two lookups over that flat
 * list: children by parent code, and one entry by its own code. The hierarchy exists only through
 * each entry's parentCode, so callers pass the full list back into these helpers to walk it.
 */
package com.lanvozo.shipper.presenter.car;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.CityEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.car.SelectCityView;

import java.util.ArrayList;
import java.util.List;

public class CityPresenter extends BasePresenter<SelectCityView> {

  public void getProvinceList() {
    new HttpUtils(mContext, new HttpModel() {
      @Override
      public void onResult(String result, String C) {
        List<CityEntity> userOrderEntities = JSON.parseArray(result, CityEntity.class);
        if (mView != null)
          mView.onSelectCityList(userOrderEntities);

      }
    }, ApiUrl.GET_ADDRESS, "", 0);
  }


  /**
   * 通过父类code 获取所有子类list
   *
   * @param parentCode 父亲code
   * @param list       全部的list
   * @return 子类list
   */
  public List<CityEntity> getCityListByPresenterCode(String parentCode, List<CityEntity> list) {
    List<CityEntity> cityEntities = new ArrayList<>();
    if (list != null) {
      for (CityEntity city : list) {
        // Entries with an empty parent code never match. A null list yields an empty list, not
        // null.
        if (!StringUtils.isEmpty(city.getParentCode()) && city.getParentCode().equals(parentCode)) {
          cityEntities.add(city);
        }
      }
    }
    return cityEntities;
  }

  /**
   * 通过子类code 获取子类对象 city
   *
   * @param parentCode 子类code
   * @param list       全部的list
   * @return city
   */
  public CityEntity getCityByCode(String parentCode, List<CityEntity> list) {
    CityEntity cityEntities = null;

    if (list != null) {
      for (CityEntity city : list) {
        // Later matches overwrite earlier ones, so with duplicate codes the last entry is returned
        // as a new copy. No match or a null list returns null.
        if (city.getCode().equals(parentCode)) {
          cityEntities = new CityEntity(
              city.getId(),
              city.getName(),
              city.getCode(),
              city.getType(),
              city.getParentCode(),
              city.isSelected(),
              city.isParentCity());
        }
      }
    }
    return cityEntities;
  }

}
