/*
 * Holds the row container and three text views of row_balance_earning as public fields and offers
 * static factories that inflate that layout or attach to an existing view from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind. The library's concrete subclass then locates the views. Overloads
 * that omit the component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for row_balance_earning: one earning entry with order, time and amount.
 */
public abstract class RowBalanceEarningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBalanceItem;

  @NonNull
  public final AppCompatTextView tvBalanceAmount;

  @NonNull
  public final AppCompatTextView tvBalanceTime;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  /**
   * Subclasses must supply views in this order: container, amount, time, title. That order differs
   * from the order in which the views are numbered in the layout.
   */
  protected RowBalanceEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBalanceItem, AppCompatTextView tvBalanceAmount,
      AppCompatTextView tvBalanceTime, AppCompatTextView tvBalanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBalanceItem = linearBalanceItem;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBalanceTime = tvBalanceTime;
    this.tvBalanceTitle = tvBalanceTitle;
  }

  @NonNull
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the caller attaches
    // the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id binds this factory to row_balance_earning.
    return ViewDataBinding.<RowBalanceEarningBinding>inflateInternal(inflater, R.layout.row_balance_earning, root, attachToRoot, component);
  }

  @NonNull
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowBalanceEarningBinding>inflateInternal(inflater, R.layout.row_balance_earning, null, false, component);
  }

  public static RowBalanceEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBalanceEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The result can be cast to this type because the lookup uses R.layout.row_balance_earning.
    return (RowBalanceEarningBinding)bind(component, view, R.layout.row_balance_earning);
  }
}
