/*
 * Binds the views of the activity_platform_find_car layout to typed, final fields, so callers
 * reach each view without repeating id lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each child view by its id in a fixed sequence. Only when all of them are
 * found does it hand them to the private constructor, which stores them once. A single absent view
 * makes bind throw instead of returning a partly filled object, so every public field of a
 * returned instance refers to a real view.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.DefTextView;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.SwitchWithText;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

/**
 * Holds a reference to each view listed below. Instances come only from bind because the
 * constructor is private, and every field is final, so the references stay fixed for the life of
 * the object.
 */
public final class ActivityPlatformFindCarBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot. bind casts the root to
   * LinearLayout, so the layout's top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing of its own and refers to other views by id, so changing
   * its visibility changes theirs. The same holds for groupShuttlePrice, priceGroup and
   * specialGroup.
   */
  @NonNull
  public final Group agentGroup;

  @NonNull
  public final SmartButton btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This is a LinearLayout container, not a ConstraintLayout Group, so its visibility hides its
   * own children through normal layout rules. The same is true of qiangGroup.
   */
  @NonNull
  public final LinearLayout couponGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group groupShuttlePrice;

  /**
   * A Guideline is an invisible ConstraintLayout anchor that other views are constrained to, so
   * changing its position through its layout params moves those views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAgentCall;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSpecialPhone;

  @NonNull
  public final LinearLayout layoutXieTime;

  @NonNull
  public final LinearLayout layoutZhuangTime;

  @NonNull
  public final ShapeLinearLayout linearDeposit;

  @NonNull
  public final ShapeLinearLayout linearInsurance;

  @NonNull
  public final ConstraintLayout llCarInfo;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final LinearLayout qiangGroup;

  /**
   * Typed as CheckBox, so rbAgent and rbDriver each keep their own checked state, and nothing in
   * this class makes them exclusive of each other.
   */
  @NonNull
  public final CheckBox rbAgent;

  @NonNull
  public final CheckBox rbDriver;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group specialGroup;

  @NonNull
  public final SwitchWithText swDeposit;

  @NonNull
  public final SwitchWithText swHuidan;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  /**
   * This is the androidx Toolbar, not the platform one. The layout must declare this class, or
   * bind fails with ClassCastException when it looks up this view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentTag;

  @NonNull
  public final TextView tvBottomTag;

  @NonNull
  public final TextView tvCarinfo;

  @NonNull
  public final TextView tvChangeAgent;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvDayTag;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDepositMoney;

  @NonNull
  public final TextView tvDiaodu;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverMoney;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvOtherMoney;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final DefTextView tvPrace;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShuttle;

  @NonNull
  public final TextView tvSpecialTag;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvThings;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTuijian;

  @NonNull
  public final TextView tvXieTime;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvZhuangTime;

  /**
   * Plain View fields accept any view class in the layout, so their lookups fail only when the id
   * is absent, never because of a type mismatch.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewAgent;

  /**
   * Called only from bind, with views already checked for null. The parameter order must match the
   * argument order at that call, because many neighbouring parameters share a type and a swap
   * would still compile but bind the wrong view.
   */
  private ActivityPlatformFindCarBinding(@NonNull LinearLayout rootView, @NonNull Group agentGroup,
      @NonNull SmartButton btnSubmit, @NonNull CheckBox checkbox,
      @NonNull LinearLayout couponGroup, @NonNull FrameLayout frameLayout,
      @NonNull Group groupShuttlePrice, @NonNull Guideline guideline,
      @NonNull ImageView imageView3, @NonNull ImageView ivAgentCall, @NonNull ImageView ivHead,
      @NonNull ImageView ivSpecialPhone, @NonNull LinearLayout layoutXieTime,
      @NonNull LinearLayout layoutZhuangTime, @NonNull ShapeLinearLayout linearDeposit,
      @NonNull ShapeLinearLayout linearInsurance, @NonNull ConstraintLayout llCarInfo,
      @NonNull Group priceGroup, @NonNull LinearLayout qiangGroup, @NonNull CheckBox rbAgent,
      @NonNull CheckBox rbDriver, @NonNull RecyclerView recyclerView,
      @NonNull Group specialGroup, @NonNull SwitchWithText swDeposit,
      @NonNull SwitchWithText swHuidan, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView tvAgentName, @NonNull TextView tvAgentTag, @NonNull TextView tvBottomTag,
      @NonNull TextView tvCarinfo, @NonNull TextView tvChangeAgent, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponTips, @NonNull TextView tvDayTag, @NonNull TextView tvDays,
      @NonNull TextView tvDepositMoney, @NonNull TextView tvDiaodu, @NonNull TextView tvDistance,
      @NonNull TextView tvDriverMoney, @NonNull TextView tvInsurance,
      @NonNull TextView tvOtherMoney, @NonNull TextView tvPayInfo, @NonNull DefTextView tvPrace,
      @NonNull TextView tvRemark, @NonNull TextView tvShuttle, @NonNull TextView tvSpecialTag,
      @NonNull TextView tvTax, @NonNull TextView tvThings, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTuijian, @NonNull TextView tvXieTime, @NonNull TextView tvXieyi,
      @NonNull TextView tvZhuangTime, @NonNull View view, @NonNull View view2,
      @NonNull View view7, @NonNull View view8, @NonNull View viewAgent) {
    // These are straight assignments with no checks of their own, so the @NonNull promise on each
    // field rests entirely on the null tests in bind.
    this.rootView = rootView;
    this.agentGroup = agentGroup;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.couponGroup = couponGroup;
    this.frameLayout = frameLayout;
    this.groupShuttlePrice = groupShuttlePrice;
    this.guideline = guideline;
    this.imageView3 = imageView3;
    this.ivAgentCall = ivAgentCall;
    this.ivHead = ivHead;
    this.ivSpecialPhone = ivSpecialPhone;
    this.layoutXieTime = layoutXieTime;
    this.layoutZhuangTime = layoutZhuangTime;
    this.linearDeposit = linearDeposit;
    this.linearInsurance = linearInsurance;
    this.llCarInfo = llCarInfo;
    this.priceGroup = priceGroup;
    this.qiangGroup = qiangGroup;
    this.rbAgent = rbAgent;
    this.rbDriver = rbDriver;
    this.recyclerView = recyclerView;
    this.specialGroup = specialGroup;
    this.swDeposit = swDeposit;
    this.swHuidan = swHuidan;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvAgentName = tvAgentName;
    this.tvAgentTag = tvAgentTag;
    this.tvBottomTag = tvBottomTag;
    this.tvCarinfo = tvCarinfo;
    this.tvChangeAgent = tvChangeAgent;
    this.tvCoupon = tvCoupon;
    this.tvCouponTips = tvCouponTips;
    this.tvDayTag = tvDayTag;
    this.tvDays = tvDays;
    this.tvDepositMoney = tvDepositMoney;
    this.tvDiaodu = tvDiaodu;
    this.tvDistance = tvDistance;
    this.tvDriverMoney = tvDriverMoney;
    this.tvInsurance = tvInsurance;
    this.tvOtherMoney = tvOtherMoney;
    this.tvPayInfo = tvPayInfo;
    this.tvPrace = tvPrace;
    this.tvRemark = tvRemark;
    this.tvShuttle = tvShuttle;
    this.tvSpecialTag = tvSpecialTag;
    this.tvTax = tvTax;
    this.tvThings = tvThings;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTuijian = tvTuijian;
    this.tvXieTime = tvXieTime;
    this.tvXieyi = tvXieyi;
    this.tvZhuangTime = tvZhuangTime;
    this.view = view;
    this.view2 = view2;
    this.view7 = view7;
    this.view8 = view8;
    this.viewAgent = viewAgent;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformFindCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The inflater then has no parent to build layout params
    // from, so the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPlatformFindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching. The inflater still uses
    // parent to create the root's layout params, and the actual add happens below, after inflation
    // and before bind.
    View root = inflater.inflate(R.layout.activity_platform_find_car, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind, so if bind throws,
      // the view is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns the filled binding, or throws
   * NullPointerException naming the first absent id. rootView itself must be the layout's
   * LinearLayout root.
   */
  @NonNull
  public static ActivityPlatformFindCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each break jumps past the return to the code after this labeled block, so reaching that code
    // means a lookup failed. id is assigned before each lookup, so at a break it still holds the
    // failing id. For example, if agent_group is found but btn_submit is not, the break leaves id
    // equal to R.id.btn_submit and the message names it.
    missingId: {
      id = R.id.agent_group;
      // findChildViewById searches beneath rootView's children, not rootView itself. If rootView
      // is not a ViewGroup it returns null, so this first check fails and agent_group is reported.
      // The generic result is cast to the local's type, so a view of the wrong class throws
      // ClassCastException here instead of reaching the break.
      Group agentGroup = ViewBindings.findChildViewById(rootView, id);
      if (agentGroup == null) {
        break missingId;
      }

      // Lookups follow the field names in alphabetical order. Only the first absent view is
      // reported, so restoring it can expose the next absent one on the following run.
      id = R.id.btn_submit;
      SmartButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.coupon_group;
      LinearLayout couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.group_shuttle_price;
      Group groupShuttlePrice = ViewBindings.findChildViewById(rootView, id);
      if (groupShuttlePrice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_agent_call;
      ImageView ivAgentCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_special_phone;
      ImageView ivSpecialPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialPhone == null) {
        break missingId;
      }

      id = R.id.layout_xie_time;
      LinearLayout layoutXieTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutXieTime == null) {
        break missingId;
      }

      id = R.id.layout_zhuang_time;
      LinearLayout layoutZhuangTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutZhuangTime == null) {
        break missingId;
      }

      id = R.id.linear_deposit;
      ShapeLinearLayout linearDeposit = ViewBindings.findChildViewById(rootView, id);
      if (linearDeposit == null) {
        break missingId;
      }

      id = R.id.linear_insurance;
      ShapeLinearLayout linearInsurance = ViewBindings.findChildViewById(rootView, id);
      if (linearInsurance == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      ConstraintLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.price_group;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.qiang_group;
      LinearLayout qiangGroup = ViewBindings.findChildViewById(rootView, id);
      if (qiangGroup == null) {
        break missingId;
      }

      id = R.id.rb_agent;
      CheckBox rbAgent = ViewBindings.findChildViewById(rootView, id);
      if (rbAgent == null) {
        break missingId;
      }

      id = R.id.rb_driver;
      CheckBox rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.special_group;
      Group specialGroup = ViewBindings.findChildViewById(rootView, id);
      if (specialGroup == null) {
        break missingId;
      }

      id = R.id.sw_deposit;
      SwitchWithText swDeposit = ViewBindings.findChildViewById(rootView, id);
      if (swDeposit == null) {
        break missingId;
      }

      id = R.id.sw_huidan;
      SwitchWithText swHuidan = ViewBindings.findChildViewById(rootView, id);
      if (swHuidan == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_tag;
      TextView tvAgentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentTag == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tag;
      TextView tvBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTag == null) {
        break missingId;
      }

      id = R.id.tv_carinfo;
      TextView tvCarinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarinfo == null) {
        break missingId;
      }

      id = R.id.tv_change_agent;
      TextView tvChangeAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAgent == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_day_tag;
      TextView tvDayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTag == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_deposit_money;
      TextView tvDepositMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMoney == null) {
        break missingId;
      }

      id = R.id.tv_diaodu;
      TextView tvDiaodu = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaodu == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_driver_money;
      TextView tvDriverMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMoney == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_other_money;
      TextView tvOtherMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      // DefTextView is a project view class. A view of another class carrying this id, such as a
      // plain TextView, would throw ClassCastException at this assignment.
      id = R.id.tv_prace;
      DefTextView tvPrace = ViewBindings.findChildViewById(rootView, id);
      if (tvPrace == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shuttle;
      TextView tvShuttle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuttle == null) {
        break missingId;
      }

      id = R.id.tv_special_tag;
      TextView tvSpecialTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTag == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_things;
      TextView tvThings = ViewBindings.findChildViewById(rootView, id);
      if (tvThings == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tuijian;
      TextView tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      id = R.id.tv_xie_time;
      TextView tvXieTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXieTime == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_zhuang_time;
      TextView tvZhuangTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuangTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all required views are present and
      // non-null.
      id = R.id.view_agent;
      View viewAgent = ViewBindings.findChildViewById(rootView, id);
      if (viewAgent == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout. Any other root type throws
      // ClassCastException here, even though every lookup above has passed. The arguments follow
      // the constructor's parameter order.
      return new ActivityPlatformFindCarBinding((LinearLayout) rootView, agentGroup, btnSubmit,
          checkbox, couponGroup, frameLayout, groupShuttlePrice, guideline, imageView3, ivAgentCall,
          ivHead, ivSpecialPhone, layoutXieTime, layoutZhuangTime, linearDeposit, linearInsurance,
          llCarInfo, priceGroup, qiangGroup, rbAgent, rbDriver, recyclerView, specialGroup,
          swDeposit, swHuidan, textView, textView10, textView12, textView17, textView18, textView19,
          textView2, toolbar, tvAgentName, tvAgentTag, tvBottomTag, tvCarinfo, tvChangeAgent,
          tvCoupon, tvCouponTips, tvDayTag, tvDays, tvDepositMoney, tvDiaodu, tvDistance,
          tvDriverMoney, tvInsurance, tvOtherMoney, tvPayInfo, tvPrace, tvRemark, tvShuttle,
          tvSpecialTag, tvTax, tvThings, tvTotalPrice, tvTuijian, tvXieTime, tvXieyi, tvZhuangTime,
          view, view2, view7, view8, viewAgent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message is readable, for example ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers who want to recover must catch that type. A
    // binding is never returned half filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
