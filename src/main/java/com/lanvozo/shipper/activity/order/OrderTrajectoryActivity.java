/*
 * Hosts an order's trajectory screen in a single container, choosing its fragments from the "type"
 * extra. Type 2 shows one zero-order fragment with the tab bar hidden. Any other value, default 1,
 * builds a car fragment and a driver fragment, shows the driver one first, and lets the two tabs
 * in content_top swap them. onClick replaces the container's fragment and restyles both tabs so
 * the selected one is filled with white text.
 */
package com.lanvozo.shipper.activity.order;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.fragment.orderlist.TrajectoryCarFragment;
import com.lanvozo.shipper.activity.fragment.orderlist.TrajectoryDriverFragment;
import com.lanvozo.shipper.activity.fragment.orderlist.TrajectoryZeroOrderFragment;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.dorrenor.view.PxLinearLayout;

public class OrderTrajectoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.source_car)
    TextView source_car;
    @BindView(R.id.source_city)
    TextView source_city;

    @BindView(R.id.content_lay)
    FrameLayout content_lay;

    @BindView(R.id.content_top)
    PxLinearLayout content_top;

    /**
     * Created only outside type 2 and kept so each tab click reuses the same instance. In type 2
     * they stay null, and their tabs sit in the hidden top bar.
     */
    private TrajectoryCarFragment trajectoryCarFragment;
    private TrajectoryDriverFragment trajectoryDriverFragment;
    @Override
    public void initializeUI() {
        int type = getIntent().getIntExtra("type",1);
      if (type == 2){
          //零担
          content_top.setVisibility(View.GONE);
          TrajectoryZeroOrderFragment trajectoryZeroOrderFragment = new TrajectoryZeroOrderFragment();
          addFragment(R.id.content_lay,trajectoryZeroOrderFragment);
      }else {
          content_top.setVisibility(View.VISIBLE);
          trajectoryCarFragment  = new TrajectoryCarFragment();
          trajectoryDriverFragment = new TrajectoryDriverFragment();
          // The driver fragment goes in first; it is the one the source_city tab puts back.
          addFragment(R.id.content_lay,trajectoryDriverFragment);
      }
    }

    @Override
    public void inisenter() {
        source_car.setOnClickListener(this);
        source_city.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initializeData() {
        // The title bar is hidden for this screen, leaving the tab bar or fragment at the top.
        topTitleView.setVisibility(View.GONE);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.source_car:
                // Each case swaps the fragment and then restyles both tabs, so exactly one tab
                // looks selected after any click.
                replaceFragment(getSupportFragmentManager(),trajectoryCarFragment,R.id.content_lay);
                source_car.setBackgroundResource(R.drawable.ground_source);
                source_car.setTextColor(getResources().getColor(R.color.white));
                source_city.setBackgroundResource(R.drawable.white_ground);
                source_city.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.source_city:
                replaceFragment(getSupportFragmentManager(),trajectoryDriverFragment,R.id.content_lay);
                source_city.setBackgroundResource(R.drawable.ground_source);
                source_city.setTextColor(getResources().getColor(R.color.white));
                source_car.setBackgroundResource(R.drawable.white_ground);
                source_car.setTextColor(getResources().getColor(R.color.black));
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super runs first and its result is returned, so the base handling still decides whether
        // the event counts as consumed; back additionally finishes the screen.
        boolean keyDown = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return keyDown;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_trajectory;
    }

    /**
     * 沉浸式
     */
    @Override
    protected boolean translucentStatusBar() {
        return true;
    }
}
