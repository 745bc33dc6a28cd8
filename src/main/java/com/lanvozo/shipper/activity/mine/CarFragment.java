/*
 * Shows a paged list of nearby vehicles that can be filtered by a start city, a destination city,
 * and up to three lengths plus up to three types. Saved filters are read back from
 * SharedPreferences in initData. The first loads of the city list, the length and type lists and
 * the vehicle list start only after startLocation gets a location fix. Each bottom sheet edits the
 * selection flags on shared entity lists and the city code fields. Its confirm button resets
 * paging and calls getLodeData, which builds the JSON request, saves the filter state again and
 * asks the presenter; the results come back through the CarView callbacks.
 */
package com.lanvozo.shipper.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.car.RipeCarDetailActivity;
import com.lanvozo.shipper.adapter.car.CarLengthAdapter;
import com.lanvozo.shipper.adapter.car.CarListAdapter;
import com.lanvozo.shipper.adapter.car.CitySelectAdapter;
import com.lanvozo.shipper.base.AppManager;
import com.lanvozo.shipper.base.BaseFragment;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.CarLengthEntity;
import com.lanvozo.shipper.entity.NearCarEntity;
import com.lanvozo.shipper.entity.car.CarLocalEntity;
import com.lanvozo.shipper.entity.car.CitySelectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.manager.LocalService;
import com.lanvozo.shipper.presenter.car.CarPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.car.CarView;
import com.tandong.bottomview.view.BottomView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

@SuppressLint("UseRequireInsteadOfGet")
public class CarFragment extends BaseFragment<CarPresenter> implements View.OnClickListener, CarView {

    private View view;
    private LinearLayout ly_distance,ly_start,ly_end;
    /**
     * Holds the pages of nearby vehicles received so far; it is cleared when a response arrives
     * with position at 0, and appended to otherwise.
     */
    private List<NearCarEntity> list = new ArrayList<>();
    /**
     * One list serves both the start and the destination sheet; showCityBottom rewrites every
     * select flag from startCityCode or endCityCode each time it opens.
     */
    private List<CitySelectEntity> cityList = new ArrayList<>();
    /**
     * Length entries are tagged with type 1 in onCarLength; their select flags are the live chip
     * state that getLodeData and getCalCulate read.
     */
    private List<CarLengthEntity> carLengthList = new ArrayList<>();
    private GridView car_length_gv,car_type_gv,city_gv;//车长车型
    private TextView car_length_clear;
    private ListView car_lv;
    private CarLengthAdapter carLengthAdapter,carTypeAdapter;
    private CitySelectAdapter cityAdapter;
    private CarListAdapter carListAdapter;
    /**
     * Reassigned each time a sheet opens, so each confirm button dismisses the sheet that was
     * created last.
     */
    private BottomView bottomView;
    /**
     * 1 while the start city is being chosen, 2 for the destination; set in onClick before the
     * city sheet is shown.
     */
    private int cityType;
    /**
     * Codes are what the request sends; the names are only shown in the header and saved with the
     * filter.
     */
    private String startCityCode = "";
    private String startCityName = "";
    private String endCityName = "";
    private String endCityCode = "";
    /**
     * Comma-joined chip names, for example "A,B" when chips A and B are selected, or "" for no
     * filter; carType uses the same format.
     */
    private String carLength = "";
    private String carType = "";
    /**
     * Stays false until the first onAllProvince call, so the load started by the location fix
     * fills cityList without opening a sheet; later loads come from taps and open the sheet.
     */
    private boolean isLoadCitySuccess;//首次加载要默认选中地址車長车型也需要
    private boolean isLoadCarLengthTypeSuccess;
    private TextView txt_from_address,txt_to_address,txt_to_distance;
    private ImageView txt_length_car,txt_from_car,txt_to_car;
    /**
     * Saved filter, read and written under the "carLocalEntity" key in the "carLocal" store;
     * getLodeData writes it on every request.
     */
    private CarLocalEntity carLocalEntity;
    private int carLengthType;//用来记录车长车型选择的类型数量
    @Override
    protected CarPresenter getPresenter() {
        return new CarPresenter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            //fragment隐藏和显示的状态控制沉浸式在这里实现
            setStatusColor(R.color.white);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState){
        // Inflated with no parent, so the layout's root layout params are not applied against a
        // container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car,null);
        setStatusColor(R.color.white);
        car_lv = findView(view,R.id.car_lv);
        ly_distance = findView(view,R.id.ly_distance);
        ly_start = findView(view,R.id.ly_start);
        ly_end = findView(view,R.id.ly_end);
        txt_to_distance = findView(view,R.id.txt_to_distance);
        txt_from_address = findView(view,R.id.txt_from_address);
        txt_to_address = findView(view,R.id.txt_to_address);
        txt_length_car = findView(view,R.id.txt_length_car);
        txt_from_car = findView(view,R.id.txt_from_car);
        txt_to_car = findView(view,R.id.txt_to_car);

        // The back icon finishes the whole host activity, not just this fragment.
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        return view;
    }

    @Override
    public void initData() {
        initBaseView(true);
        // Restores the filter from the last session so the header and the first request both
        // reflect it.
        carLocalEntity = SharedPreferencesUtils.getBeanFromSp(getActivity(),"carLocalEntity","carLocal");
        if(carLocalEntity!=null){
            startCityCode = carLocalEntity.getStartCode();
            endCityCode = carLocalEntity.getEndCode();
            carLength = carLocalEntity.getCarLength();
            carType = carLocalEntity.getCarType();
            startCityName = carLocalEntity.getStartName();
            endCityName = carLocalEntity.getEndName();
            if(!StringUtils.isEmpty(startCityCode)){
                txt_from_address.setText(carLocalEntity.getStartName());
                txt_from_car.setImageResource(R.mipmap.up_car);
                txt_from_address.setTextColor(getResources().getColor(R.color.up_car));
            }

            if(!StringUtils.isEmpty(endCityCode)){
                txt_to_car.setImageResource(R.mipmap.up_car);
                txt_to_address.setTextColor(getResources().getColor(R.color.up_car));
                txt_to_address.setText(carLocalEntity.getEndName());
            }

            // The summary reads "selected" if either group has a saved value; it falls back to the
            // default label only when both are empty.
            if(StringUtils.isEmpty(carLength)&&StringUtils.isEmpty(carType)){
                txt_length_car.setImageResource(R.mipmap.down_car);
                txt_to_distance.setTextColor(getResources().getColor(R.color.car_black));
                txt_to_distance.setText("车型车长");
            }else{
                txt_length_car.setImageResource(R.mipmap.up_car);
                txt_to_distance.setTextColor(getResources().getColor(R.color.up_car));
                txt_to_distance.setText("已选择");
            }

        }
        // All first loads are chained off the location fix, so nothing is requested here if
        // permission is refused or the fix never arrives.
        startLocation();
    }

    @Override
    public void initLinstener() {
        ly_distance.setOnClickListener(this);
        ly_start.setOnClickListener(this);
        ly_end.setOnClickListener(this);
        car_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicked positions that have no matching entry in list.
                if(position<list.size()){
                    RipeCarDetailActivity.start(getActivity(),list.get(position).getDriverCode(),null);
                }
            }
        });
    }

    @Override
    public void getLodeData() {

        // Created on demand so that a filter can be saved even when none was stored before.
        if(carLocalEntity==null){
            carLocalEntity = new CarLocalEntity();
        }
        // Every value is sent as a string; lat and lng come from AppManager, which the location
        // callback fills, and skip is the inherited paging offset.
        JSONObject object = new JSONObject();
        object.put("lat", String.valueOf(AppManager.lat));
        object.put("lng", String.valueOf(AppManager.lng));
        object.put("skip",String.valueOf(position));
        if(!StringUtils.isEmpty(startCityCode)){
            object.put("cityName",startCityCode);
        }
        if(!StringUtils.isEmpty(endCityCode)){
            object.put("toCityName",endCityCode);
        }

        // Joins the selected length names with commas and strips the trailing comma: selecting A
        // and B gives "A,B".
        String lenth="";
        for(int i=0;i<carLengthList.size();i++){
            if(carLengthList.get(i).isSelect()){
                lenth+=carLengthList.get(i).getName()+",";
            }
        }
        // With no chips selected, the saved carLength is sent instead, so a restored filter still
        // applies before the length list arrives; if that is empty too, carLength stays "".
        if(!StringUtils.isEmpty(lenth)){
            lenth = lenth.substring(0,lenth.length()-1);
            object.put("carLength",lenth);
            carLength = lenth;
        }else if(!StringUtils.isEmpty(carLength)){
            object.put("carLength",carLength);
        }else{
            carLength=lenth;
        }

        // Same joining and fallback as for lengths, applied to the type chips.
        String type="";
        for(int i=0;i<carTypeList.size();i++){
            if(carTypeList.get(i).isSelect()){
                type+=carTypeList.get(i).getName()+",";
            }
        }
        if(!StringUtils.isEmpty(type)){
            type = type.substring(0,type.length()-1);
            object.put("carType",type);
            carType = type;
        }else if(!StringUtils.isEmpty(carType)){
            object.put("carType",carType);
        }else{
            carType=type;
        }

        //记录车型车长的选中状态
        carLocalEntity.setCarLength(carLength);
        // Saving here, before the request, keeps the stored filter in step with what was last
        // asked for even if the request then fails.
        carLocalEntity.setCarType(carType);
        carLocalEntity.setStartName(startCityName);
        carLocalEntity.setStartCode(startCityCode);
        carLocalEntity.setEndName(endCityName);
        carLocalEntity.setEndCode(endCityCode);
        SharedPreferencesUtils.saveBean2Sp(getActivity(), carLocalEntity, "carLocalEntity", "carLocal");
        // Pages hold 10 rows; skip counts from position.
        object.put("pageSize",String.valueOf(10));
        mPresenter.getNearCarList(object.toJSONString());

    }

    private void showCarLengthBottom(){
        // A new sheet is built on each open, and dismiss runs before show so the sheet starts from
        // a clean state.
        bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut,R.layout.item_car_length);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        bottomView.showBottomView(true);
        car_length_gv = bottomView.getView().findViewById(R.id.car_length_gv);
        car_type_gv = bottomView.getView().findViewById(R.id.car_type_gv);
        car_length_clear = bottomView.getView().findViewById(R.id.car_length_clear);
        Button btn_switch = bottomView.getView().findViewById(R.id.btn_switch);
        Log.w("数据返回地址选择","==="+carLength);
        // Applies the current carLength string to the chips. For "A,B", chips named A and B are
        // set and every other chip keeps its current flag; a single value such as "A" selects
        // exactly the matching chip and clears all others, and "" clears them all.
        for(int i=0;i<carLengthList.size();i++){
            if(carLength.contains(",")){
                String[] all = carLength.split(",");
                for(int j=0;j<all.length;j++){
                    if(all[j].equals(carLengthList.get(i).getName())){
                        carLengthList.get(i).setSelect(true);
                    }
                }
            }else{
                if(carLength.equals(carLengthList.get(i).getName())){
                    carLengthList.get(i).setSelect(true);
                }else{
                    carLengthList.get(i).setSelect(false);
                }
            }
        }

        for(int i=0;i<carTypeList.size();i++){
            if(carType.contains(",")){
                String[] all = carType.split(",");
                for(int j=0;j<all.length;j++){
                    if(all[j].equals(carTypeList.get(i).getName())){
                        carTypeList.get(i).setSelect(true);
                    }
                }

            }else{
                if(carType.equals(carTypeList.get(i).getName())){
                    carTypeList.get(i).setSelect(true);
                }else{
                    carTypeList.get(i).setSelect(false);
                }
            }
        }
        // Both adapters are rebuilt over the same shared lists, so chip taps change the entities
        // that getLodeData reads later.
        carLengthAdapter = new CarLengthAdapter(getActivity(), carLengthList, false);
        carTypeAdapter = new CarLengthAdapter(getActivity(), carTypeList, false);
        car_length_gv.setAdapter(carLengthAdapter);
        car_type_gv.setAdapter(carTypeAdapter);
        // Counts the restored selection before the user changes anything.
        getCalCulate();
        car_length_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Counts the chips already selected. Below three, a tap toggles the chip; at
                // three, only deselection is allowed. For example, with three chips on, tapping a
                // fourth shows the toast and changes nothing, while tapping one of the three
                // leaves two.
                int count=0;
                for(int i=0;i<carLengthList.size();i++){
                    if(carLengthList.get(i).isSelect()){
                        count+=1;
                    }
                }

                if(count<3){
                    if(carLengthList.get(position).isSelect()){
                        carLengthList.get(position).setSelect(false);
                    }else{
                        carLengthList.get(position).setSelect(true);
                    }
                }else{
                    if(!carLengthList.get(position).isSelect()){
                        ToastUtils.showToast(getActivity(),"最多只能选择3个",2000);
                        return;
                    }
                    carLengthList.get(position).setSelect(false);
                }
                carLengthAdapter.setData(carLengthList);
            }
        });

        // Clears both groups in the sheet only; carLength, carType and the list stay as they are
        // until the confirm button is pressed.
        car_length_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<carLengthList.size();i++){
                    carLengthList.get(i).setSelect(false);
                }
                for(int i=0;i<carTypeList.size();i++){
                    carTypeList.get(i).setSelect(false);
                }
                carLengthAdapter.setData(carLengthList);
                carTypeAdapter.setData(carTypeList);
            }
        });

        car_type_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same three-chip limit as the length grid, counted over types only, so up to
                // three lengths and three types can be on together.
                int count=0;
                for(int i=0;i<carTypeList.size();i++){
                    if(carTypeList.get(i).isSelect()){
                        count+=1;
                    }
                }

                if(count<3){
                    if(carTypeList.get(position).isSelect()){
                        carTypeList.get(position).setSelect(false);
                    }else{
                        carTypeList.get(position).setSelect(true);
                    }
                }else{
                    if(!carTypeList.get(position).isSelect()){
                        ToastUtils.showToast(getActivity(),"最多只能选择3个",2000);
                        return;
                    }
                    carTypeList.get(position).setSelect(false);
                }
                carTypeAdapter.setData(carTypeList);
            }
        });
        // Recounts the chips so the header shows "selected" whenever at least one length or type
        // is on.
        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCalCulate();
                // Both strings are emptied, so getLodeData takes them from the chips alone and
                // does not fall back to the old saved values for a group left with none
                // selected.
                if(carLengthType>0){
                    txt_length_car.setImageResource(R.mipmap.up_car);
                    txt_to_distance.setTextColor(getResources().getColor(R.color.up_car));
                    txt_to_distance.setText("已选择");
                }else{
                    txt_length_car.setImageResource(R.mipmap.down_car);
                    txt_to_distance.setTextColor(getResources().getColor(R.color.car_black));
                    txt_to_distance.setText("车型车长");
                }
                carType = "";
                carLength = "";
                // Back to the first page, so onCarSourceList replaces the list instead of
                // appending to it.
                position = 0;
                getLodeData();
                bottomView.dismissBottomView();
            }
        });
    }

    /**
     * Adds up the selected chips across both groups; two lengths and one type give carLengthType
     * 3, and 0 means no length or type filter.
     */
    private void getCalCulate(){
        carLengthType = 0;
        for(int i=0;i<carLengthList.size();i++){
            if(carLengthList.get(i).isSelect()){
                carLengthType+=1;
            }
        }

        for(int i=0;i<carTypeList.size();i++){
            if(carTypeList.get(i).isSelect()){
                carLengthType+=1;
            }
        }
    }

    /**
     * Index of the last city touched or matched; the confirm button reads its select flag to
     * choose the header text.
     */
    private int positionCurrent;
    private void showCityBottom(){
        bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut,R.layout.item_city);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        bottomView.showBottomView(true);
        city_gv = bottomView.getView().findViewById(R.id.city_gv);
        TextView title = bottomView.getView().findViewById(R.id.city_title);
        TextView car_city_clear = bottomView.getView().findViewById(R.id.car_city_clear);
        Button btn_switch = bottomView.getView().findViewById(R.id.btn_switch);

        // Marks the city whose code matches the saved start code and reloads its name from the
        // list; if no code matches, every flag is cleared and positionCurrent keeps its old value.
        if(cityType == 1){
            title.setText("选择出发地");
            for(int i=0;i<cityList.size();i++){
                if(cityList.get(i).getCode().equals(startCityCode)){
                    cityList.get(i).setSelect(true);
                    startCityCode = cityList.get(i).getCode();
                    startCityName = cityList.get(i).getName();
                    positionCurrent = i;
                }else{
                    cityList.get(i).setSelect(false);
                }
            }
        }else{
            for(int i=0;i<cityList.size();i++){
                if(cityList.get(i).getCode().equals(endCityCode)){
                    cityList.get(i).setSelect(true);
                    endCityCode = cityList.get(i).getCode();
                    endCityName = cityList.get(i).getName();
                    positionCurrent = i;
                }else{
                    cityList.get(i).setSelect(false);
                }
            }
            title.setText("选择目的地");
        }

        cityAdapter = new CitySelectAdapter(getActivity(), cityList, false);
        city_gv.setAdapter(cityAdapter);

        city_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: tapping the selected city clears it, any other tap clears all
                // flags and then selects that city, so at most one is on.
                if(cityList.get(position).isSelect()){
                    cityList.get(position).setSelect(false);
                }else{
                    for(int i=0;i<cityList.size();i++){
                        cityList.get(i).setSelect(false);
                    }
                    cityList.get(position).setSelect(true);
                }
                positionCurrent = position;
                // The code and name for the current side follow the tap at once, so they hold the
                // new choice even before confirm is pressed.
                if(!cityList.get(position).isSelect()){
                    if(cityType == 1){
                        startCityCode = "";
                        startCityName = "";
                    }else{
                        endCityCode = "";
                        endCityName = "";
                    }
                }else{
                    if(cityType == 1){
                        startCityCode = cityList.get(position).getCode();
                        startCityName = cityList.get(position).getName();
                    }else{
                        endCityCode = cityList.get(position).getCode();
                        endCityName = cityList.get(position).getName();
                    }
                }

                cityAdapter.setData(cityList);
            }
        });

        // Clears only the side being edited; the other city code is kept.
        car_city_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<cityList.size();i++){
                    cityList.get(i).setSelect(false);
                }
                if(cityType == 1){
                    startCityCode = "";
                    startCityName = "";
                }else{
                    endCityCode = "";
                    endCityName = "";
                }
                cityAdapter.setData(cityList);
            }
        });

        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks the size because positionCurrent can remain from an earlier sheet while
                // onAllProvince has since replaced cityList.
                if(cityList.size()>positionCurrent && cityList.get(positionCurrent).isSelect()){
                    if(cityType == 1){
                        txt_from_address.setText(cityList.get(positionCurrent).getName());
                        txt_from_car.setImageResource(R.mipmap.up_car);
                        txt_from_address.setTextColor(getResources().getColor(R.color.up_car));
                    }else{
                        txt_to_car.setImageResource(R.mipmap.up_car);
                        txt_to_address.setTextColor(getResources().getColor(R.color.up_car));
                        txt_to_address.setText(cityList.get(positionCurrent).getName());
                    }

                }else{
                    if(cityType == 1){
                        txt_from_car.setImageResource(R.mipmap.down_car);
                        txt_from_address.setTextColor(getResources().getColor(R.color.car_black));
                        txt_from_address.setText("出发地");
                    }else{
                        txt_to_car.setImageResource(R.mipmap.down_car);
                        txt_to_address.setTextColor(getResources().getColor(R.color.car_black));
                        txt_to_address.setText("目的地");
                    }
                }
                // Resets paging and reloads with the city codes already set by the taps above.
                position = 0;
                getLodeData();
                bottomView.dismissBottomView();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Ignores a second tap within 500 ms so one click does not open two sheets or send two
        // requests.
        if (Constant.isFastDoubleClick(500)) { return; }

        switch (v.getId()){
            case R.id.ly_distance: //车型车长
                // When neither list has loaded, this asks for lengths; onCarLength then asks for
                // types, and onCarType opens the sheet only if an earlier type load has already
                // finished.
                if(carLengthList.size()<=0&&carTypeList.size()<=0){
                    mPresenter.getCarLength("");
                }else{
                    showCarLengthBottom();
                }
                break;
            case R.id.ly_start: //出发城市
                cityType = 1;
                // Same lazy load for cities; onAllProvince opens the sheet only after the first
                // province response, which is normally the one started by the location fix.
                if(cityList.size()==0){
                    mPresenter.getAllProvince("");
                }else{
                    showCityBottom();
                }

                break;
            case R.id.ly_end://目的城市

                cityType = 2;
                if(cityList.size()==0){
                    mPresenter.getAllProvince("");
                }else{
                    showCityBottom();
                }
                break;

        }

    }

    @Override
    public void onCarSourceList(List<NearCarEntity> user) {

        // Ends the refresh or load-more state and the progress dialog before the null check, so
        // even a null result stops the spinner.
        getLodeSuccess();
        stopProgressDialog();
        if(user!=null){

            if(position == 0){
                list.clear();
            }
            list.addAll(user);

            // An empty page turns load-more off; a non-empty page turns it back on. A null result
            // leaves it unchanged.
            if(user.size() == 0){
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.setEnableLoadMore(true);
            }

            // The adapter is created once and then only fed the same list object again.
            if(carListAdapter == null){
                carListAdapter = new CarListAdapter(getActivity(), list, false);
                car_lv.setAdapter(carListAdapter);
            }else{
                carListAdapter.setData(list);
            }
        }

    }

    @Override
    public void onAllProvince(List<CitySelectEntity> list) {

        if(list!=null){
            cityList.clear();
            cityList.addAll(list);
            if(isLoadCitySuccess){
                showCityBottom();
            }
        }

        // Set even when the response is null, so the next tap asks again rather than waiting.
        isLoadCitySuccess = true;

    }

    @Override
    public void onError(String errorMsg) {
        getLodeSuccess();
        // Load-more is turned back on after a failure so the user can retry by scrolling.
        refreshLayout.setEnableLoadMore(true);
        stopProgressDialog();
    }

    private List<CarLengthEntity> carTypeList = new ArrayList<>();
    @Override
    public void onCarLength(List<CarLengthEntity> list) {//车长

        // Tags each entry as a length and only then requests types, so the type list is fetched
        // only after a non-null length response.
        if(list!=null){
            carLengthList.clear();
            carLengthList.addAll(list);

            for(int i=0;i<carLengthList.size();i++){
                carLengthList.get(i).setType(1);
            }

            mPresenter.getCarType("");
        }

    }

    @Override
    public void onCarType(List<CarLengthEntity> list) { //车型

        if(list!=null){
            carTypeList.clear();
            carTypeList.addAll(list);
            for(int i=0;i<carTypeList.size();i++){
                carTypeList.get(i).setType(2);
            }
            // Unlike the city flag, this flag is set only for a non-null list, so a null response
            // on the first load does not count as the first load.
            if(isLoadCarLengthTypeSuccess){
                showCarLengthBottom();
            }
            isLoadCarLengthTypeSuccess = true;
        }
    }

    @SuppressLint("CheckResult")
    private void startLocation() {

        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(isGranted -> {
            if (isGranted) {
                LocalService localService = new LocalService(requireActivity());
                localService.startLocation(() -> {
                    // 定位初始化失败
                    localService.stopLocation();
                    return Unit.INSTANCE;
                }, aMapLocation -> {
                    // 定位成功
                    localService.stopLocation();
                    UserInfoBean userBean = SharedPreferencesUtils.getBeanFromSp(getActivity(),"shipperBean","shipper");

                    // Must run before getLodeData, which reads these values for the request.
                    AppManager.lat = aMapLocation.getLatitude();
                    AppManager.lng = aMapLocation.getLongitude();
                    mPresenter.getAllProvince("");
                    mPresenter.getCarLength("");
                    getLodeData();
                    // Reports the position only for a logged-in user with a token and a nonzero
                    // latitude, which excludes a fix that came back as zero.
                    if(userBean != null&& !StringUtils.isEmpty(userBean.getToken())&&aMapLocation.getLatitude()!=0){
                        Map<String,String> map = new HashMap<>();
                        map.put("lng", String.valueOf(aMapLocation.getLongitude()));
                        map.put("lat", String.valueOf(aMapLocation.getLatitude()));
                        map.put("from", "安卓");
                        map.put("address", aMapLocation.getAddress());
                        map.put("province", aMapLocation.getProvince());
                        map.put("city",aMapLocation.getCity());
                        map.put("country", aMapLocation.getDistrict());
                        mPresenter.getLocation(map);
                    }
                    return Unit.INSTANCE;
                });
            }
        });

    }

    @Override
    public void complete(int flag) {

    }

    @Override
    public void showError(int flag, Throwable throwable) {

    }

}
