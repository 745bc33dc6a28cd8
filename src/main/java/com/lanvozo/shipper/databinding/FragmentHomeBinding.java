/*
 * Holds direct, typed references to the views of the home screen layout, so callers do not need to
 * look each one up by id. Callers get an instance from inflate, which inflates
 * R.layout.fragment_home and passes its root to bind, or from bind on a view that is already
 * inflated. bind looks up each required child by id in a fixed order, wraps the home_login child
 * in its own HomeUserLoginBinding, and calls the constructor only after every lookup has
 * succeeded. Otherwise it throws with the name of the first id that was not found. All fields are
 * final and set once, so a binding always points at the same views.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.DragFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated
 * layout through getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final DragFloatActionButton floatButton;

  /**
   * This field is a nested binding, not a view. Its references come from HomeUserLoginBinding.bind
   * applied to the home_login child, not from lookups in this class.
   */
  @NonNull
  public final HomeUserLoginBinding homeLogin;

  @NonNull
  public final ImageView ivZz;

  @NonNull
  public final LinearLayout linearFunction;

  @NonNull
  public final LinearLayout llCreateSource;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final LinearLayout llTrivial;

  @NonNull
  public final LinearLayout llTrivialAssgin;

  @NonNull
  public final LinearLayout llWhole;

  @NonNull
  public final RecyclerView newsContent;

  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references at
   * once. The news views can therefore be shown or hidden through this one field.
   */
  @NonNull
  public final Group newsGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView templateContent;

  /**
   * The same kind of Group as newsGroup, here covering the template section.
   */
  @NonNull
  public final Group templateGroup;

  @NonNull
  public final HorizontalScrollView templateHor;

  /**
   * A ConstraintLayout Barrier positions views against the furthest edge of the views it
   * references. It is bound like the others, so it must exist in the layout even if no caller uses
   * it.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView tvAssginLine;

  @NonNull
  public final TextView tvCountryLines;

  @NonNull
  public final TextView tvMessageTag;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final TextView tvOilCard;

  @NonNull
  public final TextView tvOnlineInsured;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPlatformTips;

  @NonNull
  public final TextView tvShip;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTrivial;

  @NonNull
  public final TextView tvTrivialLines;

  @NonNull
  public final TextView tvZhuanHot;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTrivialLines;

  /**
   * Private, so bind is the only way to build an instance. It trusts bind to pass non-null
   * arguments in exactly this order, because it does no checks of its own.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull BannerViewPager bannerView, @NonNull FrameLayout flMessage,
      @NonNull FrameLayout flTop, @NonNull DragFloatActionButton floatButton,
      @NonNull HomeUserLoginBinding homeLogin, @NonNull ImageView ivZz,
      @NonNull LinearLayout linearFunction, @NonNull LinearLayout llCreateSource,
      @NonNull LinearLayout llSpecial, @NonNull LinearLayout llTrivial,
      @NonNull LinearLayout llTrivialAssgin, @NonNull LinearLayout llWhole,
      @NonNull RecyclerView newsContent, @NonNull Group newsGroup,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView templateContent,
      @NonNull Group templateGroup, @NonNull HorizontalScrollView templateHor,
      @NonNull Barrier topBarrier, @NonNull TextView tvAssginLine, @NonNull TextView tvCountryLines,
      @NonNull TextView tvMessageTag, @NonNull TextView tvMore, @NonNull TextView tvNoticeNum,
      @NonNull TextView tvOilCard, @NonNull TextView tvOnlineInsured, @NonNull TextView tvPlatform,
      @NonNull TextView tvPlatformTips, @NonNull TextView tvShip, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTrivial,
      @NonNull TextView tvTrivialLines, @NonNull TextView tvZhuanHot,
      @NonNull View viewTrivialLines) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerView = bannerView;
    this.flMessage = flMessage;
    this.flTop = flTop;
    this.floatButton = floatButton;
    this.homeLogin = homeLogin;
    this.ivZz = ivZz;
    this.linearFunction = linearFunction;
    this.llCreateSource = llCreateSource;
    this.llSpecial = llSpecial;
    this.llTrivial = llTrivial;
    this.llTrivialAssgin = llTrivialAssgin;
    this.llWhole = llWhole;
    this.newsContent = newsContent;
    this.newsGroup = newsGroup;
    this.refreshLayout = refreshLayout;
    this.templateContent = templateContent;
    this.templateGroup = templateGroup;
    this.templateHor = templateHor;
    this.topBarrier = topBarrier;
    this.tvAssginLine = tvAssginLine;
    this.tvCountryLines = tvCountryLines;
    this.tvMessageTag = tvMessageTag;
    this.tvMore = tvMore;
    this.tvNoticeNum = tvNoticeNum;
    this.tvOilCard = tvOilCard;
    this.tvOnlineInsured = tvOnlineInsured;
    this.tvPlatform = tvPlatform;
    this.tvPlatformTips = tvPlatformTips;
    this.tvShip = tvShip;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTrivial = tvTrivial;
    this.tvTrivialLines = tvTrivialLines;
    this.tvZhuanHot = tvZhuanHot;
    this.viewTrivialLines = viewTrivialLines;
  }

  /**
   * Returns the same root object on every call, the one that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout attributes are not resolved against any
   * container, and the result is never attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is used directly for
   * addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that LayoutInflater returns the layout's own root
    // rather than the parent. That root is what bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The view is added only after inflation, so the parent still supplies layout params during
    // inflation even when nothing is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root whether it was attached or not, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the descendants of rootView for one id. For
   * example, if tv_more is absent, every lookup from banner to tv_message_tag succeeds, id is left
   * holding R.id.tv_more, and the method throws with that id's resource name.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw. id
    // is declared outside the block so its last value survives the jump.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.float_button;
      DragFloatActionButton floatButton = ViewBindings.findChildViewById(rootView, id);
      if (floatButton == null) {
        break missingId;
      }

      // Looked up as a plain View because it is not stored directly; it is only the root for the
      // nested binding.
      id = R.id.home_login;
      View homeLogin = ViewBindings.findChildViewById(rootView, id);
      if (homeLogin == null) {
        break missingId;
      }
      // The nested binding is built at this point, before any later id is checked, so it is
      // created even if a later lookup then fails.
      HomeUserLoginBinding binding_homeLogin = HomeUserLoginBinding.bind(homeLogin);

      id = R.id.iv_zz;
      ImageView ivZz = ViewBindings.findChildViewById(rootView, id);
      if (ivZz == null) {
        break missingId;
      }

      id = R.id.linearFunction;
      LinearLayout linearFunction = ViewBindings.findChildViewById(rootView, id);
      if (linearFunction == null) {
        break missingId;
      }

      id = R.id.ll_create_source;
      LinearLayout llCreateSource = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSource == null) {
        break missingId;
      }

      id = R.id.ll_special;
      LinearLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.ll_trivial;
      LinearLayout llTrivial = ViewBindings.findChildViewById(rootView, id);
      if (llTrivial == null) {
        break missingId;
      }

      id = R.id.ll_trivial_assgin;
      LinearLayout llTrivialAssgin = ViewBindings.findChildViewById(rootView, id);
      if (llTrivialAssgin == null) {
        break missingId;
      }

      id = R.id.ll_whole;
      LinearLayout llWhole = ViewBindings.findChildViewById(rootView, id);
      if (llWhole == null) {
        break missingId;
      }

      id = R.id.news_content;
      RecyclerView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      // Groups and Barriers are found with the same id lookup as ordinary views, so a missing one
      // fails bind in the same way.
      id = R.id.news_group;
      Group newsGroup = ViewBindings.findChildViewById(rootView, id);
      if (newsGroup == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.template_content;
      RecyclerView templateContent = ViewBindings.findChildViewById(rootView, id);
      if (templateContent == null) {
        break missingId;
      }

      id = R.id.template_group;
      Group templateGroup = ViewBindings.findChildViewById(rootView, id);
      if (templateGroup == null) {
        break missingId;
      }

      id = R.id.template_hor;
      HorizontalScrollView templateHor = ViewBindings.findChildViewById(rootView, id);
      if (templateHor == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tv_assgin_line;
      TextView tvAssginLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAssginLine == null) {
        break missingId;
      }

      id = R.id.tv_country_lines;
      TextView tvCountryLines = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLines == null) {
        break missingId;
      }

      id = R.id.tv_message_tag;
      TextView tvMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTag == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.tv_oil_card;
      TextView tvOilCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOilCard == null) {
        break missingId;
      }

      id = R.id.tv_online_insured;
      TextView tvOnlineInsured = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineInsured == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform_tips;
      TextView tvPlatformTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTips == null) {
        break missingId;
      }

      id = R.id.tv_ship;
      TextView tvShip = ViewBindings.findChildViewById(rootView, id);
      if (tvShip == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_trivial;
      TextView tvTrivial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrivial == null) {
        break missingId;
      }

      id = R.id.tv_trivial_lines;
      TextView tvTrivialLines = ViewBindings.findChildViewById(rootView, id);
      if (tvTrivialLines == null) {
        break missingId;
      }

      id = R.id.tv_zhuan_hot;
      TextView tvZhuanHot = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanHot == null) {
        break missingId;
      }

      id = R.id.view_trivial_lines;
      View viewTrivialLines = ViewBindings.findChildViewById(rootView, id);
      if (viewTrivialLines == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no argument is null. The arguments must follow
      // the constructor's parameter order, because several neighbours share a type and a swap
      // would still compile. The cast throws ClassCastException, not the error below, if the root
      // is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, bannerView, flMessage,
          flTop, floatButton, binding_homeLogin, ivZz, linearFunction, llCreateSource, llSpecial,
          llTrivial, llTrivialAssgin, llWhole, newsContent, newsGroup, refreshLayout,
          templateContent, templateGroup, templateHor, topBarrier, tvAssginLine, tvCountryLines,
          tvMessageTag, tvMore, tvNoticeNum, tvOilCard, tvOnlineInsured, tvPlatform, tvPlatformTips,
          tvShip, tvTag1, tvTag2, tvTag3, tvTrivial, tvTrivialLines, tvZhuanHot, viewTrivialLines);
    }
    // Resources.getResourceName turns the numeric id into its readable package:type/entry form, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails on the first missing view and reports only that one id, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
