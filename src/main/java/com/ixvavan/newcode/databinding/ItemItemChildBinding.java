/*
 * Exposes the two text views of item_item_child and produces instances, either by inflating that
 * layout or by binding a view already inflated from it. Each factory overload funnels into
 * inflateInternal or bind on ViewDataBinding with R.layout.item_item_child. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for item_item_child: one customisation option with its sub-options.
 */
public abstract class ItemItemChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemChildName;

  @NonNull
  public final AppCompatTextView tvItemChildSubOptionName;

  /**
   * Stores views the subclass has already resolved. The local field count goes to ViewDataBinding,
   * which sizes its observer slots from it.
   */
  protected ItemItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItemChildName, AppCompatTextView tvItemChildSubOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemChildName = tvItemChildName;
    this.tvItemChildSubOptionName = tvItemChildSubOptionName;
  }

  @NonNull
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemChildBinding>inflateInternal(inflater, R.layout.item_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing null and false to the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemChildBinding>inflateInternal(inflater, R.layout.item_item_child, null, false, component);
  }

  public static ItemItemChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_item_child, since the layout id selects which
    // binding class is built.
    return (ItemItemChildBinding)bind(component, view, R.layout.item_item_child);
  }
}
