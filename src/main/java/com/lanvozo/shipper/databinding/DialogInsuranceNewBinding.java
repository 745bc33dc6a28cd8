/*
 * Holds typed references to the root of the dialog_insurance_new layout and its 24 looked-up
 * children, so callers work with fields instead of repeated findViewById calls. inflate builds the
 * tree and always ends in bind. bind resolves the children in a fixed order and stops at the first
 * absent ID, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * it call the private constructor. No instance can exist with a missing view, and the binding
 * keeps no state beyond these final references.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.SwitchWithText;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class DialogInsuranceNewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * bind assigns the root itself here, not a looked-up child, so container and getRoot refer to
   * the same ShapeLinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final EditText editCountMoney;

  @NonNull
  public final ImageView imageSmall;

  /**
   * A SwitchWithText found under the ID is_driver; a view with that ID but another class fails the
   * lookup with ClassCastException rather than a null result.
   */
  @NonNull
  public final SwitchWithText isDriver;

  @NonNull
  public final LinearLayout linearDriverPay;

  @NonNull
  public final LinearLayout linearSmall;

  @NonNull
  public final LinearLayout linearType1;

  @NonNull
  public final LinearLayout linearType2;

  /**
   * Only the reference is kept: this class sets no adapter or layout manager, so the caller must
   * supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeDiscount;

  @NonNull
  public final RelativeLayout relativeSmall;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvAgreement3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInviteUserTotal;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSmallNewMoney;

  @NonNull
  public final TextView tvSmallOldMoney;

  @NonNull
  public final SmartButton tvSubmit;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup; the same holds for
   * viewEmpty.
   */
  @NonNull
  public final View viewBetween;

  @NonNull
  public final View viewEmpty;

  /**
   * Private so that bind is the only path to an instance, and bind calls it only after all 24
   * lookups have returned non-null views.
   */
  private DialogInsuranceNewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout container, @NonNull EditText editCountMoney,
      @NonNull ImageView imageSmall, @NonNull SwitchWithText isDriver,
      @NonNull LinearLayout linearDriverPay, @NonNull LinearLayout linearSmall,
      @NonNull LinearLayout linearType1, @NonNull LinearLayout linearType2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeDiscount,
      @NonNull RelativeLayout relativeSmall, @NonNull TextView tvAgreement1,
      @NonNull TextView tvAgreement2, @NonNull TextView tvAgreement3, @NonNull TextView tvCancel,
      @NonNull TextView tvDiscount, @NonNull TextView tvInviteUserTotal,
      @NonNull TextView tvOldPrice, @NonNull TextView tvSmallNewMoney,
      @NonNull TextView tvSmallOldMoney, @NonNull SmartButton tvSubmit,
      @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull View viewBetween,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.editCountMoney = editCountMoney;
    this.imageSmall = imageSmall;
    this.isDriver = isDriver;
    this.linearDriverPay = linearDriverPay;
    this.linearSmall = linearSmall;
    this.linearType1 = linearType1;
    this.linearType2 = linearType2;
    this.recyclerView = recyclerView;
    this.relativeDiscount = relativeDiscount;
    this.relativeSmall = relativeSmall;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreement3 = tvAgreement3;
    this.tvCancel = tvCancel;
    this.tvDiscount = tvDiscount;
    this.tvInviteUserTotal = tvInviteUserTotal;
    this.tvOldPrice = tvOldPrice;
    this.tvSmallNewMoney = tvSmallNewMoney;
    this.tvSmallOldMoney = tvSmallOldMoney;
    this.tvSubmit = tvSubmit;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.viewBetween = viewBetween;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which suits a dialog that receives getRoot as its content
    // after inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but the false argument means it
    // never attaches; attaching happens only in the explicit branch below, where a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_insurance_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means a layout edit that drops or renames any listed ID fails here, at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so on a break the variable always names
    // the view that was not found.
    missingId: {
      // Cast before any child is searched: a root that is not a ShapeLinearLayout throws
      // ClassCastException at once, before any missing-ID check.
      ShapeLinearLayout container = (ShapeLinearLayout) rootView;

      id = R.id.editCountMoney;
      // The lookup searches the descendants of rootView, and the result is cast to EditText on
      // assignment, so a view with the right ID but the wrong class throws ClassCastException.
      EditText editCountMoney = ViewBindings.findChildViewById(rootView, id);
      if (editCountMoney == null) {
        break missingId;
      }

      id = R.id.imageSmall;
      ImageView imageSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageSmall == null) {
        break missingId;
      }

      id = R.id.is_driver;
      SwitchWithText isDriver = ViewBindings.findChildViewById(rootView, id);
      if (isDriver == null) {
        break missingId;
      }

      id = R.id.linearDriverPay;
      LinearLayout linearDriverPay = ViewBindings.findChildViewById(rootView, id);
      if (linearDriverPay == null) {
        break missingId;
      }

      id = R.id.linearSmall;
      LinearLayout linearSmall = ViewBindings.findChildViewById(rootView, id);
      if (linearSmall == null) {
        break missingId;
      }

      id = R.id.linearType1;
      LinearLayout linearType1 = ViewBindings.findChildViewById(rootView, id);
      if (linearType1 == null) {
        break missingId;
      }

      id = R.id.linearType2;
      LinearLayout linearType2 = ViewBindings.findChildViewById(rootView, id);
      if (linearType2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A missing recyclerView stops the chain here, and the eleventh-to-twenty-fourth IDs below
      // are never searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeDiscount;
      RelativeLayout relativeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (relativeDiscount == null) {
        break missingId;
      }

      id = R.id.relativeSmall;
      RelativeLayout relativeSmall = ViewBindings.findChildViewById(rootView, id);
      if (relativeSmall == null) {
        break missingId;
      }

      id = R.id.tvAgreement1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tvAgreement2;
      TextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tvAgreement3;
      TextView tvAgreement3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_inviteUserTotal;
      TextView tvInviteUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserTotal == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSmallNewMoney;
      TextView tvSmallNewMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallNewMoney == null) {
        break missingId;
      }

      id = R.id.tvSmallOldMoney;
      TextView tvSmallOldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallOldMoney == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SmartButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvType1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.viewBetween;
      View viewBetween = ViewBindings.findChildViewById(rootView, id);
      if (viewBetween == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all 24 children were found; the root is passed twice, once as rootView
      // and once as container.
      return new DialogInsuranceNewBinding((ShapeLinearLayout) rootView, container, editCountMoney,
          imageSmall, isDriver, linearDriverPay, linearSmall, linearType1, linearType2, recyclerView,
          relativeDiscount, relativeSmall, tvAgreement1, tvAgreement2, tvAgreement3, tvCancel,
          tvDiscount, tvInviteUserTotal, tvOldPrice, tvSmallNewMoney, tvSmallOldMoney, tvSubmit,
          tvType1, tvType2, viewBetween, viewEmpty);
    }
    // Only a break reaches this line. For example, if every view through tvAgreement2 exists but
    // tvAgreement3 does not, id is R.id.tvAgreement3 and the message names that resource. Any
    // later missing views go unreported until that one is added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
