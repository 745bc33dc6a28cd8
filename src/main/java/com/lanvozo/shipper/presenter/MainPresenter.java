package com.lanvozo.shipper.presenter;

import com.lanvozo.shipper.view.MainView;

/**
 * 主页逻辑
 */

public class MainPresenter extends BasePresenter<MainView> {

}
