/*
 * Binds the layout_appeal_tag_item layout, whose LinearLayout root holds one required TextView,
 * tvReason. The inflate overloads inflate that layout and pass the result to bind, which looks up
 * tvReason and either returns a binding holding it or throws a NullPointerException naming the
 * missing ID.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class LayoutAppealTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReason;

  private LayoutAppealTagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppealTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppealTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_appeal_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppealTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets a failed lookup jump straight to the exception below with id still
      // set to the view that was not found.
      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new LayoutAppealTagItemBinding((LinearLayout) rootView, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
