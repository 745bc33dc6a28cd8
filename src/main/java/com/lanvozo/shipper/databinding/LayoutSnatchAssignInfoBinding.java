/*
 * Holds typed references to sixteen views found inside R.layout.layout_snatch_assign_info, plus
 * its LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout detached, add it to a parent only on request, and hand the root to bind. bind
 * is the only caller of the private constructor, so every instance has all references non-null.
 * bind resolves each view by id in a fixed order and throws on the first absent one, naming it by
 * its resource name. The root is exposed twice, through getRoot() and through the public field
 * llOfferRoot, and both hold the same object.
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

public final class LayoutSnatchAssignInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(). It is the same object as llOfferRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyTextView currencyView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final LinearLayout llOfferBody;

  @NonNull
  public final LinearLayout llOfferHeader;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it and getRoot() return
   * one object.
   */
  @NonNull
  public final LinearLayout llOfferRoot;

  @NonNull
  public final ShapeTextView tvCallPhone;

  @NonNull
  public final ShapeTextView tvCancelAssign;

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
  public final ShapeTextView tvProcess;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private LayoutSnatchAssignInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CurrencyTextView currencyView, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llOffer, @NonNull LinearLayout llOfferBody,
      @NonNull LinearLayout llOfferHeader, @NonNull LinearLayout llOfferRoot,
      @NonNull ShapeTextView tvCallPhone, @NonNull ShapeTextView tvCancelAssign,
      @NonNull TextView tvCarInfo, @NonNull ShapeTextView tvContactFlag,
      @NonNull TextView tvDistance, @NonNull ShapeTextView tvFamiliarFlag,
      @NonNull ShapeTextView tvMissingFlag, @NonNull TextView tvName,
      @NonNull ShapeTextView tvProcess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.ivAvatar = ivAvatar;
    this.llMore = llMore;
    this.llOffer = llOffer;
    this.llOfferBody = llOfferBody;
    this.llOfferHeader = llOfferHeader;
    this.llOfferRoot = llOfferRoot;
    this.tvCallPhone = tvCallPhone;
    this.tvCancelAssign = tvCancelAssign;
    this.tvCarInfo = tvCarInfo;
    this.tvContactFlag = tvContactFlag;
    this.tvDistance = tvDistance;
    this.tvFamiliarFlag = tvFamiliarFlag;
    this.tvMissingFlag = tvMissingFlag;
    this.tvName = tvName;
    this.tvProcess = tvProcess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller has to add it to a view tree itself.
   */
  @NonNull
  public static LayoutSnatchAssignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnatchAssignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards. That keeps root equal to the
    // layout's own root rather than the parent, which the LinearLayout casts in bind depend on.
    View root = inflater.inflate(R.layout.layout_snatch_assign_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a LinearLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutSnatchAssignInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, and
    // only a full run reaches the return inside. The lookups run in the order below, so if both
    // iv_avatar and tv_name are missing, the message names iv_avatar and tv_name is never
    // searched.
    missingId: {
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

      id = R.id.ll_offer;
      LinearLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.ll_offer_body;
      LinearLayout llOfferBody = ViewBindings.findChildViewById(rootView, id);
      if (llOfferBody == null) {
        break missingId;
      }

      id = R.id.ll_offer_header;
      LinearLayout llOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (llOfferHeader == null) {
        break missingId;
      }

      // Unchecked cast of the root. A root that is not a LinearLayout throws ClassCastException
      // here, before the lookups from tv_call_phone onward run.
      LinearLayout llOfferRoot = (LinearLayout) rootView;

      id = R.id.tv_call_phone;
      ShapeTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel_assign;
      ShapeTextView tvCancelAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAssign == null) {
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

      id = R.id.tv_process;
      ShapeTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSnatchAssignInfoBinding((LinearLayout) rootView, currencyView, ivAvatar,
          llMore, llOffer, llOfferBody, llOfferHeader, llOfferRoot, tvCallPhone, tvCancelAssign,
          tvCarInfo, tvContactFlag, tvDistance, tvFamiliarFlag, tvMissingFlag, tvName, tvProcess,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // string, which the exception message carries after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
