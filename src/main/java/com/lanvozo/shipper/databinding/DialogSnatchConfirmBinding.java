/*
 * Gives typed access to the views of the dialog_snatch_confirm layout, so callers use fields
 * instead of repeated ID lookups. Both inflate methods inflate the layout and pass its root to
 * bind; bind can also be called on a root inflated elsewhere. bind casts the root to LinearLayout,
 * looks up 25 further child views by ID in a fixed order, and throws on the first one that is
 * absent. Only when every lookup succeeds does it call the private constructor, so every field of
 * a returned binding is set and final.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DialogSnatchConfirmBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and the value getRoot returns. bind passes the same object
   * here and as container, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CurrencyTextView currencyView;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  /** 关闭弹窗图标。 */
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOfferBody;

  /**
   * Found by ID among the root's descendants, and findChildViewById does not match the root
   * itself. Despite its name, this is therefore a view separate from rootView.
   */
  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final ShapeLinearLayout llSwitch;

  @NonNull
  public final ShapeTextView tvAgree;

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
  public final ShapeTextView tvMyOfferMemo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvOfferType;

  @NonNull
  public final ShapeTextView tvPremium;

  @NonNull
  public final TextView tvPriceDetail;

  @NonNull
  public final ShapeTextView tvRefuse;

  @NonNull
  public final TextView tvTip;

  @NonNull
  /** 弹窗标题。 */
  public final TextView tvTitle;

  private DialogSnatchConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull CurrencyTextView currencyView, @NonNull EditText etDays,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose,
      @NonNull LinearLayout llModify, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llOfferBody, @NonNull ShapeLinearLayout llRoot,
      @NonNull ShapeLinearLayout llSwitch, @NonNull ShapeTextView tvAgree,
      @NonNull ShapeTextView tvCallPhone, @NonNull TextView tvCarInfo,
      @NonNull ShapeTextView tvContactFlag, @NonNull TextView tvDistance,
      @NonNull ShapeTextView tvFamiliarFlag, @NonNull ShapeTextView tvMissingFlag,
      @NonNull ShapeTextView tvMyOfferMemo, @NonNull TextView tvName,
      @NonNull TextView tvOfferPrice, @NonNull TextView tvOfferType,
      @NonNull ShapeTextView tvPremium, @NonNull TextView tvPriceDetail,
      @NonNull ShapeTextView tvRefuse, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.currencyView = currencyView;
    this.etDays = etDays;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llModify = llModify;
    this.llMore = llMore;
    this.llOfferBody = llOfferBody;
    this.llRoot = llRoot;
    this.llSwitch = llSwitch;
    this.tvAgree = tvAgree;
    this.tvCallPhone = tvCallPhone;
    this.tvCarInfo = tvCarInfo;
    this.tvContactFlag = tvContactFlag;
    this.tvDistance = tvDistance;
    this.tvFamiliarFlag = tvFamiliarFlag;
    this.tvMissingFlag = tvMissingFlag;
    this.tvMyOfferMemo = tvMyOfferMemo;
    this.tvName = tvName;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOfferType = tvOfferType;
    this.tvPremium = tvPremium;
    this.tvPriceDetail = tvPriceDetail;
    this.tvRefuse = tvRefuse;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from XML
   * have nothing to be resolved against, and the view is returned detached for the caller to
   * place.
   */
  @NonNull
  public static DialogSnatchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnatchConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so that the layout's own root is
    // returned rather than the parent. The parent is still used to build layout params, and bind
    // then works on the layout root.
    View root = inflater.inflate(R.layout.dialog_snatch_confirm, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException here, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the first cast throws ClassCastException before any lookup
   * is made.
   */
  @NonNull
  public static DialogSnatchConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks to the shared error path after this block. The block itself can
    // only be left by its final return or by such a break.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.currencyView;
      // The result type is inferred from the assignment, so if the view with this ID is of another
      // class, the assignment throws ClassCastException rather than yielding null.
      CurrencyTextView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.et_days;
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_modify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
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

      id = R.id.ll_root;
      ShapeLinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      ShapeLinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      ShapeTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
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

      id = R.id.tv_my_offer_memo;
      ShapeTextView tvMyOfferMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOfferMemo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offer_price;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tv_offer_type;
      TextView tvOfferType = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferType == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      ShapeTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_price_detail;
      TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      ShapeTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The root is passed twice because it is both
      // the binding root and the container field.
      return new DialogSnatchConfirmBinding((LinearLayout) rootView, container, currencyView,
          etDays, ivAvatar, ivClose, llModify, llMore, llOfferBody, llRoot, llSwitch, tvAgree,
          tvCallPhone, tvCarInfo, tvContactFlag, tvDistance, tvFamiliarFlag, tvMissingFlag,
          tvMyOfferMemo, tvName, tvOfferPrice, tvOfferType, tvPremium, tvPriceDetail, tvRefuse,
          tvTip, tvTitle);
    }
    // Example: if every view before tv_title is found but tv_title is not, id still equals
    // R.id.tv_title. getResourceName then gives a name of the form package:id/tv_title, which
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
