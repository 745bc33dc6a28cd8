/*
 * Binds the item_snatch_address layout under a ConstraintLayout root. It looks up five required
 * children by id: a VerticalDashedLine, a Space, two TextViews and a ShapeTextView. Both inflate
 * overloads produce the tree and pass it to bind. bind constructs the binding only after all five
 * lookups succeed, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.VerticalDashedLine;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ItemSnatchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalDashedLine dashedLine;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final ShapeTextView tvIc;

  /**
   * Only bind calls this, and only with non-null views, so every public field is set.
   */
  private ItemSnatchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalDashedLine dashedLine, @NonNull Space space, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull ShapeTextView tvIc) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
    this.space = space;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvIc = tvIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnatchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnatchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params suited to parent without adding
    // the view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_snatch_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnatchAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id holding that lookup's id and skips the rest. For example,
    // if dashed_line is missing, space and the later ids are never checked.
    missingId: {
      id = R.id.dashed_line;
      VerticalDashedLine dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.space;
      // Even the Space, which draws nothing, is a required child: its absence fails the whole
      // bind.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_ic;
      ShapeTextView tvIc = ViewBindings.findChildViewById(rootView, id);
      if (tvIc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemSnatchAddressBinding((ConstraintLayout) rootView, dashedLine, space, tvAddress,
          tvContact, tvIc);
    }
    // Only reached through a break; getResourceName converts the failing id into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
