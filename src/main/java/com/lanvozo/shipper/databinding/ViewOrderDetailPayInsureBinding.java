/*
 * Binds the views of the view_order_detail_pay_insure layout to typed fields, so callers reach
 * each child without their own lookups. A caller gets an instance from inflate, which builds the
 * view tree and passes its root to bind, or from bind directly on a tree that already exists. bind
 * resolves 25 child ids in a fixed order and throws NullPointerException naming the first absent
 * one. As a result, a returned instance has a non-null reference in every field. The root, typed
 * as ShapeConstraintLayout, is reached through getRoot.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Holds one final reference per bound view, so a binding never changes after construction. The
 * views it points to stay owned by their view tree and remain mutable.
 */
public final class ViewOrderDetailPayInsureBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which narrows the View return type of ViewBinding to
   * ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Each Group field is a ConstraintLayout Group helper rather than a container. Setting its
   * visibility applies that visibility to the views it references in the layout.
   */
  @NonNull
  public final Group groupHuoWuBao;

  @NonNull
  public final Group groupInsurancePrice;

  @NonNull
  public final Group groupSmall;

  @NonNull
  public final Group groupYunWuYou;

  @NonNull
  public final LinearLayout linearGuaranteeSteer;

  @NonNull
  public final LinearLayout linearHuoWuBao;

  @NonNull
  public final LinearLayout linearSmall;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearYunWuYou;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView281;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textViewInsurannce1;

  @NonNull
  public final TextView textViewInsurannce2;

  @NonNull
  public final TextView textViewInsurannce3;

  @NonNull
  public final TextView tvGuaranteeSteer;

  /**
   * Typed as ShapeTextView, so bind assigns the lookup result to that class. A layout that puts
   * another view class at this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final ShapeTextView tvHuoWuBaoCopy;

  @NonNull
  public final TextView tvHuoWuBaoNumber;

  @NonNull
  public final TextView tvPayerType;

  /**
   * Looked up by the id tv_price, not tvPrice, so search the layout under the snake_case name.
   * tvPriceM maps to tv_price_m the same way.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceM;

  @NonNull
  public final ShapeTextView tvSmallCopy;

  @NonNull
  public final TextView tvSmallNumber;

  @NonNull
  public final ShapeTextView tvYunWuYouCopy;

  @NonNull
  public final TextView tvYunWuYouNumber;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check there.
   */
  private ViewOrderDetailPayInsureBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Group groupHuoWuBao, @NonNull Group groupInsurancePrice, @NonNull Group groupSmall,
      @NonNull Group groupYunWuYou, @NonNull LinearLayout linearGuaranteeSteer,
      @NonNull LinearLayout linearHuoWuBao, @NonNull LinearLayout linearSmall,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearYunWuYou,
      @NonNull TextView textView28, @NonNull TextView textView281, @NonNull TextView textView42,
      @NonNull TextView textViewInsurannce1, @NonNull TextView textViewInsurannce2,
      @NonNull TextView textViewInsurannce3, @NonNull TextView tvGuaranteeSteer,
      @NonNull ShapeTextView tvHuoWuBaoCopy, @NonNull TextView tvHuoWuBaoNumber,
      @NonNull TextView tvPayerType, @NonNull TextView tvPrice, @NonNull TextView tvPriceM,
      @NonNull ShapeTextView tvSmallCopy, @NonNull TextView tvSmallNumber,
      @NonNull ShapeTextView tvYunWuYouCopy, @NonNull TextView tvYunWuYouNumber) {
    this.rootView = rootView;
    this.groupHuoWuBao = groupHuoWuBao;
    this.groupInsurancePrice = groupInsurancePrice;
    this.groupSmall = groupSmall;
    this.groupYunWuYou = groupYunWuYou;
    this.linearGuaranteeSteer = linearGuaranteeSteer;
    this.linearHuoWuBao = linearHuoWuBao;
    this.linearSmall = linearSmall;
    this.linearTop = linearTop;
    this.linearYunWuYou = linearYunWuYou;
    this.textView28 = textView28;
    this.textView281 = textView281;
    this.textView42 = textView42;
    this.textViewInsurannce1 = textViewInsurannce1;
    this.textViewInsurannce2 = textViewInsurannce2;
    this.textViewInsurannce3 = textViewInsurannce3;
    this.tvGuaranteeSteer = tvGuaranteeSteer;
    this.tvHuoWuBaoCopy = tvHuoWuBaoCopy;
    this.tvHuoWuBaoNumber = tvHuoWuBaoNumber;
    this.tvPayerType = tvPayerType;
    this.tvPrice = tvPrice;
    this.tvPriceM = tvPriceM;
    this.tvSmallCopy = tvSmallCopy;
    this.tvSmallNumber = tvSmallNumber;
    this.tvYunWuYouCopy = tvYunWuYouCopy;
    this.tvYunWuYouNumber = tvYunWuYouNumber;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no LayoutParams from a
   * container. The caller supplies them when it adds the root somewhere.
   */
  @NonNull
  public static ViewOrderDetailPayInsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailPayInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent instead
    // of the new root. Here parent only lets the inflater build the root's LayoutParams, and bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.view_order_detail_pay_insure, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark; a null
    // parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that carries this layout's ids, including one inflated elsewhere.
   * findChildViewById searches below rootView and never matches rootView itself.
   */
  @NonNull
  public static ViewOrderDetailPayInsureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that was not found.
      // For example, if groupSmall is absent, the block exits with id equal to R.id.groupSmall,
      // and the later ids are never looked up.
      id = R.id.groupHuoWuBao;
      Group groupHuoWuBao = ViewBindings.findChildViewById(rootView, id);
      if (groupHuoWuBao == null) {
        break missingId;
      }

      id = R.id.groupInsurancePrice;
      Group groupInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (groupInsurancePrice == null) {
        break missingId;
      }

      id = R.id.groupSmall;
      Group groupSmall = ViewBindings.findChildViewById(rootView, id);
      if (groupSmall == null) {
        break missingId;
      }

      id = R.id.groupYunWuYou;
      Group groupYunWuYou = ViewBindings.findChildViewById(rootView, id);
      if (groupYunWuYou == null) {
        break missingId;
      }

      id = R.id.linearGuaranteeSteer;
      LinearLayout linearGuaranteeSteer = ViewBindings.findChildViewById(rootView, id);
      if (linearGuaranteeSteer == null) {
        break missingId;
      }

      id = R.id.linearHuoWuBao;
      LinearLayout linearHuoWuBao = ViewBindings.findChildViewById(rootView, id);
      if (linearHuoWuBao == null) {
        break missingId;
      }

      id = R.id.linearSmall;
      LinearLayout linearSmall = ViewBindings.findChildViewById(rootView, id);
      if (linearSmall == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearYunWuYou;
      LinearLayout linearYunWuYou = ViewBindings.findChildViewById(rootView, id);
      if (linearYunWuYou == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView281;
      TextView textView281 = ViewBindings.findChildViewById(rootView, id);
      if (textView281 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textViewInsurannce1;
      TextView textViewInsurannce1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsurannce1 == null) {
        break missingId;
      }

      id = R.id.textViewInsurannce2;
      TextView textViewInsurannce2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsurannce2 == null) {
        break missingId;
      }

      id = R.id.textViewInsurannce3;
      TextView textViewInsurannce3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsurannce3 == null) {
        break missingId;
      }

      id = R.id.tvGuaranteeSteer;
      TextView tvGuaranteeSteer = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeSteer == null) {
        break missingId;
      }

      id = R.id.tvHuoWuBaoCopy;
      ShapeTextView tvHuoWuBaoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoWuBaoCopy == null) {
        break missingId;
      }

      id = R.id.tvHuoWuBaoNumber;
      TextView tvHuoWuBaoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHuoWuBaoNumber == null) {
        break missingId;
      }

      id = R.id.tvPayerType;
      TextView tvPayerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerType == null) {
        break missingId;
      }

      // The resource name differs from the field name here, as the binding maps tv_price to
      // tvPrice.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_m;
      TextView tvPriceM = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceM == null) {
        break missingId;
      }

      id = R.id.tvSmallCopy;
      ShapeTextView tvSmallCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallCopy == null) {
        break missingId;
      }

      id = R.id.tvSmallNumber;
      TextView tvSmallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallNumber == null) {
        break missingId;
      }

      id = R.id.tvYunWuYouCopy;
      ShapeTextView tvYunWuYouCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvYunWuYouCopy == null) {
        break missingId;
      }

      id = R.id.tvYunWuYouNumber;
      TextView tvYunWuYouNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvYunWuYouNumber == null) {
        break missingId;
      }

      // The cast assumes the root is a ShapeConstraintLayout. Any other root class throws
      // ClassCastException here, after all children were found, instead of the missing-view error
      // below.
      return new ViewOrderDetailPayInsureBinding((ShapeConstraintLayout) rootView, groupHuoWuBao,
          groupInsurancePrice, groupSmall, groupYunWuYou, linearGuaranteeSteer, linearHuoWuBao,
          linearSmall, linearTop, linearYunWuYou, textView28, textView281, textView42,
          textViewInsurannce1, textViewInsurannce2, textViewInsurannce3, tvGuaranteeSteer,
          tvHuoWuBaoCopy, tvHuoWuBaoNumber, tvPayerType, tvPrice, tvPriceM, tvSmallCopy,
          tvSmallNumber, tvYunWuYouCopy, tvYunWuYouNumber);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, such
    // as com.lanvozo.shipper:id/tvPayerType, so the message shows exactly which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as a NullPointerException rather than returning a partly filled binding, so code that
    // tolerates a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
