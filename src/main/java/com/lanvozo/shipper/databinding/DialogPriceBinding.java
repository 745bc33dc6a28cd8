/*
 * Holds typed references to the views of the dialog_price layout, so callers can read and update
 * them without repeated findViewById calls. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or they call bind on a root inflated elsewhere. bind
 * looks up each expected child by resource id and stops at the first one that is absent, throwing
 * a NullPointerException that names it; otherwise it passes every found view to the private
 * constructor. Every field is final and set once there, so each reference stays fixed for the life
 * of the binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeButton;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's concrete views.
 */
public final class DialogPriceBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot; bind casts the supplied root to
 * ShapeConstraintLayout before storing it here.
 */
@NonNull
private final ShapeConstraintLayout rootView;

@NonNull
public final ShapeButton btnSure;

@NonNull
public final EditText editChargebacks;

@NonNull
public final EditText editDunPrice;

@NonNull
public final EditText editProportionChargebacks;

/**
 * A ConstraintLayout Group applies its own visibility to every view it references, so callers can
 * show or hide a whole set of views with one call on this field or on groupInformationFee.
 */
@NonNull
public final Group groupExtraFreight;

@NonNull
public final Group groupInformationFee;

/**
 * A Guideline is an invisible positioning helper in ConstraintLayout; it is bound only because the
 * layout gives it an id.
 */
@NonNull
public final Guideline guideline2;

@NonNull
public final EditText input1;

@NonNull
public final EditText input2;

@NonNull
public final EditText input3;

@NonNull
public final EditText input4;

@NonNull
public final EditText input5;

@NonNull
public final LinearLayout linearPriceByDun;

@NonNull
public final LinearLayout linearProportionChargebacks;

@NonNull
public final LinearLayout linearReason;

@NonNull
public final RadioButton rbtn0;

@NonNull
public final RadioButton rbtn1;

/**
 * This class sets neither an adapter nor a layout manager on the list; any such setup happens
 * after bind returns.
 */
@NonNull
public final RecyclerView recyclerView;

@NonNull
public final RadioGroup rgroup;

@NonNull
public final TextView textView39;

@NonNull
public final TextView textView44;

@NonNull
public final TextView textView45;

@NonNull
public final TextView textView47;

@NonNull
public final TextView textView48;

@NonNull
public final TextView textView49;

@NonNull
public final TextView tv3Hint;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvFixationChargebacks;

@NonNull
public final TextView tvHint;

@NonNull
public final TextView tvMoneyInfo;

@NonNull
public final TextView tvProportionChargebacks;

@NonNull
public final TextView tvUnitProportionChargebacks;

/**
 * Typed as plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View view;

/**
 * Private, so instances come only from bind, which has already checked that every argument was
 * found; the constructor itself does no null checks and only stores each reference.
 */
private DialogPriceBinding(@NonNull final ShapeConstraintLayout rootView,
    @NonNull final ShapeButton btnSure, @NonNull final EditText editChargebacks,
    @NonNull final EditText editDunPrice, @NonNull final EditText editProportionChargebacks,
    @NonNull final Group groupExtraFreight, @NonNull final Group groupInformationFee,
    @NonNull final Guideline guideline2, @NonNull final EditText input1,
    @NonNull final EditText input2, @NonNull final EditText input3,
    @NonNull final EditText input4, @NonNull final EditText input5,
    @NonNull final LinearLayout linearPriceByDun,
    @NonNull final LinearLayout linearProportionChargebacks,
    @NonNull final LinearLayout linearReason, @NonNull final RadioButton rbtn0,
    @NonNull final RadioButton rbtn1, @NonNull final RecyclerView recyclerView,
    @NonNull final RadioGroup rgroup, @NonNull final TextView textView39,
    @NonNull final TextView textView44, @NonNull final TextView textView45,
    @NonNull final TextView textView47, @NonNull final TextView textView48,
    @NonNull final TextView textView49, @NonNull final TextView tv3Hint,
    @NonNull final TextView tvCancel, @NonNull final TextView tvFixationChargebacks,
    @NonNull final TextView tvHint, @NonNull final TextView tvMoneyInfo,
    @NonNull final TextView tvProportionChargebacks,
    @NonNull final TextView tvUnitProportionChargebacks, @NonNull final View view) {
  this.rootView = rootView;
  this.btnSure = btnSure;
  this.editChargebacks = editChargebacks;
  this.editDunPrice = editDunPrice;
  this.editProportionChargebacks = editProportionChargebacks;
  this.groupExtraFreight = groupExtraFreight;
  this.groupInformationFee = groupInformationFee;
  this.guideline2 = guideline2;
  this.input1 = input1;
  this.input2 = input2;
  this.input3 = input3;
  this.input4 = input4;
  this.input5 = input5;
  this.linearPriceByDun = linearPriceByDun;
  this.linearProportionChargebacks = linearProportionChargebacks;
  this.linearReason = linearReason;
  this.rbtn0 = rbtn0;
  this.rbtn1 = rbtn1;
  this.recyclerView = recyclerView;
  this.rgroup = rgroup;
  this.textView39 = textView39;
  this.textView44 = textView44;
  this.textView45 = textView45;
  this.textView47 = textView47;
  this.textView48 = textView48;
  this.textView49 = textView49;
  this.tv3Hint = tv3Hint;
  this.tvCancel = tvCancel;
  this.tvFixationChargebacks = tvFixationChargebacks;
  this.tvHint = tvHint;
  this.tvMoneyInfo = tvMoneyInfo;
  this.tvProportionChargebacks = tvProportionChargebacks;
  this.tvUnitProportionChargebacks = tvUnitProportionChargebacks;
  this.view = view;
}

/**
 * Returns the same root on every call, and the covariant return type spares callers a cast to
 * ShapeConstraintLayout.
 */
@Override
@NonNull
public ShapeConstraintLayout getRoot() {
  return rootView;
}

/**
 * Convenience overload for callers that add the root themselves, for example as a dialog's content
 * view; with no parent, the root's layout_ attributes have no parent to build LayoutParams from.
 */
@NonNull
public static DialogPriceBinding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogPriceBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
  // which is the view bind must receive; a given parent is still used to create fitting
  // LayoutParams for the root.
  final View root = inflater.inflate(R.layout.dialog_price, parent, false);
  // Attaching happens by hand after inflation, so parent must be non-null whenever attachToParent
  // is true; a null parent throws NullPointerException at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after any attach, so a missing child is reported only after the root has already
  // been added to parent.
  return bind(root);
}

/**
 * Accepts any root that is a ShapeConstraintLayout containing every id looked up below; otherwise
 * it fails with NullPointerException for a missing id, or with ClassCastException at the final
 * cast.
 */
@NonNull
public static DialogPriceBinding bind(@NonNull final View rootView) {
  // Holds the id of the lookup in progress; each step assigns it before searching, so after a
  // break it names exactly the view that was not found.
  int id;
  // Any failed lookup breaks out of this labeled block to the error path below, skipping
  // construction; reaching the return means every lookup succeeded.
  missingId: {
    id = R.id.btn_sure;
    // findChildViewById returns null when no view under rootView carries the id; its generic
    // result is checked against the declared type on assignment, so a view of another class under
    // this id throws ClassCastException here.
    final ShapeButton btnSure = ViewBindings.findChildViewById(rootView, id);
    if (btnSure == null) {
      break missingId;
    }

    // Lookups run in a fixed order and stop at the first absent id, so when several ids are
    // missing only the earliest one in this sequence is reported.
    id = R.id.editChargebacks;
    final EditText editChargebacks = ViewBindings.findChildViewById(rootView, id);
    if (editChargebacks == null) {
      break missingId;
    }

    id = R.id.editDunPrice;
    final EditText editDunPrice = ViewBindings.findChildViewById(rootView, id);
    if (editDunPrice == null) {
      break missingId;
    }

    id = R.id.editProportionChargebacks;
    final EditText editProportionChargebacks = ViewBindings.findChildViewById(rootView, id);
    if (editProportionChargebacks == null) {
      break missingId;
    }

    // Only the Group's presence is checked; a Group that references no views still passes.
    id = R.id.group_extra_freight;
    final Group groupExtraFreight = ViewBindings.findChildViewById(rootView, id);
    if (groupExtraFreight == null) {
      break missingId;
    }

    id = R.id.group_information_fee;
    final Group groupInformationFee = ViewBindings.findChildViewById(rootView, id);
    if (groupInformationFee == null) {
      break missingId;
    }

    id = R.id.guideline2;
    final Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
    if (guideline2 == null) {
      break missingId;
    }

    id = R.id.input_1;
    final EditText input1 = ViewBindings.findChildViewById(rootView, id);
    if (input1 == null) {
      break missingId;
    }

    id = R.id.input_2;
    final EditText input2 = ViewBindings.findChildViewById(rootView, id);
    if (input2 == null) {
      break missingId;
    }

    id = R.id.input_3;
    final EditText input3 = ViewBindings.findChildViewById(rootView, id);
    if (input3 == null) {
      break missingId;
    }

    id = R.id.input_4;
    final EditText input4 = ViewBindings.findChildViewById(rootView, id);
    if (input4 == null) {
      break missingId;
    }

    id = R.id.input_5;
    final EditText input5 = ViewBindings.findChildViewById(rootView, id);
    if (input5 == null) {
      break missingId;
    }

    id = R.id.linearPriceByDun;
    final LinearLayout linearPriceByDun = ViewBindings.findChildViewById(rootView, id);
    if (linearPriceByDun == null) {
      break missingId;
    }

    id = R.id.linearProportionChargebacks;
    final LinearLayout linearProportionChargebacks = ViewBindings.findChildViewById(rootView, id);
    if (linearProportionChargebacks == null) {
      break missingId;
    }

    id = R.id.linearReason;
    final LinearLayout linearReason = ViewBindings.findChildViewById(rootView, id);
    if (linearReason == null) {
      break missingId;
    }

    // Only the presence of both buttons is checked; nothing here selects either one or ties them
    // to rgroup.
    id = R.id.rbtn_0;
    final RadioButton rbtn0 = ViewBindings.findChildViewById(rootView, id);
    if (rbtn0 == null) {
      break missingId;
    }

    id = R.id.rbtn_1;
    final RadioButton rbtn1 = ViewBindings.findChildViewById(rootView, id);
    if (rbtn1 == null) {
      break missingId;
    }

    // This lookup uses the id recyclerView, while DialogPriceDetailBinding fills its recyclerView
    // field from recycler_view, so the two layouts' ids are not interchangeable.
    id = R.id.recyclerView;
    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.rgroup;
    final RadioGroup rgroup = ViewBindings.findChildViewById(rootView, id);
    if (rgroup == null) {
      break missingId;
    }

    id = R.id.textView39;
    final TextView textView39 = ViewBindings.findChildViewById(rootView, id);
    if (textView39 == null) {
      break missingId;
    }

    id = R.id.textView44;
    final TextView textView44 = ViewBindings.findChildViewById(rootView, id);
    if (textView44 == null) {
      break missingId;
    }

    id = R.id.textView45;
    final TextView textView45 = ViewBindings.findChildViewById(rootView, id);
    if (textView45 == null) {
      break missingId;
    }

    id = R.id.textView47;
    final TextView textView47 = ViewBindings.findChildViewById(rootView, id);
    if (textView47 == null) {
      break missingId;
    }

    id = R.id.textView48;
    final TextView textView48 = ViewBindings.findChildViewById(rootView, id);
    if (textView48 == null) {
      break missingId;
    }

    id = R.id.textView49;
    final TextView textView49 = ViewBindings.findChildViewById(rootView, id);
    if (textView49 == null) {
      break missingId;
    }

    id = R.id.tv_3_hint;
    final TextView tv3Hint = ViewBindings.findChildViewById(rootView, id);
    if (tv3Hint == null) {
      break missingId;
    }

    id = R.id.tv_cancel;
    final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tvFixationChargebacks;
    final TextView tvFixationChargebacks = ViewBindings.findChildViewById(rootView, id);
    if (tvFixationChargebacks == null) {
      break missingId;
    }

    id = R.id.tv_hint;
    final TextView tvHint = ViewBindings.findChildViewById(rootView, id);
    if (tvHint == null) {
      break missingId;
    }

    id = R.id.tvMoneyInfo;
    final TextView tvMoneyInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvMoneyInfo == null) {
      break missingId;
    }

    id = R.id.tvProportionChargebacks;
    final TextView tvProportionChargebacks = ViewBindings.findChildViewById(rootView, id);
    if (tvProportionChargebacks == null) {
      break missingId;
    }

    id = R.id.tvUnitProportionChargebacks;
    final TextView tvUnitProportionChargebacks = ViewBindings.findChildViewById(rootView, id);
    if (tvUnitProportionChargebacks == null) {
      break missingId;
    }

    // The last lookup; if only this id is missing, every earlier search has already run before the
    // exception is thrown.
    id = R.id.view;
    final View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      break missingId;
    }

    // The root's type is checked only at this cast, so a root of another type passes every lookup
    // and then throws ClassCastException instead of the missing-id exception.
    return new DialogPriceBinding((ShapeConstraintLayout) rootView, btnSure, editChargebacks,
        editDunPrice, editProportionChargebacks, groupExtraFreight, groupInformationFee, guideline2,
        input1, input2, input3, input4, input5, linearPriceByDun, linearProportionChargebacks,
        linearReason, rbtn0, rbtn1, recyclerView, rgroup, textView39, textView44, textView45,
        textView47, textView48, textView49, tv3Hint, tvCancel, tvFixationChargebacks, tvHint,
        tvMoneyInfo, tvProportionChargebacks, tvUnitProportionChargebacks, view);
  }
  // Reached only through a break; getResourceName turns the numeric id into its package:type/entry
  // name, so a missing tv_hint gives a message ending in id/tv_hint.
  final String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null means callers never receive a binding with an absent field.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
