/*
 * Wraps the item_tab_text layout, whose root is itself the only bound view, a TextView. bind
 * performs no id lookups, so it cannot fail on a missing child, only on a null root or a root that
 * is not a TextView.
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

/**
 * A view binding class for the layout file {@code item_tab_text.xml}.
 */
public final class ItemTabTextBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabText;

  /**
   * When built by bind, both arguments are the same TextView object.
   */
  private ItemTabTextBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTextBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabText is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView tabText = (TextView) rootView;

    return new ItemTabTextBinding((TextView) rootView, tabText);
  }
}
