/*
 * Holds typed references to the fifteen child views of the item_trivial_route layout under a
 * ConstraintLayout root, including a Guideline, plain View lines and several text fields. Callers
 * get an instance either through inflate, which creates the tree and forwards its root, or by
 * passing an existing root to bind. bind resolves the fifteen ids one after another and constructs
 * the binding only when all are present. Otherwise it throws NullPointerException with the
 * resource name of the first missing id. The fields are final and set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

/**
 * A view binding class for the layout file {@code item_trivial_route.xml}.
 */
public final class ItemTrivialRouteBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so another root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view, but it is looked up like any other child, so a
   * layout without guideline6 makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnloadWay;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineBottom;

  private ItemTrivialRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull ImageView ivDelect, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llAddress, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvIcon, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvUnloadWay,
      @NonNull View view6, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.ivDelect = ivDelect;
    this.ivIcon = ivIcon;
    this.llAddress = llAddress;
    this.relativeLayout = relativeLayout;
    this.tvAddress = tvAddress;
    this.tvIcon = tvIcon;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUnloadWay = tvUnloadWay;
    this.view6 = view6;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrivialRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrivialRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so bind receives the
    // layout's own root rather than the parent; parent only provides layout params.
    View root = inflater.inflate(R.layout.item_trivial_route, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrivialRouteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; on the first null, break jumps past the return with id
    // still naming that view. If both tv_name and tv_phone were absent, the exception names
    // tv_name because it is checked first.
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_delect;
      ImageView ivDelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDelect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unload_way;
      TextView tvUnloadWay = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadWay == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views; the cast needs a
      // ConstraintLayout root.
      return new ItemTrivialRouteBinding((ConstraintLayout) rootView, guideline6, ivDelect, ivIcon,
          llAddress, relativeLayout, tvAddress, tvIcon, tvLocation, tvName, tvPhone, tvUnloadWay,
          view6, viewLine1, viewLine2, viewLineBottom);
    }
    // Converts the failed int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
