/*
 * Wraps the item_bulk_rule_choose layout, whose root is itself the only bound view, a TextView.
 * inflate builds that view and passes it to bind, which null-checks and casts it; there are no
 * child lookups.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.shipper.R;

public final class ItemBulkRuleChooseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBulkRuleChooseBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulkRuleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulkRuleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bulk_rule_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulkRuleChooseBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only failure checked is a null root. It is reported with
    // the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBulkRuleChooseBinding((TextView) rootView);
  }
}
