/*
 * Screen for entering cargo details: vehicle type from a four-item grid, goods name, weight,
 * volume, name and order number, plus an optional insured amount that drives a premium
 * calculation. It reads a CityOrderSelectEntity from the intent and prefills the fields from it.
 * On a successful submit it writes the edited values back into that same object and returns it as
 * the "orderPre" extra with RESULT_OK. Server work goes through the presenter, whose view
 * callbacks update the views and the entity, and through ProhibitedWordsVM for the goods-name
 * check. Submit runs in a fixed order: local checks, prohibited-word check, premium recalculation
 * if needed, weight verification, then onConfigWeight closes the screen.
 */
package com.lanvozo.shipper.activity.order;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.order.vm.ProhibitedWordsVM;
import com.lanvozo.shipper.activity.web.OpenPDFActivity;
import com.lanvozo.shipper.adapter.order.InputThingAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.base.gs.RemoteData;
import com.lanvozo.shipper.base.gs.RemoteDataCall;
import com.lanvozo.shipper.customview.CustomGridView;
import com.lanvozo.shipper.customview.EditTextBold;
import com.lanvozo.shipper.customview.InputFilterMinMax;
import com.lanvozo.shipper.entity.ProhibitedBean;
import com.lanvozo.shipper.entity.order.InputFreightEntity;
import com.lanvozo.shipper.entity.order.InputThingEntity;
import com.lanvozo.shipper.entity.source.CityAddressEntity;
import com.lanvozo.shipper.entity.source.CityOrderSelectEntity;
import com.lanvozo.shipper.presenter.order.InputThingPresenter;
import com.lanvozo.shipper.util.DisplayUtil;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.order.InputThingView;
import com.dorrenor.view.PxLinearLayout;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InputThingActivity extends BaseActivity<InputThingPresenter> implements View.OnClickListener, InputThingView {
    @BindView(R.id.input_thing_msg)
    EditTextBold input_thing_msg;
    @BindView(R.id.select_quite)
    TextView select_quite;
    @BindView(R.id.weight)
    EditTextBold weight;
    @BindView(R.id.volume)
    EditTextBold volume;
    @BindView(R.id.name)
    EditTextBold name;
    @BindView(R.id.orderNumber)
    EditTextBold orderNumber;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private BottomView bottomView;
    private CityOrderSelectEntity orderSendEntity = null;
    /**
     * inputThingAdapter is never assigned here; showBottom builds its own local adapter, and
     * inputCarAdapter drives the vehicle-type grid.
     */
    private InputThingAdapter inputThingAdapter, inputCarAdapter;
    @BindView(R.id.car_view)
    CustomGridView car_view;
    /**
     * Goods choices for the bottom sheet; onOrderSuccess replaces its contents each time the list
     * is fetched.
     */
    private List<InputThingEntity> list_thing = new ArrayList<>();
    /**
     * One entry per thing_array label, built in initializeData; at most one entry has select set,
     * and its index is mirrored in orderSendEntity.positionCar.
     */
    private List<InputThingEntity> list_car = new ArrayList<>();
    /**
     * Order here is the grid order, so positionCar values index into this array.
     */
    private String[] thing_array = {"不限车型", "平板货车", "高栏货车", "厢式货车"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_thing;
    }

    /**
     * Name of the last goods item picked from the list; it is copied into orderSendEntity and the
     * goods-name field.
     */
    private String thingMsg = "";

    @Override
    protected InputThingPresenter getPresenter() {
        return new InputThingPresenter();
    }

    @Override
    public void initializeData() {
        topTitleView.setTitleTxt("输入货物信息");

        // Everything below dereferences orderSendEntity, so the caller must pass this extra.
        orderSendEntity = (CityOrderSelectEntity) getIntent().getSerializableExtra("orderSendEntity");

        // When the caller sets noselectCarType, the grid is hidden and submit also skips the
        // vehicle-type check.
        if (getIntent().getBooleanExtra("noselectCarType", false)) {
            findViewById(R.id.tv_car_type_hint).setVisibility(View.GONE);
            car_view.setVisibility(View.GONE);
        }

        for (int i = 0; i < thing_array.length; i++) {
            InputThingEntity inputThingEntity = new InputThingEntity();
            inputThingEntity.setName(thing_array[i]);
            list_car.add(inputThingEntity);
        }
        // Marks the label equal to the entity's carType and records its index; if nothing matches,
        // no item is selected and positionCar keeps whatever value the entity carried.
        for (int i = 0; i < list_car.size(); i++) {
            if (list_car.get(i).getName().equals(orderSendEntity.getCarType())) {
                list_car.get(i).setSelect(true);
                orderSendEntity.setPositionCar(i);
                orderSendEntity.setCarType(orderSendEntity.getCarType());
            } else {
                list_car.get(i).setSelect(false);
            }
        }

        if (!StringUtils.isEmpty(orderSendEntity.getWeight())) {
            weight.setText(orderSendEntity.getWeight());
        }
        if (!StringUtils.isEmpty(orderSendEntity.getVolume())) {
            volume.setText(orderSendEntity.getVolume());
        }
        if (!StringUtils.isEmpty(orderSendEntity.getName())) {
            name.setText(orderSendEntity.getName());
        }
        if (!StringUtils.isEmpty(orderSendEntity.getOrderNumber())) {
            orderNumber.setText(orderSendEntity.getOrderNumber());
        }
        if (!StringUtils.isEmpty(orderSendEntity.getThingMsg())) {
            // Only the part before the first comma is shown, e.g. "steel,pipes" becomes "steel",
            // and the entity is updated to match.
            if (orderSendEntity.getThingMsg().contains(",")) {
                orderSendEntity.setThingMsg(orderSendEntity.getThingMsg().split(",")[0]);
            }
            input_thing_msg.setText(orderSendEntity.getThingMsg());
        }
        inputCarAdapter = new InputThingAdapter(this, list_car, false);
        car_view.setAdapter(inputCarAdapter);

        insured_to_inform.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | insured_to_inform.getPaintFlags()); //设置文字下划线

        //查询是否需要投保
        getVertClaim();

        // A previously entered amount is shown again through doubleTrans and the premium is
        // recalculated with state 0, so the fee view matches it.
        if (orderSendEntity.getClaimWorth() > 0) {
            claimWorth = orderSendEntity.getClaimWorth();
            inputIncrementMoney.setText(doubleTrans(claimWorth));
            //计算保金额
            getCalClaim(0);
        }
    }


    /**
     * Drops a zero fraction so whole amounts print without ".0": 5.0 gives "5", 5.5 gives "5.5".
     */
    private String doubleTrans(double num) {
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * Builds the route as an "orderLineModel" array and asks the presenter whether insurance
     * applies; the answer arrives in onVertClaim.
     */
    private void getVertClaim() {
        JSONObject jsonObject = new JSONObject();
        JSONArray parameters = new JSONArray();
        // One line object per step, up to the larger of startSum and endSum.
        int mx_slie = orderSendEntity.getStartSum() > orderSendEntity.getEndSum() ? orderSendEntity.getStartSum() : orderSendEntity.getEndSum();
        int zhongjian = orderSendEntity.getAddressList().size() / 2;
        //遍历list创建出多个orderLineModle
        for (int i = 0; i < mx_slie; i++) {
            JSONObject jsonObject1 = new JSONObject();
            // Line i takes its from city from the front of addressList and its to city from the
            // back (index size-1-i). At the middle index the side belonging to the smaller count
            // is left out. Example: startSum 1, endSum 2, addresses [A,B,C], middle 1: i=0 gives A
            // to C with lineType "4", i=1 gives only toCityId B with lineType "2".
            if (!(orderSendEntity.getStartSum() < orderSendEntity.getEndSum() && i == zhongjian)) {
                jsonObject1.put("fromCityId", orderSendEntity.getAddressList().get(i).getCityId());

                if (i == 0) {
                    jsonObject1.put("lineType", "4");
                } else {
                    jsonObject1.put("lineType", "2");
                }
            }
            if (!(orderSendEntity.getStartSum() > orderSendEntity.getEndSum() && i == zhongjian)) {
                jsonObject1.put("toCityId", orderSendEntity.getAddressList().get(orderSendEntity.getAddressList().size() - 1 - i).getCityId());

                if (i == 0) {
                    jsonObject1.put("lineType", "4");
                } else {
                    jsonObject1.put("lineType", "2");
                }
            }
            parameters.add(jsonObject1);
        }
        jsonObject.put("orderLineModel", parameters);
        mPresenter.getVerClaim(jsonObject.toJSONString());
    }

    @Override
    public void onSearchFreightSuccess(InputFreightEntity entity) {

    }

    @Override
    public void inisenter() {
        select_quite.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        insured_to_inform.setOnClickListener(this);
        // The decimal filter limits the fractional part, and InputFilterMinMax is given 0.00 and
        // 32 for weight and 0.00 and 145 for volume.
        weight.setFilters(new InputFilter[]{lengthFilter, new InputFilterMinMax(0.00, 32)});
        volume.setFilters(new InputFilter[]{lengthFilter, new InputFilterMinMax(0.00, 145)});
        car_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every other item is cleared, the chosen index goes to
                // positionCar, and its label becomes carType.
                for (int i = 0; i < list_car.size(); i++) {
                    if (i == position) {
                        list_car.get(i).setSelect(true);
                        orderSendEntity.setPositionCar(position);
                    } else {
                        list_car.get(i).setSelect(false);
                    }
                }
                orderSendEntity.setCarType(list_car.get(position).getName());
                inputCarAdapter.setData(list_car);
            }
        });

        // Losing focus recalculates the premium, but only while hasRequest is false (the layout
        // listener has not sent one yet) and the amount is positive.
        inputIncrementMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                InputThingActivity.this.hasFocus = hasFocus;
                if (!InputThingActivity.this.hasFocus && !InputThingActivity.this.hasRequest) {
                    if (claimWorth > 0)
                        getCalClaim(0);
                }
            }
        });

        // Keyboard detection: the visible window frame is compared with the root view height, and
        // a gap above 100dp counts as the keyboard being open. Opening it clears hasRequest. When
        // it closes while the field still has focus, one recalculation is sent and hasRequest is
        // set again, so the focus listener does not repeat it.
        inputIncrementMoney.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        inputIncrementMoney.getWindowVisibleDisplayFrame(r);
                        int screenHeight = inputIncrementMoney.getRootView()
                                .getHeight();
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > DisplayUtil.dip2px(InputThingActivity.this, 100)) {
                            InputThingActivity.this.hasRequest = false;
                        } else {
                            if (InputThingActivity.this.hasFocus && !InputThingActivity.this.hasRequest) {
                                //发送数据
                                InputThingActivity.this.hasRequest = true;
                                if (claimWorth > 0)
                                    getCalClaim(0);
                            }
                        }
                    }
                });

        inputIncrementMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field resets the amount to 0, shows a fee of "0" in smaller plain text
                // and clears claimWorth on the entity. Any text is parsed as a double and shown
                // larger in bold; the entity is updated only after a successful premium
                // calculation.
                if (TextUtils.isEmpty(inputIncrementMoney.getText()) || StringUtils.isEmpty(inputIncrementMoney.getText().toString())) {
                    claimWorth = 0;
                    inputIncrementMoney.getPaint().setFakeBoldText(false);
                    inputIncrementMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(InputThingActivity.this, 11));
                    incrementMoney.setText("0");
                    orderSendEntity.setClaimWorth(claimWorth);
                } else {
                    claimWorth = Double.parseDouble(inputIncrementMoney.getText().toString());
                    inputIncrementMoney.getPaint().setFakeBoldText(true);
                    inputIncrementMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(InputThingActivity.this, 13));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_dangerous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPDFActivity.start(InputThingActivity.this, "危险品说明", BaseStringConstant.DANGEROUS_URL, 1);
            }
        });
        //输入货物名称的焦点事件
        input_thing_msg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The goods name is checked against prohibited words each time the field loses
                // focus with text in it; a hit shows the word and empties the field, and failures
                // are ignored.
                if (!hasFocus) {
                    if (!input_thing_msg.getText().toString().isEmpty()) {
                        mprohibitedWordsVM.prohibitedWordDetection(input_thing_msg.getText().toString()).observe(InputThingActivity.this, new Observer<RemoteData<ProhibitedBean>>() {
                            @Override
                            public void onChanged(RemoteData<ProhibitedBean> prohibitedBeanRemoteData) {
                                prohibitedBeanRemoteData.hand(new RemoteDataCall<ProhibitedBean>() {
                                    @Override
                                    public void successCall(ProhibitedBean data) {
                                        if (data.getContainState() && data.getProhibitedWord() != null) {
                                            ToastUtils.showToast(InputThingActivity.this, "货物名称不能包含" + data.getProhibitedWord());
                                            input_thing_msg.setText("");
                                        }
                                    }

                                    @Override
                                    public void failCall(@NotNull Throwable t) {

                                    }

                                    @Override
                                    public void loadingCall() {

                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * hasRequest starts true, so no recalculation fires from focus changes until the keyboard has
     * been opened once. isSubmit tells onCalClaim to continue to weight verification.
     */
    private boolean hasFocus, hasRequest = true, isSubmit;
    /**
     * Set by onCalClaim and cleared by onCalFailed; submit refuses to continue while it is false
     * and an amount is entered.
     */
    private boolean canConfigOrder;//是否能提交订单
    /**
     * Mirrors the amount field: 0 when the field is empty, otherwise its parsed value; it is sent
     * as "claimWorth" only when positive.
     */
    private double claimWorth;
    @BindView(R.id.incrementMoney)
    TextView incrementMoney;
    @BindView(R.id.inputIncrementMoney)
    EditText inputIncrementMoney;

    @BindView(R.id.insured_to_inform)
    TextView insured_to_inform;//投保告知
    @BindView(R.id.claim_lay)
    PxLinearLayout claim_lay;//是否需要保险
    @BindView(R.id.tv_dangerous)
    TextView tv_dangerous;

    /**
     * Decimal input helper. On an empty field a typed "." becomes "0.". Once two digits follow the
     * dot, edits landing within the last three positions are rejected. Example: dest "12.34"
     * (length 5) blocks dstart 3, 4 or 5, but allows dstart 2, in the integer part.
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && (source.equals("."))) {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2) {
                if (dest.length() - dstart < 3) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_quite:
                // Tapping again within 1000 ms is ignored; otherwise the goods list is requested,
                // and onOrderSuccess is the view callback that fills and opens the picker.
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                } else {
                    mPresenter.getThingList();
                }
                break;
            case R.id.btn_submit:
                // Checks run in order and stop at the first failure: vehicle type (unless
                // noselectCarType), goods name, then weight; volume is optional.
                if (Constant.isFastDoubleClick(500)) {
                    return;
                } else {
                    if (orderSendEntity.getPositionCar() == -1 && !getIntent().getBooleanExtra("noselectCarType", false)) {
                        ToastUtils.showToast(this, "请选择车型", 2000);
                    } else if (TextUtils.isEmpty(input_thing_msg.getText()) || StringUtils.isEmpty(input_thing_msg.getText().toString())) {
                        ToastUtils.showToast(this, "请输入货物信息", 2000);
                    } else if (TextUtils.isEmpty(weight.getText())) {
                        ToastUtils.showToast(this, "请输入货物重量", 2000);
                    } else {
                        // The prohibited-word check runs again at submit, because the focus check
                        // may not have run or may not have finished.
                        mprohibitedWordsVM.prohibitedWordDetection(input_thing_msg.getText().toString()).observe(InputThingActivity.this, new Observer<RemoteData<ProhibitedBean>>() {
                            @Override
                            public void onChanged(RemoteData<ProhibitedBean> prohibitedBeanRemoteData) {
                                prohibitedBeanRemoteData.hand(new RemoteDataCall<ProhibitedBean>() {
                                    @Override
                                    public void failCall(@NotNull Throwable t) {
                                        ToastUtils.showToast(InputThingActivity.this, t.toString(), 2000);
                                    }

                                    @Override
                                    public void successCall(ProhibitedBean data) {
                                        if (data.getContainState() && data.getProhibitedWord() != null) {
                                            ToastUtils.showToast(InputThingActivity.this, "货物名称不能包含" + data.getProhibitedWord());
                                            input_thing_msg.setText("");
                                        } else {
                                            // An empty amount clears the premium and insured value
                                            // on the entity before going on.
                                            if (TextUtils.isEmpty(inputIncrementMoney.getText()) || StringUtils.isEmpty(inputIncrementMoney.getText())) {
                                                incrementMoney.setText("0");
                                                orderSendEntity.setSupportValue(0);
                                                orderSendEntity.setClaimWorth(0);
                                            }
                                            isSubmit = true;
                                            //先去计算保费再submit
                                            if (!hasRequest) {
                                                getCalClaim(1);
                                            } else {
                                                // With no pending recalculation, a failed last
                                                // calculation and a non-empty amount block submit
                                                // and show the stored failure message; otherwise
                                                // weight verification starts directly.
                                                if (!canConfigOrder && (!TextUtils.isEmpty(inputIncrementMoney.getText()) && !StringUtils.isEmpty(inputIncrementMoney.getText().toString()))) {
                                                    if (!StringUtils.isEmpty(msg))
                                                        ToastUtils.showToast(InputThingActivity.this, msg, 2000);
                                                } else {
                                                    verWeight();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void loadingCall() {

                                    }
                                });
                            }
                        });
                    }
                }
                break;
            case R.id.insured_to_inform:
                OpenPDFActivity.start(this, "投保告知", BaseStringConstant.INSURE_WHOLE_PRODUCE, 1);
                break;
        }
    }

    /**
     * Sends weight, and volume when present, for server verification; a pass reaches
     * onConfigWeight.
     */
    private void verWeight() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("weight", weight.getText().toString());
        if (!TextUtils.isEmpty(volume.getText()) && !StringUtils.isEmpty(volume.getText().toString())) {
            jsonObject.put("volume", volume.getText().toString());
        }
        mPresenter.getVerWeight(jsonObject.toJSONString());
    }

    /**
     * Builds the same route array as getVertClaim, adds the insured amount when positive, and
     * passes state through to the presenter; success arrives in onCalClaim and failure in
     * onCalFailed.
     */
    private void getCalClaim(int state) {
        JSONObject jsonObject = new JSONObject();
        JSONArray parameters = new JSONArray();
        int mx_slie = orderSendEntity.getStartSum() > orderSendEntity.getEndSum() ? orderSendEntity.getStartSum() : orderSendEntity.getEndSum();
        //地址列表的中间位置
        int zhongjian = orderSendEntity.getAddressList().size() / 2;
        //遍历list创建出多个orderLineModle
        for (int i = 0; i < mx_slie; i++) {
            JSONObject jsonObject1 = new JSONObject();
            if (!(orderSendEntity.getStartSum() < orderSendEntity.getEndSum() && i == zhongjian)) {
                jsonObject1.put("fromCityId", orderSendEntity.getAddressList().get(i).getCityId());
                if (i == 0) {
                    jsonObject1.put("lineType", "4");
                } else {
                    jsonObject1.put("lineType", "2");
                }
            }
            if (!(orderSendEntity.getStartSum() > orderSendEntity.getEndSum() && i == zhongjian)) {
                jsonObject1.put("toCityId", orderSendEntity.getAddressList().get(orderSendEntity.getAddressList().size() - 1 - i).getCityId());
                if (i == 0) {
                    jsonObject1.put("lineType", "4");
                } else {
                    jsonObject1.put("lineType", "2");
                }
            }
            parameters.add(jsonObject1);
        }
        jsonObject.put("orderLineModel", parameters);
        if (claimWorth > 0)
            jsonObject.put("claimWorth", String.valueOf(claimWorth));

        mPresenter.getCalClaim(jsonObject.toJSONString(), state);
    }

    /**
     * A new bottom sheet is built on each call; the local bottomView shadows the field so the
     * click handlers close this sheet.
     */
    private void showBottom() {
        BottomView bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.item_input_select_thing);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        bottomView.showBottomView(true);
        GridView grid_view = (GridView) bottomView.getView().findViewById(R.id.grid_view);
        ImageView exit_bottom = (ImageView) bottomView.getView().findViewById(R.id.exit_bottom);
        InputThingAdapter inputThingAdapter = new InputThingAdapter(this, list_thing, false);
        grid_view.setAdapter(inputThingAdapter);

        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an item marks it alone as selected, saves its index and name on the
                // entity, puts the name in the goods field and closes the sheet.
                for (int i = 0; i < list_thing.size(); i++) {
                    if (i == position) {
                        list_thing.get(i).setSelect(true);
                        orderSendEntity.setPosition(position);
                    } else {
                        list_thing.get(i).setSelect(false);
                    }
                }
                thingMsg = list_thing.get(position).getName();
                orderSendEntity.setThingMsg(thingMsg);
                inputThingAdapter.setData(list_thing);
                input_thing_msg.setText(thingMsg);
                bottomView.dismissBottomView();
            }
        });
        exit_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
    }

    @Override
    public void complete(int action) {

    }

    @Override
    public void showError(int errorCode, Throwable e) {

    }

    @Override
    public void onOrderSuccess(String list_array) {
        // Existing items are cleared only when the response has at least one entry.
        final List<InputThingEntity> list = JSON.parseArray(list_array, InputThingEntity.class);
        if (null != list && list.size() > 0) {
            list_thing.clear();
        }
        list_thing.addAll(list);
        // With no entity, one is created with the first item's name as the goods. Otherwise the
        // item at the saved position is selected and its name becomes the goods text.
        if (orderSendEntity == null) {
            //未传入订单信息时取第一个货品为默认
            orderSendEntity = new CityOrderSelectEntity();
            thingMsg = list.get(0).getName();
            orderSendEntity.setThingMsg(thingMsg);
        } else {
            for (int i = 0; i < list_thing.size(); i++) {
                if (i == orderSendEntity.getPosition()) {
                    list_thing.get(i).setSelect(true);
                    orderSendEntity.setPosition(orderSendEntity.getPosition());
                    thingMsg = list.get(orderSendEntity.getPosition()).getName();
                    orderSendEntity.setThingMsg(thingMsg);
                } else {
                    list_thing.get(i).setSelect(false);
                }
            }
        }
        showBottom();
    }

    @Override
    public void onVertClaim(String result) {
        // The insurance section is shown only for the exact string "true"; any other value hides
        // it.
        if (result.equals("true")) {
            claim_lay.setVisibility(View.VISIBLE);
        } else {
            claim_lay.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model is obtained before super.onCreate so the field is set before any code
        // that runs inside it; the word list is requested afterwards.
        mprohibitedWordsVM = new ViewModelProvider(this).get(ProhibitedWordsVM.class);
        super.onCreate(savedInstanceState);
        mprohibitedWordsVM.prohibitedWordList();
    }

    ProhibitedWordsVM mprohibitedWordsVM;

    @Override
    public void onCalClaim(String incrementStr) {
        // Allows submit to go on with the new premium: the shown fee and the entity's supportValue
        // come from incrementStr (0 when empty), and claimWorth is stored with it.
        canConfigOrder = true;
        incrementMoney.setText(StringUtils.isEmpty(incrementStr) ? "" : incrementStr);//设置当前增值的保费
        orderSendEntity.setSupportValue(StringUtils.isEmpty(incrementStr) ? 0 : Double.parseDouble(incrementStr));//保费
        orderSendEntity.setClaimWorth(claimWorth);
        // Continues a submit that was waiting for this calculation; the flag is cleared first so a
        // later recalculation does not submit again.
        if (isSubmit) {
            isSubmit = false;
            verWeight();
        }
    }

    private String msg = "";

    @Override
    public void onCalFailed(String msg) {
        // Stops a pending submit, keeps msg so submit can show it again, and zeroes the premium
        // and insured value.
        canConfigOrder = false;
        isSubmit = false;
        this.msg = msg;
        incrementMoney.setText("0");//设置当前增值的保费
        orderSendEntity.setSupportValue(0);
        orderSendEntity.setClaimWorth(0);
        ToastUtils.showToast(this, msg, 2000);
    }

    @Override
    public void onConfigWeight(String result) {
        //核实货物重量后的回调
        if (!TextUtils.isEmpty(volume.getText())) {
            // A trailing dot is removed from volume and weight, e.g. "12." is stored as "12".
            if (volume.getText().toString().substring(volume.getText().toString().length() - 1).equals(".")) {
                orderSendEntity.setVolume(volume.getText().toString().substring(0, volume.getText().toString().length() - 1));
            } else {
                orderSendEntity.setVolume(volume.getText().toString());
            }
        }
        if (!TextUtils.isEmpty(name.getText())) {
            orderSendEntity.setName(name.getText().toString());
        }
        if (!TextUtils.isEmpty(orderNumber.getText())) {
            orderSendEntity.setOrderNumber(orderNumber.getText().toString());
        }

        if (weight.getText().toString().substring(weight.getText().toString().length() - 1).equals(".")) {
            orderSendEntity.setWeight(weight.getText().toString().substring(0, weight.getText().toString().length() - 1));
        } else {
            orderSendEntity.setWeight(weight.getText().toString());

        }
        // The goods name is trimmed before the entity is returned to the caller, and the screen
        // then closes.
        orderSendEntity.setThingMsg(input_thing_msg.getText().toString().trim());
        Intent returnData = new Intent();
        returnData.putExtra("orderPre", orderSendEntity);
        setResult(RESULT_OK, returnData);
        finish();
    }
}
