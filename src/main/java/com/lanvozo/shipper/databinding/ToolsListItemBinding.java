/*
 * Binds the tools_list_item layout: a LinearLayout root plus a frame, an image and two text views,
 * all exposed as final fields. Both inflate overloads end in bind, which resolves the four
 * children by id in a fixed order and throws on the first one absent. The root itself serves as
 * linearMain.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ToolsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the fl_source_code id, the only id in this binding whose spelling differs from
   * its field name.
   */
  @NonNull
  public final FrameLayout flSourceCode;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ToolsListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSourceCode,
      @NonNull ImageView imagePic, @NonNull LinearLayout linearMain, @NonNull TextView tvName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.flSourceCode = flSourceCode;
    this.imagePic = imagePic;
    this.linearMain = linearMain;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so the returned
    // root is the row, not the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tools_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.fl_source_code;
      FrameLayout flSourceCode = ViewBindings.findChildViewById(rootView, id);
      if (flSourceCode == null) {
        break missingId;
      }

      id = R.id.imagePic;
      ImageView imagePic = ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      // linearMain aliases rootView, so no id lookup can fail for it; the cast needs the layout
      // root to be a LinearLayout.
      LinearLayout linearMain = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ToolsListItemBinding((LinearLayout) rootView, flSourceCode, imagePic, linearMain,
          tvName, tvTag);
    }
    // If imagePic is absent, id still holds R.id.imagePic, so the message carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
