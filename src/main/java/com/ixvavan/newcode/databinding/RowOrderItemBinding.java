/*
 * Exposes the views of the row_order_item layout: an item type image, count, name, price and info
 * texts, and a nested divider binding. The static factories either inflate R.layout.row_order_item
 * through ViewDataBinding or bind an existing root, and the overloads without a component use
 * DataBindingUtil's default one. The concrete subclass passes in the mapped views, and callers
 * then set content through the public fields.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for row_order_item: one ordered item with type, name, count, price and a divider below.
 */
public abstract class RowOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgItemType;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvItemViewInfo;

  /**
   * A nested binding for the divider, reached through its own binding object instead of as a
   * single view.
   */
  @NonNull
  public final CommonDividerBinding viewItemOrderDetailsDivider;

  /**
   * Stores each view and the divider binding as given. The subclass must pass them in this
   * alphabetical order, which differs from the slot order used when mapping.
   */
  protected RowOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgItemType, AppCompatTextView tvItemCount, AppCompatTextView tvItemName,
      AppCompatTextView tvItemPrice, AppCompatTextView tvItemViewInfo,
      CommonDividerBinding viewItemOrderDetailsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemType = imgItemType;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemViewInfo = tvItemViewInfo;
    this.viewItemOrderDetailsDivider = viewItemOrderDetailsDivider;
  }

  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the row to root only when attachToRoot is true; with false a non-null root still
    // contributes layout parameters.
    return ViewDataBinding.<RowOrderItemBinding>inflateInternal(inflater, R.layout.row_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row returns detached and without container layout parameters.
    return ViewDataBinding.<RowOrderItemBinding>inflateInternal(inflater, R.layout.row_order_item, null, false, component);
  }

  public static RowOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be a row_order_item root, since the layout id decides which binding
    // ViewDataBinding creates.
    return (RowOrderItemBinding)bind(component, view, R.layout.row_order_item);
  }
}
