/*
 * Bottom-sheet picker for up to mMaxCheckNumber regions from a hierarchical city list. The full
 * flat list arrives through onSelectCityList into provinceList. getCityListByPresenterCode then
 * builds each level's listing, puts the opened entity on top as a selectable header and resets
 * selection flags from mCheckCityList. Tapping a type-2 entry toggles it through checkCity, which
 * stores a hyphen-joined code and name path built by getCityAddPraent; other entries open the next
 * level. Picks appear as chips in a second grid, and Done passes the chip list to
 * IOnSelectCityListener.
 */
package com.lanvozo.shipper.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.car.SelectCityAdapter;
import com.lanvozo.shipper.adapter.car.SelectCityCheckAdapter;
import com.lanvozo.shipper.entity.CityEntity;
import com.lanvozo.shipper.presenter.car.CityPresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.car.SelectCityView;
import com.dorrenor.view.PxRelativeLayout;
import com.tandong.bottomview.view.BottomView;
import com.zhy.http.okhttp.utils.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public  class SelectCityBottomView implements View.OnClickListener, SelectCityView {

    private BottomView popupWindows;
    private TextView txtBack;
    /**
     * recyclerViewCheck shows the chosen regions as chips; recyclerView shows the listing of the
     * current level.
     */
    GridView recyclerViewCheck,recyclerView;
    private RelativeLayout rlEmptyView;
    private SelectCityAdapter adapterCityList;
    private Context mContext;
    private boolean isLoadData = false;
    private CityPresenter cityPresenter;
    private PxRelativeLayout content_lay;
    private SelectCityCheckAdapter adapterCheck;
    /**
     * Code of the level that Back opens: the opened entity's parentCode, or empty at the top
     * level.
     */
    private  String mCheckLastCitId="0";
    /**
     * Entities of every level, filled by onSelectCityList. While it is null, Back reloads instead
     * of navigating.
     */
    private  List<CityEntity> provinceList = null; //城市数据
    /**
     * The selection, kept across shows. Entries are matched by code, ignoring case.
     */
    private List<CityEntity> mCheckCityList = new ArrayList<>();
    private int mMaxCheckNumber=3 ;//最多添加城市个数
    private IOnSelectCityListener mListener;

    /**
     * Outputs of getCityAddPraent, which checkCity reads right after the call.
     */
    private  String  sumCode ;//选择的多地址code
    private  String sumName;//选择的多个地址名称
    /**
     * The last opened entry whose parentCode is 0. getCityAddPraent uses it as the first path
     * segment.
     */
    private String parentName;
    private String parentCode;
    /**
     * The entity now shown as header with its type forced to 2, plus its real type, so
     * restoreParentType can undo the change.
     */
    private CityEntity mParentEntity;
    private int mParentType;

    /**
     * initView builds a first sheet and starts loading. Only show() attaches the adapters to the
     * grids, and it builds a new sheet each time.
     */
    public SelectCityBottomView(Context context) {
        mContext = context;
        initView();
        initLinstener();
    }

    private void initView() {
        popupWindows = new BottomView(mContext, R.style.BottomViewTheme_Defalut, R.layout.view_select_city_pop);
        rlEmptyView = (RelativeLayout) popupWindows.getView().findViewById(R.id.rl_empty_view);
        content_lay =popupWindows.getView().findViewById(R.id.content_lay);
        View mTxtClear = popupWindows.getView().findViewById(R.id.txt_clear);
        View mTxtNext = popupWindows.getView().findViewById(R.id.txt_submit);
        txtBack = (TextView) popupWindows.getView().findViewById(R.id.txt_back);
        txtBack.setVisibility(View.GONE);
        txtBack.setOnClickListener(this);
        mTxtClear.setOnClickListener(this);
        mTxtNext.setOnClickListener(this);
        rlEmptyView = (RelativeLayout) popupWindows.getView().findViewById(R.id.rl_empty_view);
        recyclerViewCheck = (GridView) popupWindows.getView().findViewById(R.id.recycler_view_check);
        recyclerView = (GridView) popupWindows.getView().findViewById(R.id.recycler_view);
        adapterCityList = new SelectCityAdapter(mContext, new ArrayList<>(), false);
        adapterCheck = new SelectCityCheckAdapter(mContext, mCheckCityList, false);
        content_lay.setOnClickListener(this);

        popupWindows.setAnimation(R.style.myStyle);
        popupWindows.dismissBottomView();

        loadCityData();
    }

    private  void  initLinstener(){
        recyclerViewCheck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a chip removes that region from the adapter data and from
                // mCheckCityList. This keeps both in step whether or not they are the same list,
                // since removing an absent item does nothing.
                CityEntity cityEntity = (CityEntity) adapterCheck.getItem(position);
                if (cityEntity == null)return;
                adapterCheck.getData().remove(cityEntity);//删除
                mCheckCityList.remove(cityEntity);
                adapterCheck.notifyDataSetChanged();

                // Then the matching type-2 entry in the visible listing is unflagged; other levels
                // get their flags rebuilt when their listing is built again.
                List<CityEntity> list = adapterCityList.getData();
                if (list != null && list.size() > 0){
                    for (CityEntity c : list) {
                        if (c.getCode().equalsIgnoreCase(cityEntity.getCode())) {

                            if (c.getType()==2 && c.isSelected()){//判断是否选择（删除只删除城市）
                                c.setSelected(false);
                            }
                        }

                    }
                }
                adapterCityList.notifyDataSetChanged();

            }
        });

        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityEntity cityEntity = (CityEntity) adapterCityList.getItem(position);
                if (cityEntity == null) return;

                // Type 2 marks a selectable region; any other type is a level to open.
                if (cityEntity.getType() == 2){
                    checkCity(cityEntity);
                }else {

                    // Opening an entry whose parentCode is 0 records it as the top-level ancestor
                    // for path building. parentCode must be a numeric string, or parseInt throws.
                    if (Integer.parseInt(cityEntity.getParentCode())==0){
                        parentName = cityEntity.getName();
                        parentCode = cityEntity.getCode();
                    }
                    L.e("parentName = "+parentName+"==="+mCheckCityList.size());
                    getCityListByPresenterCode(cityEntity.getCode());
                }


            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A tap on the outer layout closes the sheet without reporting a selection.
            case  R.id.content_lay://取消
                dismiss();
                break;
            case  R.id.txt_back://返回
                // Before the first list arrives there is nothing to navigate, so Back reloads the
                // list and hides itself. Otherwise it opens the level saved in mCheckLastCitId.
                if (provinceList != null){
                    getCityListByPresenterCode(mCheckLastCitId);
                }else{
                    cityPresenter.getProvinceList();
                    txtBack.setVisibility(View.GONE);
                }
                break;
            case  R.id.txt_clear://重置

                // Reset empties the selection and unflags the visible listing. Other levels get
                // their flags recomputed the next time getCityListByPresenterCode builds them.
                if (adapterCheck != null){
                    mCheckCityList.clear();
                    adapterCheck.setData(mCheckCityList);
                    List<CityEntity> list = adapterCityList.getData();
                    if (list != null && list.size() > 0) {

                        for (CityEntity c : list) {
                            c.setSelected(false);
                        }
                        adapterCityList.notifyDataSetChanged();
                    }
                }

                break;
            case  R.id.txt_submit://完成
                // The listener gets the chip adapter's data before the sheet closes. With no
                // listener registered, Done only closes.
                next();
                dismiss();
                break;
        }
    }

    private  void  next(){

        if (mListener != null) mListener.onSelectedCityList(adapterCheck.getData());
    }

    /**
     * 最多可选
     */
    public  void  setMaxCheckNumber(int selectMaxNumber){
       this.mMaxCheckNumber = selectMaxNumber;
    }

    /**
     *已经选择的数据
     * @param list
     */
    public void  setCheckItem(List<CityEntity> list){

        // Appends preselected regions without checking for duplicates or the maximum, and the list
        // must be non-null. Each item's sumCode becomes its own code, a single segment instead of
        // a hyphen path. show() passes mCheckCityList to the chip adapter, so items added before
        // show() appear as chips.
        for (int i = 0 ;i<list.size();i++){
            list.get(i).setSumName(list.get(i).getSumName());
            list.get(i).setSumCode(list.get(i).getCode());
        }
        mCheckCityList.addAll(list);
        L.e("checkItemList = "+list);
    }

    /**
     * Builds the code and name path for a region about to be selected from parentCode (the
     * top-level ancestor) and the first listing entry, which after opening a level is its header.
     * It returns without setting anything if no top-level entry was opened, or if the listing or
     * the head's code is empty.
     */
    private void getCityAddPraent(CityEntity cityEntity){
        if (StringUtils.isEmpty(parentCode) )return;

        if (adapterCityList.getData().size() == 0
                || StringUtils.isEmpty(((CityEntity)adapterCityList.getData().get(0)).getCode()))return;

        // Three segments apply when the region has a nonzero parentCode, is not the header, and
        // the header is not the top-level entry. For example, top level "10", header "1001" and
        // region "100101" give sumCode "10-1001-100101".
        if (Integer.parseInt(cityEntity.getParentCode())>0 && !((CityEntity)adapterCityList.getData().get(0)).getCode().equals(cityEntity.getCode()) && !parentCode.equals(((CityEntity)adapterCityList.getData().get(0)).getCode())){//带出上级城市
          sumCode = parentCode+"-"+((CityEntity)adapterCityList.getData().get(0)).getCode()+"-"+cityEntity.getCode();
          sumName =parentName+"-"+((CityEntity)adapterCityList.getData().get(0)).getName()+"-"+cityEntity.getName();
        }else if (!((CityEntity)adapterCityList.getData().get(0)).getCode().equals(cityEntity.getCode())){
          sumCode = ((CityEntity)adapterCityList.getData().get(0)).getCode()+"-"+cityEntity.getCode();
          sumName =((CityEntity)adapterCityList.getData().get(0)).getName()+"-"+cityEntity.getName();
        }else if (!StringUtils.isEmpty(parentCode)) {
            if (!parentCode.equals("0") && !parentCode.equals(((CityEntity )adapterCityList.getData().get(0)).getCode())) {
                sumCode = parentCode + "-" + cityEntity.getCode();
                sumName = parentName + "-" + cityEntity.getName();
            }else {
                sumCode = cityEntity.getCode();
                sumName =  cityEntity.getName();
            }
        } else{
            sumCode = cityEntity.getCode();
            sumName =  cityEntity.getName();

        }

    }
    private void checkCity(CityEntity cityEntity) {


        boolean isCheck = false;
        // The flag is toggled first and the selection list is then changed to match, so the flag
        // can be reverted when the limit is reached.
        cityEntity.setSelected(!cityEntity.isSelected());
        // First pick, so no limit check is needed.
        if(mCheckCityList == null || mCheckCityList.size() == 0){ //没有选择的
            if (cityEntity.isSelected()) {
               getCityAddPraent(cityEntity);
                cityEntity.setSumCode(sumCode);
                cityEntity.setSumName(sumName);
                mCheckCityList.add(cityEntity);
            }
        } else {
            if (cityEntity.isSelected()){
                List<CityEntity> list = adapterCheck.getData();//已选择的
                // If a chip with the same code exists, the entry stays flagged but no second chip
                // is added.
                if (list != null && list.size() > 0){
                    for (CityEntity c : list) {
                        if (c.getCode().equalsIgnoreCase(cityEntity.getCode())) {
                            isCheck = true;
                            break;
                        }

                    }
                    if (!isCheck) {
                        // With the default limit 3 and three chips already, this pick is refused
                        // and its flag reverted.
                        if (mCheckCityList.size() == mMaxCheckNumber){
                            ToastUtils.showToast(mContext, "最多可选"+mMaxCheckNumber+"个地区", 2000);
                            cityEntity.setSelected(false);
                        }else {

                            getCityAddPraent(cityEntity);
                            cityEntity.setSumCode(sumCode);
                            cityEntity.setSumName(sumName);
                            mCheckCityList.add(cityEntity);
                        }

                    }
                }else {
                    // When the chip adapter is empty but mCheckCityList is not, the region is
                    // added without a limit check.
                    getCityAddPraent(cityEntity);
                    cityEntity.setSumCode(sumCode);
                    cityEntity.setSumName(sumName);
                    mCheckCityList.add(cityEntity);
                }
            }else {

                // Iterator.remove deletes every entry with the same code during the loop without a
                // ConcurrentModificationException.
                Iterator<CityEntity> sListIterator = mCheckCityList.iterator();
                while(sListIterator.hasNext()){
                    CityEntity str = sListIterator.next();
                    if (str.getCode().equalsIgnoreCase(cityEntity.getCode())) {
                        sListIterator.remove();
                    }
                }
            }

        }

        // Both grids are refreshed on every path, including a refused pick.
        adapterCheck.setData(mCheckCityList);
        adapterCityList.notifyDataSetChanged();
    }

    /**
     * Shows the level under code. From provinceList the presenter returns that level's children
     * and the entity with that code.
     */
    private void getCityListByPresenterCode(String code) {

        // The previous header's type is restored first. Otherwise it would stay type 2 in
        // provinceList, and at its own level a tap would select it instead of opening it.
        restoreParentType();
        List<CityEntity> list =  cityPresenter.getCityListByPresenterCode(code,provinceList);

        CityEntity parentEntity =  cityPresenter.getCityByCode(code,provinceList);
        L.e("parentEntity = "+parentEntity);
        // No entity for the code, or one without a parentCode, counts as the top level, so Back is
        // hidden.
        if (parentEntity == null || StringUtils.isEmpty(parentEntity.getParentCode())){
            mCheckLastCitId ="";
            txtBack.setVisibility(View.GONE);
        }
        else {
            // Otherwise the opened entity is shown first as a selectable header, its type forced
            // to 2 and the old type saved, and Back leads to its parent. Opening province "10"
            // with parentCode "0" sets mCheckLastCitId to "0", the listing onSelectCityList shows
            // first.
            mParentEntity = parentEntity;
            mParentType = parentEntity.getType();
            parentEntity.setType(2);
            parentEntity.setParentCity(true);
            list.add(0,parentEntity);
            mCheckLastCitId = parentEntity.getParentCode();
            txtBack.setVisibility(View.VISIBLE);
        }

        // Flags are rebuilt from scratch, so only type-2 entries whose code is in mCheckCityList
        // end up selected.
        for(CityEntity c:list){
            c.setSelected(false);
        }
        if (mCheckCityList != null && mCheckCityList.size() > 0){
            for(CityEntity entity : mCheckCityList){
               for (CityEntity c : list) {
                    if (c.getCode().equalsIgnoreCase(entity.getCode()) && c.getType()==2) {
                        c.setSelected(true);
                    }
                }

            }
        }


        adapterCityList.setData(list);

        L.e("mCheckLastCitId code = "+mCheckLastCitId);
        L.e( " list = "+list);
    }

    private void restoreParentType() {
        // Undoes the header's type change at most once; clearing mParentEntity makes a second call
        // do nothing.
        if (mParentEntity != null) {
            mParentEntity.setType(mParentType);
            mParentEntity = null;
        }
    }


    public void dismiss() {
        if (popupWindows != null) popupWindows.dismissBottomView();
    }

    /**
     * parent is not used. The sheet, views, adapters and listeners are all recreated, so
     * navigation starts over, and mCheckCityList is carried into the new chip adapter at the end.
     */
    public void show(View parent) {
        popupWindows = new BottomView(mContext, R.style.BottomViewTheme_Defalut, R.layout.view_select_city_pop);
        popupWindows.setAnimation(R.style.myStyle);
        popupWindows.dismissBottomView();
        popupWindows.showBottomView(true);
        rlEmptyView = (RelativeLayout) popupWindows.getView().findViewById(R.id.rl_empty_view);
        View mTxtClear = popupWindows.getView().findViewById(R.id.txt_clear);
        View mTxtNext = popupWindows.getView().findViewById(R.id.txt_submit);
        txtBack = (TextView) popupWindows.getView().findViewById(R.id.txt_back);
        txtBack.setVisibility(View.GONE);
        txtBack.setOnClickListener(this);
        mTxtClear.setOnClickListener(this);
        mTxtNext.setOnClickListener(this);
        rlEmptyView = (RelativeLayout) popupWindows.getView().findViewById(R.id.rl_empty_view);
        recyclerViewCheck = (GridView) popupWindows.getView().findViewById(R.id.recycler_view_check);
        recyclerView = (GridView) popupWindows.getView().findViewById(R.id.recycler_view);
        content_lay = popupWindows.getView().findViewById(R.id.content_lay);
        content_lay.setOnClickListener(this);
        adapterCityList = new SelectCityAdapter(mContext, new ArrayList<>(), false);
        adapterCheck = new SelectCityCheckAdapter(mContext, new ArrayList<>(), false);
        recyclerView.setAdapter(adapterCityList);
        recyclerViewCheck.setAdapter(adapterCheck);
        initLinstener();
        loadCityData();
        adapterCheck.setData(mCheckCityList);
    }

    /**
     * Creates the presenter once. Both branches request the province list again and hide Back.
     */
    private void loadCityData() {
        if (cityPresenter == null){
            cityPresenter = new CityPresenter();

        }
        if (provinceList==null){
            cityPresenter.getProvinceList();
            txtBack.setVisibility(View.GONE);

        }
        else {
            txtBack.setVisibility(View.GONE);
            cityPresenter.getProvinceList();
        }
    }

    /**
     * 设置选择城市监听
     * @param listener
     */
    public void setOnSelectCityListener(IOnSelectCityListener listener){
        mListener = listener;
    }

    /**
     * 加载城市
     * @param list
     */
    @Override
    public void onSelectCityList(List<CityEntity> list) {
        // Top-level listing, so Back is hidden. The old header's type is restored before
        // provinceList is replaced with a copy, and then the listing for code "0" is shown.
        txtBack.setVisibility(View.GONE);
        restoreParentType();
        provinceList = new ArrayList<>();
        provinceList.addAll(list);
        isLoadData = (list != null && list.size() > 0);

        List<CityEntity> cityListData = cityPresenter.getCityListByPresenterCode("0",provinceList);
        adapterCityList.setData(cityListData);
        adapterCityList.notifyDataSetChanged();
    }

    /**
     * Called on Done with the chip list; each entry carries the sumCode and sumName set when it
     * was picked.
     */
    public interface IOnSelectCityListener {
        void onSelectedCityList(List<CityEntity> list);
    }
}
