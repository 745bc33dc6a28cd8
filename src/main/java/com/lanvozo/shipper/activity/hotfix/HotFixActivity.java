/*
 * Activity that only shows the activity_sophix layout and supplies no presenter, returning null.
 */
package com.lanvozo.shipper.activity.hotfix;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;

public class HotFixActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sophix;
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }
}
