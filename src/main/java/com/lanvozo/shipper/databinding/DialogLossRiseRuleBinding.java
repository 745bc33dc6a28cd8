/*
 * Holds typed references to the views of the dialog_loss_rise_rule layout, so callers reach them
 * without their own lookups. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root it already has. bind looks up all 22
 * child ids in a fixed order and throws at the first one that is absent, so an instance exists
 * only when every field holds a view. The fields are final and set once in the private
 * constructor, and the class keeps no other state.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogLossRiseRuleBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and reachable only through getRoot. bind fills it
   * by casting the given root to ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLossPrice;

  @NonNull
  public final EditText etLossWeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUpPrice;

  @NonNull
  public final EditText etUpWeight;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llLoss;

  @NonNull
  public final LinearLayout llLossPrice;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final LinearLayout llUpPrice;

  @NonNull
  public final View lossLine;

  @NonNull
  public final RecyclerView nameContent;

  /**
   * Each radio button is found by its own id, separately from radioGroupKui and radioGroupZhang;
   * this class does not check how they are nested in the layout.
   */
  @NonNull
  public final RadioButton radioButtonKui01;

  @NonNull
  public final RadioButton radioButtonKui02;

  @NonNull
  public final RadioButton radioButtonZhang01;

  @NonNull
  public final RadioButton radioButtonZhang02;

  @NonNull
  public final RadioGroup radioGroupKui;

  @NonNull
  public final RadioGroup radioGroupZhang;

  /**
   * Declared as SmartButton, so the view under tv_confirm must be a SmartButton or a subclass.
   * Otherwise the implicit cast at its lookup in bind throws ClassCastException, and the same
   * holds for every typed field here.
   */
  @NonNull
  public final SmartButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores each view with no further checks.
   */
  private DialogLossRiseRuleBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etLossPrice,
      @NonNull EditText etLossWeight, @NonNull EditText etName, @NonNull EditText etUpPrice,
      @NonNull EditText etUpWeight, @NonNull ImageView ivCancel, @NonNull LinearLayout llLoss,
      @NonNull LinearLayout llLossPrice, @NonNull LinearLayout llName, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llUp, @NonNull LinearLayout llUpPrice, @NonNull View lossLine,
      @NonNull RecyclerView nameContent, @NonNull RadioButton radioButtonKui01,
      @NonNull RadioButton radioButtonKui02, @NonNull RadioButton radioButtonZhang01,
      @NonNull RadioButton radioButtonZhang02, @NonNull RadioGroup radioGroupKui,
      @NonNull RadioGroup radioGroupZhang, @NonNull SmartButton tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLossPrice = etLossPrice;
    this.etLossWeight = etLossWeight;
    this.etName = etName;
    this.etUpPrice = etUpPrice;
    this.etUpWeight = etUpWeight;
    this.ivCancel = ivCancel;
    this.llLoss = llLoss;
    this.llLossPrice = llLossPrice;
    this.llName = llName;
    this.llTop = llTop;
    this.llUp = llUp;
    this.llUpPrice = llUpPrice;
    this.lossLine = lossLine;
    this.nameContent = nameContent;
    this.radioButtonKui01 = radioButtonKui01;
    this.radioButtonKui02 = radioButtonKui02;
    this.radioButtonZhang01 = radioButtonZhang01;
    this.radioButtonZhang02 = radioButtonZhang02;
    this.radioGroupKui = radioGroupKui;
    this.radioGroupZhang = radioGroupZhang;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind received, and the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLossRiseRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and nothing is attached; the caller
    // places the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static DialogLossRiseRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build layout params from it, but never attaches here.
    // Inflating with attach set to true would return the parent instead of the layout root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_loss_rise_rule, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the view that goes to bind, while adding it as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere. Every lookup searches below rootView, and rootView
   * must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogLossRiseRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is declared outside the labelled block so the code after it can still read the id whose
    // lookup failed.
    missingId: {
      id = R.id.et_loss_price;
      EditText etLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (etLossPrice == null) {
        break missingId;
      }

      id = R.id.et_loss_weight;
      EditText etLossWeight = ViewBindings.findChildViewById(rootView, id);
      if (etLossWeight == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_up_price;
      EditText etUpPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUpPrice == null) {
        break missingId;
      }

      id = R.id.et_up_weight;
      EditText etUpWeight = ViewBindings.findChildViewById(rootView, id);
      if (etUpWeight == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_loss;
      LinearLayout llLoss = ViewBindings.findChildViewById(rootView, id);
      if (llLoss == null) {
        break missingId;
      }

      id = R.id.ll_loss_price;
      LinearLayout llLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLossPrice == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_up;
      LinearLayout llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }

      id = R.id.ll_up_price;
      LinearLayout llUpPrice = ViewBindings.findChildViewById(rootView, id);
      if (llUpPrice == null) {
        break missingId;
      }

      id = R.id.loss_line;
      View lossLine = ViewBindings.findChildViewById(rootView, id);
      if (lossLine == null) {
        break missingId;
      }

      id = R.id.name_content;
      RecyclerView nameContent = ViewBindings.findChildViewById(rootView, id);
      if (nameContent == null) {
        break missingId;
      }

      id = R.id.radioButtonKui01;
      RadioButton radioButtonKui01 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonKui01 == null) {
        break missingId;
      }

      id = R.id.radioButtonKui02;
      RadioButton radioButtonKui02 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonKui02 == null) {
        break missingId;
      }

      id = R.id.radioButtonZhang01;
      RadioButton radioButtonZhang01 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonZhang01 == null) {
        break missingId;
      }

      id = R.id.radioButtonZhang02;
      RadioButton radioButtonZhang02 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonZhang02 == null) {
        break missingId;
      }

      id = R.id.radioGroupKui;
      RadioGroup radioGroupKui = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupKui == null) {
        break missingId;
      }

      id = R.id.radioGroupZhang;
      RadioGroup radioGroupZhang = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupZhang == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogLossRiseRuleBinding((ConstraintLayout) rootView, etLossPrice, etLossWeight,
          etName, etUpPrice, etUpWeight, ivCancel, llLoss, llLossPrice, llName, llTop, llUp,
          llUpPrice, lossLine, nameContent, radioButtonKui01, radioButtonKui02, radioButtonZhang01,
          radioButtonZhang02, radioGroupKui, radioGroupZhang, tvConfirm, tvTitle);
    }
    // Example: if et_loss_price and et_loss_weight are found but et_name is not, the block exits
    // with id equal to R.id.et_name. The message then ends with that id's full resource name, in
    // the form package:id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, makes a layout that lacks a
    // required id fail at bind time instead of at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
