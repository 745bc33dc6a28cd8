/*
 * Binds the platfrom_layout_2 layout: a LinearLayout root with five TextViews whose ids are
 * tvAgentName, tvContent, tvPhone, tvTitle and tvTurn. Both inflate overloads end in bind, which
 * resolves the five children in order. bind builds the instance only if all are present and
 * otherwise throws with the first missing id.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class PlatfromLayout2Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurn;

  private PlatfromLayout2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvAgentName,
      @NonNull TextView tvContent, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvTurn) {
    this.rootView = rootView;
    this.tvAgentName = tvAgentName;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTurn = tvTurn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatfromLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatfromLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root that bind casts.
    // Attachment is done separately below and needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.platfrom_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatfromLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id left at that lookup's constant, skipping the
    // constructor call.
    missingId: {
      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTurn;
      TextView tvTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new PlatfromLayout2Binding((LinearLayout) rootView, tvAgentName, tvContent, tvPhone,
          tvTitle, tvTurn);
    }
    // For example, if tvContent is absent, tvAgentName resolves, the second lookup breaks, and the
    // message carries the resource name of R.id.tvContent. tvPhone, tvTitle and tvTurn are then
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
