/*
 * Holds typed references for the item_call_recode row, a ConstraintLayout root with eleven
 * required children: three ImageViews, one LinearLayout, five TextViews and two
 * AppCompatTextViews. inflate creates the tree, optionally attaches it, and hands it to bind,
 * which resolves the children one by one in declaration order. The holder is built only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing id. Fields are final,
 * so the references stay fixed for the binding's life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemCallRecodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout linearExpand;

  @NonNull
  public final TextView tvCarinfo1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContactTime;

  /**
   * Typed as AppCompatTextView, like tvToCity. If the view under tv_fromCity is some other
   * TextView class, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvFromCity;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final AppCompatTextView tvToCity;

  @NonNull
  public final TextView tvTop;

  private ItemCallRecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView8, @NonNull ImageView ivClose, @NonNull ImageView ivMore,
      @NonNull LinearLayout linearExpand, @NonNull TextView tvCarinfo1,
      @NonNull TextView tvClose, @NonNull TextView tvContactTime,
      @NonNull AppCompatTextView tvFromCity, @NonNull TextView tvOrderState,
      @NonNull AppCompatTextView tvToCity, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.linearExpand = linearExpand;
    this.tvCarinfo1 = tvCarinfo1;
    this.tvClose = tvClose;
    this.tvContactTime = tvContactTime;
    this.tvFromCity = tvFromCity;
    this.tvOrderState = tvOrderState;
    this.tvToCity = tvToCity;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params during inflation. The next step attaches
    // the row only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_call_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookups follow the field order, so a row lacking both iv_more and tv_top reports iv_more,
    // the earlier one.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linear_expand;
      LinearLayout linearExpand = ViewBindings.findChildViewById(rootView, id);
      if (linearExpand == null) {
        break missingId;
      }

      id = R.id.tv_carinfo_1;
      TextView tvCarinfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCarinfo1 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_contact_time;
      TextView tvContactTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTime == null) {
        break missingId;
      }

      id = R.id.tv_fromCity;
      AppCompatTextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tv_orderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_toCity;
      AppCompatTextView tvToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvToCity == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded. The root cast requires a
      // ConstraintLayout root.
      return new ItemCallRecodeBinding((ConstraintLayout) rootView, imageView8, ivClose, ivMore,
          linearExpand, tvCarinfo1, tvClose, tvContactTime, tvFromCity, tvOrderState, tvToCity,
          tvTop);
    }
    // id holds the failed lookup's id. For example, if only tv_contact_time is missing, id is
    // R.id.tv_contact_time and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
