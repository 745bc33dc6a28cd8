/*
 * Wraps the item_checkbox layout, a FrameLayout root holding a CheckBox, and exposes that CheckBox
 * as cbContent. inflate builds the layout and delegates to bind. bind finds the CheckBox by id and
 * throws if it is absent, so cbContent is never null on a built instance.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbContent;

  private ItemCheckboxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbContent) {
    this.rootView = rootView;
    this.cbContent = cbContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so layout params can be built, but attaches only through addView when
   * attachToParent is true; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cb_content;
      CheckBox cbContent = ViewBindings.findChildViewById(rootView, id);
      if (cbContent == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ItemCheckboxBinding((FrameLayout) rootView, cbContent);
    }
    // Reached only when cb_content was not found. id still holds that id, so the message names
    // cb_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
