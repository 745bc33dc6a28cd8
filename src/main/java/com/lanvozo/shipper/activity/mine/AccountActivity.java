/*
 * Shows one of two order-list fragments in a single container, with two tab labels that switch
 * them. The chosen tab is restyled white on the ground drawable and the other black on white. The
 * starting tab comes from the "mType" intent extra, and selectType records the visible tab for the
 * back key. Both fragments report progress through listeners that drive one shared progress bar.
 * initializeUI has to run before any click or back key, because both use the fragments it creates.
 */
package com.lanvozo.shipper.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.fragment.orderlist.WholeOrderFragment;
import com.lanvozo.shipper.activity.fragment.orderlist.ZeroOrderFragment;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseContract;
import com.dorrenor.view.PxLinearLayout;

/**
 * Describe:账户管理页面
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.whole_car)
    TextView whole_car;

    @BindView(R.id.l_car)
    TextView l_car;

    @BindView(R.id.back)
    PxLinearLayout back;

    @BindView(R.id.count_down_process)
    ProgressBar count_down_process;

    /**
     * Tab asked for by the caller: 2 opens the second tab, any other value opens the first.
     */
    private int mType;

    private WholeOrderFragment wholeOrderFragment;

    private ZeroOrderFragment zeroOrderFragment;

    /**
     * 1 while the first fragment is shown, 2 for the second. Tab clicks update it, and onKeyDown
     * reads it.
     */
    private int selectType = 1;

    /**
     * Launch helper: stores the tab number under "mType" and starts this activity from the given
     * context.
     */
    public static void start(Context context, int mType) {
        Intent intent = new Intent();
        intent.putExtra("mType", mType);
        intent.setClass(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initializeUI() {
        wholeOrderFragment = new WholeOrderFragment();
        zeroOrderFragment = new ZeroOrderFragment();
        // A single Bundle with "mType" set to "2" is shared as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("mType", "2");
        wholeOrderFragment.setArguments(bundle);
        zeroOrderFragment.setArguments(bundle);
        // Falls back to 1 when the extra is absent, so the first tab shows.
        mType = getIntent().getIntExtra("mType", 1);
        if (mType == 2) {
            selectType = 2;
            l_car.setBackgroundResource(R.drawable.ground_source);
            l_car.setTextColor(getResources().getColor(R.color.white));
            whole_car.setBackgroundResource(R.drawable.white_ground);
            whole_car.setTextColor(getResources().getColor(R.color.black));
            addFragment(R.id.content, zeroOrderFragment);
        } else {
            addFragment(R.id.content, wholeOrderFragment);
        }
        wholeOrderFragment.setOnProgressLinstener(new WholeOrderFragment.OnProgressLinstener() {
            @Override
            public void onProgress(int progress) {
                // Values above 100 are ignored, 100 hides the bar, and anything lower shows it.
                // For example, 40 shows the bar at 40, and a later 100 hides it.
                if (progress <= 100) {
                    if (progress == 100) {
                        count_down_process.setVisibility(View.GONE);
                    } else {
                        count_down_process.setVisibility(View.VISIBLE);
                    }
                    count_down_process.setProgress(progress);
                }

            }
        });

        // Same handling as the first listener, so the bar follows whichever fragment reports.
        zeroOrderFragment.setOnProgressLinstener(new ZeroOrderFragment.OnProgressLinstener() {
            @Override
            public void onProgress(int progress) {
                if (progress <= 100) {
                    if (progress == 100) {
                        count_down_process.setVisibility(View.GONE);
                    } else {
                        count_down_process.setVisibility(View.VISIBLE);
                    }
                    count_down_process.setProgress(progress);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void inisenter() {
        back.setOnClickListener(this);
        whole_car.setOnClickListener(this);
        l_car.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed instead of closing the screen. It gives the fragment picked by
        // selectType fresh arguments, with "canBack" set to "1". Only the back row's click calls
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putString("mType", "2");
            bundle.putString("canBack", "1");
            if (selectType == 1) {
                wholeOrderFragment.setArguments(bundle);
            } else {
                zeroOrderFragment.setArguments(bundle);
            }
            return true;
        } else {
            // Every other key gets its normal handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.whole_car:
                // selectType changes together with the visible fragment, so a later back key
                // reaches the fragment now shown.
                selectType = 1;
                whole_car.setBackgroundResource(R.drawable.ground_source);
                whole_car.setTextColor(getResources().getColor(R.color.white));
                l_car.setBackgroundResource(R.drawable.white_ground);
                l_car.setTextColor(getResources().getColor(R.color.black));
                replaceFragment(getSupportFragmentManager(), wholeOrderFragment, R.id.content);
                break;
            case R.id.l_car:
                selectType = 2;
                l_car.setBackgroundResource(R.drawable.ground_source);
                l_car.setTextColor(getResources().getColor(R.color.white));
                whole_car.setBackgroundResource(R.drawable.white_ground);
                whole_car.setTextColor(getResources().getColor(R.color.black));
                replaceFragment(getSupportFragmentManager(), zeroOrderFragment, R.id.content);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
