/*
 * Presenter that checks a city address through CHECK_ADDRESS and reports one of two outcomes to
 * its SearchAddressView: the parsed SearchAddressEntity together with the caller's address string,
 * or a failure message.
 */
package com.lanvozo.shipper.presenter.search;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.search.SearchAddressView;

public class SearchAddressPresenter extends BasePresenter<SearchAddressView> {


	/**
	 * address is not passed to HttpUtils. The callback captures it and hands it back alongside the
	 * parsed entity. A null parse result reports a fixed failure text instead.
	 */
	public void getSearchCity(String params, final String address) {
		new HttpUtils(mContext, new HttpModel() {
			@Override
			public void onResult(String result, String msg) {
				SearchAddressEntity searchCity = JSON.parseObject(result, SearchAddressEntity.class);
				if (mView != null && null !=searchCity) {
					String city = address;
					((SearchAddressView) mView).onSearchCity(searchCity, city);
				} else {
					if (mView != null) {
						((SearchAddressView) mView).onFailed("查询城市地址失败");
					}
				}
			}
		}, ApiUrl.CHECK_ADDRESS, params, 0) {
			// Overriding onErrorMsg on this anonymous HttpUtils subclass routes error messages to
			// the same onFailed view method.
			@Override
			public void onErrorMsg(String errorCode, String errorMsg) {
				if (mView != null) {
					((SearchAddressView) mView).onFailed(errorMsg);
				}
			}
		};
	}
}
