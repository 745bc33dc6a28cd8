/*
 * Implements the add-regular-driver screen. The user types a driver's phone number and taps
 * submit, and the screen then gets location permission and a single AMap fix. It then asks
 * RipeCarPresenter for that driver's details, sending the phone number and coordinates. The
 * presenter answers through onGetDriverDetail or onError. A driver already marked as a regular car
 * raises a type 2 dialog, which dialogConfig turns into a jump to RipeCarDetailActivity; any other
 * driver opens that page directly. The location client is rebuilt on each granted submit and
 * released in onDestroy, and the listener reads edit_phone when the fix arrives, not when submit
 * is tapped.
 */
package com.lanvozo.shipper.activity.car;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.DriverDetailEntity;
import com.lanvozo.shipper.entity.RipeSelectEntity;
import com.lanvozo.shipper.presenter.car.RipeCarPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.car.RipeCarView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 描述： 添加熟车页面
 */
public class RipeCarActivity extends BaseActivity<RipeCarPresenter> implements RipeCarView, View.OnClickListener {
    @Override
    public void complete(int type) {

    }

    @Override
    public void showError(int errorCode, Throwable e) {

    }

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    /**
     * Last driver returned by the presenter. It is kept so the type 2 dialog can still open the
     * detail page after onGetDriverDetail has returned, and it stays null until the first answer.
     */
    private DriverDetailEntity mDriverDetailEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ripe_car;
    }

    @Override
    protected RipeCarPresenter getPresenter() {
        return new RipeCarPresenter();
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("");
    }

    @Override
    public void inisenter() {
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {//提交
            // A repeat tap, as reported by Constant.isFastDoubleClick(500), is dropped before any
            // validation or location work starts.
            if (Constant.isFastDoubleClick(500)) {
                return;
            }
            // Both the Editable check and the string check must pass. An empty phone field stops
            // here with a toast and never asks for location.
            if (TextUtils.isEmpty(edit_phone.getText()) || StringUtils.isEmpty(edit_phone.getText().toString())) {
                ToastUtils.showToast(this, "请输入手机号", 2000);
                return;
            }
            // No request is sent from here. startLocation leads to locationListener, which builds
            // and sends the lookup.
            startLocation();
        }
    }

    @Override
    public void onGetRipeAddCar(String s) {
        ToastUtils.showToast(this, "添加熟车成功", 2000);
        finish();
    }

    @Override
    public void onError(String e, String s) {
        // Closes the progress dialog opened in startLocation before any message appears.
        stopProgressDialog();
        // Error code "1003" gets a dialog saying the driver was not found, so the user can recheck
        // the number. Any other code shows the message e as a toast.
        if (s.equals("1003")) {
            dialogShowMsg("抱歉，没有找到这个司机！请确认手机号码是否正确", 1, "知道了");
        } else {
            ToastUtils.showToast(this, e, 2000);
        }
    }

    @Override
    public void onGetRipeSelectCar(RipeSelectEntity ripeSelectEntity) {
    }

    @Override
    public void onGetDriverDetail(DriverDetailEntity driverDetailEntity) {
        // A null driver only closes the progress dialog and leaves the screen as it is.
        stopProgressDialog();
        mDriverDetailEntity = driverDetailEntity;
        if (driverDetailEntity != null) {
            // An already-regular driver gets a type 2 dialog with a view button, handled in
            // dialogConfig. Otherwise this screen finishes and the detail page opens with an empty
            // driverCode, which that page replaces with the entity's own code.
            if (driverDetailEntity.getIsRegularCar()) {
                dialogShowMsg("您已经添加过此司机为熟车了", 2, "查看");
            } else {
                finish();
                RipeCarDetailActivity.start(this, "", driverDetailEntity);
            }
        }
    }

    @Override
    public void dialogConfig() {
        // Only dialog type 2 is handled here; the type 1 dialog shown from onError has no case.
        switch (getTypeDialog()) {
            case 2://查看
                if (mDriverDetailEntity != null) {
                    finish();
                    RipeCarDetailActivity.start(this, "", mDriverDetailEntity);
                }
                break;
        }
    }

    /**
     * Receives the single fix. Both branches send the same request shape, with the phone number
     * read at callback time. A missing fix still queries the driver, using the strings "0" for lat
     * and lng, and also shows a failure toast.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("driverPhone", edit_phone.getText().toString());
                jsonObject.put("lat", amapLocation.getLatitude());
                jsonObject.put("lng", amapLocation.getLongitude());
                mPresenter.getRipeCarDetail(jsonObject.toJSONString());
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("driverPhone", edit_phone.getText().toString());
                jsonObject.put("lat", "0");
                jsonObject.put("lng", "0");
                mPresenter.getRipeCarDetail(jsonObject.toJSONString());
                ToastUtils.showToast(RipeCarActivity.this, "定位失败", 2000);
                Log.w("定位", "定位失败");
            }
        }
    };

    /**
     * Null until initLocation succeeds and again after destroyLocation. startLocation checks it to
     * choose between starting the client and passing a null fix to the listener.
     */
    private AMapLocationClient locationClient = null;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // On the first submit, a failed construction leaves locationClient null, so startLocation
        // sends the lookup through the listener with a null fix.
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            // the served AMap SDK refuses a client until its privacy consent is recorded
            e.printStackTrace();
            return;
        }
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为高精度
        mOption.setGpsFirst(false);                               //设置不优先使用gps
        mOption.setHttpTimeOut(30000);                            //设置网络请求超时时间为30秒
        mOption.setInterval(30000);                               //设置定位间隔为30秒
        mOption.setNeedAddress(true);                             //设置返回逆地理地址信息
        mOption.setOnceLocation(true);                            //设置单次定位
        mOption.setOnceLocationLatest(false);                     //设置不等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for every AMapLocationClient in
        // the process, not just for this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);  //设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);                           //设置不使用传感器
        mOption.setWifiScan(true);                                //设置开启wifi扫描
        mOption.setLocationCacheEnable(true);                     //设置使用缓存定位
        return mOption;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client so it does not outlive the activity.
        destroyLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // The progress dialog and the location client start only after permission
                        // is granted. On denial only a toast is shown and no request is sent.
                        if (granted) {
                            startProgressDialog(RipeCarActivity.this);
                            initLocation();
                            if (locationClient != null) {
                                locationClient.startLocation();
                            } else {
                                // The client could not be built, so the listener runs with null
                                // and the driver lookup still goes out with zero coordinates.
                                locationListener.onLocationChanged(null);
                            }
                        } else {
                            ToastUtils.showToast(RipeCarActivity.this, "获取定位权限失败，请您在系统设置打开云帆APP的定位权限", 2000);
                        }
                    }
                });

    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            // Nulling the field after onDestroy turns a second call into a no-op.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

}
