/*
 * Looks up the eight child views of view_order_detail_pay_info under its LinearLayout root and
 * keeps them in final fields. Both inflate overloads end in bind. bind builds the binding only
 * when every view is present, and otherwise throws naming the first missing id.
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

/**
 * Views of the order detail's payment section: pay channel, pay time and speed, the fee lines and the bulk-price tip.
 */
public final class ViewOrderDetailPayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView bound as a view only; nothing here gives it an adapter.
   */
  @NonNull
  public final RecyclerView infoDetails;

  /**
   * A LinearLayout distinct from the root; hiding it hides everything inside it.
   */
  @NonNull
  public final LinearLayout llBulkTips;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView tvBulkPrice;

  @NonNull
  public final TextView tvBulkTips;

  @NonNull
  public final TextView tvPayChannel;

  @NonNull
  public final TextView tvPayDay;

  @NonNull
  public final TextView tvPaySpeed;

  /**
   * Private: only bind calls it, after all eight lookups succeed, so no field is ever null.
   */
  private ViewOrderDetailPayInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView infoDetails, @NonNull LinearLayout llBulkTips, @NonNull TextView textView42, @NonNull TextView tvBulkPrice, @NonNull TextView tvBulkTips, @NonNull TextView tvPayChannel, @NonNull TextView tvPayDay, @NonNull TextView tvPaySpeed) {
    this.rootView = rootView;
    this.infoDetails = infoDetails;
    this.llBulkTips = llBulkTips;
    this.textView42 = textView42;
    this.tvBulkPrice = tvBulkPrice;
    this.tvBulkTips = tvBulkTips;
    this.tvPayChannel = tvPayChannel;
    this.tvPayDay = tvPayDay;
    this.tvPaySpeed = tvPaySpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root isn't attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the layout root is what bind receives;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_detail_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailPayInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // Checks run in this order; with both info_details and tv_pay_day absent, only info_details
      // is reported.
      id = R.id.info_details;
      RecyclerView infoDetails = ViewBindings.findChildViewById(rootView, id);
      if (infoDetails == null) {
        break missingId;
      }

      id = R.id.ll_bulk_tips;
      LinearLayout llBulkTips = ViewBindings.findChildViewById(rootView, id);
      if (llBulkTips == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.tv_bulk_price;
      TextView tvBulkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkPrice == null) {
        break missingId;
      }

      id = R.id.tv_bulk_tips;
      TextView tvBulkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkTips == null) {
        break missingId;
      }

      id = R.id.tv_pay_channel;
      TextView tvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_pay_day;
      TextView tvPayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDay == null) {
        break missingId;
      }

      // The last lookup; getting past it means every view was found.
      id = R.id.tv_pay_speed;
      TextView tvPaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySpeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new ViewOrderDetailPayInfoBinding((LinearLayout) rootView, infoDetails, llBulkTips, textView42, tvBulkPrice, tvBulkTips, tvPayChannel, tvPayDay, tvPaySpeed);
    }
    // Turns the id into its full name, for example com.lanvozo.shipper:id/tv_pay_speed, for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
