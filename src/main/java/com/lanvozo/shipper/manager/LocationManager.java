/*
 * Wraps an AMap location client set up for one high-accuracy fix with address details, and can
 * show a wait dialog while the fix is pending. The constructor builds the client and, when the
 * context is a LifecycleOwner, registers itself so destory runs at ON_DESTROY. startLocation
 * starts a request only if fine location permission is granted. The listener then dismisses the
 * dialog and passes any non-null result to the registered OnLocationLinstener. Unless login is set
 * or the latitude is 0, it also packs the result into a string map and hands it to getLocation.
 */
package com.lanvozo.shipper.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvozo.shipper.dialog.CustomWaitDialog;

import java.util.HashMap;
import java.util.Map;

public class LocationManager implements LifecycleObserver {
    /**
     * When true, the listener still notifies the callback but skips building the map and calling
     * getLocation.
     */
    private boolean isLogin;
    private boolean isShowDialog;
    private Context mContext;
    private CustomWaitDialog progressDialog;
    public OnLocationLinstener onLocationLinstener;

    public interface OnLocationLinstener {
        void onLocation(AMapLocation aMapLocation);
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Runs before the null check, so the dialog also closes when the result is null.
            if (isShowDialog)
                stopProgressDialog();

            if (aMapLocation != null) {
                if (onLocationLinstener != null)
                    onLocationLinstener.onLocation(aMapLocation);

                // A latitude of exactly 0 is skipped, so no map is built for such a result.
                if (isLogin || aMapLocation.getLatitude() == 0) return;

                Map<String, String> map = new HashMap<>();
                map.put("lng", String.valueOf(aMapLocation.getLongitude()));
                map.put("lat", String.valueOf(aMapLocation.getLatitude()));
                map.put("fromApp", "安卓");
                map.put("address", aMapLocation.getAddress());
                map.put("province", aMapLocation.getProvince());
                map.put("city", aMapLocation.getCity());
                // The "country" key carries the district, not the country.
                map.put("country", aMapLocation.getDistrict());
                // Snapshot taken before this entry is added, so it holds the seven earlier pairs
                // in "{key=value, ...}" form.
                map.put("locationInfo", map.toString());
                getLocation(map);
            } else {
                Log.w("定位", "定位失败");
            }
        }
    };

    /**
     * Empty hook here; a subclass can override it to receive the packed location fields.
     */
    public void getLocation(Map<String, String> map){}

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setOnLocationLinstener(OnLocationLinstener onLocationLinstener) {
        this.onLocationLinstener = onLocationLinstener;
    }

    public LocationManager(Context context, boolean isShowDialog) {
        mContext = context;
        this.isShowDialog = isShowDialog;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        initLocation();
    }


    private AMapLocationClient locationClient = null;



    private void initLocation() {
        try {
            // If this constructor throws, locationClient stays null, and every later method checks
            // for null and does nothing.
            locationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != locationClient) {
            locationClient.setLocationOption(getDefaultOption());
            locationClient.setLocationListener(locationListener);
        }
    }


    /**
     * 停止定位
     */
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destory() {
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    public void startProgressDialog(Context context) {
        // Reuses a dialog that is still open; stopProgressDialog clears the field, so the next
        // start creates a new one.
        if (progressDialog == null) {
            progressDialog = new CustomWaitDialog(context);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * 开始定位
     */
    public void startLocation() {
        // Without the permission the method returns silently: no dialog appears and the listener
        // is never called.
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (isShowDialog)
                startProgressDialog(mContext);
            if (null != locationClient) {
                locationClient.startLocation();
            }
        }
    }


    /**
     * 获取默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        option.setGpsFirst(false);//设置不优先使用gps
        option.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        option.setInterval(30000);//设置定位间隔为30秒
        option.setNeedAddress(true);//设置返回逆地理地址信息
        option.setOnceLocation(true);//设置单次定位
        option.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This setter is static, so it sets the protocol for every AMap location client in the
        // process, not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        option.setSensorEnable(false);//设置不使用传感器
        option.setWifiScan(true); //设置开启wifi扫描
        option.setLocationCacheEnable(true); //设置使用缓存定位
        return option;
    }

}
