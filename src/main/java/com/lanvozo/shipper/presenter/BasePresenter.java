/*
 * Base for presenters: holds the view and context between attachView and detachView, tracks Rx
 * subscriptions in two places, and shows or hides two kinds of wait dialog. Subscriptions added
 * with addSubscribe are cleared on detachView, while those added with addReqs are disposed only by
 * cancelAll.
 */
package com.lanvozo.shipper.presenter;

import android.content.Context;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.dialog.CustomWaitAlphaDialog;
import com.lanvozo.shipper.dialog.CustomWaitDialog;
import com.lanvozo.shipper.entity.user.UserInfoBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BasePresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;

    public Context mContext;

    public CompositeDisposable compositeDisposable;

    private WeakReference<T> weakView;

    protected List<Disposable> listReqs = new ArrayList<>();

    private UserInfoBean userInfo;

    @Override
    public void attachView(Context context, T view) {
        weakView = new WeakReference<>(view);
        mView = weakView.get();
        this.mContext = context;

        // The container outlives detachView, which only clears it, so a re-attached presenter
        // keeps using the same one.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void detachView() {
        // A second call, or a call before attachView, finds mView null and does nothing.
        if (null != mView) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }

            mView = null;
            weakView.clear();
            weakView = null;
        }
    }

    /**
     * attachView must run first, since compositeDisposable is created there.
     */
    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }


    private CustomWaitDialog progressDialog;

    public void startProgressDialog(Context con) {
        // An existing dialog is reused with the context it was first built with;
        // stopProgressDialog drops it so the next call builds a new one.
        if (progressDialog == null) {
            progressDialog = new CustomWaitDialog(con);// 通过自定义控件显示dialog
        }
        progressDialog.show();
    }


    /**
     * 隐藏进度效果
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * 取消所有请求
     */
    @Override
    public void cancelAll() {
        // Entries stay in the list after disposal, so each later call disposes them again.
        for (Disposable request : listReqs) {
            request.dispose();
        }
    }


    protected void addReqs(Disposable request) {
        this.listReqs.add(request);
    }

    public CustomWaitAlphaDialog customWaitAlphaDialog = null;

    public void startAlphaProgressDialog(Context con) {
        if (customWaitAlphaDialog == null) {
            customWaitAlphaDialog = new CustomWaitAlphaDialog(con);
        }
        customWaitAlphaDialog.show();
    }


    /**
     * 隐藏进度效果
     */
    public void stopAlphaProgressDialog() {
        if (customWaitAlphaDialog != null) {
            customWaitAlphaDialog.dismiss();
            customWaitAlphaDialog = null;
        }
    }
}
