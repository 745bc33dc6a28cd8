/*
 * Binds the view_goods_info_attach_money layout, whose ConstraintLayout root is exposed twice:
 * through getRoot() and as the public constraint field. bind first casts the root for constraint.
 * It then looks up the edit field and three text views in order, and builds the instance once all
 * are found. The first one absent raises a NullPointerException naming its id. The inflate
 * overloads only build the tree and delegate to bind.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ViewGoodsInfoAttachMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot. bind assigns the cast root here without a lookup,
   * so it is never checked for null.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final EditText editAttachMoney;

  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView tvAttachMoneyHelp;

  private ViewGoodsInfoAttachMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull EditText editAttachMoney,
      @NonNull TextView textView145, @NonNull TextView textView147,
      @NonNull TextView tvAttachMoneyHelp) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.editAttachMoney = editAttachMoney;
    this.textView145 = textView145;
    this.textView147 = textView147;
    this.tvAttachMoneyHelp = tvAttachMoneyHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsInfoAttachMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsInfoAttachMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of the parent. A given parent still
    // supplies layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.view_goods_info_attach_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsInfoAttachMoneyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child exists. No id is set for this step, because the root cannot be
      // missing.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.edit_attach_money;
      // If the view under edit_attach_money is not an EditText, the assignment throws
      // ClassCastException instead of breaking to the error below.
      EditText editAttachMoney = ViewBindings.findChildViewById(rootView, id);
      if (editAttachMoney == null) {
        break missingId;
      }

      id = R.id.textView145;
      TextView textView145 = ViewBindings.findChildViewById(rootView, id);
      if (textView145 == null) {
        break missingId;
      }

      id = R.id.textView147;
      TextView textView147 = ViewBindings.findChildViewById(rootView, id);
      if (textView147 == null) {
        break missingId;
      }

      id = R.id.tv_attach_money_help;
      TextView tvAttachMoneyHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachMoneyHelp == null) {
        break missingId;
      }

      return new ViewGoodsInfoAttachMoneyBinding((ConstraintLayout) rootView, constraint,
          editAttachMoney, textView145, textView147, tvAttachMoneyHelp);
    }
    // id holds the last id tried. For example, if textView147 is absent, the message ends in
    // id/textView147, and tv_attach_money_help is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
