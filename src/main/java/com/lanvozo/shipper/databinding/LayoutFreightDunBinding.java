/*
 * Gives typed access to the views of the layout_freight_dun layout: a LinearLayout root holding
 * two RadioGroups, five RadioButtons, an EditText, a LinearLayout and a TextView. Callers obtain
 * an instance through inflate, which inflates the layout and calls bind, or through bind on an
 * existing view. bind resolves all ten children in the order the fields are declared and throws a
 * NullPointerException naming the first one absent. The binding only holds references; it adds no
 * listeners and reads no values.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class LayoutFreightDunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RadioButton is bound on its own and may sit anywhere under the root; which RadioGroup it
   * belongs to is set by the layout file and not checked here.
   */
  @NonNull
  public final RadioButton btPayType01;

  @NonNull
  public final RadioButton btPayType02;

  @NonNull
  public final RadioButton btUnitDun;

  @NonNull
  public final RadioButton btUnitFang;

  @NonNull
  public final RadioButton btUnitTang;

  @NonNull
  public final EditText etMsgMoney;

  @NonNull
  public final LinearLayout linearChangeBorker;

  @NonNull
  public final RadioGroup radioPayType;

  @NonNull
  public final RadioGroup radioUnit;

  @NonNull
  public final TextView tvJJName;

  private LayoutFreightDunBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btPayType01, @NonNull RadioButton btPayType02,
      @NonNull RadioButton btUnitDun, @NonNull RadioButton btUnitFang,
      @NonNull RadioButton btUnitTang, @NonNull EditText etMsgMoney,
      @NonNull LinearLayout linearChangeBorker, @NonNull RadioGroup radioPayType,
      @NonNull RadioGroup radioUnit, @NonNull TextView tvJJName) {
    this.rootView = rootView;
    this.btPayType01 = btPayType01;
    this.btPayType02 = btPayType02;
    this.btUnitDun = btUnitDun;
    this.btUnitFang = btUnitFang;
    this.btUnitTang = btUnitTang;
    this.etMsgMoney = etMsgMoney;
    this.linearChangeBorker = linearChangeBorker;
    this.radioPayType = radioPayType;
    this.radioUnit = radioUnit;
    this.tvJJName = tvJJName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreightDunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreightDunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the view is added to it through addView, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_freight_dun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreightDunBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks out on a null result, so the code after this block can
    // report exactly which view was missing.
    missingId: {
      id = R.id.btPayType01;
      RadioButton btPayType01 = ViewBindings.findChildViewById(rootView, id);
      if (btPayType01 == null) {
        break missingId;
      }

      id = R.id.btPayType02;
      RadioButton btPayType02 = ViewBindings.findChildViewById(rootView, id);
      if (btPayType02 == null) {
        break missingId;
      }

      id = R.id.btUnitDun;
      RadioButton btUnitDun = ViewBindings.findChildViewById(rootView, id);
      if (btUnitDun == null) {
        break missingId;
      }

      id = R.id.btUnitFang;
      RadioButton btUnitFang = ViewBindings.findChildViewById(rootView, id);
      if (btUnitFang == null) {
        break missingId;
      }

      id = R.id.btUnitTang;
      RadioButton btUnitTang = ViewBindings.findChildViewById(rootView, id);
      if (btUnitTang == null) {
        break missingId;
      }

      id = R.id.etMsgMoney;
      EditText etMsgMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMsgMoney == null) {
        break missingId;
      }

      id = R.id.linearChangeBorker;
      LinearLayout linearChangeBorker = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeBorker == null) {
        break missingId;
      }

      id = R.id.radioPayType;
      RadioGroup radioPayType = ViewBindings.findChildViewById(rootView, id);
      if (radioPayType == null) {
        break missingId;
      }

      id = R.id.radioUnit;
      RadioGroup radioUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioUnit == null) {
        break missingId;
      }

      id = R.id.tvJJName;
      TextView tvJJName = ViewBindings.findChildViewById(rootView, id);
      if (tvJJName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to LinearLayout, which fails
      // with ClassCastException for any other root type.
      return new LayoutFreightDunBinding((LinearLayout) rootView, btPayType01, btPayType02,
          btUnitDun, btUnitFang, btUnitTang, etMsgMoney, linearChangeBorker, radioPayType,
          radioUnit, tvJJName);
    }
    // For example, if radioUnit is absent while the eight views looked up before it exist, id is
    // R.id.radioUnit here and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
