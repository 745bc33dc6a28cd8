/*
 * Binds the activity_evalute layout, whose root is a FrameLayout, to ten typed child views. The
 * inflate overloads create the tree and pass its root to bind, and bind can also be called on an
 * existing root. bind looks up each child by id in a fixed order, throws a NullPointerException
 * naming the first id it cannot find, and otherwise builds the instance through the private
 * constructor. The instance's fields stay fixed to that one tree.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SwitchWithText;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class ActivityEvaluteBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, and it is the same view that bind cast from its
   * argument.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Three ShapeLinearLayout fields from the shape widget library; bind casts each lookup result to
   * this type, so a view of a different class under these ids fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout layoutEvalute;

  @NonNull
  public final ShapeLinearLayout layoutEvaluteSelect;

  @NonNull
  public final ShapeLinearLayout layoutEvalutedInfo;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared with the custom SwitchWithText type, so the view under the sw id must be that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchWithText sw;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityEvaluteBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull ShapeLinearLayout layoutEvalute, @NonNull ShapeLinearLayout layoutEvaluteSelect,
      @NonNull ShapeLinearLayout layoutEvalutedInfo, @NonNull LinearLayout llContent,
      @NonNull SwitchWithText sw, @NonNull TextView tvHint, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutEvalute = layoutEvalute;
    this.layoutEvaluteSelect = layoutEvaluteSelect;
    this.layoutEvalutedInfo = layoutEvalutedInfo;
    this.llContent = llContent;
    this.sw = sw;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind expects; with true
    // it would be the parent, which is not a FrameLayout layout root.
    View root = inflater.inflate(R.layout.activity_evalute, parent, false);
    // Attaching by hand needs a non-null parent; with null here, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Control leaves this block by break only when a lookup returns null, and the break skips
    // straight to the throw; et_content is checked first, so it is reported first when several
    // views are missing.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_evalute;
      ShapeLinearLayout layoutEvalute = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvalute == null) {
        break missingId;
      }

      id = R.id.layout_evalute_select;
      ShapeLinearLayout layoutEvaluteSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluteSelect == null) {
        break missingId;
      }

      id = R.id.layout_evaluted_info;
      ShapeLinearLayout layoutEvalutedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvalutedInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sw;
      // The assignment casts to SwitchWithText, so a view of the wrong type stops bind with
      // ClassCastException before the null check runs.
      SwitchWithText sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all ten lookups succeed, so a root of the wrong
      // type is reported only when no child is missing.
      return new ActivityEvaluteBinding((FrameLayout) rootView, etContent, layoutEvalute,
          layoutEvaluteSelect, layoutEvalutedInfo, llContent, sw, tvHint, tvName, tvTime, tvTips);
    }
    // id holds the lookup that failed, so its full resource name identifies the absent view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
