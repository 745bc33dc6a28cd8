/*
 * Declares the binding for the item_tagging_record layout: one final field per view with an ID,
 * including a RecyclerView for replies, plus the DriverSnapshoteEntity the row shows. The
 * constructor only stores views handed to it by a concrete subclass, which also implements
 * setData. Static inflate and bind methods go through DataBindingUtil with this layout's resource
 * ID.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.entity.DriverSnapshoteEntity;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemTaggingRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCall;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ShapeableImageView ivTou;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvRmok;

  /**
   * Holds the entity last passed to setData and stays null until then. getData returns it
   * unchanged.
   */
  @Bindable
  protected DriverSnapshoteEntity mData;

  protected ItemTaggingRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView btnCall, ConstraintLayout constraintLayout, ShapeableImageView ivPic,
      ShapeableImageView ivTou, LinearLayout replyLayout, RecyclerView replyRecyclerView,
      TextView textView14, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView tvEdit, TextView tvReplyContent, TextView tvRmok) {
    // _localFieldCount is the number of observable fields the base must track. Every view field
    // below is assigned once here and is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.constraintLayout = constraintLayout;
    this.ivPic = ivPic;
    this.ivTou = ivTou;
    this.replyLayout = replyLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tvEdit = tvEdit;
    this.tvReplyContent = tvReplyContent;
    this.tvRmok = tvRmok;
  }

  /**
   * Implementations are expected to store the entity and schedule a rebind, so views update later
   * rather than inside this call.
   */
  public abstract void setData(@Nullable DriverSnapshoteEntity data);

  @Nullable
  public DriverSnapshoteEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTaggingRecordBinding>inflate(inflater, R.layout.item_tagging_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaggingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching. The caller must add the root view to a
    // container.
    return DataBindingUtil.<ItemTaggingRecordBinding>inflate(inflater, R.layout.item_tagging_record, null, false, component);
  }

  public static ItemTaggingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTaggingRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated from item_tagging_record, rather than inflating a new
    // one. The layout ID selects the binding that DataBindingUtil builds.
    return (ItemTaggingRecordBinding)bind(component, view, R.layout.item_tagging_record);
  }
}
