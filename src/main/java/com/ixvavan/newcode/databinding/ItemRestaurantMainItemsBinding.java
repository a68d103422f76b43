/*
 * Provides the title text and the nested RecyclerView of item_restaurant_main_items, and builds
 * instances by inflating that layout or by binding a view already inflated from it. Both inflate
 * paths end in ViewDataBinding.inflateInternal with R.layout.item_restaurant_main_items. Both bind
 * paths end in ViewDataBinding.bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Binding for item_restaurant_main_items: one customisation group with its nested list of options.
 */
public abstract class ItemRestaurantMainItemsBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets an adapter or layout manager on the list, so the caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView recyclerViewItemRestaurantMainItems;

  @NonNull
  public final AppCompatTextView tvItemRestaurantItemMainTitle;

  /**
   * The subclass passes the RecyclerView before the title, matching this parameter order.
   */
  protected ItemRestaurantMainItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewItemRestaurantMainItems,
      AppCompatTextView tvItemRestaurantItemMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewItemRestaurantMainItems = recyclerViewItemRestaurantMainItems;
    this.tvItemRestaurantItemMainTitle = tvItemRestaurantItemMainTitle;
  }

  @NonNull
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is already added to root when this returns.
    return ViewDataBinding.<ItemRestaurantMainItemsBinding>inflateInternal(inflater, R.layout.item_restaurant_main_items, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated row has no parent, so a RecyclerView adapter normally prefers the
    // three-argument form with its parent and false.
    return ViewDataBinding.<ItemRestaurantMainItemsBinding>inflateInternal(inflater, R.layout.item_restaurant_main_items, null, false, component);
  }

  public static ItemRestaurantMainItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRestaurantMainItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_restaurant_main_items, whose layout id
    // picks the binding class.
    return (ItemRestaurantMainItemsBinding)bind(component, view, R.layout.item_restaurant_main_items);
  }
}
