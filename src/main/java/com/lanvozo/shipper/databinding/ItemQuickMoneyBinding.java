/*
 * Wraps a layout whose root is itself a ShapeTextView, so there are no children to look up. bind
 * checks the root for null, casts it and stores it twice.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ItemQuickMoneyBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ShapeTextView tvMoney;

  private ItemQuickMoneyBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvMoney) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_quick_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickMoneyBinding bind(@NonNull View rootView) {
    // The check is explicit because nothing below would dereference the root. A root of another
    // view type fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvMoney and the root are one view, so a change made through either field shows on both.
    ShapeTextView tvMoney = (ShapeTextView) rootView;

    return new ItemQuickMoneyBinding((ShapeTextView) rootView, tvMoney);
  }
}
