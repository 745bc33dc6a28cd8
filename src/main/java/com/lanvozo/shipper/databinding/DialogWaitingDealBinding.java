/*
 * Binds the dialog_waiting_deal layout: a RecyclerView and two text views named tvClose and
 * tvWaitingNum. Inflating through either overload or calling bind on an existing root yields the
 * same kind of object. bind finds the three views by ID in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogWaitingDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvWaitingNum;

  private DialogWaitingDealBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClose,
      @NonNull TextView tvWaitingNum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvWaitingNum = tvWaitingNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingDealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_waiting_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingDealBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was null, e.g.
    // R.id.tvClose when only the RecyclerView was found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvWaitingNum;
      TextView tvWaitingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingNum == null) {
        break missingId;
      }

      return new DialogWaitingDealBinding((LinearLayout) rootView, recyclerView, tvClose,
          tvWaitingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
