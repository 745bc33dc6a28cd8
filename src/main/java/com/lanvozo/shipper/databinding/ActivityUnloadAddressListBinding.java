/*
 * Binds the activity_unload_address_list layout to five typed fields behind a LinearLayout root: a
 * SmartButton, an EditText, an ImageView, a RecyclerView and a TabLayout. Both inflate overloads
 * end in bind, which finds each id under the root in order and builds the object only when all
 * five exist. Otherwise the first missing id is reported by name in a NullPointerException.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUnloadAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton btnAdd;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called only from bind once all five lookups succeeded, so every field is non-null and fixed
   * for the object's lifetime.
   */
  private ActivityUnloadAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton btnAdd, @NonNull EditText edtText, @NonNull ImageView imageView24,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtText = edtText;
    this.imageView24 = imageView24;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnloadAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnloadAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root for bind; attaching, if asked for,
    // is done by addView next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unload_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnloadAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      SmartButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edt_text;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      // Example: if edt_text exists but imageView24 does not, id holds R.id.imageView24 when the
      // block is left, and recycler_view and tab_layout are never searched.
      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all five children were found.
      return new ActivityUnloadAddressListBinding((LinearLayout) rootView, btnAdd, edtText,
          imageView24, recyclerView, tabLayout);
    }
    // Resolves the failed id to its resource name, so the message reads like id/tab_layout rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
