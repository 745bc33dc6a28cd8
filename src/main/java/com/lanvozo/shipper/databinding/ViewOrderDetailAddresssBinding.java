/*
 * Binds the children of the layout view_order_detail_addresss to typed fields, so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id and stops at the first one that is absent.
 * Only when all are present does it build the instance through the private constructor, so no
 * field can hold null.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class ViewOrderDetailAddresssBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view bind received, cast to
   * ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout2;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvXie;

  @NonNull
  public final TextView tvZhuang;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ViewOrderDetailAddresssBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeLinearLayout shapeLinearLayout,
      @NonNull ShapeLinearLayout shapeLinearLayout2, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvEditAddress, @NonNull TextView tvTimeTag, @NonNull TextView tvXie,
      @NonNull TextView tvZhuang) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shapeLinearLayout = shapeLinearLayout;
    this.shapeLinearLayout2 = shapeLinearLayout2;
    this.tvAddressTitle = tvAddressTitle;
    this.tvEditAddress = tvEditAddress;
    this.tvTimeTag = tvTimeTag;
    this.tvXie = tvXie;
    this.tvZhuang = tvZhuang;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailAddresssBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailAddresssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout's own root and not parent,
    // which is what bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_order_detail_addresss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailAddresssBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so when a failed check breaks out of this labeled block,
    // id still names the view that was not found.
    missingId: {
      id = R.id.recyclerView;
      // A child with this id but of another type throws ClassCastException here instead of
      // reaching the missing-id report.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout2;
      ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tvTimeTag;
      TextView tvTimeTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_xie;
      TextView tvXie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXie == null) {
        break missingId;
      }

      id = R.id.tv_zhuang;
      TextView tvZhuang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZhuang == null) {
        break missingId;
      }

      return new ViewOrderDetailAddresssBinding((ShapeConstraintLayout) rootView, recyclerView,
          shapeLinearLayout, shapeLinearLayout2, tvAddressTitle, tvEditAddress, tvTimeTag, tvXie,
          tvZhuang);
    }
    // Reached only through a break. For example, a layout lacking tv_zhuang yields a resource name
    // ending in id/tv_zhuang, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
