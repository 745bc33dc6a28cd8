/*
 * Presenter for a SourceZeroView covering banners, banner clicks, a pickup-center check, user
 * info, and service types for a province and city. The first four go through HttpUtils callbacks;
 * where a result is parsed, that happens only when the string is not empty, and the outcome goes
 * to mView if it is set. Service types instead come from an RxJava chain on NetManager's
 * ApiService, and its Disposable is added to the inherited compositeDisposable.
 */
package com.lanvozo.shipper.presenter.zero;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.entity.BannerListEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.zero.SourceZeroView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class SourceZeroPresenter extends BasePresenter<SourceZeroView> {

	public void getBanner(String params) {
		new HttpUtils(mContext, new HttpModel() {
			@Override
			public void onResult(String result, String msg) {
				// bannerList stays null when the result is empty, so the view must handle a null
				// list as well as a parsed one.
				List<BannerListEntity> bannerList = null;
				if (!StringUtils.isEmpty(result)) {
					bannerList = JSON.parseArray(result, BannerListEntity.class);
				}
				if (mView != null) {
					((SourceZeroView) mView).onGetBannerSuccess(bannerList);
				}
			}
		}, ApiUrl.SHIPPER_BANNER, params, 0);
	}

	public void getBannerClick(String params) {
		new HttpUtils(mContext, new HttpModel() {
			@Override
			public void onResult(String result, String msg) {
				//无返回
			}
		}, ApiUrl.SHIPPER_BANNER_ADD, params, 0);
	}

	public void getCheckPickUpCenter(String params) {
		new HttpUtils(mContext, new HttpModel() {
			@Override
			public void onResult(String result, String msg) {
				// The raw result string is passed through unparsed.
				if (null != mView) {
					((SourceZeroView) mView).onGetCheckPickUpCenter(result);
				}
			}
		}, ApiUrl.SHIPPER_CHECKPICKUPCENTER, params, 0);
	}

	public void getUserInfo() {
		// This passes an empty map and a trailing 1, where the other HttpUtils calls in this class
		// pass 0.
		new HttpUtils(mContext, ApiUrl.GET_USERINFO,
				new HttpModel() {
					@Override
					public void onResult(String result, String msg) {
						UserInfoBean userInfoBean = null;
						if (!StringUtils.isEmpty(result)) {
							userInfoBean = JSON.parseObject(result, UserInfoBean.class);
						}
						if (null != mView) {
							((SourceZeroView) mView).onGetUserInfoSuccess(userInfoBean);
						}
					}
				}, new HashMap<>(), 1);
	}

	public void getSonghuoserviceType(String provinceId, String cityId) {
		// The list that comes out of both NetTransformer steps reaches the view only if it is
		// non-empty. An empty list shows a toast instead. Any error shows its message as a toast,
		// so the view is not called in either case.
		Disposable subscribe = NetManager.getService(ApiService.class)
				.serviceType(provinceId, cityId)
				.compose(NetTransformer.handlio())
				.compose(NetTransformer.handl())
				.subscribe(songhuoserviceTypes -> {
					if (!songhuoserviceTypes.isEmpty()) {
						if (mView != null) {
							((SourceZeroView) mView).onGetSonghuoSuccess(songhuoserviceTypes);
						}

					} else {
						ToastUtils.showToast(mContext, "抱歉，不支持分拨区域");
					}
				}, throwable -> ToastUtils.showToast(mContext, throwable.getMessage()));
		// The subscription is registered with the inherited compositeDisposable rather than kept
		// in a field.
		compositeDisposable.add(subscribe);
	}
}
