/*
 * Binds the fragment_order layout to the root ConstraintLayout and four child views found by id.
 * The inflate methods inflate the layout and pass its root to bind, which checks each child and
 * constructs the object only when all of them are found, so no field is null.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conMainOrder;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final TabLayout topTab;

  @NonNull
  public final TextView tvNoticeNum;

  private FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMainOrder, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flMessage, @NonNull TabLayout topTab, @NonNull TextView tvNoticeNum) {
    this.rootView = rootView;
    this.conMainOrder = conMainOrder;
    this.flContent = flContent;
    this.flMessage = flMessage;
    this.topTab = topTab;
    this.tvNoticeNum = tvNoticeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // conMainOrder is the root itself, cast rather than looked up, so it and rootView are one
      // object; a root of another type throws ClassCastException here before any child is checked.
      ConstraintLayout conMainOrder = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.top_tab;
      TabLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      return new FragmentOrderBinding((ConstraintLayout) rootView, conMainOrder, flContent,
          flMessage, topTab, tvNoticeNum);
    }
    // id holds the first failing child; if top_tab is absent, fl_content and fl_message pass and
    // the message names top_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
