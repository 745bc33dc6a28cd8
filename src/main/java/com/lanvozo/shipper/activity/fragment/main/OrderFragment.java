/*
 * Hosts the order list screen. It has a header with two tabs that swap between two child
 * order-list fragments, a progress bar driven by whichever child reports progress, and an
 * unread-message badge. initData creates both children, hooks up their progress callbacks and
 * picks the starting tab from the fragment's arguments; setArguments can switch tabs later, once
 * the views exist. The presenter's user-info result updates the badge. That result is requested
 * during setup, on every resume and whenever a UserInfoBean event arrives. Of the OrderView
 * callbacks, only the user-info one has a body here.
 */
package com.lanvozo.shipper.activity.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.fragment.orderlist.WholeOrderFragment;
import com.lanvozo.shipper.activity.fragment.orderlist.ZeroOrderFragment;
import com.lanvozo.shipper.activity.message.MessageListActivity;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.entity.CargoSourceAgainBean;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.TrivalOrderDetail;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.presenter.main.OrderPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.view.main.OrderView;
import com.dorrenor.view.PxRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<OrderPresenter> implements
        View.OnClickListener, OrderView {

    /**
     * Child fragments are created lazily and then reused, so switching tabs shows the same
     * instances again.
     */
    private WholeOrderFragment wholeOrderFragment;
    private ZeroOrderFragment zeroOrderFragment;
    private TextView whole_car, l_car, msg_num;
    private PxRelativeLayout message_lay;
    private int mType;
    private TextView title_top;
    private UserInfoBean userInfo;
    private ProgressBar count_down_process;
    private boolean isClear;
    private View view;

    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order, null);
        setStatusColor(R.color.white);
        whole_car = (TextView) view.findViewById(R.id.whole_car);
        l_car = (TextView) view.findViewById(R.id.l_car);
        msg_num = (TextView) view.findViewById(R.id.msg_num);
        title_top = (TextView) view.findViewById(R.id.title_top);
        // A single bar serves both children; whichever child reported last decides its state.
        count_down_process = (ProgressBar) view.findViewById(R.id.count_down_process);
        message_lay = (PxRelativeLayout) findView(view, R.id.message_lay);
        return view;
    }

    @Override
    public void initData() {
        if (wholeOrderFragment == null) {
            wholeOrderFragment = new WholeOrderFragment();
        }
        if (zeroOrderFragment == null) {
            zeroOrderFragment = new ZeroOrderFragment();
        }

        // Both children report through the same bar. A progress of 40 shows the bar at 40, 100
        // hides it, and anything above 100 is ignored, leaving the bar as it was.
        wholeOrderFragment.setOnProgressLinstener(new WholeOrderFragment.OnProgressLinstener() {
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


        // The whole-order child gets mType "1". The zero child also gets the payTypeResult passed
        // to this fragment, when arguments exist.
        Bundle bundle = new Bundle();
        bundle.putString("mType", "1");
        wholeOrderFragment.setArguments(bundle);
        if (getArguments() != null) {
            bundle.putString("payTypeResult", getArguments().getString("payTypeResult"));
        }
        zeroOrderFragment.setArguments(bundle);
        // Cached shipper info is read from shared preferences under key shipperBean in file
        // shipper; the badge itself comes from the fresh presenter request below.
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(getActivity(), "shipperBean", "shipper");
        title_top.setText("订单列表");
        mPresenter.getUserInfo();

        // With arguments, the starting tab follows their mType through switch_zero_order; without
        // them, the whole-order tab is shown.
        if (getArguments() != null) {
            switch_zero_order(getArguments().getString("mType"), getArguments().getString("payTypeResult"));
        } else {
            replaceFragment(getChildFragmentManager(), wholeOrderFragment, R.id.content_lay);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (wholeOrderFragment != null) {
            if (!hidden) {
                Bundle bundle = new Bundle();
                bundle.putInt("mRefresh", 3);
                bundle.putString("mType", "1");
                wholeOrderFragment.setArguments(bundle);
            }
        }

        if (zeroOrderFragment != null) {
            if (!hidden) {
                Bundle bundle = new Bundle();
                bundle.putInt("mRefresh", 3);
                bundle.putString("mType", "1");
                zeroOrderFragment.setArguments(bundle);
            }
        }

        if (!hidden) {
            setStatusColor(R.color.white);
        }
    }

    /**
     * Callers can switch tabs by handing this fragment a bundle that contains mType. Before
     * initView runs, l_car is still null, so switch_zero_order returns at once and initData later
     * applies the same arguments.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args.containsKey("mType")) {
            switch_zero_order(args.getString("mType"), args.getString("payTypeResult"));
        }
    }

    /**
     * 切换订单
     *
     * @param type
     */
    private void switch_zero_order(String type, String payTypeResult) {
        // This early return also keeps every later step from touching views that don't exist yet.
        if (l_car == null) return;
        // Raises the shared AppManager.isRefresh flag on every switch that gets past the view
        // check.
        AppManager.isRefresh = true;
        // Only the exact string "2" selects the zero tab; null, "1" or any other value falls
        // through to the whole-order tab.
        if ("2".equals(type)) {   //零担
            if (zeroOrderFragment == null) {
                zeroOrderFragment = new ZeroOrderFragment();
            }
            l_car.setBackgroundResource(R.drawable.ground_source);
            l_car.setTextColor(getResources().getColor(R.color.white));

            whole_car.setBackgroundResource(R.drawable.white_ground);
            whole_car.setTextColor(getResources().getColor(R.color.black));
            // The zero child's arguments are replaced with a bundle holding only payTypeResult,
            // which may be null.
            Bundle bundle = new Bundle();
            bundle.putString("payTypeResult", payTypeResult);
            zeroOrderFragment.setArguments(bundle);
            replaceFragment(getChildFragmentManager(), zeroOrderFragment, R.id.content_lay);
        } else {
            if (wholeOrderFragment == null) {
                wholeOrderFragment = new WholeOrderFragment();
            }
            whole_car.setBackgroundResource(R.drawable.ground_source);
            whole_car.setTextColor(getResources().getColor(R.color.white));

            l_car.setBackgroundResource(R.drawable.white_ground);
            l_car.setTextColor(getResources().getColor(R.color.black));
            replaceFragment(getChildFragmentManager(), wholeOrderFragment, R.id.content_lay);
        }
    }

    @Override
    public void initLinstener() {
        l_car.setOnClickListener(this);
        whole_car.setOnClickListener(this);
        message_lay.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is requested again on every resume so the badge count stays current.
        mPresenter.getUserInfo();
    }

    /**
     * Tab clicks apply the same highlight swap as switch_zero_order: the selected tab gets the
     * ground_source background with white text and the other gets white_ground with black text.
     * Unlike switch_zero_order, they leave the children's arguments and AppManager.isRefresh
     * untouched.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.whole_car:
                whole_car.setBackgroundResource(R.drawable.ground_source);
                whole_car.setTextColor(getResources().getColor(R.color.white));
                l_car.setBackgroundResource(R.drawable.white_ground);
                l_car.setTextColor(getResources().getColor(R.color.black));
                replaceFragment(getChildFragmentManager(), wholeOrderFragment, R.id.content_lay);

                break;

            case R.id.l_car:

                l_car.setBackgroundResource(R.drawable.ground_source);

                l_car.setTextColor(getResources().getColor(R.color.white));


                whole_car.setBackgroundResource(R.drawable.white_ground);
                whole_car.setTextColor(getResources().getColor(R.color.black));

                replaceFragment(getChildFragmentManager(), zeroOrderFragment, R.id.content_lay);

                break;
            case R.id.message_lay:
                goActivity(getActivity(), MessageListActivity.class);
                break;
        }
    }

    /**
     * The remaining OrderView callbacks have empty bodies, so the presenter's results for them are
     * dropped on this screen.
     */
    @Override
    public void getTemplateUrl(String data) {

    }

    @Override
    public void getZeroOrderDetail(TrivalOrderDetail bean) {

    }

    @Override
    public void getWholeOrderDetail(CargoSourceAgainBean bean) {

    }

    @Override
    public void getContractUrl(String data) {

    }

    @Override
    public void onGetCheckPayPassWord(String result) {

    }

    @Override
    public void onGetCheckPayNoPassWord() {

    }

    @Override
    public void complete(int msgType) {

    }

    @Override
    public void getZeroOrderPay(ZeroOrderCreateEntivity entivity) {

    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean msg) {
        // A null result or a count of 0 hides the badge; a count of 5 shows "5".
        if (msg != null && msg.getNoticeTotal() > 0) {
            msg_num.setText(String.valueOf(msg.getNoticeTotal()));
            msg_num.setVisibility(View.VISIBLE);
        } else {
            msg_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void ontPutDriver(String result) {

    }

    @Override
    public void showError(int msgType, Throwable e) {

    }

    /**
     * Any UserInfoBean posted on EventBus triggers a new presenter request on the main thread; the
     * event's own contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChangeEvent(UserInfoBean messageChange) {
        mPresenter.getUserInfo();
    }

}
