/*
 * Loads data for the city-source screen: a whole-vehicle quote, same-city pricing, member info and
 * the banner list, each fetched by one request whose JSON reply is parsed and handed to a matching
 * CitySourceView callback. Each method builds an HttpUtils with an anonymous HttpModel, and
 * constructing it is the whole call because the instance is never kept. An empty reply is not
 * parsed and goes to the view as null, so every view callback here must accept null. The view is
 * checked only when the reply comes back, since mView may be null by then.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.BannerListEntity;
import com.lanvozo.shipper.entity.CitySourceEntity;
import com.lanvozo.shipper.entity.order.OrderPreEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.order.CitySourceView;

import java.util.HashMap;
import java.util.List;

public class CitySourcePresenter extends BasePresenter<CitySourceView> {

    //整车询价
    public void getPreOrder(String prd_organization_code) {
        // The organization code is sent as the request parameter, and the reply is read as one
        // OrderPreEntity object.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                OrderPreEntity orderEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    orderEntity = JSON.parseObject(result, OrderPreEntity.class);
                }
                if (mView != null) {
                    mView.onOrderPreData(orderEntity);
                }
            }
        }, ApiUrl.GET_WHOLE_CAR, prd_organization_code, 0);
    }

    public void getSameCityPrice(String param) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                CitySourceEntity orderEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    orderEntity = JSON.parseObject(result, CitySourceEntity.class);
                }
                if (mView != null) {
                    mView.onOrderCityData(orderEntity);
                }
            }
        }, ApiUrl.GET_CITY_CAR, param, 0);
    }

    //获取会员信息
    public void getUserInfo() {
        // The member-info request carries an empty parameter map and uses the constructor form
        // that takes the URL before the callback and a map instead of a string.
        HashMap<String, String> receiptMap = new HashMap<>();
        new HttpUtils(mContext, ApiUrl.GET_USERINFO, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                UserInfoBean userinfo = null;
                if (!StringUtils.isEmpty(result)) {
                    userinfo = JSON.parseObject(result, UserInfoBean.class);
                }
                if (mView != null) {
                    mView.onGetUserInfoSuccess(userinfo);
                }
            }
        }, receiptMap, 1);
    }

    //获取Banner
    public void getBanner(String param) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                List<BannerListEntity> bannerListEntityList = null;
                if (!StringUtils.isEmpty(result)) {
                    // The banner reply is parsed as a JSON array, so a reply holding two objects
                    // yields a two-element list, while an empty string gives null rather than an
                    // empty list.
                    bannerListEntityList = JSON.parseArray(result, BannerListEntity.class);
                }
                if (mView != null) {
                    mView.onGetBannerSuccess(bannerListEntityList);
                }
            }
        }, ApiUrl.SHIPPER_BANNER, param, 0);
    }

}
