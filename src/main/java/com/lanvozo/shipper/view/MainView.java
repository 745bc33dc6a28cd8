/*
 * View contract for a screen that is given a message when a location lookup succeeds.
 */
package com.lanvozo.shipper.view;

import com.lanvozo.shipper.base.BaseContract;

public interface MainView extends BaseContract.BaseView{
    void onLocationSuccess(String msg);
}
