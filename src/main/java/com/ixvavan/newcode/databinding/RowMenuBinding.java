/*
 * Holds the container, name text and status view of row_menu as fields, with static inflate and
 * bind factories for that layout. Inflate overloads finish in ViewDataBinding.inflateInternal and
 * bind overloads in ViewDataBinding.bind, each passing this layout id. Overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for row_menu: one menu with its inactive mark.
 */
public abstract class RowMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearMenu;

  @NonNull
  public final AppCompatTextView tvMenuName;

  @NonNull
  public final View viewMenuStatus;

  /**
   * viewMenuStatus is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  protected RowMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearMenu, AppCompatTextView tvMenuName, View viewMenuStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearMenu = linearMenu;
    this.tvMenuName = tvMenuName;
    this.viewMenuStatus = viewMenuStatus;
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller attaches the returned root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMenuBinding>inflateInternal(inflater, R.layout.row_menu, root, attachToRoot, component);
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMenuBinding>inflateInternal(inflater, R.layout.row_menu, null, false, component);
  }

  public static RowMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the lookup uses R.layout.row_menu.
    return (RowMenuBinding)bind(component, view, R.layout.row_menu);
  }
}
