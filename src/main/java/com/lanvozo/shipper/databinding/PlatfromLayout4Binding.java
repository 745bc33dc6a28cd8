/*
 * Gives typed access to the four TextViews of the platfrom_layout_4 layout under a LinearLayout
 * root; their ids are tvAgentName, tvAgentPhone, tvDriverName and tvDriverPhone. inflate builds
 * the layout, optionally adds it to a parent and hands the root to bind. bind fills the fields by
 * id lookup and throws when any is absent, so a constructed instance never holds a missing view.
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

public final class PlatfromLayout4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentPhone;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  private PlatfromLayout4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentPhone, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhone) {
    this.rootView = rootView;
    this.tvAgentName = tvAgentName;
    this.tvAgentPhone = tvAgentPhone;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatfromLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and attachToParent is false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatfromLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects. The
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.platfrom_layout_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatfromLayout4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the constructor and leaves id at the lookup that
    // failed.
    missingId: {
      id = R.id.tvAgentName;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvAgentPhone;
      TextView tvAgentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPhone == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverPhone;
      TextView tvDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      return new PlatfromLayout4Binding((LinearLayout) rootView, tvAgentName, tvAgentPhone,
          tvDriverName, tvDriverPhone);
    }
    // For example, if tvDriverName is the first absent view, both agent lookups pass and id is
    // R.id.tvDriverName at the break. The message carries that id's resource name, and
    // tvDriverPhone is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
