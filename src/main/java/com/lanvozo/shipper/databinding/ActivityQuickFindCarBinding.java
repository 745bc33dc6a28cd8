/*
 * Binds the activity_quick_find_car layout into an object holding its LinearLayout root and
 * thirty-four typed child views as plain fields. Either inflate path builds the view tree and
 * passes it to bind, and bind may also be called directly on a tree inflated elsewhere. bind looks
 * up each id in a fixed order and constructs the object only after every lookup succeeds, so each
 * public field of a returned binding is non-null. The first lookup that fails stops the work and
 * raises a NullPointerException carrying that view's resource name.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

/**
 * Immutable once built: the constructor is the only writer of its final fields and can be reached
 * only from bind.
 */
public final class ActivityQuickFindCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * agentList, recyclerView and specialContent are all RecyclerViews, so they are told apart only
   * by their ids agent_list, recycler_view and special_content; the type check in bind cannot
   * catch those ids being swapped in the layout.
   */
  @NonNull
  public final RecyclerView agentList;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivNoAgent;

  @NonNull
  public final ImageView ivQuickFindCar;

  @NonNull
  public final ImageView ivRealnameInfo;

  @NonNull
  public final LinearLayout llAgent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llZc;

  @NonNull
  public final LinearLayout llytCartInfo;

  @NonNull
  public final SmartButton nextStep;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlSpecialTrain;

  @NonNull
  public final ShapeLinearLayout sllBg;

  @NonNull
  public final RecyclerView specialContent;

  /**
   * Typed as the androidx.appcompat Toolbar, so a layout that puts the platform
   * android.widget.Toolbar under this id fails in bind with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgentDescription;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final TextView tvCarinfo;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverDescription;

  @NonNull
  public final TextView tvFeatherSpecialCar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPreferredBroker;

  @NonNull
  public final TextView tvPreferredDriver;

  @NonNull
  public final TextView tvSpecialVehicleDescription;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWholeInfo;

  @NonNull
  public final TextView tvZcNodata;

  @NonNull
  public final TextView tvZcTips;

  /**
   * Only stores references; all checks have already happened in bind, which passes the views in
   * the same order as the fields are declared.
   */
  private ActivityQuickFindCarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView agentList, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivNoAgent,
      @NonNull ImageView ivQuickFindCar, @NonNull ImageView ivRealnameInfo,
      @NonNull LinearLayout llAgent, @NonNull LinearLayout llContent, @NonNull LinearLayout llZc,
      @NonNull LinearLayout llytCartInfo, @NonNull SmartButton nextStep,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rlSpecialTrain,
      @NonNull ShapeLinearLayout sllBg, @NonNull RecyclerView specialContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvAgentDescription, @NonNull TextView tvAssign,
      @NonNull TextView tvCarinfo, @NonNull TextView tvCoupon, @NonNull TextView tvDistance,
      @NonNull TextView tvDriverDescription, @NonNull TextView tvFeatherSpecialCar,
      @NonNull TextView tvMoney, @NonNull TextView tvNoData, @NonNull TextView tvPhone,
      @NonNull TextView tvPreferredBroker, @NonNull TextView tvPreferredDriver,
      @NonNull TextView tvSpecialVehicleDescription, @NonNull TextView tvTips,
      @NonNull TextView tvUnit, @NonNull TextView tvWholeInfo, @NonNull TextView tvZcNodata,
      @NonNull TextView tvZcTips) {
    this.rootView = rootView;
    this.agentList = agentList;
    this.clTop = clTop;
    this.frameLayout = frameLayout;
    this.ivNoAgent = ivNoAgent;
    this.ivQuickFindCar = ivQuickFindCar;
    this.ivRealnameInfo = ivRealnameInfo;
    this.llAgent = llAgent;
    this.llContent = llContent;
    this.llZc = llZc;
    this.llytCartInfo = llytCartInfo;
    this.nextStep = nextStep;
    this.recyclerView = recyclerView;
    this.rlSpecialTrain = rlSpecialTrain;
    this.sllBg = sllBg;
    this.specialContent = specialContent;
    this.toolbar = toolbar;
    this.tvAgentDescription = tvAgentDescription;
    this.tvAssign = tvAssign;
    this.tvCarinfo = tvCarinfo;
    this.tvCoupon = tvCoupon;
    this.tvDistance = tvDistance;
    this.tvDriverDescription = tvDriverDescription;
    this.tvFeatherSpecialCar = tvFeatherSpecialCar;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
    this.tvPhone = tvPhone;
    this.tvPreferredBroker = tvPreferredBroker;
    this.tvPreferredDriver = tvPreferredDriver;
    this.tvSpecialVehicleDescription = tvSpecialVehicleDescription;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
    this.tvWholeInfo = tvWholeInfo;
    this.tvZcNodata = tvZcNodata;
    this.tvZcTips = tvZcTips;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityQuickFindCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickFindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without attaching. Attachment is done by hand below, so inflate returns the new root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_quick_find_car, parent, false);
    // Relies on parent being non-null whenever attachToParent is true. The root is attached before
    // bind runs, so a missing view still throws after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any of the thirty-four ids is absent, and ClassCastException
   * when a found view or the root has a different class than its field.
   */
  @NonNull
  public static ActivityQuickFindCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. Example: if tv_money and tv_phone are
    // both missing, the twenty-three lookups before tv_money succeed, tv_money fails and is named
    // in the message, and tv_phone is never searched.
    missingId: {
      id = R.id.agent_list;
      RecyclerView agentList = ViewBindings.findChildViewById(rootView, id);
      if (agentList == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_no_agent;
      ImageView ivNoAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAgent == null) {
        break missingId;
      }

      id = R.id.iv_quick_find_car;
      ImageView ivQuickFindCar = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickFindCar == null) {
        break missingId;
      }

      id = R.id.iv_realname_info;
      ImageView ivRealnameInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRealnameInfo == null) {
        break missingId;
      }

      id = R.id.ll_agent;
      LinearLayout llAgent = ViewBindings.findChildViewById(rootView, id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_zc;
      LinearLayout llZc = ViewBindings.findChildViewById(rootView, id);
      if (llZc == null) {
        break missingId;
      }

      id = R.id.llyt_cart_info;
      LinearLayout llytCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (llytCartInfo == null) {
        break missingId;
      }

      id = R.id.next_step;
      SmartButton nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_special_train;
      FrameLayout rlSpecialTrain = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecialTrain == null) {
        break missingId;
      }

      id = R.id.sll_bg;
      // The variable's declared type decides the class the found view is cast to, so this lookup
      // succeeds only if the view under sll_bg is a ShapeLinearLayout or a subclass of it.
      ShapeLinearLayout sllBg = ViewBindings.findChildViewById(rootView, id);
      if (sllBg == null) {
        break missingId;
      }

      id = R.id.special_content;
      RecyclerView specialContent = ViewBindings.findChildViewById(rootView, id);
      if (specialContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agent_description;
      TextView tvAgentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentDescription == null) {
        break missingId;
      }

      id = R.id.tv_assign;
      TextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      id = R.id.tv_carinfo;
      TextView tvCarinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarinfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_driver_description;
      TextView tvDriverDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDescription == null) {
        break missingId;
      }

      id = R.id.tv_feather_special_car;
      TextView tvFeatherSpecialCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatherSpecialCar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_preferred_broker;
      TextView tvPreferredBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredBroker == null) {
        break missingId;
      }

      id = R.id.tv_preferred_driver;
      TextView tvPreferredDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredDriver == null) {
        break missingId;
      }

      id = R.id.tv_special_vehicle_description;
      TextView tvSpecialVehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialVehicleDescription == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_whole_info;
      TextView tvWholeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeInfo == null) {
        break missingId;
      }

      id = R.id.tv_zc_nodata;
      TextView tvZcNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvZcNodata == null) {
        break missingId;
      }

      id = R.id.tv_zc_tips;
      TextView tvZcTips = ViewBindings.findChildViewById(rootView, id);
      if (tvZcTips == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups returned views. The root cast comes last, so a
      // wrong root type is caught only after every child was found.
      return new ActivityQuickFindCarBinding((LinearLayout) rootView, agentList, clTop, frameLayout,
          ivNoAgent, ivQuickFindCar, ivRealnameInfo, llAgent, llContent, llZc, llytCartInfo,
          nextStep, recyclerView, rlSpecialTrain, sllBg, specialContent, toolbar,
          tvAgentDescription, tvAssign, tvCarinfo, tvCoupon, tvDistance, tvDriverDescription,
          tvFeatherSpecialCar, tvMoney, tvNoData, tvPhone, tvPreferredBroker, tvPreferredDriver,
          tvSpecialVehicleDescription, tvTips, tvUnit, tvWholeInfo, tvZcNodata, tvZcTips);
    }
    // id still holds the value of the failed lookup, so the message names exactly that view as a
    // full resource name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
