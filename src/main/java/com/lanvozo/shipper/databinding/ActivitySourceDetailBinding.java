/*
 * Gives typed access to the views of the activity_source_detail layout, so callers use fields
 * instead of repeated view lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by resource ID, wraps included sub-layouts
 * in their own binding objects, and hands everything to the private constructor. A caller holding
 * an already inflated root can call bind directly. Every field is final and set once, so an
 * instance stays tied to the one view tree it was built from; another tree needs a new inflate or
 * bind call.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Instances are created only through the static inflate and bind methods, because the constructor
 * is private and bind is the only caller of it.
 */
public final class ActivitySourceDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value returned by getRoot; bind casts the root to
   * LinearLayout, so a layout whose root is another class fails with ClassCastException at that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references in the layout, not of a single view.
   */
  @NonNull
  public final Group groupDriverPrice;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds a nested binding for an included sub-layout rather than a raw view; the views inside
   * that include are reached through this object's own fields.
   */
  @NonNull
  public final ViewSourceDetailHeaderBinding include0;

  @NonNull
  public final ViewOrderDetailAddresssBinding include1;

  @NonNull
  public final ViewOrderDetailCarInfoBinding include2;

  @NonNull
  public final ViewOrderDetailPayCustomerServiceBinding include3;

  @NonNull
  public final ViewOrderDetailOrderInfoBinding include6;

  @NonNull
  public final ViewSourceDetailAgentHeaderBinding include8;

  @NonNull
  public final ViewOrderDetailDepositInfoBinding includeDeposit;

  @NonNull
  public final ViewOrderDetailDepositMessageBinding includeDepositMessage;

  @NonNull
  public final ViewOrderDetailInsureInfoBinding includeInsure;

  @NonNull
  public final ViewSourceDetailPushDriverBinding includePushDriver;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ShapeConstraintLayout layoutPrice;

  @NonNull
  public final LinearLayout linearFee;

  @NonNull
  public final LinearLayout linearPlatformChoice;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout llDriverPrice;

  /**
   * Typed as RecyclerView, so adapter and layout manager calls need no cast; nothing in this class
   * sets them.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeConstraintLayout shapeNotice;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView55;

  /**
   * This is the androidx appcompat Toolbar, which is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDriverNum;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final ShapeTextView tvOrderType;

  @NonNull
  public final TextView tvPriceDetail;

  @NonNull
  public final TextView tvPriceTotle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Another nested binding, built in bind from the view whose ID is view_order_number.
   */
  @NonNull
  public final ViewOrderDetailOrderNumberBinding viewOrderNumber;

  /**
   * Only stores its arguments and checks none of them; the non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  private ActivitySourceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupDriverPrice, @NonNull Group groupPrice, @NonNull ImageView imageView6,
      @NonNull ViewSourceDetailHeaderBinding include0, @NonNull ViewOrderDetailAddresssBinding include1,
      @NonNull ViewOrderDetailCarInfoBinding include2,
      @NonNull ViewOrderDetailPayCustomerServiceBinding include3,
      @NonNull ViewOrderDetailOrderInfoBinding include6,
      @NonNull ViewSourceDetailAgentHeaderBinding include8,
      @NonNull ViewOrderDetailDepositInfoBinding includeDeposit,
      @NonNull ViewOrderDetailDepositMessageBinding includeDepositMessage,
      @NonNull ViewOrderDetailInsureInfoBinding includeInsure,
      @NonNull ViewSourceDetailPushDriverBinding includePushDriver, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutBottom, @NonNull ShapeConstraintLayout layoutPrice,
      @NonNull LinearLayout linearFee, @NonNull LinearLayout linearPlatformChoice,
      @NonNull LinearLayout linearlayout, @NonNull LinearLayout llDriverPrice,
      @NonNull RecyclerView recyclerView2, @NonNull NestedScrollView scrollView,
      @NonNull ShapeConstraintLayout shapeNotice, @NonNull TextView textView20,
      @NonNull TextView textView55, @NonNull Toolbar toolbar, @NonNull TextView tvDriverNum,
      @NonNull TextView tvMore, @NonNull TextView tvNoticeContent,
      @NonNull ShapeTextView tvOrderType, @NonNull TextView tvPriceDetail,
      @NonNull TextView tvPriceTotle, @NonNull TextView tvRule, @NonNull TextView tvSubTitle,
      @NonNull View viewLine, @NonNull ViewOrderDetailOrderNumberBinding viewOrderNumber) {
    this.rootView = rootView;
    this.groupDriverPrice = groupDriverPrice;
    this.groupPrice = groupPrice;
    this.imageView6 = imageView6;
    this.include0 = include0;
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include6 = include6;
    this.include8 = include8;
    this.includeDeposit = includeDeposit;
    this.includeDepositMessage = includeDepositMessage;
    this.includeInsure = includeInsure;
    this.includePushDriver = includePushDriver;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.layoutPrice = layoutPrice;
    this.linearFee = linearFee;
    this.linearPlatformChoice = linearPlatformChoice;
    this.linearlayout = linearlayout;
    this.llDriverPrice = llDriverPrice;
    this.recyclerView2 = recyclerView2;
    this.scrollView = scrollView;
    this.shapeNotice = shapeNotice;
    this.textView20 = textView20;
    this.textView55 = textView55;
    this.toolbar = toolbar;
    this.tvDriverNum = tvDriverNum;
    this.tvMore = tvMore;
    this.tvNoticeContent = tvNoticeContent;
    this.tvOrderType = tvOrderType;
    this.tvPriceDetail = tvPriceDetail;
    this.tvPriceTotle = tvPriceTotle;
    this.tvRule = tvRule;
    this.tvSubTitle = tvSubTitle;
    this.viewLine = viewLine;
    this.viewOrderNumber = viewOrderNumber;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so a caller can use LinearLayout
   * methods on the root without a cast, or pass it straight to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout
    // params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so root is the
    // layout's own root view and never the parent; a non-null parent still lets the inflater
    // create matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_source_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it with no null check and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so its lookups start from the same root whether or not the view
    // was attached.
    return bind(root);
  }

  /**
   * Looks up the required views under rootView in a fixed order and stops at the first one absent.
   * Example: if every view up to tv_more is found but tv_more is not, id holds R.id.tv_more at the
   * break, no binding is built, and the exception message names tv_more.
   */
  @NonNull
  public static ActivitySourceDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its resource name.
    int id;
    // The labeled block lets every failed check jump to one shared error path; the block ends in a
    // return, so falling out of it only happens through a break.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID of the
      // view that was not found.
      id = R.id.group_driver_price;
      // The cast relies on the layout declaring this ID on a Group; a view of another class with
      // this ID throws ClassCastException here instead of the missing-view exception.
      Group groupDriverPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDriverPrice == null) {
        break missingId;
      }

      id = R.id.group_price;
      Group groupPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.include0;
      View include0 = ViewBindings.findChildViewById(rootView, id);
      if (include0 == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding before the next lookup, so that binding's
      // fields are resolved within the included sub-tree, and anything its bind throws surfaces
      // before later views are checked.
      ViewSourceDetailHeaderBinding bindInclude0 = ViewSourceDetailHeaderBinding.bind(include0);

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      ViewOrderDetailAddresssBinding bindInclude1 = ViewOrderDetailAddresssBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ViewOrderDetailCarInfoBinding bindInclude2 = ViewOrderDetailCarInfoBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ViewOrderDetailPayCustomerServiceBinding bindInclude3 = ViewOrderDetailPayCustomerServiceBinding.bind(include3);

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      ViewOrderDetailOrderInfoBinding bindInclude6 = ViewOrderDetailOrderInfoBinding.bind(include6);

      id = R.id.include8;
      View include8 = ViewBindings.findChildViewById(rootView, id);
      if (include8 == null) {
        break missingId;
      }
      ViewSourceDetailAgentHeaderBinding bindInclude8 = ViewSourceDetailAgentHeaderBinding.bind(include8);

      id = R.id.include_deposit;
      View includeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (includeDeposit == null) {
        break missingId;
      }
      ViewOrderDetailDepositInfoBinding bindIncludeDeposit = ViewOrderDetailDepositInfoBinding.bind(includeDeposit);

      id = R.id.includeDepositMessage;
      View includeDepositMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeDepositMessage == null) {
        break missingId;
      }
      ViewOrderDetailDepositMessageBinding bindIncludeDepositMessage = ViewOrderDetailDepositMessageBinding.bind(includeDepositMessage);

      id = R.id.include_insure;
      View includeInsure = ViewBindings.findChildViewById(rootView, id);
      if (includeInsure == null) {
        break missingId;
      }
      ViewOrderDetailInsureInfoBinding bindIncludeInsure = ViewOrderDetailInsureInfoBinding.bind(includeInsure);

      id = R.id.include_push_driver;
      View includePushDriver = ViewBindings.findChildViewById(rootView, id);
      if (includePushDriver == null) {
        break missingId;
      }
      ViewSourceDetailPushDriverBinding bindIncludePushDriver = ViewSourceDetailPushDriverBinding.bind(includePushDriver);

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_price;
      // Cast to the shape widget class that the layout is expected to use; a plain
      // ConstraintLayout with this ID would fail the cast.
      ShapeConstraintLayout layoutPrice = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.linearFee;
      LinearLayout linearFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFee == null) {
        break missingId;
      }

      id = R.id.linearPlatformChoice;
      LinearLayout linearPlatformChoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearPlatformChoice == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.ll_driver_price;
      LinearLayout llDriverPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDriverPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shapeNotice;
      ShapeConstraintLayout shapeNotice = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeNotice == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A platform android.widget.Toolbar declared in the layout under this ID would fail this
      // cast to the androidx class.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_driver_num;
      TextView tvDriverNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNum == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      TextView tvNoticeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      ShapeTextView tvOrderType = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price_detail;
      TextView tvPriceDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
        break missingId;
      }

      id = R.id.tv_price_totle;
      TextView tvPriceTotle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotle == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast here, because the field type is View, so any view class carrying this ID is
      // accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_order_number;
      View viewOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderNumber == null) {
        break missingId;
      }
      // Built last, after viewLine, so it is the final check before the constructor call.
      ViewOrderDetailOrderNumberBinding bindViewOrderNumber = ViewOrderDetailOrderNumberBinding.bind(viewOrderNumber);

      // Reached only when all 36 lookups found their view; rootView is cast here, so a
      // non-LinearLayout root fails only after every child lookup has passed.
      return new ActivitySourceDetailBinding((LinearLayout) rootView, groupDriverPrice, groupPrice,
          imageView6, bindInclude0, bindInclude1, bindInclude2, bindInclude3, bindInclude6,
          bindInclude8, bindIncludeDeposit, bindIncludeDepositMessage, bindIncludeInsure,
          bindIncludePushDriver, ivShare, layoutBottom, layoutPrice, linearFee, linearPlatformChoice,
          linearlayout, llDriverPrice, recyclerView2, scrollView, shapeNotice, textView20,
          textView55, toolbar, tvDriverNum, tvMore, tvNoticeContent, tvOrderType, tvPriceDetail,
          tvPriceTotle, tvRule, tvSubTitle, viewLine, bindViewOrderNumber);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, so the
    // message points at the exact view in the layout instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partially filled binding; the lookup stops at the first gap and throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
