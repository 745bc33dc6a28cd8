/*
 * Exposes the views of the dialog_value_tips layout: a constraint Group, a close icon, an image,
 * content and tag texts, and a SmartButton field. The inflate overloads build the layout and
 * delegate to bind, and bind alone handles a root that already exists. It looks up the six IDs in
 * declaration order, returns a binding only when all are found, and otherwise throws with the
 * resource name of the first absent ID.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogValueTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView netImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final SmartButton tvPhone;

  @NonNull
  public final TextView tvTag1;

  private DialogValueTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Group imgGroup,
      @NonNull ImageView ivClose, @NonNull ImageView netImg, @NonNull TextView tvContent,
      @NonNull SmartButton tvPhone, @NonNull TextView tvTag1) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.ivClose = ivClose;
    this.netImg = netImg;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
    this.tvTag1 = tvTag1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValueTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValueTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root, which bind requires.
    // attachToParent true also requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_value_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValueTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Group is a ConstraintLayout helper view; it is found by ID like the others and is
      // required just the same.
      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.net_img;
      ImageView netImg = ViewBindings.findChildViewById(rootView, id);
      if (netImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      SmartButton tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this layout must keep that root type.
      return new DialogValueTipsBinding((ConstraintLayout) rootView, imgGroup, ivClose, netImg,
          tvContent, tvPhone, tvTag1);
    }
    // Reached only through a break. getResources().getResourceName maps the stored integer ID to
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
