/*
 * Binds the activity_guide layout, whose root is a RelativeLayout, to a banner pager, a bottom
 * container, a confirm text view, and a second reference to the root. inflate creates the tree and
 * passes its root to bind, which looks up three children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The same object as rootView, because bind fills it with rootView itself rather than by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvConfirm;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull BannerViewPager banner,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout root, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBottom = llBottom;
    this.root = root;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the value is the RelativeLayout layout root that bind casts, not
    // the parent; a parent passed with attachToParent true must be non-null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root is taken directly from rootView because findChildViewById searches only
      // descendants and would not find the root view itself. The cast comes before the tv_confirm
      // lookup, so a root that is not a RelativeLayout throws ClassCastException even when
      // tv_confirm is missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as root, so both fields refer to one
      // view.
      return new ActivityGuideBinding((RelativeLayout) rootView, banner, llBottom, root, tvConfirm);
    }
    // id is still set to the lookup that failed, either banner, ll_bottom or tv_confirm, and its
    // resource name is included in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
