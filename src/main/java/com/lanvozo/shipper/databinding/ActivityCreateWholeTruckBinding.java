/*
 * Binds the views of the activity_create_whole_truck layout to typed final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up each child id beneath the root in a fixed
 * order, wraps the included sub-layout in a ViewCreateWholeTruckBottomBinding, and hands
 * everything to the private constructor. A binding comes into being only through inflate or bind,
 * and only when every looked-up view was found; otherwise bind throws an exception that names the
 * first id it could not find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.DefTextView;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.SwitchWithText;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class ActivityCreateWholeTruckBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's top element must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds a nested binding for the included sub-layout, not the raw View, so that sub-layout's
   * children are reached as include.<field> rather than through a second lookup.
   */
  @NonNull
  public final ViewCreateWholeTruckBottomBinding include;

  @NonNull
  public final LinearLayout layoutXieTime;

  @NonNull
  public final LinearLayout layoutZhuangTime;

  @NonNull
  public final ShapeLinearLayout linearDeposit;

  @NonNull
  public final ShapeLinearLayout linearInsurance;

  @NonNull
  public final FrameLayout llBulk;

  @NonNull
  public final ConstraintLayout llCarInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchWithText swDeposit;

  @NonNull
  public final SwitchWithText swHuidan;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCarinfo;

  @NonNull
  public final TextView tvDepositMoney;

  @NonNull
  public final TextView tvDiaodu;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverMoney;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvOtherMoney;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final DefTextView tvPrace;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvThings;

  @NonNull
  public final TextView tvTuijian;

  @NonNull
  public final TextView tvXieTime;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvZhuangTime;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  /**
   * Private so that instances are only made by bind, which has already confirmed that none of the
   * arguments is null; the constructor itself only stores them, with no checks of its own.
   */
  private ActivityCreateWholeTruckBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton btnSubmit, @NonNull CheckBox checkbox, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout frameLayout, @NonNull Guideline guideline,
      @NonNull ImageView imageView3, @NonNull ViewCreateWholeTruckBottomBinding include,
      @NonNull LinearLayout layoutXieTime, @NonNull LinearLayout layoutZhuangTime,
      @NonNull ShapeLinearLayout linearDeposit, @NonNull ShapeLinearLayout linearInsurance,
      @NonNull FrameLayout llBulk, @NonNull ConstraintLayout llCarInfo,
      @NonNull RecyclerView recyclerView, @NonNull SwitchWithText swDeposit,
      @NonNull SwitchWithText swHuidan, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView2, @NonNull TextView textView20,
      @NonNull Toolbar toolbar, @NonNull TextView tvCarinfo, @NonNull TextView tvDepositMoney,
      @NonNull TextView tvDiaodu, @NonNull TextView tvDistance, @NonNull TextView tvDriverMoney,
      @NonNull TextView tvInsurance, @NonNull TextView tvOtherMoney, @NonNull TextView tvPayInfo,
      @NonNull TextView tvPayTime, @NonNull DefTextView tvPrace, @NonNull TextView tvRemark,
      @NonNull TextView tvThings, @NonNull TextView tvTuijian, @NonNull TextView tvXieTime,
      @NonNull TextView tvXieyi, @NonNull TextView tvZhuangTime, @NonNull View view,
      @NonNull View view2, @NonNull View view5) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.flBottom = flBottom;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.imageView3 = imageView3;
    this.include = include;
    this.layoutXieTime = layoutXieTime;
    this.layoutZhuangTime = layoutZhuangTime;
    this.linearDeposit = linearDeposit;
    this.linearInsurance = linearInsurance;
    this.llBulk = llBulk;
    this.llCarInfo = llCarInfo;
    this.recyclerView = recyclerView;
    this.swDeposit = swDeposit;
    this.swHuidan = swHuidan;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.toolbar = toolbar;
    this.tvCarinfo = tvCarinfo;
    this.tvDepositMoney = tvDepositMoney;
    this.tvDiaodu = tvDiaodu;
    this.tvDistance = tvDistance;
    this.tvDriverMoney = tvDriverMoney;
    this.tvInsurance = tvInsurance;
    this.tvOtherMoney = tvOtherMoney;
    this.tvPayInfo = tvPayInfo;
    this.tvPayTime = tvPayTime;
    this.tvPrace = tvPrace;
    this.tvRemark = tvRemark;
    this.tvThings = tvThings;
    this.tvTuijian = tvTuijian;
    this.tvXieTime = tvXieTime;
    this.tvXieyi = tvXieyi;
    this.tvZhuangTime = tvZhuangTime;
    this.view = view;
    this.view2 = view2;
    this.view5 = view5;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the same object bind received, so callers
   * can use it as a layout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout's root attributes are inflated without a parent to
   * build LayoutParams from, and the view is left detached for the caller to place, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityCreateWholeTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured here rather than by the inflater; if it is true, parent must be
   * non-null, since parent.addView is called on it directly and a null parent raises a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCreateWholeTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, because LayoutInflater.inflate returns the
    // parent instead of the new view when it attaches itself; parent is still passed so that its
    // LayoutParams type is used for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_create_whole_truck, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which is
    // what bind needs to search under and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view absent from the layout makes bind throw here, so an inflate that returns
    // has produced a fully populated binding.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for instance one inflated elsewhere from the same layout,
   * and succeeds only if every id listed below can be found beneath it. The lookups run in the
   * order written, so when several views are missing, the first one in this sequence is the one
   * reported.
   */
  @NonNull
  public static ActivityCreateWholeTruckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the code after it, skipping the
    // return; id then still holds the id that failed, so only the first missing view is named.
    missingId: {
      id = R.id.btn_submit;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, and the result is assigned to the declared type without a check, so a view whose
      // id matches but whose class differs would fail with a ClassCastException.
      SmartButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is fetched as a plain View, because only its id is needed here; its own
      // children are resolved by the nested binding in the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised by the nested bind surfaces
      // before the views further down this list are checked.
      ViewCreateWholeTruckBottomBinding binding_include = ViewCreateWholeTruckBottomBinding.bind(include);

      id = R.id.layout_xie_time;
      LinearLayout layoutXieTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutXieTime == null) {
        break missingId;
      }

      id = R.id.layout_zhuang_time;
      LinearLayout layoutZhuangTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutZhuangTime == null) {
        break missingId;
      }

      id = R.id.linear_deposit;
      ShapeLinearLayout linearDeposit = ViewBindings.findChildViewById(rootView, id);
      if (linearDeposit == null) {
        break missingId;
      }

      id = R.id.linear_insurance;
      ShapeLinearLayout linearInsurance = ViewBindings.findChildViewById(rootView, id);
      if (linearInsurance == null) {
        break missingId;
      }

      id = R.id.ll_bulk;
      FrameLayout llBulk = ViewBindings.findChildViewById(rootView, id);
      if (llBulk == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      ConstraintLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sw_deposit;
      SwitchWithText swDeposit = ViewBindings.findChildViewById(rootView, id);
      if (swDeposit == null) {
        break missingId;
      }

      id = R.id.sw_huidan;
      SwitchWithText swHuidan = ViewBindings.findChildViewById(rootView, id);
      if (swHuidan == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_carinfo;
      TextView tvCarinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarinfo == null) {
        break missingId;
      }

      id = R.id.tv_deposit_money;
      TextView tvDepositMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMoney == null) {
        break missingId;
      }

      id = R.id.tv_diaodu;
      TextView tvDiaodu = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaodu == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_driver_money;
      TextView tvDriverMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMoney == null) {
        break missingId;
      }

      id = R.id.tv_insurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_other_money;
      TextView tvOtherMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_prace;
      // Typed as DefTextView, a custom view from the app's customview package; a TextView in the
      // layout under this id would not satisfy this assignment.
      DefTextView tvPrace = ViewBindings.findChildViewById(rootView, id);
      if (tvPrace == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_things;
      TextView tvThings = ViewBindings.findChildViewById(rootView, id);
      if (tvThings == null) {
        break missingId;
      }

      id = R.id.tv_tuijian;
      TextView tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      id = R.id.tv_xie_time;
      TextView tvXieTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXieTime == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_zhuang_time;
      TextView tvZhuangTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuangTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out, so every argument is non-null, matching
      // the @NonNull fields; the argument order must match the constructor's parameter order
      // exactly, because many parameters share the TextView or View type and a swap would still
      // compile.
      return new ActivityCreateWholeTruckBinding((LinearLayout) rootView, btnSubmit, checkbox,
          flBottom, frameLayout, guideline, imageView3, binding_include, layoutXieTime,
          layoutZhuangTime, linearDeposit, linearInsurance, llBulk, llCarInfo, recyclerView,
          swDeposit, swHuidan, textView, textView10, textView12, textView17, textView18, textView19,
          textView2, textView20, toolbar, tvCarinfo, tvDepositMoney, tvDiaodu, tvDistance,
          tvDriverMoney, tvInsurance, tvOtherMoney, tvPayInfo, tvPayTime, tvPrace, tvRemark,
          tvThings, tvTuijian, tvXieTime, tvXieyi, tvZhuangTime, view, view2, view5);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as the id's entry name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
