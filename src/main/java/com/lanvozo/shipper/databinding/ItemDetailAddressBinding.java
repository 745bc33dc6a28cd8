/*
 * Binds the item_detail_address layout, rooted at a ConstraintLayout, to three TextViews and the
 * ShapeTextView tvIc. inflate builds the view tree and delegates to bind. bind looks up
 * tv_address, tv_call, tv_contract_info and tv_ic in that order and constructs the binding only
 * when all four exist; otherwise it throws naming the first missing one.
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
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ItemDetailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvContractInfo;

  /**
   * Looked up like the TextViews but typed as ShapeTextView; the view with id tv_ic must be of
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvIc;

  private ItemDetailAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvCall, @NonNull TextView tvContractInfo, @NonNull ShapeTextView tvIc) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvContractInfo = tvContractInfo;
    this.tvIc = tvIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied and the caller must
   * attach the returned root.
   */
  @NonNull
  public static ItemDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation; the root is added to it only when
   * attachToParent is true, so true with a null parent fails at addView.
   */
  @NonNull
  public static ItemDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAddressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_contract_info;
      TextView tvContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContractInfo == null) {
        break missingId;
      }

      id = R.id.tv_ic;
      // The result is checked for null only; a view of another type with this id fails at the
      // assignment instead.
      ShapeTextView tvIc = ViewBindings.findChildViewById(rootView, id);
      if (tvIc == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDetailAddressBinding((ConstraintLayout) rootView, tvAddress, tvCall,
          tvContractInfo, tvIc);
    }
    // Example: if tv_address exists but tv_call does not, id holds R.id.tv_call and the message
    // ends with id/tv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
