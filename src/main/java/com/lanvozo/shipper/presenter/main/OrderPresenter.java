/*
 * Drives the order screens: user info, assigning a driver, contract and template links, zero-order
 * and whole-order details, payment info and the pay-password check. Requests go through one of two
 * paths. The first is HttpUtils with an HttpModel callback. The second is an RxJava chain from
 * NetManager's ApiService, composed through NetTransformer.handl and handlio and registered with
 * addSubscribe, whose errors go to mView.showError(0, throwable). Results flow one way, from
 * network to mView, and the presenter keeps no state beyond what BasePresenter supplies.
 */
package com.lanvozo.shipper.presenter.main;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.activity.fragment.orderlist.WholeOrderFragment;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.entity.CargoSourceAgainBean;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.TrivalOrderDetail;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.gsontypeAdapter.GsGsonTypeAdapter;
import com.lanvozo.shipper.http.model.GsBaseEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.main.OrderView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderPresenter extends BasePresenter<OrderView> {


    /**
     * Unlike the copy in the other presenters, this version still calls the view when the response
     * is empty, passing null, so OrderView must handle a null bean.
     */
    public void getUserInfo() {
        new HttpUtils(mContext, ApiUrl.GET_USERINFO, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                UserInfoBean userInfoBean = null;
                if (!StringUtils.isEmpty(result)) {
                    userInfoBean = JSON.parseObject(result, UserInfoBean.class);
                }
                if (mView != null) {
                    mView.onGetUserInfoSuccess(userInfoBean);
                }
            }
        }, new HashMap<String, String>(), 1);
    }

    /**
     * The transport depends on the runtime type of the attached view. A WholeOrderFragment gets
     * the Rx path, which signals success with an empty string. Every other view gets the HttpUtils
     * path, which passes the raw response text to ontPutDriver.
     */
    public void getPutDriver(String json) {
        if (mView instanceof WholeOrderFragment) {
            // json must already be a serialized JSON document; it is sent unchanged as the request
            // body with an application/json content type.
            RequestBody body = RequestBody.create(json, MediaType.parse("application/json"));
            addSubscribe(NetManager.getService(ApiService.class).getPutDriver(body)
                    .compose(NetTransformer.handl())
                    .compose(NetTransformer.handlio())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            mView.ontPutDriver("");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showError(0,throwable);
                        }
                    }));


        } else {
            new HttpUtils(mContext, new HttpModel() {
                @Override
                public void onResult(String result, String msg) {
                    if (mView != null) {
                        mView.ontPutDriver(result);
                    }
                }
            }, ApiUrl.GET_PUT_DRIVER, json, 1);
        }
    }

    /**
     * An empty response returns early, so the view gets no callback at all, not even an error.
     */
    public void getContractUrl(String params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                mView.getContractUrl(result);
            }
        }, ApiUrl.SHIPPER_CONTRACT, params, 0);
    }


    /**
     * Same early return as the contract request, but the parameters go as a map and the URL comes
     * before the callback, using the other HttpUtils constructor.
     */
    public void getTemplateUrl(HashMap<String, String> params) {
        new HttpUtils(mContext, ApiUrl.SHIPPER_TEMPLATE, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                mView.getTemplateUrl(result);
            }
        }, params, 0);
    }

    /**
     * Parses with Gson rather than fastjson. The registered adapters customise how String and
     * BigDecimal fields in TrivalOrderDetail are read. The view is called only when the response
     * is non-empty.
     */
    public void getZeroOrderDetail(String params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                TrivalOrderDetail trivalOrderDetail = null;
                if (!StringUtils.isEmpty(result)) {
                    System.out.println(result);
                    Gson gson=new GsonBuilder()
                            .registerTypeAdapter(String.class, GsGsonTypeAdapter.StringTypeAdapter)
                            .registerTypeAdapter(BigDecimal.class, GsGsonTypeAdapter.bigDecimalTypeAdapter)
                            .create();
                    trivalOrderDetail=gson.fromJson(result,TrivalOrderDetail.class);
                    mView.getZeroOrderDetail(trivalOrderDetail);
                }
            }
        }, ApiUrl.SHIPPER_ZERO_ORDER_DETAIL, params, 0);
    }

    /**
     * Chains two calls. The flatMap forwards either the first response, rewrapped with
     * Observable.just, or the observable from the second endpoint, so handl and handlio see one
     * stream of GsBaseEntity<CargoSourceAgainBean> whichever source answered. The subscriber then
     * receives the unwrapped bean.
     */
    public void getWholeOrderDetail(String param) {
        //首次请求未返回200时改用addsourceAgain重新请求
        addSubscribe(NetManager.getService(ApiService.class).addCargoSourceAgain(param)
                .flatMap(new Function<GsBaseEntity<CargoSourceAgainBean>, ObservableSource<GsBaseEntity<CargoSourceAgainBean>>>() {
                    @Override
                    public ObservableSource<GsBaseEntity<CargoSourceAgainBean>> apply(GsBaseEntity<CargoSourceAgainBean> baseEntity) throws Exception {
                            if (!baseEntity.getCode().equals("200")){
                                return NetManager.getService(ApiService.class).addsourceAgain(param);
                            }
                        return Observable.just(baseEntity);
                    }

                })
                .compose(NetTransformer.handl())
                .compose(NetTransformer.handlio())
                .subscribe(new Consumer<CargoSourceAgainBean>() {
                    @Override
                    public void accept(CargoSourceAgainBean cargoSourceAgainBean) throws Exception {
                        mView.getWholeOrderDetail(cargoSourceAgainBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(0,throwable);
                    }
                }));
    }

    /**
     * The URL is chosen by type. Only 1 selects the whole-order pay info; any other value, for
     * example 0 or 2, keeps the zero-order URL.
     */
    public void getZeroOrderPay(HashMap<String, String> params, int type) {
        String url = ApiUrl.SHIPPER_ZERO_PAY_INFO;
        if (type == 1) {
            url = ApiUrl.SHIPPER_WHOLE_PAY_INFO;
        }
        new HttpUtils(mContext, url, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                ZeroOrderCreateEntivity orderCreateEntivity = JSON.parseObject(result, ZeroOrderCreateEntivity.class);
                mView.getZeroOrderPay(orderCreateEntivity);
            }
        }, params, 0);
    }

    /**
     * An anonymous subclass of HttpUtils overrides onErrorMsg. It runs the base handling first,
     * then tells the view through onGetCheckPayNoPassWord. The view therefore learns of success
     * through onGetCheckPayPassWord with the raw result, and of a server error through the other
     * callback.
     */
    public void getCheckPayPassWord(String params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {

                if (mView != null) {
                    mView.onGetCheckPayPassWord(result);
                }
            }
        }, ApiUrl.GET_CHECK_PASSWORD, params, 0) {
            @Override
            public void onErrorMsg(String errorCode, String msg) {
                super.onErrorMsg(errorCode, msg);
                if (mView != null) {
                    mView.onGetCheckPayNoPassWord();
                }
            }
        };
    }

}
