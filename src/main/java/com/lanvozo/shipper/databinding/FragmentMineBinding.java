/*
 * Wraps the inflated fragment_mine layout in one object whose final fields hold direct references
 * to the root and 44 child views, so callers use fields instead of repeated findViewById calls.
 * Objects are created one way: either inflate method inflates the layout and passes its root to
 * bind. bind resolves every required id beneath that root and only then calls the private
 * constructor, which copies the references into fields. Because bind throws before construction
 * when any id is absent, every instance has all fields set and never holds a partial set of views.
 * The object keeps no other state.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to FrameLayout, so a layout with a root of another type fails with
   * ClassCastException after all child lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set once by the constructor to the view bind found under
   * the matching id; none is ever null, because bind throws instead of constructing when a lookup
   * fails.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clTicketManagement;

  @NonNull
  public final FrameLayout flMessage;

  /**
   * Declared as RelativeLayout, so the view under fl_trivial_bill must be of that class; changing
   * its class in the layout means changing this field, the constructor parameter and the local in
   * bind together.
   */
  @NonNull
  public final RelativeLayout flTrivialBill;

  @NonNull
  public final RelativeLayout flWholeBill;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageOpenWx;

  @NonNull
  public final ImageView ivBossHelp;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHehuoren;

  @NonNull
  public final AppCompatImageView ivTickManagement;

  @NonNull
  public final LinearLayout linearCustomerService;

  @NonNull
  public final LinearLayout linearFreezeStatus;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearNJBank;

  @NonNull
  public final LinearLayout linearRatingBar;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout moneyContent;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeTop;

  /**
   * Typed only as View, so bind accepts any view class under tag2, and callers need a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View tag2;

  @NonNull
  public final View tag3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  /**
   * The binding only holds this reference and sets no adapter or layout manager, so the owning
   * code must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView toolsRecyclerView;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCanUseBanlance;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCustomServiceName;

  @NonNull
  public final TextView tvIncomeMoney;

  @NonNull
  public final TextView tvInviteUserTotal;

  @NonNull
  public final TextView tvNJBankContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoticeNum;

  /**
   * AppCompatTextView, like the AppCompatImageView for ivTickManagement, means the layout must
   * declare views of those classes or subclasses under these ids.
   */
  @NonNull
  public final AppCompatTextView tvTickManagement;

  @NonNull
  public final TextView tvTrivialNum;

  @NonNull
  public final TextView tvWholeNum;

  @NonNull
  public final TextView tvCreateXishang;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null; many parameters share the TextView type, so swapping two arguments at the call in
   * bind would still compile but wire the wrong views to fields.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout clTicketManagement, @NonNull FrameLayout flMessage,
      @NonNull RelativeLayout flTrivialBill, @NonNull RelativeLayout flWholeBill,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageOpenWx,
      @NonNull ImageView ivBossHelp, @NonNull ImageView ivCode, @NonNull ImageView ivHead,
      @NonNull ImageView ivHehuoren, @NonNull AppCompatImageView ivTickManagement,
      @NonNull LinearLayout linearCustomerService, @NonNull LinearLayout linearFreezeStatus,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearNJBank, @NonNull LinearLayout linearRatingBar,
      @NonNull LinearLayout llRight, @NonNull LinearLayout moneyContent,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout relativeTop, @NonNull View tag2,
      @NonNull View tag3, @NonNull TextView textView11, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull RecyclerView toolsRecyclerView, @NonNull TextView tvAuth,
      @NonNull TextView tvBalance, @NonNull TextView tvCanUseBanlance,
      @NonNull TextView tvCompany, @NonNull TextView tvCustomServiceName,
      @NonNull TextView tvIncomeMoney, @NonNull TextView tvInviteUserTotal,
      @NonNull TextView tvNJBankContent, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvNoticeNum, @NonNull AppCompatTextView tvTickManagement,
      @NonNull TextView tvTrivialNum, @NonNull TextView tvWholeNum,
      @NonNull TextView tvCreateXishang) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.banner = banner;
    this.clTicketManagement = clTicketManagement;
    this.flMessage = flMessage;
    this.flTrivialBill = flTrivialBill;
    this.flWholeBill = flWholeBill;
    this.frameLayout = frameLayout;
    this.imageOpenWx = imageOpenWx;
    this.ivBossHelp = ivBossHelp;
    this.ivCode = ivCode;
    this.ivHead = ivHead;
    this.ivHehuoren = ivHehuoren;
    this.ivTickManagement = ivTickManagement;
    this.linearCustomerService = linearCustomerService;
    this.linearFreezeStatus = linearFreezeStatus;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearNJBank = linearNJBank;
    this.linearRatingBar = linearRatingBar;
    this.llRight = llRight;
    this.moneyContent = moneyContent;
    this.ratingBar = ratingBar;
    this.relativeTop = relativeTop;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.textView11 = textView11;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.toolsRecyclerView = toolsRecyclerView;
    this.tvAuth = tvAuth;
    this.tvBalance = tvBalance;
    this.tvCanUseBanlance = tvCanUseBanlance;
    this.tvCompany = tvCompany;
    this.tvCustomServiceName = tvCustomServiceName;
    this.tvIncomeMoney = tvIncomeMoney;
    this.tvInviteUserTotal = tvInviteUserTotal;
    this.tvNJBankContent = tvNJBankContent;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNoticeNum = tvNoticeNum;
    this.tvTickManagement = tvTickManagement;
    this.tvTrivialNum = tvTrivialNum;
    this.tvWholeNum = tvWholeNum;
    this.tvCreateXishang = tvCreateXishang;
  }

  /**
   * Returns the same FrameLayout that was passed to bind; repeated calls give the same instance.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the inflater has no
   * parent from which to build layout params for the root, and the root is left detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent's type without adding it; attaching afterwards via addView keeps the layout's own
    // root as the view handed to bind, whereas inflating with attach true would return parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root may already
    // be attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a hierarchy already inflated from fragment_mine; lookups start below rootView,
   * and each match must be assignable to its local's type.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break,
    // leaving id at the failing resource so the code after the block can report it.
    missingId: {
      // Lookup order only decides which id is reported when several are missing; with both banner
      // and tv_name absent, the error names banner.
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_ticket_management;
      ConstraintLayout clTicketManagement = ViewBindings.findChildViewById(rootView, id);
      if (clTicketManagement == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_trivial_bill;
      RelativeLayout flTrivialBill = ViewBindings.findChildViewById(rootView, id);
      if (flTrivialBill == null) {
        break missingId;
      }

      id = R.id.fl_whole_bill;
      RelativeLayout flWholeBill = ViewBindings.findChildViewById(rootView, id);
      if (flWholeBill == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageOpenWx;
      ImageView imageOpenWx = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenWx == null) {
        break missingId;
      }

      id = R.id.iv_boss_help;
      ImageView ivBossHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivBossHelp == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_hehuoren;
      ImageView ivHehuoren = ViewBindings.findChildViewById(rootView, id);
      if (ivHehuoren == null) {
        break missingId;
      }

      // Assigning to AppCompatImageView means a plain ImageView under iv_tick_management passes
      // the null check but fails this assignment with ClassCastException.
      id = R.id.iv_tick_management;
      AppCompatImageView ivTickManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivTickManagement == null) {
        break missingId;
      }

      id = R.id.linearCustomerService;
      LinearLayout linearCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerService == null) {
        break missingId;
      }

      id = R.id.linearFreezeStatus;
      LinearLayout linearFreezeStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearFreezeStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearNJBank;
      LinearLayout linearNJBank = ViewBindings.findChildViewById(rootView, id);
      if (linearNJBank == null) {
        break missingId;
      }

      id = R.id.linearRatingBar;
      LinearLayout linearRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (linearRatingBar == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.money_content;
      LinearLayout moneyContent = ViewBindings.findChildViewById(rootView, id);
      if (moneyContent == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.tag2;
      View tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      View tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolsRecyclerView;
      RecyclerView toolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_canUseBanlance;
      TextView tvCanUseBanlance = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUseBanlance == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCustomServiceName;
      TextView tvCustomServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomServiceName == null) {
        break missingId;
      }

      id = R.id.tv_incomeMoney;
      TextView tvIncomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeMoney == null) {
        break missingId;
      }

      id = R.id.tv_inviteUserTotal;
      TextView tvInviteUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserTotal == null) {
        break missingId;
      }

      id = R.id.tvNJBankContent;
      TextView tvNJBankContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNJBankContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.tv_tick_management;
      AppCompatTextView tvTickManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvTickManagement == null) {
        break missingId;
      }

      id = R.id.tv_trivial_num;
      TextView tvTrivialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrivialNum == null) {
        break missingId;
      }

      id = R.id.tv_whole_num;
      TextView tvWholeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeNum == null) {
        break missingId;
      }

      id = R.id.tv_create_xishang;
      TextView tvCreateXishang = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateXishang == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null; the root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type is.
      return new FragmentMineBinding((FrameLayout) rootView, banner, clTicketManagement, flMessage,
          flTrivialBill, flWholeBill, frameLayout, imageOpenWx, ivBossHelp, ivCode, ivHead,
          ivHehuoren, ivTickManagement, linearCustomerService, linearFreezeStatus, linearLayout,
          linearLayout1, linearNJBank, linearRatingBar, llRight, moneyContent, ratingBar,
          relativeTop, tag2, tag3, textView11, textView4, textView6, textView8, toolsRecyclerView,
          tvAuth, tvBalance, tvCanUseBanlance, tvCompany, tvCustomServiceName, tvIncomeMoney,
          tvInviteUserTotal, tvNJBankContent, tvName, tvNo, tvNoticeNum, tvTickManagement,
          tvTrivialNum, tvWholeNum, tvCreateXishang);
    }
    // id still holds the lookup that failed; for a layout lacking fl_message, the first two checks
    // pass, id equals R.id.fl_message, and getResourceName turns it into a full name ending in
    // id/fl_message for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see when the layout and this class are out of step; the
    // constructor is never reached, so no binding object exists in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
