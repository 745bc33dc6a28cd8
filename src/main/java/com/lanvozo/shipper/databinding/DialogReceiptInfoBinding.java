/*
 * Wraps the dialog_receipt_info layout, a NestedScrollView holding a form. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up twenty-one required
 * views by ID: a Barrier, a SmartButton, four EditTexts, two ImageViews, nine TextViews and four
 * plain Views. It passes them to the private constructor together with the root. The public fields
 * are final, so each binding stays tied to the one tree it was built from. The first missing ID
 * stops bind with a NullPointerException that names that ID.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogReceiptInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, but bind requires it like
   * any other child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SmartButton btnConfig;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final TextView tvStreet;

  /**
   * Seven tag fields follow, tvTag1 to tvTag7, each bound to its own ID, tv_tag1 to tv_tag7. Each
   * of the seven is required.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTag6;

  @NonNull
  public final TextView tvTag7;

  @NonNull
  public final TextView tvUnitYuan;

  /**
   * The four viewLine fields are typed as plain View, so code using them gets no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  private DialogReceiptInfoBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull SmartButton btnConfig, @NonNull EditText etAddressDetail, @NonNull EditText etNum,
      @NonNull EditText etPersonName, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivPosition, @NonNull TextView tvStreet, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTag4,
      @NonNull TextView tvTag5, @NonNull TextView tvTag6, @NonNull TextView tvTag7,
      @NonNull TextView tvUnitYuan, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnConfig = btnConfig;
    this.etAddressDetail = etAddressDetail;
    this.etNum = etNum;
    this.etPersonName = etPersonName;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivPosition = ivPosition;
    this.tvStreet = tvStreet;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTag7 = tvTag7;
    this.tvUnitYuan = tvUnitYuan;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. false keeps the
    // return value the layout root, and the attach decision to the step below.
    View root = inflater.inflate(R.layout.dialog_receipt_info, parent, false);
    // If this is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptInfoBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    // The twenty-one lookups run in the order written and each writes id first. After a break, id
    // is the first ID in that order that was not found. For example, if both et_phone and tv_tag3
    // are missing, the message names et_phone.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_config;
      SmartButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_person_name;
      EditText etPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_tag5;
      TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.tv_tag6;
      TextView tvTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag6 == null) {
        break missingId;
      }

      id = R.id.tv_tag7;
      TextView tvTag7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag7 == null) {
        break missingId;
      }

      id = R.id.tv_unit_yuan;
      TextView tvUnitYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitYuan == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so each constructor argument is non-null. Only the cast
      // of the root can still fail.
      return new DialogReceiptInfoBinding((NestedScrollView) rootView, barrier, btnConfig,
          etAddressDetail, etNum, etPersonName, etPhone, ivClose, ivPosition, tvStreet, tvTag1,
          tvTag2, tvTag3, tvTag4, tvTag5, tvTag6, tvTag7, tvUnitYuan, viewLine1, viewLine2,
          viewLine3, viewLine4);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource. Here id
    // always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a more specific exception
    // type, so callers catching missing-view failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
