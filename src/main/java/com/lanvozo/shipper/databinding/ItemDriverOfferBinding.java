/*
 * Holds typed references to the views of the item_driver_offer layout, so callers can reach them
 * without repeated lookups. Instances come only from inflate, which inflates the layout and hands
 * its root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * each required child by id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find. The constructor stores what bind found, so every public field is set once and
 * never changes.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.CurrencyTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ItemDriverOfferBinding implements ViewBinding {
  /**
   * This is the view bind received, and the same object is also exposed as llRoot.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CurrencyTextView currencyView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOfferBody;

  /**
   * llRoot is not looked up by id. bind casts the root itself to ShapeLinearLayout, so llRoot and
   * getRoot() return the same view.
   */
  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final ShapeTextView tvAgreeOffer;

  @NonNull
  public final ShapeTextView tvAssignDriver;

  @NonNull
  public final ShapeTextView tvCallPhone;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final ShapeTextView tvContactFlag;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ShapeTextView tvFamiliarFlag;

  @NonNull
  public final ShapeTextView tvMissingFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvNegotiatePrice;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private so that every instance comes from bind, which checks that each view
   * exists before calling here.
   */
  private ItemDriverOfferBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CurrencyTextView currencyView, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llOfferBody,
      @NonNull ShapeLinearLayout llRoot, @NonNull ShapeTextView tvAgreeOffer,
      @NonNull ShapeTextView tvAssignDriver, @NonNull ShapeTextView tvCallPhone,
      @NonNull TextView tvCarInfo, @NonNull ShapeTextView tvContactFlag,
      @NonNull TextView tvDistance, @NonNull ShapeTextView tvFamiliarFlag,
      @NonNull ShapeTextView tvMissingFlag, @NonNull TextView tvName,
      @NonNull ShapeTextView tvNegotiatePrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.ivAvatar = ivAvatar;
    this.llMore = llMore;
    this.llOfferBody = llOfferBody;
    this.llRoot = llRoot;
    this.tvAgreeOffer = tvAgreeOffer;
    this.tvAssignDriver = tvAssignDriver;
    this.tvCallPhone = tvCallPhone;
    this.tvCarInfo = tvCarInfo;
    this.tvContactFlag = tvContactFlag;
    this.tvDistance = tvDistance;
    this.tvFamiliarFlag = tvFamiliarFlag;
    this.tvMissingFlag = tvMissingFlag;
    this.tvName = tvName;
    this.tvNegotiatePrice = tvNegotiatePrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent and
   * is attached nowhere.
   */
  @NonNull
  public static ItemDriverOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because passing true would make LayoutInflater return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_driver_offer, parent, false);
    // A true attachToParent with a null parent makes addView throw. The root is attached before
    // bind runs, so if a lookup fails, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverOfferBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw while id still holds the missing view's id.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. For example, a
      // layout lacking both tv_name and tv_time reports tv_name.
      id = R.id.currencyView;
      CurrencyTextView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_offer_body;
      LinearLayout llOfferBody = ViewBindings.findChildViewById(rootView, id);
      if (llOfferBody == null) {
        break missingId;
      }

      // The root is llRoot itself, so it needs a cast rather than a child lookup; a root of
      // another type throws ClassCastException here.
      ShapeLinearLayout llRoot = (ShapeLinearLayout) rootView;

      id = R.id.tv_agree_offer;
      ShapeTextView tvAgreeOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeOffer == null) {
        break missingId;
      }

      id = R.id.tv_assign_driver;
      ShapeTextView tvAssignDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDriver == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      ShapeTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_flag;
      ShapeTextView tvContactFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFlag == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_familiar_flag;
      ShapeTextView tvFamiliarFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFamiliarFlag == null) {
        break missingId;
      }

      id = R.id.tv_missing_flag;
      ShapeTextView tvMissingFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_negotiate_price;
      ShapeTextView tvNegotiatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNegotiatePrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDriverOfferBinding((ShapeLinearLayout) rootView, currencyView, ivAvatar,
          llMore, llOfferBody, llRoot, tvAgreeOffer, tvAssignDriver, tvCallPhone, tvCarInfo,
          tvContactFlag, tvDistance, tvFamiliarFlag, tvMissingFlag, tvName, tvNegotiatePrice,
          tvTime);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
