/*
 * View binding, without data binding, for fragment_trajectory_show, the screen holding an AMap
 * TextureMapView with a driver header and a RecyclerView below. bind looks up the eleven required
 * children by id in a fixed order. The first one that is absent stops the search and raises
 * NullPointerException naming that id. Only when every lookup succeeds is the binding built, with
 * the root cast to ConstraintLayout. Both inflate overloads end in bind, so each path runs the
 * same checks.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.lanvozo.shipper.R;

public final class FragmentTrajectoryShowBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers cannot swap the root after the binding is
   * built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomContent;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final RecyclerView linesContent;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNumber;

  private FragmentTrajectoryShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomContent, @NonNull TextView driverName,
      @NonNull ImageView ivCall, @NonNull ImageView ivHead, @NonNull View lineCenter,
      @NonNull RecyclerView linesContent, @NonNull LinearLayout llHead, @NonNull TextureMapView map,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCopy, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.driverName = driverName;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.lineCenter = lineCenter;
    this.linesContent = linesContent;
    this.llHead = llHead;
    this.map = map;
    this.tvCarInfo = tvCarInfo;
    this.tvCopy = tvCopy;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrajectoryShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view returned by getRoot is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrajectoryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater uses the parent only for layout params.
    // The view is then added explicitly, which keeps the returned root equal to the layout's own
    // root. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_trajectory_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrajectoryShowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping every later lookup.
    // For example, if iv_call is missing, id stays R.id.iv_call and ll_head is never searched.
    missingId: {
      id = R.id.bottom_content;
      CoordinatorLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.lines_content;
      RecyclerView linesContent = ViewBindings.findChildViewById(rootView, id);
      if (linesContent == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.map;
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise a ClassCastException
      // is thrown here even though every child was found.
      return new FragmentTrajectoryShowBinding((ConstraintLayout) rootView, bottomContent,
          driverName, ivCall, ivHead, lineCenter, linesContent, llHead, map, tvCarInfo, tvCopy,
          tvNumber);
    }
    // Converts the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
