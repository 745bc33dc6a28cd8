/*
 * Empty marker interface that bounds the view type of IBasePresenter.
 */
package com.lanvozo.shipper.base;

public interface IBaseView {
}
