package com.lanvozo.shipper.base;

import android.content.Context;

/**
 * 主持人basecontraact
 */
public interface BaseContract {


    /**
     * T is the view type handed to attachView; BaseActivity passes itself as both the Context and
     * the view.
     */
    interface BasePresenter<T> {
        /**
         * 关联
         * @param context
         * @param view
         */
        void attachView(Context context, T view);

        /**
         * 解除关联
         */
        void detachView();

        /**
         * 取消任务
         */
        void cancelAll();
    }


    interface BaseView {
        /**
         * 操作完成
         *
         * @param type
         */
        void complete(int type);

        /**
         * 显示错误提示
         *
         * @param type        编码
         * @param errorString  错误
         */
        void showError(int type, Throwable errorString);
    }
}
