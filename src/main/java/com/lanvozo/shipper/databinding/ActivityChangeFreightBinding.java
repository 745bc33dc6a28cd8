/*
 * Holds typed references to the views of the activity_change_freight layout, so code can reach
 * each view without its own lookups. A caller gets an instance from inflate, which builds the
 * layout from resources, or from bind, which takes a tree that is already built. Both paths end in
 * bind. bind looks up every required id under the root in a fixed order and passes the results to
 * the private constructor, so an instance exists only when all 46 of its lookups succeeded. The
 * instance keeps no state beyond these final references, and it never reassigns them.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

/**
 * Implements the androidx ViewBinding contract, whose one method is getRoot. Every public field is
 * final and marked NonNull, because bind refuses to build an instance while any of them is
 * missing.
 */
public final class ActivityChangeFreightBinding implements ViewBinding {
  /**
   * The top view of the layout. It is private and exposed only through getRoot. It is the same
   * object that was passed to bind, cast to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the resource id bottom_content. It is the only field here whose id is spelled
   * differently from the field name, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout bottomContent;

  /**
   * These seven EditText fields hold the editable inputs of the screen. The binding only hands
   * them out; it reads no text from them, so any parsing or checks for empty input belong to the
   * code that uses this binding.
   */
  @NonNull
  public final EditText etBackPay;

  @NonNull
  public final EditText etElectronicOil;

  @NonNull
  public final EditText etFreightDestination;

  @NonNull
  public final EditText etInfoFee;

  @NonNull
  public final EditText etSurePay;

  @NonNull
  public final EditText etTransportMoney;

  @NonNull
  public final EditText etTransportSingleMoney;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding object rather than a view. Its views are reached through its own fields, and
   * bind creates it from the included layout's root.
   */
  @NonNull
  public final LayoutFreightDunBinding includeFreightDun;

  @NonNull
  public final LinearLayout linearBackPayMain;

  @NonNull
  public final LinearLayout linearBroker;

  @NonNull
  public final LinearLayout linearChangeAgent;

  @NonNull
  public final LinearLayout linearDayLine;

  @NonNull
  public final LinearLayout linearDun;

  @NonNull
  public final LinearLayout linearDunMsgFreight;

  @NonNull
  public final LinearLayout linearElectronicOil;

  @NonNull
  public final LinearLayout linearFangAdditionalFreight;

  @NonNull
  public final LinearLayout linearInfoFee;

  @NonNull
  public final LinearLayout linearSurePay;

  @NonNull
  public final LinearLayout linearTangAdditionalFreight;

  @NonNull
  public final LinearLayout linearTangCollection;

  @NonNull
  public final LinearLayout linearTangFreightDestination;

  /**
   * The androidx appcompat Toolbar class. The layout must declare that class at this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdditionalFreight0;

  @NonNull
  public final TextView tvAdditionalFreight1;

  @NonNull
  public final TextView tvAdditionalFreightFang0;

  @NonNull
  public final TextView tvAdditionalFreightFang1;

  @NonNull
  public final TextView tvBackPayUnit;

  @NonNull
  public final TextView tvBorker;

  @NonNull
  public final TextView tvDSName;

  @NonNull
  public final TextView tvDayLine;

  @NonNull
  public final TextView tvElectronicOilUnit;

  @NonNull
  public final TextView tvFreightDestinationUnit;

  @NonNull
  public final TextView tvInfoFeeUnit;

  @NonNull
  public final TextView tvPriceDetail;

  /**
   * A SmartButton even though its name starts with tv. Code that changes the layout must keep that
   * class at this id so that the typed lookup in bind succeeds.
   */
  @NonNull
  public final SmartButton tvSubmit;

  @NonNull
  public final TextView tvSurePayName;

  @NonNull
  public final TextView tvSurePayUnit;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransportMoneyUnit;

  @NonNull
  public final TextView tvTransportSingleUnit;

  /**
   * These four fields are typed as plain View, so only the base View API, such as visibility, is
   * available on them.
   */
  @NonNull
  public final View viewFangAdditionalFreight;

  @NonNull
  public final View viewLineInfoFee;

  @NonNull
  public final View viewSurePay;

  @NonNull
  public final View viewTangAdditionalFreight;

  /**
   * Private, so bind is the only way to build an instance. The constructor only stores its
   * arguments and checks nothing, because bind has already rejected every null before it calls
   * this.
   */
  private ActivityChangeFreightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull EditText etBackPay,
      @NonNull EditText etElectronicOil, @NonNull EditText etFreightDestination,
      @NonNull EditText etInfoFee, @NonNull EditText etSurePay, @NonNull EditText etTransportMoney,
      @NonNull EditText etTransportSingleMoney, @NonNull FrameLayout frameLayout,
      @NonNull LayoutFreightDunBinding includeFreightDun,
      @NonNull LinearLayout linearBackPayMain, @NonNull LinearLayout linearBroker,
      @NonNull LinearLayout linearChangeAgent, @NonNull LinearLayout linearDayLine,
      @NonNull LinearLayout linearDun, @NonNull LinearLayout linearDunMsgFreight,
      @NonNull LinearLayout linearElectronicOil, @NonNull LinearLayout linearFangAdditionalFreight,
      @NonNull LinearLayout linearInfoFee, @NonNull LinearLayout linearSurePay,
      @NonNull LinearLayout linearTangAdditionalFreight,
      @NonNull LinearLayout linearTangCollection,
      @NonNull LinearLayout linearTangFreightDestination, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdditionalFreight0, @NonNull TextView tvAdditionalFreight1,
      @NonNull TextView tvAdditionalFreightFang0, @NonNull TextView tvAdditionalFreightFang1,
      @NonNull TextView tvBackPayUnit, @NonNull TextView tvBorker, @NonNull TextView tvDSName,
      @NonNull TextView tvDayLine, @NonNull TextView tvElectronicOilUnit,
      @NonNull TextView tvFreightDestinationUnit, @NonNull TextView tvInfoFeeUnit,
      @NonNull TextView tvPriceDetail, @NonNull SmartButton tvSubmit,
      @NonNull TextView tvSurePayName, @NonNull TextView tvSurePayUnit, @NonNull TextView tvTotal,
      @NonNull TextView tvTransportMoneyUnit, @NonNull TextView tvTransportSingleUnit,
      @NonNull View viewFangAdditionalFreight, @NonNull View viewLineInfoFee,
      @NonNull View viewSurePay, @NonNull View viewTangAdditionalFreight) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.etBackPay = etBackPay;
    this.etElectronicOil = etElectronicOil;
    this.etFreightDestination = etFreightDestination;
    this.etInfoFee = etInfoFee;
    this.etSurePay = etSurePay;
    this.etTransportMoney = etTransportMoney;
    this.etTransportSingleMoney = etTransportSingleMoney;
    this.frameLayout = frameLayout;
    this.includeFreightDun = includeFreightDun;
    this.linearBackPayMain = linearBackPayMain;
    this.linearBroker = linearBroker;
    this.linearChangeAgent = linearChangeAgent;
    this.linearDayLine = linearDayLine;
    this.linearDun = linearDun;
    this.linearDunMsgFreight = linearDunMsgFreight;
    this.linearElectronicOil = linearElectronicOil;
    this.linearFangAdditionalFreight = linearFangAdditionalFreight;
    this.linearInfoFee = linearInfoFee;
    this.linearSurePay = linearSurePay;
    this.linearTangAdditionalFreight = linearTangAdditionalFreight;
    this.linearTangCollection = linearTangCollection;
    this.linearTangFreightDestination = linearTangFreightDestination;
    this.toolbar = toolbar;
    this.tvAdditionalFreight0 = tvAdditionalFreight0;
    this.tvAdditionalFreight1 = tvAdditionalFreight1;
    this.tvAdditionalFreightFang0 = tvAdditionalFreightFang0;
    this.tvAdditionalFreightFang1 = tvAdditionalFreightFang1;
    this.tvBackPayUnit = tvBackPayUnit;
    this.tvBorker = tvBorker;
    this.tvDSName = tvDSName;
    this.tvDayLine = tvDayLine;
    this.tvElectronicOilUnit = tvElectronicOilUnit;
    this.tvFreightDestinationUnit = tvFreightDestinationUnit;
    this.tvInfoFeeUnit = tvInfoFeeUnit;
    this.tvPriceDetail = tvPriceDetail;
    this.tvSubmit = tvSubmit;
    this.tvSurePayName = tvSurePayName;
    this.tvSurePayUnit = tvSurePayUnit;
    this.tvTotal = tvTotal;
    this.tvTransportMoneyUnit = tvTransportMoneyUnit;
    this.tvTransportSingleUnit = tvTransportSingleUnit;
    this.viewFangAdditionalFreight = viewFangAdditionalFreight;
    this.viewLineInfoFee = viewLineInfoFee;
    this.viewSurePay = viewSurePay;
    this.viewTangAdditionalFreight = viewTangAdditionalFreight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call. An activity passes it to setContentView, and a
    // container adds it as its child.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root's layout_ attributes therefore have
   * no parent to resolve against, which suits a root handed to setContentView.
   */
  @NonNull
  public static ActivityChangeFreightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The general entry point. The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityChangeFreightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root rather than
    // the parent. When a parent is given, it still supplies the layout params that the root is
    // created with.
    View root = inflater.inflate(R.layout.activity_change_freight, parent, false);
    // Attaches by hand so the method can still return the layout root. If attachToParent is true
    // and parent is null, the addView call fails, so callers must supply a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root applies the same lookups and the same failure rule as a direct call
    // to bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every required id below
   * that root. It either returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityChangeFreightBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block lets each failed check jump straight to the error code without nested ifs.
    // Because id is reassigned before each lookup, the order of the lookups below decides which id
    // is reported. For example, if both etInfoFee and toolbar are absent, the message names
    // etInfoFee, because it is looked up first and the block is left at that point.
    missingId: {
      id = R.id.bottom_content;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. Its generic result is cast to the type of the local variable, so a view
      // of the wrong class at this id throws ClassCastException here rather than reaching the null
      // check.
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.etBackPay;
      EditText etBackPay = ViewBindings.findChildViewById(rootView, id);
      if (etBackPay == null) {
        break missingId;
      }

      id = R.id.etElectronicOil;
      EditText etElectronicOil = ViewBindings.findChildViewById(rootView, id);
      if (etElectronicOil == null) {
        break missingId;
      }

      id = R.id.etFreightDestination;
      EditText etFreightDestination = ViewBindings.findChildViewById(rootView, id);
      if (etFreightDestination == null) {
        break missingId;
      }

      id = R.id.etInfoFee;
      EditText etInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (etInfoFee == null) {
        break missingId;
      }

      id = R.id.etSurePay;
      EditText etSurePay = ViewBindings.findChildViewById(rootView, id);
      if (etSurePay == null) {
        break missingId;
      }

      id = R.id.etTransportMoney;
      EditText etTransportMoney = ViewBindings.findChildViewById(rootView, id);
      if (etTransportMoney == null) {
        break missingId;
      }

      id = R.id.etTransportSingleMoney;
      EditText etTransportSingleMoney = ViewBindings.findChildViewById(rootView, id);
      if (etTransportSingleMoney == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.includeFreightDun;
      // Fetched as a plain View, because the include's root is only wrapped by the nested binding
      // on the next step.
      View includeFreightDun = ViewBindings.findChildViewById(rootView, id);
      if (includeFreightDun == null) {
        break missingId;
      }
      // Runs the nested binding's own bind on the included root. Its lookups are separate from
      // this method's and happen only after the include itself has been found.
      LayoutFreightDunBinding binding_includeFreightDun = LayoutFreightDunBinding.bind(includeFreightDun);

      id = R.id.linearBackPayMain;
      LinearLayout linearBackPayMain = ViewBindings.findChildViewById(rootView, id);
      if (linearBackPayMain == null) {
        break missingId;
      }

      id = R.id.linearBroker;
      LinearLayout linearBroker = ViewBindings.findChildViewById(rootView, id);
      if (linearBroker == null) {
        break missingId;
      }

      id = R.id.linearChangeAgent;
      LinearLayout linearChangeAgent = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeAgent == null) {
        break missingId;
      }

      id = R.id.linearDayLine;
      LinearLayout linearDayLine = ViewBindings.findChildViewById(rootView, id);
      if (linearDayLine == null) {
        break missingId;
      }

      id = R.id.linearDun;
      LinearLayout linearDun = ViewBindings.findChildViewById(rootView, id);
      if (linearDun == null) {
        break missingId;
      }

      id = R.id.linearDunMsgFreight;
      LinearLayout linearDunMsgFreight = ViewBindings.findChildViewById(rootView, id);
      if (linearDunMsgFreight == null) {
        break missingId;
      }

      id = R.id.linearElectronicOil;
      LinearLayout linearElectronicOil = ViewBindings.findChildViewById(rootView, id);
      if (linearElectronicOil == null) {
        break missingId;
      }

      id = R.id.linearFangAdditionalFreight;
      LinearLayout linearFangAdditionalFreight = ViewBindings.findChildViewById(rootView, id);
      if (linearFangAdditionalFreight == null) {
        break missingId;
      }

      id = R.id.linearInfoFee;
      LinearLayout linearInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (linearInfoFee == null) {
        break missingId;
      }

      id = R.id.linearSurePay;
      LinearLayout linearSurePay = ViewBindings.findChildViewById(rootView, id);
      if (linearSurePay == null) {
        break missingId;
      }

      id = R.id.linearTangAdditionalFreight;
      LinearLayout linearTangAdditionalFreight = ViewBindings.findChildViewById(rootView, id);
      if (linearTangAdditionalFreight == null) {
        break missingId;
      }

      id = R.id.linearTangCollection;
      LinearLayout linearTangCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearTangCollection == null) {
        break missingId;
      }

      id = R.id.linearTangFreightDestination;
      LinearLayout linearTangFreightDestination = ViewBindings.findChildViewById(rootView, id);
      if (linearTangFreightDestination == null) {
        break missingId;
      }

      // The lookup is typed to the appcompat Toolbar, so a framework Toolbar declared in the
      // layout at this id would not match the expected type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight0;
      TextView tvAdditionalFreight0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight0 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight1;
      TextView tvAdditionalFreight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight1 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreightFang0;
      TextView tvAdditionalFreightFang0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreightFang0 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreightFang1;
      TextView tvAdditionalFreightFang1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreightFang1 == null) {
        break missingId;
      }

      id = R.id.tvBackPayUnit;
      TextView tvBackPayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBackPayUnit == null) {
        break missingId;
      }

      id = R.id.tvBorker;
      TextView tvBorker = ViewBindings.findChildViewById(rootView, id);
      if (tvBorker == null) {
        break missingId;
      }

      id = R.id.tvDSName;
      TextView tvDSName = ViewBindings.findChildViewById(rootView, id);
      if (tvDSName == null) {
        break missingId;
      }

      id = R.id.tvDayLine;
      TextView tvDayLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLine == null) {
        break missingId;
      }

      id = R.id.tvElectronicOilUnit;
      TextView tvElectronicOilUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicOilUnit == null) {
        break missingId;
      }

      id = R.id.tvFreightDestinationUnit;
      TextView tvFreightDestinationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightDestinationUnit == null) {
        break missingId;
      }

      id = R.id.tvInfoFeeUnit;
      TextView tvInfoFeeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFeeUnit == null) {
        break missingId;
      }

      id = R.id.tvPriceDetail;
      TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
        break missingId;
      }

      // Typed to SmartButton rather than TextView, in line with the field's declared type.
      id = R.id.tvSubmit;
      SmartButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSurePayName;
      TextView tvSurePayName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePayName == null) {
        break missingId;
      }

      id = R.id.tvSurePayUnit;
      TextView tvSurePayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePayUnit == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTransportMoneyUnit;
      TextView tvTransportMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvTransportSingleUnit;
      TextView tvTransportSingleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportSingleUnit == null) {
        break missingId;
      }

      id = R.id.viewFangAdditionalFreight;
      View viewFangAdditionalFreight = ViewBindings.findChildViewById(rootView, id);
      if (viewFangAdditionalFreight == null) {
        break missingId;
      }

      id = R.id.viewLineInfoFee;
      View viewLineInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (viewLineInfoFee == null) {
        break missingId;
      }

      id = R.id.viewSurePay;
      View viewSurePay = ViewBindings.findChildViewById(rootView, id);
      if (viewSurePay == null) {
        break missingId;
      }

      // The last lookup. Once it passes, all 46 references are known to be non-null and the
      // binding can be built.
      id = R.id.viewTangAdditionalFreight;
      View viewTangAdditionalFreight = ViewBindings.findChildViewById(rootView, id);
      if (viewTangAdditionalFreight == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root of another type
      // therefore throws ClassCastException here rather than being reported as a missing id.
      return new ActivityChangeFreightBinding((LinearLayout) rootView, bottomContent, etBackPay,
          etElectronicOil, etFreightDestination, etInfoFee, etSurePay, etTransportMoney,
          etTransportSingleMoney, frameLayout, binding_includeFreightDun, linearBackPayMain,
          linearBroker, linearChangeAgent, linearDayLine, linearDun, linearDunMsgFreight,
          linearElectronicOil, linearFangAdditionalFreight, linearInfoFee, linearSurePay,
          linearTangAdditionalFreight, linearTangCollection, linearTangFreightDestination, toolbar,
          tvAdditionalFreight0, tvAdditionalFreight1, tvAdditionalFreightFang0,
          tvAdditionalFreightFang1, tvBackPayUnit, tvBorker, tvDSName, tvDayLine,
          tvElectronicOilUnit, tvFreightDestinationUnit, tvInfoFeeUnit, tvPriceDetail, tvSubmit,
          tvSurePayName, tvSurePayUnit, tvTotal, tvTransportMoneyUnit, tvTransportSingleUnit,
          viewFangAdditionalFreight, viewLineInfoFee, viewSurePay, viewTangAdditionalFreight);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message shows a readable name in the package:id/name form, such as
    // package:id/toolbar, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown from bind, or from inflate, which
    // calls it. Callers get no null result to test, so a layout change that drops or renames any
    // of these ids fails as soon as the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
