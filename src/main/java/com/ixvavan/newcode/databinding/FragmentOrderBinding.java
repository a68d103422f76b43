/*
 * Exposes the eight views of fragment_order that other code reaches by field: the store info
 * block, the store switch with its closed-state texts, and the order list. Callers obtain an
 * instance through the static inflate or bind overloads. These all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the variants
 * without a component fill in DataBindingUtil's default. The protected constructor stores the
 * already cast views after the base class records the root and field count.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Binding for fragment_order: the orders tab, with the store header, its open switch and the order
 * count grid.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageDriverDP;

  @NonNull
  public final LinearLayout linearDriverInfo;

  @NonNull
  public final RecyclerView recyclerOrder;

  /**
   * A framework Switch, unlike the AppCompat views used for the texts and image.
   */
  @NonNull
  public final Switch switchStore;

  @NonNull
  public final AppCompatTextView txtStoreClosed;

  @NonNull
  public final AppCompatTextView txtStoreClosedTitle;

  @NonNull
  public final AppCompatTextView txtStoreEmail;

  @NonNull
  public final AppCompatTextView txtStoreName;

  /**
   * The view parameters are in alphabetical order of field name, not slot order, so a subclass
   * must pass its views in exactly this sequence.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageDriverDP, LinearLayout linearDriverInfo, RecyclerView recyclerOrder,
      Switch switchStore, AppCompatTextView txtStoreClosed, AppCompatTextView txtStoreClosedTitle,
      AppCompatTextView txtStoreEmail, AppCompatTextView txtStoreName) {
    // The base class is set up first, so root and field count exist before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDriverDP = imageDriverDP;
    this.linearDriverInfo = linearDriverInfo;
    this.recyclerOrder = recyclerOrder;
    this.switchStore = switchStore;
    this.txtStoreClosed = txtStoreClosed;
    this.txtStoreClosedTitle = txtStoreClosedTitle;
    this.txtStoreEmail = txtStoreEmail;
    this.txtStoreName = txtStoreName;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root gives layout parameters, and
    // attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be inflated from fragment_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding bind returns for this layout id; a view from another layout would not
    // produce this type.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
