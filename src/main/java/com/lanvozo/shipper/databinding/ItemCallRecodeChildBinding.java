/*
 * Holds typed references to the fourteen child views of the item_call_recode_child layout, whose
 * root is a LinearLayout. An instance comes from one of the inflate overloads, which build the
 * layout and pass it to bind, or from calling bind directly on a view already inflated from that
 * layout. bind looks up each child by id in a fixed order and reaches the private constructor only
 * once all of them were found, so every public field is non-null after construction. The fields
 * are final and the object holds no other state.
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

public final class ItemCallRecodeChildBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgentTag;

  @NonNull
  public final ImageView ivPersion;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCarInfo1;

  @NonNull
  public final TextView tvCarInfo2;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactTime;

  @NonNull
  public final TextView tvEditRemarks;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvShoworder;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  /**
   * Private, so bind is the only way to create an instance; the arguments arrive in the same order
   * that bind looks them up.
   */
  private ItemCallRecodeChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgentTag,
      @NonNull ImageView ivPersion, @NonNull TextView tvArea, @NonNull TextView tvCarInfo1,
      @NonNull TextView tvCarInfo2, @NonNull TextView tvContact, @NonNull TextView tvContactTime,
      @NonNull TextView tvEditRemarks, @NonNull TextView tvPhone, @NonNull TextView tvRemarks,
      @NonNull TextView tvShoworder, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.ivAgentTag = ivAgentTag;
    this.ivPersion = ivPersion;
    this.tvArea = tvArea;
    this.tvCarInfo1 = tvCarInfo1;
    this.tvCarInfo2 = tvCarInfo2;
    this.tvContact = tvContact;
    this.tvContactTime = tvContactTime;
    this.tvEditRemarks = tvEditRemarks;
    this.tvPhone = tvPhone;
    this.tvRemarks = tvRemarks;
    this.tvShoworder = tvShoworder;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build layout params from and the
   * root's layout_ attributes are not applied; the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemCallRecodeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root, but the view is never
   * attached during inflation. It is added through addView only when attachToParent is true, and
   * that case needs a non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemCallRecodeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_recode_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an already inflated view onto this binding. rootView must be a LinearLayout, or the cast
   * in the constructor call throws ClassCastException, and every id below must be found among its
   * descendants.
   */
  @NonNull
  public static ItemCallRecodeChildBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the error names the
      // first one in this sequence: iv_agent_tag before iv_persion, and so on.
      id = R.id.iv_agent_tag;
      ImageView ivAgentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentTag == null) {
        break missingId;
      }

      id = R.id.iv_persion;
      ImageView ivPersion = ViewBindings.findChildViewById(rootView, id);
      if (ivPersion == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_car_info1;
      TextView tvCarInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_car_info2;
      TextView tvCarInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_time;
      TextView tvContactTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTime == null) {
        break missingId;
      }

      id = R.id.tv_edit_remarks;
      TextView tvEditRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRemarks == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_showorder;
      TextView tvShoworder = ViewBindings.findChildViewById(rootView, id);
      if (tvShoworder == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ItemCallRecodeChildBinding((LinearLayout) rootView, ivAgentTag, ivPersion, tvArea,
          tvCarInfo1, tvCarInfo2, tvContact, tvContactTime, tvEditRemarks, tvPhone, tvRemarks,
          tvShoworder, tvState, tvTime, tvTimes);
    }
    // Example: if only tv_state is missing, the earlier checks pass and id still holds
    // R.id.tv_state. getResourceName then gives a package:type/entry name ending in id/tv_state,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
