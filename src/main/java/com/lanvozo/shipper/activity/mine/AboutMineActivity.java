/*
 * Shows the about screen: a title, a version label built from the app version, and rows that each
 * open the web page screen with an agreement, privacy or help page. No presenter backs it. Labels
 * are filled in initializeUI, while clicks are wired separately in inisenter and routed through
 * onClick by view id.
 */
package com.lanvozo.shipper.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.util.ClientUtils;
import com.dorrenor.view.PxLinearLayout;

/**
 * Describe:关于
 */
public class AboutMineActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.about_xy)
    PxLinearLayout about_xy;

    @BindView(R.id.about_zc)
    PxLinearLayout about_zc;

    @BindView(R.id.about_help)
    PxLinearLayout about_help;


    @BindView(R.id.update)
    TextView update;

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("关于我们");
       // The label is "V" plus the app version, e.g. version 2.1.0 shows "V2.1.0".
       update.setText("V"+ClientUtils.getAppVersion(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_mine;
    }

    @Override
    public void inisenter() {
        about_xy.setOnClickListener(this);
        about_zc.setOnClickListener(this);
        // onClick has no case for this id, so a tap passes through the switch without effect.
        update.setOnClickListener(this);
        about_help.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each branch passes a URL constant, a page title and an empty fourth argument to
        // MineWebActivity.start.
        switch (view.getId()) {
            case R.id.about_xy:
                MineWebActivity.start(this, BaseStringConstant.ABOUT_XY_URL,"用户协议","");
                break;
            case R.id.about_help:
                MineWebActivity.start(this, BaseStringConstant.HELP_URL,"使用帮助","");
                break;
            case R.id.about_zc:
                MineWebActivity.start(this, BaseStringConstant.ABOUT_ZC_URL,"隐私协议","");
                break;
        }
    }
}
