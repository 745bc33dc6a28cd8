/*
 * Binds the item_source_order_record layout, whose root is a ConstraintLayout, to four typed child
 * references. inflate builds the tree and hands its root to bind. bind looks up line_bottom,
 * textView13, textView9 and view_red in that order. It either returns a binding with every field
 * filled or throws NullPointerException naming the first missing id.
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

import com.lanvozo.shipper.R;

/**
 * A view binding class for the layout file {@code item_source_order_record.xml}.
 */
public final class ItemSourceOrderRecordBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View viewRed;

  private ItemSourceOrderRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineBottom, @NonNull TextView textView13, @NonNull TextView textView9,
      @NonNull View viewRed) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.textView13 = textView13;
    this.textView9 = textView9;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // while staying unattached until the check below.
    View root = inflater.inflate(R.layout.item_source_order_record, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceOrderRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id holding the id of the failed lookup, which the throw after
    // the block reports. For example, if only view_red is absent, the three earlier lookups
    // succeed and view_red is named.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSourceOrderRecordBinding((ConstraintLayout) rootView, lineBottom, textView13,
          textView9, viewRed);
    }
    // Converts the int id into its full resource name for the message; this runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
