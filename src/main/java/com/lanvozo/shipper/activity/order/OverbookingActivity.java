/*
 * Confirms a multi-ticket shipment before it is placed. It shows the sender, a list of tickets
 * with their freight, and lets the user set a pick-up method with a time, invoicing, pick-up
 * centers per ticket, arrival-pay amounts and coupons. Every such change rebuilds a quote request
 * in getFreightList; the presenter answers through getOrderList, which writes the quoted fees back
 * into the tickets of the shared zeroSendOrderEntity and recomputes the totals. Placing the order
 * serializes the same tickets in getOrder, and getOverBookingOrder saves the chosen invoicing and
 * pick-up method to preferences, which initializeUI reads back as defaults, before opening
 * payment. The adapter listener set in inisenter needs the adapter that initializeUI creates, so
 * initializeUI has to run first.
 */
package com.lanvozo.shipper.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.money.PayMoneyCompanyActivity;
import com.lanvozo.shipper.activity.web.MineWebActivity;
import com.lanvozo.shipper.adapter.car.PickUpCenterAddressAdapter;
import com.lanvozo.shipper.adapter.order.OverBookingAdapter;
import com.lanvozo.shipper.base.BaseActivity;
import com.lanvozo.shipper.base.Constant;
import com.lanvozo.shipper.customview.SlideBottomLayout;
import com.lanvozo.shipper.entity.ZeroOrderTypeEntity;
import com.lanvozo.shipper.entity.order.CouponEntity;
import com.lanvozo.shipper.entity.order.OtherServiceEntity;
import com.lanvozo.shipper.entity.order.ZeroOrderFreightListEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.presenter.order.OverbookingPresenter;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.ToastUtils;
import com.lanvozo.shipper.view.order.OverBookingView;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.dorrenor.view.PxLinearLayout;
import com.tandong.bottomview.view.BottomView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves both as click listener for its fixed views and as the OverBookingView the presenter calls
 * back. Its state lives in fields plus the ticket list of zeroSendOrderEntity, which the adapter
 * displays and both request builders read.
 */
public class OverbookingActivity extends BaseActivity<OverbookingPresenter> implements View.OnClickListener, OverBookingView {
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.up)
    ImageView up;
    @BindView(R.id.look_xy)
    TextView look_xy;
    @BindView(R.id.over_book)
    TextView over_book;
    @BindView(R.id.slideLayout)
    SlideBottomLayout slideLayout;
    @BindView(R.id.select_pick_up)
    PxLinearLayout select_pick_up;
    @BindView(R.id.pick_up_way)
    TextView pick_up_way;
    @BindView(R.id.ticket)
    TextView ticket;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.read_sum_money)
    TextView read_sum_money;
    @BindView(R.id.bottom)
    PxLinearLayout bottom_lay;
    @BindView(R.id.look_detail)
    PxLinearLayout look_detail;
    @BindView(R.id.look_detail_image)
    ImageView look_detail_image;
    /**
     * Rebuilt on every open of the pick-up sheet, so the option views below always point into the
     * latest sheet instance.
     */
    private BottomView bottomShowPickUpView;
    private PxLinearLayout config_pick_up;
    private TextView visitTxt,ourTxt,dispatchTxt;
    private PxLinearLayout exit_pick_up;
    /**
     * Starts as "1,2,4" and is replaced by serviceTypeCall. Codes 1, 2 and 4 map to visitTxt,
     * ourTxt and dispatchTxt, and each is tested with contains, a substring match anywhere in the
     * string.
     */
    String serviceType = "1,2,4";
    private UserInfoBean userInfo;
    private ZeroOrderTypeEntity zeroOrderTypeEntity;
    /**
     * 1 means the sheet was never opened, so the first open runs initShowPickUpWay. 2 means the
     * sheet is open or its choice is not yet committed. 3 means the choice was committed by
     * saveSelectPickUpWay or the sheet was left with the exit button. getSelectPickUpWay uses this
     * value to decide whether to keep the pending choice or reload it from the entity.
     */
    private int pickUpCenterWay = 1;
    /**
     * The method being edited in the sheet: 1, 2 or 4. Only saveSelectPickUpWay copies it into the
     * entity, while quotes and orders read the entity's value.
     */
    private int takeCargoMethod;
    /**
     * Sums over all tickets of freightTotal and takeCargoFreight, rebuilt from zero by
     * getCalculateFreight.
     */
    double  sum_money = 0,th_money = 0;
    private ZeroSendOrderEntity zeroSendOrderEntity;
    private OverBookingAdapter overBookingAdapter;
    /**
     * 1 means invoice and 2 means no invoice, as the request comments say. 3 is used when some
     * ticket pays on arrival; in that case each ticket's own orderType is sent instead of this
     * value.
     */
    private int orderType;
    /**
     * The latest quote response. It is null until the first getOrderList call, which is why the
     * look_detail click checks it.
     */
    private ZeroOrderFreightListEntity zeroOrderFreightListEntity;
    @BindView(R.id.start_phone)
    TextView start_phone;
    @BindView(R.id.start_name)
    TextView start_name;
    @BindView(R.id.start_title)
    TextView start_title;
    @BindView(R.id.content_lay)
    PxLinearLayout content_lay;
    @BindView(R.id.time_txt)
    TextView time_txt;
    /**
     * Aligned by index with the tickets: entry i is the chosen center for ticket i, or null.
     * getOrderList rebuilds it with one entry per ticket and showAddress overwrites single
     * entries. Both request builders read it by index, guarded by size and null checks.
     */
    private List<ZeroOrderFreightListEntity.Content.PickUpCenterList> history_pick_up = new ArrayList<>();//显示选中的数据
    @BindView(R.id.view_stroke_up)
    View view_stroke_up;
    @BindView(R.id.view_stroke_close)
    View view_stroke_close;
    /**
     * 1, the start value, lets the order go through. 2, set by tapping view_stroke_up, makes the
     * order button show the agreement toast instead.
     */
    private int mType = 1;//协议显示隐藏
    private Calendar selectedDate;
    /**
     * Set by getTicket when any ticket has orderType 3. It fixes orderType at 3 and hides both
     * invoice toggles.
     */
    private boolean isArriveMoney;
    /**
     * The pick-up discount from the quote, shown beside the pick-up fee in the detail dialog.
     */
    private double sumYhMoney;
    /**
     * Stores the entity under the key "zeroSendOrderEntity", which initializeUI reads back. It is
     * read with getSerializableExtra, so the entity has to be Serializable.
     */
    public static void start(Context context, ZeroSendOrderEntity zeroSendOrderEntity) {
        Intent intent = new Intent();
        intent.putExtra("zeroSendOrderEntity", zeroSendOrderEntity);
        intent.setClass(context, OverbookingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_zero_detail;
    }

    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.source_ground);
    }

    @Override
    protected OverbookingPresenter getPresenter() {
        return new OverbookingPresenter();
    }

    /**
     * Wires the click handlers for the fixed views and the ticket rows. It dereferences
     * overBookingAdapter, which exists only after initializeUI has run.
     */
    @Override
    public void inisenter() {
        view_stroke_up.setOnClickListener(this);
        view_stroke_close.setOnClickListener(this);
        over_book.setOnClickListener(this);
        select_pick_up.setOnClickListener(this);
        look_xy.setOnClickListener(this);
        up.setOnClickListener(this);
        down.setOnClickListener(this);
        look_detail.setOnClickListener(this);
        //设置点击事件
        overBookingAdapter.setOnItemClickLinstener(new OverBookingAdapter.OnItemClickLinstener() {
            @Override
            public void onAddressClick(int position) {
                // Opens the sheet only when the ticket has at least one center, because
                // showAddress reads index 0 when no center code has been chosen yet.
                if (zeroSendOrderEntity.getEndAddressLists().get(position).getPickUpCenterList() != null && zeroSendOrderEntity.getEndAddressLists().get(position).getPickUpCenterList().size() > 0){
                    showAddress(position);
                }
            }

            @Override
            public void onUpdateArriveClick(int position) {
                // "确定" becomes the confirm button text of the arrival-pay dialog.
                updateArriveMoney(position,"确定");
            }

            @Override
            public void onCouponClick(int position) {
                if (zeroSendOrderEntity.getEndAddressLists().get(position).getCouponInfo() != null){
                    // Stores the ticket index in the entity so onActivityResult knows which ticket
                    // receives the coupon, since the result carries only the coupon.
                    zeroSendOrderEntity.setmOrderPosition(position);
                    // Passes the current coupon code, the trunk fee plus its deduction rounded to
                    // cents as the amount string, the area code and the entity. Example: gxFee
                    // 80.4 and deduction 5.1 give "85.5".
                    SelectCouponActivity.start(OverbookingActivity.this,zeroSendOrderEntity.getEndAddressLists().get(position).getCouponInfo().getCouponCode(),
                            String.valueOf(getDouble(zeroOrderFreightListEntity.getGxFee() + zeroOrderFreightListEntity.getGxFeeDeduction())),zeroSendOrderEntity.getDistributionAreaCode(),zeroSendOrderEntity);
                }
            }
        });
        // Runs on the first pre-draw only, because the listener removes itself, and opens the
        // slide layout once it has been measured. Returning false cancels that single frame, so
        // the next frame draws the opened layout.
        slideLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                slideLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                slideLayout.show();
                return false;
            }
        });
    }
    private boolean isChangeCoupon = true;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 888 is handled. Its data is expected to carry a
        // "couponEntity" extra.
        if (resultCode == RESULT_OK && requestCode == 888) {
            CouponEntity couponEntity = (CouponEntity) data.getSerializableExtra("couponEntity");
            // A new CouponInfo replaces the ticket's coupon. When useACoupon is not 1, only that
            // flag is copied, so the code stays empty: getFreightList then sends no couponCode and
            // getOrder sends no couponInfo object.
            ZeroOrderFreightListEntity.Content.CouponInfo couponInfo = new ZeroOrderFreightListEntity.Content.CouponInfo();
            if (couponEntity.getUseACoupon() == 1){
                couponInfo.setCouponCode(couponEntity.getCouponCode());
                couponInfo.setDeductionAmount(couponEntity.getDeductionAmount());
                couponInfo.setPriceDesc(couponEntity.getPriceDesc());
                couponInfo.setUseDesc(couponEntity.getUseDesc());
                couponInfo.setCouponType(couponEntity.getCouponType());
            }
            couponInfo.setUseACoupon(couponEntity.getUseACoupon());
            zeroSendOrderEntity.getEndAddressLists().get(zeroSendOrderEntity.getmOrderPosition()).setCouponInfo(couponInfo);
            // Refreshes the list before requoting so the new coupon shows at once. getOrderList
            // later overwrites a ticket's coupon only when the response carries one.
            overBookingAdapter.setData(zeroSendOrderEntity.getEndAddressLists());
            isChangeCoupon = false;
            getFreightList();
        }
    }

    private void showPickUpWay() {
        // 底部框
        bottomShowPickUpView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.item_show_pick_up_way);
        bottomShowPickUpView.setAnimation(R.style.myStyle);
        bottomShowPickUpView.dismissBottomView();
        bottomShowPickUpView.showBottomView(true);
        visitTxt = bottomShowPickUpView.getView().findViewById(R.id.visitTxt);
        ourTxt = bottomShowPickUpView.getView().findViewById(R.id.ourTxt);
        dispatchTxt = bottomShowPickUpView.getView().findViewById(R.id.dispatchTxt);
        exit_pick_up = bottomShowPickUpView.getView().findViewById(R.id.exit_pick_up);
        config_pick_up = bottomShowPickUpView.getView().findViewById(R.id.config_pick_up);
        // The check runs before pickUpCenterWay is set to 2. The first open seeds the defaults
        // through initShowPickUpWay, and later opens restore the highlight through
        // getSelectPickUpWay.
        if (pickUpCenterWay == 1){//没有防止过
            initShowPickUpWay();
        }else {
            getSelectPickUpWay();
        }
        // Marks the sheet as open with an uncommitted choice. The value stays 2 until a time is
        // picked or the exit button is used.
        pickUpCenterWay = 2;
        // Confirming does not commit the method. It only opens the time picker, and the commit
        // happens in onTimeSelect through saveSelectPickUpWay.
        config_pick_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                bottomShowPickUpView.dismissBottomView();
                getTime();
            }
        });
        // Leaving with exit discards the pending choice. With the value 3, the next open reloads
        // the method from the entity through getSelectPickUpWay.
        exit_pick_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                pickUpCenterWay = 3;
                bottomShowPickUpView.dismissBottomView();
            }
        });
        // Each of the three option handlers highlights its own button, greys the other two and
        // sets the pending takeCargoMethod: 1 here, 2 for ourTxt and 4 for dispatchTxt. Nothing is
        // sent until the choice is committed.
        visitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                ourTxt.setTextColor(getResources().getColor(R.color.color_69));
                dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
                visitTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                visitTxt.setTextColor(getResources().getColor(R.color.white));
                takeCargoMethod = 1;

            }
        });
        ourTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                visitTxt.setTextColor(getResources().getColor(R.color.color_69));
                dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
                ourTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                ourTxt.setTextColor(getResources().getColor(R.color.white));
                takeCargoMethod = 2;
            }
        });
        dispatchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                visitTxt.setTextColor(getResources().getColor(R.color.color_69));
                ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                ourTxt.setTextColor(getResources().getColor(R.color.color_69));
                dispatchTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                dispatchTxt.setTextColor(getResources().getColor(R.color.white));
                takeCargoMethod = 4;
            }
        });
    }

    /**
     * Restores the sheet when it is reopened. It only ever makes options visible, one for each
     * code found in serviceType. With pickUpCenterWay 2, as after cancelling the time picker, it
     * keeps the pending choice and leaves the label alone. With 3 it reloads the committed method
     * from the entity into takeCargoMethod and rewrites the label.
     */
    private void getSelectPickUpWay() {
        if (serviceType.contains("1")) {
            visitTxt.setVisibility(View.VISIBLE);
        }
        if (serviceType.contains("2")) {
            ourTxt.setVisibility(View.VISIBLE);
        }
        if (serviceType.contains("4")) {
            dispatchTxt.setVisibility(View.VISIBLE);
        }
        int takeWay;
        if (pickUpCenterWay == 2){
            takeWay = takeCargoMethod;
        }else {
            takeWay = zeroSendOrderEntity.getTakeCargoMethod();
            takeCargoMethod = zeroSendOrderEntity.getTakeCargoMethod();
        }
        // A takeWay other than 1, 2 or 4 leaves the button styles as they are.
        if (takeWay == 1) {
            ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
            ourTxt.setTextColor(getResources().getColor(R.color.color_69));
            dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
            dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
            visitTxt.setBackgroundResource(R.drawable.orgin_radio_button);
            visitTxt.setTextColor(getResources().getColor(R.color.white));
            if (pickUpCenterWay != 2) {
                pick_up_way.setText("上门取件");
            }
        } else if (takeWay == 2) {
            visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
            visitTxt.setTextColor(getResources().getColor(R.color.color_69));
            dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
            dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
            ourTxt.setBackgroundResource(R.drawable.orgin_radio_button);
            ourTxt.setTextColor(getResources().getColor(R.color.white));
            if (pickUpCenterWay != 2) {
                pick_up_way.setText("自送专线");
            }
        } else if (takeWay == 4) {
            visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
            visitTxt.setTextColor(getResources().getColor(R.color.color_69));
            ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
            ourTxt.setTextColor(getResources().getColor(R.color.color_69));
            dispatchTxt.setBackgroundResource(R.drawable.orgin_radio_button);
            dispatchTxt.setTextColor(getResources().getColor(R.color.white));
            if (pickUpCenterWay != 2) {
                pick_up_way.setText("自送分拨");
            }
        }

    }

    /**
     * Commits the pending method to the entity, sets the matching label and marks the sheet as
     * committed with 3. It then requotes, because the quote request sends the entity's
     * takeCargoMethod.
     */
    private void saveSelectPickUpWay() {
        pickUpCenterWay = 3;
        zeroSendOrderEntity.setTakeCargoMethod(takeCargoMethod);
        if (takeCargoMethod == 1) {
            pick_up_way.setText("上门取件");
        } else if (takeCargoMethod == 2) {
            pick_up_way.setText("自送专线");
        } else if (takeCargoMethod == 4) {
            pick_up_way.setText("自送分拨");
        }
        isChangeCoupon = true;
        //取货方式修改之后重新计算一下运费
        getFreightList();
    }
    /**
     * Chooses the default method. It is called from initializeUI while the sheet views are still
     * null, and again on the first sheet open. When the views exist, each code in serviceType,
     * checked in the order 1, 2, 4, highlights its option and writes it to the entity, so the last
     * code present wins: "1,2,4" ends on 4.
     */
    private void initShowPickUpWay() {
        if (!StringUtils.isEmpty(serviceType)) {
            if (visitTxt != null) {
                if (serviceType.contains("1")) {
                    visitTxt.setVisibility(View.VISIBLE);
                    visitTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                    visitTxt.setTextColor(getResources().getColor(R.color.white));
                    ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                    ourTxt.setTextColor(getResources().getColor(R.color.color_69));
                    dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                    dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
                    zeroSendOrderEntity.setTakeCargoMethod(1);
                }
                if (serviceType.contains("2")) {
                    ourTxt.setVisibility(View.VISIBLE);
                    visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                    visitTxt.setTextColor(getResources().getColor(R.color.color_69));
                    ourTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                    ourTxt.setTextColor(getResources().getColor(R.color.white));
                    dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                    dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
                    zeroSendOrderEntity.setTakeCargoMethod(2);
                }
                if (serviceType.contains("4")) {
                    dispatchTxt.setVisibility(View.VISIBLE);
                    visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                    visitTxt.setTextColor(getResources().getColor(R.color.color_69));
                    ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                    ourTxt.setTextColor(getResources().getColor(R.color.color_69));
                    dispatchTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                    dispatchTxt.setTextColor(getResources().getColor(R.color.white));
                    zeroSendOrderEntity.setTakeCargoMethod(4);
                }
            }
            // A saved preference then overrides the serviceType default. This branch sets the
            // label even when the sheet views are null, so at startup the label already shows the
            // saved method.
            if (zeroOrderTypeEntity != null) {
                if (zeroOrderTypeEntity.getTakeCargoMethod() == 4 && serviceType.contains("4")) {
                    if (visitTxt != null) {
                        visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                        visitTxt.setTextColor(getResources().getColor(R.color.color_69));
                        ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                        ourTxt.setTextColor(getResources().getColor(R.color.color_69));
                        dispatchTxt.setTextColor(getResources().getColor(R.color.white));
                        dispatchTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                    }
                    zeroSendOrderEntity.setTakeCargoMethod(4);
                    pick_up_way.setText("自送分拨");
                } else if (zeroOrderTypeEntity.getTakeCargoMethod() == 2 && serviceType.contains("2")) {
                    if (visitTxt != null) {
                        visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                        visitTxt.setTextColor(getResources().getColor(R.color.color_69));
                        ourTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                        ourTxt.setTextColor(getResources().getColor(R.color.white));
                        dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                        dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
                    }
                    zeroSendOrderEntity.setTakeCargoMethod(2);
                    pick_up_way.setText("自送专线");
                }else {//上门取件

                    if (visitTxt != null) {
                        visitTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                        visitTxt.setTextColor(getResources().getColor(R.color.white));
                        ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                        ourTxt.setTextColor(getResources().getColor(R.color.color_69));
                        dispatchTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                        dispatchTxt.setTextColor(getResources().getColor(R.color.color_69));
                    }
                    zeroSendOrderEntity.setTakeCargoMethod(1);
                    pick_up_way.setText("上门取件");
                }
            }else {
                // With no saved preference the label keeps the placeholder "取货方式", which the order
                // button treats as not chosen. The user then has to open the sheet and confirm a
                // time.
                pick_up_way.setText("取货方式");
            }

        } else {
            // An empty serviceType shows all three options, highlights dispatch and sets method 4,
            // but keeps the placeholder label so a choice is still required.
            if(dispatchTxt != null){
                visitTxt.setVisibility(View.VISIBLE);
                ourTxt.setVisibility(View.VISIBLE);
                dispatchTxt.setVisibility(View.VISIBLE);
                visitTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                visitTxt.setTextColor(getResources().getColor(R.color.color_69));
                ourTxt.setBackgroundResource(R.drawable.zero_pay_type_thing_ground);
                ourTxt.setTextColor(getResources().getColor(R.color.color_69));
                dispatchTxt.setBackgroundResource(R.drawable.orgin_radio_button);
                dispatchTxt.setTextColor(getResources().getColor(R.color.white));
                visitTxt.setVisibility(View.VISIBLE);
                ourTxt.setVisibility(View.VISIBLE);
            }
            zeroSendOrderEntity.setTakeCargoMethod(4);
            pick_up_way.setText("取货方式");
        }
        // Syncs the pending choice with whatever the entity now holds, so the sheet and the
        // requests agree.
        takeCargoMethod = zeroSendOrderEntity.getTakeCargoMethod();

    }

    /**
     * Edits the arrival-pay amount of one ticket. The shown amount is freightTotal plus agencyFee
     * and is prefilled only when that sum is positive.
     */
    private void updateArriveMoney(int position,String title) {
        // 底部框
        NiftyDialogBuilder dialogBuilder = dialogShow(1,LayoutInflater.from(this).inflate(R.layout.item_arrive_update, null), true);
        TextView close = dialogBuilder.findViewById(R.id.close);
        TextView config = dialogBuilder.findViewById(R.id.config);
        TextView hint = dialogBuilder.findViewById(R.id.hint);
        EditText content = dialogBuilder.findViewById(R.id.content);
        if (zeroSendOrderEntity.getEndAddressLists().get(position).getFreightTotal() + zeroSendOrderEntity.getEndAddressLists().get(position).getAgencyFee() > 0){
            content.setText(Constant.doubleTrans(zeroSendOrderEntity.getEndAddressLists().get(position).getFreightTotal() + zeroSendOrderEntity.getEndAddressLists().get(position).getAgencyFee()));
          }
        config.setText(title);
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected with a toast and the dialog stays open.
                if ( TextUtils.isEmpty(content.getText()) || StringUtils.isEmpty(content.getText().toString())) {
                    ToastUtils.showToast(OverbookingActivity.this, "请输入到付金额", 2000);
                    return;
                }
                // Text that is not a number, such as "12a", gets the same toast instead of
                // throwing.
                double moneyValue;
                try {
                    moneyValue = Double.parseDouble(content.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(OverbookingActivity.this, "请输入到付金额", 2000);
                    return;
                }
                // The amount may not be below the ticket's freightTotal. An amount equal to it is
                // accepted and gives an agencyFee of 0.
                if (moneyValue < zeroSendOrderEntity.getEndAddressLists().get(position).getFreightTotal()){
                    hint.setVisibility(View.VISIBLE);
                    hint.setText("到付金额不能小于" + Constant.doubleTrans(zeroSendOrderEntity.getEndAddressLists().get(position).getFreightTotal() + zeroSendOrderEntity.getEndAddressLists().get(position).getAgencyFee()));
                    return;
                }
                hint.setVisibility(View.GONE);
                // The agency fee is the amount minus the freight, rounded to cents. Example:
                // freight 120 and an entered 150 give agencyFee 30 and arriveMoney 150, and the
                // next open prefills 150. getOrder sends this fee as proxyFee for tickets with
                // orderType 3.
                zeroSendOrderEntity.getEndAddressLists().get(position).setAgencyFee(getDouble(moneyValue - zeroSendOrderEntity.getEndAddressLists().get(position).getFreightTotal()));
                zeroSendOrderEntity.getEndAddressLists().get(position).setArriveMoney(getDouble(moneyValue));
                overBookingAdapter.setData(zeroSendOrderEntity.getEndAddressLists());
                dialogBuilder.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
    }
    /**
     * 了解详情
     */
    private void getDetailMoney() {
        // 底部框
        NiftyDialogBuilder dialogBuilder = dialogShow(1,LayoutInflater.from(this).inflate(R.layout.item_money_detail, null), true);
        TextView content = dialogBuilder.findViewById(R.id.content);
        TextView serviceMoneyTxt = dialogBuilder.findViewById(R.id.serviceMoney);
        TextView totalMoneyTxt = dialogBuilder.findViewById(R.id.totalMoney);
        LinearLayout exit = dialogBuilder.findViewById(R.id.exit);
        // Builds one line per fee, and only for fees above zero, so zero fees are left out
        // entirely. The full-width spaces line up the columns.
        String contentValue = "";
        if (zeroOrderFreightListEntity.getGxFee() > 0){
            // Example: gxFee 60 with deduction 10 gives the trunk line "60.0元(已减免10.0元)".
            if (getDouble(zeroOrderFreightListEntity.getGxFeeDeduction()) > 0){
                contentValue += "干线费　　　" + getDouble(zeroOrderFreightListEntity.getGxFee()) + "元(已减免"+zeroOrderFreightListEntity.getGxFeeDeduction()+"元)\n";
            }else {
                contentValue += "干线费　　　" + getDouble(zeroOrderFreightListEntity.getGxFee()) + "元\n";
            }
        }
        if (zeroOrderFreightListEntity.getPsFee() > 0){
            contentValue += "配送费　　　" + getDouble(zeroOrderFreightListEntity.getPsFee()) + "元\n";
        }
        if (zeroOrderFreightListEntity.getBjFee() > 0){
            contentValue += "保价费　　　" + getDouble(zeroOrderFreightListEntity.getBjFee()) + "元\n";
        }
        if (zeroOrderFreightListEntity.getHdFee() > 0){
            contentValue += "回单费　　　" + getDouble(zeroOrderFreightListEntity.getHdFee()) + "元\n";
        }
        if (zeroOrderFreightListEntity.getSlFee() > 0){
            contentValue += "上楼费　　　" + getDouble(zeroOrderFreightListEntity.getSlFee()) + "元\n";
        }
        if (zeroOrderFreightListEntity.getXhFee() > 0){
            contentValue += "卸货费　　　" + getDouble(zeroOrderFreightListEntity.getXhFee()) + "元\n";
        }
        if (zeroOrderFreightListEntity.getJcFee() > 0){
            contentValue += "进仓费　　　" + getDouble(zeroOrderFreightListEntity.getJcFee()) + "元\n";
        }
        if (zeroOrderFreightListEntity.getKhFee() > 0){
            contentValue += "控货费　　　" + getDouble(zeroOrderFreightListEntity.getKhFee()) + "元\n";
        }
        // thMoney is the summed pick-up fee from getCalculateFreight. The discount note is added
        // only when sumYhMoney is positive.
        if (thMoney > 0){
            if (sumYhMoney > 0){
                contentValue += "提货费　　　" + getDouble(thMoney) + "元(已优惠"+getDouble(sumYhMoney)+"元)\n";
            }else {
                contentValue += "提货费　　　" + getDouble(thMoney) + "元\n";
            }

        }
        content.setText(contentValue);
        // The extra-freight and total lines are always shown, even at zero. The total is
        // sum_money, the sum of the tickets' freightTotal; without invoicing, getOrderList has
        // already taken the service share out of each ticket.
        serviceMoneyTxt.setText("附加运费　　　　" + getDouble(zeroOrderFreightListEntity.getServiceMoney()) + "元");
        totalMoneyTxt.setText("总费用　　　　" + getDouble(sum_money) + "元");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
    }
    /**
     * One code for the whole screen: the center last tapped on any ticket. showAddress and
     * getOrderList match each ticket's center list against it.
     */
    private String pickUpCenterCode;
    private TimePickerView pvTime;
    private BottomView bottomView;
    private ListView address_lv;
    private PickUpCenterAddressAdapter pickUpCenterAddressAdapter;
    /**
     * Shows the centers of ticket i in a fresh bottom sheet and marks one as preselected.
     */
    private void showAddress(int i) {
        // 底部框
        bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.item_pick_center_address);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        bottomView.showBottomView(true);
        address_lv = bottomView.getView().findViewById(R.id.address_lv);
        // With a stored code, the first center with that code is marked. Without one, the first
        // center is marked.
        if (!StringUtils.isEmpty(pickUpCenterCode)){
            for (int v = 0;v < zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().size();v++){
                if ( zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(v).getPickUpCenterCode().equals(pickUpCenterCode)){
                    zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(v).setSelect(true);
                    break;
                }
            }
        }else {
            zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(0).setSelect(true);
        }
        pickUpCenterAddressAdapter = new PickUpCenterAddressAdapter(this, zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList(), false);
        address_lv.setAdapter(pickUpCenterAddressAdapter);
        address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before marking the tapped center, so exactly one center in the
                // list ends up selected.
                for (int j = 0;j < zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().size();j++){
                    zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(j).setSelect(false);
                }
                pickUpCenterCode = zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(position).getPickUpCenterCode();
                zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(position).setSelect(true);
                // The ticket's displayed address becomes the center's self-send address and the
                // organ city is blanked, replacing the carrier organ address that came with the
                // quote.
                zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCity("");
                zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCityAddress(zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(position).getSelfSendAddress());
                overBookingAdapter.setData(zeroSendOrderEntity.getEndAddressLists());
                // set(i) replaces an existing entry, so it relies on getOrderList having filled
                // one entry per ticket.
                history_pick_up.set(i,zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(position));//显示选中
                bottomView.dismissBottomView();
                pickUpCenterAddressAdapter.setData(zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList());
                //及算一下运费
                isChangeCoupon = true;
                // The requote's getOrderList rebuilds history_pick_up for every ticket from
                // pickUpCenterCode.
                getFreightList();
            }
        });
    }

    /**
     * Loads the entity from the intent and the user and saved order preferences from storage,
     * fills the sender header, and sets up the time, pick-up method, invoicing mode and list
     * before the first quote.
     */
    @Override
    public void initializeUI() {
        topTitleView.setTitleTxt("下单支付");
        topTitleView.setTopTitleGround(R.color.source_ground);
        zeroSendOrderEntity = (ZeroSendOrderEntity) getIntent().getSerializableExtra("zeroSendOrderEntity");
        userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(OverbookingActivity.this, "shipperBean", "shipper");
        zeroOrderTypeEntity = (ZeroOrderTypeEntity) SharedPreferencesUtils.getBeanFromSp(OverbookingActivity.this, "zeroOrderTypeBean", "zeroOrder");
        start_phone.setText(zeroSendOrderEntity.getFromContactPhone());
        start_name.setText(zeroSendOrderEntity.getFromContact());
        start_title.setText(zeroSendOrderEntity.getStartAddress() + zeroSendOrderEntity.getFromAddress());
        over_book.setText("下单（" + zeroSendOrderEntity.getEndAddressLists().size() + "票）");
        selectedDate = Calendar.getInstance();
        // Calendar is lenient, so adding an hour at 23:10 rolls over to 00:10 of the next day.
        selectedDate.set(Calendar.HOUR_OF_DAY, selectedDate.get(Calendar.HOUR_OF_DAY) + 1);
        // A default time is filled in only when a saved preference exists. Otherwise "请选择" stays,
        // and the order button refuses until a time is picked.
        if (zeroOrderTypeEntity != null){
            getDataTime(selectedDate);
        }else {
            time_txt.setText("请选择");
        }
        // This runs before the adapter exists, which is fine because it only reads the tickets and
        // sets the total text. initShowPickUpWay runs here with the sheet views still null, so
        // only the saved-preference branch takes effect.
        getCalculateFreight();
        initShowPickUpWay();
        // Must come before the orderType decision below, because it sets isArriveMoney.
        getTicket();
        overBookingAdapter = new OverBookingAdapter(this, zeroSendOrderEntity.getEndAddressLists(),false);
        list_view.setAdapter(overBookingAdapter);
        // Arrival pay forces 3 and hides both toggles. authType 2 gets the toggle, defaulting to
        // invoicing unless the saved orderType is 2. Any other user gets 2 with no toggle.
        if (isArriveMoney) {
            up.setVisibility(View.GONE);
            down.setVisibility(View.GONE);
            ticket.setText("不开票");
            orderType = 3;
        } else if (userInfo.getAuthType() == 2) {
            if (zeroOrderTypeEntity != null && zeroOrderTypeEntity.getOrderType() == 2) {
                up.setVisibility(View.GONE);
                down.setVisibility(View.VISIBLE);
                ticket.setText("不开票");
                orderType = 2;
            } else {
                orderType = 1;
                up.setVisibility(View.VISIBLE);
                down.setVisibility(View.GONE);
                ticket.setText("开票");
            }
        } else {
            up.setVisibility(View.GONE);
            down.setVisibility(View.GONE);
            ticket.setText("不开票");
            orderType = 2;
        }
        isChangeCoupon = true;
        // First quote. The service-type request only changes serviceType, which matters for later
        // sheet opens.
        getFreightList();
        mPresenter.fullQuhuoServiceType(zeroSendOrderEntity.getDistributionAreaCode());
    }

    /**
     * At the first ticket with orderType 3, every ticket with orderType 1 becomes 2 and the scan
     * stops; tickets with type 2 or 3 are untouched. Example: types [1,3,2] become [2,3,2] and
     * isArriveMoney becomes true.
     */
    private void getTicket() {
        for (int i = 0; i < zeroSendOrderEntity.getEndAddressLists().size(); i++) {
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getOrderType() == 3){
                for (int j = 0;j < zeroSendOrderEntity.getEndAddressLists().size(); j++) {
                    if (zeroSendOrderEntity.getEndAddressLists().get(j).getOrderType() == 1){//开票的改成不开票
                        zeroSendOrderEntity.getEndAddressLists().get(j).setOrderType(2);
                    }
                }
                isArriveMoney = true;
                break;
            }
        }
    }

    /**
     * Resets both sums and adds up every ticket. Example: freight totals 100.5 and 50.25 show
     * "150.75元". It runs at startup and after each quote.
     */
    private void getCalculateFreight() {
        sum_money = 0;
        th_money = 0;
        for (int i = 0; i < zeroSendOrderEntity.getEndAddressLists().size(); i++) {
            sum_money += zeroSendOrderEntity.getEndAddressLists().get(i).getFreightTotal();
            th_money += zeroSendOrderEntity.getEndAddressLists().get(i).getTakeCargoFreight();
        }
        // The pick-up fee is shown as stored: without invoicing, getOrderList already took the
        // service share off it.
        thMoney = getDouble(th_money);

        // Rounding hides floating-point noise: 0.1 plus 0.2 is shown as 0.3 rather than
        // 0.30000000000000004.
        read_sum_money.setText(getDouble(sum_money) + "元");
    }

    /**
     * Builds the quote request from the entity's committed pick-up method, not the pending one,
     * with one entry per ticket, and posts it through the presenter. The answer arrives in
     * getOrderList. getOrder repeats many of these keys.
     */
    private void getFreightList() {
        JSONObject object = new JSONObject();
        object.put("takeCargoMethod", String.valueOf(zeroSendOrderEntity.getTakeCargoMethod()));
        JSONArray array = new JSONArray();
        for (int i = 0; i < zeroSendOrderEntity.getEndAddressLists().size(); i++) {
            JSONObject object1 = new JSONObject();
            object1.put("serviceType", "2");
            // Under arrival pay each ticket's own type is sent, so after getTicket these values
            // are only 2 or 3.
            if (orderType == 3){
                object1.put("orderType", zeroSendOrderEntity.getEndAddressLists().get(i).getOrderType());//订单类型：1代表开票。2代表不开票
            }else {
                object1.put("orderType", orderType);//订单类型：1代表开票。2代表不开票
            }
            JSONArray valueAddedRequestList = new JSONArray();
            // The valueAddedRequestList key is left out when a ticket has no selection list.
            // serviceQuote is sent only for a positive price.
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect() != null) {
                for (int j = 0; j < zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().size(); j++) {
                    JSONObject valueAddedRequest = new JSONObject();
                    valueAddedRequest.put("serviceCode", zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getServiceCode());
                    valueAddedRequest.put("serviceName", zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getServiceName());
                    valueAddedRequest.put("freightType", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getFreightType()));
                    valueAddedRequest.put("selectTagNameList", zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getTagNameList());//选项值
                    valueAddedRequest.put("openIs", "1");
                    if (zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getPrice() > 0){
                        valueAddedRequest.put("serviceQuote", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getPrice()));
                    }
                    valueAddedRequestList.add(valueAddedRequest);
                }
                object1.put("valueAddedRequestList", valueAddedRequestList);
            }
            object1.put("deliverCargoMethod", zeroSendOrderEntity.getEndAddressLists().get(i).getDeliverCargoMethod());
            object1.put("fromCityCode", zeroSendOrderEntity.getFromCityId());
            object1.put("toCityCode", zeroSendOrderEntity.getEndAddressLists().get(i).getToCityId());
            object1.put("weight", zeroSendOrderEntity.getEndAddressLists().get(i).getWeight());
            object1.put("volume", zeroSendOrderEntity.getEndAddressLists().get(i).getVolume());
            object1.put("fromCity", zeroSendOrderEntity.getStartAddress());
            object1.put("fromAddress", zeroSendOrderEntity.getFromAddress());
            // claimWorth is sent only when the declared value is positive.
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getRealIncrementMoney() > 0) {
                object1.put("claimWorth", zeroSendOrderEntity.getEndAddressLists().get(i).getRealIncrementMoney());
            }
            // The pick-up center code is read by ticket index when that ticket has a chosen
            // center.
            if (history_pick_up != null && history_pick_up.size() > i && history_pick_up.get(i) != null){
                object1.put("pickUpCenterCode", history_pick_up.get(i).getPickUpCenterCode());
            }
            // Receipt fields are always sent here as strings, unlike getOrder, which sends a count
            // of "0" when no receipt is wanted.
            object1.put("receiptType", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptTypeStatus()));
            object1.put("receiptTotal", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptTotal()));
            // couponCode is sent only when non-empty. couponUsage is "2" only for useACoupon 2 and
            // "1" otherwise, which includes tickets with no coupon.
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo() != null && !StringUtils.isEmpty(zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getCouponCode())){
                object1.put("couponCode", zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getCouponCode());
            }
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo() != null && zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getUseACoupon() == 2){
                object1.put("couponUsage", "2");
            }else {
                object1.put("couponUsage", "1");
            }
            object1.put("packageMethod", zeroSendOrderEntity.getEndAddressLists().get(i).getPackageMethod());
            array.add(object1);
        }
        object.put("pickUpId", zeroSendOrderEntity.getPickUpId());
        object.put("zeroLoadDetailRequestList", array);
        mPresenter.getOrderFreightList(object.toJSONString());
    }

    /**
     * 四舍五入保留两位小数
     */
    private double getDouble(double num) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // that, rounds to 2.67, while 2.676 rounds to 2.68.
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }
    /**
     * The pick-up fee shown in the detail dialog, set from th_money by getCalculateFreight and by
     * the down click.
     */
    private double thMoney;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_stroke_up://点击向上
                mType = 2;
                view_stroke_up.setVisibility(View.GONE);
                view_stroke_close.setVisibility(View.VISIBLE);
                break;
            case R.id.view_stroke_close://点击 向下
                mType = 1;
                view_stroke_up.setVisibility(View.VISIBLE);
                view_stroke_close.setVisibility(View.GONE);
                break;
            case R.id.over_book:
                // The checks run in a fixed order: double tap, agreement, pick-up method
                // placeholder, time placeholder. Passing them means getDataTime has already filled
                // year and hour.
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                if (mType == 2) {
                    ToastUtils.showToast(OverbookingActivity.this, "请勾选协议", 2000);
                    return;
                }
                if (pick_up_way.getText().toString().equals("取货方式")) {
                    ToastUtils.showToast(OverbookingActivity.this, "请选择取货方式", 2000);
                    return;
                }
                if (time_txt.getText().toString().equals("请选择")) {
                    ToastUtils.showToast(OverbookingActivity.this, "请选择时间", 2000);
                    return;
                }
                getOrder();
                break;
            case R.id.select_pick_up:
                if (Constant.isFastDoubleClick(1000)) {
                    return;
                }
                showPickUpWay();
                break;
            // Switches to invoicing and requotes; up below does the reverse with orderType 2. Only
            // the button for the other mode is visible.
            case R.id.down:
                thMoney = getDouble(th_money);
                up.setVisibility(View.VISIBLE);
                down.setVisibility(View.GONE);
                orderType = 1;
                isChangeCoupon = true;
                getFreightList();
                ticket.setText("开票");
                break;
            case R.id.up:
                //不开票
                up.setVisibility(View.GONE);
                down.setVisibility(View.VISIBLE);
                orderType = 2;
                isChangeCoupon = true;
                getFreightList();
                ticket.setText("不开票");
                break;
            case R.id.look_xy:
                Intent intent = new Intent();
                intent.putExtra("title", "电子运单服务条款");
                intent.putExtra("contract", 1);
                intent.setClass(OverbookingActivity.this, MineWebActivity.class);
                startActivity(intent);
                break;
            case R.id.look_detail:
                // The breakdown is built from the quote, so it is refused until one has arrived.
                if (zeroOrderFreightListEntity == null){
                    ToastUtils.showToast(this,"获取费用信息失败，请重试",2000);
                    return;
                }
                getDetailMoney();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the create-order request. askTakeCargoDate is the yyyy-MM-dd string and
     * askTakeCargoTime the two-digit hour, both from getDataTime. Ticket fields are copied
     * together with the fees that the quote stored on each ticket.
     */
    private void getOrder() {
        JSONObject object = new JSONObject();
        object.put("serviceType", "2");
        object.put("askTakeCargoDate", year);
        object.put("askTakeCargoTime", hour);
        object.put("orderFrom", "1");
        object.put("pickUpId", zeroSendOrderEntity.getPickUpId());
        object.put("takeCargoMethod", zeroSendOrderEntity.getTakeCargoMethod());
        JSONArray array = new JSONArray();
        for (int i = 0; i < zeroSendOrderEntity.getEndAddressLists().size(); i++) {
            JSONObject object1 = new JSONObject();
            object1.put("fromCityCode", zeroSendOrderEntity.getFromCityId());
            object1.put("fromCity", zeroSendOrderEntity.getStartAddress());
            object1.put("fromContact", zeroSendOrderEntity.getFromContact());
            object1.put("fromContactPhone", zeroSendOrderEntity.getFromContactPhone());
            object1.put("fromAddress", zeroSendOrderEntity.getFromAddress());
            object1.put("toCityCode", zeroSendOrderEntity.getEndAddressLists().get(i).getToCityId());
            object1.put("toCity", zeroSendOrderEntity.getEndAddressLists().get(i).getEndAddress());
            object1.put("toAddress", zeroSendOrderEntity.getEndAddressLists().get(i).getToAddress());
            object1.put("toContact", zeroSendOrderEntity.getEndAddressLists().get(i).getToContact());
            object1.put("toContactPhone", zeroSendOrderEntity.getEndAddressLists().get(i).getToContactPhone());
            object1.put("cargoName", zeroSendOrderEntity.getEndAddressLists().get(i).getCargoName());
            object1.put("packageMethod", zeroSendOrderEntity.getEndAddressLists().get(i).getPackageMethod());
            object1.put("payMethod", zeroSendOrderEntity.getEndAddressLists().get(i).getPayMethod());
            object1.put("deliverCargoMethod", zeroSendOrderEntity.getEndAddressLists().get(i).getDeliverCargoMethod());
            object1.put("weight", zeroSendOrderEntity.getEndAddressLists().get(i).getWeight());
            object1.put("volume", zeroSendOrderEntity.getEndAddressLists().get(i).getVolume());
            object1.put("number", zeroSendOrderEntity.getEndAddressLists().get(i).getNumber());
            object1.put("customName", zeroSendOrderEntity.getEndAddressLists().get(i).getCustomerName());
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getRealIncrementMoney() > 0) {
                object1.put("claimWorth", zeroSendOrderEntity.getEndAddressLists().get(i).getRealIncrementMoney());
            }
            object1.put("takeCargoMethod", zeroSendOrderEntity.getTakeCargoMethod());
            object1.put("zeroLoadUnionOrderNumber", zeroSendOrderEntity.getEndAddressLists().get(i).getInOrderNumber());
            if (history_pick_up != null && history_pick_up.size() > i && history_pick_up.get(i) != null){
                object1.put("pickUpCenterCode", history_pick_up.get(i).getPickUpCenterCode());
            }
            // With a receipt requested, the full receipt contact details are sent; otherwise only
            // the type is sent, with a count of "0".
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptNeed() == 1) {//回单
                object1.put("receiptType", zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptTypeStatus());
                object1.put("receiptTotal", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptTotal()));
                object1.put("receiptAddress", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptAddress()));
                object1.put("receiptContactName", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptContactName()));
                object1.put("receiptContactPhone", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptContactPhone()));
            } else {
                object1.put("receiptType", zeroSendOrderEntity.getEndAddressLists().get(i).getReceiptTypeStatus());
                object1.put("receiptTotal", "0");
            }
            if (orderType == 3){
                object1.put("orderType", zeroSendOrderEntity.getEndAddressLists().get(i).getOrderType());//订单类型：1代表开票。2代表不开票
            }else {
                object1.put("orderType", orderType);//订单类型：1代表开票。2代表不开票
            }
            // proxyFee follows the ticket's own orderType, so it is sent for arrival-pay tickets
            // whatever the screen's orderType is.
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getOrderType() == 3){//是否到付
                object1.put("proxyFee", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getAgencyFee()));
            }
            if (!StringUtils.isEmpty(zeroSendOrderEntity.getEndAddressLists().get(i).getRemark())){
                object1.put("remark", zeroSendOrderEntity.getEndAddressLists().get(i).getRemark());
            }
            JSONArray valueAddedRequestList = new JSONArray();
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect() != null) {
                for (int j = 0; j < zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().size(); j++) {
                    JSONObject valueAddedRequest = new JSONObject();
                    valueAddedRequest.put("serviceCode", zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getServiceCode());
                    valueAddedRequest.put("serviceName", zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getServiceName());
                    valueAddedRequest.put("freightType", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getFreightType()));
                    valueAddedRequest.put("selectTagNameList", zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getTagNameList());//选项值
                    valueAddedRequest.put("openIs", "1");
                    if (zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getPrice() > 0){
                        valueAddedRequest.put("serviceQuote", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getListSelect().get(j).getPrice()));
                    }
                    valueAddedRequestList.add(valueAddedRequest);
                }
                object1.put("valueAddedRequestList", valueAddedRequestList);
            }
            // The couponInfo object is attached only when the ticket has a coupon code.
            JSONObject couponInfoZero = new JSONObject();
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo() != null && !StringUtils.isEmpty(zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getCouponCode())){
                couponInfoZero.put("deductionAmount", zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getDeductionAmount());
                couponInfoZero.put("priceDesc", zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getPriceDesc());
                couponInfoZero.put("useDesc", zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getUseDesc());
                couponInfoZero.put("couponCode", zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getCouponCode());
                object1.put("couponInfo", couponInfoZero);
            }
            // Tickets without a coupon code send useACoupon "2".
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo() != null && !StringUtils.isEmpty(zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getCouponCode())){
                object1.put("useACoupon", String.valueOf(zeroSendOrderEntity.getEndAddressLists().get(i).getCouponInfo().getUseACoupon()));
            }else {
                object1.put("useACoupon", "2");//使用优惠券 1买家使用优惠券；2卖家使用优惠券
            }
            object1.put("notifyConsignee", zeroSendOrderEntity.getEndAddressLists().get(i).getNotifyConsignee());//是否通知收件人
            // Inserting at index i, which equals the array's current size, appends, so the entries
            // keep ticket order.
            array.add(i, object1);
        }
        object.put("orderZeroLoadDetails", array);
        mPresenter.getOverBookingOrder(object.toJSONString());
    }
    /**
     * Empty until getDataTime runs; the time placeholder check in onClick keeps an order from
     * going out before that.
     */
    private String year = "", hour = "";
    /**
     * Opens the time picker after the pick-up sheet is confirmed. Picking a time commits the
     * method, and cancelling returns to the sheet.
     */
    private void getTime() {
        // 控制时间范围(如果不设置范围，则使用默认时间1900-2100年，此段代码可注释)
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // This local shadows the field of the same name and is a fresh "now plus one hour", which
        // onTimeSelect compares against.
        selectedDate.set(Calendar.HOUR_OF_DAY, selectedDate.get(Calendar.HOUR_OF_DAY) + 1);
        Calendar startDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar endDate = Calendar.getInstance();
        String title = "请选择发车时间";
        // The title follows the method already committed in the entity, not the pending
        // takeCargoMethod.
        if (zeroSendOrderEntity.getTakeCargoMethod() == 1) {
            title = "请选择上门时间";
        }
        // The earliest selectable slot is the start of the hour one hour from now.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE), selectedDate.get(Calendar.HOUR_OF_DAY), 0);
        // Month index 12 is past December, so the lenient Calendar turns this into January 31 of
        // the following year at 23:59.
        endDate.set(selectedDate.get(Calendar.YEAR), 12, 31, 23, 59);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar selectDate = Calendar.getInstance();
                // Minutes and seconds are forced to 59, so an hour is accepted when its end is at
                // or after now plus one hour. Example: at 14:20 the limit is 15:20, so 15 passes
                // as 15:59:59 and 14 is rejected.
                date.setMinutes(59);
                date.setSeconds(59);
                if (date.getTime() < selectedDate.getTime().getTime()) {
                    ToastUtils.showToast(OverbookingActivity.this, "不能低于当前时间", 2000);
                    return;
                }
                selectDate.setTime(date);
                getDataTime(selectDate);
                // The time is shown first; then the method is committed and a requote starts.
                saveSelectPickUpWay();
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickUpCenterWay is still 2 here, so the reopened sheet keeps the pending choice.
                showPickUpWay();
            }
        }).setType(new boolean[]{false, true, true, true, false, false})
                .setTitleText(title)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .build();
        pvTime.show();
    }

    private int mHour;
    private int mMinute;
    private int mYear = 1960, mMonth = 6, mDay = 16;
    /**
     * Writes the display text and the year and hour strings that getOrder sends. Example: month 3,
     * day 5, hour 9 give "3月05日 09:00前", a date ending "-03-05" and hour "09". The displayed month
     * has no leading zero, while the date string pads it.
     */
    private void getDataTime(Calendar date) {
        mMonth = date.get(Calendar.MONTH) + 1;
        mDay = date.get(Calendar.DAY_OF_MONTH);
        mYear = date.get(Calendar.YEAR);
        mHour = date.get(Calendar.HOUR_OF_DAY);
        String timeRead = "";
        if (mMonth < 10) {
            if (mDay < 10) {
                timeRead = mMonth + "月0" + mDay + "日";
                year = mYear + "-0" + mMonth + "-0" + mDay;
            } else {
                timeRead = mMonth + "月" + mDay + "日";
                year = mYear + "-0" + mMonth + "-" + mDay;
            }
        } else {
            if (mDay < 10) {
                timeRead = mMonth + "月0" + mDay + "日";
                year = mYear + "-" + mMonth + "-0" + mDay;
            } else {
                timeRead = mMonth + "月" + mDay + "日";
                year = mYear + "-" + mMonth + "-" + mDay;
            }
        }
        // The hour is padded to two digits in both the text and the request value.
        if (mHour < 10) {
            timeRead += " 0" + mHour + ":00前";
            hour = "0" + mHour;
        } else {
            timeRead += " " + mHour + ":00前";
            hour = String.valueOf(mHour);
        }


        time_txt.setText(timeRead);

    }

    /*
     *下单成功
     */
    @Override
    public void getOverBookingOrder(ZeroOrderCreateEntivity zeroOrderCreateEntivity) {
        // A null result gets a toast and nothing is saved.
        if (zeroOrderCreateEntivity == null) {
            ToastUtils.showToast(OverbookingActivity.this, "获取订单数据失败", 2000);
            return;
        }
        // A preference object is created when none was saved, so the choices below persist for
        // initializeUI next time.
        if (zeroOrderTypeEntity == null) {
            zeroOrderTypeEntity = new ZeroOrderTypeEntity();
        }
        zeroOrderTypeEntity.setOrderType(orderType);
        zeroOrderTypeEntity.setTakeCargoMethod(zeroSendOrderEntity.getTakeCargoMethod());
        SharedPreferencesUtils.saveBean2Sp(OverbookingActivity.this, zeroOrderTypeEntity, "zeroOrderTypeBean", "zeroOrder");
        String number = "";
        // Joins the order numbers with commas and no trailing comma. Example: three orders give
        // "A,B,C"; an empty list gives "".
        for (int i = 0; i < zeroOrderCreateEntivity.getOrderModelList().size(); i++) {
            if (i == zeroOrderCreateEntivity.getOrderModelList().size() - 1) {
                number += zeroOrderCreateEntivity.getOrderModelList().get(i).getZeroLoadOrderNumber();
            } else {
                number += zeroOrderCreateEntivity.getOrderModelList().get(i).getZeroLoadOrderNumber() + ",";
            }

        }
        // Routes by the order type returned with the result: 3 opens payment in mode 3 without the
        // zero-order flag; anything else sets the flag and uses mode 1.
        if (zeroOrderCreateEntivity.getOrderType() == 3) {
            PayMoneyCompanyActivity.start(OverbookingActivity.this, number, zeroOrderCreateEntivity, 3);
            return;
        } else {
            zeroOrderCreateEntivity.setZeroOrder(true);
            PayMoneyCompanyActivity.start(OverbookingActivity.this, number, zeroOrderCreateEntivity, 1);
        }

    }

    /*
    * 获取运费
    */
    @Override
    public void getOrderList(ZeroOrderFreightListEntity zeroOrderFreightListEntity) {
        // Stores the quote for the detail dialog and the coupon click, then rebuilds
        // history_pick_up from empty.
        this.zeroOrderFreightListEntity = zeroOrderFreightListEntity;
        history_pick_up.clear();
        // Response entries are read by ticket index, so the response list needs at least as many
        // entries as there are tickets.
        for (int i = 0; i < zeroSendOrderEntity.getEndAddressLists().size(); i++) {
            if (zeroOrderFreightListEntity.getList().get(i).getCarrierOrganModel() != null){
                zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCode(zeroOrderFreightListEntity.getList().get(i).getCarrierOrganModel().getOrganCode());
                zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCityCode(zeroOrderFreightListEntity.getList().get(i).getCarrierOrganModel().getOrganCityCode());
                zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCityAddress(zeroOrderFreightListEntity.getList().get(i).getCarrierOrganModel().getOrganCityAddress());
                zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCity(zeroOrderFreightListEntity.getList().get(i).getCarrierOrganModel().getOrganCity());
            }
            zeroSendOrderEntity.getEndAddressLists().get(i).setServiceMoney(zeroOrderFreightListEntity.getList().get(i).getServiceMoney());
            zeroSendOrderEntity.getEndAddressLists().get(i).setTakeCargoServiceFreight(zeroOrderFreightListEntity.getList().get(i).getTakeCargoServiceFreight());
            zeroSendOrderEntity.getEndAddressLists().get(i).setTakeCargoMethod(zeroSendOrderEntity.getTakeCargoMethod());
            // Without invoicing, the service share is taken off each ticket. Example: a total of
            // 110 with serviceMoney 10 stores 100; the pick-up fee loses its own service share the
            // same way.
            if (orderType == 2){
                zeroSendOrderEntity.getEndAddressLists().get(i).setFreightTotal(getDouble(zeroOrderFreightListEntity.getList().get(i).getFreightTotal() - zeroOrderFreightListEntity.getList().get(i).getServiceMoney()));
                zeroSendOrderEntity.getEndAddressLists().get(i).setTakeCargoFreight(getDouble(zeroOrderFreightListEntity.getList().get(i).getTakeCargoFreight() - zeroOrderFreightListEntity.getList().get(i).getTakeCargoServiceFreight()));
            }else {
                //订单总费用
                zeroSendOrderEntity.getEndAddressLists().get(i).setFreightTotal(getDouble(zeroOrderFreightListEntity.getList().get(i).getFreightTotal()));
                //发提货费
                zeroSendOrderEntity.getEndAddressLists().get(i).setTakeCargoFreight(getDouble(zeroOrderFreightListEntity.getList().get(i).getTakeCargoFreight()));
            }
            // The default is applied only while arriveMoney is zero and orderType is 3, so an
            // amount typed in updateArriveMoney survives requotes.
            if (zeroSendOrderEntity.getEndAddressLists().get(i).getArriveMoney() == 0){
                if (orderType == 3){ //默认到付金额
                    zeroSendOrderEntity.getEndAddressLists().get(i).setArriveMoney(zeroSendOrderEntity.getEndAddressLists().get(i).getFreightTotal());
                }
            }
            // A ticket's coupon is replaced only when the response carries one; otherwise the
            // local choice stays.
            if (zeroOrderFreightListEntity.getList().get(i).getCouponInfo() != null){
                zeroSendOrderEntity.getEndAddressLists().get(i).setCouponInfo(zeroOrderFreightListEntity.getList().get(i).getCouponInfo());
            }
            zeroSendOrderEntity.getEndAddressLists().get(i).setDiscountTakeCargoFreight(zeroOrderFreightListEntity.getList().get(i).getDiscountTakeCargoFreight());
            zeroSendOrderEntity.getEndAddressLists().get(i).setDiscountTakeCargoServiceFreight(zeroOrderFreightListEntity.getList().get(i).getDiscountTakeCargoServiceFreight());
            zeroSendOrderEntity.getEndAddressLists().get(i).setPickUpCenterList(zeroOrderFreightListEntity.getList().get(i).getPickUpCenterList());
            //设置自提中心数据
            if (zeroOrderFreightListEntity.getList().get(i).getPickUpCenterList() != null && zeroOrderFreightListEntity.getList().get(i).getPickUpCenterList().size() > 0){
                if (!StringUtils.isEmpty(pickUpCenterCode)){
                    for (int j = 0 ; j < zeroOrderFreightListEntity.getList().get(i).getPickUpCenterList().size();j++){
                        if ( zeroOrderFreightListEntity.getList().get(i).getPickUpCenterList().get(j).getPickUpCenterCode().equals(pickUpCenterCode)){
                            zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCity("");
                            zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCityAddress(zeroOrderFreightListEntity.getList().get(i).getPickUpCenterList().get(j).getSelfSendAddress());
                            history_pick_up.add(zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(j));
                            break;
                        }
                    }
                }else {
                    zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCity("");
                    zeroSendOrderEntity.getEndAddressLists().get(i).setOrganCityAddress(zeroOrderFreightListEntity.getList().get(i).getPickUpCenterList().get(0).getSelfSendAddress());
                    history_pick_up.add(zeroSendOrderEntity.getEndAddressLists().get(i).getPickUpCenterList().get(0));
                }
            }
            // Pads with null so that after each pass the list holds exactly i + 1 entries, keeping
            // entry i aligned with ticket i.
            if (history_pick_up.size() <= i) {
                history_pick_up.add(null);
            }
        }
        overBookingAdapter.setData(zeroSendOrderEntity.getEndAddressLists());
        //显示优惠信息
        if (zeroOrderFreightListEntity.getDiscountTakeCargoFreight() > 0) {
            sumYhMoney = zeroOrderFreightListEntity.getDiscountTakeCargoFreight();
        }
        // Totals are recomputed only after every ticket has its new fees.
        getCalculateFreight();
    }

    @Override
    public void complete(int type) {

    }

    @Override
    public void serviceTypeCall(String serviceType) {
        // Stored for the next sheet open; an already open sheet is not updated and
        // initShowPickUpWay is not run again.
        this.serviceType = serviceType;
    }

    @Override
    public void showError(int errorCode, Throwable e) {

    }
}
