/*
 * Binds platfrom_layout_fee: a LinearLayout root with one RecyclerView and three TextViews, with
 * ids tvPayDay, tvPayType and tvTotalMoney. inflate produces the root, optionally attaches it,
 * then calls bind. bind resolves the four children in order and either builds the instance or
 * throws naming the first missing id.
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

public final class PlatfromLayoutFeeBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPayDay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTotalMoney;

  private PlatfromLayoutFeeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPayDay, @NonNull TextView tvPayType,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvPayDay = tvPayDay;
    this.tvPayType = tvPayType;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatfromLayoutFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; placing the root in a view tree is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatfromLayoutFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as the layout root that bind casts; parent only lends
    // layout parameters here, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.platfrom_layout_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatfromLayoutFeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Same R.id.recyclerView constant as platfrom_layout_1's binding; the lookup is confined to
      // this root, so the two layouts do not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPayDay;
      TextView tvPayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDay == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PlatfromLayoutFeeBinding((LinearLayout) rootView, recyclerView, tvPayDay,
          tvPayType, tvTotalMoney);
    }
    // Example: if the layout lacks tvPayType, recyclerView and tvPayDay are found and the third
    // lookup breaks with id set to R.id.tvPayType. getResourceName then yields that id's full name
    // for the exception, and tvTotalMoney is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
