package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

/** The view binding type for the layout R.layout.dialog_premium_tips. */
public final class DialogPremiumTipsBinding implements ViewBinding {
  private final ShapeConstraintLayout rootView;

  public final TextView textView23;

  public final TextView tvCancel;

  public final TextView tvContent;

  public final TextView tvSure;

  private DialogPremiumTipsBinding(ShapeConstraintLayout rootView, TextView textView23,
      TextView tvCancel, TextView tvContent, TextView tvSure) {
    this.rootView = rootView;
    this.textView23 = textView23;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogPremiumTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent Optional parent to attach the layout to, but will not auto-atach.
   * @param attachToParent If true, the inflated layout will be attached to parent.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogPremiumTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only supplies layout params, and is added manually
    // when asked. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_premium_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this layout. The method {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} is preferred over this, as it properly inflates
   * and sets additional options on the layout.
   *
   * @param rootView The view to bind to a new instance of the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogPremiumTipsBinding bind(@NonNull View rootView) {
    int id;
    TextView textView23;
    // Each null lookup breaks out with id still set to that view's ID, and success returns from
    // inside the block.
    checkId: {
      id = R.id.textView23;
      textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
		  break checkId;
      }

        id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
		  break checkId;
      }

        id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
		  break checkId;
      }

        id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
		  break checkId;
      }

        // Requires a ShapeConstraintLayout root, and any other root type throws ClassCastException
        // here.
        return new DialogPremiumTipsBinding((ShapeConstraintLayout)rootView, (TextView) textView23,
	      (TextView) tvCancel, (TextView) tvContent, (TextView) tvSure);
	  }

    // Only reached through a break, so the message names the first of the four views that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
