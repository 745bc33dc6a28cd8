/*
 * Binds the activity_whole_car_address_edit layout: inflate builds the view tree from that layout,
 * bind finds twenty-nine required child views by id, and the private constructor stores them in
 * public final fields next to the LinearLayout root. Callers get a binding in one of two ways:
 * through either inflate overload, both of which end in bind, or by calling bind on a view tree
 * they already hold. Construction is all-or-nothing: bind either finds every listed view or
 * throws, so a returned instance never holds a null view field. Once built, the instance only
 * holds references and does no further lookups.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

public final class ActivityWholeCarAddressEditBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor, from a lookup in bind that has
   * already been null-checked, so code using the binding can dereference these fields without its
   * own checks.
   */
  public final Barrier barrier;

  public final CheckBox cbSave;

  public final ShapeConstraintLayout constraintOcr;

  public final ShapeConstraintLayout constraintSelectSub;

  public final EditText etAddress;

  public final EditText etAddressDetail;

  public final EditText etPerson;

  public final EditText etPhone;

  public final ImageView ivContact;

  public final ImageView ivDelete;

  public final ImageView ivImg;

  public final ImageView ivMike;

  public final ImageView ivPosition;

  public final TextView tvClear;

  public final TextView tvConfirm;

  public final SmartButton tvIdentify;

  public final SmartButton tvIdentifyCopy;

  public final TextView tvRed;

  public final TextView tvStreet;

  public final TextView tvTag1;

  public final TextView tvTag2;

  public final TextView tvTag3;

  public final TextView tvTag4;

  public final View viewContent2;

  public final View viewContent3;

  public final View viewLine2;

  public final View viewLine3;

  public final View viewLine4;

  public final View viewLine5;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; the
   * parameters follow the same order as the lookups in bind.
   */
  private ActivityWholeCarAddressEditBinding(LinearLayout rootView,
      Barrier barrier, CheckBox cbSave,
      ShapeConstraintLayout constraintOcr,
      ShapeConstraintLayout constraintSelectSub, EditText etAddress,
      EditText etAddressDetail, EditText etPerson, EditText etPhone,
      ImageView ivContact, ImageView ivDelete, ImageView ivImg,
      ImageView ivMike, ImageView ivPosition, TextView tvClear,
      TextView tvConfirm, SmartButton tvIdentify,
      SmartButton tvIdentifyCopy, TextView tvRed, TextView tvStreet,
      TextView tvTag1, TextView tvTag2, TextView tvTag3,
      TextView tvTag4, View viewContent2, View viewContent3,
      View viewLine2, View viewLine3, View viewLine4,
      View viewLine5) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbSave = cbSave;
    this.constraintOcr = constraintOcr;
    this.constraintSelectSub = constraintSelectSub;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.ivContact = ivContact;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.ivMike = ivMike;
    this.ivPosition = ivPosition;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvIdentify = tvIdentify;
    this.tvIdentifyCopy = tvIdentifyCopy;
    this.tvRed = tvRed;
    this.tvStreet = tvStreet;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.viewContent2 = viewContent2;
    this.viewContent3 = viewContent3;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Returns the exact LinearLayout passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes get no
   * LayoutParams from a container.
   */
  public static ActivityWholeCarAddressEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns this layout's own root
   * rather than parent, which bind must cast to LinearLayout. Parent is still passed so the root
   * gets LayoutParams made for that parent. When attachToParent is true, the root is added with
   * addView, which needs a non-null parent.
   */
  public static ActivityWholeCarAddressEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_whole_car_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on the one built by inflate. Lookups run in a
   * fixed order and stop at the first missing view, so only that one is reported even if several
   * are absent.
   */
  public static ActivityWholeCarAddressEditBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the labelled block, skips the constructor call and lands on the error path
    // with id still holding the failed lookup. The normal path returns from inside the block, so
    // reaching the code after it always means a lookup failed.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView for the id and yields null when none
      // matches. Its generic return is assigned to the declared type, so a view of the wrong class
      // under this id would fail with ClassCastException rather than null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Example: if barrier is found but cb_save is not, id equals R.id.cb_save at the break, and
      // the message names cb_save rather than any later view that may also be absent.
      id = R.id.cb_save;
      CheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.constraint_ocr;
      ShapeConstraintLayout constraintOcr = ViewBindings.findChildViewById(rootView, id);
      if (constraintOcr == null) {
        break missingId;
      }

      id = R.id.constraint_select_sub;
      ShapeConstraintLayout constraintSelectSub = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectSub == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_person;
      EditText etPerson = ViewBindings.findChildViewById(rootView, id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_mike;
      ImageView ivMike = ViewBindings.findChildViewById(rootView, id);
      if (ivMike == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      SmartButton tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_identify_copy;
      SmartButton tvIdentifyCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyCopy == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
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

      // Plain View types: only the presence of the id is checked, with no widget class required.
      id = R.id.view_content2;
      View viewContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent2 == null) {
        break missingId;
      }

      id = R.id.view_content3;
      View viewContent3 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent3 == null) {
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

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Reached only once all twenty-nine lookups succeed; the root cast here depends on the
      // layout's top element being a LinearLayout.
      return new ActivityWholeCarAddressEditBinding((LinearLayout) rootView, barrier, cbSave,
          constraintOcr, constraintSelectSub, etAddress, etAddressDetail, etPerson, etPhone,
          ivContact, ivDelete, ivImg, ivMike, ivPosition, tvClear, tvConfirm, tvIdentify,
          tvIdentifyCopy, tvRed, tvStreet, tvTag1, tvTag2, tvTag3, tvTag4, viewContent2,
          viewContent3, viewLine2, viewLine3, viewLine4, viewLine5);
    }
    // getResourceName turns the numeric id into a string of the form package:id/cb_save so the
    // message names the view; it throws Resources.NotFoundException if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
