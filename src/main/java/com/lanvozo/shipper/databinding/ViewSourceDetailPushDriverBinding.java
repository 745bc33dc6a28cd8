/*
 * Gives typed access to the push-driver layout, whose root is a LinearLayout. The inflate
 * overloads create the tree and pass its root to bind. bind looks up seven children by id in order
 * and builds the binding only if every lookup succeeds. Unlike the header bindings, the root is
 * not exposed as a separate child field, and it is cast only when the binding is constructed.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSourceDetailPushDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final ShapeableImageView imageHeader;

  /**
   * Despite its name, this field is a RelativeLayout, so the view carrying this id in the layout
   * must be of that class.
   */
  @NonNull
  public final RelativeLayout linearDriverOne;

  /**
   * This is a descendant found by id, not the root. The root is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout linearPushDrivers;

  @NonNull
  public final TextView tvDriverMsg;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverNum;

  private ViewSourceDetailPushDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCall, @NonNull ShapeableImageView imageHeader,
      @NonNull RelativeLayout linearDriverOne, @NonNull LinearLayout linearPushDrivers,
      @NonNull TextView tvDriverMsg, @NonNull TextView tvDriverName, @NonNull TextView tvDriverNum) {
    this.rootView = rootView;
    this.imageCall = imageCall;
    this.imageHeader = imageHeader;
    this.linearDriverOne = linearDriverOne;
    this.linearPushDrivers = linearPushDrivers;
    this.tvDriverMsg = tvDriverMsg;
    this.tvDriverName = tvDriverName;
    this.tvDriverNum = tvDriverNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSourceDetailPushDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSourceDetailPushDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout parameters.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_source_detail_push_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSourceDetailPushDriverBinding bind(@NonNull View rootView) {
    // There is no up-front cast of the root here. A root that is not a LinearLayout is detected
    // only at the constructor call, after all seven lookups pass.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break, id names the first view in this
      // order that could not be found.
      id = R.id.imageCall;
      ImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ShapeableImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.linearDriverOne;
      RelativeLayout linearDriverOne = ViewBindings.findChildViewById(rootView, id);
      if (linearDriverOne == null) {
        break missingId;
      }

      id = R.id.linearPushDrivers;
      LinearLayout linearPushDrivers = ViewBindings.findChildViewById(rootView, id);
      if (linearPushDrivers == null) {
        break missingId;
      }

      id = R.id.tvDriverMsg;
      TextView tvDriverMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMsg == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverNum;
      TextView tvDriverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNum == null) {
        break missingId;
      }

      // The cast of rootView happens here. It throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ViewSourceDetailPushDriverBinding((LinearLayout) rootView, imageCall, imageHeader,
          linearDriverOne, linearPushDrivers, tvDriverMsg, tvDriverName, tvDriverNum);
    }
    // Reached only by a break from the block above. The resource name of the failing id becomes
    // part of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
