/*
 * Holds typed references to the views of the activity_bulk_shipment layout that this class
 * exposes, so screen code can use them without repeated lookups or casts. A caller either inflates
 * the layout through one of the two inflate overloads, which both end in bind, or passes an
 * existing view tree straight to bind. bind resolves each required id under the given root in a
 * fixed order. Only when every id resolves does it call the private constructor, so a returned
 * instance never holds a null field. If any id is absent, no instance is made and a
 * NullPointerException naming the first missing id is thrown instead.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.DefTextView;
import com.lanvozo.shipper.customview.FitLinearLayout;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.SwitchWithText;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while screen code
 * reads the public fields directly. Every field is final, so the references cannot be reassigned
 * once bind has built the instance, though the views themselves stay mutable.
 */
public final class ActivityBulkShipmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. Its type is
   * FitLinearLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final FitLinearLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to each view it references.
   * Toggling this field therefore shows or hides several views at once, rather than acting as a
   * container for them.
   */
  @NonNull
  public final Group basisContentGroup;

  /**
   * Typed as SmartButton rather than a platform widget, so callers can use that type's members
   * without a cast. bind enforces this type at lookup time.
   */
  @NonNull
  public final SmartButton btnSubmit;

  /**
   * cbDownPound and cbUpPound are two independent CheckBox instances, not members of a RadioGroup.
   * Nothing in this class stops both from being checked at once; any exclusivity has to be
   * enforced by whoever sets their listeners.
   */
  @NonNull
  public final CheckBox cbDownPound;

  @NonNull
  public final CheckBox cbUpPound;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout dispatchsDaysInfo;

  /**
   * The only field declared as EditText, so it is the field through which text typed into this
   * screen can be read from the binding.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout goodsCarInfo;

  @NonNull
  public final ImageView imageArrow1;

  @NonNull
  public final ImageView imageArrow2;

  @NonNull
  public final ImageView imageDelete1;

  @NonNull
  public final ImageView imageDelete2;

  @NonNull
  public final ImageView imageType1;

  @NonNull
  public final ImageView imageType2;

  @NonNull
  public final ShapeLinearLayout linearCustomize;

  @NonNull
  public final LinearLayout linearEconomic;

  @NonNull
  public final ShapeLinearLayout linearInsurance;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearMaxDayNotice;

  @NonNull
  public final LinearLayout llCodeRaiders;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llSourceTime;

  @NonNull
  public final ConstraintLayout orderLimitContent;

  @NonNull
  public final ConstraintLayout poundContent;

  /**
   * Bound as a bare RecyclerView. It shows nothing until a caller sets an adapter, and also a
   * layout manager unless the layout XML supplies one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchWithText swHuidan;

  @NonNull
  public final SwitchWithText swShuche;

  /**
   * Fields, constructor parameters and bind's lookups all follow the lexicographic order of the
   * names. That is why tag10 and tag11 sit between tag1 and tag2; there is no tag9 in this list.
   */
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag10;

  @NonNull
  public final TextView tag11;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tag7;

  @NonNull
  public final TextView tag8;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView19;

  /**
   * This is the AppCompat Toolbar from androidx.appcompat, not android.widget.Toolbar. It is the
   * type that AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBillingBasis;

  @NonNull
  public final TextView tvCarinfo;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDispatcher;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverMoney;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvMaxDayNotice;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvOtherMoney;

  /**
   * Declared as DefTextView while the neighbouring text fields are plain TextView. The lookup in
   * bind fails with ClassCastException if the view carrying this id is of another class.
   */
  @NonNull
  public final DefTextView tvPrace;

  @NonNull
  public final TextView tvRoundingBasis;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvSelectInfo;

  @NonNull
  public final TextView tvSourceTime;

  @NonNull
  public final TextView tvThings;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvXY;

  /**
   * This field, viewCenter, viewLine1 to viewLine6 and viewTag are typed only as View. Visibility,
   * background or layout params can be set on them without a cast, but anything specific to a
   * subclass needs one.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewTag;

  /**
   * Private so that bind is the only way to build an instance. It performs no checks of its own
   * and relies on bind having already rejected every null lookup.
   */
  private ActivityBulkShipmentBinding(@NonNull FitLinearLayout rootView,
      @NonNull Group basisContentGroup, @NonNull SmartButton btnSubmit,
      @NonNull CheckBox cbDownPound, @NonNull CheckBox cbUpPound, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout dispatchsDaysInfo, @NonNull EditText etRemark,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout goodsCarInfo,
      @NonNull ImageView imageArrow1, @NonNull ImageView imageArrow2,
      @NonNull ImageView imageDelete1, @NonNull ImageView imageDelete2,
      @NonNull ImageView imageType1, @NonNull ImageView imageType2,
      @NonNull ShapeLinearLayout linearCustomize, @NonNull LinearLayout linearEconomic,
      @NonNull ShapeLinearLayout linearInsurance, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearMaxDayNotice, @NonNull LinearLayout llCodeRaiders,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llRule,
      @NonNull LinearLayout llSourceTime, @NonNull ConstraintLayout orderLimitContent,
      @NonNull ConstraintLayout poundContent, @NonNull RecyclerView recyclerView,
      @NonNull SwitchWithText swHuidan, @NonNull SwitchWithText swShuche, @NonNull TextView tag1,
      @NonNull TextView tag10, @NonNull TextView tag11, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull TextView tag4, @NonNull TextView tag5,
      @NonNull TextView tag6, @NonNull TextView tag7, @NonNull TextView tag8,
      @NonNull TextView textView, @NonNull TextView textView10, @NonNull TextView textView19,
      @NonNull Toolbar toolbar, @NonNull TextView tvBillingBasis, @NonNull TextView tvCarinfo,
      @NonNull TextView tvCustomize, @NonNull TextView tvDays, @NonNull TextView tvDispatcher,
      @NonNull TextView tvDistance, @NonNull TextView tvDriverMoney, @NonNull TextView tvInsurance,
      @NonNull TextView tvMaxDayNotice, @NonNull TextView tvModel, @NonNull TextView tvMust,
      @NonNull TextView tvOtherMoney, @NonNull DefTextView tvPrace,
      @NonNull TextView tvRoundingBasis, @NonNull TextView tvRule, @NonNull TextView tvScope,
      @NonNull TextView tvSelectInfo, @NonNull TextView tvSourceTime, @NonNull TextView tvThings,
      @NonNull TextView tvType1, @NonNull TextView tvXY, @NonNull View view,
      @NonNull View viewCenter, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewTag) {
    // Assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter, an assignment here, and a lookup plus argument in bind, all in matching
    // positions. Many adjacent parameters share a type, for example tag10 and tag11, so a swap
    // would compile silently and bind the wrong view.
    this.rootView = rootView;
    this.basisContentGroup = basisContentGroup;
    this.btnSubmit = btnSubmit;
    this.cbDownPound = cbDownPound;
    this.cbUpPound = cbUpPound;
    this.checkbox = checkbox;
    this.dispatchsDaysInfo = dispatchsDaysInfo;
    this.etRemark = etRemark;
    this.frameLayout = frameLayout;
    this.goodsCarInfo = goodsCarInfo;
    this.imageArrow1 = imageArrow1;
    this.imageArrow2 = imageArrow2;
    this.imageDelete1 = imageDelete1;
    this.imageDelete2 = imageDelete2;
    this.imageType1 = imageType1;
    this.imageType2 = imageType2;
    this.linearCustomize = linearCustomize;
    this.linearEconomic = linearEconomic;
    this.linearInsurance = linearInsurance;
    this.linearLayout = linearLayout;
    this.linearMaxDayNotice = linearMaxDayNotice;
    this.llCodeRaiders = llCodeRaiders;
    this.llCollection = llCollection;
    this.llRule = llRule;
    this.llSourceTime = llSourceTime;
    this.orderLimitContent = orderLimitContent;
    this.poundContent = poundContent;
    this.recyclerView = recyclerView;
    this.swHuidan = swHuidan;
    this.swShuche = swShuche;
    this.tag1 = tag1;
    this.tag10 = tag10;
    this.tag11 = tag11;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag8 = tag8;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView19 = textView19;
    this.toolbar = toolbar;
    this.tvBillingBasis = tvBillingBasis;
    this.tvCarinfo = tvCarinfo;
    this.tvCustomize = tvCustomize;
    this.tvDays = tvDays;
    this.tvDispatcher = tvDispatcher;
    this.tvDistance = tvDistance;
    this.tvDriverMoney = tvDriverMoney;
    this.tvInsurance = tvInsurance;
    this.tvMaxDayNotice = tvMaxDayNotice;
    this.tvModel = tvModel;
    this.tvMust = tvMust;
    this.tvOtherMoney = tvOtherMoney;
    this.tvPrace = tvPrace;
    this.tvRoundingBasis = tvRoundingBasis;
    this.tvRule = tvRule;
    this.tvScope = tvScope;
    this.tvSelectInfo = tvSelectInfo;
    this.tvSourceTime = tvSourceTime;
    this.tvThings = tvThings;
    this.tvType1 = tvType1;
    this.tvXY = tvXY;
    this.view = view;
    this.viewCenter = viewCenter;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewTag = viewTag;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the FitLinearLayout
   * without casting from View.
   */
  @Override
  @NonNull
  public FitLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root's layout_* attributes then have no
   * parent to build LayoutParams from, and the caller is expected to place the returned root
   * itself.
   */
  @NonNull
  public static ActivityBulkShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate and attaches afterwards by hand. inflate
   * therefore returns the layout's own root rather than parent, which bind needs in order to
   * search the right tree and cast it to FitLinearLayout. When parent is given, it is still used
   * to generate the root's LayoutParams.
   */
  @NonNull
  public static ActivityBulkShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bulk_shipment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. With a null parent and attachToParent true, this throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is missing, the exception is thrown even
    // though the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including a tree inflated elsewhere, but the root must be a FitLinearLayout.
   * That requirement is checked only by the cast at the end, after all lookups have succeeded.
   */
  @NonNull
  public static ActivityBulkShipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labeled block, not a loop. Each break missingId leaves the block with id still holding the
    // lookup that failed, skipping the return, so the error path below is reached only on failure.
    // If rootView has every view up to tag10 but lacks R.id.tag10, id equals R.id.tag10 at the
    // break and that name is reported.
    missingId: {
      id = R.id.basis_content_group;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If two descendants share an id, the first one reached in child order wins. A view
      // with the right id but the wrong class is not reported as missing; it fails with
      // ClassCastException at the assignment to the typed local.
      Group basisContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (basisContentGroup == null) {
        break missingId;
      }

      // When several views are absent, only the first in this lookup order is named in the
      // exception. Fixing one missing id may therefore reveal another on the next run.
      id = R.id.btn_submit;
      SmartButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_down_pound;
      CheckBox cbDownPound = ViewBindings.findChildViewById(rootView, id);
      if (cbDownPound == null) {
        break missingId;
      }

      id = R.id.cb_up_pound;
      CheckBox cbUpPound = ViewBindings.findChildViewById(rootView, id);
      if (cbUpPound == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dispatchs_days_info;
      ConstraintLayout dispatchsDaysInfo = ViewBindings.findChildViewById(rootView, id);
      if (dispatchsDaysInfo == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.goods_car_info;
      ConstraintLayout goodsCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsCarInfo == null) {
        break missingId;
      }

      id = R.id.image_arrow_1;
      ImageView imageArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow1 == null) {
        break missingId;
      }

      id = R.id.image_arrow_2;
      ImageView imageArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow2 == null) {
        break missingId;
      }

      id = R.id.image_delete_1;
      ImageView imageDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete1 == null) {
        break missingId;
      }

      id = R.id.image_delete_2;
      ImageView imageDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete2 == null) {
        break missingId;
      }

      id = R.id.image_type_1;
      ImageView imageType1 = ViewBindings.findChildViewById(rootView, id);
      if (imageType1 == null) {
        break missingId;
      }

      id = R.id.image_type_2;
      ImageView imageType2 = ViewBindings.findChildViewById(rootView, id);
      if (imageType2 == null) {
        break missingId;
      }

      id = R.id.linear_customize;
      ShapeLinearLayout linearCustomize = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomize == null) {
        break missingId;
      }

      id = R.id.linearEconomic;
      LinearLayout linearEconomic = ViewBindings.findChildViewById(rootView, id);
      if (linearEconomic == null) {
        break missingId;
      }

      id = R.id.linear_insurance;
      ShapeLinearLayout linearInsurance = ViewBindings.findChildViewById(rootView, id);
      if (linearInsurance == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearMaxDayNotice;
      LinearLayout linearMaxDayNotice = ViewBindings.findChildViewById(rootView, id);
      if (linearMaxDayNotice == null) {
        break missingId;
      }

      id = R.id.ll_code_raiders;
      LinearLayout llCodeRaiders = ViewBindings.findChildViewById(rootView, id);
      if (llCodeRaiders == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_source_time;
      LinearLayout llSourceTime = ViewBindings.findChildViewById(rootView, id);
      if (llSourceTime == null) {
        break missingId;
      }

      id = R.id.order_limit_content;
      ConstraintLayout orderLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (orderLimitContent == null) {
        break missingId;
      }

      id = R.id.pound_content;
      ConstraintLayout poundContent = ViewBindings.findChildViewById(rootView, id);
      if (poundContent == null) {
        break missingId;
      }

      // The lookup checks only presence and type. An adapter or layout manager is not required
      // here, so a RecyclerView with neither still binds successfully.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sw_huidan;
      SwitchWithText swHuidan = ViewBindings.findChildViewById(rootView, id);
      if (swHuidan == null) {
        break missingId;
      }

      id = R.id.sw_shuche;
      SwitchWithText swShuche = ViewBindings.findChildViewById(rootView, id);
      if (swShuche == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag10;
      TextView tag10 = ViewBindings.findChildViewById(rootView, id);
      if (tag10 == null) {
        break missingId;
      }

      id = R.id.tag11;
      TextView tag11 = ViewBindings.findChildViewById(rootView, id);
      if (tag11 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.tag6;
      TextView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.tag7;
      TextView tag7 = ViewBindings.findChildViewById(rootView, id);
      if (tag7 == null) {
        break missingId;
      }

      id = R.id.tag8;
      TextView tag8 = ViewBindings.findChildViewById(rootView, id);
      if (tag8 == null) {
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

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Like every lookup here, this matches the AppCompat Toolbar type at the assignment. A
      // layout that declares android.widget.Toolbar under this id fails with ClassCastException,
      // not the missing-view exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_billing_basis;
      TextView tvBillingBasis = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingBasis == null) {
        break missingId;
      }

      id = R.id.tv_carinfo;
      TextView tvCarinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarinfo == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_dispatcher;
      TextView tvDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatcher == null) {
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

      id = R.id.tvMaxDayNotice;
      TextView tvMaxDayNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDayNotice == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tv_other_money;
      TextView tvOtherMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMoney == null) {
        break missingId;
      }

      // Same presence check as the others. If this id sits on a view that is not a DefTextView,
      // the assignment throws ClassCastException instead of the NullPointerException below.
      id = R.id.tv_prace;
      DefTextView tvPrace = ViewBindings.findChildViewById(rootView, id);
      if (tvPrace == null) {
        break missingId;
      }

      id = R.id.tv_rounding_basis;
      TextView tvRoundingBasis = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundingBasis == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_select_info;
      TextView tvSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = R.id.tv_source_time;
      TextView tvSourceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTime == null) {
        break missingId;
      }

      id = R.id.tv_things;
      TextView tvThings = ViewBindings.findChildViewById(rootView, id);
      if (tvThings == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvXY;
      TextView tvXY = ViewBindings.findChildViewById(rootView, id);
      if (tvXY == null) {
        break missingId;
      }

      // R.id.view is a very general id, and only its first match in child order is bound. Reusing
      // the id elsewhere in the layout could bind a different view than intended.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all earlier checks passed and every local is
      // non-null.
      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The cast to FitLinearLayout happens only here. A root of another type throws
      // ClassCastException rather than the missing-view exception, and only after all lookups have
      // succeeded. Arguments must follow the constructor's parameter order exactly.
      return new ActivityBulkShipmentBinding((FitLinearLayout) rootView, basisContentGroup,
          btnSubmit, cbDownPound, cbUpPound, checkbox, dispatchsDaysInfo, etRemark, frameLayout,
          goodsCarInfo, imageArrow1, imageArrow2, imageDelete1, imageDelete2, imageType1,
          imageType2, linearCustomize, linearEconomic, linearInsurance, linearLayout,
          linearMaxDayNotice, llCodeRaiders, llCollection, llRule, llSourceTime, orderLimitContent,
          poundContent, recyclerView, swHuidan, swShuche, tag1, tag10, tag11, tag2, tag3, tag4,
          tag5, tag6, tag7, tag8, textView, textView10, textView19, toolbar, tvBillingBasis,
          tvCarinfo, tvCustomize, tvDays, tvDispatcher, tvDistance, tvDriverMoney, tvInsurance,
          tvMaxDayNotice, tvModel, tvMust, tvOtherMoney, tvPrace, tvRoundingBasis, tvRule, tvScope,
          tvSelectInfo, tvSourceTime, tvThings, tvType1, tvXY, view, viewCenter, viewLine1,
          viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewTag);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into a readable package:type/entry name, for example one ending in id/btn_submit if that
    // lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause. A caller that wants to
    // recover from a mismatched layout must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
