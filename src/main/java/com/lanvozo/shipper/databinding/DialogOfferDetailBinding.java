package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.CurrencyTextView;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/** The view binding type for the layout R.layout.dialog_offer_detail. */
public final class DialogOfferDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CurrencyTextView currencyView;

  public final ImageView ivClose;

  public final LinearLayout llNegotiate;

  public final ShapeTextView tvAgreeOffer;

  public final ShapeTextView tvCallPhone;

  public final TextView tvExtraDetail;

  public final TextView tvPriceDetail;

  public final TextView tvTip;

  public final TextView tvTitle;

  public final TextView tvTotalDetail;

  private DialogOfferDetailBinding(LinearLayout rootView, CurrencyTextView currencyView,
      ImageView ivClose, LinearLayout llNegotiate, ShapeTextView tvAgreeOffer,
      ShapeTextView tvCallPhone, TextView tvExtraDetail, TextView tvPriceDetail, TextView tvTip,
      TextView tvTitle, TextView tvTotalDetail) {
    this.rootView = rootView;
    this.currencyView = currencyView;
    this.ivClose = ivClose;
    this.llNegotiate = llNegotiate;
    this.tvAgreeOffer = tvAgreeOffer;
    this.tvCallPhone = tvCallPhone;
    this.tvExtraDetail = tvExtraDetail;
    this.tvPriceDetail = tvPriceDetail;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotalDetail = tvTotalDetail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent Optional parent to attach the layout to, but will not auto-atach.
   * @param attachToParent If true, the inflated layout will be attached to parent.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root's layout params come from parent but it
    // is not yet added, and adding happens by hand below. If attachToParent is true and parent is
    // null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this layout. The method {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} is preferred over this, as it properly inflates
   * and sets additional options on the layout.
   *
   * @param rootView The view to bind to a new instance of the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogOfferDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so a failed lookup can name exactly that
    // view in the exception below.
    int id;
	CurrencyTextView currencyView;
    // Each lookup breaks out of this block on the first missing view, so later views are never
    // searched and id keeps the failing ID. Only when all ten views are found does the method
    // return from inside the block.
    checkId: {
      id = R.id.currencyView;
      currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
		  break checkId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
		  break checkId;
      }
      id = R.id.ll_negotiate;
      LinearLayout llNegotiate = ViewBindings.findChildViewById(rootView, id);
      if (llNegotiate == null) {
		  break checkId;
      }
      id = R.id.tv_agree_offer;
      ShapeTextView tvAgreeOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeOffer == null) {
		  break checkId;
      }
      id = R.id.tv_call_phone;
      ShapeTextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
		  break checkId;
      }
      id = R.id.tv_extra_detail;
      TextView tvExtraDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDetail == null) {
		  break checkId;
      }
      id = R.id.tv_price_detail;
      TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
		  break checkId;
      }
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
		  break checkId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
		  break checkId;
      }
      id = R.id.tv_total_detail;
      TextView tvTotalDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDetail == null) {
		  break checkId;
      }
      // The cast of rootView assumes the layout's root is a LinearLayout, and a root of any other
      // type throws ClassCastException here rather than the missing-view exception.
      return new DialogOfferDetailBinding((LinearLayout)rootView,
	      (CurrencyTextView) currencyView, (ImageView) ivClose, (LinearLayout) llNegotiate,
		  (ShapeTextView) tvAgreeOffer, (ShapeTextView) tvCallPhone, (TextView) tvExtraDetail,
		  (TextView) tvPriceDetail, (TextView) tvTip, (TextView) tvTitle, (TextView) tvTotalDetail);
	}

    // Reached only through a break, and id then names the first view that was not found.
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
