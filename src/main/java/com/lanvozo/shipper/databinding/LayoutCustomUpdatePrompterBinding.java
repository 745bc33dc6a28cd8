/*
 * Holds the views of the layout_custom_update_prompter layout: a FrameLayout root with a Button
 * and a project SmartButton, a progress CardView with an image and text, a close image inside a
 * LinearLayout, and title, info and ignore text. Both inflate overloads inflate the layout and
 * call bind, which finds the ten children in declaration order and throws a NullPointerException
 * naming the first one absent, so a returned binding never has a null field. The fields are final,
 * so the binding stays tied to the one view tree it was built from.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class LayoutCustomUpdatePrompterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBackgroundUpdate;

  /**
   * Typed as the project's SmartButton; if the view with this ID is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartButton btnUpdate;

  @NonNull
  public final CardView cardProgress;

  /**
   * Declared as AppCompatImageView while ivProgress is a plain ImageView, so the view with ID
   * iv_close must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  private LayoutCustomUpdatePrompterBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBackgroundUpdate, @NonNull SmartButton btnUpdate,
      @NonNull CardView cardProgress, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivProgress, @NonNull LinearLayout llClose, @NonNull TextView tvIgnore,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnBackgroundUpdate = btnBackgroundUpdate;
    this.btnUpdate = btnUpdate;
    this.cardProgress = cardProgress;
    this.ivClose = ivClose;
    this.ivProgress = ivProgress;
    this.llClose = llClose;
    this.tvIgnore = tvIgnore;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomUpdatePrompterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomUpdatePrompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it receives the view through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_update_prompter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomUpdatePrompterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set to the view just searched for,
    // which the code after the block reports.
    missingId: {
      id = R.id.btn_background_update;
      Button btnBackgroundUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      SmartButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.card_progress;
      CardView cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Reached only once all ten lookups returned non-null; the root cast fails with
      // ClassCastException if the layout root is not a FrameLayout.
      return new LayoutCustomUpdatePrompterBinding((FrameLayout) rootView, btnBackgroundUpdate,
          btnUpdate, cardProgress, ivClose, ivProgress, llClose, tvIgnore, tvProgress, tvTitle,
          tvUpdateInfo);
    }
    // For example, if the first five views are found but ll_close is not, id is R.id.ll_close here
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
