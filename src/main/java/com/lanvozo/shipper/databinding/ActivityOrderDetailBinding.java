/*
 * Binds the views of the activity_order_detail layout to typed fields: twelve plain views, among
 * them a map view, a toolbar and a scroll view, plus ten included sections, each wrapped in its
 * own binding. inflate loads the layout and hands its root to bind. bind looks up every required
 * child in field order, wraps each include as soon as it is found, and passes everything to the
 * private constructor. The first missing id stops the walk and is reported in a
 * NullPointerException, so bind never returns a binding with absent views.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeButton;
import com.jm.shapewidget.widget.shapewidget.ShapeRelativeLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * The root is a FrameLayout; the NestedScrollView is one of its children, held in scrollView, not
 * the root.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShapeButton btnShengshu;

  /**
   * include0 to include7 and the two deposit fields are nested bindings; their children are
   * reached through them, and this class only holds each one.
   */
  @NonNull
  public final ViewOrderDetailHeaderBinding include0;

  @NonNull
  public final ViewOrderDetailAddresssBinding include1;

  @NonNull
  public final ViewOrderDetailCarInfoBinding include2;

  @NonNull
  public final ViewOrderDetailPayInfoBinding include3;

  @NonNull
  public final ViewOrderDetailPayInsureBinding include4;

  @NonNull
  public final ViewOrderDetailPayCustomerServiceBinding include5;

  @NonNull
  public final ViewOrderDetailOrderInfoBinding include6;

  @NonNull
  public final ViewOrderDetailXieyiBinding include7;

  @NonNull
  public final ViewOrderDetailDepositInfoBinding includeDeposit;

  @NonNull
  public final ViewOrderDetailDepositMessageBinding includeDepositMessage;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout mapTopBg;

  /**
   * Only a reference is stored; nothing in this class forwards activity lifecycle calls to the map
   * view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeRelativeLayout shenshuLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final ShapeTextView tvMap;

  @NonNull
  public final TextView tvOrderLog;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only caller and all twenty-two arguments have been checked non-null
   * before they are stored.
   */
  private ActivityOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ShapeButton btnShengshu,
      @NonNull ViewOrderDetailHeaderBinding include0,
      @NonNull ViewOrderDetailAddresssBinding include1,
      @NonNull ViewOrderDetailCarInfoBinding include2,
      @NonNull ViewOrderDetailPayInfoBinding include3,
      @NonNull ViewOrderDetailPayInsureBinding include4,
      @NonNull ViewOrderDetailPayCustomerServiceBinding include5,
      @NonNull ViewOrderDetailOrderInfoBinding include6,
      @NonNull ViewOrderDetailXieyiBinding include7,
      @NonNull ViewOrderDetailDepositInfoBinding includeDeposit,
      @NonNull ViewOrderDetailDepositMessageBinding includeDepositMessage,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout mapTopBg,
      @NonNull MapView mapView, @NonNull NestedScrollView scrollView,
      @NonNull ShapeRelativeLayout shenshuLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvBottomMore, @NonNull ShapeTextView tvMap, @NonNull TextView tvOrderLog,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnShengshu = btnShengshu;
    this.include0 = include0;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.include6 = include6;
    this.include7 = include7;
    this.includeDeposit = includeDeposit;
    this.includeDepositMessage = includeDepositMessage;
    this.layoutContent = layoutContent;
    this.mapTopBg = mapTopBg;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.shenshuLayout = shenshuLayout;
    this.toolbar = toolbar;
    this.tvBottomMore = tvBottomMore;
    this.tvMap = tvMap;
    this.tvOrderLog = tvOrderLog;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; a non-null
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Manual attach; asking for it with a null parent throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups follow field order. If include3 and tv_tips were both missing, include3 is reported,
    // since the walk breaks at the first null and id still holds that id.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_shengshu;
      ShapeButton btnShengshu = ViewBindings.findChildViewById(rootView, id);
      if (btnShengshu == null) {
        break missingId;
      }

      id = R.id.include0;
      // Each include is found as a plain View and wrapped before the next id is set, so the nested
      // binds run in the same order as the checks.
      View include0 = ViewBindings.findChildViewById(rootView, id);
      if (include0 == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives null.
      ViewOrderDetailHeaderBinding binding_include0 = ViewOrderDetailHeaderBinding.bind(include0);

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      ViewOrderDetailAddresssBinding binding_include1 = ViewOrderDetailAddresssBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ViewOrderDetailCarInfoBinding binding_include2 = ViewOrderDetailCarInfoBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ViewOrderDetailPayInfoBinding binding_include3 = ViewOrderDetailPayInfoBinding.bind(include3);

      id = R.id.include4;
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ViewOrderDetailPayInsureBinding binding_include4 = ViewOrderDetailPayInsureBinding.bind(include4);

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ViewOrderDetailPayCustomerServiceBinding binding_include5 = ViewOrderDetailPayCustomerServiceBinding.bind(include5);

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      ViewOrderDetailOrderInfoBinding binding_include6 = ViewOrderDetailOrderInfoBinding.bind(include6);

      id = R.id.include7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      ViewOrderDetailXieyiBinding binding_include7 = ViewOrderDetailXieyiBinding.bind(include7);

      id = R.id.include_deposit;
      View includeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (includeDeposit == null) {
        break missingId;
      }
      ViewOrderDetailDepositInfoBinding binding_includeDeposit = ViewOrderDetailDepositInfoBinding.bind(includeDeposit);

      id = R.id.includeDepositMessage;
      View includeDepositMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeDepositMessage == null) {
        break missingId;
      }
      ViewOrderDetailDepositMessageBinding binding_includeDepositMessage = ViewOrderDetailDepositMessageBinding.bind(includeDepositMessage);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.map_top_bg;
      FrameLayout mapTopBg = ViewBindings.findChildViewById(rootView, id);
      if (mapTopBg == null) {
        break missingId;
      }

      id = R.id.mapView;
      // MapView comes from the AMap SDK; it is found like any other view and must be present for
      // bind to succeed.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The scroll view is looked up as a child rather than used as the root; the root cast below
      // is to FrameLayout.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shenshu_layout;
      ShapeRelativeLayout shenshuLayout = ViewBindings.findChildViewById(rootView, id);
      if (shenshuLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_more;
      TextView tvBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMore == null) {
        break missingId;
      }

      id = R.id.tv_map;
      // tv_map is declared as ShapeTextView, so the view with that id must be that type or a
      // subtype.
      ShapeTextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_order_log;
      TextView tvOrderLog = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLog == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only if all lookups passed. The cast needs the view given to bind to be a
      // FrameLayout; otherwise a ClassCastException follows after every lookup has already run.
      return new ActivityOrderDetailBinding((FrameLayout) rootView, bottomLayout, btnShengshu,
          binding_include0, binding_include1, binding_include2, binding_include3, binding_include4,
          binding_include5, binding_include6, binding_include7, binding_includeDeposit,
          binding_includeDepositMessage, layoutContent, mapTopBg, mapView, scrollView,
          shenshuLayout, toolbar, tvBottomMore, tvMap, tvOrderLog, tvTips);
    }
    // The id the walk stopped at is turned into its package:type/entry resource name, for example
    // com.lanvozo.shipper:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning keeps bind's result non-null as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
