/*
 * Binds the search_list_item layout: a LinearLayout row with a selection image and a content text
 * view. bind resolves the two children by id and throws, naming the first one absent; both inflate
 * overloads return through bind.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvContent;

  private SearchListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSelect,
      @NonNull LinearLayout linearMain, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.linearMain = linearMain;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row the parent's layout params without attaching it,
    // so addView below attaches it exactly once when asked. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      // linearMain is not looked up by id: it is the root view itself, so it and getRoot return
      // the same LinearLayout. This cast throws ClassCastException if the layout root is some
      // other type.
      LinearLayout linearMain = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new SearchListItemBinding((LinearLayout) rootView, imageSelect, linearMain, tvContent);
    }
    // id still holds whichever lookup failed, imageSelect or tvContent, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
