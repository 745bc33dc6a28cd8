/*
 * Wraps the dialog_verify_code layout in a binding whose fields point at an image, two text views
 * and a VCEditText. Either inflate overload produces the view tree and passes it to bind, which
 * may also be called on a root from elsewhere. bind checks the four IDs in order and throws on the
 * first missing one, so no binding is returned with a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.VCEditText;

public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final VCEditText viewMsgCode;

  private DialogVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull TextView textView88, @NonNull TextView textView89,
      @NonNull VCEditText viewMsgCode) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.viewMsgCode = viewMsgCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root instead of the parent. Attaching,
    // when requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor, with id still
    // set to the ID that failed.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.view_msg_code;
      VCEditText viewMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgCode == null) {
        break missingId;
      }

      return new DialogVerifyCodeBinding((ConstraintLayout) rootView, imageView14, textView88,
          textView89, viewMsgCode);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
