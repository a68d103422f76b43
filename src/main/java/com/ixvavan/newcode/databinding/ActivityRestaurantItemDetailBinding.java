/*
 * Exposes the views of the activity_restaurant_item_detail layout and the nested binding of its
 * included header as public final fields, each passed in once by a subclass constructor. The
 * inflate overloads build a new tree through ViewDataBinding.inflateInternal with this layout id.
 * The bind overloads attach to an existing tree through ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() fills in the component when none is given.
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
 * Binding for activity_restaurant_item_detail: an included header, the ordered item image, name,
 * price and the list of its customisations.
 */
public abstract class ActivityRestaurantItemDetailBinding extends ViewDataBinding {
  /**
   * This is the nested binding of the included common_header, not a view. Its own fields give
   * access to the header's views.
   */
  @NonNull
  public final CommonHeaderBinding headerCommonSelectAddress;

  @NonNull
  public final AppCompatImageView imageItemDetailDP;

  @NonNull
  public final RecyclerView recyclerViewItemDetailsCustomise;

  @NonNull
  public final AppCompatTextView tvItemDetailName;

  @NonNull
  public final AppCompatTextView tvItemDetailPrice;

  /**
   * The subclass must pass views in this order; the parent stores them without checking them.
   */
  protected ActivityRestaurantItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonHeaderBinding headerCommonSelectAddress,
      AppCompatImageView imageItemDetailDP, RecyclerView recyclerViewItemDetailsCustomise,
      AppCompatTextView tvItemDetailName, AppCompatTextView tvItemDetailPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCommonSelectAddress = headerCommonSelectAddress;
    this.imageItemDetailDP = imageItemDetailDP;
    this.recyclerViewItemDetailsCustomise = recyclerViewItemDetailsCustomise;
    this.tvItemDetailName = tvItemDetailName;
    this.tvItemDetailPrice = tvItemDetailPrice;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add
   * getRoot() itself.
   */
  @NonNull
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestaurantItemDetailBinding>inflateInternal(inflater, R.layout.activity_restaurant_item_detail, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attaching, so the returned tree is detached.
   */
  @NonNull
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRestaurantItemDetailBinding>inflateInternal(inflater, R.layout.activity_restaurant_item_detail, null, false, component);
  }

  /**
   * The view should be the root of a tree already inflated from activity_restaurant_item_detail.
   */
  public static ActivityRestaurantItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestaurantItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind building the binding registered for this layout id.
    return (ActivityRestaurantItemDetailBinding)bind(component, view, R.layout.activity_restaurant_item_detail);
  }
}
