/*
 * Finds every view of view_order_detail_order_info by id under the root and keeps them in final
 * fields. It refuses to build a binding if any one of them is absent. inflate always goes through
 * bind, so both paths share that check, and the private constructor means every instance holds all
 * fifteen child views and the root.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanvozo.shipper.R;

/**
 * Views of the order detail's order information: order number, times, shipper, dispatcher and the application (invoice) entry.
 */
public final class ViewOrderDetailOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group shows or hides its referenced views together, so visibility set on it
   * overrides the members' own.
   */
  @NonNull
  public final Group diaoduGroup;

  @NonNull
  public final Group group;

  @NonNull
  public final Group groupAccept;

  @NonNull
  public final LinearLayout linearShipperMsg;

  /**
   * Bound only as a view; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyNo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDiaodu;

  @NonNull
  public final TextView tvOrdernumber;

  @NonNull
  public final TextView tvShipperName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAccept;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ViewOrderDetailOrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group diaoduGroup, @NonNull Group group, @NonNull Group groupAccept, @NonNull LinearLayout linearShipperMsg, @NonNull RecyclerView recyclerView, @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView tvApply, @NonNull TextView tvApplyNo, @NonNull TextView tvCopy, @NonNull TextView tvDiaodu, @NonNull TextView tvOrdernumber, @NonNull TextView tvShipperName, @NonNull TextView tvTime, @NonNull TextView tvTimeAccept) {
    this.rootView = rootView;
    this.diaoduGroup = diaoduGroup;
    this.group = group;
    this.groupAccept = groupAccept;
    this.linearShipperMsg = linearShipperMsg;
    this.recyclerView = recyclerView;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvApply = tvApply;
    this.tvApplyNo = tvApplyNo;
    this.tvCopy = tvCopy;
    this.tvDiaodu = tvDiaodu;
    this.tvOrdernumber = tvOrdernumber;
    this.tvShipperName = tvShipperName;
    this.tvTime = tvTime;
    this.tvTimeAccept = tvTimeAccept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand, so the layout root, not parent, is what bind
    // receives; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_detail_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailOrderInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw below; the block is left normally only
    // through the return inside it.
    missingId: {
      id = R.id.diaodu_group;
      // findChildViewById searches the root's whole subtree, not just its direct children.
      Group diaoduGroup = ViewBindings.findChildViewById(rootView, id);
      if (diaoduGroup == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if several views are missing only the first one is
      // reported.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_accept;
      Group groupAccept = ViewBindings.findChildViewById(rootView, id);
      if (groupAccept == null) {
        break missingId;
      }

      id = R.id.linear_shipper_msg;
      LinearLayout linearShipperMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearShipperMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_no;
      TextView tvApplyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNo == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_diaodu;
      TextView tvDiaodu = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaodu == null) {
        break missingId;
      }

      id = R.id.tv_ordernumber;
      TextView tvOrdernumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdernumber == null) {
        break missingId;
      }

      id = R.id.tv_shipper_name;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_time_accept is the last check; getting past it means all views exist.
      id = R.id.tv_time_accept;
      TextView tvTimeAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAccept == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ViewOrderDetailOrderInfoBinding((ConstraintLayout) rootView, diaoduGroup, group, groupAccept, linearShipperMsg, recyclerView, textView28, textView29, tvApply, tvApplyNo, tvCopy, tvDiaodu, tvOrdernumber, tvShipperName, tvTime, tvTimeAccept);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.lanvozo.shipper:id/tv_copy when tv_copy is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at once instead of leaving a null field to be used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
