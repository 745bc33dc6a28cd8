/*
 * Gives typed access to one insurance_list_item row: a LinearLayout root, also exposed as
 * linearBody, holding an EditText, an ImageView and two TextViews. inflate builds the tree,
 * optionally attaches it, and calls bind, which resolves each child by id in a fixed order and
 * throws on the first missing one. The resulting holder's fields never change after construction.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class InsuranceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private InsuranceListItemBinding(@NonNull LinearLayout rootView, @NonNull EditText editInput,
      @NonNull ImageView imageSelect, @NonNull LinearLayout linearBody,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.imageSelect = imageSelect;
    this.linearBody = linearBody;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the next step, so it happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.insurance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookup order is editInput, imageSelect, tvContent, tvTitle. If both editInput and tvTitle
    // are absent, only editInput's id is reported.
    missingId: {
      id = R.id.editInput;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      // linearBody is the root, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, before tvContent is checked.
      LinearLayout linearBody = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new InsuranceListItemBinding((LinearLayout) rootView, editInput, imageSelect,
          linearBody, tvContent, tvTitle);
    }
    // The name comes from the failed id's resource entry, so the message reads like Missing
    // required view with ID: package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
