/*
 * Hosts a two-tab source screen that swaps one of two child fragments into R.id.content: tab 0
 * shows the TrivialFragment and any other tab shows the LengthSourceFragment. The selected tab
 * changes through user taps, through action strings and page indexes posted to the activity-scoped
 * MainVM, and through EventBus events. The fragment asks the presenter for user info on resume and
 * when page 0 is reported, then updates the message badge and writes the refreshed fields back to
 * the bean cached in SharedPreferences. A user-validation request at view creation opens a
 * gift-package dialog whose claim button drives the presenter, and a Handler closes that dialog
 * one second after a successful claim. Hiding or stopping the fragment drops the presenter's
 * subscription and cancels that pending close.
 */
package com.lanvozo.shipper.activity.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.fragment.source.LengthSourceFragment;
import com.lanvozo.shipper.activity.login.DeliveryNatureActivity;
import com.lanvozo.shipper.activity.message.MessageListActivity;
import com.lanvozo.shipper.activity.trivial.TrivialFragment;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.entity.PermissionEntity;
import com.lanvozo.shipper.entity.UserValidEntity;
import com.lanvozo.shipper.entity.source.CityOrderSelectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.main.SourcePresenter;
import com.lanvozo.shipper.util.CuMaterialDialogBehavior;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.main.MainVM;
import com.lanvozo.shipper.view.main.SourceView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SourceFragment extends BaseFragment<SourcePresenter> implements View.OnClickListener, SourceView {
    @BindView(R.id.message_lay)
    RelativeLayout message_lay;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.msg_num)
    TextView msg_num;
    /**
     * Both child fragments are created in initData, and the tab listener and setArguments rely on
     * them being non-null from then on.
     */
    private LengthSourceFragment lengthSourceFragment;
    private TrivialFragment mTrivialFragment;
    /**
     * Cached shipper bean read from SharedPreferences; when it is null, permission and user-info
     * updates skip the cache.
     */
    private UserInfoBean userInfo;
    /**
     * Only the entry at index 1 is consulted, in onPermisionSuccess.
     */
    private final String[] carCode = {"13102", "13101", "12101"};
    /**
     * Every resource code from each permission response is appended here.
     */
    private final List<String> codeList = new ArrayList<>();


    /**
     * On hide, the presenter's subscription is removed and the pending dialog dismissal is
     * cancelled, so neither fires while the fragment is hidden; on show, the white status bar is
     * restored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusColor(R.color.white);
        } else {
            if (mPresenter.subscribe != null)
                mPresenter.compositeDisposable.remove(mPresenter.subscribe);
            handler.removeCallbacks(dismissRunnable);
        }
    }

    /**
     * Same cleanup as hiding, so a stopped fragment keeps no live request or delayed dismissal.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter.subscribe != null)
            mPresenter.compositeDisposable.remove(mPresenter.subscribe);
        handler.removeCallbacks(dismissRunnable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Its success callback is onUservalidSuccess, which builds the gift dialog.
        mPresenter.uservalild();

        // Scoped to the host activity, so the LiveData here is shared with that activity and its
        // other fragments.
        MainVM mainVM = new ViewModelProvider(requireActivity()).get(MainVM.class);
        mainVM.getMainActivityActionLD().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String action) {
                // Each action maps to a tab, for example "START_LengthSourceFragment_ACTION"
                // selects tab 1; other strings are ignored.
                if(action.equals("START_LengthSourceFragment_ACTION")) {
                    tabLayout.selectTab(tabLayout.getTabAt(1));
                } else if (action.equals("SHOW_TrivialSourceFragment_ACTION")){
                    tabLayout.selectTab(tabLayout.getTabAt(0));
                }
            }
        });

        //刷新trivialFragment的用户信息
        mainVM.getCurPageIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer curPageIndex) {
                // Only page 0 triggers a refresh, and that refresh ends in onGetUserInfoSuccess,
                // which also updates the trivial fragment.
                if(curPageIndex == 0) {
                    mPresenter.getUserInfo();
                }
            }
        });

    }


    @Override
    protected SourcePresenter getPresenter() {
        return new SourcePresenter();
    }

    @Override
    public View initView(LayoutInflater mInflater, Bundle bundle) {
        setStatusColor(R.color.white);
        return mInflater.inflate(R.layout.fragment_source, null);
    }

    @Override
    public void initLinstener() {
        message_lay.setOnClickListener(this);
        // Position 0 swaps in the trivial fragment and every other position swaps in the length
        // fragment, each replacing the child in R.id.content.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    replaceFragment(getChildFragmentManager(), mTrivialFragment, R.id.content);
                } else {
                    replaceFragment(getChildFragmentManager(), lengthSourceFragment, R.id.content);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void initData() {
        // Loads the bean that onGetUserInfoSuccess later updates and saves under the same keys.
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(getActivity(), "shipperBean", "shipper");

        // Both children are built before the first replace so the tab listener can swap them; the
        // trivial page is shown first, matching tab 0.
        lengthSourceFragment = new LengthSourceFragment();
        mTrivialFragment = TrivialFragment.newInstance();
        replaceFragment(getChildFragmentManager(), mTrivialFragment, R.id.content);

        mPresenter.getPermision();

        // A "type" of 1 forwards the arguments to the trivial page. Otherwise "wholeOrder" is read
        // as a CityOrderSelectEntity, and a cityType of 1 forwards them to the length page.
        if (getArguments() != null) {
            if (getArguments().getInt("type") == 1) {
                mTrivialFragment.setArguments(this.getArguments());
            } else if (((CityOrderSelectEntity)getArguments().getSerializable("wholeOrder")).getCityType() == 1) {
                lengthSourceFragment.setArguments(this.getArguments());
            }
        }
    }

    /**
     * Any ZeroSendOrderEntity event switches to tab 0; its contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAnotherListEvent(ZeroSendOrderEntity zeroSendOrderEntity) {
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    /**
     * Only cityType 1 switches to tab 1; other values leave the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCityOrderSelectEntityEvent(CityOrderSelectEntity entity) {
        if (entity.getCityType() == 1) {
            tabLayout.selectTab(tabLayout.getTabAt(1));
        }
    }


    /**
     * Repeats the forwarding in initData for arguments set later. The null checks mean arguments
     * set before initData are only stored here, and initData forwards them once the children
     * exist.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null && mTrivialFragment != null && lengthSourceFragment != null) {
            if (args.getInt("type") == 1) {
                mTrivialFragment.setArguments(this.getArguments());
            } else if (((CityOrderSelectEntity)args.getSerializable("wholeOrder")).getCityType() == 1) {
                lengthSourceFragment.setArguments(this.getArguments());
            }
        }
    }

    @Override
    public void showError(int code, Throwable e) {
    }
    @Override
    public void complete(int which) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_lay) {
            goActivity(getActivity(), MessageListActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChangeEvent(UserInfoBean event) {

    }

    /**
     * The badge shows the notice count, for example 3 shows "3", while 0 or less hides it.
     */
    @Override
    public void onGetUserInfoSuccess(final UserInfoBean bean) {
        mTrivialFragment.refreshUserInfo();
        if (bean.getNoticeTotal() > 0) {
            msg_num.setText(String.valueOf(bean.getNoticeTotal()));
            msg_num.setVisibility(View.VISIBLE);
        } else {
            msg_num.setVisibility(View.GONE);
        }
        // Copies the listed fields into the cached bean and saves it, so fields not copied, such
        // as the account flag set in onPermisionSuccess, are kept and persisted here.
        if (userInfo != null) {
            userInfo.setAuthStatus(bean.getAuthStatus());
            userInfo.setAuthStatus(bean.getAuthStatus());
            userInfo.setRealname(bean.getRealname());
            userInfo.setCompanyCode(bean.getCompanyCode());
            userInfo.setBillTotal(bean.getBillTotal());
            userInfo.setLogoPath(bean.getLogoPath());
            userInfo.setPhone(bean.getPhone());
            userInfo.setZeroLoadBillTotal(bean.getZeroLoadBillTotal());
            userInfo.setNoticeTotal(bean.getNoticeTotal());
            userInfo.setIdCode(bean.getIdCode());
            userInfo.setAuthType(bean.getAuthType());
            userInfo.setItemCode(bean.getItemCode());
            userInfo.setVipLevelCode(bean.getVipLevelCode());
            userInfo.setShipperStatus(bean.getShipperStatus());
            userInfo.setServicePhone(bean.getServicePhone());
            userInfo.setCouponCount(bean.getCouponCount());
            SharedPreferencesUtils.saveBean2Sp(getActivity(), userInfo, "shipperBean", "shipper");
        }

        // A delivery nature of 0 opens a dialog that cannot be dismissed by back or an outside
        // touch, so its single button, which opens DeliveryNatureActivity, is the way forward.
        if(bean.getDeliveryNature() == 0) {
            MaterialDialog dialog = new MaterialDialog(requireContext(), CuMaterialDialogBehavior.INSTANCE);
            dialog.message(null, "请选择发货性质", null)
                    .positiveButton(null, "确定", new Function1<MaterialDialog, Unit>() {
                        @Override
                        public Unit invoke(MaterialDialog dialog) {
                            startActivity(new Intent(requireContext(), DeliveryNatureActivity.class));
                            return null;
                        }
                    });
            dialog.title(null, "提示");
            dialog.cancelable(false);
            dialog.cancelOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onPermisionSuccess(List<PermissionEntity> entity) {
        // A null list leaves codeList and the account flag unchanged; otherwise the flag becomes
        // whether the second carCode entry is among the collected codes.
        if (entity != null) {
            for (int i = 0; i < entity.size(); i++) {
                codeList.add(entity.get(i).getResourceCode());
            }
            if (userInfo == null) return;
            userInfo.setAccount(codeList.contains(carCode[1]));
        }
    }


    /**
     * Shared by onUservalidSuccess, setDialogSmartBtnText and dismissRunnable; each validation
     * success replaces it.
     */
    MaterialDialog dialog;
    /**
     * Bound to the looper of the thread that constructs this fragment.
     */
    Handler handler = new Handler();
    /**
     * Checks that the dialog is still showing, so a close by the user before the delay makes this
     * a no-op.
     */
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if(dialog !=null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    @Override
    public void onUservalidSuccess(UserValidEntity entity) {
        dialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
        // The window animation is set before show, so it applies to the dialog's entrance.
        dialog.getWindow().setWindowAnimations(R.style.coupon_windowAnimation);
        dialog.setContentView(R.layout.dialog_uservalid);
        dialog.show(new Function1<MaterialDialog, Unit>() {
            @Override
            public Unit invoke(MaterialDialog dialog) {
                dialog.findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Fills the gift name, the coupon count and the maximum deduction into the
                // dialog's text views.
                TextView tv_1 = (TextView) dialog.findViewById(R.id.tv_1);
                tv_1.setText(entity.getGiftPackageName());
                TextView tv_4 =  (TextView) dialog.findViewById(R.id.tv_4);
                tv_4.setText(getString(R.string.most_deducted_moeny_x, entity.getCouponCount()));

                TextView tv_2 = (TextView) dialog.findViewById(R.id.tv_2);
                // Rounding mode 1 is BigDecimal.ROUND_DOWN, so 12.349 becomes "12.34";
                // toPlainString keeps it out of exponent notation.
                tv_2.setText(getString(R.string.most_deducted_moeny_x_1, entity.getMostDeductedMoney().setScale(2,1).toPlainString()));

                dialog.findViewById(R.id.smartButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the claim for this package and disables the button with an
                        // in-progress label until a success or failure callback arrives.
                        mPresenter.receiveConfirm(entity.getGiftPackageCode());
                        setDialogSmartBtnText("领取中...",false);
                    }
                });
                return Unit.INSTANCE;
            }
        });

        // Width -1 is MATCH_PARENT, so the dialog spans the screen; it is set after show on the
        // created window.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1;
        window.setAttributes(layoutParams);
    }

    /**
     * Leaves the button disabled with the claimed label, then schedules dismissRunnable; onStop or
     * hiding cancels it.
     */
    @Override
    public void onReceiveConfirmSuccess() {
        setDialogSmartBtnText("已领取",false);
        //1s后关闭
        handler.postDelayed(dismissRunnable,1000);
    }

    /**
     * Needs dialog to have been created by onUservalidSuccess; it returns early once the dialog
     * has been closed.
     */
    private void setDialogSmartBtnText(String msg, boolean enable) {
        if(!dialog.isShowing()) return;
        SmartButton smartButton = (SmartButton) dialog.findViewById(R.id.smartButton);
        smartButton.setText(msg);
        smartButton.setEnabled(enable);
    }

    /**
     * Shows the error message and re-enables the button with its original label so the user can
     * claim again.
     */
    @Override
    public void onReceiveConfirmFail(Throwable e) {
        ToastUtils.showToast(getContext(), e.getMessage());
        setDialogSmartBtnText("立即领取", true);
    }

    /**
     * Refreshes user info, and with it the badge and cached bean, every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUserInfo();
    }
}
