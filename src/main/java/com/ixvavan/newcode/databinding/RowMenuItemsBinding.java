/*
 * Gives typed access to the seven views of the row_menu_items layout, and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. The concrete subclass then supplies every view reference
 * through the protected constructor. Callers only read the public final fields afterwards, because
 * nothing here pushes data into the views.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for row_menu_items: one menu item with image, type, name, price, quantity and
 * availability switch.
 */
public abstract class RowMenuItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgMenuItem;

  @NonNull
  public final AppCompatImageView imgMenuItemType;

  @NonNull
  public final LinearLayout linearMenuItem;

  @NonNull
  public final Switch switchMenuItems;

  @NonNull
  public final AppCompatTextView tvMenuItemName;

  @NonNull
  public final AppCompatTextView tvMenuItemPrice;

  @NonNull
  public final AppCompatTextView tvMenuItemQty;

  /**
   * Each view argument is stored as given; the subclass passes them already cast from its mapped
   * array. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected RowMenuItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgMenuItem, AppCompatImageView imgMenuItemType,
      LinearLayout linearMenuItem, Switch switchMenuItems, AppCompatTextView tvMenuItemName,
      AppCompatTextView tvMenuItemPrice, AppCompatTextView tvMenuItemQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMenuItem = imgMenuItem;
    this.imgMenuItemType = imgMenuItemType;
    this.linearMenuItem = linearMenuItem;
    this.switchMenuItems = switchMenuItems;
    this.tvMenuItemName = tvMenuItemName;
    this.tvMenuItemPrice = tvMenuItemPrice;
    this.tvMenuItemQty = tvMenuItemQty;
  }

  @NonNull
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers who need no custom component follow the same path
    // as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root. A non-null root with false
    // still supplies layout parameters, which matters for rows inflated inside a list.
    return ViewDataBinding.<RowMenuItemsBinding>inflateInternal(inflater, R.layout.row_menu_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied until the caller
    // adds the view somewhere.
    return ViewDataBinding.<RowMenuItemsBinding>inflateInternal(inflater, R.layout.row_menu_items, null, false, component);
  }

  public static RowMenuItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMenuItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the view should be the root
    // of a row_menu_items layout for the cast to hold.
    return (RowMenuItemsBinding)bind(component, view, R.layout.row_menu_items);
  }
}
