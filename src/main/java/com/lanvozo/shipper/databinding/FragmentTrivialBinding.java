/*
 * Binds the fragment_trivial layout to typed view references. inflate builds the view tree from
 * that layout and hands it to bind, which looks up 26 required child views by id and passes them,
 * with the root, to the private constructor. Once built, every field is final and non-null, so
 * callers read views straight off the binding instead of calling findViewById. getRoot returns the
 * LinearLayout the tree was bound from. A missing child view, or a root that is not a
 * LinearLayout, makes bind throw rather than return a partial binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.FreeTabLayout;
import com.lanvozo.shipper.customview.SmartButton;

public final class FragmentTrivialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; it is
   * the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the root with the matching R.id entry; bind
   * constructs the binding only after all of them are found, so none is null.
   */
  @NonNull
  public final SmartButton btnSureOrder;

  @NonNull
  public final EditText editArrivePay;

  @NonNull
  public final LinearLayout linearCoupon;

  @NonNull
  public final LinearLayout linearInputPayArrive;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearPkgInfo;

  @NonNull
  public final LinearLayout linearPkgOtherService;

  @NonNull
  public final LinearLayout linearPkgTake;

  @NonNull
  public final LinearLayout linearTicket;

  @NonNull
  public final LinearLayout linerPayArrive;

  @NonNull
  public final FreeTabLayout payChannel;

  @NonNull
  public final RecyclerView recyclerViewRoute;

  @NonNull
  public final Switch switchTicket;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvErrHint;

  /**
   * Typed as AppCompatTextView rather than TextView; if the view under tv_freightTotal in the
   * layout is not an AppCompatTextView, assigning the lookup result in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvFreightTotal;

  @NonNull
  public final TextView tvPayArriveHint;

  @NonNull
  public final TextView tvPckInfo;

  @NonNull
  public final TextView tvProxyMoney;

  @NonNull
  public final TextView tvTakeWay;

  @NonNull
  public final TextView tvValueService;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Reachable only through bind, which has already null-checked every child argument; it only
   * stores the references and builds nothing itself.
   */
  private FragmentTrivialBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton btnSureOrder, @NonNull EditText editArrivePay,
      @NonNull LinearLayout linearCoupon, @NonNull LinearLayout linearInputPayArrive,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearPkgInfo,
      @NonNull LinearLayout linearPkgOtherService, @NonNull LinearLayout linearPkgTake,
      @NonNull LinearLayout linearTicket, @NonNull LinearLayout linerPayArrive,
      @NonNull FreeTabLayout payChannel, @NonNull RecyclerView recyclerViewRoute,
      @NonNull Switch switchTicket, @NonNull TextView textView72, @NonNull TextView textView75,
      @NonNull TextView tvClean, @NonNull TextView tvCoupon, @NonNull TextView tvDetail,
      @NonNull TextView tvErrHint, @NonNull AppCompatTextView tvFreightTotal,
      @NonNull TextView tvPayArriveHint, @NonNull TextView tvPckInfo,
      @NonNull TextView tvProxyMoney, @NonNull TextView tvTakeWay, @NonNull TextView tvValueService,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnSureOrder = btnSureOrder;
    this.editArrivePay = editArrivePay;
    this.linearCoupon = linearCoupon;
    this.linearInputPayArrive = linearInputPayArrive;
    this.linearLayout3 = linearLayout3;
    this.linearPkgInfo = linearPkgInfo;
    this.linearPkgOtherService = linearPkgOtherService;
    this.linearPkgTake = linearPkgTake;
    this.linearTicket = linearTicket;
    this.linerPayArrive = linerPayArrive;
    this.payChannel = payChannel;
    this.recyclerViewRoute = recyclerViewRoute;
    this.switchTicket = switchTicket;
    this.textView72 = textView72;
    this.textView75 = textView75;
    this.tvClean = tvClean;
    this.tvCoupon = tvCoupon;
    this.tvDetail = tvDetail;
    this.tvErrHint = tvErrHint;
    this.tvFreightTotal = tvFreightTotal;
    this.tvPayArriveHint = tvPayArriveHint;
    this.tvPckInfo = tvPckInfo;
    this.tvProxyMoney = tvProxyMoney;
    this.tvTakeWay = tvTakeWay;
    this.tvValueService = tvValueService;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container; the caller must attach getRoot itself, for example by returning it from a
   * fragment's onCreateView.
   */
  @NonNull
  public static FragmentTrivialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrivialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // returned view is the layout root rather than the parent. Attaching is done by hand below, so
    // bind still receives that root. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trivial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, storing each id before its lookup so that a null
   * result breaks out with id naming exactly that view. Only the first missing view is reported;
   * lookups after it are never attempted.
   */
  @NonNull
  public static FragmentTrivialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return at its end or by a break, so reaching the
    // code after it always means a lookup failed. The label shares its name with a later local
    // variable, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.btn_sure_order;
      SmartButton btnSureOrder = ViewBindings.findChildViewById(rootView, R.id.btn_sure_order);
      if (btnSureOrder == null) {
        break missingId;
      }

      id = R.id.edit_arrive_pay;
      EditText editArrivePay = ViewBindings.findChildViewById(rootView, R.id.edit_arrive_pay);
      if (editArrivePay == null) {
        break missingId;
      }

      id = R.id.linear_coupon;
      LinearLayout linearCoupon = ViewBindings.findChildViewById(rootView, R.id.linear_coupon);
      if (linearCoupon == null) {
        break missingId;
      }

      id = R.id.linear_input_pay_arrive;
      LinearLayout linearInputPayArrive = ViewBindings.findChildViewById(rootView, R.id.linear_input_pay_arrive);
      if (linearInputPayArrive == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_pkg_info;
      LinearLayout linearPkgInfo = ViewBindings.findChildViewById(rootView, R.id.linear_pkg_info);
      if (linearPkgInfo == null) {
        break missingId;
      }

      id = R.id.linear_pkg_other_service;
      LinearLayout linearPkgOtherService = ViewBindings.findChildViewById(rootView, R.id.linear_pkg_other_service);
      if (linearPkgOtherService == null) {
        break missingId;
      }

      id = R.id.linear_pkg_take;
      LinearLayout linearPkgTake = ViewBindings.findChildViewById(rootView, R.id.linear_pkg_take);
      if (linearPkgTake == null) {
        break missingId;
      }

      id = R.id.linear_ticket;
      LinearLayout linearTicket = ViewBindings.findChildViewById(rootView, R.id.linear_ticket);
      if (linearTicket == null) {
        break missingId;
      }

      id = R.id.liner_pay_arrive;
      LinearLayout linerPayArrive = ViewBindings.findChildViewById(rootView, R.id.liner_pay_arrive);
      if (linerPayArrive == null) {
        break missingId;
      }

      id = R.id.pay_channel;
      FreeTabLayout payChannel = ViewBindings.findChildViewById(rootView, R.id.pay_channel);
      if (payChannel == null) {
        break missingId;
      }

      id = R.id.recyclerView_route;
      RecyclerView recyclerViewRoute = ViewBindings.findChildViewById(rootView, R.id.recyclerView_route);
      if (recyclerViewRoute == null) {
        break missingId;
      }

      id = R.id.switch_ticket;
      Switch switchTicket = ViewBindings.findChildViewById(rootView, R.id.switch_ticket);
      if (switchTicket == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, R.id.textView72);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, R.id.textView75);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, R.id.tv_clean);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_err_hint;
      TextView tvErrHint = ViewBindings.findChildViewById(rootView, R.id.tv_err_hint);
      if (tvErrHint == null) {
        break missingId;
      }

      id = R.id.tv_freightTotal;
      AppCompatTextView tvFreightTotal = ViewBindings.findChildViewById(rootView, R.id.tv_freightTotal);
      if (tvFreightTotal == null) {
        break missingId;
      }

      id = R.id.tv_pay_arrive_hint;
      TextView tvPayArriveHint = ViewBindings.findChildViewById(rootView, R.id.tv_pay_arrive_hint);
      if (tvPayArriveHint == null) {
        break missingId;
      }

      id = R.id.tv_pck_info;
      TextView tvPckInfo = ViewBindings.findChildViewById(rootView, R.id.tv_pck_info);
      if (tvPckInfo == null) {
        break missingId;
      }

      id = R.id.tv_proxy_money;
      TextView tvProxyMoney = ViewBindings.findChildViewById(rootView, R.id.tv_proxy_money);
      if (tvProxyMoney == null) {
        break missingId;
      }

      id = R.id.tv_take_way;
      TextView tvTakeWay = ViewBindings.findChildViewById(rootView, R.id.tv_take_way);
      if (tvTakeWay == null) {
        break missingId;
      }

      id = R.id.tv_value_service;
      TextView tvValueService = ViewBindings.findChildViewById(rootView, R.id.tv_value_service);
      if (tvValueService == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, R.id.tv_xieyi);
      if (tvXieyi == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentTrivialBinding((LinearLayout) rootView, btnSureOrder, editArrivePay,
          linearCoupon, linearInputPayArrive, linearLayout3, linearPkgInfo, linearPkgOtherService,
          linearPkgTake, linearTicket, linerPayArrive, payChannel, recyclerViewRoute, switchTicket,
          textView72, textView75, tvClean, tvCoupon, tvDetail, tvErrHint, tvFreightTotal, tvPayArriveHint,
          tvPckInfo, tvProxyMoney, tvTakeWay, tvValueService, tvXieyi);
    }
    // Example: if tv_coupon is absent but the six views before it exist, id is still
    // R.id.tv_coupon. getResourceName yields a name of the form package:id/tv_coupon, so the
    // exception message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
