/*
 * Implements a bottom sheet where the user picks an address level by level, or takes the address
 * matched to the device's current location. A request to the all-city endpoint fills the list, and
 * the level of the first returned row decides which header tab the list belongs to. A tap on a row
 * stores that row's id and name in the shared CitySelectBottomEntity, then either marks the choice
 * finished at level 3 or requests the next level. Separately, a location fix is sent to the
 * check-address endpoint, and the match is shown as a one-tap shortcut. Both paths report through
 * OnConfigCityListener and then dismiss the sheet.
 */
package com.lanvozo.shipper.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.auth.AllCityAdapter;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.auth.AllCityEntity;
import com.lanvozo.shipper.entity.search.SearchAddressEntity;
import com.lanvozo.shipper.entity.source.CitySelectBottomEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicks on its own child views all come to one onClick, and it switches on the view id. The
 * selection lives in citySelectBottomEntity. cityLevel, isFirst and isSelectFinish control how the
 * header tabs are redrawn and whether confirming is allowed.
 */
public class AllCitySelectBottom extends BottomView implements View.OnClickListener{
    private AllCityAdapter allCityAdapter;
    private ListView city_lv;
    /**
     * The same list instance is passed to the adapter and refilled in place, so the adapter and
     * this field always refer to one list.
     */
    private List<AllCityEntity> list_city = new ArrayList<>();
    private LinearLayout frame_content;
    private Context mContext;
    private TextView province, municipality, district, street;
    private Button btn_config;
    /**
     * Holds the code and name for each level, plus the joined display string. Picking a level
     * clears the fields of every level below it in getSelectCityTopTitleViewData.
     */
    private CitySelectBottomEntity citySelectBottomEntity = new CitySelectBottomEntity();
    /**
     * While true, the level-2 and level-3 tabs show their hint text even if a code is stored. A
     * tab click sets it to true, and the next successful load or row tap sets it back to false.
     */
    private boolean isFirst = true;//是否第一次设置city
    private int cityLevel = 1;//上次点击的层级 1：州，省 2：市 3：区 4：街道
    public OnConfigCityListener onConfigCityListener;
    private TextView content_position, current_txt;
    private ImageView image;
    private Animation mAnimation;
    private View restart_position_lay;
    private LocationManager locationManager;
    /**
     * The last match from the check-address endpoint. The content_position shortcut only acts when
     * this is non-null and has a province code.
     */
    private SearchAddressEntity checkLocationCityEntity;
    /**
     * Confirming is refused until this is true. It becomes true after a level-3 tap, or when a
     * list request returns no rows.
     */
    private boolean isSelectFinish = false;//是否已经选择到最后一级
    public AllCitySelectBottom(Context context, int resId, int xmlId) {
        super(context, resId, xmlId);
        this.mContext = context;
        init();
    }

    public AllCitySelectBottom(Context mContext, int resId, View view) {
        super(mContext, resId, view);
        this.mContext = mContext;
        init();
    }

    private LinearLayout inside_lay;
    private RelativeLayout content_out;

    /**
     * The street tab is hidden and the supported-city block is replaced by the current-location
     * row. Location starts before the first list load, so both requests can run at once. The
     * loading view must be installed by getDialogVisiable before getCity, because startDialog uses
     * the image and animation set up there.
     */
    private void init() {
        city_lv = getView().findViewById(R.id.city_lv);
        frame_content = getView().findViewById(R.id.frame_content);
        btn_config = getView().findViewById(R.id.btn_config);
        province = getView().findViewById(R.id.province);
        municipality = getView().findViewById(R.id.municipality);
        district = getView().findViewById(R.id.district);
        street = getView().findViewById(R.id.street);
        inside_lay = getView().findViewById(R.id.inside_lay);
        content_position = getView().findViewById(R.id.content_position);
        content_out = getView().findViewById(R.id.content_out);
        current_txt = getView().findViewById(R.id.current_txt);
        restart_position_lay = getView().findViewById(R.id.restart_position_lay);
        LinearLayout current_lay = getView().findViewById(R.id.current_lay);
        View support_city_lay = getView().findViewById(R.id.support_city_lay);

        // frame_content holds the loading overlay. Giving it a click listener makes it take taps
        // while it is visible, so list rows behind it are not hit during a request.
        frame_content.setOnClickListener(this);
        street.setVisibility(View.GONE);
        current_txt.setVisibility(View.VISIBLE);
        current_lay.setVisibility(View.VISIBLE);
        support_city_lay.setVisibility(View.GONE);

        // Only registers the callback and starts location. No list data depends on it.
        initLocation();

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading, null);
        initListener();
        getDialogVisiable(view);
        // First load: cityLevel is 1 and no province code is stored, so the request goes out with
        // no id parameter.
        getCity();
    }

    /**
     * Only the first successful fix is used, because location is stopped right after the address
     * check is sent. A null fix only changes the text to the failure message. The restart button
     * in onClick starts location again.
     */
    private void initLocation() {
        locationManager = new LocationManager(mContext, false);
        locationManager.setLogin(false);
        locationManager.startLocation();
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                if (aMapLocation!=null) {
                    getCheckCity(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    locationManager.stopLocation();
                }else {
                    content_position.setText("定位失败");
                }
            }
        });
    }

    /**
     * Latitude and longitude are sent as strings in a JSON body. On success, the matched province,
     * city and area are joined with "-", skipping empty parts. For example, a province "A", city
     * "B" and area "C" give "A-B-C", and a match with an empty city gives "A-C". If the parsed
     * entity is null, the unsupported-city text is shown and an empty name is reported.
     */
    public void getCheckCity(double latitude, double longitude) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lat", String.valueOf(latitude));
        jsonObject.put("lng", String.valueOf(longitude));
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                checkLocationCityEntity = JSON.parseObject(result, SearchAddressEntity.class);
                String cityName = "";
                if (checkLocationCityEntity!=null) {
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchProvince())) {
                        cityName = checkLocationCityEntity.getMatchProvince();
                    }
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchCity())) {
                        cityName+="-"+checkLocationCityEntity.getMatchCity();
                    }
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchArea())) {
                        cityName+="-"+checkLocationCityEntity.getMatchArea();
                    }
                }
                if (checkLocationCityEntity != null) {
                    content_position.setText(cityName);
                    onConfigCityListener.onLocationListener(cityName);
                } else {
                    content_position.setText("暂不支持该城市");
                    onConfigCityListener.onLocationListener("");
                }
            }
        }, ApiUrl.CHECK_ADDRESS, jsonObject.toJSONString(), 1){
            // Any request error shows the failure text and reports an empty name, but only if a
            // listener has been set.
            @Override
            public void onErrorMsg(String code, String msg) {
                super.onErrorMsg(code, msg);
                content_position.setText("定位失败");
                if (onConfigCityListener!=null){
                    onConfigCityListener.onLocationListener("");
                }
            }
        };
    }

    /**
     * Redraws the header tabs for the level in cityLevel and clears the entity fields for every
     * deeper level. Set values are drawn in black bold text, unset ones in hint colour. For
     * example, at level 2 the area and street are cleared. The city tab shows the stored city name
     * only when isFirst is false and a city code exists; otherwise the city is cleared and the
     * hint is shown.
     */
    @SuppressLint("SetTextI18n")
    private void getSelectCityTopTitleViewData() {
        switch (cityLevel) {
            // Level 1 resets everything below the province, so picking a different province cannot
            // leave a stale city, area or street behind.
            case 1:
                citySelectBottomEntity.setStreet("");
                citySelectBottomEntity.setStreetCode("");
                citySelectBottomEntity.setAreaCode("");
                citySelectBottomEntity.setArea("");
                citySelectBottomEntity.setCity("");
                citySelectBottomEntity.setCityCode("");
                if (StringUtils.isEmpty(citySelectBottomEntity.getProvinceCode())) {
                    province.setText("请选择省");
                    citySelectBottomEntity.setProvinceCode("");
                    citySelectBottomEntity.setProvince("");
                    province.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                    province.getPaint().setFakeBoldText(false);
                } else {
                    province.setText(citySelectBottomEntity.getProvince());
                    province.setTextColor(mContext.getResources().getColor(R.color.black));
                    province.getPaint().setFakeBoldText(true);
                }
                municipality.setText("请选择市");
                municipality.getPaint().setFakeBoldText(false);
                municipality.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                district.setText("请选择区");
                district.getPaint().setFakeBoldText(false);
                district.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                street.setText("请选择街道");
                street.getPaint().setFakeBoldText(false);
                street.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                break;
            case 2:
                citySelectBottomEntity.setStreet("");
                citySelectBottomEntity.setStreetCode("");
                citySelectBottomEntity.setAreaCode("");
                citySelectBottomEntity.setArea("");
                if (isFirst) {
                    municipality.setText("请选择市");
                    citySelectBottomEntity.setCityCode("");
                    citySelectBottomEntity.setCity("");
                    municipality.getPaint().setFakeBoldText(false);
                    municipality.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                } else {
                    if (StringUtils.isEmpty(citySelectBottomEntity.getCityCode())) {
                        municipality.setText("请选择市");
                        citySelectBottomEntity.setCityCode("");
                        citySelectBottomEntity.setCity("");
                        municipality.getPaint().setFakeBoldText(false);
                        municipality.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                    } else {
                        municipality.setText(citySelectBottomEntity.getCity());
                        municipality.getPaint().setFakeBoldText(true);
                        municipality.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
                district.setText("请选择区");
                district.getPaint().setFakeBoldText(false);
                district.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                street.setText("请选择街道");
                street.getPaint().setFakeBoldText(false);
                street.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                break;
            // Unlike level 2, this case leaves the city fields untouched and only resets the area,
            // depending on isFirst, and clears the street.
            case 3:
                if (isFirst) {
                    district.setText("请选择区");
                    district.getPaint().setFakeBoldText(false);
                    citySelectBottomEntity.setArea("");
                    citySelectBottomEntity.setAreaCode("");
                    district.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                } else {
                    if (StringUtils.isEmpty(citySelectBottomEntity.getAreaCode())) {
                        district.setText("请选择区");
                        district.getPaint().setFakeBoldText(false);
                        citySelectBottomEntity.setArea("");
                        citySelectBottomEntity.setAreaCode("");
                        district.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                    } else {
                        district.setText(citySelectBottomEntity.getArea());
                        district.getPaint().setFakeBoldText(true);
                        district.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
                citySelectBottomEntity.setStreet("");
                citySelectBottomEntity.setStreetCode("");
                street.setText("请选择街道");
                street.getPaint().setFakeBoldText(false);
                street.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                break;
            // At level 4 nothing is cleared. Only the street tab is redrawn from the stored street
            // code.
            case 4:
                if (StringUtils.isEmpty(citySelectBottomEntity.getStreetCode())) {
                    street.setText("请选择街道");
                    street.getPaint().setFakeBoldText(false);
                    street.setTextColor(mContext.getResources().getColor(R.color.city_hint));
                } else {
                    street.setText(citySelectBottomEntity.getStreet());
                    street.getPaint().setFakeBoldText(true);
                    street.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                break;
            // Any level outside 1 to 4 only shows a toast and leaves the tabs and entity
            // unchanged.
            default:
                ToastUtils.showToast(mContext, "请先选择装货地址", 2000);
                break;
        }
    }


    /**
     * Wires row taps and the tab, confirm, relocate, outside and inside views to onClick. district
     * is registered but has no case in onClick. inside_lay has no case either, so taps inside the
     * panel are taken by it and do not reach content_out, which dismisses the sheet.
     */
    private void initListener() {
        city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The guard ignores positions past the data, so only real rows are handled.
                if (position < list_city.size()) {
                    // The level comes from the tapped row, not from the current tab, and it drives
                    // both the stored fields and the next request.
                    cityLevel = list_city.get(position).getLevel();//判断点击了哪里
                    switch (cityLevel) {
                        case 1:
                            //省
                            citySelectBottomEntity.setProvinceCode(list_city.get(position).getId());
                            citySelectBottomEntity.setProvince(list_city.get(position).getName());
                            break;
                        case 2:
                            //市
                            citySelectBottomEntity.setCityCode(list_city.get(position).getId());
                            citySelectBottomEntity.setCity(list_city.get(position).getName());

                            break;
                        case 3:
                            //区
                            citySelectBottomEntity.setAreaCode(list_city.get(position).getId());
                            citySelectBottomEntity.setArea(list_city.get(position).getName());

                            break;
                        case 4:
                            //街道
                            if (!StringUtils.isEmpty(list_city.get(position).getId()) && !list_city.get(position).getId().equals("not-sure")) {
                                citySelectBottomEntity.setStreetCode(list_city.get(position).getId());
                                citySelectBottomEntity.setStreet(list_city.get(position).getName());
                            }
                            break;
                        default:
                            ToastUtils.showToast(mContext, "请先选择装货地址", 2000);
                            return;
                    }
                    // Exactly one row is marked selected before the adapter is refreshed.
                    for (int i = 0; i < list_city.size(); i++) {
                        list_city.get(i).setSelect(false);
                    }
                    list_city.get(position).setSelect(true);
                    allCityAdapter.setData(list_city);
                    getSelectCityTopTitleViewData();
                    isFirst = false;
                    // Level 3 ends the chain: confirming becomes possible and no further list is
                    // requested. Other levels load their children. If that load returns no rows,
                    // getCity marks the selection finished instead.
                    if (cityLevel==3){
                        isSelectFinish = true;
                    }else {
                        isSelectFinish = false;
                        getCity();
                    }
                }
            }
        });

        province.setOnClickListener(this);
        municipality.setOnClickListener(this);
        district.setOnClickListener(this);
        btn_config.setOnClickListener(this);
        restart_position_lay.setOnClickListener(this);
        content_out.setOnClickListener(this);
        inside_lay.setOnClickListener(this);
        content_position.setOnClickListener(this);
    }

    /**
     * Replaces whatever frame_content holds with the inflated loading view. It loads the
     * animation, applies a linear interpolator so the rotation speed is constant, and keeps the
     * image that startDialog animates. The half-transparent background image is dimmed to alpha
     * 0.5.
     */
    public void getDialogVisiable(View view) {
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading);// 加载动画资源文件
        ImageView imageView = view.findViewById(R.id.loading_pic_bigView);
        imageView.setAlpha(0.5f);
        image = view.findViewById(R.id.loading_pic_big);
        frame_content.removeAllViews();
        frame_content.setVisibility(View.VISIBLE);
        frame_content.addView(view);
        LinearInterpolator lin = new LinearInterpolator();// 设置动画匀速运动
        mAnimation.setInterpolator(lin);
    }

    public void setOnConfigCityListener(OnConfigCityListener onConfigCityListener) {
        this.onConfigCityListener = onConfigCityListener;
    }

    /**
     * 开始动画
     */
    private void startDialog() {
        if (frame_content == null) {
            return;
        }
        frame_content.setVisibility(View.VISIBLE);
        image.startAnimation(mAnimation);
    }

    /**
     * 结束动画
     */
    private void stopDialog() {
        if (frame_content == null) {
            return;
        }
        frame_content.setVisibility(View.GONE);
    }

    /**
     * 获取省市区数据
     */
    private void getCity() {
        startDialog();
        Map<String, String> param = new HashMap<>();
        if (this.cityLevel == 1) {
            if (!StringUtils.isEmpty(citySelectBottomEntity.getProvinceCode())) {
                param.put("id", citySelectBottomEntity.getProvinceCode());
            }
        } else if (this.cityLevel == 2) {
            param.put("id", citySelectBottomEntity.getCityCode());
        }
        new HttpUtils(mContext, ApiUrl.GET_ALL_CITY, new HttpModel() {

            @Override
            public void onResult(String result, String msg) {
                stopDialog();
                List<AllCityEntity> list = JSON.parseArray(result, AllCityEntity.class);
                // An empty result keeps the previous rows on screen, marks the selection finished,
                // and skips the tab redraw.
                if (list.size() == 0) {
                    isSelectFinish = true;
                    return;
                }
                list_city.clear();
                list_city.addAll(list);
                // The adapter is created once, on the first non-empty result. Later results only
                // hand it the refilled list.
                if (allCityAdapter == null) {
                    allCityAdapter = new AllCityAdapter(mContext, list_city, false);
                    city_lv.setAdapter(allCityAdapter);
                } else {
                    allCityAdapter.setData(list_city);
                }
                // Reading index 0 is valid because the empty case returned above. The level is
                // assumed to be the same for every row in one response.
                cityLevel = list_city.get(0).getLevel();
                getSelectCityTopTitleViewData();
                isFirst = false;
            }
        }, param, 1) {
            // On failure, the server message is shown as a toast and the overlay is hidden. The
            // list, tabs and flags are left as they were.
            @Override
            public void onErrorMsg(String code, String msg) {
                ToastUtils.showToast(mContext, msg);
                stopDialog();
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.restart_position_lay:
                //重新定位
                if (Constant.isFastDoubleClick(2000)) {
                    return;
                }
                ToastUtils.showToast(mContext, "正在定位，请稍后...", 2000);
                locationManager.stopLocation();
                locationManager.startLocation();
                break;
            case R.id.btn_config://确定
                if (Constant.isFastDoubleClick(2000)) {
                    return;
                }
                // Confirming only works after isSelectFinish is set by a level-3 tap or an empty
                // child list. Otherwise a toast asks the user to pick an address.
                if (!isSelectFinish) {
                    ToastUtils.showToast(mContext, "请选择地址");
                    return;
                }
                // Non-empty names are joined with "-" in order: province, city, area, street. For
                // example, "A", "B" and "C" with no street give "A-B-C". The result is stored as
                // the full name before the listener gets the entity.
                String cityName = "";
                if (!StringUtils.isEmpty(citySelectBottomEntity.getProvince())) {
                    cityName = citySelectBottomEntity.getProvince();
                }
                if (!StringUtils.isEmpty(citySelectBottomEntity.getCity())) {
                    cityName+="-"+citySelectBottomEntity.getCity();
                }
                if (!StringUtils.isEmpty(citySelectBottomEntity.getArea())) {
                    cityName+="-"+citySelectBottomEntity.getArea();
                }
                if (!StringUtils.isEmpty(citySelectBottomEntity.getStreet())) {
                    cityName+="-"+citySelectBottomEntity.getStreet();
                }
                citySelectBottomEntity.setCityAll(cityName);
                onConfigCityListener.onConfigCitySelect(citySelectBottomEntity);
                dismissBottomView();
                break;
            case R.id.content_out:
                dismissBottomView();
                break;
            // Clears the stored province code so getCity sends no id and reloads the top-level
            // list. isFirst makes the lower tabs show hints again.
            case R.id.province://省
                cityLevel = 1;
                citySelectBottomEntity.setProvinceCode("");
                isFirst = true;
                isSelectFinish = false;
                getCity();
                break;
            // Sets level 1 but keeps the province code, so getCity asks for that province's
            // children again. Because isFirst is true, the level-2 redraw clears the stored city
            // and shows the hint.
            case R.id.municipality://市
                cityLevel = 1;
                isFirst = true;
                isSelectFinish = false;
                getCity();
                break;
            case R.id.content_position:
                //点击定位的市
                if (checkLocationCityEntity!=null && !StringUtils.isEmpty(checkLocationCityEntity.getMatchProvinceCode())){
                    citySelectBottomEntity.setProvinceCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchProvinceCode()) ? "" : checkLocationCityEntity.getMatchProvinceCode());
                    citySelectBottomEntity.setProvince(StringUtils.isEmpty(checkLocationCityEntity.getMatchProvince()) ? "" : checkLocationCityEntity.getMatchProvince());
                    citySelectBottomEntity.setCity(StringUtils.isEmpty(checkLocationCityEntity.getMatchCity()) ? "" : checkLocationCityEntity.getMatchCity());
                    citySelectBottomEntity.setCityCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchCityCode()) ? "" : checkLocationCityEntity.getMatchCityCode());
                    citySelectBottomEntity.setArea(StringUtils.isEmpty(checkLocationCityEntity.getMatchArea()) ? "" : checkLocationCityEntity.getMatchArea());
                    citySelectBottomEntity.setAreaCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchAreaCode()) ? "" : checkLocationCityEntity.getMatchAreaCode());
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchTownCode()) && !checkLocationCityEntity.getMatchTownCode().equals("not-sure")){
                        citySelectBottomEntity.setStreetCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchTownCode()) ? "" : checkLocationCityEntity.getMatchTownCode());
                        citySelectBottomEntity.setStreet(StringUtils.isEmpty(checkLocationCityEntity.getMatchTown()) ? "" : checkLocationCityEntity.getMatchTown());
                    }
                    // cityName is the variable declared in the confirm case. The switch body is
                    // one scope, so it is assigned here before it is read. It is built the same
                    // way as for confirm. This path does not check isSelectFinish.
                    cityName = "";
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getProvince())) {
                        cityName = citySelectBottomEntity.getProvince();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getCity())) {
                        cityName+="-"+citySelectBottomEntity.getCity();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getArea())) {
                        cityName+="-"+citySelectBottomEntity.getArea();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getStreet())) {
                        cityName+="-"+citySelectBottomEntity.getStreet();
                    }
                    citySelectBottomEntity.setCityAll(cityName);
                    onConfigCityListener.onConfigCitySelect(citySelectBottomEntity);
                    dismissBottomView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onConfigCitySelect receives the shared entity with its full name set, from confirm or from
     * the location shortcut. onLocationListener receives the joined location name, or an empty
     * string on failure.
     */
    public interface OnConfigCityListener {
        void onConfigCitySelect(CitySelectBottomEntity cityEntity);
        void onLocationListener(String cityName);
    }
}
