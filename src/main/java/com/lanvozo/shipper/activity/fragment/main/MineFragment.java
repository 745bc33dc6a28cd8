/*
 * Drives the shipper's account screen: it fills the profile header, the feature rows, the counters
 * and a promotion block from presenter callbacks, and sends every registered tap through one
 * onClick switch. initData asks for permissions first, and onPermisionSuccess turns the granted
 * resource codes into four feature flags. On its first pass it also requests user info, so the
 * flags are already set when onGetUserInfoSuccess decides which bill counters to show.
 * onGetUserInfoSuccess merges the server profile into the bean cached in SharedPreferences and
 * saves it back. onResume may reload the profile and always requests the promotion state, which
 * supplies the inviteCode used by the share sheet; userInfo, the flags and inviteCode are shared
 * state read later by the click handlers.
 */
package com.lanvozo.shipper.activity.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.auth.AuthSplashActivity;
import com.lanvozo.shipper.activity.auth.PersonAuthActivity;
import com.lanvozo.shipper.activity.driver.SelectDriverActivity;
import com.lanvozo.shipper.activity.message.MessageListActivity;
import com.lanvozo.shipper.activity.mine.AboutMineActivity;
import com.lanvozo.shipper.activity.mine.FindCarActivity;
import com.lanvozo.shipper.activity.mine.LayFyActivity;
import com.lanvozo.shipper.activity.mine.TaggingRecordActivity;
import com.lanvozo.shipper.activity.mine.UserInfoActivity;
import com.lanvozo.shipper.activity.mine.blacklist.BlackListActivity;
import com.lanvozo.shipper.activity.mine.coupon.CouPonActivity;
import com.lanvozo.shipper.activity.money.MineBankCardActivity;
import com.lanvozo.shipper.activity.search.AddressListActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.activity.web.vm.UdeskVM;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.entity.ActivityCodeEntity;
import com.lanvozo.shipper.entity.ActivitySaveMoney;
import com.lanvozo.shipper.entity.AuthUploadMessageEntity;
import com.lanvozo.shipper.entity.PermissionEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.presenter.main.MinePresenter;
import com.lanvozo.shipper.util.ClientUtils;
import com.lanvozo.shipper.util.ConfigBaseUtils;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.main.MainVM;
import com.lanvozo.shipper.view.main.MineView;
import com.dorrenor.view.PxLinearLayout;
import com.dorrenor.view.PxRelativeLayout;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener, so each row registered in initLinstener is told apart by view
 * id inside onClick.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView, View.OnClickListener {

    /**
     * ButterKnife bindings to ids in R.layout.fragment_mine; the rows among them are wired to
     * onClick in initLinstener.
     */
    @BindView(R.id.account_lay)
    PxRelativeLayout account_lay;
    @BindView(R.id.car_lay)
    PxLinearLayout car_lay;
    @BindView(R.id.about_mine)
    PxLinearLayout about_mine;
    @BindView(R.id.message_lay)
    PxRelativeLayout message_lay;
    @BindView(R.id.mine_money)
    PxRelativeLayout mine_money;
    @BindView(R.id.contact_lay)
    PxLinearLayout contact_lay;
    @BindView(R.id.auth_content)
    TextView auth_content;
    @BindView(R.id.auth_mine)
    TextView auth_mine;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.help_make)
    PxLinearLayout help_make;
    @BindView(R.id.address_book)
    PxLinearLayout address_book;
    @BindView(R.id.account_num)
    TextView account_num;
    @BindView(R.id.account_zero_lay)
    PxRelativeLayout account_zero_lay;
    @BindView(R.id.zero_account_num)
    TextView zero_account_num;
    @BindView(R.id.mine_money_lay)
    PxLinearLayout mine_money_lay;
    @BindView(R.id.msg_num)
    TextView msg_num;
    @BindView(R.id.help_money)
    TextView help_money;
    @BindView(R.id.layout_daka)
    View layout_daka;
    @BindView(R.id.layout_blacklist)
    PxLinearLayout layout_blacklist;
    @BindView(R.id.layout_find_car)
    PxLinearLayout layout_find_car;

    /**
     * Promotion block: onOnSaveMoneySuccess shows either the earnings panel (save_money_lay,
     * money_lay) or the join entry (un_money_lay, un_money_image), or hides both.
     */
    @BindView(R.id.un_money_lay)
    PxLinearLayout un_money_lay;
    @BindView(R.id.un_money_image)
    ImageView un_money_image;
    @BindView(R.id.save_title_lay)
    PxLinearLayout save_title_lay;
    @BindView(R.id.save_money_lay)
    PxLinearLayout save_money_lay;
    @BindView(R.id.money_lay)
    PxRelativeLayout money_lay;
    @BindView(R.id.inviteUserTotal)
    TextView inviteUserTotal;
    @BindView(R.id.incomeMoneyTotal)
    TextView incomeMoneyTotal;
    @BindView(R.id.canUseBanlance)
    TextView canUseBanlance;
    @BindView(R.id.mine_draw_lay)
    PxLinearLayout mine_draw_lay;
    @BindView(R.id.invite_lay)
    PxLinearLayout invite_lay;

    @BindView(R.id.fy_people_lay)
    PxLinearLayout fy_people_lay;
    /**
     * Icon and label pairs that onPermisionSuccess tints: the full-colour image and color_tag text
     * when the matching resource code is granted, the grey variants otherwise.
     */
    @BindView(R.id.account) ImageView my_account_2;
    @BindView(R.id.txt_account) TextView txt_account;
    @BindView(R.id.txt_money) TextView txt_money;
    @BindView(R.id.setting_1)  ImageView setting_1;
    @BindView(R.id.car_manager) TextView car_manager;
    @BindView(R.id.setting_2) ImageView setting_2;
    @BindView(R.id.zero_account) ImageView zero_account;
    @BindView(R.id.txt_zero_account) TextView txt_zero_account;
    @BindView(R.id.my_bank_lay) PxLinearLayout my_bank_lay;

    /**
     * Coupon count badge and the row that opens the coupon list; onCouponlistSuccess sets the
     * badge.
     */
    @BindView(R.id.tv_youhuiquan_num)
    TextView tv_youhuiquan_num;
    @BindView(R.id.rxl_youhuiquan)
    View rxl_youhuiquan;

    /**
     * Share title and body used by showShare; the text-message option swaps their roles and
     * appends the link.
     */
    private static final String URLTITLE = "我在云帆发货找车，还能额外赚佣金，速来！";
    private static final String URLCONTENT = "接受邀请，下载APP注册认证，解锁5种赚钱玩法。";

    /**
     * Feature flags set only by onPermisionSuccess and false until it runs, so before permissions
     * arrive the gated rows ignore taps and the bill counters stay invisible.
     */
    private boolean isMoney, isAccount, isCarManager, isZeroManager;
    @BindView(R.id.img_status) ImageView img_status;
    @BindView(R.id.realName) TextView realName;
    /**
     * Share sheet, rebuilt on each showShare call; the exit button dismisses whichever instance
     * this field holds.
     */
    private BottomView bottomView;
    /**
     * Profile merged from the cached bean and the latest server reply; null until the first
     * onGetUserInfoSuccess, which is why several click paths check it before use.
     */
    private UserInfoBean userInfo;

    /**
     * Resource codes that unlock features, by index: 0 balance (isMoney), 1 full-load bills
     * (isAccount), 2 car management (isCarManager), 3 less-than-truckload bills (isZeroManager).
     */
    private String[] carCode = new String[]{"13101", "13102", "12101", "13121"};
    /**
     * Granted resource codes gathered from permission replies; it is appended to and only tested
     * with contains.
     */
    private List<String> codeList = new ArrayList<>();
    /**
     * Referral code from the promotion reply; while it stays empty the share options only show an
     * error toast.
     */
    private String inviteCode = "";

    /**
     * Activity-scoped view model shared with the host and its other fragments; onResume reads its
     * current page index.
     */
    MainVM mainVM;

    @Override
    protected MinePresenter getPresenter() {
        // Assigns mainVM as a side effect, scoped to requireActivity() so this fragment sees the
        // same MainVM instance as the host activity.
        mainVM = new ViewModelProvider(requireActivity()).get(MainVM.class);
        return new MinePresenter();
    }

    /**
     * True while the first profile load is still owed; onPermisionSuccess consumes it so user info
     * is requested after the flags are known.
     */
    private boolean isUserLoad;
    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Sets the status bar colour for this screen before the layout is returned.
        setStatusColor(R.color.source_ground);
        return inflater.inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with hide/show are not recreated, so the status colour is reapplied
        // here each time this one is shown again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusColor(R.color.source_ground);
        }
    }


    @Override
    public void initLinstener() {
        // Each of these views routes to the matching case in onClick; a view not registered here
        // never reaches it.
        account_lay.setOnClickListener(this);
        car_lay.setOnClickListener(this);
        mine_money.setOnClickListener(this);
        message_lay.setOnClickListener(this);
        contact_lay.setOnClickListener(this);
        auth_mine.setOnClickListener(this);
        about_mine.setOnClickListener(this);
        avatar.setOnClickListener(this);
        help_make.setOnClickListener(this);
        address_book.setOnClickListener(this);
        account_zero_lay.setOnClickListener(this);
        help_money.setOnClickListener(this);

        un_money_lay.setOnClickListener(this);
        un_money_image.setOnClickListener(this);
        save_title_lay.setOnClickListener(this);
        mine_money_lay.setOnClickListener(this);
        invite_lay.setOnClickListener(this);
        mine_draw_lay.setOnClickListener(this);

        fy_people_lay.setOnClickListener(this);
        my_bank_lay.setOnClickListener(this);
        rxl_youhuiquan.setOnClickListener(this);
        layout_daka.setOnClickListener(this);
        layout_blacklist.setOnClickListener(this);
        layout_find_car.setOnClickListener(this);

        //隐藏拼车入口
        fy_people_lay.setVisibility(View.GONE);
    }



    @Override
    public void initData() {
        // Counters start INVISIBLE, which keeps their layout space, until both the flags and the
        // bill totals are known.
        account_num.setVisibility(View.INVISIBLE);
        zero_account_num.setVisibility(View.INVISIBLE);
        // Marks the profile load as pending; onPermisionSuccess issues it once the permission
        // reply arrives.
        isUserLoad = true;
        mPresenter.getPermision();
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Starts from the bean saved under "shipperBean" so fields the server reply does not
            // carry, such as the token used in web URLs, keep their cached values.
            userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(getActivity(), "shipperBean", "shipper");
            userInfo.setAuthStatus(userInfoBean.getAuthStatus());
            userInfo.setRealname(userInfoBean.getRealname());
            userInfo.setCompanyCode(userInfoBean.getCompanyCode());
            userInfo.setBillTotal(userInfoBean.getBillTotal());
            userInfo.setLogoPath(userInfoBean.getLogoPath());
            userInfo.setPhone(userInfoBean.getPhone());
            userInfo.setZeroLoadBillTotal(userInfoBean.getZeroLoadBillTotal());
            userInfo.setNoticeTotal(userInfoBean.getNoticeTotal());
            userInfo.setIdCode(userInfoBean.getIdCode());
            userInfo.setAuthType(userInfoBean.getAuthType());
            userInfo.setItemCode(userInfoBean.getItemCode());
            userInfo.setVipLevelCode(userInfoBean.getVipLevelCode());
            userInfo.setShipperStatus(userInfoBean.getShipperStatus());
            userInfo.setServicePhone(userInfoBean.getServicePhone());
            userInfo.setCouponCount(userInfoBean.getCouponCount());
            // An empty real name is shown as blank; the unauthenticated branch below may still
            // replace it with the phone number.
            realName.setText(StringUtils.isEmpty(userInfo.getRealname()) ? "" : userInfo.getRealname());
            // VIP level codes map to badge images; an empty code falls back to auth_pt, and a
            // non-empty code not listed leaves the previous image in place.
            if (!StringUtils.isEmpty(userInfo.getVipLevelCode())) {
                if (userInfo.getVipLevelCode().equals("VIP00001")) {
                    img_status.setImageResource(R.mipmap.auth_pt);
                } else if (userInfo.getVipLevelCode().equals("VIP00002")) {
                    img_status.setImageResource(R.mipmap.auth_fy);
                } else if (userInfo.getVipLevelCode().equals("VIP00003")) {
                    img_status.setImageResource(R.mipmap.auth_zs);
                } else if (userInfo.getVipLevelCode().equals("VIP00004")) {
                    img_status.setImageResource(R.mipmap.auth_qy);
                }
            } else {
                img_status.setImageResource(R.mipmap.auth_pt);
            }
            // Shipper status 4 with auth type 1 takes priority over authStatus: the quick personal
            // label is shown and auth_mine offers to complete the profile.
            if (userInfo.getShipperStatus() == 4 && userInfo.getAuthType() == 1) {
                //实名认证，未完善企业资料
                auth_content.setText(Html.fromHtml("<font color='#333333'>个人认证(快速认证)</font>"));
                auth_mine.setVisibility(View.VISIBLE);
                auth_mine.setText("完善资料");
                img_status.setVisibility(View.VISIBLE);

            } else {
                auth_mine.setText("立即认证");
                // authStatus 1 approved, 0 under review, 2 failed, anything else not yet
                // authenticated; each branch sets the label, the badge and the auth_mine button.
                if (userInfo.getAuthStatus() == 1) {
                    // Auth type 1 shows the personal label; any other type shows the server's
                    // itemName, or nothing when it is empty.
                    String authTxt = userInfo.getAuthType() == 1 ? "<font color='#333333'>个人认证</font>" : "<font color='#333333'>"
                            + (StringUtils.isEmpty(userInfoBean.getItemName()) ? "" : userInfoBean.getItemName()) + "</font>";
                    auth_content.setText(Html.fromHtml(authTxt));
                    auth_mine.setVisibility(View.GONE);
                    img_status.setVisibility(View.VISIBLE);
                } else if (userInfo.getAuthStatus() == 0) {
                    auth_mine.setVisibility(View.GONE);
                    img_status.setVisibility(View.GONE);
                    String authTxt = userInfo.getAuthType() == 1 ? "<font color='#CCCCCC'>个人认证</font>" + "" +
                            " <font color='#2389E6'>审核中</font>" : "<font color='#CCCCCC'>"
                            + (StringUtils.isEmpty(userInfoBean.getItemName()) ? "" : userInfoBean.getItemName()) + "</font>"
                            + " <font color='#2389E6'>审核中</font>";
                    auth_content.setText(Html.fromHtml(authTxt));
                } else if (userInfo.getAuthStatus() == 2) {
                    auth_mine.setVisibility(View.VISIBLE);
                    img_status.setVisibility(View.GONE);
                    String authTxt = userInfo.getAuthType() == 1 ? "<font color='#CCCCCC'>个人认证</font>" +
                            " <font color='#FF0000'>认证失败</font>" : "<font color='#CCCCCC'>" + (StringUtils.isEmpty(userInfoBean.getItemName()) ? "" : userInfoBean.getItemName())
                            + "</font> " + "<font color='#FF0000'>认证失败</font>";
                    auth_content.setText(Html.fromHtml(authTxt));
                } else {
                    auth_mine.setVisibility(View.VISIBLE);
                    img_status.setVisibility(View.GONE);
                    auth_content.setText(Html.fromHtml("<font color='#CCCCCC'>未认证，认证通过后享受更多服务</font>"));
                    realName.setText(StringUtils.isEmpty(userInfoBean.getPhone()) ? "" : userInfoBean.getPhone());
                }
            }
            // Writes the merged bean back so later reads of "shipperBean" see the refreshed
            // profile.
            SharedPreferencesUtils.saveBean2Sp(getActivity(), userInfo, "shipperBean", "shipper");
            GlideUtils.loadCircleImage(getActivity(), userInfo.getLogoPath(), avatar);
            // For example, billTotal 3 sets the text to "3条", but it only becomes visible when
            // isAccount is true; with 0 it is hidden whatever the flag.
            if (userInfo.getBillTotal() > 0) {
                account_num.setText(userInfo.getBillTotal() + "条");
                if(isAccount){
                    account_num.setVisibility(View.VISIBLE);
                }else{
                    account_num.setVisibility(View.INVISIBLE);
                }
            } else {
                account_num.setVisibility(View.INVISIBLE);
            }
            // Same rule as above for the less-than-truckload count, gated by isZeroManager.
            if (userInfo.getZeroLoadBillTotal() > 0) {
                zero_account_num.setText(userInfo.getZeroLoadBillTotal() + "条");
                if (isZeroManager) {
                    zero_account_num.setVisibility(View.VISIBLE);
                } else {
                    zero_account_num.setVisibility(View.INVISIBLE);
                }
            } else {
                zero_account_num.setVisibility(View.INVISIBLE);
            }
            // The unread message badge uses GONE rather than INVISIBLE, so it takes no space when
            // the count is 0.
            if (userInfo.getNoticeTotal() > 0) {
                msg_num.setText(String.valueOf(userInfo.getNoticeTotal()));
                msg_num.setVisibility(View.VISIBLE);
            } else {
                msg_num.setVisibility(View.GONE);
            }
            // The coupon badge follows the coupon count from this reply, not the one merged into
            // the cached bean.
            onCouponlistSuccess(userInfoBean.getCouponCount());
        }
    }

    @Override
    public void onPermisionSuccess(List<PermissionEntity> permissionEntityList) {
        // A null list changes nothing, leaves the flags as they were and skips the pending profile
        // request.
        if (permissionEntityList != null) {
            for (int i = 0; i < permissionEntityList.size(); i++) {
                codeList.add(permissionEntityList.get(i).getResourceCode());
            }
            // Each flag is recomputed on every reply, so a code that is no longer granted greys
            // its row, unless codeList still holds it from an earlier reply.
            if (codeList.contains(carCode[0])) {
                isMoney = true;
                txt_money.setTextColor(getResources().getColor(R.color.color_tag));
                setting_1.setImageResource(R.mipmap.setting_1);
            } else {
                isMoney = false;
                setting_1.setImageResource(R.mipmap.setting_1_grey);
                txt_money.setTextColor(getResources().getColor(R.color.comment_detail_hint));
            }
            if (codeList.contains(carCode[1])) {
                isAccount = true;
                my_account_2.setImageResource(R.mipmap.my_account_2);
                txt_account.setTextColor(getResources().getColor(R.color.color_tag));
            } else {
                isAccount = false;
                my_account_2.setImageResource(R.mipmap.my_account_2_grey);
                txt_account.setTextColor(getResources().getColor(R.color.comment_detail_hint));
            }
            if (codeList.contains(carCode[2])) {
                isCarManager = true;
                setting_2.setImageResource(R.mipmap.practice_car);
                car_manager.setTextColor(getResources().getColor(R.color.color_tag));
            } else {
                isCarManager = false;
                setting_2.setImageResource(R.mipmap.practice_car_grey);
                car_manager.setTextColor(getResources().getColor(R.color.comment_detail_hint));
            }
            if (codeList.contains(carCode[3])) {
                isZeroManager = true;
                zero_account.setImageResource(R.mipmap.my_account_2);
                txt_zero_account.setTextColor(getResources().getColor(R.color.color_tag));
            } else {
                isZeroManager = false;
                zero_account.setImageResource(R.mipmap.my_account_2_grey);
                txt_zero_account.setTextColor(getResources().getColor(R.color.comment_detail_hint));
            }

            // Requests the profile only once per pending load, so repeated permission replies do
            // not trigger extra user-info calls.
            if (isUserLoad) {
                isUserLoad = false;
                mPresenter.getUserInfo();
            }
        }
    }

    @Override
    public void onOnSaveMoneySuccess(ActivitySaveMoney activitySaveMoney) {
        if (activitySaveMoney != null) {
            // isHiddenItem 1 hides the whole promotion block and leaves inviteCode unchanged.
            if (activitySaveMoney.getIsHiddenItem() == 1) {
                save_money_lay.setVisibility(View.GONE);
                money_lay.setVisibility(View.GONE);
                un_money_image.setVisibility(View.GONE);
                un_money_lay.setVisibility(View.GONE);
            } else {
                // Stored for showShare, whose link includes it; a null code is treated the same as
                // empty there.
                inviteCode = activitySaveMoney.getInviteCode();
                // Users already in the activity see their earnings panel; the rest see the join
                // entry.
                if (activitySaveMoney.getIsActivityUser() == 1) {
                    save_money_lay.setVisibility(View.VISIBLE);
                    money_lay.setVisibility(View.VISIBLE);
                    un_money_image.setVisibility(View.GONE);
                    un_money_lay.setVisibility(View.GONE);
                    incomeMoneyTotal.setText(StringUtils.isEmpty(activitySaveMoney.getIncomeMoneyTotal()) ? "" : activitySaveMoney.getIncomeMoneyTotal());
                    canUseBanlance.setText(StringUtils.isEmpty(activitySaveMoney.getCanUseBanlance()) ? "" : activitySaveMoney.getCanUseBanlance());
                    // The invite total is numeric, so it is converted to text instead of going
                    // through the empty-string checks used for the amounts.
                    inviteUserTotal.setText(String.valueOf(activitySaveMoney.getInviteUserTotal()));
                } else {
                    save_money_lay.setVisibility(View.GONE);
                    un_money_lay.setVisibility(View.VISIBLE);
                    money_lay.setVisibility(View.GONE);
                    un_money_image.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null reply shows the join entry, the same as a user who is not in the activity.
            save_money_lay.setVisibility(View.GONE);
            un_money_lay.setVisibility(View.VISIBLE);
            money_lay.setVisibility(View.GONE);
            un_money_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOnActivityCodeSuccess(ActivityCodeEntity codeEntity) {
    }

    @Override
    public void onCouponlistSuccess(int couponlistSuccess) {
        // For example, 2 shows "2条"; 0 or a negative count hides the badge but keeps its space.
        if(couponlistSuccess > 0){
            tv_youhuiquan_num.setVisibility(View.VISIBLE);
            tv_youhuiquan_num.setText(couponlistSuccess + "条");
        }else{
            tv_youhuiquan_num.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void complete(int requestType) {

    }

    @Override
    public void showError(int code, Throwable throwable) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any progress dialog still open when the fragment returns to the foreground.
        stopProgressDialog();
        // getValue can be null before the page index is first set; Integer.valueOf(4).equals(null)
        // is false, so no reload happens in that case.
        Integer curIndex = mainVM.getCurPageIndex().getValue();
        if(Integer.valueOf(4).equals(curIndex)){
            // Index 4 triggers a direct profile reload here; isUserLoad is set again as well, so
            // the next permission reply will request the profile once more.
            isUserLoad = true;
            mPresenter.getUserInfo();
        }
        // The promotion state is requested on every resume, whatever the current page index.
        getSaveMoney();
    }


    private void getSaveMoney() {
        // Request body for the promotion call: the installed app version and the feature name,
        // sent as a JSON string.
        JSONObject j = new JSONObject();
        j.put("appVersion", ClientUtils.getAppVersion(getActivity()));
        j.put("featureName", "蜂狂赚钱");
        mPresenter.getSaveMoney(j.toJSONString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_mine:
                goActivity(getActivity(), AboutMineActivity.class);
                break;
            case R.id.account_lay:
                // authDialog decides whether to continue; only then does the matching permission
                // flag allow opening the page, and a missing permission does nothing.
                if (ConfigBaseUtils.getInstance().authDialog(getActivity(), userInfo)) {
                    if(isAccount){
                        // The cached token is appended as a query parameter so the web page can
                        // identify the user.
                        MineWebActivity.start(getActivity(), BaseStringConstant.MINE_ACCOUNT_URL + "?token=" + userInfo.getToken(), "整车账单", "");
                    }
                }
                break;
            case R.id.car_lay:

                if (ConfigBaseUtils.getInstance().authDialog(getActivity(), userInfo)) {
                    if(isCarManager){
                        SelectDriverActivity.start(getActivity(), 3);
                    }
                }
                break;
            case R.id.mine_money:
                if (ConfigBaseUtils.getInstance().authDialog(getActivity(), userInfo)) {
                    if(isMoney){
                        // The balance page also gets authType, after the token, in its query
                        // string.
                        MineWebActivity.start(getActivity(), BaseStringConstant.MINE_MONEY_URL + "?token=" + userInfo.getToken() +
                                "&authType=" + userInfo.getAuthType(), "我的余额", "");
                    }

                }
                break;
            case R.id.message_lay:
                goActivity(getActivity(), MessageListActivity.class);
                break;
            case R.id.contact_lay:
                // pageSource tells the customer-service call where the request came from; the
                // reply is observed with this fragment as the lifecycle owner.
                HashMap<String, Object> map = new HashMap<>();
                map.put("pageSource", "个人中心");
                UdeskVM vm = UdeskVM.getUdeskVM(this);
                vm.getUdeskParam(map).observe(this, new Observer<RemoteData<Map<String, Object>>>() {
                    @Override
                    public void onChanged(RemoteData<Map<String, Object>> mapRemoteData) {
                        // handWithToast receives the callback that opens the customer-service page
                        // with the returned parameters.
                        mapRemoteData.handWithToast(new Function1<Map<String, Object>, Unit>() {
                            @Override
                            public Unit invoke(Map<String, Object> map) {
                                MineWebActivity.startCustomerService(requireActivity(), map);
                                return null;
                            }
                        });
                    }
                });
                break;
            case R.id.auth_mine:
                // Both a missing profile and a missing phone stop here with a toast, because the
                // phone number is copied into the auth request below.
                if (userInfo == null) {
                    ToastUtils.showToast(getActivity(), "数据获取失败，请稍后重试", 2000);
                    return;
                }
                if (StringUtils.isEmpty(userInfo.getPhone())) {
                    ToastUtils.showToast(getActivity(), "获取手机号失败，请重新登录", 2000);
                    return;
                }
                // For status 0 or 1, only shipper status 4 opens the personal auth page and any
                // other shipper status does nothing; status 2 and unknown values open the auth
                // start page with needTemporary set.
                if (userInfo.getAuthStatus() == 0 || userInfo.getAuthStatus() == 1) {
                    if (userInfo.getShipperStatus() == 4) {
                        AuthUploadMessageEntity authUploadMessageEntity = new AuthUploadMessageEntity();
                        authUploadMessageEntity.setUserPhone(userInfo.getPhone());
                        authUploadMessageEntity.setAuthTypeVert(2);
                        authUploadMessageEntity.setSmsCode("");
                        authUploadMessageEntity.setPassWord("");
                        authUploadMessageEntity.setLogin(true);
                        PersonAuthActivity.start(getActivity(), authUploadMessageEntity);
                    }
                } else {
                    AuthUploadMessageEntity authUploadMessageEntity = new AuthUploadMessageEntity();
                    authUploadMessageEntity.setUserPhone(userInfo.getPhone());
                    authUploadMessageEntity.setAuthTypeVert(2);
                    authUploadMessageEntity.setNeedTemporary(true);
                    authUploadMessageEntity.setSmsCode("");
                    authUploadMessageEntity.setLogin(true);
                    authUploadMessageEntity.setPassWord("");
                    AuthSplashActivity.start(getActivity(), authUploadMessageEntity);
                }
                break;
            case R.id.avatar:
                UserInfoActivity.start(getActivity());
                break;
            case R.id.help_money:
                // Taps within 500 ms of the previous one are dropped so the share sheet is not
                // opened twice.
                if (Constant.isFastDoubleClick(500)) {
                    return;
                }
                showShare();
                break;
            case R.id.mine_draw_lay:
            case R.id.mine_money_lay:
                // Both earnings rows open the same page; they need a profile for the token but
                // skip the auth dialog.
                if (userInfo == null) {
                    ToastUtils.showToast(getActivity(), "数据获取失败，请稍后重试", 2000);
                    return;
                }
                MineWebActivity.start(getActivity(), BaseStringConstant.ACTIVITY_DRAW + "?token=" + userInfo.getToken(), "蜂狂赚钱", "");
                break;
            // These four views open the activity list, which unlike the earnings page is also
            // gated by authDialog.
            case R.id.invite_lay:
            case R.id.un_money_lay:
            case R.id.un_money_image:
            case R.id.save_title_lay:
                if (userInfo == null) {
                    ToastUtils.showToast(getActivity(), "数据获取失败，请稍后重试", 2000);
                    return;
                }
                if (ConfigBaseUtils.getInstance().authDialog(getActivity(), userInfo)) {
                    MineWebActivity.start(getActivity(), BaseStringConstant.ACTIVITY_LIST + "?token=" + userInfo.getToken(), "蜂狂赚钱", "");
                }
                break;
            case R.id.address_book:
                goActivity(getActivity(), AddressListActivity.class);
                break;
            case R.id.help_make:
                // The help page URL carries no token, so it opens without a profile.
                MineWebActivity.start(getActivity(),BaseStringConstant.HELP_URL, "使用帮助", "");
                break;
            case R.id.account_zero_lay:
                if (ConfigBaseUtils.getInstance().authDialog(getActivity(), userInfo)) {
                    if(isZeroManager){
                        MineWebActivity.start(getActivity(), BaseStringConstant.MINE_ZEOR_ACCOUNT_URL + "?token=" + userInfo.getToken(), "零担账单", "");
                    }
                }
                break;
            case R.id.fy_people_lay:
                //创建跳转意图.
                Intent intent = new Intent(getContext(), LayFyActivity.class);
                startActivity(intent);
                break;
            case R.id.my_bank_lay:
                goActivity(getActivity(), MineBankCardActivity.class);
                break;
            // Coupon list, black list, check-in records and find-car open their activities
            // directly, with no auth or permission check.
            case R.id.rxl_youhuiquan:
                Intent intent1 = new Intent(getContext(), CouPonActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_daka:
                Intent intent2 = new Intent(requireContext(), TaggingRecordActivity.class);
                startActivity(intent2);
                break;
            case R.id.layout_blacklist:
                Intent intent3 = new Intent(requireContext(), BlackListActivity.class);
                startActivity(intent3);
                break;
            case R.id.layout_find_car:
                Intent intent4 = new Intent(requireContext(), FindCarActivity.class);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    private void showShare() {
        // A new sheet is built on each call from R.layout.item_share with the default bottom-view
        // theme and myStyle animation.
        bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut,
                R.layout.item_share);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        bottomView.showBottomView(true);
        RadioGroup rp_share = (RadioGroup) bottomView.getView().findViewById(R.id.rp_share);
        final RadioButton rb_qq = (RadioButton) bottomView.getView().findViewById(R.id.rb_qq);
        final RadioButton rb_wechat = (RadioButton) bottomView.getView().findViewById(R.id.rb_wechat);
        final RadioButton rb_wefriend = (RadioButton) bottomView.getView().findViewById(R.id.rb_wefriend);
        final RadioButton rb_msg = (RadioButton) bottomView.getView().findViewById(R.id.rb_msg);
        final RadioButton rb_camera = (RadioButton) bottomView.getView().findViewById(R.id.rb_camera);
        TextView exit_share = (TextView) bottomView.getView().findViewById(R.id.exit_share);
        // Starts with the message option unchecked.
        rb_msg.setChecked(false);
        rp_share.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every option needs both a profile and an invite code; if either is missing, the
                // toast is shown and nothing is shared.
                if (userInfo != null) {
                    if (!StringUtils.isEmpty(inviteCode)) {
                        // The shared link carries the invite code and the user's phone as query
                        // parameters.
                        String linkUrl = BaseStringConstant.ACTIVITY_INVITE +
                                "?inviteCode=" + inviteCode + "&userPhone=" + userInfo.getPhone();
                        // Each case unchecks its button before acting; the three social channels
                        // share the title and body in the usual order.
                        switch (checkedId) {
                            case R.id.rb_qq:
                                rb_qq.setChecked(false);
                                ConfigBaseUtils.getInstance().getShare(getActivity(), 2, 4, linkUrl, URLTITLE, "", URLCONTENT);
                                break;
                            case R.id.rb_msg:
                                rb_msg.setChecked(false);
                                // The message channel takes the body string as its title and the
                                // title plus link as its text.
                                ConfigBaseUtils.getInstance().getShare(getActivity(), 2, 1, linkUrl, URLCONTENT, "", URLTITLE + linkUrl);
                                break;
                            case R.id.rb_wechat:
                                rb_wechat.setChecked(false);
                                ConfigBaseUtils.getInstance().getShare(getActivity(), 2, 3, linkUrl, URLTITLE, "", URLCONTENT);
                                break;
                            case R.id.rb_wefriend:
                                rb_wefriend.setChecked(false);
                                ConfigBaseUtils.getInstance().getShare(getActivity(), 2, 2, linkUrl, URLTITLE, "", URLCONTENT);
                                break;
                            case R.id.rb_camera:
                                rb_camera.setChecked(false);
                                // This option opens the QR code page with the token instead of
                                // calling getShare.
                                MineWebActivity.start(getActivity(), BaseStringConstant.ACTIVITY_CAMERA + "?token=" + userInfo.getToken(), "二维码", "");
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtils.showToast(MineFragment.this.getActivity(), "数据获取失败，请关闭app重试", 2000);
                    }
                } else {

                    ToastUtils.showToast(MineFragment.this.getActivity(), "数据获取失败，请关闭app重试", 2000);
                }
            }
        });
        // The exit text only closes the sheet held in bottomView.
        exit_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
    }

    @Override
    public void dialogConfig() {
        // Without a profile a toast is shown and the method returns.
        if (userInfo == null) {
            ToastUtils.showToast(getActivity(), "数据获取失败，请稍后重试", 2000);
            return;
        }
        if (userInfo.getAuthStatus() == 0 || userInfo.getAuthStatus() == 1) {
        } else {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Here the status colour is reapplied when the fragment stops being visible to the user,
        // the opposite case from onHiddenChanged.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            setStatusColor(R.color.source_ground);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageChangeEvent(UserInfoBean message) {
        mPresenter.getUserInfo();
    }
}
