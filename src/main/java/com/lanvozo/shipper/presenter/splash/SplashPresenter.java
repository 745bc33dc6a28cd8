/*
 * Raw BasePresenter subclass with no members of its own.
 */
package com.lanvozo.shipper.presenter.splash;

import com.lanvozo.shipper.presenter.BasePresenter;

public class SplashPresenter extends BasePresenter {
}
