/*
 * Declares an activity with no presenter and layout id 0, adding nothing beyond these two
 * overrides.
 */
package com.lanvozo.shipper.activity.order;

import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;

public class PayCameraMoneyActivity extends BaseActivity {

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }



}
