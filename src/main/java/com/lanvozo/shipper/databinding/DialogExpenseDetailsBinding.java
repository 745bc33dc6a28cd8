/*
 * Declares the data-binding view holder for the dialog_expense_details layout: the layout's views
 * plus the ZeroLoadFreightBean whose amounts fill them. The class is abstract. The static inflate
 * and bind methods go through ViewDataBinding, which builds the generated subclass, and that
 * subclass implements setData to store the bean and schedule a rebind. Callers inflate or bind,
 * then call setData; the views show the bean's amounts only after the pending bindings run.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean;

public abstract class DialogExpenseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final View view26;

  @Bindable
  protected ZeroLoadFreightBean mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the generated subclass
   * passes 0 because it observes none.
   */
  protected DialogExpenseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView textView100, TextView textView101, TextView textView102,
      TextView textView103, TextView textView104, TextView textView105, TextView textView106,
      TextView textView107, TextView textView108, TextView textView109, TextView textView110,
      TextView textView40, TextView textView41, TextView textView73, TextView textView74,
      TextView textView76, TextView textView80, TextView textView92, TextView textView93,
      TextView textView99, View view26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView76 = textView76;
    this.textView80 = textView80;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView99 = textView99;
    this.view26 = view26;
  }

  /**
   * Implemented by the generated subclass, which stores the bean, marks it dirty and requests a
   * rebind. null is accepted, and every amount is then treated as zero.
   */
  public abstract void setData(@Nullable ZeroLoadFreightBean data);

  @Nullable
  public ZeroLoadFreightBean getData() {
    return mData;
  }

  @NonNull
  public static DialogExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it. When attachToRoot is
    // true, root must be the container that receives the view.
    return ViewDataBinding.<DialogExpenseDetailsBinding>inflateInternal(inflater, R.layout.dialog_expense_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExpenseDetailsBinding>inflateInternal(inflater, R.layout.dialog_expense_details, null, false, component);
  }

  public static DialogExpenseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExpenseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind builds the binding registered for this layout id on the
    // given view; the cast narrows the result to this type.
    return (DialogExpenseDetailsBinding)bind(component, view, R.layout.dialog_expense_details);
  }
}
