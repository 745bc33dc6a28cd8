/*
 * Binds the children of the layout view_order_detail_car_info to thirty-six typed fields: one
 * Barrier, five Groups, six LinearLayouts and twenty-four TextViews. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up every child by id in a fixed
 * order, stops at the first absent one and reports its resource name, and otherwise passes them
 * all to the private constructor. Because instances come only from bind, no field can be null, and
 * getRoot returns the same view bind received.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

public final class ViewOrderDetailCarInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A Barrier draws no content. Its position follows the views it references, so it is stored here
   * for layout work rather than for display.
   */
  @NonNull
  public final Barrier barrierThingsInfo;

  /**
   * Setting a Group's visibility applies it to every view the Group references. This one and the
   * other four Groups can therefore show or hide several views with one call.
   */
  @NonNull
  public final Group groupPackageWay;

  @NonNull
  public final Group groupRemark;

  @NonNull
  public final Group innerOrderGroup;

  /**
   * The six LinearLayout fields are only found and stored by this class. Like every other child,
   * each must exist or bind throws.
   */
  @NonNull
  public final LinearLayout linear64;

  @NonNull
  public final LinearLayout linear66;

  @NonNull
  public final LinearLayout linear67;

  @NonNull
  public final LinearLayout linear77;

  @NonNull
  public final LinearLayout linearFamiliarMsg;

  @NonNull
  public final LinearLayout linearOrder;

  @NonNull
  public final Group nameGroup;

  /**
   * Each numbered field holds the view whose id has the same name, from textView28 through
   * textView67.
   */
  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textViewWeight;

  @NonNull
  public final TextView tvBackResult;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInnerOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlyFamiliar;

  @NonNull
  public final TextView tvPackageWay;

  @NonNull
  public final TextView tvPackageWayData;

  @NonNull
  public final TextView tvPointDistance;

  @NonNull
  public final TextView tvQuzheng;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTag;

  @NonNull
  public final TextView tvThingsInfo;

  @NonNull
  public final TextView tvTransportRequirement;

  @NonNull
  public final TextView tvWeightInfo;

  @NonNull
  public final Group weightGroup;

  /**
   * Takes the root and all thirty-six children in the order bind found them. Being private and the
   * only constructor, it runs only after every lookup has succeeded.
   */
  private ViewOrderDetailCarInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Barrier barrierThingsInfo, @NonNull Group groupPackageWay,
      @NonNull Group groupRemark, @NonNull Group innerOrderGroup, @NonNull LinearLayout linear64,
      @NonNull LinearLayout linear66, @NonNull LinearLayout linear67, @NonNull LinearLayout linear77,
      @NonNull LinearLayout linearFamiliarMsg, @NonNull LinearLayout linearOrder,
      @NonNull Group nameGroup, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView42,
      @NonNull TextView textView65, @NonNull TextView textView66, @NonNull TextView textView67,
      @NonNull TextView textViewWeight, @NonNull TextView tvBackResult, @NonNull TextView tvCarInfo,
      @NonNull TextView tvEdit, @NonNull TextView tvInnerOrder, @NonNull TextView tvName,
      @NonNull TextView tvOnlyFamiliar, @NonNull TextView tvPackageWay,
      @NonNull TextView tvPackageWayData, @NonNull TextView tvPointDistance,
      @NonNull TextView tvQuzheng, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTag,
      @NonNull TextView tvThingsInfo, @NonNull TextView tvTransportRequirement,
      @NonNull TextView tvWeightInfo, @NonNull Group weightGroup) {
    this.rootView = rootView;
    this.barrierThingsInfo = barrierThingsInfo;
    this.groupPackageWay = groupPackageWay;
    this.groupRemark = groupRemark;
    this.innerOrderGroup = innerOrderGroup;
    this.linear64 = linear64;
    this.linear66 = linear66;
    this.linear67 = linear67;
    this.linear77 = linear77;
    this.linearFamiliarMsg = linearFamiliarMsg;
    this.linearOrder = linearOrder;
    this.nameGroup = nameGroup;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView42 = textView42;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textViewWeight = textViewWeight;
    this.tvBackResult = tvBackResult;
    this.tvCarInfo = tvCarInfo;
    this.tvEdit = tvEdit;
    this.tvInnerOrder = tvInnerOrder;
    this.tvName = tvName;
    this.tvOnlyFamiliar = tvOnlyFamiliar;
    this.tvPackageWay = tvPackageWay;
    this.tvPackageWayData = tvPackageWayData;
    this.tvPointDistance = tvPointDistance;
    this.tvQuzheng = tvQuzheng;
    this.tvRemark = tvRemark;
    this.tvRemarkTag = tvRemarkTag;
    this.tvThingsInfo = tvThingsInfo;
    this.tvTransportRequirement = tvTransportRequirement;
    this.tvWeightInfo = tvWeightInfo;
    this.weightGroup = weightGroup;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so inflate returns the layout's root rather
    // than parent. parent serves only to build matching layout params.
    View root = inflater.inflate(R.layout.view_order_detail_car_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so a missing child throws after the view is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailCarInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup below first stores its id, then searches the children of rootView. A null result
    // leaves this labeled block with that id still set, and the code after the block reports it.
    missingId: {
      id = R.id.barrier_things_info;
      // The cast fails with ClassCastException if this id belongs to a view that is not a Barrier.
      // That failure bypasses the missing-id message.
      Barrier barrierThingsInfo = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierThingsInfo == null) {
        break missingId;
      }

      // Groups are looked up like any other child. A Group whose id is absent from the tree is
      // reported as missing, the same as a text view.
      id = R.id.group_package_way;
      Group groupPackageWay = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPackageWay == null) {
        break missingId;
      }

      id = R.id.group_remark;
      Group groupRemark = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.inner_order_group;
      Group innerOrderGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (innerOrderGroup == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so when several are absent the message names only the
      // first of them.
      id = R.id.linear64;
      LinearLayout linear64 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear64 == null) {
        break missingId;
      }

      id = R.id.linear66;
      LinearLayout linear66 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear66 == null) {
        break missingId;
      }

      id = R.id.linear67;
      LinearLayout linear67 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear67 == null) {
        break missingId;
      }

      id = R.id.linear77;
      LinearLayout linear77 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear77 == null) {
        break missingId;
      }

      id = R.id.linearFamiliarMsg;
      LinearLayout linearFamiliarMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFamiliarMsg == null) {
        break missingId;
      }

      id = R.id.linear_order;
      LinearLayout linearOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearOrder == null) {
        break missingId;
      }

      id = R.id.name_group;
      Group nameGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      // For example, a layout that has textView28 but lacks textView29 passes this step, then
      // breaks on the next one with id set to textView29.
      id = R.id.textView28;
      TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids. textView_weight becomes textViewWeight here,
      // and tv_car_info below becomes tvCarInfo.
      id = R.id.textView_weight;
      TextView textViewWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeight == null) {
        break missingId;
      }

      id = R.id.tvBackResult;
      TextView tvBackResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackResult == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_inner_order;
      TextView tvInnerOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInnerOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnlyFamiliar;
      TextView tvOnlyFamiliar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyFamiliar == null) {
        break missingId;
      }

      id = R.id.tv_package_way;
      TextView tvPackageWay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackageWay == null) {
        break missingId;
      }

      id = R.id.tv_package_way_data;
      TextView tvPackageWayData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackageWayData == null) {
        break missingId;
      }

      id = R.id.tvPointDistance;
      TextView tvPointDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointDistance == null) {
        break missingId;
      }

      // The tv_quzheng id maps to the field tvQuzheng, like every other snake-case id in this
      // method.
      id = R.id.tv_quzheng;
      TextView tvQuzheng = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuzheng == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_tag;
      TextView tvRemarkTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTag == null) {
        break missingId;
      }

      id = R.id.tv_things_info;
      TextView tvThingsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThingsInfo == null) {
        break missingId;
      }

      id = R.id.tv_transport_requirement;
      TextView tvTransportRequirement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransportRequirement == null) {
        break missingId;
      }

      id = R.id.tv_weight_info;
      TextView tvWeightInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local holds a non-null view of the expected
      // type.
      id = R.id.weight_group;
      Group weightGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (weightGroup == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ShapeConstraintLayout throws
      // ClassCastException even though all children were found.
      return new ViewOrderDetailCarInfoBinding((ShapeConstraintLayout) rootView,
          barrierThingsInfo, groupPackageWay, groupRemark, innerOrderGroup, linear64, linear66,
          linear67, linear77, linearFamiliarMsg, linearOrder, nameGroup, textView28, textView29,
          textView31, textView32, textView42, textView65, textView66, textView67, textViewWeight,
          tvBackResult, tvCarInfo, tvEdit, tvInnerOrder, tvName, tvOnlyFamiliar, tvPackageWay,
          tvPackageWayData, tvPointDistance, tvQuzheng, tvRemark, tvRemarkTag, tvThingsInfo,
          tvTransportRequirement, tvWeightInfo, weightGroup);
    }
    // Reached only through a break. For example, a missing weight_group gives a name ending in
    // id/weight_group, which the NullPointerException carries to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
