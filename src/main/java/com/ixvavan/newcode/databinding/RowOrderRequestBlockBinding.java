/*
 * Exposes the three views of the row_order_request_block layout, a container and two texts
 * labelled count and text. It provides static factories that inflate the layout or bind an
 * existing root. The overloads without a component pass DataBindingUtil's default component on,
 * and the deprecated overloads give R.layout.row_order_request_block to ViewDataBinding, whose
 * concrete subclass supplies the views.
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
 * Binding for row_order_request_block: one order-status block with its count.
 */
public abstract class RowOrderRequestBlockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearOrderCountBlock;

  @NonNull
  public final AppCompatTextView tvOrderCount;

  @NonNull
  public final AppCompatTextView tvOrderText;

  /**
   * Stores the three views in the order container, count, text; the subclass's super call passes
   * them in that order.
   */
  protected RowOrderRequestBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearOrderCountBlock, AppCompatTextView tvOrderCount,
      AppCompatTextView tvOrderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearOrderCountBlock = linearOrderCountBlock;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderText = tvOrderText;
  }

  @NonNull
  public static RowOrderRequestBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that both inflate forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderRequestBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; with false a non-null root still sets
    // layout parameters.
    return ViewDataBinding.<RowOrderRequestBlockBinding>inflateInternal(inflater, R.layout.row_order_request_block, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderRequestBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderRequestBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the row and provide layout parameters.
    return ViewDataBinding.<RowOrderRequestBlockBinding>inflateInternal(inflater, R.layout.row_order_request_block, null, false, component);
  }

  public static RowOrderRequestBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderRequestBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build, so the view should be a row_order_request_block
    // root.
    return (RowOrderRequestBlockBinding)bind(component, view, R.layout.row_order_request_block);
  }
}
