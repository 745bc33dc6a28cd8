/*
 * Callback contract that a screen implements so another object can hand it results: a city source
 * list, the user's profile, a list of banner ads and an order pre-estimate. It extends the shared
 * base view type, so implementers also carry that type's members. No method returns a value, so
 * the caller decides when and in what order each one runs.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.BannerListEntity;
import com.lanvozo.shipper.entity.CitySourceEntity;
import com.lanvozo.shipper.entity.order.OrderPreEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;

import java.util.List;

public interface CitySourceView extends BaseContract.BaseView {
    /**
     *  城市列表
     * @param citySourceEntity
     */
    void onOrderCityData(CitySourceEntity citySourceEntity);

    /**
     * 查询用户信息
     * @param userInfoBean
     */
    void onGetUserInfoSuccess(UserInfoBean userInfoBean);

    /**
     * 获取广告
     * @param bannerBeans
     */
    void onGetBannerSuccess(List<BannerListEntity> bannerBeans);

    /**
     * 订单预计成功后调用
     * @param orderPreEntity
     */
    void onOrderPreData(OrderPreEntity orderPreEntity);
}
