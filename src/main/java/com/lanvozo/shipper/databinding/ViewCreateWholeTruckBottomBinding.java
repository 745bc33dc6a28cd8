/*
 * Holds typed references to the views of the view_create_whole_truck_bottom layout, whose root is
 * a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id in a fixed order and builds an instance only when every lookup
 * succeeds. The first view not found stops binding with a NullPointerException that names its id.
 * Field references never change after construction, and getRoot returns the same view that bind
 * received.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.DefTextView;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.SpecialTabLayout;
import com.lanvozo.shipper.customview.SwitchWithText;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

/**
 * Implements ViewBinding so callers can reach the root through getRoot without knowing the layout.
 * Instances come only from bind or inflate, because the constructor is private.
 */
public final class ViewCreateWholeTruckBottomBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind. getRoot returns it, and the public root field holds the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartButton btnSubmit1;

  /**
   * A ConstraintLayout Group draws nothing itself. It lets the views it references have their
   * visibility changed together.
   */
  @NonNull
  public final Group groupOnlyAssign;

  @NonNull
  public final ImageView imageArrow1;

  @NonNull
  public final ImageView imageArrow2;

  @NonNull
  public final ImageView imageDelete1;

  @NonNull
  public final ImageView imageDelete2;

  @NonNull
  public final ImageView imageType1;

  @NonNull
  public final ImageView imageType2;

  @NonNull
  public final ImageView imageType3;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final LinearLayout layoutDriverName;

  @NonNull
  public final ShapeLinearLayout layoutPayDay;

  @NonNull
  public final LinearLayout linearBrokerShunting;

  @NonNull
  public final LinearLayout linearDaiShouMsg;

  @NonNull
  public final LinearLayout linearDriverMsg;

  @NonNull
  public final LinearLayout linearEconomic;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView. bind casts the passed root instead of looking up a child, so this
   * field is never checked for null.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Like tabLayout and tvPrace1, this is typed as a project view class. The view under this id
   * must be that class or a subclass, or bind fails.
   */
  @NonNull
  public final SwitchWithText swBrokerShunting;

  @NonNull
  public final SpecialTabLayout tabLayout;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvDriverHint;

  @NonNull
  public final TextView tvDriverMoney1;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOtherDriverName;

  @NonNull
  public final TextView tvOtherMoney1;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final DefTextView tvPrace1;

  @NonNull
  public final TextView tvType1;

  /**
   * Like viewOtherDriverLine below, this is typed only as View, so any view class under this id
   * satisfies bind.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View viewOtherDriverLine;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found. The
   * constructor stores references and does no lookup of its own.
   */
  private ViewCreateWholeTruckBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartButton btnSubmit1, @NonNull Group groupOnlyAssign,
      @NonNull ImageView imageArrow1, @NonNull ImageView imageArrow2,
      @NonNull ImageView imageDelete1, @NonNull ImageView imageDelete2,
      @NonNull ImageView imageType1, @NonNull ImageView imageType2, @NonNull ImageView imageType3,
      @NonNull ImageView ivBgTop, @NonNull LinearLayout layoutDriver,
      @NonNull LinearLayout layoutDriverName, @NonNull ShapeLinearLayout layoutPayDay,
      @NonNull LinearLayout linearBrokerShunting, @NonNull LinearLayout linearDaiShouMsg,
      @NonNull LinearLayout linearDriverMsg, @NonNull LinearLayout linearEconomic,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout root,
      @NonNull SwitchWithText swBrokerShunting, @NonNull SpecialTabLayout tabLayout,
      @NonNull TextView textView19, @NonNull TextView tvDriverHint, @NonNull TextView tvDriverMoney1,
      @NonNull TextView tvDriverName, @NonNull TextView tvHint, @NonNull TextView tvOtherDriverName,
      @NonNull TextView tvOtherMoney1, @NonNull TextView tvPayTime, @NonNull DefTextView tvPrace1,
      @NonNull TextView tvType1, @NonNull View view3, @NonNull View viewOtherDriverLine) {
    this.rootView = rootView;
    this.btnSubmit1 = btnSubmit1;
    this.groupOnlyAssign = groupOnlyAssign;
    this.imageArrow1 = imageArrow1;
    this.imageArrow2 = imageArrow2;
    this.imageDelete1 = imageDelete1;
    this.imageDelete2 = imageDelete2;
    this.imageType1 = imageType1;
    this.imageType2 = imageType2;
    this.imageType3 = imageType3;
    this.ivBgTop = ivBgTop;
    this.layoutDriver = layoutDriver;
    this.layoutDriverName = layoutDriverName;
    this.layoutPayDay = layoutPayDay;
    this.linearBrokerShunting = linearBrokerShunting;
    this.linearDaiShouMsg = linearDaiShouMsg;
    this.linearDriverMsg = linearDriverMsg;
    this.linearEconomic = linearEconomic;
    this.linearLayout = linearLayout;
    this.root = root;
    this.swBrokerShunting = swBrokerShunting;
    this.tabLayout = tabLayout;
    this.textView19 = textView19;
    this.tvDriverHint = tvDriverHint;
    this.tvDriverMoney1 = tvDriverMoney1;
    this.tvDriverName = tvDriverName;
    this.tvHint = tvHint;
    this.tvOtherDriverName = tvOtherDriverName;
    this.tvOtherMoney1 = tvOtherMoney1;
    this.tvPayTime = tvPayTime;
    this.tvPrace1 = tvPrace1;
    this.tvType1 = tvType1;
    this.view3 = view3;
    this.viewOtherDriverLine = viewOtherDriverLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateWholeTruckBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateWholeTruckBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root to search its children.
    View root = inflater.inflate(R.layout.view_create_whole_truck_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateWholeTruckBottomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before searching, so after a break id still holds the id that was not
    // found. Lookups stop at the first null. For example, if btn_submit1 is found but
    // group_only_assign is not, id is R.id.group_only_assign at the break and no later view is
    // searched.
    missingId: {
      id = R.id.btn_submit1;
      // findChildViewById returns the matching descendant or null. The result type comes from the
      // variable, so a view of another class under this id throws ClassCastException here instead
      // of giving null.
      SmartButton btnSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      id = R.id.group_only_assign;
      Group groupOnlyAssign = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlyAssign == null) {
        break missingId;
      }

      id = R.id.image_arrow_1;
      ImageView imageArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow1 == null) {
        break missingId;
      }

      id = R.id.image_arrow_2;
      ImageView imageArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow2 == null) {
        break missingId;
      }

      id = R.id.image_delete_1;
      ImageView imageDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete1 == null) {
        break missingId;
      }

      id = R.id.image_delete_2;
      ImageView imageDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete2 == null) {
        break missingId;
      }

      id = R.id.image_type_1;
      ImageView imageType1 = ViewBindings.findChildViewById(rootView, id);
      if (imageType1 == null) {
        break missingId;
      }

      id = R.id.image_type_2;
      ImageView imageType2 = ViewBindings.findChildViewById(rootView, id);
      if (imageType2 == null) {
        break missingId;
      }

      id = R.id.image_type_3;
      ImageView imageType3 = ViewBindings.findChildViewById(rootView, id);
      if (imageType3 == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      LinearLayout layoutDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.layout_driver_name;
      LinearLayout layoutDriverName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverName == null) {
        break missingId;
      }

      id = R.id.layout_pay_day;
      ShapeLinearLayout layoutPayDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayDay == null) {
        break missingId;
      }

      id = R.id.linearBrokerShunting;
      LinearLayout linearBrokerShunting = ViewBindings.findChildViewById(rootView, id);
      if (linearBrokerShunting == null) {
        break missingId;
      }

      id = R.id.linearDaiShouMsg;
      LinearLayout linearDaiShouMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearDaiShouMsg == null) {
        break missingId;
      }

      id = R.id.linearDriverMsg;
      LinearLayout linearDriverMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearDriverMsg == null) {
        break missingId;
      }

      id = R.id.linearEconomic;
      LinearLayout linearEconomic = ViewBindings.findChildViewById(rootView, id);
      if (linearEconomic == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is bound as root without a lookup or null check. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, and then the remaining lookups
      // never run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swBrokerShunting;
      SwitchWithText swBrokerShunting = ViewBindings.findChildViewById(rootView, id);
      if (swBrokerShunting == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SpecialTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_driver_hint;
      TextView tvDriverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverHint == null) {
        break missingId;
      }

      id = R.id.tv_driver_money1;
      TextView tvDriverMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_other_driver_name;
      TextView tvOtherDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDriverName == null) {
        break missingId;
      }

      id = R.id.tv_other_money1;
      TextView tvOtherMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_prace1;
      DefTextView tvPrace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrace1 == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_other_driver_line;
      View viewOtherDriverLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherDriverLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView is cast again for the
      // private field, so rootView and root refer to one object.
      return new ViewCreateWholeTruckBottomBinding((ConstraintLayout) rootView, btnSubmit1,
          groupOnlyAssign, imageArrow1, imageArrow2, imageDelete1, imageDelete2, imageType1,
          imageType2, imageType3, ivBgTop, layoutDriver, layoutDriverName, layoutPayDay,
          linearBrokerShunting, linearDaiShouMsg, linearDriverMsg, linearEconomic, linearLayout,
          root, swBrokerShunting, tabLayout, textView19, tvDriverHint, tvDriverMoney1, tvDriverName,
          tvHint, tvOtherDriverName, tvOtherMoney1, tvPayTime, tvPrace1, tvType1, view3,
          viewOtherDriverLine);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. Resources
    // come from rootView, so the name resolves against that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_pay_time gives a message that ends in id/tv_pay_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
