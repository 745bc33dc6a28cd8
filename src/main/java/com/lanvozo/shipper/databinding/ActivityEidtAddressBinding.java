/*
 * Binds the activity_eidt_address layout, whose root is a LinearLayout, to an object with typed
 * fields for twenty-five required child views. The inflate overloads build the tree and always
 * pass the inflated root, never the parent, to bind. bind checks the views one at a time in a
 * fixed order and ends with a NullPointerException naming the first id it cannot find. If every
 * lookup succeeds, bind passes the views to the private constructor, and the result refers to that
 * single view tree for its whole life.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

/**
 * Every public field is final and non-null once constructed, so callers can use them without null
 * checks as long as the instance came from bind.
 */
public final class ActivityEidtAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the root to this type, so that cast is
   * the only type check the root itself receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The framework Switch type; the assignment in bind casts to it, so a view of another type under
   * def_sw fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final Switch defSw;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etPerson;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMike;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final Switch noticeSw;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView144;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as SmartButton, so the view under tv_identify must be a SmartButton or a subclass; a
   * plain TextView there would pass the null check but fail the cast when bind assigns it.
   */
  @NonNull
  public final SmartButton tvIdentify;

  @NonNull
  public final SmartButton tvIdentifyCopy;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  /**
   * Typed as plain View, so any kind of view under view42 satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View view42;

  @NonNull
  public final View view43;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine4;

  private ActivityEidtAddressBinding(@NonNull LinearLayout rootView, @NonNull Switch defSw,
      @NonNull EditText etAddress, @NonNull EditText etAddressDetail, @NonNull EditText etPerson,
      @NonNull EditText etPhone, @NonNull ImageView ivContact, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImg, @NonNull ImageView ivMike, @NonNull ImageView ivPosition,
      @NonNull Switch noticeSw, @NonNull TextView textView143, @NonNull TextView textView144,
      @NonNull TextView tvConfirm, @NonNull SmartButton tvIdentify,
      @NonNull SmartButton tvIdentifyCopy, @NonNull TextView tvStreet, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTag4,
      @NonNull View view42, @NonNull View view43, @NonNull View viewLine2,
      @NonNull View viewLine4) {
    this.rootView = rootView;
    this.defSw = defSw;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.ivContact = ivContact;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.ivMike = ivMike;
    this.ivPosition = ivPosition;
    this.noticeSw = noticeSw;
    this.textView143 = textView143;
    this.textView144 = textView144;
    this.tvConfirm = tvConfirm;
    this.tvIdentify = tvIdentify;
    this.tvIdentifyCopy = tvIdentifyCopy;
    this.tvStreet = tvStreet;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.view42 = view42;
    this.view43 = view43;
    this.viewLine2 = viewLine2;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEidtAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root keeps no layout params from a parent
    // until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEidtAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the value returned is the layout root, not the
    // parent; bind needs the layout root because it searches that view's descendants and casts it
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_eidt_address, parent, false);
    // parent is @Nullable for the detached case only; passing null with attachToParent true throws
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEidtAddressBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break jumps past the final return to the throw, so this block exits normally only by
    // returning a complete binding.
    missingId: {
      id = R.id.def_sw;
      // def_sw is checked first, so if several ids are absent it is reported ahead of all the
      // others; later ids are not looked up once one fails.
      Switch defSw = ViewBindings.findChildViewById(rootView, id);
      if (defSw == null) {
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

      id = R.id.notice_sw;
      Switch noticeSw = ViewBindings.findChildViewById(rootView, id);
      if (noticeSw == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView144;
      TextView textView144 = ViewBindings.findChildViewById(rootView, id);
      if (textView144 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      // The generic lookup result is cast to SmartButton on this assignment, so a view of the
      // wrong type fails here with ClassCastException rather than reaching the null check.
      SmartButton tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_identify_copy;
      SmartButton tvIdentifyCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyCopy == null) {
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

      id = R.id.view42;
      // Assigned to plain View with no narrowing cast, so only absence can make this step fail.
      View view42 = ViewBindings.findChildViewById(rootView, id);
      if (view42 == null) {
        break missingId;
      }

      id = R.id.view43;
      View view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-five lookups pass, so a root of the wrong
      // type is reported only when every child is present.
      return new ActivityEidtAddressBinding((LinearLayout) rootView, defSw, etAddress,
          etAddressDetail, etPerson, etPhone, ivContact, ivDelete, ivImg, ivMike, ivPosition,
          noticeSw, textView143, textView144, tvConfirm, tvIdentify, tvIdentifyCopy, tvStreet,
          tvTag1, tvTag2, tvTag3, tvTag4, view42, view43, viewLine2, viewLine4);
    }
    // id still holds the lookup that failed; for example, a layout without tv_tag3 produces a
    // message ending with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
