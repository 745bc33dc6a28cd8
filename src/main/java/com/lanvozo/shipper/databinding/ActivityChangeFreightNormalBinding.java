/*
 * Binds the activity_change_freight_normal layout to typed, final view references. inflate creates
 * the view tree, optionally adds it to a parent, and hands it to bind. bind looks up each required
 * child by id and passes them all to the private constructor. The resulting object holds no state
 * beyond these references and exposes the top-level LinearLayout through getRoot. A layout missing
 * any looked-up id makes bind throw rather than return a partly filled binding, so every public
 * field can be read without null checks.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each instance is tied to the single view tree it was bound to.
 */
public final class ActivityChangeFreightNormalBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and handed out through getRoot, while the public fields
   * below are descendants found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup in bind that was checked for
   * null, so it never holds null and cannot be reassigned.
   */
  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final EditText etArriveFreight;

  @NonNull
  public final EditText etBackPay;

  @NonNull
  public final EditText etChargebacks;

  @NonNull
  public final EditText etElectronicOil;

  @NonNull
  public final EditText etFutureFreight;

  @NonNull
  public final EditText etInfoFee;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearBroker;

  @NonNull
  public final LinearLayout linearChargebacks;

  @NonNull
  public final LinearLayout linearElectronicOil;

  @NonNull
  public final LinearLayout linearInfoFee;

  @NonNull
  public final LinearLayout linearTangCollection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdditionalFreight0;

  @NonNull
  public final TextView tvAdditionalFreight1;

  @NonNull
  public final TextView tvArriveState;

  @NonNull
  public final TextView tvBackState;

  @NonNull
  public final TextView tvBorker;

  @NonNull
  public final TextView tvChargebacksName;

  @NonNull
  public final TextView tvFutureState;

  @NonNull
  public final TextView tvOilState;

  @NonNull
  public final TextView tvPriceDetail;

  /**
   * The four numbered reason TextViews are separate layout ids; bind looks each one up on its own,
   * so the layout must define all four.
   */
  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvReason4;

  @NonNull
  public final TextView tvReasonNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotal;

  /**
   * Stores the views exactly as bind found them and does no lookups or checks of its own, so the
   * non-null guarantee rests entirely on bind.
   */
  private ActivityChangeFreightNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull EditText editReason,
      @NonNull EditText etArriveFreight, @NonNull EditText etBackPay,
      @NonNull EditText etChargebacks, @NonNull EditText etElectronicOil,
      @NonNull EditText etFutureFreight, @NonNull EditText etInfoFee,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearBack,
      @NonNull LinearLayout linearBroker, @NonNull LinearLayout linearChargebacks,
      @NonNull LinearLayout linearElectronicOil, @NonNull LinearLayout linearInfoFee,
      @NonNull LinearLayout linearTangCollection, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdditionalFreight0, @NonNull TextView tvAdditionalFreight1,
      @NonNull TextView tvArriveState, @NonNull TextView tvBackState, @NonNull TextView tvBorker,
      @NonNull TextView tvChargebacksName, @NonNull TextView tvFutureState,
      @NonNull TextView tvOilState, @NonNull TextView tvPriceDetail, @NonNull TextView tvReason1,
      @NonNull TextView tvReason2, @NonNull TextView tvReason3, @NonNull TextView tvReason4,
      @NonNull TextView tvReasonNum, @NonNull TextView tvSubmit, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.editReason = editReason;
    this.etArriveFreight = etArriveFreight;
    this.etBackPay = etBackPay;
    this.etChargebacks = etChargebacks;
    this.etElectronicOil = etElectronicOil;
    this.etFutureFreight = etFutureFreight;
    this.etInfoFee = etInfoFee;
    this.frameLayout = frameLayout;
    this.linearBack = linearBack;
    this.linearBroker = linearBroker;
    this.linearChargebacks = linearChargebacks;
    this.linearElectronicOil = linearElectronicOil;
    this.linearInfoFee = linearInfoFee;
    this.linearTangCollection = linearTangCollection;
    this.toolbar = toolbar;
    this.tvAdditionalFreight0 = tvAdditionalFreight0;
    this.tvAdditionalFreight1 = tvAdditionalFreight1;
    this.tvArriveState = tvArriveState;
    this.tvBackState = tvBackState;
    this.tvBorker = tvBorker;
    this.tvChargebacksName = tvChargebacksName;
    this.tvFutureState = tvFutureState;
    this.tvOilState = tvOilState;
    this.tvPriceDetail = tvPriceDetail;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvReason4 = tvReason4;
    this.tvReasonNum = tvReasonNum;
    this.tvSubmit = tvSubmit;
    this.tvTotal = tvTotal;
  }

  /**
   * Satisfies ViewBinding by returning the same object that bind received and cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no parent-derived layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityChangeFreightNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeFreightNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater uses parent only to build layout params; with
    // true it would return parent, and bind would then search the wrong view. Attaching is done by
    // hand below instead.
    View root = inflater.inflate(R.layout.activity_change_freight_normal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so an exception from it comes after parent already
    // contains the new view.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and builds the binding only if
   * all are present; rootView itself must be a LinearLayout or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityChangeFreightNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, skipping the
    // return, so the lookup order decides which id is reported when several are absent; for
    // example, with both tvReason2 and tvTotal missing, tvReason2 is checked first and is the one
    // named.
    missingId: {
      id = R.id.bottom_content;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id; a view of another class under this id fails with ClassCastException at this
      // assignment rather than being treated as missing.
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.editReason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.etArriveFreight;
      EditText etArriveFreight = ViewBindings.findChildViewById(rootView, id);
      if (etArriveFreight == null) {
        break missingId;
      }

      id = R.id.etBackPay;
      EditText etBackPay = ViewBindings.findChildViewById(rootView, id);
      if (etBackPay == null) {
        break missingId;
      }

      id = R.id.etChargebacks;
      EditText etChargebacks = ViewBindings.findChildViewById(rootView, id);
      if (etChargebacks == null) {
        break missingId;
      }

      id = R.id.etElectronicOil;
      EditText etElectronicOil = ViewBindings.findChildViewById(rootView, id);
      if (etElectronicOil == null) {
        break missingId;
      }

      id = R.id.etFutureFreight;
      EditText etFutureFreight = ViewBindings.findChildViewById(rootView, id);
      if (etFutureFreight == null) {
        break missingId;
      }

      id = R.id.etInfoFee;
      EditText etInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (etInfoFee == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearBack;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linearBroker;
      LinearLayout linearBroker = ViewBindings.findChildViewById(rootView, id);
      if (linearBroker == null) {
        break missingId;
      }

      id = R.id.linearChargebacks;
      LinearLayout linearChargebacks = ViewBindings.findChildViewById(rootView, id);
      if (linearChargebacks == null) {
        break missingId;
      }

      id = R.id.linearElectronicOil;
      LinearLayout linearElectronicOil = ViewBindings.findChildViewById(rootView, id);
      if (linearElectronicOil == null) {
        break missingId;
      }

      id = R.id.linearInfoFee;
      LinearLayout linearInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (linearInfoFee == null) {
        break missingId;
      }

      id = R.id.linearTangCollection;
      LinearLayout linearTangCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearTangCollection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so the view under this id must be that class or a
      // subclass for the assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight0;
      TextView tvAdditionalFreight0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight0 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight1;
      TextView tvAdditionalFreight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight1 == null) {
        break missingId;
      }

      id = R.id.tvArriveState;
      TextView tvArriveState = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveState == null) {
        break missingId;
      }

      id = R.id.tvBackState;
      TextView tvBackState = ViewBindings.findChildViewById(rootView, id);
      if (tvBackState == null) {
        break missingId;
      }

      id = R.id.tvBorker;
      TextView tvBorker = ViewBindings.findChildViewById(rootView, id);
      if (tvBorker == null) {
        break missingId;
      }

      id = R.id.tvChargebacksName;
      TextView tvChargebacksName = ViewBindings.findChildViewById(rootView, id);
      if (tvChargebacksName == null) {
        break missingId;
      }

      id = R.id.tvFutureState;
      TextView tvFutureState = ViewBindings.findChildViewById(rootView, id);
      if (tvFutureState == null) {
        break missingId;
      }

      id = R.id.tvOilState;
      TextView tvOilState = ViewBindings.findChildViewById(rootView, id);
      if (tvOilState == null) {
        break missingId;
      }

      id = R.id.tvPriceDetail;
      TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
        break missingId;
      }

      id = R.id.tvReason1;
      TextView tvReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tvReason2;
      TextView tvReason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason2 == null) {
        break missingId;
      }

      id = R.id.tvReason3;
      TextView tvReason3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason3 == null) {
        break missingId;
      }

      id = R.id.tvReason4;
      TextView tvReason4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason4 == null) {
        break missingId;
      }

      id = R.id.tvReasonNum;
      TextView tvReasonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast here is the only check that rootView
      // itself is a LinearLayout.
      return new ActivityChangeFreightNormalBinding((LinearLayout) rootView, bottomContent,
          editReason, etArriveFreight, etBackPay, etChargebacks, etElectronicOil, etFutureFreight,
          etInfoFee, frameLayout, linearBack, linearBroker, linearChargebacks, linearElectronicOil,
          linearInfoFee, linearTangCollection, toolbar, tvAdditionalFreight0, tvAdditionalFreight1,
          tvArriveState, tvBackState, tvBorker, tvChargebacksName, tvFutureState, tvOilState,
          tvPriceDetail, tvReason1, tvReason2, tvReason3, tvReason4, tvReasonNum, tvSubmit,
          tvTotal);
    }
    // id still holds the lookup that failed, so its resource name, of the form package:type/entry
    // and ending in id/tvTotal when that view is absent, identifies the missing view;
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no binding with a null field can ever be created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
