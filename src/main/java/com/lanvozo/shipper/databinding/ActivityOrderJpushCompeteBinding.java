/*
 * Gives typed, final access to the views of the activity_order_jpush_compete layout, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id, stops at the first one that is absent and throws an
 * exception naming it. Otherwise it returns a binding whose fields never change afterwards. The
 * root view itself is exposed a second time as framelayout.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvozo.shipper.R;

public final class ActivityOrderJpushCompeteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView: bind casts the root itself instead of searching for it, so
   * there is no child lookup that could fail for this field.
   */
  @NonNull
  public final ConstraintLayout framelayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOrderJpushCompeteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout framelayout, @NonNull TextView tvClose,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.tvClose = tvClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderJpushCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderJpushCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the parent only supplies layout parameters
    // and attaching happens by hand on the next line; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_jpush_compete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderJpushCompeteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    ConstraintLayout framelayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOrderJpushCompeteBinding((ConstraintLayout) rootView, framelayout, tvClose,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
