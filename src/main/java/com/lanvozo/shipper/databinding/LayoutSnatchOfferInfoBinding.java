/*
 * Holds typed references to five views inside R.layout.layout_snatch_offer_info, plus its
 * LinearLayout root. The inflate overloads inflate detached, attach only on request, and delegate
 * to bind, the only caller of the private constructor. bind looks up the five views by id, stops
 * at the first missing one and throws with its resource name. llOfferRoot is the root itself, not
 * a looked-up child.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class LayoutSnatchOfferInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeLinearLayout, so the lookup in bind assigns through that type. A view of another
   * class under ll_offer would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final ShapeLinearLayout llOffer;

  @NonNull
  public final LinearLayout llOfferHeader;

  @NonNull
  public final LinearLayout llOfferRoot;

  @NonNull
  public final RecyclerView quoteRecyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSummary;

  private LayoutSnatchOfferInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llOffer, @NonNull LinearLayout llOfferHeader,
      @NonNull LinearLayout llOfferRoot, @NonNull RecyclerView quoteRecyclerView,
      @NonNull TextView tvMore, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.llOffer = llOffer;
    this.llOfferHeader = llOfferHeader;
    this.llOfferRoot = llOfferRoot;
    this.quoteRecyclerView = quoteRecyclerView;
    this.tvMore = tvMore;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnatchOfferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnatchOfferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps root equal to the layout's own root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_snatch_offer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnatchOfferInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each break leaves id set to the failed lookup. For example, with ll_offer present but
    // quoteRecyclerView and tv_more both absent, the message names quoteRecyclerView, the earlier
    // of the two.
    missingId: {
      id = R.id.ll_offer;
      ShapeLinearLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.ll_offer_header;
      LinearLayout llOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (llOfferHeader == null) {
        break missingId;
      }

      // The root is cast directly into llOfferRoot, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llOfferRoot = (LinearLayout) rootView;

      id = R.id.quoteRecyclerView;
      RecyclerView quoteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quoteRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new LayoutSnatchOfferInfoBinding((LinearLayout) rootView, llOffer, llOfferHeader,
          llOfferRoot, quoteRecyclerView, tvMore, tvSummary);
    }
    // Reached only after a break. The message carries the full resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
