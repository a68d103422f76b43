/*
 * Exposes the views of the row_order_history layout, which holds a header text and a header view,
 * the order id, payment and amount texts, and a nested divider binding. The static inflate and
 * bind overloads reach ViewDataBinding with R.layout.row_order_history, and the overloads without
 * a component substitute DataBindingUtil's default component. The concrete subclass supplies the
 * views and the divider binding through the protected constructor, and callers use the public
 * fields afterwards.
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
 * Binding for row_order_history: one history order, under an optional date header and divider.
 */
public abstract class RowOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearHistoryItem;

  @NonNull
  public final AppCompatTextView tvHistoryHeader;

  @NonNull
  public final AppCompatTextView tvHistoryOrderAmount;

  @NonNull
  public final AppCompatTextView tvHistoryOrderId;

  @NonNull
  public final AppCompatTextView tvHistoryOrderPayment;

  /**
   * A plain View rather than a text or image type, so only generic View methods such as visibility
   * apply without a cast.
   */
  @NonNull
  public final View viewHistoryHeader;

  /**
   * A nested binding for an included divider layout rather than a view, so the divider's own views
   * are reached through this object.
   */
  @NonNull
  public final CommonDividerBinding viewHistoryItem;

  /**
   * Views and the nested divider binding are stored exactly as passed. The parameter order is
   * alphabetical, not the layout's slot order, and the subclass's super call must follow it.
   */
  protected RowOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearHistoryItem, AppCompatTextView tvHistoryHeader,
      AppCompatTextView tvHistoryOrderAmount, AppCompatTextView tvHistoryOrderId,
      AppCompatTextView tvHistoryOrderPayment, View viewHistoryHeader,
      CommonDividerBinding viewHistoryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearHistoryItem = linearHistoryItem;
    this.tvHistoryHeader = tvHistoryHeader;
    this.tvHistoryOrderAmount = tvHistoryOrderAmount;
    this.tvHistoryOrderId = tvHistoryOrderId;
    this.tvHistoryOrderPayment = tvHistoryOrderPayment;
    this.viewHistoryHeader = viewHistoryHeader;
    this.viewHistoryItem = viewHistoryItem;
  }

  @NonNull
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that one inflation path serves both overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. Otherwise root only lends layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<RowOrderHistoryBinding>inflateInternal(inflater, R.layout.row_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to add the row and supply layout
    // parameters.
    return ViewDataBinding.<RowOrderHistoryBinding>inflateInternal(inflater, R.layout.row_order_history, null, false, component);
  }

  public static RowOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, so the view should be a row_order_history root
    // for the cast to succeed.
    return (RowOrderHistoryBinding)bind(component, view, R.layout.row_order_history);
  }
}
