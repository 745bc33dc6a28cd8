/*
 * Binds dialog_add_address, whose root is a ConstraintLayout, to six required child views: two
 * ImageViews, two LinearLayouts and two TextViews. The inflate overloads build the tree from that
 * layout and pass it to bind, and bind can also be called on a tree built elsewhere. bind looks
 * the views up in a fixed order and throws on the first one missing, so a returned binding has
 * every field set.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogAddAddressBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to it, so the layout's top
   * element must be one.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivLoadAddress;

  public final LinearLayout llPack;

  public final LinearLayout llUnload;

  public final TextView tvLoadAddress;

  public final TextView tvTitle;

  private DialogAddAddressBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivLoadAddress, LinearLayout llPack,
      LinearLayout llUnload, TextView tvLoadAddress, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoadAddress = ivLoadAddress;
    this.llPack = llPack;
    this.llUnload = llUnload;
    this.tvLoadAddress = tvLoadAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAddAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAddAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root, not parent. With
    // attachToParent true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAddAddressBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: a tree lacking ll_pack and tv_title breaks out at ll_pack with id left as
    // R.id.ll_pack, so only ll_pack appears in the message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_load_address;
      ImageView ivLoadAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadAddress == null) {
        break missingId;
      }

      id = R.id.ll_pack;
      LinearLayout llPack = ViewBindings.findChildViewById(rootView, id);
      if (llPack == null) {
        break missingId;
      }

      id = R.id.ll_unload;
      LinearLayout llUnload = ViewBindings.findChildViewById(rootView, id);
      if (llUnload == null) {
        break missingId;
      }

      id = R.id.tv_load_address;
      TextView tvLoadAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llPack and llUnload are looked-up descendants, separate objects from the ConstraintLayout
      // root.
      return new DialogAddAddressBinding((ConstraintLayout) rootView, ivClose, ivLoadAddress,
          llPack, llUnload, tvLoadAddress, tvTitle);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
