/*
 * Presenter contract whose attachView takes a view bounded by IBaseView.
 */
package com.lanvozo.shipper.base;

public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);

}
