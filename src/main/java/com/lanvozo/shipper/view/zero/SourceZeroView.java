/*
 * Receives the pickup-center check result as a String code, the user's profile, banner ads and a
 * Songhuo list of ListByCodeEntity. The user-info and banner callbacks have the same signatures as
 * in CitySourceView, and onGetSonghuoSuccess matches IncrementServiceView, so one class can
 * satisfy several of these contracts.
 */
package com.lanvozo.shipper.view.zero;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.BannerListEntity;
import com.lanvozo.shipper.entity.ListByCodeEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;

import java.util.List;

public interface SourceZeroView extends BaseContract.BaseView {
    /**
     * 查询自提点
     * @param intCode
     */
    void onGetCheckPickUpCenter(String intCode);

    /** 查询用户信息
     * @param userInfoBean
     */
    void onGetUserInfoSuccess(UserInfoBean userInfoBean);

    /**查询零担广告
     * @param bannerListEntities
     */
    void onGetBannerSuccess(List<BannerListEntity> bannerListEntities);


    void  onGetSonghuoSuccess(List<ListByCodeEntity> songhuoList);
}
