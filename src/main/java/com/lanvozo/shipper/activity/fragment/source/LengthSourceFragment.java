/*
 * Collects a full-truckload shipment request: the route (loading addresses, then unloading
 * addresses), the loading and unloading times, the goods, the vehicle type and length, and the
 * payment terms. Every choice is stored in fields of NewsLengthSourcePresenter, and update()
 * redraws the route list and the summary texts from those fields. CitySourcePresenter fetches user
 * info, banners and the pre-order distance, and returns the results through the CitySourceView
 * callbacks. Editing an address takes two steps in a fixed order: modityroute records which row is
 * the target, and then changeAddressList applies the incoming address to that row and clears the
 * record. The nested dialogs gather single choices and hand them back through callbacks.
 */
package com.lanvozo.shipper.activity.fragment.source;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.fragment.source.vm.LengthSourceVM;
import com.lanvozo.shipper.activity.order.ConfigOrderNewActivity;
import com.lanvozo.shipper.activity.order.vm.ConfigOrderVM;
import com.lanvozo.shipper.activity.search.AddAddressNewActivity;
import com.lanvozo.shipper.activity.search.AddressListActivity;
import com.lanvozo.shipper.activity.web.AgreementActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.adapter.source.OrderRouterListAdapter;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.base.gs.RemoteDataCall;
import com.lanvozo.shipper.customview.InputFilterIntegerMinMax;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog;
import com.lanvozo.shipper.entity.BannerListEntity;
import com.lanvozo.shipper.entity.CarTypeBean;
import com.lanvozo.shipper.entity.CarTypeItem;
import com.lanvozo.shipper.entity.CitySourceEntity;
import com.lanvozo.shipper.entity.CleanData;
import com.lanvozo.shipper.entity.CompanyPaymentTypeBean;
import com.lanvozo.shipper.entity.DistrictBean;
import com.lanvozo.shipper.entity.DistrictBeanKt;
import com.lanvozo.shipper.entity.order.OrderPreEntity;
import com.lanvozo.shipper.entity.search.SendAddressBean;
import com.lanvozo.shipper.entity.source.CityAddressEntity;
import com.lanvozo.shipper.entity.source.CityOrderSelectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.ApiException;
import com.lanvozo.shipper.http.interceptor.GsInterceptor;
import com.lanvozo.shipper.presenter.NewsLengthSourcePresenter;
import com.lanvozo.shipper.presenter.order.CitySourcePresenter;
import com.lanvozo.shipper.util.CollectionsUtil;
import com.lanvozo.shipper.util.ConfigBaseUtils;
import com.lanvozo.shipper.util.DateTimeUtil;
import com.lanvozo.shipper.util.DrawableHelp;
import com.lanvozo.shipper.util.InputFilterKt;
import com.lanvozo.shipper.util.SpUtil;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.util.result.SimOnActivityResultListener;
import com.lanvozo.shipper.util.result.SimpResult;
import com.lanvozo.shipper.view.order.CitySourceView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ScreenUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * mPresenter, the CitySourcePresenter supplied by getPresenter, talks to the network for user
 * info, banners and the pre-order. The form state itself lives in newsLengthSourcePresenter and
 * sourceVM.
 */
public class LengthSourceFragment extends BaseFragment<CitySourcePresenter> implements View.OnClickListener, CitySourceView {
    private RecyclerView city_address_lv;
    OrderRouterListAdapter mOrderRouterListAdapter;
    private Button btn_next;
    private LinearLayout add_address;
    private LinearLayout liner_car_info;
    private LinearLayout linear_start_time;//装货时间
    private LinearLayout linear_end_time;//卸货时间
    private LinearLayout linear_thing;//货物信息
    private LinearLayout linear_pay;//支付信息

    private TextView tv_car_info;
    private TextView tv_end_time;
    private TextView tv_start_time;
    private TextView tv_thing;
    private TextView tv_pay;
    private TextView tv_distance;//距离
    private TextView tv_tuijian;
    private BGABanner banner_guide_content;
    /**
     * Adapter position of the row being replaced, or -1 when none is recorded. Only modityroute
     * sets it, and changeAddressList clears it.
     */
    private int selectRouterLocation = -1;
    /**
     * True when the next incoming address should be appended to a list; false when it should
     * replace the row at selectRouterLocation.
     */
    private boolean isAddAddress = false;
    /**
     * 1 targets the loading-address list, 2 targets the unloading-address list, and -1 means no
     * edit is pending, in which case changeAddressList ignores the address.
     */
    private int selectdialogtype = -1;
    /**
     * Records whether the last payment-days value came from the free-text field rather than a
     * preset button. It is passed back into PaySelectDialog so the dialog refills the same control
     * the user used.
     */
    private boolean tempfromInput = true;

    /**
     * Owns the route lists fromsendAddressBeanList and tosendAddressBeanList plus the times,
     * goods, car, payment and pre-order values that the validation in onClick reads.
     */
    NewsLengthSourcePresenter newsLengthSourcePresenter;
    private LengthSourceVM sourceVM;

    @Override
    protected CitySourcePresenter getPresenter() {
        return new CitySourcePresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached with this fragment as its view and is given the
        // fragment-scoped LengthSourceVM, so the presenter and the dialogs opened here read the
        // same view-model data.
        newsLengthSourcePresenter = new NewsLengthSourcePresenter();
        newsLengthSourcePresenter.attachView(requireContext(), this);
        sourceVM = new ViewModelProvider(this).get(LengthSourceVM.class);
        newsLengthSourcePresenter.setSourceVM(sourceVM);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the base class is left to place the
        // returned view.
        View views = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_length_source, null);
        city_address_lv = findView(views, R.id.city_address_lv);
        btn_next = findView(views, R.id.btn_next);
        add_address = findView(views, R.id.add_address);
        tv_car_info = views.findViewById(R.id.tv_car_info);
        liner_car_info = views.findViewById(R.id.liner_car_info);
        banner_guide_content =  views.findViewById(R.id.banner_guide_content);
        linear_start_time = views.findViewById(R.id.linear_start_time);
        tv_start_time = views.findViewById(R.id.tv_start_time);
        linear_end_time = views.findViewById(R.id.linear_end_time);
        tv_end_time = views.findViewById(R.id.tv_end_time);

        linear_thing = views.findViewById(R.id.linear_thing);
        tv_thing = views.findViewById(R.id.tv_thing);
        tv_distance = views.findViewById(R.id.tv_distance);
        linear_pay = views.findViewById(R.id.linear_pay);
        tv_pay = views.findViewById(R.id.tv_pay);
        tv_tuijian = views.findViewById(R.id.tv_tuijian);
        // The add-stop button gets a rounded, grey-outlined background from DrawableHelp. The
        // radius and stroke are given in dp and converted to pixels for the current screen.
        add_address.setBackground(DrawableHelp.createDrawble(null, (float) ScreenUtils.dip2px(requireContext(),10),null, Color.parseColor("#979797"), ScreenUtils.dip2px(requireContext(),1)));


        return views;
    }

    @Override
    public void initLinstener() {
        btn_next.setOnClickListener(this);
        add_address.setOnClickListener(this);
        liner_car_info.setOnClickListener(this);

        linear_start_time.setOnClickListener(this);
        linear_end_time.setOnClickListener(this);
        linear_thing.setOnClickListener(this);
        linear_pay.setOnClickListener(this);
        // Each banner page is an ImageView that Glide fills from the entity's picture URL.
        banner_guide_content.setAdapter((BGABanner.Adapter<ImageView, BannerListEntity>) (banner, itemView, model, position) -> {
            Glide.with(itemView.getContext())
                    .load(model.getBannerPic())
                    .into(itemView);
        });
        banner_guide_content.setDelegate(new BGABanner.Delegate<ImageView, BannerListEntity>(){
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerListEntity model, int position) {
                // authDialog returning false stops the click. Otherwise the link opens in
                // MineWebActivity with the session token appended, using "&" when the URL already
                // has a query string and "?" when it does not. For example, "…/a?x=1" becomes
                // "…/a?x=1&token=…".
                if (!ConfigBaseUtils.getInstance().authDialog(getActivity(), AppManager.userInfoBean)) {
                    return;
                } else {
                    if (model.getLinkUrl().contains("?")) {
                        MineWebActivity.start(getActivity(), model.getLinkUrl() + "&token=" + GsInterceptor.token, model.getBannerTitle(),"");
                    } else {
                        MineWebActivity.start(getActivity(), model.getLinkUrl() + "?token=" + GsInterceptor.token, model.getBannerTitle(),"");

                    }

                }
            }
        });
    }

    @Override
    public void initData() {
        // These requests start in parallel. User info and banners come back through
        // onGetUserInfoSuccess and onGetBannerSuccess. Car types and payment types land in
        // sourceVM LiveData that the car and payment dialogs read later.
        mPresenter.getUserInfo();
        sourceVM.getCarType();
        mPresenter.getBanner("");
        sourceVM.companyPaymentType();
        mOrderRouterListAdapter = new OrderRouterListAdapter();
        city_address_lv.setLayoutManager(new LinearLayoutManager(requireContext()));
        city_address_lv.setAdapter(mOrderRouterListAdapter);
        // Tapping a route row opens the city picker, prefilled with that row's districts when the
        // row exists.
        mOrderRouterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LengthSourceCitySelectDialog lengthSourceCitySelectDialog = new LengthSourceCitySelectDialog();
                // After a city is picked, modityroute records the target row.
                // AddAddressNewActivity then receives the district names joined with "-" (for
                // example "A-B-C") and the id of the deepest chosen district, at index
                // getMaxDistrict() - 1. Its OK result is rebuilt into a SendAddressBean and placed
                // by changeAddressList.
                lengthSourceCitySelectDialog.callBack = (list) -> {
                    lengthSourceCitySelectDialog.dismiss();
                    // A -1 from modityroute means a loading address is still missing. The dialog
                    // is then only dismissed and nothing is launched.
                    if (modityroute(position) != -1) {
                        Intent intent = new Intent(requireContext(), AddAddressNewActivity.class);
                        intent.putExtra("districts", CollectionsUtil.joinToString(CollectionsUtil.map(list, DistrictBean::getName), "-"));
                        intent.putExtra("Id", list.get(lengthSourceCitySelectDialog.getMaxDistrict() - 1).getId());
                        SimpResult.getInstance().startActivityForResult(LengthSourceFragment.this, intent, new SimOnActivityResultListener() {
                            @Override
                            public void simpOnActivityResult(int resultCode, @Nullable Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    SendAddressBean sendAddressBean = SendAddressBean.createSendAddressBean(
                                            data.getStringExtra("districts"),
                                            data.getStringExtra("Id"),
                                            data.getStringExtra("address"),
                                            data.getStringExtra("contact"),
                                            data.getStringExtra("phone")
                                    );
                                    if (sendAddressBean != null) {
                                        changeAddressList(sendAddressBean);
                                    }
                                }
                            }
                        });
                    }
                };
                CityAddressEntity item = (CityAddressEntity) mOrderRouterListAdapter.getItemOrNull(position);
                if (item != null) {
                    try {
                        // Any failure while converting the row into districts is printed and
                        // swallowed, so the picker still opens with no preselection.
                        lengthSourceCitySelectDialog.setmDistrictList(DistrictBeanKt.transfor(item));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                lengthSourceCitySelectDialog.show(LengthSourceFragment.this.getChildFragmentManager(), "");


            }
        });


        mOrderRouterListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter list always holds every loading row followed by every unloading row.
                // A type-2 row's index in tosendAddressBeanList is therefore its position minus
                // the loading count. For example, with 2 loading rows, position 3 maps to index 1.
                if (view.getId() == R.id.iv_delect) {
                    CityAddressEntity item = ((CityAddressEntity) adapter.getData().get(position));
                    int type = item.getType();
                    if (type == 1) {
                        newsLengthSourcePresenter.removeFromSendAddress(position);
                    }
                    if (type == 2) {
                        newsLengthSourcePresenter.removeToSendAddress(position - newsLengthSourcePresenter.fromsendAddressBeanList.size());
                    }

                }
                // The import action records the target row through modityroute first. An address
                // that later reaches OnSendAddressEvent is placed according to that record.
                if (view.getId() == R.id.tv_import) {
                    int i = modityroute(position);
                    if (i == -1) {
                        return;
                    }
                    AddressListActivity.start(getActivity(), 6);

                }
            }
        });

        // Restores the loading address saved by saveFromsendAddressBeanListFirst. It is added only
        // while the loading list is still empty, so a repeated initData does not add it twice.
        String string = SpUtil.getSpData().getString("SendAddressBeanKey", "");
        if (!string.isEmpty() && newsLengthSourcePresenter.fromsendAddressBeanList.size() == 0) {
            SendAddressBean sendAddressBean = new Gson().fromJson(string, SendAddressBean.class);
            newsLengthSourcePresenter.addFromSendAddressBean(sendAddressBean);
        }

        // Failures from the check-time request are shown as toasts. The last value stays in the
        // LiveData, and the next-step validation reads it again.
        sourceVM.getCheckTimeLD().observe(getViewLifecycleOwner(), new Observer<RemoteData<Object>>() {
            @Override
            public void onChanged(RemoteData<Object> objectRemoteData) {
                if (objectRemoteData == null) {
                    return;
                }
                objectRemoteData.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void successCall(Object data) {

                    }

                    @Override
                    public void failCall(@NotNull Throwable throwable) {
                        ToastUtils.showToast(requireContext(), throwable.getMessage());
                    }

                    @Override
                    public void loadingCall() {

                    }
                });


            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                // Extra stops can be added only after at least one loading and one unloading
                // address exist.
                if (newsLengthSourcePresenter.fromsendAddressBeanList.isEmpty()) {
                    ToastUtils.showToast(requireActivity(), "请选择发货地址");
                }else if(newsLengthSourcePresenter.tosendAddressBeanList.isEmpty()){
                    ToastUtils.showToast(requireActivity(), "请选择收货地址");
                }else {
                    // The dialog reports 0 for a loading stop and 1 for an unloading stop. An
                    // empty SendAddressBean is appended as a placeholder row, which the user then
                    // fills by tapping it.
                    new SelectRouterTypeDialog().setmSelectCallBack(i -> {
                        if ((i+1) == 1) {
                            newsLengthSourcePresenter.addFromSendAddressBean(new SendAddressBean());
                        } else {
                            newsLengthSourcePresenter.addToSendAddressBean(new SendAddressBean());
                        }
                    }).show(getParentFragmentManager(), "");
                }
                break;

            case R.id.btn_next://下一步
                // The checks run in this order, and each failure shows a toast and stops: login
                // authorisation, a loading address, an unloading address, every row having a city,
                // same-city detail addresses, loading time, goods, car type, payment, and the
                // check-time result. Only after all of them pass does the flow go on to the
                // pre-order.
                if (!ConfigBaseUtils.getInstance().authDialog(getActivity(), AppManager.userInfoBean)) {
                    return;
                }
                if (newsLengthSourcePresenter.fromsendAddressBeanList.isEmpty()) {
                    ToastUtils.showToast(getActivity(), "请选择一个装货地址");
                    return;
                } else if (newsLengthSourcePresenter.tosendAddressBeanList.isEmpty()) {
                    ToastUtils.showToast(getActivity(), "请选择一个卸货地址");
                    return;
                }
                boolean isAllCite = true;
                // Placeholder rows added through the add-stop dialog have no city yet, so one such
                // row blocks the next step until it is filled or deleted.
                for (int i = 0; i < mOrderRouterListAdapter.getData().size(); i++) {
                    CityAddressEntity item = mOrderRouterListAdapter.getData().get(i);
                    if (TextUtils.isEmpty(item.getCity())) {
                        isAllCite = false;
                        break;
                    }
                }
                if (!isAllCite) {
                    ToastUtils.showToast(getActivity(), "请选择或删除途径地址");
                    return;
                }
                //补充验证 同城货源如果没有详细地址提示
                boolean sameCity = false;
                // The first four characters of the first loading adCode and the first unloading
                // adCode are compared. Equal prefixes count as the same city. Any exception here,
                // such as a null or shorter code, leaves sameCity false and skips the
                // detail-address check.
                try {
                    String adCode = newsLengthSourcePresenter.fromsendAddressBeanList.get(0).getAdCode();
                    String adCode2 = newsLengthSourcePresenter.tosendAddressBeanList.get(0).getAdCode();
                    if (adCode.substring(0,4).equals(adCode2.substring(0,4)) ){
                        sameCity = true;
                    }
                }catch (Exception e){
                }
                if (sameCity){
                    if(TextUtils.isEmpty(newsLengthSourcePresenter.fromsendAddressBeanList.get(0).getAddress()) ||  TextUtils.isEmpty(newsLengthSourcePresenter.tosendAddressBeanList.get(0).getAddress())){
                        ToastUtils.showToast(getActivity(), "同城货源请完善详细地址");
                        return;
                    }
                }
                if (newsLengthSourcePresenter.startTime == null) {
                    ToastUtils.showToast(getActivity(), "请选择装货时间");
                    return;
                }

                if (newsLengthSourcePresenter.mThingsInfo == null) {
                    ToastUtils.showToast(getActivity(), "请选择货物信息");
                    return;
                }
                if (newsLengthSourcePresenter.carType == null) {
                    ToastUtils.showToast(getActivity(), "请选择车型车长");
                    return;
                }
                if (newsLengthSourcePresenter.payInfo == null) {
                    ToastUtils.showToast(getActivity(),"请选择支付信息");
                    return;
                }

                // Only an ApiException stored by the check-time request blocks the next step.
                // Other throwable types and success values pass.
                RemoteData<Object> checkTime = sourceVM.getCheckTimeLD().getValue();
                if (checkTime != null) {
                    Throwable throwable = checkTime.getThrowable();
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(getActivity(), throwable.getMessage());
                        return;
                    }
                }
                // Without a cached pre-order, the request is sent and showService makes
                // onOrderPreData open the service dialog once the distance arrives. With a cached
                // one, the dialog opens at once.
                if (newsLengthSourcePresenter.orderPreEntity == null) {
                    showService = true;
                    requestPreOrder();
                } else {
                    realShowService();
                }
                break;
            case R.id.liner_car_info:
                // Observers that this fragment left on the car-type LiveData are removed first.
                // Each observer still attached there would otherwise react to a new value and open
                // its own dialog.
                sourceVM.getMCarTypeLd().removeObservers(this);
                sourceVM.getCarType().observe(this, carTypeBeanRemoteData -> {
                    carTypeBeanRemoteData.hand(new RemoteDataCall<CarTypeBean>() {
                        @Override
                        public void successCall(CarTypeBean data) {
                            CarSelectDialog carSelectDialog = new CarSelectDialog();
                            carSelectDialog.setdata(data);
                            carSelectDialog.setSelectCarInfoBack((String s1, String s2) -> {
                                newsLengthSourcePresenter.hasInputCarInfo = true;
                                newsLengthSourcePresenter.setCarInfo(s1, s2);
                            });
                            // setdata has already filled the name lists, which setSelectStr needs
                            // because it maps the stored comma-separated names back to list
                            // indexes.
                            if (newsLengthSourcePresenter.carLength != null && newsLengthSourcePresenter.carType != null) {
                                carSelectDialog.setSelectStr(newsLengthSourcePresenter.carLength, newsLengthSourcePresenter.carType);
                            }
                            // The goods weight string is parsed as a double. Any value above 34
                            // makes the car dialog show its warning text, so "35" shows it and
                            // "34" does not.
                            if (newsLengthSourcePresenter.mThingsInfo != null && newsLengthSourcePresenter.mThingsInfo.weight != null && Double.parseDouble(newsLengthSourcePresenter.mThingsInfo.weight) > 34) {
                                carSelectDialog.setShowWarning(true);
                            }
                            carSelectDialog.show(getParentFragmentManager(), "");
                        }

                        @Override
                        public void failCall(@NotNull Throwable throwable) {
                            ToastUtils.showToast(requireActivity(), throwable.getMessage());
                        }

                        @Override
                        public void loadingCall() {

                        }
                    });
                });

                break;
            case R.id.linear_start_time://装货时间
                // The allowed loading window starts two hours from now and ends ten days after
                // that.
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.add(Calendar.HOUR_OF_DAY,2);
                Calendar maxDate = (Calendar)endCalendar.clone();
                maxDate.add(Calendar.DAY_OF_YEAR, 10);
                stateTimeSelect(newsLengthSourcePresenter.startTime, endCalendar.getTime(),maxDate.getTime(), (date, v) -> {
                    // The picked date is checked against the current time again at selection,
                    // because time passes while the picker is open. A date before now is rejected
                    // with a toast.
                    if (!date.before(new Date())) {
                        newsLengthSourcePresenter.setStartTime(date);
                    }else {
                        ToastUtils.showToast(requireActivity(),"装货时间不得小于当前时间");
                    }

                });

                break;
            case R.id.linear_end_time://卸货时间
                // An unloading time can be chosen only after a loading time exists, since the
                // selection callback compares against startTime.
                if (newsLengthSourcePresenter.startTime == null) {
                    ToastUtils.showToast(requireActivity(), "请选择装货时间");
                    return;
                }
                // The unloading window runs from two hours from now to six months after that. A
                // date equal to startTime is accepted; only a date before it is rejected.
                Calendar statrdate = Calendar.getInstance();
                statrdate.add(Calendar.HOUR_OF_DAY,2);
                Calendar maxDate2 = (Calendar)statrdate.clone();
                maxDate2.add(Calendar.MONTH, 6);
                stateTimeSelect(newsLengthSourcePresenter.endTime,statrdate.getTime(),maxDate2.getTime(), (date, v) -> {
                    if (!newsLengthSourcePresenter.startTime.after(date)) {
                        newsLengthSourcePresenter.setEndTime(date);
                    }else {
                        ToastUtils.showToast(requireActivity(),"卸货时间不得小于装货时间");
                    }
                });


                break;
            case R.id.linear_thing://货物信息
                ThingsInfoSelectDialog thingsInfoSelectDialog = new ThingsInfoSelectDialog();
                // The goods dialog returns its result directly to the presenter setter and is
                // prefilled with the current goods when they exist.
                thingsInfoSelectDialog.setCallBack(newsLengthSourcePresenter::setCityOrderSelectEntity);
                if (newsLengthSourcePresenter.mThingsInfo != null) {
                    thingsInfoSelectDialog.setThingsInfo(newsLengthSourcePresenter.mThingsInfo);
                }
                thingsInfoSelectDialog.show(getChildFragmentManager(), "");

                break;
            case R.id.linear_pay://支付信息
                PaySelectDialog paySelectDialog = new PaySelectDialog();
                if (AppManager.userInfoBean != null) {
                    // Users whose authType is 1 do not get the company payment channel in the
                    // dialog.
                    paySelectDialog.setHitePayChannelCompany(AppManager.userInfoBean.getAuthType() == 1);
                }
                // The dialog receives the latest payment-type data loaded by companyPaymentType in
                // initData.
                paySelectDialog.setTypeBean(sourceVM.getMCompanyPaymentTypeBeanLD().getValue().getData());
                // The chosen payment info goes to the presenter, and the input source is kept in
                // tempfromInput so the next opening restores the same control.
                paySelectDialog.setCallback((info, fromInput) -> {
                    newsLengthSourcePresenter.updatePayInfo(info);
                    tempfromInput = fromInput;
                });
                if (newsLengthSourcePresenter.payInfo != null) {
                    paySelectDialog.setPayInfo(newsLengthSourcePresenter.payInfo, tempfromInput);
                }
                paySelectDialog.show(getParentFragmentManager(), "");
                break;
        }

    }

    /**
     * Builds a JSON body of the form {"fromCityId": first loading adCode, "toCityId": last
     * unloading adCode}, using the ends of the route only. The reply arrives in onOrderPreData.
     */
    public void requestPreOrder() {
        JSONObject fromCityId = new JSONObject();
        fromCityId.put("fromCityId", newsLengthSourcePresenter.fromsendAddressBeanList.get(0).getAdCode());
        fromCityId.put("toCityId", newsLengthSourcePresenter.tosendAddressBeanList.get(newsLengthSourcePresenter.tosendAddressBeanList.size() - 1).getAdCode());
        mPresenter.getPreOrder(fromCityId.toJSONString());
    }

    /**
     * 对视图不处理
     */
    @Override
    public void complete(int total) {

    }

    /**
     * Set when the next step had to request a pre-order first. onOrderPreData reads it once and
     * then clears it.
     */
    private boolean showService = false;


    /**
     * The title shows the pre-order distance through MessageFormat. setType(1, 0) selects the
     * full-truckload layout, which does not display the minimum price.
     */
    private void realShowService() {
        CityOrderSelectEntity entity = new CityOrderSelectEntity();
        SelectServiceDialog selectServiceDialog = new SelectServiceDialog();
        selectServiceDialog.setDistanceStr(MessageFormat.format("约{0}KM，请选择服务类型", newsLengthSourcePresenter.orderPreEntity.getDistance()));
        selectServiceDialog.setType(1, 0);
        // The chosen option (1 or 2) is passed as the last argument to ConfigOrderNewActivity,
        // together with the route rows and all the form values collected here.
        selectServiceDialog.setmSelectCallBack(i -> {
            if (i == 1) {
                entity.setType(12);
                entity.setmType(2);
            } else if (i == 2) {
                entity.setType(13);
                entity.setmType(3);
            }
            ConfigOrderNewActivity.start(getActivity(), mOrderRouterListAdapter.getData(), newsLengthSourcePresenter.mThingsInfo,
                    new ConfigOrderVM.CarInfo(newsLengthSourcePresenter.carType, newsLengthSourcePresenter.carLength), newsLengthSourcePresenter.startTime, newsLengthSourcePresenter.endTime, newsLengthSourcePresenter.payInfo, i);


        });
        selectServiceDialog.show(getParentFragmentManager(), "");
    }


    /**
     * Wraps MonthHourTimePick. It limits selection to [minDate, maxDate] and preselects the
     * current value when one exists. On pick, it dismisses the picker and calls the listener with
     * a null view.
     */
    private void stateTimeSelect(@Nullable Date date, Date minDate, Date maxDate, OnTimeSelectListener onTimeSelectListener) {
        MonthHourTimePick monthHourTimePick = new MonthHourTimePick();
        monthHourTimePick.setRangDate(minDate, maxDate);
        if (date != null) {
            monthHourTimePick.setDate(date);
        }
        monthHourTimePick.setCallback(date1 -> {
            monthHourTimePick.dismiss();
            onTimeSelectListener.onTimeSelect(date1, null);
        });
        monthHourTimePick.show(getParentFragmentManager(), "");
    }

    /**
     * Mirrors onHiddenChanged. While it is true, address events are ignored so that this route is
     * not changed in the background.
     */
    private boolean isHidded;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidded = hidden;
    }

    @Override
    public void showError(int error, Throwable e) {

    }

    @Subscribe
    public void OnCleanDataEvent(CleanData cleanData) {
        if (cleanData.getTag() == 1) {
            newsLengthSourcePresenter.cleanData();
        } else if (cleanData.getTag() == 2) {
            newsLengthSourcePresenter.setStartTime(null);
        }
    }

    /**
     * Runs on the main thread because changeAddressList leads to UI updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSendAddressEvent(SendAddressBean sendAddressBean) {
        if (isHidded) {
            return;
        }

        changeAddressList(sendAddressBean);
    }

    /**
     * Applies one incoming address according to the target recorded by modityroute. In append mode
     * it goes to the end of the loading or unloading list. In replace mode it overwrites the
     * recorded row, with unloading rows offset by the loading count; for example, row 4 with 2
     * loading rows becomes unloading index 2.
     */
    final void changeAddressList(SendAddressBean sendAddressBean) {
        if (isAddAddress) {
            if (selectdialogtype == 1) {
                newsLengthSourcePresenter.addFromSendAddressBean(sendAddressBean);
                // When the appended address is the only loading address, it is saved so that
                // initData can restore it on the next visit.
                if (newsLengthSourcePresenter.fromsendAddressBeanList.size() == 1) {
                    newsLengthSourcePresenter.saveFromsendAddressBeanListFirst();
                }
            } else if (selectdialogtype == 2) {
                newsLengthSourcePresenter.addToSendAddressBean(sendAddressBean);
            }
        } else {
            if (selectdialogtype == 1) {
                newsLengthSourcePresenter.setFromSendAddressBean(sendAddressBean, selectRouterLocation);
            } else if (selectdialogtype == 2) {
                newsLengthSourcePresenter.setToSendAddressBeanList(sendAddressBean, (selectRouterLocation - newsLengthSourcePresenter.fromsendAddressBeanList.size()));
            }
        }
        // Clearing the record means a later address with no new target falls through both branches
        // and changes nothing.
        isAddAddress = false;
        selectRouterLocation = -1;
        selectdialogtype = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        newsLengthSourcePresenter.detachView();
    }

    /**
     * Decides where the next address goes and returns 1 for loading, 2 for unloading, or -1 to
     * refuse. A tapped row that exists with a nonzero type is replaced. Otherwise the address is
     * appended, as loading for position 0 and as unloading for any later position. For example, on
     * an empty list, position 0 returns 1 in append mode.
     */
    final int modityroute(int position) {
        // Any row after the first needs a loading address to exist first, so the refusal happens
        // before any state is touched.
        if (newsLengthSourcePresenter.fromsendAddressBeanList.size() == 0 && position > 0) {
            ToastUtils.showToast(requireContext(), "请选择装货地址");
            return -1;
        }
        if (position < mOrderRouterListAdapter.getData().size() && mOrderRouterListAdapter.getData().get(position).getType() != 0) {
            isAddAddress = false;
            selectRouterLocation = position;
            selectdialogtype = mOrderRouterListAdapter.getData().get(position).getType();
            return selectdialogtype;
        } else {
            isAddAddress = true;
            if (position > 0) {
                selectdialogtype = 2;
                return selectdialogtype;
            } else {
                selectdialogtype = 1;
                return selectdialogtype;
            }
        }

    }

    @Override
    public void onOrderCityData(CitySourceEntity citySourceEntity) {

    }

    /**
     * The pre-order is always stored so the distance appears and later next-step taps reuse it.
     * The service dialog opens only when the next step was waiting for it.
     */
    @Override
    public void onOrderPreData(OrderPreEntity orderPreEntity) {
        newsLengthSourcePresenter.setOrderPreEntity(orderPreEntity);
        if (showService) {
            realShowService();
            showService = false;
        }
    }

    /**
     * A bottom sheet offering two kinds of stop. Start reports 0 and end reports 1; exit closes it
     * without calling back. setmSelectCallBack must be called before either option is tapped.
     */
    public static class SelectRouterTypeDialog extends TransparentBgBottomSheetDialog {
        SelectCallBack mSelectCallBack;

        SelectRouterTypeDialog setmSelectCallBack(SelectCallBack selectCallBack) {
            this.mSelectCallBack = selectCallBack;
            return this;
        }


        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_select_router, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            view.findViewById(R.id.exit_bottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectRouterTypeDialog.this.dismiss();
                }
            });


            view.findViewById(R.id.start_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectRouterTypeDialog.this.dismiss();
                    mSelectCallBack.select(0);
                }
            });
            view.findViewById(R.id.end_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectRouterTypeDialog.this.dismiss();
                    mSelectCallBack.select(1);
                }
            });
        }
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {
        // A null result leaves the previously stored global user info in place.
        if (userInfoBean != null) {
            AppManager.userInfoBean = userInfoBean;
        }
    }

    @Override
    public void onGetBannerSuccess(List<BannerListEntity> banners) {
        // Filtering runs over the original list while removing from a copy, which avoids changing
        // the list being iterated. A banner is kept when publishPlatform is empty or contains "2":
        // for example, "1,2" is kept and "1" is dropped.
        List<BannerListEntity> banners1 = new ArrayList<>(banners);

        for(BannerListEntity bannerListEntity : banners){
            if (StringUtils.isEmpty(bannerListEntity.getPublishPlatform())){
            }else if (bannerListEntity.getPublishPlatform().contains("2")){
            }else {
                banners1.remove(bannerListEntity);
            }
        }
        banner_guide_content.setData(banners1, null);
    }


    interface SelectCallBack {
        void select(int which);
    }


    /**
     * Rebuilds the screen from the presenter's state. Loading rows are tagged type 1 and unloading
     * rows type 2, and they are always listed in that order, which the index arithmetic in the
     * delete and replace paths depends on.
     */
    @SuppressLint("SetTextI18n")
    public void update() {
        List<CityAddressEntity> fromitems = CollectionsUtil.map(newsLengthSourcePresenter.fromsendAddressBeanList, item -> {
            CityAddressEntity it = NewsLengthSourcePresenter.transfor(item);
            it.setType(1);
            return it;
        });

        List<CityAddressEntity> toitems = CollectionsUtil.map(newsLengthSourcePresenter.tosendAddressBeanList, item -> {
            CityAddressEntity it = NewsLengthSourcePresenter.transfor(item);
            it.setType(2);
            return it;
        });

        List<CityAddressEntity> list = new ArrayList<>();
        list.addAll(fromitems);
        list.addAll(toitems);

        mOrderRouterListAdapter.setList(list);


        // Car info displays as "type/length". tv_tuijian becomes visible when a car choice exists
        // that the user has not picked in the dialog, that is, when hasInputCarInfo is false.
        if (!TextUtils.isEmpty(newsLengthSourcePresenter.carType)) {
            tv_car_info.setText(newsLengthSourcePresenter.carType + "/" + newsLengthSourcePresenter.carLength);
            if (!newsLengthSourcePresenter.hasInputCarInfo) {
                tv_tuijian.setVisibility(View.VISIBLE);
            } else {
                tv_tuijian.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_car_info.setText("");
            tv_tuijian.setVisibility(View.INVISIBLE);
        }
        if (newsLengthSourcePresenter.endTime == null) {
            tv_end_time.setText("");
        } else {
            // The pattern prints the hour with fixed "00" minutes followed by a suffix, so 14:37
            // on a date is shown as that date with "14:00".
            tv_end_time.setText(DateTimeUtil.getTime(newsLengthSourcePresenter.endTime, "yyyy-MM-dd HH:00 前"));
        }
        if (newsLengthSourcePresenter.startTime == null) {
            tv_start_time.setText("");
        } else {
            tv_start_time.setText(DateTimeUtil.getTime(newsLengthSourcePresenter.startTime, "yyyy-MM-dd HH:00 前"));
        }
        if (newsLengthSourcePresenter.mThingsInfo == null) {
            tv_thing.setText("");
        } else {
            // The goods text starts with the description, followed by ", weight" plus the ton unit
            // and ", volume" plus the volume unit, each added only when that value is non-null.
            StringBuilder mdtr = new StringBuilder();
            mdtr.append(newsLengthSourcePresenter.mThingsInfo.thingMsg);
            if (newsLengthSourcePresenter.mThingsInfo.weight != null) {
                mdtr.append(",");
                mdtr.append(newsLengthSourcePresenter.mThingsInfo.weight).append("吨");
            }
            if (newsLengthSourcePresenter.mThingsInfo.volume != null) {
                mdtr.append(",");
                mdtr.append(newsLengthSourcePresenter.mThingsInfo.volume).append("方");
            }
            tv_thing.setText(mdtr);
        }
        if (newsLengthSourcePresenter.orderPreEntity != null) {
            tv_distance.setText("总里程约" + newsLengthSourcePresenter.orderPreEntity.getDistance() + "公里");
            tv_distance.setVisibility(View.VISIBLE);
        } else {
            tv_distance.setText("");
            tv_distance.setVisibility(View.INVISIBLE);
        }
        if (newsLengthSourcePresenter.payInfo != null) {
            StringBuilder payStr = new StringBuilder();
            // Offline payment is shown when isPayByFY is false. Otherwise the text shows the
            // company or personal channel, followed in both cases by the number of payment days.
            if (!newsLengthSourcePresenter.payInfo.isPayByFY) {
                payStr.append("线下支付");
            } else {
                payStr.append(newsLengthSourcePresenter.payInfo.paychannel == NewsLengthSourcePresenter.PayInfo.PayChannelCompany ? "企业支付" : "个人支付");
            }
            payStr.append("，").append(newsLengthSourcePresenter.payInfo.payTime).append("天");
            tv_pay.setText(payStr.toString());
        } else {
            tv_pay.setText("");
        }
    }


    public static class PaySelectDialog extends TransparentBgBottomSheetDialog {
        //回参
        private NewsLengthSourcePresenter.PayInfo payInfo = new NewsLengthSourcePresenter.PayInfo();
        private Callback callback;
        private boolean hitePayChannelCompany = false;
        private boolean fromInput = false;
        private CompanyPaymentTypeBean typeBean;

        public void setTypeBean(CompanyPaymentTypeBean typeBean) {
            this.typeBean = typeBean;
        }

        public void setHitePayChannelCompany(boolean hitePayChannelCompany) {
            this.hitePayChannelCompany = hitePayChannelCompany;
        }

        /**
         * The dialog edits the object returned by payInfo.clone(), not the presenter's instance.
         * Its choices reach the presenter only through the callback on submit.
         */
        public void setPayInfo(NewsLengthSourcePresenter.PayInfo payInfo, boolean fromInput) {
            this.payInfo = payInfo.clone();
            this.fromInput = fromInput;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        interface Callback {
            void call(NewsLengthSourcePresenter.PayInfo payInfo, boolean fromInput);
        }


        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_pay_select, container, false);

        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // The dialog holds three groups: online versus offline payment (radio_group), company
            // versus personal channel (radio_group_2), and preset payment days (radio_group_3). A
            // free-text days field competes with the presets.
            RadioGroup radio_group = view.findViewById(R.id.radio_group);
            TextView tv_hint1 = view.findViewById(R.id.tv_hint1);
            Group con_group = view.findViewById(R.id.con_group);
            EditText edit_pay_day = view.findViewById(R.id.edit_pay_day);
            RadioGroup radio_group_3 = view.findViewById(R.id.radio_group_3);
            boolean hasSelect3 = false;
            // The days field is limited by InputFilterIntegerMinMax(0, 100).
            InputFilterKt.addFiled(edit_pay_day, new InputFilterIntegerMinMax(0, 100));
            radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // Built once for this listener. The orange colour spans all but the last six
                // characters, and the last six characters, the bracketed agreement title, carry
                // the clickable span.
                SpannableString spannableString;
                {
                    spannableString = new SpannableString("您已选择线下支付运费，因此带来的风险和纠纷，平台不予受理《风险协议》");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF7D07"));
                    MyClickableSpan myClickableSpan = new MyClickableSpan();
                    spannableString.setSpan(foregroundColorSpan, 0, spannableString.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(myClickableSpan, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                @SuppressLint("NonConstantResourceId")
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {

                        case R.id.rbtn_1:
                            // Online payment shows the channel controls in con_group. Offline
                            // payment hides them and shows the warning with a tappable agreement
                            // link.
                            tv_hint1.setText("选择通过平台支付有保障");
                            con_group.setVisibility(View.VISIBLE);
                            payInfo.isPayByFY = true;
                            break;
                        case R.id.rbtn_2:
                            tv_hint1.setText(spannableString);
                            // A transparent highlight avoids a coloured flash when the link is
                            // tapped. LinkMovementMethod is what makes the span respond to taps.
                            tv_hint1.setHighlightColor(Color.TRANSPARENT);
                            tv_hint1.setMovementMethod(LinkMovementMethod.getInstance());
                            con_group.setVisibility(View.GONE);
                            payInfo.isPayByFY = false;
                            break;
                    }

                }


                class MyClickableSpan extends ClickableSpan {
                    @Override
                    public void updateDrawState(@NotNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The link is drawn blue without an underline.
                        ds.setColor(Color.parseColor("#0091FF"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NotNull View widget) {
                        AgreementActivity.start(requireContext(), "风险协议", "线下支付风险告知\n" +
                                "尊敬的客户：\n" +
                                "为了您享受安全便捷的托运服务，保障您的资金安全，建议您选择线上支付的方式享受平台保障。如果您执意选择选择线下支付，您需要了解并认可承担下列可能发生的风险：\n" +
                                "1、您知晓一旦选择线下支付，您的支付方式将无法进行变更\n" +
                                "2、您知晓您一单选择线下支付，云雀平台无法代为开具相应的发票。\n" +
                                "3、您确认知晓通过云雀线下支付方式，您的钱款可能会因欺诈等因素受到损失\n" +
                                "4、您确认知晓通过云雀线下支付的运输委托，为云雀平台运力撮合，托运人托运的货物将不被云雀平台保障，云雀平台也不承担本次委托产生的任何责任和风险。");
                    }
                }

            });
            // Checking the initial button fires the listener above, so the hint and con_group
            // visibility match payInfo before the dialog appears.
            radio_group.check(payInfo.isPayByFY ? R.id.rbtn_1 : R.id.rbtn_2);


            SmartButton smartButton = view.findViewById(R.id.btn_submit);
            smartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A checked preset button takes priority over the text field. An empty field
                    // leaves 0, which is rejected as "no days chosen". For example, preset "30"
                    // checked gives payTime 30 with fromInput false.
                    payInfo.payTime = 0;
                    if (radio_group_3.getCheckedRadioButtonId() != -1) {
                        RadioButton viewById = radio_group_3.findViewById(radio_group_3.getCheckedRadioButtonId());
                        payInfo.payTime = Integer.parseInt(viewById.getText().toString());
                    } else {
                        if (!edit_pay_day.getText().toString().isEmpty()) {
                            payInfo.payTime = Integer.parseInt(edit_pay_day.getText().toString());
                        }

                    }

                    if (payInfo.payTime == 0) {
                        ToastUtils.showToast(requireActivity(), "请选择或输入付款天数");
                        return;
                    }
                    dismiss();
                    if (callback != null) {
                        // fromInput is true exactly when no preset button is checked, meaning the
                        // days came from the text field.
                        callback.call(payInfo, radio_group_3.getCheckedRadioButtonId() == -1);
                    }
                }
            });

            RadioGroup radio_group_2 = view.findViewById(R.id.radio_group_2);
            int id = R.id.rbtn_21;
            RadioButton rbtn21 = view.findViewById(R.id.rbtn_21);
            RadioButton rbtn_22 = view.findViewById(R.id.rbtn_22);

            TextView tv_hint2 = view.findViewById(R.id.tv_hint2);
            radio_group_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbtn_21:
                            // The channel is written straight into payInfo, and the hint below
                            // changes to describe the chosen channel.
                            payInfo.paychannel = NewsLengthSourcePresenter.PayInfo.PayChannelCompany;
                            tv_hint2.setText("云雀平台承运，企业账户支付运费，有额外附加运费，可开专票");
                            break;
                        case R.id.rbtn_22:
                            payInfo.paychannel = NewsLengthSourcePresenter.PayInfo.PayChannelPersion;
                            tv_hint2.setText("司机个人承运，个人账户支付运费");
                            break;
                    }

                }
            });
            float r = ScreenUtils.dip2px(requireContext(), 10);

            // Checking a preset empties the text field, and typing unchecks the presets (see
            // afterTextChanged), so only one source holds a value. Clearing the text does not
            // uncheck anything, and check(-1) reports -1, which is skipped, so the two listeners
            // do not trigger each other in a loop.
            radio_group_3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId != -1) {
                        RadioButton viewById = radio_group_3.findViewById(checkedId);
                        if (viewById.isChecked()) {
                            edit_pay_day.setText("");
                        }
                    }
                }
            });


            //关闭
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            edit_pay_day.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only non-empty text unchecks the presets, so the setText("") from the preset
                    // listener leaves the just-checked button alone.
                    if (!s.toString().isEmpty()) {
                        if (radio_group_3.getCheckedRadioButtonId() != -1) {
                            radio_group_3.check(-1);
                        }
                    }
                    if (!s.toString().isEmpty()) {
                        // A filled field is drawn orange with white text, and an empty one light
                        // grey with black text.
                        edit_pay_day.setBackground(DrawableHelp.createDrawble(Color.parseColor("#FF7D07"), r));
                        edit_pay_day.setTextColor(Color.WHITE);
                    } else {
                        edit_pay_day.setBackground(DrawableHelp.createDrawble(Color.parseColor("#F1F1F1"), r));
                        edit_pay_day.setTextColor(Color.BLACK);

                    }
                }
            });

            // With the company channel hidden, personal is forced. Otherwise the previous channel
            // is restored, defaulting to personal unless payInfo holds the company value.
            if (!hitePayChannelCompany) {
                radio_group_2.check(payInfo.paychannel == NewsLengthSourcePresenter.PayInfo.PayChannelCompany ? id : R.id.rbtn_22);
                rbtn21.setVisibility(View.VISIBLE);
            } else {

                rbtn21.setVisibility(View.INVISIBLE);
                radio_group_2.check(R.id.rbtn_22);
            }

            //自动选择支付天数
            for (int i = 0; i < radio_group_3.getChildCount(); i++) {
                // Preselects the preset button whose label equals payTime, but only when the value
                // did not come from the text field.
                View view1 = radio_group_3.getChildAt(i);
                if (view1 instanceof RadioButton) {
                    RadioButton radioButton = ((RadioButton) view1);

                    // Every RadioButton in radio_group_3 must have a plain integer label, or
                    // parseInt throws here.
                    int i1 = Integer.parseInt(radioButton.getText().toString());
                    if (i1 == payInfo.payTime && !fromInput) {
                        radio_group_3.check(view1.getId());
                        hasSelect3 = true;
                        break;
                    }

                }
            }
            if (!hasSelect3) {
                // With no preset matched, the stored days value goes into the text field. The
                // watcher then styles the field and leaves the presets unchecked.
                edit_pay_day.setText(String.valueOf(payInfo.payTime));


            }

            //不允许个人支付时隐藏个人支付
            if (typeBean != null) {
                // A getAllowPersonalPay value of 2 removes the personal channel button from the
                // layout.
                if (typeBean.getAllowPersonalPay() == 2) {
                    rbtn_22.setVisibility(View.GONE);
                }
            }

            // The sheet is forced fully expanded on show so the whole form is visible without
            // dragging.
            getDialog().setOnShowListener(dialog -> {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                BottomSheetBehavior<FrameLayout> behavior = dialog1.getBehavior();
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            });

        }

        @Override
        public int getTheme() {
            return R.style.BottomSheetDialogTheme;
        }
    }


    /**
     * 车辆选择
     */
    public static class CarSelectDialog extends TransparentBgBottomSheetDialog {


        /**
         * The car dialog has two grids, lengths (carlength, select1) and types (carType, select2).
         * Each select list holds adapter positions, with at most three each, and confirming maps
         * those positions back to names joined with ",".
         */
        SelectCarInfoBack selectCarInfoBack;
        List<String> carlength = new ArrayList<>();
        List<String> carType = new ArrayList<>();

        private boolean showWarning = false;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_car_select, container, false);
        }

        void setSelectCarInfoBack(SelectCarInfoBack selectCarInfoBack) {
            this.selectCarInfoBack = selectCarInfoBack;
        }

        public void setShowWarning(boolean show) {
            this.showWarning = show;
        }

        List<Integer> select1 = new ArrayList<>(3);
        List<Integer> select2 = new ArrayList<>(3);

        /**
         * Turns stored comma-separated names back into positions. Names missing from the current
         * lists are dropped, so "4.2,9.6" yields the indexes of whichever of those two appear in
         * carlength.
         */
        void setSelectStr(String carlenght, String carType) {
            String[] split = carlenght.split(",");
            for (String s : split) {
                int index = this.carlength.indexOf(s);
                if (index != -1) {
                    select1.add(index);
                }
            }
            split = carType.split(",");
            for (String s : split) {
                int index = this.carType.indexOf(s);
                if (index != -1) {
                    select2.add(index);
                }
            }
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);


            // The bottom sheet frame is looked up by the material design_bottom_sheet id so its
            // behaviour can be expanded fully on show.
            getDialog().setOnShowListener(dialog -> {
                FrameLayout bottomSheetDialog = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetDialog);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
            TextView tv_xie = view.findViewById(R.id.tv_xie);
            // The warning line is visible only when the fragment flagged a heavy load before show.
            if (showWarning) {
                tv_xie.setVisibility(View.VISIBLE);
            }
            RecyclerView recyclerView_car_info_1 = view.findViewById(R.id.recyclerView_car_info_1);
            RecyclerView recyclerView_car_info_2 = view.findViewById(R.id.recyclerView_car_info_2);
            View view_exit = view.findViewById(R.id.iv_close);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            view_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarSelectDialog.this.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both a length and a type must be selected. The callback then receives names
                    // such as "a,b" for lengths and "c" for types.
                    if (select1.isEmpty() || select2.isEmpty()) {
                        ToastUtils.showToast(requireContext(),"请选择车辆信息");
                        return;
                    }
                    dismiss();
                    selectCarInfoBack.select(CollectionsUtil.joinToString(CollectionsUtil.map(select1, carlength::get),","),CollectionsUtil.joinToString(CollectionsUtil.map(select2,carType::get),","));
                }
            });

            recyclerView_car_info_1.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            recyclerView_car_info_2.setLayoutManager(new GridLayoutManager(requireContext(), 4));

            recyclerView_car_info_1.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_info, carlength) {
                @Override
                protected void convert(@NotNull BaseViewHolder holder, String s) {
                    TextView tv = holder.getView(R.id.tv);
                    tv.setText(s);
                    // Selection is tracked by adapter position, so a cell is drawn filled when its
                    // position is in select1 and outlined otherwise.
                    if (select1.contains(holder.getAdapterPosition())) {
                        tv.setTextColor(Color.WHITE);

                        tv.setBackground(DrawableHelp.createDrawble(ContextCompat.getColor(requireContext(), R.color.yellow_ff9b00), (float) ScreenUtils.dip2px(requireContext(), 5f)));
                    } else {
                        tv.setTextColor(Color.BLACK);
                        tv.setBackground(DrawableHelp.createDrawble(null, (float) ScreenUtils.dip2px(requireContext(), 5f), null, ContextCompat.getColor(requireContext(), R.color.register_failed), ScreenUtils.dip2px(requireContext(), 1)));

                    }
                }
            });
            recyclerView_car_info_2.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_info, carType) {
                @Override
                protected void convert(@NotNull BaseViewHolder holder, String s) {
                    TextView tv = holder.getView(R.id.tv);
                    tv.setText(s);
                    if (select2.contains(holder.getAdapterPosition())) {
                        tv.setTextColor(Color.WHITE);
                        tv.setBackground(DrawableHelp.createDrawble(ContextCompat.getColor(requireContext(), R.color.yellow_ff9b00), (float) ScreenUtils.dip2px(requireContext(), 5f)));

                    } else {
                        tv.setTextColor(Color.BLACK);
                        tv.setBackground(DrawableHelp.createDrawble(null, (float) ScreenUtils.dip2px(requireContext(), 5f), null, ContextCompat.getColor(requireContext(), R.color.register_failed), ScreenUtils.dip2px(requireContext(), 1)));

                    }
                }
            });

            ((BaseQuickAdapter) recyclerView_car_info_1.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Tapping a selected length deselects it. Tapping an unselected one adds it
                    // unless three are already chosen, which shows a toast instead.
                    if (select1.contains(position)) {
                        // The Integer cast makes remove delete by value rather than by index.
                        select1.remove((Integer) position);
                        adapter.notifyItemChanged(position);
                    } else {
                        if (select1.size() == 3) {
                            ToastUtils.showToast(requireContext(),"车长最多选三项！");
                        } else {
                            select1.add(position);
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            });

            ((BaseQuickAdapter) recyclerView_car_info_2.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The last car type is exclusive. Picking it clears all others and ignores the
                    // three-item limit, and picking any other type first drops it. For example,
                    // with five types, picking index 4 gives [4], and then picking index 1 gives
                    // [1].
                    if (select2.contains(position)) {
                        select2.remove((Integer) position);
                        adapter.notifyItemChanged(position);
                    } else {
                        if (select2.size() == 3 && position != carType.size() - 1) {
                            ToastUtils.showToast(requireContext(),"车型最多选三项！");
                        } else {
                            if (position == carType.size() - 1) {
                                select2.clear();
                                // Every cell is redrawn because clearing may have unselected any
                                // of them.
                                adapter.notifyItemRangeChanged(0, carType.size());
                            } else {
                                if (select2.remove((Integer) (carType.size() - 1))) {
                                    adapter.notifyItemChanged(carType.size() - 1);
                                }

                            }

                            select2.add(position);
                            adapter.notifyItemChanged(position);

                        }
                    }
                }
            });


        }

        interface SelectCarInfoBack {
            void select(String carLength, String carType);
        }

        public void setdata(CarTypeBean carTypeBean) {
            // The name lists are replaced from the bean. Call this before setSelectStr, which
            // looks names up in these lists.
            carlength = CollectionsUtil.map(carTypeBean.getCarLengthList(), CarTypeItem::getName);
            carType = CollectionsUtil.map(carTypeBean.getCarTypeList(), CarTypeItem::getName);
        }
    }


    /**
     * 0 同城，1 整车
     */
    public static class SelectServiceDialog extends TransparentBgBottomSheetDialog {
        public final static int CitySourceService = 0;
        public final static int LengthSourceService = 1;
        /**
         * Compared against LengthSourceService in onViewCreated. Any other value gets the
         * same-city title, label and minimum price.
         */
        protected int type;
        String mDistance;

        /**
         * minMoney is displayed only in the non-full-truckload layout, formatted to one decimal
         * place; for example, 12.5 is shown as "¥12.5" followed by a suffix.
         */
        void setType(int type, double minMoney) {
            this.type = type;
            this.minMoney = minMoney;
        }

        void setDistanceStr(String dis) {
            mDistance = dis;
        }

        private double minMoney = 0;

        SelectCallBack mSelectCallBack;

        void setmSelectCallBack(SelectCallBack selectCallBack) {
            this.mSelectCallBack = selectCallBack;
        }


        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.item_service_select, container, false);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_select_1 = view.findViewById(R.id.tv_select_1);
            TextView tv_select_1_sub = view.findViewById(R.id.tv_select_1_sub);
            if (type == LengthSourceService) {
                tv_title.setText("整车发货");
            } else {
                tv_title.setText("同城货运");
                tv_select_1.setText("云雀同城");
                tv_select_1_sub.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_ff9b00));
                tv_select_1_sub.setText(String.format(Locale.CHINA, "¥%.1f起", minMoney));
            }

            // The first option reports 1 and the second reports 2. The dialog dismisses before
            // calling back, and mSelectCallBack must already be set.
            view.findViewById(R.id.linear_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    mSelectCallBack.select(1);
                }
            });

            view.findViewById(R.id.linear_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    mSelectCallBack.select(2);
                }
            });

            TextView tv_distance = view.findViewById(R.id.tv_distance);
            // Shows the caller's preformatted distance text as given; null leaves the view empty.
            tv_distance.setText(mDistance);
        }
    }

}
