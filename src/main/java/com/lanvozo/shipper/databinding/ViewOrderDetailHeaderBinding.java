/*
 * Binds the order-detail header layout to typed references, so callers can reach its children
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated view to bind. Both inflate paths end in bind, which finds
 * every child by ID, stops at the first one that is absent, and otherwise passes them all to the
 * private constructor. The resulting object holds only final references, so it points at the views
 * that existed when bind ran.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * non-null once construction succeeds.
 */
public final class ViewOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Group and groupEconomic are ConstraintLayout helpers, so changing their visibility changes the
   * visibility of every view they reference.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupEconomic;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ShapeableImageView ivDriver;

  @NonNull
  public final ShapeableImageView ivDriver1Logo;

  @NonNull
  public final ShapeableImageView ivEconomic1Logo;

  /**
   * This is the same object as rootView: bind casts the view it was given and stores it twice, so
   * root and getRoot() return one view.
   */
  @NonNull
  public final ShapeConstraintLayout root;

  /**
   * This field is typed only as View, so a caller that needs TextView methods must cast it first.
   */
  @NonNull
  public final View textView123;

  @NonNull
  public final View textView22;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvDriver1Info;

  @NonNull
  public final TextView tvDriverCarInfo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEconomic1Info;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final ShapeTextView tvOrderType;

  @NonNull
  public final TextView tvSnapshot;

  @NonNull
  public final View viewDriverTouch;

  private ViewOrderDetailHeaderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Group group, @NonNull Group groupEconomic, @NonNull ImageView ivCall,
      @NonNull ShapeableImageView ivDriver, @NonNull ShapeableImageView ivDriver1Logo,
      @NonNull ShapeableImageView ivEconomic1Logo, @NonNull ShapeConstraintLayout root,
      @NonNull View textView123, @NonNull View textView22, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull TextView tvDriver1Info,
      @NonNull TextView tvDriverCarInfo, @NonNull TextView tvDriverName,
      @NonNull TextView tvEconomic1Info, @NonNull TextView tvOrderState,
      @NonNull ShapeTextView tvOrderType, @NonNull TextView tvSnapshot,
      @NonNull View viewDriverTouch) {
    this.rootView = rootView;
    this.group = group;
    this.groupEconomic = groupEconomic;
    this.ivCall = ivCall;
    this.ivDriver = ivDriver;
    this.ivDriver1Logo = ivDriver1Logo;
    this.ivEconomic1Logo = ivEconomic1Logo;
    this.root = root;
    this.textView123 = textView123;
    this.textView22 = textView22;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.tvDriver1Info = tvDriver1Info;
    this.tvDriverCarInfo = tvDriverCarInfo;
    this.tvDriverName = tvDriverName;
    this.tvEconomic1Info = tvEconomic1Info;
    this.tvOrderState = tvOrderState;
    this.tvOrderType = tvOrderType;
    this.tvSnapshot = tvSnapshot;
    this.viewDriverTouch = viewDriverTouch;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static ViewOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ViewOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs for its cast. Passing parent still lets the root's layout
    // params match that container.
    View root = inflater.inflate(R.layout.view_order_detail_header, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned view as the layout root while still
      // placing it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ShapeConstraintLayout, and NullPointerException
   * naming the first required child that cannot be found.
   */
  @NonNull
  public static ViewOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the ID that
    // failed, for the message below. Lookups run in declaration order, so if tv_snapshot and
    // view_driver_touch were both missing, only tv_snapshot would be named.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupEconomic;
      Group groupEconomic = ViewBindings.findChildViewById(rootView, id);
      if (groupEconomic == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      ShapeableImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.iv_driver_1_logo;
      ShapeableImageView ivDriver1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver1Logo == null) {
        break missingId;
      }

      id = R.id.iv_economic_1_logo;
      ShapeableImageView ivEconomic1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivEconomic1Logo == null) {
        break missingId;
      }

      // The root is not looked up by ID; the given view itself is cast and used.
      ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

      id = R.id.textView123;
      View textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView22;
      View textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_driver_1_info;
      TextView tvDriver1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver1Info == null) {
        break missingId;
      }

      id = R.id.tv_driver_car_info;
      TextView tvDriverCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_economic_1_info;
      TextView tvEconomic1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomic1Info == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      ShapeTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_snapshot;
      TextView tvSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshot == null) {
        break missingId;
      }

      id = R.id.view_driver_touch;
      View viewDriverTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverTouch == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, so each @NonNull field
      // holds a real view.
      return new ViewOrderDetailHeaderBinding((ShapeConstraintLayout) rootView, group, groupEconomic,
          ivCall, ivDriver, ivDriver1Logo, ivEconomic1Logo, root, textView123, textView22, textView25,
          textView26, tvDriver1Info, tvDriverCarInfo, tvDriverName, tvEconomic1Info, tvOrderState,
          tvOrderType, tvSnapshot, viewDriverTouch);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
