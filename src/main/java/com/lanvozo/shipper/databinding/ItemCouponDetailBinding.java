/*
 * Binds the item_coupon_detail layout, whose root is a LinearLayout, to fourteen typed fields: a
 * CheckBox, two ImageViews, the ll_tips LinearLayout, nine TextViews and the field root. inflate
 * builds the layout and hands it to bind. bind finds thirteen children by id in a fixed order and
 * builds the instance only if all are present; otherwise it throws, naming the first missing id.
 * The field root is not looked up: it is the root view itself, so binding.root and getRoot()
 * return the same object.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemCouponDetailBinding implements ViewBinding {
  /**
   * Same object as the public root field, kept here to back getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llTips;

  /**
   * The root LinearLayout, assigned from a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLockTips;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitStr;

  @NonNull
  public final TextView tvUseDesc;

  /**
   * Private, so bind is the only way to create an instance. rootView and root receive the same
   * view.
   */
  private ItemCouponDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ImageView ivExpand, @NonNull ImageView ivStatus, @NonNull LinearLayout llTips,
      @NonNull LinearLayout root, @NonNull TextView tvDescription, @NonNull TextView tvLockTips,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvUnitStr,
      @NonNull TextView tvUseDesc) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivExpand = ivExpand;
    this.ivStatus = ivStatus;
    this.llTips = llTips;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvLockTips = tvLockTips;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvUnitStr = tvUnitStr;
    this.tvUseDesc = tvUseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and the caller must
   * attach the result.
   */
  @NonNull
  public static ItemCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the root is added to it through addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and all thirteen looked-up ids must be among its descendants,
   * or an exception is thrown.
   */
  @NonNull
  public static ItemCouponDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cb_choose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // Taken by cast instead of by id lookup, so this step can never be reported as missing; a
      // root of another type throws ClassCastException here, before tv_description is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_lock_tips;
      TextView tvLockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTips == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_str;
      TextView tvUnitStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStr == null) {
        break missingId;
      }

      // Ids are matched exactly, so this mixed-case tv_useDesc must match the layout's spelling.
      id = R.id.tv_useDesc;
      TextView tvUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDesc == null) {
        break missingId;
      }

      // The first argument and root are the same view; one backs getRoot, the other the public
      // field.
      return new ItemCouponDetailBinding((LinearLayout) rootView, cbChoose, ivExpand, ivStatus,
          llTips, root, tvDescription, tvLockTips, tvMoney, tvName, tvTag, tvTime, tvUnit,
          tvUnitStr, tvUseDesc);
    }
    // Example: if tv_money is absent, the checks from cb_choose through tv_lock_tips pass, id is
    // left at R.id.tv_money, and the message ends with id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
