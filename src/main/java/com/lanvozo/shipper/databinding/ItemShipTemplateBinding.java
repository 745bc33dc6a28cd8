/*
 * Binds the views of the item_ship_template layout: both inflate overloads build the view tree and
 * end in bind. bind finds six required children by id and stores them in final public fields, and
 * getRoot returns the LinearLayout at the top. Callers can either inflate a fresh tree or bind one
 * that already exists. Either way, a tree that lacks any of the ids fails the same way, with a
 * NullPointerException that names the id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemShipTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFindCar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWholeCar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps all
   * six view fields non-null.
   */
  private ItemShipTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvEnd, @NonNull TextView tvFindCar, @NonNull TextView tvName,
      @NonNull TextView tvStart, @NonNull TextView tvWholeCar) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvEnd = tvEnd;
    this.tvFindCar = tvFindCar;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvWholeCar = tvWholeCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; the caller has to
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and the add happens just below only when asked. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_ship_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the error
    // path, with id still holding the failing id. Lookups run in a fixed order, so if both tv_end
    // and tv_name are absent, the message names tv_end.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_find_car;
      TextView tvFindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_whole_car;
      TextView tvWholeCar = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeCar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemShipTemplateBinding((LinearLayout) rootView, ivHead, tvEnd, tvFindCar, tvName,
          tvStart, tvWholeCar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
