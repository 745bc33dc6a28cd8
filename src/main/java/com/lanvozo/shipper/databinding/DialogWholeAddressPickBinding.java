/*
 * Gives typed access to the dialog_whole_address_pick layout: four WheelView fields named
 * province, city, area and street, an EditText, a RecyclerView named searchContent, a constraint
 * Group, a SmartButton and a cancel text. The inflate overloads create the tree and pass it to
 * bind, and bind can also take a root inflated elsewhere. bind resolves all nine children by ID in
 * the order written and returns a binding only when none is missing. A missing child ends binding
 * with a NullPointerException carrying that child's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogWholeAddressPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; like every field here, it is found by ID and required.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final WheelView area;

  @NonNull
  public final SmartButton btnConfig;

  @NonNull
  public final WheelView city;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final WheelView province;

  @NonNull
  public final RecyclerView searchContent;

  @NonNull
  public final WheelView street;

  @NonNull
  public final TextView tvCancel;

  private DialogWholeAddressPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addressGroup, @NonNull WheelView area, @NonNull SmartButton btnConfig,
      @NonNull WheelView city, @NonNull EditText etSearch, @NonNull WheelView province,
      @NonNull RecyclerView searchContent, @NonNull WheelView street, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.addressGroup = addressGroup;
    this.area = area;
    this.btnConfig = btnConfig;
    this.city = city;
    this.etSearch = etSearch;
    this.province = province;
    this.searchContent = searchContent;
    this.street = street;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholeAddressPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so XML layout params on the root are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholeAddressPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, and a given parent only generates its
    // LayoutParams until the explicit addView below. attachToParent true with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_whole_address_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholeAddressPickBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID, and a break exits this block before the constructor. So
    // if street is missing after the other seven succeed, id holds R.id.street when the message is
    // built.
    missingId: {
      id = R.id.address_group;
      Group addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.area;
      WheelView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.btn_config;
      SmartButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.city;
      WheelView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.province;
      WheelView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.search_content;
      RecyclerView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.street;
      WheelView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogWholeAddressPickBinding((ConstraintLayout) rootView, addressGroup, area,
          btnConfig, city, etSearch, province, searchContent, street, tvCancel);
    }
    // Only reached through a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
