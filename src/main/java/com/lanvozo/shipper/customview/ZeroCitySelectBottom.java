/*
 * A bottom sheet that lets the user pick a region down to four levels (province, city, district,
 * street), filling one CitySelectBottomEntity and handing it to an OnConfigCityListener when
 * confirmed. The field citySelect picks the mode: value 1 also locates the device, asks the server
 * which supported region that point is in, and offers it as a one-tap choice; value 2 adds a text
 * search whose matches jump straight to the district level. Each list comes from getCity, which
 * sends the codes chosen so far for the current cityLevel. Its response resets cityLevel from the
 * first row and calls getSelectCityTopTitleViewData, which redraws the header labels and clears
 * every deeper level in the entity. List taps, header taps and search picks all feed back into
 * this same getCity loop, and isSelectFinish decides whether the confirm button may report the
 * result.
 */
package com.lanvozo.shipper.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.zero.ZeroCityAdapter;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.entity.source.CitySelectBottomEntity;
import com.lanvozo.shipper.entity.zero.CheckLocationCityEntity;
import com.lanvozo.shipper.entity.zero.SourceCityEntity;
import com.lanvozo.shipper.entity.zero.ZeroCitySearchEntity;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.utils.UtilsKeyBoard;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.tandong.bottomview.view.BottomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Mode 1 prompts for a loading address and mode 2 for a receiving address, as the confirm toasts
 * show; other values (0 from the View constructor) skip both location and the first load.
 */
public class ZeroCitySelectBottom extends BottomView implements View.OnClickListener {
    private ImageView image;
    Activity activity;
    /**
     * Sent as pickUpCode on mode-2 list requests and with every search query; null until
     * setDistributionAreaCode is called.
     */
    String distributionAreaCode;
    private TextView municipality, district, street, province, current_txt, content_position;
    private ListView city_lv;
    private LinearLayout frame_content, inside_lay, current_lay;
    private Button btn_config;
    private RelativeLayout content_out;
    /**
     * Rows of the level now on screen; the same list object is passed to zeroCityAdapter and is
     * cleared and refilled on each non-empty response, so row positions index into it directly.
     */
    private List<SourceCityEntity> list_city = new ArrayList<>();
    private ImageView loading_pic_bigView;
    private Animation mAnimation;
    /**
     * Holds the search subscriptions only; the dismiss hook added in mode 2 clears it, cancelling
     * searches still in flight.
     */
    CompositeDisposable disposable;

    /**
     * While true, the header redraw for levels 2 and 3 shows the placeholder and wipes that
     * level's name and code even if set; header taps set it back to true, and each list load or
     * row tap sets it false.
     */
    private boolean isFirst = true;
    /**
     * Level of the list on screen, 1 to 4, taken from the server's rows; getCity reads it to
     * choose which codes to send, and the header redraw reads it to decide what to keep.
     */
    private int cityLevel = 1;
    private int cityStartSelect;
    private int citySelect;
    private boolean isNotSupportCity;
    /**
     * support_city_lay is shown when location or the city check fails, and hidden when the check
     * returns a region.
     */
    private View support_city_lay, restart_position_lay;
    private ConstraintLayout search_edit_layout;
    private ImageView iv_exit;
    private LinearLayout search_result_layout, layout_address_select;
    private EditTextIMENoticeView editText;
    private RecyclerView recyclerView;

    // 是否已选择完成
    private boolean isSelectFinish;

    private String cityCode;

    private String pickUpId;

    private LocationManager locationManager;
    /**
     * The picker's single working result, edited in place by every level tap and replaced
     * wholesale by a search pick.
     */
    private CitySelectBottomEntity citySelectBottomEntity = new CitySelectBottomEntity();

    /**
     * citySelect is set before init because init reads it to decide whether to start location and
     * load the first list.
     */
    public ZeroCitySelectBottom(Activity context, int themeResID, int layout, int citySelect) {
        super(context, themeResID, layout);
        this.activity = context;
        this.citySelect = citySelect;
        init();
    }

    /**
     * citySelect keeps its default of 0 here, so init hides the location rows and loads nothing
     * until setStartCityCode or a tap triggers getCity.
     */
    public ZeroCitySelectBottom(Activity context, int themeResID, View contentView) {
        super(context, themeResID, contentView);
        this.activity = context;
        init();
    }

    /**
     * Only toggles the search views and starts no location or load; it depends on init having
     * looked up search_edit_layout and the other search views, which the constructors guarantee.
     */
    public void setCitySelect(int citySelect) {
        this.citySelect = citySelect;
        if (citySelect == 2) {
            search_edit_layout.setVisibility(View.VISIBLE);
        } else {
            search_edit_layout.setVisibility(View.GONE);
            search_result_layout.setVisibility(View.GONE);
            layout_address_select.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In mode 2 the dismiss hook is reinstalled on every show, replacing any earlier dismiss
     * listener on the dialog.
     */
    @Override
    public void showBottomView(boolean isAnimation) {
        super.showBottomView(isAnimation);
        if (citySelect == 2) {
            addDimissListener();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Created first because search subscriptions and the dismiss hook both refer to it.
        disposable = new CompositeDisposable();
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
        current_lay = getView().findViewById(R.id.current_lay);
        support_city_lay = getView().findViewById(R.id.support_city_lay);
        // Giving the loading cover a click listener makes it swallow taps while a list loads;
        // onClick has no case for it, so nothing else happens.
        frame_content.setOnClickListener(this);
        if (citySelect == 1) {
            current_txt.setVisibility(View.VISIBLE);
            current_lay.setVisibility(View.VISIBLE);
            if (isNotSupportCity) {
                support_city_lay.setVisibility(View.VISIBLE);
            } else {
                support_city_lay.setVisibility(View.GONE);
            }
            initLocation();
        } else {
            current_txt.setVisibility(View.GONE);
            support_city_lay.setVisibility(View.GONE);
            current_lay.setVisibility(View.GONE);
        }
        // The loading view must be put into frame_content before the first getCity below, since
        // startDialog animates the image that getDialogVisiable looks up.
        View view = LayoutInflater.from(activity).inflate(R.layout.loading, null);
        initListener();
        getDialogVisiable(view);
        if (citySelect == 1) {
            getCity();
        }


        //========================  下面是搜索的数据========================//
        search_edit_layout = getView().findViewById(R.id.search_edit_layout);
        editText = getView().findViewById(R.id.editText);
        iv_exit = getView().findViewById(R.id.iv_exit);
        recyclerView = getView().findViewById(R.id.recyclerview);
        search_result_layout = getView().findViewById(R.id.search_result_layout);
        layout_address_select = getView().findViewById(R.id.layout_address_select);

        // Showing the keyboard swaps in the results panel and builds the search adapter the first
        // time; hiding it returns to the picker only when the box is empty, so typed text keeps
        // its results on screen.
        QMUIKeyboardHelper.setVisibilityEventListener(activity, new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean keyboardVisible, int height) {
                if (keyboardVisible) {
                    search_result_layout.setVisibility(View.VISIBLE);
                    layout_address_select.setVisibility(View.GONE);
                    if (searchadapter == null) {
                        initSearchAdapter();
                    }
                } else {
                    String trim = editText.getText().toString();
                    if (trim.isEmpty()) {
                        search_result_layout.setVisibility(View.GONE);
                        layout_address_select.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Old matches are dropped on any edit because convert highlights against the box's
                // current text, which would no longer match them.
                if (searchadapter != null && !searchadapter.getData().isEmpty()){
                    searchadapter.setList(new ArrayList<>());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Queries shorter than two characters after trimming are refused with a toast, and
                // true is returned so the action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = v.getText().toString().trim();
                    if(trim.length() < 2){
                        ToastUtils.showToast(activity,"请输入城市名称");
                        return true;
                    }
                    // The result list replaces the adapter's data, or an empty result gives a
                    // toast and leaves the list as cleared by the text watcher; errors show their
                    // message.
                    Disposable handleResult = NetManager.getService(ApiService.class)
                            .searchZeroLoadCity(trim,distributionAreaCode)
                            .compose(NetTransformer.handlio())
                            .compose(NetTransformer.handl())
                            .subscribe(dataBeans -> {
                                if(dataBeans.isEmpty()){
                                    ToastUtils.showToast(activity,"未匹配到城市");
                                }else {
                                    searchadapter.setList(dataBeans);
                                }
                            }, e->{
                                ToastUtils.showToast(activity,e.getMessage());
                            });
                    disposable.add(handleResult);
                }
                // Every other action, and a search that passed the length check, returns false so
                // the editor's default handling still runs.
                return false;
            }
        });

        // Clearing the text runs the text watcher, which also empties the result list.
        iv_exit.setOnClickListener(v -> {
            search_result_layout.setVisibility(View.GONE);
            layout_address_select.setVisibility(View.VISIBLE);
            UtilsKeyBoard.closeKeybord(editText);
            editText.setText("");
        });
    }

    /**
     * 通过反射添加消失时候的回调,取消搜索请求
     */
    private void addDimissListener() {
        try {
            // Reads the dialog from a field named bv declared in the direct superclass, so this
            // depends on this class extending BottomView directly; any failure is caught and
            // printed, and then no dismiss hook exists.
            Field filed = Objects.requireNonNull(this.getClass().getSuperclass()).getDeclaredField("bv");
            filed.setAccessible(true);
            Dialog bottomDialog = Objects.requireNonNull((Dialog) filed.get(this));
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // clear cancels pending searches but, unlike dispose, leaves the container
                    // usable for the next show.
                    disposable.clear();
                }
            });
            // Resetting the flag affects only this Field object, not the dialog.
            filed.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 搜索的Adapter
    BaseQuickAdapter<ZeroCitySearchEntity, BaseViewHolder> searchadapter;

    // 初始搜索结果
    private void initSearchAdapter() {
            // The query is read from the box at bind time, and only its first case-sensitive
            // occurrence is coloured. For "Jiangsu-Nanjing-Xuanwu" and query "Nanjing", indexOf
            // gives 8, so the span covers 8 to 15; a query that does not occur leaves the text
            // plain.
            searchadapter = new BaseQuickAdapter<ZeroCitySearchEntity, BaseViewHolder>(R.layout.item_zero_city){
                @Override
                protected void convert(@NotNull BaseViewHolder holder, ZeroCitySearchEntity entity) {
                    String trim = editText.getText().toString().trim();
                    String allCityStr = entity.getAllCityStr();
                    SpannableString result = new SpannableString(allCityStr);
                    ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#F95B5B"));
                    int startIndex = allCityStr.indexOf(trim);
                    if (startIndex >= 0) {
                        result.setSpan(red,startIndex,startIndex+trim.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.setText(R.id.content,result);
                }
            };
        recyclerView.setAdapter(searchadapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A pick fills province, city and district at once and sets cityLevel to 3, so getCity
        // sends the area code and fetches that district's streets. The selection stays unfinished
        // until a street is tapped or that list comes back empty.
        searchadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ZeroCitySearchEntity item = searchadapter.getData().get(position);
                // Replaces the whole entity, dropping any earlier picks, pickUpId and distribution
                // code.
                citySelectBottomEntity = transfor2OldData(item);
                // 隐藏
                search_result_layout.setVisibility(View.GONE);
                layout_address_select.setVisibility(View.VISIBLE);
                //默认选中省，改变省的颜色
                province.setText(citySelectBottomEntity.getProvince());
                province.setTextColor(activity.getResources().getColor(R.color.black));
                province.getPaint().setFakeBoldText(true);

                municipality.setText(citySelectBottomEntity.getCity());
                municipality.getPaint().setFakeBoldText(true);
                municipality.setTextColor(activity.getResources().getColor(R.color.black));

                district.setText(citySelectBottomEntity.getArea());
                district.getPaint().setFakeBoldText(true);
                district.setTextColor(activity.getResources().getColor(R.color.black));
                cityLevel = 3;
                isSelectFinish = false;
                // Emptying the old rows keeps the previous level from being tapped while the
                // street list loads.
                if (zeroCityAdapter != null) {
                    zeroCityAdapter.setData(new ArrayList<>());
                }
                getCity();
            }
        });
    }

    // 转化成老的数据
    private CitySelectBottomEntity transfor2OldData(ZeroCitySearchEntity item) {
        // The search resolves only down to district, so street is blanked and the display string
        // is taken from the search row rather than built from the parts.
        CitySelectBottomEntity citySelectBottomEntity = new CitySelectBottomEntity();
        citySelectBottomEntity.setArea(item.getMatchArea());
        citySelectBottomEntity.setAreaCode(item.getMatchAreaCode());
        citySelectBottomEntity.setCity(item.getMatchCity());
        citySelectBottomEntity.setCityCode(item.getMatchCityCode());
        citySelectBottomEntity.setProvince(item.getMatchProvince());
        citySelectBottomEntity.setProvinceCode(item.getMatchProvinceCode());
        citySelectBottomEntity.setStreet("");
        citySelectBottomEntity.setStreetCode("");
        citySelectBottomEntity.setLocation(false);
        citySelectBottomEntity.setCityAll(item.getAllCityStr());
        return citySelectBottomEntity;
    }

    /**
     * The first non-null fix starts the server check and stops updates; a null fix shows the
     * failure text and the unsupported row. The listener stays attached, so the restart button's
     * new fix goes through the same path.
     */
    private void initLocation() {
        locationManager = new LocationManager(activity, false);
        locationManager.setLogin(false);
        locationManager.startLocation();
        locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
            @Override
            public void onLocation(AMapLocation location) {
                if (location != null) {
                    getCheckCity(location.getLatitude(), location.getLongitude());
                    locationManager.stopLocation();
                } else {
                    content_position.setText("定位失败");
                    support_city_lay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Posts the coordinates as strings to CHECK_CITY; the parsed reply is kept in
     * checkLocationCityEntity for a later tap on content_position.
     */
    public void getCheckCity(double lat, double lng) {
        JSONObject params = new JSONObject();
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        new HttpUtils(activity, new HttpModel() {
            @Override
            public void onResult(String s, String msg) {
                checkLocationCityEntity = JSON.parseObject(s, CheckLocationCityEntity.class);
                // Non-empty parts are joined with "-": province "P", city "C", area "A" and an
                // empty town give "P-C-A".
                String path = "";
                if (checkLocationCityEntity != null) {
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchProvince())) {
                        path = path + checkLocationCityEntity.getMatchProvince();
                    }
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchCity())) {
                        path = path + "-" + checkLocationCityEntity.getMatchCity();
                    }
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchArea())) {
                        path = path + "-" + checkLocationCityEntity.getMatchArea();
                    }
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchTown())) {
                        path = path + "-" + checkLocationCityEntity.getMatchTown();
                    }
                }

                // A non-null parse counts as a supported region; null shows the unsupported text
                // and keeps the saved entity null, so a later tap on content_position does
                // nothing.
                if (checkLocationCityEntity != null) {

                    isNotSupportCity = false;
                    support_city_lay.setVisibility(View.GONE);
                    content_position.setText(path);
                } else {
                    isNotSupportCity = true;
                    content_position.setText("暂不支持该城市");
                    support_city_lay.setVisibility(View.VISIBLE);
                }

            }
        }, ApiUrl.CHECK_CITY, params.toJSONString(), 1) {
            @Override
            public void onErrorMsg(String code, String msg) {
                super.onErrorMsg(code, msg);
                content_position.setText("获取城市信息失败");
                support_city_lay.setVisibility(View.VISIBLE);
            }
        };
    }

    private CheckLocationCityEntity checkLocationCityEntity;

    /**
     * For the level now on screen it redraws the header labels and clears every deeper level in
     * the entity. Level 1 keeps the province only if its code is set; levels 2 and 3 keep their
     * own value only when isFirst is false and the code is set; level 4 touches only the street.
     * Example: after tapping the city label, getCity loads districts, cityLevel becomes 3, and
     * with isFirst true the district and street are reset.
     */
    private void getSelectCityTopTitleViewData() {
        switch (cityLevel) {
            case 1:
                citySelectBottomEntity.setStreet("");
                citySelectBottomEntity.setStreetCode("");
                citySelectBottomEntity.setAreaCode("");
                citySelectBottomEntity.setArea("");
                citySelectBottomEntity.setCity("");
                citySelectBottomEntity.setCityCode("");
                // An empty code wipes the province name too, so the label and entity stay in step.
                if (StringUtils.isEmpty(citySelectBottomEntity.getProvinceCode())) {
                    province.setText("请选择省");
                    citySelectBottomEntity.setProvinceCode("");
                    citySelectBottomEntity.setProvince("");
                    province.setTextColor(activity.getResources().getColor(R.color.city_hint));
                    province.getPaint().setFakeBoldText(false);
                } else {
                    province.setText(citySelectBottomEntity.getProvince());
                    province.setTextColor(activity.getResources().getColor(R.color.black));
                    province.getPaint().setFakeBoldText(true);
                }
                municipality.setText("请选择市");
                municipality.getPaint().setFakeBoldText(false);
                municipality.setTextColor(activity.getResources().getColor(R.color.city_hint));

                district.setText("请选择区");
                district.getPaint().setFakeBoldText(false);
                district.setTextColor(activity.getResources().getColor(R.color.city_hint));


                street.setText("请选择街道");
                street.getPaint().setFakeBoldText(false);
                street.setTextColor(activity.getResources().getColor(R.color.city_hint));
                break;
            case 2:
                citySelectBottomEntity.setStreet("");
                citySelectBottomEntity.setStreetCode("");
                citySelectBottomEntity.setAreaCode("");
                citySelectBottomEntity.setArea("");
                if (!isFirst && !StringUtils.isEmpty(citySelectBottomEntity.getCityCode())) {
                    municipality.setText(citySelectBottomEntity.getCity());
                    municipality.getPaint().setFakeBoldText(true);
                    municipality.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    municipality.setText("请选择市");
                    citySelectBottomEntity.setCityCode("");
                    citySelectBottomEntity.setCity("");
                    municipality.getPaint().setFakeBoldText(false);
                    municipality.setTextColor(activity.getResources().getColor(R.color.city_hint));
                }
                district.setText("请选择区");
                district.getPaint().setFakeBoldText(false);
                district.setTextColor(activity.getResources().getColor(R.color.city_hint));
                street.setText("请选择街道");
                street.getPaint().setFakeBoldText(false);
                street.setTextColor(activity.getResources().getColor(R.color.city_hint));
                break;
            case 3:
                if (!isFirst && !StringUtils.isEmpty(citySelectBottomEntity.getAreaCode())) {
                    district.setText(citySelectBottomEntity.getArea());
                    district.getPaint().setFakeBoldText(true);
                    district.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    district.setText("请选择区");
                    district.getPaint().setFakeBoldText(false);
                    citySelectBottomEntity.setArea("");
                    citySelectBottomEntity.setAreaCode("");
                    district.setTextColor(activity.getResources().getColor(R.color.city_hint));
                }
                citySelectBottomEntity.setStreet("");
                citySelectBottomEntity.setStreetCode("");
                street.setText("请选择街道");
                street.getPaint().setFakeBoldText(false);
                street.setTextColor(activity.getResources().getColor(R.color.city_hint));
                break;
            case 4:
                if (StringUtils.isEmpty(citySelectBottomEntity.getStreetCode())) {
                    street.setText("请选择街道");
                    street.getPaint().setFakeBoldText(false);
                    street.setTextColor(activity.getResources().getColor(R.color.city_hint));
                } else {
                    street.setText(citySelectBottomEntity.getStreet());
                    street.getPaint().setFakeBoldText(true);
                    street.setTextColor(activity.getResources().getColor(R.color.black));
                }
                break;
            default:
                ToastUtils.showToast(activity, "请先选择装货地址", 2000);
        }


    }

    /**
     * A row tap stores that row's name and code at the level the row reports, marks it as the only
     * selected row, redraws the header and then loads the next level, or at level 4 finishes the
     * selection.
     */
    private void initListener() {
        city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions past the list, such as rows beyond the data.
                if (position < list_city.size()) {
                    cityLevel = list_city.get(position).getCityLevel();
                    switch (cityLevel) {
                        case 1:
                            citySelectBottomEntity.setProvinceCode(list_city.get(position).getCityCode());
                            citySelectBottomEntity.setProvince(list_city.get(position).getCityName());
                            break;
                        case 2:
                            citySelectBottomEntity.setCityCode(list_city.get(position).getCityCode());
                            citySelectBottomEntity.setCity(list_city.get(position).getCityName());
                            break;
                        case 3:
                            citySelectBottomEntity.setAreaCode(list_city.get(position).getCityCode());
                            citySelectBottomEntity.setArea(list_city.get(position).getCityName());
                            break;
                        case 4:
                            // A street row whose code is empty or "not-sure" leaves the stored
                            // street unchanged here; the later block clears it.
                            if (!StringUtils.isEmpty(list_city.get(position).getCityCode()) && !list_city.get(position).getCityCode().equals("not-sure")) {
                                citySelectBottomEntity.setStreetCode(list_city.get(position).getCityCode());
                                citySelectBottomEntity.setStreet(list_city.get(position).getCityName());
                            }
                            break;
                        // Unknown levels return before any selection mark or load.
                        default:
                            ToastUtils.showToast(activity, "请先选择装货地址", 2000);
                            return;
                    }
                    for (int i = 0; i < list_city.size(); i++) {
                        list_city.get(i).setSelect(false);
                    }
                    list_city.get(position).setSelect(true);
                    zeroCityAdapter.setData(list_city);


                    // In mode 1 each tapped row overwrites these two values, so the deepest row
                    // tapped decides them.
                    if (citySelect == 1) {
                        citySelectBottomEntity.setPickUpId(list_city.get(position).getPickUpId());
                        citySelectBottomEntity.setDistributionAreaCode(list_city.get(position).getDistributionAreaCode());
                    }

                    // The redraw runs while isFirst may still be true from a header tap; for
                    // levels 2 and 3 that resets the value just stored above.
                    getSelectCityTopTitleViewData();
                    isFirst = false;
                    // A "not-sure" street finishes the selection with the street left blank, so
                    // the confirmed address stops at district.
                    if (cityLevel == 4) {
                        if (!StringUtils.isEmpty(list_city.get(position).getCityCode()) && list_city.get(position).getCityCode().equals("not-sure")) {
                            street.setText("请选择街道");
                            street.getPaint().setFakeBoldText(false);
                            street.setTextColor(activity.getResources().getColor(R.color.city_hint));
                            citySelectBottomEntity.setStreetCode("");
                            citySelectBottomEntity.setStreet("");
                        }
                        isSelectFinish = true;
                    } else {
                        isSelectFinish = false;
                        getCity();
                    }
                }
            }
        });
        // The street label gets no listener here, so tapping it does nothing.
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
     * Replaces frame_content's children with the loading view and keeps the image and animation
     * that startDialog uses; the linear interpolator keeps the animation's speed constant.
     */
    public void getDialogVisiable(View view) {
        mAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading);
        loading_pic_bigView = view.findViewById(R.id.loading_pic_bigView);
        loading_pic_bigView.setAlpha(0.5f);
        image = view.findViewById(R.id.loading_pic_big);
        frame_content.removeAllViews();
        frame_content.setVisibility(View.VISIBLE);
        frame_content.addView(view);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);

    }

    /**
     * Set it before the sheet loads in mode 2, since getCity and the search read it each time.
     */
    public void setDistributionAreaCode(String distributionAreaCode) {
        this.distributionAreaCode = distributionAreaCode;
    }

    /**
     * Receives the picker's own entity instance, not a copy, which later taps keep editing.
     */
    public interface OnConfigCityListener {
        void onConfigCitySelect(CitySelectBottomEntity citySelectBottomEntity);
    }

    /**
     * Called without a null check on confirm and on the located-address tap, so it has to be set
     * before either can happen.
     */
    public OnConfigCityListener onConfigCityListener;

    public void setOnConfigCityListener(OnConfigCityListener onConfigCityListener) {
        this.onConfigCityListener = onConfigCityListener;
    }

    /**
     * Restarts the loading animation on every request; the null check covers calls before init has
     * found frame_content.
     */
    private void startDialog() {
        if (frame_content == null) {
            return;
        }
        frame_content.setVisibility(View.VISIBLE);
        image.startAnimation(mAnimation);
    }

    /**
     * Only hides the cover and leaves the animation running on the hidden view.
     */
    private void stopDialog() {
        if (frame_content == null) {
            return;
        }
        frame_content.setVisibility(View.GONE);
    }

    /**
     * Null until the first non-empty list arrives; later lists reuse it through setData.
     */
    private ZeroCityAdapter zeroCityAdapter;

    /**
     * Stores the start values and immediately requests the list for the current cityLevel.
     */
    public void setStartCityCode(int startCity, String cityCode, String pickUpId) {
        cityStartSelect = startCity;
        this.cityCode = cityCode;
        this.pickUpId = pickUpId;
        getCity();
    }

    private String url;

    /**
     * Mode 2 sends the code for the current level, which is the parent of the list wanted; level 4
     * resends the area code so the street list reloads. Mode 1 sends every code down to the
     * current level, omits an empty province at level 1, and sends only the type at level 4. With
     * cityLevel 1 and no province code, either mode asks for the top-level list.
     */
    private void getCity() {
        startDialog();
        JSONObject jsobParams = new JSONObject();
        jsobParams.put("type", String.valueOf(citySelect));
        if (citySelect == 2) {
            switch (cityLevel) {
                case 1:
                    jsobParams.put("cityCode", citySelectBottomEntity.getProvinceCode());
                    break;
                case 2:
                    jsobParams.put("cityCode", citySelectBottomEntity.getCityCode());
                    break;
                case 3:
                    jsobParams.put("cityCode", citySelectBottomEntity.getAreaCode());
                    break;
                case 4:
                    jsobParams.put("cityCode", citySelectBottomEntity.getAreaCode());
                    break;
            }
            jsobParams.put("pickUpCode", distributionAreaCode);
        } else {
            switch (cityLevel) {
                case 1:
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getProvinceCode())) {
                        jsobParams.put("fromCityProvinceCode", citySelectBottomEntity.getProvinceCode());
                    }
                    break;
                case 2:
                    jsobParams.put("fromCityProvinceCode", citySelectBottomEntity.getProvinceCode());
                    jsobParams.put("fromCityCityCode", citySelectBottomEntity.getCityCode());
                    break;
                case 3:
                    jsobParams.put("fromCityProvinceCode", citySelectBottomEntity.getProvinceCode());
                    jsobParams.put("fromCityCityCode", citySelectBottomEntity.getCityCode());
                    jsobParams.put("fromCityAreaCode", citySelectBottomEntity.getAreaCode());
                    break;
                case 4:
                    break;
                // Unknown levels in mode 1 return after startDialog has already shown the cover.
                default:
                    ToastUtils.showToast(activity, "请先选择装货地址", 2000);
                    return;

            }
        }


        if (citySelect == 1) {
            url = ApiUrl.SELECT_FROM_CITY;
        } else {
            url = ApiUrl.SELECT_V2_TO_CITY;
        }

        // An empty reply means nothing deeper exists, so the current depth counts as finished and
        // the old rows stay on screen.
        new HttpUtils(activity, (s, msg) -> {
            stopDialog();
            List<SourceCityEntity> sot_city = JSON.parseArray(s, SourceCityEntity.class);
            if (sot_city.size() == 0) {
                isSelectFinish = true;
                return;
            }
            list_city.clear();
            list_city.addAll(sot_city);
            if (zeroCityAdapter == null) {
                zeroCityAdapter = new ZeroCityAdapter(activity, list_city, false);
                city_lv.setAdapter(zeroCityAdapter);
            } else {
                zeroCityAdapter.setData(list_city);
            }

            city_lv.setSelection(0);
            // The whole reply is taken to be at the first row's level; that level drives the
            // header redraw and the next request.
            cityLevel = list_city.get(0).getCityLevel();
            getSelectCityTopTitleViewData();
            // Cleared only after the redraw, so a header tap's reset still applies to the freshly
            // loaded level.
            isFirst = false;

        }, url, jsobParams.toString(), 1) {
            @Override
            public void onErrorMsg(String code, String msg) {
                ToastUtils.showToast(activity, msg);
                stopDialog();
            }
        };
    }


    /**
     * Header labels step back one level by reloading the parent's list with isFirst set, which
     * blanks the chosen value at the tapped level and everything deeper.
     */
    @Override
    public void onClick(View v) {
        String cityAll;
        switch (v.getId()) {
            // cityLevel 2 makes getCity send the city code, so the district list returns and the
            // header resets the district.
            case R.id.district:
                cityLevel = 2;
                isFirst = true;
                isSelectFinish = false;
                getCity();
                break;
            case R.id.municipality:
                cityLevel = 1;
                isFirst = true;
                isSelectFinish = false;
                getCity();
                break;
            // Clearing the province code first makes getCity ask for the top-level list and the
            // header show the province placeholder.
            case R.id.province:
                cityLevel = 1;
                citySelectBottomEntity.setProvinceCode("");
                isFirst = true;
                isSelectFinish = false;
                getCity();
                break;
            case R.id.content_out:
                dismissBottomView();
                break;
            // The inner panel has a listener with no action so taps on it are consumed instead of
            // acting as taps outside.
            case R.id.inside_lay:
                break;
            case R.id.btn_config:
                // A second tap within 2000 ms is ignored.
                if (Constant.isFastDoubleClick(2000)) {
                    return;
                }
                if (isSelectFinish) {
                    // Non-empty parts are joined with "-"; province "P", city "C", area "A" and no
                    // street give "P-C-A".
                    cityAll = "";
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getProvince())) {
                        cityAll = cityAll + citySelectBottomEntity.getProvince();
                    }

                    if (!StringUtils.isEmpty(citySelectBottomEntity.getCity())) {
                        cityAll = cityAll + "-" + citySelectBottomEntity.getCity();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getArea())) {
                        cityAll = cityAll + "-" + citySelectBottomEntity.getArea();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getStreet())) {
                        cityAll = cityAll + "-" + citySelectBottomEntity.getStreet();
                    }
                    citySelectBottomEntity.setCityAll(cityAll);
                    // Marks the result as picked by hand, unlike the located-address tap below.
                    citySelectBottomEntity.setLocation(false);
                    onConfigCityListener.onConfigCitySelect(citySelectBottomEntity);
                    dismissBottomView();
                } else {
                    if (citySelect == 1) {
                        ToastUtils.showToast(activity, "请选择装货地址");
                    } else {
                        ToastUtils.showToast(activity, "请选择收货地址");
                    }
                }
                break;
            case R.id.restart_position_lay:
                if (Constant.isFastDoubleClick(2000)) {
                    return;
                }
                ToastUtils.showToast(activity, "正在定位，请稍后...", 2000);
                // Stopping first restarts location from scratch; the listener set in initLocation
                // handles the new fix.
                locationManager.stopLocation();
                locationManager.startLocation();
                break;
            case R.id.content_position:
                // Acts only after a successful check that returned a province code; each missing
                // part is stored as an empty string so the join below skips it.
                if (checkLocationCityEntity != null && !StringUtils.isEmpty(checkLocationCityEntity.getMatchProvinceCode())) {
                    citySelectBottomEntity.setProvinceCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchProvinceCode()) ? "" : checkLocationCityEntity.getMatchProvinceCode());
                    citySelectBottomEntity.setProvince(StringUtils.isEmpty(checkLocationCityEntity.getMatchProvince()) ? "" : checkLocationCityEntity.getMatchProvince());
                    citySelectBottomEntity.setCity(StringUtils.isEmpty(checkLocationCityEntity.getMatchCity()) ? "" : checkLocationCityEntity.getMatchCity());
                    citySelectBottomEntity.setCityCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchCityCode()) ? "" : checkLocationCityEntity.getMatchCityCode());
                    citySelectBottomEntity.setArea(StringUtils.isEmpty(checkLocationCityEntity.getMatchArea()) ? "" : checkLocationCityEntity.getMatchArea());
                    citySelectBottomEntity.setAreaCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchAreaCode()) ? "" : checkLocationCityEntity.getMatchAreaCode());
                    // A "not-sure" town is not taken as a street, so the street values are
                    // cleared.
                    if (!StringUtils.isEmpty(checkLocationCityEntity.getMatchTownCode()) && !checkLocationCityEntity.getMatchTownCode().equals("not-sure")) {
                        citySelectBottomEntity.setStreetCode(StringUtils.isEmpty(checkLocationCityEntity.getMatchTownCode()) ? "" : checkLocationCityEntity.getMatchTownCode());
                        citySelectBottomEntity.setStreet(StringUtils.isEmpty(checkLocationCityEntity.getMatchTown()) ? "" : checkLocationCityEntity.getMatchTown());
                    } else {
                        citySelectBottomEntity.setStreetCode("");
                        citySelectBottomEntity.setStreet("");
                    }
                    // The located result supplies its own distribution code and pickUpId,
                    // overwriting any set by earlier row taps.
                    citySelectBottomEntity.setDistributionAreaCode(StringUtils.isEmpty(checkLocationCityEntity.getDistributionAreaCode()) ? "" : checkLocationCityEntity.getDistributionAreaCode());
                    citySelectBottomEntity.setPickUpId(StringUtils.isEmpty(checkLocationCityEntity.getPickUpId()) ? "" : checkLocationCityEntity.getPickUpId());
                    cityAll = "";
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getProvince())) {
                        cityAll = cityAll + citySelectBottomEntity.getProvince();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getCity())) {
                        cityAll = cityAll + "-" + citySelectBottomEntity.getCity();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getArea())) {
                        cityAll = cityAll + "-" + citySelectBottomEntity.getArea();
                    }
                    if (!StringUtils.isEmpty(citySelectBottomEntity.getStreet())) {
                        cityAll = cityAll + "-" + citySelectBottomEntity.getStreet();
                    }
                    citySelectBottomEntity.setCityAll(cityAll);
                    // Marks the result as coming from the device location before notifying and
                    // closing.
                    citySelectBottomEntity.setLocation(true);
                    onConfigCityListener.onConfigCitySelect(citySelectBottomEntity);
                    dismissBottomView();
                }
                break;
        }
    }
}
