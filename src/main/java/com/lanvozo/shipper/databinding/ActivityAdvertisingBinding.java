/*
 * Holds typed references into a layout rooted at a RelativeLayout that must contain an ImageView,
 * a ShapeLinearLayout and two TextViews. inflate creates the tree and hands it to bind, which
 * finds the four children in a fixed order and builds the object only when none is missing. The
 * first absent id ends the search and is reported by its resource name in a NullPointerException.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class ActivityAdvertisingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShapeLinearLayout llTime;

  @NonNull
  public final TextView tvFindCar;

  @NonNull
  public final TextView tvTime;

  private ActivityAdvertisingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ShapeLinearLayout llTime, @NonNull TextView tvFindCar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.llTime = llTime;
    this.tvFindCar = tvFindCar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      // findChildViewById searches the views under rootView, and its generic result is cast on
      // assignment, so a child with this id but another class throws ClassCastException instead of
      // yielding null.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ShapeLinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_find_car;
      TextView tvFindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAdvertisingBinding((RelativeLayout) rootView, iv, llTime, tvFindCar,
          tvTime);
    }
    // Example: with tv_find_car absent, id still holds R.id.tv_find_car, the tv_time lookup never
    // runs, and the message ends with that id's package:id/tv_find_car resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
