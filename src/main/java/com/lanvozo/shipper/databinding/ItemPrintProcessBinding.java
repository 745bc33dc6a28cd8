/*
 * Holds the two text views and the progress bar of a print progress row under a LinearLayout root.
 * inflate creates the layout without attaching it, adds it to the parent when asked, and hands the
 * root to bind. bind resolves the three children in a fixed order and stops at the first one that
 * is missing.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemPrintProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView printContent;

  @NonNull
  public final TextView printKnow;

  @NonNull
  public final ProgressBar printProcess;

  private ItemPrintProcessBinding(@NonNull LinearLayout rootView, @NonNull TextView printContent,
      @NonNull TextView printKnow, @NonNull ProgressBar printProcess) {
    this.rootView = rootView;
    this.printContent = printContent;
    this.printKnow = printKnow;
    this.printProcess = printProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_print_process, parent, false);
    // attachToParent true requires a non-null parent, because the view is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintProcessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order print_content, print_know, print_process. If the first two exist
    // and print_process does not, id still holds print_process when the block is left.
    missingId: {
      id = R.id.print_content;
      TextView printContent = ViewBindings.findChildViewById(rootView, id);
      if (printContent == null) {
        break missingId;
      }

      id = R.id.print_know;
      TextView printKnow = ViewBindings.findChildViewById(rootView, id);
      if (printKnow == null) {
        break missingId;
      }

      id = R.id.print_process;
      ProgressBar printProcess = ViewBindings.findChildViewById(rootView, id);
      if (printProcess == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root must be a LinearLayout or
      // the cast throws.
      return new ItemPrintProcessBinding((LinearLayout) rootView, printContent, printKnow,
          printProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child shows up here as a NullPointerException carrying the full resource name, not
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
