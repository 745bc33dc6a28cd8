/*
 * Holds references to the views of a quote row under a LinearLayout root: several TextViews and
 * ShapeTextViews, a ShapeableImageView, a CurrencyTextView, two nested LinearLayouts and a plain
 * View. inflate builds the layout detached, adds it to the parent when asked, and passes the root
 * to bind. bind resolves fifteen children by id in a fixed order and throws at the first missing
 * one, naming it. The root itself is exposed twice, as rootView and as linearMain.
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
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Each public field is assigned once in the constructor, and bind passes only lookups that
 * returned non-null.
 */
public final class ItemQuoteDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyTextView currencyView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * This is the root itself, not a child, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOfferBody;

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

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemQuoteDriverBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyTextView currencyView, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llOfferBody, @NonNull ShapeTextView tvAgreeOffer,
      @NonNull ShapeTextView tvAssignDriver, @NonNull ShapeTextView tvCallPhone,
      @NonNull TextView tvCarInfo, @NonNull ShapeTextView tvContactFlag,
      @NonNull TextView tvDistance, @NonNull ShapeTextView tvFamiliarFlag,
      @NonNull ShapeTextView tvMissingFlag, @NonNull TextView tvName,
      @NonNull ShapeTextView tvNegotiatePrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.ivAvatar = ivAvatar;
    this.linearMain = linearMain;
    this.llMore = llMore;
    this.llOfferBody = llOfferBody;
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
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent.
    // attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_quote_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteDriverBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so leaving the block keeps the id of the first
    // absent view. For example, if only tv_name is missing, every earlier lookup passes and the
    // message names tv_name.
    missingId: {
      id = R.id.currencyView;
      CurrencyTextView currencyView = ViewBindings.findChildViewById(rootView, id);
      // The first null result ends the search and later views are not checked, so one error
      // reports only one missing id.
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // There is no lookup here, because the root is the view stored as linearMain. id keeps its
      // previous value, and this step can fail only through the cast.
      LinearLayout linearMain = (LinearLayout) rootView;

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

      // Looked up as a plain View, so a view of any type carrying this id satisfies it.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups returned non-null.
      return new ItemQuoteDriverBinding((LinearLayout) rootView, currencyView, ivAvatar,
          linearMain, llMore, llOfferBody, tvAgreeOffer, tvAssignDriver, tvCallPhone, tvCarInfo,
          tvContactFlag, tvDistance, tvFamiliarFlag, tvMissingFlag, tvName, tvNegotiatePrice,
          viewLine);
    }
    // getResourceName gives the full name, such as com.lanvozo.shipper:id/tv_name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
