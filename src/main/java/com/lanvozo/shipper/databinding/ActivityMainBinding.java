/*
 * Binds the activity_main layout to typed view fields: both inflate overloads expand the layout
 * and pass its root to bind, which finds the content frame, five radio buttons and the bottom
 * radio group by id and hands them to the private constructor. Code that already holds the
 * inflated hierarchy can call bind directly, and either way a layout lacking any of the seven ids
 * fails with the same exception.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.InterceptRadioGroup;
import com.lanvozo.shipper.customview.WindowInsertFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WindowInsertFrameLayout flContent;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbOrders;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioButton rbYunli;

  @NonNull
  public final InterceptRadioGroup rgBottom;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull WindowInsertFrameLayout flContent, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbOrders, @NonNull RadioButton rbPhone,
      @NonNull RadioButton rbYunli, @NonNull InterceptRadioGroup rgBottom) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbOrders = rbOrders;
    this.rbPhone = rbPhone;
    this.rbYunli = rbYunli;
    this.rgBottom = rgBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind must search,
    // while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so the first
    // missing one in this order is reported; if rb_home and rg_bottom were both absent, only
    // rb_home is named.
    missingId: {
      id = R.id.fl_content;
      WindowInsertFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_orders;
      RadioButton rbOrders = ViewBindings.findChildViewById(rootView, id);
      if (rbOrders == null) {
        break missingId;
      }

      id = R.id.rb_phone;
      RadioButton rbPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rb_yunli;
      RadioButton rbYunli = ViewBindings.findChildViewById(rootView, id);
      if (rbYunli == null) {
        break missingId;
      }

      id = R.id.rg_bottom;
      InterceptRadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, else it throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, flContent, rbHome, rbMine, rbOrders,
          rbPhone, rbYunli, rgBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
