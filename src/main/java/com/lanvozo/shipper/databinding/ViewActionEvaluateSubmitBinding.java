/*
 * Binds view_action_evaluate_submit, a layout whose root is a single TextView with no children, so
 * the binding holds only that root.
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

public final class ViewActionEvaluateSubmitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewActionEvaluateSubmitBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionEvaluateSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionEvaluateSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_action_evaluate_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionEvaluateSubmitBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only checks are this null test and the cast below,
    // which throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewActionEvaluateSubmitBinding((TextView) rootView);
  }
}
