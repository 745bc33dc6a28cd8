/*
 * Binds the activity_source_order_record layout, whose FrameLayout root must contain a
 * RecyclerView with id recyclerview. Both inflate overloads end in bind, which makes one lookup
 * and returns an instance holding the root and the list.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ActivitySourceOrderRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivitySourceOrderRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root; attachment, if requested, follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_source_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceOrderRecordBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: the one null check throws directly,
    // naming recyclerview in the message.
    int id = R.id.recyclerview;
    RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast assumes the layout's top element is a FrameLayout and throws
    // ClassCastException otherwise.
    return new ActivitySourceOrderRecordBinding((FrameLayout) rootView, recyclerview);
  }
}
