/*
 * Binds the views of the activity_order_create_result layout to typed fields: a ConstraintLayout
 * root, two ShapeButtons, six TextViews and one included layout. inflate loads the layout and
 * passes its root to bind. bind checks each required child in field order and either builds the
 * binding or throws, naming the first missing id.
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
import com.jm.shapewidget.widget.shapewidget.ShapeButton;

public final class ActivityOrderCreateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnAgain;

  @NonNull
  public final ShapeButton btnShowOrder;

  /**
   * The included layout is exposed as its own binding, so its children are reached through this
   * field rather than directly.
   */
  @NonNull
  public final ItemOrderStepHintBinding include;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvGoMain;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvWechar;

  @NonNull
  public final TextView tvWecharFrind;

  private ActivityOrderCreateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnAgain, @NonNull ShapeButton btnShowOrder,
      @NonNull ItemOrderStepHintBinding include, @NonNull TextView textView21,
      @NonNull TextView tvGoMain, @NonNull TextView tvHint, @NonNull TextView tvShareHint,
      @NonNull TextView tvWechar, @NonNull TextView tvWecharFrind) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnShowOrder = btnShowOrder;
    this.include = include;
    this.textView21 = textView21;
    this.tvGoMain = tvGoMain;
    this.tvHint = tvHint;
    this.tvShareHint = tvShareHint;
    this.tvWechar = tvWechar;
    this.tvWecharFrind = tvWecharFrind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind expects.
    // Attaching to a given parent is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_create_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCreateResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Each lookup sets id, a null breaks out, and only complete success returns from inside the
    // block, so the code after it is the failure path alone.
    missingId: {
      id = R.id.btn_again;
      ShapeButton btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_show_order;
      ShapeButton btnShowOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOrder == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View; this method checks only that the include is present.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapped right after its presence check and before the next lookup, so the nested binding's
      // bind always runs on the found include view.
      ItemOrderStepHintBinding binding_include = ItemOrderStepHintBinding.bind(include);

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_go_main;
      TextView tvGoMain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMain == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tv_wechar;
      TextView tvWechar = ViewBindings.findChildViewById(rootView, id);
      if (tvWechar == null) {
        break missingId;
      }

      id = R.id.tv_wechar_frind;
      TextView tvWecharFrind = ViewBindings.findChildViewById(rootView, id);
      if (tvWecharFrind == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; binding_include is the
      // wrapped include, not the raw view.
      return new ActivityOrderCreateResultBinding((ConstraintLayout) rootView, btnAgain,
          btnShowOrder, binding_include, textView21, tvGoMain, tvHint, tvShareHint, tvWechar,
          tvWecharFrind);
    }
    // The id left by the last assignment before the break is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
