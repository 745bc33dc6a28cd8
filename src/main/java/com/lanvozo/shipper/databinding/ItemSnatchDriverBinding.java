/*
 * Holds typed references to the views of the item_snatch_driver layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the view tree and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind
 * resolves fourteen child ids in a fixed order. It either constructs the binding with every
 * reference filled or throws NullPointerException naming the first id it could not find. Instances
 * do not change after construction.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * A view binding class for the layout file {@code item_snatch_driver.xml}.
 */
public final class ItemSnatchDriverBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind requires the view it is given to be a LinearLayout and casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOfferBody;

  /**
   * Refers to the same object as rootView, because bind takes it from a cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeTextView tvAssignDriver;

  @NonNull
  public final ShapeTextView tvCallPhone;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final ShapeTextView tvContactFlag;

  @NonNull
  public final ShapeTextView tvFamiliarFlag;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final ShapeTextView tvMissingFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvOfferFlag;

  @NonNull
  public final ShapeTextView tvViewOffer;

  /**
   * Private, so instances come only from bind, which calls it only after every argument has been
   * found non-null.
   */
  private ItemSnatchDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llOfferBody, @NonNull LinearLayout llRoot,
      @NonNull ShapeTextView tvAssignDriver, @NonNull ShapeTextView tvCallPhone,
      @NonNull TextView tvCarInfo, @NonNull ShapeTextView tvContactFlag,
      @NonNull ShapeTextView tvFamiliarFlag, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull ShapeTextView tvMissingFlag, @NonNull TextView tvName,
      @NonNull ShapeTextView tvOfferFlag, @NonNull ShapeTextView tvViewOffer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMore = llMore;
    this.llOfferBody = llOfferBody;
    this.llRoot = llRoot;
    this.tvAssignDriver = tvAssignDriver;
    this.tvCallPhone = tvCallPhone;
    this.tvCarInfo = tvCarInfo;
    this.tvContactFlag = tvContactFlag;
    this.tvFamiliarFlag = tvFamiliarFlag;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvMissingFlag = tvMissingFlag;
    this.tvName = tvName;
    this.tvOfferFlag = tvOfferFlag;
    this.tvViewOffer = tvViewOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnatchDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnatchDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // the parent; a given parent only supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_snatch_driver, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnatchDriverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the id that failed.
    missingId: {
      id = R.id.iv_avatar;
      // Looks up the view with this id among the views under rootView; null means none was found.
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

      // No lookup here: the root itself serves as llRoot, and this cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.tv_familiar_flag;
      ShapeTextView tvFamiliarFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFamiliarFlag == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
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

      id = R.id.tv_offer_flag;
      ShapeTextView tvOfferFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferFlag == null) {
        break missingId;
      }

      id = R.id.tv_view_offer;
      ShapeTextView tvViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOffer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ItemSnatchDriverBinding((LinearLayout) rootView, ivAvatar, llMore, llOfferBody,
          llRoot, tvAssignDriver, tvCallPhone, tvCarInfo, tvContactFlag, tvFamiliarFlag, tvInfo1,
          tvInfo2, tvMissingFlag, tvName, tvOfferFlag, tvViewOffer);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.lanvozo.shipper:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order is reported; iv_avatar is
    // checked before tv_name, so it would be named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
