/*
 * Holds the customisation sheet's four views as final typed fields and provides static factories
 * for the bottom_item_customise layout. Inflating overloads end in inflateInternal with that
 * layout, and binding overloads end in the ViewDataBinding lookup. Those without a component
 * argument pass DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Binding for bottom_item_customise: the item customisation sheet: item type, name, description and
 * the list of customisations.
 */
public abstract class BottomItemCustomiseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgItemType;

  @NonNull
  public final RecyclerView recyclerCustomise;

  @NonNull
  public final AppCompatTextView tvItemDes;

  @NonNull
  public final AppCompatTextView tvItemName;

  /**
   * The fields are set once here from the views a subclass located, and cannot change afterwards.
   */
  protected BottomItemCustomiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgItemType, RecyclerView recyclerCustomise, AppCompatTextView tvItemDes,
      AppCompatTextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemType = imgItemType;
    this.recyclerCustomise = recyclerCustomise;
    this.tvItemDes = tvItemDes;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static BottomItemCustomiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomItemCustomiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the view
    // is added to it.
    return ViewDataBinding.<BottomItemCustomiseBinding>inflateInternal(inflater, R.layout.bottom_item_customise, root, attachToRoot, component);
  }

  @NonNull
  public static BottomItemCustomiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false): both end in inflateInternal with no parent,
    // no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomItemCustomiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomItemCustomiseBinding>inflateInternal(inflater, R.layout.bottom_item_customise, null, false, component);
  }

  public static BottomItemCustomiseBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomItemCustomiseBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view built from bottom_item_customise, because the lookup is keyed by that
    // layout id.
    return (BottomItemCustomiseBinding)bind(component, view, R.layout.bottom_item_customise);
  }
}
