/*
 * Lets the user pick an address by searching AMap input tips, centred on the device location or on
 * a city passed in the starting Intent. Map setup enables the location layer, which makes AMap
 * call activate() to build the location client, and each fix, text change or map pan feeds a
 * city-limited Inputtips query. Every query reports back to onGetInputtips(), which refills the
 * one shared list behind both the page list and the bottom-sheet list. A chosen tip either goes
 * straight back to the caller (mType 2) or goes to the presenter, whose onSearchCity() callback
 * builds region text and codes and then returns or moves on.
 */
package com.lanvozo.shipper.activity.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.search.SearchAddressAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;
import com.lanvozo.shipper.entity.search.SearchCityBean;
import com.lanvozo.shipper.presenter.search.SearchAddressPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.search.SearchAddressView;
import com.dorrenor.view.PxLinearLayout;
import com.tandong.bottomview.view.BottomView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map location source and listener, text watcher, tips, geocode and camera
 * callbacks itself, so every async result lands on this one instance and shares its fields.
 */
public class SearchAddressActivity extends BaseActivity<SearchAddressPresenter> implements LocationSource, AMapLocationListener, TextWatcher, Inputtips.InputtipsListener, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, SearchAddressView {

    /**
     * Created in oncreateSaveInstance(), which must run before init() asks it for the map.
     */
    private MapView mapView;
    private AMap aMap;
    /**
     * Set by AMap in activate() and cleared in deactivate(); while it is null, onLocationChanged()
     * ignores fixes.
     */
    private OnLocationChangedListener mListener;
    /**
     * Built in activate() and destroyed and nulled in deactivate() on every pause, so code that
     * uses it has to allow for null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.search_content)
    TextView search_content;

    @BindView(R.id.delete_image)
    ImageView delete_image;
    @BindView(R.id.listview)
    ListView listview;

    private SearchAddressAdapter searchAddressAdapter;
    /**
     * Created only when the bottom sheet is first opened; it shares `list` with
     * searchAddressAdapter so that both lists show the same rows.
     */
    private SearchAddressAdapter searchAddressAdapterItem;

    /**
     * City that every tips query is limited to; only mType 2 fills it from the Intent, and
     * otherwise it stays empty.
     */
    private String city = "";
    /**
     * Full address from the last good fix; the bottom-sheet query falls back to it when the typed
     * text is empty in non-2 modes.
     */
    private String currentName = "";
    /**
     * Single result list shared by both adapters; onGetInputtips() clears and refills it in place,
     * and item clicks index into it by position.
     */
    private List<SearchCityBean> list = new ArrayList<>();
    /**
     * Mode read from the Intent, default 0. The code handles 2 (pick inside a given city and
     * return it), 3 and 6 (return region data), and any other value opens AddAddressActivity.
     */
    private int mType;

    /**
     * Only in mType 2, true means a location fix is taken at all.
     */
    private boolean isLocation;

    /**
     * Records that startLocation() ran before a client existed, so activate() can start the fix
     * once it has built one.
     */
    private boolean pendingLocation;


    /**
     * Province plus street from the last fix, without the POI name; it is the wider retry keyword
     * when the POI-level query finds nothing.
     */
    private String remarkAddress;

    @Override
    public void oncreateSaveInstance(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap() or any other
        // lifecycle call.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initializeData() {
        // The shared title bar is hidden because this layout has its own back button and search
        // field.
        topTitleView.setVisibility(View.GONE);
        searchAddressAdapter = new SearchAddressAdapter(this, list, false);
        listview.setAdapter(searchAddressAdapter);
        mType = getIntent().getIntExtra("mType", 0);
        if (mType == 2) {
            // In mType 2 content_lay is shown and its touch listener returns true, so touches on
            // it are used up and never reach the views beneath it.
            content_lay.setVisibility(View.VISIBLE);
            city = getIntent().getStringExtra("city");
            adCode = getIntent().getStringExtra("adCode");
            content_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            isLocation = getIntent().getBooleanExtra("isLocation", false);

        } else {
            content_lay.setVisibility(View.GONE);
        }
        // init() runs before the permission request, so the client and geocoder exist by the time
        // startLocation() may be called.
        init();

        if (mType == 2) {
            String input = getIntent().getStringExtra("keyWord");
            // With no keyWord extra the city name itself is the query, so the list fills with
            // places in that city.
            if (input == null) {
                input = city;
            }
            InputtipsQuery inputquery = new InputtipsQuery(input, city);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }

        // Location starts only once the fine-location permission is granted; if it is refused a
        // toast is shown and the list relies on the text and city queries.
        new RxPermissions(SearchAddressActivity.this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    startLocation();
                } else {
                    ToastUtils.showToast(SearchAddressActivity.this, "获取定位权限失败，请您在系统设置打开云帆APP的定位权限", 2000);
                }
            }
        });

    }


    @Override
    public void inisenter() {
        search_content.setOnClickListener(this);
        delete_image.setOnClickListener(this);
        back.setOnClickListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In mType 2 the tip's full address and name go straight back to the caller; in
                // any other mode the tip's coordinates go to the presenter as JSON, and
                // onSearchCity() carries on from there.
                if (mType==2){
                    Intent intent = new Intent();
                    intent.putExtra("address", list.get(position).getWholeAddress());
                    intent.putExtra("city", list.get(position).getName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    jsonObject.put("lng", list.get(position).getLatLonPoint().getLongitude());
                    jsonObject.put("lat", list.get(position).getLatLonPoint().getLatitude());
                    mPresenter.getSearchCity(jsonObject.toJSONString(), list.get(position).getWholeAddress());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 199 comes back with RESULT_OK, this screen
        // closes as well, so the user lands back on the caller.
        if (resultCode == RESULT_OK && requestCode == 199) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    protected SearchAddressPresenter getPresenter() {
        return new SearchAddressPresenter();
    }


    /**
     * Relies on setUpMap() having made AMap call activate() first, since that is where
     * mlocationClient and mLocationOption are built.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Only one fix is asked for; later position changes come from panning the map, which is
        // handled in onCameraChangeFinish().
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // The geocoder is used only for reverse lookups of the map centre after the camera moves.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    private void startLocation() {
        // A null client means activate() has not run yet or deactivate() has torn it down; the
        // flag lets activate() start the fix later.
        if (mlocationClient == null) {
            pendingLocation = true;
            return;
        }
        // mType 2 locates only when the caller asked for it; all other modes always locate.
        if (mType==2){
            if (isLocation){
                mlocationClient.startLocation();
            }
        } else {
            mlocationClient.startLocation();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Making this activity the location source means enabling the layer below calls activate()
        // on this instance.
        aMap.setLocationSource(this);// 设置定位监听

        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView needs its own state saved, or its map state is lost when the activity is
        // re-created.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    private GeocodeSearch geocoderSearch;

    public void getAddress(final LatLonPoint latLonPoint) {
        // Looks up addresses within 200 metres of the point in AMap's coordinate system; the
        // answer arrives in onRegeocodeSearched().
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client on every pause, so no fixes arrive while the
        // screen is in the background.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // deactivate() in onPause() may already have nulled the client.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }


    /**
     * Stays true until the handler has centred the map on the first tip that has a point; only in
     * mType 2 is it ever cleared.
     */
    private boolean isFirstIn = true;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

                // The keyword grows from coarse to fine. For example, province "P", street "S" and
                // POI "X" give keyWord "PSX" and remarkAddress "PS"; an empty street or POI is
                // skipped.
                currentName = aMapLocation.getAddress();
                String keyWord = aMapLocation.getProvince();
                remarkAddress = aMapLocation.getProvince();
                if (!StringUtils.isEmpty(aMapLocation.getStreet())) {
                    keyWord = keyWord + aMapLocation.getStreet();
                    remarkAddress = remarkAddress + aMapLocation.getStreet();
                }

                if (!StringUtils.isEmpty(aMapLocation.getPoiName())) {
                    keyWord = keyWord + aMapLocation.getPoiName();
                }
                // When the fix is outside the area code the caller passed, the results stay in the
                // caller's city and the local keyword is not used.
                if (mType == 2 && !adCode.equals(aMapLocation.getAdCode())) {
                    InputtipsQuery inputquery = new InputtipsQuery(city, city);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                    inputTips.setInputtipsListener(this);
                    inputTips.requestInputtipsAsyn();
                } else {
                    // Arms one retry: if this POI-level query finds nothing, onGetInputtips()
                    // tries again with remarkAddress.
                    isFirstLocation = true;
                    InputtipsQuery inputquery = new InputtipsQuery(keyWord, city);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                    inputTips.setInputtipsListener(this);
                    inputTips.requestInputtipsAsyn();
                }

            } else {

                // A failed fix in mType 2 falls back to listing the given city; any other mode
                // queries a fixed keyword and shows a failure toast.
                if (mType==2){
                    InputtipsQuery inputquery = new InputtipsQuery(city, city);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                    inputTips.setInputtipsListener(this);
                    inputTips.requestInputtipsAsyn();
                }else {
                    InputtipsQuery inputquery = new InputtipsQuery("上海", city);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                    inputTips.setInputtipsListener(this);
                    inputTips.requestInputtipsAsyn();

                    ToastUtils.showToast(SearchAddressActivity.this, "定位失败", 2000);
                    String errorText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    ToastUtils.showToast(SearchAddressActivity.this, "定位失败", 2000);
                }
            }
        }
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        // AMap calls this when the location layer is enabled; the listener it hands over draws the
        // location dot.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                // the served AMap SDK refuses a client until its privacy consent is recorded
                e.printStackTrace();
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            // High-accuracy mode is set here; init() then changes the same option object to
            // one-shot and applies it again.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            // Covers the case where permission was granted before the client existed; the flag is
            // cleared before startLocation() runs, so it runs only once.
            if (pendingLocation) {
                pendingLocation = false;
                mLocationOption.setOnceLocation(true);
                mlocationClient.setLocationOption(mLocationOption);
                startLocation();
            }
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener makes any late fix a no-op in onLocationChanged().
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called only for the bottom-sheet EditText, since showBottom() is the only place this
        // watcher is added; each change sends a new query limited to the city.
        String keyWorlds = s.toString().trim();
        // Empty or blank input does not clear the list: mType 2 shows the city's tips again and
        // other modes search the current location's address.
        if (StringUtils.isEmpty(keyWorlds)) {
            if (mType==2){
                InputtipsQuery inputquery = new InputtipsQuery(city, city);
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                inputTips.setInputtipsListener(this);
                inputTips.requestInputtipsAsyn();
            } else {
                InputtipsQuery inputquery = new InputtipsQuery(currentName, city);
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                inputTips.setInputtipsListener(this);
                inputTips.requestInputtipsAsyn();
            }

        } else {
            InputtipsQuery inputquery = new InputtipsQuery(keyWorlds, city);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Failed calls and a null tip list change nothing, so the last good results stay on
        // screen.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (tipList != null) {
                int size = tipList.size();
                if (size > 0) {
                    // The list is cleared only when new tips arrived; an empty answer leaves the
                    // old rows as they were.
                    list.clear();
                    isFirstLocation = false;
                } else {
                    //如果结果为空 用备注地址定位
                    if (isFirstLocation) {
                        isFirstLocation = false;
                        InputtipsQuery inputquery = new InputtipsQuery(remarkAddress, city);
                        inputquery.setCityLimit(true);
                        Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                        inputTips.setInputtipsListener(this);
                        inputTips.requestInputtipsAsyn();
                    }
                }

                for (int i = 0; i < size; i++) {
                    Tip tip = tipList.get(i);
                    // Every tip that has a point is posted to the handler until the first camera
                    // move clears isFirstIn; the handler acts only in mType 2.
                    if (isFirstIn) {
                        if (tip.getPoint() != null) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = tip;
                            handler.sendMessage(msg);
                        }
                    }
                    // Tips with no area code or no coordinates are skipped, so every row has a
                    // point for the non-2 click path.
                    if (null != tip && !StringUtils.isEmpty(tip.getAdcode())) {
                        if (tipList.get(i).getPoint() != null) {
                            SearchCityBean bean = new SearchCityBean();
                            bean.setAddress(tipList.get(i).getDistrict());
                            bean.setName(tipList.get(i).getName());
                            bean.setAddressdec(tipList.get(i).getAddress());
                            bean.setAdCode(tipList.get(i).getAdcode());

                            // The display text is district plus address plus name, and the
                            // returned text is address plus name. For example, district "D",
                            // address "" and name "N" give "DN" and "N".
                            String aderss = "";
                            if (!StringUtils.isEmpty(tipList.get(i).getDistrict()))
                                aderss = tipList.get(i).getDistrict();
                            if (!StringUtils.isEmpty(tipList.get(i).getAddress())) {
                                aderss = aderss + tipList.get(i).getAddress();
                            }
                            if (!StringUtils.isEmpty(tipList.get(i).getName())) {
                                aderss = aderss + tipList.get(i).getName();
                            }
                            String wholeAddress = "";
                            if (!StringUtils.isEmpty(tipList.get(i).getAddress())) {
                                wholeAddress = wholeAddress + tipList.get(i).getAddress();
                            }
                            if (!StringUtils.isEmpty(tipList.get(i).getName())) {
                                wholeAddress = wholeAddress + tipList.get(i).getName();
                            }
                            bean.setExceptAddress(aderss);
                            bean.setWholeAddress(wholeAddress);
                            bean.setLatLonPoint(tipList.get(i).getPoint());

                            // Rows need a district, and the display text must not end in 省, 市 or
                            // 区, which leaves out tips whose combined text ends in a province,
                            // city or district suffix.
                            if (!StringUtils.isEmpty(bean.getAddress()) &&
                                    !aderss.substring(aderss.length() - 1).equals("省") &&
                                    !aderss.substring(aderss.length() - 1).equals("市") &&
                                    !aderss.substring(aderss.length() - 1).equals("区"))
                                list.add(bean);
                        }
                    }


                }

                // Both adapters get the same list object, so the page list and the bottom sheet
                // stay in step.
                searchAddressAdapter.setData(list);
                if (searchAddressAdapterItem != null) {
                    searchAddressAdapterItem.setData(list);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_image:
                // Clearing the bottom-sheet field also fires onTextChanged() with empty text,
                // which sends the fallback query.
                search_content.setText("");
                if (search_content_bot != null) {
                    search_content_bot.setText("");
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.search_content:
                // Taps that come less than 1000 ms after the previous one are ignored, so a double
                // tap does not build two bottom sheets.
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                showBottom();
                break;
        }

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The formatted address of the map centre becomes the tip keyword, so panning the
                // map refreshes the list around the new point.
                if (!StringUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress())) {
                    String addressName = result.getRegeocodeAddress().getFormatAddress();
                    if (addressName.length() > 10) {
                        String addressCenter = addressName.substring(0, 10);
                    }
                    InputtipsQuery inputquery = new InputtipsQuery(addressName, city);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                    inputTips.setInputtipsListener(this);
                    inputTips.requestInputtipsAsyn();
                }
            } else {
                ToastUtils.showToast(this, "未获取到地址信息", 2000);
            }
        } else {
            ToastUtils.showToast(this, "未获取到地址信息", 2000);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only reverse lookups are issued here, so this forward-geocode callback only logs.
        Log.i("SearchAddressActivity", "onGeocodeSearched: " + geocodeResult.toString());
    }

    /**
     * Skips the first camera settle after the map opens, so the starting position does not send a
     * reverse lookup.
     */
    private boolean isFirst = true;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Log.i("SearchAddressActivity", "onCameraChange: " + cameraPosition.toString());
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        if (!isFirst) {
            getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
        isFirst = false;
    }

    private String adCode;

    private BottomView bottomView;

    private EditText search_content_bot;

    private void showBottom() {
        // A new sheet is built on each open, and search_content_bot and searchAddressAdapterItem
        // are pointed at its views, replacing any earlier ones.
        bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.item_search_bottom_address);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();

        ListView listView = bottomView.getView().findViewById(R.id.listview);
        EditText search_content = bottomView.getView().findViewById(R.id.search_content);
        search_content_bot = search_content;
        ImageView delete_image = bottomView.getView().findViewById(R.id.delete_image);
        ImageView back = bottomView.getView().findViewById(R.id.back);
        delete_image.setOnClickListener(SearchAddressActivity.this);
        search_content.addTextChangedListener(this);
        search_content.setFilters(new InputFilter[]{inputFilter});
        searchAddressAdapterItem = new SearchAddressAdapter(SearchAddressActivity.this, list, false);
        listView.setAdapter(searchAddressAdapterItem);
        bottomView.showBottomView(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the page list, the mType 2 branch here returns only the address, not the
                // tip name.
                if (mType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("address", list.get(position).getWholeAddress());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    jsonObject.put("lng", list.get(position).getLatLonPoint().getLongitude());
                    jsonObject.put("lat", list.get(position).getLatLonPoint().getLatitude());
                    mPresenter.getSearchCity(jsonObject.toJSONString(), list.get(position).getWholeAddress());
                }


            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
        // After 500 ms, message 2 carries no tip, so the handler does nothing with it, and message
        // 1 reaches the default branch, which raises the keyboard on the new field.
        handler.sendEmptyMessageDelayed(2, 500);
        handler.sendEmptyMessageDelayed(1, 500);

    }

    /**
     * 弹出键盘
     *
     * @param mEditText mEditText
     */
    public void showSoftInputFromWindow(EditText mEditText) {
        // The field is made focusable and given focus before the toggle, so the keyboard opens
        // against it.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @BindView(R.id.content_lay)
    PxLinearLayout content_lay;

    /**
     * Runs on the thread that created the activity, so camera moves and keyboard calls happen on
     * the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    Tip tip = (Tip) msg.obj;
                    if (mType == 2) {
                        if (isFirstIn) {
                            if (tip != null) {
                                if (tip.getPoint() != null) {
                                    // Moves to the tip at zoom level 18 once; clearing isFirstIn
                                    // stops later tips from moving the map again.
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), 18));
                                    isFirstIn = false;
                                }
                            }
                        }
                    }
                    break;
                default:
                    showSoftInputFromWindow(search_content_bot);
                    break;
            }
        }
    };
    /**
     * Set true before a POI-level query and cleared by any non-empty answer or by the single
     * retry.
     */
    private boolean isFirstLocation;

    @Override
    public void onSearchCity(SearchAddressEntity data, String address) {
        // Despite its name, this holds readable region text joined by "-". For example, province
        // "P", an empty city and area "A" give "P-A"; mType 3 also appends the town.
        String adCode = "";
        if (!StringUtils.isEmpty(data.getMatchProvince())) {
            adCode = adCode + data.getMatchProvince();
        }
        if (!StringUtils.isEmpty(data.getMatchCity())) {
            adCode = adCode + "-" + data.getMatchCity();
        }
        if (!StringUtils.isEmpty(data.getMatchArea())) {
            adCode = adCode + "-" + data.getMatchArea();
        }

        if (mType == 3) {
            if (!StringUtils.isEmpty(data.getMatchTown())) {
                adCode = adCode + "-" + data.getMatchTown();
            }
        }
        String cityCode = "";
        // cityCode is the most specific non-empty code: town, area, city and then province in
        // mType 3; area, city and then province otherwise.
        if (mType == 3) {
            if (!StringUtils.isEmpty(data.getMatchTownCode())) {
                cityCode = data.getMatchTownCode();
            } else if (!StringUtils.isEmpty(data.getMatchAreaCode())) {
                cityCode = data.getMatchAreaCode();
            } else if (!StringUtils.isEmpty(data.getMatchCityCode())) {
                cityCode = data.getMatchCityCode();
            } else {
                cityCode = data.getMatchProvinceCode();
            }
        } else {
            if (!StringUtils.isEmpty(data.getMatchAreaCode())) {
                cityCode = data.getMatchAreaCode();
            } else if (!StringUtils.isEmpty(data.getMatchCityCode())) {
                cityCode = data.getMatchCityCode();
            } else {
                cityCode = data.getMatchProvinceCode();
            }
        }
        // mType 6 returns the region text and address, mType 3 returns title, address and code,
        // and any other mode opens AddAddressActivity with the caller's addressType (default 1).
        if (mType == 6) {
            Intent intent = new Intent();
            intent.putExtra("city", adCode);
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
            finish();
        } else if (mType == 3) {
            Intent intent = new Intent();
            intent.putExtra("title", adCode);
            intent.putExtra("wholeAddress", address);
            intent.putExtra("adCode", cityCode);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            AddAddressActivity.start(this, adCode, cityCode, address, getIntent().getIntExtra("addressType", 1));
        }
    }

    @Override
    public void onFailed(String message) {
        // The presenter's error message is shown as it is.
        ToastUtils.showToast(this, message);
    }

    @Override
    protected boolean translucentStatusBar() {
        // Asks the base activity for a translucent status bar, so the map can draw under it.
        return true;
    }
}
