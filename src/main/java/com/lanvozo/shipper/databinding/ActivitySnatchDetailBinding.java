/*
 * Declares the typed views of the snatch detail layout for the data binding library: an abstract
 * ViewDataBinding whose final fields expose the app bar, refresh layout, tabs, pager, footer and
 * state containers, plus nested binding objects for three included layouts. The static inflate and
 * bind methods never construct the class directly; they pass R.layout.activity_snatch_detail to
 * the library's inflateInternal or bind, which builds a concrete subclass and returns it as this
 * type. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), so every call
 * ends in one of the component-taking overloads.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.JMCustomProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySnatchDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar fakeToolbar;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Included layouts are held as their own binding objects, so the views inside them are reached
   * through these fields, not directly from this class.
   */
  @NonNull
  public final LayoutSnatchAssignInfoBinding includeAssignInfo;

  @NonNull
  public final LayoutSnatchOfferInfoBinding includeDriverInfo;

  @NonNull
  public final LayoutSnatchToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ShapeLinearLayout llAssignContainer;

  @NonNull
  public final ShapeLinearLayout llDiagnosisContainer;

  @NonNull
  public final ShapeConstraintLayout llFixedFooter;

  @NonNull
  public final LinearLayout llFixedHeader;

  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final ShapeLinearLayout llOfferContainer;

  @NonNull
  public final ShapeLinearLayout llStateCancelContainer;

  @NonNull
  public final ShapeLinearLayout llStateWaitingContainer;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final ShapeLinearLayout llWechatContainer;

  @NonNull
  public final JMCustomProgressView progressView;

  @NonNull
  public final RecyclerView rvDiagnosis;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final ShapeTextView tvOnceAgain;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewStatusHeight;

  /**
   * The subclass supplies every view already resolved; _localFieldCount tells the base class how
   * many observable slots to track for change notifications.
   */
  protected ActivitySnatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, Toolbar fakeToolbar, FrameLayout flContainer,
      LayoutSnatchAssignInfoBinding includeAssignInfo,
      LayoutSnatchOfferInfoBinding includeDriverInfo,
      LayoutSnatchToolbarBinding includeToolbar, ImageView ivCover,
      ShapeLinearLayout llAssignContainer, ShapeLinearLayout llDiagnosisContainer,
      ShapeConstraintLayout llFixedFooter, LinearLayout llFixedHeader,
      LinearLayout llHeaderView, ShapeLinearLayout llOfferContainer,
      ShapeLinearLayout llStateCancelContainer, ShapeLinearLayout llStateWaitingContainer,
      LinearLayout llTabContainer, ShapeLinearLayout llWechatContainer,
      JMCustomProgressView progressView, RecyclerView rvDiagnosis, SmartRefreshLayout srl,
      TabLayout tabLayout, TextView tvBottomMore, ShapeTextView tvOnceAgain, ViewPager viewPager,
      View viewStatusHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fakeToolbar = fakeToolbar;
    this.flContainer = flContainer;
    this.includeAssignInfo = includeAssignInfo;
    this.includeDriverInfo = includeDriverInfo;
    this.includeToolbar = includeToolbar;
    this.ivCover = ivCover;
    this.llAssignContainer = llAssignContainer;
    this.llDiagnosisContainer = llDiagnosisContainer;
    this.llFixedFooter = llFixedFooter;
    this.llFixedHeader = llFixedHeader;
    this.llHeaderView = llHeaderView;
    this.llOfferContainer = llOfferContainer;
    this.llStateCancelContainer = llStateCancelContainer;
    this.llStateWaitingContainer = llStateWaitingContainer;
    this.llTabContainer = llTabContainer;
    this.llWechatContainer = llWechatContainer;
    this.progressView = progressView;
    this.rvDiagnosis = rvDiagnosis;
    this.srl = srl;
    this.tabLayout = tabLayout;
    this.tvBottomMore = tvBottomMore;
    this.tvOnceAgain = tvOnceAgain;
    this.viewPager = viewPager;
    this.viewStatusHeight = viewStatusHeight;
  }

  @NonNull
  public static ActivitySnatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; with a non-null root and attachToRoot
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySnatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout resource ID lets the library choose the binding for
    // activity_snatch_detail, and the result comes back typed as this abstract class.
    return ViewDataBinding.<ActivitySnatchDetailBinding>inflateInternal(inflater, R.layout.activity_snatch_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySnatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivitySnatchDetailBinding>inflateInternal(inflater, R.layout.activity_snatch_detail, null, false, component);
  }

  public static ActivitySnatchDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySnatchDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID goes with the view so the library builds the binding for
    // activity_snatch_detail; the cast to this type relies on the view coming from that layout.
    return (ActivitySnatchDetailBinding)bind(component, view, R.layout.activity_snatch_detail);
  }
}
