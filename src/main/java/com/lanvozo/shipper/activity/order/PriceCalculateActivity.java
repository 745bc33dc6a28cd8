/*
 * Collects a route, a weight and a volume from the user, asks the presenter for a price estimate,
 * and then opens the result screen. Taps on the two address rows open a city picker bottom sheet.
 * Its callback writes region codes into the shared priceSelectEntity and fills the start or end
 * city label, depending on citySelect. The destination picker opens only after the start region
 * has an id, because it is seeded with the start's codes. The submit tap checks every input before
 * getSubmitPrice builds the JSON body, and onCalculationPriceSuccess hands the reply and the
 * entered values to PriceCalculateResultActivity.
 */
package com.lanvozo.shipper.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.ZeroCitySelectBottom;
import com.lanvozo.shipper.entity.order.PriceCalculateEntity;
import com.lanvozo.shipper.entity.order.PriceCalculateResultEntity;
import com.lanvozo.shipper.entity.order.PriceSelectEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.presenter.order.PriceCalculatePresenter;
import com.lanvozo.shipper.util.ConfigBaseUtils;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.order.PriceCalculateView;
import com.dorrenor.view.PxLinearLayout;

public class PriceCalculateActivity extends BaseActivity<PriceCalculatePresenter> implements View.OnClickListener, PriceCalculateView {

    @BindView(R.id.start_address)
    PxLinearLayout start_address;
    @BindView(R.id.end_address)
    PxLinearLayout end_address;
    @BindView(R.id.start_city)
    TextView start_city;
    @BindView(R.id.end_city)
    TextView end_city;

    @BindView(R.id.weight_j)
    TextView weight_j;
    @BindView(R.id.sum_volume_j)
    TextView sum_volume_j;
    @BindView(R.id.sum_volume_add)
    TextView sum_volume_add;
    @BindView(R.id.weight_add)
    TextView weight_add;

    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.num_volume_txt)
    EditText num_volume_txt;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Says which side the bottom sheet serves: 1 for the start address, 2 for the destination.
     * onClick sets it before getCityBottom, and the picker callback reads the field when it fires,
     * so its value decides where the chosen region is stored.
     */
    private int citySelect = 1;
    /**
     * Shipper profile loaded from shared preferences in initializeUI; it is passed to authDialog,
     * whose result decides whether the city picker opens.
     */
    private UserInfoBean userInfo;

    /**
     * One instance is reused for every successful estimate; each reply overwrites the six values
     * set in onCalculationPriceSuccess before the instance goes to the result screen.
     */
    private PriceCalculateResultEntity priceCalculateResultEntity = new PriceCalculateResultEntity();
    private String serviceType = "";
    /**
     * Region selection shared by the picker callback, the destination guard in onClick and the
     * request body: start id and level, pickUpId, distribution area code and destination code.
     */
    private PriceSelectEntity priceSelectEntity = new PriceSelectEntity();

    @Override
    protected PriceCalculatePresenter getPresenter() {
        return new PriceCalculatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_calculate;
    }

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("价格测算");
        // The cast assumes the bean stored under these keys is a UserInfoBean.
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");
    }

    @Override
    public void inisenter() {
        // Every clickable control goes to onClick, which dispatches on the view id.
        start_address.setOnClickListener(this);
        end_address.setOnClickListener(this);

        weight_j.setOnClickListener(this);
        weight_add.setOnClickListener(this);
        sum_volume_j.setOnClickListener(this);
        sum_volume_add.setOnClickListener(this);

        btn_submit.setOnClickListener(this);
    }

    /**
     * Opens the region picker for the side named by citySelect and stores the chosen region when
     * the picker reports it.
     */
    private void getCityBottom() {
        // A second tap within 500 ms is ignored, so two pickers are not stacked.
        if (Constant.isFastDoubleClick(500)) {
            return;
        }

        ZeroCitySelectBottom cityBottom = new ZeroCitySelectBottom(this, R.style.BottomViewTheme_Defalut, R.layout.item_city_fragment, citySelect);
        cityBottom.setAnimation(R.style.myStyle);
        cityBottom.setCitySelect(citySelect);

        // For the destination, the picker is seeded with the start region's level, id, pickUpId
        // and distribution area, so it can offer destinations for that start. This is why onClick
        // requires a start id first.
        if (citySelect == 2) {
            cityBottom.setDistributionAreaCode(priceSelectEntity.getDistributionAreaCode());
            cityBottom.setStartCityCode(priceSelectEntity.getTypeCityCode(), priceSelectEntity.getFromCityId(), priceSelectEntity.getPickUpId());
        }

        cityBottom.showBottomView(true);
        cityBottom.setOnConfigCityListener(entity -> {
            if (citySelect == 1) {
                // Keeps the most specific level the user reached: a street code gives level 4, an
                // area 3, a city 2, and otherwise the province gives 1. For example, a pick down
                // to an area with no street stores the area name, level 3 and the area code.
                if (!StringUtils.isEmpty(entity.getStreetCode())) {
                    priceSelectEntity.setTypeCityCode(4);
                    priceSelectEntity.setFromCity(entity.getStreet());
                    priceSelectEntity.setFromCityId(entity.getStreetCode());
                } else if (!StringUtils.isEmpty(entity.getAreaCode())) {
                    priceSelectEntity.setFromCity(entity.getArea());
                    priceSelectEntity.setTypeCityCode(3);
                    priceSelectEntity.setFromCityId(entity.getAreaCode());
                } else if (!StringUtils.isEmpty(entity.getCityCode())) {
                    priceSelectEntity.setFromCity(entity.getCityCode());
                    priceSelectEntity.setTypeCityCode(2);
                    priceSelectEntity.setFromCityId(entity.getCityCode());
                } else {
                    priceSelectEntity.setFromCity(entity.getProvince());
                    priceSelectEntity.setFromCityId(entity.getProvinceCode());
                    priceSelectEntity.setTypeCityCode(1);
                }
                // pickUpId and the distribution area come only from the start pick; they later go
                // into the request body and seed the destination picker.
                priceSelectEntity.setPickUpId(entity.getPickUpId());
                priceSelectEntity.setDistributionAreaCode(entity.getDistributionAreaCode());

                // The getCityAll text becomes the label, and getSubmitPrice sends this label text,
                // not an id, as fromAddress.
                start_city.setText(entity.getCityAll());
                start_city.setTextColor(getResources().getColor(R.color.black));
                start_city.getPaint().setFakeBoldText(true);
            } else {
                // The destination keeps only a code, chosen in the same most-specific-first order
                // as the start.
                if (!StringUtils.isEmpty(entity.getStreetCode())) {
                    priceSelectEntity.setToCityCode(entity.getStreetCode());

                } else if (!StringUtils.isEmpty(entity.getAreaCode())) {
                    priceSelectEntity.setToCityCode(entity.getAreaCode());

                } else if (!StringUtils.isEmpty(entity.getCityCode())) {
                    priceSelectEntity.setToCityCode(entity.getCityCode());

                } else {
                    priceSelectEntity.setToCityCode(entity.getProvinceCode());
                }

                end_city.setText(entity.getCityAll());
                end_city.setTextColor(getResources().getColor(R.color.black));
                end_city.getPaint().setFakeBoldText(true);
            }
        });
    }

    /**
     * 提交测算请求
     */
    private void getSubmitPrice() {
        // Weight and volume are sent as the raw text of the inputs, so after a plus tap on "1" the
        // server receives "2.0".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pickUpId", priceSelectEntity.getPickUpId());
        jsonObject.put("fromAddress", start_city.getText().toString());
        jsonObject.put("toCityCode", priceSelectEntity.getToCityCode());
        jsonObject.put("weight", weight.getText().toString());
        jsonObject.put("volume", num_volume_txt.getText().toString());

        mPresenter.getSubmitPrice(jsonObject.toJSONString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_address:
                // citySelect must be set before getCityBottom, because both the picker setup and
                // its callback read it.
                citySelect = 1;
                if (ConfigBaseUtils.getInstance().authDialog(this, userInfo)) {
                    getCityBottom();
                }
                break;
            case R.id.end_address:
                // Blocks the destination picker until a start region id exists, because that
                // picker is seeded with the start's codes.
                if (priceSelectEntity == null ||
                        StringUtils.isEmpty(priceSelectEntity.getFromCityId())) {
                    ToastUtils.showToast(this, "请先选择寄货地址", 2000);
                } else {
                    citySelect = 2;
                    if (ConfigBaseUtils.getInstance().authDialog(this, userInfo)) {
                        getCityBottom();
                    }
                }
                break;
            case R.id.weight_j:
                // 减法处理
                if (TextUtils.isEmpty(weight.getText()) || StringUtils.isEmpty(weight.getText().toString())) {
                    weight.setText("");
                } else {
                    // Steps down by 1 only while the value is above 1; otherwise the field is
                    // cleared. So "3.5" becomes "2.5", but "1" or "0.5" becomes empty instead of
                    // reaching zero or below.
                    if (Double.parseDouble(weight.getText().toString()) > 1)
                        weight.setText(String.valueOf(Double.parseDouble(weight.getText().toString()) - 1));
                    else
                        weight.setText("");
                }
                break;
            case R.id.sum_volume_j:
                // 减法处理
                if (TextUtils.isEmpty(num_volume_txt.getText()) || StringUtils.isEmpty(num_volume_txt.getText().toString())) {
                    num_volume_txt.setText("");
                } else {
                    // Same step down as for weight, except the difference passes through
                    // Constant.getDouble before it is shown.
                    if (Double.parseDouble(num_volume_txt.getText().toString()) > 1)
                        num_volume_txt.setText(String.valueOf(Constant.getDouble(Double.parseDouble(num_volume_txt.getText().toString()) - 1)));
                    else
                        num_volume_txt.setText("");
                }
                break;
            // An empty field starts at "1"; a filled one grows by 1, passed through
            // Constant.getDouble for volume.
            case R.id.sum_volume_add:
                // 加法
                if (TextUtils.isEmpty(num_volume_txt.getText()) || StringUtils.isEmpty(num_volume_txt.getText().toString())) {
                    num_volume_txt.setText("1");
                } else {
                    num_volume_txt.setText(String.valueOf(Constant.getDouble(Double.parseDouble(num_volume_txt.getText().toString()) + 1)));
                }
                break;
            case R.id.weight_add:
                // 加法
                if (TextUtils.isEmpty(weight.getText()) || StringUtils.isEmpty(weight.getText().toString())) {
                    weight.setText("1");
                } else {
                    // String.valueOf on a double adds a decimal part, so "2" becomes "3.0".
                    weight.setText(String.valueOf(Double.parseDouble(weight.getText().toString()) + 1));
                }
                break;
            case R.id.btn_submit:
                // A repeat tap within 500 ms is dropped, so each tap sends at most one estimate
                // request.
                if (Constant.isFastDoubleClick(500)) return;
                // Checks run in the order start, destination, weight, volume. The first missing
                // value shows a toast and stops; the request is built only when all of them pass.
                if (StringUtils.isEmpty(priceSelectEntity.getFromCityId())) {
                    ToastUtils.showToast(this, "请选择出发城市", 2000);
                    return;
                }

                if (priceSelectEntity == null
                        || StringUtils.isEmpty(priceSelectEntity.getToCityCode())) {
                    ToastUtils.showToast(this, "请选择到达城市", 2000);
                    return;
                }

                if (TextUtils.isEmpty(weight.getText()) || StringUtils.isEmpty(weight.getText().toString())) {
                    ToastUtils.showToast(this, "请输入货物重量", 2000);
                    return;
                }

                if (TextUtils.isEmpty(num_volume_txt.getText()) || StringUtils.isEmpty(num_volume_txt.getText().toString())) {
                    ToastUtils.showToast(this, "请输入货物体积", 2000);
                    return;
                }

                getSubmitPrice();
                break;
        }
    }

    /**
     * 计算结果
     *
     * @param entity
     */
    @Override
    public void onCalculationPriceSuccess(PriceCalculateEntity entity) {
        // A null reply opens nothing. The city labels and inputs are read when the reply arrives,
        // so edits made while the request was pending appear on the result screen.
        if (entity != null) {
            priceCalculateResultEntity.setFromCity(start_city.getText().toString());
            priceCalculateResultEntity.setGxFee(entity.getGxFee());
            priceCalculateResultEntity.setPsFee(entity.getPsFee());
            priceCalculateResultEntity.setToCity(end_city.getText().toString());
            priceCalculateResultEntity.setVolume(num_volume_txt.getText().toString());
            priceCalculateResultEntity.setWeight(weight.getText().toString());

            PriceCalculateResultActivity.start(this, priceCalculateResultEntity);
        }
    }
}
