/*
 * Provides typed access to the two text views of row_item_customise_data and static factories that
 * inflate the layout or bind to a view from it. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both keyed by this
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for row_item_customise_data: one customisation type with its chosen values.
 */
public abstract class RowItemCustomiseDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCustomiseType;

  @NonNull
  public final AppCompatTextView tvCustomiseValue;

  /**
   * The type text comes first and the value text second; subclasses must keep this order.
   */
  protected RowItemCustomiseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCustomiseType, AppCompatTextView tvCustomiseValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomiseType = tvCustomiseType;
    this.tvCustomiseValue = tvCustomiseValue;
  }

  @NonNull
  public static RowItemCustomiseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only informs layout parameters, and the caller adds the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemCustomiseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemCustomiseDataBinding>inflateInternal(inflater, R.layout.row_item_customise_data, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemCustomiseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemCustomiseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemCustomiseDataBinding>inflateInternal(inflater, R.layout.row_item_customise_data, null, false, component);
  }

  public static RowItemCustomiseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemCustomiseDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.row_item_customise_data, so the cast to this type holds.
    return (RowItemCustomiseDataBinding)bind(component, view, R.layout.row_item_customise_data);
  }
}
