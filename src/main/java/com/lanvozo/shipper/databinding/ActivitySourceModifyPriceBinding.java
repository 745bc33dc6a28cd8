/*
 * Holds typed references to the views of the activity_source_modify_price layout, so callers reach
 * its price inputs, toggles and labels without repeated id lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or hands an
 * already-inflated root to bind directly. bind resolves all thirty-two required child ids in a
 * fixed order and passes the results to the private constructor, so a returned instance always has
 * every child field set plus the root. If any id cannot be found, no instance is produced and a
 * NullPointerException naming that id's resource is thrown instead.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.SwitchWithText;

/**
 * Every field is final and assigned once in the constructor, so the references a caller reads
 * never change after bind returns.
 */
public final class ActivitySourceModifyPriceBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; bind obtains it by casting the view it
   * was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final EditText etChargebacks;

  @NonNull
  public final EditText etDaofu;

  @NonNull
  public final EditText etHuidan;

  @NonNull
  public final EditText etInfoFee;

  @NonNull
  public final EditText etPriceByDun;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etYouka;

  @NonNull
  public final EditText etYufu;

  @NonNull
  public final ImageView ivBack;

  /**
   * Kept as plain View and looked up without a cast, so whatever widget the layout uses for this
   * id is accepted.
   */
  @NonNull
  public final View lineFujia;

  @NonNull
  public final View lineHuidan;

  @NonNull
  public final View lineInfoFee;

  @NonNull
  public final LinearLayout linearBroker;

  @NonNull
  public final LinearLayout linearChargebacks;

  @NonNull
  public final LinearLayout linearPriceByDun;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final LinearLayout linearYouKa;

  @NonNull
  public final LinearLayout llFujia;

  @NonNull
  public final LinearLayout llHuidan;

  @NonNull
  public final LinearLayout llInfoFee;

  @NonNull
  public final LinearLayout llTop;

  /**
   * bind casts the view found under sw_huidan to SwitchWithText, so the layout must declare that
   * type or binding fails with ClassCastException.
   */
  @NonNull
  public final SwitchWithText swHuidan;

  @NonNull
  public final TextView tvAdditionalFreight0;

  @NonNull
  public final TextView tvAdditionalFreight1;

  @NonNull
  public final TextView tvBroker;

  @NonNull
  public final TextView tvChargebacksName;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvPriceDetail;

  /**
   * Typed as SmartButton; bind casts the view with id tv_submit to that class, so the layout must
   * declare it as one or binding fails with ClassCastException.
   */
  @NonNull
  public final SmartButton tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  private ActivitySourceModifyPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull EditText etChargebacks,
      @NonNull EditText etDaofu, @NonNull EditText etHuidan, @NonNull EditText etInfoFee,
      @NonNull EditText etPriceByDun, @NonNull EditText etRemark, @NonNull EditText etYouka,
      @NonNull EditText etYufu, @NonNull ImageView ivBack, @NonNull View lineFujia,
      @NonNull View lineHuidan, @NonNull View lineInfoFee, @NonNull LinearLayout linearBroker,
      @NonNull LinearLayout linearChargebacks, @NonNull LinearLayout linearPriceByDun,
      @NonNull LinearLayout linearTime, @NonNull LinearLayout linearYouKa,
      @NonNull LinearLayout llFujia, @NonNull LinearLayout llHuidan,
      @NonNull LinearLayout llInfoFee, @NonNull LinearLayout llTop,
      @NonNull SwitchWithText swHuidan, @NonNull TextView tvAdditionalFreight0,
      @NonNull TextView tvAdditionalFreight1, @NonNull TextView tvBroker,
      @NonNull TextView tvChargebacksName, @NonNull TextView tvDays,
      @NonNull TextView tvPriceDetail, @NonNull SmartButton tvSubmit, @NonNull TextView tvTime,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.etChargebacks = etChargebacks;
    this.etDaofu = etDaofu;
    this.etHuidan = etHuidan;
    this.etInfoFee = etInfoFee;
    this.etPriceByDun = etPriceByDun;
    this.etRemark = etRemark;
    this.etYouka = etYouka;
    this.etYufu = etYufu;
    this.ivBack = ivBack;
    this.lineFujia = lineFujia;
    this.lineHuidan = lineHuidan;
    this.lineInfoFee = lineInfoFee;
    this.linearBroker = linearBroker;
    this.linearChargebacks = linearChargebacks;
    this.linearPriceByDun = linearPriceByDun;
    this.linearTime = linearTime;
    this.linearYouKa = linearYouKa;
    this.llFujia = llFujia;
    this.llHuidan = llHuidan;
    this.llInfoFee = llInfoFee;
    this.llTop = llTop;
    this.swHuidan = swHuidan;
    this.tvAdditionalFreight0 = tvAdditionalFreight0;
    this.tvAdditionalFreight1 = tvAdditionalFreight1;
    this.tvBroker = tvBroker;
    this.tvChargebacksName = tvChargebacksName;
    this.tvDays = tvDays;
    this.tvPriceDetail = tvPriceDetail;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the view that bind received, narrowed to ConstraintLayout; all the other fields are
   * views found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no container supplies layout params and nothing is attached, so the
   * caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySourceModifyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceModifyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params suited to it, but attachment is
    // deferred (false) so the layout's own root comes back and can be bound; any attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_source_modify_price, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySourceModifyPriceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id whose lookup
    // failed.
    int id;
    // Each lookup that returns null breaks out of this block; the block's last statement returns,
    // so the code after it runs only through a break. Lookups run in the order shown, so when
    // several ids are missing only the first in this sequence is reported.
    missingId: {
      id = R.id.bottom_content;
      // findChildViewById searches among the root's descendants; the cast assumes the layout
      // declares a LinearLayout under this id and throws ClassCastException otherwise.
      LinearLayout bottomContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.etChargebacks;
      // Each EditText lookup follows the same pattern: a null result aborts binding, and a view of
      // another type under the id fails at the cast.
      EditText etChargebacks = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etChargebacks == null) {
        break missingId;
      }

      id = R.id.et_daofu;
      EditText etDaofu = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDaofu == null) {
        break missingId;
      }

      id = R.id.et_huidan;
      EditText etHuidan = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etHuidan == null) {
        break missingId;
      }

      id = R.id.et_info_fee;
      EditText etInfoFee = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInfoFee == null) {
        break missingId;
      }

      id = R.id.etPriceByDun;
      EditText etPriceByDun = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPriceByDun == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_youka;
      EditText etYouka = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etYouka == null) {
        break missingId;
      }

      id = R.id.et_yufu;
      EditText etYufu = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etYufu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_fujia;
      View lineFujia = ViewBindings.findChildViewById(rootView, id);
      if (lineFujia == null) {
        break missingId;
      }

      id = R.id.line_huidan;
      View lineHuidan = ViewBindings.findChildViewById(rootView, id);
      if (lineHuidan == null) {
        break missingId;
      }

      id = R.id.line_info_fee;
      View lineInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoFee == null) {
        break missingId;
      }

      id = R.id.linearBroker;
      LinearLayout linearBroker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearBroker == null) {
        break missingId;
      }

      id = R.id.linearChargebacks;
      LinearLayout linearChargebacks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearChargebacks == null) {
        break missingId;
      }

      id = R.id.linearPriceByDun;
      LinearLayout linearPriceByDun = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearPriceByDun == null) {
        break missingId;
      }

      id = R.id.linearTime;
      LinearLayout linearTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.linearYouKa;
      LinearLayout linearYouKa = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearYouKa == null) {
        break missingId;
      }

      id = R.id.ll_fujia;
      LinearLayout llFujia = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFujia == null) {
        break missingId;
      }

      id = R.id.ll_huidan;
      LinearLayout llHuidan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHuidan == null) {
        break missingId;
      }

      id = R.id.ll_info_fee;
      LinearLayout llInfoFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfoFee == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sw_huidan;
      SwitchWithText swHuidan = (SwitchWithText) ViewBindings.findChildViewById(rootView, id);
      if (swHuidan == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight0;
      TextView tvAdditionalFreight0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight0 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight1;
      TextView tvAdditionalFreight1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight1 == null) {
        break missingId;
      }

      id = R.id.tvBroker;
      TextView tvBroker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBroker == null) {
        break missingId;
      }

      id = R.id.tvChargebacksName;
      TextView tvChargebacksName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargebacksName == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_price_detail;
      TextView tvPriceDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SmartButton tvSubmit = (SmartButton) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the root is cast to ConstraintLayout
      // here, so a layout whose top element is another type fails only at this point.
      return new ActivitySourceModifyPriceBinding((ConstraintLayout) rootView, bottomContent,
          etChargebacks, etDaofu, etHuidan, etInfoFee, etPriceByDun, etRemark, etYouka, etYufu,
          ivBack, lineFujia, lineHuidan, lineInfoFee, linearBroker, linearChargebacks,
          linearPriceByDun, linearTime, linearYouKa, llFujia, llHuidan, llInfoFee, llTop, swHuidan,
          tvAdditionalFreight0, tvAdditionalFreight1, tvBroker, tvChargebacksName, tvDays,
          tvPriceDetail, tvSubmit, tvTime, tvTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example a failure
    // at R.id.et_yufu yields a message ending in com.lanvozo.shipper:id/et_yufu. The id must exist
    // in the root's resources, or getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
