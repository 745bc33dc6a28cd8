/*
 * Coupon picker for a zero-send order. initializeUI reads the order, the freight amount and the
 * pickup point from the launching intent, collects the coupon codes already attached to the
 * order's end addresses, and asks the presenter for coupons matching pickUpCode and amount. The
 * presenter's reply arrives in onSelectCouponList, which filters and reorders the shared
 * LinkedList the adapter shows. Tapping a usable row, or the no-coupon view, returns a
 * CouponEntity in the "couponEntity" extra with RESULT_OK and closes the screen; start launches it
 * for a result with request code 888.
 */
package com.lanvozo.shipper.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.mine.coupon.ExchangeCouPonActivity;
import com.lanvozo.shipper.adapter.SelectCouponAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.entity.order.CouponEntity;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.order.SelectCouponPresenter;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.order.SelectCouponView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 选择优惠券界面
 */

public class SelectCouponActivity extends BaseActivity<SelectCouponPresenter> implements SelectCouponView {


    /**
     * Intent extra keys: start writes them and initializeUI reads them back, so both sides must
     * keep using these constants.
     */
    private static final String MONEY = "money";
    private static final String PICKUPCODE = "pickUpCode";
    private static final String COUPON_CODE = "couponCode";
    private static final String ZERO_ORDER = "zeroSendOrderEntity";

    @BindView(R.id.coupon_lv)
    ListView coupon_lv;

    @BindView(R.id.no_make_coupon)
    TextView no_make_coupon;


    private SelectCouponAdapter selectCouponAdapter;
    private String couponCode;//优惠券编码

    private String pickUpCode;//提货点
    private String money;//运费金额


    /**
     * Codes of coupons attached to any end address of the order, including the one being edited.
     * It is filled in initializeUI before the coupon request is sent, and onSelectCouponList
     * filters against it.
     */
    private List<String> listCoupon = new ArrayList<>();
    /**
     * Backing list shared by reference with the adapter. onSelectCouponList rebuilds it in place,
     * and the item click handler indexes it with the row offset.
     */
    private LinkedList<CouponEntity> list = new LinkedList<>();
    private ZeroSendOrderEntity zeroSendOrderEntity;
    /**
     * Set once the current address's own coupon has been put at the head of the list, so at most
     * one coupon is placed there. Nothing here resets it.
     */
    private boolean isFindCoupon = false;

    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("选择优惠券");

        topTitleView.setRightTxt("兑换优惠券");
        topTitleView.getRightTxt().getPaint().setFakeBoldText(true);
        topTitleView.getRightTxt().setTextColor(getResources().getColor(R.color.mine_money_txt));
        topTitleView.setRightTextSize(14);


        couponCode = getIntent().getStringExtra(COUPON_CODE);
        pickUpCode = getIntent().getStringExtra(PICKUPCODE);
        // The order is dereferenced right away in the loop below, so callers must pass it, as
        // start does.
        zeroSendOrderEntity = (ZeroSendOrderEntity) getIntent().getSerializableExtra(ZERO_ORDER);

        // Addresses without coupon info add nothing. Two addresses holding the same code add it
        // twice, which only affects the contains checks later.
        for (int i = 0; i < zeroSendOrderEntity.getEndAddressLists().size(); i++) {
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo() != null) {
                listCoupon.add(zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getCouponCode());
            }
        }

        money = getIntent().getStringExtra(MONEY);
        // The adapter keeps this same list instance, so editing list and then calling setData
        // updates the ListView.
        selectCouponAdapter = new SelectCouponAdapter(this, list, true);

        coupon_lv.setAdapter(selectCouponAdapter);

        // The request body carries the pickup point and freight amount as strings under
        // "pickUpCode" and "amount". It is sent only after listCoupon is filled, which the
        // response handler relies on.
        JSONObject  jsonObject = new JSONObject();
        jsonObject.put("pickUpCode",pickUpCode);
        jsonObject.put("amount",money);
        mPresenter.getCouponAll(jsonObject.toJSONString());
    }

    @Override
    public void inisenter() {
        coupon_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is offset by one row, so position 0 maps to -1 and is never a coupon;
                // both bounds are checked before the lookup.
                int p = position - 1;
                if (p >= 0 && p < list.size()) {
                    // An unusable coupon only shows a toast; the selection and the screen stay as
                    // they were.
                    if (list.get(p).isCanUse()) {
                        // Every flag is cleared before the tapped row is set, so exactly one row
                        // ends up selected.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }

                        list.get(p).setSelect(true);

                        selectCouponAdapter.setData(list);

                        CouponEntity couponEntity = list.get(p);
                        // useACoupon 1 tells the caller a coupon was picked, as opposed to 2 from
                        // the no-coupon view.
                        couponEntity.setUseACoupon(1);
                        Intent intent = new Intent();
                        intent.putExtra("couponEntity", couponEntity);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(SelectCouponActivity.this, "抱歉，该优惠劵不可使用", 2000);
                    }
                }
            }
        });

        no_make_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new CouponEntity with only useACoupon set to 2 tells the caller that no coupon
                // should be applied.
                CouponEntity couponEntity = new CouponEntity();
                couponEntity.setUseACoupon(2);
                Intent intent = new Intent();
                intent.putExtra("couponEntity", couponEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        topTitleView.getRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the double-click check flags within 500 ms are ignored, so the
                // exchange screen is not opened twice.
                if (Constant.isFastDoubleClick(500)) {
                    return;
                }

                startActivity(new Intent(SelectCouponActivity.this, ExchangeCouPonActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected SelectCouponPresenter getPresenter() {
        return new SelectCouponPresenter();
    }

    @Override
    public void onSelectCouponList(List<CouponEntity> couponEntityList) {
        // A null reply leaves the current rows untouched.
        if (couponEntityList != null) {
            list.clear();

            // coupons already used by other addresses are hidden; the current address's coupon goes first, selected
            for (int i = 0; i < couponEntityList.size(); i++) {
                // Worked case: listCoupon = [A, B], the address at getmOrderPosition holds B, and
                // the server returns A, B, C. A is dropped as used elsewhere, B goes first and
                // selected, and C is appended unselected, giving [B, C].
                if (!listCoupon.contains(couponEntityList.get(i).getCouponCode())) {
                    CouponEntity coupon = couponEntityList.get(i);
                    coupon.setSelect(false);
                    list.add(coupon);
                }else if (!isFindCoupon
                        && zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getmOrderPosition()).getCouponInfo() != null
                        && couponEntityList.get(i).getCouponCode().equals(
                        zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getmOrderPosition()).getCouponInfo().getCouponCode()
                )){
                    CouponEntity coupon = couponEntityList.get(i);
                    coupon.setSelect(true);
                    // addFirst puts the current coupon at the top wherever it appeared in the
                    // server list.
                    list.addFirst(coupon);
                    isFindCoupon = true;
                }
            }

            selectCouponAdapter.setData(list);
        }
    }

    /**
     * The caller's onActivityResult receives the "couponEntity" extra under request code 888. The
     * couponEntity parameter is the order object, stored under ZERO_ORDER.
     */
    public static void start(Activity activity, String couponCode, String money, String pickUpCode,
                             ZeroSendOrderEntity couponEntity) {
        Intent intent = new Intent();
        intent.putExtra(COUPON_CODE, couponCode);
        intent.putExtra(MONEY, money);
        intent.putExtra(PICKUPCODE, pickUpCode);
        intent.putExtra(ZERO_ORDER, couponEntity);
        intent.setClass(activity, SelectCouponActivity.class);
        activity.startActivityForResult(intent, 888);
    }
}
