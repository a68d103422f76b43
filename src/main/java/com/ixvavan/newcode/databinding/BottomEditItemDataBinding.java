/*
 * Gives typed access to the edit-item sheet's seven views and provides static factories for the
 * bottom_edit_item_data layout. Every field is final and is set once by the constructor. Inflate
 * overloads without a component forward with DataBindingUtil's default and reach inflateInternal.
 * Bind overloads use the ViewDataBinding lookup for this layout.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for bottom_edit_item_data: the edit price and quantity sheet: its two fields, their rows,
 * currency, close and save.
 */
public abstract class BottomEditItemDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etMenuItemPrice;

  @NonNull
  public final AppCompatEditText etMenuItemQty;

  @NonNull
  public final AppCompatImageView imgEditMenuItemClose;

  @NonNull
  public final LinearLayoutCompat linearMenuItemPrice;

  @NonNull
  public final LinearLayoutCompat linearMenuItemQty;

  @NonNull
  public final AppCompatTextView tvEditItemSave;

  @NonNull
  public final AppCompatTextView tvMenuItemCurrency;

  /**
   * Subclasses pass the seven views located in the inflated tree; none of them is a nested
   * binding, so callers reach each view directly.
   */
  protected BottomEditItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etMenuItemPrice, AppCompatEditText etMenuItemQty,
      AppCompatImageView imgEditMenuItemClose, LinearLayoutCompat linearMenuItemPrice,
      LinearLayoutCompat linearMenuItemQty, AppCompatTextView tvEditItemSave,
      AppCompatTextView tvMenuItemCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMenuItemPrice = etMenuItemPrice;
    this.etMenuItemQty = etMenuItemQty;
    this.imgEditMenuItemClose = imgEditMenuItemClose;
    this.linearMenuItemPrice = linearMenuItemPrice;
    this.linearMenuItemQty = linearMenuItemQty;
    this.tvEditItemSave = tvEditItemSave;
    this.tvMenuItemCurrency = tvMenuItemCurrency;
  }

  @NonNull
  public static BottomEditItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this equals the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomEditItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the sheet's root is added to root at once; when false, root only
    // lends layout parameters.
    return ViewDataBinding.<BottomEditItemDataBinding>inflateInternal(inflater, R.layout.bottom_edit_item_data, root, attachToRoot, component);
  }

  @NonNull
  public static BottomEditItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false): both end in inflateInternal with no parent,
    // no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomEditItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomEditItemDataBinding>inflateInternal(inflater, R.layout.bottom_edit_item_data, null, false, component);
  }

  public static BottomEditItemDataBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomEditItemDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from bottom_edit_item_data.
    return (BottomEditItemDataBinding)bind(component, view, R.layout.bottom_edit_item_data);
  }
}
