/*
 * Turns a stream of GsBaseEntity wrappers into a stream of their payloads. apply first replaces
 * any upstream error with one of three generic exceptions. It then compares each wrapper's code
 * with sucCode: a match emits the payload, and anything else calls the optional ErrCall with the
 * code and fails the stream with an ApiException. handl builds the instance for code "200", which
 * also forces a return to login on session codes. handlio is a separate transformer that
 * subscribes on the io scheduler and delivers on the main thread.
 */
package com.lanvozo.shipper.http.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lanvozo.shipper.activity.login.LoginActivity;
import com.lanvozo.shipper.base.AppExit;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.ApiException;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class NetTransformer<T> implements ObservableTransformer<GsBaseEntity<T>, T> {
    private String sucCode;
    /**
     * Optional; it is null when the one-argument constructor is used, and then a failure code only
     * produces the ApiException.
     */
    private NetTransformer.ErrCall call;

    public NetTransformer(String sucCode, NetTransformer.ErrCall call) {
        this.sucCode = sucCode;
        this.call = call;
    }

    public NetTransformer(String sucCode) {
        this.sucCode = sucCode;
    }

    @Override
    public ObservableSource<T> apply(Observable<GsBaseEntity<T>> upstream) {
        return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends GsBaseEntity<T>>>() {
            @Override
            public ObservableSource<? extends GsBaseEntity<T>> apply(Throwable throwable) {
                // The original throwable is dropped, so subscribers see only a fixed message and
                // never the HTTP status or the cause.
                if (throwable instanceof IOException || throwable instanceof HttpException) {
                    return Observable.error(new IOException("网络错误"));
                } else if (throwable instanceof TimeoutException) {
                    return Observable.error(new IOException("网络超时"));
                } else {
                    return Observable.error(new Exception("未知错误"));
                }
            }
        }).flatMap(new Function<GsBaseEntity<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(GsBaseEntity<T> dataResponse) {
                if (dataResponse.getCode().equals(sucCode)) {

                    T data = dataResponse.getdata();

                    // RxJava 2 rejects null items, so a successful response with no data emits a
                    // new Object cast to T instead.
                    return Observable.just(data == null ? (T) new Object() : data);
                } else {

                    // The callback runs before the error is emitted, on whatever thread delivers
                    // the response.
                    if (NetTransformer.this.call != null) {
                        NetTransformer.this.call.call(dataResponse.getCode());
                    }

                    return Observable.error(new ApiException(String.valueOf(dataResponse.getCode()), dataResponse.getMsg()));
                }
            }
        });
    }

    public static <T> NetTransformer<T> handl() {
        return new NetTransformer<>("200", new ErrCall() {
            @Override
            public void call(String code) {

                // Codes "600" and "450" clear the stored token. Unless a LoginActivity is already
                // first in AppExit's activity list, they also close every tracked activity and
                // open LoginActivity. Other failure codes do nothing here.
                if (code.equals("600") || code.equals("450")) {//token 过期 跳到登录页面
                    UserInfoBean bean = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(AppManager.getInstance().getBaseContext(), "shipperBean", "shipper");

                    if (bean != null) {
                        bean.setToken("");
                    }
                    SharedPreferencesUtils.saveBean2Sp(AppManager.getInstance().getBaseContext(), bean, "shipperBean", "shipper");
                    LinkedList<Activity> activitAll = AppExit.getInstance().activitAll;
                    if(activitAll.size() !=0 && activitAll.get(0).getClass().getName().equals(LoginActivity.class.getName())){
                        return;
                    }
                    // The callback may run off the main thread, so the toast and the activity
                    // changes are posted to the main looper. FLAG_ACTIVITY_NEW_TASK lets the start
                    // work from a context that is not an activity.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        ToastUtils.showToast(AppManager.getInstance().getBaseContext(),"登录已失效，请重新登录",2000);
                        AppExit.getInstance().exit();
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(AppManager.getInstance().getBaseContext(), LoginActivity.class);
                        AppManager.getInstance().getBaseContext().startActivity(intent);
                    });
                }
            }
        });
    }


    public static <T> ObservableTransformer<T, T> handlio() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    interface ErrCall {
        public void call(String code);
    }

}
