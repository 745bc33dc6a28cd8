/*
 * Lets the user choose extra services for one destination of an order and sends the updated order
 * back to the caller. The start method launches this screen for a result with the order;
 * initializeUI reads the order and asks the presenter for the service catalogue, which arrives in
 * onSelectServiceList. That callback fills the list, creates the adapter once, and restores
 * earlier choices saved on the current destination. The expand and collapse callbacks copy typed
 * prices out of the row views before redrawing. Submit gathers the expanded rows into listSelect
 * with their summed price, stores them on the destination at zeroSendOrderEntity.getPosition(),
 * and finishes with RESULT_OK.
 */
package com.lanvozo.shipper.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.adapter.order.OtherServiceAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.customview.LabelsView;
import com.lanvozo.shipper.entity.order.OtherServiceEntity;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.order.OtherServicePresenter;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.order.OtherServiceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 零担下单  其他服务
 */
public class OtherServiceActivity extends BaseActivity<OtherServicePresenter> implements View.OnClickListener, OtherServiceView {
    @BindView(R.id.other_service_lv)
    ListView other_service_lv;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Service catalogue shown by the adapter; the adapter is built with this same list instance,
     * and every change here is followed by setData(list).
     */
    private List<OtherServiceEntity> list = new ArrayList<>();
    /**
     * Order received from the caller; it is modified here and returned in the result intent.
     */
    private ZeroSendOrderEntity zeroSendOrderEntity;
    private OtherServiceAdapter otherServiceAdapter;
    /**
     * Holds the previous selection while restoring in onSelectServiceList, and the new selection
     * built on submit.
     */
    private List<OtherServiceEntity> listSelect = new ArrayList<>();

    /**
     * Opens the screen for a result, so the caller receives the updated order under request code
     * 199; the extra key must match the ones read at initializeUI and written on submit.
     */
    public static void start(Activity context, ZeroSendOrderEntity zeroSendOrderEntity) {
        Intent intent = new Intent();
        intent.setClass(context, OtherServiceActivity.class);
        intent.putExtra("zeroSendOrderEntity",zeroSendOrderEntity);
        context.startActivityForResult(intent, 199);
    }

    @Override
    protected OtherServicePresenter getPresenter() {
        return new OtherServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_service;
    }

    @Override
    public void initializeUI() {

        topTitleView.setTitleTxt("其他服务");
        topTitleView.setRightTxt("收费说明");
        topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.black));
        // Must be read before the presenter call below, because onSelectServiceList dereferences
        // zeroSendOrderEntity.
        zeroSendOrderEntity = (ZeroSendOrderEntity) getIntent().getSerializableExtra("zeroSendOrderEntity");
        // Requests the catalogue with no parameters; the reply is delivered to
        // onSelectServiceList.
        mPresenter.getOtherServiceList(new HashMap<>());
    }

    @Override
    public void inisenter() {
        btn_submit.setOnClickListener(this);
        // The charge-explanation link passes the same order on to PriceExplainActivity.
        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceExplainActivity.start(OtherServiceActivity.this,zeroSendOrderEntity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            //提交服务
            listSelect.clear();
           //价格
            int price=0;
            // Walks the row views because the typed price and the chosen labels live in the
            // widgets, not in list. Example: expanded rows with 20 and 15 typed and a collapsed
            // row with 30 give price 35.
            for (int i = 0; i < list.size(); i++) {

                View view=findListView(i);
                EditText edt = view.findViewById(R.id.edt);
                LabelsView labels_narmal=view.findViewById(R.id.labels);
                // Only expanded rows count as selected; collapsed rows are skipped whatever is
                // typed in them.
                if (list.get(i).isUp()) {
                    OtherServiceEntity otherServiceEntity = new OtherServiceEntity();
                    // Stores the selected label texts rather than indices; on reopening,
                    // onSelectServiceList matches these texts back to indices.
                    otherServiceEntity.setTagNameList(labels_narmal.getSelectLabelDatas());
                    otherServiceEntity.setServiceName(list.get(i).getServiceName());
                    // An empty price box leaves the entity's price unset and adds nothing to the
                    // total.
                    if (!TextUtils.isEmpty(edt.getText())&&!StringUtils.isEmpty(edt.getText().toString())){
                        otherServiceEntity.setPrice(Integer.parseInt(edt.getText().toString()));
                        price+=otherServiceEntity.getPrice();
                    }
                    otherServiceEntity.setServiceCode(list.get(i).getServiceCode());
                    otherServiceEntity.setMultipleChoice(list.get(i).getMultipleChoice());
                    otherServiceEntity.setUp(list.get(i).isUp());
                    otherServiceEntity.setFreightType(list.get(i).getFreightType());
                    listSelect.add(otherServiceEntity);
                }

            }
            // Writes the selection and total onto the destination at getPosition of the order's
            // address list.
            zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).setListSelect(listSelect);
            zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).setOtherServicePrice(price);
            // The result goes back under the same extra key that start used.
            Intent i = new Intent();
            i.putExtra("zeroSendOrderEntity",zeroSendOrderEntity);
            setResult(RESULT_OK, i);
            finish();

        }
    }

    /**
     * 根据position得到对应的item
     *
     * @param position  ListView中的位置
     */
    private View findListView( int position) {
        //获取可视项中第一个可视项的position
        int visibleFirstPosi = other_service_lv.getFirstVisiblePosition();
        //获取可视项中最后一个可视项的position
        int visibleLastPosi = visibleFirstPosi + other_service_lv.getChildCount() - 1;

        // A row inside the visible range is the on-screen view. Example: first visible 3 with 5
        // children covers 3 to 7, so position 5 is child 2. Any other position gets a newly built,
        // detached row from the adapter.
        if (position >= visibleFirstPosi && position <= visibleLastPosi) {
            //如果要获取的view在显示区域中,就从可视项中取出来,不需要再次加载
            //获取position位置的item
            View view = other_service_lv.getChildAt(position - visibleFirstPosi);

            return view;
        } else {
            //否则的话,就调用Adapter的getView方法重新加载获取
            return other_service_lv.getAdapter().getView(position, null, other_service_lv);
        }
    }

    @Override
    public void onSelectServiceList(List<OtherServiceEntity> data) {
        // A null reply leaves the current list and adapter untouched.
        if (data != null) {
            //清空服务列表
            list.clear();
            list.addAll(data);

            // The adapter and its listener are created on the first reply only; later replies just
            // refresh the data.
            if (otherServiceAdapter == null) {
                otherServiceAdapter = new OtherServiceAdapter(this, list, false);
                other_service_lv.setAdapter(otherServiceAdapter);
                otherServiceAdapter.setOnItemClickLinstener(new OtherServiceAdapter.OnItemClickLinstener() {
                    @Override
                    public void onDownClick(int position) {
                        // Marks the row expanded, then replaces every entry with a fresh entity
                        // carrying the price currently in that row's edit box (0 when empty) plus
                        // the entry's other fields, so setData redraws with the typed prices.
                        list.get(position).setUp(true);
                        for (int i=0;i<list.size();i++){
                            View view=findListView(i);
                            EditText edt = view.findViewById(R.id.edt);
                            OtherServiceEntity otherServiceEntity = new OtherServiceEntity();
                            if (!TextUtils.isEmpty(edt.getText())&&!StringUtils.isEmpty(edt.getText().toString())){
                                otherServiceEntity.setPrice(Integer.parseInt(edt.getText().toString()));
                            }else {
                                otherServiceEntity.setPrice(0);
                            }
                            otherServiceEntity.setTagNameListSelect(list.get(i).getTagNameListSelect());
                            otherServiceEntity.setTagNameList(list.get(i).getTagNameList());
                            otherServiceEntity.setUp(list.get(i).isUp());
                            otherServiceEntity.setServiceName(list.get(i).getServiceName());
                            otherServiceEntity.setServiceCode(list.get(i).getServiceCode());
                            otherServiceEntity.setMultipleChoice(list.get(i).getMultipleChoice());
                            otherServiceEntity.setFreightType(list.get(i).getFreightType());
                            list.set(i,otherServiceEntity);
                        }

                        otherServiceAdapter.setData(list);
                    }

                    @Override
                    public void onUpClick(int position) {
                        // Same rebuild as onDownClick, but the clicked row is marked collapsed
                        // first.
                        list.get(position).setUp(false);
                        for (int i=0;i<list.size();i++){
                            View view=findListView(i);
                            EditText edt = view.findViewById(R.id.edt);
                            OtherServiceEntity otherServiceEntity = new OtherServiceEntity();
                            if (!TextUtils.isEmpty(edt.getText())&&!StringUtils.isEmpty(edt.getText().toString())){
                                otherServiceEntity.setPrice(Integer.parseInt(edt.getText().toString()));
                            }else {
                                otherServiceEntity.setPrice(0);
                            }
                            otherServiceEntity.setTagNameListSelect(list.get(i).getTagNameListSelect());
                            otherServiceEntity.setTagNameList(list.get(i).getTagNameList());
                            otherServiceEntity.setUp(list.get(i).isUp());
                            otherServiceEntity.setServiceName(list.get(i).getServiceName());
                            otherServiceEntity.setServiceCode(list.get(i).getServiceCode());
                            otherServiceEntity.setMultipleChoice(list.get(i).getMultipleChoice());
                            otherServiceEntity.setFreightType(list.get(i).getFreightType());
                            list.set(i,otherServiceEntity);
                        }

                        otherServiceAdapter.setData(list);
                    }

                    @Override
                    public void onLabelsClick(LabelsView labels, LabelsView.SelectType selectType, int position,int positionLv) {
                        // Saves a copy of the label indices selected in the row at positionLv;
                        // position, the label index, is not used.
                        List<Integer> integerList = new ArrayList<>();
                        integerList.addAll(labels.getSelectLabels());
                        list.get(positionLv).setTagNameListSelect(integerList);
                    }
                });
            } else {
                otherServiceAdapter.setData(list);
            }
            // Restores only when this destination already has a saved selection.
            if (zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getListSelect() != null) {
                listSelect.clear();
                listSelect.addAll(zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getPosition()).getListSelect());
                for (int i = 0; i < list.size(); i++) {
                    for(int j=0;j<listSelect.size();j++ ){
                        // Catalogue rows are matched to saved entries by freight type; the break
                        // below keeps only the first match.
                        if (list.get(i).getFreightType()==listSelect.get(j).getFreightType()) {
                            List<Integer> integerList = new ArrayList<>();
                            //多选集合
                            if(list.get(i).getTagNameList()!=null){
                                // Each tag index z1 is added at most once, through the inner
                                // break, when its entry contains any of the saved tag names.
                                for(int z1=0;z1<list.get(i).getTagNameList().size();z1++){
                                    for (int z2=0;z2<listSelect.get(j).getTagNameList().size();z2++){
                                        if (list.get(i).getTagNameList().get(z1).contains(listSelect.get(j).getTagNameList().get(z2))){
                                            integerList.add(z1);
                                            break;
                                        }
                                    }
                                }

                            }
                            // Rows with no matching saved entry keep their current labels,
                            // expanded state and price.
                            list.get(i).setTagNameListSelect(integerList);
                            list.get(i).setUp(listSelect.get(j).isUp());
                            list.get(i).setPrice(listSelect.get(j).getPrice());
                            break;
                        }
                    }
                }
                otherServiceAdapter.setData(list);

            }
        }
    }
}
