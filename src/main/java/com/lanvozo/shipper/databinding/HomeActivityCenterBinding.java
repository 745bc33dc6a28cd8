/*
 * Holds typed references to the home_activity_center layout: a ConstraintLayout root with four
 * LinearLayouts and one TextView. inflate creates the view tree and hands it to bind, which looks
 * up each required child in turn and builds the holder only when all five are present. Callers
 * then read the public final fields and getRoot; nothing is looked up again after construction.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class HomeActivityCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llOil;

  @NonNull
  public final LinearLayout llPartnerShip;

  @NonNull
  public final LinearLayout llWhiteBar;

  @NonNull
  public final TextView tvCenter;

  private HomeActivityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llOil,
      @NonNull LinearLayout llPartnerShip, @NonNull LinearLayout llWhiteBar,
      @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.llMoney = llMoney;
    this.llOil = llOil;
    this.llPartnerShip = llPartnerShip;
    this.llWhiteBar = llWhiteBar;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build suitable layout params without
    // adding the view. addView then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookups run in the order ll_money, ll_oil, ll_partner_ship, ll_white_bar, tv_center. The
    // first one missing breaks out, so only that id is reported even if later ones are also
    // absent.
    missingId: {
      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_oil;
      LinearLayout llOil = ViewBindings.findChildViewById(rootView, id);
      if (llOil == null) {
        break missingId;
      }

      id = R.id.ll_partner_ship;
      LinearLayout llPartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (llPartnerShip == null) {
        break missingId;
      }

      id = R.id.ll_white_bar;
      LinearLayout llWhiteBar = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteBar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      return new HomeActivityCenterBinding((ConstraintLayout) rootView, llMoney, llOil,
          llPartnerShip, llWhiteBar, tvCenter);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
