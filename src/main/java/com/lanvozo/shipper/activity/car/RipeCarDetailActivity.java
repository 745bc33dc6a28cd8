/*
 * Shows one driver's profile: registration time, avatar, name, plate, verification badges, order
 * count, usual route, last reported position, distance and empty-truck list. From here the shipper
 * can call the driver or add or remove the driver as a regular car. The page opens either with a
 * DriverDetailEntity in the intent, which is rendered at once, or with only a driverCode. In the
 * second case it requests location permission, gets a fix through LocalService and asks
 * RipeCarDetailPresenter for details, which arrive in onGetDriverDetail. The activity itself is
 * the location callback: invoke() handles failure and invoke(AMapLocation) handles success. Add
 * and remove both go through a type 6 confirmation and onAddOrDeleteCar, which flips the local
 * regular-car flag.
 */
package com.lanvozo.shipper.activity.car;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.car.RipeCarAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.entity.DriverDetailEntity;
import com.lanvozo.shipper.manager.LocalService;
import com.lanvozo.shipper.presenter.car.RipeCarDetailPresenter;
import com.lanvozo.shipper.util.ClientUtils;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.car.RipeCarDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 描述： 熟车详情页面
 */
public class RipeCarDetailActivity extends BaseActivity<RipeCarDetailPresenter> implements RipeCarDetailView, Function0<Unit>, Function1<AMapLocation, Unit> {
    @Override
    public void complete(int type) {

    }

    @Override
    public void showError(int errorCode, Throwable e) {

    }

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.empty_lv)
    ListView empty_lv;
    @BindView(R.id.register_time)
    TextView register_time;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.carNumber)
    TextView carNumber;
    @BindView(R.id.start_city)
    TextView start_city;
    @BindView(R.id.to_city)
    TextView to_city;
    @BindView(R.id.recently_position_msg)
    TextView recently_position_msg;
    @BindView(R.id.recently_position_distance)
    TextView recently_position_distance;
    @BindView(R.id.order_run_number)
    TextView order_run_number;
    @BindView(R.id.empty_title)
    TextView empty_title;
    @BindView(R.id.recently_position_city)
    TextView recently_position_city;
    @BindView(R.id.face_auth)
    LinearLayout face_auth;
    @BindView(R.id.car_auth)
    LinearLayout car_auth;
    @BindView(R.id.phone)
    ImageView phone;
    private RipeCarAdapter ripeCarAdapter;
    /**
     * Driver key sent to the server. It comes from the intent but is replaced by the entity's code
     * whenever an entity is passed, so callers may pass an empty string along with an entity.
     */
    private String driverCode;
    /**
     * Driver shown on screen. The phone button and the title-bar action read it at click time.
     */
    private DriverDetailEntity mDriverDetailEntity;

    /**
     * Equivalent to the four-argument form with canOperation true, so the add and remove action
     * stays visible.
     */
    public static void start(Context context, String driverCode, DriverDetailEntity mDriverDetailEntity) {
        start(context, driverCode, mDriverDetailEntity, true);
    }

    public static void start(Context context, String driverCode, DriverDetailEntity mDriverDetailEntity, boolean canOperation) {
        Intent intent = new Intent();
        intent.putExtra("driverCode", driverCode);
        // The entity travels as a Serializable extra and is read back with getSerializableExtra in
        // initializeUI.
        intent.putExtra("driver", mDriverDetailEntity);
        intent.setClass(context, RipeCarDetailActivity.class);
        intent.putExtra("canOperation", canOperation);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ripe_car_detail;
    }

    @Override
    protected RipeCarDetailPresenter getPresenter() {
        return new RipeCarDetailPresenter();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("司机信息");
        driverCode = getIntent().getStringExtra("driverCode");
        mDriverDetailEntity = (DriverDetailEntity) getIntent().getSerializableExtra("driver");
        // Without an entity the data must be fetched through location first, so driverCode must
        // then have come from the intent.
        if (mDriverDetailEntity == null) {
            startLocation();
        } else {
            driverCode = mDriverDetailEntity.getDriverCode();
            getDriverMsg();
        }
    }

    @Override
    public void inisenter() {
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until details arrive, tapping the phone icon does nothing.
                if (mDriverDetailEntity != null) {
                    ClientUtils.call(RipeCarDetailActivity.this, mDriverDetailEntity.getPhone());
                }
            }
        });
    }

    @Override
    public void dialogConfig() {
        switch (getTypeDialog()) {
            case 6://添加或删除熟车
                // Add and delete send the same body, holding only driverCode, so the request
                // itself does not say which one is meant.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("driverCode", driverCode);
                mPresenter.getAddOrDeleteCar(jsonObject.toJSONString());
                break;
        }
    }

    @Override
    public void onGetDriverDetail(DriverDetailEntity driverDetailEntity) {
        // The entity is stored before rendering. A null entity makes getDriverMsg skip all view
        // updates.
        mDriverDetailEntity = driverDetailEntity;
        stopProgressDialog();
        getDriverMsg();
    }

    private void getDriverMsg() {
        if (mDriverDetailEntity != null) {
            // Empty text fields render as blank strings, while the route and address fall back to
            // "--".
            register_time.setText(StringUtils.isEmpty(mDriverDetailEntity.getMktime()) ? "" : mDriverDetailEntity.getMktime() + " 注册");
            GlideUtils.loadCircleImage(this, avatar, mDriverDetailEntity.getLogo());
            realName.setText(StringUtils.isEmpty(mDriverDetailEntity.getRealname()) ? "" : mDriverDetailEntity.getRealname());
            carNumber.setText(StringUtils.isEmpty(mDriverDetailEntity.getCookedCarNumber()) ? "" : mDriverDetailEntity.getCookedCarNumber());
            // face_auth shows only when state is 1, and car_auth only when carState is 2. Any
            // other value hides them.
            face_auth.setVisibility(mDriverDetailEntity.getState() == 1 ? View.VISIBLE : View.GONE);
            car_auth.setVisibility(mDriverDetailEntity.getCarState() == 2 ? View.VISIBLE : View.GONE);
            order_run_number.setText(String.valueOf(mDriverDetailEntity.getOrderCount()));
            if (mDriverDetailEntity.getOrderLineModel() != null) {
                start_city.setText(StringUtils.isEmpty(mDriverDetailEntity.getOrderLineModel().getFromCity()) ? "--" : mDriverDetailEntity.getOrderLineModel().getFromCity());
                to_city.setText(StringUtils.isEmpty(mDriverDetailEntity.getOrderLineModel().getToCity()) ? "--" : mDriverDetailEntity.getOrderLineModel().getToCity());
            } else {
                start_city.setText("--");
                to_city.setText("--");
            }
            if (mDriverDetailEntity.getDriverLocation() != null) {
                // With no location object, the two position views keep whatever text they already
                // had.
                recently_position_msg.setText(StringUtils.isEmpty(mDriverDetailEntity.getDriverLocation().getLocationTime()) ? "最近一次定位信息 " : "最近一次定位信息 " + mDriverDetailEntity.getDriverLocation().getLocationTime());
                recently_position_city.setText(StringUtils.isEmpty(mDriverDetailEntity.getDriverLocation().getAddress()) ? "--" : mDriverDetailEntity.getDriverLocation().getAddress());
            }
            // Distance is rounded to two decimals by getDouble, so 3.14159 shows as "距离我3.14Km".
            recently_position_distance.setText("距离我" + getDouble(mDriverDetailEntity.getDistance()) + "Km");
            // A non-null empty-truck list gets a new adapter on each render. When the list is
            // null, the empty_title header is hidden.
            if (mDriverDetailEntity.getDriverEmptyCarModelList() != null) {
                ripeCarAdapter = new RipeCarAdapter(this, mDriverDetailEntity.getDriverEmptyCarModelList(), false);
                empty_lv.setAdapter(ripeCarAdapter);
            } else if (mDriverDetailEntity.getDriverEmptyCarModelList() != null) {
                ripeCarAdapter.setData(mDriverDetailEntity.getDriverEmptyCarModelList());
                empty_title.setVisibility(View.VISIBLE);
            } else
                empty_title.setVisibility(View.GONE);
            if (mDriverDetailEntity.getIsRegularCar()) {
                topTitleView.setRightTxt("删除熟车");
            } else {
                topTitleView.setRightTxt("添加到熟车");
            }
            topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.input_freight));
            // The handler reads getIsRegularCar at click time, so after onAddOrDeleteCar flips it
            // the prompt matches the current state. Both prompts use dialog type 6.
            topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDriverDetailEntity.getIsRegularCar()) {
                        dialogShowMsg("确认要将该司机从熟车删除吗？", 6, "确定");
                    } else {
                        dialogShowMsg("确认要将该司机添加到熟车吗？", 6, "确定");
                    }
                }
            });
            // canOperation false hides the action with INVISIBLE, which keeps its layout space. A
            // missing extra counts as true.
            if (!getIntent().getBooleanExtra("canOperation", true)) {
                topTitleView.getRightTxt().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Rounds half up to two decimals. new BigDecimal(double) takes the exact binary value, so
     * 0.125 becomes 0.13, but 2.675, stored just below 2.675, becomes 2.67.
     */
    private double getDouble(double Engineering) {
        return new BigDecimal(Engineering).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void onError(String e) {
        // Failures only close the progress dialog and show no message.
        stopProgressDialog();
    }

    @Override
    public void onAddOrDeleteCar(String s) {
        // The reply text is not read. Any success flips the local flag and the title-bar label, so
        // the next tap offers the opposite action.
        if (mDriverDetailEntity != null) {
            if (mDriverDetailEntity.getIsRegularCar()) {
                mDriverDetailEntity.setIsRegularCar(false);
                topTitleView.setRightTxt("添加到熟车");
                ToastUtils.showToast(this, "删除熟车成功", 2000);
            } else {
                mDriverDetailEntity.setIsRegularCar(true);
                topTitleView.setRightTxt("删除熟车");
                ToastUtils.showToast(this, "添加熟车成功", 2000);
            }
        }
    }

    /**
     * 开始定位
     */
    @SuppressLint("CheckResult")
    private void startLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // LocalService gets this activity as both the success and the failure
                    // callback. On denial only a toast appears and the page stays without driver
                    // data.
                    if (granted) {
                        LocalService localService = new LocalService(RipeCarDetailActivity.this);
                        localService.startLocation(RipeCarDetailActivity.this, RipeCarDetailActivity.this);
                    } else {
                        ToastUtils.showToast(RipeCarDetailActivity.this, "获取定位权限失败，请您在系统设置打开云帆APP的定位权限", 2000);
                    }
                });

    }

    /**
     * 定位失败返回
     */
    @Override
    public Unit invoke() {
        // After a failed fix no request is sent. Returning Unit.INSTANCE satisfies the Kotlin
        // Function0 contract.
        ToastUtils.showToast(this, "定位失败");
        return Unit.INSTANCE;
    }

    /**
     * A successful fix queries by the intent's driverCode with the fix's coordinates, and the
     * reply arrives in onGetDriverDetail.
     */
    @Override
    public Unit invoke(AMapLocation amapLocation) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("driverCode", driverCode);
        jsonObject.put("lat", amapLocation.getLatitude());
        jsonObject.put("lng", amapLocation.getLongitude());
        mPresenter.getRipeCarDetail(jsonObject.toJSONString());
        return Unit.INSTANCE;
    }
}
