/*
 * Binds the activity_order_trajectory layout, whose root is a RelativeLayout, to five required
 * child views held in final fields. Both inflate overloads hand the inflated tree to bind. bind
 * searches for each id in order and throws an exception naming the first view it cannot find.
 * Otherwise it returns the finished binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ActivityOrderTrajectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView sourceCar;

  @NonNull
  public final TextView sourceDriver;

  private ActivityOrderTrajectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLay, @NonNull ImageView ivBack, @NonNull LinearLayout llCenter,
      @NonNull TextView sourceCar, @NonNull TextView sourceDriver) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.ivBack = ivBack;
    this.llCenter = llCenter;
    this.sourceCar = sourceCar;
    this.sourceDriver = sourceDriver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding to RelativeLayout, so callers get the root's own
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means inflation never attaches; the parent, if any, only provides layout
    // parameters, and attachment happens in the addView step below.
    View root = inflater.inflate(R.layout.activity_order_trajectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTrajectoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null; for example, a missing ll_center is reported even though content_lay and iv_back were
    // found.
    missingId: {
      id = R.id.content_lay;
      FrameLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.source_car;
      TextView sourceCar = ViewBindings.findChildViewById(rootView, id);
      if (sourceCar == null) {
        break missingId;
      }

      id = R.id.source_driver;
      TextView sourceDriver = ViewBindings.findChildViewById(rootView, id);
      if (sourceDriver == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException even though every child lookup succeeded.
      return new ActivityOrderTrajectoryBinding((RelativeLayout) rootView, contentLay, ivBack,
          llCenter, sourceCar, sourceDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
